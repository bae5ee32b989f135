// Stand-in for JVerify one-tap login (JiGuang), cn.jiguang.verifysdk.api.PreLoginListener (not served by any registry).
package cn.jiguang.verifysdk.api;

public interface PreLoginListener {
    void onResult(int code, String content, String operator, String securityNum);
}
