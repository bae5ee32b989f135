/*
 * Full-screen dialog that shows one of three guide layouts, chosen by a type passed in the
 * arguments. The listener is set directly rather than through the arguments. The type is read in
 * onCreate, and it decides both the layout and what tapping the view with id "click" does. Every
 * handled click dismisses the dialog.
 */
package com.dalvebex.tongzhuogame.ui.im_conversation_messages;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.dalvebex.common.base.BaseDialogFragment;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.ui.dynamic.DynamicActActivity;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.di.ConversationComponent;
import com.dalvebex.tongzhuogame.utils.AccountRestrictions;
import com.dalvebex.tongzhuogame.utils.widget.WebUrls;

public class IMGuidFragment extends BaseDialogFragment implements View.OnClickListener {

    public static final int TYPE_GAME = 0;
    public static final int TYPE_MIC = 1;
    public static final int TYPE_GIFT = 3;

    /**
     * -1 until onCreate copies the type from the arguments. getLayoutId maps -1 and any unknown
     * type to the game layout.
     */
    private int type = -1;

    private GuideListener listener;

    /**
     * Only the type survives recreation through the arguments. The listener lives in a field, so a
     * recreated fragment has none until setListener is called again.
     */
    public static IMGuidFragment newInstance(int type, GuideListener listener) {
        IMGuidFragment fragment = new IMGuidFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        fragment.setArguments(args);
        fragment.setListener(listener);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        switch (type) {
            case TYPE_GAME:
                return R.layout.guide_game_layout;
            case TYPE_MIC:
                return R.layout.guide_mic_layout;
            case TYPE_GIFT:
                return R.layout.guide_gift_receive_layout;
            default:
                return R.layout.guide_game_layout;
        }
    }

    @Override
    protected void inject() {
        getComponent(ConversationComponent.class).inject(this);
    }

    /**
     * With no listener, the method returns early and the dialog stays open. For game and mic,
     * restricted accounts skip the callback but the dialog is still dismissed. The gift type never
     * calls onGiftGuideConfirm; it logs a tracking event and opens a web page instead.
     */
    @Override
    public void onClick(View v) {
        if (listener == null) {
            return;
        }
        switch (type) {
            case TYPE_GAME:
                if (!AccountRestrictions.isRestricted(AppLike.selfInfo())) {
                    listener.onGameGuideConfirm();
                }
                break;
            case TYPE_MIC:
                if (!AccountRestrictions.isRestricted(AppLike.selfInfo())) {
                    listener.onMicGuideConfirm();
                }
                break;
            case TYPE_GIFT:
                AppLike.getTrackManager().trackEvent("point_page");
                startActivity(DynamicActActivity.newDecorationIntent(getContext(), WebUrls.withdrawalsUrl()));
                break;
            default:
        }

        dismissAllowingStateLoss();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        type = getArguments().getInt("type");
    }

    @Override
    protected void releaseListener() {
        listener = null;
    }

    public void setListener(GuideListener listener) {
        this.listener = listener;
    }

    @Override
    protected void initView(View view) {
        // Tapping anywhere on the root only dismisses the dialog. Only the "click" child reaches
        // onClick.
        view.setOnClickListener(v -> dismissAllowingStateLoss());
        view.findViewById(R.id.click).setOnClickListener(this);
    }

    @Override
    protected float getDimAmount() {
        return 0.f;
    }

    /**
     * -1 is the value of ViewGroup.LayoutParams.MATCH_PARENT.
     */
    @Override
    protected int getWidth() {
        return -1;
    }

    @Override
    protected int getHeight() {
        return -1;
    }

    public interface GuideListener {
        void onGameGuideConfirm();

        void onMicGuideConfirm();

        void onGiftGuideConfirm();
    }
}
