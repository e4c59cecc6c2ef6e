/*
 * Connects the views of the ID card submission layout to fields of SubmitIDCardFragment. The
 * constructor looks each view up under a source view and stores it on the fragment, and unbind
 * later clears those fields, so each binding is built once and unbound at most once.
 */
package com.bt.smart.cargo_owner.fragment.user;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bt.smart.cargo_owner.R;

public class SubmitIDCardFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields this binding fills; unbind sets this to null, which marks the
   * binding as spent.
   */
  private SubmitIDCardFragment target;

  public SubmitIDCardFragment_ViewBinding(SubmitIDCardFragment target, View source) {
    this.target = target;

    // Each lookup searches source for the id and casts the view to the given class; a missing view
    // or one of another type throws, naming the quoted field.
    target.llToolbarLeft = Utils.findRequiredViewAsType(source, R.id.ll_toolbar_left, "field 'llToolbarLeft'", LinearLayout.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.imgUpCardB = Utils.findRequiredViewAsType(source, R.id.img_up_cardB, "field 'imgUpCardB'", ImageView.class);
    target.imgUpCardZ = Utils.findRequiredViewAsType(source, R.id.img_up_cardZ, "field 'imgUpCardZ'", ImageView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etIdCardNumber = Utils.findRequiredViewAsType(source, R.id.et_id_card_number, "field 'etIdCardNumber'", EditText.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
  }

  @Override
  public void unbind() {
    SubmitIDCardFragment target = this.target;
    // A second call finds target already null and fails here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llToolbarLeft = null;
    target.tvToolbarTitle = null;
    target.imgUpCardB = null;
    target.imgUpCardZ = null;
    target.etName = null;
    target.etIdCardNumber = null;
    target.tvSubmit = null;
  }
}
