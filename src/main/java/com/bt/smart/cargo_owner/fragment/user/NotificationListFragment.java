/*
 * Shows a paged, pull-to-refresh list of notification rules of one type, fetched ten at a time,
 * and opens a detail screen for the tapped rule. initView sets up the list and the refresh
 * handlers and loads page 1; refresh resets pageNo to 1, and load-more advances it while pages
 * remain. loadList posts pageNo, a page size of 10, the type set through setType and a fixed
 * apptype of 1. On success it appends the returned rows, clearing the list first when the page is
 * 1. pageNo and pageCount are the state shared between the handlers and the response callback.
 */
package com.bt.smart.cargo_owner.fragment.user;

import android.content.Intent;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.bt.smart.cargo_owner.MyApplication;
import com.bt.smart.cargo_owner.NetConfig;
import com.bt.smart.cargo_owner.R;
import com.bt.smart.cargo_owner.activity.userAct.NotificationRuleDetailActivity;
import com.bt.smart.cargo_owner.adapter.NotificationRuleAdapter;
import com.bt.smart.cargo_owner.base.BaseFragment;
import com.bt.smart.cargo_owner.base.BasePresenter;
import com.bt.smart.cargo_owner.messageInfo.NotificationRuleInfo;
import com.bt.smart.cargo_owner.utils.HttpOkhUtils;
import com.bt.smart.cargo_owner.utils.RequestParamsFM;
import com.bt.smart.cargo_owner.utils.localddata.UserLoginBiz;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.IOException;

import okhttp3.Request;

public class NotificationListFragment extends BaseFragment {

    RecyclerView recyview;
    SmartRefreshLayout swiperefresh;
    int pageNo = 1;
    /**
     * Page total taken from the first-page response; it is 0 until then, so load-more fetches
     * nothing before that.
     */
    int pageCount = 0;
    private NotificationRuleAdapter notificationRuleAdapter;
    /**
     * Sent as ftype with every request; it stays 0 unless setType is called before a load.
     */
    private int mType;

    @Override
    protected int getViewResId() {
        return R.layout.frame_order_list;
    }

    /**
     * Relies on recyview and swiperefresh already being bound by
     * NotificationListFragment_ViewBinding.
     */
    @Override
    protected void initView() {
        recyview.setLayoutManager(new LinearLayoutManager(getContext()));
        recyview.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        notificationRuleAdapter = new NotificationRuleAdapter(R.layout.adapter_notification_rule);
        recyview.setAdapter(notificationRuleAdapter);
        recyview.setLayoutManager(new LinearLayoutManager(getContext()));
        notificationRuleAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(mContext, NotificationRuleDetailActivity.class);
            // The tapped row's id reaches the detail activity under the key "id".
            intent.putExtra("id",notificationRuleAdapter.getItem(position).getId());
            ActivityUtils.startActivity(intent);
        });
        swiperefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Restarting from page 1 makes the response handler clear the adapter and
                // recompute pageCount.
                pageNo = 1;
                loadList();
            }
        });
        swiperefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Once the last page is reached, pageNo is not advanced and nothing is fetched.
                if (pageCount > pageNo) {
                    pageNo++;
                    loadList();
                } else {
                    refreshLayout.finishLoadMore();
                }
            }
        });
        loadList();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void loadList() {
        RequestParamsFM fm = new RequestParamsFM();
        fm.put("X-AUTH-TOKEN", (UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getToken()));
        RequestParamsFM json = new RequestParamsFM();
        json.put("pageNo", pageNo);
        json.put("pageSize", 10);
        json.put("ftype", mType);
        json.put("apptype",1);
        HttpOkhUtils.getInstance().doPostWithHeader(NetConfig.NOTIFICTION_RULE, fm, json, new HttpOkhUtils.HttpCallBack() {
            @Override
            public void onError(Request arg0, IOException arg1) {
                // Both indicators are stopped on every outcome because the same callback serves
                // refresh and load-more.
                swiperefresh.finishRefresh();
                swiperefresh.finishLoadMore();
                // Undoing the increment made by load-more lets the next attempt request the same
                // page again; on page 1 there is nothing to undo.
                if (pageNo > 1) {
                    pageNo--;
                }
                showToast("网络连接错误");
            }

            @Override
            public void onSuccess(int code, String str) {
                swiperefresh.finishRefresh();
                swiperefresh.finishLoadMore();
                if (code != 200) {
                    if (pageNo > 1) {
                        pageNo--;
                    }
                    showToast("网络错误" + code);
                    return;
                }
                NotificationRuleInfo notificationRuleInfo = new Gson().fromJson(str, NotificationRuleInfo.class);
                if (notificationRuleInfo.isOk()) {
                    // Only the first-page response resets the list and recomputes the page count,
                    // so pageCount is stale until the next refresh.
                    if (pageNo == 1){
                        notificationRuleAdapter.getData().clear();
                        pageNo = 1;
                        int size = notificationRuleInfo.getSize();
                        // Ceiling division by the page size of 10: a size of 25 gives 2 with
                        // remainder 5, so 3 pages; 30 gives exactly 3; 0 gives 0.
                        pageCount = size % 10 == 0 ? size / 10 : (size / 10) + 1;
                    }
                    // A missing or empty data list adds nothing, so after a page-1 response with
                    // no rows the list stays empty.
                    if (notificationRuleInfo.getData() != null && notificationRuleInfo.getData().size() > 0)
                        notificationRuleAdapter.addData(notificationRuleInfo.getData());
                }
            }

        });
    }

    @Override
    public void showLoading(String message) {

    }

    @Override
    public void stopLoading() {

    }

    public void setType(int type) {
        this.mType = type;
    }

    /**
     * No presenter is used; loadList makes its requests directly.
     */
    @Override
    protected BasePresenter getPresenter() {
        return null;
    }
}
