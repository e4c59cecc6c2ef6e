/*
 * Declares the HTTP endpoints of the cargo-owner client as a Retrofit interface, so Retrofit
 * builds a working implementation from the annotations alone. Nearly every method posts a
 * form-encoded body, carries the session token in the X-AUTH-TOKEN header and returns a Flowable
 * of ResponseData wrapping the typed result; with Retrofit's RxJava adapter the request is sent
 * only when that Flowable is subscribed. Paid actions run as two calls: a request step (bindCard,
 * withdraw_apply, recharge, pay_send_code, balance_pay_send_code) and then a confirm step that
 * sends the received code with an identifier such as trancenum or serialNumber, with poll used to
 * read payment status.
 */
package com.bt.smart.cargo_owner.base;

import com.bt.smart.cargo_owner.NetConfig;
import com.bt.smart.cargo_owner.activity.userAct.bean.SignPlatformBean;
import com.bt.smart.cargo_owner.messageInfo.GoodsDriverInfo;
import com.bt.smart.cargo_owner.messageInfo.OrderOnlyInfo;
import com.bt.smart.cargo_owner.module.home.bean.HomePageBean;
import com.bt.smart.cargo_owner.module.login.bean.LoginBean;
import com.bt.smart.cargo_owner.module.login.bean.MapTruckRouteBean;
import com.bt.smart.cargo_owner.module.mine.bean.MineAbnormalOrderBean;
import com.bt.smart.cargo_owner.module.mine.bean.MineBankCardBinBean;
import com.bt.smart.cargo_owner.module.mine.bean.MineBankCardDetailsBean;
import com.bt.smart.cargo_owner.module.mine.bean.MineBean;
import com.bt.smart.cargo_owner.module.mine.bean.MineCanMakeInvoiceBean;
import com.bt.smart.cargo_owner.module.mine.bean.MineCompanyCertificationCompleteBean;
import com.bt.smart.cargo_owner.module.mine.bean.MineEnterpriseCertificationBean;
import com.bt.smart.cargo_owner.module.mine.bean.MineEvaluationDetailsBean;
import com.bt.smart.cargo_owner.module.mine.bean.MineEvaluationListBean;
import com.bt.smart.cargo_owner.module.mine.bean.MineEvaluationManageBean;
import com.bt.smart.cargo_owner.module.mine.bean.MineFeedBackBean;
import com.bt.smart.cargo_owner.module.mine.bean.MineIdInformationBean;
import com.bt.smart.cargo_owner.module.mine.bean.MineInvoiceAddressListBean;
import com.bt.smart.cargo_owner.module.mine.bean.MineInvoiceManageBean;
import com.bt.smart.cargo_owner.module.mine.bean.MineInvoiceNoteBean;
import com.bt.smart.cargo_owner.module.mine.bean.MineInvoiceProgressBean;
import com.bt.smart.cargo_owner.module.mine.bean.MineInvoiceProgressNumBean;
import com.bt.smart.cargo_owner.module.mine.bean.MineInvoiceSureConfirmBean;
import com.bt.smart.cargo_owner.module.mine.bean.MineMyBankCardBean;
import com.bt.smart.cargo_owner.module.mine.bean.MineMyFamiliarBean;
import com.bt.smart.cargo_owner.module.mine.bean.MineSearchKhBankBean;
import com.bt.smart.cargo_owner.module.mine.bean.MineSettingBean;
import com.bt.smart.cargo_owner.module.mine.bean.MineTongLianRealNameAuthenticationBean;
import com.bt.smart.cargo_owner.module.mine.bean.MineTransactionDetailsBean;
import com.bt.smart.cargo_owner.module.mine.bean.MyWatchWalletBean;
import com.bt.smart.cargo_owner.module.mine.bean.TranslationInfoBean;
import com.bt.smart.cargo_owner.module.order.bean.SignContractBean;
import com.bt.smart.cargo_owner.module.order.bean.UsableBankCardBean;
import com.bt.smart.cargo_owner.module.route.bean.OwnerOrderRouteBean;
import com.bt.smart.cargo_owner.module.route.bean.OwnerOrderRouteDiverLocationBean;
import com.bt.smart.cargo_owner.module.shipments.bean.LooksSignContracBean;
import com.bt.smart.cargo_owner.module.shipments.bean.RoundRobinStatusBean;
import com.bt.smart.cargo_owner.module.shipments.bean.ShipmentsAssignDriveBean;

