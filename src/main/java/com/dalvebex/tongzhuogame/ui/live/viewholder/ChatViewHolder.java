/*
 * Runs the chat panel of a live room screen: a capped message list shown through a chat adapter in
 * a bottom-stacked RecyclerView, an input box with @-mentions, a rotating activity banner and a
 * row of quick-reply guides. Incoming messages arrive through appendMessage and addHistory, and
 * welcome entries are seeded once at construction. Taps on messages open user cards or
 * red-envelope lists through the hosting viewer fragment. Mentions live in a shared list of tags
 * whose positions are re-synced on every edit. On send, each mention's visible text is swapped for
 * its tag form, and both strings go to the fragment.
 */
package com.dalvebex.tongzhuogame.ui.live.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Optional;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.dalvebex.common.base.BaseViewHolder2;
import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.common.utils.dimen.DisplayUtils;
import com.dalvebex.common.utils.dimen.SoftKeyboardUtils;
import com.dalvebex.common.utils.dimen.ToastUtils;
import com.dalvebex.model.game_live.RoomActivityInfo;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.ui.feed.mention.MentionEditText;
import com.dalvebex.tongzhuogame.ui.feed.mention.AtEvent;
import com.dalvebex.tongzhuogame.ui.feed.MentionTag;
import com.dalvebex.tongzhuogame.ui.live.ChatGuideAdapter;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.BasicViewerFragment;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.VoiceChatFragment;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.adapter.ChatAdapter;
import com.dalvebex.tongzhuogame.ui.live.screen_live.dialog.LiveRedEnvelopSnatchListDialog;
import com.dalvebex.tongzhuogame.utils.AccountRestrictions;
import com.dalvebex.tongzhuogame.utils.AiUserCache;
import com.dalvebex.tongzhuogame.utils.widget.LiveRecyclerView;
import com.dalvebex.tongzhuogame.utils.widget.indicator.IndicatorLayout;
import com.dalvebex.tongzhuogame.utils.ClickThrottle;
import com.dalvebex.tongzhuogame.ws.messages.ChatHistory;
import com.dalvebex.tongzhuogame.ws.messages.FirstNotice;
import com.dalvebex.tongzhuogame.ws.messages.OnlineData;
import com.dalvebex.tongzhuogame.ws.messages.RedEnvelopesData;
import com.dalvebex.tongzhuogame.ws.messages.SenderInfo;
import com.dalvebex.tongzhuogame.ws.messages.Text;
import com.dalvebex.tongzhuogame.ws.messages.WsMessage;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

import org.greenrobot.eventbus.EventBus;

public class ChatViewHolder extends BaseViewHolder2 {

    /**
     * appendMessage drops the oldest entry once the list holds this many, so appended messages
     * never push it past 128.
     */
    private static final int MAX_MESSAGE_COUNT = 128;
    private Context context;
    private BasicViewerFragment viewerFragment;
    private ChatAdapter chatAdapter;
    /**
     * The same list object is handed to ChatAdapter, so every change here must be followed by a
     * notify call for the adapter to show it.
     */
    private List<WsMessage> messages = new ArrayList<>(MAX_MESSAGE_COUNT);
    private LinearLayoutManager layoutManager;
    private EventBus eventBus;
    private Gson gson;
    /**
     * Written both by user swipes (onPageSelected) and by the auto-rotate timer, so a swipe also
     * moves where the timer continues from.
     */
    private int bannerIndex = 0;
    /**
     * Tags are appended in insertion order, and highlightMentions and buildMessageContent search
     * the text forward from the previous match, so the order here must match the order of mention
     * text in the input.
     */
    private List<MentionTag> mentions = new ArrayList<>();
    private Subscription bannerSubscription;
    /**
     * Set in beforeTextChanged when a single-character delete hits a mention's end, then consumed
     * and cleared in onTextChanged.
     */
    private MentionTag pendingMention;
    private ChatGuideAdapter guideAdapter;

    @BindView(R.id.mBanner)
    LinearLayout mBanner;

    @BindView(R.id.mBannerPager)
    ViewPager mBannerPager;

    @BindView(R.id.dialog_gift_indicator_container)
    IndicatorLayout indicatorLayout;

    @BindView(R.id.mChatRv)
    LiveRecyclerView mChatRv;

