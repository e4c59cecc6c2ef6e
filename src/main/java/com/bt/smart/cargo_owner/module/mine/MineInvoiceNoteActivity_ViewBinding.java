/*
 * Connects MineInvoiceNoteActivity's list and header fields to views found under a source view,
 * which defaults to the window's decor view, and clears both fields in unbind. Each lookup throws
 * if its id is missing or the view has another type, and a second unbind throws
 * IllegalStateException.
 */
package com.bt.smart.cargo_owner.module.mine;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bt.smart.cargo_owner.R;
import com.bt.smart.cargo_owner.widget.view.ScrollListView;

/**
 * 发票备注栏
 */
public class MineInvoiceNoteActivity_ViewBinding implements Unbinder {
  private MineInvoiceNoteActivity target;

  @UiThread
  public MineInvoiceNoteActivity_ViewBinding(MineInvoiceNoteActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineInvoiceNoteActivity_ViewBinding(MineInvoiceNoteActivity target, View source) {
    this.target = target;

    // The list is looked up as ScrollListView, so the layout's view with this id must be that
    // class or a subclass of it.
    target.mListview = Utils.findRequiredViewAsType(source, R.id.invoice_note_mListView, "field 'mListview'", ScrollListView.class);
    target.tvInvoiceNoteNum = Utils.findRequiredViewAsType(source, R.id.tv_invoice_note_num, "field 'tvInvoiceNoteNum'", TextView.class);
  }

  @Override
  public void unbind() {
    MineInvoiceNoteActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListview = null;
    target.tvInvoiceNoteNum = null;
  }
}
