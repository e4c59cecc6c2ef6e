/*
 * Connects MineInvoiceNoteNewActivity's list and header fields to the same two ids that
 * MineInvoiceNoteActivity uses, looked up under a source view that defaults to the window's decor
 * view. Each lookup throws if its id is missing or the view has the wrong type. unbind nulls both
 * fields and throws IllegalStateException if called twice.
 */
package com.bt.smart.cargo_owner.module.mine;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bt.smart.cargo_owner.R;
import com.bt.smart.cargo_owner.widget.view.ScrollListView;

public class MineInvoiceNoteNewActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null here is what makes a repeated unbind
   * throw.
   */
  private MineInvoiceNoteNewActivity target;

  @UiThread
  public MineInvoiceNoteNewActivity_ViewBinding(MineInvoiceNoteNewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineInvoiceNoteNewActivity_ViewBinding(MineInvoiceNoteNewActivity target, View source) {
    this.target = target;

    target.mListview = Utils.findRequiredViewAsType(source, R.id.invoice_note_mListView, "field 'mListview'", ScrollListView.class);
    target.tvInvoiceNoteNum = Utils.findRequiredViewAsType(source, R.id.tv_invoice_note_num, "field 'tvInvoiceNoteNum'", TextView.class);
  }

  @Override
  public void unbind() {
    MineInvoiceNoteNewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListview = null;
    target.tvInvoiceNoteNum = null;
  }
}
