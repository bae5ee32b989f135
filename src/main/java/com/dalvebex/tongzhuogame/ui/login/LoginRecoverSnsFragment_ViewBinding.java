/*
 * Connects a LoginRecoverSnsFragment to its layout. The constructor assigns the content view and
 * routes the three platform buttons and the close icon to the fragment's click methods, each
 * through a debouncing listener. A required lookup throws an exception naming the field or method
 * if its id is missing. The four click views are held only so unbind can detach their listeners.
 */
package com.dalvebex.tongzhuogame.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvebex.tongzhuogame.R;

public class LoginRecoverSnsFragment_ViewBinding implements Unbinder {

    private LoginRecoverSnsFragment target;

    private View viewWeChat;

    private View viewQQ;

    private View viewWeibo;

    private View viewClose;

    @UiThread
    public LoginRecoverSnsFragment_ViewBinding(final LoginRecoverSnsFragment target, View source) {
        this.target = target;

        View view;
        target.mContentView = Utils.findRequiredViewAsType(source, R.id.content_view, "field 'mContentView'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.mIbWeChat, "method 'onWeChatClick'");
        viewWeChat = view;
        // Debouncing keeps a double tap from starting two permission requests for the same
        // platform, since onWeChatClick goes straight to requestStoragePermission.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onWeChatClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.mIbQQ, "method 'onQQClick'");
        viewQQ = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onQQClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.mWeibo, "method 'onWeiboClick'");
        viewWeibo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onWeiboClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.mIvClose, "method 'onCloseClick'");
        viewClose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCloseClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        LoginRecoverSnsFragment target = this.target;
        // Clearing target first makes unbind one-shot: a second call throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mContentView = null;

        // Removing each listener drops the anonymous listener's captured reference to the
        // fragment, along with the view field.
        viewWeChat.setOnClickListener(null);
        viewWeChat = null;
        viewQQ.setOnClickListener(null);
        viewQQ = null;
        viewWeibo.setOnClickListener(null);
        viewWeibo = null;
        viewClose.setOnClickListener(null);
        viewClose = null;
    }
}
