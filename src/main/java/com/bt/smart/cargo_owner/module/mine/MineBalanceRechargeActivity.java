/*
 * Recharge screen: a flow layout shows preset amounts, and tapping one copies it into the amount
 * field. The WeChat and Alipay rows work as a two-way radio choice kept in isWechatChecked.
 * Toolbar back, WeChat and Alipay clicks all go through onViewClicked, which the ViewBinding class
 * wires up. Nothing here reads the amount or the submit button.
 */
package com.bt.smart.cargo_owner.module.mine;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bt.smart.cargo_owner.R;
import com.bt.smart.cargo_owner.base.BaseActivity;
import com.bt.smart.cargo_owner.base.BasePresenter;
import com.bt.smart.cargo_owner.utils.flowlayout.FlowLayout;
import com.bt.smart.cargo_owner.utils.flowlayout.TagAdapter;
import com.bt.smart.cargo_owner.utils.flowlayout.TagFlowLayout;

public class MineBalanceRechargeActivity extends BaseActivity {
    @BindView(R.id.ll_toolbar_left)
    LinearLayout llToolbarLeft;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.et_recharge_money)
    EditText etRechargeMoney;
    @BindView(R.id.flowlayout)
    TagFlowLayout mFlowlayout;
    @BindView(R.id.img_wechat)
    ImageView imgWechat;
    @BindView(R.id.ll_wechat_check)
    LinearLayout llWechatCheck;
    @BindView(R.id.img_alipay)
    ImageView imgAlipay;
    @BindView(R.id.ll_alipay_check)
    LinearLayout llAlipayCheck;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    /**
     * Preset amounts. They are used both as adapter items and for lookup by tag position, so the
     * two always refer to the same array.
     */
    private String[] mVals = {"50", "100", "200", "500", "1000", "1500","2000","5000"};
    /**
     * WeChat is selected by default; this flag and the two icons change together in onViewClicked.
     */
    private boolean isWechatChecked = true;


    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    protected int getResViewId() {
        return R.layout.act_mine_balance_recharge;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tvToolbarTitle.setText("充值");
        final LayoutInflater mInflater = LayoutInflater.from(this);
        // Each tag is inflated from the item layout with the flow layout as parent but not
        // attached, so the layout params apply and the flow layout adds the view itself.
        mFlowlayout.setAdapter(new TagAdapter<String>(mVals) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) mInflater.inflate(R.layout.item_wallet_recharge_flowlayout, mFlowlayout, false);
                // The tag shows the amount followed by the yuan character, while the field gets
                // the bare number. For example, the tag "100元" puts "100" into the field.
                tv.setText(s + "元");
                return tv;
            }
        });
        mFlowlayout.setOnTagClickListener((view, position, parent) -> {
            etRechargeMoney.setText(mVals[position]);
            // Moves the cursor to the end of the inserted amount so that further typing appends to
            // it.
            etRechargeMoney.setSelection(etRechargeMoney.getText().toString().length());
            // Returning true reports the tap as handled.
            return true;
        });
    }


    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void stopLoading() {

    }

    /**
     * A single handler for the three clickable rows, dispatched by view ID.
     */
    @OnClick({R.id.ll_toolbar_left, R.id.ll_wechat_check, R.id.ll_alipay_check})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_toolbar_left:
                finish();
                break;
            case R.id.ll_wechat_check:
                // Setting both icons on each click keeps exactly one payment method shown as
                // selected.
                imgWechat.setImageResource(R.mipmap.ic_select_rb);
                imgAlipay.setImageResource(R.mipmap.ic_unselect_rb);
                isWechatChecked = true;
                break;
            case R.id.ll_alipay_check:
                imgAlipay.setImageResource(R.mipmap.ic_select_rb);
                imgWechat.setImageResource(R.mipmap.ic_unselect_rb);
                isWechatChecked = false;
                break;
        }
    }
}
