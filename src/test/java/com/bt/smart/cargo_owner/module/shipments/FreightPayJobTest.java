/*
 * Drives the freight-payment screens against the backend that setUp prepares before each test.
 * Each test seeds a shipper with the Shipper helpers (owner, optional wallet, publish, agreed) and
 * opens OrderPayActivity through pay. It then clicks through the pay-password gate, balance
 * payment, bank card, WeChat, Alipay, e-sign or the after-payment screen, and checks toasts, the
 * next started activity and the order's fstatus from ORDER_SEND_SUBMIT. backend.Billing's paid
 * flag is static state shared by all tests: a test sets it to true just before a confirm so that
 * the payment check sees success, and unpaid() clears it after every test. codeScreen builds on
 * balanceScreen, which builds on pay, so each helper returns a screen one step further along.
 */
package com.bt.smart.cargo_owner.module.shipments;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.bt.smart.cargo_owner.AppRunner;
import com.bt.smart.cargo_owner.NetConfig;
import com.bt.smart.cargo_owner.Phone;
import com.bt.smart.cargo_owner.R;
import com.bt.smart.cargo_owner.module.order.OrderPayActivity;
import com.bt.smart.cargo_owner.module.order.OrderPayPasswordActivity;
import com.bt.smart.cargo_owner.widget.web.SignContractHtmlActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Pay freight (pay-password gate, balance rule); balance payment with SMS code and the six-time poll;
 * bank-card payment; e-sign; the after-payment screen.
 */
@RunWith(AppRunner.class)
public class FreightPayJobTest {

    @Before
    public void setUp() {
        // Runs before every test, so each test starts from the backend state that Phone.backend
        // sets up.
        Phone.backend();
    }

    @After
    public void unpaid() {
        // The paid flag outlives a test class instance, so without this reset a test that set it
        // would make the next test's payment look done.
        backend.Billing.setPaid(false);
    }

