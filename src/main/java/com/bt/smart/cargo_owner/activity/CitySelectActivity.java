/*
 * Lets the user pick a region from three cascading lists (province, city, district) or by keyword
 * search, and hands the choice back to the caller through setResult with RESULT_CODE. Every level
 * comes from the same region endpoint through getSheng, which takes a parent id and a type of 1, 2
 * or 3 that picks the list the reply fills. Filling one level requests the next level for the
 * preselected entry, so opening the screen chains province, city and district loads. The
 * onlyStep2City extra stops the pick at city level, adds a leading nationwide entry and leaves the
 * right list hidden. While the search text is not empty, a result ListView replaces the lists.
 */
package com.bt.smart.cargo_owner.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ListView;

import com.bt.smart.cargo_owner.MyApplication;
import com.bt.smart.cargo_owner.NetConfig;
import com.bt.smart.cargo_owner.R;
import com.bt.smart.cargo_owner.adapter.CityAdapter;
import com.bt.smart.cargo_owner.adapter.CitySearchAdapter;
import com.bt.smart.cargo_owner.base.BaseActivity;
import com.bt.smart.cargo_owner.base.BasePresenter;
import com.bt.smart.cargo_owner.messageInfo.SearchCityDataInfo;
import com.bt.smart.cargo_owner.messageInfo.ShengDataInfo;
import com.bt.smart.cargo_owner.utils.HttpOkhUtils;
import com.bt.smart.cargo_owner.utils.ProgressDialogUtil;
import com.bt.smart.cargo_owner.utils.RequestParamsFM;
import com.bt.smart.cargo_owner.utils.ToastUtils;
import com.bt.smart.cargo_owner.utils.localddata.UserLoginBiz;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

public class CitySelectActivity extends BaseActivity {
	private EditText editTextSearch;
	private ListView listViewSearch;
	/**
	 * 返回码
	 */
	public static final int RESULT_CODE = 10011;
	/**
	 * 请求码
	 */
	public static final int REQUEST_CODE_ORIGIN = 10012;
	/**
	 * 请求码
	 */
	public static final int REQUEST_CODE_DES = 10013;
	private RecyclerView recyclerView_left;
	private RecyclerView recyclerView_middle;
	/**
	 * Backing list of citySearchAdapter. It is cleared and refilled in place so the adapter keeps
	 * seeing the same list.
	 */
	private List<SearchCityDataInfo.DataBean> searchCityList = new ArrayList<>();


	@Override
	public void showLoading(String msg) {

	}

	@Override
	public void stopLoading() {

	}


	private RecyclerView recyclerView_right;
	private CityAdapter adapterLeft;
	private CityAdapter adapterMiddle;
	private CityAdapter adapterRight;
	/**
	 * leftData, middleData and rightData back the three adapters. They are changed only with clear
	 * and addAll and are never reassigned, because each adapter keeps the reference it got in
	 * setView.
	 */
	private List<ShengDataInfo.DataBean> leftData = new ArrayList<>();
	private List<ShengDataInfo.DataBean> middleData = new ArrayList<>();
	private List<ShengDataInfo.DataBean> rightData = new ArrayList<>();
	private boolean onlyStep2City;//仅选择地区到市
	/**
	 * The current province and city are set on click and on auto-selection. The district click
	 * later copies them into the result intent.
	 */
	private String shengName;//省名
	private String shengID;//省ID
	private String cityName;//城市名
	private String cityID;//城市ID
	private String city_code;
	private CitySearchAdapter citySearchAdapter;
	UserLoginBiz mUserLoginBiz;

	@Override
	protected BasePresenter getPresenter() {
		return null;
	}

	@Override
	protected int getResViewId() {
		return R.layout.city_select;
	}

	@Override
	protected void initView(Bundle savedInstanceState) {

		setTitle("城市选择");
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
		// Read before setView, because setView uses it to decide whether to build the right list.
		onlyStep2City = getIntent().getBooleanExtra("onlyStep2City", false);
		// setView must run before initData, since it creates the adapters and mUserLoginBiz, and
		// getSheng reads the token from mUserLoginBiz.
		setView();
		initData();
		initSearch();
	}

