/*
 * Drives the title bar of an IM conversation screen: it shows the peer's name and toggles the
 * admin label, call-time text and follow button. It routes back, settings, call-time and follow
 * taps to the owning fragment. The constructor stores the fragment and conversation data, then
 * wires the back, settings and call-time taps once. Because setupViews reads the bound view
 * fields, those fields must already be set when super(view) returns. After that, the fragment
 * pushes changes through setName, setCallTime, hideCallTime and updateFollowing.
 */
package com.dalvebex.tongzhuogame.ui.im_conversation_messages.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.dalvebex.common.base.BaseHolder;
import com.dalvebex.common.utils.screen.ScreenUtils;
import com.dalvebex.common.utils.time.TimeFormatter;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.IMConversationMessagesFragment;
import com.dalvebex.tongzhuogame.ui.im_conversation_setting.IMSettingActivityAutoBundle;
import com.dalvebex.tongzhuogame.utils.AccountRestrictions;

public class IMTitleHolder extends BaseHolder {

    private IMConversationMessagesFragment fragment;
    private Context context;
    private String conversationId;
    private String toName;

    @BindView(R.id.mBackIv)
    ImageView mBackIv;

    @BindView(R.id.mNameTv)
    TextView mNameTv;

    @BindView(R.id.mCallTimeTv)
    TextView mCallTimeTv;

    @BindView(R.id.mAdminAccount)
    TextView mAdminAccount;

    @BindView(R.id.mSettingIv)
    ImageView mSettingIv;

    @BindView(R.id.mAddFollowing)
    TextView mAddFollowing;

    /**
     * The context is read from the fragment once, here, and is reused later by the listeners and
     * by setCallTime.
     */
    public IMTitleHolder(View view, IMConversationMessagesFragment imConversationMessagesFragment, String conversationId,
                         String toName) {
        super(view);
        this.fragment = imConversationMessagesFragment;
        this.conversationId = conversationId;
        this.toName = toName;
        this.context = fragment.getContext();
        setupViews();
    }

    private void setupViews() {
        // Caps the name at half the screen width; for example, a 1080 px wide screen gives a 540
        // px maximum.
        mNameTv.setMaxWidth(ScreenUtils.getScreenWidth() / 2);
        mNameTv.setText(toName);

        mBackIv.setOnClickListener(view -> fragment.goBack());

        // The admin account's conversation shows an admin label instead of the settings entry
        if (conversationId.equals("1844250625")) {
            mSettingIv.setVisibility(View.INVISIBLE);
            mAdminAccount.setVisibility(View.VISIBLE);
        }

        // The lambda reads the toName field at tap time, so the settings screen gets the latest
        // name passed to setName, not the one given to the constructor.
        mSettingIv.setOnClickListener(view ->
                fragment.startActivity(IMSettingActivityAutoBundle
                        .builder(conversationId, toName)
                        .createIntent(context)
                )
        );
        // Call-time taps are registered through addFastClickListener, and they reach the
        // fragment's onCallTimeClick only when the account restriction check lets the action run.
        addFastClickListener(mCallTimeTv, aVoid -> AccountRestrictions.runIfNotRestricted(context, fragment.getChildFragmentManager(), AppLike.selfInfo(), fragment::onCallTimeClick));
    }

    public void setName(String name) {
        toName = name;
        mNameTv.setText(toName);
    }

    public boolean isCallTimeHidden() {
        return mCallTimeTv.getVisibility() == View.GONE;
    }

    public void hideCallTime() {
        mCallTimeTv.setVisibility(View.GONE);
    }

    /**
     * Re-shows the label if hideCallTime had set it to GONE, then formats the duration after
     * narrowing the Long with intValue.
     */
    public void setCallTime(Long time) {
        if (mCallTimeTv.getVisibility() == View.GONE)
            mCallTimeTv.setVisibility(View.VISIBLE);
        mCallTimeTv.setText(context.getString(R.string.im_call_time_formatter, TimeFormatter.formatDuration(time.intValue())));
    }

    /**
     * When following, the button is hidden and its listener is replaced with an empty one. When
     * not following, it is shown and taps go through the restriction check to the fragment's
     * addFollowing.
     */
    public void updateFollowing(Boolean following) {
        if (following) {
            mAddFollowing.setVisibility(View.GONE);
            addClickListener(mAddFollowing, aVoid -> {
            });
        } else {
            mAddFollowing.setVisibility(View.VISIBLE);
            addClickListener(mAddFollowing, aVoid -> AccountRestrictions.runIfNotRestricted(context, fragment.getChildFragmentManager(), AppLike.selfInfo(), fragment::addFollowing));
        }
    }
}
