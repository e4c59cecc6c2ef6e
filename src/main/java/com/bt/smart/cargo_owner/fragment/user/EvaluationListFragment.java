/*
 * Loads a page of evaluations for the logged-in user from the comment endpoint and shows them in a
 * vertical RecyclerView with dividers. The parent sets direct and label through setDirectLabel
 * before the view is created, because initView builds the list and immediately calls getComment,
 * which sends both as query filters. On an OK response the rows are appended to mData, and on page
 * 1 the total page count is worked out from the size the server reports.
 */
package com.bt.smart.cargo_owner.fragment.user;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bt.smart.cargo_owner.MyApplication;
import com.bt.smart.cargo_owner.NetConfig;
import com.bt.smart.cargo_owner.R;
import com.bt.smart.cargo_owner.adapter.EvaluationListAdapter;
import com.bt.smart.cargo_owner.messageInfo.EvaluationInfo;
import com.bt.smart.cargo_owner.utils.HttpOkhUtils;
import com.bt.smart.cargo_owner.utils.RequestParamsFM;
import com.bt.smart.cargo_owner.utils.ToastUtils;
import com.bt.smart.cargo_owner.utils.localddata.UserLoginBiz;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

public class EvaluationListFragment extends Fragment {
    private View mRootView;
    private RecyclerView recyview;
    private List<EvaluationInfo.DataBean> mData;

    private String direct;//0 下单方，1接单方)
    /**
     * Filter sent as the label parameter; an empty string leaves the parameter out, so the request
     * is not filtered by label.
     */
    private String label;

    UserLoginBiz mUserLoginBiz;
    int pageNo = 1;
    /**
     * Total row count reported by the server with the first page, and the page count derived from
     * it at 10 rows per page.
     */
    int mOrderSize = 0;
    int mSumPageSize = 0;//总页数


    private EvaluationListAdapter evaluationListAdapter;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent, so the root's XML layout parameters are not applied; the
        // framework adds the returned view to the container.
        mRootView = LayoutInflater.from(getActivity()).inflate(R.layout.frame_order_list, null);

        initView();
        return mRootView;
    }

    private void initView() {
        mUserLoginBiz = UserLoginBiz.getInstance(MyApplication.getContext());
        recyview = mRootView.findViewById(R.id.recyview);
        mData = new ArrayList<>();
        recyview.setLayoutManager(new LinearLayoutManager(getContext()));
        recyview.addItemDecoration(new DividerItemDecoration(getContext(),DividerItemDecoration.VERTICAL));
        evaluationListAdapter = new EvaluationListAdapter(R.layout.adapter_evaluation, mData);
        recyview.setAdapter(evaluationListAdapter);
        // This replaces the layout manager set a few lines above with an equivalent new one.
        recyview.setLayoutManager(new LinearLayoutManager(getContext()));
        getComment();

    }

    //获取评价列表
    private void getComment() {
        RequestParamsFM params2 = new RequestParamsFM();
        params2.put("X-AUTH-TOKEN", mUserLoginBiz.readUserInfo().getToken());
        RequestParamsFM params = new RequestParamsFM();
        // The user id filter and the token header both come from the stored login record read
        // through UserLoginBiz.
        params.put("id", mUserLoginBiz.readUserInfo().getZRegister().getId());
        params.put("pageNo", pageNo);
        params.put("pageSize", 10);
        params.put("direct", direct);
        if (!"".equals(label)) {
            params.put("label", label);
        }

        HttpOkhUtils.getInstance().doGetWithHeadParams(NetConfig.COMMENT_RECEIVED_LIST, params2, params, new HttpOkhUtils.HttpCallBack() {
            @Override
            public void onError(Request request, IOException e) {
                ToastUtils.showToast("网络连接错误");
            }

            @Override
            public void onSuccess(int code, String response) {
                if (code == 200) {
                    EvaluationInfo mInfo = new Gson().fromJson(response, EvaluationInfo.class);
                    if (mInfo.isOk()) {
                        // Only the first page sets the total used for paging: size 23 gives 23 %
                        // 10 = 3, so 23 / 10 + 1 = 3 pages, while size 20 gives exactly 2.
                        if (pageNo == 1) {
                            mOrderSize = mInfo.getSize();
                            mSumPageSize = mOrderSize % 10 == 0 ? mOrderSize / 10 : mOrderSize / 10 + 1;
                        }
                        // The returned rows are added to mData and the adapter is refreshed.
                        if (mInfo.getData() != null) {
                            mData.addAll(mInfo.getData());
                            evaluationListAdapter.notifyDataSetChanged();
                        }
                        // pageNo stops growing at the last page, so with 3 pages it goes 1, 2, 3
                        // and then stays at 3.
                        if (mSumPageSize > pageNo) {
                            pageNo++;
                        }

                    }

                } else {
                    ToastUtils.showToast("网络错误" + code);
                }
            }
        });
    }


    public void setDirectLabel(String direct,String label){
        this.direct = direct;
        this.label = label;

    }
}
