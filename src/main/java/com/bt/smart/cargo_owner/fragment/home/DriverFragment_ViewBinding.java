/*
 * Connects the views of a DriverFragment's layout to that fragment's fields, then releases them
 * later. The constructor finds each view by id inside the source view, casts it to the expected
 * widget type and stores it on the target. unbind may run only once afterward: it drops the stored
 * target and nulls every field that was set.
 */
package com.bt.smart.cargo_owner.fragment.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bt.smart.cargo_owner.R;

public class DriverFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind; null afterward marks the bindings as cleared.
   */
  private DriverFragment target;

  public DriverFragment_ViewBinding(DriverFragment target, View source) {
    this.target = target;

    // Throws if the id is absent from source or the view has another type; the quoted field text
    // goes into that error message.
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back_a, "field 'imgBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
    target.imgScan = Utils.findRequiredViewAsType(source, R.id.img_scan, "field 'imgScan'", ImageView.class);
    target.spMobName = Utils.findRequiredViewAsType(source, R.id.sp_mob_name, "field 'spMobName'", Spinner.class);
    target.etDriverName = Utils.findRequiredViewAsType(source, R.id.et_driverName, "field 'etDriverName'", EditText.class);
    target.btnSearchDriver = Utils.findRequiredViewAsType(source, R.id.btn_seach_driver, "field 'btnSearchDriver'", Button.class);
    target.tvHistoryDriver = Utils.findRequiredViewAsType(source, R.id.tv_history_driver, "field 'tvHistoryDriver'", TextView.class);
    target.lvHistoryDriver = Utils.findRequiredViewAsType(source, R.id.lv_history_driver, "field 'lvHistoryDriver'", RecyclerView.class);
    target.lvDriver = Utils.findRequiredViewAsType(source, R.id.lv_driver, "field 'lvDriver'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    DriverFragment target = this.target;
    // A second unbind call fails here instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so any repeat call is caught above.
    this.target = null;

    target.imgBack = null;
    target.tvTitle = null;
    target.tvSave = null;
    target.imgScan = null;
    target.spMobName = null;
    target.etDriverName = null;
    target.btnSearchDriver = null;
    target.tvHistoryDriver = null;
    target.lvHistoryDriver = null;
    target.lvDriver = null;
  }
}
