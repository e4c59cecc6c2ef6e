/*
 * Builds the server base address once, at class initialization, from JVM system properties. Every
 * endpoint is that base plus a fixed relative path, so all requests go to one host and changing
 * ROOT moves them together. Screens pass these strings to HttpOkhUtils together with the token
 * header. The header name and the OCR/face appId are kept here alongside the paths.
 */
package com.bt.smart.cargo_owner;

/**
 * 服务器地址与接口路径。ROOT 取自设置（系统属性 cargo.root，或本机 cargo.port 端口），
 * 其余接口均为 ROOT + 相对路径。
 */
public class NetConfig {

    public static final String ROOT = System.getProperty("cargo.root",
            "http://localhost:" + System.getProperty("cargo.port", "18080") + "/");

    /** 请求头中的 token 名 */
    public static final String TOKEN = "X-AUTH-TOKEN";
    /**
     * Holds the same header name as TOKEN, under a second field name.
     */
    public static final String HEAD = "X-AUTH-TOKEN";

    /** 文件（图片、安装包）访问前缀 */
    public static final String IMG_HEAD = ROOT + "cos/";

    /** 腾讯云 OCR / 人脸 appId */
    public static final String appIds = System.getProperty("cargo.ocrAppId", "");

    // 登录注册
    public static final String LOGINURL = ROOT + "tokens/registerLogin";
    /**
     * Everything from here down is a plain string fixed when the class loads. Setting cargo.root
     * after NetConfig is first touched changes none of them. This group and the registration lines
     * below it sit under the tokens controller.
     */
    public static final String CHECKMOBILE = ROOT + "tokens/checkMobile";
    public static final String CHECKMESSAGE = ROOT + "tokens/sendMessage";
    public static final String REGISTERDRIVER = ROOT + "tokens/register";
    public static final String BACKFPASSWORDBYMOBILE = ROOT + "tokens/backPassword";
    public static final String MODIFYPHONE = ROOT + "tokens/modifyPhone";

    // 公共
    public static final String CHECKUPDATE = ROOT + "appVersionController/version";
    /**
     * getSts and callBack share the cos path prefix with IMG_HEAD, so file URLs and the
     * upload-related endpoints all resolve against the same ROOT.
     */
    public static final String STS = ROOT + "cosController/getSts";
    public static final String CALL_BACK = ROOT + "cosController/callBack";
    public static final String CHECK_ID_FACE = ROOT + "cosController/checkIdFace";
    public static final String GETYSAGREE = ROOT + "contractController/getContent";
    public static final String REGIONSELECT = ROOT + "regionController/list";
    public static final String TSTYPE = ROOT + "tsTypeController/list";
    public static final String TYPE = ROOT + "goodsTypeController/list";
    /**
     * Goods types are reached in four ways: the full list, the children of one type, a hot list
     * and a name search.
     */
    public static final String TYPE_ID = ROOT + "goodsTypeController/children";
    public static final String GETHOTLIST = ROOT + "goodsTypeController/hotList";
    public static final String GOODS_SEARCH_NAME = ROOT + "goodsTypeController/search";
    /**
     * Both price endpoints live under ZBasePriceController; the oil percentage and the estimated
     * price are separate calls.
     */
    public static final String GETOILPERCENT = ROOT + "ZBasePriceController/oilPercent";
    public static final String EstimatePrice = ROOT + "ZBasePriceController/price";
    public static final String getSign = ROOT + "faceVerify/getSign";
    public static final String NOTIFICTION_RULE = ROOT + "noticeController/list";
    public static final String NOTIFICTION_RULE_DETAIL = ROOT + "noticeController/detail";
    public static final String DATA_STATISTICS = ROOT + "zOrderController/statistics";

    // 对公认证
    public static final String ORGANIZATION_FOUR_FACTORS = ROOT + "eSignController/organizationFourFactors";
    /**
     * Company (对公) verification takes two requests under eSignController: the four-factor check,
     * then the random-amount verification.
     */
    public static final String VERIFY_RANDOM_AMOUNT = ROOT + "eSignController/verifyRandomAmount";

    // 常用联系人
    public static final String CONTACT_LIST = ROOT + "newOrderContact/list";
    public static final String CONTACTCONTROLLER = ROOT + "newOrderContact/contact";