import io.reactivex.Flowable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Exceptions to the usual pattern: getUpdataHeadPic sends a MultipartBody, getMineFeedBack takes a
 * header map and a converted request body instead of form fields, and the last two methods return
 * a raw Call of ResponseBody that the caller must execute or enqueue and parse itself. Some server
 * paths are shared by several methods: tokens/registerLogin backs getLogin and getMine,
 * zExceptionController/undoExceOrder backs two methods expecting different response types, and
 * contractController/content backs two agreement queries, so changing one such path affects every
 * method that uses it. Retrofit leaves out form fields passed as null rather than sending them
 * empty.
 */
public interface ApiService {

    /**
     * Interface fields are implicitly public static final, so this constant is fixed when the
     * interface is initialised and is meant to be passed to the Retrofit builder. Retrofit
     * resolves relative paths such as "user/setUserInfo" against it, which requires it to end in a
     * slash. The two GET paths that start with "/" (for example "/v3/place/around") resolve
     * against the host root and drop any path part of this URL, so they only reach the intended
     * service if the Retrofit instance is built with that service's host.
     */
    String BASE_URL = NetConfig.ROOT;

    /**
     * 上传头像
     */
    @POST("user/setUserInfo")
    Flowable<ResponseData<LoginBean>> getUpdataHeadPic(@Body MultipartBody multipartBody);

    /**
     * 获取验证码
     */
    @POST("tokens/SMScode")
    @FormUrlEncoded
    Flowable<ResponseData<String>> getCodeNum(@Field("type") String type, @Field("fmobile") String fmobile);

    /**
     * 登录
     */
    @POST("tokens/registerLogin")
    @FormUrlEncoded
    Flowable<ResponseData<LoginBean>> getLogin(@Field("password") String password, @Field("fmobile") String fmobile);

    /**
     * 协议内容查询（无需登录）
     */
    @POST("tokens/content")
    @FormUrlEncoded
    Flowable<ResponseData<SignPlatformBean>> getAgreement(@Field("fcode") String fcode);

    /**
     * 设置信息
     */
    @POST("zRegisterController/setting")
    @FormUrlEncoded
    Flowable<ResponseData<MineSettingBean>> getMineSetting(@Header("X-AUTH-TOKEN") String access_token, @Field("userid") String userid, @Field("ftype") String type);

    /**
     * 提交审核
     */
    @POST("registerGdController")
    @FormUrlEncoded
    Flowable<ResponseData<String>> getSubmitAudit(@Header("X-AUTH-TOKEN") String access_token





            , @Field("registerGdstr") String registerGdstr);

    /**
     * 企业认证获取信息
     */
    @POST("zRegisterController/getCompanyInfo")
    @FormUrlEncoded
    Flowable<ResponseData<MineCompanyCertificationCompleteBean>> getMineCompanyCertificationComplete(@Header("X-AUTH-TOKEN") String access_token




                 , @Field("id") String id);

    /**
     * 获取营业执照信息
     */
    @POST("registerGdController/readLicense")
    @FormUrlEncoded
    Flowable<ResponseData<MineEnterpriseCertificationBean>> getMineEnterpriseCertificationOcr(@Header("X-AUTH-TOKEN") String access_token

            , @Field("id") String id, @Field("idcard") String idcard, @Field("biz") String biz);

    /**
     * 查询开户银行支行
     */
    @POST("eSignController/getSubbranch")
    @FormUrlEncoded
    Flowable<ResponseData<List<MineSearchKhBankBean>>> getMineSearchKhBank(@Header("X-AUTH-TOKEN") String token
            , @Field("id") String id, @Field("flowId") String flowId, @Field("keyWord") String keyWord);

    /**
     * 获取货主信息
     */
    @POST("zRegisterController/getOwnerInfo")
    @FormUrlEncoded
    Flowable<ResponseData<MineBean>> getMineInfo(@Header("X-AUTH-TOKEN") String access_token, @Field("id") String id);

    /**
     * 获取身份证图片
     */
    @POST("zRegisterController/getRegisterIdCardImg")
    @FormUrlEncoded
    Flowable<ResponseData<MineIdInformationBean>> getMineIdInformationImg(@Header("X-AUTH-TOKEN") String access_token
            , @Field("id") String id);

