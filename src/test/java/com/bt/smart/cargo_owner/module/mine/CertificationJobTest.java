/*
 * Walks an owner through the certification chain shown on the Mine tab: ID-card upload, face
 * verification, platform agreement signing, and real-name with a pay password. It also checks the
 * settlement agreement page. Each test logs a user in and, where needed, sets a starting level
 * with Phone.certify. It then calls MineJobTest's mine() with the status label expected at that
 * point. nextStep() taps that label and follows to the screen of the next step. owner() reads the
 * owner record back from the backend. web() finds the HTML a web view last loaded. scan() answers
 * the camera request with an 8x8 bitmap.
 */
package com.bt.smart.cargo_owner.module.mine;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.bt.smart.cargo_owner.AppRunner;
import com.bt.smart.cargo_owner.MainActivity;
import com.bt.smart.cargo_owner.NetConfig;
import com.bt.smart.cargo_owner.Phone;
import com.bt.smart.cargo_owner.R;
import com.bt.smart.cargo_owner.activity.userAct.SignPlatformActivity;
import com.bt.smart.cargo_owner.utils.localddata.UserLoginBiz;
import com.bt.smart.cargo_owner.widget.tencent.FaceVerifyDemoActivity;
import com.bt.smart.cargo_owner.widget.web.HetmlActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static com.bt.smart.cargo_owner.module.mine.MineJobTest.mine;
import static com.bt.smart.cargo_owner.module.mine.MineJobTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** ID upload, face, platform agreement, agreement pages, real-name and pay password. */
@RunWith(AppRunner.class)
public class CertificationJobTest {

    @Before
    public void setUp() {
        Phone.backend();
    }

    /** The Mine tab's status label tapped: the screen of the next step. */
    static Activity nextStep(String label) {
        // Returns whatever activity the tap on the status label starts.
        MainActivity main = mine(label);
        main.findViewById(R.id.tv_mine_authentication_status).performClick();
        return Phone.follow();
    }

    static String owner(String token) {
        return Phone.postWithToken(token, NetConfig.ROOT + "zRegisterController/getOwnerInfo");
    }

