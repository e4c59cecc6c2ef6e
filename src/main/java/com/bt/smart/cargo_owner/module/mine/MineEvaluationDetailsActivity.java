/*
 * Shows one evaluation in detail: route start and end, the other party's name and head picture,
 * goods name, date, rating, comment text and labels. initView reads the evaluation id and typeBs
 * from the intent extras, sets the title and the label list, and then asks the presenter for the
 * data. The presenter reports back through getMineEvaluationDetailsSuccess or
 * getMineEvaluationDetailsFail. A link switches between the two sides of the evaluation by sending
 * the request again with a third argument of "1" or "". The type and number fields carry that
 * state across the repeated callbacks. The manage and list callbacks required by the view
 * interface are left empty.
 */
package com.bt.smart.cargo_owner.module.mine;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bt.smart.cargo_owner.MyApplication;
import com.bt.smart.cargo_owner.R;
import com.bt.smart.cargo_owner.base.BaseActivity;
import com.bt.smart.cargo_owner.config.ali.oss.CosService;
import com.bt.smart.cargo_owner.module.mine.adapter.RecyEvaluationDetailsAdapter;
import com.bt.smart.cargo_owner.module.mine.bean.MineEvaluationDetailsBean;
import com.bt.smart.cargo_owner.module.mine.bean.MineEvaluationListBean;
import com.bt.smart.cargo_owner.module.mine.bean.MineEvaluationManageBean;
import com.bt.smart.cargo_owner.module.mine.presenter.MineEvaluationManagePresenter;
import com.bt.smart.cargo_owner.module.mine.presenter.MineEvaluationManageView;
import com.bt.smart.cargo_owner.utils.GlideLoaderUtil;
import com.bt.smart.cargo_owner.utils.ShowCallUtil;
import com.bt.smart.cargo_owner.utils.StringUtils;
import com.bt.smart.cargo_owner.utils.localddata.UserLoginBiz;
import com.bt.smart.cargo_owner.widget.click.SafeClickListener;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 评价详情
 */
public class MineEvaluationDetailsActivity extends BaseActivity<MineEvaluationManagePresenter> implements MineEvaluationManageView {

    RoundedImageView ivEvaluationDetailsHead;
    TextView tvEvaluationDetailsStart;
    TextView tvEvaluationDetailsEnd;
    TextView tvEvaluationDetailsName;
    TextView tvEvaluationDetailsTitleInfo;
    TextView tvEvaluationDetailsTime;
    TextView tvEvaluationDetailsTitle;
    TextView tvEvaluationDetailsStatus;
    RecyclerView recyEvaluationDetails;
    TextView tvEvaluationDetailsInfo;
    LinearLayout tvEvaluationDetailsCall;
    LinearLayout ll_evaluation_details_look_other_party;
    TextView tv_evaluation_details_look_other_party;

    private UserLoginBiz mUserLoginBiz;
    /**
     * Evaluation id from the intent extras, sent unchanged with every details request.
     */
    private String id;
    /**
     * 需要详情传递参数
     * 0:他对我的评价 1:我对他的评价
     */
    private String typeBs = "";
    /**
     * Label adapter built over mGoodData; the success callback refills that list and then notifies
     * the adapter.
     */
    private RecyEvaluationDetailsAdapter goodLabelAdapter;
    private List<String> mGoodData = new ArrayList<>();
    private CosService cosService;
    /**
     * Which side the last link press asked for: 0 means the request sent "", 1 means it sent "1".
     * The value flips on each press.
     */
    private int type=0;
    /**
     * Stays 1 until the first details result has been shown and then becomes 2, so the title swap
     * runs only on later results.
     */
    private int number=1;
    @Override
    protected MineEvaluationManagePresenter getPresenter() {
        // Passing this activity as the view routes the presenter's callbacks back here.
        return new MineEvaluationManagePresenter(this);
    }

