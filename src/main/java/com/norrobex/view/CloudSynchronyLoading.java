/*
 * Shows a loading image that plays the cloud_sync_loadeing animation while the view is visible.
 * setVisibilityWithAnimation ties the two together: hiding stops the animation and showing starts
 * it. The plain setVisibility override changes visibility alone. The view starts hidden with the
 * animation cleared.
 */
package com.norrobex.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;

import jb.activity.mbook.R;

public class CloudSynchronyLoading extends LinearLayout
{
    public CloudSynchronyLoading(Context context)
    {
        super(context);
        initView();
    }

    public CloudSynchronyLoading(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initView();
    }
    
    protected int currentState;
    protected ImageView loadingImage = null;
    protected Animation loadingAnimation;
    protected void initView()
    {
        inflate(getContext(), R.layout.cloud_synchrony_loading, this);
        loadingImage = (ImageView) findViewById(R.id.loading);
        loadingAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.cloud_sync_loadeing);
        LinearInterpolator lin = new LinearInterpolator();
        // A LinearInterpolator keeps the animation's rate constant over each cycle.
        loadingAnimation.setInterpolator(lin);
        // Runs last because it reaches setAnimationState, which uses loadingImage and
        // loadingAnimation set just above.
        setVisibilityWithAnimation(GONE);
    }
        
    // 1: 开始动画, 2: 停止动画
    public void setAnimationState(int state)
    {
        // currentState changes only for 1 or 2; any other value leaves both the state and the
        // animation as they were.
        switch (state)
        {
            case 1:
            {
                currentState = state;
                loadingImage.startAnimation(loadingAnimation);
            }
                break;
            case 2:
            {
                currentState = state;
                loadingImage.clearAnimation();
            }
                break;
            default:
                break;
        }
    }
    
    @Override
    public void setVisibility(int visibility)
    {
        super.setVisibility(visibility);
    }

    public void setLoadingImageRec(int resId)
    {
        loadingImage.setImageResource(resId);
    }
    
    public void setVisibilityWithAnimation(int visibility)
    {
        setVisibility(visibility);
        // GONE and INVISIBLE both stop the animation; any other value, such as VISIBLE, starts it.
        if (visibility == View.GONE || visibility == View.INVISIBLE)
            setAnimationState(2);
        else
        {
            setAnimationState(1);
        }
    }
    
}