    // 货源
    public static final String ORDER_SEND_SUBMIT = ROOT + "zOrderController/order";
    /**
     * Publishing a new cargo listing and updating an existing one use separate paths under
     * zOrderController.
     */
    public static final String ORDER_SEND_SUBMIT_UPDATEORDER = ROOT + "zOrderController/updateOrder";
    public static final String ORDER_SEND_LIST = ROOT + "zOrderController/list";
    public static final String ORDER_SEND_DEL = ROOT + "zOrderController/del";
    public static final String ORDER_SEND_SETCFHY = ROOT + "zOrderController/setCfhy";
    public static final String ORDER_SEND_DEL_DELCFHY = ROOT + "zOrderController/delCfhy";
    public static final String ORDER_SEND_BAOJIA = ROOT + "zOrderController/baojia";
    public static final String ORDER_SEND_DRIVER_CALL = ROOT + "zOrderController/driverCall";
    public static final String ASSIGNDRIVERPRICE = ROOT + "zOrderController/assignDriverPrice";
    public static final String UPDATEXIEYI = ROOT + "zOrderController/updateXieyi";
    public static final String OWNER_CONFIRM = ROOT + "zOrderController/ownerConfirm";
    public static final String CONFIRMORDER = ROOT + "zOrderController/confirmOrder";
    public static final String HUOZHU = ROOT + "zOrderController/huozhu";
    public static final String SIGN_OWER = ROOT + "zOrderController/signOwner";
    /**
     * zOrderController has its own pay path, distinct from PAY under zDriverOrderController
     * further down; the two are not interchangeable.
     */
    public static final String ZORDERCONTROLLER_PAY = ROOT + "zOrderController/pay";
    public static final String PAYPASS = ROOT + "zOrderController/payPass";
    public static final String OWNER_PAY = ROOT + "zOrderController/ownerPay";

    // 运单
    public static final String ORDERLIST = ROOT + "zDriverOrderController/list";
    /**
     * Waybill (运单) actions use zDriverOrderController, while cargo-listing actions above use
     * zOrderController.
     */
    public static final String ALL_ORDER_DETAIL = ROOT + "zDriverOrderController/detail";
    public static final String CONFIRM = ROOT + "zDriverOrderController/confirm";
    public static final String HUIDAN = ROOT + "zDriverOrderController/huidan";
    public static final String ORDER_CANCEL = ROOT + "zDriverOrderController/cancel";
    public static final String PAY = ROOT + "zDriverOrderController/pay";
    /**
     * The trail lookup belongs with the waybill group but is served by a different controller,
     * zOrderTrailController.
     */
    public static final String GETFHCURRTRAIL = ROOT + "zOrderTrailController/getFhCurrtrail";

    // 支付
    public static final String WX_PAY = ROOT + "payController/wxPay";
    /**
     * The WeChat and Alipay payment requests share payController; transaction history is listed
     * separately.
     */
    public static final String ALIPAY = ROOT + "payController/aliPay";
    public static final String TransactionDetails = ROOT + "transactionDetailController/list";

    // 异常
    public static final String EXCEPTION_LABEL = ROOT + "zExceptionController/label";
    public static final String EXCEPTION_SUBMIT = ROOT + "zExceptionController/submit";
    /**
     * Besides labels and submission, the exception controller offers undoExceOrder as a third
     * call.
     */
    public static final String UNDOEXCEORDER = ROOT + "zExceptionController/undoExceOrder";

    // 发票
    public static final String INVOICE_PROCESS = ROOT + "invoiceController/invoiceRecord";
    public static final String INVOICE_RECORD_DETAIL = ROOT + "invoiceController/recordDetail";

    // 评价
    public static final String GETEVALUATELIST = ROOT + "commentController/labelList";
    /**
     * Evaluations are split across three calls: the label list, received-comment info and the
     * comment list.
     */
    public static final String COMMENT_RECEIVED_INFO = ROOT + "commentController/receivedComment";
    public static final String COMMENT_RECEIVED_LIST = ROOT + "commentController/getComment";

    // 熟车、司机、找车
    public static final String ZHZ_DRIVER = ROOT + "zHzDriverController/list";
    /**
     * Familiar drivers (熟车) are listed, added and deleted through zHzDriverController. Driver
     * details, journeys, mobile numbers and call reports come from zDriverController.
     */
    public static final String FAMILIAR_ADD = ROOT + "zHzDriverController/add";
    public static final String FAMILIAR_DELETE = ROOT + "zHzDriverController/delete";
    public static final String DRIVER_DETAIL = ROOT + "zDriverController/detail";
    public static final String JOURNEY = ROOT + "zDriverController/journey";
    public static final String GETDRIVERMOBILE = ROOT + "zDriverController/mobile";
    public static final String pcImportOrdereport = ROOT + "zDriverController/callReport";
}
