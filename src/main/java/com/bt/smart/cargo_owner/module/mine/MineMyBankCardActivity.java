/*
 * Shows the signed-in user's bank cards in a list and lets the user open a card's details or go to
 * the add-card screen. initView sets up the title-bar button and builds the adapter over listData.
 * It then asks the presenter for the cards, passing the stored token and registered user id. The
 * presenter answers through getMineMyBankCardSuccess or getMineMyBankCardFail. A login event with
 * status 111 or 119 repeats the same request, so listData is replaced on each result rather than
 * appended to. The EventBus subscription is registered in initView and dropped in onDestroy.
 */
package com.bt.smart.cargo_owner.module.mine;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bt.smart.cargo_owner.MyApplication;
import com.bt.smart.cargo_owner.R;
import com.bt.smart.cargo_owner.base.BaseActivity;
import com.bt.smart.cargo_owner.config.ali.oss.CosService;
import com.bt.smart.cargo_owner.module.mine.bean.MineBankCardBinBean;
import com.bt.smart.cargo_owner.module.mine.bean.MineBankCardDetailsBean;
import com.bt.smart.cargo_owner.module.mine.bean.MineMyBankCardBean;
import com.bt.smart.cargo_owner.module.mine.presenter.MineMyBankCardPresenter;
import com.bt.smart.cargo_owner.module.mine.presenter.MineMyBankCardView;
import com.bt.smart.cargo_owner.utils.GlideLoaderUtil;
import com.bt.smart.cargo_owner.utils.localddata.LoginEventBean;
import com.bt.smart.cargo_owner.utils.localddata.UserLoginBiz;
import com.bt.smart.cargo_owner.widget.ComViewHolder;
import com.bt.smart.cargo_owner.widget.CommonAdapter;
import com.bt.smart.cargo_owner.widget.click.SafeClickListener;
import com.bt.smart.cargo_owner.widget.view.ScrollListView;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 文件描述：我的银行卡
 */
public class MineMyBankCardActivity extends BaseActivity<MineMyBankCardPresenter> implements MineMyBankCardView {
    /**
     * Package-visible rather than private because the ButterKnife binding class assigns these two
     * views directly.
     */
    TextView tvTitlebarRight;
    ScrollListView lvBankCard;

    //银行卡数据集合
    private List<MineMyBankCardBean> listData = new ArrayList<>();
    private CommonAdapter<MineMyBankCardBean> adapter = null;

    /**
     * Set in initView; both the first load and the login handler read the token and user id
     * through it at call time.
     */
    private UserLoginBiz mUserLoginBiz;
    private CosService ossService;

