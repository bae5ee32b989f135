/*
 * A small dialog anchored at the top-left, 135 dp wide, with invite and exit entries. bindViews
 * relabels the invite button with the movie-room share text and hides the mute and call-animation
 * views. Each click notifies an optional Listener and then dismisses the dialog. Its EventBus
 * comes from the MovieComponent it looks up through getComponent.
 */
package com.dalvebex.tongzhuogame.ui.video;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalvebex.common.base.BaseDialogFragment;
import com.dalvebex.common.utils.dimen.DisplayUtils;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.ui.video.movieinject.MovieComponent;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class MovieHeadMoreDialog extends BaseDialogFragment {

    @BindView(R.id.mBtInvite)
    TextView mBtInvite;
    @BindView(R.id.mMute)
    View mMute;
    @BindView(R.id.mOpCallAnimView)
    View mOpCallAnimView;

    @Inject
    EventBus eventBus;
    /**
     * Optional; when it is null, the clicks only dismiss the dialog.
     */
    private Listener listener;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_live_viewer_head_more;
    }

    @Override
    protected int getGravity() {
        return Gravity.TOP | Gravity.LEFT;
    }

    @Override
    protected int getHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected int getWidth() {
        return DisplayUtils.dpToPx(135);
    }

    @Override
    protected void injectDependencies() {
        // Injects eventBus from the MovieComponent that getComponent resolves.
        MovieComponent movieComponent = getComponent(MovieComponent.class);
        movieComponent.injectMovieHeadMoreDialog(this);
    }

    protected void onRetry() {

    }

    @Override
    protected void bindViews(View view) {
        mBtInvite.setText(R.string.movie_room_share);
        // The mute and call-animation views from the layout stay hidden here.
        mMute.setVisibility(View.GONE);
        mOpCallAnimView.setVisibility(View.GONE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @OnClick(R.id.mExitLl)
    public void onExitClick() {
        // The listener runs before dismissal, while the dialog is still attached.
        if (listener != null) {
            listener.onExit();
        }
        dismissDialog();
    }

    @OnClick(R.id.mInviteLl)
    public void onInviteClick() {
        if (listener != null) {
            listener.onInvite();
        }
        dismissDialog();
    }

    /**
     * A later call replaces the previous listener, and passing null makes the clicks only dismiss.
     */
    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public interface Listener {
        void onInvite();

        void onExit();
    }
}
