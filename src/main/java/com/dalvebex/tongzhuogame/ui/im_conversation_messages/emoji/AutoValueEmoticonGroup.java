/*
 * Immutable group of emoticons that are listed together, carrying a drawable resource id, a
 * display name, the group type and an optional icon url. EmoticonGroup's two factory methods
 * create it. The constructor throws NullPointerException for a null emoticon list, name or group
 * type, checked in that order, while iconUrl may be null. equals, hashCode and toString cover all
 * five fields.
 */
package com.dalvebex.tongzhuogame.ui.im_conversation_messages.emoji;

import android.support.annotation.Nullable;

import java.util.List;

final class AutoValueEmoticonGroup extends EmoticonGroup
{

    private final List<EmoticonViewModel> emoticons;
    private final int icon;
    private final String name;
    private final String groupType;
    private final String iconUrl;

    AutoValueEmoticonGroup(List<EmoticonViewModel> emoticons, int icon, String name, String groupType, @Nullable String iconUrl)
    {
        if (emoticons == null)
        {
            throw new NullPointerException("Null emoticons");
        }
        // The list is stored as given, so later changes made through the caller's reference show
        // through getEmoticons and alter equals and hashCode.
        this.emoticons = emoticons;
        this.icon = icon;
        if (name == null)
        {
            throw new NullPointerException("Null name");
        }
        this.name = name;
        if (groupType == null)
        {
            throw new NullPointerException("Null group_type");
        }
        this.groupType = groupType;
        this.iconUrl = iconUrl;
    }

    @Override
    public List<EmoticonViewModel> getEmoticons()
    {
        return emoticons;
    }

    @Override
    public String getGroupType()
    {
        return groupType;
    }

    @Override
    public int getIcon()
    {
        return icon;
    }

    @Override
    @Nullable
    public String getIconUrl()
    {
        return iconUrl;
    }

    @Override
    public String getName()
    {
        return name;
    }

    @Override
    public boolean equals(Object o)
    {
        if (o == this)
        {
            return true;
        }
        // Accepts any EmoticonGroup and compares the emoticon lists element by element via
        // List.equals, then icon, name, group type and iconUrl. Two null icon urls count as equal.
        if (o instanceof EmoticonGroup)
        {
            EmoticonGroup that = (EmoticonGroup) o;
            return this.emoticons.equals(that.getEmoticons())
                    && this.icon == that.getIcon()
                    && this.name.equals(that.getName())
                    && this.groupType.equals(that.getGroupType())
                    && ((this.iconUrl == null) ? (that.getIconUrl() == null) : this.iconUrl.equals(that.getIconUrl()));
        }
        return false;
    }

    @Override
    public int hashCode()
    {
        int h = 1;
        h *= 1000003;
        h ^= emoticons.hashCode();
        h *= 1000003;
        // icon is an int, so it enters the hash as is, after the same multiply step as the other
        // fields.
        h ^= icon;
        h *= 1000003;
        h ^= name.hashCode();
        h *= 1000003;
        h ^= groupType.hashCode();
        h *= 1000003;
        h ^= (iconUrl == null) ? 0 : iconUrl.hashCode();
        return h;
    }

    @Override
    public String toString()
    {
        return "EmoticonGroup{"
                + "emoticons=" + emoticons + ", "
                + "icon=" + icon + ", "
                + "name=" + name + ", "
                + "group_type=" + groupType + ", "
                + "icon_url=" + iconUrl
                + "}";
    }

}
