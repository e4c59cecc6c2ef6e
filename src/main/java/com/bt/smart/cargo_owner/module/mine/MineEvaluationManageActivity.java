/*
 * Hosts the evaluation management screen, where a radio group switches evaluationManageFrame
 * between MineReceivedEvaluationFragment and MinePublishEvaluationFragment. The received page is
 * put in the frame directly when the screen starts, and a Umeng analytics event is sent. As the
 * presenter's view, it reacts only to the progress callbacks and to the manage failure callback;
 * the list and details callbacks are empty.
 */
package com.bt.smart.cargo_owner.module.mine;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bt.smart.cargo_owner.R;
import com.bt.smart.cargo_owner.base.BaseActivity;
import com.bt.smart.cargo_owner.module.mine.bean.MineEvaluationDetailsBean;
import com.bt.smart.cargo_owner.module.mine.bean.MineEvaluationListBean;
import com.bt.smart.cargo_owner.module.mine.bean.MineEvaluationManageBean;
import com.bt.smart.cargo_owner.module.mine.presenter.MineEvaluationManagePresenter;
import com.bt.smart.cargo_owner.module.mine.presenter.MineEvaluationManageView;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MineEvaluationManageActivity extends BaseActivity<MineEvaluationManagePresenter> implements MineEvaluationManageView {

    @BindView(R.id.evaluation_manage_radio_group)
    RadioGroup evaluationManageRadioGroup;
    @BindView(R.id.evaluation_manage_radio_btn_sd)
    RadioButton evaluationManageRadioBtnSd;//收到
    @BindView(R.id.evaluation_manage_radio_btn_fb)
    RadioButton evaluationManageRadioBtnFb;//发表
    @BindView(R.id.evaluationManageFrame)
    FrameLayout evaluationManageFrame;

    /**
     * These fields hold only the most recent instance of each page; the radio listener replaces
     * them with new instances on every switch.
     */
    MinePublishEvaluationFragment minePublishEvaluationFragment;//发表
    MineReceivedEvaluationFragment mineReceivedEvaluationFragment;//收到


    @Override
    protected int getResViewId() {
        return R.layout.act_mine_evaluation_manage;
    }

    @Override
    protected MineEvaluationManagePresenter getPresenter() {
        return new MineEvaluationManagePresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields from this activity's window through
        // MineEvaluationManageActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle("评价管理");

        evaluationManageRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkId) {
                FragmentManager fm = getSupportFragmentManager();
                //开启事务
                FragmentTransaction ft = fm.beginTransaction();

                // Each switch builds a new fragment and replaces whatever the frame holds, so the
                // page that was left is dropped and is built again when chosen later. For any
                // other id the transaction is begun but never committed.
                switch (checkId) {
                    case R.id.evaluation_manage_radio_btn_sd://收到
                        mineReceivedEvaluationFragment = new MineReceivedEvaluationFragment();
                        ft.replace(R.id.evaluationManageFrame, mineReceivedEvaluationFragment).commit();
                        break;
                    case R.id.evaluation_manage_radio_btn_fb://发布
                        minePublishEvaluationFragment = new MinePublishEvaluationFragment();
                        ft.replace(R.id.evaluationManageFrame, minePublishEvaluationFragment).commit();
                        break;
                }
            }
        });
        // The default page is added directly rather than through the listener, so the first
        // content does not depend on a check change.
        setDefaultFragment();

        // Every time initView runs, the event spEvaluationManage is sent to Umeng through
        // MobclickAgent.onEventObject, with a map holding one userid entry.
        Map<String, Object> params1 = new HashMap<>();
        //提交事件, key为字段名，value为字段值
        params1.put("userid", "");
        // 参数统计
        MobclickAgent.onEventObject(this, "spEvaluationManage", params1);
    }

    /**
     * 加载一进来展示的默认fragment
     */
    private void setDefaultFragment() {
        FragmentManager fm = this.getSupportFragmentManager();
        //开启事务
        FragmentTransaction transaction = fm.beginTransaction();
        //向容器中替换碎片
        if (mineReceivedEvaluationFragment == null) {
            mineReceivedEvaluationFragment = new MineReceivedEvaluationFragment();
            transaction.replace(R.id.evaluationManageFrame, mineReceivedEvaluationFragment).commitAllowingStateLoss();
        }
    }

    @Override
    public void showLoading(String msg) {
        // The presenter's progress callbacks show and hide the base activity's progress dialog.
        startProgressDialog(msg);
    }

    @Override
    public void stopLoading() {
        stopProgressDialog();
    }

    @Override
    public void getMineEvaluationManageSuccess(MineEvaluationManageBean vos) {

    }

    @Override
    public void getMineEvaluationManageFail(String msg) {
        // A failed manage request shows its message as a toast.
        showToast(msg);
    }

    @Override
    public void getMineEvaluationListSuccess(List<MineEvaluationListBean> vos) {

    }

    @Override
    public void getMineEvaluationListFail(String msg) {

    }

    @Override
    public void getMineEvaluationDetailsSuccess(MineEvaluationDetailsBean vos) {

    }

    @Override
    public void getMineEvaluationDetailsFail(String msg) {

    }
}
