/*
 * Presenter for a discussion detail screen: it loads a discussion and its paged comments, posts
 * comments with optional images, votes, stars comments, deletes posts and comments, and blocks by
 * id. Most calls run through RxUtils.rxSchedulerHelper, pass a filter that drops results when no
 * view is attached, and are registered with addSubscription so BasePresenter holds them. After
 * votes, comments and stars it sends a feed notice through the chat client to the affected user
 * unless that user is the current one, and records a tracking event. currentPage is state shared
 * between loadComments and loadMoreComments.
 */
package com.dalvebex.tongzhuogame.ui.discussion_group_detail;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.dalvebex.common.di.PerActivity;
import com.dalvebex.common.utils.net.RetrofitUtils;
import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.model.blacklists.BlacklistsApi;
import com.dalvebex.model.discussion_group.DiscussionComment;
import com.dalvebex.model.discussion_group.DiscussionGroupApi;
import com.dalvebex.model.discussion_group.DiscussionInfo;
import com.dalvebex.model.discussion_group.VoteInfo;
import com.dalvebex.model.feed_notice.FeedNoticeInfo;
import com.dalvebex.model.user_info.FollowRepo;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.base.BasePresenter;
import com.dalvebex.tongzhuogame.statistic.StatisticJsonBuilder;
import com.dalvebex.tongzhuogame.ui.discussion_group_detail.contract.DiscussionPresenter;
import com.dalvebex.tongzhuogame.ui.discussion_group_detail.contract.DiscussionView;

import app.chat.call.ImConversationApi;

import rx.Observable;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.RequestBody;
import okhttp3.MediaType;

import org.greenrobot.eventbus.EventBus;

import rx.schedulers.Schedulers;

import top.zibin.luban.Luban;

@PerActivity
public class DiscussionDetailPresenterImpl extends BasePresenter<DiscussionView> implements DiscussionPresenter {

    private static final String VERIFY_ERROR = "VERIFY_ERROR";
    /**
     * Number of comments requested per page by both comment loads.
     */
    private static final int PAGE_SIZE = 20;
    private final EventBus eventBus;
    private final DiscussionGroupApi discussionGroupApi;
    /**
     * Next comment page to request. loadComments resets it to 1 and each response replaces it with
     * next(), so loadMoreComments must follow an earlier load to ask for the right page.
     */
    private int currentPage;
    private final BlacklistsApi blacklistsApi;
    private final ImConversationApi chatClient;
    private final FollowRepo followRepo;
    private final Context context;

    /**
     * Built by DiscussionDetailPresenterImpl_Factory, which passes its providers' values in this
     * parameter order.
     */
    @Inject
    DiscussionDetailPresenterImpl(EventBus eventBus, DiscussionGroupApi discussionGroupApi, BlacklistsApi blacklistsApi,
                                  ImConversationApi imClient, FollowRepo followRepo, Context context) {
        this.eventBus = eventBus;
        this.context = context;
        this.discussionGroupApi = discussionGroupApi;
        this.blacklistsApi = blacklistsApi;
        this.chatClient = imClient;
        this.followRepo = followRepo;
    }

    /**
     * Maps a notice type to localized text that embeds content: "vote", "reply" and "message" each
     * pick their own string resource, and any other type gives an empty string.
     */
    private String getNoticeText(String type, String content) {
        switch (type) {
            case "vote":
                return context.getString(R.string.feed_notice_vote, content);
            case "reply":
                return context.getString(R.string.feed_notice_reply, content);
            case "message":
                return context.getString(R.string.feed_notice_message, content);
            default:
                return "";
        }
    }

    @Override
    public void loadDiscussion(long id) {
        // Shows the discussion only while the view is attached. On failure the error goes to
        // IgnoreErrorProcessor first, and error code 26004 then tells the view the discussion was
        // deleted.
        addSubscription(discussionGroupApi.getDiscussionDetail(id)
                .compose(RxUtils.rxSchedulerHelper())
                .filter(discussionInfo -> isViewAttached())
                .subscribe(result -> getView().showDiscussionInfo(result),
                        e -> {
                            RxUtils.IgnoreErrorProcessor.call(e);
                            if (RetrofitUtils.getErrorCode(e) == 26004) {
                                getView().onDiscussionDeleted();
                            }
                        }));
    }

    @NonNull
    @Override
    protected EventBus getEventBus() {
        return eventBus;
    }

