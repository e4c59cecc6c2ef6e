/*
 * Binds order rows for a RecyclerView list and runs the row actions that call the order back end.
 * The adapter works in one of two modes fixed by mType: values 1 and 2 show re-send, save and
 * delete buttons, and any other value shows cancel and details actions. Each change goes through a
 * confirm dialog or popup, then sends a PUT with the order id taken from mData and the login token
 * as a header. On a 200 reply whose body reports ok, the dialog closes and the row is removed.
 * Cancel reasons are fetched once into mReasonData and reused while that list stays non-empty.
 */
package com.bt.smart.cargo_owner.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bt.smart.cargo_owner.MyApplication;
import com.bt.smart.cargo_owner.NetConfig;
import com.bt.smart.cargo_owner.R;
import com.bt.smart.cargo_owner.fragment.user.Send2GoodsListFragment;
import com.bt.smart.cargo_owner.messageInfo.CommenInfo;
import com.bt.smart.cargo_owner.messageInfo.OrderInfo;
import com.bt.smart.cargo_owner.messageInfo.OrderOnlyInfo;
import com.bt.smart.cargo_owner.messageInfo.TsTypeInfo;
import com.bt.smart.cargo_owner.module.shipments.Send2GoodsStep1Activity;
import com.bt.smart.cargo_owner.module.shipments.ShipmentsDetailsActivity;
import com.bt.smart.cargo_owner.utils.HttpOkhUtils;
import com.bt.smart.cargo_owner.utils.LabelUtil;
import com.bt.smart.cargo_owner.utils.MyAlertDialog;
import com.bt.smart.cargo_owner.utils.MyTextUtils;
import com.bt.smart.cargo_owner.utils.PopWindowUtil;
import com.bt.smart.cargo_owner.utils.ProgressDialogUtil;
import com.bt.smart.cargo_owner.utils.RequestParamsFM;
import com.bt.smart.cargo_owner.utils.ToastUtils;
import com.bt.smart.cargo_owner.utils.localddata.UserLoginBiz;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.github.czy1121.view.CornerLabelView;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

/**
 * Rows are OrderInfo.OrderInfoBean items bound through the library's generic BaseViewHolder, and
 * the item list lives in the base class's mData.
 */
public class Send2GoodsAdapter extends BaseQuickAdapter<OrderInfo.OrderInfoBean, BaseViewHolder> {

    //1历史货源，2常发货源，其他为发布中的货源
    private int mType;
    /**
     * Cancel reasons shared by every row in the publishing mode. The field is null until the first
     * delete tap and is then filled by getReasonFromInternet. showDeleteView reads it both to fill
     * the popup list and to pick the reason text for the tapped entry, so the list index and the
     * data index always match.
     */
    private List<TsTypeInfo.DataBean> mReasonData;
    private Send2GoodsListFragment fragment;
    /**
     * Request code for the re-send screen, so the host's onActivityResult can tell that result
     * apart from the details screen, which uses 1010.
     */
    private int REQUEST_CODE_SUBMIT = 1040+16;//去填写发布信息的跳转

    /**
     * The context goes into the base class's mContext, which every dialog, toast and activity
     * start here uses. The click handlers cast it to Activity, so an Activity context is required.
     * type stays fixed for the adapter's life and selects the branch taken in convert.
     */
    public Send2GoodsAdapter(int layoutResId, Context context, List<OrderInfo.OrderInfoBean> data, int type) {
        super(layoutResId, data);
        mContext = context;
        mType = type;
    }

