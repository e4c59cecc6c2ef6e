/*
 * Shows a paged list of drivers tied to one order, fed by one of two server endpoints chosen by
 * type. The host calls setOrderId, setViewType and setFStatus before the view is built, because
 * initRecyclerview reads type, viewType and fstatus once to choose and set up either
 * GoodsDriverAdapter (type 0) or GoodsBaoJiaAdapter (any other type). Pull-to-refresh and reload
 * both clear mData, reset pageNum to 1 and request page 1 with 10 rows. The HTTP callbacks append
 * rows to mData, advance pageNum and notify the adapter. A confirmation result from a child screen
 * closes the host activity.
 */
package com.bt.smart.cargo_owner.fragment.user;

import android.content.Intent;

import com.bt.smart.cargo_owner.MyApplication;
import com.bt.smart.cargo_owner.NetConfig;
import com.bt.smart.cargo_owner.R;
import com.bt.smart.cargo_owner.adapter.GoodsBaoJiaAdapter;
import com.bt.smart.cargo_owner.adapter.GoodsDriverAdapter;
import com.bt.smart.cargo_owner.base.BaseFragment;
import com.bt.smart.cargo_owner.base.BasePresenter;
import com.bt.smart.cargo_owner.messageInfo.GoodsDriverInfo;
import com.bt.smart.cargo_owner.module.shipments.ShipmentsDetailsActivity;
import com.bt.smart.cargo_owner.utils.HttpOkhUtils;
import com.bt.smart.cargo_owner.utils.RequestParamsFM;
import com.bt.smart.cargo_owner.utils.ToastUtils;
import com.bt.smart.cargo_owner.utils.localddata.UserLoginBiz;
import com.bt.smart.cargo_owner.widget.view.ScrollListView;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import okhttp3.Request;

public class DriverListFragment extends BaseFragment {

    @BindView(R.id.list_goods_contact_list)
    ScrollListView recyview;
    @BindView(R.id.swiperefresh)
    SmartRefreshLayout swiperefresh;

    /**
     * Only one of these two adapters is created, depending on type when initView runs; the other
     * stays null.
     */
    private GoodsDriverAdapter goodsDriverAdapter;
    private GoodsBaoJiaAdapter goodsBaoJiaAdapter;
    /**
     * Shared row store handed to whichever adapter is built; every change to it is followed by
     * notifyDataSetChanged on that adapter.
     */
    private List<GoodsDriverInfo.DriverBean> mData = new ArrayList<>();
    UserLoginBiz mUserLoginBiz;

    private String orderId;
    private int type; //0-联系车主，1-报价车主，2-联系运力(type 0、1、2)
    private int viewType = 0;//0-发布物流信息，1-需求类型订单
    private String fstatus;//运力订单状态

    private String driverorderid;//选择司机后的司机订单id

    /**
     * Next page to request, starting at 1; reset to 1 before a fresh load and advanced after each
     * response whose isOk() is true.
     */
    private int pageNum = 1;

    /**
     * Request code expected back in onActivityResult; together with the result code below, it
     * makes the host activity finish with that same result.
     */
    private int REQUEST_CODE_CONFIRM = 1010;
    private int RESULT_CODE_FINISH_CONFIRM = 9999;

    @Override
    protected int getViewResId() {
        return R.layout.frame_goods_contact_list;
    }

