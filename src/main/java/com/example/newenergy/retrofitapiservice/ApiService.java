/*
 * Declares the app's HTTP calls to its backend as one Retrofit service interface. Each method
 * pairs an HTTP verb with a relative path under "jiaoche/", which Retrofit resolves against the
 * base URL of the instance that creates the proxy. Callers supply data in three ways: @Query or
 * @QueryMap values become URL parameters, @Body objects are serialized by the configured
 * converter, and @FieldMap maps become form fields. Most replies are parsed into a BaseBean
 * wrapper around a typed payload. A few are parsed straight into their own type (QRimage,
 * LoginBean, DistributorBean), and downloadFile returns the raw ResponseBody.
 */
package com.example.newenergy.retrofitapiservice;

import com.example.newenergy.base.BaseBean;
import com.example.newenergy.base.BaseNoBean;
import com.example.newenergy.base.DistributorBean;
import com.example.newenergy.base.LoginBean;
import com.example.newenergy.base.TokenBean;
import com.example.newenergy.clue.bean.CarChoiceBean;
import com.example.newenergy.clue.bean.CarColorAndParagraph;
import com.example.newenergy.clue.bean.CarInfoBean;
import com.example.newenergy.clue.bean.CarStyleBean;
import com.example.newenergy.clue.bean.ChoiceSeatForm;
import com.example.newenergy.clue.bean.ClueAdvancedFilterBean;
import com.example.newenergy.clue.bean.ClueAdvancedFilterModel;
import com.example.newenergy.clue.bean.ClueInfo;
import com.example.newenergy.clue.bean.ClueList;
import com.example.newenergy.clue.bean.ClueListBean;
import com.example.newenergy.clue.bean.ColorBean;
import com.example.newenergy.clue.bean.Configure;
import com.example.newenergy.clue.bean.CreateClueBean;
import com.example.newenergy.clue.bean.CustomlabelBean;
import com.example.newenergy.clue.bean.Displacement;
import com.example.newenergy.clue.bean.ExpireClueBean;
import com.example.newenergy.clue.bean.GetPosterChannelListBean;
import com.example.newenergy.clue.bean.GetVideoChannelListBean;
import com.example.newenergy.clue.bean.OrderModel;
import com.example.newenergy.clue.bean.PubNmBean;
import com.example.newenergy.home.bean.CoreBean;
import com.example.newenergy.home.bean.Dealer;
import com.example.newenergy.home.bean.Dissemination;
import com.example.newenergy.home.bean.HomeRank;
import com.example.newenergy.home.bean.HotPosterInfoBean;
import com.example.newenergy.home.bean.IntentionDetailBean;
import com.example.newenergy.home.bean.ListOrgBean;
import com.example.newenergy.home.bean.MessageNewInfo;
import com.example.newenergy.home.bean.PostAssignCuleBean;
import com.example.newenergy.home.bean.QRimage;
import com.example.newenergy.home.bean.ReplyInfo;
import com.example.newenergy.home.bean.SaleUser;
import com.example.newenergy.home.bean.StatisticsBean;
import com.example.newenergy.home.bean.TaskInfo;
import com.example.newenergy.home.bean.TestBean;
import com.example.newenergy.home.bean.WarZoneBean;
import com.example.newenergy.home.marketingtool.bean.ArticleBean;
import com.example.newenergy.home.marketingtool.bean.CarBean;
import com.example.newenergy.home.marketingtool.bean.ChannelList;
import com.example.newenergy.home.marketingtool.bean.CloudShopModeleBean;
import com.example.newenergy.home.marketingtool.bean.CreativePosterDetailBean;
import com.example.newenergy.home.marketingtool.bean.ExpandActivityDetailBean;
import com.example.newenergy.home.marketingtool.bean.ExpandActivityQRCodeBean;
import com.example.newenergy.home.marketingtool.bean.GetUserInfoByTelBean;
import com.example.newenergy.home.marketingtool.bean.GetVehicleBrandsListBean;
import com.example.newenergy.home.marketingtool.bean.GetVehicleSeriesListBean;
import com.example.newenergy.home.marketingtool.bean.GetWonderfulVideoBean;
import com.example.newenergy.home.marketingtool.bean.HeadlineArticlesBean;
import com.example.newenergy.home.marketingtool.bean.HotVideoInfoBean;
import com.example.newenergy.home.marketingtool.bean.MyCloudShopListBean;
import com.example.newenergy.home.marketingtool.bean.QueryBean;
import com.example.newenergy.home.marketingtool.bean.QueryMyShareBean;
import com.example.newenergy.home.marketingtool.bean.RequestArticleInfoListBean;
import com.example.newenergy.home.marketingtool.bean.RequestQueryLike;
import com.example.newenergy.home.marketingtool.bean.RequestSaveAppointmentInto;
import com.example.newenergy.home.marketingtool.bean.RequestViewMore;
import com.example.newenergy.home.marketingtool.bean.ResponseViewMore;
import com.example.newenergy.home.marketingtool.bean.ShareInfoBean;
import com.example.newenergy.home.marketingtool.bean.ShowActivityBean;
import com.example.newenergy.home.reportforms.bean.ReportAreaBean;
import com.example.newenergy.home.reportforms.bean.ReportCountBean;
import com.example.newenergy.home.reportforms.bean.ReportRankBean;
import com.example.newenergy.home.reportforms.bean.ReportSearchBean;
import com.example.newenergy.home.reportforms.bean.ReportShopBean;
import com.example.newenergy.order.bean.CloseOrderReasonBean;
import com.example.newenergy.order.bean.CouponBean;
import com.example.newenergy.order.bean.DrivingInfoBean;
import com.example.newenergy.order.bean.InfoQueryBean;
import com.example.newenergy.order.bean.ItemBean;
import com.example.newenergy.order.bean.OperationRecordBean;
import com.example.newenergy.order.bean.OrderBean;
import com.example.newenergy.order.bean.OrderInfoBean;
import com.example.newenergy.order.bean.PCityBean;
import com.example.newenergy.order.bean.ShopBean;
import com.example.newenergy.order.bean.VinBean;
import com.example.newenergy.order.bean.WaitPacketInfoBean;
import com.google.gson.JsonElement;
import com.xuexiang.citypicker.model.City;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * Retrofit builds the implementation at runtime, so the only code behind each method is its
 * annotations and signature. Every method returns an RxJava 2 Observable, which is cold: nothing
 * is sent until subscription, and each new subscription sends the request again. Several methods
 * share one endpoint and differ only in the parameters they send. getClueList and SearchClueList
 * both call clue/getClueList. Four methods call message/lists with different messageType values.
 * reportArea and reportShop are overloaded, adding an id or an extra query map. A non-2xx status
 * reaches the subscriber through onError rather than as an emitted item.
 */