    /**
     * 找回支付密码
     */
    @POST("zRegisterController/findPayPassword")
    @FormUrlEncoded
    Flowable<ResponseData<String>> getRetrievePaymentPassword(@Header("X-AUTH-TOKEN") String access_token


            , @Field("fmobile") String fmobile, @Field("fcode") String fcode
            , @Field("fpassword") String fpassword, @Field("type") String type);

    /**
     * 修改登录密码
     */
    @POST("zRegisterController/modifyPass")
    @FormUrlEncoded
    Flowable<ResponseData<String>> getModifyLoginPassWord(@Header("X-AUTH-TOKEN") String access_token


            , @Field("id") String id, @Field("oldpass") String oldpass, @Field("newpass") String newpass, @Field("type") int type);

    /**
     * 修改支付密码
     */
    @POST("zRegisterController/modifyPayPass")
    @FormUrlEncoded
    Flowable<ResponseData<String>> getChangePaymentPassword(@Header("X-AUTH-TOKEN") String access_token
            , @Field("id") String id, @Field("oldpaypass") String oldpaypass, @Field("newpaypass") String newpaypass
            , @Field("type") String type);


    /**
     * 修改手机号
     */
    @POST("zRegisterController/modifyMobile")
    @FormUrlEncoded
    Flowable<ResponseData<String>> getChangePhone(@Header("X-AUTH-TOKEN") String access_token




            , @Field("id") String id, @Field("fmobile") String fmobile
            , @Field("fcode") String fcode, @Field("type") String type);

    /**
     * 设置支付密码
     */
    @POST("zRegisterController/setPayPass")
    @FormUrlEncoded
    Flowable<ResponseData<String>> getSettingPayPassWord(@Header("X-AUTH-TOKEN") String access_token


            , @Field("id") String uuid, @Field("pass") String pass, @Field("type") String type);

    /**
     * 登录（与 getLogin 同一接口）
     */
    @POST("tokens/registerLogin")
    @FormUrlEncoded
    Flowable<ResponseData<LoginBean>> getMine(@Field("password") String password, @Field("fmobile") String fmobile);


    /**
     * 获取首页banner
     */
    @POST("zBannerController/homePagelist")
    @FormUrlEncoded
    Flowable<ResponseData<HomePageBean>> getHomePage(@Header("X-AUTH-TOKEN") String access_token, @Field("id") String id, @Field("ftype") String ftype);




    /**
     * 通联协议内容查询
     */
    @POST("contractController/content")
    @FormUrlEncoded
    Flowable<ResponseData<MineTongLianRealNameAuthenticationBean>> getTongLianAgreement(@Header("X-AUTH-TOKEN") String access_token

            , @Field("fcode") String fcode);

    /**
     * 通联签订电子协议
     */
    @POST("allinController/sign_contract")
    @FormUrlEncoded
    Flowable<ResponseData<String>> getWithdrawalExpressStatus(@Header("X-AUTH-TOKEN") String access_token


            , @Field("userId") String userId, @Field("userType") String userType);

    /**
     * 创建通联会员
     */
    @POST("allinController/create")
    @FormUrlEncoded
    Flowable<ResponseData<String>> getTongLianCode(@Header("X-AUTH-TOKEN") String access_token




            , @Field("userId") String userId, @Field("memberType") String memberType, @Field("userType") String userType);

    /**
     * 通联实名认证
     */
    @POST("allinController/realName")
    @FormUrlEncoded
    Flowable<ResponseData<String>> getTongLianAuthentication(@Header("X-AUTH-TOKEN") String access_token


            , @Field("userId") String userId, @Field("code") String code, @Field("paypass") String paypass
            , @Field("userType") String userType, @Field("memberType") String memberType);

    /**
     * 查询银行卡bin信息
     */
    @POST("allinController/bankcardBin")
    @FormUrlEncoded
    Flowable<ResponseData<MineBankCardBinBean>> getBankCardBin(@Header("X-AUTH-TOKEN") String access_token



            , @Field("cardNo") String cardNo);

