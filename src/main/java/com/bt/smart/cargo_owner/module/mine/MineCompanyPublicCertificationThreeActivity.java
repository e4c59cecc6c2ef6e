/*
 * Lets the user confirm an enterprise's corporate bank account by entering the small amount
 * credited to it. The amount is posted to the random-amount verification endpoint. initView wires
 * two buttons: one leaves at once, the other checks that the field is not empty and then calls
 * save. save sends the login token as a header, and sends the enterprise id, an empty flowId and
 * the amount as form fields. An ok reply, like the leave button, posts a LoginEventBean with
 * status 107 and closes the screen; the step-two screen listens for that status to close itself
 * too.
 */
package com.bt.smart.cargo_owner.module.mine;

import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bt.smart.cargo_owner.MyApplication;
import com.bt.smart.cargo_owner.NetConfig;
import com.bt.smart.cargo_owner.R;
import com.bt.smart.cargo_owner.base.BaseActivity;
import com.bt.smart.cargo_owner.base.BasePresenter;
import com.bt.smart.cargo_owner.messageInfo.CommenInfo;
import com.bt.smart.cargo_owner.utils.HttpOkhUtils;
import com.bt.smart.cargo_owner.utils.RequestParamsFM;
import com.bt.smart.cargo_owner.utils.StringUtils;
import com.bt.smart.cargo_owner.utils.localddata.LoginEventBean;
import com.bt.smart.cargo_owner.utils.localddata.UserLoginBiz;
import com.bt.smart.cargo_owner.widget.click.SafeClickListener;
import com.google.gson.Gson;

import java.io.IOException;

import butterknife.BindView;
import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;

public class MineCompanyPublicCertificationThreeActivity extends BaseActivity {
    @BindView(R.id.et_certification_three_money)
    EditText etCertificationThreeMoney;
    @BindView(R.id.tv_certification_three_go_next)
    TextView tvCertificationThreeGoNext;
    @BindView(R.id.tv_certification_three_tj)
    TextView tvCertificationThreeTj;
    /**
     * Set in initView, and save reads the enterprise id through it, so save must not run before
     * initView.
     */
    private UserLoginBiz mUserLoginBiz;

    @Override
    protected BasePresenter getPresenter() {
        // There is no presenter: the verification request is made directly from save.
        return null;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        mUserLoginBiz = UserLoginBiz.getInstance(MyApplication.getContext());
        setTitle("企业对公账户认证");
        // This path sends no request, but it still posts status 107, so the step-two screen closes
        // as well.
        tvCertificationThreeGoNext.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                //返回企业实名
                EventBus.getDefault().post(new LoginEventBean((byte) 107));
                finish();

            }
        });
        tvCertificationThreeTj.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                //提交验证
                if (StringUtils.isEmpty(etCertificationThreeMoney.getText().toString())) {
                    showToast("请验证回填金额");
                    return;
                }
                save();

            }
        });
        // The length filter refuses a seventh character, e.g. "123.45" fits but a further digit is
        // rejected.
        etCertificationThreeMoney.setFilters(new InputFilter[]{StringUtils.toInputFilter(), new InputFilter.LengthFilter(6)});


    }

    private void save() {
        String amount = etCertificationThreeMoney.getText().toString();
        RequestParamsFM rpfm = new RequestParamsFM();
        // The token goes in the header map, and the business fields go in a separate form map.
        rpfm.put("X-AUTH-TOKEN", UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getToken());
        RequestParamsFM fm = new RequestParamsFM();
        fm.put("id", mUserLoginBiz.readUserInfo().getZRegister().getId());//	企业Id
        fm.put("flowId", "");//流水号
        fm.put("amount", amount);//金额

        HttpOkhUtils.getInstance().doPostWithHeader(NetConfig.VERIFY_RANDOM_AMOUNT, rpfm, fm, new HttpOkhUtils.HttpCallBack() {
            @Override
            public void onError(Request request, IOException e) {
                showToast("网络连接错误");
            }

            @Override
            public void onSuccess(int code, String body) {
                // A non-200 status ends here without a toast, so the screen stays open with no
                // feedback.
                if (code != 200) {
                    return;
                }
                // A 200 body is parsed as CommenInfo, and isOk alone decides between leaving and
                // showing the server's message.
                CommenInfo infoBase = new Gson().fromJson(body, CommenInfo.class);
                if (infoBase.isOk()) {
                    EventBus.getDefault().post(new LoginEventBean((byte) 107));
                    finish();
                } else {
                    showToast(infoBase.getMessage());
                }
            }
        });

    }

    @Override
    protected int getResViewId() {
        return R.layout.act_mine_company_public_certification_three;
    }

    /**
     * Both loading hooks are empty, so no progress indicator is shown while the request runs.
     */
    @Override
    public void showLoading(String message) {

    }

    @Override
    public void stopLoading() {

    }
}
