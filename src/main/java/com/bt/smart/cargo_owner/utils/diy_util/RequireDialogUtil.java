/*
 * Shows a bottom popup where the user picks service requirements from a four-column grid of
 * options and types a free-text note, then returns both through OnSureClick. The shared instance
 * keeps the option list between showings. The first showing with an empty list fetches the options
 * from the server, and later showings reuse them. Before each showing the caller can pass the
 * previous requirement string and note through setNoteInfo, and the grid is pre-marked from that
 * string. Requirements travel as option names joined by spaces and bars, and the same format is
 * parsed back when marking.
 */
package com.bt.smart.cargo_owner.utils.diy_util;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.bt.smart.cargo_owner.MyApplication;
import com.bt.smart.cargo_owner.NetConfig;
import com.bt.smart.cargo_owner.R;
import com.bt.smart.cargo_owner.adapter.RecyPlaceAdapter;
import com.bt.smart.cargo_owner.messageInfo.ChioceAdapterContentInfo;
import com.bt.smart.cargo_owner.messageInfo.TsTypeInfo;
import com.bt.smart.cargo_owner.utils.HttpOkhUtils;
import com.bt.smart.cargo_owner.utils.MyTextUtils;
import com.bt.smart.cargo_owner.utils.RequestParamsFM;
import com.bt.smart.cargo_owner.utils.SoftKeyboardUtils;
import com.bt.smart.cargo_owner.utils.ToastUtils;
import com.bt.smart.cargo_owner.utils.localddata.UserLoginBiz;
import com.bt.smart.cargo_owner.widget.view.CustomPopWindow;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

/**
 * 服务要求
 */

public class RequireDialogUtil {
    /**
     * Shared instance whose note strings, option list and limit persist between dialogs until a
     * setter replaces them.
     */
    private static RequireDialogUtil dialogUtil;
    private Context context;

    /**
     * Last requirement string given to setNoteInfo, in the joined form built on confirm. It is
     * used only to pre-mark options.
     */
    private String require_fnote;
    private String orderNote;
    /**
     * Option list shared with the grid adapter. It is created once in setContext and kept, so
     * fetched options survive later showings.
     */
    private List<ChioceAdapterContentInfo> mTstData;
    private RecyPlaceAdapter tstAdapter;
    //最大选择值
    private int maxSelectValue = 50;
    private RequireDialogUtil() {
    }

    //单例模式
    public static RequireDialogUtil getInstance() {
        if (dialogUtil == null) {
            synchronized (RequireDialogUtil.class) {
                if (dialogUtil == null) {
                    dialogUtil = new RequireDialogUtil();
                }
            }
        }
        return dialogUtil;
    }

    /**
     * Must be called before showRequireDialog, which inflates its layout with this context and
     * casts it to Activity.
     */
    public RequireDialogUtil setContext(Context context) {
        this.context = context;
        if (mTstData == null) {
            mTstData = new ArrayList<>();
        }
        return dialogUtil;
    }


    /**
     * 要求弹窗相关信息 = 填充默认信息
     *
     * @param require_fnote
     * @param orderNote
     */
    public RequireDialogUtil setNoteInfo(String require_fnote, String orderNote) {
        this.require_fnote = require_fnote;
        this.orderNote = orderNote;

        return dialogUtil;
    }

    /**
     * 最大选择值
     * @param maxSelectValue
     * @return
     */
    public RequireDialogUtil maxChoice(int maxSelectValue){
        // The limit stays on the shared instance, so it applies to later dialogs until it is set
        // again.
        this.maxSelectValue = maxSelectValue;

        return dialogUtil;
    }

