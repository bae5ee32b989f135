/*
 * Connects EditProfileFragment to its inflated layout. Each view field is looked up by id and
 * assigned, and the enter, close, back and body views get click handlers that call into the
 * fragment. unbind reverses all of it. Nulling the fields and clearing the listeners drops every
 * reference between the view tree and the fragment, which can then only be bound again by a new
 * binding.
 */
package com.dalvebex.tongzhuogame.ui.edit_profile;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.github.ksoichiro.android.observablescrollview.ObservableScrollView;
import com.google.android.flexbox.FlexboxLayout;
import com.dalvebex.tongzhuogame.R;

public class EditProfileFragment_ViewBinding implements Unbinder {
    private EditProfileFragment target;

    private View enterView;
    private View closeView;
    private View backView;
    private View bodyView;

    @UiThread
    public EditProfileFragment_ViewBinding(final EditProfileFragment target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if its id is absent or the view is not of the declared
        // class, and the message names the field to help find the layout mismatch.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mAvatarView = Utils.findRequiredViewAsType(source, R.id.mAvatarView, "field 'mAvatarView'", SimpleDraweeView.class);
        target.mEditImg = Utils.findRequiredViewAsType(source, R.id.mEditImg, "field 'mEditImg'", ImageView.class);
        target.mNickNameLayout = Utils.findRequiredViewAsType(source, R.id.mNickNameLayout, "field 'mNickNameLayout'", LinearLayout.class);
        target.mNecessaryIcon_name = Utils.findRequiredViewAsType(source, R.id.mNecessaryIcon_name, "field 'mNecessaryIcon_name'", ImageView.class);
        target.mNickNameTV = Utils.findRequiredViewAsType(source, R.id.mNickNameTV, "field 'mNickNameTV'", EditText.class);
        // Fields declared as plain View are found without a class check.
        target.mNickNameCover = Utils.findRequiredView(source, R.id.mNickNameCover, "field 'mNickNameCover'");
        // The field mGenderTV is read from the id mGenderTv; the two differ only in letter case.
        target.mGenderTV = Utils.findRequiredViewAsType(source, R.id.mGenderTv, "field 'mGenderTV'", TextView.class);
        target.mGenderLayout = Utils.findRequiredView(source, R.id.mGenderLayout, "field 'mGenderLayout'");
        target.mNecessaryIcon_gender = Utils.findRequiredViewAsType(source, R.id.mNecessaryIcon_gender, "field 'mNecessaryIcon_gender'", ImageView.class);
        target.mAgeLayout = Utils.findRequiredViewAsType(source, R.id.mAgeLayout, "field 'mAgeLayout'", LinearLayout.class);
        target.mNecessaryIcon_age = Utils.findRequiredViewAsType(source, R.id.mNecessaryIcon_age, "field 'mNecessaryIcon_age'", ImageView.class);
        target.mNecessaryIcon_avatar = Utils.findRequiredViewAsType(source, R.id.mNecessaryIcon_avatar, "field 'mNecessaryIcon_avatar'", ImageView.class);
        target.mAgeTV = Utils.findRequiredViewAsType(source, R.id.mAgeTV, "field 'mAgeTV'", TextView.class);
        target.mAvatarLayout = Utils.findRequiredViewAsType(source, R.id.mAvatarLayout, "field 'mAvatarLayout'", LinearLayout.class);
        target.mVoiceLayout = Utils.findRequiredViewAsType(source, R.id.mVoiceLayout, "field 'mVoiceLayout'", FrameLayout.class);
        target.mVoiceTV = Utils.findRequiredViewAsType(source, R.id.mVoiceTV, "field 'mVoiceTV'", TextView.class);
        target.mVoiceIV = Utils.findRequiredViewAsType(source, R.id.mVoiceIV, "field 'mVoiceIV'", ImageView.class);
        target.mStateLayout = Utils.findRequiredViewAsType(source, R.id.mStateLayout, "field 'mStateLayout'", FrameLayout.class);
        target.mStateTV = Utils.findRequiredViewAsType(source, R.id.mStateTV, "field 'mStateTV'", TextView.class);
        target.mSignatureLayout = Utils.findRequiredViewAsType(source, R.id.mSignatureLayout, "field 'mSignatureLayout'", FrameLayout.class);
        target.mSignatureTV = Utils.findRequiredViewAsType(source, R.id.mSignatureTV, "field 'mSignatureTV'", TextView.class);
        target.mTvSignatureNullHint = Utils.findRequiredViewAsType(source, R.id.mTvSignatureNullHint, "field 'mTvSignatureNullHint'", TextView.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.mTvTitle, "field 'mTvTitle'", TextView.class);
        target.mScroll = Utils.findRequiredViewAsType(source, R.id.mScroll, "field 'mScroll'", ObservableScrollView.class);
        target.flexible_space = Utils.findRequiredView(source, R.id.flexible_space, "field 'flexible_space'");
        // mEnter is both stored as a field and given a click handler, so the same view is released
        // twice in unbind: the field is nulled and its listener cleared.
        view = Utils.findRequiredView(source, R.id.mEnter, "field 'mEnter' and method 'onEnterClick'");
        target.mEnter = view;
        enterView = view;
        // The debouncing listener ignores a repeat tap that arrives before the previous click has
        // finished being handled, so onEnterClick cannot run twice from one double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onEnterClick();
            }
        });
        // mTitleBar is bound as a plain View, so only View methods are available on it without a
        // cast.
        target.mTitleBar = Utils.findRequiredView(source, R.id.mTitleBar, "field 'mTitleBar'");
        target.mPrefectInfoHint = Utils.findRequiredViewAsType(source, R.id.mPrefectInfoHint, "field 'mPrefectInfoHint'", TextView.class);
        target.mTagsView = Utils.findRequiredViewAsType(source, R.id.mTagsView, "field 'mTagsView'", FlexboxLayout.class);
        // The field mPercentView comes from the id myPercent, and mProgressBar below comes from
        // the id mProgress.
        target.mPercentView = Utils.findRequiredView(source, R.id.myPercent, "field 'mPercentView'");
        target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.mProgress, "field 'mProgressBar'", ProgressBar.class);
        target.mProgressText = Utils.findRequiredViewAsType(source, R.id.mProgressText, "field 'mProgressText'", TextView.class);
        target.mMarriageTv = Utils.findRequiredViewAsType(source, R.id.mMarriageTv, "field 'mMarriageTv'", TextView.class);
        target.mMarriageLayout = Utils.findRequiredView(source, R.id.mMarriageLayout, "field 'mMarriageLayout'");
        // The close, back and body views have no fields; they are kept in this binding only so
        // their listeners can be cleared.
        view = Utils.findRequiredView(source, R.id.mIvClose, "method 'onCloseClicked'");
        closeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCloseClicked();
            }
        });
        // The on-screen back button calls the same onBackClick that EditProfileActivity calls when
        // the system back press finds nothing to pop.
        view = Utils.findRequiredView(source, R.id.mBack, "method 'onBackClick'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBackClick();
            }
        });
        // The whole body is clickable, and the clicked view is passed on to hideKeyboard.
        view = Utils.findRequiredView(source, R.id.body, "method 'hideKeyboard'");
        bodyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.hideKeyboard(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        EditProfileFragment target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field assigned in the constructor is nulled again, so the fragment holds no views
        // after its view is destroyed.
        target.mRecyclerView = null;
        target.mAvatarView = null;
        target.mEditImg = null;
        target.mNickNameLayout = null;
        target.mNecessaryIcon_name = null;
        target.mNickNameTV = null;
        target.mNickNameCover = null;
        target.mGenderTV = null;
        target.mGenderLayout = null;
        target.mNecessaryIcon_gender = null;
        target.mAgeLayout = null;
        target.mNecessaryIcon_age = null;
        target.mNecessaryIcon_avatar = null;
        target.mAgeTV = null;
        target.mAvatarLayout = null;
        target.mVoiceLayout = null;
        target.mVoiceTV = null;
        target.mVoiceIV = null;
        target.mStateLayout = null;
        target.mStateTV = null;
        target.mSignatureLayout = null;
        target.mSignatureTV = null;
        target.mTvSignatureNullHint = null;
        target.mTvTitle = null;
        target.mScroll = null;
        target.flexible_space = null;
        target.mEnter = null;
        target.mTitleBar = null;
        target.mPrefectInfoHint = null;
        target.mTagsView = null;
        target.mPercentView = null;
        target.mProgressBar = null;
        target.mProgressText = null;
        target.mMarriageTv = null;
        target.mMarriageLayout = null;

        // The listeners are removed because each one holds the fragment, which would otherwise
        // stay reachable from the view tree.
        enterView.setOnClickListener(null);
        enterView = null;
        closeView.setOnClickListener(null);
        closeView = null;
        backView.setOnClickListener(null);
        backView = null;
        bodyView.setOnClickListener(null);
        bodyView = null;
    }
}