    @Nullable
    @BindView(R.id.mGuideTv)
    RecyclerView mGuideTv;

    @BindView(R.id.mInputEt)
    MentionEditText mInputEt;

    @BindView(R.id.mInputTv)
    TextView mInputTv;

    @BindView(R.id.mViewerAvatar)
    SimpleDraweeView mViewerAvatar;

    @Nullable
    @BindView(R.id.mInputLayout)
    View mInputLayout;

    @BindView(R.id.mOpsContainer)
    View mOpsContainer;

    @BindView(R.id.mOpSendTextContainer)
    View mOpSendTextContainer;

    public ChatViewHolder(BasicViewerFragment viewerFragment,
                          View itemView,
                          Gson gson,
                          EventBus eventBus) {
        // setupChat runs before initViews: it creates the adapter, seeds the welcome messages and
        // installs the input listeners, and initViews then only adjusts visibility and the avatar.
        super(itemView);
        this.viewerFragment = viewerFragment;
        this.eventBus = eventBus;
        this.gson = gson;
        this.context = viewerFragment.getContext();

        setupChat();
        initViews();
    }

    /**
     * Uses fixed indices 0, 1 and 2 so the welcome entries always lead the list. With sharing
     * enabled in the user's own room, the list starts with first, announcement and share_guide.
     * Otherwise it starts with only the first two. roomInfo must be non-null here because its
     * title is read.
     */
    private void addWelcomeMessages() {
        String title = viewerFragment.roomInfo.title();
        // An empty or null room title falls back to the default screen title string.
        if (TextUtils.isEmpty(title)) {
            title = context.getString(R.string.screen_default_title);
        }
        WsMessage<FirstNotice> first = new WsMessage<>("first", null, FirstNotice.create(title,
                viewerFragment.isShareEnabled()), null);
        WsMessage<Text> announcement = new WsMessage<>("announcement", null,
                Text.create(context.getString(R.string.live_announcement)), null);
        messages.add(0, first);
        messages.add(1, announcement);
        // The share guide appears only to the room owner with sharing on; its sender is built from
        // the owner's uid and avatar with an empty name.
        if (viewerFragment.isShareEnabled() && isOwnRoom()) {
            WsMessage<Void> shareMessage = new WsMessage<>("share_guide",
                    null, null, null, null,
                    SenderInfo.create(viewerFragment.roomInfo.uid(), "", viewerFragment.roomInfo.user().avatar_url()));
            messages.add(2, shareMessage);
        }
        chatAdapter.notifyDataSetChanged();
    }

