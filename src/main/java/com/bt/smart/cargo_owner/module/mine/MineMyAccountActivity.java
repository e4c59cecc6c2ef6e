/*
 * Shows the user's wallet: on start it asks the presenter for wallet data, and the callback fills
 * in the balance and bank-card count, masking the balance when the stored user info marks it
 * hidden. Recharge and withdraw both lead to a bank-card picker popup. Recharge fetches usable
 * cards at once, while withdraw first asks for a withdrawal-notice URL and fetches cards only when
 * that URL is empty. The shared field RechargeOrWithdraw is set before the card request and later
 * picks the popup title and the screen the confirm button opens. noteData holds the fetched cards,
 * whose selection flags the popup list and the confirm button share.
 */
package com.bt.smart.cargo_owner.module.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ActivityUtils;
import com.bt.smart.cargo_owner.MyApplication;
import com.bt.smart.cargo_owner.R;
import com.bt.smart.cargo_owner.activity.userAct.bean.SignPlatformBean;
import com.bt.smart.cargo_owner.base.BaseActivity;
import com.bt.smart.cargo_owner.config.ali.oss.CosService;
import com.bt.smart.cargo_owner.module.login.bean.LoginBean;
import com.bt.smart.cargo_owner.module.mine.bean.MineBean;
import com.bt.smart.cargo_owner.module.mine.bean.MyWatchWalletBean;
import com.bt.smart.cargo_owner.module.mine.presenter.MinePresenter;
import com.bt.smart.cargo_owner.module.mine.presenter.MineView;
import com.bt.smart.cargo_owner.module.order.bean.UsableBankCardBean;
import com.bt.smart.cargo_owner.utils.PopWindowUtil;
import com.bt.smart.cargo_owner.utils.SpUtils;
import com.bt.smart.cargo_owner.utils.StringUtils;
import com.bt.smart.cargo_owner.utils.localddata.LoginEventBean;
import com.bt.smart.cargo_owner.utils.localddata.UserLoginBiz;
import com.bt.smart.cargo_owner.widget.ComViewHolder;
import com.bt.smart.cargo_owner.widget.CommonAdapter;
import com.bt.smart.cargo_owner.widget.click.SafeClickListener;
import com.bt.smart.cargo_owner.widget.view.ScrollListView;
import com.bt.smart.cargo_owner.widget.web.WithdrawalExpressWebActivity;
import com.bumptech.glide.Glide;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements MineView so that the presenter made in getPresenter can hand each network result to
 * the matching success or fail callback below.
 */
public class MineMyAccountActivity extends BaseActivity<MinePresenter> implements MineView {
    @BindView(R.id.tv_my_account_number)
    TextView tvMyAccountNumber;
    @BindView(R.id.iv_my_account_hidden)
    ImageView ivMyAccountHidden;
    @BindView(R.id.tv_my_account_dj_number)
    TextView tvMyAccountDjNumber;
    @BindView(R.id.ll_my_account_cz)
    LinearLayout llMyAccountCz;
    @BindView(R.id.tv_my_account_cz)
    TextView tvMyAccountCz;
    @BindView(R.id.ll_my_account_tx)
    LinearLayout llMyAccountTx;
    @BindView(R.id.tv_my_account_tx)
    TextView tvMyAccountTx;
    @BindView(R.id.tv_my_account_zd)
    TextView tvMyAccountZd;
    @BindView(R.id.ll_my_account_yhk)
    LinearLayout llMyAccountYhk;
    @BindView(R.id.tv_my_account_yhk)
    TextView tvMyAccountYhk;
    @BindView(R.id.tv_my_account_coupons)
    TextView tvMyAccountCoupons;
    @BindView(R.id.tv_my_account_interger)
    TextView tvMyAccountInterger;
    /**
     * Cards from the latest usable-card response; this same list instance is given to the popup
     * adapter, so the selection flags set on its items are what the confirm button reads.
     */
    private List<UsableBankCardBean> noteData = new ArrayList<>();
    /**
     * Rebuilt each time the popup opens, in initBankCardSelectDialog.
     */
    CommonAdapter<UsableBankCardBean> noteAdapter;
    /**
     * Turns a bank logo key into an image URL that Glide loads in each popup row.
     */
    private CosService ossService;
    /**
     * Source of the token, register id and money-hidden flag read by every request and by the
     * balance toggle.
     */
    private UserLoginBiz mUserLoginBiz;
    //充值的requestCode
    private int REQUEST_CHARGE_CODE = 10025;
    //充值的resultCode
    private int RESULT_CHARGE_CODE = 10026;
    //选择充值提现银行卡的resultCode
    private int RESULT_MONEY_CODE = 10016;
    //区分充值还是提现的标志
    private String RechargeOrWithdraw = "";
    //网络请求返回的余额(点击隐藏时使用)
    private String money = "";

