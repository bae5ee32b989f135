/*
 * Feeds a chat list: the constructor builds one delegate per message kind and side, registers them
 * with the library's delegates manager and seeds the items with a header row. setMessages rebuilds
 * the items as a HeaderMessage at position 0 followed by the given messages, while appendMessages
 * adds to the end. Playback and card selection live in static fields of VoiceDelegate,
 * AIResponseDelegate, VoiceFeedDelegate and MiniCardDelegate, which the methods here read or
 * clear. playNextVoice walks backwards from the playing message to the nearest unread file message
 * from another user.
 */
package com.dalvebex.tongzhuogame.ui.im_conversation_messages.adapters;

import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.util.DisplayMetrics;

import com.google.gson.Gson;
import com.hannesdorfmann.adapterdelegates2.ListDelegationAdapter;
import com.dalvebex.model.statistic.StatisticRepo;
import com.dalvebex.model.user_info.UserInfoApi;
import com.dalvebex.model.user_info.UserRepo;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.ui.edit_profile.region.RegionRepository;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.mapping.BaseMessage;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.mapping.HeaderMessage;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.mapping.IMFileMessage;
import com.dalvebex.tongzhuogame.utils.DeepLinkRouter;
import com.dalvebex.tongzhuogame.utils.countdown.CountdownTicker;

