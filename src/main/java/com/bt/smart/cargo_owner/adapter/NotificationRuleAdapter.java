/*
 * Binds notification rule entries into a quick-adapter list, filling each row's title and
 * creation-date text views from the bean; the row layout id is passed in by the caller and must
 * contain tv_title and tv_create_time.
 */
package com.bt.smart.cargo_owner.adapter;

import com.bt.smart.cargo_owner.R;
import com.bt.smart.cargo_owner.messageInfo.NotificationRuleInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class NotificationRuleAdapter extends BaseQuickAdapter<NotificationRuleInfo.NotificationRuleBean, BaseViewHolder> {

    public NotificationRuleAdapter(int layoutId) {
        super(layoutId);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, NotificationRuleInfo.NotificationRuleBean dataInfo) {
        baseViewHolder.setText(R.id.tv_title, dataInfo.getFtitle());
        baseViewHolder.setText(R.id.tv_create_time, dataInfo.getCreate_date());
    }
}
