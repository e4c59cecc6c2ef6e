/*
 * Tests the owner's bank-card screens: the list, the card detail, unbinding through the
 * pay-password popup, and adding a card confirmed by SMS code. Each test creates an owner through
 * Waybills.owner, whose list the checks show starts with one card, then launches
 * MineMyBankCardActivity. cards() waits until the list adapter reports an exact count, so calling
 * it after an action also waits for the list to reflect it. key() finds a keypad key by its label
 * so digits can be tapped.
 */
package com.bt.smart.cargo_owner.module.mine;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bt.smart.cargo_owner.AppRunner;
import com.bt.smart.cargo_owner.Phone;
import com.bt.smart.cargo_owner.R;
import com.bt.smart.cargo_owner.module.order.Waybills;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Bank cards, card detail and unbind with the pay password; add a card. */
@RunWith(AppRunner.class)
public class BankCardJobTest {

    @Before
    public void setUp() {
        Phone.backend();
    }

    static ListView cards(Activity a, int count) {
        ListView l = a.findViewById(R.id.lv_bank_card);
        // The adapter can still be null before the first load, hence the null check.
        assertTrue(Phone.waitUntil(() -> l.getAdapter() != null && l.getAdapter().getCount() == count));
        return l;
    }

    /**
     * Searches depth-first and returns the first TextView whose text equals label, or null if none
     * does.
     */
    private static View key(ViewGroup g, String label) {
        for (int i = 0; i < g.getChildCount(); i++) {
            View v = g.getChildAt(i);
            if (v instanceof TextView && label.equals(((TextView) v).getText().toString())) return v;
            if (v instanceof ViewGroup && key((ViewGroup) v, label) != null) return key((ViewGroup) v, label);
        }
        return null;
    }

    @Test
    public void cardDetailAndUnbindWithPayPassword() {
        Waybills.owner("13800200011");
        MineMyBankCardActivity list = Phone.launch(MineMyBankCardActivity.class);
        ListView l = cards(list, 1);
        assertEquals("中国工商银行", WalletJobTest.text(list, R.id.tv_item_bank_card_title));
        // Only the last four digits are shown.
        assertEquals("**** **** **** 0011", WalletJobTest.text(list, R.id.tv_item_bank_card_number));
        l.performItemClick(l.getChildAt(0), 0, 0);
        Activity d = Phone.follow();
        // The detail fills in after loading, so the test waits for 50000 to appear in the limit
        // text.
        assertTrue(Phone.waitUntil(() -> WalletJobTest.text(d, R.id.tv_bank_card_details_db_xe).contains("50000")));
        d.findViewById(R.id.tv_bank_card_details_remove).performClick();
        PopupWindow pay = WalletJobTest.popup();
        assertTrue(pay.isShowing());
        assertEquals("请输入支付密码", ((TextView) pay.getContentView().findViewById(R.id.tv_pass_title)).getText().toString());
        ViewGroup keyboard = pay.getContentView().findViewById(R.id.custom_keyboard_view);
        // 111111 is a wrong pay password; the reply reports 4 attempts left.
        for (char c : "111111".toCharArray()) key(keyboard, String.valueOf(c)).performClick();
        assertTrue(Phone.waitUntil(() -> "支付密码错误，还可以输入4次".equals(ShadowToast.getTextOfLatestToast())));
        Phone.advance(1100);
        // The popup closed after the failed attempt, so remove is tapped again and the new popup's
        // keypad is looked up.
        d.findViewById(R.id.tv_bank_card_details_remove).performClick();
        keyboard = WalletJobTest.popup().getContentView().findViewById(R.id.custom_keyboard_view);
        for (char c : Waybills.PAY_PASS.toCharArray()) key(keyboard, String.valueOf(c)).performClick();
        assertTrue(Phone.waitUntil(d::isFinishing));
        assertEquals("已成功解绑", ShadowToast.getTextOfLatestToast());
        // After unbinding, the list is expected to reload to zero cards.
        cards(list, 0);
    }

    @Test
    public void addCardWithSmsCode() {
        String mobile = "13800200012";
        Waybills.owner(mobile);
        MineMyBankCardActivity list = Phone.launch(MineMyBankCardActivity.class);
        cards(list, 1);
        list.findViewById(R.id.tv_titlebar_right).performClick();
        Activity add = Phone.follow();
        ((EditText) add.findViewById(R.id.et_add_bank_card_number)).setText("6217 0000 0000 0012");
        add.findViewById(R.id.tv_add_bank_card_next).performClick();
        MineAddBankCardSureCodeActivity code = (MineAddBankCardSureCodeActivity) Phone.follow();
        // The code button turns disabled on its own after the screen opens.
        assertTrue(Phone.waitUntil(() -> !code.findViewById(R.id.tv_add_bank_card_second_get_code).isEnabled()));
        // The bank name is shown on this screen for the number entered.
        assertEquals("中国建设银行", WalletJobTest.text(code, R.id.tv_add_bank_card_second_name));
        code.findViewById(R.id.tv_add_card_second_sure).performClick();
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        ((EditText) code.findViewById(R.id.et_add_bank_card_second_code)).setText(backend.Store.lastCode(mobile));
        Phone.advance(1100);
        code.findViewById(R.id.tv_add_card_second_sure).performClick();
        assertTrue(Phone.waitUntil(code::isFinishing));
        assertEquals("银行卡绑定成功", ShadowToast.getTextOfLatestToast());
        // Binding also finishes the card-number screen, and the list then shows two cards.
        assertTrue(add.isFinishing());
        cards(list, 2);
    }
}