    /**
     * 通联绑定银行卡获取验证码
     */
    @POST("allinController/bindCard")
    @FormUrlEncoded
    Flowable<ResponseData<String>> getBankCardCode(@Header("X-AUTH-TOKEN") String access_token
            , @Field("userId") String userId, @Field("cardNo") String cardNo
            , @Field("phone") String phone, @Field("userType") String userType);


    /**
     * 确认绑定银行卡
     */
    @POST("allinController/confirmbindCard")
    @FormUrlEncoded
    Flowable<ResponseData<String>> getSureBindBankCard(@Header("X-AUTH-TOKEN") String access_token
            , @Field("trancenum") String trancenum, @Field("code") String code);

    /**
     * 解绑银行卡
     */
    @POST("allinController/unbindCard")
    @FormUrlEncoded
    Flowable<ResponseData<String>> getUnbundlingBankCard(@Header("X-AUTH-TOKEN") String access_token
            , @Field("cardId") String cardId, @Field("paypass") String paypass, @Field("userType") String userType);

    /**
     * 查看钱包
     */
    @POST("allinController/watch_wallet")
    @FormUrlEncoded
    Flowable<ResponseData<MyWatchWalletBean>> getMyWatchWallet(@Header("X-AUTH-TOKEN") String access_token
            , @Field("userId") String userId, @Field("userType") String userType);

    /**
     * 交易明细
     */
    @POST("transactionDetailController")
    @FormUrlEncoded
    Flowable<ResponseData<MineTransactionDetailsBean>> getMineTransactionDetails(@Header("X-AUTH-TOKEN") String access_token
            , @Field("id") String id);

    /**
     * 我的运单 取消异常 undoExceOrder
     */
    @POST("zExceptionController/undoExceOrder")
    @FormUrlEncoded
    Flowable<ResponseData<String>> getCancelAbnormal(@Header("X-AUTH-TOKEN") String access_token

            , @Field("id") String id);

    /**
     * 申请开票
     */
    @POST("invoiceController/applyInvoice")
    @FormUrlEncoded
    Flowable<ResponseData<String>> getMineMakeInvoice(@Header("X-AUTH-TOKEN") String access_token

            , @Field("invoice") String invoice);

    /**
     * 开票记录 invoiceRecord
     */
    @POST("invoiceController/invoiceRecord")
    @FormUrlEncoded
    Flowable<ResponseData<MineInvoiceProgressBean>> getInvoiceProgress(@Header("X-AUTH-TOKEN") String access_token
            , @Field("id") String id, @Field("fstatus") String fstatus
            , @Field("fcontent") String fcontent, @Field("pageNo") String pageNo
            , @Field("pageSize") String pageSize);

    /**
     * 开票记录各状态数量
     */
    @POST("invoiceController/invoiceStatusNum")
    @FormUrlEncoded
    Flowable<ResponseData<MineInvoiceProgressNumBean>> getInvoiceProgressNum(@Header("X-AUTH-TOKEN") String access_token


            , @Field("id") String id);

    /**
     * 申请提现
     */
    @POST("allinController/withdraw_apply")
    @FormUrlEncoded
    Flowable<ResponseData<String>> getBankCardRequestWithdraw(@Header("X-AUTH-TOKEN") String access_token

            , @Field("userId") String userId, @Field("cardId") String cardId
            , @Field("amount") String amount, @Field("userType") String userType);

    /**
     * 申请充值
     */
    @POST("allinController/recharge")
    @FormUrlEncoded
    Flowable<ResponseData<String>> getBankCardRequestRecharge(@Header("X-AUTH-TOKEN") String access_token

            , @Field("userId") String userId, @Field("cardId") String cardId, @Field("amount") String amount
            , @Field("userType") String userType);

    /**
     * 确认提现
     */
    @POST("allinController/confirm_withdraw_apply")
    @FormUrlEncoded
    Flowable<ResponseData<String>> getSureWithdraw(@Header("X-AUTH-TOKEN") String access_token

            , @Field("serialNumber") String serialNumber, @Field("code") String code);

    /**
     * 确认充值
     */
    @POST("allinController/confirm_recharge")
    @FormUrlEncoded
    Flowable<ResponseData<String>> getBankCardRecharge(@Header("X-AUTH-TOKEN") String access_token


            , @Field("serialNumber") String serialNumber, @Field("code") String code);

