/*
 * Retrofit description of the VIP endpoints: status and first-package lookup, order creation and
 * status patches, and batch checks by user id. Each call returns an RxJava Observable.
 * LOAD_VIP_MAX_COUNT sets the chunk size that VipRepo and ColorfulNameRepo use to split id arrays.
 */
package com.dalvebex.model.vip;

import com.dalvebex.model.user_info.types.ColorfulName;
import com.dalvebex.model.user_info.types.money.PatchPayOrder;
import com.dalvebex.model.user_info.types.money.PayOrder;
import com.dalvebex.model.user_info.types.money.WxMonthOrder;

import java.util.List;

import rx.Observable;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface VipApi {

    /**
     * Load batch Vip max count can check once
     */
    int LOAD_VIP_MAX_COUNT = 20;

    /**
     * Get vip info
     */
    @GET("/vip/status_new")
    Observable<VipInfo> getVipInfo();

    /**
     * 拉取首充套餐内容
     */
    @GET("/vip/first_recharge_package")
    Observable<VipFirstPackage> getFirstVipPackage();

    /**
     * Create pay order
     *
     * @param month   开通月数
     * @param channel 支付方式
     * @param pkg     套餐类型
     */
    @FormUrlEncoded
    @POST("/vip/orders")
    Observable<PayOrder> createCoinOrder(
            @Field("month") int month, @Field("channel") int channel, @Field("package") String pkg);

    /**
     * Update pay order status
     */
    @PATCH("/vip/orders/{order_id}")
    Observable<Object> updatePayOrder(@Path("order_id") long orderId, @Body PatchPayOrder patchPayOrder);

    /**
     * A POST with no parameters that returns the created WxMonthOrder.
     */
    @POST("/vip/orders/wx_contract")
    Observable<WxMonthOrder> createWxMonthOrder();

    /**
     * Patches the wx_contract order named by order_id with a PatchPayOrder body. The Object result
     * leaves the response unmapped to a model.
     */
    @PATCH("/vip/orders/wx_contract/{order_id}")
    Observable<Object> updateVipMonthOrder(
            @Path("order_id") long orderId, @Body PatchPayOrder patchPayOrder);

    /**
     * @param uids 批量检测id 不能超过20个
     */
    @GET("/vip/check")
    Observable<List<Long>> vipCheck(@Query("uids[]") long[] uids);

    /**
     * Uses the same uids[] query form as vipCheck. VipRepo.vipInfoCheck splits ids into chunks of
     * LOAD_VIP_MAX_COUNT before calling it.
     */
    @GET("/vip/batch_info")
    Observable<List<VipInfo>> vipInfoCheck(@Query("uids[]") long[] uids);

    /**
     * @param uids 批量检测id 不能超过20个
     */
    @GET("/users/username_effect/check")
    Observable<List<ColorfulName>> nameCheck(@Query("uids[]") long[] uids);
}
