/*
 * Declares the server endpoints as a Retrofit interface, where each method is a suspending POST
 * whose response body Gson parses into HttpResult<T>. ServiceCreators builds the implementation,
 * so each path here is resolved against Constants.BASE_URL. Most calls take a RequestBody the
 * caller has already built, and the others use @Query, @Path or a single multipart part. The T in
 * HttpResult<T> is a bean, a TreeMap with keys in sorted order, a List, a primitive, or Any where
 * the response data is left untyped. Some paths are shared by two methods that parse the same
 * response into different types, such as setting.App/app, huifu/wallet, video.Video/list and
 * MarketDetail.
 */
package com.example.common.net

import com.lornelio.xiaohuoshop.bean.AfficheBean
import com.lornelio.xiaohuoshop.bean.BannerBean
import com.example.common.bean.ActivitySelectBean
import com.example.common.bean.AddressItemBean
import com.example.common.bean.AddressListBean
import com.example.common.bean.AdvertisingBean
import com.example.common.bean.BoxDetailBean
import com.example.common.bean.CityBean
import com.example.common.bean.CollectionDetailBean
import com.example.common.bean.ConfigBean
import com.example.common.bean.ConsignmentList
import com.example.common.bean.CustomSery
import com.example.common.bean.DiscountBean
import com.example.common.bean.HttpResult
import com.example.common.bean.HuifuPayBean
import com.example.common.bean.HuifuWallet
import com.example.common.bean.InviteInfo
import com.example.common.bean.LoginBean
import com.example.common.bean.MarketBoxBean
import com.example.common.bean.MarketBoxDetailBean
import com.example.common.bean.MarketCollectionBean
import com.example.common.bean.MarketPageCollectionDetailBean
import com.example.common.bean.MessageBean
import com.example.common.bean.OrderDetailBean
import com.example.common.bean.OrderListBean
import com.example.common.bean.OtherSeriesBean
import com.example.common.bean.PayResponse
import com.example.common.bean.PayUrlBean
import com.example.common.bean.SellCollectionListBean
import com.example.common.bean.VideoBean
import com.example.common.bean.YiBaoPayBean

import java.util.TreeMap

import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * 描述：接口调用统一管理接口
 */
interface HttpApiService {

    //App配置
    @POST("api/setting.App/app")
    suspend fun getAppSetting(): HttpResult<TreeMap<String, String>>

    //轮播图
    @POST("api/setting.Carousel/list")
    suspend fun getBannerData(): HttpResult<BannerBean>

    //验证码
    @POST("api/member.Register/captcha")
    suspend fun getImgCode(): HttpResult<TreeMap<String, String>>

    //发送短信
    @POST("api/member.Register/phoneCaptcha")
    suspend fun getSmsCode(@Body body: RequestBody): HttpResult<Any>

    //发送忘记密码短信
    @POST("api/member.Forget/phoneCaptcha")
    suspend fun getSmsForgetCode(@Body body: RequestBody): HttpResult<Any>

    //手机号注册账号
    @POST("api/member.Register/phoneRegister")
    suspend fun register(@Body body: RequestBody): HttpResult<LoginBean>

    //手机号密码登录
    @POST("api/member.Login/login")
    suspend fun login(@Body body: RequestBody): HttpResult<LoginBean>

    //手机号忘记密码-修改密码
    @POST("api/member.Forget/phoneForget")
    suspend fun resetPassword(@Body body: RequestBody): HttpResult<Any>

    //获取列表
    @POST("api/index/getSeries")
    suspend fun getSeriesList(@Query("type") type: String): HttpResult<List<CustomSery>>

    //获取其他序列
    @POST("api/index/customSeriesList")
    suspend fun getOtherSeriesList(@Query("type") type: String): HttpResult<OtherSeriesBean>

    //删除序列
    @POST("api/index/customSeriesDel")
    suspend fun delSeries(@Body body: RequestBody): HttpResult<Any>

    //添加序列
    @POST("api/index/customSeriesAdd")
    suspend fun addSeries(@Body body: RequestBody): HttpResult<Any>


    /*******************该模块为我的页面***********************/
    @POST("api/member.Member/info")
    suspend fun getUserInfo(): HttpResult<TreeMap<String, Any>>

    /**
     * Takes no parameters, so Retrofit sends the POST with an empty body, and the wallet data
     * comes back as a String-to-String TreeMap read by key.
     */
    @POST("api/point.Wallet/getWallet")
    suspend fun getWallet(): HttpResult<TreeMap<String, String>>

    /**
     * The data field is typed as a bare Int, so the server's value has to parse as a number and
     * not as an object or a map.
     */
    @POST("api/point.Ad/getPoint")
    suspend fun getIntegral(): HttpResult<Int>

    /**
     * Same empty-body POST as getIntegral, but the data is parsed as a map from String to Int,
     * with keys in sorted order.
     */
    @POST("api/point.Ad/viewStatus")
    suspend fun getIntegralSituation(): HttpResult<TreeMap<String, Int>>

