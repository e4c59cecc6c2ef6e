/*
 * Loads one page of the signed-in user's invoice records and shows them in a list, with a record
 * count and a fee total above it. onCreateView inflates the layout. initView attaches an adapter
 * over a list to the RecyclerView. loadData then posts the request, and its callback refills that
 * list and fills the two summary labels. The type field steers both the adapter and the request,
 * so setType has to be called before the view is created.
 */
package com.bt.smart.cargo_owner.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bt.smart.cargo_owner.MyApplication;
import com.bt.smart.cargo_owner.NetConfig;
import com.bt.smart.cargo_owner.R;
import com.bt.smart.cargo_owner.adapter.InvoiceRecordAdapter;
import com.bt.smart.cargo_owner.messageInfo.InvoiceRecordBean;
import com.bt.smart.cargo_owner.messageInfo.InvoiceRecordInfo;
import com.bt.smart.cargo_owner.utils.HttpOkhUtils;
import com.bt.smart.cargo_owner.utils.ProgressDialogUtil;
import com.bt.smart.cargo_owner.utils.RequestParamsFM;
import com.bt.smart.cargo_owner.utils.ToastUtils;
import com.bt.smart.cargo_owner.utils.localddata.UserLoginBiz;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

public class InvoiceRecordListFragment extends Fragment {
    private View mRootView;
    private SmartRefreshLayout swiperefresh;
    private RecyclerView recyview;
    /**
     * Invoice kind sent as fcontent. 0 picks the total fee for the summary, and any other value
     * picks the total service fee.
     */
    private int type;
    /**
     * These stay at 0 and 10 here, so each load asks for the first page of 10 records.
     */
    private int pageIndex = 0;
    private int pageSize = 10;

    private List<InvoiceRecordBean> invoiceRecordBeanList = new ArrayList<>();
    private InvoiceRecordAdapter invoiceRecordAdapter;

    private TextView tvSize , tvTotalFee;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent, so layout params from the container are not applied to the root
        // view.
        mRootView = LayoutInflater.from(getActivity()).inflate(R.layout.frame_invoice_record, null);

        initView();

        loadData();

        return mRootView;
    }

    private void initView() {
        swiperefresh = (SmartRefreshLayout) mRootView.findViewById(R.id.swiperefresh);
        recyview = (RecyclerView) mRootView.findViewById(R.id.recyview);
        recyview.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter receives type as an int copy at construction, so a later setType does not
        // reach it.
        invoiceRecordAdapter = new InvoiceRecordAdapter(R.layout.adapter_invoice_record, (Activity) getContext(),invoiceRecordBeanList,type);
        recyview.setAdapter(invoiceRecordAdapter);

        tvSize = (TextView) mRootView.findViewById(R.id.tv_size);
        tvTotalFee = (TextView) mRootView.findViewById(R.id.tv_total_fee);
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    private void loadData() {
        ProgressDialogUtil.startShow(getContext(), "数据加载...");
        RequestParamsFM headers = new RequestParamsFM();
        // The auth token goes in a header, while the user id and type go as body parameters; both
        // are read from the stored login info.
        headers.put("X-AUTH-TOKEN", UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getToken());

        RequestParamsFM params = new RequestParamsFM();
        params.put("pageNo", pageIndex);
        params.put("pageSize", pageSize);
        params.put("id", UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getZRegister().getId());
        params.put("fcontent", type);


        HttpOkhUtils.getInstance().doPostWithHeader(NetConfig.INVOICE_PROCESS, headers, params, new HttpOkhUtils.HttpCallBack() {
            @Override
            public void onError(Request request, IOException e) {
                // The progress dialog is hidden first on both outcomes, so a failed call does not
                // leave it showing.
                ProgressDialogUtil.hideDialog();
                ToastUtils.showToast(getContext(), "网络连接错误");
            }

            @Override
            public void onSuccess(int statusCode, String response) {
                ProgressDialogUtil.hideDialog();
                    // Only HTTP 200 is parsed. Any other status shows a toast with the code; for
                    // example, 500 gives the message followed by 500.
                    if (statusCode == 200) {

                        InvoiceRecordInfo info = new Gson().fromJson(response, InvoiceRecordInfo.class);
                        if (info.isOk()){
                            //刷新
                            invoiceRecordBeanList.clear();
                            // The list handed to the adapter is cleared before the new invoices
                            // are added, and only when isOk is true, so a rejected response keeps
                            // the old rows.
                            invoiceRecordAdapter.addData(info.getData().getInvoiceList());
                            invoiceRecordAdapter.notifyDataSetChanged();

                            // Concatenating with an empty string turns the size into text before
                            // setText.
                            tvSize.setText(""+info.getSize());
                            if (type == 0){
                                // The label's current text is expected to hold a {total_fee}
                                // placeholder, which is swapped for the amount from the response.
                                tvTotalFee.setText(tvTotalFee.getText().toString().replace("{total_fee}",info.getData().getTotal_fee()));
                            }else {
                                tvTotalFee.setText(tvTotalFee.getText().toString().replace("{total_fee}",info.getData().getTotal_servicefee()));
                            }
                        }

                    } else {
                        ToastUtils.showToast(getContext(), "网络错误" + statusCode);
                    }
            }
        });



    }
}
