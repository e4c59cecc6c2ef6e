/*
 * Builds a custom alert dialog from one of four layouts and fills it in through chained setters on
 * a single shared instance. Call order matters: setContext creates the dialog helper and the
 * CosService, useStyleType inflates the chosen layout and attaches it to the helper, and the
 * setters then look up views by id inside that layout before show is called. In the pay layout the
 * dialog shows either a password keyboard or a prompt to set a password, depending on the
 * logged-in user's pay-password flag. A finished password is handed to a
 * PassWordViewFinishListener together with the instance, so the caller can dismiss the dialog or
 * clear the input. Order details such as the photo, name, route or car number are filled in from
 * an OrderInfoBean.
 */
package com.bt.smart.cargo_owner.utils.diy_util;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.bt.smart.cargo_owner.MyApplication;
import com.bt.smart.cargo_owner.R;
import com.bt.smart.cargo_owner.config.ali.oss.CosService;
import com.bt.smart.cargo_owner.messageInfo.OrderInfo;
import com.bt.smart.cargo_owner.module.mine.MineRetrievePaymentPasswordActivity;
import com.bt.smart.cargo_owner.module.mine.MineTongLianRealNameAuthenticationActivity;
import com.bt.smart.cargo_owner.utils.GlideLoaderUtil;
import com.bt.smart.cargo_owner.utils.MyAlertDialogHelper;
import com.bt.smart.cargo_owner.utils.MyTextUtils;
import com.bt.smart.cargo_owner.utils.PopWindowUtil;
import com.bt.smart.cargo_owner.utils.localddata.UserLoginBiz;
import com.bt.smart.cargo_owner.widget.view.CustomKeyBoardUtil;
import com.bt.smart.cargo_owner.widget.view.CustomKeyboardView;

public class ToastDialogUtil {

  /**
   * Style codes accepted by useStyleType; a value that matches none of them leaves the previously
   * inflated layout in place.
   */
  public static int NORMOL_STYLE = 0;
  public static int SOON_PAY_STYLE = 1;
  public static int PAY_STYLE = 2;
  public static int ADD_FAMILIAR_CAR_STYLE = 3;
  private static ToastDialogUtil dialogUtil;
  /**
   * Set in setContext and used for inflation, for the two activity launches and for image loading.
   */
  private Context context;
  private MyAlertDialogHelper dialogHelper;
  private View inflateView;
  /**
   * Rebuilt by setViewListener and by setPassWordFinishListener; clearPassWord empties whichever
   * one was built last.
   */
  private CustomKeyBoardUtil customKeyBoardUtil;
  /**
   * Read only when the keyboard reports a finished password, so it may be set after
   * useStyleType(PAY_STYLE).
   */
  private PassWordViewFinishListener onFinishListener;
  /**
   * Turns an order's stored photo value into a URL that Glide can load.
   */
  CosService cosService;

  private ToastDialogUtil() {
  }

  public static ToastDialogUtil getInstance() {
    if (dialogUtil == null) {
      synchronized (ToastDialogUtil.class) {
        if (dialogUtil == null) {
          dialogUtil = new ToastDialogUtil();
        }
      }
    }
    return dialogUtil;
  }

  private void init() {
    dialogHelper = new MyAlertDialogHelper();
  }

  /**
   * Must be called before useStyleType. It creates a fresh dialog helper every time, so any layout
   * attached earlier is dropped.
   */
  public ToastDialogUtil setContext(Context context) {
    this.context = context;
    init();
    cosService = new CosService(context);
    return dialogUtil;
  }

  /**
   * Only PAY_STYLE wires listeners here; the other layouts are filled by the setters the caller
   * chains afterwards.
   */
  public ToastDialogUtil useStyleType(int type) {
    if (type == NORMOL_STYLE) {
      dialogUtil.setInflateView(R.layout.toast_dialog_normol_view);
    } else if (type == SOON_PAY_STYLE) {
      dialogUtil.setInflateView(R.layout.toast_dialog_input_password_view);
    } else if (type == PAY_STYLE) {
      dialogUtil.setInflateView(R.layout.toast_dialog_pay_view);
      setViewListener();
    } else if (type == ADD_FAMILIAR_CAR_STYLE) {
      dialogUtil.setInflateView(R.layout.toast_add_familiar_car_view);
    }
    return dialogUtil;
  }

