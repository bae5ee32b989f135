package com.dalvebex.tongzhuogame.ui.feed;

import android.view.Gravity;
import android.view.View;

import com.dalvebex.common.base.BaseDialogFragment;
import com.dalvebex.model.feed.TagInfo;
import com.dalvebex.tongzhuogame.R;

import rx.functions.Action0;

/**
 * Bottom menu that starts a feed: pictures run the caller's picture action (its picker then opens
 * the publish screen), voice opens the voice feed recorder, for the topic or the nearby choice the
 * caller gave.
 */
public class FeedPublishEntryDialog extends BaseDialogFragment {

    private Action0 publishAction;
    private TagInfo tagInfo;
    private boolean nearBy;

    public FeedPublishEntryDialog() {
    }

    public FeedPublishEntryDialog(Action0 publishAction) {
        this.publishAction = publishAction;
    }

    public FeedPublishEntryDialog(Action0 publishAction, boolean nearBy) {
        this.publishAction = publishAction;
        this.nearBy = nearBy;
    }

    public FeedPublishEntryDialog(Action0 publishAction, TagInfo tagInfo) {
        this.publishAction = publishAction;
        this.tagInfo = tagInfo;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_feed_publish_entry;
    }

    @Override
    protected int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    protected void bindViews(View view) {
        super.bindViews(view);
        view.findViewById(R.id.mPictures).setOnClickListener(v -> {
            dismissAllowingStateLoss();
            if (publishAction != null) {
                publishAction.call();
            }
        });
        view.findViewById(R.id.mVoice).setOnClickListener(v -> {
            dismissAllowingStateLoss();
            startActivity(tagInfo != null ? FeedVoiceRecordActivity.newIntent(getContext(), tagInfo)
                    : FeedVoiceRecordActivity.newIntent(getContext(), nearBy));
        });
        view.findViewById(R.id.mCancel).setOnClickListener(v -> dismissAllowingStateLoss());
    }
}
