/*
 * Declares the app's HTTP endpoints for Retrofit, which builds an implementation from these
 * annotations. Each method returns an RxJava 2 Observable of BaseData wrapping the reply bean,
 * which needs an RxJava 2 call adapter on the Retrofit instance. The request is sent only when
 * subscribed, and it ends in one converted body or an error. POST methods send their String
 * arguments as a form-encoded body under the @Field names. GET methods send no body, and only
 * submitCallBack adds a query parameter.
 */
package com.landario.common_dealer.api;

import com.landario.common_dealer.base.BaseData;
import com.landario.common_dealer.entity.AccountBean;
import com.landario.common_dealer.entity.AliBean;
import com.landario.common_dealer.entity.BaseBean;
import com.landario.common_dealer.entity.BaseUserInfo;
import com.landario.common_dealer.entity.BillDetailBean;
import com.landario.common_dealer.entity.CalendarBean;
import com.landario.common_dealer.entity.ConfigBean;
import com.landario.common_dealer.entity.ConfigChannelBean;
import com.landario.common_dealer.entity.DreamDetailBean;
import com.landario.common_dealer.entity.DreamKeywordBean;
import com.landario.common_dealer.entity.ExchangeBean;
import com.landario.common_dealer.entity.ExchangeHistoryBean;
import com.landario.common_dealer.entity.FirstCallBean;
import com.landario.common_dealer.entity.FreeCallBean;
import com.landario.common_dealer.entity.InviteAutoBean;
import com.landario.common_dealer.entity.InviteBoardBean;
import com.landario.common_dealer.entity.InviteDayBean;
import com.landario.common_dealer.entity.InviteInfoBean;
import com.landario.common_dealer.entity.InvitePosterBean;
import com.landario.common_dealer.entity.InviteUrlBean;
import com.landario.common_dealer.entity.JumpDoBean;
import com.landario.common_dealer.entity.LotteryBean;
import com.landario.common_dealer.entity.LotteryTodayBean;
import com.landario.common_dealer.entity.RingBean;
import com.landario.common_dealer.entity.RingSongBean;
import com.landario.common_dealer.entity.RouteBean;
import com.landario.common_dealer.entity.SearchKeywordBean;
import com.landario.common_dealer.entity.SignBean;
import com.landario.common_dealer.entity.SignTodayBean;
import com.landario.common_dealer.entity.SignVideoBean;
import com.landario.common_dealer.entity.StarBean;
import com.landario.common_dealer.entity.StarYearBean;
import com.landario.common_dealer.entity.TopUpBean;
import com.landario.common_dealer.entity.TopUpPayBean;
import com.landario.common_dealer.entity.UserBean;
import com.landario.common_dealer.entity.UserWqBean;
import com.landario.common_dealer.entity.VersionBean;
import com.landario.common_dealer.entity.VipBean;
import com.landario.common_dealer.entity.WeatherBean;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Paths have no leading slash, so Retrofit resolves them against the base URL's path: with a base
 * path of /v1/, user/get resolves to /v1/user/get, whereas /user/get would drop the v1 segment.
 */
public interface Api {

    //上报设备信息
    @FormUrlEncoded
    @POST("user/device/record")
    Observable<BaseData<BaseBean>> submitDevice(@Field("serialNo") String serialNo,
                                       @Field("subId") String subId,
                                       @Field("androidId") String androidId,
                                       @Field("deviceModel") String deviceModel,
                                       @Field("simState") String simState,
                                       @Field("idfa") String idfa,
                                       @Field("comment") String comment);




    //获取版本升级信息
    @GET("config/update/get")
    Observable<BaseData<List<VersionBean>>> getUpdateVersion();

    //获取搜索关键词
    @GET("crbt/getSearchKey")
    Observable<BaseData<SearchKeywordBean>> getRingSearchKeyword();

    //获取彩铃首页列表
    @GET("crbt/getCallRingHome")
    Observable<BaseData<RingBean>> getRing();


    //获取铃声列表
    //sectionId    分类ID
    @FormUrlEncoded
    @POST("crbt/getCallRingListBySectionId")
    Observable<BaseData<List<RingSongBean>>> getRingSong(@Field("pageIndex") String pageIndex,
                                                @Field("pageSize") String pageSize,
                                                @Field("sectionId") String sectionId,
                                                @Field("callRingIds") String callRingIds);

    //搜索铃声列表
    @FormUrlEncoded
    @POST("crbt/getCallRingListByKey")
    Observable<BaseData<List<RingSongBean>>> getRingSongByKeyword(@Field("pageIndex") String pageIndex,
                                                         @Field("pageSize") String pageSize,
                                                         @Field("searchKey") String searchKey);


    //获取星座运势
    //xingZuo    String    白羊座...
    @FormUrlEncoded
    @POST("find/getXingZuoYunShi")
    Observable<BaseData<StarBean>> getStarDetail(@Field("xingZuo") String xingZuo,
                                        @Field("type") String type);