public interface ApiService {

    /**
     * jiaoche/app/common/getCustomLabel：  查询leadId下的标签切割字符串
     *
     */
    @GET("jiaoche/app/common/getCustomLabel")
    Observable<BaseBean<List<CustomlabelBean>>> getCustomLabel();


    @POST("jiaoche/app/login")
    Observable<BaseBean<TokenBean>> getToken(@Body LoginBean loginBean);

    /**
     * Unlike most methods here, the reply is parsed straight into QRimage with no BaseBean
     * wrapper. Any status or message fields must therefore live on QRimage itself. If mobile is
     * null, Retrofit omits the parameter from the URL entirely instead of sending an empty value.
     */
    @GET("jiaoche/app/qrcode/url")
    Observable<QRimage> getQR(@Query("mobile") String mobile);

    @GET("jiaoche/app/h5/report/car/type")
    Observable<BaseBean<List<CarBean>>> getCarType(@Query("mobile") String mobile);

    /**
     * queryType is a primitive int, so it is always sent, and 0 goes out as "0". The three String
     * parameters are dropped when null. For example, getStatistics(2, "x", null, null) requests
     * jiaoche/app/index?queryType=2&roleType=x. getClueList takes the same roleType, orgId and
     * saleConsultantId trio, so screens scoped by role can pass the same values to both calls.
     */
    @GET("jiaoche/app/index")
    Observable<BaseBean<StatisticsBean>> getStatistics(@Query("queryType") int queryType, @Query("roleType") String roleType,@Query("orgId") String orgId,@Query("saleConsultantId") String saleConsultantId);

    /**
     * Takes no arguments, so every call issues the same GET to the same URL. The Observable emits
     * one BaseBean holding a HomeRank and then completes. A network failure, non-2xx status or
     * unparseable body produces onError instead.
     */
    @GET("jiaoche/app/getIndexRank")
    Observable<BaseBean<HomeRank>> getHomeRank();


    /**
     * jiaoche/app/clue/getWaitForList   待审批线索列表
     */
    @GET("jiaoche/app/clue/getWaitForList")
    Observable<BaseBean<TestBean>> getClueAppr(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize);


    /**
     * jiaoche/app/clue/getClueList   线索列表
     */
    @GET("jiaoche/app/clue/getClueList")
    Observable<BaseBean<ClueListBean>> getClueList(@Query("queryType") int queryType, @Query("clueGrade") String clueGrade, @Query("sortRule") int sortRule, @Query("buyType") String buyType
            , @Query("pageSize") int pageSize, @Query("pageNo") int pageNo,@Query("roleType") String roleType,@Query("orgId") String orgId,@Query("saleConsultantId") String saleConsultantId);

    /**
     * jiaoche/app/clue/getAreaList   获取区码&战区&核心城市&经销商CTE
     */
    @GET("jiaoche/app/clue/getAreaList")
    Observable<BaseBean<List<WarZoneBean>>> getAreaList();

    /**
     * jiaoche/app/clue/getDealerListByCenter   获取核心城市下所有的经销商
     */
    @GET("jiaoche/app/clue/getDealerListByCenter")
    Observable<BaseBean<List<Dealer>>> getDealerLis(@Query("centerName") String centerName);


    /**
     * jiaoche/app/clue/getOrgList   查询当前人销售顾问权限内下的组织(树状结构结构)
     */
    @GET("jiaoche/app/clue/getOrgList")
    Observable<BaseBean<List<ListOrgBean>>> getListOrg();


    /**
     * jiaoche/app/clue/getClueDetailById   线索详情
     */
    @GET("jiaoche/app/clue/getClueDetailById")
    Observable<BaseBean<ClueInfo>> getClueDetailById(@Query("clueId") String clueId);

    /**
     * jiaoche/app/clue/getSaleListByDealerId   获取经销商下所有的销售顾问
     */
    @GET("jiaoche/app/clue/getSaleListByDealerId")
    Observable<BaseBean<List<SaleUser>>> getSalesLis(@Query("dealerId") String dealerId);

