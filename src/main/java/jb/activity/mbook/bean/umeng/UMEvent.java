/*
 * Holds string constants used as event IDs for analytics reporting. They cover account-center VIP
 * entries, the stages of a hot patch (received, downloaded, applied, failed, rolled back) and a
 * monthly-plan pop-up in the ad-free area. Callers pass these IDs when recording an event, so the
 * string values are what show up in the reports.
 */
package jb.activity.mbook.bean.umeng;

/**
 * 友盟统计事件IDs
 */

public class UMEvent {

    public static final String UM_ACCOUNT_VIP_ACCESS = "account_vip_access";//个人中心-vip
    public static final String UM_ACCOUNT_MY_VIP = "account_my_vip";//个人中心-我的vip

    public static final String UM_FREE_TINKER_PATCH_RECEIVE = "__free_tinker_patch_receive";//收到补丁下发
    public static final String UM_FREE_TINKER_PATCH_DOWNLOAD_SUCCESS = "__free_tinker_patch_download_success";//补丁包下载成功
    public static final String UM_FREE_TINKER_PATCH_DOWNLOAD_FAIL = "__free_tinker_patch_download_fail";//补丁包下载失败
    public static final String UM_FREE_TINKER_PATCH_APPLY_SUCCESS = "__free_tinker_patch_apply_success";//补丁应用成功
    public static final String UM_FREE_TINKER_PATCH_APPLY_FAIL = "__free_tinker_patch_apply_fail";//补丁应用失败
    public static final String UM_FREE_TINKER_PATCH_APPLY_ROLLBACK="__free_tinker_patch_apply_rock_back";//补丁发生回滚

    public static final String UM_FREE_BOOK_AD = "free_book_ad";//免广告区包月弹窗


}
