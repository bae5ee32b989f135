package com.dalvebex.tongzhuogame.ui.match_game.view;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.dalvebex.common.utils.dimen.DisplayUtils;
import com.dalvebex.tongzhuogame.ws.messages.MatchUser;

import java.util.Random;

/**
 * The avatars of a match screen: the user's own in the centre (with its pendant), stand-in avatars
 * that pop up around it while the search runs, and the matched player's, which replaces them.
 */
public class AvatarContainerLayer extends FrameLayout {

    private static final int SELF_SIZE_DP = 90;
    private static final int RANDOM_SIZE_DP = 44;
    private static final int PLAYER_SIZE_DP = 90;

    private final Random random = new Random();
    private View selfView;
    private View playerView;

    public AvatarContainerLayer(Context context) {
        super(context);
    }

    public AvatarContainerLayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Starts empty: only stand-in avatars will show. */
    public void init() {
        removeAllViews();
        selfView = null;
        playerView = null;
    }

    /**
     * Shows the user's own avatar in the centre, under its pendant when there is one; a game match
     * keeps it centred above the stand-ins in the same way as a people match.
     */
    public void init(String avatarUrl, String pendantUrl, boolean isGame) {
        init();
        FrameLayout self = new FrameLayout(getContext());
        self.addView(avatar(avatarUrl, SELF_SIZE_DP));
        if (!TextUtils.isEmpty(pendantUrl)) {
            SimpleDraweeView pendant = new SimpleDraweeView(getContext());
            pendant.setImageURI(Uri.parse(pendantUrl));
            int size = DisplayUtils.dpToPx(SELF_SIZE_DP);
            self.addView(pendant, new LayoutParams(size, size, Gravity.CENTER));
        }
        selfView = self;
        addView(self, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    /** Pops a stand-in avatar up at a random place, which fades out again. */
    public void addRandomImage(String url) {
        if (playerView != null) {
            return;
        }
        SimpleDraweeView view = avatar(url, RANDOM_SIZE_DP);
        int size = DisplayUtils.dpToPx(RANDOM_SIZE_DP);
        LayoutParams params = new LayoutParams(size, size);
        params.leftMargin = random.nextInt(Math.max(1, getWidth() - size));
        params.topMargin = random.nextInt(Math.max(1, getHeight() - size));
        addView(view, selfView == null ? getChildCount() : indexOfChild(selfView), params);
        view.setAlpha(0f);
        ObjectAnimator fadeIn = ObjectAnimator.ofFloat(view, View.ALPHA, 0f, 1f).setDuration(400);
        ObjectAnimator fadeOut = ObjectAnimator.ofFloat(view, View.ALPHA, 1f, 0f).setDuration(400);
        fadeOut.setStartDelay(1200);
        AnimatorSet set = new AnimatorSet();
        set.playSequentially(fadeIn, fadeOut);
        set.addListener(new android.animation.AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                removeView(view);
            }
        });
        set.start();
    }

    /** Replaces the stand-ins with the matched player's avatar, which grows in; listener hears the end. */
    public void addPlayerAvatar(MatchUser user, Animator.AnimatorListener listener) {
        addPlayerAvatar(user, listener, null);
    }

    /** As above, the avatar tagged with the kind of match that found the player. */
    public void addPlayerAvatar(MatchUser user, Animator.AnimatorListener listener, String matchType) {
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View child = getChildAt(i);
            if (child != selfView) {
                child.animate().cancel();
                removeViewAt(i);
            }
        }
        SimpleDraweeView view = avatar(user.avatar_url(), PLAYER_SIZE_DP);
        int size = DisplayUtils.dpToPx(PLAYER_SIZE_DP);
        addView(view, new LayoutParams(size, size, selfView == null ? Gravity.CENTER : Gravity.CENTER_HORIZONTAL | Gravity.TOP));
        view.setTag(matchType);
        playerView = view;
        AnimatorSet set = new AnimatorSet();
        set.playTogether(ObjectAnimator.ofFloat(view, View.SCALE_X, 0f, 1f),
                ObjectAnimator.ofFloat(view, View.SCALE_Y, 0f, 1f));
        set.setDuration(500);
        set.addListener(listener);
        set.start();
    }

    /** The people match shows its matched user the same way. */
    public void addMatchPepleAvatar(MatchUser user, Animator.AnimatorListener listener) {
        addPlayerAvatar(user, listener);
    }

    private SimpleDraweeView avatar(String url, int sizeDp) {
        SimpleDraweeView view = new SimpleDraweeView(getContext());
        view.getHierarchy().setRoundingParams(RoundingParams.asCircle());
        if (!TextUtils.isEmpty(url)) {
            view.setImageURI(Uri.parse(url));
        }
        int size = DisplayUtils.dpToPx(sizeDp);
        view.setLayoutParams(new LayoutParams(size, size, Gravity.CENTER));
        return view;
    }
}