	public void initData() {
		// Requests the top level with type 1. The reply goes to getCityData, which then chains the
		// city and district loads.
		getSheng("100000", 1);
	}

	private void setView() {
		mUserLoginBiz = UserLoginBiz.getInstance(MyApplication.getContext());
		recyclerView_left = findViewById(R.id.recycler_view_left);
		recyclerView_middle = findViewById(R.id.recycler_view_middle);
		adapterLeft = new CityAdapter(this, leftData);
		adapterMiddle = new CityAdapter(this, middleData);
		recyclerView_left.setLayoutManager(new LinearLayoutManager(this));
		recyclerView_middle.setLayoutManager(new LinearLayoutManager(this));
		recyclerView_left.setAdapter(adapterLeft);
		recyclerView_middle.setAdapter(adapterMiddle);
		adapterLeft.setOnClickItemListener(new CityAdapter.OnClickItemListener() {

			@Override
			public void onClickItem(int position) {
				shengName = leftData.get(position).getFname();
				shengID = leftData.get(position).getId();
				// In city-only mode, position 0 is the nationwide entry that getCityData inserts
				// with an empty id. Picking it returns at once with that empty areaCode.
				if (onlyStep2City) {
					if (position == 0) {//全国
						Intent intent = new Intent();
						intent.putExtra("areaName", shengName);
						intent.putExtra("areaCode", shengID);
						setResult(RESULT_CODE, intent);
						finish();
					} else {
						getSheng(leftData.get(position).getId(), 2);
					}
				} else {
					getSheng(leftData.get(position).getId(), 2);
				}
			}
		});
		adapterMiddle.setOnClickItemListener(new CityAdapter.OnClickItemListener() {

			@Override
			public void onClickItem(int position) {
				// In full mode, a city click stores the city and loads its districts with type 3.
				// In city-only mode it returns the city as the result.
				cityID = middleData.get(position).getId();
				cityName = middleData.get(position).getFname();
				city_code = middleData.get(position).getCity_code();
				if (onlyStep2City) {
					Intent intent = new Intent();
					intent.putExtra("areaName", cityName);
					intent.putExtra("areaCode", cityID);
					intent.putExtra("city_code", city_code);
					setResult(RESULT_CODE, intent);
					finish();
				} else {
					getSheng(middleData.get(position).getId(), 3);
				}
			}
		});
		// The right list and adapterRight exist only in full mode. Type 3 requests are sent only
		// when onlyStep2City is false (middle click and getAreaData), so adapterRight is never
		// used while it is null.
		if (!onlyStep2City) {
			recyclerView_right = findViewById(R.id.recycler_view_right);
			recyclerView_right.setVisibility(View.VISIBLE);
			recyclerView_right.setLayoutManager(new LinearLayoutManager(this));
			adapterRight = new CityAdapter(this, rightData);
			recyclerView_right.setAdapter(adapterRight);
			adapterRight.setOnClickItemListener(new CityAdapter.OnClickItemListener() {

				@Override
				public void onClickItem(int position) {
					// The result carries all three levels. The province and city come from the
					// fields set by the earlier clicks or auto-selection.
					String rightName = rightData.get(position).getFname();
					String rightId = rightData.get(position).getId();
					city_code = rightData.get(position).getCity_code();
					Intent intent = new Intent();
					intent.putExtra("shengName", shengName);
					intent.putExtra("shengCode", shengID);
					intent.putExtra("cityName", cityName);
					intent.putExtra("cityCode", cityID);
					intent.putExtra("areaName", rightName);
					intent.putExtra("areaCode", rightId);
					intent.putExtra("city_code", city_code);
					setResult(RESULT_CODE, intent);
					finish();
				}
			});
		}
	}

