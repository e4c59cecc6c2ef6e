package com.bt.smart.cargo_owner.widget.web;

/**
 * 预览合同（确认协议时）：与 CommonLooksWebActivity 相同，显示 Intent 的 title 和 url。
 */
public class CommonYLWebActivity extends CommonLooksWebActivity {
}