    /**
     * Passes the wallet balance as the faccount extra and returns only once tv_pay_number shows
     * the expected text, so callers never click on a screen that is still loading. For example, a
     * shipment agreed at fee 800 with no deposit must show "800.00".
     */
    private static OrderPayActivity pay(String orderId, double balance, String amount) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), OrderPayActivity.class);
        i.putExtra("orderId", orderId);
        i.putExtra("faccount", balance);
        OrderPayActivity a = Phone.launch(OrderPayActivity.class, i);
        TextView n = a.findViewById(R.id.tv_pay_number);
        // The && short-circuits, so settle runs only after the amount appeared; if the amount
        // never shows, the test fails here rather than at a later click.
        assertTrue(Phone.waitUntil(() -> amount.equals(n.getText().toString())) && Phone.settle());
        return a;
    }

    @Test
    public void payPasswordGateAndBalanceNotBelowFee() {
        String m = "13800140201";
        String token = Shipper.owner(m);
        String id = Shipper.publish(token, "800", "0", "");
        Shipper.agreed(token, id, "800", "");
        OrderPayActivity a = pay(id, 0, "800.00");
        a.findViewById(R.id.tv_pay).performClick();
        assertTrue(Shipper.popup().isShowing());
        assertTrue(Shipper.popup().getContentView().findViewById(R.id.pop_tv_ok) != null);
        assertNull(shadowOf(a).peekNextStartedActivity());

        // The wallet is created here and not at the start, so the first half runs for a shipper
        // that has no wallet yet.
        Shipper.wallet(token, m, "500");
        Phone.loggedInUser(m, "abc12345");
        Phone.advance(1100);
        // A fresh screen is opened with faccount 500.0 because the first screen was created with
        // balance 0.
        OrderPayActivity b = pay(id, 500.0, "800.00");
        b.findViewById(R.id.radio_yue).performClick();
        b.findViewById(R.id.tv_pay).performClick();
        assertEquals("可用余额不足，请选择其他支付方式", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(b).peekNextStartedActivity());
    }

    /**
     * Seeds a wallet of 2000, which covers every fee its callers use (1500, 900), then clicks pay
     * without choosing a method. That default choice must lead straight to
     * OrderPayPasswordActivity, which is returned. pay is the expected amount text: the deposit
     * when one is agreed, otherwise the fee.
     */
    private static OrderPayPasswordActivity balanceScreen(String m, String fee, String deposit, String pay) {
        String token = Shipper.owner(m);
        Shipper.wallet(token, m, "2000");
        Phone.loggedInUser(m, "abc12345");
        String id = Shipper.publish(token, fee, "0", "");
        Shipper.agreed(token, id, fee, deposit);
        OrderPayActivity a = pay(id, 2000.0, pay);
        a.findViewById(R.id.tv_pay).performClick();
        Activity next = Phone.follow();
        assertTrue(String.valueOf(next), next instanceof OrderPayPasswordActivity);
        return (OrderPayPasswordActivity) next;
    }

    /**
     * First confirms with an empty code to check the six-digit rule toast. It then requests a code
     * and waits until Store.lastCode differs from the value read before the request, so a code
     * left from an earlier request for the same number is not typed in by mistake. The returned
     * screen holds the new code and is ready for confirm.
     */
    private static OrderPayPasswordActivity codeScreen(String m, String fee, String deposit, String pay) {
        OrderPayPasswordActivity p = balanceScreen(m, fee, deposit, pay);
        String before = backend.Store.lastCode(m);
        p.findViewById(R.id.tv_password_pay_second_sure).performClick();
        assertEquals("请输入6位数字验证码", ShadowToast.getTextOfLatestToast());
        p.findViewById(R.id.tv_password_pay_second_get_code).performClick();
        assertTrue(Phone.waitUntil(() -> backend.Store.lastCode(m) != null && !backend.Store.lastCode(m).equals(before)));
        ((EditText) p.findViewById(R.id.et_password_pay_second_code)).setText(backend.Store.lastCode(m));
        return p;
    }

    @Test
    public void balancePaidByCodeOpensSigning() {
        // Fee 1500 with a deposit of 600: the pay screen expects "600.00" and tv_ffee shows the
        // same 600, so the deposit is the amount paid here, not the fee.
        OrderPayPasswordActivity p = codeScreen("13800140202", "1500", "600", "600.00");
        assertEquals("￥600.00元", ((TextView) p.findViewById(R.id.tv_ffee)).getText().toString());
        // Setting the flag before the confirm click makes the payment check after confirm see a
        // paid order, so the screen finishes and hands over to signing.
        backend.Billing.setPaid(true);
        Phone.advance(1100);
        p.findViewById(R.id.tv_password_pay_second_sure).performClick();
        Phone.advanceUntil(p::isFinishing);
        assertTrue(p.isFinishing());
        Intent next = shadowOf(p).getNextStartedActivity();
        assertEquals(SignContractHtmlActivity.class.getName(), next.getComponent().getClassName());
        // loggedInUser returns the token used for the status query; the orderId extra on the
        // password screen names the order that was paid.
        String body = Phone.postWithToken(Phone.loggedInUser("13800140202", "abc12345"), NetConfig.ORDER_SEND_SUBMIT + "/" + p.getIntent().getStringExtra("orderId"));
        assertEquals("2B", Shipper.data(body, "fstatus"));
    }

    @Test
    public void unpaidBalancePollsSixTimesThenCloses() {
        // No deposit, so the full 900 is due. The paid flag stays false, so every payment check
        // answers unpaid.
        OrderPayPasswordActivity p = codeScreen("13800140203", "900", "", "900.00");
        Phone.advance(1100);
        p.findViewById(R.id.tv_password_pay_second_sure).performClick();
        // At 3 s after confirm the screen is still open and by 7 s it has closed, which bounds
        // when the polling gives up. It starts no next screen, unlike the paid case.
        Phone.advance(3000);
        assertFalse(p.isFinishing());
        Phone.advance(4000);
        assertTrue(p.isFinishing());
        assertNull(shadowOf(p).getNextStartedActivity());
    }

    @Test
    public void bankCardPaidThenSignAndAfterPaymentScreen() {
        String m = "13800140204";
        String token = Shipper.owner(m);
        Shipper.wallet(token, m, "10");
        Phone.loggedInUser(m, "abc12345");
        String id = Shipper.publish(token, "700", "0", "");
        Shipper.agreed(token, id, "700", "");
        OrderPayActivity a = pay(id, 10.0, "700.00");
        a.findViewById(R.id.radio_bank_card_apay).performClick();
        a.findViewById(R.id.tv_pay).performClick();
        assertTrue(Phone.waitUntil(() -> Shipper.popup() != null && Shipper.popup().isShowing()));
        android.view.View c = Shipper.popup().getContentView();
        c.findViewById(R.id.tv_pop_tv_pop_order_pay_bank_card_select_sure).performClick();
        assertEquals("请选择银行卡", ShadowToast.getTextOfLatestToast());
        android.widget.ListView cards = c.findViewById(R.id.sl_order_pay_bank_card_select);
        cards.performItemClick(null, 0, 0);
        Activity next = Phone.follow();
        assertTrue(String.valueOf(next), next instanceof ShipmentsBankCardApayActivity);
        next.findViewById(R.id.tv_bank_card_pay_second_sure).performClick();
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        // Unlike codeScreen this waits only for any code to exist; it does not compare it with an
        // earlier one.
        assertTrue(Phone.waitUntil(() -> backend.Store.lastCode(m) != null));
        ((EditText) next.findViewById(R.id.et_bank_card_pay_second_code)).setText(backend.Store.lastCode(m));
        backend.Billing.setPaid(true);
        Phone.advance(1100);
        next.findViewById(R.id.tv_bank_card_pay_second_sure).performClick();
        Phone.advanceUntil(() -> shadowOf(next).peekNextStartedActivity() != null);
        Activity sign = Phone.follow();
        assertTrue(String.valueOf(sign), sign instanceof SignContractHtmlActivity);

        // E-sign: the contract page loads, the e-sign page reports the result, the right button leads on
        android.webkit.WebView web = sign.findViewById(R.id.webview);
        assertTrue(Phone.waitUntil(() -> String.valueOf(shadowOf(web).getLastLoadedUrl()).endsWith("esign/contract/" + id)));
        // Right after the contract page loads, the order status reads "B", while the balance route
        // in balancePaidByCodeOpensSigning reads "2B".
        assertEquals("B", Shipper.data(Phone.postWithToken(token, NetConfig.ORDER_SEND_SUBMIT + "/" + id), "fstatus"));
        sign.findViewById(R.id.tv_sign_contract_right).performClick();
        Activity done = Phone.follow();
        assertTrue(String.valueOf(done), done instanceof com.bt.smart.cargo_owner.activity.samedayAct.PaySuccessAvtivity);
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "js://signCallback?tsignCode=0");
        assertEquals("签署结果： 签署成功", ShadowToast.getTextOfLatestToast());
        assertTrue(sign.isFinishing());

        // After payment: 查看详情 opens the shipment, now waiting for the driver to sign
        done.findViewById(R.id.tv_detail).performClick();
        Activity details = Phone.follow();
        assertTrue(String.valueOf(details), details instanceof ShipmentsDetailsActivity);
        TextView st = details.findViewById(R.id.tv_shipments_details_order_status);
        assertTrue(Phone.waitUntil(() -> "待司机签约".equals(st.getText().toString())));
        // 查看协议 opens the contract page
        done.findViewById(R.id.tv_xieyi).performClick();
        // contractPage returns the URL that done opened in CommonLooksWebActivity; it must point
        // at this shipment's contract.
        String url = Shipper.contractPage(done, com.bt.smart.cargo_owner.widget.web.CommonLooksWebActivity.class);
        assertTrue(url, url.endsWith("esign/contract/" + id));
    }

    /** WeChat (mini program; its answer comes back through the app's WXEntryActivity) and Alipay (PayTask answers unpaid). */
    @Test
    public void weChatAndAlipayPaths() {
        String m = "13800141201";
        String token = Shipper.owner(m);
        Shipper.wallet(token, m, "10");
        Phone.loggedInUser(m, "abc12345");
        String id = Shipper.publish(token, "700", "0", "");
        Shipper.agreed(token, id, "700", "");
        // Saved so that every failed or cancelled payment below can be checked to leave the order
        // status unchanged.
        String before = Shipper.data(Phone.postWithToken(token, NetConfig.ORDER_SEND_SUBMIT + "/" + id), "fstatus");
        OrderPayActivity a = pay(id, 10.0, "700.00");
        // WeChat installed, Alipay not: Alipay is refused; once Alipay is installed, PayTask answers unpaid
        android.content.pm.PackageInfo weChat = new android.content.pm.PackageInfo();
        weChat.packageName = "com.tencent.mm";
        // Only a package entry for WeChat is added; nothing resolves an alipays: intent yet, so
        // the app treats Alipay as missing and refuses.
        shadowOf(a.getPackageManager()).installPackage(weChat);
        a.findViewById(R.id.radio_alipay).performClick();
        a.findViewById(R.id.tv_pay).performClick();
        assertEquals("您未安装支付宝，不能使用支付宝支付", ShadowToast.getTextOfLatestToast());
        android.content.pm.ResolveInfo aliPay = new android.content.pm.ResolveInfo();
        aliPay.activityInfo = new android.content.pm.ActivityInfo();
        aliPay.activityInfo.packageName = "com.eg.android.AlipayGphone";
        aliPay.activityInfo.name = "AlipayEntry";
        shadowOf(a.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("alipays://platformapi/startApp")), aliPay);
        Phone.advance(1100);
        a.findViewById(R.id.tv_pay).performClick();
        assertTrue(Phone.waitUntil(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(before, Shipper.data(Phone.postWithToken(token, NetConfig.ORDER_SEND_SUBMIT + "/" + id), "fstatus"));
        assertFalse(a.isFinishing());

        // WeChat's SDK checks the installed WeChat's signature, which a stand-in package lacks
        shadowOf(a.getPackageManager()).removePackage("com.tencent.mm");
        Phone.advance(1100);
        a.findViewById(R.id.radio_weixin).performClick();
        a.findViewById(R.id.tv_pay).performClick();
        // The WeChat click neither starts a screen nor closes the pay screen; the answer only
        // arrives later through weChatAnswers.
        Phone.idle();
        assertNull(shadowOf(a).peekNextStartedActivity());
        assertFalse(a.isFinishing());
        // The extMsg text decides the outcome: a failure message keeps the pay screen open with
        // the status unchanged, and a success message finishes it and starts PaySuccessAvtivity.
        weChatAnswers("WX支付失败");
        assertEquals("微信支付失败", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
        assertEquals(before, Shipper.data(Phone.postWithToken(token, NetConfig.ORDER_SEND_SUBMIT + "/" + id), "fstatus"));
        weChatAnswers("WX支付成功");
        assertEquals("微信支付成功", ShadowToast.getTextOfLatestToast());
        assertTrue(a.isFinishing());
        assertEquals(com.bt.smart.cargo_owner.activity.samedayAct.PaySuccessAvtivity.class.getName(),
                shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    /** WeChat hands the pay mini program's answer to the app through its SDK's channel, as WeChat itself does. */
    private static void weChatAnswers(String extMsg) {
        // Builds a mini-program response carrying extMsg, serialises it into a bundle, addresses
        // it to this app's package and sends it through MMessageActV2. send must return true, and
        // the app's WXEntryActivity must have been started and must already be finishing after it
        // passed the answer on.
        WXLaunchMiniProgram.Resp resp = new WXLaunchMiniProgram.Resp();
        resp.extMsg = extMsg;
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = RuntimeEnvironment.getApplication().getPackageName();
        args.bundle = new android.os.Bundle();
        resp.toBundle(args.bundle);
        // Without this token key in the bundle the message is not taken as coming from WeChat.
        args.bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        assertTrue(MMessageActV2.send(RuntimeEnvironment.getApplication(), args));
        Activity entry = Phone.follow();
        assertTrue(String.valueOf(entry), entry instanceof com.bt.smart.cargo_owner.wxapi.WXEntryActivity && entry.isFinishing());
    }

    /** The pay-password keyboard (a wrong password refused), then the face check on the signing page. */
    @Test
    public void payPasswordKeyboardThenFaceCheck() {
        // Balance-paid shipment with no deposit, so the amount is the full fee of 900.
        OrderPayPasswordActivity p = balanceScreen("13800141202", "900", "", "900.00");
        android.view.View keys = p.findViewById(R.id.custom_keyboard_view);
        // 123450 is refused with a toast saying four attempts remain, and the screen stays open.
        // After the paid flag is set, 123456 is accepted and the screen hands over to signing.
        press(keys, "123450");
        assertTrue(Phone.waitUntil(() -> "支付密码错误，还可以输入4次".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(p.isFinishing());
        backend.Billing.setPaid(true);
        press(keys, "123456");
        Phone.advanceUntil(p::isFinishing);
        Activity sign = Phone.follow();
        assertTrue(String.valueOf(sign), sign instanceof SignContractHtmlActivity);

        // camera asked on opening and refused; the page asks for a video: asked again, refused (nothing), then granted (camera)
        answer(sign, false);
        android.webkit.WebView web = sign.findViewById(R.id.webview);
        // Starts as a non-null value, so the assertNull after the loop proves the chooser callback
        // really ran and delivered null.
        android.net.Uri[][] video = {{android.net.Uri.EMPTY}};
        // Each round opens a capture-enabled video chooser. That must raise a permission request
        // whose first name is CAMERA. When refused, the callback gets null. When granted, a
        // video-capture intent is started and the callback waits for its result.
        for (boolean granted : new boolean[]{false, true}) {
            shadowOf(web).getWebChromeClient().onShowFileChooser(web, u -> video[0] = u, new android.webkit.WebChromeClient.FileChooserParams() {
                public int getMode() { return MODE_OPEN; }
                public String[] getAcceptTypes() { return new String[]{"video/*"}; }
                public boolean isCaptureEnabled() { return true; }
                public CharSequence getTitle() { return null; }
                public String getFilenameHint() { return null; }
                public Intent createIntent() { return null; }
            });
            assertEquals(android.Manifest.permission.CAMERA, answer(sign, granted)[0]);
        }
        assertNull(video[0]);
        org.robolectric.shadows.ShadowActivity.IntentForResult cam = shadowOf(sign).getNextStartedActivityForResult();
        assertEquals(android.provider.MediaStore.ACTION_VIDEO_CAPTURE, cam.intent.getAction());
        // Returning the capture result is what fills the chooser callback; before this, video[0]
        // still holds the null from the refused round.
        shadowOf(sign).receiveResult(cam.intent, Activity.RESULT_OK, new Intent().setData(android.net.Uri.parse("file:///face.mp4")));
        assertEquals("file:///face.mp4", video[0][0].toString());
        // Reports a passed face check through the page client, which must show the success toast
        // and finish the signing screen.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, SignContractHtmlActivity.SCHEMA_REAL + "?status=true");
        assertEquals("认证成功", ShadowToast.getTextOfLatestToast());
        assertTrue(sign.isFinishing());
    }

    /** The user answers the permission dialog the screen opened last; the permissions asked. */
    private static String[] answer(Activity a, boolean granted) {
        // Takes, and so consumes, the latest started-for-result intent, which must be the
        // permission request; each call answers one request, and with none pending r is null and
        // the call fails. Every asked permission gets the same answer. On a grant the
        // application's permissions are also granted, so later permission checks by the screen
        // agree with the answer. The names are returned for the caller to check.
        org.robolectric.shadows.ShadowActivity.IntentForResult r = shadowOf(a).getNextStartedActivityForResult();
        String[] names = r.intent.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
        int[] results = new int[names.length];
        java.util.Arrays.fill(results, granted ? android.content.pm.PackageManager.PERMISSION_GRANTED : android.content.pm.PackageManager.PERMISSION_DENIED);
        if (granted) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(names);
        shadowOf(a).receiveResult(r.intent, Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results));
        return names;
    }

    private static void press(android.view.View keyboard, String digits) {
        // For each digit it clicks the first view in the keyboard whose text contains that digit;
        // if no such key exists, get(0) throws.
        for (char c : digits.toCharArray()) {
            java.util.ArrayList<android.view.View> key = new java.util.ArrayList<>();
            keyboard.findViewsWithText(key, String.valueOf(c), android.view.View.FIND_VIEWS_WITH_TEXT);
            key.get(0).performClick();
        }
    }
}
