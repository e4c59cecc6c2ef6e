/*
 * Drives the cargo owner's wallet screens under Robolectric against the backend prepared by
 * Phone.backend() before each test: showing and hiding the balance, recharging by card, signing
 * the withdrawal agreement and then withdrawing, the refusal shown when no wallet is set up, and
 * paged transaction history. The recharge helper funds an account by posting straight to the
 * backend's card-list, recharge and confirm endpoints. The wallet and pickCard helpers follow the
 * user's path through the UI instead. backend.Billing.setPaid is turned on only around steps whose
 * payment must go through, and tearDown turns it off again.
 */
package com.bt.smart.cargo_owner.module.mine;

import android.app.Activity;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bt.smart.cargo_owner.AppRunner;
import com.bt.smart.cargo_owner.NetConfig;
import com.bt.smart.cargo_owner.Phone;
import com.bt.smart.cargo_owner.R;
import com.bt.smart.cargo_owner.module.order.Waybills;
import com.bt.smart.cargo_owner.utils.SpUtils;
import com.bt.smart.cargo_owner.widget.web.WithdrawalExpressWebActivity;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Wallet, recharge, withdrawal agreement, withdraw, transactions. */
@RunWith(AppRunner.class)
public class WalletJobTest {

    @Before
    public void setUp() {
        Phone.backend();
    }

    @After
    public void tearDown() {
        // Turns the billing flag off after every test, so a test that fails between setPaid(true)
        // and its own reset does not leave the next test with payments succeeding.
        backend.Billing.setPaid(false);
    }

    /**
     * Reads the current text of a view by id, casting it to TextView; an id that is missing or not
     * a TextView makes the call throw.
     */
    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Returns the popup most recently recorded by Robolectric for the application. pickCard
     * compares it before and after a click to tell that a new popup opened.
     */
    static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** Recharges the balance through the backend's own steps (billing paid). */
    static void recharge(String token, String mobile, String amount) {
        String root = NetConfig.ROOT + "allinController/";
        // Takes the id of the first card in the owner's pay card list, so the owner must already
        // have at least one card or get(0) throws.
        String card = new JsonParser().parse(Phone.postWithToken(token, root + "pay_card_list")).getAsJsonObject()
                .getAsJsonArray("data").get(0).getAsJsonObject().get("id").getAsString();
        // The recharge call answers with a serial number in data. confirm_recharge needs that
        // serial together with the last verification code the backend stored for this mobile.
        String serial = new JsonParser().parse(Phone.postWithToken(token, root + "recharge", "cardId", card, "amount", amount))
                .getAsJsonObject().get("data").getAsString();
        // Billing counts as paid only for the confirm call and is switched off straight after, so
        // the UI steps that follow start unpaid.
        backend.Billing.setPaid(true);
        Phone.postWithToken(token, root + "confirm_recharge", "serialNumber", serial, "code", backend.Store.lastCode(mobile));
        backend.Billing.setPaid(false);
    }

    /** Wallet open; once the balance shows. */
    static MineMyAccountActivity wallet(String shown) {
        MineMyAccountActivity w = Phone.launch(MineMyAccountActivity.class);
        // Returns only once the balance label equals the expected text exactly, for example
        // "250.50" after recharging 250.5, so callers get a screen whose data has loaded.
        assertTrue(Phone.waitUntil(() -> shown.equals(text(w, R.id.tv_my_account_number))));
        return w;
    }

    /** Clicks a wallet button; in the card picker that opens, picks the first card and confirms. */
    static Activity pickCard(Activity w, int button) {
        // Remembers the current popup, so the wait below accepts only a popup opened by this click
        // and not one left over from an earlier step.
        PopupWindow before = popup();
        w.findViewById(button).performClick();
        assertTrue(Phone.waitUntil(() -> popup() != before && popup().isShowing()));
        ListView list = popup().getContentView().findViewById(R.id.sl_pop_cz_way_select_select);
        // Lets the list lay out its rows before getChildAt(0) is read and clicked.
        Phone.idle();
        list.performItemClick(list.getChildAt(0), 0, 0);
        popup().getContentView().findViewById(R.id.tv_pop_cz_way_select_sure).performClick();
        // Returns the activity started by the confirm button: MineRechargeActivity for the
        // recharge entry, WithdrawActivity for the withdraw entry in these tests.
        return Phone.follow();
    }

