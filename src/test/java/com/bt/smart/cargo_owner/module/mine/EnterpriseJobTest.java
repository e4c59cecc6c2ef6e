/*
 * Drives the enterprise certification screens under Robolectric against the backend that
 * Phone.backend() prepares before every test. The static helpers build an owner's state in order:
 * certified() gives personal certification and a fresh token, apply() files the company
 * registration straight through the API, and enterpriseRow() opens the Mine tab and waits until
 * the enterprise row shows a given status. The first test fills and submits the certification form
 * through the UI. The second moves an application from review to approved with the
 * test/approveCompany endpoint. The third walks the corporate bank account's three screens, each
 * started from the one before.
 */
package com.bt.smart.cargo_owner.module.mine;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ListView;

import com.bt.smart.cargo_owner.AppRunner;
import com.bt.smart.cargo_owner.MainActivity;
import com.bt.smart.cargo_owner.NetConfig;
import com.bt.smart.cargo_owner.Phone;
import com.bt.smart.cargo_owner.R;
import com.bt.smart.cargo_owner.activity.CitySelectActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static com.bt.smart.cargo_owner.module.mine.MineJobTest.mine;
import static com.bt.smart.cargo_owner.module.mine.MineJobTest.text;
import static com.bt.smart.cargo_owner.module.mine.MineJobTest.topWindowView;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Enterprise certification, its status and details, the corporate account's three steps. */
@RunWith(AppRunner.class)
public class EnterpriseJobTest {

    @Before
    public void setUp() {
        // Runs before every test; each test also uses its own mobile number, so no two tests share
        // an owner account.
        Phone.backend();
    }

    /** A personally certified owner, logged in again so the stored record holds the name and ID. */
    static String certified(String mobile) {
        // Level 3 is set with the first login's token, and the token returned is from a second
        // login made after certification.
        Phone.certify(Phone.loggedInUser(mobile, "abc12345"), 3);
        return Phone.loggedInUser(mobile, "abc12345");
    }

    /**
     * Registers a company for the owner behind token with a fixed area, street and image keys, so
     * only the company name varies. The application stays under review until test/approveCompany
     * is posted for the same mobile.
     */
    static void apply(String token, String name) {
        Phone.postWithToken(token, NetConfig.ROOT + "registerGdController", "registerGdstr",
                "{\"companyName\":\"" + name + "\",\"companyArea\":\"江苏省 南京市 玄武区\",\"companyAddress\":\"中山路1号\","
                        + "\"companyLicence\":\"Company/l.jpg\",\"fidentityFront\":\"Company/i.jpg\"}");
    }

    /**
     * MineJobTest.mine waits for the personal row to read 实名认证, so the owner must already be
     * personally certified. The enterprise row is then polled until its text equals label, and a
     * false result from waitUntil fails the assertion.
     */
    static MainActivity enterpriseRow(String label) {
        MainActivity main = mine("实名认证");
        assertTrue(Phone.waitUntil(() -> label.equals(text(main, R.id.tv_mine_enterprise_certification).getText().toString())));
        return main;
    }

    /**
     * Time moves on by 1100 before the image view is clicked. The file provider is refreshed
     * before the camera option is picked from the popup. The capture intent is taken from the
     * activity, the camera output is written, and only then is RESULT_OK delivered with a null
     * data intent.
     */
    static void photo(Activity a, int view) throws Exception {
        Phone.advance(1100);
        a.findViewById(view).performClick();
        MineJobTest.freshFileProvider();
        topWindowView(R.id.tv_choise_camera).performClick();
        Intent camera = MineJobTest.nextForResult(a, MediaStore.ACTION_IMAGE_CAPTURE);
        MineJobTest.cameraWrites();
        shadowOf(a).receiveResult(camera, Activity.RESULT_OK, null);
    }

