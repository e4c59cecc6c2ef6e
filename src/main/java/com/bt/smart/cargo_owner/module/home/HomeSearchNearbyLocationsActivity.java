/*
 * Lets the user pick a place near a given coordinate, from either a nearby listing or a keyword
 * search, and hands the choice back to the caller. initView reads the coordinate from the intent
 * and loads the first nearby page. It also wires pull-to-refresh, load-more and the keyboard
 * search key to the two AMap web requests. Both requests share page, listDatas and the adapter: a
 * page 1 response replaces the list, and later pages append to it. textSerch records which request
 * refresh and load-more should repeat, and text holds the last keyword searched.
 */
package com.bt.smart.cargo_owner.module.home;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.maps.CoordinateConverter;
import com.bt.smart.cargo_owner.R;
import com.bt.smart.cargo_owner.base.ApiService;
import com.bt.smart.cargo_owner.base.BaseActivity;
import com.bt.smart.cargo_owner.base.BasePresenter;
import com.bt.smart.cargo_owner.module.home.bean.PerLationBean;
import com.bt.smart.cargo_owner.module.home.bean.PoisBean;
import com.bt.smart.cargo_owner.utils.LogUtil;
import com.bt.smart.cargo_owner.utils.map.GetAddressUtil;
import com.bt.smart.cargo_owner.widget.CircleImageView;
import com.bt.smart.cargo_owner.widget.ComViewHolder;
import com.bt.smart.cargo_owner.widget.CommonAdapter;
import com.bt.smart.cargo_owner.widget.click.SafeClickListener;
import com.bt.smart.cargo_owner.widget.view.ScrollListView;
import com.google.gson.Gson;
import com.nanchen.compresshelper.StringUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * 首页搜索附近位置页面
 */
public class HomeSearchNearbyLocationsActivity extends BaseActivity {


    ImageView imgToolbar;
    EditText etToolbarNearbySearch;
    SmartRefreshLayout refreshSearchNearbyLocations;
    ScrollListView slSearchNearbyLocations;
    /**
     * Created in initListView, after the first request is already queued. The response can still
     * reach it, because Retrofit delivers callbacks on the main thread, which initView occupies
     * until it returns.
     */
    private CommonAdapter<PoisBean> adapter  = null;
    /**
     * Backing list shared by the adapter and the item click handler, so a clicked row position
     * indexes straight into it.
     */
    private List<PoisBean> listDatas = new ArrayList<PoisBean>();
    /**
     * 1-based page number sent with both requests; refresh and the search key reset it to 1, and
     * load-more raises it.
     */
    private int page = 1;
    /**
     * At 1, refresh and load-more repeat the nearby request. The keyword callback sets it to 2
     * once a response arrives; after that they repeat the keyword request with text.
     */
    private int textSerch = 1;
    /**
     * Raised by every page 1 request; responses from an earlier generation are ignored.
     */
    private int queryGen = 0;
    private String text = "";
    /**
     * The intent coordinate split on its comma; the two requests read its two parts in different
     * orders.
     */
    String[] split;
    String positionExtra;