    private void highlightMentions() {
        Editable editable = mInputEt.getEditableText();
        if (editable == null) {
            return;
        }
        if (TextUtils.isEmpty(editable.toString())) {
            return;
        }
        if (mentions.size() == 0) {
            return;
        }

        int len = editable.length();
        ForegroundColorSpan[] spans = editable.getSpans(0, len, ForegroundColorSpan.class);
        for (ForegroundColorSpan span : spans) {
            editable.removeSpan(span);
        }

        String content = editable.toString();
        // The loop count comes from this snapshot while tags are read from the live list; the
        // return after any removal stops the loop before the two can differ.
        List<MentionTag> mentionsCopy = new ArrayList<>(mentions);
        // A negative fromIndex makes String.indexOf search from the start, so the first tag is
        // looked for from position 0.
        int index = -1;
        for (int i = 0; i < mentionsCopy.size(); i++) {
            MentionTag tag = mentions.get(i);
            int color;
            // Users in AiUserCache get one color and everyone else another.
            if (AiUserCache.containsUser(tag.getId())) {
                color = Color.parseColor("#FF66E8");
            } else {
                color = Color.parseColor("#9A4CFF");
            }
            String text = tag.getText();
            index = content.indexOf(text, index);
            // A tag whose text is no longer found is dropped, and the remaining tags stay
            // uncolored until the next edit.
            if (index < 0) {
                mentions.remove(i);
                return;
            }
            int end = index + text.length();
            editable.setSpan(new ForegroundColorSpan(color), index, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tag.setPosition(index);
            index = end;
        }
    }

    /**
     * Replaces each mention's display text in the input with its tag form.
     */
    private String buildMessageContent() {
        // Example: "@Ann hi" with one tag whose tag string is 12 characters long becomes that tag
        // string plus " hi", and pos moves to 12.
        String content = mInputEt.getText().toString();

        if (mentions.size() > 0) {
            StringBuilder sb = new StringBuilder(content);
            // A negative start index is treated as 0 by StringBuilder.indexOf.
            int pos = -1;
            for (int i = 0; i < mentions.size(); i++) {
                String text = mentions.get(i).getText();
                int index = sb.indexOf(text, pos);
                // Unlike highlightMentions, a tag that is not found is just skipped here and stays
                // in the list.
                if (index < 0) {
                    continue;
                }
                int end = index + text.length();
                String tag = mentions.get(i).toTagString();
                sb.replace(index, end, tag);
                // Moving pos past the inserted tag string keeps later searches from matching text
                // inside it.
                pos = index + tag.length();
            }
            content = sb.toString();
        }
        timber.log.Timber.d("contentV2:" + content, new Object[0]);
        return content;
    }

    private void setupChat() {
        chatAdapter = new ChatAdapter(messages, gson, viewerFragment.isParty(), eventBus);
        layoutManager = new LinearLayoutManager(context);
        // Stacking from the end keeps a short chat pinned to the bottom of the panel, next to the
        // input.
        layoutManager.setStackFromEnd(true);
        mChatRv.setLayoutManager(layoutManager);
        chatAdapter.bindToRecyclerView(mChatRv);

        // While the fragment is paused, any child tap goes to newInstance and no card or dialog
        // opens.
        chatAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (viewerFragment.isPaused()) {
                viewerFragment.newInstance();
                return;
            }

            WsMessage message = chatAdapter.getData().get(position);
            // uid stays 0 when the message is neither an online notice nor carries sender info,
            // and then no user card is shown.
            long uid = 0;
            if (TextUtils.equals(message.getType(), "online")) {
                uid = ((OnlineData) message.getData()).uid();
            } else if (message.getSender_info() != null) {
                uid = message.getSender_info().uid();
            }

            // The four red-envelope types open the snatch list for that envelope id, and this
            // check comes before the user-card branch.
            if (TextUtils.equals(message.getType(), "red_envelope_snatch")
                    || TextUtils.equals(message.getType(), "red_envelope_overtime")
                    || TextUtils.equals(message.getType(), "red_envelope_start")
                    || TextUtils.equals(message.getType(), "red_envelope_end")) {
                viewerFragment.safeAction(() -> LiveRedEnvelopSnatchListDialog
                        .newInstance(((RedEnvelopesData) message.getData()).red_envelope_id(), viewerFragment.isParty())
                        .show(viewerFragment.getChildFragmentManager(), "LiveRedEnvelopSnatchList"));

            } else if (uid != 0) {
                viewerFragment.showUserCard(uid, viewerFragment.roomInfo.id(), true);
            }
        });