    /**
     * 扫描识别银行卡 readBankCard
     */
    @POST("eSignController/readBankCard")
    @FormUrlEncoded
    Flowable<ResponseData<String>> getBankCardScanning(@Header("X-AUTH-TOKEN") String access_token
            , @Field("imageBase64") String imageBase64);

    /**
     * 银行卡支付（验证码确认）
     */
    @POST("allinController/pay_request")
    @FormUrlEncoded
    Flowable<ResponseData<String>> getBankCardPay(@Header("X-AUTH-TOKEN") String access_token
            , @Field("code") String code, @Field("orderId") String orderId
            , @Field("userId") String userId, @Field("payType") String payType);

    /**
     * 银行卡支付获取验证码
     */
    @POST("allinController/pay_send_code")
    @FormUrlEncoded
    Flowable<ResponseData<String>> getBankCardPayCode(@Header("X-AUTH-TOKEN") String access_token

            , @Field("cardId") String cardId, @Field("orderId") String orderId, @Field("userId") String userId
            , @Field("transactionType") String transactionType, @Field("userType") String userType
            , @Field("payType") String payType);

    /**
     * 可用支付银行卡列表
     */
    @POST("allinController/pay_card_list")
    @FormUrlEncoded
    Flowable<ResponseData<List<UsableBankCardBean>>> getUsableBankCard(@Header("X-AUTH-TOKEN") String access_token

            , @Field("id") String id);

    /**
     * 获取发票抬头
     */
    @POST("invoiceController/getInvoiceTitle")
    @FormUrlEncoded
    Flowable<ResponseData<MineInvoiceSureConfirmBean>> getMineInvoiceSureConfirm(@Header("X-AUTH-TOKEN") String access_token

            , @Field("id") String id, @Field("ftype") String ftype);

    /**
     * 获取收票地址列表
     */
    @POST("invoiceController/getJSaddr")
    @FormUrlEncoded
    Flowable<ResponseData<List<MineInvoiceAddressListBean>>> getMineInvoiceAddressList(@Header("X-AUTH-TOKEN") String access_token

            , @Field("id") String id);

    /**
     * 获取指派司机报价信息
     */
    @POST("zOrderController/assignDriverPrice")
    @FormUrlEncoded
    Flowable<ResponseData<GoodsDriverInfo.DriverBean>> getQuotationInformation(@Header("X-AUTH-TOKEN") String access_token




            , @Field("orderId") String orderId);

    /**
     * 自由计价:获取参考价格
     */
    @POST("ZBasePriceController/price")
    @FormUrlEncoded
    Flowable<ResponseData<String>> getEstimatePrice(@Header("X-AUTH-TOKEN") String access_token
            , @Field("userId") String userId, @Field("sendAddress") String sendAddress
            , @Field("reciveAddress") String reciveAddress, @Field("useCartype") String useCartype
            , @Field("fweight") String fweight, @Field("fvolume") String fvolume);

    /**
     * 删除收票地址
     */
    @POST("invoiceController/delJSaddr")
    @FormUrlEncoded
    Flowable<ResponseData<String>> getMineInvoiceDeleteAddress(@Header("X-AUTH-TOKEN") String access_token

            , @Field("id") String id);

    /**
     * 修改收票地址
     */
    @POST("invoiceController/updateJSaddr")
    @FormUrlEncoded
    Flowable<ResponseData<String>> getMineInvoiceUpdateAddress(@Header("X-AUTH-TOKEN") String access_token

            , @Field("JSaddr") String JSaddr);

    /**
     * 撤销承运人
     */
    @POST("zOrderController/undoAssignDriver")
    @FormUrlEncoded
    Flowable<ResponseData<String>> getRevocationCarrier(@Header("X-AUTH-TOKEN") String access_token

            , @Field("orderId") String orderId, @Field("userType") String userType
            , @Field("userId") String userId);

    /**
     * 新增收票地址
     */
    @POST("invoiceController/addJSaddr")
    @FormUrlEncoded
    Flowable<ResponseData<String>> getMineInvoiceAddAddress(@Header("X-AUTH-TOKEN") String access_token

            , @Field("JSaddr") String JSaddr);

