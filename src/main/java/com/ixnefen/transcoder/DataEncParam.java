/*
 * Immutable holder for six int settings and one float, mDKeyintervalSec, all set once by the
 * constructor. They are exposed through the getters and, within this package, through the
 * package-private final fields. toString prints every field for logs.
 */
package com.ixnefen.transcoder;

public final class DataEncParam {
    final int mDDatasource;
    final int mDFormat;
    final int mDWidth;
    final int mDHeight;
    final int mDFps;
    final float mDKeyintervalSec;
    final int mDAdjustFpsMinRatio;

    /**
     * The arguments are positional and unchecked. A slip in order among the ints compiles and
     * stores the wrong values, and even dKeyintervalSec accepts an int by widening.
     */
    public DataEncParam(
            int dDatasource,
            int dFormat,
            int dWidth,
            int dHeight,
            int dFps,
            float dKeyintervalSec,
            int dAdjustFpsMinRatio) {
        mDDatasource = dDatasource;
        mDFormat = dFormat;
        mDWidth = dWidth;
        mDHeight = dHeight;
        mDFps = dFps;
        mDKeyintervalSec = dKeyintervalSec;
        mDAdjustFpsMinRatio = dAdjustFpsMinRatio;
    }

    public int getDAdjustFpsMinRatio() {
        return mDAdjustFpsMinRatio;
    }

    public int getDDatasource() {
        return mDDatasource;
    }

    public int getDFormat() {
        return mDFormat;
    }

    public int getDFps() {
        return mDFps;
    }

    public int getDHeight() {
        return mDHeight;
    }

    public float getDKeyintervalSec() {
        return mDKeyintervalSec;
    }

    public int getDWidth() {
        return mDWidth;
    }

    @Override
    public String toString() {
        StringBuilder t = new StringBuilder();
        t.append("DataEncParam{");
        t.append("mDDatasource=").append(mDDatasource);
        t.append(",mDFormat=").append(mDFormat);
        t.append(",mDWidth=").append(mDWidth);
        t.append(",mDHeight=").append(mDHeight);
        t.append(",mDFps=").append(mDFps);
        t.append(",mDKeyintervalSec=").append(mDKeyintervalSec);
        t.append(",mDAdjustFpsMinRatio=").append(mDAdjustFpsMinRatio);
        t.append("}");
        return t.toString();
    }
}