    @Override
    protected void initView() {
        mUserLoginBiz = UserLoginBiz.getInstance(MyApplication.getContext());
        initRecyclerview();

        swiperefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Clearing and notifying before the request empties the visible list at once, so
                // old rows are not shown while page 1 loads.
                mData.clear();
                pageNum = 1;
                // Types 1 and 2 both go to the quote list, where getBaojiaList adds fdel for type
                // 2; a type outside 0-2 clears the list here but fetches nothing, while reload
                // sends any non-zero type to the quote list.
                if (type == 0) {
                    goodsDriverAdapter.notifyDataSetChanged();
                    getDriverList(pageNum, 10);
                } else if (type == 1) {
                    goodsBaoJiaAdapter.notifyDataSetChanged();
                    getBaojiaList(pageNum, 10);
                } else if (type == 2) {
                    goodsBaoJiaAdapter.notifyDataSetChanged();
                    getBaojiaList(pageNum, 10);
                }
            }
        });
        swiperefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {

            }
        });
    }

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must match: a request 1010 answered with 9999 is passed on to the host
        // activity as its own result before it finishes; any other pair is ignored.
        if (requestCode == REQUEST_CODE_CONFIRM && resultCode == RESULT_CODE_FINISH_CONFIRM) {
            getActivity().setResult(RESULT_CODE_FINISH_CONFIRM);
            getActivity().finish();
        }

    }


    private void initRecyclerview() {
        // Runs once from initView, so changing type afterwards does not switch adapters.
        if (type == 0) {
            goodsDriverAdapter = new GoodsDriverAdapter(getContext(), mData, R.layout.adapter_driver);
            goodsDriverAdapter.setViewType(viewType);
            recyview.setAdapter(goodsDriverAdapter);
        } else {
            goodsBaoJiaAdapter = new GoodsBaoJiaAdapter(getContext(), mData, R.layout.adapter_driver_baojia);
            goodsBaoJiaAdapter.setViewType(viewType);
            // Type 2 overrides the view type set just above with 1, whatever viewType the host
            // passed.
            if(type ==2){
                goodsBaoJiaAdapter.setViewType(1);
            }
            goodsBaoJiaAdapter.setFstatus(fstatus);
            // The adapter gets the host reference only when the host is a
            // ShipmentsDetailsActivity; other hosts leave it unset.
            if (getActivity() instanceof ShipmentsDetailsActivity) {
                goodsBaoJiaAdapter.setActInfo((ShipmentsDetailsActivity) getActivity());
            }
            recyview.setAdapter(goodsBaoJiaAdapter);
        }
    }


    //获取零担商品的正在进行中的报价列表及车辆解绑后报价列表
    private void getBaojiaList(int page, int size) {
        RequestParamsFM params2 = new RequestParamsFM();
        // The login token travels as an X-AUTH-TOKEN header (params2), while order_id and the
        // optional fdel go as query parameters (params).
        params2.put("X-AUTH-TOKEN", UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getToken());

        RequestParamsFM params = new RequestParamsFM();
        params.put("order_id", orderId);
        if (type == 2) {//运力订单商品车辆解绑后重新报价
            params.put("fdel", "1");
        }

        // Paging is encoded in the path: page 1 and size 10 give ORDER_SEND_BAOJIA + "/1/10".
        HttpOkhUtils.getInstance().doGetWithHeadParams(NetConfig.ORDER_SEND_BAOJIA + "/" + page + "/" + size, params2, params, new HttpOkhUtils.HttpCallBack() {
            @Override
            public void onError(Request request, IOException e) {
                // swiperefresh becomes null once the view binding is cleared, so a response that
                // arrives after the view is gone skips the refresh widget.
                if (swiperefresh != null) {
                    swiperefresh.finishRefresh();
                    swiperefresh.finishLoadMore();
                }
                ToastUtils.showToast(getContext(), "网络连接错误");
            }

            @Override
            public void onSuccess(int code, String response) {
                if (swiperefresh != null) {
                    swiperefresh.finishRefresh();
                    swiperefresh.finishLoadMore();
                }
                if (code == 200) {
                    GoodsDriverInfo mInfo = new Gson().fromJson(response, GoodsDriverInfo.class);
                    if (mInfo.isOk()) {

                        // Each row is stamped with the fragment's fstatus before it is stored, so
                        // the quote adapter sees the same status on every row; driver rows in
                        // getDriverList are added unchanged.
                        if (mInfo.getData() != null && mInfo.getData().size() > 0) {
                            for (GoodsDriverInfo.DriverBean item : mInfo.getData()) {
                                item.setFstatus(fstatus);
                                mData.add(item);
                            }

                        }
                        // pageNum advances on any OK response, even an empty page; a non-OK body
                        // still refreshes the adapter but keeps the page number.
                        pageNum++;
                    }
                    if (goodsBaoJiaAdapter != null) {
                        goodsBaoJiaAdapter.notifyDataSetChanged();
                    }

                } else {
                    ToastUtils.showToast(getContext(), "网络错误" + code);
                }
            }
        });
    }

    //获取成交的司机列表
    private void getDriverList(int page, int size) {
        // Ends any running refresh animation as soon as the request is sent, and again in each
        // callback.
        if (swiperefresh != null) {
            swiperefresh.finishRefresh();
            swiperefresh.finishLoadMore();
        }
        RequestParamsFM params2 = new RequestParamsFM();
        params2.put("X-AUTH-TOKEN", UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getToken());

        RequestParamsFM params = new RequestParamsFM();
        params.put("order_id", orderId);

        HttpOkhUtils.getInstance().doGetWithHeadParams(NetConfig.ORDER_SEND_DRIVER_CALL + "/" + page + "/" + size, params2, params, new HttpOkhUtils.HttpCallBack() {
            @Override
            public void onError(Request request, IOException e) {
                if (swiperefresh != null) {
                    swiperefresh.finishRefresh();
                    swiperefresh.finishLoadMore();
                }
                ToastUtils.showToast(getContext(), "网络连接错误");
            }

            @Override
            public void onSuccess(int code, String response) {
                if (swiperefresh != null) {
                    swiperefresh.finishRefresh();
                    swiperefresh.finishLoadMore();
                }
                if (code == 200) {
                    GoodsDriverInfo mInfo = new Gson().fromJson(response, GoodsDriverInfo.class);
                    if (mInfo.isOk()) {
                        if (mInfo.getData() != null && mInfo.getData().size() > 0) {
                            mData.addAll(mInfo.getData());

                        }
                        pageNum++;
                    }
                    if (goodsDriverAdapter != null) {
                        goodsDriverAdapter.notifyDataSetChanged();
                    }

                } else {
                    ToastUtils.showToast(getContext(), "网络错误" + code);
                }
            }
        });
    }


    /**
     * Must be called before the view is created; the type set here picks the adapter and the
     * endpoint for the fragment's lifetime.
     */
    public void setOrderId(String orderId, int type) {
        this.orderId = orderId;
        this.type = type;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    public void setFStatus(String fstatus) {
        this.fstatus = fstatus;
    }

    public void setDriverorderid(String driverorderid) {
        this.driverorderid = driverorderid;
    }

    private String pdf;

    /**
     * Needs the quote adapter, which exists only after initView has run with a non-zero type.
     */
    public void setPdf(String pdf){
        this.pdf = pdf;
        goodsBaoJiaAdapter.setPdf(pdf);
    }


    /**
     * Unlike onRefresh, this null-checks the adapter before notifying, and it sends every non-zero
     * type to the quote list.
     */
    public void reload(int reloadType) {
        mData.clear();
        pageNum = 1;
        if (type == 0) {
            if (goodsDriverAdapter != null) {
                goodsDriverAdapter.notifyDataSetChanged();
            }
            getDriverList(pageNum, 10);
        } else {
            if (goodsBaoJiaAdapter != null) {
                goodsBaoJiaAdapter.notifyDataSetChanged();
            }
            getBaojiaList(pageNum, 10);
        }

    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }
}