  /**
   * Expects a layout containing tv_yue and wraps the amount in fixed prefix and suffix text.
   */
  public ToastDialogUtil setFaccount(String faccount) {
    ((TextView) (inflateView.findViewById(R.id.tv_yue))).setText("可用余额" + faccount + "元");
    return dialogUtil;
  }

  /**
   * Wires the pay layout: the payment-method radio buttons, the password keyboard, and the links
   * for setting or recovering a pay password.
   */
  private void setViewListener() {
    View inflateView = getInflateView();
    RadioButton radioYue = inflateView.findViewById(R.id.radio_yue);
    RadioButton radioWeChat = inflateView.findViewById(R.id.radio_weixin);
    RadioButton radioALi = inflateView.findViewById(R.id.radio_alipay);
    //密码
    LinearLayout linearPass = inflateView.findViewById(R.id.linear_pass);
    //输入密码的布局
    LinearLayout passwordLinear = inflateView.findViewById(R.id.layout_input);
    TextView tv_setPass = inflateView.findViewById(R.id.tv_setPass);
    TextView tv_forgetPass = inflateView.findViewById(R.id.tv_forget_pass);
    CustomKeyboardView customKeyboardView = inflateView.findViewById(R.id.custom_keyboard_view);
    TextView cancel = customKeyboardView.findViewById(R.id.tv_custom_keyboard_left);
    cancel.setText("取消");
    LinearLayout weApay = inflateView.findViewById(R.id.linear_sure);
    // A pay-password flag of "1" shows the password row and keyboard; any other value, including
    // null, shows the set-password row instead.
    if ("1".equals(UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getIspaypass())) {
      inflateView.findViewById(R.id.linear_pass).setVisibility(View.VISIBLE);
      inflateView.findViewById(R.id.custom_keyboard_view).setVisibility(View.VISIBLE);
      inflateView.findViewById(R.id.linear_setPass).setVisibility(View.GONE);
    } else {
      inflateView.findViewById(R.id.linear_pass).setVisibility(View.GONE);
      inflateView.findViewById(R.id.custom_keyboard_view).setVisibility(View.GONE);
      inflateView.findViewById(R.id.linear_setPass).setVisibility(View.VISIBLE);
    }
    // Closes the pay dialog first, then shows a popup whose confirm button opens the real-name
    // authentication screen.
    tv_setPass.setOnClickListener(v -> {
      ToastDialogUtil.this.dismiss();
      //inflate一个布局文件
      View view = View.inflate(context, R.layout.mine_pop_no_certification, null);
      //放到自己写的弹出框中
      PopupWindow popupWindow = PopWindowUtil.getInstance().showPopupWindow(context, view);
      //控件监听
      view.findViewById(R.id.pop_tv_cancle).setOnClickListener(v1 -> popupWindow.dismiss());
      view.findViewById(R.id.pop_tv_ok).setOnClickListener(v12 -> {
        popupWindow.dismiss();
        ActivityUtils.startActivity(MineTongLianRealNameAuthenticationActivity.class);
      });
    });


    tv_forgetPass.setOnClickListener(v -> {
      Intent intent = new Intent(context, MineRetrievePaymentPasswordActivity.class);
      // The forgot-password link in setPassWordFinishListener sends the same extra.
      intent.putExtra("apay_password", "1");
      context.startActivity(intent);
    });
    // The keyboard's left key, relabelled above, closes the dialog.
    cancel.setOnClickListener(v -> dialogUtil.dismiss());
    // Completed input is forwarded together with the instance, so the listener can dismiss the
    // dialog or call clearPassWord after a rejected password.
    customKeyBoardUtil = new CustomKeyBoardUtil(context, passwordLinear, customKeyboardView, new CustomKeyBoardUtil.InputFinishListener() {
      @Override
      public void inputHasOver(String password) {
        onFinishListener.onclick(dialogUtil, password);
      }
    });
    // Each radio handler unchecks the other two so only one method stays selected. Balance shows
    // the password row with the input cleared and hides the linear_sure row; WeChat and Alipay do
    // the reverse.
    radioYue.setOnClickListener(v -> {
      radioWeChat.setChecked(false);
      radioALi.setChecked(false);
      linearPass.setVisibility(View.VISIBLE);
      customKeyBoardUtil.clearTextView();
      weApay.setVisibility(View.GONE);
    });
    radioWeChat.setOnClickListener(v -> {
      radioYue.setChecked(false);
      radioALi.setChecked(false);
      linearPass.setVisibility(View.GONE);
      weApay.setVisibility(View.VISIBLE);
    });
    radioALi.setOnClickListener(v -> {
      radioYue.setChecked(false);
      radioWeChat.setChecked(false);
      linearPass.setVisibility(View.GONE);
      weApay.setVisibility(View.VISIBLE);
    });
  }

