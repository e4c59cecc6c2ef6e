/*
 * Binds OrderExceptionActivity's ten view fields to their layout ids and clears them again. The
 * constructor looks up each id under a root view, and unbind nulls every field along with the
 * stored target.
 */
package com.bt.smart.cargo_owner.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bt.smart.cargo_owner.R;

public class OrderExceptionActivity_ViewBinding implements Unbinder {
  private OrderExceptionActivity target;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set.
   */
  public OrderExceptionActivity_ViewBinding(OrderExceptionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * findRequiredViewAsType fails if an id is missing or its view has another type; the string
   * names the field in that error.
   */
  public OrderExceptionActivity_ViewBinding(OrderExceptionActivity target, View source) {
    this.target = target;

    target.imgExceptionBack = Utils.findRequiredViewAsType(source, R.id.img_exception_back, "field 'imgExceptionBack'", ImageView.class);
    target.tvTransOrderId = Utils.findRequiredViewAsType(source, R.id.tv_exception_yd_number, "field 'tvTransOrderId'", TextView.class);
    target.tvExceptionStatus = Utils.findRequiredViewAsType(source, R.id.tv_exception_status, "field 'tvExceptionStatus'", TextView.class);
    target.tvOrderId = Utils.findRequiredViewAsType(source, R.id.tv_exception_order_number, "field 'tvOrderId'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_exception_time, "field 'tvDate'", TextView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_exception_content, "field 'etContent'", EditText.class);
    target.tvUploadLabel = Utils.findRequiredViewAsType(source, R.id.tv_exception_upload_label, "field 'tvUploadLabel'", TextView.class);
    target.recyclerViewLabel = Utils.findRequiredViewAsType(source, R.id.recycler_exception_label, "field 'recyclerViewLabel'", RecyclerView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_exception_img, "field 'recyclerView'", RecyclerView.class);
    target.tvExceptionSubmit = Utils.findRequiredViewAsType(source, R.id.tv_exception_submit, "field 'tvExceptionSubmit'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderExceptionActivity target = this.target;
    // A null target means the bindings were already released, so a second unbind throws instead of
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgExceptionBack = null;
    target.tvTransOrderId = null;
    target.tvExceptionStatus = null;
    target.tvOrderId = null;
    target.tvDate = null;
    target.etContent = null;
    target.tvUploadLabel = null;
    target.recyclerViewLabel = null;
    target.recyclerView = null;
    target.tvExceptionSubmit = null;
  }
}
