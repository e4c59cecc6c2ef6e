/*
 * Runs the Mine tab and the screens it opens against the test backend: the account summary, the
 * screen the certification label leads to for each status, personal information with ID images and
 * a phone number change, a head picture change gated by certification and face verification, and
 * the customer service sheet. Static helpers wait for the tab to load, find views inside popup
 * windows through reflection, pick out intents started for a result, and supply the camera photo
 * the face screen asks for.
 */
package com.bt.smart.cargo_owner.module.mine;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bt.smart.cargo_owner.AppRunner;
import com.bt.smart.cargo_owner.MainActivity;
import com.bt.smart.cargo_owner.NetConfig;
import com.bt.smart.cargo_owner.Phone;
import com.bt.smart.cargo_owner.R;
import com.bt.smart.cargo_owner.activity.userAct.SignPlatformActivity;
import com.bt.smart.cargo_owner.utils.ConfigParams;
import com.bt.smart.cargo_owner.utils.localddata.UserLoginBiz;
import com.bt.smart.cargo_owner.widget.tencent.FaceVerifyDemoActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Mine tab, personal information and phone change, head picture, customer service. */
@RunWith(AppRunner.class)
public class MineJobTest {

    @Before
    public void setUp() {
        Phone.backend();
    }

    /**
     * Relies on the generic return type of findViewById, so a view of another type fails with a
     * cast error at the call site.
     */
    static TextView text(Activity a, int id) {
        return a.findViewById(id);
    }

    /** The Mine tab (the default tab) once getOwnerInfo has answered. */
    static MainActivity mine(String label) {
        MainActivity main = Phone.launch(MainActivity.class);
        // The status label only shows the expected text once the owner info has been loaded, so
        // waiting on it doubles as waiting for the tab to load.
        assertTrue(Phone.waitUntil(() -> label.equals(text(main, R.id.tv_mine_authentication_status).getText().toString())));
        return main;
    }

    /** A view of the window last added with that id (a popup's content). */
    @SuppressWarnings("unchecked")
    static View topWindowView(int id) {
        try {
            // Reads the root view list held by WindowManagerGlobal, because a popup is added as
            // its own window and cannot be reached from the activity's view tree.
            Object g = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null);
            java.lang.reflect.Field f = g.getClass().getDeclaredField("mViews");
            f.setAccessible(true);
            List<View> views = (List<View>) f.get(g);
            // Walks the list from the end so the newest window holding the id wins over an older
            // window with the same id.
            for (int i = views.size() - 1; i >= 0; i--)
                if (views.get(i).findViewById(id) != null) return views.get(i).findViewById(id);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        // Null when no window holds the id; callers use the result at once, so a missing view
        // fails at that point.
        return null;
    }

    /** The next intent started for a result with that action or class (earlier ones, already followed, are skipped). */
    static Intent nextForResult(Activity a, String target) {
        // Each call to getNextStartedActivityForResult consumes one entry, so entries before the
        // match are dropped and a later call starts after the one returned.
        for (org.robolectric.shadows.ShadowActivity.IntentForResult i; (i = shadowOf(a).getNextStartedActivityForResult()) != null; )
            if (target.equals(i.intent.getAction()) || i.intent.getComponent() != null && target.equals(i.intent.getComponent().getClassName()))
                return i.intent;
        throw new AssertionError("nothing started for " + target);
    }

    /** FileProvider keeps the roots of the first test's data folder; each test has its own. */
    static void freshFileProvider() throws Exception {
        // Clearing the static sCache map makes FileProvider rebuild its path roots from the
        // current test's folders on its next use.
        java.lang.reflect.Field cache = android.support.v4.content.FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((java.util.Map<?, ?>) cache.get(null)).clear();
    }

