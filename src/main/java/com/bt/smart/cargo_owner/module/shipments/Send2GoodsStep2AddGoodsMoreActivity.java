/*
 * Lets the user pick up to three goods-name labels from a two-level category list and hands them
 * back to the calling screen. getList loads the top-level categories into the left list and then
 * loads the first category's children into the right list through getSubList. Tapping a left row
 * reloads the right list for that category. Tapping a right row toggles its selected flag and adds
 * or removes a copy of it in labelData, which the label grid shows; the grid's delete button also
 * clears the matching right row. Confirming returns labelData under "labelList" with result code
 * 102.
 */
package com.bt.smart.cargo_owner.module.shipments;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.bt.smart.cargo_owner.MyApplication;
import com.bt.smart.cargo_owner.NetConfig;
import com.bt.smart.cargo_owner.R;
import com.bt.smart.cargo_owner.adapter.GoodsNameLeftAdapter;
import com.bt.smart.cargo_owner.adapter.GoodsNameRightAdapter;
import com.bt.smart.cargo_owner.adapter.RecyLabelAdapter;
import com.bt.smart.cargo_owner.base.BaseActivity;
import com.bt.smart.cargo_owner.base.BasePresenter;
import com.bt.smart.cargo_owner.messageInfo.TypeInfo;
import com.bt.smart.cargo_owner.utils.HttpOkhUtils;
import com.bt.smart.cargo_owner.utils.RequestParamsFM;
import com.bt.smart.cargo_owner.utils.ToastUtils;
import com.bt.smart.cargo_owner.utils.localddata.UserLoginBiz;
import com.google.gson.Gson;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

/**
 * 发货
 */

public class Send2GoodsStep2AddGoodsMoreActivity extends BaseActivity implements View.OnClickListener {

