// Plain stand-in for an audio track encoder (its encoding runs in the native AudioEngine, not to
// be had here): it keeps its track id, stream id and data source.
package com.ixnefen.transcoder.encoder;

public class AudioTrackEncoder extends MediaEncoder {
    private final int audioTrackId;
    private final int streamId;
    private int dataSource;

    public AudioTrackEncoder(int transcoderId, int sourceId, int id, int audioTrackId,
            int streamId, int dataSource) {
        super(transcoderId, 2, sourceId, id);
        this.audioTrackId = audioTrackId;
        this.streamId = streamId;
        this.dataSource = dataSource;
    }

    public int getAudioTrackId() {
        return audioTrackId;
    }

    public int getStreamId() {
        return streamId;
    }

    public int getDataSource() {
        return dataSource;
    }

    public void setDataSource(int dataSource) {
        this.dataSource = dataSource;
    }

    @Override
    public void start(boolean retry) {
    }

    @Override
    public void stop() {
    }
}
