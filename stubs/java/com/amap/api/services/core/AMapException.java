// Stand-in for AMap search SDK: the result codes the search callbacks report.
package com.amap.api.services.core;

public class AMapException extends Exception {
    public static final int CODE_AMAP_SUCCESS = 1000;
    /** 参数无效 */
    public static final int CODE_AMAP_CLIENT_INVALID_PARAMETER = 1901;
    /** IO 操作异常（取不到区域数据） */
    public static final int CODE_AMAP_CLIENT_IO_EXCEPTION = 1902;
}