import app.chat.call.ImConversationApi;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class ConversationAdapter extends ListDelegationAdapter<List<BaseMessage>> {
    /**
     * Kept alongside the delegates manager so resetDelegates can reach each delegate again; its
     * order is the registration order.
     */
    private final List<IMMessageDelegate> delegates = new ArrayList<>();
    /**
     * Compiled once and shared by both skin text delegates; it matches runs of ASCII digits, e.g.
     * "12" and "3" in "a12b3".
     */
    private final Pattern digitPattern = Pattern.compile("[0-9]+");
    /**
     * One instance is handed to both skin text delegates, so a change to it here affects both.
     */
    private final BitmapFactory.Options bitmapOptions = new BitmapFactory.Options();

    public ConversationAdapter(boolean isGroup, ConversationListener listener, Resources resources,
                               ImConversationApi conversationApi, Gson gson, RegionRepository regionRepository,
                               UserInfoApi userInfoApi, DeepLinkRouter deepLinkRouter,
                               StatisticRepo statisticRepo, UserRepo userRepo) {

        // With both densities set, BitmapFactory scales decoded images by inTargetDensity /
        // inDensity: xhdpi art (320 dpi) comes out 1.5 times larger on a 480 dpi screen and 0.75
        // times on 240 dpi.
        bitmapOptions.inTargetDensity = resources.getDisplayMetrics().densityDpi;
        bitmapOptions.inDensity = DisplayMetrics.DENSITY_XHIGH;

        // Registration order matters: the delegates manager asks delegates in the order added, and
        // the first whose check passes decides the row's view type.
        delegates.add(new HeaderMessageDelegate());
        // The left and right skin text delegates get different colours, parsed here from hex
        // strings.
        delegates.add(new LeftSkinTextDelegate(listener, digitPattern, Color.parseColor("#9A4CFF"), bitmapOptions));
        delegates.add(new RightSkinTextDelegate(listener, digitPattern, Color.parseColor("#FFE675"), bitmapOptions));
        delegates.add(new LeftImageDelegate(listener));
        delegates.add(new RightImageDelegate(listener));
        delegates.add(new LeftVoiceDelegate(listener, resources));
        delegates.add(new AIResponseDelegate(listener));
        delegates.add(new RightVoiceDelegate(listener, resources));
        delegates.add(new LeftEmoticonDelegate(listener, conversationApi, gson));
        delegates.add(new RightEmoticonDelegate(listener, conversationApi, gson));
        delegates.add(new LeftGiftDelegate(listener, userRepo));
        delegates.add(new RightGiftDelegate(listener, userRepo));
        delegates.add(new LeftRewardDelegate(listener));
        delegates.add(new RightRewardDelegate(listener));

        // Group and one-to-one chats get different fight, collaboration and game delegates; the
        // choice is fixed for the adapter's lifetime.
        if (isGroup) {
            delegates.add(new LeftGroupFightDelegate(listener, userRepo));
            delegates.add(new RightGroupFightDelegate(listener, userRepo));
            delegates.add(new LeftDoudizhuDelegate(listener));
            delegates.add(new RightDoudizhuDelegate(listener));
            delegates.add(new LeftGroupNoticeDelegate(listener));
            delegates.add(new RightGroupNoticeDelegate(listener));
            delegates.add(new LeftCollaborationDelegate(listener));
            delegates.add(new RightCollaborationDelegate(listener));
        } else {
            delegates.add(new LeftFightDelegate(listener));
            delegates.add(new RightFightDelegate(listener));
            delegates.add(new LeftCollaborationDelegate2(listener));
            delegates.add(new RightCollaborationDelegate2(listener));
        }
        delegates.add(new MiniCardDelegate(listener, regionRepository, userInfoApi));

        delegates.add(new NoticeDelegate(listener));
        delegates.add(new LeftCallMinsDelegate(listener, resources));
        delegates.add(new RightCallMinsDelegate(listener, resources));

        delegates.add(new LeftFlashImageDelegate(listener));
        delegates.add(new RightFlashImageDelegate(listener));

        delegates.add(new LeftGiveDollDelegate(listener));
        delegates.add(new RightGiveDollDelegate(listener));

        delegates.add(new BackendDelegate(listener, statisticRepo));
        delegates.add(new LeftBackendTextDelegate(listener));

        delegates.add(new LeftShareLiveDelegate(deepLinkRouter, listener));
        delegates.add(new RightShareLiveDelegate(deepLinkRouter, listener));
        delegates.add(new LeftShareLiveDelegate2(deepLinkRouter, listener));
        delegates.add(new RightShareLiveDelegate2(deepLinkRouter, listener));
        delegates.add(new LeftShareWebDelegate(deepLinkRouter, listener));
        delegates.add(new RightShareWebDelegate(deepLinkRouter, listener));

        delegates.add(new LeftShareGroupDelegate(listener));
        delegates.add(new RightShareGroupDelegate(listener));

        delegates.add(new GroupCardDelegate());
        delegates.add(new FamilyCardDelegate());

        delegates.add(new GroupInivteNoticeDelegate());
        delegates.add(new FamilyTransferNoticeDelegate());
        delegates.add(new FamilyPositionNoticeDelegate());
        delegates.add(new RewardNoticeDelegate());

        delegates.add(new LeftRedEnvelopeDelegate(listener));
        delegates.add(new RightRedEnvelopeDelegate(listener));
        delegates.add(new RedEnvelopeNoticeDelegate(listener));

        delegates.add(new LatestNoticeDelegate(listener));
        delegates.add(new VoiceFeedDelegate(listener));

        delegates.add(new LeftCpAcceptDelegate());
        delegates.add(new RightCpAcceptDelegate());
        delegates.add(new LeftRelationshipAcceptDelegate(listener));
        delegates.add(new RightRelationshipAcceptDelegate(listener));
        delegates.add(new CpRefuseLeftTextDelegate());
        delegates.add(new CpRefuseRightTextDelegate());
        delegates.add(new LeftCpChangeRingDelegate());
        delegates.add(new RightCpChangeRingDelegate());

        // The plain text delegates come after the specialised ones, so they only see items no
        // earlier delegate claimed.
        delegates.add(new RightTextDelegate(listener));

        delegates.add(new LeftTextDelegate(listener));
        delegates.add(new LeftTextDareDelegate(listener));
        delegates.add(new RightTextDareDelegate(listener));

        delegates.add(new CallLimitDelegate(listener));
        delegates.add(new LeftShareLiveDelegate3(listener));
        delegates.add(new RightShareLiveDelegate3(listener));

        delegates.add(new LeftCpBlessDelegate(listener));
        delegates.add(new RightCpBlessDelegate(listener));

        delegates.add(new TacitResultDelegate());

        // Registered last so it only receives items every other delegate declined.
        delegates.add(new HeaderDelegate());
        int i, size = delegates.size();
        for (i = 0; i < size; i++)
            delegatesManager.addDelegate(delegates.get(i));

        // items must exist before setMessages runs, because setMessages clears and refills it
        // rather than replacing it.
        setItems(new ArrayList<>());
        setMessages(new ArrayList<>());
    }

    /**
     * Replaces the whole list: three messages give four items, the header at 0 and the messages at
     * 1 to 3; an empty input leaves just the header.
     */
    public void setMessages(List<BaseMessage> messages) {
        items.clear();
        items.add(HeaderMessage.create());
        items.addAll(messages);
        // Resets the shared countdown ticker before the rows are rebound.
        flushImCache();
        notifyDataSetChanged();
    }

    /**
     * Re-enables every delegate created in the constructor and redraws all rows, undoing any
     * setEnabled(false) made since.
     */
    public void resetDelegates() {
        int i, size = delegates.size();
        for (i = 0; i < size; i++)
            delegates.get(i).setEnabled(true);
        notifyDataSetChanged();
    }

    /**
     * Joins every callback the delegates need, so a single listener object can be handed to each
     * delegate constructor.
     */
    public interface ConversationListener extends TextDelegate.TextDelegateListener, VoiceDelegate.VoiceListener,
            ImageDelegate.ImageListener, EmoticonDelegate.EmoticonActionListener,
            GiftDelegate.GiftClickListener, ImActionCallback, NoticeDelegate.NoticeActionListener, MiniCardDelegate.MiniCardListener,
            CallMinsDelegate.CallMinsListener, GroupCollaborationListener,
            FlashImageDelegate.FlashImageClickListener, GiveDollDelegate.GiveDollClickListener, ShareGroupDelegate.GroupActionListener,
            RedEnvelopeDelegate.RedEnvelopeClickListener,
            RedEnvelopeNoticeDelegate.RedEnvelopeSnatchListener, ShareLiveDelegate.LiveActionListener,
            ShareWebDelegate.WebActionListener, LatestNoticeDelegate.NoticeListener,
            DoudizhuDelegate.DoudizhuCallback, GroupNoticeDelegate.GroupNoticeListener, VoiceFeedDelegate.Listener,
            BackendDelegate.BackendListener,
            ImTacitInviteDelegate.TacitInviteCallback, AIResponseDelegate.AIResponseListener {
    }

    /**
     * Moves the static playing marker to the next voice and returns it; when there is none it
     * returns null and leaves the marker unchanged.
     */
    public IMFileMessage playNextVoice() {
        BaseMessage latestVoice = null;
        int index = -1;
        // Finds where the playing message sits; if nothing matches, index stays -1 and the
        // backward search finds nothing.
        for (BaseMessage m : items) {
            if (m.getMessageId().equals(VoiceDelegate.VH.playingUrl)) {
                index = items.indexOf(m);
            }
        }
        // Example: items [header, A unread from another user, B text, C playing] give index 3; the
        // search steps over B and returns A.
        latestVoice = findPreviousVoice(index);
        if (latestVoice != null) {
            VoiceDelegate.VH.playingUrl = latestVoice.getMessageId();
            // The stored item is replaced by its read copy, while the method returns the instance
            // found before marking.
            items.set(items.indexOf(latestVoice), IMFileMessage.markAsRead((IMFileMessage) latestVoice));
            return (IMFileMessage) latestVoice;
        }
        return null;
    }

    /**
     * Clears the CountdownTicker singleton; setMessages calls this on every full reload,
     * appendMessages does not.
     */
    public void flushImCache() {
        CountdownTicker.getInstance().reset();
    }

    // Looks backwards from index for the nearest file message sent by another user
    // and returns it only if it is still unread.
    private IMFileMessage findPreviousVoice(int index) {
        // Starting at index - 1 excludes the playing message itself; an index of 0 or -1 skips the
        // loop entirely.
        for (int i = index - 1; i >= 0; i--) {
            BaseMessage m = items.get(i);
            // Own messages and non-file messages are stepped over; the first file message from
            // someone else ends the search either way.
            if (m instanceof IMFileMessage
                    && !AppLike.isMyself(m.getSender().uid())) {
                if (m.isUnread()) {
                    return (IMFileMessage) m;
                }
                return null;
            }
        }
        return null;
    }

    public void clearSelectedCard() {
        // A negative sLastPosition means no mini card is selected; the refresh runs only when one
        // was, so repeated calls cost nothing.
        if (MiniCardDelegate.sLastPosition >= 0)  {
            MiniCardDelegate.sLastPosition = -1;
            notifyDataSetChanged();
        }
    }

    /**
     * Clears the static playing markers of voice and AI response rows without refreshing the list;
     * voice feed playback is left to stopVoiceFeed.
     */
    public void stopAllPlayback() {
        VoiceDelegate.clearPlayingUrl();
        AIResponseDelegate.clearPlayingId();
    }

    public void stopVoiceFeed() {
        VoiceFeedDelegate.clearPlayingUrl();
    }

    /**
     * Adds to the end without inserting a header or resetting the countdown ticker, then redraws
     * all rows.
     */
    public void appendMessages(List<BaseMessage> messages) {
        items.addAll(messages);
        notifyDataSetChanged();
    }

}