    //联系客服
    @POST("api/setting.App/cs")
    suspend fun callCustom(): HttpResult<TreeMap<String, String>>

    //获取版本号
    @POST("api/setting.App/app")
    suspend fun getAppVersion(): HttpResult<TreeMap<String, String>>

    //修改头像
    @Multipart
    @POST("api/member.Member/avatar")
    suspend fun uploadHeadFile(@Part file: MultipartBody.Part): HttpResult<TreeMap<String, String>>

    //修改用户信息 昵称 生日 性别
    @POST("api/member.Member/edit")
    suspend fun setUserInfo(@Body body: RequestBody): HttpResult<Any>

    @POST("api/setting.Upload/file")
    @Multipart
    suspend fun uploadFile(@Part file: MultipartBody.Part): HttpResult<TreeMap<String, String>>

    //反馈类型
    @POST("api/setting.Feedback/types")
    suspend fun getSuggestType(): HttpResult<List<String>>

    //提交反馈
    @POST("api/setting.Feedback/add")
    suspend fun submitContent(@Body body: RequestBody): HttpResult<Any>

    //更新app信息
    @POST("app/version/find")
    suspend fun updateVersion(@Body body: RequestBody): HttpResult<TreeMap<String, String>>

    //获取logo
    @POST("api/setting.App/logo")
    suspend fun getAppLogo(): HttpResult<TreeMap<String, Any>>

    //合规文件
    @POST("api/setting.Accord/info")
    suspend fun getAccord(@Body body: RequestBody): HttpResult<TreeMap<String, String>>

    //我的礼券列表
    @POST("api/shop.Coupon/receiveList")
    suspend fun getDiscountList(@Body body: RequestBody): HttpResult<DiscountBean>

    //个人中心 收货地址列表
    @POST("api/member.Address/list")
    suspend fun getAddressList(@Body body: RequestBody): HttpResult<AddressListBean>

    //个人中心 收货地址
    @POST("api/member.Address/info")
    suspend fun getAddress(@Body body: RequestBody): HttpResult<AddressItemBean>

    //个人中心 修改收货地址
    @POST("api/member.Address/edit")
    suspend fun setAddress(@Body body: RequestBody): HttpResult<Any>

    //个人中心 添加收货地址
    @POST("api/member.Address/add")
    suspend fun addAddress(@Body body: RequestBody): HttpResult<Any>

    //个人中心 删除收货地址
    @POST("api/member.Address/dele")
    suspend fun delAddress(@Body body: RequestBody): HttpResult<Any>

    //个人中心 收货地址地区选择数据
    @POST("api/setting.Region/tree")
    suspend fun getAddressRegion(): HttpResult<CityBean>

    //个人中心 邀请好友 邀请码
    @POST("api/member.Invite/getInviteCode")
    suspend fun getInviteCode(): HttpResult<String>

    //个人中心 邀请好友 邀请记录
    @POST("api/member.Invite/logList")
    suspend fun getInviteRecord(@Body body: RequestBody): HttpResult<InviteInfo>

    //获取消息中心列表
    @POST("api/member.Message/list")
    suspend fun getMessageList(@Body body: RequestBody): HttpResult<MessageBean>

    //获取我的订单列表
    @POST("api/shop.Order/list")
    suspend fun getOrderList(@Body body: RequestBody): HttpResult<OrderListBean>

    //获取公告信息
    @POST("api/setting.Notice/list")
    suspend fun getAfficheList(): HttpResult<AfficheBean>

    //获取公告详情信息
    @POST("api/setting.Notice/info")
    suspend fun getAfficheDetail(@Body body: RequestBody): HttpResult<TreeMap<String, String>>

    //获取我的订单详情
    @POST("api/shop.Order/info")
    suspend fun getOrderDetail(@Body body: RequestBody): HttpResult<OrderDetailBean>

    //确认收货
    @POST("api/shop.Order/sign")
    suspend fun setSureOrder(@Body body: RequestBody): HttpResult<OrderDetailBean>

    //获取开屏广告图片数据
    @POST("api/setting.App/ad")
    suspend fun getAdvertising(): HttpResult<AdvertisingBean>

    // 注销账号验证码
    @POST("api/member.Delete/phoneCaptcha")
    suspend fun getLoginOutCode(): HttpResult<Any>

    //  注销账号
    @POST("api/member.Delete/delete")
    suspend fun accountLoginOut(@Body body: RequestBody): HttpResult<Any>


    //*******************徽章*******************/
    @POST("api/box/collection/ProductDetail/ids/{id}")
    suspend fun getCollectionDetail(@Path("id") id: String, @Query("batch_id") batchId: String): HttpResult<CollectionDetailBean>

    // 获取出售商品列表列表
    @POST("api/box/blind_box/list")
    suspend fun getSellCollectionList(@Body body: RequestBody): HttpResult<List<SellCollectionListBean>>

    //获取配置
    @POST("api/index/getConfig")
    suspend fun getConfig(@Body body: RequestBody): HttpResult<ConfigBean>

