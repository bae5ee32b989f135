package com.dalvebex.common.views.tencent_x5;

/**
 * A message a page sends to the app through a JavaScript prompt: the prompt's text is the key,
 * its default value the value.
 */
public final class JsBridgeMessage {

    private final String key;
    private final String value;

    private JsBridgeMessage(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public static JsBridgeMessage create(String key, String value) {
        return new JsBridgeMessage(key, value);
    }

    public String key() {
        return key;
    }

    public String value() {
        return value;
    }
}
