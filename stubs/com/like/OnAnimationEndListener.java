// Stand-in for LikeButton's OnAnimationEndListener (com.github.jd-alexander:LikeButton, not
// served): told when the like animation has finished.
package com.like;

public interface OnAnimationEndListener {

    void onAnimationEnd(LikeButton likeButton);
}