    /**
     * jiaoche/app/clue/addFollowRecord   添加跟进记录
     */
    @POST("jiaoche/app/clue/addFollowRecord")
    Observable<BaseBean<BaseNoBean>> addFollowRecord(@Body Map<String, String> maps);

    /**
     * jiaoche/app/clue/redeployClue   线索重复派遣,调配
     */
    @POST("jiaoche/app/clue/redeployClue")
    Observable<BaseBean<BaseNoBean>> redeployClue(@Body Map<String, String> maps);

    /**
     * jiaoche/app/clue/transferClue   线索限制分配,转交线索
     */
    @POST("jiaoche/app/clue/transferClue")
    Observable<BaseBean<BaseNoBean>> transferClue(@Body Map<String, String> maps);

    /**
     * jiaoche/app/clue/assignClue   线索批量派遣
     */
    @POST("jiaoche/app/clue/assignClue")
    Observable<BaseBean<BaseNoBean>> postAssignClue(@Body PostAssignCuleBean carBean);


    /**
     * jiaoche/app/clue/getClueLists   失败线索列表
     */
    @GET("jiaoche/app/clue/getClueLists")
    Observable<BaseBean<ClueListBean>> defeatClueList(@Query("sortRule") int sortRule, @Query("clueStatus") String clueStatus, @Query("sign") String sign
            , @Query("pageSize") int pageSize, @Query("pageNo") int pageNo);


    /**
     * jiaoche/app/clue/agreeClue   同意并转交线索
     */
    @POST("jiaoche/app/clue/agreeClue")
    Observable<BaseBean<BaseNoBean>> agreeClue(@Body Map<String, String> maps);

    /**
     * jiaoche/app/clue/applyFail   申请失败线索
     */
    @POST("jiaoche/app/clue/applyFail")
    Observable<BaseBean<BaseNoBean>> applyFail(@Body Map<String, String> maps);

    /**
     * jiaoche/app/clue/getApprList  列表
     */
    @GET("jiaoche/app/clue/getApprList")
    Observable<BaseBean<ClueListBean>> getApprList(@QueryMap Map<String, String> map);

    /**
     * jiaoche/app/clue/getZoneList   获取战区/战区/核心城市
     */
    @GET("jiaoche/app/clue/getZoneList")
    Observable<BaseBean<List<CoreBean>>> getZoneLis(@Query("parentId") String parentId);

    /**
     * jiaoche/app/clue/queryConditionMap   线索高级筛选接口
     */
    @POST("jiaoche/app/clue/queryConditionMap")
    Observable<BaseBean<ClueAdvancedFilterBean>> clueAdvancedFilter(@Body Map<String, ClueAdvancedFilterBean.RequestBean> map);

    /**
     * jiaoche/app/clue/queryClues   线索高级筛选列表
     */
    @POST("jiaoche/app/clue/queryClues")
    Observable<BaseBean<ArrayList<ClueList>>> clueAdvancedFilterList(@Body Map<String, ClueAdvancedFilterModel.RequestBean> map);

    /**
     * jiaoche/app/bomToOsProdAttr/queryName  销售车型
     */
    @POST("jiaoche/app/bomToOsProdAttr/queryName")
    Observable<BaseBean<CarChoiceBean>> queryName(@Body Map<String, String> map);

    /**
     * jiaoche/app/bomToOsProdAttr/querySeatForm  座位开关门
     */
    @POST("jiaoche/app/bomToOsProdAttr/querySeatForm")
    Observable<BaseBean<List<ChoiceSeatForm>>> querySeatForm(@Body Map<String, String> map);

    /**
     * jiaoche/app/bomToOsProdAttr/queryVclCd  年款－车系编码
     */
    @POST("jiaoche/app/bomToOsProdAttr/queryVclCd")
    Observable<BaseBean<List<String>>> queryVclCd(@Body Map<String, String> map);

    /**
     * jiaoche/app/bomToOsProdAttr/queryCfgtnNm  配置
     */
    @POST("jiaoche/app/bomToOsProdAttr/queryCfgtnNm")
    Observable<BaseBean<List<Configure>>> getqueryCfgtnNm(@Body Map<String, String> map);

    /**
     * jiaoche/app/bomToOsProdAttr/queryVclClrNm  颜色级联查询
     */
    @POST("jiaoche/app/bomToOsProdAttr/queryVclClrNm")
    Observable<BaseBean<List<ColorBean>>> queryVclClrNm(@Body Map<String, String> map);

    /**
     * jiaoche/app/bomToOsProdAttr/queryDisMt  排量
     */
    @POST("jiaoche/app/bomToOsProdAttr/queryDisMt")
    Observable<BaseBean<List<Displacement>>> getqueryDisMt(@Body Map<String, String> map);


    /**
     * jiaoche/app/bomToOsProdAttr/queryPubNm
     */
    @POST("jiaoche/app/bomToOsProdAttr/queryPubNm")
    Observable<BaseBean<List<PubNmBean>>> queryPubNm(@Body Map<String, String> map);

    /**
     * jiaoche/app/clue/addClue
     */
    @POST("jiaoche/app/clue/addClue")
    Observable<BaseBean<BaseNoBean>> addClue(@Body CreateClueBean createClueBean);


