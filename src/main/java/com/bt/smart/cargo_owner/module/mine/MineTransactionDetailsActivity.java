/*
 * Shows the signed-in user's transaction records as a paged list with pull-to-refresh and pull-up
 * loading. initView builds the adapter first and then requests page 1. The refresh listener resets
 * page to 1 and load-more increments it, and both then call initInterFace again. Each response is
 * parsed with Gson: page 1 replaces the contents of listData, later pages append to it, and the
 * whole list is pushed back into the adapter. getPresenter supplies a presenter, but the list
 * itself is fetched directly through HttpOkhUtils.
 */
package com.bt.smart.cargo_owner.module.mine;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.bt.smart.cargo_owner.MyApplication;
import com.bt.smart.cargo_owner.NetConfig;
import com.bt.smart.cargo_owner.R;
import com.bt.smart.cargo_owner.base.BaseActivity;
import com.bt.smart.cargo_owner.module.mine.bean.MineTransactionDetailsBean;
import com.bt.smart.cargo_owner.module.mine.presenter.MineTransactionDetailsPresenter;
import com.bt.smart.cargo_owner.module.mine.presenter.MineTransactionDetailsView;
import com.bt.smart.cargo_owner.utils.HttpOkhUtils;
import com.bt.smart.cargo_owner.utils.RequestParamsFM;
import com.bt.smart.cargo_owner.utils.StringUtils;
import com.bt.smart.cargo_owner.utils.ToastUtils;
import com.bt.smart.cargo_owner.utils.localddata.UserLoginBiz;
import com.bt.smart.cargo_owner.widget.ComViewHolder;
import com.bt.smart.cargo_owner.widget.CommonAdapter;
import com.bt.smart.cargo_owner.widget.view.ScrollListView;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.Request;

public class MineTransactionDetailsActivity extends BaseActivity<MineTransactionDetailsPresenter> implements MineTransactionDetailsView {
    @BindView(R.id.transactionDetailsRefresh)
    SmartRefreshLayout transactionDetailsRefresh;
    /**
     * The adapter is created over this list. Each successful response either clears it (page 1) or
     * appends to it, so it holds every page loaded since the last refresh.
     */
    private List<MineTransactionDetailsBean.DataBean> listData = new ArrayList<>();
    private CommonAdapter<MineTransactionDetailsBean.DataBean> listAdapter = null;
    /**
     * Sent as a path segment of the request. The value 1 both selects the first page and triggers
     * clearing the list and the empty-state check.
     */
    private int page = 1;//加载页数从1开始
    private int requestGeneration = 0;
    private final AtomicInteger pageSize = new AtomicInteger(10);
    @BindView(R.id.mine_record_details_lists)
    ScrollListView mineRecordDetailsLists;//交易明细

    private UserLoginBiz mUserLoginBiz;

    @Override
    protected MineTransactionDetailsPresenter getPresenter() {
        return new MineTransactionDetailsPresenter(this);
    }