  /**
   * With a null context nothing new is inflated, and the previous inflateView, possibly null, is
   * still handed to the helper.
   */
  private ToastDialogUtil setInflateView(int layoutId) {
    if (context != null) {
      inflateView = View.inflate(context, layoutId, null);
    }
    dialogHelper.setDIYView(context, inflateView);
    return dialogUtil;
  }

  public View getInflateView() {
    return inflateView;
  }

  /**
   * Fills a layout that holds a back button, a photo, a name and a route alongside the password
   * keyboard. Here the finished password goes straight to the listener passed in, not to the one
   * stored by setPassWordFinish.
   */
  public ToastDialogUtil setPassWordFinishListener(OrderInfo.OrderInfoBean infoBean, PassWordViewFinishListener listener) {
    View inflateView = getInflateView();
    inflateView.findViewById(R.id.img_back).setOnClickListener(v -> dialogUtil.dismiss());
    inflateView.findViewById(R.id.tv_forget_pass).setOnClickListener(v -> {
      Intent intent = new Intent(context, MineRetrievePaymentPasswordActivity.class);
      intent.putExtra("apay_password", "1");
      context.startActivity(intent);
    });
    if ("1".equals(UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getIspaypass())) {
      inflateView.findViewById(R.id.linear_pass).setVisibility(View.VISIBLE);
      inflateView.findViewById(R.id.custom_keyboard_view).setVisibility(View.VISIBLE);
      inflateView.findViewById(R.id.linear_setPass).setVisibility(View.GONE);
    } else {
      inflateView.findViewById(R.id.linear_pass).setVisibility(View.GONE);
      inflateView.findViewById(R.id.custom_keyboard_view).setVisibility(View.GONE);
      inflateView.findViewById(R.id.linear_setPass).setVisibility(View.VISIBLE);
    }
    TextView tv_name = inflateView.findViewById(R.id.tv_name);
    TextView tv_address = inflateView.findViewById(R.id.tv_address);
    ImageView head = inflateView.findViewById(R.id.img_head);
    GlideLoaderUtil.showHeadImg(context, cosService.getPicUrl(infoBean.getFphoto()), head);
    tv_name.setText(infoBean.getSjfname());
    // Origin and destination are each formatted by MyTextUtils.getPlace and joined with " -- ".
    tv_address.setText(MyTextUtils.getPlace(infoBean.getCfd()) + " -- " + MyTextUtils.getPlace(infoBean.getMdd()));
    LinearLayout passwordLinear = inflateView.findViewById(R.id.layout_input);
    TextView tv_setPass = inflateView.findViewById(R.id.tv_setPass);
    CustomKeyboardView customKeyboardView = inflateView.findViewById(R.id.custom_keyboard_view);
    customKeyBoardUtil = new CustomKeyBoardUtil(context, passwordLinear, customKeyboardView, new CustomKeyBoardUtil.InputFinishListener() {
      @Override
      public void inputHasOver(String password) {
        listener.onclick(dialogUtil, password);
      }
    });
    tv_setPass.setOnClickListener(v -> {
      ToastDialogUtil.this.dismiss();
      //inflate一个布局文件
      View view = View.inflate(context, R.layout.mine_pop_no_certification, null);
      //放到自己写的弹出框中
      PopupWindow popupWindow = PopWindowUtil.getInstance().showPopupWindow(context, view);
      //控件监听
      view.findViewById(R.id.pop_tv_cancle).setOnClickListener(v2 -> popupWindow.dismiss());
      view.findViewById(R.id.pop_tv_ok).setOnClickListener(v1 -> {
        popupWindow.dismiss();
        ActivityUtils.startActivity(MineTongLianRealNameAuthenticationActivity.class);
      });
    });
    return dialogUtil;
  }

