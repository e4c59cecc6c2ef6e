/*
 * Lets the cargo owner rate the driver of an order. The owner picks one of three grades, ticks
 * labels in three rows, may add text, and submits. Picking a grade clears the rows and refills
 * them from that grade's cached label set, or fetches the set with getPjLabel. getPjLabel's
 * callback caches the set and refills only if that grade is still selected. The three label lists
 * are shared by the adapters, the tap toggles, checkSubInfo and submitAssess. Submission goes
 * through the presenter, whose success callback opens the completion screen, posts two events and
 * closes the activity.
 */
package com.bt.smart.cargo_owner.module.order;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bt.smart.cargo_owner.MyApplication;
import com.bt.smart.cargo_owner.NetConfig;
import com.bt.smart.cargo_owner.R;
import com.bt.smart.cargo_owner.adapter.RecyAssessLabelAdapter;
import com.bt.smart.cargo_owner.base.BaseActivity;
import com.bt.smart.cargo_owner.config.ali.oss.CosService;
import com.bt.smart.cargo_owner.messageInfo.AssessLabelInfo;
import com.bt.smart.cargo_owner.messageInfo.LabelChoiceInfo;
import com.bt.smart.cargo_owner.module.mine.MineEvaluationCompleteActivity;
import com.bt.smart.cargo_owner.module.mine.presenter.MineAssessOrderPjPresenter;
import com.bt.smart.cargo_owner.module.mine.presenter.MineAssessOrderPjView;
import com.bt.smart.cargo_owner.utils.GlideLoaderUtil;
import com.bt.smart.cargo_owner.utils.HttpOkhUtils;
import com.bt.smart.cargo_owner.utils.MyTextUtils;
import com.bt.smart.cargo_owner.utils.RequestParamsFM;
import com.bt.smart.cargo_owner.utils.ToastUtils;
import com.bt.smart.cargo_owner.utils.ViewWorkUtil;
import com.bt.smart.cargo_owner.utils.localddata.LoginEventBean;
import com.bt.smart.cargo_owner.utils.localddata.UserLoginBiz;
import com.bt.smart.cargo_owner.widget.click.SafeClickListener;
import com.google.gson.Gson;
import com.makeramen.roundedimageview.RoundedImageView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as the view for MineAssessOrderPjPresenter, which drives the loading and result callbacks
 * at the end of the class.
 */
public class AssessOrderActivity extends BaseActivity<MineAssessOrderPjPresenter> implements MineAssessOrderPjView {