    @Override
    protected int getResViewId() {
        return R.layout.act_mine_evaluation_details;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle("评价详情");
        cosService = new CosService(this);
        mUserLoginBiz = UserLoginBiz.getInstance(MyApplication.getContext());
        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            // Without extras, id stays null and typeBs keeps its initial value, which sends the
            // title to the else branch below.
            id = bundle.getString("id");
            typeBs = bundle.getString("typeBs");
        }
        // Any typeBs other than "0", including a missing one, gives the "my evaluation of them"
        // title.
        if ("0".equals(typeBs)) {
            tvEvaluationDetailsTitle.setText("他对我的评价");
        } else {
            tvEvaluationDetailsTitle.setText("我对他的评价");
        }
        //列表
        initRecyLabelView();
        //请求数据
        mPresenter.getMineEvaluationDetailsData(mUserLoginBiz.readUserInfo().getToken(), id,"");
    }
    /**
     * 列表
     */
    private void initRecyLabelView() {
        // A horizontal layout with reverseLayout set to true places the first label at the end
        // edge and later ones toward the start.
        recyEvaluationDetails.setLayoutManager(new LinearLayoutManager(MineEvaluationDetailsActivity.this, LinearLayoutManager.HORIZONTAL, true));
        // The success callback clears and refills this same list in place before notifying the
        // adapter.
        mGoodData = new ArrayList<>();
        goodLabelAdapter = new RecyEvaluationDetailsAdapter(MineEvaluationDetailsActivity.this, mGoodData);
        recyEvaluationDetails.setAdapter(goodLabelAdapter);
    }

    @Override
    public void showLoading(String title) {
        startProgressDialog(title);
    }

    @Override
    public void stopLoading() {
        stopProgressDialog();
    }

    @Override
    public void getMineEvaluationManageSuccess(MineEvaluationManageBean mineEvaluationManageBean) {

    }

    @Override
    public void getMineEvaluationManageFail(String err) {

    }

    @Override
    public void getMineEvaluationListSuccess(List<MineEvaluationListBean> mineEvaluationListBeans) {

    }

    @Override
    public void getMineEvaluationListFail(String err) {

    }

    @Override
    public void getMineEvaluationDetailsSuccess(final MineEvaluationDetailsBean mineEvaluationDetailsBean) {
        // Each field is written only when the response value is non-empty, so on a repeated
        // callback an empty value leaves the previous text on screen.
        if (!StringUtils.isEmpty(mineEvaluationDetailsBean.getFheadpic())) {
            // The stored picture value is converted to a full URL by cosService before Glide loads
            // it.
            GlideLoaderUtil.showHeadImg(MineEvaluationDetailsActivity.this, cosService.getPicUrl(mineEvaluationDetailsBean.getFheadpic()), ivEvaluationDetailsHead);
        }
        if (!StringUtils.isEmpty(mineEvaluationDetailsBean.getOrigin())) {
            tvEvaluationDetailsStart.setText(mineEvaluationDetailsBean.getOrigin());
        }
        if (!StringUtils.isEmpty(mineEvaluationDetailsBean.getOrigin())) {
            tvEvaluationDetailsStart.setText(mineEvaluationDetailsBean.getOrigin());
        }
        if (!StringUtils.isEmpty(mineEvaluationDetailsBean.getDestination())) {
            tvEvaluationDetailsEnd.setText(mineEvaluationDetailsBean.getDestination());
        }
        if (!StringUtils.isEmpty(mineEvaluationDetailsBean.getFanme())) {
            tvEvaluationDetailsName.setText(mineEvaluationDetailsBean.getFanme());
        }
        if (!StringUtils.isEmpty(mineEvaluationDetailsBean.getGoodsname())) {
            tvEvaluationDetailsTitleInfo.setText(mineEvaluationDetailsBean.getGoodsname());
        }
        if (!StringUtils.isEmpty(mineEvaluationDetailsBean.getFdate())) {
            tvEvaluationDetailsTime.setText(mineEvaluationDetailsBean.getFdate());
        }
        if (!StringUtils.isEmpty(mineEvaluationDetailsBean.getLabel())) {
            // Labels "0", "1" and "2" show positive, neutral and negative; any other value leaves
            // the status text as it was.
            switch (mineEvaluationDetailsBean.getLabel()) {
                case "0":
                    tvEvaluationDetailsStatus.setText("好评");
                    break;
                case "1":
                    tvEvaluationDetailsStatus.setText("中评");
                    break;
                case "2":
                    tvEvaluationDetailsStatus.setText("差评");
                    break;
            }
        }
        if (!StringUtils.isEmpty(mineEvaluationDetailsBean.getFcontent())) {
            // A full-width space is put before the comment text. An empty comment clears the view
            // so text from an earlier result does not remain.
            tvEvaluationDetailsInfo.setText("　"+mineEvaluationDetailsBean.getFcontent());
        } else {
            tvEvaluationDetailsInfo.setText("");
        }
        // The call listener is attached only when a phone number came back; with no number, the
        // view keeps whatever listener it had before.
        if (!StringUtils.isEmpty(mineEvaluationDetailsBean.getFmobile())) {
            //拨打电话
            tvEvaluationDetailsCall.setOnClickListener(new SafeClickListener() {
                @Override
                public void safeClick(View view) {
                    ShowCallUtil.showCallDialog(mContext, mineEvaluationDetailsBean.getFmobile());
                }
            });
        }
        // This listener is set again on every success, replacing the old one. Each press flips
        // type and requests the same id again, and the result comes back into this method.
        ll_evaluation_details_look_other_party.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                if (type==0){
                    type=1;
                    mPresenter.getMineEvaluationDetailsData(mUserLoginBiz.readUserInfo().getToken(), id,"1");
                }else{
                    type=0;
                    mPresenter.getMineEvaluationDetailsData(mUserLoginBiz.readUserInfo().getToken(), id,"");
                }

            }
        });
        // On every result after the first, the title and the link text swap based on the title
        // currently shown. For example, a screen opened with typeBs "0" shows "their evaluation of
        // me"; after the first link press it shows "my evaluation of them" and the link reads
        // "view their evaluation of me".
        if (number==2){
            if ("他对我的评价".equals(tvEvaluationDetailsTitle.getText().toString())){
                tvEvaluationDetailsTitle.setText("我对他的评价");
                tv_evaluation_details_look_other_party.setText("查看他对我的评价");
            }else{
                tvEvaluationDetailsTitle.setText("他对我的评价");
                tv_evaluation_details_look_other_party.setText("查看我对他的评价");
            }
        }


        // A missing or empty label list leaves the previously shown labels in place.
        if (mineEvaluationDetailsBean.getLabelList() != null && mineEvaluationDetailsBean.getLabelList().size() > 0) {
            mGoodData.clear();
            mGoodData.addAll(mineEvaluationDetailsBean.getLabelList());
            goodLabelAdapter.notifyDataSetChanged();
        }
        // Set after the first result is drawn, so the swap above skips the initial load.
        number=2;
    }

    @Override
    public void getMineEvaluationDetailsFail(String err) {
        // A failure shows the error text and, after a link press, restores type; every view keeps
        // what it displayed before.
        showToast(err);
        if (number==2){
            type = type==0 ? 1 : 0;
        }
    }
}
