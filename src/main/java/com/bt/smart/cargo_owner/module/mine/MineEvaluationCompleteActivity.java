/*
 * Shows the screen reached once an evaluation is finished. It has four text actions, and every one
 * of them simply closes the activity. It makes no requests, so it has no presenter and its loading
 * hooks do nothing. The view fields are assigned by ButterKnife.bind in onCreate through the
 * matching generated binding class.
 */
package com.bt.smart.cargo_owner.module.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bt.smart.cargo_owner.R;
import com.bt.smart.cargo_owner.base.BaseActivity;
import com.bt.smart.cargo_owner.base.BasePresenter;
import com.bt.smart.cargo_owner.widget.click.SafeClickListener;

/**
 * 评价完成
 */
public class MineEvaluationCompleteActivity extends BaseActivity {

    TextView tvEvaluationCompleteGoMain;
    TextView tvEvaluationCompleteLookOther;
    TextView tvEvaluationCompleteHyLjlq;
    TextView tvEvaluationCompleteJfLjlq;

    @Override
    protected BasePresenter getPresenter() {
        // No presenter is returned because the screen never loads or sends data.
        return null;
    }

    @Override
    protected int getResViewId() {
        return R.layout.act_mine_evaluation_complete;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // All four listeners do the same thing: finishing the activity returns to whatever screen
        // started it.
        tvEvaluationCompleteGoMain.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                finish();
            }
        });
        tvEvaluationCompleteLookOther.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                finish();
            }
        });
        tvEvaluationCompleteHyLjlq.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                finish();
            }
        });
        tvEvaluationCompleteJfLjlq.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                finish();
            }
        });
    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The four view fields stay null until this call assigns them from the layout.
        ButterKnife.bind(this);
    }
}