        // A long press turns the sender into a mention. It is skipped for uid 0, empty names and
        // the current user, and returns true only when a mention was inserted, so the press is
        // consumed only then.
        chatAdapter.setOnItemChildLongClickListener((adapter, view, position) -> {
            WsMessage message = chatAdapter.getData().get(position);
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
                insertMention(uid, username);
                return true;
            } else {
                return false;
            }
        });

        // Called only after the adapter exists, because it ends with notifyDataSetChanged on
        // chatAdapter.
        addWelcomeMessages();

        mInputEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // deleting the last character of a mention removes the whole mention
                if (count == 1 && after == 0) {
                    for (MentionTag tag : mentions) {
                        if (tag.getEndPosition() == start + 1) {
                            pendingMention = tag;
                        }
                    }
                    if (pendingMention != null) {
                        mentions.remove(pendingMention);
                    }
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs first so the remaining tags' positions are current before the pending
                // removal edits the text again.
                highlightMentions();

                if (pendingMention != null) {
                    // pendingMention is cleared before setText because setText fires this watcher
                    // again, and the second pass must find nothing pending.
                    MentionTag tag = pendingMention;
                    pendingMention = null;
                    timber.log.Timber.d("onTextChanged" + s, new Object[0]);

                    // Cuts the rest of the deleted mention from its recorded position and puts the
                    // cursor where the mention began.
                    mInputEt.setText(mInputEt.getEditableText().replace(tag.getPosition(), tag.getEndPosition() - 1, ""));
                    mInputEt.setSelection(tag.getPosition());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        mInputEt.setSelectionChangeListener((start, end) -> {
            if (mentions.size() == 0) {
                return;
            }

            // A bare cursor inside a mention jumps to its end, so the caret never sits inside a
            // mention.
            if (start == end) {
                for (MentionTag tag : mentions) {
                    if (tag.containsPosition(start)) {
                        mInputEt.setSelection(tag.getEndPosition());
                        return;
                    }
                }
            } else {
                // A range selection is widened so that any mention it partly covers is selected
                // whole, and setSelection is called only when a bound actually moved.
                int newStart = start, newEnd = end;
                for (MentionTag tag : mentions) {
                    if (tag.containsPosition(start)) {
                        newStart = tag.getPosition();
                    }
                    if (tag.containsPosition(end)) {
                        newEnd = tag.getEndPosition();
                    }
                }
                if (newStart != start || newEnd != end) {
                    mInputEt.setSelection(newStart, newEnd);
                }
            }
        });

        // The banner is shown whenever the roll list is non-null, even if it is empty.
        if (viewerFragment.roomInfo.activity_roll_list() != null) {
            mBanner.setVisibility(View.VISIBLE);
            setupBanner(viewerFragment.roomInfo.activity_roll_list());
        }
    }

    private void initViews() {
        // In the user's own room the full input layout replaces the placeholder text and the
        // avatar is hidden. Party rooms also hide the avatar and re-pad the placeholder.
        if (isOwnRoom()) {
            mInputTv.setVisibility(View.GONE);
            mInputLayout.setVisibility(View.VISIBLE);
            mViewerAvatar.setVisibility(View.GONE);
        }
        if (viewerFragment.isParty()) {
            mViewerAvatar.setVisibility(View.GONE);
            mInputTv.setPadding(DisplayUtils.dpToPx(12), DisplayUtils.dpToPx(5), DisplayUtils.dpToPx(2), DisplayUtils.dpToPx(0));
        }
        setAvatar(AppLike.selfAvatar());
        observeKeyboard();
    }

    private void observeKeyboard() {
        // When the keyboard closes, the send row is hidden at once and the operations row comes
        // back 100 ms later. mOpsContainer is checked again inside the delayed runnable because it
        // runs after the listener returns.
        net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent.setEventListener(viewerFragment.getActivity(), isVisible -> {
            if (!isVisible && mOpsContainer != null && mOpSendTextContainer != null) {
                mOpsContainer.postDelayed(() -> {
                    if (mOpsContainer == null) {
                        return;
                    }
                    mOpsContainer.setVisibility(View.VISIBLE);
                }, 100);
                mOpSendTextContainer.setVisibility(View.GONE);
            }
        });
    }

    private void showInputMode() {
        // The swap to the send row and the keyboard request run through the fragment's safeAction.
        viewerFragment.safeAction(() -> {
            mOpsContainer.setVisibility(View.GONE);
            mOpSendTextContainer.setVisibility(View.VISIBLE);
            SoftKeyboardUtils.showKeyboard(mInputEt);
        });
    }

    public void clearMessages() {
        // Only calls the adapter's clearPlaying; the messages list itself is left as is.
        chatAdapter.clearPlaying();
    }

    public void refreshInputState() {
        // Holding a seat, as reported by VoiceChatFragment.getSeatInfo(), shows the full input
        // layout. Without a seat the placeholder returns, and the avatar comes back only outside
        // party rooms.
        if (VoiceChatFragment.getSeatInfo() != null) {
            mInputTv.setVisibility(View.GONE);
            mInputLayout.setVisibility(View.VISIBLE);
            mViewerAvatar.setVisibility(View.GONE);
        } else {
            mInputTv.setVisibility(View.VISIBLE);
            mInputLayout.setVisibility(View.GONE);
            if (!viewerFragment.isParty()) {
                mViewerAvatar.setVisibility(View.VISIBLE);
            }
        }
    }

    @Optional
    @OnClick(R.id.mHideInput)
    public void onHideViewClick() {
        SoftKeyboardUtils.hideSoftInput(mInputEt);
        if (mOpsContainer == null || mOpSendTextContainer == null) {
            return;
        }
        mOpsContainer.postDelayed(() -> {
            if (mOpsContainer == null) {
                return;
            }
            mOpsContainer.setVisibility(View.VISIBLE);
        }, 100);
        mOpSendTextContainer.setVisibility(View.GONE);
    }

    @OnClick(R.id.mInputTv)
    public void onInputClick() {
        showInputMode();
    }

    @Optional
    @OnClick(R.id.mInputLayout)
    public void onInputLayoutClick() {
        showInputMode();
    }

    @OnClick(R.id.mSendTv)
    public void onSendClick() {
        // Throttled so a double tap cannot send the same message twice.
        if (ClickThrottle.isFastClick()) {
            return;
        }
        // The raw text is used for the empty check and sent together with the tagged contentV2
        // from buildMessageContent.
        String content = mInputEt.getText().toString();
        String contentV2 = buildMessageContent();
        if (isContentEmpty(content)) {
            ToastUtils.showWarningToast(R.string.chat_message_can_not_empty);
            return;
        }
        // Restricted accounts get a dialog and nothing is sent.
        if (AccountRestrictions.isRestricted(AppLike.selfInfo())) {
            AccountRestrictions.showRestrictedDialog(context, viewerFragment.getChildFragmentManager());
            return;
        }
        viewerFragment.sendComment(content, contentV2);
        // Mentions are cleared before the text so the watcher callbacks fired by setText("") find
        // no tags to match.
        mentions.clear();
        mInputEt.setText("");
    }

    private boolean isContentEmpty(String content) {
        if (mentions.size() > 0) {
            for (MentionTag tag : mentions) {
                content = content.replace("@" + tag.getName(), "");
            }
        }
        return TextUtils.isEmpty(content.trim());
    }

    /**
     * True when the placeholder is gone, which is the state where the full input layout is shown.
     */
    public boolean isInputHidden() {
        return mInputTv.getVisibility() == View.GONE;
    }

    public boolean isOwnRoom() {
        // Returns false when there is no room info yet.
        if (viewerFragment.roomInfo != null) {
            return AppLike.isMyself(viewerFragment.roomInfo.uid());
        }
        return false;
    }

    public void appendMessage(WsMessage message) {
        if (mChatRv == null) {
            return;
        }
        // When the list is full, the oldest entry is removed before adding, which keeps the size
        // at 128. A full refresh is needed then because every index shifts; otherwise a single
        // insert is announced.
        if (messages.size() == MAX_MESSAGE_COUNT) {
            messages.remove(0);
        }
        messages.add(message);
        if (messages.size() == MAX_MESSAGE_COUNT) {
            chatAdapter.notifyDataSetChanged();
        } else {
            chatAdapter.notifyItemInserted(messages.size() - 1);
        }
        // Example: with 10 messages after the add, a last visible index of 9 is above 8, so no
        // scroll is needed. An index of 8 or lower scrolls to 9, unless the list is being dragged
        // or flung.
        if (layoutManager.findLastVisibleItemPosition() > messages.size() - 2
                || mChatRv.getScrollState() != RecyclerView.SCROLL_STATE_IDLE) {
            return;
        }
        layoutManager.scrollToPosition(messages.size() - 1);
    }

    private void setupBanner(List<RoomActivityInfo> list) {
        ActivityPagerAdapter pagerAdapter = new ActivityPagerAdapter(list);
        bannerIndex = 0;
        // Dots and auto-rotation are set up only when there is more than one activity; a single
        // item is shown static.
        if (pagerAdapter.getCount() > 1) {
            indicatorLayout.setDotRes(R.drawable.bg_live_gift_indicator_selector);
            indicatorLayout.updateIndicator(pagerAdapter.getCount(), 0);
            mBannerPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int p) {
                    bannerIndex = p;
                    indicatorLayout.updateIndicator(pagerAdapter.getCount(), p);
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            });

            // Any earlier rotation subscription is stopped so repeated setup doesn't stack timers.
            if (bannerSubscription != null && !bannerSubscription.isUnsubscribed()) {
                bannerSubscription.unsubscribe();
            }
            // Ticks every 3 seconds on the main thread and skips ticks while the fragment isn't
            // resumed. With 3 items the index goes 2, then 3, which wraps to 0.
            bannerSubscription = Observable.interval(3, 3, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .filter(aLong -> viewerFragment.isResumed())
                    .subscribe(aLong -> {
                        bannerIndex += 1;
                        if (bannerIndex >= pagerAdapter.getCount()) {
                            bannerIndex = 0;
                        }
                        mBannerPager.setCurrentItem(bannerIndex, true);
                    }, RxUtils.NetErrorProcessor);
            addSubscription(bannerSubscription);
        }
        mBannerPager.setAdapter(pagerAdapter);
    }

    public EditText getInputView() {
        return mInputEt;
    }

    public void setInputText(String content) {
        mInputEt.setText(content);
    }

    public void insertMention(long uid, String username) {
        // Switches to the send row and clears the input, then inserts the mention at the cursor.
        // The tag is added to mentions before its text is inserted, so the watcher's
        // highlightMentions already sees it and records its position.
        viewerFragment.safeAction(() -> {
            mOpsContainer.setVisibility(View.GONE);
            mOpSendTextContainer.setVisibility(View.VISIBLE);
            mInputEt.getEditableText().clear();
            SoftKeyboardUtils.toggleKeyboard(mInputEt);
            int start = mInputEt.getSelectionStart();
            final MentionTag tag = new MentionTag(new AtEvent(uid, username), start);
            mentions.add(tag);
            if (mInputEt != null) {
                mInputEt.getEditableText().insert(start, tag.getText());
            }
        });
    }

    public void showGuides(List<String> guides) {
        // The first call creates the horizontal guide list; later calls only replace its data.
        if (guideAdapter == null) {
            guideAdapter = new ChatGuideAdapter(R.layout.item_live_chat_guide, guides);
            LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
            mGuideTv.setLayoutManager(layoutManager);
            guideAdapter.bindToRecyclerView(mGuideTv);
            guideAdapter.setOnItemClickListener((adapter, view, position) -> {
                String message = guides.get(position);
                // A guide is sent as both plain and tagged content because it has no mentions.
                viewerFragment.sendComment(message, message);
            });
        } else {
            guideAdapter.replaceData(guides);
        }
    }

    public void addHistory(WsMessage<ChatHistory> history) {
        // History records are appended after whatever is already listed, including the welcome
        // entries. The same bottom-scroll rule as appendMessage is applied after a full refresh.
        List<WsMessage> list = history.getData().records();
        if (list.size() > 0) {
            messages.addAll(list);
            chatAdapter.notifyDataSetChanged();
            if (layoutManager.findLastVisibleItemPosition() > messages.size() - 2
                    || mChatRv.getScrollState() != RecyclerView.SCROLL_STATE_IDLE) {
                return;
            }
            mChatRv.scrollToPosition(messages.size() - 1);
        }
    }

    public void setAvatar(String url) {
        mViewerAvatar.setImageURI(url);
    }

    public void setItemListener(ChatAdapter.ChatActionListener listener) {
        chatAdapter.setListener(listener);
    }

    public void setContainerVisibility(int visibility) {
        // Applies the same visibility to the chat list and the operations row.
        mChatRv.setVisibility(visibility);
        mOpsContainer.setVisibility(visibility);
    }

    /**
     * Pager for the activity banner. It keeps its own copy of the activity list, and each page is
     * a 70dp image that forwards clicks to the fragment's onRoomBannerClick.
     */
    class ActivityPagerAdapter extends PagerAdapter {

        List<RoomActivityInfo> activities = new ArrayList<>();

        public ActivityPagerAdapter(List<RoomActivityInfo> activityList) {
            setActivities(activityList);
        }

        public void setActivities(List<RoomActivityInfo> activityList) {
            activities.clear();
            for (RoomActivityInfo activity : activityList) {
                activities.add(activity);
            }
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            return activities.size();
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // The position is folded into the list's range with a modulo before the lookup.
            position = position % activities.size();
            RoomActivityInfo activity = activities.get(position);
            SimpleDraweeView view = new SimpleDraweeView(context);
            view.setLayoutParams(new ViewGroup.LayoutParams(DisplayUtils.dpToPx(70), DisplayUtils.dpToPx(70)));
            view.setImageURI(activity.icon());
            view.setOnClickListener(v -> viewerFragment.onRoomBannerClick(activity));
            container.addView(view);
            return view;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // The page object returned by instantiateItem is the view itself, so identity
            // comparison is enough.
            return view == object;
        }
    }

    public void scrollToBottom() {
        // Scrolls without animation to the last message's index.
        layoutManager.scrollToPosition(messages.size() - 1);
    }
}
