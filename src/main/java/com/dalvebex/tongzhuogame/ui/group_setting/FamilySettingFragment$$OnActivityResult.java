/*
 * When the request code is REQUEST_CODE_IMAGE and the result is RESULT_OK, passes the Intent to
 * the fragment's onReplaceFeatureResult and returns true; any other pair returns false.
 */
package com.dalvebex.tongzhuogame.ui.group_setting;

import android.app.Activity;
import android.content.Intent;

import onactivityresult.internal.IOnActivityResult;

public class FamilySettingFragment$$OnActivityResult<T extends FamilySettingFragment> implements IOnActivityResult<T> {

  @Override public boolean onResult(T target, int requestCode, int resultCode, Intent data) {
    if (requestCode == FamilySettingFragment.REQUEST_CODE_IMAGE && resultCode == Activity.RESULT_OK) {
      target.onReplaceFeatureResult(data);
      return true;
    }
    return false;
  }
}