    /**
     * jiaoche/app/getAreaList   区域
     */
    @GET("jiaoche/app/getAreaList")
    Observable<BaseBean<List<PCityBean>>> getPCList();

    /**
     * jiaoche/app/bomToOsProdAttr/findCar   根据零售品名、客户属性默认选择车辆列表
     */
    @POST("jiaoche/app/bomToOsProdAttr/findCar")
    Observable<BaseBean<List<CarInfoBean>>> getCarInfo(@Body Map<String, String> map);

    /**
     * jiaoche/app/bomToOsProdAttr/findAnnualMdlByProdNm   根据零售品名、客户属性、小订差، 查询所有的年款和外观色
     */
    @POST("jiaoche/app/bomToOsProdAttr/findAnnualMdlByProdNm")
    Observable<BaseBean<CarColorAndParagraph>> getCarColorAndParagraph(@Body Map<String, String> map);

    /**
     * jiaoche/app/order/addPaymentInfo   新增支付信息
     */
    @POST("jiaoche/app/order/addPaymentInfo")
    Observable<BaseBean<BaseNoBean>> addPaymentInfo(@Body Map<String, String> map);

    /**
     * jiaoche/app/feedBack/deleteInfoById   根据id 删除我的回复
     */
    @POST("jiaoche/app/feedBack/deleteInfoById")
    Observable<BaseBean<JsonElement>> deleteMyCallBack(@Query("id") String id);

 /**
     * jiaoche/app/order/findOne   根据订单号、客户属性、零售品名
     */
    @POST("jiaoche/app/order/findOne")
    Observable<BaseBean<OrderInfoBean>> getOrderInfo(@Body Map<String, String> maps);

    /**
     * jiaoche/app/message/lists   线索
     */
    @GET("jiaoche/app/message/lists")
    Observable<BaseBean<List<MessageNewInfo>>> getClubList(@Query("messageType") String messageType);

    /**
     * jiaoche/app/order/activeOrder   激活线索验证核对
     */
    @POST("jiaoche/app/order/activeOrder")
    Observable<BaseBean<BaseNoBean>> activeOrder(@Body Map<String, String> maps);

    /**
     * jiaoche/app/clue/postpone   申请线索延期
     */
    @POST("jiaoche/app/clue/postpone")
    Observable<BaseBean> applyClueDelay(@Body Map<String, Object> maps);


    /**
     * jiaoche/app/clue/getExpireClueList   查询近14日内沉睡线索列表(24h时效)
     */
    @GET("jiaoche/app/clue/getExpireClueList")
    Observable<BaseBean<ExpireClueBean>> getExpireClueList(@QueryMap Map<String, String> map);


    /**
     * jiaoche/app/clue/getClueList   按用户名搜索线索列表
     */
    @GET("jiaoche/app/clue/getClueList")
    Observable<BaseBean<ClueListBean>> SearchClueList(@Query("queryType") int queryType, @Query("clueGrade") String clueGrade, @Query("sortRule") int sortRule, @Query("buyType") String buyType
            , @Query("pageSize") int pageSize, @Query("pageNo") int pageNo, @Query("userName") String userName);


    /**
     * jiaoche/app/clue/getExpireClueCount   近14日内沉睡线索条数
     */
    @GET("jiaoche/app/clue/getExpireClueCount")
    Observable<BaseBean<String>> getExpireClueCount();

    /**
     * jiaoche/app/order/queryByOrderNo   前台订单媒合接口
     */
    @POST("jiaoche/app/order/queryByOrderNo ")
    Observable<BaseBean<InfoQueryBean>> queryByOrderNo(@Body Map<String, String> map);

    /**
     * jiaoche/app/order/getVerifyCountNumber   订单媒合验证核对(线索/订单混合)待审核总数
     */
    @GET("jiaoche/app/order/getVerifyCountNumber")
    Observable<BaseBean<Map<String, Integer>>> getVerifyCountNumber();

    /**
     * jiaoche/app/orderLoans/queryList   贷款菜单模块
     */
    @POST("jiaoche/app/orderLoans/queryList")
    Observable<BaseBean<List<ItemBean>>> queryList(@Body Map<String, String> map);

    /**
     * jiaoche/app/orderOperationRecord/findByOrderNo   支付记录
     */
    @POST("jiaoche/app/orderOperationRecord/findByOrderNo")
    Observable<BaseBean<List<OperationRecordBean>>> getRecord(@Body Map<String, String> map);

    /**
     * jiaoche/app/order/queryCancelDetail   关闭订单原因查询
     */
    @POST("jiaoche/app/order/queryCancelDetail")
    Observable<BaseBean<CloseOrderReasonBean>> queryCancelDetail(@Body Map<String, String> map);

    /**
     * jiaoche/app/order/updateVin   修改VIN
     */
    @POST("jiaoche/app/order/updateVin")
    Observable<BaseBean<BaseNoBean>> updateVin(@Body Map<String, String> map);

    /**
     * jiaoche/app/order/editCarInfo   修改车辆信息
     */
    @POST("jiaoche/app/order/editCarInfo")
    Observable<BaseBean<BaseNoBean>> editCarInfo(@Body Map<String, String> map);

    /**
     * jiaoche/app/order/submitCancelOrder   提交关闭订单信息
     */
    @POST("jiaoche/app/order/submitCancelOrder")
    Observable<BaseBean<BaseNoBean>> submitCancelOrder(@Body Map<String, String> map);

