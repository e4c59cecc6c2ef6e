/*
 * Shows the reviews the logged-in user has received: a summary header filled from one network
 * request, with four tabbed review lists below it. initView looks up the header views and builds
 * four EvaluationListFragment pages that differ only in their label filter. It attaches those
 * pages to the pager and the tabs, then calls getReceivedEvaluation. That request posts the user's
 * token and registration id, and on a successful response initEvaluation copies the rate, the
 * counts and up to three tag strings per category into the header views.
 */
package com.bt.smart.cargo_owner.fragment.user;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bt.smart.cargo_owner.MyApplication;
import com.bt.smart.cargo_owner.NetConfig;
import com.bt.smart.cargo_owner.R;
import com.bt.smart.cargo_owner.adapter.EvaluationPagerAdapter;
import com.bt.smart.cargo_owner.messageInfo.EvaluationDetailInfo;
import com.bt.smart.cargo_owner.utils.HttpOkhUtils;
import com.bt.smart.cargo_owner.utils.RequestParamsFM;
import com.bt.smart.cargo_owner.utils.ToastUtils;
import com.bt.smart.cargo_owner.utils.localddata.UserLoginBiz;
import com.bt.smart.cargo_owner.viewmodel.MyFixedViewpager;
import com.google.gson.Gson;

import java.io.IOException;

import okhttp3.Request;

public class EvaluationReceivedFragment extends Fragment {

