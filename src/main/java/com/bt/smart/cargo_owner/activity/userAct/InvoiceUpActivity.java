/*
 * Manages invoice titles on two tabs, each showing an InvoiceUpListFragment set to type 0 or type
 * 1. The segment listener swaps the container's content and also records the chosen tab in type.
 * onClick reads type, so the add screen (ContactAddActivity) opens for the tab in view, with
 * "isAdd" true. The result of that screen comes back through onActivityResult, matched by a
 * request code and a result code.
 */
package com.bt.smart.cargo_owner.activity.userAct;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.bt.smart.cargo_owner.R;
import com.bt.smart.cargo_owner.activity.ContactAddActivity;
import com.bt.smart.cargo_owner.base.BaseActivity;
import com.bt.smart.cargo_owner.base.BasePresenter;
import com.bt.smart.cargo_owner.fragment.InvoiceUpListFragment;
import com.bt.smart.cargo_owner.utils.ViewWorkUtil;
import com.bt.smart.cargo_owner.viewmodel.SegmentView;

/*
 * 发票抬头管理
 *
 * */
public class InvoiceUpActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Follows the selected tab; the add screen gets this type.
     */
    private int type = 0;
    /**
     * Request code sent with the add screen and checked in onActivityResult.
     */
    private int REQUEST_ADD_CONTACT = 1016;
    /**
     * Result code that onActivityResult compares against to recognise a successful add.
     */
    private int RESULT_ADD_SUCCESS = 1017;
    private SegmentView segmentView;
    private InvoiceUpListFragment invoiceUpNormalFragment, invoiceUpSpecialFragment;

    @Override
    protected void initView(Bundle savedInstanceState) {

        setTitle("发票抬头管理");

        segmentView = findViewById(R.id.segment_view);
        setDefaultFragment();
    }

    @Override
    protected int getResViewId() {
        return R.layout.activity_invoice_up;
    }

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    private void setDefaultFragment() {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        if (invoiceUpNormalFragment == null) {
            invoiceUpNormalFragment = new InvoiceUpListFragment();
            invoiceUpNormalFragment.setType(0);
            // The type-0 list is committed at setup; type keeps its initial value 0 to match it.
            transaction.replace(R.id.layFragme, invoiceUpNormalFragment).commitAllowingStateLoss();
        }
        segmentView.setOnSegmentViewClickListener(position -> {
            FragmentManager fm1 = getSupportFragmentManager();
            FragmentTransaction transaction1 = fm1.beginTransaction();//  定义一个新的事务
            switch (position) {
                case 0:
                    // type is updated before the swap, so choosing tab 1 and then tapping add
                    // sends type 1 to the add screen.
                    type = 0;
                    if (invoiceUpNormalFragment == null) {
                        invoiceUpNormalFragment = new InvoiceUpListFragment();
                        invoiceUpNormalFragment.setType(0);
                    }
                    transaction1.replace(R.id.layFragme, invoiceUpNormalFragment).commitAllowingStateLoss();
                    break;
                case 1:
                    type = 1;
                    if (invoiceUpSpecialFragment == null) {
                        invoiceUpSpecialFragment = new InvoiceUpListFragment();
                        // setType runs only when the instance is created; the same object is
                        // reused on later taps.
                        invoiceUpSpecialFragment.setType(1);
                    }
                    transaction1.replace(R.id.layFragme, invoiceUpSpecialFragment).commitAllowingStateLoss();
                    break;
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
//                添加
            case R.id.tv_add_contact:
                // ViewWorkUtil.isNotFastClick guards the launch so that rapid repeat taps do not
                // open the add screen twice.
                if (ViewWorkUtil.isNotFastClick()) {
                    Intent intent = new Intent(InvoiceUpActivity.this, ContactAddActivity.class);
                    intent.putExtra("isAdd", true);
                    intent.putExtra("type", type);
                    startActivityForResult(intent, REQUEST_ADD_CONTACT);
                }
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The super call lets FragmentActivity pass on results for requests that its fragments
        // started.
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == REQUEST_ADD_CONTACT) {
            if (resultCode == RESULT_ADD_SUCCESS) {
            }
        }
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
