/*
 * Sends user or group reports to the server and blocks users; this class is the object bound as
 * ReportUserView for the report screen. submitReport packs the form fields into text parts,
 * compresses any attached pictures into file parts, calls commonApi and tells the view whether the
 * report worked. blockUser chains the blacklists API with the chat provider: it blocks
 * notifications, blocks the user and ends the relationship in chat, then adds a notice to the
 * conversation if one exists. The injected context is used both for image compression and for the
 * notice text.
 */
package com.dalvebex.tongzhuogame.ui.report_user;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.dalvebex.common.di.PerActivity;
import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.model.blacklists.BlacklistsApi;
import com.dalvebex.model.common.CommonApi;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.base.BasePresenter;
import com.dalvebex.tongzhuogame.statistic.StatisticJsonBuilder;
import com.dalvebex.tongzhuogame.ui.report_user.contract.ReportUserView;

import app.chat.call.ImConversationApi;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;

import me.shaohui.advancedluban.Luban;

import rx.schedulers.Schedulers;

@PerActivity
public class ReportUserPresenter extends BasePresenter<com.dalvebex.tongzhuogame.ui.report_user.contract.ReportUserPresenter>
    implements ReportUserView {

  /**
   * Used twice: Luban reads it to compress pictures, and blockUser reads the notice text from its
   * resources.
   */
  private final Context context;
  private final EventBus eventBus;
  private final CommonApi commonApi;
  private final BlacklistsApi blacklistsApi;
  private final ImConversationApi imProvider;

  @Inject
  ReportUserPresenter(EventBus eventBus, CommonApi commonApi, BlacklistsApi blacklistsApi, ImConversationApi im, Context context) {
    this.eventBus = eventBus;
    this.commonApi = commonApi;
    this.context = context;
    this.blacklistsApi = blacklistsApi;
    this.imProvider = im;
  }

  @NonNull
  @Override
  protected EventBus getEventBus() {
    return eventBus;
  }

  /**
   * An id of zero or less, and a null or empty feed id, mean "not reported" and are left out of
   * the form. picPath must not be null, because the loop reads it first. Example:
   * reported_feed_comment_id 42 with reported_feed_id "f9" sends both parts and fires two track
   * events.
   */
  @Override
  public void submitReport(boolean isGroup, long uid, String reason, @Nullable String reason_detail,
                             List<String> picPath, long reported_room_id, String reported_feed_id,
                             long reported_feed_comment_id, long reported_discussion_id,
                             long reported_discussion_comment_id) {

    // Only the compression path uses these files; when picPath is empty the list stays empty and
    // is ignored.
    List<File> imagePaths = new ArrayList<>();
    for (String path : picPath) {
      imagePaths.add(new File(path));
    }
    // All text parts go into this one map, and both branches below pass it to the API unchanged.
    Map<String, RequestBody> params = new HashMap<>();
    params.put("reason", RequestBody.create(MediaType.parse("multipart/form-text"), reason));
    // reason_detail is sent only when reason equals "other"; for any other reason it is dropped
    // even when given.
    if (TextUtils.equals(reason, "other")){
      params.put("reason_detail", RequestBody.create(MediaType.parse("multipart/form-text"), reason_detail));
    }
    if (reported_room_id > 0) {
      params.put("reported_room_id", RequestBody.create(MediaType.parse("multipart/form-text"), String.valueOf(reported_room_id)));
    }
    if (!TextUtils.isEmpty(reported_feed_id)) {
      params.put("reported_feed_id", RequestBody.create(MediaType.parse("multipart/form-text"), reported_feed_id));
      // The event is tracked while the form is built, before the request goes out, so it is
      // recorded even if the report later fails.
      AppLike.getTrackManager()
          .trackEvent("feed_report",
              StatisticJsonBuilder.idJson(reported_feed_id));
    }
    if (reported_feed_comment_id > 0) {
      params.put("reported_feed_comment_id", RequestBody.create(MediaType.parse("multipart/form-text"), String.valueOf(reported_feed_comment_id)));
      // The event carries the comment id, with the feed id as its reference; the feed id may be
      // empty here.
      AppLike.getTrackManager()
          .trackEvent("feed_comment_report",
              StatisticJsonBuilder
                  .idOptionalReferJson(reported_feed_comment_id, reported_feed_id));
    }
    if (reported_discussion_id > 0) {
      params.put("reported_discussion_id", RequestBody.create(MediaType.parse("multipart/form-text"), String.valueOf(reported_discussion_id)));
    }
    if (reported_discussion_comment_id > 0) {
      params.put("reported_discussion_comment_id", RequestBody.create(MediaType.parse("multipart/form-text"), String.valueOf(reported_discussion_comment_id)));
    }

    // With no pictures, compression is skipped and an empty file map is sent, so the request
    // carries text parts only.
    if (picPath.size() == 0){
      HashMap<String, RequestBody> file_map = new HashMap<>();
      addSubscription((isGroup ? commonApi.reportGroup(uid, params, file_map)
          : commonApi.reportUser(uid, params, file_map))
          .compose(RxUtils.rxSchedulerHelper())
          .filter(ignore -> isViewAttached())
          .subscribe(httpResult -> getView().onReportSuccess(),
              throwable -> {
                // The isViewAttached() check sits before these callbacks because both of them call
                // getView(). The error goes to IgnoreErrorProcessor after onReportError.
                getView().onReportError();
                RxUtils.IgnoreErrorProcessor.call(throwable);
              }));
    }else {
      // Luban emits all the compressed files as one list. flatMap then turns that list into file
      // parts and makes a single API call.
      addSubscription(Luban.compress(context, imagePaths)                  // 压缩图片
          .asListObservable().flatMap(files -> {
            Map<String, RequestBody> file_map = new HashMap<>();
            for (int i = 0;i < files.size(); i++) {
              RequestBody file = RequestBody.create(MediaType.parse("multipart/form-data"), files.get(i));
              // Part keys count from 1 and carry the file name. For files a.jpg and b.jpg the keys
              // are pic_1"; filename="a.jpg and pic_2"; filename="b.jpg.
              file_map.put("pic_" + (i + 1) + "\"; filename=\"" + files.get(i).getName(), file);
            }
            return isGroup ? commonApi.reportGroup(uid, params, file_map)
                : commonApi.reportUser(uid, params, file_map);
          })
          .compose(RxUtils.rxSchedulerHelper())
          .filter(ignore -> isViewAttached())
          .subscribe(httpResult -> getView().onReportSuccess(),
              throwable -> {
                getView().onReportError();
                RxUtils.IgnoreErrorProcessor.call(throwable);
              }));
    }
  }

  @Override
  public void blockUser(long uid) {
    // Blocks message notifications for uid through the blacklists API. uid then goes to imProvider
    // as its decimal string, with "block" as the second argument to sendRelationshipEnd.
    blacklistsApi.blockUserMsgNotification(uid)
        .doOnNext(blockUserResult -> {
          // Runs only when the blacklists call emits a result. If that call fails, neither chat
          // call happens and the error goes straight to IgnoreErrorProcessor.
          imProvider.blockUser(String.valueOf(uid));
          imProvider.sendRelationshipEnd(String.valueOf(uid),"block");
        })
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .flatMap(blockUserResult -> imProvider.getConversation(String.valueOf(uid)))
        .filter(eMConversation -> eMConversation != null)
        .subscribe(eMConversation -> {
          // A null conversation skips this step, so the tip is added only for a non-null result.
          // The text is read from the context's resources when the result arrives.
          imProvider.addUnreadNoticeMessage(String.valueOf(uid),context.getResources().getString(R.string.add_to_black_list_tips));
        }, RxUtils.IgnoreErrorProcessor);
  }
}
