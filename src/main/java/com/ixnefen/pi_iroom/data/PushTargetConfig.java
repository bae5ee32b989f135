/*
 * Plain holder for push encoding settings: the target size, the preview size, and frame rate and
 * bitrate, each with the range dynamic adjustment may use. Getters and setters only store and
 * return the values, so nothing checks that min_fps <= fps or that min_br <= bitrate <= max_br.
 */
package com.ixnefen.pi_iroom.data;

public class PushTargetConfig {
    private int tcs_mode;
    /**
     * Output size of the push; the preview size below is kept separately.
     */
    private int width;
    private int height;
    //推送fps
    private int fps;
    //区间[min_fps, fps]， 动态调整范围
    private int min_fps;
    //当前目标码率
    private int bitrate;
    //区间[min_br, max_br]， 动态调整范围
    private int max_br;
    private int min_br;
    //预览宽高
    private int preview_width;
    private int preview_height;

    public int getTcs_mode() {
        return tcs_mode;
    }

    public void setTcs_mode(int tcs_mode) {
        this.tcs_mode = tcs_mode;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getFps() {
        return fps;
    }

    public void setFps(int fps) {
        this.fps = fps;
    }

    public int getMin_fps() {
        return min_fps;
    }

    public void setMin_fps(int min_fps) {
        this.min_fps = min_fps;
    }

    public int getBitrate() {
        return bitrate;
    }

    public void setBitrate(int bitrate) {
        this.bitrate = bitrate;
    }

    public int getMax_br() {
        return max_br;
    }

    public void setMax_br(int max_br) {
        this.max_br = max_br;
    }

    public int getMin_br() {
        return min_br;
    }

    public void setMin_br(int min_br) {
        this.min_br = min_br;
    }

    public int getPreview_width() {
        return preview_width;
    }

    public void setPreview_width(int preview_width) {
        this.preview_width = preview_width;
    }

    public int getPreview_height() {
        return preview_height;
    }

    public void setPreview_height(int preview_height) {
        this.preview_height = preview_height;
    }

    @Override
    public String toString() {
        // Prints the preview size before width and height, unlike the field order.
        return "PushTargetConfig{" +
                "tcs_mode=" + tcs_mode +
                ", preview_width=" + preview_width +
                ", preview_height=" + preview_height +
                ", width=" + width +
                ", height=" + height +
                ", fps=" + fps +
                ", min_fps=" + min_fps +
                ", bitrate=" + bitrate +
                ", max_br=" + max_br +
                ", min_br=" + min_br +
                '}';
    }
}
