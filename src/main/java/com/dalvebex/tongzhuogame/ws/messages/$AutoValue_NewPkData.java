package com.dalvebex.tongzhuogame.ws.messages;

/**
 * Value class: title must be non-null; end_seconds is kept as given, with no range check.
 */
abstract class $AutoValue_NewPkData extends NewPkData {
    private final String title;
    private final int end_seconds;

    $AutoValue_NewPkData(String title, int end_seconds) {
        if (title == null) {
            throw new NullPointerException("Null title");
        }
        this.title = title;
        this.end_seconds = end_seconds;
    }

    @Override
    public String title() {
        return title;
    }

    @Override
    public int end_seconds() {
        return end_seconds;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof NewPkData) {
            NewPkData that = (NewPkData) o;
            return (this.title.equals(that.title()))
                 && (this.end_seconds == that.end_seconds());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Example with title "a" (hash 97) and end_seconds 5: h = (1000003 ^ 97) * 1000003 ^ 5,
        // with int overflow wrapping.
        int h = 1;
        h *= 1000003;
        h ^= this.title.hashCode();
        h *= 1000003;
        h ^= this.end_seconds;
        return h;
    }

    @Override
    public String toString() {
        return "NewPkData{"
                + "title=" + title + ", "
                + "end_seconds=" + end_seconds
                + "}";
    }
}
