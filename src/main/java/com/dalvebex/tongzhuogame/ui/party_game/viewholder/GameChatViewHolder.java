/*
 * Drives the chat panel of the party game screen. It keeps a capped list of WebSocket messages,
 * shows them through ChatAdapter in a bottom-stacked RecyclerView, and switches between an ops bar
 * and a text input row. The constructor builds the adapter, seeds the list with a room notice and
 * an announcement, then adjusts the views for party mode and hooks keyboard visibility. Messages
 * arrive through addMessage and addHistory. Tapping a message opens a seat action or the
 * red-envelope snatch list, a long press prefills an @mention, and onSendClick forwards checked
 * text to the fragment. Each change to the message list is followed by an adapter notify call.
 */
package com.dalvebex.tongzhuogame.ui.party_game.viewholder;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Optional;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.dalvebex.common.base.BaseViewHolder2;
import com.dalvebex.common.utils.dimen.DisplayUtils;
import com.dalvebex.common.utils.dimen.SoftKeyboardUtils;
import com.dalvebex.common.utils.dimen.ToastUtils;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.ui.live.LiveStateHolder;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.adapter.ChatAdapter;
import com.dalvebex.tongzhuogame.ui.live.screen_live.dialog.LiveRedEnvelopSnatchListDialog;
import com.dalvebex.tongzhuogame.ui.party_game.PartyGameFragment;
import com.dalvebex.tongzhuogame.utils.AccountRestrictions;
import com.dalvebex.tongzhuogame.utils.ClickThrottle;
import com.dalvebex.tongzhuogame.utils.widget.LiveRecyclerView;
import com.dalvebex.tongzhuogame.ws.messages.ChatHistory;
import com.dalvebex.tongzhuogame.ws.messages.FirstNotice;
import com.dalvebex.tongzhuogame.ws.messages.OnlineData;
import com.dalvebex.tongzhuogame.ws.messages.RedEnvelopesData;
import com.dalvebex.tongzhuogame.ws.messages.Text;
import com.dalvebex.tongzhuogame.ws.messages.WsMessage;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class GameChatViewHolder extends BaseViewHolder2 {
    /**
     * Cap on the list: once 128 messages are held, each new one drops the oldest.
     */
    private static final int MAX_MESSAGES = 128;
    @BindView(R.id.mViewerAvatar)
    SimpleDraweeView mViewerAvatar;
    @BindView(R.id.mChatRv)
    LiveRecyclerView mChatRv;
    @BindView(R.id.mOpsContainer)
    View mOpsContainer;
    @BindView(R.id.mInputEt)
    EditText mInputEt;
    @BindView(R.id.mOpSendTextContainer)
    View mOpSendTextContainer;
    @BindView(R.id.mInputTv)
    TextView mInputTv;
    @Nullable
    @BindView(R.id.mInputLayout)
    View mInputLayout;
    /**
     * Presized to the cap so the backing array does not grow before the first trim.
     */
    private List<WsMessage> messages = new ArrayList<>(MAX_MESSAGES);
    private LinearLayoutManager layoutManager;
    private ChatAdapter chatAdapter;
    private PartyGameFragment fragment;
    private Gson gson;
    private EventBus eventBus;
    private Context context;

    public GameChatViewHolder(PartyGameFragment partyGameFragment, View itemView, Gson gson, EventBus eventBus) {
        super(itemView);
        this.fragment = partyGameFragment;
        this.gson = gson;
        this.eventBus = eventBus;
        // context is read before initChat and initView because both use it, for the welcome
        // strings and the resources, so this order must stay.
        context = fragment.getContext();
        initChat();
        initView();
    }

    /**
     * Always returns false here, so initView never hides mInputTv or shows mInputLayout. That
     * nullable view is touched only when this returns true.
     */
    public boolean shouldShowInputLayout() {
        return false;
    }

    /**
     * Puts the room notice and the party announcement at the top of the chat.
     */
    private void addWelcomeMessages() {
        String title = LiveStateHolder.getRoomInfo().title();
        if (TextUtils.isEmpty(title)) {
            title = context.getString(R.string.screen_default_title);
        }
        // The welcome entries go to indices 0 and 1, ahead of any other message. They count toward
        // the 128 cap and are the first to be dropped as new messages arrive.
        WsMessage firstMessage = new WsMessage<>("first", null, FirstNotice.create(title, fragment.canShare()), null);
        WsMessage text = new WsMessage<>("announcement", null, Text.create(context.getString(R.string.party_game_announcement)), null);
        messages.add(0, firstMessage);
        messages.add(1, text);
        chatAdapter.notifyDataSetChanged();
    }

    private void initChat() {
        chatAdapter = new ChatAdapter(messages, gson, fragment.isPartyMode(), eventBus);
        layoutManager = new LinearLayoutManager(context);
        // Stacking from the end keeps a short chat anchored to the bottom of the list.
        layoutManager.setStackFromEnd(true);
        mChatRv.setLayoutManager(layoutManager);
        chatAdapter.bindToRecyclerView(mChatRv);
        chatAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            WsMessage message = chatAdapter.getData().get(position);
            // For game_online entries the user comes from the OnlineData payload, and otherwise
            // from sender_info. uid stays 0 when neither gives one.
            long uid = 0L;
            if (TextUtils.equals(message.getType(), "game_online")) {
                uid = ((OnlineData) message.getData()).uid();
            } else if (message.getSender_info() != null) {
                uid = message.getSender_info().uid();
            }
            // A tap on any of the four red-envelope types opens the snatch list for that envelope
            // id. A tap on any other type opens seat operations for the user in the current room,
            // but only when a uid was found.
            if (!TextUtils.equals(message.getType(), "red_envelope_snatch")
                    && !TextUtils.equals(message.getType(), "red_envelope_overtime")
                    && !TextUtils.equals(message.getType(), "red_envelope_start")
                    && !TextUtils.equals(message.getType(), "red_envelope_end")) {
                if (uid != 0L) {
                    fragment.onSeatOperation(uid, String.valueOf(LiveStateHolder.getRoomInfo().id()), true);
                }
            } else {
                fragment.safeAction(() -> LiveRedEnvelopSnatchListDialog.newInstance(((RedEnvelopesData) message.getData()).red_envelope_id(), fragment.isPartyMode())
                        .show(fragment.getChildFragmentManager(), "LiveRedEnvelopSnatchList"));
            }

        });

        chatAdapter.setOnItemChildLongClickListener((adapter, view, position) -> {
            WsMessage message = chatAdapter.getData().get(position);
            long uid = 0L;
            String username = null;
            if (TextUtils.equals(message.getType(), "online")) {
                uid = ((OnlineData) message.getData()).uid();
                username = ((OnlineData) message.getData()).username();
            } else if (message.getSender_info() != null) {
                uid = message.getSender_info().uid();
                username = message.getSender_info().username();
            }
            // Only a known uid with a non-empty name that is not the current user gets an
            // @mention. Returning true consumes the long press, and false lets it pass on.
            if (uid != 0L && !TextUtils.isEmpty(username) && !AppLike.isMyself(uid)) {
                atUser(uid, username);
                return true;
            }
            return false;
        });
        addWelcomeMessages();
    }

    private void initView() {
        if (fragment.isPartyMode()) {
            mViewerAvatar.setVisibility(View.GONE);
            // In party mode the avatar is hidden, and the input text gets 12dp side padding, 10dp
            // top padding and none at the bottom.
            mInputTv.setPadding(DisplayUtils.dpToPx(12), DisplayUtils.dpToPx(10), DisplayUtils.dpToPx(12), DisplayUtils.dpToPx(0));
            if (shouldShowInputLayout()) {
                mInputTv.setVisibility(View.GONE);
                mInputLayout.setVisibility(View.VISIBLE);
            }
        }
        setSelfAvatar(AppLike.selfAvatar());
        setupKeyboardListener();
    }

    // When the keyboard hides, bring back the ops bar and hide the text input.
    private void setupKeyboardListener() {
        net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent.setEventListener(fragment.getActivity(), isPopup -> {
            if (!isPopup) {
                if (mOpsContainer != null && mOpSendTextContainer != null) {
                    // The ops bar reappears 100 ms after the keyboard hides, while the send row
                    // hides at once. The null check inside skips the delayed step if unbind
                    // cleared the field in the meantime.
                    mOpsContainer.postDelayed(() -> {
                        if (mOpsContainer == null) {
                            return;
                        }
                        mOpsContainer.setVisibility(View.VISIBLE);
                    }, 100);
                    mOpSendTextContainer.setVisibility(View.GONE);
                }
            }
        });
    }

    private void showInputView() {
        fragment.safeAction(() -> {
            mOpsContainer.setVisibility(View.GONE);
            mOpSendTextContainer.setVisibility(View.VISIBLE);
            SoftKeyboardUtils.showKeyboard(mInputEt);
        });
    }

    public void setInputText(String mentionText) {
        mInputEt.setText(mentionText);
    }

    public boolean isInputHidden() {
        return mInputTv.getVisibility() == View.GONE;
    }

    @OnClick(R.id.mInputTv)
    public void onInputClick() {
        showInputView();
    }

    @Optional
    @OnClick(R.id.mInputLayout)
    public void onInputLayoutClick() {
        showInputView();
    }


    @OnClick(R.id.mSendBt)
    public void onSendClick() {
        // Rapid repeat taps are dropped. Text that is blank after trimming shows a warning, and a
        // restricted account gets a dialog. Only after these checks is the untrimmed text sent and
        // the field cleared.
        if (ClickThrottle.isFastClick()) {
            return;
        }
        String text = mInputEt.getText().toString();
        if (TextUtils.isEmpty(text.trim())) {
            ToastUtils.showWarningToast(R.string.chat_message_can_not_empty);
            return;
        }
        if (AccountRestrictions.isRestricted(AppLike.selfInfo())) {
            AccountRestrictions.showRestrictedDialog(context, fragment.getChildFragmentManager());
            return;
        }

        fragment.sendText(text);
        mInputEt.setText("");
    }

    public void addMessage(WsMessage message) {
        // mChatRv is null once the views are unbound, so late messages are ignored.
        if (mChatRv == null) {
            return;
        }
        // Example at the cap: 128 held, index 0 removed, new message appended, size back to 128.
        // Every position has shifted, so the whole list is refreshed. Below the cap, going from 40
        // to 41 messages announces only position 40 as inserted.
        if (messages.size() == MAX_MESSAGES) {
            messages.remove(0);
        }
        messages.add(message);
        if (messages.size() == MAX_MESSAGES) {
            chatAdapter.notifyDataSetChanged();
        } else {
            chatAdapter.notifyItemInserted(messages.size() - 1);
        }
        // Autoscrolls only when the last visible item is at most size-2 and the list is idle.
        // Example: after an insert to size 50, last visible 48 scrolls to 49. A reader who is
        // mid-scroll is left in place.
        if (layoutManager.findLastVisibleItemPosition() <= messages.size() - 2 && mChatRv.getScrollState() == RecyclerView.SCROLL_STATE_IDLE) {
            layoutManager.scrollToPosition(messages.size() - 1);
        }
    }

    public void addHistory(WsMessage<ChatHistory> message) {
        List<WsMessage> list = message.getData().records();
        // History records are appended after the existing entries, and an empty batch changes
        // nothing.
        if (list.size() > 0) {
            messages.addAll(list);
            chatAdapter.notifyDataSetChanged();
            if (layoutManager.findLastVisibleItemPosition() <= messages.size() - 2 && mChatRv.getScrollState() == RecyclerView.SCROLL_STATE_IDLE) {
                layoutManager.scrollToPosition(messages.size() - 1);
            }
        }
    }

    public EditText getInputEt() {
        return mInputEt;
    }

    public void setSelfAvatar(String headUrl) {
        mViewerAvatar.setImageURI(headUrl);
    }

    public void atUser(long uid, String nickName) {
        fragment.safeAction(() -> {
            mOpsContainer.setVisibility(View.GONE);
            mOpSendTextContainer.setVisibility(View.VISIBLE);
            // Replaces any draft with the formatted mention for nickName. The cursor is then
            // placed at its end, both before and after toggling the keyboard.
            mInputEt.setText(context.getString(R.string.live_at_ta_hint, nickName));
            mInputEt.setSelection(mInputEt.getText().toString().length());
            SoftKeyboardUtils.toggleKeyboard(mInputEt);
            mInputEt.setSelection(mInputEt.getText().length());
        });
    }

    public void setListener(ChatAdapter.ChatActionListener listener) {
        chatAdapter.setListener(listener);
    }

    /**
     * Shows or hides the chat list and the ops bar together, and leaves the send row as it is.
     */
    public void setContentVisibility(int visibility) {
        mChatRv.setVisibility(visibility);
        mOpsContainer.setVisibility(visibility);
    }
}
