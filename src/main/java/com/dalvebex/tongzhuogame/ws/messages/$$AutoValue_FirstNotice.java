/*
 * Value of a required notice text and a voice-chat flag, compared and hashed on both fields.
 */
package com.dalvebex.tongzhuogame.ws.messages;

abstract class $$AutoValue_FirstNotice extends FirstNotice {

    private final String text;
    private final boolean isVoiceChat;

    $$AutoValue_FirstNotice(
            String text,
            boolean isVoiceChat) {
        // text is the only reference field and must be non-null, which lets equals call
        // text.equals directly.
        if (text == null) {
            throw new NullPointerException("Null text");
        }
        this.text = text;
        this.isVoiceChat = isVoiceChat;
    }

    @Override
    public String text() {
        return text;
    }

    @Override
    public boolean isVoiceChat() {
        return isVoiceChat;
    }

    @Override
    public String toString() {
        return "FirstNotice{"
                + "text=" + text
                + ", isVoiceChat=" + isVoiceChat
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof FirstNotice) {
            FirstNotice that = (FirstNotice) o;
            return (this.text.equals(that.text()))
                    && (this.isVoiceChat == that.isVoiceChat());
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= text.hashCode();
        h *= 1000003;
        // The flag hashes as 1231 for true and 1237 for false, the same constants Boolean.hashCode
        // uses, and is xored into h after the text round.
        h ^= isVoiceChat ? 1231 : 1237;
        return h;
    }

}
