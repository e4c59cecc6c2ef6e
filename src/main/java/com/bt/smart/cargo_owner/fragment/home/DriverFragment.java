/*
 * Declares a plain support Fragment whose only content is package-private widget fields for a
 * toolbar, a spinner, a name input, a search button and two RecyclerViews; the class itself never
 * assigns them.
 */
package com.bt.smart.cargo_owner.fragment.home;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

/**
 * 找司机页面（旧版，无入口）：仅保留 DriverFragment_ViewBinding 绑定的控件。
 */
public class DriverFragment extends Fragment {
    ImageView imgBack;
    TextView tvTitle;
    TextView tvSave;
    ImageView imgScan;
    Spinner spMobName;
    EditText etDriverName;
    Button btnSearchDriver;
    TextView tvHistoryDriver;
    RecyclerView lvHistoryDriver;
    RecyclerView lvDriver;
}
