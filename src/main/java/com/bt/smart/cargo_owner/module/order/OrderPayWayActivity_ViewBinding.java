/*
 * Binds OrderPayWayActivity's six view fields by looking up each one by id in a root view. unbind
 * later sets them back to null.
 */
package com.bt.smart.cargo_owner.module.order;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bt.smart.cargo_owner.R;

public class OrderPayWayActivity_ViewBinding implements Unbinder {
    private OrderPayWayActivity target;

    public OrderPayWayActivity_ViewBinding(OrderPayWayActivity target) {
        // With no root given, the search runs from the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public OrderPayWayActivity_ViewBinding(OrderPayWayActivity target, View source) {
        this.target = target;

        // A missing view, or one of the wrong type, makes the lookup throw an exception that names
        // the field in the message string.
        target.tvOrderPayWayMoney = Utils.findRequiredViewAsType(source, R.id.tv_order_pay_way_money, "field 'tvOrderPayWayMoney'", TextView.class);
        target.tvOrderPayWayYue = Utils.findRequiredViewAsType(source, R.id.tv_order_pay_way_yue, "field 'tvOrderPayWayYue'", TextView.class);
        target.radioOrderPayWayYue = Utils.findRequiredViewAsType(source, R.id.radio_order_pay_way_yue, "field 'radioOrderPayWayYue'", RadioButton.class);
        target.radioOrderPayWayWeixin = Utils.findRequiredViewAsType(source, R.id.radio_order_pay_way_weixin, "field 'radioOrderPayWayWeixin'", RadioButton.class);
        target.radioOrderPayWayApay = Utils.findRequiredViewAsType(source, R.id.radio_order_pay_way_apay, "field 'radioOrderPayWayApay'", RadioButton.class);
        target.tvAddCardOneNext = Utils.findRequiredViewAsType(source, R.id.tv_add_card_one_next, "field 'tvAddCardOneNext'", TextView.class);

    }

    @Override
    public void unbind() {
        OrderPayWayActivity target = this.target;
        // Since target is cleared below, calling unbind a second time reaches this throw.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvOrderPayWayMoney = null;
        target.tvOrderPayWayYue = null;
        target.radioOrderPayWayYue = null;
        target.radioOrderPayWayWeixin = null;
        target.radioOrderPayWayApay = null;
        target.tvAddCardOneNext = null;


    }

}
