/*
 * Shows a list of evaluation records in a ScrollListView, and each row opens a driver, order or
 * evaluation-detail screen. initView reads the type argument and the stored login, builds the
 * adapter over listData, then asks MineEvaluationManagePresenter for the first page. The presenter
 * answers through the MineEvaluationManageView callbacks, and only the list success and failure
 * callbacks act here. listData is shared by the adapter and the success callback, and initListView
 * runs before the request so the adapter exists when rows arrive.
 */
package com.bt.smart.cargo_owner.module.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bt.smart.cargo_owner.MyApplication;
import com.bt.smart.cargo_owner.R;
import com.bt.smart.cargo_owner.base.BaseFragment;
import com.bt.smart.cargo_owner.config.ali.oss.CosService;
import com.bt.smart.cargo_owner.module.home.HomeDriverDetailsActivity;
import com.bt.smart.cargo_owner.module.mine.bean.MineEvaluationDetailsBean;
import com.bt.smart.cargo_owner.module.mine.bean.MineEvaluationListBean;
import com.bt.smart.cargo_owner.module.mine.bean.MineEvaluationManageBean;
import com.bt.smart.cargo_owner.module.mine.presenter.MineEvaluationManagePresenter;
import com.bt.smart.cargo_owner.module.mine.presenter.MineEvaluationManageView;
import com.bt.smart.cargo_owner.module.order.OrderDetailsActivity;
import com.bt.smart.cargo_owner.utils.GlideLoaderUtil;
import com.bt.smart.cargo_owner.utils.StringUtils;
import com.bt.smart.cargo_owner.utils.localddata.UserLoginBiz;
import com.bt.smart.cargo_owner.widget.ComViewHolder;
import com.bt.smart.cargo_owner.widget.CommonAdapter;
import com.bt.smart.cargo_owner.widget.click.SafeClickListener;
import com.bt.smart.cargo_owner.widget.view.ScrollListView;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Acts as both the screen and the view the presenter reports to; getPresenter hands this fragment
 * to a new MineEvaluationManagePresenter.
 */
public class MineEvaluationListFragment extends BaseFragment<MineEvaluationManagePresenter> implements MineEvaluationManageView {

    /**
     * Filled from the layout by MineEvaluationListFragment_ViewBinding.
     */
    @BindView(R.id.slv_frag_mine_evaluation_list)
    ScrollListView slvFragMineEvaluationList;

    private CommonAdapter<MineEvaluationListBean> adapter;
    /**
     * The adapter is built over this same list object, and each success callback passes it back to
     * the adapter.
     */
    private List<MineEvaluationListBean> listData = new ArrayList<>();
    private CosService cosService;
    /**
     * page and pageSize are sent as text: page + "" gives "1", and pageSize + "" uses
     * AtomicInteger.toString, giving "10".
     */
    private int page = 1;
    private final AtomicInteger pageSize = new AtomicInteger(10);

    /**
     * Bundle key under which the caller puts the type string read in initView.
     */
    public static String TYPE = "type";//判断类型

    private String type;
    private UserLoginBiz mUserLoginBiz;

    @Override
    protected int getViewResId() {
        return R.layout.frag_mine_evaluation_list;
    }

    @Override
    protected MineEvaluationManagePresenter getPresenter() {
        return new MineEvaluationManagePresenter(this);
    }

    @Override
    protected void initView() {
        cosService = new CosService(getActivity());
        Bundle bundle = getArguments();// 从活动传过来的Bundle
        // If the arguments hold no TYPE entry, type is null and type + "" later sends the text
        // "null".
        type = bundle.getString(TYPE);
        mUserLoginBiz = UserLoginBiz.getInstance(MyApplication.getContext());

        initListView();

        // Requests the first page with the stored user's token and register id; the third argument
        // is "0" here, where MineEvaluationPublishListFragment passes "1". The result comes back
        // in getMineEvaluationListSuccess or getMineEvaluationListFail.
        mPresenter.getMineEvaluationListDate(mUserLoginBiz.readUserInfo().getToken(), mUserLoginBiz.readUserInfo().getZRegister().getId(), "0", type + "", page + "", pageSize + "");

    }