    /**
     * Uses the same path and fields as getStarDetail, and the two differ only in the bean the
     * reply is converted into. The caller must therefore pair each type value with the method
     * whose bean matches the reply it gets for that type.
     */
    @FormUrlEncoded
    @POST("find/getXingZuoYunShi")
    Observable<BaseData<StarYearBean>> getStarYearDetail(@Field("xingZuo") String xingZuo,
                                                @Field("type") String type);

    //微信登陆
    @FormUrlEncoded
    @POST("user/loginByWx")
    Observable<BaseData<UserBean>> submitWxLogin(@Field("code") String code, @Field("recomUserId") String recomUserId);

    @FormUrlEncoded
    @POST("user/insertOrUpdateUserInfo")
    Observable<BaseData<BaseBean>> submitBaseInfo(@Field("birth") String birth,
                                         @Field("gender") String gender,
                                         @Field("address") String address);




    //获取用户信息
    @GET("user/get")
    Observable<BaseData<UserBean>> getUserInfo();

    /**
     * Form encoding percent-encodes the city in UTF-8, so non-ASCII names need no escaping by the
     * caller.
     */
    @FormUrlEncoded
    @POST("find/getWeather")
    Observable<BaseData<WeatherBean>> getWeather(@Field("city") String city);

    //获取日历信息
    @FormUrlEncoded
    @POST("find/getDay")
    Observable<BaseData<CalendarBean>> getCalendar(@Field("dateStr") String dateStr);


    /**
     * All requested keys travel in the one keys field and the reply is a list of ConfigBean, so
     * asking for several keys means packing them into that single string.
     */
    @FormUrlEncoded
    @POST("config/getConfigDnByKey")
    Observable<BaseData<List<ConfigBean>>> getConfig(@Field("keys") String keys);

    @FormUrlEncoded
    @POST("find/getDreamKey")
    Observable<BaseData<List<DreamKeywordBean>>> getDreamKeywordList(@Field("dreamKey") String dreamKey);

    /**
     * dreamId is a String like every id in this interface, so a numeric id has to be converted by
     * the caller before sending.
     */
    @FormUrlEncoded
    @POST("find/getDreamDetailByDreamId")
    Observable<BaseData<DreamDetailBean>> getDreamDetail(@Field("dreamId") String dreamId);

    @GET("user/watchVideo/info")
    Observable<BaseData<SignVideoBean>> getLookVideoInfoForSign();

    @GET("taskSign/daniao/list")
    Observable<BaseData<SignBean>> getSignList();

    /**
     * signToday, toLottery and submitComment are GET calls with no arguments. Each new
     * subscription, including one made by a retry operator, sends the request again.
     */
    @GET("taskSign/daniao/sign")
    Observable<BaseData<SignTodayBean>> signToday();

    @FormUrlEncoded
    @POST("taskSign/watch/video")
    Observable<BaseData<BaseBean>> submitLookVideo(@Field("type") String type);

    @GET("present/list")
    Observable<BaseData<List<LotteryBean>>> getLotteryList();

    @GET("present/do")
    Observable<BaseData<LotteryBean>> toLottery();

    @GET("present/lottery/info")
    Observable<BaseData<LotteryTodayBean>> getLotteryTodayInfo();


    //评价任务
    @GET("task/comment")
    Observable<BaseData<BaseBean>> submitComment();

    @GET("call/promptGuide")
    Observable<BaseData<FirstCallBean>> getIsFirstCall();

    /**
     * dataType is a plain String here, as in getJumpDoList, getAli, withdraw and getExchangeList.
     * It is sent verbatim, so its allowed values are not checked by this interface.
     */
    @FormUrlEncoded
    @POST("callrecharge/timeCountRechargePlan")
    Observable<BaseData<List<TopUpBean>>> getTopUpList(@Field("dataType") String dataType);


    /**
     * user/getUserInfo differs from the user/get path of getUserInfo and returns BaseUserInfo
     * rather than UserBean, so the two methods are not interchangeable despite the names.
     */
    @GET("user/getUserInfo")
    Observable<BaseData<BaseUserInfo>> getUserBaseInfo();

    @FormUrlEncoded
    @POST("task/earnTimeCountGetTasks")
    Observable<BaseData<List<JumpDoBean>>> getJumpDoList(@Field("dataType") String dataType);

    /**
     * None of the three fields is checked before sending: an empty phone goes out as an empty
     * field, while a null one is left out of the body entirely.
     */
    @FormUrlEncoded
    @POST("callrecharge/userRechargeDN")
    Observable<BaseData<TopUpPayBean>> getTopUpInfo(@Field("rechargePlanId") String rechargePlanId,
                                           @Field("phone") String phone,
                                           @Field("payType") String payType);

    @GET("call/getLineList")
    Observable<BaseData<List<RouteBean>>> getRouteList();

    @GET("DNaccount/get")
    Observable<BaseData<AccountBean>> getAccount();

