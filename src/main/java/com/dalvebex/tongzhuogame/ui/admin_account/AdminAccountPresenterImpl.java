/*
 * Drives the chat screen for one fixed conversation, whose id is injected under the name
 * tz_admin_account. Each load path fetches raw messages from ImConversationApi, maps them through
 * MessageMapper and records the last message id in mLastId as a paging cursor. It then inserts
 * time notice rows and hands the list to the attached view on the main thread. Text, robot and
 * image sends all end in loadMessages(true), so the list is reloaded after each send, and
 * observeCmdMessages reloads it whenever the repository emits. Every Rx chain started here is
 * registered through addSubscription from BasePresenter.
 */
package com.dalvebex.tongzhuogame.ui.admin_account;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.dalvebex.common.di.PerActivity;
import com.dalvebex.common.utils.datetime.DateUtils;
import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.base.BasePresenter;
import com.dalvebex.tongzhuogame.ui.admin_account.mvp.AdminAccountPresenter;
import com.dalvebex.tongzhuogame.ui.admin_account.mvp.AdminAccountView;
import com.dalvebex.tongzhuogame.ui.home.holders.EmptyHolderD;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.mapping.BaseMessage;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.mapping.MessageMapper;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.mapping.NoticeItemBuilder;

import game.dalvebex.im.types.EMCtrlArgs;
import game.dalvebex.im.types.RobotItem;

import hugo.weaving.DebugLog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Named;

import app.chat.call.ImConversationApi;

import org.threeten.bp.ZonedDateTime;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;

import rx.schedulers.Schedulers;

import top.zibin.luban.Luban;

