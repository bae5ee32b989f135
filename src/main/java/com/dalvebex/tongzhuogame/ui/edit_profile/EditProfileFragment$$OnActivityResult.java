/*
 * Routes an activity result to the matching EditProfileFragment handler, first by request code and
 * then by result code. Most handlers run only on RESULT_OK. A return of true means a handler ran,
 * and false leaves the result unhandled.
 */
package com.dalvebex.tongzhuogame.ui.edit_profile;

import android.app.Activity;
import android.content.Intent;

import onactivityresult.internal.IOnActivityResult;

public class EditProfileFragment$$OnActivityResult<T extends EditProfileFragment> implements IOnActivityResult<T> {
  @Override
  public boolean onResult(T target, int reqCode, int resultCode, Intent data) {
    // Request codes this fragment doesn't know fall to the default case and return false.
    switch (reqCode) {
      case EditProfileFragment.REQUEST_OPEN_CAMERA_2:
        switch (resultCode) {
          case Activity.RESULT_OK:
            target.onOpenCameraResult2(data);
            return true;
          default:
            return false;
        }
      // There is no result-code check here, so onEditTagsResult runs even when the tag editor was
      // cancelled.
      case EditProfileFragment.REQUEST_EDIT_TAGS:
        target.onEditTagsResult(data);
        return true;
      case EditProfileFragment.REQUEST_OPEN_CAMERA:
        switch (resultCode) {
          case Activity.RESULT_OK:
            target.onOpenCameraResult(data);
            return true;
          default:
            return false;
        }
      case EditProfileFragment.REQUEST_REPLACE_FEATURE:
        switch (resultCode) {
          case Activity.RESULT_OK:
            target.onReplaceFeatureResult(data);
            return true;
          default:
            return false;
        }
      case EditProfileFragment.REQUEST_ADD_FEATURE:
        switch (resultCode) {
          case Activity.RESULT_OK:
            target.onAddFeatureResult(data);
            return true;
          default:
            return false;
        }
      case EditProfileFragment.REQUEST_SELECT_AVATAR:
        switch (resultCode) {
          case Activity.RESULT_OK:
            target.onSelectAvatarResult(data);
            return true;
          default:
            return false;
        }
      default:
        return false;
    }
  }
}