	/**
	 * 地区检索
	 */
	public void initSearch() {
		editTextSearch = (EditText) findViewById(R.id.et_search_key);
		listViewSearch = (ListView) findViewById(R.id.list_search);
		citySearchAdapter = new CitySearchAdapter(this, searchCityList);
		listViewSearch.setAdapter(citySearchAdapter);
		//根据输入框输入值的改变来过滤搜索
		editTextSearch.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				String keyword = s.toString();
				//关键词为空
				if ("".equals(keyword)) {
					searchCityList.clear();
					citySearchAdapter.notifyDataSetChanged();
					listViewSearch.setVisibility(View.GONE);
					findViewById(R.id.ll_select_city).setVisibility(View.VISIBLE);
				} else {
					listViewSearch.setVisibility(View.VISIBLE);
					findViewById(R.id.ll_select_city).setVisibility(View.GONE);
					// A request goes out on every text change. Stale replies are dropped inside
					// searchKey.
					searchKey(keyword);
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
										  int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});
		listViewSearch.setOnItemClickListener((parent, view, position, id) -> {
			SearchCityDataInfo.DataBean item = (SearchCityDataInfo.DataBean) citySearchAdapter.getItem(position);
			Intent intent = new Intent();
			intent.putExtra("shengName", item.getPareaname());
			intent.putExtra("shengCode", item.getPareacode());
			intent.putExtra("cityName", item.getSareaname());
			intent.putExtra("cityCode", item.getSareacode());
			intent.putExtra("areaName", item.getFareaname());
			intent.putExtra("areaCode", item.getFareacode());
			intent.putExtra("city_code", item.getFareacode());
			setResult(RESULT_CODE, intent);
			finish();
		});
	}

	/**
	 * Sends the login token as the X-AUTH-TOKEN header and the parent id as pid. Any code other
	 * than 200 shows a toast with the code, and an IO error shows a network error toast.
	 */
	protected void getSheng(String ID, int type) {
		RequestParamsFM paramsFM = new RequestParamsFM();
		paramsFM.put("X-AUTH-TOKEN", mUserLoginBiz.readUserInfo().getToken());
		RequestParamsFM params = new RequestParamsFM();
		params.put("pid", ID);
		HttpOkhUtils.getInstance().doGetWithHeadParams(NetConfig.REGIONSELECT, paramsFM, params, new HttpOkhUtils.HttpCallBack() {
			@Override
			public void onError(Request request, IOException e) {
				ProgressDialogUtil.hideDialog();
				ToastUtils.showToast(CitySelectActivity.this, "网络错误");
			}

			@Override
			public void onSuccess(int code, String result) {
				ProgressDialogUtil.hideDialog();
				if (code == 200) {
					// Type 1 fills the provinces and type 2 fills the cities, each through a
					// helper that chains the next level. Type 3 fills the districts directly.
					ShengDataInfo shengDataInfo = new Gson().fromJson(result, ShengDataInfo.class);
					if (type == 1) {
						getCityData(shengDataInfo);
					} else if (type == 2) {
						getAreaData(shengDataInfo);
					} else if (type == 3) {
						rightData.clear();
						rightData.addAll(shengDataInfo.getData());
						adapterRight.notifyDataSetChanged();
					}
				} else {
					ToastUtils.showToast(CitySelectActivity.this, "网络错误" + code);
				}
			}
		});
	}

	/**
	 * Fills the city list and preselects the entry whose name is contained in MyApplication.city.
	 * The loop does not break, so the last match wins, and with no match the index stays 0. For
	 * example, if city is "杭州市" and index 4 is "杭州市", index 4 is chosen.
	 */
	private void getAreaData(ShengDataInfo shengDataInfo) {//市
		middleData.clear();
		middleData.addAll(shengDataInfo.getData());
		int selectPosition = 0;
		if (MyApplication.city != null && !"".equals(MyApplication.city)) {
			for (int z = 0; z < middleData.size(); z++)
				if (MyApplication.city.contains(middleData.get(z)
						.getFname())) {
					selectPosition = z;
				}
		}
		adapterMiddle.setNewSelectPosition(selectPosition);
		adapterMiddle.notifyDataSetChanged();
		recyclerView_middle.smoothScrollToPosition(selectPosition);
		if (!onlyStep2City && !middleData.isEmpty()) {
			// Only runs when the reply has at least one city, since get(selectPosition) is called on it.
			cityName = shengDataInfo.getData().get(selectPosition).getFname();
			cityID = shengDataInfo.getData().get(selectPosition).getId();
			// Loads the districts of the preselected city so the right list follows the newly
			// loaded province.
			getSheng(shengDataInfo.getData().get(selectPosition).getId(), 3);
		}
	}

	/**
	 * In city-only mode, the nationwide entry is put first with an empty id, which shifts every
	 * province index up by one. The preselection then matches MyApplication.province by
	 * containment, in the same way as getAreaData.
	 */
	private void getCityData(ShengDataInfo shengDataInfo) {//省
		leftData.clear();
		if (onlyStep2City) {
			ShengDataInfo.DataBean dataBean = new ShengDataInfo.DataBean();
			dataBean.setFname("全国");
			dataBean.setId("");
			leftData.add(dataBean);
			adapterLeft.setNewSelectPosition(1);
		}
		leftData.addAll(shengDataInfo.getData());
		int selectPosition = 0;
		if (MyApplication.province != null && !"".equals(MyApplication.province)) {
			for (int z = 0; z < leftData.size(); z++)
				if (MyApplication.province.contains(leftData.get(z)
						.getFname())) {
					selectPosition = z;
				}
		}
		// With no province match, index 0 would point at the nationwide entry in city-only mode,
		// so 1 is used instead, which is the first real province. For example, a null province
		// gives index 1.
		if (onlyStep2City && selectPosition == 0) {
			selectPosition = 1;
		} else {
			adapterLeft.setNewSelectPosition(selectPosition);
		}
		adapterLeft.setNewSelectPosition(selectPosition);
		adapterLeft.notifyDataSetChanged();
		recyclerView_left.smoothScrollToPosition(selectPosition);
		// Records the chosen province and requests its cities with type 2, which continues the
		// chain.
		shengName = leftData.get(selectPosition).getFname();
		shengID = leftData.get(selectPosition).getId();
		getSheng(leftData.get(selectPosition).getId(), 2);
	}

	/**
	 * Searches by name with ftype 1 on the same endpoint. An IO error only hides the dialog and
	 * shows no toast.
	 */
	protected void searchKey(String key) {
		RequestParamsFM paramsFM = new RequestParamsFM();
		paramsFM.put("X-AUTH-TOKEN", mUserLoginBiz.readUserInfo().getToken());
		RequestParamsFM params = new RequestParamsFM();
		params.put("fname", key);
		params.put("ftype", 1);
		HttpOkhUtils.getInstance().doGetWithHeadParams(NetConfig.REGIONSELECT, paramsFM, params, new HttpOkhUtils.HttpCallBack() {
			@Override
			public void onError(Request request, IOException e) {
				ProgressDialogUtil.hideDialog();
			}

			@Override
			public void onSuccess(int code, String result) {
				ProgressDialogUtil.hideDialog();
				// Drops the reply if the box no longer holds this keyword. For example, typing "杭"
				// then "杭州" quickly means a late "杭" reply is ignored and cannot overwrite the
				// "杭州" results.
				if (!key.equals(editTextSearch.getText().toString())) {
					return;
				}
				if (code == 200) {
					SearchCityDataInfo searchCityDataInfo = new Gson().fromJson(result, SearchCityDataInfo.class);
					searchCityList.clear();
					searchCityList.addAll(searchCityDataInfo.getData());
					citySearchAdapter.notifyDataSetChanged();
				} else {
					ToastUtils.showToast(CitySelectActivity.this, "网络错误" + code);
				}
			}
		});

	}
}
