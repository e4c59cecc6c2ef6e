/*
 * Shows the user's contacts in a paged, pull-to-refresh list that deletes entries on long press
 * or, when the host activity's intent sets isChoice, lets the user pick one and return it.
 * initView builds the adapter over the shared mData list and loads page 1. Refresh, an add-success
 * event and refreshData all clear mData and reset pageNum to 1 before requesting; load-more
 * requests the next page. Each non-empty page is appended to mData and advances pageNum. Tapping a
 * phone icon stores the number in callPhone and goes through the permissions dispatcher, which
 * ends in call().
 */
package com.bt.smart.cargo_owner.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bt.smart.cargo_owner.MyApplication;
import com.bt.smart.cargo_owner.NetConfig;
import com.bt.smart.cargo_owner.R;
import com.bt.smart.cargo_owner.activity.ContactAddActivity;
import com.bt.smart.cargo_owner.adapter.ContactAdapter;
import com.bt.smart.cargo_owner.base.BaseFragment;
import com.bt.smart.cargo_owner.base.BasePresenter;
import com.bt.smart.cargo_owner.messageInfo.CommenInfo;
import com.bt.smart.cargo_owner.messageInfo.ContactBean;
import com.bt.smart.cargo_owner.messageInfo.ContactInfo;
import com.bt.smart.cargo_owner.utils.HttpOkhUtils;
import com.bt.smart.cargo_owner.utils.MyAlertDialog;
import com.bt.smart.cargo_owner.utils.PopWindowUtil;
import com.bt.smart.cargo_owner.utils.ProgressDialogUtil;
import com.bt.smart.cargo_owner.utils.RequestParamsFM;
import com.bt.smart.cargo_owner.utils.ToastUtils;
import com.bt.smart.cargo_owner.utils.ViewWorkUtil;
import com.bt.smart.cargo_owner.utils.localddata.LoginEventBean;
import com.bt.smart.cargo_owner.utils.localddata.UserLoginBiz;
import com.bt.smart.cargo_owner.widget.click.SafeClickListener;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import permissions.dispatcher.PermissionRequest;

public class ContactListFragment extends BaseFragment {
    /**
     * Filled by the view binding created in onCreateView and set back to null by unbind in
     * onDestroyView; tvAdd and swiperefresh follow the same rule.
     */
    RecyclerView recyview;
    /**
     * The adapter receives this list object, so the code changes it in place (clear, add, remove
     * by index) and then calls notifyDataSetChanged instead of replacing it.
     */
    private List<ContactBean> mData = new ArrayList<>();
    private ContactAdapter contactAdapter;
    UserLoginBiz mUserLoginBiz;
    /**
     * Next page to request, starting at 1; it only advances after a page returns at least one
     * contact.
     */
    private int pageNum = 1;
    private int mWhichPage;
    private int mSumPageSize;
    private int mOrderSize;
    TextView tvAdd;
    /**
     * Read from the hosting activity's intent in initView and given to the adapter through
     * setNeedReBack; true makes a plain click pick a contact instead of a long press deleting one.
     */
    private boolean isChoice = false;
    SmartRefreshLayout swiperefresh;
    Unbinder unbinder;
    /**
     * Defaults to 0 and is set from outside through setType; the first list request in initView
     * already reads it, so a value set after the view is initialised only applies from the next
     * request.
     */
    private int type;