    @Override
    public void loadComments(long discussionId) {
        // Resets paging so a fresh load always starts at page 1, whatever page earlier loads
        // reached.
        currentPage = 1;

        addSubscription(discussionGroupApi.getDiscussionComments(discussionId, currentPage, PAGE_SIZE)
                .compose(RxUtils.rxSchedulerHelper())
                .filter(discussionInfoList -> isViewAttached())
                .subscribe(pageComments -> {
                    // The end flag compares the page just shown with total_page; for example, with
                    // total_page 3, page 1 gives false and page 3 gives true.
                    getView().showComments(pageComments.data(), currentPage >= pageComments.total_page());

                    // Stores the server's next page so loadMoreComments continues from it.
                    currentPage = pageComments.next();
                }, RxUtils.IgnoreErrorProcessor));
    }

    @Override
    public void deleteDiscussion(long discussionId) {
        addSubscription(discussionGroupApi.deleteDiscussion(discussionId)
                .compose(RxUtils.rxSchedulerHelper())
                .filter(successResult -> isViewAttached() && successResult.isSuccess())
                .subscribe(result -> getView().hideProgress(), RxUtils.IgnoreErrorProcessor));
    }

    @Override
    public void loadMoreComments(long discussionId) {
        // Uses currentPage without resetting it, and appends through showMoreComments instead of
        // replacing the list.
        addSubscription(discussionGroupApi.getDiscussionComments(discussionId, currentPage, PAGE_SIZE)
                .compose(RxUtils.rxSchedulerHelper())
                .filter(discussionInfoList -> isViewAttached())
                .subscribe(pageComments -> {
                    getView().showMoreComments(pageComments.data(), currentPage >= pageComments.total_page());

                    currentPage = pageComments.next();
                }, RxUtils.IgnoreErrorProcessor));
    }

    @Override
    public void reportDiscussion(long discussionId) {
        // Runs the block request on the io scheduler, then performs the chat and follow side
        // effects in doOnNext on that same thread before switching to the main thread. The view is
        // never touched, so there is no attached-view filter. The same discussionId value, as a
        // long or as a string, is passed to every step.
        addSubscription(blacklistsApi.blockUserMsgNotification(discussionId)
                .doOnNext(blockUserResult -> {
                    chatClient.blockUser(String.valueOf(discussionId));
                    chatClient.sendRelationshipEnd(String.valueOf(discussionId), "block");
                    // toBlocking().first() waits for each follow deletion on the io thread.
                    // onErrorReturn turns a failure into a null item, so a failed deletion stops
                    // neither the later steps nor the chain.
                    followRepo.deleteFollower(discussionId).onErrorReturn(throwable -> null).toBlocking().first();
                    followRepo.deleteFollowing(discussionId).onErrorReturn(throwable -> null).toBlocking().first();
                    // The local unread notice is added last, after the block, the relationship-end
                    // message and both follow deletions.
                    chatClient.addUnreadNoticeMessage(String.valueOf(discussionId), context.getResources().getString(R.string.add_to_black_list_tips));
                })
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(blockUserResult -> {
                }, RxUtils.IgnoreErrorProcessor));
    }

    @Override
    public void voteComment(int position, long groupId, VoteInfo vote, DiscussionInfo discussionInfo) {
        // Casts the vote. Only when the discussion's author is not the current user does it notify
        // the author and track forum_vote; showVoteResult runs for every vote result that reaches
        // an attached view.
        addSubscription(discussionGroupApi.vote(groupId, vote.id())
                .compose(RxUtils.rxSchedulerHelper())
                .filter(voteResult -> isViewAttached())
                .subscribe(voteResult -> {
                    if (!AppLike.isMyself(discussionInfo.uid())) {
                        String cover;
                        // The notice cover is the discussion's first picture, or the group icon
                        // when the discussion has no pictures.
                        if (discussionInfo.pic_urls().size() == 0) {
                            cover = discussionInfo.discussion_group().icon_url();
                        } else {
                            cover = discussionInfo.pic_urls().get(0).pic_url();
                        }
                        chatClient.sendFeedNotice(String.valueOf(discussionInfo.uid()), FeedNoticeInfo.create(
                                String.valueOf(discussionInfo.id()), AppLike.selfUid(), AppLike.selfName(), AppLike.selfAvatar(),
                                cover, "vote", vote.content(), discussionInfo.id(), "post_notice",
                                null, getNoticeText("vote", vote.content()), null, 0));
                        AppLike.getTrackManager().trackEvent("forum_vote", StatisticJsonBuilder.idOptionalReferJson(discussionInfo.id(), discussionInfo.discussion_group().id()));
                    }
                    getView().showVoteResult(position, vote, voteResult);
                }, RxUtils.IgnoreErrorProcessor));
    }