    /**
     * 可开票订单列表
     */
    @POST("invoiceController/invoiceOrderInfo")
    @FormUrlEncoded
    Flowable<ResponseData<List<MineCanMakeInvoiceBean>>> getMineCanMakeInvoice(@Header("X-AUTH-TOKEN") String access_token

            , @Field("pageNo") String pageNo, @Field("pageSize") String pageSize, @Field("usercode") String usercode
            , @Field("timeOder") String timeOder, @Field("timeBegin") String timeBegin, @Field("timeEnd") String timeEnd
            , @Field("amountBegin") String amountBegin, @Field("amountEnd") String amountEnd, @Field("origin") String origin
            , @Field("destination") String destination, @Field("usecarType") String usecarType, @Field("goodsType") String goodsType);

    /**
     * 获取开票信息
     */
    @POST("invoiceController/invoiceInfo")
    @FormUrlEncoded
    Flowable<ResponseData<MineInvoiceManageBean>> getMineInvoiceManage(@Header("X-AUTH-TOKEN") String access_token

            , @Field("usercode") String usercode);

    /**
     * 获取开票备注订单信息
     */
    @POST("invoiceController/getOrderInfo")
    @FormUrlEncoded
    Flowable<ResponseData<List<MineInvoiceNoteBean>>> getMineInvoiceNote(@Header("X-AUTH-TOKEN") String access_token

            , @Field("id") String id, @Field("orderId") String orderId);

    /**
     * 快递追踪
     */
    @POST("invoiceController/expressInfo")
    @FormUrlEncoded
    Flowable<ResponseData<TranslationInfoBean>> getTranslationInfo(@Header("X-AUTH-TOKEN") String access_token
            , @Field("id") String id);

    /**
     * 评价管理获取评论
     */
    @POST("commentController/getComment")
    @FormUrlEncoded
    Flowable<ResponseData<List<MineEvaluationListBean>>> getMineEvaluationList(@Header("X-AUTH-TOKEN") String access_token

            , @Field("id") String id, @Field("direct") String direct, @Field("label") String label
            , @Field("pageNo") String pageNo, @Field("pageSize") String pageSize);

    /**
     * 异常订单获取信息
     */
    @POST("zExceptionController/shipperExceptionList")
    @FormUrlEncoded
    Flowable<ResponseData<List<MineAbnormalOrderBean>>> getMineAbnormalOrder(@Header("X-AUTH-TOKEN") String access_token

            , @Field("fmainid") String fmainid, @Field("listType") String listType, @Field("pageNo") String pageNo
            , @Field("pageSize") String pageSize);

    /**
     * 异常订单获取详情
     */
    @POST("zExceptionController/getExceOrderDetail")
    @FormUrlEncoded
    Flowable<ResponseData<OrderOnlyInfo.OrderInfoBean>> getMineAbnormalOrderDetails(@Header("X-AUTH-TOKEN") String access_token

            , @Field("orderid") String orderid, @Field("driver_id") String driver_id, @Field("driverorderid") String driverorderid
            , @Field("exceId") String exceId);

    /**
     * 运单轨迹
     */
    @POST("zOrderTrailController/getFhCurrtrail")
    @FormUrlEncoded
    Flowable<ResponseData<MapTruckRouteBean>> getTruckMap(@Header("X-AUTH-TOKEN") String access_token
            , @Field("orderid") String orderid, @Field("driverid") String driverid
            , @Field("fstatus") String fstatus);

    /**
     * 订单地图轨迹
     */
    @POST("zOrderTrailController/getMapTrail")
    @FormUrlEncoded
    Flowable<ResponseData<OwnerOrderRouteBean>> getOwnerOrderRoute(@Header("X-AUTH-TOKEN") String access_token
            , @Field("orderId") String orderId, @Field("driverId") String driverId);

    /**
     * 司机最新位置
     */
    @POST("zOrderTrailController/lastLocation")
    @FormUrlEncoded
    Flowable<ResponseData<OwnerOrderRouteDiverLocationBean>> getOwnerOrderRouteDiverLocation(@Header("X-AUTH-TOKEN") String access_token
            , @Field("orderId") String orderId, @Field("driverId") String driverId);

    /**
     * 订单评价
     */
    @POST("commentController")
    @FormUrlEncoded
    Flowable<ResponseData<String>> getMineAssessOrderPj(@Header("X-AUTH-TOKEN") String access_token
            , @Field("commentPage") String commentPage);

