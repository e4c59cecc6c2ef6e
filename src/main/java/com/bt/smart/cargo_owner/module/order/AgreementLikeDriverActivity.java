/*
 * Shows a transport agreement for an order and lets the user phone the driver or go back. Intent
 * extras give the order id, driver order id and a PDF path. An authenticated GET loads the order,
 * and its fields fill the agreement screen, the loading and unloading rows and the shipper/carrier
 * contact tabs. The PDF is downloaded to local storage and handed to the PDF viewer on the UI
 * thread. orderInfo is shared by the network callback, the tab listener and contactDriver; it
 * stays null until the order request succeeds, so those readers check it first.
 */
package com.bt.smart.cargo_owner.module.order;

import android.Manifest;
import android.content.Intent;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.support.design.widget.TabLayout;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bt.smart.cargo_owner.MyApplication;
import com.bt.smart.cargo_owner.NetConfig;
import com.bt.smart.cargo_owner.R;
import com.bt.smart.cargo_owner.base.BaseActivity;
import com.bt.smart.cargo_owner.base.BasePresenter;
import com.bt.smart.cargo_owner.config.ali.oss.CosService;
import com.bt.smart.cargo_owner.messageInfo.CommonInfo;
import com.bt.smart.cargo_owner.messageInfo.OrderOnlyInfo;
import com.bt.smart.cargo_owner.utils.ConfigParams;
import com.bt.smart.cargo_owner.utils.HttpOkhUtils;
import com.bt.smart.cargo_owner.utils.LabelUtil;
import com.bt.smart.cargo_owner.utils.LogUtil;
import com.bt.smart.cargo_owner.utils.MyNumUtils;
import com.bt.smart.cargo_owner.utils.MyTextUtils;
import com.bt.smart.cargo_owner.utils.ProgressDialogUtil;
import com.bt.smart.cargo_owner.utils.RequestParamsFM;
import com.bt.smart.cargo_owner.utils.TimeUtil;
import com.bt.smart.cargo_owner.utils.ToastUtils;
import com.bt.smart.cargo_owner.utils.ViewWorkUtil;
import com.bt.smart.cargo_owner.utils.localddata.UserLoginBiz;
import com.bt.smart.cargo_owner.widget.web.TBSWebView;
import com.github.barteksc.pdfviewer.PDFView;
import com.google.gson.Gson;
import com.kongzue.dialog.v3.WaitDialog;
import com.lidong.pdf.listener.OnDrawListener;
import com.lidong.pdf.listener.OnLoadCompleteListener;
import com.lidong.pdf.listener.OnPageChangeListener;
import com.tencent.smtt.sdk.TbsReaderView;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class AgreementLikeDriverActivity extends BaseActivity implements View.OnClickListener, OnLoadCompleteListener, OnPageChangeListener, OnDrawListener {

    @BindView(R.id.web_detail)
    WebView web_detail;
    @BindView(R.id.rl_root)
    RelativeLayout rl_root;
    @BindView(R.id.tv_contact)
    TextView tvContact;
    @BindView(R.id.linear_syfee)
    LinearLayout linearSyfee;
    @BindView(R.id.ll_fhContainer)
    LinearLayout llFhContainer;
    @BindView(R.id.img_searching)
    ImageView imgSearching;
    @BindView(R.id.tablayout)
    TabLayout tablayout;

    /**
     * Appended to the order request path; driverorderid is only checked for null before that
     * request is made.
     */
    private String orderid;  //订单id
    private String driverorderid;  //司机接单id
    /**
     * When true, the contact button closes the screen instead of dialing.
     */
    private boolean noContact;  //没有联系司机
    private UserLoginBiz mUserLoginBiz;
    /**
     * Null until the order request succeeds; the tab listener and contactDriver return or toast
     * while it is null.
     */
    private OrderOnlyInfo.OrderInfoBean orderInfo;
    /**
     * Tab titles; list position equals tab index, and the tab listener treats index 0 as the
     * shipper side.
     */
    private List<String> contsList;
    static final String[] PERMISSIONS = new String[]{
            Manifest.permission.CALL_PHONE,
            Manifest.permission.READ_PHONE_STATE};

    @BindView(R.id.x5web_view)
    TBSWebView x5WebView;

    /**
     * Created in setWebViewCont and stopped in onDestroy.
     */
    TbsReaderView tbsReaderView;
    /**
     * Read from the intent in getOrderInfo, which must run before setWebViewCont reads it.
     */
    private String registerpdf;
    PDFView pdfView;

    @Override
    protected BasePresenter getPresenter() {
        // No presenter; the activity makes its own network calls.
        return null;
    }

    @Override
    protected int getResViewId() {
        return R.layout.activity_driver_agreement;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Page scripts in the X5 view can call JsObject methods through the global name "android".
        x5WebView.addJavascriptInterface(new JsObject(), "android");
        mUserLoginBiz = UserLoginBiz.getInstance(MyApplication.getContext());

        setTitle("合同");

        // Tabs are built before the order loads, so their listener returns early here; setViewData
        // later fills the tab 0 fields directly.
        initTabLayoutCont();
        getOrderInfo();
        getAgreementInterFace();

        // registerpdf was set by getOrderInfo on the line above the agreement request, so the
        // order of these calls matters.
        setWebViewCont(registerpdf);

        noContact = getIntent().getBooleanExtra("noContact", false);
        if (noContact) {
            // The button is hidden, but it is still relabelled and recoloured, and its click
            // handler now finishes the activity.
            tvContact.setVisibility(View.INVISIBLE);
            tvContact.setText("返回");
            tvContact.setBackgroundColor(getResources().getColor(R.color.blue_87));
        }

        tvContact.setOnClickListener(this);
    }

    private void getAgreementInterFace() {
        // The dialog opened here is hidden in both callbacks before anything else runs.
        ProgressDialogUtil.startShow(AgreementLikeDriverActivity.this, "正在获取协议文本...");
        RequestParamsFM fm = new RequestParamsFM();
        // The user's token goes in a request header; the "code" value goes in the query
        // parameters.
        fm.put("X-AUTH-TOKEN", UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getToken());
        RequestParamsFM fps = new RequestParamsFM();
        fps.put("code", "A0010");
        HttpOkhUtils.getInstance().doGetWithHeadParams(NetConfig.GETYSAGREE, fm, fps, new HttpOkhUtils.HttpCallBack() {
            @Override
            public void onError(Request request, IOException e) {
                ProgressDialogUtil.hideDialog();
                ToastUtils.showToast("网络连接错误");
            }

            @Override
            public void onSuccess(int statusCode, String response) {
                ProgressDialogUtil.hideDialog();
                if (200 != statusCode) {
                    ToastUtils.showToast("网络错误");
                    return;
                }
                // The body is parsed as CommonInfo and its ok flag read; nothing from it reaches
                // the screen.
                new Gson().fromJson(response, CommonInfo.class).isOk();
            }
        });
    }

    private void setWebViewCont(String url) {
        // The reader view fills the root layout; readerCallback ignores every action it reports.
        tbsReaderView = new TbsReaderView(this, readerCallback);
        rl_root.addView(tbsReaderView, new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));

        downloadFile(url);

    }

    private void downloadFile(String url) {

        // With no URL nothing is downloaded, though the reader view has already been added.
        if (url == null || "".equals(url)) return;
        // The file name comes from the current time, e.g. 123456 ms gives DOWN_LOAD_PATH +
        // "123456.pdf", so each download gets a new file.
        String localPath = ConfigParams.DOWN_LOAD_PATH +
                System.currentTimeMillis() + ".pdf";
        LogUtil.e("111aaa:::", new CosService(AgreementLikeDriverActivity.this).getPicUrl(url));
        // The stored path is resolved to a downloadable URL through CosService; the line above
        // makes the same call only to log it.
        String urls = new CosService(AgreementLikeDriverActivity.this).getPicUrl(url);
        HttpOkhUtils.getInstance().download(urls, new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Both callbacks run on the HTTP client's thread, and each dismisses the wait
                // dialog first.
                WaitDialog.dismiss();
                ToastUtils.showToast("下载失败");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                WaitDialog.dismiss();
                // A non-2xx response is closed here because the body is not read.
                if (!response.isSuccessful()) {
                    response.close();
                    ToastUtils.showToast("下载失败");
                    return;
                }
                File file = new File(localPath);
                // The body is copied in 2048-byte chunks; try-with-resources closes both streams,
                // and an IOException leaves onResponse before the viewer is touched.
                try (InputStream is = response.body().byteStream();
                     FileOutputStream fos = new FileOutputStream(file)) {
                    byte[] buf = new byte[2048];
                    int len = 0;
                    while ((len = is.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                    }
                    fos.flush();
                }
                // The viewer loads the saved copy from disk on the UI thread, starting at page 0
                // with annotations drawn.
                runOnUiThread(() -> {
                    pdfView.fromFile(new File(localPath))
                            .defaultPage(0)
                            .enableAnnotationRendering(true)
                            .scrollHandle(null)
                            .load();
                    // Zoom is reset after load is requested so the document opens at default
                    // scale.
                    pdfView.resetZoom();
                });
            }
        });
    }


    /**
     * 打开文件
     *
     * @param filePath
     */
    private void openFile(String filePath) {
        // A missing file shows a toast but the method still goes on to try opening it.
        File file = new File(filePath);
        if (!file.exists()) {
            Toast.makeText(AgreementLikeDriverActivity.this, "文件不存在", Toast.LENGTH_LONG).show();
        }
        //加载文件
        Bundle bundle = new Bundle();

        bundle.putString("filePath", filePath);
        // The reader uses external storage as its temp directory.
        bundle.putString("tempPath", Environment.getExternalStorageDirectory().getPath());
        // The extension decides whether the reader can open the file, e.g.
        // "/sdcard/download/a.pdf" gives name "a.pdf", then format "pdf"; openFile runs only when
        // preOpen returns true.
        boolean result = tbsReaderView.preOpen(parseFormat(parseName(filePath)), false);
        if (result) {
            tbsReaderView.openFile(bundle);
        }
    }

    TbsReaderView.ReaderCallback readerCallback = new TbsReaderView.ReaderCallback() {
        @Override
        public void onCallBackAction(Integer integer, Object o, Object o1) {

        }
    };

    /**
     * 解析文件名
     *
     * @param filePath
     * @return
     */
    private String parseName(String filePath) {
        String fileName = null;
        try {
            // Takes the text after the last "/"; with no slash lastIndexOf is -1, so the whole
            // string is kept.
            fileName = filePath.substring(filePath.lastIndexOf("/") + 1);
        } finally {
            // An empty name, e.g. from a path ending in "/", falls back to the current time in
            // milliseconds; finally also runs on an exception, which still propagates.
            if (TextUtils.isEmpty(fileName)) {
                fileName = String.valueOf(System.currentTimeMillis());
            }
        }
        return fileName;
    }

    /**
     * 解析文件格式
     *
     * @param fileName
     * @return
     */
    private String parseFormat(String fileName) {
        // Returns text after the last dot, e.g. "contract.v2.pdf" gives "pdf"; a name with no dot
        // is returned whole.
        return fileName.substring(fileName.lastIndexOf(".") + 1);
    }


    /**
     * Exposed to page scripts; navigateTo accepts a string and does nothing with it.
     */
    class JsObject {
        @JavascriptInterface
        public void navigateTo(String detail) {

        }

    }

    /**
     * Jsoup解析将width设为100%。
     *
     * @param content
     * @return
     */
    private String getNewContent(String content) {
        // Every img tag gets width 100% and height auto; the returned string is the full parsed
        // document, with the html, head and body wrappers Jsoup adds.
        Document doc = Jsoup.parse(content);
        Elements elements = doc.getElementsByTag("img");
        for (Element element : elements) {
            element.attr("width", "100%").attr("height", "auto");
        }
        return doc.toString();
    }


    @Override
    public void onClick(View v) {
        // Only the contact button is handled; other ids fall through.
        switch (v.getId()) {
            case R.id.tv_contact:
                if (noContact) {
                    finish();
                } else {
                    // Rapid repeat taps are dropped before dialing.
                    if (!ViewWorkUtil.isNotFastClick()) {
                        return;
                    }
                    contactDriver();
                }
                break;
        }
    }

    private void contactDriver() {
        // Dials only when the order has loaded and the driver's mobile is non-null and non-empty;
        // otherwise a toast reports the failure.
        if (orderInfo != null && orderInfo.getSjfmobile() != null && !"".equals(orderInfo.getSjfmobile())) {
            // ACTION_DIAL opens the dialer with the number filled in; the user still places the
            // call.
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + orderInfo.getSjfmobile()));
            startActivity(intent);
        } else {
            ToastUtils.showToast("获取电话号码失败");
        }
    }

    private void initTabLayoutCont() {
        contsList = new ArrayList<>();
            contsList.add("发货方");
            contsList.add("承运方");

        tablayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.colorAccent));
        // Unselected tab text is gray, selected text uses the accent colour.
        tablayout.setTabTextColors(getResources().getColor(R.color.gray_8), getResources().getColor(R.color.colorAccent));
        // Each tab is added and then titled by its index in contsList.
        for (int i = 0; i < contsList.size(); i++) {
            tablayout.addTab(tablayout.newTab());
            tablayout.getTabAt(i).setText(contsList.get(i));
        }
        tablayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tab 0 shows the shipper contact and initiation time; any other tab shows the
                // carrier contact and confirmation time. Before the order loads there is none.
                if (orderInfo == null) {
                    return;
                }
                // The same six views are rewritten for either side, so switching tabs swaps all
                // contact fields at once.
                if (tab.getPosition() == 0) {
                    setText(R.id.tv_fhside, "发货方");
                    setText(R.id.tv_contactName, orderInfo.getCompany_lxr());
                    setText(R.id.tv_phone, orderInfo.getFmobile());
                    setText(R.id.tv_contactAddress, orderInfo.getAddr());
                    setText(R.id.tv_sureTime, "发起时间");
                    setText(R.id.tv_time, TimeUtil.getSignTime(orderInfo.getHz_agreetime()));
                }else {
                    setText(R.id.tv_fhside, "承接方");
                    setText(R.id.tv_contactName, orderInfo.getSjfname());
                    setText(R.id.tv_phone, orderInfo.getSjfmobile());
                    setText(R.id.tv_contactAddress, orderInfo.getSjaddr());
                    setText(R.id.tv_sureTime, "确认时间");
                    setText(R.id.tv_time, TimeUtil.getSignTime(orderInfo.getSj_agreetime()));
                }

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Tab 0 is selected explicitly at the end; with no order yet the listener does nothing.
        tablayout.getTabAt(0).select();
    }

    private void getOrderInfo() {
        // registerpdf is read even when the ids are missing, so the PDF still downloads without
        // order details.
        orderid = getIntent().getStringExtra("orderid");
        driverorderid = getIntent().getStringExtra("driverorderid");
        registerpdf = getIntent().getStringExtra("registerpdf");
        // The order request needs both ids; if either is missing the order is never fetched and
        // orderInfo stays null.
        if (orderid != null && driverorderid != null) {
            getOrderInfoData();
        }
    }

    private void getOrderInfoData() {
        // The searching image stays visible on errors and is hidden only after a successful parse.
        imgSearching.setVisibility(View.VISIBLE);
        ProgressDialogUtil.startShow(AgreementLikeDriverActivity.this, "正在加载");
        RequestParamsFM fm = new RequestParamsFM();
        fm.put("X-AUTH-TOKEN", mUserLoginBiz.readUserInfo().getToken());
        // The order id is a path segment, e.g. orderid "42" gives ORDER_SEND_SUBMIT + "/42".
        HttpOkhUtils.getInstance().doGetWithOnlyHeader(NetConfig.ORDER_SEND_SUBMIT + "/" + orderid, fm, new HttpOkhUtils.HttpCallBack() {
            @Override
            public void onError(Request request, IOException e) {
                ProgressDialogUtil.hideDialog();
                ToastUtils.showToast("网络连接错误");
            }

            @Override
            public void onSuccess(int statusCode, String response) {
                ProgressDialogUtil.hideDialog();
                if (statusCode != 200) {
                    ToastUtils.showToast("网络错误");
                    return;
                }

                // If isOk is false nothing changes on screen and orderInfo stays null.
                OrderOnlyInfo orderOnlyInfo = new Gson().fromJson(response, OrderOnlyInfo.class);
                if (orderOnlyInfo.isOk()) {
                    // orderInfo is assigned before setViewData so the tab listener and
                    // contactDriver see the loaded order.
                    orderInfo = orderOnlyInfo.getData();
                    setViewData(orderInfo);
                    imgSearching.setVisibility(View.GONE);
                }
            }
        });
    }

    private void setViewData(OrderOnlyInfo.OrderInfoBean orderInfo) {

        if (orderInfo == null) {
            return;
        }

        setText(R.id.tv_xyNum, MyTextUtils.getWaitStr(orderInfo.getFagreementno()));

        setText(R.id.tv_orderNo, orderInfo.getOrderno());

        setText(R.id.tv_ydh, MyTextUtils.getWaitStr(orderInfo.getFlogisticno()));

        // Status "0", "6" and "7" leave the label blank, "B" shows pending on orange, and "A",
        // "4", "5", "C" and any other value show it as effective with the tip and tv_yf01/tv_yf02
        // shown.
        if ("0".equals(orderInfo.getFstatus())) {
            setText(R.id.tv_status, "");
        } else if ("B".equals(orderInfo.getFstatus())) {
            setText(R.id.tv_status, "协议\n待确认");
            findViewById(R.id.tv_status).setBackgroundColor(mContext.getResources().getColor(R.color.orange));
        } else if ("A".equals(orderInfo.getFstatus())) {
            setText(R.id.tv_status, "已生效");
            setText(R.id.tv_tips, "您好，该货物运输协议已生效。\n如遇纠纷，您可电话投诉或从订单详情页发起投诉。");
            findViewById(R.id.tv_yf01).setVisibility(View.VISIBLE);
            findViewById(R.id.tv_yf02).setVisibility(View.VISIBLE);
        } else if ("4".equals(orderInfo.getFstatus())) {
            setText(R.id.tv_status, "已生效");
            setText(R.id.tv_tips, "您好，该货物运输协议已生效。\n如遇纠纷，您可电话投诉或从订单详情页发起投诉。");
            findViewById(R.id.tv_yf01).setVisibility(View.VISIBLE);
            findViewById(R.id.tv_yf02).setVisibility(View.VISIBLE);
        } else if ("5".equals(orderInfo.getFstatus())) {
            setText(R.id.tv_status, "已生效");
            setText(R.id.tv_tips, "您好，该货物运输协议已生效。\n如遇纠纷，您可电话投诉或从订单详情页发起投诉。");
            findViewById(R.id.tv_yf01).setVisibility(View.VISIBLE);
            findViewById(R.id.tv_yf02).setVisibility(View.VISIBLE);
        } else if ("C".equals(orderInfo.getFstatus())) {
            setText(R.id.tv_status, "已生效");
            setText(R.id.tv_tips, "您好，该货物运输协议已生效。\n如遇纠纷，您可电话投诉或从订单详情页发起投诉。");
            findViewById(R.id.tv_yf01).setVisibility(View.VISIBLE);
            findViewById(R.id.tv_yf02).setVisibility(View.VISIBLE);
        } else if ("6".equals(orderInfo.getFstatus())) {
            setText(R.id.tv_status, "");
        } else if ("7".equals(orderInfo.getFstatus())) {
            setText(R.id.tv_status, "");
        } else {
            setText(R.id.tv_status, "已生效");
            setText(R.id.tv_tips, "您好，该货物运输协议已生效。\n如遇纠纷，您可电话投诉或从订单详情页发起投诉。");
            findViewById(R.id.tv_yf01).setVisibility(View.VISIBLE);
            findViewById(R.id.tv_yf02).setVisibility(View.VISIBLE);
        }

        setText(R.id.tv_syDate, "确认卸货后" + orderInfo.getConfirm_day() + "日");
        setText(R.id.tv_address, orderInfo.getCfd());
        setText(R.id.tv_sh_address, orderInfo.getMdd());
        setText(R.id.tv_sum, "¥ " + orderInfo.getSjffee());
        // Payable is total fee minus the oil card amount, e.g. 1500 and 200 give 1300 formatted by
        // getDoubleStr2P.
        setText(R.id.tv_yfOrdj, "¥ " + MyNumUtils.getDoubleStr2P(MyNumUtils.getDoubleNum(orderInfo.getSjffee()) - MyNumUtils.getDoubleNum(orderInfo.getFoilcard())));
        setText(R.id.tv_oilFee, "¥ " + orderInfo.getFoilcard());
        setText(R.id.tv_hzbzj, "¥ " + orderInfo.getHbz_ffee());
        setText(R.id.tv_sjbzj, "¥ " + orderInfo.getDbz_ffee());
        // Only fees above 1000 take this path; exactly 1000 keeps the payable above. It overwrites
        // tv_yfOrdj with the deposit and shows the remainder, e.g. 1500 minus deposit 300 minus
        // oil card 200 gives 1000.
        if (MyNumUtils.getDoubleNum(orderInfo.getSjffee()) > 1000) {
            linearSyfee.setVisibility(View.VISIBLE);
            setText(R.id.tv_yfkind, "应付运费定金");
            setText(R.id.tv_yfOrdj, "¥ " + orderInfo.getXydj_ffee());
            setText(R.id.tv_syfee, "¥ " + MyNumUtils.getDoubleStr2P(MyNumUtils.getDoubleNum(orderInfo.getSjffee())
                    - MyNumUtils.getDoubleNum(orderInfo.getXydj_ffee()) - MyNumUtils.getDoubleNum(orderInfo.getFoilcard())));
        }
        setText(R.id.tv_carType, orderInfo.getCartype() + "  " + orderInfo.getCarlength());
        // Counts loading and unloading stops, e.g. 2 and 1 give "2装1卸"; skipped unless both lists
        // are non-null.
        if (orderInfo.getOrderFhcontactlist() != null && orderInfo.getOrderShcontactlist() != null)
            setText(R.id.tv_zxType, orderInfo.getOrderFhcontactlist().size() + "装" + orderInfo.getOrderShcontactlist().size() + "卸");
        setText(R.id.tv_goodstype, orderInfo.getGoodsname());
        setText(R.id.tv_volume_weight, LabelUtil.getWeightVolume(orderInfo.getFweight(),
                orderInfo.getFweight1(), orderInfo.getFvolume(), orderInfo.getFvolume1()));
        //动态设置装卸货信息
        if (orderInfo.getOrderFhcontactlist() != null && orderInfo.getOrderShcontactlist() != null) {
            // Loading rows are added before unloading rows; the container is not cleared, so every
            // call appends another set.
            for (OrderOnlyInfo.OrderInfoBean.OrderFhcontactlistBean fhContact : orderInfo.getOrderFhcontactlist()) {
                View zhXhView = getZhXhView(fhContact.getFaddress(), fhContact.getZhtime(), 0);
                llFhContainer.addView(zhXhView);
            }
            for (OrderOnlyInfo.OrderInfoBean.OrderShcontactlistBean shContact : orderInfo.getOrderShcontactlist()) {
                View zhXhView = getZhXhView(shContact.getFaddress(), shContact.getXhtime(), 1);
                llFhContainer.addView(zhXhView);
            }
        }

        setText(R.id.tv_request, orderInfo.getRequire_fnote());
        setText(R.id.tv_note, orderInfo.getFnote());
        // Fills the tab 0 (shipper) fields directly, because the tab listener returned early while
        // orderInfo was null.
        setText(R.id.tv_contactName, orderInfo.getCompany_lxr());
        setText(R.id.tv_phone, orderInfo.getFmobile());
        setText(R.id.tv_contactAddress, orderInfo.getAddr());
        setText(R.id.tv_time, TimeUtil.getSignTime(orderInfo.getHz_agreetime()));
    }

    /**
     * Builds one stop row; type 0 labels it as loading, any other value as unloading.
     */
    private View getZhXhView(String address, String time, int type) {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // Inflated without a parent, so layout params are set explicitly before the row is
        // returned.
        View zhXhView = LayoutInflater.from(AgreementLikeDriverActivity.this).inflate(R.layout.list_item_goods_detail_contact, null);
        TextView tvZhLabel = zhXhView.findViewById(R.id.tv_zh_label);
        TextView tvZhTimeLabel = zhXhView.findViewById(R.id.tv_zh_time_label);
        TextView tvZhAddress = zhXhView.findViewById(R.id.tv_zh_address);
        TextView tvZhTime = zhXhView.findViewById(R.id.tv_zh_time);
        tvZhAddress.setText(address);
        // The raw time string is converted to display form by TimeUtil.
        tvZhTime.setText(TimeUtil.changeFormatTime2ShowTime(time));
        if (type == 0) {
            tvZhLabel.setText("装货地址");
            tvZhTimeLabel.setText("装货时间");
        } else {
            tvZhLabel.setText("卸货地址");
            tvZhTimeLabel.setText("卸货时间");
        }
        zhXhView.setLayoutParams(layoutParams);
        return zhXhView;
    }

    /**
     * PDF load, page change and draw callbacks take no action.
     */
    @Override
    public void loadComplete(int nbPages) {

    }

    @Override
    public void onPageChanged(int page, int pageCount) {

    }

    @Override
    public void onLayerDrawn(Canvas canvas, float pageWidth, float pageHeight, int displayedPage) {

    }

    /**
     * The view found by resId must be a TextView, or the cast throws.
     */
    private void setText(int resId, String content) {
        ((TextView) findViewById(resId)).setText(content);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The X5 view is paused and resumed along with the activity.
        x5WebView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        x5WebView.onPause();
    }

    @Override
    protected void onDestroy() {
        // The web view is reloaded, its cache and form data cleared, and then destroyed; the
        // reader is stopped before super.onDestroy.
        x5WebView.reload();
        x5WebView.clearCache(true);
        x5WebView.clearFormData();
        x5WebView.destroy();
        tbsReaderView.onStop();
        super.onDestroy();
    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void stopLoading() {

    }


    /**
     * Downloads a URL off the main thread and opens the resulting file in the reader on the UI
     * thread.
     */
    private class MyAsyncTask extends AsyncTask<String, Void, File> {

        @Override
        protected File doInBackground(String... params) {
            return downFile(params[0]);
        }

        @Override
        protected void onPostExecute(File result) {
            LogUtil.e("11aaaaa", result.getPath());
            openFile(result.getPath());
        }
    }

    /**
     * Returns the saved file only for HTTP 200; other status codes and any exception, whose
     * message is printed, return null.
     */
    private File downFile(String url) {
        try {
            HttpURLConnection http = (HttpURLConnection) new URL(url).openConnection();
            http.setRequestMethod("GET");
            http.setDoInput(true);
            http.setDoOutput(true);
            http.setUseCaches(false);
            // Connect and read each time out after 5000 ms.
            http.setConnectTimeout(5000);
            http.setReadTimeout(5000);
            http.connect();
            int nStatus = http.getResponseCode();
            InputStream is = null;
            if (nStatus == HttpURLConnection.HTTP_OK) {
                is = http.getInputStream();
                // The body is read one byte at a time into memory before any file is written.
                byte[] temp = new byte[1];
                ByteArrayOutputStream bytestream = new ByteArrayOutputStream();
                BufferedOutputStream bos = new BufferedOutputStream(bytestream);
                int bytetemp = is.read(temp);
                // With a one-byte buffer read returns 1 per byte and -1 at end of stream, which
                // ends the loop.
                while (bytetemp > 0) {
                    bos.write(temp);
                    bytetemp = is.read(temp);
                }
                bos.close();
                //下载路径
                String filePath = Environment.getExternalStorageDirectory() + "/download/";
                String strs[] = url.split("/");
                // The last URL segment becomes the file name, e.g. ".../files/contract.pdf" saves
                // to external "download/contract.pdf".
                String fileName = filePath + strs[strs.length - 1]; // 取文件名和扩展名
                File file = new File(fileName);
                FileOutputStream fos = new FileOutputStream(file);
                fos.write(bytestream.toByteArray());
                fos.close();
                http.disconnect();
                Log.d("下载完成", "下载完成");
                return file;
            }
        } catch (Exception e) {
            System.out.println(e.getMessage());
        }
        return null;
    }

}