    private TextView tv_sure;
    private TextView tv_cancel;
    private RecyclerView recy_label;
    private RecyLabelAdapter labelAdapter;
    /**
     * Labels chosen so far, capped at three by the right-list click handler. Entries are new beans
     * holding only fname, id and fcode, so they are matched back to right-list rows by fname, not
     * by identity.
     */
    private List<TypeInfo.DataBean> labelData = new ArrayList<>();
    private RecyclerView recyclerView_left;
    private RecyclerView recyclerView_right;
    private GoodsNameLeftAdapter adapterLeft;
    private GoodsNameRightAdapter adapterRight;
    /**
     * Top-level categories filled by getList and read by position when a left row is clicked.
     */
    private List<TypeInfo.DataBean> leftData = new ArrayList<>();
    /**
     * Children of the current left category, replaced wholesale by each getSubList response; each
     * bean's selected flag drives what the right list shows.
     */
    private List<TypeInfo.DataBean> rightData = new ArrayList<>();


    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle("添加货物信息");
        // Views must be looked up before initData attaches listeners and adapters to them.
        setView();
        initData();
    }

    private void setView() {
        tv_cancel = (TextView) findViewById(R.id.tv_cancel);
        tv_sure = (TextView) findViewById(R.id.tv_sure);
        recy_label = (RecyclerView) findViewById(R.id.recy_label);
        recyclerView_left = (RecyclerView) findViewById(R.id.recycler_view_left);
        recyclerView_right = (RecyclerView) findViewById(R.id.recycler_view_right);
    }

    public void initData() {
        tv_cancel.setOnClickListener(this);
        tv_sure.setOnClickListener(this);

        initLabelData();
        initTwoListData();
        // getList runs last because its callback notifies adapterLeft and adapterRight, which
        // initTwoListData creates.
        getList();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.tv_sure:
                // An empty selection is rejected with a toast, and the screen stays open.
                if (labelData == null || labelData.size() == 0) {
                    ToastUtils.showToast("至少选择一个标签");
                    return;
                }
                completeSelect();
                break;
        }
    }

    /**
     * 完成标签选择
     */
    private void completeSelect() {
        Intent intent = new Intent();
        // The list is cast to Serializable so it fits in the Intent; the caller reads it back
        // under the "labelList" key.
        intent.putExtra("labelList", (Serializable) labelData);
        setResult(102, intent);
        finish();
    }


    /**
     * 初始化标签显示
     */
    private void initLabelData() {
        // Four labels per row, so the at most three chosen labels fit on a single row.
        recy_label.setLayoutManager(new GridLayoutManager(this, 4));
        labelAdapter = new RecyLabelAdapter(this, labelData);
        recy_label.setAdapter(labelAdapter);

        labelAdapter.setOnSomeClickListener(new RecyLabelAdapter.OnSomeClickListener() {
            @Override
            public void onClickView(View view, int position) {
                switch (view.getId()) {
                    case R.id.img_delete:
                        deleteCorresLabel(position);
                        break;
                }
            }
        });
    }

    /**
     * 删除对应的标签
     */
    private void deleteCorresLabel(int position) {
        // Every right row with the same fname is unselected, not just the first. Only rows of the
        // currently shown category are in rightData, so only they can be cleared here.
        for (int i = 0; i < rightData.size(); i++) {
            if (rightData.get(i).getFname().equals(labelData.get(position).getFname())) {
                rightData.get(i).setSelected(false);
            }
        }

        // The removal comes after the loop because the loop reads labelData.get(position) on every
        // pass.
        labelData.remove(position);
        labelAdapter.notifyDataSetChanged();
        adapterRight.notifyDataSetChanged();
    }


    /**
     * 初始化左右两边列表
     */
    private void initTwoListData() {

        adapterLeft = new GoodsNameLeftAdapter(this, leftData);
        adapterRight = new GoodsNameRightAdapter(this, rightData);
        recyclerView_left.setLayoutManager(new LinearLayoutManager(this));
        recyclerView_right.setLayoutManager(new LinearLayoutManager(this));

        recyclerView_left.setAdapter(adapterLeft);

        adapterLeft.setOnClickItemListener(position -> {
            // The right list is notified here and again when getSubList's response replaces
            // rightData.
            getSubList(leftData.get(position).getId(), leftData.get(position).getFname());
            adapterRight.notifyDataSetChanged();
        });

        recyclerView_right.setAdapter(adapterRight);
        adapterRight.setOnClickItemListener(position -> {
            TypeInfo.DataBean dataBean = rightData.get(position);
            if (dataBean.getSelected()) {//已选，反选
                rightData.get(position).setSelected(false);
                int index = -1;
                // The loop keeps the last matching index, so if two labels share a fname only the
                // later one is removed. An index of -1 means no label matched, and labelData is
                // left unchanged.
                for (int i = 0; i < labelData.size(); i++) {
                    if (labelData.get(i).getFname().equals(dataBean.getFname())) {
                        index = i;
                    }
                }
                if (index != -1) {
                    labelData.remove(index);
                }

            } else {//没选
                // Example: with three labels already chosen, tapping a fourth unselected row shows
                // the toast and returns before its flag or labelData changes.
                if (labelData.size() >= 3) {
                    ToastUtils.showToast("最多可添加三个标签");
                    return;
                }
                rightData.get(position).setSelected(true);
                // A new bean is stored rather than the row itself, so the label survives when
                // getSubList clears and refills rightData.
                TypeInfo.DataBean newDataBean = new TypeInfo.DataBean();
                newDataBean.setFname(rightData.get(position).getFname());
                newDataBean.setId(rightData.get(position).getId());
                newDataBean.setFcode(rightData.get(position).getFcode());
                labelData.add(newDataBean);
            }

            // Both adapters are notified because the label grid and the right row's check state
            // change together.
            labelAdapter.notifyDataSetChanged();
            adapterRight.notifyDataSetChanged();
        });
    }

    /**
     * @param goodsName   货详(细)名称
     * @param goodsCode   货类编码
     */
    public void backFinish(String goodsName, String goodsName1, String goodsCode) {
        // Returns with the same result code 102 as completeSelect, but under the keys "goodsName",
        // "goodsName1" and "goodsCode" and without "labelList".
        Intent intent = new Intent();
        intent.putExtra("goodsName", goodsName);
        intent.putExtra("goodsName1", goodsName1);
        intent.putExtra("goodsCode", goodsCode);
        setResult(102, intent);
        finish();
    }

    private void getList() {
        RequestParamsFM requestParams = new RequestParamsFM();
        // The login token from the stored user info is put into the params under the X-AUTH-TOKEN
        // key.
        requestParams.put("X-AUTH-TOKEN", UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getToken());

        HttpOkhUtils.getInstance().doGetWithOnlyHeader(NetConfig.TYPE + "/0/500", requestParams, new HttpOkhUtils.HttpCallBack() {
            @Override
            public void onError(Request request, IOException e) {
                ToastUtils.showToast(Send2GoodsStep2AddGoodsMoreActivity.this, "网络连接错误");

            }

            @Override
            public void onSuccess(int code, String response) {
                // A non-200 status is shown in a toast, and both lists keep their previous
                // contents.
                if (code != 200) {
                    ToastUtils.showToast(Send2GoodsStep2AddGoodsMoreActivity.this, "网络错误" + code);
                    return;
                }

                TypeInfo mTypeInfo = new Gson().fromJson(response, TypeInfo.class);
                // When isOk is false nothing is shown and the lists stay as they were.
                if (mTypeInfo.isOk()) {
                    leftData.clear();
                    leftData.addAll(mTypeInfo.getData());
                    adapterLeft.notifyDataSetChanged();
                    // Loads the first category's children so the right list is filled without a
                    // tap. An empty result leaves the right list unchanged.
                    if (leftData.size() > 0) {
                        getSubList(leftData.get(0).getId(), leftData.get(0).getFname());
                        adapterRight.notifyDataSetChanged();
                    }
                }
            }
        });
    }


    private void getSubList(String id, String fname) {
        RequestParamsFM requestParams = new RequestParamsFM();
        requestParams.put("X-AUTH-TOKEN", UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getToken());


        HttpOkhUtils.getInstance().doGetWithOnlyHeader(NetConfig.TYPE_ID + "/" + id, requestParams, new HttpOkhUtils.HttpCallBack() {
            @Override
            public void onError(Request request, IOException e) {
                ToastUtils.showToast(Send2GoodsStep2AddGoodsMoreActivity.this, "网络连接错误");

            }

            @Override
            public void onSuccess(int code, String response) {
                if (code != 200) {
                    ToastUtils.showToast(Send2GoodsStep2AddGoodsMoreActivity.this, "网络错误" + code);
                    return;
                }

                TypeInfo mTypeInfo = new Gson().fromJson(response, TypeInfo.class);
                if (mTypeInfo.isOk()) {
                    // Each child is stamped with the parent category's name through setFname1, so
                    // a right row carries both its own name and its category's name.
                    rightData.clear();
                    for (TypeInfo.DataBean dataBean : mTypeInfo.getData()) {
                        dataBean.setFname1(fname);
                        for (TypeInfo.DataBean label : labelData) {
                            if (label.getFname().equals(dataBean.getFname())) {
                                dataBean.setSelected(true);
                            }
                        }
                        rightData.add(dataBean);
                    }
                    adapterRight.notifyDataSetChanged();
                }
            }
        });
    }


    /**
     * showLoading and stopLoading do nothing, so no progress indicator appears during this
     * screen's requests.
     */
    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    protected BasePresenter getPresenter() {
        // No presenter; this screen makes its requests directly through HttpOkhUtils.
        return null;
    }


    @Override
    protected int getResViewId() {
        return R.layout.add_goods_info_choose_goods_name_more;
    }
}