    /**
     * jiaoche/app/order/auditCancelOrder   关闭订单审核
     */
    @POST("jiaoche/app/order/auditCancelOrder")
    Observable<BaseBean<BaseNoBean>> auditCancelOrder(@Body Map<String, String> map);

    /**
     * jiaoche/app/order/queryCity   查询城市
     */
    @POST("jiaoche/app/order/queryCity")
    Observable<BaseBean<String>> queryCity();

    /**
     * jiaoche/app/order/updateLocation   修改地址
     */
    @POST("jiaoche/app/order/updateLocation")
    Observable<BaseBean<BaseNoBean>> updateLocation(@Body Map<String, String> map);

    /**
     * jiaoche/app/tasks/index   任务列表
     */
    @GET("jiaoche/app/tasks/index")
    Observable<BaseBean<List<TaskInfo>>> getTaskInfoList();


    /**
     * jiaoche/app/order/getShop   店铺信息
     */
    @GET("jiaoche/app/order/getShop")
    Observable<BaseBean<ShopBean>> getShop();

    /**
     * jiaoche/app/order/insert   新增订单信息
     */
    @POST("jiaoche/app/order/insert")
    Observable<BaseBean<String>> addInsert(@Body OrderModel map);

    /**
     * jiaoche/app/order/getCard  coupon
     */
    @POST("jiaoche/app/order/getCard")
    Observable<BaseBean<List<CouponBean>>> getCard(@Body Map<String, String> map);

    /**
     * jiaoche/app/order/getCardNum  coupon NUM
     */
    @POST("jiaoche/app/order/getCardNum")
    Observable<BaseBean<String>> getCardNum(@Body Map<String, String> map);

    /**
     * jiaoche/app/order/queryLike   订单列表
     */
    @POST("jiaoche/app/order/queryLike")
    Observable<BaseBean<OrderBean>> getOrderList(@Body Map<String, String> map);


    /**
     * jiaoche/TDealerInfo/new/login.do   登录
     */
    @POST("jiaoche/TDealerInfo/new/login.do")
    Observable<LoginBean> getLogin(@Query("json") String json);

    /**
     * jiaoche/app/thirdParty/sendCheckCode   发送验证码
     */
    @POST("jiaoche/app/thirdParty/sendCheckCode")
    Observable<BaseBean<BaseNoBean>> sendCheckCode(@Body Map<String, String> map);

    /**
     * /jiaoche/app/thirdParty/passwordForget   忘记密码
     */
    @POST("jiaoche/app/thirdParty/passwordForget")
    Observable<BaseBean<BaseNoBean>> passwordForget(@Body Map<String, String> map);


    /**
     * jiaoche/app/feedBack/getMyFeedBacks   查询我的回复
     */
    @GET("jiaoche/app/feedBack/getMyFeedBacks")
    Observable<BaseBean<List<ReplyInfo>>> getMyCallBackList();

    /**
     * jiaoche/app/feedBack/getFeedBacks   查询全部回复
     */
    @GET("jiaoche/app/feedBack/getFeedBacks")
    Observable<BaseBean<List<ReplyInfo>>> getAllCallBackList();


    /**
     * /jiaoche/app/feedBack/insertFeedBackInfo   发布通知
     */
    @POST("jiaoche/app/feedBack/insertFeedBackInfo")
    Observable<BaseBean<JsonElement>> putBacks(@Body Map<String, String> map);

    /**
     * jiaoche/app/feedBack/feedBackInfo   根据信息id回复
     */
    @POST("jiaoche/app/feedBack/feedBackInfo")
    Observable<BaseBean<JsonElement>> putReply(@Body Map<String, String> map);

    /**
     * jiaoche/app/message/dotInfo   消息未读的红点显示
     */
    @GET("jiaoche/app/message/dotInfo")
    Observable<BaseBean<List<MessageNewInfo>>> getMessageNew();

    /**
     * jiaoche/app/message/lists
     */
    @GET("jiaoche/app/message/lists")
    Observable<BaseBean<List<MessageNewInfo>>> getOrderList(@Query("messageType") String messageType);

    /**
     * jiaoche/app/message/lists
     */
    @GET("jiaoche/app/message/lists")
    Observable<BaseBean<List<MessageNewInfo>>> getOtherNoticeList(@Query("messageType") String messageType);

    /**
     * jiaoche/app/message/lists
     */
    @GET("jiaoche/app/message/lists")
    Observable<BaseBean<List<MessageNewInfo>>> getGovNoticeList(@Query("messageType") String messageType, @Query("pageNo") int pageNo);


    /**
     * JIAOCHE/TDealerInfo/queryDealNo   获取经销商信息
     */

    @GET("jiaoche/TDealerInfo/queryDealNo")
    Observable<DistributorBean> getDistributor(@Query("tel") String tel);

    /**
     * jiaoche/app/bomToOsProdAttr/queryInventory   车源查询
     */

    @POST("jiaoche/app/bomToOsProdAttr/queryInventory")
    Observable<BaseBean<BaseNoBean>> queryInventory(@Body Map<String, String> map);

    /**
     * jiaoche/app/bomToOsProdAttr/queryCarByVclCd   零售品名下国标编码
     */

    @POST("jiaoche/app/bomToOsProdAttr/queryCarByVclCd")
    Observable<BaseBean<CarInfoBean>> queryCarByVclCd(@Body Map<String, String> map);

