/*
 * Connects each @BindView field of MineCompanyDetailsActivity to the matching view in a hierarchy
 * and later releases them. The one-argument constructor searches the activity window's decor view,
 * so it must run after the content layout is set or the required lookups fail. The two-argument
 * form takes any root view. unbind nulls every field and forgets the activity, and may be called
 * only once.
 */
package com.bt.smart.cargo_owner.module.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bt.smart.cargo_owner.R;
import com.bt.smart.cargo_owner.widget.CircleImageView;

public class MineCompanyDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are written; null means unbind has already run.
   */
  private MineCompanyDetailsActivity target;

  public MineCompanyDetailsActivity_ViewBinding(MineCompanyDetailsActivity target) {
    // The decor view is the window's root, so every id in the activity's content layout lies below
    // it.
    this(target, target.getWindow().getDecorView());
  }

  public MineCompanyDetailsActivity_ViewBinding(MineCompanyDetailsActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType looks the id up under source and casts the view to the given class.
    // If the view is absent or of another type it throws, naming the field from the quoted
    // description, so binding fails at once rather than leaving a null field behind.
    target.imgMineCompanyDetailsLogo = Utils.findRequiredViewAsType(source, R.id.img_mine_company_details_logo, "field 'imgMineCompanyDetailsLogo'", CircleImageView.class);
    target.llMineCompanyDetailsLogo = Utils.findRequiredViewAsType(source, R.id.ll_mine_company_details_logo, "field 'llMineCompanyDetailsLogo'", LinearLayout.class);
    target.tvMineCompanyDetailsName = Utils.findRequiredViewAsType(source, R.id.tv_mine_company_details_name, "field 'tvMineCompanyDetailsName'", TextView.class);
    target.llMineCompanyDetailsName = Utils.findRequiredViewAsType(source, R.id.ll_mine_company_details_name, "field 'llMineCompanyDetailsName'", LinearLayout.class);
    target.tvMineCompanyDetailsNumber = Utils.findRequiredViewAsType(source, R.id.tv_mine_company_details_number, "field 'tvMineCompanyDetailsNumber'", TextView.class);
    target.llMineCompanyDetailsNumber = Utils.findRequiredViewAsType(source, R.id.ll_mine_company_details_number, "field 'llMineCompanyDetailsNumber'", LinearLayout.class);
    target.tvMineCompanyDetailsFr = Utils.findRequiredViewAsType(source, R.id.tv_mine_company_details_fr, "field 'tvMineCompanyDetailsFr'", TextView.class);
    target.llMineCompanyDetailsFr = Utils.findRequiredViewAsType(source, R.id.ll_mine_company_details_fr, "field 'llMineCompanyDetailsFr'", LinearLayout.class);
    target.tvMineCompanyDetailsIdCard = Utils.findRequiredViewAsType(source, R.id.tv_mine_company_details_id_card, "field 'tvMineCompanyDetailsIdCard'", TextView.class);
    target.llMineCompanyDetailsIdCard = Utils.findRequiredViewAsType(source, R.id.ll_mine_company_details_id_card, "field 'llMineCompanyDetailsIdCard'", LinearLayout.class);
    target.tvMineCompanyDetailsYyZzStatus = Utils.findRequiredViewAsType(source, R.id.tv_mine_company_details_yy_zz_status, "field 'tvMineCompanyDetailsYyZzStatus'", TextView.class);
    target.llMineCompanyDetailsYyZz = Utils.findRequiredViewAsType(source, R.id.ll_mine_company_details_yy_zz, "field 'llMineCompanyDetailsYyZz'", LinearLayout.class);
    target.tvMineCompanyDetailsCityQy = Utils.findRequiredViewAsType(source, R.id.tv_mine_company_details_city_qy, "field 'tvMineCompanyDetailsCityQy'", TextView.class);
    target.llMineCompanyDetailsCityQy = Utils.findRequiredViewAsType(source, R.id.ll_mine_company_details_city_qy, "field 'llMineCompanyDetailsCityQy'", LinearLayout.class);
    target.tvMineCompanyDetailsAddress = Utils.findRequiredViewAsType(source, R.id.tv_mine_company_details_address, "field 'tvMineCompanyDetailsAddress'", TextView.class);
    target.llMineCompanyDetailsAddress = Utils.findRequiredViewAsType(source, R.id.ll_mine_company_details_address, "field 'llMineCompanyDetailsAddress'", LinearLayout.class);
    // viewLiner is declared as a plain View, so it is only looked up, with no cast.
    target.viewLiner = Utils.findRequiredView(source, R.id.view_liner, "field 'viewLiner'");
    target.tvMineCompanyDetailsRzStatus = Utils.findRequiredViewAsType(source, R.id.tv_mine_company_details_rz_status, "field 'tvMineCompanyDetailsRzStatus'", TextView.class);
    target.llMineCompanyDetailsRzStatus = Utils.findRequiredViewAsType(source, R.id.ll_mine_company_details_rz_status, "field 'llMineCompanyDetailsRzStatus'", LinearLayout.class);
    target.tvMineCompanyDetailsRzTime = Utils.findRequiredViewAsType(source, R.id.tv_mine_company_details_rz_time, "field 'tvMineCompanyDetailsRzTime'", TextView.class);
    target.llMineCompanyDetailsRzTime = Utils.findRequiredViewAsType(source, R.id.ll_mine_company_details_rz_time, "field 'llMineCompanyDetailsRzTime'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MineCompanyDetailsActivity target = this.target;
    // The field is read into a local, checked, then cleared, so any later call finds null and
    // throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the activity's view fields are null, so activity code that sets
    // label text, such as a late presenter callback, must not run past this point.
    target.imgMineCompanyDetailsLogo = null;
    target.llMineCompanyDetailsLogo = null;
    target.tvMineCompanyDetailsName = null;
    target.llMineCompanyDetailsName = null;
    target.tvMineCompanyDetailsNumber = null;
    target.llMineCompanyDetailsNumber = null;
    target.tvMineCompanyDetailsFr = null;
    target.llMineCompanyDetailsFr = null;
    target.tvMineCompanyDetailsIdCard = null;
    target.llMineCompanyDetailsIdCard = null;
    target.tvMineCompanyDetailsYyZzStatus = null;
    target.llMineCompanyDetailsYyZz = null;
    target.tvMineCompanyDetailsCityQy = null;
    target.llMineCompanyDetailsCityQy = null;
    target.tvMineCompanyDetailsAddress = null;
    target.llMineCompanyDetailsAddress = null;
    target.viewLiner = null;
    target.tvMineCompanyDetailsRzStatus = null;
    target.llMineCompanyDetailsRzStatus = null;
    target.tvMineCompanyDetailsRzTime = null;
    target.llMineCompanyDetailsRzTime = null;
  }
}
