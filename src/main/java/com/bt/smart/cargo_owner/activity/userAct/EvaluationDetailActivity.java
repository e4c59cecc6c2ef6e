/*
 * Opens a detail screen that uses the evaluation-management title and layout, with a segment
 * control that swaps a received-evaluations fragment and a sent-evaluations fragment in
 * R.id.layFragme. setViews looks up the control before setDefaultFragment attaches its click
 * listener to it. The received fragment is committed at startup. On each tap the matching fragment
 * is created if its field is null and then replaces whatever is in the container.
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

//评价管理详情页
public class EvaluationDetailActivity extends BaseActivity {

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
        // On first setup the field is null, so the received list becomes the starting content; if
        // the field were already set, no initial replace would be made.
        if (evaluationReceivedFragment == null) {
            evaluationReceivedFragment = new EvaluationReceivedFragment();
            // The commit is allowed after state saving, so a late swap does not throw but may not
            // survive a restore.
            transaction.replace(R.id.layFragme, evaluationReceivedFragment).commitAllowingStateLoss();
        }
        segmentView.setOnSegmentViewClickListener(position -> {
            FragmentManager fm1 = getSupportFragmentManager();
            // A new transaction is started for every tap, because the one from setup has already
            // been committed.
            FragmentTransaction transaction1 = fm1.beginTransaction();//             定义一个新的事务
            // Only positions 0 and 1 swap content; other values leave the container unchanged.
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

    /**
     * No loading indicator is drawn for this screen.
     */
    @Override
    public void showLoading(String message) {

    }

    @Override
    public void stopLoading() {

    }

}
