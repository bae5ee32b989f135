/*
 * Plain public-field record of decoder names, player name and media metadata, with no logic.
 */
package net.ixnefen.player;

public class MediaInfo {
    public String mAudioDecoder;
    public String mAudioDecoderImpl;
    public String mMediaPlayerName;
    public PIMediaMeta mMeta;
    public String mVideoDecoder;
    public String mVideoDecoderImpl;
}
