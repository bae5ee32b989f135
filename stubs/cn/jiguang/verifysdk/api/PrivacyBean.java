// Stand-in for JVerify one-tap login (JiGuang), cn.jiguang.verifysdk.api.PrivacyBean (not served by any registry).
package cn.jiguang.verifysdk.api;

public class PrivacyBean {
    public PrivacyBean(String name, String url, String separator) {
    }
}
