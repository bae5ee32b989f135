/*
 * Binds this fragment's own result-screen views onto its fields, after the base class binding has
 * filled the inherited ones. unbind clears them again. Every lookup is required, so a missing id
 * or a view of the wrong type fails as soon as binding runs.
 */
package com.dalvebex.tongzhuogame.ui.game_detail;

import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.utils.widget.GameDanDetailView;
import com.dalvebex.tongzhuogame.utils.widget.GameDanRotateBg;

public class GameResultFragment_ViewBinding extends BaseGameResultFragment_ViewBinding {
    private GameResultFragment target;

    /**
     * The super call comes first so inherited fields are bound before these. Each field-name
     * string is used only in the error message when a lookup fails.
     */
    @UiThread
    public GameResultFragment_ViewBinding(GameResultFragment target, View source) {
        super(target, source);
        this.target = target;

        target.mGradeLl = Utils.findRequiredViewAsType(source, R.id.mGradeContainer, "field 'mGradeLl'", LinearLayout.class);
        target.mResultIv = Utils.findRequiredViewAsType(source, R.id.mResultIv, "field 'mResultIv'", ImageView.class);
        target.mCrownIv = Utils.findRequiredViewAsType(source, R.id.mCrownIv, "field 'mCrownIv'", ImageView.class);
        target.mRibbon = Utils.findRequiredViewAsType(source, R.id.mFvRibbon, "field 'mRibbon'", ViewStub.class);
        target.mGameDanView = Utils.findRequiredViewAsType(source, R.id.mGameDanView, "field 'mGameDanView'", GameDanDetailView.class);
        target.mGameDanBg = Utils.findRequiredViewAsType(source, R.id.mGameDanBg, "field 'mGameDanBg'", GameDanRotateBg.class);
        target.mExpTv = Utils.findRequiredViewAsType(source, R.id.mExpTv, "field 'mExpTv'", TextView.class);
        target.mTipsTv = Utils.findRequiredViewAsType(source, R.id.mTipsTv, "field 'mTipsTv'", TextView.class);
        // mStupidView and mVideoBt are bound as plain View, so no type check or cast takes place.
        target.mStupidView = Utils.findRequiredView(source, R.id.mStupidView, "field 'mStupidView'");
        target.mExperienceOverTv = Utils.findRequiredViewAsType(source, R.id.mExperienceOverTv, "field 'mExperienceOverTv'", TextView.class);
        target.mVideoBt = Utils.findRequiredView(source, R.id.mVideoBt, "field 'mVideoBt'");
        target.mAdDescTv = Utils.findRequiredViewAsType(source, R.id.mAdDescTv, "field 'mAdDescTv'", TextView.class);
        target.mGiftAnimLayer2 = Utils.findRequiredViewAsType(source, R.id.mGiftAnimLayer2, "field 'mGiftAnimLayer2'", SimpleDraweeView.class);
    }

    /**
     * A second call throws because target is already null. This class clears its own fields before
     * super.unbind clears the inherited ones.
     */
    @Override
    public void unbind() {
        GameResultFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mGradeLl = null;
        target.mResultIv = null;
        target.mCrownIv = null;
        target.mRibbon = null;
        target.mGameDanView = null;
        target.mGameDanBg = null;
        target.mExpTv = null;
        target.mTipsTv = null;
        target.mStupidView = null;
        target.mExperienceOverTv = null;
        target.mVideoBt = null;
        target.mAdDescTv = null;
        target.mGiftAnimLayer2 = null;

        super.unbind();
    }
}
