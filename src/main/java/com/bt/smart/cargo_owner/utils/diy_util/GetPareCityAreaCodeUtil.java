/*
 * Looks up the region codes for a province, city and district given by Chinese name, by walking a
 * three-level region tree from the server. getThrCodes copies the names and listener into a fresh
 * instance, which requests the children of root id 100000 and matches the province. It then
 * requests that province's children to match the city, and then the city's children to match the
 * district. Each step keeps the matched name and id in its own fields, and the listener gets all
 * seven values once the district matches. A failed request, an empty name or a failed match ends
 * the chain with seven empty strings instead.
 */
package com.bt.smart.cargo_owner.utils.diy_util;

import android.content.Context;

import com.bt.smart.cargo_owner.MyApplication;
import com.bt.smart.cargo_owner.NetConfig;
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

/**
 * 获取城市编号(通过中文名  省市区三级)
 */

public class GetPareCityAreaCodeUtil {
    // 父类名
    private String resultPareName;
    // 父类编码
    private String resultPareCode;
    // 地级市
    private String resultCityName;
    // 地级市编号
    private String resultCityCode;
    // 区县
    private String resultAreaName;
    // 区县编号
    private String resultAreaCode;
    /**
     * City-level code taken from the matched city entry's getCity_code and passed as the seventh
     * listener value. It is distinct from resultCityCode, which is the entry id used as the next
     * pid.
     */
    private String resultCity_code;
    //查询的省
    private String setPareName;
    //查询的市
    private String setCityName;
    //查询的区
    private String setAreaName;


    //左
    private List<ShengDataInfo.DataBean> leftData;
    //中
    private List<ShengDataInfo.DataBean> middleData;
    //右
    private List<ShengDataInfo.DataBean> rightData;

    private Context context;
    private GetPareCityAreaCodeUtil.OnThrCodeListener thrCodeListener;
    private static GetPareCityAreaCodeUtil codeUtil;

    private GetPareCityAreaCodeUtil() {
    }

    public static GetPareCityAreaCodeUtil getInstance() {
        if (codeUtil == null) {
            synchronized (GetPareCityAreaCodeUtil.class) {
                if (codeUtil == null) {
                    codeUtil = new GetPareCityAreaCodeUtil();
                }
            }
        }
        return codeUtil;

    }

    /**
     * Supplies the context that getThrCodes copies into each chain and gives this instance three
     * fresh empty lists. Returns the shared instance, not necessarily this one, for chaining.
     */
    public GetPareCityAreaCodeUtil setContext(Context context) {
        this.context = context;
        leftData = new ArrayList<>();
        middleData = new ArrayList<>();
        rightData = new ArrayList<>();
        return codeUtil;
    }


    /**
     * 省市区
     *
     * @param setPareName
     * @param setCityName
     * @param setAreaName
     * @return
     */
    public GetPareCityAreaCodeUtil setSearchThrName(String setPareName, String setCityName, String setAreaName) {
        this.setPareName = setPareName;
        this.setCityName = setCityName;
        this.setAreaName = setAreaName;
        return codeUtil;
    }

    /**
     * A new instance per call keeps each lookup's intermediate results apart. Two lookups started
     * back to back therefore cannot overwrite each other's province or city fields, even though
     * both were configured through the shared getInstance object.
     */
    public void getThrCodes(OnThrCodeListener thrCodeListener) {
        GetPareCityAreaCodeUtil chain = new GetPareCityAreaCodeUtil();
        chain.setContext(context);
        chain.setSearchThrName(setPareName, setCityName, setAreaName);
        chain.thrCodeListener = thrCodeListener;
        //获取省列表
        chain.getSheng("100000", 1);
    }

