/*
 * Builds EmoticonGroup values in one of two ways: from a type string, which selects a bundled
 * drawable and a display name, or from a remote icon url for official groups.
 */
package com.dalvebex.tongzhuogame.ui.im_conversation_messages.emoji;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.dalvebex.tongzhuogame.R;

import java.util.List;

public abstract class EmoticonGroup
{
    /**
     * "emoji" and "custom" get their own icon and name. "official" and every other type share the
     * official icon and name but keep the passed type as the group type, so
     * createByType("seasonal", list) has name "official" and groupType "seasonal". Each result has
     * an empty icon url, and a null type reaches the constructor and throws NullPointerException.
     */
    public static EmoticonGroup createByType(String type, List<EmoticonViewModel> emoticons)
    {
        if (TextUtils.equals(type, EmoticonViewModel.TYPE_EMOJI))
        {
            return new AutoValueEmoticonGroup(
                    emoticons,
                    R.drawable.icon_im_emoji,
                    "emoji",
                    type,
                    "");
        }
        else if (TextUtils.equals(type, "custom"))
        {
            return new AutoValueEmoticonGroup(
                    emoticons,
                    R.drawable.icon_im_custom,
                    "custom",
                    type,
                    "");
        }
        else if (TextUtils.equals(type, "official"))
        {
            return new AutoValueEmoticonGroup(
                    emoticons,
                    R.drawable.icon_im_official,
                    "official",
                    type,
                    "");
        }
        else
        {
            return new AutoValueEmoticonGroup(
                    emoticons,
                    R.drawable.icon_im_official,
                    "official",
                    type,
                    "");
        }

    }

    /**
     * Stores NO_ICON_ID instead of a drawable id and keeps iconUrl as given, which may be null.
     */
    public static EmoticonGroup createOfficial(List<EmoticonViewModel> emoticons, String type, String iconUrl)
    {
        return new AutoValueEmoticonGroup(
                emoticons,
                EmoticonRepository.NO_ICON_ID,
                "official",
                type,
                iconUrl);
    }

    public abstract List<EmoticonViewModel> getEmoticons();

    public abstract int getIcon();

    @Nullable
    public abstract String getIconUrl();

    public abstract String getName();

    public abstract String getGroupType();

}