    private int RESULT_CODE_CONTACT = 1087;
    /**
     * Request code used when launching the add screen for a result.
     */
    private int REQUEST_ADD_CONTACT = 1016;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginEventBean mLoginEventBean) {
        // CONTACT_ADD_SUCCESS triggers a full reload from page 1; other login statuses are ignored.
        if (mLoginEventBean.getLoginStatus() == LoginEventBean.CONTACT_ADD_SUCCESS) {
            pageNum = 1;
            mData.clear();
            contactAdapter.notifyDataSetChanged();
            getMoreContactList();
        }
    }

    @Override
    protected void initView() {
        EventBus.getDefault().register(this);
        mUserLoginBiz = UserLoginBiz.getInstance(MyApplication.getContext());
        // Shown at start; a later successful load that leaves mData non-empty hides it.
        tvAdd.setVisibility(View.VISIBLE);
        // Defaults to false when the extra is absent, and must be read before initRecyclerview
        // hands it to the adapter.
        isChoice = getActivity().getIntent().getBooleanExtra("isChoice", false);
        initRecyclerview();
        setSwipRefresh();

        tvAdd.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                addContact();
            }
        });
        // The same reset the refresh listener performs: empty list, page 1, then one request.
        pageNum = 1;
        mData.clear();
        contactAdapter.notifyDataSetChanged();
        getMoreContactList();//请求列表数据
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void addContact() {
        // The tap is ignored unless ViewWorkUtil.isNotFastClick allows it, on top of the
        // SafeClickListener wrapping the button.
        if (ViewWorkUtil.isNotFastClick()) {
            Intent intent = new Intent(getContext(), ContactAddActivity.class);
            intent.putExtra("isAdd", true);
            intent.putExtra("type", type);
            startActivityForResult(intent, REQUEST_ADD_CONTACT);
        }
    }

    private void setSwipRefresh() {
        swiperefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh discards the list and restarts at page 1, while load-more below keeps
                // mData and asks for pageNum as it stands.
                mData.clear();
                contactAdapter.notifyDataSetChanged();
                pageNum = 1;
                getMoreContactList();
            }
        });
        swiperefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getMoreContactList();
            }
        });
    }

    private void initRecyclerview() {
        recyview.setLayoutManager(new LinearLayoutManager(getContext()));
        contactAdapter = new ContactAdapter(R.layout.adpter_contact, getActivity(), mData);
        contactAdapter.setNeedReBack(isChoice);
        recyview.setAdapter(contactAdapter);
        contactAdapter.setDiyClickListener(new ContactAdapter.OnLongClickListener() {
            @Override
            public void onLongClick(int position) {
                // Long press only acts outside choice mode (delete), a plain click only inside it
                // (pick).
                if (!isChoice) {
                    showDeleteDialog(position);
                }
            }

            @Override
            public void onSlefClick(int position) {
                if (isChoice) {
                    showDeleteDialog(position);
                }
            }
        });
        contactAdapter.setOnImageClickListening(new ContactAdapter.OnImageClickListening() {
            @Override
            public void onSureOrderClick(int position, String tel) {
                // The number is kept in a field because the permission flow can finish later, in
                // onRequestPermissionsResult; call() reads it then.
                callPhone = tel;
                ContactListFragmentPermissionsDispatcher.callWithCheck(ContactListFragment.this);
            }
        });
    }

    /**
     * position indexes mData and is captured by the confirm listener, so the dialog acts on
     * whatever contact sits at that index when confirmed.
     */
    private void showDeleteDialog(int position) {
        // Choice mode asks to pick the contact; otherwise the dialog asks to delete it.
        String contentstr = (isChoice ? "您确定选择联系人：" : "您确定删除联系人：") + mData.get(position).getFname();
        new MyAlertDialog(getActivity(), 7)
                .setTitleText(contentstr).setConfirmText("确定").setCancelText("取消")
                .showCancelButton(false)
                .setConfirmClickListener(new MyAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(MyAlertDialog sweetAlertDialog) {
                        if (isChoice) {
                            Intent intent = new Intent();
                            // ContactBean is Parcelable; the result code 1087 is what the caller sees.
                            intent.putExtra("contactBean", mData.get(position));
                            getActivity().setResult(RESULT_CODE_CONTACT, intent);
                            // Finishing the activity delivers the chosen contact to the screen
                            // that started it.
                            getActivity().finish();
                        } else {
                            deleteContactMan(position);
                            sweetAlertDialog.dismiss();
                        }
                    }
                }).setCancelClickListener(new MyAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(MyAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.dismiss();
                    }
                }).show();
    }

    /**
     * Deletes the contact at position on the server and, on an ok reply, removes the same index
     * locally instead of reloading the list.
     */
    private void deleteContactMan(int position) {
        ProgressDialogUtil.startShow(getContext(), "正在删除，请勿重复操作...");
        RequestParamsFM requestParamsFM = new RequestParamsFM();
        requestParamsFM.put("X-AUTH-TOKEN", mUserLoginBiz.readUserInfo().getToken());
        // The contact id goes in the URL path; the token is sent only as a header.
        HttpOkhUtils.getInstance().doGetWithOnlyHeader(NetConfig.CONTACTCONTROLLER + "/del/" + mData.get(position).getId(), requestParamsFM, new HttpOkhUtils.HttpCallBack() {
            @Override
            public void onError(Request request, IOException e) {
                ProgressDialogUtil.hideDialog();
                ToastUtils.showToast(getContext(), "网络连接错误");
            }

            @Override
            public void onSuccess(int resultCode, String resultMessage) {
                ProgressDialogUtil.hideDialog();
                // Only HTTP 200 bodies are parsed; any other code is just shown in a toast.
                if (resultCode == 200) {
                    Gson gson = new Gson();
                    CommenInfo commenInfo = gson.fromJson(resultMessage, CommenInfo.class);
                    ToastUtils.showToast(getContext(), commenInfo.getMessage());
                    // The server message is toasted whether or not isOk is true; only the ok case
                    // changes the list.
                    if (commenInfo.isOk()) {
                        mData.remove(position);
                        contactAdapter.notifyDataSetChanged();
                    }
                } else {
                    ToastUtils.showToast(getContext(), "网络错误" + resultCode);
                }
            }
        });
    }

    private void getMoreContactList() {
        // Page size is fixed at 10: after two non-empty pages pageNum is 3, so the URL ends in
        // /3/10.
        String url = NetConfig.CONTACT_LIST + "/" + pageNum + "/" + 10;
        RequestParamsFM requestParamsFM = new RequestParamsFM();
        requestParamsFM.put("X-AUTH-TOKEN", mUserLoginBiz.readUserInfo().getToken());
        RequestParamsFM requestParams = new RequestParamsFM();
        requestParams.put("id", mUserLoginBiz.readUserInfo().getZRegister().getId());
        // Type 2 sends no type parameter at all; any other value, including the default 0, is sent
        // as type.
        if (type != 2) {
            requestParams.put("type", type);
        }
        HttpOkhUtils.getInstance().doGetWithHeadParams(url, requestParamsFM, requestParams, new HttpOkhUtils.HttpCallBack() {
            @Override
            public void onError(Request request, IOException e) {
                // unbind sets swiperefresh to null in onDestroyView, so a response that arrives
                // after the view is gone stops here before touching any view.
                if (swiperefresh == null) {
                    return;
                }
                // Both indicators are stopped because this one request serves refresh and
                // load-more alike.
                swiperefresh.finishRefresh();
                swiperefresh.finishLoadMore();
                ToastUtils.showToast(getContext(), "网络连接错误");
            }

            @Override
            public void onSuccess(int resultCode, String resultMessage) {
                if (swiperefresh == null) {
                    return;
                }
                swiperefresh.finishRefresh();
                swiperefresh.finishLoadMore();
                if (resultCode == 200) {
                    Gson gson = new Gson();
                    ContactInfo contactInfo = gson.fromJson(resultMessage, ContactInfo.class);
                    // When getOk is false nothing is added or toasted, but the adapter is still
                    // notified below.
                    if (contactInfo.getOk()) {
                        if (contactInfo.getData() != null && contactInfo.getData().size() > 0) {
                            List<ContactBean> data = contactInfo.getData();
                            for (int i = 0; i < data.size(); i++) {
                                data.get(i).setFareacode(data.get(i).getFareacode());
                                mData.add(data.get(i));
                            }
                            // An empty page leaves pageNum unchanged, so the next load-more asks
                            // for the same page again.
                            pageNum++;
                        } else {
                            ToastUtils.showToast(getContext(), "没有更多数据了");
                        }
                    }
                } else {
                    ToastUtils.showToast(getContext(), "网络错误" + resultCode);
                    // A non-200 code skips the tvAdd and adapter updates below.
                    return;
                }
                if (mData.size() > 0) {
                    // Nothing in the load path shows the button again, so it stays hidden until
                    // initView runs for a new view.
                    tvAdd.setVisibility(View.GONE);
                }
                contactAdapter.notifyDataSetChanged();
            }
        });
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * autoRefresh runs the refresh listener set in setSwipRefresh, which reloads from page 1;
     * nothing happens while the view is not bound.
     */
    public void refreshData() {
        if (swiperefresh != null) {
            swiperefresh.autoRefresh();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = super.onCreateView(inflater, container, savedInstanceState);
        // Fills recyview, tvAdd and swiperefresh from the inflated layout; the returned Unbinder
        // is released in onDestroyView.
        unbinder = ButterKnife.bind(this, inflate);

        return inflate;
    }

    @Override
    protected BasePresenter getPresenter() {
        // No presenter is used; the list calls HttpOkhUtils directly.
        return null;
    }

    @Override
    protected int getViewResId() {
        return R.layout.frame_order_list;
    }

    @Override
    public void showLoading(String message) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views and unregisters from EventBus to match the register in initView,
        // so a login event cannot reach a null view.
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
    }

    /**
     * Number for the pending call, set by the phone icon click just before the permission check.
     */
    private String callPhone = "";


    /**
     * Only invoked by the permissions dispatcher once CALL_PHONE is held or granted, which is why
     * the lint check is suppressed.
     */
    @SuppressLint("MissingPermission")
    void call() {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_CALL);// 设置动作为拨打电话
        intent.setData(Uri.parse("tel:" + callPhone));// 设置拨打电话的号码
        startActivity(intent);// 发送意图
    }

    void showCallPhone(PermissionRequest request) {
        // Called by the dispatcher when Android reports a rationale should be shown; confirming
        // the popup calls proceed, which asks for the permission again.
        PopWindowUtil.getInstance().showPopupWindow(mContext, "没有电话权限可不能打电话哦", () -> request.proceed());
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result so that a grant for the call request code places the call.
        ContactListFragmentPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }
}
