/*
 * Small fixed-size dialog that shows a running download's progress, speed and total size.
 * newInstance parcels the starting DownloadEvent into the arguments, and onCreate reads it back.
 * initViews draws that event and then subscribes to further DownloadEvent posts on the app
 * EventBus, each of which passes through updateProgress. The dialog closes itself when an event
 * reports completion or error, or when the close button is tapped.
 */
package com.dalvebex.tongzhuogame.ui.dynamic;

import android.os.Bundle;
import android.text.format.Formatter;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalvebex.common.base.BaseDialogFragment;
import com.dalvebex.common.utils.dimen.DisplayUtils;
import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.ui.dynamic.event.DownloadEvent;
import com.dalvebex.tongzhuogame.utils.EventBus;
import com.dalvebex.tongzhuogame.utils.widget.HorizontalProgressBar;

public class DownloadDetailFragment extends BaseDialogFragment {

    @BindView(R.id.mProgressBar)
    HorizontalProgressBar mProgressBar;

    @BindView(R.id.mTvSpeed)
    TextView mTvSpeed;

    @BindView(R.id.mTvTotalSize)
    TextView mTvTotalSize;


    /**
     * Must be read from the arguments in onCreate before initViews passes it to updateProgress; it
     * would be null if the fragment were made without newInstance.
     */
    DownloadEvent mDownloadEvent;

    /**
     * The key here must match the one onCreate reads back.
     */
    public static DownloadDetailFragment newInstance(DownloadEvent downloadEvent) {
        DownloadDetailFragment downloadDetailFragment = new DownloadDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("mDownloadEvent", downloadEvent);
        downloadDetailFragment.setArguments(bundle);
        return downloadDetailFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_download_detail;
    }

    @Override
    protected int getDialogWidth() {
        // The size is given in dp and converted to pixels, so the dialog stays the same physical
        // size on different screen densities.
        return DisplayUtils.dpToPx(140);
    }

    @Override
    protected int getDialogHeight() {
        return DisplayUtils.dpToPx(290);
    }

    @Override
    protected void initViews(View view) {
        // Draws the initial snapshot first, so the dialog isn't blank until the next event
        // arrives.
        updateProgress(mDownloadEvent);
        // Each posted DownloadEvent goes through updateProgress, and stream errors go to
        // RxUtils.IgnoreErrorProcessor.
        addSubscription(EventBus.getInstance().observe(DownloadEvent.class)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(this::updateProgress, RxUtils.IgnoreErrorProcessor));
    }

    @OnClick(R.id.mIbClose)
    public void onCloseClick() {
        dismissDialog();
    }

    private void updateProgress(DownloadEvent downloadEvent) {
        // 0: in progress, 1: complete, 2: error
        switch (downloadEvent.getStatus()) {
            // The speed is multiplied by 1024 before formatting, so a speed of 300 becomes 307200
            // bytes and is shown as a size followed by /s.
            case 0:
                mProgressBar.setProgress(downloadEvent.getProgress());
                mTvSpeed.setText(Formatter.formatFileSize(getContext(), downloadEvent.getSpeed() * 1024) + "/s");
                mTvTotalSize.setText(Formatter.formatFileSize(getContext(), downloadEvent.getTotalBytes()));
                break;
            // Completion and error both just close the dialog, and any other status code changes
            // nothing.
            case 1:
            case 2:
                dismissDialog();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mDownloadEvent = getArguments().getParcelable("mDownloadEvent");
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListeners() {

    }
}
