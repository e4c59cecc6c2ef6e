/*
 * Lets the user pick up to three goods labels and returns them to the calling screen. Selected
 * labels live in labelData, which is shown in a four-column grid of removable chips. Labels come
 * from three sources: the names and codes passed in by the caller, hot labels fetched from the
 * server into the RecordView, and rows of a name search whose results fill goods. Typing in the
 * search box hides the hot labels and runs a search on every edit, and clearing the box shows them
 * again. Confirm returns labelData with result code 102, and a 102 result from the "more goods"
 * screen is passed straight through.
 */
package com.bt.smart.cargo_owner.module.shipments;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bt.smart.cargo_owner.MyApplication;
import com.bt.smart.cargo_owner.NetConfig;
import com.bt.smart.cargo_owner.R;
import com.bt.smart.cargo_owner.adapter.GoodsAdapter;
import com.bt.smart.cargo_owner.adapter.RecyLabelAdapter;
import com.bt.smart.cargo_owner.base.BaseActivity;
import com.bt.smart.cargo_owner.base.BasePresenter;
import com.bt.smart.cargo_owner.messageInfo.GoodsInfo;
import com.bt.smart.cargo_owner.messageInfo.HotGoodsLabelInfo;
import com.bt.smart.cargo_owner.messageInfo.TypeInfo;
import com.bt.smart.cargo_owner.utils.HttpOkhUtils;
import com.bt.smart.cargo_owner.utils.RequestParamsFM;
import com.bt.smart.cargo_owner.utils.SoftKeyboardUtils;
import com.bt.smart.cargo_owner.utils.StringUtils;
import com.bt.smart.cargo_owner.utils.ToastUtils;
import com.bt.smart.cargo_owner.utils.localddata.UserLoginBiz;
import com.bt.smart.cargo_owner.widget.click.SafeClickListener;
import com.bt.smart.cargo_owner.widget.view.RecordView;
import com.google.gson.Gson;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

/**
 * 选择货物名称
 */
public class Send2GoodsStep2AddGoodsActivity extends BaseActivity implements View.OnClickListener {
    private TextView tvAdd;
    private RelativeLayout rlHost;

    private EditText etSearchKey;
    private ListView listSearchResult;
    /**
     * Backing list shared with goodsAdapter; getMoreContactList clears it and refills it in place,
     * so it must never be reassigned.
     */
    private List<GoodsInfo.GoodsBean> goods = new ArrayList<>();
    private GoodsAdapter goodsAdapter;
    private RecordView mRecordView;

    @BindView(R.id.recy_label)
    RecyclerView recyLabel;
    private RecyLabelAdapter labelAdapter;
    /**
     * Same list instance as the one held by labelAdapter; every change must be made in place and
     * followed by labelAdapter.notifyDataSetChanged().
     */
    private List<TypeInfo.DataBean> labelData;

