/*
 * Binds three views of the contacts-friends layout (toolbar, list and empty-view stub) to the
 * fragment's fields in the constructor, and nulls them again in unbind. The constructor needs the
 * inflated root view, and each binding can be unbound only once.
 */
package com.dalvebex.tongzhuogame.ui.add_friend;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewStub;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.felix.supertoolbar.toolbar.FelixToolbar;
import com.dalvebex.tongzhuogame.R;

public class ContactsFriendsFragment_ViewBinding implements Unbinder {
  private ContactsFriendsFragment target;

  @UiThread
  public ContactsFriendsFragment_ViewBinding(ContactsFriendsFragment target, View source) {
    this.target = target;

    // Each lookup is required, so a missing id or a view of another type makes the library throw
    // an error that names the field.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", FelixToolbar.class);
    target.mRvContacts = Utils.findRequiredViewAsType(source, R.id.mRvContacts, "field 'mRvContacts'", RecyclerView.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.mEmptyView, "field 'mEmptyView'", ViewStub.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactsFriendsFragment target = this.target;
    // The first unbind clears target, so a second call throws instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mRvContacts = null;
    target.mEmptyView = null;
  }
}
