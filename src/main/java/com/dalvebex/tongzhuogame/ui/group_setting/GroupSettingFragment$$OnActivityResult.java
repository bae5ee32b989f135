/*
 * Routes an activity result to GroupSettingFragment.onReplaceFeatureResult only when the request
 * code is REQUEST_CODE_IMAGE and the result is RESULT_OK, and returns whether it did.
 */
package com.dalvebex.tongzhuogame.ui.group_setting;

import android.app.Activity;
import android.content.Intent;

import onactivityresult.internal.IOnActivityResult;

public class GroupSettingFragment$$OnActivityResult<T extends GroupSettingFragment> implements IOnActivityResult<T> {
    @Override
    public boolean onResult(T fragment, int requestCode, int resultCode, Intent data) {
        if (requestCode == GroupSettingFragment.REQUEST_CODE_IMAGE && resultCode == Activity.RESULT_OK) {
            fragment.onReplaceFeatureResult(data);
            return true;
        }
        return false;
    }
}