    @BindView(R.id.img_driver)
    RoundedImageView imgDriver;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_place)
    TextView tvPlace;
    @BindView(R.id.tv_zd_place)
    TextView tvZdPlace;
    @BindView(R.id.ll_evaluation_hp)
    LinearLayout llEvaluationHp;
    @BindView(R.id.img_hp)
    ImageView imgHp;
    @BindView(R.id.tv_hp)
    TextView tvHp;
    @BindView(R.id.ll_evaluation_zp)
    LinearLayout ll_evaluation_zp;
    @BindView(R.id.img_zp)
    ImageView imgZp;
    @BindView(R.id.tv_zp)
    TextView tv_zp;
    @BindView(R.id.ll_evaluation_cp)
    LinearLayout ll_evaluation_cp;
    @BindView(R.id.img_cp)
    ImageView imgCp;
    @BindView(R.id.tv_cp)
    TextView tv_cp;
    @BindView(R.id.recy_carInfo)
    RecyclerView recyCarInfo;
    @BindView(R.id.recy_service)
    RecyclerView recyService;
    @BindView(R.id.recy_perform)
    RecyclerView recyPerform;
    @BindView(R.id.et_cont)
    EditText etCont;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    /**
     * The three lists are created once in initRecyLabelView and passed to the matching adapters.
     * Later code only clears and appends to them and never reassigns them, so each adapter keeps
     * seeing the current labels.
     */
    private RecyAssessLabelAdapter carLabelAdapter, serLabelAdapter, lyLabelAdapter;
    private List<LabelChoiceInfo> mCarLabelData, mSerLabelData, mLyLabelData;
    /**
     * Read again at each request for the auth token, and on submit for the owner's id.
     */
    UserLoginBiz mUserLoginBiz;
    /*评价分类 好评 0  中评 1 差评 2 */
    private int selectAssess = 0;
    /**
     * Per-grade label sets filled by getPjLabel: labelData2 holds grade 0, labelData1 grade 1 and
     * labelData0 grade 2. A null entry means the set has not been stored yet, so the next
     * selection of that grade sends a new request.
     */
    private AssessLabelInfo.DataBean labelData0, labelData1, labelData2 ;

    @Override
    protected int getResViewId() {
        return R.layout.act_assess_order;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mUserLoginBiz = UserLoginBiz.getInstance(MyApplication.getContext());
        setTitle("交易评价");
        initRecyLabelView();
        initEditListener();
        setViewData();
        initClickListener();
        // Runs the listener set in initClickListener, so the screen opens on grade 0 and sends the
        // first label request.
        llEvaluationHp.performClick();
    }

    private void initClickListener() {
        ll_evaluation_cp.setOnClickListener(v -> selectCpAssess());
        ll_evaluation_zp.setOnClickListener(v -> selecZpAssess());
        llEvaluationHp.setOnClickListener(v -> selectHpAssess());
        tvSubmit.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                // The && short-circuits, so the fast-click check runs only after every row has a
                // chosen label.
                if (checkSubInfo()&&ViewWorkUtil.isNotFastClick()){
                    submitAssess();
                }
            }
        });
    }

    /**
     * Posts with the token as a header and an empty form body, and passes the grade as the ftype
     * query parameter.
     */
    private void getPjLabel(){
        RequestParamsFM fmheader = new RequestParamsFM();
        fmheader.put("X-AUTH-TOKEN", mUserLoginBiz.readUserInfo().getToken());
        RequestParamsFM fm = new RequestParamsFM();
        // Captures the grade at call time, so the callback stores the reply under the grade that
        // was asked for even if the user has since picked another.
        final int ftype = selectAssess;
        HttpOkhUtils.getInstance().doPostWithHeader(NetConfig.GETEVALUATELIST+"?ftype="+ftype, fmheader, fm,new HttpOkhUtils.HttpCallBack() {
            @Override public void onError(Request paramRequest, IOException e) {
                ToastUtils.showToast("网络连接错误");
            }
            @Override public void onSuccess(int statusCode, String response) {
                if (statusCode != 200) {
                    ToastUtils.showToast("网络错误");
                } else {
                    AssessLabelInfo info = new Gson().fromJson(response, AssessLabelInfo.class);
                    // A reply that is not ok caches nothing and leaves the rows empty until that
                    // grade is picked again.
                    if (info.isOk()) {
                        if (ftype==2)
                            labelData0=info.getData();
                        else if (ftype==1)
                            labelData1=info.getData();
                        else if (ftype==0)
                            labelData2=info.getData();
                        // The lists are refilled only when the category of this request is still
                        // the selected one.
                        if (ftype==selectAssess) {
                            // setRecyData only appends, so clearing first keeps a set from being
                            // added twice when the rows were refilled in the meantime.
                            resetRecyView();
                            setRecyData();
                        }
                    }
                }
            }
        });
    }

    /**
     * Appends the selected grade's cached set to the three rows, copying name and id into a new
     * LabelChoiceInfo per label. Callers clear the rows first. The null branch is reached when the
     * server replied ok but sent no data.
     */
    private void setRecyData() {
        AssessLabelInfo.DataBean data=null;
        if (selectAssess==2)
            data=labelData0;
        else if (selectAssess==1)
            data=labelData1;
        else if (selectAssess==0)
            data=labelData2;
        if (data==null){
            ToastUtils.showToast("获取评价标签失败");
            return;
        }
        // A null or empty section leaves that row empty, and checkSubInfo will then refuse to
        // submit because nothing in that row can be chosen.
        if (data.getCarlist()!=null&&data.getCarlist().size()>0){
            for (AssessLabelInfo.DataBean.CarlistBean info:data.getCarlist()){
                LabelChoiceInfo labelInfo=new LabelChoiceInfo();
                labelInfo.setFname(info.getFname());
                labelInfo.setId(info.getId());
                mCarLabelData.add(labelInfo);
            }
        }
        if (data.getServicelist()!=null&&data.getServicelist().size()>0){
            for (AssessLabelInfo.DataBean.ServicelistBean info:data.getServicelist()){
                LabelChoiceInfo labelInfo=new LabelChoiceInfo();
                labelInfo.setFname(info.getFname());
                labelInfo.setId(info.getId());
                mSerLabelData.add(labelInfo);
            }
        }
        if (data.getAttitudelist()!=null&&data.getAttitudelist().size()>0){
            for (AssessLabelInfo.DataBean.AttitudelistBean info:data.getAttitudelist()){
                LabelChoiceInfo labelInfo=new LabelChoiceInfo();
                labelInfo.setFname(info.getFname());
                labelInfo.setId(info.getId());
                mLyLabelData.add(labelInfo);
            }
        }
        carLabelAdapter.notifyDataSetChanged();
        serLabelAdapter.notifyDataSetChanged();
        lyLabelAdapter.notifyDataSetChanged();
    }

    /**
     * Fills the header from intent extras: driverHead is turned into an image URL through
     * CosService, and cfd and mdd are the start and end places.
     */
    private void setViewData() {
        GlideLoaderUtil.showHeadImg(this,new CosService(this).getPicUrl(getIntent().getStringExtra("driverHead")), imgDriver);
        tvName.setText(MyTextUtils.getNoEmptyStr(getIntent().getStringExtra("driverName")));
        tvPlace.setText(MyTextUtils.getPlace(getIntent().getStringExtra("cfd")));
        tvZdPlace.setText(MyTextUtils.getPlace(getIntent().getStringExtra("mdd")));
    }

    /**
     * Requires at least one chosen label in each row, checking car, then service, then
     * performance. The first empty row shows its toast and returns false. For example, with car
     * and service chosen but no performance label, only the performance toast appears.
     */
    private boolean checkSubInfo() {
        boolean isCheck = false;
        for (LabelChoiceInfo labInfo : mCarLabelData) {
            if (labInfo.isChoiced())
                isCheck = true;
        }
        if (!isCheck) {
            ToastUtils.showToast("请选择车辆评价");
            return false;
        }
        isCheck = false;
        for (LabelChoiceInfo labInfo : mSerLabelData) {
            if (labInfo.isChoiced())
                isCheck = true;
        }
        if (!isCheck) {
            ToastUtils.showToast("请选择服务评价");
            return false;
        }
        isCheck = false;
        for (LabelChoiceInfo labInfo : mLyLabelData) {
            if (labInfo.isChoiced())
                isCheck = true;
        }
        if (!isCheck) {
            ToastUtils.showToast("请选择履约评价");
            return false;
        }
        return true;
    }

    /**
     * Collects the ids of all chosen labels into one JSON array in row order (car, service,
     * performance). It then builds the request body from the intent extras, the owner's id, the
     * current grade, the fixed type "1" and the text.
     */
    private void submitAssess() {
        JSONArray labelArray=new JSONArray();
        String selLabel="";
        for (LabelChoiceInfo labInfo : mCarLabelData) {
            if (labInfo.isChoiced()) {
                selLabel+=labInfo.getFname()+"|";
                labelArray.put(labInfo.getId());
            }
        }
        selLabel.substring(0,selLabel.length()-1);
        String serLabel="";
        for (LabelChoiceInfo labInfo : mSerLabelData) {
            if (labInfo.isChoiced()) {
                serLabel+=labInfo.getFname()+"|";
                labelArray.put(labInfo.getId());
            }
        }
        serLabel.substring(0,serLabel.length()-1);
        String lyLabel="";
        for (LabelChoiceInfo labInfo : mLyLabelData) {
            if (labInfo.isChoiced()) {
                lyLabel+=labInfo.getFname()+"|";
                labelArray.put(labInfo.getId());
            }
        }
        lyLabel.substring(0,lyLabel.length()-1);
        JSONObject dataobj=new JSONObject();
        try {
            dataobj.put("orderid",getIntent().getStringExtra("orderid"));//订单id
            // The ""+ prefix means a missing extra is sent as the text "null" instead of the key
            // being left out.
            dataobj.put("tofid",""+getIntent().getStringExtra("diriverID"));//被评论人Id 司机ID
            dataobj.put("fid",mUserLoginBiz.readUserInfo().getZRegister().getId());//发布者id 货主ID
            dataobj.put("label",selectAssess);//评论分类 好评 0  中评 1 差评 2
            dataobj.put("ftype","1");//评论类型 1 是货主 2是司机
            dataobj.put("fcontent",MyTextUtils.getEditTextContent(etCont));//评论内容
            dataobj.put("commentLabelList",labelArray);//选中的标签id
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The presenter reports back through showLoading, stopLoading and one of the success or
        // fail methods below.
        mPresenter.getMineAssessOrderPjDate(mUserLoginBiz.readUserInfo().getToken(),dataobj.toString());
    }

    /**
     * Sets grade 0, highlights its option and dims the other two. The three select methods differ
     * only in grade, colours and which cache they check. Clearing the rows drops labels chosen
     * under the previous grade.
     */
    private void selectHpAssess() {
        selectAssess = 0 ;
        llEvaluationHp.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_evaluation_select));
        imgHp.setImageResource(R.mipmap.evaluation_hp_select);
        tvHp.setTextColor(Color.parseColor("#FF409EFF"));
        ll_evaluation_zp.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_evaluation_nomal));
        imgZp.setImageResource(R.mipmap.evaluation_zp_nomal);
        tv_zp.setTextColor(Color.parseColor("#ffdadada"));
        ll_evaluation_cp.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_evaluation_nomal));
        imgCp.setImageResource(R.mipmap.evaluation_cp_nomal);
        tv_cp.setTextColor(Color.parseColor("#ffdadada"));
        resetRecyView();
        // Grade 0 is cached in labelData2, matching getPjLabel's mapping. A cached set is shown at
        // once without a request.
        if (labelData2 == null) getPjLabel();
        else setRecyData();
    }

    /**
     * Same steps for grade 1, which is cached in labelData1.
     */
    private void selecZpAssess() {
        selectAssess = 1 ;
        llEvaluationHp.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_evaluation_nomal));
        imgHp.setImageResource(R.mipmap.evaluation_hp_nomal);
        tvHp.setTextColor(Color.parseColor("#ffdadada"));
        ll_evaluation_zp.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_evaluation_zp_select));
        imgZp.setImageResource(R.mipmap.evaluation_zp_select);
        tv_zp.setTextColor(Color.parseColor("#FFFFC107"));
        ll_evaluation_cp.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_evaluation_nomal));
        imgCp.setImageResource(R.mipmap.evaluation_cp_nomal);
        tv_cp.setTextColor(Color.parseColor("#ffdadada"));
        resetRecyView();
        if (labelData1 == null) getPjLabel();
        else setRecyData();
    }

    /**
     * Same steps for grade 2, which is cached in labelData0.
     */
    private void selectCpAssess() {
        selectAssess = 2 ;
        llEvaluationHp.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_evaluation_nomal));
        imgHp.setImageResource(R.mipmap.evaluation_hp_nomal);
        tvHp.setTextColor(Color.parseColor("#ffdadada"));
        ll_evaluation_zp.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_evaluation_nomal));
        imgZp.setImageResource(R.mipmap.evaluation_zp_nomal);
        tv_zp.setTextColor(Color.parseColor("#ffdadada"));
        ll_evaluation_cp.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_evaluation_cp_select));
        imgCp.setImageResource(R.mipmap.evaluation_cp_select);
        tv_cp.setTextColor(Color.parseColor("#FFFA4876"));
        resetRecyView();
        if (labelData0 == null) getPjLabel();
        else setRecyData();
    }

    /**
     * Empties all three rows and notifies their adapters. Chosen flags are lost along with the
     * label objects.
     */
    private void resetRecyView() {
        mCarLabelData.clear();
        mSerLabelData.clear();
        mLyLabelData.clear();
        carLabelAdapter.notifyDataSetChanged();
        serLabelAdapter.notifyDataSetChanged();
        lyLabelAdapter.notifyDataSetChanged();
    }

    /**
     * Caps the text at 100 characters. Longer input shows a toast, is cut to the first 100
     * characters, and the cursor moves to the end. The setText call fires this watcher again, but
     * the text is then at most 100 long, so the branch is not taken a second time.
     */
    private void initEditListener() {
        etCont.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {  }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {    }
            @Override
            public void afterTextChanged(Editable s) {
                String editContent = MyTextUtils.getEditTextContent(etCont);
                if (editContent.length() > 100) {
                    ToastUtils.showToast("最多输入100个字");
                    etCont.setText(editContent.substring(0, 100));
                    etCont.setSelection(100);
                }
            }
        });
    }

    /**
     * Builds three horizontal rows with reverse layout, each over its own list and adapter.
     * Tapping a label flips its chosen flag and redraws only that row.
     */
    private void initRecyLabelView() {
        recyCarInfo.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,true));
        mCarLabelData = new ArrayList<>();
        carLabelAdapter = new RecyAssessLabelAdapter(this, mCarLabelData);
        carLabelAdapter.setOnSomeClickListener(new RecyAssessLabelAdapter.OnSomeClickListener() {
            @Override
            public void onClickView(View view, int pos) {
                mCarLabelData.get(pos).setChoiced(!mCarLabelData.get(pos).isChoiced());
                carLabelAdapter.notifyDataSetChanged();
            }
        });
        recyCarInfo.setAdapter(carLabelAdapter);

        recyService.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,true));
        mSerLabelData = new ArrayList<>();
        serLabelAdapter = new RecyAssessLabelAdapter(this, mSerLabelData);
        serLabelAdapter.setOnSomeClickListener(new RecyAssessLabelAdapter.OnSomeClickListener() {
            @Override
            public void onClickView(View view, int pos) {
                mSerLabelData.get(pos).setChoiced(!mSerLabelData.get(pos).isChoiced());
                serLabelAdapter.notifyDataSetChanged();
            }
        });
        recyService.setAdapter(serLabelAdapter);

        recyPerform.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,true));
        mLyLabelData = new ArrayList<>();
        lyLabelAdapter = new RecyAssessLabelAdapter(this, mLyLabelData);
        lyLabelAdapter.setOnSomeClickListener(new RecyAssessLabelAdapter.OnSomeClickListener() {
            @Override
            public void onClickView(View view, int pos) {
                mLyLabelData.get(pos).setChoiced(!mLyLabelData.get(pos).isChoiced());
                lyLabelAdapter.notifyDataSetChanged();
            }
        });
        recyPerform.setAdapter(lyLabelAdapter);
    }

    private void setText(int id, String str) {
        TextView v = findViewById(id);
        v.setText(str);
    }

    @Override
    protected MineAssessOrderPjPresenter getPresenter() {
        return new MineAssessOrderPjPresenter(this);
    }

    @Override
    public void showLoading(String msg) {
        startProgressDialog(msg);
    }

    @Override
    public void stopLoading() {
        stopProgressDialog();
    }

    /**
     * Opens the completion screen, sets result code 9999 for the caller, posts LoginEventBean
     * events 115 and 116, and then finishes this screen.
     */
    @Override
    public void getMineAssessOrderPjSuccess(String msg) {
        startActivity(MineEvaluationCompleteActivity.class);
        setResult(9999);
        EventBus.getDefault().post(new LoginEventBean((byte)115));
        EventBus.getDefault().post(new LoginEventBean((byte)116));
        finish();
    }

    /**
     * Only shows the message. Chosen labels and text stay in place, so the user can submit again.
     */
    @Override
    public void getMineAssessOrderPjFail(String msg) {
        showToast(msg);
    }


}
