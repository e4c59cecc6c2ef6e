/*
 * Declares a plain support Fragment holding only package-private widget fields for a toolbar, two
 * image views, name and number inputs and a submit text; nothing here assigns them.
 */
package com.bt.smart.cargo_owner.fragment.user;

import android.support.v4.app.Fragment;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 提交身份证页面（旧版，无入口）：仅保留 SubmitIDCardFragment_ViewBinding 绑定的控件。
 */
public class SubmitIDCardFragment extends Fragment {
    LinearLayout llToolbarLeft;
    TextView tvToolbarTitle;
    ImageView imgUpCardB;
    ImageView imgUpCardZ;
    EditText etName;
    EditText etIdCardNumber;
    TextView tvSubmit;
}
