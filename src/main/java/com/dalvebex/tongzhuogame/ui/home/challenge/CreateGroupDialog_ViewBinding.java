/*
 * Connects the four menu items of CreateGroupDialog to its click handlers. The constructor finds
 * each required view by id in the source view, keeps a reference to it and sets a debounced
 * listener that calls the matching handler on the dialog. No view is stored on the dialog itself,
 * so unbind only detaches the four listeners and drops the references. A second call to unbind
 * throws.
 */
package com.dalvebex.tongzhuogame.ui.home.challenge;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvebex.tongzhuogame.R;

public class CreateGroupDialog_ViewBinding implements Unbinder {
  private CreateGroupDialog target;

  /**
   * These four fields exist only so that unbind can reach the views again and clear their
   * listeners.
   */
  private View addFriendView;

  private View createGroupView;

  private View familyView;

  private View myFriendView;

  @UiThread
  public CreateGroupDialog_ViewBinding(final CreateGroupDialog target, View source) {
    this.target = target;

    View view;
    // The description names only a method because the view is needed only for its click, and a
    // missing id makes findRequiredView throw with this text.
    view = Utils.findRequiredView(source, R.id.mCreateGroup, "method 'onCreateGroup'");
    createGroupView = view;
    // Each listener captures the final target, so the dialog stays reachable from the view until
    // unbind removes the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCreateGroup();
      }
    });
    view = Utils.findRequiredView(source, R.id.mAddFriend, "method 'onAddFriendClick'");
    addFriendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAddFriendClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.mMyFriend, "method 'onMyFriendClick'");
    myFriendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMyFriendClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.mFamily, "method 'onFamilyClick'");
    familyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFamilyClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateGroupDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first means a repeat call hits the check above instead of clearing listeners
    // twice.
    this.target = null;

    // Clearing each listener breaks the reference from the view to the dialog held by the
    // anonymous listener.
    createGroupView.setOnClickListener(null);
    createGroupView = null;
    addFriendView.setOnClickListener(null);
    addFriendView = null;
    myFriendView.setOnClickListener(null);
    myFriendView = null;
    familyView.setOnClickListener(null);
    familyView = null;
  }
}
