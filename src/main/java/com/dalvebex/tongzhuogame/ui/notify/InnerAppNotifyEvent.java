package com.dalvebex.tongzhuogame.ui.notify;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An in-app notice posted on the EventBus (push, IM): shown as a top banner, or for types 2, 4, 5,
 * 7 and 8 as the big top notice. Parcelable so it travels as an activity extra or fragment
 * argument; its fields are plain so Gson can keep it in preferences.
 */
public class InnerAppNotifyEvent implements Parcelable {

    private String content;
    private long uid;
    private String username;
    private String avatarUrl;
    private int type;
    private String roomCode;
    private String extraInfo;
    private int countdown;
    private boolean isVip;
    private int age;
    private int gender;
    private String distance;
    private long collaborationId;
    private String gameId;
    private String link;
    String collabKey;
    private int orientation;

    public InnerAppNotifyEvent(String content, int type) {
        this.content = content;
        this.type = type;
    }

    public InnerAppNotifyEvent(String content, long uid, String username, String avatarUrl, int type,
                               boolean isVip, int age, int gender, String distance) {
        this(content, uid, username, avatarUrl, type, null, null, 0, isVip, age, gender, distance);
    }

    public InnerAppNotifyEvent(String content, long uid, String username, String avatarUrl, int type,
                               String roomCode, String extraInfo, int countdown, boolean isVip,
                               int age, int gender, String distance) {
        this.content = content;
        this.uid = uid;
        this.username = username;
        this.avatarUrl = avatarUrl;
        this.type = type;
        this.roomCode = roomCode;
        this.extraInfo = extraInfo;
        this.countdown = countdown;
        this.isVip = isVip;
        this.age = age;
        this.gender = gender;
        this.distance = distance;
    }

    protected InnerAppNotifyEvent(Parcel in) {
        content = in.readString();
        uid = in.readLong();
        username = in.readString();
        avatarUrl = in.readString();
        type = in.readInt();
        roomCode = in.readString();
        extraInfo = in.readString();
        countdown = in.readInt();
        isVip = in.readByte() != 0;
        age = in.readInt();
        gender = in.readInt();
        distance = in.readString();
        collaborationId = in.readLong();
        gameId = in.readString();
        link = in.readString();
        collabKey = in.readString();
        orientation = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(content);
        dest.writeLong(uid);
        dest.writeString(username);
        dest.writeString(avatarUrl);
        dest.writeInt(type);
        dest.writeString(roomCode);
        dest.writeString(extraInfo);
        dest.writeInt(countdown);
        dest.writeByte((byte) (isVip ? 1 : 0));
        dest.writeInt(age);
        dest.writeInt(gender);
        dest.writeString(distance);
        dest.writeLong(collaborationId);
        dest.writeString(gameId);
        dest.writeString(link);
        dest.writeString(collabKey);
        dest.writeInt(orientation);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<InnerAppNotifyEvent> CREATOR = new Creator<InnerAppNotifyEvent>() {
        @Override
        public InnerAppNotifyEvent createFromParcel(Parcel in) {
            return new InnerAppNotifyEvent(in);
        }

        @Override
        public InnerAppNotifyEvent[] newArray(int size) {
            return new InnerAppNotifyEvent[size];
        }
    };

    public String content() {
        return content;
    }

    public long userId() {
        return uid;
    }

    public String nickname() {
        return username;
    }

    public String avatarUrl() {
        return avatarUrl;
    }

    public int type() {
        return type;
    }

    public String roomCode() {
        return roomCode;
    }

    public String extraInfo() {
        return extraInfo;
    }

    public int countdown() {
        return countdown;
    }

    public boolean isVip() {
        return isVip;
    }

    public int age() {
        return age;
    }

    public int gender() {
        return gender;
    }

    public String distance() {
        return distance;
    }

    public long collaborationId() {
        return collaborationId;
    }

    public String gameId() {
        return gameId;
    }

    public String link() {
        return link;
    }

    public int orientation() {
        return orientation;
    }

    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }
}
