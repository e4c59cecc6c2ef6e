/*
 * Shows one paged list of abnormal orders, chosen by the type argument, in a pull-to-refresh list.
 * Every load goes through loadPage, which sends the token, user code, type, the page counter and a
 * page size of 10 to the presenter; results come back through getMineAbnormalOrderSuc or
 * getMineAbnormalOrderFail. The page counter is the shared state: refresh and bus events reset it
 * to 1, load-more increments it before the request, and a failure rolls it back. Tapping a row
 * opens the detail screen with that order's ids.
 */
package com.bt.smart.cargo_owner.module.mine;

import android.content.Intent;
import android.widget.ListView;

import com.bt.smart.cargo_owner.MyApplication;
import com.bt.smart.cargo_owner.R;
import com.bt.smart.cargo_owner.base.BaseFragment;
import com.bt.smart.cargo_owner.module.mine.bean.MineAbnormalOrderBean;
import com.bt.smart.cargo_owner.module.mine.presenter.MineAbnormalOrderPresenter;
import com.bt.smart.cargo_owner.module.mine.view.MineAbnormalOrderView;
import com.bt.smart.cargo_owner.utils.MyTextUtils;
import com.bt.smart.cargo_owner.utils.localddata.LoginEventBean;
import com.bt.smart.cargo_owner.utils.localddata.UserLoginBiz;
import com.bt.smart.cargo_owner.widget.ComViewHolder;
import com.bt.smart.cargo_owner.widget.CommonAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * 异常订单的一页：参数 TYPE 为 listType（"1" 我发起，"2" 司机发起，"3" 已撤销），分页加载，点击进入详情。
 */
public class MineAbnormalOrderFragment extends BaseFragment<MineAbnormalOrderPresenter> implements MineAbnormalOrderView {
    /**
     * Argument key read in initView to pick the list type.
     */
    public static String TYPE = "type";

    private SmartRefreshLayout refreshLayout;
    private ListView lvAbnormalOrder;
    private final List<MineAbnormalOrderBean> listData = new ArrayList<>();
    private CommonAdapter<MineAbnormalOrderBean> adapter;
    private String type;
    /**
     * 1-based number of the page most recently requested.
     */
    private int page = 1;

    /** 撤销异常（124）或新提交异常（109）后从第一页重新加载 */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginEventBean event) {
        // Only these two events reload; any other event status is ignored.
        if (event.getLoginStatus() == LoginEventBean.CANCEL_ABNORMAL || event.getLoginStatus() == LoginEventBean.ABNORMAL_FEEDBACK) {
            page = 1;
            loadPage();
        }
    }

    @Override
    protected int getViewResId() {
        return R.layout.frag_mine_abnormal_order;
    }

    @Override
    protected MineAbnormalOrderPresenter getPresenter() {
        return new MineAbnormalOrderPresenter(this);
    }

    @Override
    protected void initView() {
        // Registered here and unregistered in onDestroyView, so events arrive only while the view
        // exists.
        EventBus.getDefault().register(this);
        // Without arguments the type falls back to 1; arguments lacking the key give a null type.
        type = getArguments() == null ? "1" : getArguments().getString(TYPE);
        refreshLayout = mRootView.findViewById(R.id.refresh_abnormal_order);
        lvAbnormalOrder = mRootView.findViewById(R.id.lv_abnormal_order);
        adapter = new CommonAdapter<MineAbnormalOrderBean>(mContext, listData, R.layout.item_mine_abnormal_order) {
            @Override
            public void convert(ComViewHolder holder, MineAbnormalOrderBean item) {
                holder.setText(R.id.tv_abnormal_order_no, "订单号：" + MyTextUtils.getNoEmptyStr(item.getOrderno()));
                holder.setText(R.id.tv_abnormal_order_status, statusText(item));
                holder.setText(R.id.tv_abnormal_order_route, MyTextUtils.getPlace(item.getCfd()) + " → " + MyTextUtils.getPlace(item.getMdd()));
                holder.setText(R.id.tv_abnormal_order_type, "异常类型：" + MyTextUtils.getNoEmptyStr(item.getFname()));
                holder.setText(R.id.tv_abnormal_order_note, "异常说明：" + MyTextUtils.getNoEmptyStr(item.getFnote()));
                holder.setText(R.id.tv_abnormal_order_driver, MyTextUtils.getNoEmptyStr(item.getSjfname()) + "  " + MyTextUtils.getNoEmptyStr(item.getSjfcarno()));
                holder.setText(R.id.tv_abnormal_order_time, MyTextUtils.getNoEmptyStr(item.getFapplydate()));
            }
        };
        lvAbnormalOrder.setAdapter(adapter);
        lvAbnormalOrder.setOnItemClickListener((parent, view, position, id) -> {
            // Row position indexes listData directly, which the adapter displays in the same
            // order.
            MineAbnormalOrderBean item = listData.get(position);
            Intent intent = new Intent(mContext, MineAbnormalOrderDetailsActivity.class);
            intent.putExtra("orderId", item.getOrderId());
            intent.putExtra("driver_id", item.getDriver_id());
            intent.putExtra("driverorderid", item.getDriverorderid());
            intent.putExtra("exceId", item.getExceId());
            intent.putExtra("type", type);
            startActivity(intent);
        });
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout layout) {
                // The pull indicator is closed at once, before the request returns.
                refreshLayout.finishRefresh();
                page = 1;
                loadPage();
            }

            @Override
            public void onLoadMore(RefreshLayout layout) {
                refreshLayout.finishLoadMore();
                // Incremented before the request; getMineAbnormalOrderFail undoes it if the load
                // fails.
                page++;
                loadPage();
            }
        });
        loadPage();
    }

    /**
     * Revoked wins over processing state: delstatus 1 gives revoked even when fstatus is 1;
     * otherwise fstatus 1 means handled, and any other value, null included, means in progress.
     */
    private static String statusText(MineAbnormalOrderBean item) {
        if ("1".equals(item.getDelstatus())) {
            return "已撤销";
        }
        return "1".equals(item.getFstatus()) ? "已处理" : "处理中";
    }

    private void loadPage() {
        UserLoginBiz biz = UserLoginBiz.getInstance(MyApplication.getContext());
        // Page size is fixed at 10, passed as a string like the page number.
        mPresenter.getMineAbnormalOrderDate(biz.readUserInfo().getToken(), biz.readUserInfo().getZRegister().getUsercode(),
                type, page + "", "10");
    }

    @Override
    public void getMineAbnormalOrderSuc(List<MineAbnormalOrderBean> beans) {
        // A first page replaces the list, and the empty-state view is judged only here; a later
        // empty page just appends nothing. Because clearing waits for success, a failed refresh
        // leaves the old rows on screen.
        if (page == 1) {
            listData.clear();
            if (beans == null || beans.isEmpty()) {
                showNoDataView(lvAbnormalOrder, R.mipmap.order_null, "暂无异常订单");
            } else {
                hideDynamicBox();
            }
        }
        // A null result is tolerated and adds no rows.
        if (beans != null) {
            listData.addAll(beans);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void getMineAbnormalOrderFail(String msg) {
        // Example: page 3 fails, the counter returns to 2, so the next load-more asks for 3 again;
        // a failed page 1 stays at 1.
        if (page > 1) {
            page--;
        }
        showToast(msg);
    }

    @Override
    public void showLoading(String msg) {
        startProgressDialog(msg);
    }

    @Override
    public void stopLoading() {
        stopProgressDialog();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }
}
