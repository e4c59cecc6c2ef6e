/*
 * Mixes UI and data helpers: it sizes TabLayout indicator lines by reflection, converts dp and px,
 * shows toasts, formats countdowns, signs requests with MD5 and checks bank cards with Luhn.
 * Toasts and conversions read MyApplication.AppContext, so that must be set first. Signing flows
 * from getSign to createSign to MD5Encode, which hex-encodes the digest byte by byte.
 */
package com.bt.smart.cargo_owner.utils.localddata;

import android.support.design.widget.TabLayout;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bt.smart.cargo_owner.MyApplication;

import java.lang.reflect.Field;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

public class Utils {

    private static String TAG = "Utils";

    /**
     * 根据每个Tab文字的宽度来设置下划线的长短
     *
     * @param tabLayout 对象
     * @param left      间隔
     */
    public static void reflex(final TabLayout tabLayout, final int left) {
        // Posting defers the work until the tabs have been laid out, so getWidth can return a real
        // value.
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                try {
                    //拿到tabLayout的mTabStrip属性
                    LinearLayout mTabStrip = (LinearLayout) tabLayout.getChildAt(0);
                    for (int i = 0; i < mTabStrip.getChildCount(); i++) {
                        View tabView = mTabStrip.getChildAt(i);
                        //拿到tabView的mTextView属性
                        Field mTextViewField = tabView.getClass().getDeclaredField("textView");
                        mTextViewField.setAccessible(true);
                        TextView mTextView = (TextView) mTextViewField.get(tabView);
                        tabView.setPadding(0, 0, 0, 0);

                        //因为我想要的效果是   字多宽线就多宽，所以测量mTextView的宽度
                        int width = 0;
                        width = mTextView.getWidth();
                        if (width == 0) {
                            // Measuring with spec 0 (unspecified) gives the text's natural width
                            // when the view has not been laid out yet.
                            mTextView.measure(0, 0);
                            width = mTextView.getMeasuredWidth();
                        }
                        //设置tab左右间距,注意这里不能使用Padding来设置
                        //因为源码中线条的宽度是根据 tabView的宽度来设置的
                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tabView.getLayoutParams();
                        // The tab is narrowed to the text width and spaced with margins, because
                        // the indicator follows the tab view's width.
                        params.width = width;
                        params.leftMargin = left;
                        params.rightMargin = left;
                        tabView.setLayoutParams(params);
                        tabView.invalidate();
                    }
                } catch (NoSuchFieldException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        });
    }



    public static int dp2Px(int dp){
        // At density 2.0, 10dp becomes 20px; the cast truncates any fraction.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, MyApplication.AppContext.getResources().getDisplayMetrics());
    }
    public static int px2dp(int px){
        // Integer division truncates; 25px at density 2.0 gives 12.
        return (int) (px / MyApplication.AppContext.getResources().getDisplayMetrics().density);
    }

    public static void showToastLong(String content) {
        Toast.makeText(MyApplication.AppContext, content, Toast.LENGTH_LONG).show();
    }

    /**
     * 毫秒转化时分秒
     */
    public static String[] getCountDownTime(long ms) {
        String [] strTime ;
        // For example, 90061000 ms gives 90061 s, that is 25 h, 1 min and 1 s, which is over a
        // day, so the result is {"01","01","01","01"}; exactly 86400 s is not over a day and stays
        // {"24","00","00"}.
        Long totalSeconds = ms / 1000;
        long hours = totalSeconds / 3600;
        long minutes = (totalSeconds - hours * 60 * 60) / 60;
        long seconds = totalSeconds - hours * 60 * 60 - minutes * 60;
        String strHours = String.format("%02d", hours);
        String strMinutes = String.format("%02d", minutes);
        String strSeconds = String.format("%02d", seconds);
        strTime = new String[]{strHours,strMinutes,strSeconds};
        if(totalSeconds > 24 * 60 * 60){
            String strDay = String.format("%02d", hours / 24);
            strTime = new String[]{strDay,String.format("%02d", hours % 24),strMinutes,strSeconds};
        }

        return strTime;
    }

    //=====================================================================================================//
    //=========================================分割线======================================================//
    //==========================================分割线=====================================================//
    //=====================================================================================================//
    public static String createSign(TreeMap<Object, Object> parameters, String key) {
        StringBuffer sb = new StringBuffer();
        // 所有参与传参的参数按照ascii排序（降序）
        for (Map.Entry<Object, Object> entry : parameters.descendingMap().entrySet()) {
            String k = (String) entry.getKey();
            Object v = entry.getValue();
            if (null != v && !"sign".equals(k) && !"key".equals(k)) {
                sb.append(k + "=" + v + "&");
            }
        }
        sb.append(key);
        Log.i(TAG, "createsign value----" + sb.toString());
        String sign = MD5Encode(sb.toString()).toLowerCase();
        Log.i(TAG, "createsign value" + sign);
        return sign;
    }

    public static String MD5Encode(String origin) {
        String resultString = null;
        try {
            // If hashing throws, the copy made here is returned, so the caller gets the input text
            // rather than a hash.
            resultString = new String(origin);
            MessageDigest md = MessageDigest.getInstance("MD5");
            resultString = byteArrayToHexString(md.digest(resultString.getBytes("UTF-8")));
        } catch (Exception e) {

        }
        return resultString;
    }

    private static String byteArrayToHexString(byte b[]) {
        StringBuilder resultSb = new StringBuilder();
        for (int i = 0; i < b.length; i++)
            resultSb.append(byteToHexString(b[i]));

        return resultSb.toString();
    }

    private static String byteToHexString(byte b) {
        int n = b;
        String[] hexDigits = {"0", "1", "2", "3", "4", "5",
                "6", "7", "8", "9", "a", "b", "c", "d", "e", "f"};
        // Java bytes are signed, so adding 256 maps -16 to 240, which becomes "f0" from the high
        // digit n/16 and the low digit n%16.
        if (n < 0)
            n = 256 + n;
        int d1 = n / 16;
        int d2 = n % 16;
        return hexDigits[d1] + hexDigits[d2];
    }
    //=====================================================================================================//
    //=========================================分割线======================================================//
    //==========================================分割线=====================================================//
    //=====================================================================================================//

    /**
     * 创建验证SIGN
     * @param time
     * @return
     */
    public static String getSign(long  time,String nonce_str ,String device_info,String username , String token) {
        // In descending key order the signed string is username, token, time, nonce_str,
        // device_info, then the key; any null value is left out.
        TreeMap<Object, Object> treeMap = new TreeMap<Object, Object>();
        treeMap.put("time", time);
        treeMap.put("nonce_str", nonce_str);
        treeMap.put("device_info", device_info);
        treeMap.put("username", username);
        treeMap.put("token", token);

        String md5Keys = "YOUR_SIGN_KEY";
        String sign = createSign(treeMap, md5Keys);
        return sign;
    }

    /**
     * 将string 字符串转换为map格式
     * @param key
     * @param value
     * @return
     */
    public static Map<String,String> stringToMap(String key,String value){
        Map<String, String> maps = new HashMap<>();
        maps.put(key, value);
        return maps;
    }


    /**
     * luhn校验规则
     * 16位银行卡号（19位通用）:
     * 1.将未带校验位的 15（或18）位卡号从右依次编号 1 到 15（18），位于奇数位号上的数字乘以 2
     * 2.将奇位乘积的个十位全部相加，再加上所有偶数位上的数字
     * 3.将加法和加上校验位能被 10 整除。
     *
     * @param bankCard
     * @return true添加可通过，false添加不可通过
     */

    public static boolean checkBankCard(String bankCard) {
        // Valid lengths are 15 to 19 inclusive; the last character is the check digit and the rest
        // go to getBankCardCheckCode.
        if (bankCard.length() < 15 || bankCard.length() > 19) {
            return false;
        }
        char bit = getBankCardCheckCode(bankCard.substring(0, bankCard.length() - 1));
        if (bit == 'N') {
            return false;
        }
        return bankCard.charAt(bankCard.length() - 1) == bit;
    }

    /**
     * 从不含校验位的银行卡卡号采用 Luhm 校验算法获得校验位
     *
     * @param nonCheckCodeBankCard
     * @return
     */
    public static char getBankCardCheckCode(String nonCheckCodeBankCard) {
        // The emptiness test trims, but the digit regex runs on the raw text, so surrounding
        // spaces also give 'N'.
        if (nonCheckCodeBankCard == null || nonCheckCodeBankCard.trim().length() == 0
                || !nonCheckCodeBankCard.matches("\\d+")) {

            //如果传的不是数据返回N
            return 'N';
        }
        char[] chs = nonCheckCodeBankCard.trim().toCharArray();
        int luhmSum = 0;
        // j counts from the rightmost digit, and digits at even j are doubled with their two
        // digits summed (7 becomes 14, then 5). For "7992739871" the sum is 67, so the check digit
        // is 10-7=3.
        for (int i = chs.length - 1, j = 0; i >= 0; i--, j++) {
            int k = chs[i] - '0';
            if (j % 2 == 0) {
                k *= 2;
                k = k / 10 + k % 10;
            }
            luhmSum += k;
        }
        return (luhmSum % 10 == 0) ? '0' : (char) ((10 - luhmSum % 10) + '0');
    }


    public static boolean isObjectEmpty(Object o){
        // Only null counts as empty; an empty string returns false.
        if(o == null){
            return true;
        }else{
            return false;
        }

    }

}