    @Test
    public void walletShowsBalanceAndKeepsHiddenChoice() {
        String mobile = "13800200001";
        String token = Waybills.owner(mobile);
        // A recharge of 250.5 is shown with two decimals as 250.50.
        recharge(token, mobile, "250.5");
        MineMyAccountActivity w = wallet("250.50");
        assertEquals("共有1张银行卡", text(w, R.id.tv_my_account_yhk));
        // Hiding the balance shows four stars and stores MoneyHidden as true, and a newly launched
        // wallet reads that stored value.
        w.findViewById(R.id.iv_my_account_hidden).performClick();
        assertEquals("****", text(w, R.id.tv_my_account_number));
        assertTrue(SpUtils.getBoolean(w, "MoneyHidden", false));
        MineMyAccountActivity again = Phone.launch(MineMyAccountActivity.class);
        // Waits on the bank card count rather than on the balance, because the balance label stays
        // masked on this second screen.
        assertTrue(Phone.waitUntil(() -> text(again, R.id.tv_my_account_yhk).equals("共有1张银行卡")));
        assertEquals("****", text(again, R.id.tv_my_account_number));
        Phone.advance(1100);
        again.findViewById(R.id.iv_my_account_hidden).performClick();
        assertEquals("250.50", text(again, R.id.tv_my_account_number));
        // Reading with default true shows that the stored flag was written back as false, not
        // merely removed.
        assertFalse(SpUtils.getBoolean(w, "MoneyHidden", true));
    }

    @Test
    public void rechargeByCard() {
        String mobile = "13800200002";
        Waybills.owner(mobile);
        // A new owner starts at a zero balance. The first card in the picker becomes the recharge
        // screen's title, with the bank name and four digits in brackets.
        MineRechargeActivity r = (MineRechargeActivity) pickCard(wallet("0.00"), R.id.ll_my_account_cz);
        assertEquals("中国工商银行(0002)", text(r, R.id.tv_mine_recharge_title));
        // Confirming before a code has been requested is refused with a toast.
        r.findViewById(R.id.tv_mine_recharge_sure).performClick();
        assertEquals("请先获取验证码", ShadowToast.getTextOfLatestToast());
        ((EditText) r.findViewById(R.id.et_mine_recharge_money)).setText("0");
        r.findViewById(R.id.tv_mine_recharge_get_code).performClick();
        assertEquals("请输入正确的充值金额", ShadowToast.getTextOfLatestToast());
        ((EditText) r.findViewById(R.id.et_mine_recharge_money)).setText("120");
        Phone.advance(1100);
        r.findViewById(R.id.tv_mine_recharge_get_code).performClick();
        // The code button disables itself once the request has gone out, which the test takes as
        // the sign that a code was stored.
        assertTrue(Phone.waitUntil(() -> !r.findViewById(R.id.tv_mine_recharge_get_code).isEnabled()));
        ((EditText) r.findViewById(R.id.et_mine_recharge_second_code)).setText(backend.Store.lastCode(mobile));
        // The payment is set to succeed before confirming; tearDown turns this off again.
        backend.Billing.setPaid(true);
        Phone.advance(1100);
        r.findViewById(R.id.tv_mine_recharge_sure).performClick();
        assertTrue(Phone.waitUntil(() -> shadowOf(r).peekNextStartedActivity() != null));
        Activity done = Phone.follow();
        // The success screen shows the yen sign followed by the amount as typed, 120, without
        // decimals.
        assertEquals("\u00A5120", text(done, R.id.tv_mine_recharge_success_money));
        // Reopening the wallet shows the new balance with two decimals, 120.00.
        wallet("120.00");
    }