    //登录状态改变广播
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginEventBean event) {
        // ThreadMode.MAIN delivers this on the UI thread, so the presenter call and the later list
        // update need no thread switch; any other status is ignored.
        if (event.getLoginStatus() == 111
                || event.getLoginStatus() == 119) {
            initInterFace(mUserLoginBiz.readUserInfo().getToken(), mUserLoginBiz.readUserInfo().getZRegister().getId());
        }
    }

    @Override
    protected int getResViewId() {
        return R.layout.activity_bcard;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // Unregistered before super.onDestroy so no login event reaches a destroyed screen.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected MineMyBankCardPresenter getPresenter() {
        return new MineMyBankCardPresenter(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Registered here so login events can refresh the list; onDestroy unregisters it.
        EventBus.getDefault().register(this);
        // Used by the adapter to turn each card's stored picture keys into loadable URLs.
        ossService = new CosService(this);
        mUserLoginBiz = UserLoginBiz.getInstance(MyApplication.getContext());
        setTitle("我的银行卡");//标题
        //添加银行卡
        tvTitlebarRight.setVisibility(View.VISIBLE);
        tvTitlebarRight.setText("添加银行卡");
        tvTitlebarRight.setTextSize(14);
        tvTitlebarRight.setTextColor(Color.parseColor("#ff409eff"));
        tvTitlebarRight.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                // The add screen is opened with no extras.
                Intent intent = new Intent(MineMyBankCardActivity.this, MineAddBankCardActivity.class);
                startActivity(intent);
            }
        });

        //银行卡
        initListView();
        // First load; user info is read twice, once for the token and once for the registered user
        // id.
        initInterFace(mUserLoginBiz.readUserInfo().getToken(), mUserLoginBiz.readUserInfo().getZRegister().getId());

    }

    /**
     * 银行卡
     */
    private void initListView() {
        // convert fills one row per card: the background from startcolor, the logo from banklogo,
        // then the bank name, card number and card type label. The bundled big-background image is
        // passed as both fallback arguments for the background, while the logo load has none.
        adapter = new CommonAdapter<MineMyBankCardBean>(this, listData, R.layout.item_bank_card) {
            @Override
            public void convert(ComViewHolder holder, MineMyBankCardBean item) {
                ImageView bg = holder.getView(R.id.iv_item_bank_card_big_background);
                ImageView logo = holder.getView(R.id.iv_item_bank_card_logo);
                TextView title = holder.getView(R.id.tv_item_bank_card_title);
                TextView status = holder.getView(R.id.tv_item_bank_card_status);
                TextView number = holder.getView(R.id.tv_item_bank_card_number);
                GlideLoaderUtil.showImgWithIcon(MineMyBankCardActivity.this, ossService.getPicUrl(item.getStartcolor()), R.mipmap.bank_card_big_background, R.mipmap.bank_card_big_background, bg);
                Glide.with(MineMyBankCardActivity.this).load(ossService.getPicUrl(item.getBanklogo())).into(logo);
                title.setText(item.getBankname());
                number.setText(item.getFcardno());
                status.setText(item.getCardtypelabel());
            }
        };
        lvBankCard.setAdapter(adapter);
        lvBankCard.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
                // position indexes listData directly, which matches the rows because the adapter
                // draws the same list. Each field is sent as a string under a fixed key, and "" +
                // value turns a null field into the text "null".
                Bundle args = new Bundle();
                args.putString("bankCardId", "" + listData.get(position).getId());
                args.putString("bankCardBgImg", "" + listData.get(position).getStartcolor());
                args.putString("bankCardBgLogo", "" + listData.get(position).getBanklogo());
                args.putString("bankCardBgTitle", "" + listData.get(position).getBankname());
                args.putString("bankCardBgStatus", "" + listData.get(position).getCardtypelabel());
                args.putString("bankCardBgNumber", "" + listData.get(position).getFcardno());
                startActivity(MineBankCardDetailsActivity.class, args);
            }
        });
    }

    /**
     * 接口
     */
    private void initInterFace(String token, String userId) {
        // mPresenter comes from getPresenter; the result arrives through the view callbacks below.
        mPresenter.getMineMyBankCardDate(token, userId);
    }

    @Override
    public void showLoading(String message) {
        startProgressDialog(message);
    }

    @Override
    public void stopLoading() {
        stopProgressDialog();
    }

    @Override
    public void getMineMyBankCardSuccess(List<MineMyBankCardBean> beans) {
        // Clearing first keeps repeated loads (the first load plus login events) from duplicating
        // cards; notifyDataSetChanged then redraws the list.
        listData.clear();
        listData.addAll(beans);
        adapter.upDataList(listData);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void getMineMyBankCardFail(String message) {
        // On failure the previous list stays on screen and only a toast shows the message.
        showToast(message);
    }

    /**
     * The view interface also covers binding, unbinding, verification code, details, card BIN and
     * scanning results; this screen only requests the card list, so these handlers do nothing.
     */
    @Override
    public void getSureBindBankCardSuccess(String status) {

    }

    @Override
    public void getSureBindBankCardFail(String message) {

    }

    @Override
    public void getUnbundlingBankCardSuccess(String status) {

    }

    @Override
    public void getUnbundlingBankCardFail(String message) {

    }

    @Override
    public void getBankCardCodeSuccess(String status) {

    }

    @Override
    public void getBankCardCodeFail(String message) {

    }

    @Override
    public void getBankCardDetailsSuccess(MineBankCardDetailsBean beans) {

    }

    @Override
    public void getBankCardDetailsFail(String message) {

    }

    @Override
    public void getBankCardBinSuccess(MineBankCardBinBean beans) {

    }

    @Override
    public void getBankCardBinFail(String message) {

    }

    @Override
    public void getBankCardScanningSuccess(String beans) {

    }

    @Override
    public void getBankCardScanningFail(String message) {

    }
}
