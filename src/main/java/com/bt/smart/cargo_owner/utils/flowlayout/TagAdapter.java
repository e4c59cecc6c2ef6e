/*
 * Supplies TagFlowLayout with an array of items and one view per item; a null array counts as zero
 * items.
 */
package com.bt.smart.cargo_owner.utils.flowlayout;

import android.view.View;

/**
 * TagFlowLayout 的数据与标签视图
 */
public abstract class TagAdapter<T> {
    private final T[] mTagDatas;

    public TagAdapter(T[] datas) {
        mTagDatas = datas;
    }

    public int getCount() {
        return mTagDatas == null ? 0 : mTagDatas.length;
    }

    public T getItem(int position) {
        // Performs no bounds check, so position must be below getCount().
        return mTagDatas[position];
    }

    public abstract View getView(FlowLayout parent, int position, T t);
}