    /**
     * 服务要求
     */
    public void showRequireDialog(final OnSureClick onSureClick) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.add_goods_info_add_demand_and_remark, null);
        // The popup is shown at the bottom of the activity's decor view, so context has to be an
        // Activity.
        CustomPopWindow customPopWindow = new CustomPopWindow.PopupWindowBuilder(context)
                .setView(contentView)
                .size(ViewGroup.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                .setFocusable(true)
                .setOutsideTouchable(false)
                .enableBackgroundDark(true)
                .create()
                .showAtLocation(((Activity) context).getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);

        final EditText mEditText = (EditText) contentView.findViewById(R.id.et_remark);
        RecyclerView mRecy = (RecyclerView) contentView.findViewById(R.id.recy_tstype);

        // Builds a new adapter over the shared list on each showing; the fetch and re-marking
        // below refresh this adapter.
        initServiceRequestData(mRecy);
        if (null != orderNote) {
            mEditText.setText(orderNote);
        }
        contentView.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customPopWindow.dissmiss();
            }
        });
        contentView.findViewById(R.id.tv_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SoftKeyboardUtils.HideSoftKeyboard((Activity) context);
                // This local shadows the field, so confirming does not update the stored
                // requirement string. The next showing is marked from whatever setNoteInfo last
                // received.
                String require_fnote = "";
                //备注
                for (int i = 0; i < mTstData.size(); i++) {
                    if (mTstData.get(i).isChioce()) {
                        // Each chosen option adds " name |". For example, picking A then B gives "
                        // A | B |", and the substring below drops the last bar to give " A | B ".
                        // With nothing chosen the result stays empty.
                        require_fnote = require_fnote + " " + mTstData.get(i).getCont() + " |";
                    }
                }
                if (!("").equals(require_fnote)) {
                    require_fnote = require_fnote.substring(0, require_fnote.length() - 1);
                }
                String orderNote = MyTextUtils.getEditTextContent(mEditText);
                onSureClick.getResult(require_fnote, orderNote);

                customPopWindow.dissmiss();
            }
        });

        //通过接口获取约束类型信息
        if (0 == mTstData.size()) {
            // The fetch runs only while the list is empty, so a fetch that added nothing is
            // retried on the next showing.
            getTstDataFromInternet();
        } else {
            for (int j = 0; j < mTstData.size(); j++) {
                mTstData.get(j).setChioce(false);
            }
            if (null != this.require_fnote && !"".equals(this.require_fnote)) {
                // Parsing reverses the confirm format: spaces are removed and the text is split on
                // bars. " A | B " becomes A and B, which are compared to option names by exact
                // equality.
                String[] tsTypes = this.require_fnote.replace(" ", "").split("\\|");
                for (int i = 0; i < tsTypes.length; i++) {
                    for (int j = 0; j < mTstData.size(); j++) {
                        if (mTstData.get(j).getCont().equals(tsTypes[i])) {
                            // Marks were cleared above, so only options in the current note end
                            // up chosen.
                            mTstData.get(j).setChioce(true);
                        }
                    }
                }
                tstAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * 获取服务要求信息
     */
    private void initServiceRequestData(RecyclerView mRecy) {
        mRecy.setLayoutManager(new GridLayoutManager(context, 4));
        tstAdapter = new RecyPlaceAdapter(R.layout.adpter_pop_city_place, context, mTstData);
        mRecy.setAdapter(tstAdapter);

        tstAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Counts the current marks on each tap instead of keeping a counter. For example,
                // with the limit at 3 and three options marked, tapping an unmarked option only
                // shows the toast.
                int curr = 0;
                for (int i = 0; i < mTstData.size(); i++) {
                    if (mTstData.get(i).isChioce()) {
                        curr++;
                    }
                }
                // 达到上限时仍允许取消已选项
                if (curr >= maxSelectValue && !mTstData.get(position).isChioce()) {
                    ToastUtils.showToast("您已选择了" + curr + "个，达到上限。");
                    return;

                }
                mTstData.get(position).setChioce(!mTstData.get(position).isChioce());
                tstAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * 获取约束类型
     */
    private void getTstDataFromInternet() {
        RequestParamsFM fm = new RequestParamsFM();
        fm.put("X-AUTH-TOKEN", UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getToken());
        // Requests the option types under a fixed path id, sending the stored user token as
        // X-AUTH-TOKEN.
        HttpOkhUtils.getInstance().doGetWithOnlyHeader(NetConfig.TSTYPE + "/" + "2c90b4576e634e80016e637fb54a0003",
                fm,
                new HttpOkhUtils.HttpCallBack() {

                    @Override
                    public void onError(Request request, IOException e) {
                        ToastUtils.showToast("网络错误，获取服务要求失败");
                    }

                    @Override
                    public void onSuccess(int code, String result) {
                        if (code == 200) {
                            TsTypeInfo info = new Gson().fromJson(result, TsTypeInfo.class);
                            // The server message is toasted for every 200 reply. Options are
                            // appended only when isOk is true, and each one is pre-marked if its
                            // type name appears in the stored requirement string.
                            ToastUtils.showToast(info.getMessage());
                            if (info.isOk()) {
                                //赋值
                                for (int i = 0; i < info.getData().size(); i++) {
                                    ChioceAdapterContentInfo cont = new ChioceAdapterContentInfo();
                                    cont.setCont(info.getData().get(i).getTypename());
                                    // Each option keeps the type name as its displayed text and
                                    // the type code as its id; matching elsewhere uses the name.
                                    cont.setId(info.getData().get(i).getTypecode());

                                    if (null != require_fnote && !"".equals(require_fnote)) {
                                        String[] tsTypes = require_fnote.replace(" ", "").split("\\|");
                                        for (int j = 0; j < tsTypes.length; j++) {
                                            if (info.getData().get(i).getTypename().equals(tsTypes[j])) {
                                                cont.setChioce(true);
                                            }
                                        }
                                    }

                                    mTstData.add(cont);
                                }
                            }
                        } else {
                            ToastUtils.showToast("网络错误，获取服务要求失败" + code);
                            // Returns before refreshing, so a non-200 reply leaves the list empty
                            // and the grid blank.
                            return;
                        }
                        tstAdapter.notifyDataSetChanged();
                    }
                });
    }

    /**
     * 确定接口
     */
    public interface OnSureClick {
        void getResult(String require_fnote, String orderNote);
    }
}