    /**
     * jiaoche/app/checkInventory   根据VIN查询库存接口
     */

    @POST("jiaoche/app/checkInventory")
    Observable<BaseBean<VinBean>> checkInventory(@Body Map<String, String> map);

    /**
     * jiaoche/app/bomToOsProdAttr/queryInteriorColorNm   根据零售品名及国标查询内饰颜色
     */

    @POST("jiaoche/app/bomToOsProdAttr/queryInteriorColorNm")
    Observable<BaseBean<List<String>>> queryInteriorColorNm(@Body Map<String, String> map);

    /**
     * jiaoche/app/bomToOsProdAttr/queryName   零售品名列表
     */

    @POST("jiaoche/app/bomToOsProdAttr/queryName")
    Observable<BaseBean<List<String>>> getCarList();

    /**
     * jiaoche/app/order/uploadPromiseThumb   上传签收状态跟图片凭证
     */

    @POST("jiaoche/app/order/uploadPromiseThumb")
    Observable<BaseBean<BaseNoBean>> uploadPromiseThumb(@Body Map<String, String> map);

    /**
     * jiaoche/app/fly/getDriverLicenseInfo   回显签收状态跟图片凭证
     */

    @GET("jiaoche/app/fly/getDriverLicenseInfo")
    Observable<BaseBean<DrivingInfoBean>> getDriverLicenseInfo(@Query("vin") String vin);

    /**
     * jiaoche/app/fly/addPlateNumToHouseKeeper   保存车牌信息
     */

    @GET("jiaoche/app/fly/addPlateNumToHouseKeeper")
    Observable<BaseBean<BaseNoBean>> addPlateNumToHouseKeeper(@Query("proofImg") String proofImg, @Query("mobile") String mobile, @Query("vin") String vin);


    /**
     * jiaoche/app/autohomeBrands/queryList   品牌列表
     */
    @GET("jiaoche/app/autohomeBrands/queryList")
    Observable<BaseBean<List<City>>> CarqueryList();

    /**
     * jiaoche/app/autohomeBrands/queryByAutohomeBrandId   根据品牌查询车型
     */
    @POST("jiaoche/app/autohomeBrands/queryByAutohomeBrandId")
    Observable<BaseBean<List<CarStyleBean>>> queryByAutohomeBrandId(@Body Map<String, String> map);

    /**
     * jiaoche/app/new/share/add   添加分享记录
     */
    @POST("jiaoche/app/new/share/add")
    Observable<BaseBean<BaseNoBean>> ShareAdd(@Body Map map);

    /**
     * jiaoche/app/order/auditActiveOrder   激活订单审核
     */
    @POST("jiaoche/app/order/auditActiveOrder")
    Observable<BaseBean<BaseNoBean>> auditActiveOrder(@Body Map<String, String> map);

    /**
     * jiaoche/app/order/queryauditActiveOrder   激活订单审核列表
     */
    @POST("jiaoche/app/order/queryauditActiveOrder")
    Observable<BaseBean<OrderBean>> queryauditActiveOrder(@Body Map<String, String> map);

    /**
     * jiaoche/app/order/creareOSRed
     */
    @POST("jiaoche/app/order/creareOSRed")
    Observable<BaseBean<String>> creareOSRed(@Body Map<String, String> map);

    /**
     * jiaoche/app/getWaitPacketInfo
     */
    @GET("jiaoche/app/getWaitPacketInfo")
    Observable<BaseBean<WaitPacketInfoBean>> getWaitPacketInfo(@QueryMap Map<String, String> map);

    /**
     * jiaoche/app/sendMsgNotice   发送消息通知
     */
    @GET("jiaoche/app/sendMsgNotice")
    Observable<BaseBean<BaseNoBean>> sendMsgNotice(@QueryMap Map<String, String> map);

    /**
     * jiaoche/app/tasks/detail   任务详情
     */
    @GET("jiaoche/app/tasks/detail")
    Observable<BaseBean<List<TaskInfo>>> getTaskInfodetail(@Query("id") String id);

    /**
     * 按完整地址下载文件
     */
    @GET
    @Streaming
    Observable<ResponseBody> downloadFile(@Url String url);

    /**
     * jiaoche/app/click/add.do   点击统计
     */
    @GET("jiaoche/app/click/add.do")
    Observable<BaseBean<JsonElement>> getFreaClick(@Query("id") String id);

    /**
     * jiaoche/marketingBuryingPoint/save   营销埋点
     */
    @POST("jiaoche/marketingBuryingPoint/save")
    Observable<BaseBean<BaseNoBean>> marketingBuryingPoint(@Body Map<String, String> map);

    /**
     * jiaoche/app/new/newCount.do   传播统计
     */
    @GET("jiaoche/app/new/newCount.do")
    Observable<BaseBean<Dissemination>> newCount();

    /**
     * jiaoche/app/addOneselfActivity.do   创建活动
     */
    @POST("jiaoche/app/addOneselfActivity.do")
    Observable<BaseBean<String>> createEvent(@Body Map<String, Object> map);

    /**
     * jiaoche/app/deleteExpandActivity.do   删除活动
     */
    @POST("jiaoche/app/deleteExpandActivity.do")
    Observable<BaseBean<String>> deleteExpandActivity(@Query("activityId") String activityId);