    public void setFragment(Send2GoodsListFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Called by BaseQuickAdapter for each row it binds, including recycled rows, so visibility is
     * set explicitly on each bind rather than left to the layout default.
     */
    @Override
    protected void convert(final BaseViewHolder helper, final OrderInfo.OrderInfoBean item) {
        setText(helper, R.id.tv_order_no, item.getOrderno());
        setText(helper, R.id.tv_date, item.getFaddtime());
        // The fee gets a per-trip suffix, e.g. a fee of "500" shows as "500/趟".
        setText(helper, R.id.tv_price, item.getFfee() + "/趟");
        setText(helper, R.id.tv_fh, MyTextUtils.getPlace(item.getCfd()));
        setText(helper, R.id.tv_sh, MyTextUtils.getPlace(item.getMdd()));
        setText(helper, R.id.tv_goods_name, item.getGoodsname());
        // The two weight fields and the two volume fields are merged into one label by LabelUtil.
        String weightVolume = LabelUtil.getWeightVolume(item.getFweight(), item.getFweight1(),
                item.getFvolume(), item.getFvolume1());

        // Forced visible on every bind so a recycled row always shows the weight label.
        View tv_goods_weight = helper.getView(R.id.tv_goods_weight);
        tv_goods_weight.setVisibility(View.VISIBLE);
        setText(helper, R.id.tv_goods_weight, weightVolume);

        String carLength = LabelUtil.getCarLength(item.getCarlength());
        // An empty car length hides the field. The else branch makes the view visible again, so a
        // recycled row that was hidden earlier shows the value.
        if ("".equals(carLength)) {
            helper.getView(R.id.tv_goods_length).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.tv_goods_length).setVisibility(View.VISIBLE);
            setText(helper, R.id.tv_goods_length, carLength);
        }
        // The two car-type fields are joined with a slash, e.g. "A" and "B" show as "A/B".
        setText(helper, R.id.tv_car, item.getUse_cartype() + "/" + item.getCartype());
        setText(helper, R.id.tv_looks, item.getLooks());
        setText(helper, R.id.tv_calls, item.getCalls());
        setText(helper, R.id.tv_bjs, item.getBjs());
        CornerLabelView cornerLabelView = helper.getView(R.id.corner_label_view);
        cornerLabelView.setVisibility(View.VISIBLE);
        // bjs is parsed before the status check because the status "0" branch needs the count. A
        // value that is not an integer string throws NumberFormatException and stops the bind.
        int bjs = Integer.parseInt(item.getBjs());
        // Status "0" first gets the not-taken label, then switches to the quoted label when at
        // least one quote exists. For example, bjs "3" shows 已报价 and bjs "0" keeps 未接单.
        if ("0".equals(item.getFstatus())) {
            cornerLabelView.setFillColor(Color.parseColor("#D7D7D7"));//灰色
            cornerLabelView.setText1ColorResource(R.color.word_black19);
            cornerLabelView.setText1("未接单");
            if (bjs > 0) {
                cornerLabelView.setFillColor(Color.parseColor("#F59A23"));//橙色
                cornerLabelView.setText1ColorResource(R.color.white);
                cornerLabelView.setText1("已报价");
            }
        } else if ("1".equals(item.getFstatus())) {//已接单
            cornerLabelView.setFillColor(Color.parseColor("#6699ff"));
            cornerLabelView.setText1("已接单");
            cornerLabelView.setText1ColorResource(R.color.white);
        } else if ("2".equals(item.getFstatus())) {//有货主签单了
            cornerLabelView.setFillColor(Color.parseColor("#660099"));
            cornerLabelView.setText1("货主已签");
            cornerLabelView.setText1ColorResource(R.color.white);
        } else if ("B".equals(item.getFstatus())) {//等待司机签约
            cornerLabelView.setFillColor(Color.parseColor("#3CB371"));
            cornerLabelView.setText1("待司机签约");
            cornerLabelView.setText1ColorResource(R.color.white);
        } else if ("3".equals(item.getFstatus())) {//有司机签单了
            cornerLabelView.setFillColor(Color.parseColor("#33cc00"));
            cornerLabelView.setText1("司机已签");
            cornerLabelView.setText1ColorResource(R.color.white);
        } else {
            // Unknown statuses hide the label. It is made visible again at the start of every
            // bind, so a recycled row does not keep the label hidden.
            cornerLabelView.setVisibility(View.GONE);
        }
        // Modes 1 and 2 hide the top area, the button row and the contact views, and show
        // linear_view. Mode 1 then shows the top area again and replaces whatever status label was
        // set above with 已过期, so every history row carries that label whatever its fstatus.
        // tv_save is only made visible here, and in mode 2 its visibility comes from the layout.
        if (mType == 2 || mType == 1) {
            helper.getView(R.id.rlt_top).setVisibility(View.GONE);
            helper.getView(R.id.linear_button).setVisibility(View.GONE);
            helper.getView(R.id.linear_view).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_noVote).setVisibility(View.GONE);
            helper.getView(R.id.tv_callHistory).setVisibility(View.GONE);
            helper.getView(R.id.linear_contact).setVisibility(View.GONE);
            TextView tv_again = helper.getView(R.id.tv_again);
            if (mType == 1) {
                helper.getView(R.id.tv_save).setVisibility(View.VISIBLE);
                helper.getView(R.id.rlt_top).setVisibility(View.VISIBLE);
                cornerLabelView.setVisibility(View.VISIBLE);
                cornerLabelView.setFillColor(Color.parseColor("#D7D7D7"));//灰色
                cornerLabelView.setText1ColorResource(R.color.word_black19);
                cornerLabelView.setText1("已过期");
            }
            // The bound item is captured directly, so re-send uses this row's order even if
            // positions shift later.
            tv_again.setOnClickListener(view -> step2SendGoodsActivity(item));
            // The position is read from the holder when confirm is pressed, not at bind time, so
            // it reflects any removals that happened since the row was bound.
            helper.getView(R.id.tv_save).setOnClickListener(view -> new MyAlertDialog(mContext, 7)
                    .setContentText("您好，请确认是否保存为常发货源")
                    .setConfirmText("确认")
                    .setCancelText("取消")
                    .showCancelButton(true)
                    .setConfirmClickListener(new MyAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(MyAlertDialog myAlertDialog) {
                            //设置常发货源的接口
                            save2OftenGoods(helper.getPosition(), myAlertDialog);
                        }
                    })
                    .setCancelClickListener(new MyAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(MyAlertDialog myAlertDialog) {
                            myAlertDialog.dismiss();
                        }
                    }).show());
            // Only modes 1 and 2 reach this branch, so one of the two prompts always applies.
            helper.getView(R.id.tv_del).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mType == 1) {//历史货源
                        showDelView(mType, "您好，请确认是否删除该历史货源", helper);
                    } else if (mType == 2) {//常发货源,是否删除常发货源
                        showDelView(mType, "您好，请确认是否删除该常发货源", helper);
                    }
                }
            });
        } else {//其他状态,删除货源和查看详情
            // In the publishing mode, delete needs a cancel reason before the order can be
            // deleted, and the details link opens the order screen.
            helper.getView(R.id.tv_delete).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //需要先获取删除原因的列表
                    if (mReasonData == null || mReasonData.size() == 0) {
                        // The field must be non-null before the fetch callback runs, because that
                        // callback adds to it. Taps made while a fetch is running start another
                        // fetch, and each result replaces the list contents.
                        mReasonData = new ArrayList<>();
                        getReasonFromInternet(helper.getPosition());
                    } else {//显示删除的弹窗
                        // With reasons already cached, the popup opens at once without a network
                        // call.
                        showDeleteView(helper.getPosition());
                    }
                }
            });
            helper.getView(R.id.tv_callHistory).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, ShipmentsDetailsActivity.class);
                    // The order is looked up by the holder's position at click time, and its id
                    // and status go to the details screen.
                    intent.putExtra("orderId", mData.get(helper.getPosition()).getId());
                    intent.putExtra("fstatus", mData.get(helper.getPosition()).getFstatus());
                    // viewType passes the adapter mode, and showFrag 0 passes a fixed value. The
                    // host activity receives the result under request code 1010.
                    intent.putExtra("viewType", mType);
                    intent.putExtra("showFrag", 0);
                    ((Activity) mContext).startActivityForResult(intent, 1010);
                }
            });
        }
    }

    /**
     * Shows a two-button confirm dialog. The mType parameter shadows the field and carries the
     * same value. The dialog is handed to the delete call, so it closes only after the server
     * reports success.
     */
    private void showDelView(int mType, String message, BaseViewHolder helper) {
        new MyAlertDialog(mContext, 7)
                .setContentText(message)
                .setConfirmText("确认")
                .setCancelText("取消")
                .showCancelButton(true)
                .setConfirmClickListener(new MyAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(MyAlertDialog myAlertDialog) {
                        if (mType == 1) {//历史货源
                            deleteLshyOrder(helper.getPosition(), myAlertDialog);
                        } else if (mType == 2) {//常发货源
                            deleteCfhyOrder(helper.getPosition(), myAlertDialog);
                        }
                    }
                })
                .setCancelClickListener(new MyAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(MyAlertDialog myAlertDialog) {
                        myAlertDialog.dismiss();
                    }
                }).show();
    }


    //删除历史货源
    private void deleteLshyOrder(int pos, MyAlertDialog dialogHelper) {
        // The progress dialog stays up until one of the two callbacks hides it.
        ProgressDialogUtil.startShow(mContext, "正在删除，请勿重复操作...");
        RequestParamsFM fm = new RequestParamsFM();
        // The token is read at call time from the stored login info and sent as the X-AUTH-TOKEN
        // header.
        fm.put("X-AUTH-TOKEN", UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getToken());
        // The path keeps the literal "{id}" text, and the real id travels as the id query
        // parameter. The cancel reason is a fixed history-delete text, e.g. id 42 gives
        // ".../{id}?id=42&cancelreason=历史发货删除".
        HttpOkhUtils.getInstance().doPutOnlyWithHeader(NetConfig.ORDER_SEND_DEL
                        + "/{id}?id=" + mData.get(pos).getId()
                        + "&cancelreason=" + "历史发货删除",
                fm, new HttpOkhUtils.HttpCallBack() {
                    @Override
                    public void onError(Request request, IOException e) {
                        ProgressDialogUtil.hideDialog();
                        ToastUtils.showToast(mContext, "网络连接错误");
                    }

                    @Override
                    public void onSuccess(int code, String json) {
                        ProgressDialogUtil.hideDialog();
                        // A non-200 reply shows the status code and leaves the confirm dialog
                        // open, so the user can retry.
                        if (code != 200) {
                            ToastUtils.showToast(mContext, "网络错误" + code);
                            return;
                        }
                        CommenInfo commenInfo = new Gson().fromJson(json, CommenInfo.class);
                        // Only a body reporting ok closes the dialog and removes the row. A body
                        // that is not ok changes nothing and shows no message.
                        if (commenInfo.isOk()) {
                            dialogHelper.dismiss();
                            // pos is the position read when confirm was pressed. The whole list is
                            // then refreshed instead of notifying a single removal.
                            getData().remove(pos);
                            notifyDataSetChanged();
                        }
                    }
                });
    }

    //设置为常发货源
    final void save2OftenGoods(int pos, MyAlertDialog dialogHelper) {
        // Follows the same PUT flow as the deletes, but success only closes the dialog and the row
        // stays in the list.
        ProgressDialogUtil.startShow(mContext, "正在保存，请勿重复操作...");
        RequestParamsFM fm = new RequestParamsFM();
        fm.put("X-AUTH-TOKEN", UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getToken());
        HttpOkhUtils.getInstance().doPutOnlyWithHeader(NetConfig.ORDER_SEND_SETCFHY
                        + "/{id}?id=" + mData.get(pos).getId(),
                fm, new HttpOkhUtils.HttpCallBack() {
                    @Override
                    public void onError(Request request, IOException e) {
                        ProgressDialogUtil.hideDialog();
                        ToastUtils.showToast(mContext, "网络连接错误");
                    }

                    @Override
                    public void onSuccess(int code, String json) {
                        ProgressDialogUtil.hideDialog();
                        if (code != 200) {
                            ToastUtils.showToast(mContext, "网络错误" + code);
                            return;
                        }
                        CommenInfo commenInfo = new Gson().fromJson(json, CommenInfo.class);
                        if (commenInfo.isOk()) {
                            dialogHelper.dismiss();
                        }
                    }
                });
    }

    //删除常发货源
    private void deleteCfhyOrder(int pos, MyAlertDialog dialogHelper) {
        // Deletes a frequent-source order by id with no reason parameter. On an ok reply the row
        // is removed like a history delete.
        ProgressDialogUtil.startShow(mContext, "正在删除，请勿重复操作...");
        RequestParamsFM fm = new RequestParamsFM();
        fm.put("X-AUTH-TOKEN", UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getToken());
        HttpOkhUtils.getInstance().doPutOnlyWithHeader(NetConfig.ORDER_SEND_DEL_DELCFHY
                        + "/{id}?id=" + mData.get(pos).getId(),
                fm, new HttpOkhUtils.HttpCallBack() {
                    @Override
                    public void onError(Request request, IOException e) {
                        ProgressDialogUtil.hideDialog();
                        ToastUtils.showToast(mContext, "网络连接错误");
                    }

                    @Override
                    public void onSuccess(int code, String json) {
                        ProgressDialogUtil.hideDialog();
                        if (code != 200) {
                            ToastUtils.showToast(mContext, "网络错误" + code);
                            return;
                        }
                        CommenInfo commenInfo = new Gson().fromJson(json, CommenInfo.class);
                        if (commenInfo.isOk()) {
                            //需要将该条数据删除
                            dialogHelper.dismiss();
                            getData().remove(pos);
                            notifyDataSetChanged();
                        }
                    }
                });
    }


    //先获取删除原因，成功后再显示对用的框
    private void getReasonFromInternet(int orderPosition) {
        // Fetches the reason types under a fixed type id. On any failure no popup opens and
        // mReasonData stays empty, so the next delete tap fetches again.
        RequestParamsFM fm = new RequestParamsFM();
        fm.put("X-AUTH-TOKEN", UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getToken());
        HttpOkhUtils.getInstance().doGetWithOnlyHeader(NetConfig.TSTYPE + "/"
                        + "2c90b4576e8bec96016e8bf65e550002", fm,
                new HttpOkhUtils.HttpCallBack() {
                    @Override
                    public void onError(Request request, IOException e) {
                        ToastUtils.showToast(mContext, "网络错误，获取删除原因失败");
                    }

                    @Override
                    public void onSuccess(int code, String json) {
                        if (code != 200) {
                            ToastUtils.showToast(mContext, "网络错误，获取删除原因失败" + code);
                            return;
                        }
                        TsTypeInfo tsTypeInfo = new Gson().fromJson(json, TsTypeInfo.class);
                        // An ok reply with a null or empty list is treated like a failure: no
                        // popup and no message.
                        if (tsTypeInfo.isOk() && tsTypeInfo.getData() != null && tsTypeInfo.getData().size() > 0) {
                            mReasonData.clear();
                            mReasonData.addAll(tsTypeInfo.getData());
                            //show
                            showDeleteView(orderPosition);
                        }
                    }
                });
    }

    /**
     * Inflates the reason popup. Tapping a reason deletes the order at orderPosition, which was
     * read when the delete button was tapped, using that reason's type name. The popup closes only
     * through tv_back or a successful delete.
     */
    private void showDeleteView(final int orderPosition) {
        View view = View.inflate(mContext, R.layout.dailog_delete_reason, null);
        final PopupWindow dialogHelper = PopWindowUtil.getInstance().showPopupWindow(mContext, view);
        view.findViewById(R.id.tv_back).setOnClickListener(v -> dialogHelper.dismiss());
        ListView listView = view.findViewById(R.id.lv_reason);
        // The list adapter is built over the shared mReasonData, so index i in the click handler
        // picks the same entry the user tapped.
        listView.setAdapter(new TsTypeAdapter(mContext, mReasonData));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                deleteOrder(orderPosition, mReasonData.get(i).getTypename(), dialogHelper);
            }
        });
    }

    private void step2SendGoodsActivity(OrderInfo.OrderInfoBean item) {
        // Loads the full order by id before opening the publish screen, so the screen receives
        // every field and not only the summary shown in the row.
        ProgressDialogUtil.startShow(mContext, "正在跳转...");
        RequestParamsFM fm = new RequestParamsFM();
        fm.put("X-AUTH-TOKEN", UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getToken());
        HttpOkhUtils.getInstance().doGetWithOnlyHeader(NetConfig.ORDER_SEND_SUBMIT +
                        "/" + item.getId(), fm,
                new HttpOkhUtils.HttpCallBack() {
                    @Override
                    public void onError(Request request, IOException e) {
                        ProgressDialogUtil.hideDialog();
                        // This uses the ToastUtils overload without a context, unlike the other
                        // calls in this adapter.
                        ToastUtils.showToast("网络连接错误");
                    }

                    @Override
                    public void onSuccess(int code, String json) {
                        ProgressDialogUtil.hideDialog();
                        if (code != 200) {
                            ToastUtils.showToast("网络错误" + code);
                            return;
                        }
                        OrderOnlyInfo orderOnlyInfo = new Gson().fromJson(json, OrderOnlyInfo.class);
                        if (orderOnlyInfo.isOk()) {//传过去字段没有id，没orderno
                            OrderOnlyInfo.OrderInfoBean data = orderOnlyInfo.getData();
                            data.setId("");
                            data.setOrderno("");
                            Intent intent = new Intent(mContext, Send2GoodsStep1Activity.class);
                            // The order bean travels as an intent extra, so it must be
                            // Serializable or Parcelable.
                            intent.putExtra("orderInfo", data);
                            ((Activity) mContext).startActivityForResult(intent, REQUEST_CODE_SUBMIT);
                        }
                    }
                });
    }

    /**
     * Casts the view to TextView, so every id passed here must name a TextView in the row layout.
     */
    private void setText(BaseViewHolder helper, int id, String content) {
        ((TextView) helper.getView(id)).setText(content);
    }

    /**
     * cancelReason is added to the query without encoding.
     */
    private void deleteOrder(int pos, String cancelReason, PopupWindow dialogHelper) {
        ProgressDialogUtil.startShow(mContext, "正在删除，请勿重复操作...");
        RequestParamsFM fm = new RequestParamsFM();
        fm.put("X-AUTH-TOKEN", UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getToken());
        // Uses the same request shape as the history delete, but sends the reason the user picked.
        // Success closes the popup and removes the row.
        HttpOkhUtils.getInstance().doPutOnlyWithHeader(NetConfig.ORDER_SEND_DEL
                        + "/{id}?id=" + mData.get(pos).getId()
                        + "&cancelreason=" + cancelReason,
                fm, new HttpOkhUtils.HttpCallBack() {
                    @Override
                    public void onError(Request request, IOException e) {
                        ProgressDialogUtil.hideDialog();
                        ToastUtils.showToast(mContext, "网络连接错误");
                    }

                    @Override
                    public void onSuccess(int code, String json) {
                        ProgressDialogUtil.hideDialog();
                        if (code != 200) {
                            ToastUtils.showToast(mContext, "网络错误" + code);
                            return;
                        }
                        CommenInfo commenInfo = new Gson().fromJson(json, CommenInfo.class);
                        if (commenInfo.isOk()) {
                            //需要将该条数据删除
                            dialogHelper.dismiss();
                            getData().remove(pos);
                            notifyDataSetChanged();
                        }
                    }
                });
    }
}
