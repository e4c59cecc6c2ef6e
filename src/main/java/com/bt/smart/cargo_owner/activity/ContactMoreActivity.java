/*
 * Shows a paged list of contacts fetched from the server and returns the one the user taps to the
 * calling screen. `initView` finds the views and then `initData` sets up the list and the refresh
 * layout before starting an automatic refresh. Pull-to-refresh resets the page counter and clears
 * the list before fetching, while load-more fetches the next page into the same list. `mData` is
 * shared with the adapter, and `pageNum` moves forward only when a page comes back non-empty.
 */
package com.bt.smart.cargo_owner.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bt.smart.cargo_owner.MyApplication;
import com.bt.smart.cargo_owner.NetConfig;
import com.bt.smart.cargo_owner.R;
import com.bt.smart.cargo_owner.adapter.ContactMoreAdapter;
import com.bt.smart.cargo_owner.base.BaseActivity;
import com.bt.smart.cargo_owner.base.BasePresenter;
import com.bt.smart.cargo_owner.messageInfo.ContactBean;
import com.bt.smart.cargo_owner.messageInfo.ContactInfo;
import com.bt.smart.cargo_owner.utils.HttpOkhUtils;
import com.bt.smart.cargo_owner.utils.RequestParamsFM;
import com.bt.smart.cargo_owner.utils.ToastUtils;
import com.bt.smart.cargo_owner.utils.localddata.UserLoginBiz;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

public class ContactMoreActivity extends BaseActivity implements View.OnClickListener {
    private RecyclerView recyview;//列表
    private SmartRefreshLayout swiperefresh;
    private ImageView img_back_a;

    private ContactMoreAdapter contactAdapter;
    /**
     * This same list instance is handed to the adapter, so it is changed in place and never
     * reassigned; each change is followed by `notifyDataSetChanged`.
     */
    private List<ContactBean> mData = new ArrayList<>();
    /**
     * Next page to request, starting at 1.
     */
    private int pageNum = 1;
    private TextView tv_title;
    private View inc_title;
    /**
     * Read from the launching intent, defaulting to 0; the value 2 means no type filter is sent
     * with the request.
     */
    private int type;

    @Override
    public void onResume() {
        super.onResume();

    }

    UserLoginBiz mUserLoginBiz;

    @Override
    protected void initView(Bundle savedInstanceState) {
        mUserLoginBiz = UserLoginBiz.getInstance(MyApplication.getContext());
        inc_title = findViewById(R.id.inc_title);
        img_back_a = (ImageView) findViewById(R.id.img_back_a);
        tv_title = (TextView) findViewById(R.id.tv_title);
        swiperefresh = (SmartRefreshLayout) findViewById(R.id.swiperefresh);
        recyview = (RecyclerView) findViewById(R.id.recyview);
        // Runs after every `findViewById`, because `initData` uses these views straight away.
        initData();
    }

    private void initData() {

        inc_title.setVisibility(View.VISIBLE);
        img_back_a.setVisibility(View.VISIBLE);
        img_back_a.setOnClickListener(this);
        tv_title.setText("联系人列表");
        type = getIntent().getIntExtra("type", 0);
        // Must come before `setSwipRefresh` and `autoRefresh`, because the refresh callback calls
        // `notifyDataSetChanged` on `contactAdapter`.
        initRecyclerview();//列表
        setSwipRefresh();//刷新处理
        // Triggers `onRefresh`, which loads page 1, so the screen fills without a manual pull.
        swiperefresh.autoRefresh();
    }

    @Override
    protected BasePresenter getPresenter() {
        // No presenter; the network call is made directly through `HttpOkhUtils`.
        return null;
    }

    @Override
    protected int getResViewId() {
        return R.layout.frame_order_list;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back_a:
                finish();
                break;
        }
    }

    @Override
    public void showLoading(String message) {

    }


    @Override
    public void stopLoading() {

    }

    private void setSwipRefresh() {
        swiperefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting and clearing before the fetch makes page 1 replace the old rows
                // instead of being appended after them.
                pageNum = 1;
                mData.clear();
                contactAdapter.notifyDataSetChanged();
                getMoreContactList();

            }
        });
        swiperefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Uses `pageNum` as the last non-empty response left it, so after an empty page
                // the same page number is requested again.
                getMoreContactList();
            }
        });
    }

    private void initRecyclerview() {
        recyview.setLayoutManager(new LinearLayoutManager(this));
        contactAdapter = new ContactMoreAdapter(R.layout.adpter_contact_more, this, mData);
        recyview.setAdapter(contactAdapter);

        contactAdapter.setDiyClickListener(new ContactMoreAdapter.OnDiyClickListener() {
            @Override
            public void onSlefClick(int pos) {
                Intent data = new Intent();
                // The selected contact, a Parcelable ContactBean, is passed back to the
                // caller, which receives it under the key "contact" with result code 110.
                data.putExtra("contact", mData.get(pos));
                setResult(110, data);
                finish();
            }
        });
    }

    private void getMoreContactList() {
        // Page number and page size 10 are path segments; for example, page 3 becomes
        // `CONTACT_LIST/3/10`.
        String url = NetConfig.CONTACT_LIST + "/" + pageNum + "/10";
        RequestParamsFM firstParams = new RequestParamsFM();
        // The token goes in the first map, which fills the head-params argument of
        // `doGetWithHeadParams`; the second map holds the request parameters.
        firstParams.put("X-AUTH-TOKEN", mUserLoginBiz.readUserInfo().getToken());

        RequestParamsFM params = new RequestParamsFM();
        params.put("id", mUserLoginBiz.readUserInfo().getZRegister().getId());
        // Type 2 omits the filter, while every other value, including the default 0, is sent.
        if (type != 2)
            params.put("type", type);
        HttpOkhUtils.getInstance().doGetWithHeadParams(url, firstParams, params, new HttpOkhUtils.HttpCallBack() {
            @Override
            public void onError(Request request, IOException e) {
                // Both indicators are stopped because the request may have come from either a
                // refresh or a load-more.
                swiperefresh.finishRefresh();
                swiperefresh.finishLoadMore();
                ToastUtils.showToast(ContactMoreActivity.this, "网络连接错误");
            }

            @Override
            public void onSuccess(int code, String res) {
                swiperefresh.finishRefresh();
                swiperefresh.finishLoadMore();
                // A non-200 code returns before parsing, so the list and `pageNum` stay unchanged.
                if (code != 200) {
                    ToastUtils.showToast(ContactMoreActivity.this, "网络错误" + code);
                    return;
                }
                Gson gson = new Gson();
                ContactInfo pregson = gson.fromJson(res, ContactInfo.class);
                // When the response is not ok, nothing is added and no message is shown, though
                // the adapter is still notified below.
                if (pregson.getOk()) {
                    if (pregson.getData() != null && pregson.getData().size() > 0) {
                        List<ContactBean> tmpData = pregson.getData();
                        for (int i = 0; i < tmpData.size(); i++) {
                            tmpData.get(i).setFareacode(tmpData.get(i).getFareacode());
                            mData.add(tmpData.get(i));
                        }
                        // Advanced only after a non-empty page; for example, page 1 returning 10
                        // rows makes the next load-more request page 2.
                        pageNum++;
                    } else {
                        ToastUtils.showToast(ContactMoreActivity.this, "没有更多数据了");
                    }
                }
                contactAdapter.notifyDataSetChanged();
            }
        });

    }
}
