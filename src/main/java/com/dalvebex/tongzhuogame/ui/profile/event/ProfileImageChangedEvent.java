package com.dalvebex.tongzhuogame.ui.profile.event;

/**
 * Posted when the user saved another personal image; carries the saved image's id.
 */
public class ProfileImageChangedEvent {

    private final String imageId;

    public ProfileImageChangedEvent(String imageId) {
        this.imageId = imageId;
    }

    public String getImageId() {
        return imageId;
    }
}