    /**
     * 意见反馈
     */
    @POST("zSuggestionController")
    Flowable<ResponseData<MineFeedBackBean>> getMineFeedBack(@HeaderMap Map<String, String> headers, @Body MineFeedBackBean mineFeedBackBean);


    /**
     * 银行卡详情
     */
    @POST("allinController/carddetail")
    @FormUrlEncoded
    Flowable<ResponseData<MineBankCardDetailsBean>> getBankCardDetails(@Header("X-AUTH-TOKEN") String access_token
            , @Field("id") String id);

    /**
     * 评价管理
     */
    @POST("commentController/receivedComment")
    @FormUrlEncoded
    Flowable<ResponseData<MineEvaluationManageBean>> getMineEvaluationManage(@Header("X-AUTH-TOKEN") String access_token
            , @Field("id") String id);

    /**
     * 查看签订合同地址
     */
    @POST("esign/registryContractUrl")
    @FormUrlEncoded
    Flowable<ResponseData<LooksSignContracBean>> getLooksSignContract(@Header("X-AUTH-TOKEN") String access_token
            , @Field("userId") String userId, @Field("orderId") String orderId);

    /**
     * 订单评论详情
     */
    @POST("commentController/commentDetail")
    @FormUrlEncoded
    Flowable<ResponseData<MineEvaluationDetailsBean>> getMineEvaluationDetails(@Header("X-AUTH-TOKEN") String access_token
            , @Field("id") String id, @Field("direct") String direct);

    /**
     * 预览合同
     */
    @POST("esign/previewSignContract")
    @FormUrlEncoded
    Flowable<ResponseData<String>> getPreviewContract(@Header("X-AUTH-TOKEN") String access_token

            , @Field("orderId") String orderId, @Field("diverId") String diverId, @Field("confirmDay") String confirmDay
            , @Field("timeList") String timeList, @Field("fnote") String fnote, @Field("requireFnote") String requireFnote
            , @Field("hbzffee") String hbzffee, @Field("xydj_ffee") String xydj_ffee);

    /**
     * 支付状态轮询
     */
    @POST("allinController/poll")
    @FormUrlEncoded
    Flowable<ResponseData<RoundRobinStatusBean>> getRoundRobinStatus(@Header("X-AUTH-TOKEN") String access_token
            , @Field("userId") String userId, @Field("orderId") String orderId, @Field("payType") String payType);

    /**
     * 余额支付获取验证码
     */
    @POST("allinController/balance_pay_send_code")
    @FormUrlEncoded
    Flowable<ResponseData<String>> getPasswordPayCode(@Header("X-AUTH-TOKEN") String access_token




            , @Field("orderId") String orderId, @Field("userId") String userId, @Field("userType") String userType
            , @Field("payType") String payType);

    /**
     * 合作司机列表
     */
    @POST("zHzDriverController/list")
    @FormUrlEncoded
    Flowable<ResponseData<List<MineMyFamiliarBean>>> getMineMyFamiliar(@Header("X-AUTH-TOKEN") String access_token

            , @Field("registerid") String registerid, @Field("pageNo") String pageNo, @Field("pageSize") String pageSize
            , @Field("fmobile") String fmobile);

    /**
     * 指派司机列表
     */
    @POST("newOrderContact/listRegistryDriver")
    @FormUrlEncoded
    Flowable<ResponseData<ShipmentsAssignDriveBean>> getShipmentsAssignDriveList(@Header("X-AUTH-TOKEN") String access_token
            , @Field("userId") String userId, @Field("mobile") String mobile, @Field("pageNo") String pageNo
            , @Field("pageSize") String pageSize);

    /**
     * 我的银行卡
     */
    @POST("allinController/bindlist")
    @FormUrlEncoded
    Flowable<ResponseData<List<MineMyBankCardBean>>> getMineMyBankCard(@Header("X-AUTH-TOKEN") String access_token

            , @Field("id") String id);

    /**
     * 输入密码支付
     */
    @POST("allinController/balance_pay_pass")
    @FormUrlEncoded
    Flowable<ResponseData<String>> getOrderPayPassword(@Header("X-AUTH-TOKEN") String access_token

            , @Field("orderId") String orderId, @Field("userId") String userId, @Field("userType") String userType
            , @Field("payType") String payType, @Field("paypass") String paypass);

