package jb.activity.mbook.utils;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.Toast;

import com.norrobex.AppSettings;
import com.norrobex.BaseActivity;
import com.norrobex.db.BookRepository;
import com.norrobex.net.protocol.json.JsonHelper;
import com.norrobex.recharge.RechargeActivity;
import com.norrobex.recharge.RechargeJsInterface;
import com.norrobex.recharge.RechargeWebViewClient;
import com.norrobex.util.ActivityHelper;
import com.norrobex.util.ToastHelper;
import com.norrobex.webView.DownloadHelper;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.HashMap;
import java.util.Map;
import java.util.StringTokenizer;

import jb.activity.mbook.R;
import jb.activity.mbook.UserModel;
import jb.activity.mbook.utils.web.TitleWebView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 类名称：JS调用Android
 */
public class NorroBexContact extends RechargeJsInterface {

    private BaseActivity mActivity;
    private RechargeWebViewClient webViewClient;
    private TitleWebView webView;

    public NorroBexContact(BaseActivity mActivity, RechargeWebViewClient webViewClient, TitleWebView webView) {
        this.mActivity = mActivity;
        this.webViewClient = webViewClient;
        this.webView = webView;
    }

    @Override
    @JavascriptInterface
    public void showOpringTip() {
        mActivity.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                mActivity.showDialog(69905);
            }
        });
    }

    @Override
    @JavascriptInterface
    public void sms(final String cmdInfo, final String extport, final String paramstr,
                    final String sendSuccess) {
        mActivity.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                webViewClient.sendSms(cmdInfo, extport, paramstr, sendSuccess, true);
            }
        });
    }

    @Override
    @JavascriptInterface
    public void closeOpringTip(final String message) {
        mActivity.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                if (null != message && message.length() > 0) {
                    Toast toast = Toast.makeText(mActivity, message, Toast.LENGTH_LONG);
                    toast.show();
                    if (VdsAgent.isRightClass("android/widget/Toast", "show", "()V", "android/widget/Toast")) {
                        VdsAgent.showToast(toast);
                    }
                }
                mActivity.hideDialog(69905);
            }
        });
    }

    @Override
    @JavascriptInterface
    public void AliPay(final String Amount, final String orderNo) {
        mActivity.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                webViewClient.aliPay(Amount, orderNo);
            }
        });
    }

    @Override
    @JavascriptInterface
    public void call(final String phone) {
        String tip = null;
        if (ActivityHelper.hasPermission("android.permission.CALL_PHONE", mActivity)) {
            // fall back to the dialer when placing the call directly fails
            try {
                Uri thirdUri = Uri.parse("tel:" + phone);
                Intent thirdIntent = new Intent(Intent.ACTION_CALL, thirdUri);
                mActivity.startActivity(thirdIntent);
            } catch (Exception e0) {
                e0.printStackTrace();
                try {
                    Toast toast = Toast.makeText(mActivity, mActivity.getResources().getString(R.string.exception), Toast.LENGTH_LONG);
                    toast.show();
                    if (VdsAgent.isRightClass("android/widget/Toast", "show", "()V", "android/widget/Toast")) {
                        VdsAgent.showToast(toast);
                    }
                    Uri thridUri = Uri.parse("tel:" + phone);
                    Intent thridIntent = new Intent(Intent.ACTION_DIAL, thridUri);
                    mActivity.startActivity(thridIntent);
                } catch (Exception e) {
                    tip = mActivity.getString(R.string.exception);
                    Toast toast = Toast.makeText(mActivity, tip, Toast.LENGTH_LONG);
                    toast.show();
                    if (VdsAgent.isRightClass("android/widget/Toast", "show", "()V", "android/widget/Toast")) {
                        VdsAgent.showToast(toast);
                    }
                }
            }
            return;
        }
        tip = mActivity.getString(R.string.rechargeactivity_1);
        tip += phone;
        mActivity.showTipDialog(-2090, null, tip, mActivity.getString(R.string.tip_title), mActivity.getString(R.string.sure), mActivity.getString(R.string.cancel), "", "");
    }

    @Override
    @JavascriptInterface
    public void AliPayNew(final String orderInfo) {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                webViewClient.aliPayNew(orderInfo);
            }
        });
    }

    @Override
    @JavascriptInterface
    public void WapPay(final String rechargeNum, final String orderID, final String url) {}

    @Override
    @JavascriptInterface
    public void WxPay(final String Appid, final String timeStamp, final String nonce, final String paySign) {}

    @JavascriptInterface
    @Override
    public void WxPayV3(final String appid, final String reqData, final String mchId, final String command) {}

    @Override
    @JavascriptInterface
    public void SmsRegex(final String cmdInfo, final String extport, final String paramstr) {
        webViewClient.setSmsRegex(cmdInfo, extport, paramstr);
    }

    @Override
    @JavascriptInterface
    public void close() {
        mActivity.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                if (mActivity != null) {
                    mActivity.finish();
                }
            }
        });
    }

    @Override
    @JavascriptInterface
    public void smsBg(final String cmdInfo, final String extport, final String paramstr, final String sendSuccess) {
        mActivity.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                webViewClient.sendSms(cmdInfo, extport, paramstr, sendSuccess, false);
            }
        });
    }

    @Override
    @JavascriptInterface
    public void googlePlayPay(final String ProductId, final String orderNo) {
        mActivity.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                try {
                    // 判断设备是否安装有 Google Play 服务软件
                    mActivity.getPackageManager().getApplicationInfo("com.android.vending", PackageManager.GET_UNINSTALLED_PACKAGES);
                } catch (PackageManager.NameNotFoundException e) {
                    ToastHelper.showToast(mActivity, R.string.installGoogleplay);
                }
            }
        });
        mActivity.hideDialog(69905);
    }


    @JavascriptInterface
    @Override
    public void fortumoPay(final String orderNo) {
        mActivity.runOnUiThread(new Runnable() {

            @Override
            public void run() {
            }
        });
        mActivity.hideDialog(69905);
    }

    @Override
    @JavascriptInterface
    public void jumpInto(final String classname) {
    }

    @Override
    @JavascriptInterface
    public void setTitleText(final String titleStr) {
        webView.setTitleText(titleStr);
    }

    @Override
    @JavascriptInterface
    public void setTitleColor(final String colorStr) {
        webView.setTitleColor(colorStr);

    }

    @Override
    @JavascriptInterface
    public void setTitleVisible(final int isShow) {
        webView.setTitleVisible(isShow);

    }

    @Override
    @JavascriptInterface
    public void setTitleViewColor(final String bColor) {
        webView.setTitleViewColor(bColor);

    }

    @Override
    @JavascriptInterface
    public void checkVersion(final int needLogin) {
    }

    @Override
    @JavascriptInterface
    public void download(final String loadurl, final String apkname) {
        if (apkname == null || apkname.equals("") || loadurl == null || loadurl.equals("")) {
            return;
        }
        mActivity.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                DownloadHelper.download(mActivity, loadurl, apkname);
            }
        });
    }

    @Override
    @JavascriptInterface
    public void getBalance(String mac) {
    }

    @Override
    @JavascriptInterface
    public void setComicRecord(String id, String sid) {
    }

    @Override
    @JavascriptInterface
    public void getCommentsData(String account, int pageIndex, int pageSize) {
    }

    @Override
    @JavascriptInterface
    public void submitReplyComment(final String content, final String comicId,
                                   final String plid) {
    }

    @Override
    @JavascriptInterface
    public void praise(String plid, String nums) {
    }

    @Override
    @JavascriptInterface
    public void getIMSI() {
        if (webView != null) {
            webView.callJavascript("javascript:getIMSICallback(" + AppSettings.imsi + ")");
        }
    }

    @Override
    @JavascriptInterface
    public void getIMEI() {
        if (webView != null) {
            webView.callJavascript("javascript:getIMEICallback(" + AppSettings.imei + ")");
        }
    }

    @Override
    @JavascriptInterface
    public void getChannel() {
        if (webView != null) {
            webView.callJavascript("javascript:getChannelCallback(" + AppSettings.channel + ")");
        }
    }

    @Override
    @JavascriptInterface
    public void getVersion() {
        if (webView != null) {
            webView.callJavascript("javascript:getVersionCallback(" + AppSettings.getVersion() + ")");
        }
    }

    @Override
    @JavascriptInterface
    public void setTitleTextWithAlign(String args0, int args1) {
    }

    @Override
    @JavascriptInterface
    public void startComicIntroActivity(String bookid, String bookname) {
    }

    @Override
    @JavascriptInterface
    public void startLoginActivity() {
    }

    @Override
    @JavascriptInterface
    public void getGGNum() {
        webView.callJavascript("javascript:getGGNumCallback(" + AppSettings.getGGNum() + ")");
    }

    @Override
    @JavascriptInterface
    public void startRechargeActivity() {
        if (!(this.mActivity instanceof RechargeActivity)) {
            mActivity.startActivity(new Intent(mActivity, RechargeActivity.class));
        }
    }

    @JavascriptInterface
    @Override
    public void startRechargeActivityWithFigure(int arg0) {
    }

    @Override
    @JavascriptInterface
    public void addBookshelf(String payload) {
        showOpringTip();
        if (!TextUtils.isEmpty(payload)) {
            try {
                JSONArray array = new JSONArray(payload);
                for (int index = 0; index < array.length(); index++) {
                    JSONObject json = array.getJSONObject(index);
                    BookRepository.getInstance().addBook(JsonHelper.getInt("bookid", json),
                            JsonHelper.getString("bookname", json), JsonHelper.getString("imagehigh", json));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        webView.callJavascript("javascript:addBookshelfCallback()");
        mActivity.hideDialog(69905);
    }

    @Override
    @JavascriptInterface
    public void getSecretToken() {
        try {
            JSONObject result = new JSONObject();
            result.put("gg", AppSettings.getGGNum())
                    .put("vps", ActivityHelper.getVps(this.mActivity))
                    .put("channel", AppSettings.channel)
                    .put("token", ActivityHelper.getToken());
            webView.callJavascript("javascript:getSecretTokenCallback(" + result.toString() + ")");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    @JavascriptInterface
    public void getUserInfo() {
        try {
            JSONObject result = new JSONObject();
            result.put("loginType", UserModel.logintype)
                    .put("avatar", UserModel.avatarurl)
                    .put("nickName", UserModel.nickname);
            webView.callJavascript("javascript:getUserInfoCallback(" + result.toString() + ")");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    @JavascriptInterface
    public void isVipWebView() {
        if (this.mActivity instanceof RechargeActivity) {
            this.mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ((RechargeActivity) mActivity).topView.setSearchVisibility(View.GONE);
                    ((RechargeActivity) mActivity).topView.setSelcetorVisibility(View.GONE);

                    ((RechargeActivity) mActivity).topView.setCustom1Resource(R.drawable.ico_topview_record);
                    ((RechargeActivity) mActivity).topView.setCustom2Resource(R.drawable.ico_topview_info);
                    ((RechargeActivity) mActivity).topView.getViewCustom1().setOnClickListener(new View.OnClickListener() {
                        @Override
                        @Instrumented
                        public void onClick(View v) {
                            VdsAgent.onClick(this, v);
                            Intent intent = new Intent(mActivity, RechargeActivity.class);
                            intent.putExtra("url", "https://pay.example/front/webApp/vip/order.html");
                            mActivity.startActivity(intent);
                        }
                    });
                    ((RechargeActivity) mActivity).topView.getViewCustom2().setOnClickListener(new View.OnClickListener() {
                        @Override
                        @Instrumented
                        public void onClick(View v) {
                            VdsAgent.onClick(this, v);
                            Intent intent = new Intent(mActivity, RechargeActivity.class);
                            intent.putExtra("url", "https://pay.example/front/webApp/vip/explain.html");
                            mActivity.startActivity(intent);
                        }
                    });
                }
            });
        }
    }


    @JavascriptInterface
    public void openFreeIntergral() {
    }

    @Override
    @JavascriptInterface
    public void setUMEvent(final String event, final String data) {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!TextUtils.isEmpty(data) && data.contains("{")) {
                    String json = data;
                    Map<String, String> params = new HashMap<String, String>();
                    json = json.replace("{", "").replace("}", "").replace("\"", "");
                    StringTokenizer stringTokenizer = new StringTokenizer(json, ",");
                    while (stringTokenizer.hasMoreTokens()) {
                        String entry = stringTokenizer.nextToken();
                        StringTokenizer entryTokens = new StringTokenizer(entry, ":");
                        String key = entryTokens.nextToken();
                        String value = entryTokens.hasMoreTokens() ? entryTokens.nextToken() : null;
                        params.put(key, value);
                    }
                }
            }
        });
    }

    @Override
    @JavascriptInterface
    public void getAppInfo() {
        try {
            JSONObject json = new JSONObject();
            String productType = AppSettings.getProductType();
            String mlocale = PrefUtils.getLocale(mActivity).toString();
            json.put("productType", productType).put("mlocale", mlocale);
            webView.callJavascript("javascript:getAppInfoCallback(" + json.toString() + ")");
        } catch (Exception e) {
        }
    }

    private void loginForResult(final int requestCode) {
    }
}