    /** A photo the camera app wrote where it was asked to . */
    static void cameraWrites() throws Exception {
        // Writes four bytes to the file at ConfigParams.cameraPhoto before the capture result is
        // delivered, so that file exists when the face screen handles the result.
        try (FileOutputStream out = new FileOutputStream(ConfigParams.cameraPhoto)) {
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2});
        }
    }

    /** Face screen: the camera opens and a photo is taken. */
    static void takeFacePhoto(Activity face) throws Exception {
        // Camera permission is granted and the FileProvider cache reset before the start tap,
        // since that tap is what leads to the capture intent.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        freshFileProvider();
        face.findViewById(R.id.tv_face_start).performClick();
        Intent camera = nextForResult(face, android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
        cameraWrites();
        // Delivers RESULT_OK for the capture intent found above with a null data intent, so the
        // face screen has no photo in the result and must use the written file.
        shadowOf(face).receiveResult(camera, Activity.RESULT_OK, null);
    }

    @Test
    public void accountSummary() {
        String token = Phone.loggedInUser("13800170001", "abc12345");
        // Status 3 is the fully certified case: the label reads 实名认证, the certified name is shown,
        // and the balance and trade and delivery counts are zero.
        Phone.certify(token, 3);
        MainActivity main = mine("实名认证");
        assertEquals("张三", text(main, R.id.tv_mine_name).getText().toString());
        assertEquals("0.00", text(main, R.id.tv_mine_num_balance).getText().toString());
        assertEquals("交易0", text(main, R.id.tv_mine_trading_num).getText().toString());
        assertEquals("发货0", text(main, R.id.tv_mine_delivery_num).getText().toString());
        assertEquals("未认证", text(main, R.id.tv_mine_enterprise_certification).getText().toString());
    }

    @Test
    public void statusLabelLeadsToNextStep() {
        String token = Phone.loggedInUser("13800170002", "abc12345");
        // Both arrays are indexed by status, pairing statuses 0, 1 and 2 with the label they show
        // and the screen a tap on it starts.
        Class<?>[] next = {AuthenticationActivity.class, FaceVerifyDemoActivity.class, SignPlatformActivity.class};
        String[] labels = {"未认证", "未人脸认证", "未签署协议"};
        for (int s = 0; s < 3; s++) {
            Phone.certify(token, s);
            MainActivity main = mine(labels[s]);
            // For statuses 0 and 1 the name field shows the phone number; from status 2 it shows
            // the certified name.
            assertEquals(s < 2 ? "13800170002" : "张三", text(main, R.id.tv_mine_name).getText().toString());
            main.findViewById(R.id.tv_mine_authentication_status).performClick();
            // Each pass launches a new MainActivity and getNextStartedActivity consumes the
            // intent, so each pass only sees the start caused by its own tap.
            assertEquals(next[s].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
        Phone.certify(token, 3);
        MainActivity main = mine("实名认证");
        main.findViewById(R.id.tv_mine_authentication_status).performClick();
        // Once certified, tapping the status label starts nothing.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void personalInformationIdImagesAndPhoneChange() {
        Phone.certify(Phone.loggedInUser("13800170003", "abc12345"), 3);
        Phone.loggedInUser("13800170003", "abc12345");
        MainActivity main = mine("实名认证");
        main.findViewById(R.id.iv_mine_head).performClick();
        Activity info = Phone.follow();
        assertTrue(String.valueOf(info), info instanceof MinePersonalInformationActivity);
        assertEquals("13800170003", text(info, R.id.tv_mine_per_inform_phone_number).getText().toString());
        assertEquals("张三", text(info, R.id.tv_mine_per_inform_nick_name).getText().toString());

        info.findViewById(R.id.ll_mine_per_inform_id_card).performClick();
        Activity id = Phone.follow();
        View front = id.findViewById(R.id.iv_id_information_positive);
        // The front image is only clicked once it has a listener, so the tap is not made before
        // the ID screen has set it up.
        assertTrue(Phone.waitUntil(front::hasOnClickListeners));
        front.performClick();
        Intent pager = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The image pager receives the URLs in the imgurls extra; only the first, the front image,
        // is checked.
        assertTrue(pager.getStringArrayListExtra("imgurls").get(0).endsWith("cos/id/front.png"));

        // Phone.current is pointed back at the information screen before tapping on it, as the
        // tests do before following from an earlier screen.
        Phone.current = info;
        info.findViewById(R.id.ll_mine_per_inform_phone_number).performClick();
        Activity change = Phone.follow();
        assertTrue(String.valueOf(change), change instanceof MineChangePhoneNumberActivity);
        ((EditText) change.findViewById(R.id.et_mine_change_mobile_phone_put)).setText("13800170013");
        change.findViewById(R.id.tv_change_mobilephone_second_code).performClick();
        assertTrue(Phone.waitUntil(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast())));
        ((EditText) change.findViewById(R.id.et_change_mobilephone_second_code)).setText(backend.Store.lastCode("13800170013"));
        change.findViewById(R.id.tv_mine_change_mobile_phone_next_sure).performClick();
        assertTrue(Phone.waitUntil(change::isFinishing));
        assertEquals("手机号码更改成功", ShadowToast.getTextOfLatestToast());
        // The information screen shows the new number without being launched again.
        assertEquals("13800170013", text(info, R.id.tv_mine_per_inform_phone_number).getText().toString());
        // The backend now accepts a login with the new number and the unchanged password.
        assertTrue(Phone.post(NetConfig.LOGINURL, "fmobile", "13800170013", "password", "abc12345").contains("登录成功"));
    }

    @Test
    public void headPictureThroughFaceVerification() throws Exception {
        String token = Phone.loggedInUser("13800170004", "abc12345");
        Phone.certify(token, 2);
        UserLoginBiz biz = UserLoginBiz.getInstance(RuntimeEnvironment.getApplication());
        // withStatus edits the stored login bean and updataSuccess saves it, so the screen reads
        // check status 2 locally, which blocks the head picture with the toast below.
        biz.updataSuccess(withStatus(biz, "2"));
        Activity info = Phone.launch(MinePersonalInformationActivity.class);
        info.findViewById(R.id.img_mine_per_inform_head).performClick();
        assertEquals("尚未认证成功,请先去完成个人身份认证", ShadowToast.getTextOfLatestToast());

        Phone.certify(token, 3);
        biz.updataSuccess(withStatus(biz, "3"));
        // Time is moved on by 1100 before the second tap on the same view, as these tests do
        // before repeated clicks.
        Phone.advance(1100);
        info.findViewById(R.id.img_mine_per_inform_head).performClick();
        Activity head = Phone.follow();
        assertTrue(String.valueOf(head), head instanceof MineUpdateHeadActivity);
        head.findViewById(R.id.tv_update_head).performClick();
        Activity face = Phone.follow();
        assertTrue(String.valueOf(face), face instanceof FaceVerifyDemoActivity);
        takeFacePhoto(face);
        assertTrue(Phone.waitUntil(face::isFinishing));
        assertEquals("头像更新成功", ShadowToast.getTextOfLatestToast());
        assertTrue(head.isFinishing());
        // The head picture key saved in the local user info must start with Face/ and also appear
        // in the owner info returned by the backend.
        String key = biz.readUserInfo().getZRegister().getFheadpic();
        assertTrue(key, key.startsWith("Face/"));
        assertTrue(Phone.postWithToken(token, NetConfig.ROOT + "zRegisterController/getOwnerInfo").contains(key));
    }

    /**
     * Returns the stored login bean with only its check status replaced; callers save it back with
     * updataSuccess.
     */
    static com.bt.smart.cargo_owner.module.login.bean.LoginBean withStatus(UserLoginBiz biz, String status) {
        com.bt.smart.cargo_owner.module.login.bean.LoginBean b = biz.readUserInfo();
        b.getZRegister().setCheckStatus(status);
        return b;
    }

    @Test
    public void customerServiceSheet() {
        Phone.loggedInUser("13800170005", "abc12345");
        // With no certification the label reads 未认证, which also marks that the tab has loaded.
        MainActivity main = mine("未认证");
        main.findViewById(R.id.ll_mine_contact_customer_service).performClick();
        // The sheet is a separate window, so its views are found through topWindowView.
        assertEquals("4000000000", ((TextView) topWindowView(R.id.item_tv_call_phone)).getText().toString());
        topWindowView(R.id.item_tv_online_serve).performClick();
        assertEquals("在线客服", ShadowToast.getTextOfLatestToast());

        // The clock moves on before the sheet is opened a second time, and CALL_PHONE is granted
        // so the call item starts an ACTION_CALL intent with a tel: URI.
        Phone.advance(1100);
        main.findViewById(R.id.ll_mine_contact_customer_service).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        topWindowView(R.id.item_tv_call_phone).performClick();
        Intent call = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:4000000000", call.getDataString());
    }
}