    /**
     * jiaoche/app/getExpandActivityDetail.do   活动详情
     */
    @GET("jiaoche/app/getExpandActivityDetail.do")
    Observable<BaseBean<ExpandActivityDetailBean>> getExpandActivityDetail(@Query("pageNo") int pageNo,
            @Query("pageSize") int pageSize, @Query("activityId") String activityId);

    /**
     * jiaoche/app/getExpandActivityList.do   活动列表
     */
    @GET("jiaoche/app/getExpandActivityList.do")
    Observable<BaseBean<ShowActivityBean>> getExpandActivityList(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize,
            @Query("mobile") String mobile, @Query("activityStatus") String activityStatus, @Query("activityType") String activityType,
            @Query("conditions") String conditions);

    /**
     * jiaoche/app/getExpandActivityQRCode.do   活动二维码
     */
    @GET("jiaoche/app/getExpandActivityQRCode.do")
    Observable<BaseBean<ExpandActivityQRCodeBean>> getExpandActivityQRCode(@Query("activityId") String activityId,
            @Query("shareMobile") String shareMobile);

    /**
     * jiaoche/app/getKeepDataDetail.do   意向人详情
     */
    @GET("jiaoche/app/getKeepDataDetail.do")
    Observable<BaseBean<IntentionDetailBean>> getIntentionPeronDetail(@Query("pageNo") int pageNo,
            @Query("pageSize") int pageSize, @Query("activityId") String activityId, @Query("mobile") String mobile);

    /**
     * jiaoche/app/saveAppointmentInto.do   保存预约信息
     */
    @POST("jiaoche/app/saveAppointmentInto.do")
    Observable<BaseBean<String>> saveAppointmentInto(@Body RequestSaveAppointmentInto requestSaveAppointmentInto);

    /**
     * jiaoche/app/new/getArticleChannelList.do   文章频道列表
     */
    @GET("jiaoche/app/new/getArticleChannelList.do")
    Observable<BaseBean<ChannelList>> getArticleChannelList(@Query("mobile") String mobile);

    /**
     * jiaoche/app/new/getArticleInfoList.do   文章列表
     */
    @POST("jiaoche/app/new/getArticleInfoList.do")
    Observable<BaseBean<HeadlineArticlesBean>> getArticleInfoList(@Body RequestArticleInfoListBean requestArticleInfoListBean);

    /**
     * jiaoche/app/new/getLeadArticleList.do
     */
    @GET("jiaoche/app/new/getLeadArticleList.do")
    Observable<BaseBean<ArticleBean>> getLeadArticleList(@Query("mobile") String mobile);

    /**
     * jiaoche/app/new/getPosterChannelList.do   海报频道列表
     */
    @GET("jiaoche/app/new/getPosterChannelList.do")
    Observable<BaseBean<GetPosterChannelListBean>> getPosterChannelList(@Query("mobile") String mobile);

    /**
     * jiaoche/app/new/getHotPosterInfoList.do   海报列表
     */
    @POST("jiaoche/app/new/getHotPosterInfoList.do")
    Observable<BaseBean<HotPosterInfoBean>> getHotPosterInfoList(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize,
            @Query("label") String label, @Query("isOfficial") int isOfficial, @Query("vehicleType") String vehicleType,
            @Query("isnew") int isnew, @Query("carType") String carType, @Query("startDate") String startDate,
            @Query("endDate") String endDate, @Query("mobile") String mobile);

    /**
     * jiaoche/app/new/getCreativePosterInfoDetail.do   海报详情
     */
    @POST("jiaoche/app/new/getCreativePosterInfoDetail.do")
    Observable<BaseBean<CreativePosterDetailBean>> getCreativePosterInfoDetail(@Query("posterId") String posterId,
            @Query("usermobile") String usermobile);

    /**
     * jiaoche/app/new/getVideoChannelList.do   视频频道列表
     */
    @GET("jiaoche/app/new/getVideoChannelList.do")
    Observable<BaseBean<GetVideoChannelListBean>> getVideoChannelList(@Query("mobile") String mobile);

    /**
     * jiaoche/app/new/getHotVideoInfoList.do   视频列表
     */
    @POST("jiaoche/app/new/getHotVideoInfoList.do")
    Observable<BaseBean<HotVideoInfoBean>> getHotVideoInfoList(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize,
            @Query("label") String label, @Query("isOfficial") int isOfficial, @Query("isnew") int isnew, @Query("carType") String carType,
            @Query("startDate") String startDate, @Query("endDate") String endDate, @Query("videoTitle") String videoTitle,
            @Query("mobile") String mobile);

    /**
     * jiaoche/app/new/getWonderfulVideoDetail.do   视频详情
     */
    @POST("jiaoche/app/new/getWonderfulVideoDetail.do")
    Observable<BaseBean<GetWonderfulVideoBean>> getWonderfulVideoDetail(@Query("videoId") String videoId,
            @Query("usermobile") String usermobile);

    /**
     * jiaoche/app/new/getVehicleBrandsList.do   车辆品牌列表
     */
    @GET("jiaoche/app/new/getVehicleBrandsList.do")
    Observable<BaseBean<GetVehicleBrandsListBean>> getVehicleBrandsList();

    /**
     * jiaoche/app/new/getVehicleSeriesList.do   车系列表
     */
    @GET("jiaoche/app/new/getVehicleSeriesList.do")
    Observable<BaseBean<GetVehicleSeriesListBean>> getVehicleSeriesList(@Query("brandCode") String brandCode,
            @Query("seriesName") String seriesName);

