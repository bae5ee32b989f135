package com.dalvebex.tongzhuogame.ui.feed;

import android.view.Gravity;
import android.view.View;

import com.dalvebex.common.base.BaseDialogFragment;
import com.dalvebex.model.feed.TagInfo;
import com.dalvebex.tongzhuogame.R;

import rx.functions.Action0;

/**
 * The choice shown before publishing a feed: a picture feed runs the caller's publish action, a
 * voice feed opens the voice recorder for the same place (nearby, or the tag's topic).
 */
public class FeedPublishEntryDialog extends BaseDialogFragment {

    private final Action0 publishAction;
    private boolean nearBy;
    private TagInfo tagInfo;

    public FeedPublishEntryDialog(Action0 publishAction) {
        this.publishAction = publishAction;
    }

    public FeedPublishEntryDialog(Action0 publishAction, boolean nearBy) {
        this(publishAction);
        this.nearBy = nearBy;
    }

    public FeedPublishEntryDialog(Action0 publishAction, TagInfo tagInfo) {
        this(publishAction);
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
    protected void onViewCreated(View view) {
        view.findViewById(R.id.mPicturePublish).setOnClickListener(v -> {
            publishAction.call();
            dismissAllowingStateLoss();
        });
        view.findViewById(R.id.mVoicePublish).setOnClickListener(v -> voicePublish());
        view.findViewById(R.id.mCancel).setOnClickListener(v -> dismissAllowingStateLoss());
    }

    private void voicePublish() {
        if (tagInfo != null) {
            startActivity(FeedVoiceRecordActivity.newIntent(getContext(), tagInfo));
        } else {
            startActivity(FeedVoiceRecordActivity.newIntent(getContext(), nearBy));
        }
        dismissAllowingStateLoss();
    }
}
