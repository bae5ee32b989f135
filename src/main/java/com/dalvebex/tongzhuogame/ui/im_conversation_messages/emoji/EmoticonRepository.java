/*
 * Supplies the emoji list and converts emoji code points to strings. The list is loaded once from
 * a JSON asset into a cache. observeEmoticons is the entry point: each subscription checks the
 * cache and parses the asset only while the cache is still null.
 */
package com.dalvebex.tongzhuogame.ui.im_conversation_messages.emoji;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class EmoticonRepository
{

    public static final int POINT_UP_CODE_POINT = 9757;
    public static final int VICTORY_CODE_POINT = 9996;
    public static final int RAISED_FIST_CODE_POINT = 9994;
    public static final int HEART_CODE_POINT = 10084;
    public static final int SPARKLES_CODE_POINT = 10024;

    /**
     * Icon id that marks a group without a drawable; EmoticonGroup.createOfficial uses it.
     */
    public static final int NO_ICON_ID = 0;
    public static final int INVALID_ICON_ID = -1;

    @Inject
    public EmoticonRepository(Context context, Gson gson)
    {
        this.context = context;
        this.gson = gson;
    }

    private final Gson gson;
    private final Context context;
    /**
     * Null until a load succeeds. It stays null after a failed read, so the next subscription
     * tries the load again.
     */
    private List<EmoticonViewModel> emoticonCache;

    private void loadEmojiConfig()
    {
        BufferedReader emojiConfigReader = null;
        try
        {
            emojiConfigReader = new BufferedReader(new InputStreamReader(context.getAssets().open("emoji_config.json"), "utf-8"));
            // Only the first line of the asset is parsed, so the whole JSON array must sit on one
            // line. The elements are parsed as EmojiViewModel, an abstract type, so Gson needs an
            // adapter for it such as the one from EmojiViewModel.createTypeAdapter.
            String configJson = emojiConfigReader.readLine();
            Type type = new TypeToken<List<EmojiViewModel>>()
            {
            }.getType();

            emoticonCache = gson.fromJson(configJson, type);
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
        finally
        {
            if (emojiConfigReader != null)
            {
                try
                {
                    emojiConfigReader.close();
                }
                catch (IOException e)
                {
                    e.printStackTrace();
                }
            }
        }
    }

    public Observable<List<EmoticonViewModel>> observeEmoticons()
    {
        // defer postpones the asset read until something subscribes, rather than running it when
        // observeEmoticons is called.
        return Observable.defer(() -> {
            if (emoticonCache == null)
            {
                loadEmojiConfig();
            }
            return Observable.just(emoticonCache);
        });
    }

    public static String toEmojiString(int emojiCodePoint)
    {
        switch (emojiCodePoint)
        {
            case HEART_CODE_POINT:
            case POINT_UP_CODE_POINT:
            case VICTORY_CODE_POINT:
            case RAISED_FIST_CODE_POINT:
            case SPARKLES_CODE_POINT:
                return Character.toString((char) emojiCodePoint);

            default:
                return codePointToString(emojiCodePoint);
        }
    }

    private static String codePointToString(int emojiCodePoint)
    {
        // Code points below 65536 fit in one char, while larger ones become a surrogate pair via
        // toChars; for example, 9757 gives a one-char string.
        return Character.charCount(emojiCodePoint) == 1 ?
                String.valueOf((char) emojiCodePoint) :
                new String(Character.toChars(emojiCodePoint));
    }

}