    /**
     * jiaoche/app/getCloudShopModuleList.do   云店模块列表
     */
    @GET("jiaoche/app/getCloudShopModuleList.do")
    Observable<BaseBean<CloudShopModeleBean>> getCloudShopModuleList(@Query("usermobile") String usermobile);

    /**
     * jiaoche/app/getDefaultCloudShopModuleList.do   默认云店模块列表
     */
    @GET("jiaoche/app/getDefaultCloudShopModuleList.do")
    Observable<BaseBean<CloudShopModeleBean>> getDefaultCloudShopModuleList();

    /**
     * jiaoche/app/updateCloudShopModuleSorting.do   云店模块排序
     */
    @POST("jiaoche/app/updateCloudShopModuleSorting.do")
    Observable<BaseBean<String>> updateCloudShopModuleSorting(@Body LinkedHashMap<String, String> map);

    /**
     * jiaoche/app/getMyCloudShopList.do   我的云店列表
     */
    @GET("jiaoche/app/getMyCloudShopList.do")
    Observable<BaseBean<List<MyCloudShopListBean>>> getMyCloudShopList(@Query("usermobile") String usermobile,
            @Query("isMini") String isMini);

    /**
     * jiaoche/app/getMyCloudShopVehicleList.do   我的云店车系列表
     */
    @GET("jiaoche/app/getMyCloudShopVehicleList.do")
    Observable<BaseBean<GetVehicleSeriesListBean>> getMyCloudShopVehicleList(@Query("usermobile") String usermobile,
            @Query("seriesName") String seriesName);

    /**
     * jiaoche/app/getUserInfoByTel.do   根据手机号查询用户信息
     */
    @POST("jiaoche/app/getUserInfoByTel.do")
    Observable<BaseBean<GetUserInfoByTelBean>> getUserInfoByTel(@Query("usermobile") String usermobile);

    /**
     * jiaoche/app/updateUserInfoByTel.do   修改用户信息
     */
    @POST("jiaoche/app/updateUserInfoByTel.do")
    Observable<BaseBean<BaseNoBean>> updateUserInfo(@QueryMap Map<String, String> map);

    /**
     * jiaoche/app/rankList/queryLike   排行榜
     */
    @POST("jiaoche/app/rankList/queryLike")
    Observable<BaseBean<List<QueryBean>>> queryLike(@Body RequestQueryLike requestQueryLike);

    /**
     * jiaoche/app/rankList/queryMyShare   我的分享
     */
    @FormUrlEncoded
    @POST("jiaoche/app/rankList/queryMyShare")
    Observable<BaseBean<List<QueryMyShareBean>>> queryMyShare(@FieldMap Map<String, String> map);

    /**
     * jiaoche/app/rankList/shareInfo   分享信息
     */
    @FormUrlEncoded
    @POST("jiaoche/app/rankList/shareInfo")
    Observable<BaseBean<ShareInfoBean>> shareInfo(@FieldMap Map<String, String> map);

    /**
     * jiaoche/app/rankList/viewMore   查看更多
     */
    @POST("jiaoche/app/rankList/viewMore")
    Observable<BaseBean<ResponseViewMore>> viewMore(@Body RequestViewMore requestViewMore);

    /**
     * jiaoche/app/report/area   区域报表
     */
    @GET("jiaoche/app/report/area")
    Observable<BaseBean<List<ReportAreaBean>>> reportArea(@Query("type") int type, @Query("mobile") String mobile);

    /**
     * jiaoche/app/report/area   指定区域报表
     */
    @GET("jiaoche/app/report/area")
    Observable<BaseBean<List<ReportAreaBean>>> reportArea(@Query("id") String id, @Query("type") int type,
            @Query("mobile") String mobile);

    /**
     * jiaoche/app/report/count   报表统计
     */
    @GET("jiaoche/app/report/count")
    Observable<BaseBean<ReportCountBean>> reportCount(@Query("timeType") int timeType, @Query("mobile") String mobile);

    /**
     * jiaoche/app/report/rank   报表排行
     */
    @GET("jiaoche/app/report/rank")
    Observable<BaseBean<List<ReportRankBean>>> reportRank(@Query("timeType") int timeType, @Query("searchType") int searchType);

    /**
     * jiaoche/app/report/search   报表搜索
     */
    @GET("jiaoche/app/report/search")
    Observable<BaseBean<List<ReportSearchBean>>> reportSearch(@Query("name") String name, @Query("type") int type);

    /**
     * jiaoche/app/report/shop   门店报表
     */
    @GET("jiaoche/app/report/shop")
    Observable<BaseBean<List<ReportShopBean>>> reportShop(@Query("page") int page, @Query("pageSize") int pageSize,
            @Query("sortType") String sortType, @Query("sort") String sort, @Query("mobile") String mobile, @Query("type") int type,
            @Query("start") String start, @Query("end") String end);

    /**
     * jiaoche/app/report/shop   门店报表(附加查询条件)
     */
    @GET("jiaoche/app/report/shop")
    Observable<BaseBean<List<ReportShopBean>>> reportShop(@Query("page") int page, @Query("pageSize") int pageSize,
            @Query("sortType") String sortType, @Query("sort") String sort, @QueryMap HashMap<String, String> map,
            @Query("mobile") String mobile, @Query("type") int type, @Query("start") String start, @Query("end") String end);


}