    /**
     * Registered in initView and unregistered in onDestroy; only the four listed login status
     * values reload the wallet data, and any other status is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginEventBean event) {
        if (event.getLoginStatus() == 118 ||
                event.getLoginStatus() == 121 ||
                event.getLoginStatus() == 111 ||
                event.getLoginStatus() == 119) {
            initMyAccountInterFace();
        }
    }

    @Override
    protected MinePresenter getPresenter() {
        return new MinePresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //绑定初始化ButterKnife
        ButterKnife.bind(this);
    }

    @Override
    protected int getResViewId() {
        return R.layout.act_mine_my_account;
    }

    @Override
    protected void onDestroy() {
        // Unregistered before the base teardown so no further events reach this screen once it is
        // being destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        ossService = new CosService(MineMyAccountActivity.this);
        mUserLoginBiz = UserLoginBiz.getInstance(MyApplication.getContext());
        setTitle("我的钱包");
        // Each click reads the stored hidden flag and flips it. The new state goes both to SpUtils
        // under "MoneyHidden" and to the stored LoginBean, because getMyWatchWalletSuc checks the
        // LoginBean copy to decide whether to mask. Revealing shows the cached money, which is
        // still empty until a wallet or info response has arrived.
        ivMyAccountHidden.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                if(mUserLoginBiz.readUserInfo().getIsMoneyHidden()){
                    tvMyAccountNumber.setText(money);
                    LoginBean mLoginBean = mUserLoginBiz.readUserInfo();
                    mLoginBean.setMoneyHidden(false);
                    SpUtils.putBoolean(MineMyAccountActivity.this,"MoneyHidden",false);
                    mUserLoginBiz.updataSuccess(mLoginBean);
                }else {
                    tvMyAccountNumber.setText("****");
                    LoginBean mLoginBean = mUserLoginBiz.readUserInfo();
                    mLoginBean.setMoneyHidden(true);
                    SpUtils.putBoolean(MineMyAccountActivity.this,"MoneyHidden",true);
                    mUserLoginBiz.updataSuccess(mLoginBean);
                }
            }
        });
        llMyAccountCz.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                // Must be set before the request, because getUsableBankCardSuc opens the popup
                // later and the popup reads this flag for its title and its confirm target.
                RechargeOrWithdraw = "Recharge";
                initUsableBankCardListInterFace();
            }
        });
        llMyAccountTx.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                // Does not set the flag here; getWithdrawalExpressStatusSuccess sets "Withdraw"
                // only when the returned URL is empty.
                mPresenter.getWithdrawalExpressStatusDate(mUserLoginBiz.readUserInfo().getToken(),
                        mUserLoginBiz.readUserInfo().getZRegister().getId());
            }
        });
        tvMyAccountZd.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                ActivityUtils.startActivity(MineTransactionDetailsActivity.class);
            }
        });
        llMyAccountYhk.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                ActivityUtils.startActivity(MineMyBankCardActivity.class);
            }
        });
        initMyAccountInterFace();
        // Reports the wallet screen opening to Umeng analytics as the "spMyAccount" event.
        Map<String, Object> params2 = new HashMap<>();
        params2.put("userid", "");
        MobclickAgent.onEventObject(this,"spMyAccount",params2);
    }

    /**
     * 获取小偶钱包数据接口
     */
    private void initMyAccountInterFace() {
        // The reply lands in getMyWatchWalletSuc or getMyWatchWalletFail; the same call also runs
        // again on the matching login events.
        mPresenter.getMyWatchWalletData(UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getToken(),
                UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getZRegister().getId());
    }

    /**
     * 获取可用银行卡列表接口
     */
    private void initUsableBankCardListInterFace() {
        // The reply lands in getUsableBankCardSuc, which opens the picker, so RechargeOrWithdraw
        // must already hold the intended action.
        mPresenter.getUsableBankCardDate(mUserLoginBiz.readUserInfo().getToken(),
                mUserLoginBiz.readUserInfo().getZRegister().getId());
    }