    @Override
    protected int getResViewId() {
        return R.layout.act_mine_transaction_details;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Kept so that each request reads the current token and register id at call time.
        mUserLoginBiz = UserLoginBiz.getInstance(MyApplication.getContext());
        setTitle("交易明细");
        // The adapter must exist before the first request, because onSuccess calls
        // listAdapter.upDataList and would hit a null adapter otherwise.
        initListView();
        initInterFace();
        transactionDetailsRefresh.setEnableLoadMore(true);//开启上拉加载更多
        transactionDetailsRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The spinner closes at once rather than when the data arrives. The refresh itself
                // only resets page and sends the request again.
                transactionDetailsRefresh.finishRefresh();
                requestGeneration++;
                page = 1;
                initInterFace();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                transactionDetailsRefresh.finishLoadMore();
                // page is advanced before the request, for example from 1 to 2, so the callback
                // sees a page other than 1 and appends instead of replacing. A network failure
                // moves it back.
                page++;
                initInterFace();
            }
        });
    }

    /**
     * 请求交易明细数据
     */
    private void initInterFace(){
        // Sends the token as the X-AUTH-TOKEN header with an empty body. The register id, the page
        // and a fixed 15 are path segments, so for id 7 on page 2 the URL ends in /7/2/15.
        final int requestPage = page;
        final int generation = requestGeneration;
        RequestParamsFM fm = new RequestParamsFM();
        fm.put("X-AUTH-TOKEN",mUserLoginBiz.readUserInfo().getToken());
        RequestParamsFM fmBody = new RequestParamsFM();
        HttpOkhUtils.getInstance().doPostWithHeader(NetConfig.TransactionDetails+"/" + mUserLoginBiz.readUserInfo().getZRegister().getId() +"/" + page+"/"+15, fm, fmBody,new HttpOkhUtils.HttpCallBack() {
            @Override
            public void onError(Request request, IOException e) {
                // A network failure shows a toast. listData is left as it was, and a failed later
                // page moves page back so it is requested again.
                showToast("网络连接错误");
                if (generation == requestGeneration && requestPage > 1 && page == requestPage) {
                    page--;
                }
            }

            @Override
            public void onSuccess(int stateCode, String json) {
                if (generation != requestGeneration) {
                    return;
                }
                // Only HTTP 200 is parsed. Any other code is shown in a toast with the code
                // appended.
                if(stateCode == 200){
                    MineTransactionDetailsBean getResult = new Gson().fromJson(json, MineTransactionDetailsBean.class);
                    // On the first page, old rows are dropped so a refresh does not duplicate
                    // them, and the screen switches between the empty-state view and the list.
                    if(requestPage == 1){
                        listData.clear();
                        if (StringUtils.isListEmpty(getResult.getData())){
                            showNoDataView(transactionDetailsRefresh, R.mipmap.ic_none_exchange,
                                    "您还没有交易明细～");
                        }else {
                            hideDynamicBox();
                        }
                    }
                    // Runs for every page. On a later page an empty result adds nothing, and the
                    // list stays as it was.
                    listData.addAll(getResult.getData());
                    // 更新list列表数据
                    listAdapter.upDataList(listData);
                }else{
                    ToastUtils.showToast(MineTransactionDetailsActivity.this,"网络错误" + stateCode);
                }
            }
        });
    }

    /**
     * 加载交易明细的显示
     */
    private void initListView(){
        // Each row shows the note, time and amount and tints the amount by type. A status label
        // appears only for some types and statuses. The label is hidden again at the start of
        // convert because rows are reused.
        listAdapter = new CommonAdapter<MineTransactionDetailsBean.DataBean>(this, listData,
                R.layout.item_withdrawalrecord_list) {
            @Override
            public void convert(ComViewHolder helper, MineTransactionDetailsBean.DataBean bean) {
                TextView itemTcjlTvTitle = helper.getView(R.id.item_tcjl_tv_title);
                TextView itemTcjlTvTime = helper.getView(R.id.item_tcjl_tv_time);
                TextView itemTcjlTvMoney = helper.getView(R.id.item_tcjl_tv_money);
                TextView itemTcjlOrderNum = helper.getView(R.id.item_tcjl_tv_order_num);
                TextView item_tcjl_tv_money_status = helper.getView(R.id.item_tcjl_tv_money_status);
                itemTcjlTvTitle.setText(bean.getFnote());
                itemTcjlTvTime.setText(bean.getFtime());
                itemTcjlTvMoney.setText(bean.getFfee());
                item_tcjl_tv_money_status.setVisibility(View.GONE);
                item_tcjl_tv_money_status.setTextColor(Color.parseColor("#fffa4876"));
                // Types 1, 3 and 4 set only the first amount color and leave the status label
                // hidden. Type 2 has no break, so after showing the pay-type text it falls into
                // case 5, where the status switch can replace that text or hide it again. An
                // unknown type leaves whatever amount color the reused row already had.
                switch (bean.getFtype()) {
                    case "1":
                    case "3":
                    case "4":
                        itemTcjlTvMoney.setTextColor(Color.parseColor("#fff39800"));
                        break;
                    case "2":
                        itemTcjlTvMoney.setTextColor(Color.parseColor("#ff409eff"));
                        item_tcjl_tv_money_status.setVisibility(View.VISIBLE);
                        item_tcjl_tv_money_status.setText(bean.getPaytypeDes());
                        item_tcjl_tv_money_status.setTextColor(Color.parseColor("#fffa4876"));
                        // 继续按状态显示
                    case "5":
                        //状态：0 处理中，1 完成，-1 失败
                        itemTcjlTvMoney.setTextColor(Color.parseColor("#ff409eff"));
                        // Status "0" shows a processing label, "1" hides the label, and "-1" shows
                        // a failure label in red. Any other status leaves the label as it was set
                        // above.
                        switch (bean.getStatus()) {
                            case "0":
                                item_tcjl_tv_money_status.setVisibility(View.VISIBLE);
                                item_tcjl_tv_money_status.setText("处理中");
                                item_tcjl_tv_money_status.setTextColor(Color.parseColor("#fffa4876"));
                                break;
                            case "1":
                                item_tcjl_tv_money_status.setVisibility(View.GONE);
                                item_tcjl_tv_money_status.setText("");
                                item_tcjl_tv_money_status.setTextColor(Color.parseColor("#fffa4876"));
                                break;
                            case "-1":
                                item_tcjl_tv_money_status.setVisibility(View.VISIBLE);
                                item_tcjl_tv_money_status.setText("提现失败");
                                item_tcjl_tv_money_status.setTextColor(Color.RED);
                                break;
                        }
                        break;
                }
                // Types 1, 2 and 4 label the number as an order number. Every other type,
                // including 3 and 5, labels it as a serial number.
                if ("1".equals(bean.getFtype()) || "2".equals(bean.getFtype()) || "4".equals(bean.getFtype()))
                    itemTcjlOrderNum.setText("订单号：" + bean.getOrderno());
                else
                    itemTcjlOrderNum.setText("流水号：" + bean.getOrderno());

            }
        };
        mineRecordDetailsLists.setAdapter(listAdapter);
        mineRecordDetailsLists.setOnItemClickListener((parent, view, position, id) -> {
        });
    }

    @Override
    public void showLoading(String message) {
        startProgressDialog(message);
    }

    @Override
    public void stopLoading() {
        stopProgressDialog();
    }

    @Override
    public void getMineTransactionDetailsFail(String msg) {
        showToast(msg);
    }

    @Override
    public void getMineTransactionDetailsSuccess(MineTransactionDetailsBean mineTransactionDetailsBean) {
    }
}