    //金币明细
    @FormUrlEncoded
    @POST("DNaccount/goldList")
    Observable<BaseData<List<BillDetailBean>>> getBillCoin(@Field("pageIndex") String pageIndex,
                                                  @Field("pageSize") String pageSize);


    //time明细
    @FormUrlEncoded
    @POST("DNaccount/timeCountList")
    Observable<BaseData<List<BillDetailBean>>> getBillTime(@Field("pageIndex") String pageIndex,
                                                  @Field("pageSize") String pageSize);

    @GET("user/getUserVipExpireTime")
    Observable<BaseData<VipBean>> getVipTime();

    //手机号绑定
    @FormUrlEncoded
    @POST("user/phone/bind")
    Observable<BaseData<BaseBean>> bindPhone(@Field("phone") String phone,
                                    @Field("code") String code);

    //手机号发送验证码
    @FormUrlEncoded
    @POST("user/phone/getCode")
    Observable<BaseData<BaseBean>> getPhoneCode(@Field("phone") String phone);

    //用户自主绑定邀请
    @FormUrlEncoded
    @POST("user/updateRecom")
    Observable<BaseData<BaseBean>> bindInvite(@Field("recomUserId") String recomUserId);

    //获取Ali账号
    @FormUrlEncoded
    @POST("user/alipay/get")
    Observable<BaseData<AliBean>> getAli(@Field("dataType") String dataType);

    /**
     * Binding sends payId and payName together in one body; getAli reads an account back for a
     * given dataType.
     */
    @FormUrlEncoded
    @POST("user/alipay/bind")
    Observable<BaseData<BaseBean>> bindAli(@Field("payId") String payId,
                                  @Field("payName") String payName);


    @GET("user/recom/getScrolList")
    Observable<BaseData<List<InviteAutoBean>>> getInviteAutoList();

    //邀请信息
    @GET("user/recom/getUserRecomSum")
    Observable<BaseData<InviteInfoBean>> getInviteInfo();

    @GET("user/recom/sumList")
    Observable<BaseData<List<InviteBoardBean>>> getInviteBoardList();

    /**
     * Paging fields are Strings, so callers convert page numbers themselves: page 2 of 20 is sent
     * as pageIndex=2&pageSize=20. Whether the first page is 0 or 1 is set by the server, not here.
     */
    @FormUrlEncoded
    @POST("user/recom/getUserRecomSumByDay")
    Observable<BaseData<InviteDayBean>> getDayInviteInfo(@Field("pageIndex") String pageIndex,
                                                @Field("pageSize") String pageSize);

    /**
     * Unlike exchange, which sends planId alone, withdraw sends dataType alongside planId, both as
     * form fields.
     */
    @FormUrlEncoded
    @POST("DNaccount/gold2Cash")
    Observable<BaseData<BaseBean>> withdraw(@Field("dataType") String dataType, @Field("planId") String planId);

    @FormUrlEncoded
    @POST("DNaccount/getExchangeRechargePlan")
    Observable<BaseData<List<ExchangeBean>>> getExchangeList(@Field("dataType") String dataType);

    @FormUrlEncoded
    @POST("DNaccount/getGoldExchangeListByUserId")
    Observable<BaseData<List<ExchangeHistoryBean>>> getExchangeHistory(@Field("pageIndex") String pageIndex,
                                                              @Field("pageSize") String pageSize);

    @FormUrlEncoded
    @POST("DNaccount/gold2timeCount")
    Observable<BaseData<BaseBean>> exchange(@Field("planId") String planId);

    /**
     * The three visibility flags are Strings like every other field, so their on and off values
     * are whatever the caller passes, and a null flag is left out of the body.
     */
    @FormUrlEncoded
    @POST("user/insertOrUpdateUserWechatInfo")
    Observable<BaseData<BaseBean>> updateUserWqInfo(@Field("weChat") String weChat, @Field("qq") String qq,
                                           @Field("recomVisible") String recomVisible,
                                           @Field("masterRecomVisible") String masterRecomVisible,
                                           @Field("invitedVisible") String invitedVisible);

    //我的邀请码
    @GET("user/recom/getQRCode")
    Observable<BaseData<InviteUrlBean>> getInviteShareUrl();

    @GET("user/getUserWechatInfo")
    Observable<BaseData<UserWqBean>> getUserWqInfo();

    @GET("user/recom/getQRCodePoster")
    Observable<BaseData<List<InvitePosterBean>>> getInviteSharePoster();

    //开始通话
    @FormUrlEncoded
    @POST("call/call")
    Observable<BaseData<FreeCallBean>> call(@Field("phone") String phone,
                                   @Field("called") String called,
                                   @Field("longitude") String longitude,
                                   @Field("latitude") String latitude,
                                   @Field("lineId") String lineId);

    @GET("config/getHideFlag")
    Observable<BaseData<ConfigChannelBean>> getConfigByChannel();

    @GET("call/updateUserCallRecordStatus")
    Observable<BaseData<BaseBean>> submitCallBack(@Query("userCallRecordId") String userCallRecordId);

}
