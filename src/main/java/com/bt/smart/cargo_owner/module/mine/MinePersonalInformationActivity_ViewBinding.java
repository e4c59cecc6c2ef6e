/*
 * Fills the personal-information activity's view fields from the inflated layout and clears them
 * on unbind. The one-argument constructor roots the lookups at the window decor view, and the
 * two-argument one finds each id under the given root. unbind resets the same fields once and
 * rejects a second call.
 */
package com.bt.smart.cargo_owner.module.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bt.smart.cargo_owner.R;
import com.bt.smart.cargo_owner.widget.CircleImageView;

public class MinePersonalInformationActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, and that null is how a repeated unbind is detected.
   */
  private MinePersonalInformationActivity target;

  public MinePersonalInformationActivity_ViewBinding(MinePersonalInformationActivity target) {
    // The activity must have set its content view, because all lookups run immediately.
    this(target, target.getWindow().getDecorView());
  }

  public MinePersonalInformationActivity_ViewBinding(MinePersonalInformationActivity target,
      View source) {
    this.target = target;

    // A missing id, or a view of another class, makes the lookup throw with the field description
    // in the message. The layout therefore has to declare all ten ids.
    target.llMinePerInformHead = Utils.findRequiredViewAsType(source, R.id.ll_mine_per_inform_head, "field 'llMinePerInformHead'", LinearLayout.class);
    target.imgMinePerInformHead = Utils.findRequiredViewAsType(source, R.id.img_mine_per_inform_head, "field 'imgMinePerInformHead'", CircleImageView.class);
    target.llMinePerInformNickName = Utils.findRequiredViewAsType(source, R.id.ll_mine_per_inform_nick_name, "field 'llMinePerInformNickName'", LinearLayout.class);
    target.tvMinePerInformNickName = Utils.findRequiredViewAsType(source, R.id.tv_mine_per_inform_nick_name, "field 'tvMinePerInformNickName'", TextView.class);
    target.llMinePerInformPhoneNumber = Utils.findRequiredViewAsType(source, R.id.ll_mine_per_inform_phone_number, "field 'llMinePerInformPhoneNumber'", LinearLayout.class);
    target.tvMinePerInformPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tv_mine_per_inform_phone_number, "field 'tvMinePerInformPhoneNumber'", TextView.class);
    target.llMinePerInformBirthDay = Utils.findRequiredViewAsType(source, R.id.ll_mine_per_inform_birth_day, "field 'llMinePerInformBirthDay'", LinearLayout.class);
    target.tvMinePerInformBirthDay = Utils.findRequiredViewAsType(source, R.id.tv_mine_per_inform_birth_day, "field 'tvMinePerInformBirthDay'", TextView.class);
    target.llMinePerInformIdCard = Utils.findRequiredViewAsType(source, R.id.ll_mine_per_inform_id_card, "field 'llMinePerInformIdCard'", LinearLayout.class);
    target.tvMinePerInformIdCard = Utils.findRequiredViewAsType(source, R.id.tv_mine_per_inform_id_card, "field 'tvMinePerInformIdCard'", TextView.class);
  }

  @Override
  public void unbind() {
    MinePersonalInformationActivity target = this.target;
    // Throws on the second call because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every field the constructor set, leaving the activity with no references to these
    // views.
    target.llMinePerInformHead = null;
    target.imgMinePerInformHead = null;
    target.llMinePerInformNickName = null;
    target.tvMinePerInformNickName = null;
    target.llMinePerInformPhoneNumber = null;
    target.tvMinePerInformPhoneNumber = null;
    target.llMinePerInformBirthDay = null;
    target.tvMinePerInformBirthDay = null;
    target.llMinePerInformIdCard = null;
    target.tvMinePerInformIdCard = null;
  }
}
