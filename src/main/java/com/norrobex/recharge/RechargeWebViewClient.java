package com.norrobex.recharge;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

/**
 * The recharge web view's client: tells its screen of page loads and errors, and carries out the
 * page's payment requests (Alipay, and SMS billing, which the user sends from the SMS app). A
 * payment the page asked for counts as made only when Alipay answers "9000"; then the page is
 * loaded again.
 */
public class RechargeWebViewClient extends WebViewClient {

    public interface Listener {
        void onReceivedError(WebView view, int errorCode, String description, String failingUrl);

        void onPageFinished(WebView view, String url);

        void onClose();
    }

    private final Activity activity;
    private Listener listener;
    private WebView webView;
    private String smsCmd;
    private String smsPort;
    private String smsParams;

    public RechargeWebViewClient(Activity activity) {
        this.activity = activity;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        webView = view;
        if (listener != null) {
            listener.onPageFinished(view, url);
        }
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        if (listener != null) {
            listener.onReceivedError(view, errorCode, description, failingUrl);
        }
    }

    /** The order as Alipay's order string. */
    public void aliPay(String amount, String orderNo) {
        aliPayNew("out_trade_no=\"" + orderNo + "\"&total_fee=\"" + amount + "\"");
    }

    public void aliPayNew(final String orderInfo) {
        new Thread(() -> {
            Map<String, String> result = new PayTask(activity).payV2(orderInfo, true);
            if ("9000".equals(result.get("resultStatus")) && webView != null) {
                activity.runOnUiThread(() -> webView.reload());
            }
        }).start();
    }

    /** The reply an SMS payment is checked against. */
    public void setSmsRegex(String cmdInfo, String extport, String paramstr) {
        smsCmd = cmdInfo;
        smsPort = extport;
        smsParams = paramstr;
    }

    /**
     * Opens the SMS app with the billing message for the user to send; without the user
     * (showUi false) nothing is sent.
     */
    public void sendSms(String cmdInfo, String extport, String paramstr, String sendSuccess, boolean showUi) {
        if (showUi) {
            sendSms(extport, cmdInfo + (paramstr == null ? "" : paramstr));
        }
    }

    public void sendSms(String address, String content) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + address));
        intent.putExtra("sms_body", content);
        activity.startActivity(intent);
    }
}
