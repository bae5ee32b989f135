/*
 * Immutable value holding five ints for one download report: status, speed, bytes so far, total
 * bytes and progress. equals, hashCode and toString all cover the same five fields, so equal
 * objects always hash alike.
 */
package com.dalvebex.tongzhuogame.ui.dynamic.event;

// AutoValue Compiler
abstract class $AutoValue_DownloadEvent extends DownloadEvent {

    private final int status;
    private final int speed;
    private final int soFarBytes;
    private final int totalBytes;
    private final int progress;

    $AutoValue_DownloadEvent(
            int status,
            int speed,
            int soFarBytes,
            int totalBytes,
            int progress) {
        this.status = status;
        this.speed = speed;
        this.soFarBytes = soFarBytes;
        this.totalBytes = totalBytes;
        this.progress = progress;
    }

    @Override
    public int getProgress() {
        return progress;
    }

    @Override
    public int getSoFarBytes() {
        return soFarBytes;
    }

    @Override
    public int getSpeed() {
        return speed;
    }

    @Override
    public int getStatus() {
        return status;
    }

    @Override
    public int getTotalBytes() {
        return totalBytes;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Uses instanceof and the other object's getters, so any DownloadEvent with the same five
        // values compares equal.
        if (o instanceof DownloadEvent) {
            DownloadEvent that = (DownloadEvent) o;
            return (this.status == that.getStatus())
                    && (this.speed == that.getSpeed())
                    && (this.soFarBytes == that.getSoFarBytes())
                    && (this.totalBytes == that.getTotalBytes())
                    && (this.progress == that.getProgress());
        }
        return false;
    }

    /**
     * Multiplies by 1000003 and then XORs the next field, in declaration order, with int overflow
     * wrapping. Example: status 2 gives 1000003 XOR 2 = 1000001 after the first step, and the
     * later multiplications wrap.
     */
    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= status;
        h *= 1000003;
        h ^= speed;
        h *= 1000003;
        h ^= soFarBytes;
        h *= 1000003;
        h ^= totalBytes;
        h *= 1000003;
        h ^= progress;
        return h;
    }

    /**
     * Labels use snake_case such as so_far_bytes, not the Java field names.
     */
    @Override
    public String toString() {
        return "DownloadEvent{"
                + "status=" + status + ", "
                + "speed=" + speed + ", "
                + "so_far_bytes=" + soFarBytes + ", "
                + "total_bytes=" + totalBytes + ", "
                + "progress=" + progress
                + "}";
    }

}