@PerActivity
public class AdminAccountPresenterImpl extends BasePresenter<AdminAccountView>
        implements AdminAccountPresenter {

    /**
     * Delay in milliseconds before the fallback reload in refreshDelayed; that reload fires even
     * if the send observable has not emitted yet.
     */
    private static final int REFRESH_DELAY_MS = 500;
    private final ImConversationApi mRepository;
    private final String mAccountId;
    private final MessageMapper mMapper;
    private final Context mContext;
    private final EventBus mEventBus;
    /**
     * Id of the last message in the most recently loaded page. loadMoreMessages pages from it, and
     * an empty value stops any further page request.
     */
    private String mLastId = "";
    /**
     * Passed unchanged as the last argument of the text and image send calls.
     */
    private boolean mRefreshing;

    @Inject
    AdminAccountPresenterImpl(EventBus eventBus,
                              ImConversationApi repository,
                              @Named("tz_admin_account") String accountId,
                              MessageMapper mapper,
                              Context context) {
        mEventBus = eventBus;
        mRepository = repository;
        mAccountId = accountId;
        mMapper = mapper;
        mContext = context;
    }

    @NonNull
    @Override
    protected EventBus getEventBus() {
        return mEventBus;
    }

    @Override
    public void sendTextMessage(String text) {
        // The send observable is not subscribed to here; refreshDelayed subscribes to it and
        // reloads the list afterwards.
        refreshDelayed(mRepository.sendTextMessage(mAccountId, text, AppLike.selfName(), mRefreshing));
    }

    @Override
    public void loadMessages(boolean scrollToTop) {
        // updateCursor runs before addTimeStamps, so mLastId always holds the id of a real message
        // and never that of an inserted notice row.
        addSubscription(mRepository.fetchMessages(mAccountId, -1)
                .map(mMapper)
                .doOnNext(updateCursor())
                .map(addTimeStamps(ZonedDateTime.now()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(messageList -> {
                    if (isViewAttached()) {
                        getView().showMessages(messageList, scrollToTop);
                        // The size includes the inserted notice rows. For example, 12 messages
                        // with one 5-minute gap give 12 + 1 + 1 trailing notice = 14 rows, which
                        // is below 20, so the view is told no more pages exist.
                        if (messageList.size() < 20) {
                            getView().showNoMoreMessages();
                        }
                    }
                }, RxUtils.IgnoreErrorProcessor));
    }

    @Override
    public void markConversationRead() {
        mRepository.markConversationRead(mAccountId);
        // After the repository marks the conversation read, an EmptyHolderD event is posted on the
        // shared EventBus.
        mEventBus.post(new EmptyHolderD());
    }

    @Override
    public void loadLatestMessages() {
        addSubscription(mRepository.loadLatestMessages(mAccountId)
                .map(mMapper)
                .doOnNext(updateCursor())
                .map(addTimeStamps(ZonedDateTime.now()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(messageList -> {
                    if (isViewAttached()) {
                        // Unlike loadMessages, this path always asks the view to scroll to the
                        // top.
                        getView().showMessages(messageList, true);
                        if (messageList.size() < 20) {
                            getView().showNoMoreMessages();
                        }
                    }
                }, RxUtils.IgnoreErrorProcessor));
    }

    @Override
    public void loadMoreMessages() {

        // The cursor is empty either at its initial value or after updateCursor has seen an empty
        // page, and in both cases no request is made.
        if (TextUtils.isEmpty(mLastId)) {
            getView().showNoMoreMessages();
        } else {
            // Passes mLastId and a count of 20, the same figure the size check below uses. Each
            // result moves the cursor again, so repeated calls walk back through the history page
            // by page.
            addSubscription(mRepository.fetchMessagesBetween(mAccountId, mLastId, 20)
                    .map(mMapper)
                    .doOnNext(updateCursor())
                    .map(addTimeStamps(ZonedDateTime.now()))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(messageList -> {
                        if (isViewAttached()) {
                            // Older pages are appended to the list the view already shows instead
                            // of replacing it.
                            getView().appendMessages(messageList);
                            if (messageList.size() < 20) {
                                getView().showNoMoreMessages();
                            }
                        }
                    }, RxUtils.IgnoreErrorProcessor));
        }
    }

    @Override
    public void clearHistory() {
        mRepository.clearGroupHistory(mAccountId);
    }

    @Override
    public void sendRobotMessage(RobotItem item) {
        refreshDelayed(mRepository.sendRobotMessage(mAccountId, item));
    }

    @Override
    public void observeCmdMessages() {
        addSubscription(mRepository
                .observeConversationCmdMessages(mAccountId)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .subscribe(message -> {
                    if (isViewAttached()) {
                        // Any incoming message reloads the whole list through loadMessages(false).
                        loadMessages(false);
                    }
                }, RxUtils.IgnoreErrorProcessor));
    }

    @Override
    public void sendImageMessages(List<String> imageList) {
        // Each path is compressed and then sent one by one. Every successful send emits and
        // triggers its own loadMessages(true), so sending n images causes n reloads.
        addSubscription(Observable
                .from(imageList)
                .map(s -> {
                    try {
                        // Luban skips files under its ignoreBy threshold of 50, and the path of
                        // its first output file replaces the input path. On IOException the
                        // original path is sent unchanged.
                        s = Luban.with(mContext)
                                .load(s)
                                .ignoreBy(50)
                                .get()
                                .get(0)
                                .getPath();
                    } catch (IOException ignored) {
                    } catch (OutOfMemoryError oom) {
                        // On OutOfMemoryError the Fresco and Glide memory caches are both cleared,
                        // and the original uncompressed path is sent.
                        Fresco.getImagePipeline().clearMemoryCaches();
                        com.bumptech.glide.Glide.get(mContext).clearMemory();
                    }
                    return s;
                })
                .flatMap(s -> mRepository.sendImageMessage(mAccountId, s, AppLike.selfName(), mRefreshing))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(integer -> loadMessages(true), RxUtils.IgnoreErrorProcessor));
    }

    @Override
    public void sendControlMessage(EMCtrlArgs ctrlArgs) {
        mRepository.sendControlMessage(mAccountId, ctrlArgs);
    }

    /**
     * The timer is mapped to Integer so it can be combined with the send result. Emissions from
     * either source call loadMessages(true), so the list is reloaded at least once after about 500
     * ms.
     */
    private void refreshDelayed(Observable<Integer> sender) {
        // This chain runs on the computation scheduler, but loadMessages moves its own work to io
        // and its result to the main thread, so the view is still updated on the main thread. If
        // the send observable errors, merge ends the whole stream and the pending timer reload is
        // dropped as well.
        addSubscription(
                Observable.merge(sender, Observable.timer(REFRESH_DELAY_MS, TimeUnit.MILLISECONDS).map(Long::intValue))
                        .subscribeOn(Schedulers.computation())
                        .subscribe(integer -> loadMessages(true), RxUtils.IgnoreErrorProcessor)
        );
    }

    /**
     * Returns a side effect that stores the last element's id as the paging cursor, or clears the
     * cursor for an empty list so loadMoreMessages stops.
     */
    private Action1<List<BaseMessage>> updateCursor() {
        return messageList -> {
            if (!messageList.isEmpty()) {
                mLastId = messageList.get(messageList.size() - 1).getMessageId();
            } else {
                mLastId = "";
            }
        };
    }

    @DebugLog
    Func1<List<BaseMessage>, List<BaseMessage>> addTimeStamps(final ZonedDateTime serverClock) {
        return messageList -> {

            // An empty list is returned as is, with no trailing notice; this also keeps the first
            // next() call below from failing.
            if (messageList.size() == 0) {
                return messageList;
            }

            List<BaseMessage> messagesPlusHeaders = new ArrayList<>(messageList.size());
            ListIterator<BaseMessage> messageListIterator = messageList.listIterator();
            BaseMessage prevMessage = messageListIterator.next();
            BaseMessage nextMessage;

            while (messageListIterator.hasNext()) {
                nextMessage = messageListIterator.next();
                messagesPlusHeaders.add(prevMessage);
                if (DateUtils.isElapsedAtLeast(prevMessage.getMessageTime(), nextMessage.getMessageTime(), TimeUnit.MINUTES, 5)) {
                    messagesPlusHeaders.add(
                            NoticeItemBuilder
                                    .create(mAccountId, String.valueOf(System.currentTimeMillis()),
                                            prevMessage.getMessageTime(), prevMessage.getSender(), 0)
                                    .text(DateUtils.formatDateAndTime(serverClock, prevMessage.getMessageTime()))
                                    .build()
                    );
                }
                prevMessage = nextMessage;
            }

            // The loop adds each message one step late, only after reading its successor, so the
            // final message has to be added here.
            messagesPlusHeaders.add(prevMessage);
            messagesPlusHeaders.add(
                    NoticeItemBuilder
                            .create(mAccountId, String.valueOf(System.currentTimeMillis()),
                                    prevMessage.getMessageTime(), prevMessage.getSender(), 0)
                            .text(DateUtils.formatDateAndTime(serverClock, prevMessage.getMessageTime()))
                            .build()
            );
            return messagesPlusHeaders;
        };
    }
}