    @Override
    public void updateDiscussion(DiscussionInfo discussionInfo, String type, String content, List<String> filePaths, Long commentId, Long toUid) {
        // A null discussion sends nothing, since the target id, the notice and the tracking all
        // read from it.
        if (discussionInfo == null) {
            return;
        }

        Observable<DiscussionComment> observable;
        // With images, the paths become files that are uploaded as multipart parts together with
        // the text fields; without images only the text fields are sent. Either way the result is
        // a single comment observable.
        if (filePaths != null && !filePaths.isEmpty()) {
            observable = Observable.just(filePaths)
                    .map(strings -> {
                        List<File> files = new ArrayList<>();
                        try {
                            for (String path : strings) {
                                if (path.endsWith("gif") || path.endsWith("GIF")) { // gif 图片不压缩，直接上传
                                    files.add(new File(path));
                                    continue;
                                }
                                // Non-GIF images go through Luban compression with an ignoreBy(50)
                                // size threshold, and the first returned file takes the path's
                                // place.
                                List<File> compressed = Luban.with(context).load(path)
                                        .ignoreBy(50)
                                        .get();
                                files.add(compressed.get(0));
                            }
                        } catch (Exception e) {
                            // 压缩失败时只保留已处理的图片
                        }
                        // Because the try wraps the whole loop, a failure stops at that image, so
                        // every later path is dropped as well.
                        return files;
                    })
                    .flatMap(list -> {
                        Map<String, RequestBody> params = new HashMap<>();
                        for (int i = 0; i < list.size(); i++) {
                            RequestBody file = RequestBody.create(MediaType.parse("multipart/form-data"), list.get(i));
                            // The key closes the quoted part name and adds a filename. For file
                            // a.jpg at index 0 it becomes pic_1"; filename="a.jpg, so numbering
                            // starts at 1.
                            params.put("pic_" + (i + 1) + "\"; filename=\"" + list.get(i).getName(), file);
                        }
                        // Only the bounds are decoded, not the pixels. scale is width over height
                        // of the first file; for example, 1080 MediaType 1920 gives 0.5625.
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        options.inJustDecodeBounds = true;
                        BitmapFactory.decodeFile(list.get(0).getAbsolutePath(), options);
                        float scale = (float) options.outWidth / (float) options.outHeight;
                        // The ratio is sent as text under pic_1_scale and describes only the first
                        // file.
                        params.put("pic_1_scale", RequestBody.create(MediaType.parse("multipart/form-text"), String.valueOf(scale)));

                        // Text fields go into the same map after the image parts, so one comment
                        // request carries them all.
                        putCommentParams(type, content, commentId, toUid, params);

                        return discussionGroupApi.comment(discussionInfo.id(), params);
                    });
        } else {
            Map<String, RequestBody> params = new HashMap<>();
            putCommentParams(type, content, commentId, toUid, params);
            observable = discussionGroupApi.comment(discussionInfo.id(), params);
        }

        addSubscription(observable
                .compose(RxUtils.rxSchedulerHelper())
                .filter(v -> isViewAttached())
                .subscribe(comment -> {
                    // The notice goes to toUid when replying to a user, otherwise to the
                    // discussion author. For example, with toUid null and author 42 it notifies
                    // 42; no notice is sent when that account is the current user.
                    long accountId = toUid == null ? discussionInfo.uid() : toUid;
                    if (!AppLike.isMyself(accountId)) {
                        String cover;
                        if (discussionInfo.pic_urls().size() == 0) {
                            cover = discussionInfo.discussion_group().icon_url();
                        } else {
                            cover = discussionInfo.pic_urls().get(0).pic_url();
                        }
                        // A reply (commentId set) is typed "reply" and points at that comment id;
                        // a top-level comment is typed "message" and points at the discussion id.
                        String discussType = commentId == null ? "message" : "reply";
                        chatClient.sendFeedNotice(String.valueOf(accountId), FeedNoticeInfo.create(
                                String.valueOf(discussionInfo.id()), AppLike.selfUid(), AppLike.selfName(), AppLike.selfAvatar(),
                                cover, discussType, content, commentId == null ? discussionInfo.id() : commentId, "post_notice",
                                null, getNoticeText(discussType, content), null, 0));
                    }

                    getView().showCommentAdded(comment);
                    // Tracking records the new comment id and a picture flag: 1 when any file
                    // paths were given, even if compression dropped some, and 0 otherwise.
                    AppLike.getTrackManager().trackEvent("comment_on_forum",
                            StatisticJsonBuilder.idTypeReferPicModeJson(comment.id(), discussionInfo.id(),
                                    discussionInfo.discussion_group().id(), (filePaths != null && !filePaths.isEmpty()) ? 1 : 0, type));
                }, e -> {
                    // Error code 10015 makes the view show its empty view, and any other error
                    // calls showDeleteSuccess. The error reaches IgnoreErrorProcessor only after
                    // the view call.
                    if (RetrofitUtils.getErrorCode(e) == 10015) {
                        getView().showEmptyView();
                    } else {
                        getView().showDeleteSuccess();
                    }
                    RxUtils.IgnoreErrorProcessor.call(e);
                }));
    }