	private View mRootView;
	private TabLayout tablayout;
	private TextView tvBfb,tvNumber,tvGoodNum,tvMidNum,tvBadNum;
	/**
	 * Each tag category has three fixed slots, and initEvaluation fills slot i from list entry i,
	 * so each category can show at most three tags.
	 */
	private TextView[] tvGood = new TextView[3];
	private TextView[] tvServeratti = new TextView[3];
	private TextView[] tvLoaddown= new TextView[3];
	private TextView[] tvLogfee = new TextView[3];
	private String direct;
	UserLoginBiz mUserLoginBiz;
	private EvaluationPagerAdapter evaluationPagerAdapter;
	private MyFixedViewpager myFixedViewpager;
	int pageNo = 1;
	int pageSize = 0;
	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		mRootView = LayoutInflater.from(getActivity()).inflate(R.layout.frame_evaluation_recevied, null);
		initView();
		return mRootView;
	}

	private void initView(){
		mUserLoginBiz = UserLoginBiz.getInstance(MyApplication.getContext());
		tablayout = mRootView.findViewById(R.id.tablayout);
		myFixedViewpager = mRootView.findViewById(R.id.view_pager);
		tablayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.colorAccent));
		tablayout.setTabTextColors(getResources().getColor(R.color.gray_8), getResources().getColor(R.color.colorAccent));
		tvBfb = mRootView.findViewById(R.id.tv_bfb);
		tvNumber = mRootView.findViewById(R.id.tv_number);
		tvGoodNum = mRootView.findViewById(R.id.tv_goodnum);
		tvMidNum = mRootView.findViewById(R.id.tv_midnum);
		tvBadNum = mRootView.findViewById(R.id.tv_badnum);
		tvGood[0] = mRootView.findViewById(R.id.tv_goodsdes1);
		tvGood[1] = mRootView.findViewById(R.id.tv_goodsdes2);
		tvGood[2] = mRootView.findViewById(R.id.tv_goodsdes3);
		tvServeratti[0] = mRootView.findViewById(R.id.tv_serveratti1);
		tvServeratti[1] = mRootView.findViewById(R.id.tv_serveratti2);
		tvServeratti[2] = mRootView.findViewById(R.id.tv_serveratti3);
		tvLoaddown[0] = mRootView.findViewById(R.id.tv_loaddown1);
		tvLoaddown[1] = mRootView.findViewById(R.id.tv_loaddown2);
		tvLoaddown[2] = mRootView.findViewById(R.id.tv_loaddown3);
		tvLogfee[0] = mRootView.findViewById(R.id.tv_logfee1);
		tvLogfee[1] = mRootView.findViewById(R.id.tv_logfee2);
		tvLogfee[2] = mRootView.findViewById(R.id.tv_logfee3);
		// All four pages share direction "0" and differ only by label: empty for every review,
		// then "1", "2" and "3", matching the good, medium and bad tab titles set below in the
		// same order.
		EvaluationListFragment evaluationListFragment1 = new EvaluationListFragment();
		evaluationListFragment1.setDirectLabel("0","");
		EvaluationListFragment evaluationListFragment2 = new EvaluationListFragment();
		evaluationListFragment2.setDirectLabel("0","1");
		EvaluationListFragment evaluationListFragment3 = new EvaluationListFragment();
		evaluationListFragment3.setDirectLabel("0","2");
		EvaluationListFragment evaluationListFragment4 = new EvaluationListFragment();
		evaluationListFragment4.setDirectLabel("0","3");
		EvaluationListFragment[] fragments = new EvaluationListFragment[]{
				evaluationListFragment1,evaluationListFragment2,evaluationListFragment3,evaluationListFragment4
		};
		evaluationPagerAdapter = new EvaluationPagerAdapter(getChildFragmentManager());
		evaluationPagerAdapter.setFragments(fragments);
		myFixedViewpager.setAdapter(evaluationPagerAdapter);
		// The tab titles are set after setupWithViewPager because that call creates the tabs from
		// the adapter's pages; the loop below expects at least four tabs to exist.
		tablayout.setupWithViewPager(myFixedViewpager);
		String[] arr = {"全部","好评","中评","差评"};
		for (int i = 0; i < arr.length; i++) {
			tablayout.getTabAt(i).setText(arr[i]);
		}
		// The summary request starts only after every view it writes into has been looked up.
		getReceivedEvaluation();
	}

	/**
	 * Numbers become text by concatenation with an empty string, so a rate of 95 shows as "95"
	 * with no unit, and the count gets a suffix meaning "comments".
	 */
	private void initEvaluation(EvaluationDetailInfo.DataBean data){
		tvBfb.setText(data.getGoodrate() + "");
		tvNumber.setText(data.getNumber() + "条评论");
		tvGoodNum.setText(data.getGoodnum() + "");
		tvMidNum.setText(data.getMidnum() + "");
		tvBadNum.setText(data.getBadnum() + "");
		// Only as many slots as the list holds are made visible and filled; a list of two entries
		// fills slots 0 and 1, and slot 2 keeps the visibility the layout gives it.
		for (int i = 0; i < data.getGoodsdes().size(); i++) {
			tvGood[i].setVisibility(View.VISIBLE);
			tvGood[i].setText(data.getGoodsdes().get(i).toString());
		}
		for (int i = 0; i < data.getServeratti().size(); i++) {
			tvServeratti[i].setVisibility(View.VISIBLE);
			tvServeratti[i].setText(data.getServeratti().get(i).toString());
		}
		for (int i = 0; i < data.getLoaddown().size(); i++) {
			tvLoaddown[i].setVisibility(View.VISIBLE);
			tvLoaddown[i].setText(data.getLoaddown().get(i).toString());
		}
		for (int i = 0; i < data.getLogfee().size(); i++) {
			tvLogfee[i].setVisibility(View.VISIBLE);
			tvLogfee[i].setText(data.getLogfee().get(i).toString());
		}
	}

	private void getReceivedEvaluation(){
		RequestParamsFM fm = new RequestParamsFM();
		// The token goes into the header map and the user's registration id into the body map;
		// both are read from the locally stored login info.
		fm.put("X-AUTH-TOKEN", mUserLoginBiz.readUserInfo().getToken());
		RequestParamsFM json = new RequestParamsFM();
		json.put("id", UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getZRegister().getId());
		HttpOkhUtils.getInstance().doPostWithHeader(NetConfig.COMMENT_RECEIVED_INFO, fm, json, new HttpOkhUtils.HttpCallBack() {
			@Override
			public void onError(Request arg0, IOException arg1) {
				ToastUtils.showToast("网络连接错误");
			}

			@Override
			public void onSuccess(int code, String str) {
				// A non-200 status shows the code in a toast and skips parsing, while a 200
				// response whose isOk is false leaves the header unchanged and shows nothing.
				if (code != 200) {
					ToastUtils.showToast("网络错误" + code);
					return;
				}
				EvaluationDetailInfo evaluationDetailInfo = new Gson().fromJson(str, EvaluationDetailInfo.class);
				if (evaluationDetailInfo.isOk()) {
					initEvaluation(evaluationDetailInfo.getData());
				}
			}
		});
	}

}