    @Override
    protected int getResViewId() {
        return R.layout.act_home_search_nearby_locations;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        Intent intent = getIntent();
        String longlatude = intent.getStringExtra("longlattude");

         positionExtra = intent.getStringExtra("position");
        // A missing extra makes split throw NullPointerException. Fewer than two parts throws
        // ArrayIndexOutOfBoundsException below, and a non-numeric part throws
        // NumberFormatException.
        split = longlatude.split(",");
        boolean aMapDataAvailable = CoordinateConverter.isAMapDataAvailable(Double.valueOf(split[1]), Double.valueOf(split[0]));
        // The availability result is only logged; nothing below depends on it.
        LogUtil.e("1111111boolean",""+ aMapDataAvailable);
        // Loads page 1 of the nearby listing before the list view is set up; see adapter.
        initChinaInterFace();
        refreshSearchNearbyLocations.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;

                if (textSerch == 1){
                    initChinaInterFace();
                }else {
                    initKeywordSearchInterFace(text);
                }

                // Called right after the request is queued, so the indicator closes before the new
                // data arrives.
                refreshSearchNearbyLocations.finishRefresh();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Example: after two load-mores page is 3, and that response is appended after the
                // items of pages 1 and 2.
                page ++;
                if (textSerch == 1){
                    initChinaInterFace();
                }else {
                    initKeywordSearchInterFace(text);
                }
                refreshSearchNearbyLocations.finishLoadMore();
            }
        });

        initListView();
        etToolbarNearbySearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        //设置软键盘的搜索键
        etToolbarNearbySearch.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        //设置输入类型
        etToolbarNearbySearch.setInputType(InputType.TYPE_CLASS_TEXT);
        etToolbarNearbySearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Accepts both the IME search action and a hardware Enter key. event is null when
                // the IME action fires on its own, hence the null check.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    page = 1;
                    text = v.getText().toString();
                    // An empty keyword falls back to the nearby listing, and textSerch returns
                    // to 1.
                    if (StringUtil.isEmpty(text)){
                        textSerch = 1;
                        initChinaInterFace();
                    }else {
                        initKeywordSearchInterFace(v.getText().toString());
                    }

                    // Returning true consumes the action, so the default editor handling does not
                    // also run.
                    return true;
                }
                return false;            }
        });

        imgToolbar.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                finish();
            }
        });
    }

    /**
     * 关键字搜索的接口
     */
    private void initKeywordSearchInterFace(String s) {
        // Builds a new Retrofit client on every call. It sends keyword s, the city that
        // GetAddressUtil resolves from split, the current page and a fixed "10".
        final GetAddressUtil getAddressUtil = new GetAddressUtil(this);
        final Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://restapi.amap.com")
                .build();
        ApiService type = retrofit.create(ApiService.class);
        Call<ResponseBody> call = type.getKeywordSearch("YOUR_AMAP_WEB_KEY",s,getAddressUtil.getAddressCity(Double.valueOf(split[0]), Double.valueOf(split[1])),""+page,"10");
        final int reqPage = page;
        final int gen = page == 1 ? ++queryGen : queryGen;
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (gen != queryGen) {
                    return;
                }
                // Set on any response, even one without a body, so from here on refresh and
                // load-more repeat the keyword request.
                textSerch = 2;
                if (response.body() != null) {
                    try {
                        String string = response.body().string();
                        Log.i("关键字查询接口获取Poi数据的结果的:", string.toString());
                        PerLationBean perLationBean = new Gson().fromJson(string, PerLationBean.class);
                        // Uses the page the request was sent with: a page 1 result
                        // replaces the list, and any other page appends to it.
                        if (reqPage == 1) {
                            listDatas.clear();
                        }
                        listDatas.addAll(perLationBean.getPois());
                        adapter.upDataList(listDatas);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

            }
        });
    }

    private void initChinaInterFace() {
        // Requests places near the coordinate, sent as split[1] and split[0] joined by a comma,
        // with fixed values and the current page. The response merges into listDatas the same way
        // as in the keyword request.
        final Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://restapi.amap.com")
                .build();
        ApiService type = retrofit.create(ApiService.class);
        Call<ResponseBody> call = type.getImgInfo("YOUR_AMAP_WEB_KEY",split[1]+","+split[0],"1000",""+page,"20");
        final int reqPage = page;
        final int gen = page == 1 ? ++queryGen : queryGen;

        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (gen != queryGen) {
                    return;
                }
                if (response.body() != null) {
                    try {
                        String string = response.body().string();
                        PerLationBean perLationBean = new Gson().fromJson(string, PerLationBean.class);
                        if (reqPage == 1) {
                            listDatas.clear();
                        }
                        listDatas.addAll(perLationBean.getPois());

                        Log.i("获取Poi数据的结果的:", string.toString());
                        adapter.upDataList(listDatas);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
            }
        });

    }


    /**
     * Binds listDatas to the list view; each row sets only the place name.
     */
    private void initListView(){
        adapter = new CommonAdapter<PoisBean>(this,listDatas,R.layout.item_search_nearby_locations_poi) {
            @Override
            public void convert(ComViewHolder holder, PoisBean model) {
                CircleImageView ivItem = holder.getView(R.id.iv_item_nearby_location);
                TextView tvPoi = holder.getView(R.id.tv_item_nearby_location_poi);
                TextView tvAddress = holder.getView(R.id.tv_item_nearby_location_address);
                tvPoi.setText(model.getName());
            }
        };

        slSearchNearbyLocations.setAdapter(adapter);
        slSearchNearbyLocations.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Returns the tapped place's name and location, plus the caller's position extra,
                // under result code 10002, then closes. A missing position extra is sent as the
                // string "null".
                Intent intent = new Intent();
                intent.putExtra("poi",listDatas.get(position).getName());
                intent.putExtra("longlatude",listDatas.get(position).getLocation());
                intent.putExtra("position",""+positionExtra);
                setResult(10002, intent);
                finish();
            }
        });
    }
    @Override
    protected BasePresenter getPresenter() {
        // No presenter: this screen calls the web service directly.
        return null;
    }


    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void stopLoading() {

    }




}