    private void initListView() {
        // convert runs for each row and binds that row's bean to the views of
        // item_evaluation_list; every call sets new click listeners that capture this row's bean.
        adapter = new CommonAdapter<MineEvaluationListBean>(getActivity(), listData, R.layout.item_evaluation_list) {
            @Override
            public void convert(ComViewHolder holder, final MineEvaluationListBean datas) {
                RoundedImageView ivHead = (RoundedImageView) holder.getView(R.id.iv_item_evaluation_list);//头像

                LinearLayout llCenter = (LinearLayout) holder.getView(R.id.ll_item_evaluation_list_center);//中
                TextView tvStart = (TextView) holder.getView(R.id.tv_item_evaluation_list_start);//开始
                TextView tvEnd = (TextView) holder.getView(R.id.tv_item_evaluation_list_end);//结束

                TextView tvName = (TextView) holder.getView(R.id.tv_item_evaluation_list_name);//姓名
                TextView tvInfo = (TextView) holder.getView(R.id.tv_item_evaluation_list_info);//内容

                TextView tvStatus = (TextView) holder.getView(R.id.tv_item_evaluation_list_status);//状态 好 中 差

                TextView tvTime = (TextView) holder.getView(R.id.tv_item_evaluation_list_time);//时间

                TextView tvLookDetails = (TextView) holder.getView(R.id.tv_item_evaluation_list_look_details);//查看详情

                ImageView ivStatus = (ImageView) holder.getView(R.id.iv_item_evaluation_list_status);

                tvStart.setText(datas.getOrigin());
                tvEnd.setText(datas.getDestination());

                tvName.setText(datas.getFname());
                tvInfo.setText(datas.getGoodsname());

                // The avatar is loaded by GlideLoaderUtil from the URL that cosService.getPicUrl
                // returns for the bean's head picture value.
                GlideLoaderUtil.showHeadImg(getActivity(), cosService.getPicUrl(datas.getFheadpic()), ivHead);

                // Label "0" shows 好评 (good), "1" shows 中评 (neutral) and "2" shows 差评 (negative),
                // each with its own selected icon; any other label changes neither the text nor
                // the icon.
                switch (datas.getLabel()) {
                    case "0":
                        tvStatus.setText("好评");
                        ivStatus.setImageResource(R.mipmap.evaluation_hp_select);
                        break;
                    case "1":
                        tvStatus.setText("中评");
                        ivStatus.setImageResource(R.mipmap.evaluation_zp_select);
                        break;
                    case "2":
                        tvStatus.setText("差评");
                        ivStatus.setImageResource(R.mipmap.evaluation_cp_select);
                        break;
                }

                tvTime.setText(datas.getFdate());

                ivHead.setOnClickListener(new SafeClickListener() {
                    @Override
                    public void safeClick(View view) {
                        // Driver details open only when StringUtils.isEmpty finds the driver id
                        // non-empty; otherwise the tap does nothing.
                        if (!StringUtils.isEmpty(datas.getDriverid())) {
                            Intent i = new Intent(getActivity(), HomeDriverDetailsActivity.class);
                            i.putExtra("driverId", datas.getDriverid() + "");
                            startActivity(i);
                        }
                    }
                });
                llCenter.setOnClickListener(new SafeClickListener() {
                    @Override
                    public void safeClick(View view) {
                        // Tapping the middle block always opens the order details for this row,
                        // with no check on the order id.
                        Intent i = new Intent(getContext(), OrderDetailsActivity.class);
                        i.putExtra("orderId", datas.getOrderid() + "");
                        startActivity(i);
                    }
                });

                tvLookDetails.setOnClickListener(new SafeClickListener() {
                    @Override
                    public void safeClick(View view) {
                        Bundle bundle = new Bundle();
                        bundle.putString("id", datas.getId() + "");
                        // typeBs is "1" here and "0" in MineEvaluationPublishListFragment; this
                        // value is the only difference between the bundles the two lists send to
                        // MineEvaluationDetailsActivity.
                        bundle.putString("typeBs",  "1");
                        startActivity(getActivity(), MineEvaluationDetailsActivity.class, bundle);
                    }
                });
            }
        };


        slvFragMineEvaluationList.setAdapter(adapter);

    }

    /**
     * The loading callbacks do nothing, so this list shows no progress indicator.
     */
    @Override
    public void showLoading(String msg) {
    }

    @Override
    public void stopLoading() {
    }

    @Override
    public void getMineEvaluationListSuccess(List<MineEvaluationListBean> vos) {

        // On page 1 the rows held so far are cleared, so the response replaces them; on any other
        // page the new rows would be appended. Nothing in this class changes page, so each success
        // replaces the list.
        if (page == 1) {
            listData.clear();
        }
        listData.addAll(vos);
        adapter.upDataList(listData);
    }

    @Override
    public void getMineEvaluationListFail(String msg) {
        // A failed load only shows the message, and the rows already shown stay.
        showToast(msg);
    }

    /**
     * The details and manage callbacks belong to MineEvaluationManageView but need no action in
     * this list.
     */
    @Override
    public void getMineEvaluationDetailsSuccess(MineEvaluationDetailsBean vos) {

    }

    @Override
    public void getMineEvaluationDetailsFail(String msg) {

    }

    @Override
    public void getMineEvaluationManageSuccess(MineEvaluationManageBean vos) {

    }

    @Override
    public void getMineEvaluationManageFail(String msg) {

    }

}