    //徽章
    @POST("api/box/blind_box/BoxDetail/ids/{id}")
    suspend fun getBoxDetail(@Path("id") id: String): HttpResult<BoxDetailBean>

    // 下单
    @POST("api/order/pay/createorder")
    suspend fun payCreator(@Body body: RequestBody): HttpResult<TreeMap<String, String>>

    //快速下单
    @POST("api/order/pay/fastOrder")
    suspend fun fastPay(@Query("validate") validate: String,@Body body: RequestBody): HttpResult<TreeMap<String, Any>>

    //获取回调地址
    @POST("api/order/pay/dopay")
    suspend fun getPayUrl(@Body body: RequestBody): HttpResult<PayUrlBean>

    //微信支付
    @POST("api/shop.Order/pay")
    suspend fun getWXPay(@Body body: RequestBody): HttpResult<PayResponse>

    // 套系下单
    @POST("api/order/pay/batchBuy")
    suspend fun batchPay(@Body body: RequestBody): HttpResult<Any>

    //*******************市场*******************/
    @POST("api/market/market/marketList")
    suspend fun getMarketBoxList(@Body body: RequestBody): HttpResult<MarketBoxBean>

    /**
     * The id fills {id}, so "12" gives api/market/market/MarketDetail/ids/12, and Retrofit
     * URL-encodes it because encoded is false. getMarketPageCollectionDetail calls the same path
     * but parses it as MarketPageCollectionDetailBean.
     */
    @POST("api/market/market/MarketDetail/ids/{id}")
    suspend fun getMarketBoxDetail(@Path("id") id: String): HttpResult<MarketBoxDetailBean>

    /**
     * Data arrives as a bare list, while getMarketBoxList wraps its result in MarketBoxBean.
     */
    @POST("api/market/market/getMarketList")
    suspend fun getMarketCollectionList(@Body body: RequestBody): HttpResult<List<MarketCollectionBean>>

    // 市场下单
    @POST("api/order/pay/CreateMarketOrder")
    suspend fun payMarketCreator(@Body body: RequestBody): HttpResult<TreeMap<String, String>>

    //市场徽章详情
    @POST("api/market/market/marketGoodsDetail")
    suspend fun getConsignmentCollectionDetail(@Body body: RequestBody): HttpResult<CollectionDetailBean>

    //市场徽章列表
    @POST("api/market/market/getMarketGoodsListByGoodsId")
    suspend fun getConsignmentCollectionDetailList(@Body body: RequestBody): HttpResult<ConsignmentList>

    //市场徽章详情
    @POST("api/market/market/MarketDetail/ids/{id}")
    suspend fun getMarketPageCollectionDetail(@Path("id") id: String): HttpResult<MarketPageCollectionDetailBean>


    //*******************汇付天下*******************/

    //开立汇付子账号
    @POST("api/wallet/huifu/openAccount")
    suspend fun huifuPay(): HttpResult<HuifuPayBean>

    //重新查询子账号
    @POST("api/wallet/huifu/wallet")
    suspend fun refreshHuifuPay(): HttpResult<HuifuPayBean>

    // 查询授权用户的账户信息
    @POST("api/wallet/huifu/wallet")
    suspend fun huifuWallet(): HttpResult<HuifuWallet>

    // 查询收银台信息
    @POST("api/hfpwalleth5/queryCashDeskInfo")
    suspend fun surePay(@Body body: RequestBody): HttpResult<Any>


   //*******************易宝支付*******************/

    //开立易宝子账号
    @POST("api/wallet/yibao/openAccount")
    suspend fun yibaoPay(): HttpResult<YiBaoPayBean>

    //*******************事件*******************/
    // 设置密码 首次设置
    @POST("api/user/setPayPassword")
    suspend fun resetFirstPassword(@Body body: RequestBody): HttpResult<Any>

    // 交易密码 多次交易
    @POST("api/user/checkPaypass")
    suspend fun resetManyPassword(@Body body: RequestBody): HttpResult<TreeMap<String, String>>

    //实名认证
    @POST("api/user/RealAuthentication")
    suspend fun auth(@Body body: RequestBody): HttpResult<Any>

    //活动列表
    @POST("api/activity/index")
    suspend fun getActivitySelectList(@Body body: RequestBody): HttpResult<ActivitySelectBean>

    //喜欢
    @POST("api/user_collection/user_collection/addlike")
    suspend fun setLikeCollection(@Body body: RequestBody): HttpResult<Any>

    //不喜欢
    @POST("api/user_collection/user_collection/dellike")
    suspend fun setHateCollection(@Body body: RequestBody): HttpResult<Any>

    //获取小视频列表
    @POST("api/video.Video/list")
    suspend fun getVideoList(@Body body: RequestBody): HttpResult<VideoBean>

    //获取小视频详情
    @POST("api/video.Video/list")
    suspend fun getVideoDetail(@Body body: RequestBody): HttpResult<VideoBean>

    //视频喜欢 不喜欢
    @POST("api/video.Video/like")
    suspend fun setLike(@Body body: RequestBody): HttpResult<Any>
}
