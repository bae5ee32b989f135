package com.norrobex.recharge;

/**
 * What the recharge and account web pages may call in the app (the "ggbookcontact" object of the
 * recharge web view).
 */
public abstract class RechargeJsInterface {

    public abstract void showOpringTip();
    public abstract void sms(String cmdInfo, String extport, String paramstr, String sendSuccess);
    public abstract void closeOpringTip(String message);
    public abstract void AliPay(String Amount, String orderNo);
    public abstract void call(String phone);
    public abstract void AliPayNew(String orderInfo);
    public abstract void WapPay(String rechargeNum, String orderID, String url);
    public abstract void WxPay(String Appid, String timeStamp, String nonce, String paySign);
    public abstract void WxPayV3(String appid, String reqData, String mchId, String command);
    public abstract void SmsRegex(String cmdInfo, String extport, String paramstr);
    public abstract void close();
    public abstract void smsBg(String cmdInfo, String extport, String paramstr, String sendSuccess);
    public abstract void googlePlayPay(String ProductId, String orderNo);
    public abstract void fortumoPay(String orderNo);
    public abstract void jumpInto(String classname);
    public abstract void setTitleText(String titleStr);
    public abstract void setTitleColor(String colorStr);
    public abstract void setTitleVisible(int isShow);
    public abstract void setTitleViewColor(String bColor);
    public abstract void checkVersion(int needLogin);
    public abstract void download(String loadurl, String apkname);
    public abstract void getBalance(String mac);
    public abstract void setComicRecord(String id, String sid);
    public abstract void getCommentsData(String account, int pageIndex, int pageSize);
    public abstract void submitReplyComment(String content, String comicId, String plid);
    public abstract void praise(String plid, String nums);
    public abstract void getIMSI();
    public abstract void getIMEI();
    public abstract void getChannel();
    public abstract void getVersion();
    public abstract void setTitleTextWithAlign(String args0, int args1);
    public abstract void startComicIntroActivity(String bookid, String bookname);
    public abstract void startLoginActivity();
    public abstract void getGGNum();
    public abstract void startRechargeActivity();
    public abstract void startRechargeActivityWithFigure(int arg0);
    public abstract void addBookshelf(String payload);
    public abstract void getSecretToken();
    public abstract void getUserInfo();
    public abstract void isVipWebView();
    public abstract void setUMEvent(String event, String data);
    public abstract void getAppInfo();
}