    /**
     * getDeclaredField looks only at the object's own runtime class, not its superclasses. Any
     * reflection failure is rethrown unchecked, which stops the test.
     */
    static String field(Object o, String name) {
        try {
            java.lang.reflect.Field f = o.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return String.valueOf(f.get(o));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @Test
    public void enterpriseCertificationGoesToReview() throws Exception {
        // Only personal certification is done here, so the enterprise row still reads 未认证.
        certified("13800170021");
        enterpriseRow("未认证").findViewById(R.id.ll_mine_enterprise_certification).performClick();
        Activity form = Phone.follow();
        assertTrue(String.valueOf(form), form instanceof MineEnterpriseCertificationActivity);
        // Submitting before any photo is taken shows the licence check first.
        form.findViewById(R.id.tv_enterprise_certification_tj).performClick();
        assertEquals("请上传营业执照", ShadowToast.getTextOfLatestToast());
        // Camera and storage permissions are granted before the first photo is requested.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        photo(form, R.id.iv_id_card_positive_yy_zz);
        // Each upload key is filled some time after its photo result arrives, so the test waits
        // for licenceKey before taking the ID photo.
        assertTrue(Phone.waitUntil(() -> !field(form, "licenceKey").isEmpty()));
        photo(form, R.id.iv_id_card_positive);
        assertTrue(Phone.waitUntil(() -> !field(form, "idCardKey").isEmpty()));
        form.findViewById(R.id.tv_enterprise_certification_dq).performClick();
        // The area picker is started for a result. Its reply is handed back with
        // CitySelectActivity.RESULT_CODE and province, city and district extras.
        Intent city = MineJobTest.nextForResult(form, CitySelectActivity.class.getName());
        shadowOf(form).receiveResult(city, CitySelectActivity.RESULT_CODE,
                new Intent().putExtra("shengName", "江苏省").putExtra("cityName", "南京市").putExtra("areaName", "玄武区"));
        ((EditText) form.findViewById(R.id.et_enterprise_certification_name)).setText("南京快运有限公司");
        ((EditText) form.findViewById(R.id.tv_enterprise_certification_xx_address)).setText("中山路1号");
        // The submit button was already pressed once in this test, so time moves on by 1100 before
        // pressing it again.
        Phone.advance(1100);
        form.findViewById(R.id.tv_enterprise_certification_tj).performClick();
        // A successful submit finishes the form, and the toast is read only after that.
        assertTrue(Phone.waitUntil(form::isFinishing));
        assertEquals("提交成功，请等待审核", ShadowToast.getTextOfLatestToast());
        enterpriseRow("审核中");
    }

    @Test
    public void enterpriseStatusAndDetails() {
        // The application is filed through the API, which skips the form used in the first test.
        String token = certified("13800170022");
        apply(token, "苏州物流有限公司");
        // While under review, the row opens the audit screen, which shows the submitted company
        // name.
        enterpriseRow("审核中").findViewById(R.id.ll_mine_enterprise_certification).performClick();
        Activity audit = Phone.follow();
        assertTrue(String.valueOf(audit), audit instanceof MineEnterpriseAuditActivity);
        assertTrue(Phone.waitUntil(() -> "苏州物流有限公司".equals(text(audit, R.id.tv_home_look_enterprise_name).getText().toString())));

        // Approves the company by the owner's mobile through the backend's test endpoint.
        Phone.post(NetConfig.ROOT + "test/approveCompany", "mobile", "13800170022");
        enterpriseRow("已认证").findViewById(R.id.ll_mine_enterprise_certification).performClick();
        Activity done = Phone.follow();
        assertTrue(String.valueOf(done), done instanceof MineCompanyCertificationCompleteActivity);
        assertTrue(Phone.waitUntil(() -> "已实名认证".equals(text(done, R.id.tv_company_certification_complete_status).getText().toString())));
        assertEquals("苏州物流有限公司", text(done, R.id.tv_company_certification_complete_name).getText().toString());
        done.findViewById(R.id.tv_company_certification_complete_ck_detail).performClick();
        Activity details = Phone.follow();
        assertTrue(Phone.waitUntil(() -> "已认证".equals(text(details, R.id.tv_mine_company_details_rz_status).getText().toString())));
        assertEquals("苏州物流有限公司", text(details, R.id.tv_mine_company_details_name).getText().toString());
        // Neither the credit code nor the legal representative is in the application payload, so
        // both come from the backend's approved record. Only the 91 prefix of the code is checked.
        assertTrue(text(details, R.id.tv_mine_company_details_number).getText().toString().startsWith("91"));
        assertEquals("张三", text(details, R.id.tv_mine_company_details_fr).getText().toString());
    }

    @Test
    public void corporateAccountThreeSteps() {
        String token = certified("13800170023");
        apply(token, "上海搬运有限公司");
        // The company is approved, but no bank verification is done, which is the state in which
        // the invoice row asks for the corporate account.
        Phone.post(NetConfig.ROOT + "test/approveCompany", "mobile", "13800170023");
        MainActivity main = enterpriseRow("已认证");
        main.findViewById(R.id.ll_mine_invoice_manager).performClick();
        // The invoice row shows a popup here, and its go-complete button starts step one.
        topWindowView(R.id.pop_tv_go_complete).performClick();
        Activity one = Phone.follow();
        assertTrue(String.valueOf(one), one instanceof MineCompanyPublicCertificationActivity);
        TextView code = one.findViewById(R.id.et_company_public_certification_xy_dm);
        // Step one fills the credit code and name from the company record after loading, so the
        // test waits for the code first.
        assertTrue(Phone.waitUntil(() -> code.getText().toString().startsWith("91")));
        assertEquals("上海搬运有限公司", text(one, R.id.et_company_public_certification_name).getText().toString());
        one.findViewById(R.id.tv_company_public_certification_go_next).performClick();
        // The click does not start step two at once, so the test waits for a started activity
        // before following it.
        assertTrue(Phone.waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null));

        Activity two = Phone.follow();
        assertTrue(String.valueOf(two), two instanceof MineCompanyPublicCertificationTwoActivity);
        two.findViewById(R.id.tv_certification_two_go_next).performClick();
        // With both fields empty, the account is checked first and the branch name second.
        assertEquals("请填写正确的对公银行账户", ShadowToast.getTextOfLatestToast());
        ((EditText) two.findViewById(R.id.et_certification_two_dg_zh)).setText("6222020200001234567");
        Phone.advance(1100);
        two.findViewById(R.id.tv_certification_two_go_next).performClick();
        assertEquals("请填写开户行支行名称", ShadowToast.getTextOfLatestToast());
        // Clicking the branch field opens a search popup. Searching 招商 must return exactly one
        // branch, and picking it fills the field.
        two.findViewById(R.id.et_certification_two_khh).performClick();
        ((EditText) topWindowView(R.id.et_pop_khh_bank_name)).setText("招商");
        topWindowView(R.id.tv_pop_khh_search_bank_name).performClick();
        ListView list = (ListView) topWindowView(R.id.slv_pop_khh);
        assertTrue(Phone.waitUntil(() -> list.getAdapter().getCount() == 1));
        list.performItemClick(null, 0, 0);
        assertEquals("招商银行苏州分行", text(two, R.id.et_certification_two_khh).getText().toString());

        // The transfer amount is read from standard output, so System.out is swapped for a buffer
        // while step two submits. It is restored in finally even if the wait fails.
        PrintStream console = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true));
        try {
            Phone.advance(1100);
            two.findViewById(R.id.tv_certification_two_go_next).performClick();
            assertTrue(Phone.waitUntil(() -> topWindowView(R.id.pop_tv_go_ok) != null));
        } finally {
            System.setOut(console);
        }
        // The pattern takes the amount printed for the account entered above, meaning the text
        // after the colon up to the next whitespace before yuan.
        Matcher m = Pattern.compile("Transfer to 6222020200001234567: (\\S+) yuan").matcher(printed.toString());
        assertTrue(printed.toString(), m.find());
        topWindowView(R.id.pop_tv_go_ok).performClick();
        Activity three = Phone.follow();
        assertTrue(String.valueOf(three), three instanceof MineCompanyPublicCertificationThreeActivity);
        EditText amount = three.findViewById(R.id.et_certification_three_money);
        // The amount chosen always differs from the printed one: 0.12 if the printed value was
        // 0.11, otherwise 0.11. This triggers the mismatch toast before the correct value is
        // entered.
        amount.setText(m.group(1).equals("0.11") ? "0.12" : "0.11");
        three.findViewById(R.id.tv_certification_three_tj).performClick();
        assertTrue(Phone.waitUntil(() -> "打款金额不正确".equals(ShadowToast.getTextOfLatestToast())));
        amount.setText(m.group(1));
        Phone.advance(1100);
        three.findViewById(R.id.tv_certification_three_tj).performClick();
        assertTrue(Phone.waitUntil(three::isFinishing));
        // Finishing step three also finishes steps one and two.
        assertTrue(two.isFinishing() && one.isFinishing());
        // Owner info fetched with the token confirms that the account reached bank_status 3.
        String me = Phone.postWithToken(token, NetConfig.ROOT + "zRegisterController/getOwnerInfo");
        assertTrue(me, me.contains("\"bank_status\":\"3\""));
    }
}