    /**
     * 选择银行卡
     */
    private void initBankCardSelectDialog() {
        // A new popup and list are built on each call; the selection state lives on the noteData
        // items, not on the views.
        View selectView = View.inflate(mContext, R.layout.pop_cz_way_select, null);
        //获取PopupWindow及监听
        final PopupWindow popWay = PopWindowUtil.getInstance().showBottomWindow(this, selectView);
        //银行卡列表选项
        ScrollListView pop_cz_way_select = (ScrollListView) selectView.findViewById(R.id.sl_pop_cz_way_select_select);
        //初始化列表数据
        initBankCardSelectData(pop_cz_way_select);
        //id分别是返回、确定、标题
        TextView tv_pop_cz_way_select_back, tv_pop_cz_way_select_sure, tv_pop_cz_way_select_title;
        //添加银行卡布局
        LinearLayout ll_pop_cz_way_select_add;
        //关联控价id
        tv_pop_cz_way_select_back = (TextView) selectView.findViewById(R.id.tv_pop_cz_way_select_back);
        tv_pop_cz_way_select_sure = (TextView) selectView.findViewById(R.id.tv_pop_cz_way_select_sure);
        tv_pop_cz_way_select_title = (TextView) selectView.findViewById(R.id.tv_pop_cz_way_select_title);
        // Any flag value other than "Recharge" gets the withdrawal title.
        if ("Recharge".equals(RechargeOrWithdraw)) {
            tv_pop_cz_way_select_title.setText("选择充值银行卡");
        } else {
            tv_pop_cz_way_select_title.setText("选择提现银行卡");
        }
        ll_pop_cz_way_select_add = selectView.findViewById(R.id.ll_pop_cz_way_select_add);
        //添加银行卡监听
        ll_pop_cz_way_select_add.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                // Opens the add-card screen while the popup stays open; this list is not reloaded
                // when the user comes back.
                startActivity(MineAddBankCardActivity.class);//跳转至添加银行卡界面
            }
        });

        /**
         * 返回按钮监听
         */
        tv_pop_cz_way_select_back.setOnClickListener((v) -> {
            // Dismissing leaves the selection flags on noteData as they are until the next card
            // response clears the list.
            popWay.dismiss();

        });

        /**
         * 确认按钮监听
         */
        tv_pop_cz_way_select_sure.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                // Holds the index of the last item whose flag is set. It stays -1 when the list is
                // empty or nothing was tapped; for example, flags false, true, false give 1.
                final int[] code = {-1};//记录点击的是第几条选择选项
                //选择器返回银行卡列表
                for (int i = 0; i < noteData.size(); i++) {
                    if (noteData.get(i).getIsSelect()) {
                        code[0] = i;
                    }
                }
                //如果没有被选中
                if (code[0] == -1) {
                    showToast("请选择银行卡");
                    return;
                }
                // Both branches build the same bundle and differ only in the screen they start. If
                // the flag is neither value, nothing happens and the popup stays open.
                if ("Recharge".equals(RechargeOrWithdraw)) {
                    popWay.dismiss();//选择银行卡dismiss
                    Bundle bundle = new Bundle();
                    bundle.putString("bankcardId", noteData.get(code[0]).getId());//银行卡id
                    bundle.putString("type", "bankCard");
                    bundle.putString("phone", noteData.get(code[0]).getFmobile());//手机号
                    bundle.putString("bankcardLogo", noteData.get(code[0]).getBanklogo());//银行图标
                    // Keeps the last four characters of the full card number; for a 16-character
                    // number this is substring(12), so a number ending 8766 yields the bank name
                    // followed by "(8766)".
                    String bankFhome = noteData.get(code[0]).getOriginalfcardno().substring((noteData.get(code[0]).getOriginalfcardno().length() - 4));
                    bundle.putString("bankcardName", noteData.get(code[0]).getBankname() + "(" + bankFhome + ")");
                    bundle.putString("bankCardNumber", noteData.get(code[0]).getId());
                    // bankCardNumber carries the card id, the same value as bankcardId.
                    startActivity(MineRechargeActivity.class, bundle);
                } else if ("Withdraw".equals(RechargeOrWithdraw)) {
                    popWay.dismiss();//选择银行卡dismiss
                    Bundle bundle = new Bundle();
                    bundle.putString("bankcardId", noteData.get(code[0]).getId());//银行卡id
                    bundle.putString("type", "bankCard");
                    bundle.putString("phone", noteData.get(code[0]).getFmobile());//手机号
                    bundle.putString("bankcardLogo", noteData.get(code[0]).getBanklogo());//银行图标
                    String bankFhome = noteData.get(code[0]).getOriginalfcardno().substring((noteData.get(code[0]).getOriginalfcardno().length() - 4));
                    bundle.putString("bankcardName", noteData.get(code[0]).getBankname() + "(" + bankFhome + ")");
                    bundle.putString("bankCardNumber", noteData.get(code[0]).getId());
                    startActivity(WithdrawActivity.class, bundle);
                }
            }
        });
    }

    /**
     * Binds noteData to the popup list: each row shows the logo, the bank name with the last four
     * card digits, and a checkmark for the selected card.
     */
    private void initBankCardSelectData(ScrollListView pop_cz_way_select) {
        //初始化adapter
        noteAdapter = new CommonAdapter<UsableBankCardBean>(this, noteData, R.layout.item_pop_order_pay_bank_card_select) {
            @Override
            public void convert(ComViewHolder holder, UsableBankCardBean mUsableBankCardBean) {
                ImageView iv_item_bank_card_select = (ImageView) holder.getView(R.id.iv_item_bank_card_select);
                TextView iv_item_bank_card_title = (TextView) holder.getView(R.id.iv_item_bank_card_title);
                ImageView iv_item_bank_card_select_xz = (ImageView) holder.getView(R.id.iv_item_bank_card_select_xz);
                //银行卡图标
                Glide.with(MineMyAccountActivity.this).load(ossService.getPicUrl(mUsableBankCardBean.getBanklogo())).into(iv_item_bank_card_select);
                //银行卡号后四位
                String bankFhome = mUsableBankCardBean.getOriginalfcardno().substring((mUsableBankCardBean.getOriginalfcardno().length() - 4));
                //例如：中国农业银行(8766)
                iv_item_bank_card_title.setText(mUsableBankCardBean.getBankname() + "(" + bankFhome + ")");
                // INVISIBLE rather than GONE keeps the checkmark's space, so rows don't change
                // width when the selection moves.
                if (mUsableBankCardBean.getIsSelect()) {
                    iv_item_bank_card_select_xz.setVisibility(View.VISIBLE);
                } else {
                    iv_item_bank_card_select_xz.setVisibility(View.INVISIBLE);
                }
            }
        };
        pop_cz_way_select.setAdapter(noteAdapter);
        //pop选择银行卡选项监听
        pop_cz_way_select.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Single selection: all flags are cleared before the tapped row is set, then the
                // adapter redraws from the same list.
                for (int i = 0; i < noteData.size(); i++) {
                    noteData.get(i).setIsSelect(false);
                }
                noteData.get(position).setIsSelect(true);
                noteAdapter.upDataList(noteData);
            }
        });
    }

    /**
     * 更新我的信息
     */
    private void initMineInfoInterFace() {
        // Its reply lands in getMineInfoSuccess or getMineInfoFail.
        mPresenter.getMineInfoData(mUserLoginBiz.readUserInfo().getToken(),
                mUserLoginBiz.readUserInfo().getZRegister().getId());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //充值
        if (REQUEST_CHARGE_CODE == requestCode && RESULT_CHARGE_CODE == resultCode) {
            // Only a finished recharge with both matching codes reaches here; this screen hands
            // RESULT_MONEY_CODE to the screen that started it and closes. Other results are
            // ignored.
            setResult(RESULT_MONEY_CODE);
            finish();
        }
    }


    /**
     * Required by MineView; this screen has nothing to do with it.
     */
    @Override
    public void getMineSuccess(LoginBean loginBean) {
    }

    @Override
    public void getMineFail(String error) {
        showToast(error);
    }

    @Override
    public void showLoading(String msg) {
        startProgressDialog(msg);
    }

    @Override
    public void stopLoading() {
        stopProgressDialog();
    }

    /**
     * Each field is updated only when its value is non-empty, so a missing field keeps the old
     * text. A count of "0" shows the "none" text instead, e.g. coupon "3" gives the three-coupon
     * text and "0" gives the no-coupon text. The balance is also cached in money for the hide
     * toggle.
     */
    @Override
    public void getMineInfoSuccess(MineBean mineData) {
            if (mineData != null) {
                if (!StringUtils.isEmpty(mineData.getFaccount())) {
                    tvMyAccountNumber.setText(mineData.getFaccount());
                    money = mineData.getFaccount();
                }
                if (!StringUtils.isEmpty(mineData.getFrozen())) {
                    tvMyAccountDjNumber.setText(mineData.getFrozen());
                }
                if (!StringUtils.isEmpty(mineData.getFcardno())) {
                    if (!"0".equals(mineData.getFcardno())){
                        tvMyAccountYhk.setText("共有"+mineData.getFcardno()+"张银行卡");
                    }else {
                        tvMyAccountYhk.setText("暂无绑定银行卡");
                    }
                }
                if (!StringUtils.isEmpty(mineData.getCoupon())) {
                    if (!"0".equals(mineData.getCoupon())){
                        tvMyAccountCoupons.setText("共有"+mineData.getCoupon()+"张优惠券");
                    }else {
                        tvMyAccountCoupons.setText("暂无优惠券");
                    }
                }
                if (!StringUtils.isEmpty(mineData.getIntegral())) {
                    if (!"0".equals(mineData.getIntegral())){
                        tvMyAccountInterger.setText("共有"+ mineData.getIntegral()+"积分");
                    }else {
                        tvMyAccountInterger.setText("暂无积分");
                    }
                }
            }
    }

    @Override
    public void getMineInfoFail(String error) {
    }

    @Override
    public void getSignPlatformSuccess(SignPlatformBean signPlatformBean) {

    }

    @Override
    public void getSignPlatformFail(String error) {

    }

    @Override
    public void getUsableBankCardSuc(List<UsableBankCardBean> usableBankCardBeans) {
        // An empty or null response clears noteData, so the dialog shows no cards.
        noteData.clear();
        if (usableBankCardBeans != null && usableBankCardBeans.size() > 0) {
            noteData.addAll(usableBankCardBeans);
        }
        // The popup opens only after noteData is refilled so that the adapter sees the new cards;
        // it opens even with no cards, so a card can still be added from it.
        initBankCardSelectDialog();
    }

    @Override
    public void getUsableBankCardFail(String error) {
        showToast(error);
    }

    @Override
    public void getWithdrawalExpressStatusSuccess(String url) {
        // An empty URL sends the user straight to the card picker for withdrawal; otherwise the
        // notice page opens and the picker is not shown from here.
        if (StringUtils.isEmpty(url)) {
            RechargeOrWithdraw = "Withdraw";
            initUsableBankCardListInterFace();
        } else {
            startActivity(new Intent(mContext, WithdrawalExpressWebActivity.class).putExtra("title", "提现须知").putExtra("url",url));
        }
    }

    @Override
    public void getWithdrawalExpressStatusFail(String error) {
        showToast(error);
    }

    @Override
    public void getMyWatchWalletSuc(MyWatchWalletBean mMyWatchWalletBean) {
        // The amount is cached in money whether or not it is masked, so the hide toggle can reveal
        // it later without a new request. Coupons and points are always reset to their "none"
        // text, whatever the response holds.
        if (mMyWatchWalletBean!=null){
            if (!StringUtils.isEmpty(mMyWatchWalletBean.getAmount())) {
                if (!mUserLoginBiz.readUserInfo().getIsMoneyHidden()){
                    tvMyAccountNumber.setText(mMyWatchWalletBean.getAmount());
                }else {
                    tvMyAccountNumber.setText("****");
                }
                money = mMyWatchWalletBean.getAmount();
            }
            if (!StringUtils.isEmpty(mMyWatchWalletBean.getBankcardCount())) {
                if (!"0".equals(mMyWatchWalletBean.getBankcardCount())){
                    tvMyAccountYhk.setText("共有"+mMyWatchWalletBean.getBankcardCount()+"张银行卡");
                }else {
                    tvMyAccountYhk.setText("暂无绑定银行卡");
                }
            }
            tvMyAccountCoupons.setText("暂无优惠券");
            tvMyAccountInterger.setText("暂无积分");
        }
    }

    @Override
    public void getMyWatchWalletFail(String error) {
        // Wallet load failures only show the error text; the fields keep what they last displayed.
        showToast(error);
    }
}
