/*
 * Shows a list of loading or unloading entries passed in through the launching Intent, choosing
 * between the two by an integer "zxType" extra. initView runs setView to look up views, then
 * initData, which prepares the RecyclerView and its backing list before getZxData fills that list
 * and sets a count header. The adapter holds the same list object, so the single
 * notifyDataSetChanged after filling is what makes the rows appear.
 */
package com.bt.smart.cargo_owner.module.order;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bt.smart.cargo_owner.R;
import com.bt.smart.cargo_owner.adapter.RecyHandlingDetailAdapter;
import com.bt.smart.cargo_owner.base.BaseActivity;
import com.bt.smart.cargo_owner.base.BasePresenter;
import com.bt.smart.cargo_owner.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class HandlingDetailActivity extends BaseActivity implements View.OnClickListener {

    private ImageView img_back_a, img_searching;
    private TextView tv_title;
    private TextView tv_zxNum;
    private RecyclerView recy_hand;

    private RecyHandlingDetailAdapter handlingDetailAdapter;
    /**
     * Raw list shared with the adapter; it is created in initRecyData and only appended to
     * afterwards, never reassigned, so the adapter keeps seeing the same contents.
     */
    private List mData;

    @Override
    protected int getResViewId() {
        return R.layout.act_handling_detail;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setView();
        initData();
    }

    private void setView() {
        img_back_a = findViewById(R.id.img_back_a);
        img_searching = findViewById(R.id.img_searching);
        tv_title = findViewById(R.id.tv_title);
        tv_zxNum = findViewById(R.id.tv_zxNum);

        recy_hand = findViewById(R.id.recy_hand);
    }

    private void initData() {
        img_back_a.setVisibility(View.VISIBLE);
        tv_title.setText("装货详情");
        img_back_a.setOnClickListener(this);

        // Must run before getZxData, because it creates mData and the adapter, which getZxData
        // then fills and notifies.
        initRecyData();

        getZxData();
    }

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back_a:
                finish();
                break;
        }
    }

    private void getZxData() {
        // Defaults to 0 when the extra is absent, which falls through to the failure toast and
        // leaves the list empty.
        int zxType = getIntent().getIntExtra("zxType", 0);
        if (1 == zxType) {
            img_searching.setVisibility(View.GONE);
            mData.addAll((List) getIntent().getSerializableExtra("conList"));
            // The header shows the passed count over the list size; for example, a "yizhuang"
            // extra of "3" with five entries reads 装货(3/5).
            tv_zxNum.setText("装货(" + getIntent().getStringExtra("yizhuang") + "/" + mData.size() + ")");
        } else if (2 == zxType) {
            tv_title.setText("卸货详情");
            img_searching.setVisibility(View.GONE);
            mData.addAll((List) getIntent().getSerializableExtra("conList"));
            tv_zxNum.setText("卸货(" + getIntent().getStringExtra("yixie") + "/" + mData.size() + ")");
        } else {
            ToastUtils.showToast("获取详细数据失败");
        }
        handlingDetailAdapter.notifyDataSetChanged();
    }

    private void initRecyData() {
        mData = new ArrayList();
        recy_hand.setLayoutManager(new LinearLayoutManager(this));
        handlingDetailAdapter = new RecyHandlingDetailAdapter(R.layout.adapter_handling_detail, this, mData);
        recy_hand.setAdapter(handlingDetailAdapter);

    }

    @Override
    public void showLoading(String message) {

    }

    @Override
    public void stopLoading() {

    }
}