    @Test
    public void signAgreementThenWithdrawNotAboveBalance() {
        String mobile = "13800200003";
        String token = Waybills.owner(mobile);
        recharge(token, mobile, "300");
        MineMyAccountActivity w = wallet("300.00");
        // With no agreement signed yet, the withdraw entry opens the agreement web page instead of
        // the card picker.
        w.findViewById(R.id.ll_my_account_tx).performClick();
        assertTrue(Phone.waitUntil(() -> shadowOf(w).peekNextStartedActivity() != null));
        WithdrawalExpressWebActivity sign = (WithdrawalExpressWebActivity) Phone.follow();
        // The agreement page is fetched directly from its URL. It carries the sign button text,
        // and posting sign=1 returns a page that refers to baidu.com.
        String url = sign.getIntent().getStringExtra("url");
        assertTrue(Phone.post(url).contains("同意并签署"));
        assertTrue(Phone.post(url, "sign", "1").contains("baidu.com"));
        com.bt.smart.cargo_owner.widget.web.X5WebView web = sign.findViewById(R.id.webview);
        // Simulates the web view loading that page; the screen's client then shows the completion
        // toast and finishes.
        web.getWebViewClient().onLoadResource(web, "https://www.baidu.com/");
        assertEquals("签署完成，您可以可以申请提现了", ShadowToast.getTextOfLatestToast());
        assertTrue(sign.isFinishing());
        Phone.advance(1100);
        // Once the agreement is signed, the same withdraw entry opens the card picker, which leads
        // to WithdrawActivity.
        WithdrawActivity wd = (WithdrawActivity) pickCard(w, R.id.ll_my_account_tx);
        EditText amount = wd.findViewById(R.id.et_withdraw_money);
        // 300.01 is one cent above the 300.00 balance and is refused with a message naming that
        // limit.
        amount.setText("300.01");
        Phone.advance(500);
        wd.findViewById(R.id.tv_withdraw_bank_card_pay_second_sure).performClick();
        assertEquals("请输入不大于300.00的提现金额", ShadowToast.getTextOfLatestToast());
        amount.setText("100");
        Phone.advance(1100);
        wd.findViewById(R.id.tv_withdraw_bank_card_pay_second_sure).performClick();
        // 100 passes the balance check, but a verification code is still required.
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        wd.findViewById(R.id.tv_withdraw_bank_card_pay_second_get_code).performClick();
        assertTrue(Phone.waitUntil(() -> !wd.findViewById(R.id.tv_withdraw_bank_card_pay_second_get_code).isEnabled()));
        ((EditText) wd.findViewById(R.id.et_withdraw_bank_card_pay_second_code)).setText(backend.Store.lastCode(mobile));
        backend.Billing.setPaid(true);
        Phone.advance(1100);
        wd.findViewById(R.id.tv_withdraw_bank_card_pay_second_sure).performClick();
        assertTrue(Phone.waitUntil(wd::isFinishing));
        assertEquals("提现申请已提交", ShadowToast.getTextOfLatestToast());
        // The balance drops from 300.00 to 200.00 after withdrawing 100, and the wallet screen
        // that is already open refreshes on its own.
        assertTrue(Phone.waitUntil(() -> "200.00".equals(text(w, R.id.tv_my_account_number))));
    }

    @Test
    public void withdrawNeedsWalletFirst() {
        // This user comes from Phone.loggedInUser rather than Waybills.owner; the toast below
        // shows that its real-name verification is not done.
        Phone.loggedInUser("13800200004", "abc12345");
        MineMyAccountActivity w = wallet("0.00");
        w.findViewById(R.id.ll_my_account_tx).performClick();
        assertTrue(Phone.waitUntil(() -> "请先完成通联实名认证".equals(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void transactionsPaged() {
        String mobile = "13800200005";
        String token = Waybills.owner(mobile);
        MineTransactionDetailsActivity empty = Phone.launch(MineTransactionDetailsActivity.class);
        // A new owner sees the empty-list message before any recharge.
        assertTrue(Phone.waitUntil(() -> Phone.texts(empty).contains("您还没有交易明细～")));
        // Sixteen recharges of 1 to 16 make one more record than the first page holds.
        for (int i = 1; i <= 16; i++) recharge(token, mobile, String.valueOf(i));
        MineTransactionDetailsActivity t = Phone.launch(MineTransactionDetailsActivity.class);
        ListView list = t.findViewById(R.id.mine_record_details_lists);
        // The first page holds 15 rows.
        assertTrue(Phone.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == 15));
        assertEquals("充值", text(t, R.id.item_tcjl_tv_title));
        // The first row is the latest recharge, 16, shown as 16.00, so newer records come first.
        assertEquals("16.00", text(t, R.id.item_tcjl_tv_money));
        // Pulling up loads the next page, which adds the one remaining record and brings the count
        // to 16.
        Phone.pullUp(t.findViewById(R.id.transactionDetailsRefresh));
        assertTrue(Phone.waitUntil(() -> list.getAdapter().getCount() == 16));
    }
}
