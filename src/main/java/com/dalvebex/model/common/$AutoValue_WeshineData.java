package com.dalvebex.model.common;

import java.util.List;

abstract class $AutoValue_WeshineData extends WeshineData {

    private final List<WeshineInfo> data;

    $AutoValue_WeshineData(
            List<WeshineInfo> data) {
        if (data == null) {
            throw new NullPointerException("Null data");
        }
        this.data = data;
    }

    @Override
    public List<WeshineInfo> data() {
        return data;
    }

    @Override
    public String toString() {
        return "WeshineData{"
                + "data=" + data
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof WeshineData) {
            WeshineData that = (WeshineData) o;
            return (this.data.equals(that.data()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= data.hashCode();
        return h;
    }

}
