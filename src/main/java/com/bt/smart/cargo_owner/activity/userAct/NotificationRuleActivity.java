/*
 * Shows two lists in one container and switches between them with a segment control: index 0 shows
 * the type-1 list and index 1 the type-2 list. Each list fragment is created on first need and
 * then kept in a field, so switching back reuses the same instance. Every switch replaces whatever
 * fragment currently fills the container.
 */
package com.bt.smart.cargo_owner.activity.userAct;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.bt.smart.cargo_owner.R;
import com.bt.smart.cargo_owner.base.BaseActivity;
import com.bt.smart.cargo_owner.base.BasePresenter;
import com.bt.smart.cargo_owner.fragment.user.NotificationListFragment;
import com.bt.smart.cargo_owner.viewmodel.SegmentView;

/**
 * 公告与规则
 */

public class NotificationRuleActivity extends BaseActivity {
    /**
     * Segment control whose tapped index (0 or 1) picks which list fills the container.
     */
    private SegmentView segmentView;
    /**
     * Type-1 list; it is created in setDefaultFragment before any tap, so on first display it is
     * never null.
     */
    NotificationListFragment notificationListFragment;
    /**
     * Type-2 list; it stays null until index 1 is first tapped.
     */
    NotificationListFragment ruleListFragment;

    @Override
    protected int getResViewId() {
        return R.layout.act_notification_rule;
    }

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle("公告与规则");
        setViews();
    }

    private void setViews() {
        segmentView = findViewById(R.id.segment_view);
        setDefaultFragment();
    }

    /**
     * Puts the type-1 list in place first, so the container is filled before any segment is
     * tapped. After that, the click listener is wired.
     */
    private void setDefaultFragment() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (notificationListFragment == null) {
            notificationListFragment = new NotificationListFragment();
            notificationListFragment.setType(1);
            // commitAllowingStateLoss lets the replace run even after the activity state is saved,
            // but the change may then be lost on restore.
            transaction.replace(R.id.layFragme, notificationListFragment).commitAllowingStateLoss();
        }
        // Any index other than 0 or 1 matches no case, so the begun transaction is never committed
        // and the current fragment stays.
        segmentView.setOnSegmentViewClickListener(index -> {
            FragmentTransaction transaction1 = getSupportFragmentManager().beginTransaction();
            switch (index) {
                case 0:
                    if (notificationListFragment == null) {
                        notificationListFragment = new NotificationListFragment();
                        notificationListFragment.setType(1);
                    }
                    transaction1.replace(R.id.layFragme, notificationListFragment).commitAllowingStateLoss();
                    break;
                case 1:
                    if (ruleListFragment == null) {
                        ruleListFragment = new NotificationListFragment();
                        ruleListFragment.setType(2);
                    }
                    transaction1.replace(R.id.layFragme, ruleListFragment).commitAllowingStateLoss();
                    break;

            }

        });
    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

}
