/*
 * Base for emoji models: it holds a required type string and an int emoji code, with value
 * equality, hashing and toString. It also provides the builder that checks both values and
 * produces an EmojiViewModelImpl. The constructor is the single null check for type, so both the
 * builder and the Gson adapter in EmojiViewModelImpl pass through it.
 */
package com.dalvebex.tongzhuogame.ui.im_conversation_messages.emoji;

abstract class AutoValueEmojiViewModel extends EmojiViewModel
{
    AutoValueEmojiViewModel(String type, int emojiCode)
    {
        if (type == null)
        {
            throw new NullPointerException("Null type");
        }
        this.type = type;
        this.emojiCode = emojiCode;
    }

    private final int emojiCode;
    private final String type;

    @Override
    public String getType()
    {
        return type;
    }

    @Override
    public int getEmojiCode()
    {
        return emojiCode;
    }

    @Override
    public boolean equals(Object o)
    {
        if (o == this)
        {
            return true;
        }
        if (o instanceof EmojiViewModel)
        {
            EmojiViewModel that = (EmojiViewModel) o;
            // Matches any EmojiViewModel with the same type and code, whatever its concrete class.
            return (this.type.equals(that.getType())) && (this.emojiCode == that.getEmojiCode());
        }
        return false;
    }

    @Override
    public int hashCode()
    {
        int h = 1;
        h *= 1000003;
        h ^= type.hashCode();
        h *= 1000003;
        // The int code is XOR-ed in directly rather than through a hash method, after the same
        // multiply step used for type.
        h ^= emojiCode;
        return h;
    }

    @Override
    public String toString()
    {
        return "EmojiViewModel{"
                + "type=" + type + ", "
                + "emoji_code=" + emojiCode
                + "}";
    }

    static final class AutoValueEmojiViewModelBuilder extends EmojiViewModelBuilder
    {
        private String type;
        /**
         * Boxed so that a code that was never set (null) can be told apart from a code of 0.
         */
        private Integer emojiCode;

        AutoValueEmojiViewModelBuilder()
        {

        }

        @Override
        public EmojiViewModelBuilder setType(String type)
        {
            this.type = type;
            return this;
        }

        AutoValueEmojiViewModelBuilder(EmojiViewModel source)
        {
            this.type = source.getType();
            this.emojiCode = source.getEmojiCode();
        }

        @Override
        public EmojiViewModelBuilder setEmojiCode(int emojiCode)
        {
            this.emojiCode = emojiCode;
            return this;
        }

        @Override
        public EmojiViewModel build()
        {
            // If neither setter was called, the message reads "Missing required properties: type
            // emoji_code"; newEmojiBuilder sets both values, so its builds pass this check.
            String missing = "";
            if (type == null)
            {
                missing += " type";
            }
            if (emojiCode == null)
            {
                missing += " emoji_code";
            }
            if (!missing.isEmpty())
            {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new EmojiViewModelImpl(
                    this.type,
                    this.emojiCode);
        }
    }

}