    /** The HTML a screen's web view was given. */
    static String web(View v) {
        // Searches depth-first and returns the data of the first WebView that has loaded HTML. It
        // returns null when none has.
        if (v instanceof WebView) {
            org.robolectric.shadows.ShadowWebView.LoadDataWithBaseURL d = shadowOf((WebView) v).getLastLoadDataWithBaseURL();
            return d == null ? null : d.data;
        }
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                String s = web(((ViewGroup) v).getChildAt(i));
                if (s != null) return s;
            }
        return null;
    }

    /** Taps an ID side and takes its photo with the camera. */
    static void scan(Activity auth, int side) {
        View v = auth.findViewById(side);
        // The tap is made only once a click listener is attached, so it is not lost while the
        // screen is still setting up.
        assertTrue(Phone.waitUntil(v::hasOnClickListeners));
        v.performClick();
        Phone.idle();
        // The camera intent this activity started for a result.
        Intent camera = MineJobTest.nextForResult(auth, MediaStore.ACTION_IMAGE_CAPTURE);
        Intent photo = new Intent().putExtra("data", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
        // Delivers RESULT_OK with the bitmap under the data extra, then idles so the activity
        // handles it.
        shadowOf(auth).receiveResult(camera, Activity.RESULT_OK, photo);
        Phone.idle();
    }

    @Test
    public void idCardUploadLeadsToFace() {
        String token = Phone.loggedInUser("13800170011", "abc12345");
        // The property supplies the name and ID number the upload is expected to read. It is
        // cleared in finally so later tests do not see it.
        System.setProperty("ocr.idcard", "李四,110101199002023456");
        try {
            Activity auth = nextStep("未认证");
            assertTrue(String.valueOf(auth), auth instanceof AuthenticationActivity);
            // Submitting with no photos fails first on the front side, then on the back once the
            // front is present.
            auth.findViewById(R.id.tv_id_card_submit).performClick();
            assertEquals("请上传身份证人像面", ShadowToast.getTextOfLatestToast());
            scan(auth, R.id.iv_ic_card_positive);
            // The name from the scan is filled into the name field.
            assertEquals("李四", ((EditText) auth.findViewById(R.id.et_id_card_name)).getText().toString());
            Phone.advance(1100);
            auth.findViewById(R.id.tv_id_card_submit).performClick();
            assertEquals("请上传身份证反面", ShadowToast.getTextOfLatestToast());
            scan(auth, R.id.iv_ic_card_reverse);
            Phone.advance(1100);
            auth.findViewById(R.id.tv_id_card_submit).performClick();
            assertTrue(Phone.waitUntil(auth::isFinishing));
            assertEquals("上传成功", ShadowToast.getTextOfLatestToast());
            assertTrue(Phone.follow() instanceof FaceVerifyDemoActivity);
            String me = owner(token);
            // After upload, the owner record holds check_status 1 and the ID number.
            assertTrue(me, me.contains("\"check_status\":\"1\"") && me.contains("110101199002023456"));
        } finally {
            System.clearProperty("ocr.idcard");
        }
        // Read outside the try, after the property is cleared; the stored image paths contain
        // cos/Auth/.
        String files = Phone.postWithToken(token, NetConfig.ROOT + "zRegisterController/getRegisterIdCardImg");
        assertTrue(files, files.contains("cos/Auth/"));
    }

    @Test
    public void faceVerificationAdvancesStatus() throws Exception {
        String token = Phone.loggedInUser("13800170012", "abc12345");
        // Level 1 shows 未人脸认证, so the label leads to the face screen.
        Phone.certify(token, 1);
        Activity face = nextStep("未人脸认证");
        assertTrue(String.valueOf(face), face instanceof FaceVerifyDemoActivity);
        MineJobTest.takeFacePhoto(face);
        assertTrue(Phone.waitUntil(face::isFinishing));
        assertEquals("人脸认证成功", ShadowToast.getTextOfLatestToast());
        // A successful face check moves the label on to 未签署协议.
        mine("未签署协议");
    }

    @Test
    public void signPlatformAgreement() {
        String token = Phone.loggedInUser("13800170014", "abc12345");
        // Level 2 shows 未签署协议.
        Phone.certify(token, 2);
        Activity sign = nextStep("未签署协议");
        assertTrue(String.valueOf(sign), sign instanceof SignPlatformActivity);
        // The agreement HTML loads after the screen opens, so the test waits for it before
        // checking the content.
        assertTrue(Phone.waitUntil(() -> web(sign.getWindow().getDecorView()) != null));
        assertTrue(web(sign.getWindow().getDecorView()).contains("<h3>用户服务协议</h3>"));
        sign.findViewById(R.id.tv_sign_platform_sure).performClick();
        // Signing is refused until the checkbox is ticked.
        assertEquals("请先阅读并同意平台协议", ShadowToast.getTextOfLatestToast());
        ((CheckBox) sign.findViewById(R.id.cb_sign_platform)).setChecked(true);
        Phone.advance(1100);
        sign.findViewById(R.id.tv_sign_platform_sure).performClick();
        assertTrue(Phone.waitUntil(sign::isFinishing));
        assertEquals("签署成功", ShadowToast.getTextOfLatestToast());
        mine("实名认证");
    }

    @Test
    public void settlementAgreementPage() {
        // Level 3 shows the label 实名认证.
        Phone.certify(Phone.loggedInUser("13800170015", "abc12345"), 3);
        MainActivity main = mine("实名认证");
        main.findViewById(R.id.ll_mine_agreement).performClick();
        assertTrue(Phone.waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null));
        Activity page = Phone.follow();
        assertTrue(String.valueOf(page), page instanceof HetmlActivity);
        assertEquals("入驻协议", text(page, R.id.html_fh_tv_title).getText().toString());
        assertTrue(web(page.getWindow().getDecorView()).contains("<h3>用户服务协议</h3>"));
    }

    @Test
    public void realNameAndPayPassword() {
        String mobile = "13800170016";
        Phone.certify(Phone.loggedInUser(mobile, "abc12345"), 3);
        // The user logs in again after certifying, so the session starts at level 3.
        Phone.loggedInUser(mobile, "abc12345");
        MainActivity main = mine("实名认证");
        main.findViewById(R.id.ll_mine_balance).performClick();
        // Tapping balance shows a popup whose ok button leads to real-name.
        MineJobTest.topWindowView(R.id.pop_tv_ok).performClick();
        Activity real = Phone.follow();
        assertTrue(String.valueOf(real), real instanceof MineTongLianRealNameAuthenticationActivity);
        assertEquals("张三", text(real, R.id.tv_authencation_name).getText().toString());
        assertEquals(mobile, text(real, R.id.tv_authencation_phone).getText().toString());
        TextView agreement = real.findViewById(R.id.tv_authencation_agreement);
        assertTrue(Phone.waitUntil(() -> "《通联支付服务协议》".equals(agreement.getText().toString())));
        agreement.performClick();
        // The started intent is consumed here, so it is not followed as a screen.
        Intent page = shadowOf(real).getNextStartedActivity();
        assertEquals("通联支付服务协议", page.getStringExtra("title"));

        real.findViewById(R.id.tv_authencation_second_get_code).performClick();
        // The code request goes to the backend, so the test waits until a code is stored for this
        // number.
        assertTrue(Phone.waitUntil(() -> backend.Store.lastCode(mobile) != null));
        EditText code = real.findViewById(R.id.et_authencation_second_code);
        EditText pass = real.findViewById(R.id.et_authencation_pay_password);
        EditText again = real.findViewById(R.id.et_authencation_sure_pay_password);
        View sure = real.findViewById(R.id.tv_authencation_sure_upload);
        // The passwords differ on purpose, yet the first failure is the missing code. The checks
        // then run: code, then password match, then agreement.
        pass.setText("123456");
        again.setText("654321");
        sure.performClick();
        assertEquals("请输入6位数字验证码", ShadowToast.getTextOfLatestToast());
        code.setText(backend.Store.lastCode(mobile));
        Phone.advance(1100);
        sure.performClick();
        assertEquals("两次输入密码不一致", ShadowToast.getTextOfLatestToast());
        again.setText("123456");
        Phone.advance(1100);
        sure.performClick();
        assertEquals("请先阅读并同意协议", ShadowToast.getTextOfLatestToast());
        real.findViewById(R.id.iv_authencation_agree).performClick();
        Phone.advance(1100);
        sure.performClick();
        assertTrue(Phone.waitUntil(real::isFinishing));
        assertEquals("已完成实名认证", ShadowToast.getTextOfLatestToast());
        // Completing real-name marks the stored user as having a pay password.
        assertEquals("1", UserLoginBiz.getInstance(RuntimeEnvironment.getApplication()).readUserInfo().getIspaypass());

        main = mine("实名认证");
        main.findViewById(R.id.ll_mine_balance).performClick();
        // With the pay password set, balance opens MineMyAccountActivity directly, without the
        // popup.
        assertEquals(MineMyAccountActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