    /**
     * 余额支付（验证码确认）
     */
    @POST("allinController/balance_pay_request")
    @FormUrlEncoded
    Flowable<ResponseData<String>> getPasswordPay(@Header("X-AUTH-TOKEN") String access_token
            , @Field("code") String code, @Field("orderId") String orderId, @Field("userId") String userId
            , @Field("payType") String payType);

    /**
     * 发送一笔随机金额
     */
    @POST("eSignController/transferRandomAmount")
    @FormUrlEncoded
    Flowable<ResponseData<String>> getRandomAmount(@Header("X-AUTH-TOKEN") String access_token
            , @Field("id") String id, @Field("flowId") String flowId, @Field("bank") String bank
            , @Field("province") String province, @Field("city") String city, @Field("subbranch") String subbranch
            , @Field("cnapsCode") String cnapsCode, @Field("cardNo") String cardNo);

    /**
     * 签订合同
     */
    @POST("esign/signContract")
    @FormUrlEncoded
    Flowable<ResponseData<SignContractBean>> getSignContract(@Header("X-AUTH-TOKEN") String token, @Field("orderId") String orderId);

    /**
     * 货主签章
     */
    @POST("eSignController/ownerSign")
    @FormUrlEncoded
    Flowable<ResponseData<String>> getBySigning(@Header("X-AUTH-TOKEN") String token
            , @Field("driverorderid") String driverorderid, @Field("hz") String hz);

    /**
     * 活体人脸认证
     */
    @POST("eSignController/LivenessFace")
    @FormUrlEncoded
    Flowable<ResponseData<String>> getFaceCertification(@Header("X-AUTH-TOKEN") String access_token




            , @Field("videoBase64") String videoBase64, @Field("id") String id, @Field("type") String type);

    /**
     * 撤销异常订单（返回指派司机数据）
     */
    @POST("zExceptionController/undoExceOrder")
    @FormUrlEncoded
    Flowable<ResponseData<ShipmentsAssignDriveBean>> getShipmentsAssignDriveSearch(@Header("X-AUTH-TOKEN") String access_token
            , @Field("id") String id);

    /**
     * 平台协议内容查询
     */
    @POST("contractController/content")
    @FormUrlEncoded
    Flowable<ResponseData<SignPlatformBean>> getSignPlatform(@Header("X-AUTH-TOKEN") String token, @Field("fcode") String fcode);

    /**
     * 确认结算（支付密码）
     */
    @POST("allinController/paypass")
    @FormUrlEncoded
    Flowable<ResponseData<String>> getSureSettlement(@Header("X-AUTH-TOKEN") String token, @Field("orderId") String orderId
            , @Field("paypass") String paypass);

    /**
     * 身份证双面扫描保存信息 saveUserInfo
     */
    @POST("faceVerify/saveUserInfo")
    @FormUrlEncoded
    Flowable<ResponseData<String>> getIdCardInformationCommit(@Header("X-AUTH-TOKEN") String access_token
            , @Field("userId") String userId, @Field("userType") String userType, @Field("name") String name
            , @Field("idNumber") String idNumber, @Field("nation") String nation, @Field("sex") String sex
            , @Field("issue") String issue, @Field("idCardValid") String idCardValid, @Field("birthDate") String birthDate
            , @Field("idCardBack") String idCardBack, @Field("idCardFront") String idCardFront, @Field("idCardAddr") String idCardAddr);


    /**
     * 人脸认证 face
     */
    @POST("faceVerify/face")
    @FormUrlEncoded
    Flowable<ResponseData<String>> getFaceCertificationNew(@Header("X-AUTH-TOKEN") String access_token
            , @Field("userId") String userId, @Field("userType") String userType, @Field("headPortrait") String headPortrait);


    //获取周边信息
    @GET("/v3/place/around")
    Call<ResponseBody> getImgInfo(@Query("key") String key, @Query("location") String location, @Query("radius") String radius, @Query("page") String page, @Query("offset") String offset);

    //关键字搜索
    @GET("/v3/place/text")
    Call<ResponseBody> getKeywordSearch(@Query("key") String key, @Query("keywords") String keywords, @Query("city") String city, @Query("page") String page, @Query("offset") String offset);

}
