/*
 * Chat panel of the movie screen. It keeps an in-memory list of WsMessage items shown through a
 * ChatAdapter in a bottom-stacked list, seeded with a local announcement, grown by addHistory and
 * addMessage, and auto-scrolled to the newest entry. Tapping an entry opens that user's card
 * through the fragment, and long-pressing prefills a mention of that user in the input field. The
 * ops bar and the text input panel swap visibility when input opens or the keyboard closes. The
 * send button passes checked text back to the fragment's sendText.
 */
package com.dalvebex.tongzhuogame.ui.video.viewholder;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.dalvebex.common.base.BaseViewHolder2;
import com.dalvebex.common.utils.dimen.SoftKeyboardUtils;
import com.dalvebex.common.utils.dimen.ToastUtils;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.adapter.ChatAdapter;
import com.dalvebex.tongzhuogame.ui.video.MoviePlayFragment;
import com.dalvebex.tongzhuogame.utils.AccountRestrictions;
import com.dalvebex.tongzhuogame.utils.ClickThrottle;
import com.dalvebex.tongzhuogame.utils.widget.LiveRecyclerView;
import com.dalvebex.tongzhuogame.ws.messages.ChatHistory;
import com.dalvebex.tongzhuogame.ws.messages.OnlineData;
import com.dalvebex.tongzhuogame.ws.messages.Text;
import com.dalvebex.tongzhuogame.ws.messages.WsMessage;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MovieChatViewHolder extends BaseViewHolder2 {

    /**
     * Cap applied only in addMessage: once the list holds 128 entries, each new message first
     * drops the entry at index 0.
     */
    private static final int MAX_MESSAGES = 128;
    /**
     * List handed to the adapter; every change made to it here is followed by a notify call on
     * adapter so the list view stays in step.
     */
    private List<WsMessage> messages = new ArrayList<>(MAX_MESSAGES);
    private ChatAdapter adapter;
    private LinearLayoutManager layoutManager;

    @BindView(R.id.mChatRv)
    LiveRecyclerView mChatRv;
    @BindView(R.id.mOpsContainer)
    View mOpsContainer;
    @BindView(R.id.mOpSendTextContainer)
    View mOpSendTextContainer;
    @BindView(R.id.mInputTv)
    TextView mInputTv;
    @BindView(R.id.mInputEt)
    EditText mInputEt;
    @BindView(R.id.mViewerAvatar)
    SimpleDraweeView mViewerAvatar;

    private Context context;
    private EventBus eventBus;
    private Gson gson;
    private MoviePlayFragment fragment;

    /**
     * Order matters: context must be set before setupChat, whose announcement reads a string from
     * it, and setupChat must run before anything uses adapter or layoutManager.
     */
    public MovieChatViewHolder(MoviePlayFragment fragment, View view, Gson gson, EventBus eventBus) {
        super(view);
        this.gson = gson;
        this.fragment = fragment;
        this.eventBus = eventBus;
        context = fragment.getContext();
        setupChat();
        setupViews();
    }

    private void addAnnouncement() {
        WsMessage<Text> message = new WsMessage<>("announcement", null, Text.create(context.getString(R.string.movie_announcement)), null);
        // Index 0 keeps the announcement above any history; it is also the first entry addMessage
        // drops once the cap is reached.
        messages.add(0, message);
        adapter.notifyDataSetChanged();
    }

    private void setupChat() {
        adapter = new ChatAdapter(messages, gson, false, eventBus);
        layoutManager = new LinearLayoutManager(context);
        // Stacking from the end keeps a short chat pinned to the bottom of the list, next to the
        // input bar.
        layoutManager.setStackFromEnd(true);
        mChatRv.setLayoutManager(layoutManager);
        adapter.bindToRecyclerView(mChatRv);

        // Tap handler: online entries carry the user in their OnlineData payload, other entries in
        // sender_info; uid stays 0 when neither applies, and 0 means no user card is opened.
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            WsMessage message = (WsMessage) adapter.getData().get(position);
            long uid = 0;
            if (TextUtils.equals(message.getType(), "online")) {
                uid = ((OnlineData) message.getData()).uid();
            } else if (message.getSender_info() != null) {
                uid = message.getSender_info().uid();
            }
            if (uid != 0) {
                fragment.showUserInfoCar(uid, true);
            }
        });

        // Long-press handler resolves the user the same way, but also needs a non-empty username
        // and a user other than the current one; it returns true, consuming the press, only when a
        // mention was started.
        adapter.setOnItemChildLongClickListener((adapter, view, position) -> {
            WsMessage message = (WsMessage) adapter.getData().get(position);
            long uid = 0;
            String username = null;
            if (TextUtils.equals(message.getType(), "online")) {
                uid = ((OnlineData) message.getData()).uid();
                username = ((OnlineData) message.getData()).username();
            } else if (message.getSender_info() != null) {
                uid = message.getSender_info().uid();
                username = message.getSender_info().username();
            }
            if (uid != 0 && !TextUtils.isEmpty(username) && !AppLike.isMyself(uid)) {
                mentionUser(uid, username);
                return true;
            }
            return false;
        });

        // Runs last so that adapter already exists for the notify call inside addAnnouncement.
        addAnnouncement();
    }

    private void setupViews() {
        setAvatar(AppLike.selfAvatar());
        observeKeyboard();
    }

    /**
     * Only the keyboard-hidden event is handled: the input panel is hidden at once and the ops bar
     * comes back 100 ms later; the null checks skip the work once the bound views have been
     * cleared.
     */
    private void observeKeyboard() {
        net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent.setEventListener(fragment.getActivity(), show -> {
            if (!show && mOpsContainer != null && mOpSendTextContainer != null) {
                mOpsContainer.postDelayed(() -> {
                    // Checked again inside the delayed runnable because the views can be cleared
                    // during the 100 ms wait.
                    if (mOpsContainer == null) {
                        return;
                    }
                    mOpsContainer.setVisibility(View.VISIBLE);
                }, 100);
                mOpSendTextContainer.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Swaps the ops bar for the input panel before asking for the keyboard on mInputEt.
     */
    private void showInputPanel() {
        mOpsContainer.setVisibility(View.GONE);
        mOpSendTextContainer.setVisibility(View.VISIBLE);
        SoftKeyboardUtils.showKeyboard(mInputEt);
    }

    public EditText getInputEditText() {
        return mInputEt;
    }

    /**
     * Reports only the visibility of mInputTv, not of the input panel that showInputPanel toggles.
     */
    public boolean isInputHidden() {
        return mInputTv.getVisibility() == View.GONE;
    }

    @OnClick(R.id.mInputTv)
    public void onInputClick() {
        showInputPanel();
    }

    @OnClick(R.id.mSendBt)
    public void onSendClick() {
        // Checks run in order: rapid repeat taps are dropped, blank or whitespace-only text shows
        // a warning, and a restricted account gets a dialog; only then is the untrimmed text
        // handed to the fragment.
        if (ClickThrottle.isFastClick()) {
            return;
        }
        String content = mInputEt.getText().toString();

        if (TextUtils.isEmpty(content.trim())) {
            ToastUtils.showWarningToast(R.string.chat_message_can_not_empty);
            return;
        }

        if(AccountRestrictions.isRestricted(AppLike.selfInfo())) {
            AccountRestrictions.showRestrictedDialog(context, fragment.getChildFragmentManager());
            return;
        }

        fragment.sendText(content);
        // Cleared only after a send, so input stopped by the checks above stays in the field for
        // editing.
        mInputEt.setText("");
    }

    /**
     * Appends the history records after whatever is already listed, the announcement included; an
     * empty record list changes nothing.
     */
    public void addHistory(WsMessage<ChatHistory> message) {
        List<WsMessage> list = message.getData().records();
        if (list.size() > 0) {
            messages.addAll(list);
            adapter.notifyDataSetChanged();
            // Jumps to the newest entry when the last visible position is at or before the
            // second-to-last index and no scroll is in progress; e.g. with 20 entries and position
            // 15 visible, 15 <= 18, so it scrolls to 19.
            if (layoutManager.findLastVisibleItemPosition() <= messages.size() - 2) {
                if (mChatRv.getScrollState() == RecyclerView.SCROLL_STATE_IDLE) {
                    layoutManager.scrollToPosition(messages.size() - 1);
                }
            }
        }
    }

    public void setInputText(String text) {
        mInputEt.setText(text);
    }

    public void addMessage(WsMessage message) {
        // Returns quietly once the bound views have been cleared.
        if (mChatRv == null) {
            return;
        }
        // Full list: the oldest entry (index 0) goes first, so this method never takes the size
        // past 128.
        if (messages.size() == MAX_MESSAGES) {
            messages.remove(0);
        }
        messages.add(message);
        // At capacity the rows have shifted, or the list has just filled, so a full refresh is
        // used; otherwise only the appended row is announced.
        if (messages.size() == MAX_MESSAGES) {
            adapter.notifyDataSetChanged();
        } else {
            adapter.notifyItemInserted(messages.size() - 1);
        }
        // Same auto-scroll rule as addHistory, applied after every single message.
        if (layoutManager.findLastVisibleItemPosition() <= messages.size() - 2) {
            if (mChatRv.getScrollState() == RecyclerView.SCROLL_STATE_IDLE) {
                layoutManager.scrollToPosition(messages.size() - 1);
            }
        }
    }

    public void setAvatar(String avatar) {
        mViewerAvatar.setImageURI(avatar);
    }

    /**
     * Opens the input panel with the mention text from live_at_ta_hint and puts the cursor at the
     * end; the cursor is set again after the keyboard toggle.
     */
    public void mentionUser(long uid, String username) {
        mOpsContainer.setVisibility(View.GONE);
        mOpSendTextContainer.setVisibility(View.VISIBLE);
        mInputEt.setText(context.getString(R.string.live_at_ta_hint, username));
        mInputEt.setSelection(mInputEt.getText().toString().length());
        SoftKeyboardUtils.toggleKeyboard(mInputEt);
        mInputEt.setSelection(mInputEt.getText().length());
    }

    public void setItemListener(ChatAdapter.ChatActionListener listener) {
        adapter.setListener(listener);
    }

    /**
     * Applies to the message list and the ops bar only; the input panel keeps its own visibility.
     */
    public void setChatVisibility(int chatVisibility) {
        mChatRv.setVisibility(chatVisibility);
        mOpsContainer.setVisibility(chatVisibility);
    }
}
