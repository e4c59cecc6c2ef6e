/*
 * After a payment, lets the user either rate the order or close the screen. Assess passes the
 * order and driver details this activity was started with on to AssessOrderActivity under request
 * code 1010, and close returns result 9999. When the assess screen comes back with 9999, this
 * screen passes that code on and finishes too, so the caller sees the same result either way.
 */
package com.bt.smart.cargo_owner.activity.samedayAct;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bt.smart.cargo_owner.R;
import com.bt.smart.cargo_owner.base.BaseActivity;
import com.bt.smart.cargo_owner.base.BasePresenter;
import com.bt.smart.cargo_owner.module.order.AssessOrderActivity;
import com.bt.smart.cargo_owner.widget.click.SafeClickListener;

public class PaySuccess2AssessActivity extends BaseActivity {
    /**
     * Filled from tv_title, tv_assess and tv_close by PaySuccess2AssessActivity_ViewBinding. They
     * are package-private so that class can assign them.
     */
    TextView tvTitle;
    TextView tvAssess;
    TextView tvClose;

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    protected int getResViewId() {
        return R.layout.act_pay2assess;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tvTitle.setVisibility(View.INVISIBLE);
        tvAssess.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                step2AssessAct();
            }
        });
        tvClose.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                setResult(9999);
                PaySuccess2AssessActivity.this.finish();
            }
        });
    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    private void step2AssessAct() {
        Intent intent = new Intent(mContext, AssessOrderActivity.class);
        intent.putExtra("orderid", getIntent().getStringExtra("orderid"));
        intent.putExtra("orderno", getIntent().getStringExtra("orderno"));
        intent.putExtra("driverHead", getIntent().getStringExtra("driverHead"));
        intent.putExtra("driverName", getIntent().getStringExtra("driverName"));
        intent.putExtra("cfd", getIntent().getStringExtra("cfd"));
        intent.putExtra("mdd", getIntent().getStringExtra("mdd"));
        // Appending "" turns a missing extra into the text "null" rather than a null value: with
        // no diriverID extra, "null" is passed. The other extras are copied as they are, including
        // null.
        intent.putExtra("diriverID", getIntent().getStringExtra("diriverID") + "");
        startActivityForResult(intent, 1010);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result, such as a cancel, leaves this screen open so the user can still
        // choose.
        if (requestCode == 1010 && resultCode == 9999) {
            PaySuccess2AssessActivity.this.setResult(9999);
            PaySuccess2AssessActivity.this.finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