    @BindView(R.id.tv_titlebar_right)
    TextView tvTitlebarRight;
    @BindView(R.id.more_goods)
    TextView more_goods;
    @BindView(R.id.tv_search)
    TextView tvSearch;

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    protected int getResViewId() {
        return R.layout.add_goods_info_choose_goods_name;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle("添加货物信息");

        tvTitlebarRight.setVisibility(View.VISIBLE);
        tvTitlebarRight.setText("确定");
        tvTitlebarRight.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                addGoodsInfp();
            }
        });

        rlHost = (RelativeLayout) findViewById(R.id.rl_hot_type);
        etSearchKey = (EditText) findViewById(R.id.person_assign_search);
        etSearchKey.setFilters(new InputFilter[]{StringUtils.toInputFilter()});
        listSearchResult = (ListView) findViewById(R.id.list_search_result);
        rlHost = (RelativeLayout) findViewById(R.id.rl_hot_type);
        mRecordView = (RecordView) findViewById(R.id.record_view);

        more_goods.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                Intent addMoreGoods = new Intent(Send2GoodsStep2AddGoodsActivity.this, Send2GoodsStep2AddGoodsMoreActivity.class);
                // Request code 101 is the one onActivityResult checks before forwarding the picked
                // labels.
                startActivityForResult(addMoreGoods, 101);
            }
        });

        tvSearch.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                searchGoodsInfo();
            }
        });

        // initLabelData must run first because it creates labelData and labelAdapter, which
        // setSelectGoodsInfo and the list click handler use. setEditListener comes last so that no
        // text event can trigger a search before goodsAdapter exists.
        initLabelData();
        initList();
        setSelectGoodsInfo();
        getGoodsLabelInfo();
        setEditListener();
    }

    private void initList() {
        goodsAdapter = new GoodsAdapter(this, goods);
        listSearchResult.setAdapter(goodsAdapter);
        listSearchResult.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The three-label cap is checked before the tapped row is inspected, so a full
                // selection shows this toast even for a flagged item.
                if (labelData.size() >= 3) {
                    ToastUtils.showToast("最多选择三个商品标签");
                    return;
                }
                GoodsInfo.GoodsBean item = (GoodsInfo.GoodsBean) parent.getAdapter().getItem(position);

                //检测货物的敏感词、违禁品
                if ("1".equals(item.getFtype())) {
                    ToastUtils.showToast(Send2GoodsStep2AddGoodsActivity.this, "货物名称包含敏感词，请修改搜索");
                } else if ("2".equals(item.getFtype())) {
                    ToastUtils.showToast(Send2GoodsStep2AddGoodsActivity.this, "货物名称包含违禁品，请修改搜索");
                }

                if ("0".equals(item.getFtype())) {
                    boolean isSelected = false;
                    // Duplicates are detected by name only, and the loop scans the whole list
                    // without breaking early.
                    for (int i = 0; i < labelData.size(); i++) {
                        if (item.getFname().equals(labelData.get(i).getFname())) {
                            isSelected = true;
                        }
                    }
                    if (!isSelected) {
                        // Clearing the box fires afterTextChanged with empty text, which shows the
                        // hot labels again; the old search rows stay in the list.
                        etSearchKey.setText("");
                        TypeInfo.DataBean dataBean = new TypeInfo.DataBean();
                        dataBean.setFname(item.getFname());
                        // The search result's fid is stored as the label id, so labels from search
                        // carry an id, fname and fcode.
                        dataBean.setId(item.getFid());
                        dataBean.setFcode(item.getFcode());
                        labelData.add(dataBean);
                        labelAdapter.notifyDataSetChanged();
                    } else {
                        ToastUtils.showToast("已选择该货物，不可重复选择");
                        return;
                    }
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        }
    }

    //获取推荐的商品信息
    private void getGoodsLabelInfo() {
        RequestParamsFM params = new RequestParamsFM();
        // The token comes from the stored login info.
        params.put(NetConfig.TOKEN, UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getToken());
        HttpOkhUtils.getInstance().doGetWithOnlyHeader(NetConfig.GETHOTLIST, params, new HttpOkhUtils.HttpCallBack() {
            @Override
            public void onError(Request request, IOException e) {

            }

            @Override
            public void onSuccess(int code, String response) {
                // Only a 200 response with an ok body reaches initChildViews; anything else leaves
                // the hot labels unchanged.
                if (code == 200) {
                    HotGoodsLabelInfo info = new Gson().fromJson(response, HotGoodsLabelInfo.class);
                    if (info.isOk()) {
                        List<HotGoodsLabelInfo.DataBean> goodsData = info.getData();
                        initChildViews(goodsData);
                    }
                }
            }
        });
    }

    //接收回来的货物信息标签信息
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards only when the "more goods" screen finished with 102 and returned data. A null
        // intent leaves this screen open.
        if (requestCode == 101 && resultCode == 102) {
            Intent intent = new Intent();
            if (data != null) {
                intent.putExtra("labelList", data.getSerializableExtra("labelList"));
                setResult(102, intent);
                finish();
            }
        }
    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    protected void onStop() {
        super.onStop();
        // Hides the soft keyboard whenever the screen stops, so it does not linger over the
        // caller.
        SoftKeyboardUtils.HideSoftKeyboard(this);
    }

    private void searchGoodsInfo() {
        String key = etSearchKey.getText().toString().trim();
        // The text is trimmed, so whitespace alone counts as empty. The typing path never reaches
        // this toast because afterTextChanged only searches non-empty text; only the search button
        // and the IME action can trigger it.
        if ("".equals(key)) {
            ToastUtils.showToast("搜索内容不能为空");
            return;
        }
        getMoreContactList(key);
    }

    private void addGoodsInfp() {
        if (labelData.size() == 0) {
            ToastUtils.showToast("请添加货物信息");
            return;
        }

        Intent intent = new Intent();
        // labelData is an ArrayList, which is what makes this cast valid. The result code 102
        // matches the forwarded path, so the caller reads "labelList" the same way in both cases.
        intent.putExtra("labelList", (Serializable) labelData);
        setResult(102, intent);
        finish();

    }

    /**
     * 1.选默认的回显页面传进来的值
     */
    private void setSelectGoodsInfo() {
        // goodsName holds the names separated by "|" and goodsCode holds the codes separated by
        // ",". For example, "Steel|Coal" with "A1,B2" becomes "Steel Coal", which splits into two
        // names matched with two codes, giving two labels. A name that contains a space splits
        // into extra parts, so the counts differ and nothing is preloaded. Labels built here have
        // no id, and the three-label cap is not applied.
        String goodsThings = getIntent().getStringExtra("goodsName");
        String goodsThingsId = getIntent().getStringExtra("goodsCode");

        if ((goodsThings != null && !"".equals(goodsThings)) && (goodsThingsId != null && !"".equals(goodsThingsId))) {
            goodsThings = goodsThings.replace("|", " ");
            String[] labelName = goodsThings.split(" ");
            String[] labelCode = goodsThingsId.split(",");
            if (labelName.length == labelCode.length) {
                for (int i = 0; i < labelName.length; i++) {
                    TypeInfo.DataBean dataBean = new TypeInfo.DataBean();
                    dataBean.setFname(labelName[i]);
                    dataBean.setFcode(labelCode[i]);
                    labelData.add(dataBean);
                }
                labelAdapter.notifyDataSetChanged();
            }
        }
    }

    private void initLabelData() {
        labelData = new ArrayList<>();
        // Four chips per row.
        recyLabel.setLayoutManager(new GridLayoutManager(Send2GoodsStep2AddGoodsActivity.this, 4));
        labelAdapter = new RecyLabelAdapter(Send2GoodsStep2AddGoodsActivity.this, labelData);
        recyLabel.setAdapter(labelAdapter);
        labelAdapter.setOnSomeClickListener(new RecyLabelAdapter.OnSomeClickListener() {
            @Override
            public void onClickView(View v, int position) {
                switch (v.getId()) {
                    // Only the delete icon inside a chip acts; taps elsewhere on it are ignored.
                    case R.id.img_delete:
                        deleteCorresLabel(position);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    private void deleteCorresLabel(int position) {
        // position is the adapter position of the tapped chip, which matches the index in
        // labelData because both use the same list.
        labelData.remove(position);
        labelAdapter.notifyDataSetChanged();
    }

    /**
     * 输入框内容变化时搜索货物，清空时显示热门标签
     */
    private void setEditListener() {
        etSearchKey.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every non-empty edit sends a new search request, so typing a word sends one
                // request per keystroke.
                if (!etSearchKey.getText().toString().trim().equals("")) {
                    rlHost.setVisibility(View.GONE);
                    mRecordView.setVisibility(View.GONE);

                    searchGoodsInfo();
                } else {
                    rlHost.setVisibility(View.VISIBLE);
                    mRecordView.setVisibility(View.VISIBLE);
                }
            }
        });

        etSearchKey.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returning true consumes the search key so the IME takes no default action; other
                // actions are left to the system.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {

                    searchGoodsInfo();

                    return true;
                }
                return false;
            }
        });
    }

    /**
     * 0.添加标签到界面中
     */
    private void initChildViews(final List<HotGoodsLabelInfo.DataBean> goodsLabelData) {
        // An empty or null response keeps whatever hot labels are already shown.
        if (goodsLabelData == null || goodsLabelData.size() == 0) {
            return;
        }
        // Clears earlier chips so repeated loads do not stack duplicates.
        mRecordView.removeAllViews();
        ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(
                ViewGroup.MarginLayoutParams.WRAP_CONTENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT);
        // 记得一定要设置边距
        layoutParams.setMargins(15, 15, 15, 15);

        for (int i = 0; i < goodsLabelData.size(); i++) {
            TextView view = new TextView(this);
            view.setText(goodsLabelData.get(i).getFname());
            view.setTextColor(Color.parseColor("#ff343434"));
            view.setTextSize(14);
            view.setPadding(12, 6, 12, 6);
            view.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_record_view_item));
            mRecordView.addView(view, layoutParams);
            // The listener is replaced on every pass, but each one captures the same list, so the
            // last one behaves the same as any of them.
            mRecordView.setItemClickListener(new RecordView.OnItemClickListener() {
                @Override
                public void onItemClick(String text) {
                    // The cap is checked once before adding. Only the first entry whose name equals
                    // the tapped text is added, and a name already in labelData is not added again.
                    if (labelData.size() < 3) {
                        for (int j = 0; j < goodsLabelData.size(); j++) {
                            if (goodsLabelData.get(j).getFname().equals(text)) {
                                for (TypeInfo.DataBean selected : labelData) {
                                    if (text.equals(selected.getFname())) {
                                        ToastUtils.showToast("已选择该货物，不可重复选择");
                                        return;
                                    }
                                }
                                TypeInfo.DataBean dataBean = new TypeInfo.DataBean();
                                dataBean.setFname(goodsLabelData.get(j).getFname());
                                dataBean.setId(goodsLabelData.get(j).getId());
                                dataBean.setFcode(goodsLabelData.get(j).getFcode());
                                labelData.add(dataBean);
                                labelAdapter.notifyDataSetChanged();
                                break;
                            }
                        }
                    } else {
                        ToastUtils.showToast("最多选择三个商品标签");
                        return;
                    }
                }
            });
        }
    }

    /**
     * 2.获取输入框的内容，获取推荐货物名称
     */
    private void getMoreContactList(final String searchContactKey) {
        // Clears the rows immediately and redraws the emptied list until the response arrives.
        goods.clear();
        goodsAdapter.notifyDataSetChanged();
        RequestParamsFM params = new RequestParamsFM();
        // The token map and the fname map are passed to doGetWithHeadParams as separate arguments.
        params.put("X-AUTH-TOKEN", UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getToken());
        RequestParamsFM paramsGoodsName = new RequestParamsFM();
        paramsGoodsName.put("fname", searchContactKey);
        HttpOkhUtils.getInstance().doGetWithHeadParams(NetConfig.GOODS_SEARCH_NAME, params, paramsGoodsName, new HttpOkhUtils.HttpCallBack() {
            @Override
            public void onError(Request request, IOException e) {
                ToastUtils.showToast(Send2GoodsStep2AddGoodsActivity.this, "网络连接错误");
            }

            @Override
            public void onSuccess(int code, String response) {
                if (code == 200) {
                    if (!searchContactKey.equals(etSearchKey.getText().toString().trim())) {
                        return;
                    }
                    GoodsInfo goodsInfo = new Gson().fromJson(response, GoodsInfo.class);
                    goods.clear();
                    if (goodsInfo.getOk()) {
                        goods.addAll(goodsInfo.getData());
                    }
                    // The adapter is notified even when ok is false, which shows the emptied list.
                    goodsAdapter.notifyDataSetChanged();
                } else {
                    ToastUtils.showToast(Send2GoodsStep2AddGoodsActivity.this, "网络错误" + code);
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields through Send2GoodsStep2AddGoodsActivity_ViewBinding.
        ButterKnife.bind(this);
    }
}
