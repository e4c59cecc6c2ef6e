/*
 * Lists invoice records on two tabs. Both tabs use InvoiceRecordListFragment, and the instances
 * differ only in the type each receives through setType (0 for the first tab, 1 for the second).
 * initView finds the segment control and then calls setDefaultFragment. That method commits the
 * type-0 list first and registers a listener that replaces the container with the fragment for the
 * tapped tab, creating it lazily.
 */
package com.bt.smart.cargo_owner.activity.userAct;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.bt.smart.cargo_owner.R;
import com.bt.smart.cargo_owner.base.BaseActivity;
import com.bt.smart.cargo_owner.base.BasePresenter;
import com.bt.smart.cargo_owner.fragment.InvoiceRecordListFragment;
import com.bt.smart.cargo_owner.viewmodel.SegmentView;

/*
 * 发票记录
 *
 * */
public class InvoiceRecordActivity extends BaseActivity {

    private SegmentView segmentView;
    /**
     * Two instances of the same fragment class, kept so that switching tabs reuses a list instead
     * of rebuilding it.
     */
    private InvoiceRecordListFragment goodsTransFragment, messageServiceFragment;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle("发票记录");
        segmentView = findViewById(R.id.segment_view);
        setDefaultFragment();
    }

    @Override
    protected int getResViewId() {
        return R.layout.activity_invoice_record;
    }

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    private void setDefaultFragment() {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        if (goodsTransFragment == null) {
            goodsTransFragment = new InvoiceRecordListFragment();
            // The type is set before the fragment is committed, so the fragment already has it
            // when it is attached.
            goodsTransFragment.setType(0);
            transaction.replace(R.id.layFragme, goodsTransFragment).commitAllowingStateLoss();
        }
        segmentView.setOnSegmentViewClickListener(position -> {
            FragmentManager fm1 = getSupportFragmentManager();
            // Each tap starts its own transaction; the one from setup cannot be committed again.
            FragmentTransaction transaction1 = fm1.beginTransaction();//             定义一个新的事务
            switch (position) {
                case 0:
                    if (goodsTransFragment == null) {
                        goodsTransFragment = new InvoiceRecordListFragment();
                        goodsTransFragment.setType(0);
                    }
                    transaction1.replace(R.id.layFragme, goodsTransFragment).commitAllowingStateLoss();
                    break;
                case 1:
                    if (messageServiceFragment == null) {
                        messageServiceFragment = new InvoiceRecordListFragment();
                        // A second tab tap reuses this instance, so setType(1) runs only when the
                        // instance is created.
                        messageServiceFragment.setType(1);
                    }
                    transaction1.replace(R.id.layFragme, messageServiceFragment).commitAllowingStateLoss();
                    break;
            }
        });
    }

    /**
     * Empty override; pointer-capture changes are ignored.
     */
    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    public void showLoading(String message) {

    }

    @Override
    public void stopLoading() {

    }

}
