/*
 * Describes a metronome mixer source. It stores note, rate, beat count, beat bytes and per-element
 * sizes and rhythms on top of a MixerSource built with fixed settings, and exposes them through
 * plain getters. The array getters return the stored arrays themselves, so callers share them with
 * whoever built the object.
 */
package com.ixnefen.audio_mixer;

public class MixerSourceMetronome extends MixerSource {
    private final int mNote;
    private final int mRate;
    private final int mBeatNum;
    private final byte[] mBeats;
    private final int[] mElementSize;
    private final byte[][] mElementRhythm;

    public MixerSourceMetronome(final int sourceId, final int volume, final boolean loop,
                                final int note, final int rate, final int beatNum,
                                final byte[] beats, final int[] elementSize, final byte[][] elementRhythm) {
        // The single-volume form uses the same value for both left and right.
        this(sourceId, volume, volume, loop, note, rate, beatNum, beats, elementSize, elementRhythm);
    }

    public MixerSourceMetronome(final int sourceId, final int leftVolume, final int rightVolume, final boolean loop,
                                final int note, final int rate, final int beatNum,
                                final byte[] beats, final int[] elementSize, final byte[][] elementRhythm) {
        // Passes 3 as the first argument, an empty source string and the fixed trailing values
        // 48000 and 1; besides sourceId, only the two volumes and loop reach the superclass from
        // the caller.
        super(3, sourceId, leftVolume, leftVolume, rightVolume, rightVolume,
                true, loop, true, false, "", 48000, 1);
        this.mNote = note;
        this.mRate = rate;
        this.mBeatNum = beatNum;
        // Arrays are kept without copying, so later changes the caller makes to them show through
        // the getters.
        this.mBeats = beats;
        this.mElementSize = elementSize;
        this.mElementRhythm = elementRhythm;
    }

    public int getBeatNum() {
        return mBeatNum;
    }

    public byte[] getBeats() {
        return mBeats;
    }

    public byte[][] getElementRhythm() {
        return mElementRhythm;
    }

    public int[] getElementSize() {
        return mElementSize;
    }

    public int getNote() {
        return mNote;
    }

    public int getRate() {
        return mRate;
    }

    @Override
    public String toString() {
        return super.toString() +
                " mNote=" + mNote +
                ", mRate=" + mRate +
                ", mBeatNum=" + mBeatNum;
    }
}