    /**
     * Adds the text parts, all with the multipart/form-text media type: f_type always, content
     * only when it is neither null nor empty, and comment_id and to_uid only when given.
     */
    private void putCommentParams(String type, String content, Long commentId, Long toUid, Map<String, RequestBody> params) {
        params.put("f_type", RequestBody.create(MediaType.parse("multipart/form-text"), type));
        if (!TextUtils.isEmpty(content)) {
            params.put("content", RequestBody.create(MediaType.parse("multipart/form-text"), content));
        }
        if (commentId != null) {
            params.put("comment_id", RequestBody.create(MediaType.parse("multipart/form-text"), commentId.toString()));
        }
        if (toUid != null) {
            params.put("to_uid", RequestBody.create(MediaType.parse("multipart/form-text"), toUid.toString()));
        }
    }

    @Override
    public void deleteComment(DiscussionComment discussionComment) {
        // The filter only checks the view, so an unsuccessful result still reaches the subscriber
        // and is ignored there.
        addSubscription(discussionGroupApi.deleteComment(discussionComment.id())
                .compose(RxUtils.rxSchedulerHelper())
                .filter(successResult -> isViewAttached())
                .subscribe(successResult -> {
                            if (successResult.isSuccess()) {
                                getView().showCommentDeleted(discussionComment);
                            }
                        }, RxUtils.IgnoreErrorProcessor));
    }

    @Override
    public void replyComment(DiscussionInfo discussionInfo, DiscussionComment discussionComment, boolean alreadyStarred, long uid) {
        // Calls startComment for the comment and continues only on success. When alreadyStarred is
        // true and uid is not the current user, a star_post_comment notice with empty content and
        // target 0 goes to uid. Tracking then logs comment_star or comment_unstar, chosen by the
        // same flag.
        addSubscription(discussionGroupApi.startComment(discussionComment.id())
                .compose(RxUtils.rxSchedulerHelper())
                .filter(starResult -> isViewAttached() && starResult.isSuccess())
                .subscribe(starResult -> {
                    if (!AppLike.isMyself(uid)) {
                        if (alreadyStarred) {
                            String cover;
                            if (discussionInfo.pic_urls().size() == 0) {
                                cover = discussionInfo.discussion_group().icon_url();
                            } else {
                                cover = discussionInfo.pic_urls().get(0).pic_url();
                            }
                            chatClient.sendFeedNotice(String.valueOf(uid), FeedNoticeInfo.create(
                                    String.valueOf(discussionInfo.id()), AppLike.selfUid(), AppLike.selfName(),
                                    AppLike.selfAvatar(), cover, "star_post_comment", "", 0L, "post_notice",
                                    null, null, null, 0));
                        }
                    }
                    String star = alreadyStarred ? "comment_star" : "comment_unstar";
                    AppLike.getTrackManager().trackEvent(star, StatisticJsonBuilder.idOptionalReferJson(discussionInfo.id(), discussionInfo.discussion_group().id()));
                }, RxUtils.IgnoreErrorProcessor));
    }
}