  /**
   * The keyboard exists only after PAY_STYLE or setPassWordFinishListener has run, which is why
   * the null check is needed.
   */
  public void clearPassWord() {
    if (customKeyBoardUtil != null) {
      customKeyBoardUtil.clearTextView();
    }
  }

  /**
   * Fills the familiar-car layout with the photo, the name and the car number taken from the
   * order.
   */
  public ToastDialogUtil setAddFamiliarCarView(OrderInfo.OrderInfoBean infoBean) {
    View inflateView = getInflateView();
    ImageView head = inflateView.findViewById(R.id.img_head);
    TextView tv_name = inflateView.findViewById(R.id.tv_name);
    TextView tv_carNum = inflateView.findViewById(R.id.tv_carNum);
    GlideLoaderUtil.showHeadImg(context, cosService.getPicUrl(infoBean.getFphoto()), head);
    tv_name.setText(infoBean.getSjfname());
    tv_carNum.setText(infoBean.getSjfcarno());
    return dialogUtil;
  }

  /**
   * Stores the listener used by the pay layout's keyboard, which is built in setViewListener.
   */
  public ToastDialogUtil setPassWordFinish(PassWordViewFinishListener listener) {
    onFinishListener = listener;
    return dialogUtil;
  }

  /**
   * A hidden button gets no new click listener. When the button is shown, a null or empty cont
   * keeps the layout's own label, and the listener receives the instance and the button view.
   */
  public ToastDialogUtil showCancelView(boolean show, String cont, ViewOnclickListener viewOnclickListener) {
    View inflateView = getInflateView();
    TextView tv_cancel = inflateView.findViewById(R.id.tv_cancel);
    if (!show) {
      tv_cancel.setVisibility(View.GONE);
    } else {
      tv_cancel.setVisibility(View.VISIBLE);
      if (cont != null && !"".equals(cont)) {
        setTextViewCont(tv_cancel, cont);
      }
      tv_cancel.setOnClickListener(v -> viewOnclickListener.onclick(dialogUtil, tv_cancel));
    }
    return dialogUtil;
  }

  /**
   * Unlike showCancelView, a null cont blanks the label here, because setTextViewCont writes an
   * empty string for null.
   */
  public ToastDialogUtil showSureView(boolean show, String cont, ViewOnclickListener viewOnclickListener) {
    TextView tv_sure = inflateView.findViewById(R.id.tv_sure);
    if (!show) {
      tv_sure.setVisibility(View.GONE);
    } else {
      tv_sure.setVisibility(View.VISIBLE);
      setTextViewCont(tv_sure, cont);
      tv_sure.setOnClickListener(v -> viewOnclickListener.onclick(dialogUtil, tv_sure));
    }
    return dialogUtil;
  }

  public ToastDialogUtil setTitle(String title) {
    TextView tv_title = inflateView.findViewById(R.id.tv_title);
    setTextViewCont(tv_title, title);
    return dialogUtil;
  }

  public ToastDialogUtil setCont(String cont) {
    TextView tv_cont = inflateView.findViewById(R.id.tv_cont);
    setTextViewCont(tv_cont, cont);
    return dialogUtil;
  }

  /**
   * Writes the amount exactly as given.
   */
  public ToastDialogUtil setLeftMoney(String money) {
    TextView tv_cont = inflateView.findViewById(R.id.tv_pay_number);
    tv_cont.setText(money);
    return dialogUtil;
  }

  /**
   * Does nothing until setContext has created the helper.
   */
  public void show() {
    if (dialogHelper != null)
      dialogHelper.show();
  }

  public void dismiss() {
    if (dialogHelper != null)
      dialogHelper.disMiss();
  }

  /**
   * Null becomes an empty string, so calling this always replaces the layout's default text.
   */
  private void setTextViewCont(TextView textView, String cont) {
    if (cont != null) {
      textView.setText(cont);
    } else {
      textView.setText("");
    }
  }

  public interface ViewOnclickListener {
    void onclick(ToastDialogUtil dialogUtil, View view);
  }

  public interface PassWordViewFinishListener {
    void onclick(ToastDialogUtil dialogUtil, String passWord);
  }

}
