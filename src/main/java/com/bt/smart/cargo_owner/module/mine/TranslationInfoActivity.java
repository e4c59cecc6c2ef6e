/*
 * Shows the tracking record for one shipment, chosen by the "id" extra. initView reads the id and
 * asks the presenter for the data, passing the stored token. The presenter answers through
 * getTranslationInfoSuccess, which fills the status and the carrier-plus-number header and builds
 * the list of trace steps. The first trace is drawn in the theme color and every later one in
 * black_color_444, so the top entry stands out. The loading and failure callbacks leave the screen
 * unchanged.
 */
package com.bt.smart.cargo_owner.module.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.bt.smart.cargo_owner.MyApplication;
import com.bt.smart.cargo_owner.R;
import com.bt.smart.cargo_owner.base.BaseActivity;
import com.bt.smart.cargo_owner.module.mine.bean.TranslationInfoBean;
import com.bt.smart.cargo_owner.module.mine.presenter.TranslationInfoPresenter;
import com.bt.smart.cargo_owner.module.mine.presenter.TranslationInfoView;
import com.bt.smart.cargo_owner.utils.localddata.UserLoginBiz;
import com.bt.smart.cargo_owner.widget.ComViewHolder;
import com.bt.smart.cargo_owner.widget.CommonAdapter;
import com.bt.smart.cargo_owner.widget.view.ScrollListView;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

public class TranslationInfoActivity extends BaseActivity<TranslationInfoPresenter> implements TranslationInfoView {
    @BindView(R.id.img_logister_logo)
    RoundedImageView imgLogisterLogo;
    @BindView(R.id.tv_logister_status)
    TextView tvLogisterStatus;
    @BindView(R.id.tv_logister_number)
    TextView tvLogisterNumber;
    @BindView(R.id.lv_translation_info_list)
    ScrollListView lvTranslationInfoList;
    /**
     * Refilled on every success, but the adapter is built over the list passed to initListView,
     * not over this field.
     */
    private List<TranslationInfoBean.TracesBean> listData = new ArrayList<>();
    private CommonAdapter<TranslationInfoBean.TracesBean> commonAdapterFxAdapter;
    private UserLoginBiz mUserLoginBiz;
    /**
     * The shipment id from the launching intent. It stays null when no extras were supplied.
     */
    private String id;

    @Override
    protected TranslationInfoPresenter getPresenter() {
        return new TranslationInfoPresenter(this);
    }

    @Override
    protected int getResViewId() {
        return R.layout.activity_normal_list;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mUserLoginBiz = UserLoginBiz.getInstance(MyApplication.getContext());
        setTitle("查看物流");
        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null)
            id = bundle.getString("id");
        initLogisticsInterFace();
    }

    /**
     * 加载物流
     */
    private void initLogisticsInterFace() {
        // Relies on initView having set mUserLoginBiz and id first.
        mPresenter.getTranslationInfoDate(mUserLoginBiz.readUserInfo().getToken(), id + "");
    }

    private void initListView(List<TranslationInfoBean.TracesBean> list) {
        // A new adapter is created for each successful response and replaces the previous one on
        // the list view.
        commonAdapterFxAdapter = new CommonAdapter<TranslationInfoBean.TracesBean>(this, list, R.layout.listitem_translate) {
            @Override
            public void convert(ComViewHolder helper, TranslationInfoBean.TracesBean bean) {
                TextView mTvTime1 = helper.getView(R.id.tv_time_1);
                TextView mTvTop = helper.getView(R.id.tv_listitem_translate_top);
                TextView mTvIvIconYellow = helper.getView(R.id.iv_center_icon);
                TextView mTvIvIconGrey = helper.getView(R.id.iv_center_icon_hui);
                TextView mTvlocationInfo = helper.getView(R.id.tv_location_info);
                mTvTime1.setText(bean.getAcceptTime());
                mTvlocationInfo.setText(bean.getAcceptStation());
                // Position 0 is the first trace in the returned list: it hides mTvTop, shows the
                // yellow icon and uses the theme color. Every other row does the opposite. Both
                // branches set every property because rows are reused.
                if (helper.getPosition() == 0) {
                    mTvTop.setVisibility(View.INVISIBLE);
                    mTvIvIconYellow.setVisibility(View.VISIBLE);
                    mTvIvIconGrey.setVisibility(View.GONE);
                    mTvTime1.setTextColor(getResources().getColor(R.color.themeColor));
                    mTvlocationInfo.setTextColor(getResources().getColor(R.color.themeColor));
                } else {
                    mTvTop.setVisibility(View.VISIBLE);
                    mTvIvIconYellow.setVisibility(View.GONE);
                    mTvIvIconGrey.setVisibility(View.VISIBLE);
                    mTvTime1.setTextColor(getResources().getColor(R.color.black_color_444));
                    mTvlocationInfo.setTextColor(getResources().getColor(R.color.black_color_444));
                }
            }
        };
        lvTranslationInfoList.setAdapter(commonAdapterFxAdapter);
    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void getTranslationInfoFail(String msg) {

    }

    @Override
    public void getTranslationInfoSuccess(TranslationInfoBean translationInfoBean) {
        listData.clear();
        listData.addAll(translationInfoBean.getTraces());
        tvLogisterStatus.setText(translationInfoBean.getState());
        // The header reads carrier code, then a full-width colon, then tracking number, for
        // example "ABC：123".
        tvLogisterNumber.setText(translationInfoBean.getShipperCode() + "：" + translationInfoBean.getLogisticCode());
        // The traces are passed in directly, so an empty list shows no rows while the status
        // header is still filled.
        initListView(translationInfoBean.getTraces());
    }
}
