/*
 * Shows a paged list of invoice applications for the type passed in the fragment's arguments, with
 * pull to refresh and load more. initView reads the type, builds the list adapter and asks the
 * presenter for page 1. The presenter answers through getInvoiceProgressSuccess or
 * getInvoiceProgressFail. The page field is shared by the request and both callbacks: refresh
 * resets it to 1, load more moves it on, and a failure steps it back. listData is the one list
 * behind both the adapter and the row click handler, so a first page replaces it and later pages
 * append to it.
 */
package com.bt.smart.cargo_owner.module.mine;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bt.smart.cargo_owner.MyApplication;
import com.bt.smart.cargo_owner.R;
import com.bt.smart.cargo_owner.activity.userAct.InvoiceRecordInfoActivity;
import com.bt.smart.cargo_owner.base.BaseFragment;
import com.bt.smart.cargo_owner.module.mine.bean.MineCanMakeInvoiceBean;
import com.bt.smart.cargo_owner.module.mine.bean.MineInvoiceAddressListBean;
import com.bt.smart.cargo_owner.module.mine.bean.MineInvoiceListBean;
import com.bt.smart.cargo_owner.module.mine.bean.MineInvoiceManageBean;
import com.bt.smart.cargo_owner.module.mine.bean.MineInvoiceNoteBean;
import com.bt.smart.cargo_owner.module.mine.bean.MineInvoiceProgressBean;
import com.bt.smart.cargo_owner.module.mine.bean.MineInvoiceProgressNumBean;
import com.bt.smart.cargo_owner.module.mine.bean.MineInvoiceSureConfirmBean;
import com.bt.smart.cargo_owner.module.mine.presenter.MineInvoiceManagePresenter;
import com.bt.smart.cargo_owner.module.mine.presenter.MineInvoiceManageView;
import com.bt.smart.cargo_owner.utils.localddata.UserLoginBiz;
import com.bt.smart.cargo_owner.widget.ComViewHolder;
import com.bt.smart.cargo_owner.widget.CommonAdapter;
import com.bt.smart.cargo_owner.widget.click.SafeClickListener;
import com.bt.smart.cargo_owner.widget.view.ScrollListView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class InvoiceProgressFragment extends BaseFragment<MineInvoiceManagePresenter> implements MineInvoiceManageView {
    /**
     * Argument key under which the caller puts the invoice type; its value is sent with each
     * request and picks the status color.
     */
    public static String TYPE = "type";
    SmartRefreshLayout pullrefresh;
    ScrollListView order_all_list;
    LinearLayout orderAllLlNull;
    private String type;
    private List<MineInvoiceListBean> listData = new ArrayList<>();
    private CommonAdapter<MineInvoiceListBean> list_adapter = null;
    /**
     * 1-based page number sent with each request; it never drops below 1, because a failure only
     * steps it back from pages above 1.
     */
    private int page = 1;
    /**
     * Rows asked for per page; it is sent as its decimal text, "10".
     */
    private final AtomicInteger pageSize = new AtomicInteger(10);

    @Override
    protected int getViewResId() {
        return R.layout.frag_mine_invoice_progress;
    }

    @Override
    protected MineInvoiceManagePresenter getPresenter() {
        return new MineInvoiceManagePresenter(this);
    }

    @Override
    protected void initView() {
        Bundle arguments = getArguments();
        // Arguments must be set with a non-null type: a missing bundle fails here, and a null type
        // would fail at the switch in each row.
        type = arguments.getString(TYPE);
        initListView();
        // The first page loads as soon as the view is set up, before any pull.
        initInterFace();
        pullrefresh.setEnableLoadMore(true);
        pullrefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {

                // The refresh spinner stops at once rather than when the answer comes; the page
                // goes back to 1 so the success callback clears the old rows.
                pullrefresh.finishRefresh();
                page = 1;
                initInterFace();


            }
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                pullrefresh.finishLoadMore();
                // Page moves forward before the request; a failure steps it back, so a retry asks
                // for the same page again.
                page++;
                initInterFace();
            }
        });

    }
    private void initInterFace() {
        // Sends the token and the getZRegister() id from the stored login, the type, a fixed "0",
        // and the page and page size as strings; the answer arrives through one of the two
        // progress callbacks.
        mPresenter.getInvoiceProgressDate(
                UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getToken(),
                UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getZRegister().getId(),
                type,
                "0",
                page + "",
                pageSize + ""
        );

    }


    private void initListView() {
        // Rows are drawn from listData, the same list that later pages are added to.
        list_adapter = new CommonAdapter<MineInvoiceListBean>(getActivity(), listData, R.layout.item_mine_invoice_progress) {
            @Override
            public void convert(ComViewHolder holder, MineInvoiceListBean datas) {
                TextView tv_invoice_progress_title = (TextView) holder.getView(R.id.tv_invoice_progress_title);
                TextView tv_invoice_progress_status = (TextView) holder.getView(R.id.tv_invoice_progress_status);
                TextView tv_invoice_progress_tt = (TextView) holder.getView(R.id.tv_invoice_progress_tt);
                TextView tv_invoice_progress_info = (TextView) holder.getView(R.id.tv_invoice_progress_info);
                TextView tv_invoice_progress_money = (TextView) holder.getView(R.id.tv_invoice_progress_money);
                TextView tv_invoice_progress_time = (TextView) holder.getView(R.id.tv_invoice_progress_time);
                TextView tv_invoice_progress_look_details = (TextView) holder.getView(R.id.tv_invoice_progress_look_details);
                tv_invoice_progress_title.setText(datas.getFtype());
                tv_invoice_progress_status.setText(datas.getFstatus());
                // Every row of one fragment gets the same status color, chosen by the fragment's
                // type; a type other than "0", "1" or "2" leaves the color as the view already had
                // it.
                switch (type) {
                    case "0":
                        tv_invoice_progress_status.setTextColor(Color.parseColor("#c44747"));
                        break;
                    case "1":
                        tv_invoice_progress_status.setTextColor(Color.parseColor("#80B437"));
                        break;
                    case "2":
                        tv_invoice_progress_status.setTextColor(Color.parseColor("#4A94EC"));
                        break;
                }
                tv_invoice_progress_tt.setText(datas.getCompany_name());
                tv_invoice_progress_info.setText(datas.getFcontent());
                tv_invoice_progress_money.setText(datas.getFfee());
                tv_invoice_progress_time.setText(datas.getFapplytime());
                // A fresh listener is set on each bind, so a recycled row opens the record of the
                // row it now shows.
                tv_invoice_progress_look_details.setOnClickListener(new SafeClickListener() {
                    @Override
                    public void safeClick(View view) {//查看详情
                        Intent intent = new Intent(mContext, InvoiceRecordInfoActivity.class);
                        // The id goes as a string extra under "id", the same as in the row click
                        // below.
                        intent.putExtra("id", datas.getId() + "");
                        startActivity(intent);
                    }
                });
            }
        };
        order_all_list.setAdapter(list_adapter);
        order_all_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                Intent intent = new Intent(mContext, InvoiceRecordInfoActivity.class);
                // position indexes listData directly, which holds because the adapter was built on
                // the same list.
                intent.putExtra("id", listData.get(position).getId() + "");
                startActivity(intent);
            }
        });
    }

    /**
     * The other invoice callbacks of the shared view interface do nothing here, since this
     * fragment sends only the progress request.
     */
    @Override
    public void getInvoiceNoteFail(String msg) {

    }

    @Override
    public void getInvoiceNoteSuc(List<MineInvoiceNoteBean> datas) {

    }

    @Override
    public void getMineCanMakeInvoiceFail(String msg) {

    }

    @Override
    public void getMineCanMakeInvoiceSuc(List<MineCanMakeInvoiceBean> datas) {

    }

    @Override
    public void getInvoiceProgressFail(String msg) {
        // Example: load more moves page from 2 to 3, the request fails, and page returns to 2; a
        // failed page 1 stays at 1.
        if (page > 1) {
            page--;
        }
        showToast(msg);
    }

    @Override
    public void getInvoiceProgressSuccess(MineInvoiceProgressBean datas) {
        // Page 1 means a fresh load: old rows go, and an empty first page shows the empty view.
        if (page == 1) {
            listData.clear();

            if (datas == null || datas.getInvoiceList() == null || datas.getInvoiceList().size() < 1) {

                // An empty first page empties the list and shows the empty view; the list stays
                // visible so a pull can still refresh it, and a first page with rows hides the
                // empty view again.
                list_adapter.notifyDataSetChanged();
                orderAllLlNull.setVisibility(View.VISIBLE);
            } else {
                pullrefresh.setVisibility(View.VISIBLE);
                orderAllLlNull.setVisibility(View.GONE);
            }
        }
        // Rows are appended for any page; on page 1 the list was just cleared, so they replace it.
        // An empty later page adds nothing and leaves page moved on, so the next load more asks
        // for the page after it.
        if (datas != null && datas.getInvoiceList() != null && datas.getInvoiceList().size() > 0) {

            listData.addAll(datas.getInvoiceList());
            list_adapter.upDataList(listData);

        }
    }


    @Override
    public void getInvoiceProgressNumFail(String msg) {

    }

    @Override
    public void getInvoiceProgressNumSuccess(MineInvoiceProgressNumBean datas) {

    }

    @Override
    public void getMineInvoiceAddAddressSuc(String datas) {

    }

    @Override
    public void getMineInvoiceAddAddressFail(String msg) {

    }

    @Override
    public void getMineInvoiceAddressListSuc(List<MineInvoiceAddressListBean> datas) {

    }

    @Override
    public void getMineInvoiceAddressListFail(String msg) {

    }

    @Override
    public void getMineInvoiceUpdateAddressSuc(String datas) {

    }

    @Override
    public void getMineInvoiceUpdateAddressFail(String msg) {

    }

    @Override
    public void getMineInvoiceDeleteAddressSuc(String datas) {

    }

    @Override
    public void getMineInvoiceDeleteAddressFail(String msg) {

    }

    @Override
    public void getMineInvoiceManageMainSuc(MineInvoiceManageBean datas) {

    }

    @Override
    public void getMineInvoiceManageMainFail(String msg) {

    }

    @Override
    public void getMineInvoiceSureConfirmSuc(MineInvoiceSureConfirmBean datas) {

    }

    @Override
    public void getMineInvoiceSureConfirmFail(String msg) {

    }

    @Override
    public void getMineMakeInvoiceSuc(String datas) {

    }

    @Override
    public void getMineMakeInvoiceFail(String msg) {

    }

    @Override
    public void showLoading(String loadingMsg) {
        // Loading and stop calls from the presenter drive the base fragment's progress dialog.
        startProgressDialog(loadingMsg);
    }

    @Override
    public void stopLoading() {
       stopProgressDialog();
    }
}
