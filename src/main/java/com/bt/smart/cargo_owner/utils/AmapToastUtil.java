/*
 * Shows long toasts, with either a given text, a string resource, or a message chosen from a
 * map-search error code with that code appended. Every toast uses the application context, so the
 * toast is not tied to the calling activity's context.
 */
package com.bt.smart.cargo_owner.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * 高德地图相关提示
 */
public class AmapToastUtil {

    public static void show(Context context, String info) {
        Toast.makeText(context.getApplicationContext(), info, Toast.LENGTH_LONG).show();
    }

    /**
     * Resource-id overload; an id that is not a string resource makes makeText throw.
     */
    public static void show(Context context, int info) {
        Toast.makeText(context.getApplicationContext(), info, Toast.LENGTH_LONG).show();
    }

    /** 按高德搜索错误码提示 */
    public static void showerror(Context context, int rCode) {
        String msg;
        // Codes 1802, 1804 and 1806 share one network message, and any unlisted code falls through
        // to the generic failure text.
        switch (rCode) {
            case 1001:
                msg = "用户签名未通过";
                break;
            case 1002:
                msg = "用户key不正确或过期";
                break;
            case 1003:
                msg = "请求服务不存在";
                break;
            case 1008:
                msg = "安全码未通过验证";
                break;
            case 1012:
                msg = "权限不足，服务请求被拒绝";
                break;
            case 1802:
            case 1804:
            case 1806:
                msg = "网络连接异常，请检查网络";
                break;
            case 1901:
                msg = "无效的参数";
                break;
            case 3000:
                msg = "规划点不在中国陆地范围内";
                break;
            case 3001:
                msg = "规划点附近搜不到路";
                break;
            case 3002:
                msg = "路线计算失败";
                break;
            case 3003:
                msg = "起点终点距离过长";
                break;
            default:
                msg = "查询失败";
                break;
        }
        // The code is appended after a full-width colon. For example, 3003 shows the
        // distance-too-long text followed by "：3003".
        Toast.makeText(context.getApplicationContext(), msg + "：" + rCode, Toast.LENGTH_LONG).show();
    }
}
