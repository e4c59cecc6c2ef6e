/*
 * Shows one of two evaluation lists, received or sent, in the R.id.layFragme container and
 * switches between them with a segment control. initView sets the title and calls setViews, which
 * finds the control before setDefaultFragment registers a listener on it. The received list is
 * shown first, and each tap replaces the container's content with the fragment for that tab. Each
 * fragment is created only when its field is still null, so later taps reuse the same instance.
 */
package com.bt.smart.cargo_owner.activity.userAct;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.bt.smart.cargo_owner.R;
import com.bt.smart.cargo_owner.base.BaseActivity;
import com.bt.smart.cargo_owner.base.BasePresenter;
import com.bt.smart.cargo_owner.fragment.user.EvaluationPushFragment;
import com.bt.smart.cargo_owner.fragment.user.EvaluationReceivedFragment;
import com.bt.smart.cargo_owner.viewmodel.SegmentView;

//评价管理
public class EvaluationActivity extends BaseActivity {

    private SegmentView segmentView;
    EvaluationReceivedFragment evaluationReceivedFragment;//已收到评价fragment
    EvaluationPushFragment evaluationPushFragment;//发出评价fragment

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle("评价管理");
        setViews();
    }

    @Override
    protected int getResViewId() {
        return R.layout.act_evaluation;
    }

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    private void setViews() {
        segmentView = findViewById(R.id.segment_view);
        setDefaultFragment();
    }

    private void setDefaultFragment() {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        // The received fragment is created and committed only while the field is null, so it is
        // the list shown when the screen opens.
        if (evaluationReceivedFragment == null) {
            evaluationReceivedFragment = new EvaluationReceivedFragment();
            // commitAllowingStateLoss lets the swap go through even after the activity state has
            // been saved; the change may then be lost on restore.
            transaction.replace(R.id.layFragme, evaluationReceivedFragment).commitAllowingStateLoss();
        }
        segmentView.setOnSegmentViewClickListener(position -> {
            FragmentManager fm1 = getSupportFragmentManager();
            // Each tap needs a new transaction, because a FragmentTransaction can be committed
            // only once.
            FragmentTransaction transaction1 = fm1.beginTransaction();//             定义一个新的事务
            // Position 0 shows received evaluations and 1 shows sent ones; any other position
            // matches no case, so nothing is committed.
            switch (position) {
                case 0:
                    if (evaluationReceivedFragment == null) {
                        evaluationReceivedFragment = new EvaluationReceivedFragment();
                    }
                    transaction1.replace(R.id.layFragme, evaluationReceivedFragment).commitAllowingStateLoss();
                    break;
                case 1:
                    if (evaluationPushFragment == null) {
                        evaluationPushFragment = new EvaluationPushFragment();
                    }
                    transaction1.replace(R.id.layFragme, evaluationPushFragment).commitAllowingStateLoss();
                    break;
            }
        });
    }

    @Override
    public void showLoading(String message) {

    }

    @Override
    public void stopLoading() {

    }

}
