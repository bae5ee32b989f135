package com.dalvebex.tongzhuogame.ui.edit_profile;

import com.dalvebex.tongzhuogame.ui.edit_profile.region.RegionItem;

/**
 * Navigation of the edit-profile screens, implemented by the hosting activity.
 */
public interface EditProfileController {

    void editUsername();

    void editWorth(boolean hasLeftTag);

    void parentOfLocation();

    void leafOfLocation(RegionItem parentLocation, RegionItem selectedLocation);

    void updateLocation(RegionItem selectedLocation);

    void finishUpdateLocation();

    void editSignature(String preSign);

    void editVoice();

    void popBackStack();

    void prefectInfoSuccess();
}
