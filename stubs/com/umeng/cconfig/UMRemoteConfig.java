// Stand-in for Umeng remote config, com.umeng.cconfig.UMRemoteConfig (not served by any registry).
// No configuration is ever fetched, so no key has a value.
package com.umeng.cconfig;

public class UMRemoteConfig {
    private static final UMRemoteConfig INSTANCE = new UMRemoteConfig();

    public static UMRemoteConfig getInstance() {
        return INSTANCE;
    }

    public String getConfigValue(String key) {
        return null;
    }
}
