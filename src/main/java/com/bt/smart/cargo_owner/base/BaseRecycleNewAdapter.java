/*
 * Fixes BaseQuickAdapter's holder type to BaseViewHolder, so subclasses supply only the item type,
 * one layout id and the initial data.
 */
package com.bt.smart.cargo_owner.base;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 单一布局的列表适配器基类。
 */
public abstract class BaseRecycleNewAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {

    public BaseRecycleNewAdapter(int layoutResId, List<T> data) {
        super(layoutResId, data);
    }
}
