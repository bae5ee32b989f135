/*
 * Emoji entry that adds an int code point to the type, plus helpers to start a preset builder and
 * to obtain a Gson adapter for the type.
 */
package com.dalvebex.tongzhuogame.ui.im_conversation_messages.emoji;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class EmojiViewModel extends EmoticonViewModel
{
    /**
     * Presets the type to TYPE_EMOJI along with the code, so the caller only needs to call build
     * to get an EmojiViewModelImpl.
     */
    public static EmojiViewModelBuilder newEmojiBuilder(int emojiCode)
    {
        return new AutoValueEmojiViewModel.AutoValueEmojiViewModelBuilder()
                .setType(TYPE_EMOJI)
                .setEmojiCode(emojiCode);
    }

    public abstract int getEmojiCode();

    public static abstract class EmojiViewModelBuilder
    {
        public abstract EmojiViewModelBuilder setType(String newType);

        public abstract EmojiViewModelBuilder setEmojiCode(int emoji_code);

        public abstract EmojiViewModel build();
    }

    public static TypeAdapter<EmojiViewModel> createTypeAdapter(Gson gson)
    {
        return new EmojiViewModelImpl.EmojiViewModelTypeAdapter(gson);
    }

}
