/*
 * Lets the cargo owner review the pictures and documents already attached to a same-day order, add
 * new ones from the gallery, camera or a file picker, and upload only the items that have no
 * upload URL yet. Each of the two lists keeps an empty placeholder at index 0 that acts as the add
 * tile, so counts subtract one and loops start at 1. Submitting uploads pictures first and then
 * chains into documents. Each finished item gets its returned path stored as its URL, so a later
 * submit resends only what is still missing. When everything is done, the activity sets result
 * 9999 and closes.
 */
package com.bt.smart.cargo_owner.activity.samedayAct;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ToastUtils;
import com.bt.smart.cargo_owner.R;
import com.bt.smart.cargo_owner.activity.userAct.adapter.CommonSelectPhotoAdapter;
import com.bt.smart.cargo_owner.adapter.PicsViewPagerAdapter;
import com.bt.smart.cargo_owner.adapter.RecyUpDataAdapter;
import com.bt.smart.cargo_owner.base.BaseActivity;
import com.bt.smart.cargo_owner.base.BasePresenter;
import com.bt.smart.cargo_owner.config.ali.oss.CosService;
import com.bt.smart.cargo_owner.config.ali.oss.DownLoadFileUtil;
import com.bt.smart.cargo_owner.config.ali.oss.UpLoadDataInfo;
import com.bt.smart.cargo_owner.utils.ConfigParams;
import com.bt.smart.cargo_owner.utils.HttpOkhUtils;
import com.bt.smart.cargo_owner.utils.LogUtil;
import com.bt.smart.cargo_owner.utils.MyAlertDialog;
import com.bt.smart.cargo_owner.utils.MyPopChoisePic;
import com.bt.smart.cargo_owner.utils.ProgressDialogUtil;
import com.bt.smart.cargo_owner.utils.ViewWorkUtil;
import com.bt.smart.cargo_owner.utils.diy_util.OpenLocalFileUtil;
import com.bt.smart.cargo_owner.utils.diy_util.ToastDialogUtil;
import com.bt.smart.cargo_owner.utils.diy_util.UpLoadDiyUtil;
import com.bt.smart.cargo_owner.utils.diy_util.readWordFile.FileInfo;
import com.bt.smart.cargo_owner.viewmodel.zoom_pic_view.ViewPagerFixed;
import com.bt.smart.cargo_owner.widget.click.SafeClickListener;
import com.kongzue.dialog.v3.WaitDialog;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 描述：当日达 货主上传图片/资料
 */

public class HzUpLoadDataActivity extends BaseActivity {
    /**
     * Request code for the gallery pick. onActivityResult matches it and reads the chosen image's
     * file path from the media store.
     */
    private int IMAGE = MyPopChoisePic.REQUEST_GALLERY;
    /**
     * Request code for the camera shot. Its result path is read from ConfigParams.cameraPhoto, not
     * from the returned intent.
     */
    private int SHOT_CODE = MyPopChoisePic.REQUEST_CAMERA;
    /**
     * Request code for MediaStoreActivity, which returns a parcelable list of FileInfo under
     * "file_data".
     */
    private int REQUEST_CODE_FOR_FILE = 10071;
    /**
     * Comma-separated lists taken from the "orderpics" and "orderdocs" intent extras in
     * setPicAndFileData.
     */
    private String orderpics, orderdocs;
    private final String[] fileTypes = {"application/msword",
            "application/vnd.openxmlformats-officedocument.wordprocessingml.document", "application/pdf",
            "application/vnd.ms-excel application/x-excel",
            "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"};


    /**
     * Pager inside the linearPics overlay. showLargerPics fills it when a picture tile is tapped.
     */
    @BindView(R.id.vpf_pics)
    ViewPagerFixed vpfPics;
    /**
     * The same list instance backs picsAdapter. Index 0 is always the empty add placeholder from
     * initRecyView, and real pictures start at index 1.
     */
    private List<UpLoadDataInfo> mPicList;
    /**
     * Document counterpart of mPicList, backing datasAdapter, with the same placeholder at index
     * 0.
     */
    private List<UpLoadDataInfo> mDataList;
    private PicsViewPagerAdapter picViewPagerAdapter;

