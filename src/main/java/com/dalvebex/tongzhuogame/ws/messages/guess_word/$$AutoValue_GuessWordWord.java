/*
 * Value base for an entry with int label, a required String word and int duration. It supplies
 * accessors, toString, equals and hashCode, and GuessWordSpeak nests it as its next field.
 */
package com.dalvebex.tongzhuogame.ws.messages.guess_word;

abstract class $$AutoValue_GuessWordWord extends GuessWordWord {

    private final int label;
    private final String word;
    private final int duration;

    $$AutoValue_GuessWordWord(
            int label,
            String word,
            int duration) {
        this.label = label;
        // word is required: a null throws NullPointerException, so equals and hashCode can use it
        // without a null guard.
        if (word == null) {
            throw new NullPointerException("Null word");
        }
        this.word = word;
        this.duration = duration;
    }

    @Override
    public int label() {
        return label;
    }

    @Override
    public String word() {
        return word;
    }

    @Override
    public int duration() {
        return duration;
    }

    @Override
    public String toString() {
        return "GuessWordWord{"
                + "label=" + label + ", "
                + "word=" + word + ", "
                + "duration=" + duration
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof GuessWordWord) {
            GuessWordWord that = (GuessWordWord) o;
            // The primitive fields compare with == and word compares with String.equals, so case
            // matters: "Cat" and "cat" differ.
            return (this.label == that.label())
                    && (this.word.equals(that.word()))
                    && (this.duration == that.duration());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Folds label, the hash of word and duration in that order with the 1000003 multiplier.
        // Because duration is XORed last, any change to it changes the result.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= label;
        h$ *= 1000003;
        h$ ^= word.hashCode();
        h$ *= 1000003;
        h$ ^= duration;
        return h$;
    }

}
