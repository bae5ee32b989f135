/*
 * Immutable result of a recognition task, holding a task id, a numeric status, a message and a
 * result string. None of the three strings may be null. equals, hashCode and toString use all four
 * values in declaration order.
 */
package com.dalvebex.model.feed;

abstract class $AutoValue_FeedVoiceRecognizeResult extends FeedVoiceRecognizeResult {

    private final String task_id;
    private final long status;
    private final String message;
    private final String result;

    $AutoValue_FeedVoiceRecognizeResult(
            String task_id,
            long status,
            String message,
            String result) {
        // The checks run in parameter order, so the first null argument decides which field name
        // the NullPointerException reports. The primitive status accepts any long.
        if (task_id == null) {
            throw new NullPointerException("Null task_id");
        }
        this.task_id = task_id;
        this.status = status;
        if (message == null) {
            throw new NullPointerException("Null message");
        }
        this.message = message;
        if (result == null) {
            throw new NullPointerException("Null result");
        }
        this.result = result;
    }

    @Override
    public String task_id() {
        return task_id;
    }

    @Override
    public long status() {
        return status;
    }

    @Override
    public String message() {
        return message;
    }

    @Override
    public String result() {
        return result;
    }

    @Override
    public String toString() {
        return "FeedVoiceRecognizeResult{"
                + "task_id=" + task_id + ", "
                + "status=" + status + ", "
                + "message=" + message + ", "
                + "result=" + result
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Compares against any FeedVoiceRecognizeResult through its accessors: the status with ==,
        // the strings with equals.
        if (o instanceof FeedVoiceRecognizeResult) {
            FeedVoiceRecognizeResult that = (FeedVoiceRecognizeResult) o;
            return (this.task_id.equals(that.task_id()))
                    && (this.status == that.status())
                    && (this.message.equals(that.message()))
                    && (this.result.equals(that.result()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= this.task_id.hashCode();
        h *= 1000003;
        // The long status is folded to an int by XOR-ing its two 32-bit halves. For example,
        // status 5 gives 0 ^ 5 = 5, so small values hash as themselves.
        h ^= (this.status >>> 32) ^ this.status;
        h *= 1000003;
        h ^= this.message.hashCode();
        h *= 1000003;
        h ^= this.result.hashCode();
        return h;
    }

}