    @BindView(R.id.recy_pics)
    RecyclerView recyPics;
    @BindView(R.id.recy_data)
    RecyclerView recyData;
    @BindView(R.id.tv_pics)
    TextView tvPics;
    @BindView(R.id.tv_datas)
    TextView tvDatas;

    @BindView(R.id.tv_titlebar_right)
    TextView tvTitlebarRight;

    @BindView(R.id.linear_pics)
    LinearLayout linearPics;
    /**
     * Reassigned in showLargerPics by looking it up inside linearPics before the counter text is
     * set.
     */
    @BindView(R.id.tv_which)
    TextView tvWhich;

    private RecyUpDataAdapter picsAdapter;
    private RecyUpDataAdapter datasAdapter;

    private RxPermissions rxPermissions;
    /**
     * Requested together in addNewFile. RxPermissions emits one boolean there, which is true only
     * when every permission in this array is granted.
     */
    static final String[] PERMISSIONS = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.READ_PHONE_STATE};

    private CommonSelectPhotoAdapter mSelectPhotoAdapter;
    private LinkedList<Uri> mSelectPhotos;

    /**
     * Called from BaseActivity. initRecyView must run before setPicAndFileData, because the latter
     * appends to the lists and notifies the adapters that the former creates.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle("上传图片/资料");
        tvTitlebarRight.setVisibility(View.VISIBLE);
        tvTitlebarRight.setText("提交");
        tvTitlebarRight.setTextColor(Color.parseColor("#ff343434"));
        tvTitlebarRight.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                // The emptiness check comes before the fast-click guard, so an empty submit always
                // shows its toast.
                if (!checkUpLoadData()) {
                    return;
                }
                // A repeated tap that ViewWorkUtil reports as too fast, with 3000L as the
                // interval, is dropped, so a second upload run is not started over a running one.
                if (!ViewWorkUtil.isNotFastClick(3000L)) {
                    return;
                }
                submitPicsAndDataFile();
            }
        });

        //初始化列表
        initRecyView();
        //设置以前传入的图片和资料
        setPicAndFileData();

        // Only addNewFile uses this, and it runs after a user tap, so creating it last in initView
        // is enough.
        rxPermissions = new RxPermissions(this);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The gallery returns a content Uri. Its DATA column is queried to get a file path, which
        // showImage checks and adds as a new picture.
        if (requestCode == IMAGE && resultCode == RESULT_OK) {
            if (null != data) {
                Uri uri = data.getData();
                String[] filePathColumn = {MediaStore.Images.Media.DATA};
                Cursor cursor = getContentResolver().query(uri, filePathColumn, null, null, null);
                String imagePath = null;
                if (cursor != null) {
                    try {
                        if (cursor.moveToFirst()) {
                            int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                            if (columnIndex >= 0) {
                                imagePath = cursor.getString(columnIndex);
                            }
                        }
                    } finally {
                        cursor.close();
                    }
                }
                if (imagePath == null) {
                    ToastUtils.showShort("图片获取失败，请重新选择");
                    return;
                }
                //根据图片路径显示图片
                showImage(imagePath);
            }
        }
        if (requestCode == SHOT_CODE && resultCode == RESULT_OK) {
            // A null or empty shared camera path means no photo was written. The method returns
            // here with a toast.
            if (null == ConfigParams.cameraPhoto || "".equals(ConfigParams.cameraPhoto)) {
                ToastUtils.showShort("未获取到照片");
                return;
            }
            showImage(ConfigParams.cameraPhoto);
        }
        //选取文件结果回调
        if (requestCode == REQUEST_CODE_FOR_FILE && resultCode == RESULT_OK) {
            if (data != null) {
                // Each returned path goes through showFile separately, so a missing or empty file
                // is skipped with a toast while the others are still added.
                List<FileInfo> fileInfoList = data.getParcelableArrayListExtra("file_data");
                if (fileInfoList != null && fileInfoList.size() > 0) {
                    for (int i = 0; i < fileInfoList.size(); i++) {
                        showFile(fileInfoList.get(i).getFilePath());
                    }
                }
            }
        }
    }

    //设置以前传入的图片和资料
    private void setPicAndFileData() {
        //订单图片
        orderpics = getIntent().getStringExtra("orderpics");
        //订单资料
        orderdocs = getIntent().getStringExtra("orderdocs");
        //图片处理
        if (orderpics != null && !"".equals(orderpics)) {
            // Each comma-separated key becomes an already-uploaded picture: its URL comes from
            // CosService.getPicUrl and it has no local path, so getRealPicList never resends it.
            // For example, "a/x_1.jpg,b/y_2.jpg" adds two items and the label reads 图片（2/10）.
            String[] picPaths = orderpics.split(",");
            for (String pic:picPaths){
                UpLoadDataInfo upInfo = new UpLoadDataInfo();
                // A new CosService is built for each picture key.
                CosService cosService = new CosService(this);
                upInfo.setUpUrl(cosService.getPicUrl(pic));
                upInfo.setFileName(getOssFileName(pic));
                upInfo.setFileType(0);
                mPicList.add(upInfo);
            }
            picsAdapter.notifyDataSetChanged();
            tvPics.setText("图片（" + (mPicList.size() - 1) + "/10）");
        }
        //资料处理
        if (orderdocs != null && !"".equals(orderdocs)) {
            // Unlike pictures, document entries keep the raw value as their URL. downloadFile
            // resolves it through CosService only when the file is opened.
            String[] filePaths = orderdocs.split(",");
            for (String data:filePaths){
                UpLoadDataInfo upInfo = new UpLoadDataInfo();
                upInfo.setUpUrl(data);
                String fileName = getOssFileName(data);
                upInfo.setFileName(fileName);
                // The type comes from the lower-cased name's extension: 1 for Word, 2 for Excel, 3
                // for PDF, 4 for anything else. "REPORT.DOCX" fails the "doc" check and matches
                // "docx", giving 1.
                if(fileName.toLowerCase().endsWith("doc")){
                    upInfo.setFileType(1);
                }else if(fileName.toLowerCase().endsWith("docx")){
                    upInfo.setFileType(1);
                }else if(fileName.toLowerCase().endsWith("xls")){
                    upInfo.setFileType(2);
                }else if(fileName.toLowerCase().endsWith("xlsx")){
                    upInfo.setFileType(2);
                }else if(fileName.toLowerCase().endsWith("pdf")){
                    upInfo.setFileType(3);
                }else{
                    upInfo.setFileType(4);
                }
                mDataList.add(upInfo);
            }
            datasAdapter.notifyDataSetChanged();
            tvDatas.setText("资料（" + (mDataList.size() - 1) + "/10）");
        }
    }

    /**
     * Takes the last '/' segment and then the last '_' segment. For example,
     * "orders/abc_invoice.pdf" gives "abc_invoice.pdf" and then "invoice.pdf", while a segment
     * with no underscore is returned whole. A url of "/" splits to an empty array, so the index
     * throws, the exception is caught, and "***File" is returned.
     */
    private String getOssFileName(String url){
        if(url == null || "".equals(url)){
            return "文件路径错误";
        }
        String fileName = "***File";
        try {
            String[] temps = url.split("/");
            String file = temps[temps.length - 1];
            String[] fileTemps = file.split("_");
            fileName = fileTemps[fileTemps.length - 1];
        } catch (Exception e) {

        }
        return fileName;
    }

    //提交前检查
    private boolean checkUpLoadData() {
        // A size of 1 in both lists means only the two placeholders are present.
        if(mPicList.size() == 1 && mDataList.size() == 1 ){
            ToastUtils.showShort("您未提交任何图片或文件");
            return false;
        }
        return true;
    }

    //提交图片 资料列表
    private void submitPicsAndDataFile() {
        // Pictures always go first. The document upload is reached either from getRealPicList,
        // when no picture is new, or from the picture upload's onFinish.
        if(mPicList.size() > 1){
            getRealPicList();
        }else{
            getRealDataList();
        }
    }

    //获取真正上传 文件列表 之判断文件中是否有已上传的
    private void getRealDataList() {
        // Collects items after the placeholder that have no upload URL. Prefilled entries and ones
        // that succeeded earlier already carry a URL, so a retry after a partial failure sends
        // only the rest.
        List<UpLoadDataInfo> finalUpFileList = new ArrayList<>();
        for (int i = 1; i < mDataList.size(); i++) {
            UpLoadDataInfo upInfo = mDataList.get(i);
            if ((upInfo.getUpUrl() == null || "".equals(upInfo.getUpUrl()))
                    && (upInfo.getLocalPath() != null || !"".equals(upInfo.getLocalPath()))) {
                //如果上传路径为空 就是新文件 未上传
                finalUpFileList.add(upInfo);
            }
        }
        // With nothing new to send, the activity finishes straight away with result 9999.
        if(finalUpFileList.size() == 0){
            ToastUtils.showShort("资料上传完成");
            setResult(9999);
            finish();
        }else{
            sendDataList(finalUpFileList);
        }
    }

    //获取真正上传 图片列表 之判断图片中是否有已上传的
    private void getRealPicList() {
        // Same selection as getRealDataList, but for pictures. If none are new, it moves on to the
        // documents.
        List<UpLoadDataInfo> finalUpPicList = new ArrayList<>();
        for (int i = 1; i < mPicList.size(); i++) {
            UpLoadDataInfo upInfo = mPicList.get(i);
            if ((upInfo.getUpUrl() == null || "".equals(upInfo.getUpUrl()))
                    && (upInfo.getLocalPath() != null || !"".equals(upInfo.getLocalPath()))) {
                //如果上传路径为空 就是新图片 未上传
                finalUpPicList.add(upInfo);
            }
        }
        if(finalUpPicList.size() == 0){
            getRealDataList();
        }else{
            sendPicsList(finalUpPicList);
        }
    }

    //上传图片列表
    private void sendPicsList(List<UpLoadDataInfo> picList) {
        // Hidden in onFinish whichever way the run ends.
        ProgressDialogUtil.startShow(this, "正在上传图片...");
        // UpLoadDiyUtil is a shared singleton configured fluently for this run. The order id and
        // number come from the "orderid" and "orderno" intent extras, and start() begins the
        // transfer.
        UpLoadDiyUtil.getInstance()
                .setContext(this)
                .setUpLoadData(picList, 0)
                .setOrderID(getIntent().getStringExtra("orderid"), getIntent().getStringExtra("orderno"))
                .setResultListener(new UpLoadDiyUtil.OnUpLoadListener() {
                    @Override
                    public void onProgress(int itemPosition, long currentOffset, long totalLength, int percent) {
                        // itemPosition indexes the uploaded list; the adapter position is looked
                        // up in mPicList.
                        picList.get(itemPosition).setUpProgress(percent);
                        picList.get(itemPosition).setStateType(0);
                        picsAdapter.notifyItemChanged(mPicList.indexOf(picList.get(itemPosition)));
                    }

                    @Override
                    public void onError(int itemPosition) {
                        // A progress of -1 is what the adapter receives for a failed item. Its URL
                        // stays empty, so the next submit picks it up again.
                        picList.get(itemPosition).setUpProgress(-1);
                        picsAdapter.notifyItemChanged(mPicList.indexOf(picList.get(itemPosition)));
                    }

                    @Override
                    public void onSuccess(int itemPosition, String resultPath) {
                        picList.get(itemPosition).setUpProgress(100);
                        // Storing the returned path as the URL marks the item as uploaded, which
                        // excludes it from later getRealPicList passes.
                        picList.get(itemPosition).setUpUrl(resultPath);
                        picsAdapter.notifyItemChanged(mPicList.indexOf(picList.get(itemPosition)));
                    }

                    @Override
                    public void onFinish(int flag) {
                        ProgressDialogUtil.hideDialog();
                        // Flag 1 means the run completed. Documents follow only if the list holds
                        // more than the placeholder; otherwise the activity finishes with result
                        // 9999. Any other flag leaves the screen open.
                        if (flag == 1) {
                            //上传完成
                            if(mDataList.size() > 1){
                                getRealDataList();
                            }else{
                                ToastUtils.showShort("图片上传完成");
                                setResult(9999);
                                finish();
                            }
                        } else {
                            ToastUtils.showShort("取消上传");
                        }
                    }
                })
                .start();
    }

    //上传资料列表
    private void sendDataList(List<UpLoadDataInfo> dataList) {
        // Same flow as sendPicsList, applied to mDataList and datasAdapter. This is the last
        // upload step, so success always finishes the activity.
        ProgressDialogUtil.startShow(this, "正在上传文件...");
        UpLoadDiyUtil.getInstance()
                .setContext(this)
                .setUpLoadData(dataList, 0)
                .setOrderID(getIntent().getStringExtra("orderid"), getIntent().getStringExtra("orderno"))
                .setResultListener(new UpLoadDiyUtil.OnUpLoadListener() {
                    @Override
                    public void onProgress(int itemPosition, long currentOffset, long totalLength, int percent) {
                        dataList.get(itemPosition).setUpProgress(percent);
                        dataList.get(itemPosition).setStateType(0);
                        datasAdapter.notifyItemChanged(mDataList.indexOf(dataList.get(itemPosition)));
                    }

                    @Override
                    public void onError(int itemPosition) {
                        // As with pictures, -1 marks a failed item whose empty URL keeps it
                        // eligible for the next submit.
                        dataList.get(itemPosition).setUpProgress(-1);
                        datasAdapter.notifyItemChanged(mDataList.indexOf(dataList.get(itemPosition)));
                    }

                    @Override
                    public void onSuccess(int itemPosition, String resultPath) {
                        dataList.get(itemPosition).setUpProgress(100);
                        // Storing the returned path makes getRealDataList skip this item on any
                        // later submit.
                        dataList.get(itemPosition).setUpUrl(resultPath);
                        datasAdapter.notifyItemChanged(mDataList.indexOf(dataList.get(itemPosition)));
                    }

                    @Override
                    public void onFinish(int flag) {
                        ProgressDialogUtil.hideDialog();
                        if (flag == 1) {
                            //上传完成
                            ToastUtils.showShort("资料上传完成");
                            setResult(9999);
                            finish();
                        } else {
                            ToastUtils.showShort("取消上传");
                        }
                    }
                })
                .start();
    }

    //显示选中的文件
    private void showFile(String filePath) {
        // Rejects paths that do not exist or point to zero-length files, so an empty item never
        // reaches the list.
        File file = new File(filePath);
        if (!file.exists() || file.length() == 0) {
            ToastUtils.showShort("文件获取失败，请重新选择");
            return;
        }
        UpLoadDataInfo upInfo = new UpLoadDataInfo();
        upInfo.setLocalPath(filePath);
        upInfo.setFileName(file.getName());
        // The extension check here is case-sensitive, unlike setPicAndFileData, so "A.PDF" gets
        // type 4.
        if (filePath.endsWith("doc") || filePath.endsWith("docx")) {
            //word文档
            upInfo.setFileType(1);
        } else if (filePath.endsWith("xls") || filePath.endsWith("xlsx")) {
            //Excel文档
            upInfo.setFileType(2);
        } else if (filePath.endsWith("pdf")) {
            //PDF文档
            upInfo.setFileType(3);
        } else {
            //其他文档
            upInfo.setFileType(4);
        }
        // New entries have a local path and no URL, which is exactly what getRealDataList selects
        // for upload.
        mDataList.add(upInfo);
        datasAdapter.notifyDataSetChanged();
        tvDatas.setText("资料（" + (mDataList.size() - 1) + "/10）");
    }

    //显示选中的图片
    private void showImage(String imagePath) {
        // Same existence and zero-length check as showFile, but the result is always added as a
        // picture of type 0.
        File file = new File(imagePath);
        if (!file.exists() || file.length() == 0) {
            ToastUtils.showShort("图片获取失败，请重新选择");
            return;
        }
        UpLoadDataInfo upInfo = new UpLoadDataInfo();
        upInfo.setLocalPath(imagePath);
        upInfo.setFileName(file.getName());
        upInfo.setFileType(0);
        mPicList.add(upInfo);
        picsAdapter.notifyDataSetChanged();
        tvPics.setText("图片（" + (mPicList.size() - 1) + "/10）");
    }

    //初始化图片列表、资料列表
    private void initRecyView() {
        // The first item is an empty placeholder that the adapter shows as the add tile. Every
        // other method relies on it sitting at index 0.
        mPicList = new ArrayList<>();
        UpLoadDataInfo addItem = new UpLoadDataInfo();
        mPicList.add(addItem);

        picsAdapter = new RecyUpDataAdapter(R.layout.adapter_up_data, this, mPicList);
        picsAdapter.setOnInnerListener(new RecyUpDataAdapter.OnDiyListener() {
            @Override
            public void onClick(int innerViewId, int position) {
                // Position 0 is the add tile and opens the picture chooser. Any other position
                // opens the full-screen preview.
                if (innerViewId == R.id.img_pic) {
                    if (position == 0) {
                        addNewPic();
                    } else {
                        showLargerPics(mPicList, position);
                    }
                }
            }
        });

        picsAdapter.setOnDeleteClickListening(new RecyUpDataAdapter.OnDeleteClickListening() {
            @Override
            public void OnDeleteClick(View view, int size) {
                // The label is rebuilt from the list size the adapter reports after the removal.
                tvPics.setText("图片（" + (size - 1) + "/10）");
            }
        });
        recyPics.setLayoutManager(new GridLayoutManager(this, 3));
        recyPics.setAdapter(picsAdapter);

        //资料
        mDataList = new ArrayList<>();
        UpLoadDataInfo dataAddItem = new UpLoadDataInfo();
        mDataList.add(dataAddItem);
        datasAdapter = new RecyUpDataAdapter(R.layout.adapter_up_data, HzUpLoadDataActivity.this, mDataList);
        datasAdapter.setOnInnerListener(new RecyUpDataAdapter.OnDiyListener() {
            @Override
            public void onClick(int innerViewId, int position) {
                if (innerViewId == R.id.img_pic) {
                    // Position 0 opens the file picker. Other positions open the document,
                    // downloading it first if needed.
                    if (position == 0) {
                        addNewFile();
                    } else {
                        lookFileDetail(position);
                    }
                }
            }
        });
        recyData.setLayoutManager(new GridLayoutManager(this, 3));
        recyData.setAdapter(datasAdapter);
        datasAdapter.setOnDeleteClickListening(new RecyUpDataAdapter.OnDeleteClickListening() {
            @Override
            public void OnDeleteClick(View view, int size) {
                tvDatas.setText("资料（" + (size - 1) + "/10）");
            }
        });

    }

    //查看文件详情
    private void lookFileDetail(int position) {
        // A document with no local copy, or whose local file is gone, is downloaded first.
        // Otherwise the user confirms before it opens.
        String localPath = mDataList.get(position).getLocalPath();
        if (localPath == null || "".equals(localPath) || (!new File(localPath).exists())) {
            //如果本地路径为空，就先下载
            downloadFile(position);
        } else {
            showOpenFileDialog(localPath);
        }
    }

    //打开本地文件
    private void openLocalFile(int position){
        // Uses the local path that downloadFile has just stored on the item.
        OpenLocalFileUtil.getInstance().openLocalFile(this, mDataList.get(position).getLocalPath());
    }

    //下载文件之再判断
    private void downloadFile(final int position) {
        // A download needs a stored URL. The target is DOWN_LOAD_PATH plus the derived file name,
        // so two documents with the same name share one local file.
        UpLoadDataInfo downloadInfo = mDataList.get(position);
        String path = downloadInfo.getUpUrl();
        if (path == null || "".equals(path)) {
            ToastUtils.showShort("文件下载路径为空");
            return;
        }

        // The same URL and target path are handed to DownLoadFileUtil, but the bytes below are
        // fetched through HttpOkhUtils.
        DownLoadFileUtil.getInstance(this)
                .setLoadInfo(path, ConfigParams.DOWN_LOAD_PATH + downloadInfo.getFileName());

        final String outFilePath = ConfigParams.DOWN_LOAD_PATH + downloadInfo.getFileName();
        LogUtil.e("1111111url::", new CosService(this).getPicUrl(path));
        // The raw URL is resolved through CosService.getPicUrl, the same way picture keys are,
        // before it is requested.
        HttpOkhUtils.getInstance().download(new CosService(this).getPicUrl(path), new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                WaitDialog.dismiss();
                com.bt.smart.cargo_owner.utils.ToastUtils.showToast("下载失败");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                WaitDialog.dismiss();
                // Copies the response body to the target file in 2048-byte chunks until read
                // returns -1.
                if (!response.isSuccessful()) {
                    response.close();
                    com.bt.smart.cargo_owner.utils.ToastUtils.showToast("下载失败");
                    return;
                }
                try (InputStream is = response.body().byteStream();
                     FileOutputStream fos = new FileOutputStream(new File(outFilePath))) {
                    byte[] buffer = new byte[2048];
                    int   i;
                    while ((i = is.read(buffer)) != -1) {
                        fos.write(buffer, 0, i);
                    }
                    fos.flush();
                }
                com.bt.smart.cargo_owner.utils.ToastUtils.showToast("下载成功");
                // Storing the local path means the next tap on this tile takes the confirm-dialog
                // route instead of downloading again. This first open skips the dialog.
                mDataList.get(position).setLocalPath(outFilePath);
                openLocalFile(position);
            }
        });
    }

    //显示打开本地文件的对话框
    private void showOpenFileDialog(final String localLoadPath) {
        // Checks for a missing path and then for a missing or empty file before offering to open
        // it, each with its own toast.
        if (localLoadPath == null || "".equals(localLoadPath)) {
            ToastUtils.showShort("文件路径出错");
            return;
        }
        File file = new File(localLoadPath);
        if (!file.exists() || file.length() == 0) {
            ToastUtils.showShort("文件读取失败");
            return;
        }

        ToastDialogUtil.getInstance().setContext(mContext)
                .useStyleType(ToastDialogUtil.NORMOL_STYLE)
                .setTitle("提示")
                .setCont("立即打开文件?")
                .showCancelView(true, "取消", new ToastDialogUtil.ViewOnclickListener() {
                    @Override
                    public void onclick(ToastDialogUtil dialog, View view) {
                        dialog.dismiss();
                    }
                })
                .showSureView(true, "确认", new ToastDialogUtil.ViewOnclickListener() {
                    @Override
                    public void onclick(ToastDialogUtil dialog, View view) {
                        // The confirm button opens the file only when the tap passes the
                        // fast-click guard.
                        if (ViewWorkUtil.isNotFastClick()) {
                            OpenLocalFileUtil.getInstance().openLocalFile(HzUpLoadDataActivity.this, localLoadPath);
                        }
                    }
                })
                .show();
    }

    //上传图片
    private void addNewPic() {
        // The chooser popup is anchored to tvPics and given a fresh photo path from
        // ConfigParams.resetPhotoPath().
        new MyPopChoisePic((Activity) mContext).showChoose(tvPics, ConfigParams.resetPhotoPath());
    }

    //选择其他文档
    private void addNewFile() {
        // All of PERMISSIONS are requested before the file picker opens. Refusing any one of them
        // shows the dialog that links to the app's settings page.
        rxPermissions.request(PERMISSIONS).subscribe(granted -> {
            if (granted) {
                Intent intent = new Intent(HzUpLoadDataActivity.this, MediaStoreActivity.class);
                startActivityForResult(intent, REQUEST_CODE_FOR_FILE);
            } else {
                MyAlertDialog myAlertDialog = new MyAlertDialog(HzUpLoadDataActivity.this);
                myAlertDialog.setTitleText("无法获取位置服务");
                myAlertDialog.setContentText("示例货运需使用相关权限，才能保证软件的正常运行");
                myAlertDialog.setCancelText("取消");
                myAlertDialog.setCancelClickListener(new MyAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(MyAlertDialog sweetAlertDialog) {
                        myAlertDialog.dismissWithAnimation();
                    }
                });
                myAlertDialog.setConfirmText("去设置");
                myAlertDialog.setConfirmClickListener(new MyAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(MyAlertDialog sweetAlertDialog) {
                        // Opens the system details page for this app's package so the user can
                        // grant the permissions there.
                        Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        Uri uri = Uri.fromParts("package", getPackageName(), null);
                        intent.setData(uri);
                        startActivity(intent);
                    }
                });
                myAlertDialog.show();
            }
        });
    }

    //显示大图
    private void showLargerPics(List<UpLoadDataInfo> mPicList, int position) {
        // Builds the pager list without the placeholder, using the local path when present and the
        // URL otherwise. For example, mPicList entries 1 to 3 become pager items 0 to 2.
        final List<String> mPicsData = new ArrayList<>();

        for (int i = 1; i < mPicList.size(); i++) {
            UpLoadDataInfo upLoadDataInfo = mPicList.get(i);
            if (upLoadDataInfo.getLocalPath() == null || "".equals(upLoadDataInfo.getLocalPath())) {
                //如果本地上传路径为空，那就选择网路路径
                mPicsData.add(upLoadDataInfo.getUpUrl());
            } else {
                mPicsData.add(upLoadDataInfo.getLocalPath());
            }
        }
        // Stays 0 if no entry matches. Otherwise the last matching entry wins: tapping position 3
        // normally matches index 2 and shows "3/3" for three pictures.
        int diyPosition = 0;
        for (int i = 0; i < mPicsData.size(); i++) {
            if (mPicsData.get(i).equals(mPicList.get(position).getLocalPath()) ||
                    mPicsData.get(i).equals(mPicList.get(position).getUpUrl())) {
                diyPosition = i;
            }
        }

        // The overlay is closed by tapping it or by pressing back in onBackPressed.
        linearPics.setVisibility(View.VISIBLE);
        picViewPagerAdapter = new PicsViewPagerAdapter(HzUpLoadDataActivity.this, mPicsData);
        vpfPics.setAdapter(picViewPagerAdapter);
        vpfPics.setCurrentItem(diyPosition);
        tvWhich = linearPics.findViewById(R.id.tv_which);
        tvWhich.setText((diyPosition + 1) + "/" + mPicsData.size());
        linearPics.setOnClickListener(v -> linearPics.setVisibility(View.GONE));
        vpfPics.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Keeps the "n/total" counter in step with swiping, using a one-based index.
                tvWhich.setText((i + 1) + "/" + mPicsData.size());
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

    }

    /**
     * Back closes the picture preview first and leaves the activity only when no preview is
     * showing.
     */
    @Override
    public void onBackPressed() {
        //如果是 查看大图
        if (linearPics.getVisibility() == View.VISIBLE) {
            linearPics.setVisibility(View.GONE);
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields to the layout supplied by getResViewId.
        ButterKnife.bind(this);
    }


    @Override
    protected BasePresenter getPresenter() {
        // No presenter is used; all work happens in this activity.
        return null;
    }

    @Override
    protected int getResViewId() {
        return R.layout.act_hz_upload_data;
    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void stopLoading() {

    }

}