    /**
     * 按父编号获取下级区域列表
     *
     * @param pid
     */
    protected void getSheng(String pid, final int level) {
        RequestParamsFM fm = new RequestParamsFM();
        fm.put("X-AUTH-TOKEN", UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getToken());
        RequestParamsFM fm1 = new RequestParamsFM();
        fm1.put("pid", pid);

        HttpOkhUtils.getInstance().doGetWithHeadParams(NetConfig.REGIONSELECT, fm, fm1, new HttpOkhUtils.HttpCallBack() {
            @Override
            public void onError(Request request, IOException e) {
                // Hides the shared progress dialog on every reply, error or success, before
                // reporting.
                ProgressDialogUtil.hideDialog();
                thrCodeListener.codeResult("", "", "", "", "", "", "");
            }

            @Override
            public void onSuccess(int code, String result) {
                ProgressDialogUtil.hideDialog();
                if (code != 200) {
                    ToastUtils.showToast("网络错误" + code);
                    thrCodeListener.codeResult("", "", "", "", "", "", "");
                    return;
                }

                ShengDataInfo info = new Gson().fromJson(result, ShengDataInfo.class);

                if (level == 1) {
                    getCityData(info);
                } else if (level == 2) {
                    getAreaData(info);
                } else if (level == 3) {
                    getAreaCode(info);
                }
            }
        });
    }

    /**
     * 获取区县编码
     *
     * @param info
     */
    private void getAreaCode(ShengDataInfo info) {
        rightData.clear();
        rightData.addAll(info.getData());
        // A null or empty district name ends the chain with empty values, even though the province
        // and city were already found.
        if (setAreaName == null || "".equals(setAreaName)) {
            thrCodeListener.codeResult("", "", "", "", "", "","");
            return;
        }
        // Matching is by containment: an entry matches when the queried name contains its fname,
        // so a query of 天河区 matches an entry named 天河区. The loop does not break, so when several
        // entries match, the last one wins.
        int areaIndex = -1;
        for (int i = 0; i < rightData.size(); i++) {
            if (setAreaName.contains(rightData.get(i).getFname())) {
                areaIndex = i;
            }
        }
        if (-1 != areaIndex) {
            resultAreaName = info.getData().get(areaIndex).getFname();
            resultAreaCode = info.getData().get(areaIndex).getId();

            // The province and city values come from the earlier steps of this same chain, which
            // are kept in fields of this chain's own instance.
            thrCodeListener.codeResult(resultPareName, resultPareCode,
                    resultCityName, resultCityCode,
                    resultAreaName, resultAreaCode,resultCity_code);
        } else {
            thrCodeListener.codeResult("", "", "", "", "", "","");
        }

    }

    /**
     * 获取区县
     *
     * @param info
     */
    private void getAreaData(ShengDataInfo info) {
        middleData.clear();
        middleData.addAll(info.getData());
        if (setCityName == null || "".equals(setCityName)) {
            thrCodeListener.codeResult("", "", "", "", "", "","");
            return;
        }
        // Same containment rule as the district step; the last matching city wins.
        int cityIndex = -1;
        for (int i = 0; i < middleData.size(); i++) {
            if (setCityName.contains(middleData.get(i).getFname())) {
                cityIndex = i;
            }
        }
        if (-1 != cityIndex) {
            resultCityName = info.getData().get(cityIndex).getFname();
            resultCityCode = info.getData().get(cityIndex).getId();
            resultCity_code = info.getData().get(cityIndex).getCity_code();

            // Continues the chain one level down, using the city id as the next pid.
            getSheng(resultCityCode, 3);
        } else {
            thrCodeListener.codeResult("", "", "", "", "", "","");
        }
    }

    /**
     * 获取市
     *
     * @return
     */
    private void getCityData(ShengDataInfo info) {
        leftData.clear();
        leftData.addAll(info.getData());
        if (setPareName == null || "".equals(setPareName)) {
            thrCodeListener.codeResult("", "", "", "", "", "","");
            return;
        }
        // Same last-match containment rule for the province; the match feeds the city request at
        // level 2.
        int pareIndex = -1;
        for (int i = 0; i < leftData.size(); i++) {
            if (setPareName.contains(leftData.get(i).getFname())) {
                pareIndex = i;
            }
        }
        if (-1 != pareIndex) {
            resultPareName = leftData.get(pareIndex).getFname();
            resultPareCode = leftData.get(pareIndex).getId();
            getSheng(resultPareCode, 2);
        } else {
            thrCodeListener.codeResult("", "", "", "", "", "","");
        }
    }


    public interface OnThrCodeListener{
        void codeResult(String pareName, String pareCode,
                        String cityName, String cityCode,
                        String countyName, String countyCode,
                        String cityCountyCode);
    }
}
