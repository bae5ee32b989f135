/*
 * Holds recognized speech text and a boolean flag. The single-argument constructor leaves the flag
 * false.
 */
package com.dalvebex.tongzhuogame.ui.live;

public class VoiceRecognizeEvent {

    private String text;
    private boolean flag;

    public VoiceRecognizeEvent(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    public boolean isFlag() {
        return flag;
    }

    public VoiceRecognizeEvent(String text, boolean flag) {
        this.text = text;
        this.flag = flag;
    }
}
