/*
 * Drives a feed detail screen: it loads a feed and its gifts, likes it, deletes it, comments with
 * text, GIFs or voice, sends gifts and danmu images, and plays voice clips. Each action builds an
 * Rx chain registered through addSubscription, and most chains pass results through an
 * isViewAttached filter before calling the view. Likes and comments aimed at another user are
 * followed by an IM feed notice from FeedNoticeInfo.create, whose display text comes from
 * buildNoticeText. A voice comment runs three stages in order: decode the fixed recording file to
 * PCM, run speech recognition and verify the text, then upload the original recording.
 */
package com.dalvebex.tongzhuogame.ui.feed_list;

import android.content.Context;
import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.os.Build;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Pair;

import com.github.piasy.rxandroidaudio.PlayConfig;
import com.github.piasy.rxandroidaudio.RxAudioPlayer;
import com.google.gson.Gson;
import com.ishumei.smantifraud.SmAntiFraud;
import com.dalvebex.common.di.PerActivity;
import com.dalvebex.common.utils.net.RetrofitUtils;
import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.common.utils.resource.FileDownloader;
import com.dalvebex.common.utils.resource.StoragePaths;
import com.dalvebex.common.utils.dimen.ToastUtils;
import com.dalvebex.model.VerifyResult;
import com.dalvebex.model.blacklists.BlacklistsApi;
import com.dalvebex.model.common.CommonApi;
import com.dalvebex.model.common.TokenInfo;
import com.dalvebex.model.common.WeshineInfo;
import com.dalvebex.model.feed.FeedApi;
import com.dalvebex.model.feed.FeedComment;
import com.dalvebex.model.feed.FeedInfo;
import com.dalvebex.model.feed.GifInfo;
import com.dalvebex.model.feed_notice.FeedNoticeInfo;
import com.dalvebex.model.gift.Gift;
import com.dalvebex.model.multimedia.ImageUrl;
import com.dalvebex.model.multimedia.MultiMediaApi;
import com.dalvebex.model.multimedia.MultiMediaUtil;
import com.dalvebex.model.user_info.FollowRepo;
import com.dalvebex.model.user_info.SelfInfoApi;
import com.dalvebex.model.user_info.UserRepo;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.base.BasePresenter;
import com.dalvebex.tongzhuogame.statistic.StatisticJsonBuilder;
import com.dalvebex.tongzhuogame.ui.feed_list.contract.FeedDetailPresenter;
import com.dalvebex.tongzhuogame.ui.feed_list.contract.FeedDetailView;
import com.dalvebex.tongzhuogame.utils.ExecutorHolder;

import app.chat.call.ImConversationApi;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import okhttp3.RequestBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func0;

import timber.log.Timber;

import org.greenrobot.eventbus.EventBus;

import rx.schedulers.Schedulers;

@PerActivity
public class FeedListPresenter extends BasePresenter<FeedDetailView> implements FeedDetailPresenter {

  /**
   * Marker message for the Throwable raised when text verification fails; commentText's error
   * handler compares against it to tell a rejected comment from other failures.
   */
  private static final String verifyErrorMessage = "VERIFY_ERROR";
  private final EventBus eventBus;
  private final FeedApi feedApi;
  private final CommonApi commonApi;
  private final BlacklistsApi blacklistsApi;
  private final ImConversationApi imManager;
  private final FollowRepo followRepo;
  private final UserRepo userRepo;
  private final Context context;
  private final OkHttpClient okHttpClient;
  private final SelfInfoApi selfInfoApi;
  private final MultiMediaApi multiMediaApi;
  private final Gson gson;
  /**
   * Executor from ExecutorHolder, wrapped as an Rx scheduler for stopping and starting audio
   * playback.
   */
  private final Executor ioExecutor;

  @Inject
  FeedListPresenter(EventBus eventBus, FeedApi feedApi, CommonApi commonApi, BlacklistsApi blacklistsApi,
                    ImConversationApi imManager, FollowRepo followRepo, UserRepo userRepo, Context context,
                    OkHttpClient okHttpClient, SelfInfoApi selfInfoApi, MultiMediaApi multiMediaApi, Gson gson) {
    this.eventBus = eventBus;
    this.feedApi = feedApi;
    this.commonApi = commonApi;
    this.blacklistsApi = blacklistsApi;
    this.imManager = imManager;
    this.followRepo = followRepo;
    this.userRepo = userRepo;
    this.context = context;
    this.okHttpClient = okHttpClient;
    this.selfInfoApi = selfInfoApi;
    this.multiMediaApi = multiMediaApi;
    this.gson = gson;
    ioExecutor = ExecutorHolder.getExecutor();
  }

  @Override
  public void loadFeedGifts(String feedId) {
    // Gifts reach the view only when the list is non-null and non-empty and the view is still
    // attached; errors are ignored, so the view gets no call on failure.
    addSubscription(feedApi.getFeedGifts(feedId)
        .compose(RxUtils.rxSchedulerHelper())
        .filter(gifts -> isViewAttached() && gifts != null && !gifts.isEmpty())
        .subscribe(gifts -> getView().showFeedGifts(gifts), RxUtils.IgnoreErrorProcessor));
  }

  @NonNull
  @Override
  protected EventBus getEventBus() {
    // Supplies BasePresenter with the injected bus.
    return eventBus;
  }

  @Override
  public void deleteFeed(String uniq_id) {
    // The event is tracked before the request, so it is recorded even when deletion fails.
    AppLike.getTrackManager().trackEvent("feed_delete", StatisticJsonBuilder.idJson(uniq_id));
    addSubscription(feedApi.deleteFeed(uniq_id)
        .compose(RxUtils.rxSchedulerHelper())
        .filter(result -> isViewAttached())
        .subscribe(result -> {
          if (result.isSuccess()) {
            getView().onFeedDeleted();
          }
        }, throwable -> {
          RxUtils.IgnoreErrorProcessor.call(throwable);
          // Error code 22710 gets its own view callback; any other error only goes to the ignore
          // processor.
          if (RetrofitUtils.getErrorCode(throwable) == 22710) {
            getView().onDeleteFeedRejected();
          }
        })
    );
  }

  @Override
  public void loadFeed(String uniqId) {
    addSubscription(feedApi.getFeed(uniqId)
        .map(feedInfo -> {
          // The remark lookup blocks inside map, so the feed is emitted only after the user's
          // remark or name has resolved; that string is then passed to updateName with the feed.
          String remarkName = userRepo.usernameOrRemark(feedInfo.feed().feed_user().uid())
              .toBlocking().first();
          return feedInfo.updateName(feedInfo.feed(), remarkName);
        })
        .compose(RxUtils.rxSchedulerHelper())
        .filter(feedInfo -> isViewAttached())
        .subscribe(feedInfo -> {
          getView().showFeedDetail(feedInfo);
        }, throwable -> {
          RxUtils.IgnoreErrorProcessor.call(throwable);
          // Code 22701 triggers onFeedNotExist; other errors are only ignored.
          if (22701 == RetrofitUtils.getErrorCode(throwable)) {
            getView().onFeedNotExist();
          }
        })
    );
  }

  @Override
  public void blockUser(long longUid) {
    addSubscription(blacklistsApi.blockUserMsgNotification(longUid)
        .doOnNext(blockUserResult -> {
          imManager.blockUser(String.valueOf(longUid));
          imManager.sendRelationshipEnd(String.valueOf(longUid), "block");
          followRepo.deleteFollower(longUid).onErrorReturn(throwable -> null).toBlocking().first();
          followRepo.deleteFollowing(longUid).onErrorReturn(throwable -> null).toBlocking().first();
          imManager.addUnreadNoticeMessage(String.valueOf(longUid),
              context.getResources().getString(R.string.add_to_black_list_tips));
        })
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(booleanResult -> {
        }, RxUtils.IgnoreErrorProcessor));
  }

  @Override
  public void checkRecordAvailable() {
    // defer delays stopPlay until subscription, so it runs on the ioExecutor thread rather than
    // the caller's; the view is told playback stopped whatever stopPlay returns.
    addSubscription(Observable.defer((Func0<Observable<Boolean>>) () -> Observable.just(RxAudioPlayer.getInstance().stopPlay()))
            .subscribeOn(Schedulers.from(ioExecutor))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(b -> {
              if (isViewAttached()) getView().onVoicePlayStopped();
            }, RxUtils.IgnoreErrorProcessor));
  }

  @Override
  public void likeFeed(FeedInfo feedInfo, boolean like, String rankType) {
    AppLike.getTrackManager().trackEvent(like ? "feed_like" : "feed_unlike",
        StatisticJsonBuilder.idOptionalReferJson(feedInfo.uniq_id(), rankType));
    addSubscription((like ? feedApi.starFeed(feedInfo.uniq_id()) : feedApi.unStarFeed(feedInfo.uniq_id()))
        .compose(RxUtils.rxSchedulerHelper())
        .subscribe(result -> {
          // A notice is sent only for a like, never an unlike, and never to oneself. The picture
          // is the first pic URL, or "" for voice feeds and feeds without pictures; for example, a
          // "voice" feed with two pics still gives "".
          if (!AppLike.isMyself(feedInfo.uid()) && like) {
            String picUrl = (!"voice".equals(feedInfo.type()) && feedInfo.pic_urls().size() != 0) ?
                feedInfo.pic_urls().get(0) : "";
            imManager.sendFeedNotice(String.valueOf(feedInfo.uid()),
                FeedNoticeInfo.create(feedInfo.uniq_id(), AppLike.selfUid(), AppLike.selfName(), AppLike.selfAvatar
                        (), picUrl, "star", "", 0, feedInfo.type(),
                    feedInfo.song_card() != null ? feedInfo.song_card().content() : null, "",
                    feedInfo.super_voice_url(), feedInfo.super_voice_second()));
          }
        }, RxUtils.IgnoreErrorProcessor));
  }

  @Override
  public void downloadAndPlayVoice(String url) {
    // Local cache path derived from the URL, also used as the download target.
    String path = StoragePaths.voiceAacPath(context, url);
    addSubscription(
        Observable.concat(
            Observable.fromCallable((Callable<File>) () -> new File(path))
                .filter(File::exists),
            Observable.just(url)
                .flatMap(FileDownloader.download(okHttpClient, path))
        )
            .first()
            .subscribeOn(Schedulers.io())
            .subscribe(this::playVoiceFile, RxUtils.NetErrorProcessor)
    );
  }

  /**
   * Internal codes used only by buildNoticeText to turn the notice type string into a switch case.
   */
  private static final int GIF = 4;
  private static final int GIFT = 3;
  private static final int DM = 2;
  private static final int REPLY = 1;
  private static final int STAR = 0;

  /**
   * Text form without the voice flag, used for text, GIF and gift notices.
   */
  private String getNoticeText(String type, String content) {
    return buildNoticeText(type, content, false);
  }

  // Builds the notice text shown to the feed owner for the given notice type
  private String buildNoticeText(String type, String content, boolean isVoice) {

    // Unknown types map to -1 and reach the default case, which returns "".
    int notifyType;
    switch (type) {
      case "gif":
        notifyType = GIF;
        break;
      case "gift":
        notifyType = GIFT;
        break;
      case "message":
        notifyType = DM;
        break;
      case "reply":
        notifyType = REPLY;
        break;
      case "star":
        notifyType = STAR;
        break;
      default:
        notifyType = -1;
        break;
    }

    switch (notifyType) {
      case GIF:
        return context.getString(R.string.feed_notice_message_gif);

      case GIFT:
        return context.getString(R.string.feed_notice_gift_message, content);

      case DM:
        // For a direct message, voice forces the formatted text even when content is empty.
        // uploadVoiceComment passes "message", "" and true and gets feed_notice_message filled
        // with "", while a text call with "" gets feed_notice_message_img.
        if (isVoice || !TextUtils.isEmpty(content)) {
          return context.getString(R.string.feed_notice_message, content);
        } else {
          return context.getString(R.string.feed_notice_message_img);
        }

      case REPLY:
        // Replies ignore isVoice, so an empty content yields feed_notice_message_img even for a
        // voice reply.
        if (TextUtils.isEmpty(content)) {
          return context.getString(R.string.feed_notice_message_img);
        } else {
          return context.getString(R.string.feed_notice_reply, content);
        }

      case STAR:
        return context.getString(R.string.feed_notice_star);

      default:
        return "";
    }
  }

  @Override
  public void commentGif(FeedInfo feedInfo, WeshineInfo weshineInfo, String rankType) {
    // The GIF comment body is the JSON of a GifInfo built from the origin gif URL, width and
    // height.
    addSubscription(feedApi.comment(feedInfo.uniq_id(), gson.toJson(GifInfo.create(weshineInfo.origin()
                    .gif(),
                weshineInfo.origin().w(), weshineInfo.origin().h())))
            .compose(RxUtils.rxSchedulerHelper())
            .filter(feedComment -> isViewAttached())
            .subscribe(feedComment -> {
              // Only the feed owner is notified, and not when that owner is the current user; the
              // notice carries the new comment's id and the default content string.
              if (!AppLike.isMyself(feedInfo.uid())) {
                String picUrl = feedInfo.pic_urls().size() == 0 ? "" :
                    feedInfo.pic_urls().get(0);
                imManager.sendFeedNotice(String.valueOf(feedInfo.uid()),
                    FeedNoticeInfo.create(feedInfo.uniq_id(), AppLike.selfUid(), AppLike.selfName(),
                        AppLike.selfAvatar(), picUrl,
                        "gif", context.getString(R.string.feed_notice_defaut_content), feedComment.id(),
                        feedInfo.type(),
                        feedInfo.song_card() != null ? feedInfo.song_card().content() : null,
                        feedComment.voice_url(), feedComment.voice_second(),
                        getNoticeText("gif", ""), feedInfo.super_voice_url(),
                        feedInfo.super_voice_second()));
              }
              getView().onCommentAdded(feedComment);
              AppLike.getTrackManager().trackEvent("feed_gif_comment",
                  StatisticJsonBuilder.idReferCommentTypeJson(feedComment.id(), feedInfo.uniq_id(), 0, rankType));
            }, throwable -> {
              RxUtils.IgnoreErrorProcessor.call(throwable);
              getView().onCommentFailed();
            }));
  }

  @Override
  public void commentText(FeedInfo feedInfo, String text, Long feedCommentId, Long toUid, String rankType, String at_list, Float location) {
    // Text is checked with verifyText before posting. A failing check becomes an error carrying
    // verifyErrorMessage, so it skips the comment call and lands in the error handler.
    addSubscription(commonApi.verifyText(SmAntiFraud.getDeviceId(), text, "feed_comment")
        .flatMap(verifyResult -> {
          if (verifyResult.isPass()) {
            return feedApi.comment(feedInfo.uniq_id(), text, feedCommentId, toUid, at_list, location);
          } else {

            return Observable.error(new Throwable(verifyErrorMessage));
          }
        })
        .compose(RxUtils.rxSchedulerHelper())
        .filter(feedComment -> isViewAttached())
        .subscribe(feedComment -> {

          // The recipient is toUid when given, otherwise the feed owner. For example, a null toUid
          // on a feed by uid 42 notifies 42 unless 42 is the current user.
          long uid = toUid == null ? feedInfo.uid() : toUid;

          if (!AppLike.isMyself(uid)) {
            String picUrl = feedInfo.pic_urls().size() == 0 ? "" :
                feedInfo.pic_urls().get(0);
            // A null feedCommentId marks a top-level "message" whose notice carries the new
            // comment's id; otherwise it is a "reply" and carries feedCommentId instead.
            String notifyType = feedCommentId == null ? "message" : "reply";
            imManager.sendFeedNotice(String.valueOf(uid),
                FeedNoticeInfo.create(feedInfo.uniq_id(),
                    AppLike.selfUid(), AppLike.selfName(), AppLike.selfAvatar(),
                    picUrl, notifyType, text,
                    feedCommentId == null ? feedComment.id() : feedCommentId, feedInfo.type(),
                    (feedInfo.song_card() != null ? feedInfo.song_card().content() : null),
                    getNoticeText(notifyType, text),
                    feedInfo.super_voice_url(), feedInfo.super_voice_second()));
          }
          getView().onCommentAdded(feedComment);
          AppLike.getTrackManager().trackEvent("feed_comment",
              StatisticJsonBuilder.idReferCommentTypeJson(feedComment.id(), feedInfo.uniq_id(),
                  feedCommentId == null ? 0 : feedCommentId, rankType));
        }, throwable -> {
          // A verify rejection calls onCommentVerifyFailed; any other error shows the
          // comment-failed toast.
          if (TextUtils.equals(verifyErrorMessage, throwable.getMessage())) {
            getView().onCommentVerifyFailed();
          } else {
            RxUtils.IgnoreErrorProcessor.call(throwable);
            ToastUtils.show(R.string.feed_comment_failed);
          }
        }));
  }

  @Override
  public void deleteComment(String uniqId, FeedComment feedComment) {
    // Tracks before deleting; the view removes the comment only when the server result reports
    // success.
    AppLike.getTrackManager().trackEvent("feed_comment_delete",
        StatisticJsonBuilder.idOptionalReferJson(feedComment.id(), uniqId));
    addSubscription(feedApi.deleteComment(uniqId, feedComment.id())
        .compose(RxUtils.rxSchedulerHelper())
        .filter(result -> isViewAttached())
        .subscribe(result -> {
          if (result.isSuccess()) {
            getView().onCommentDeleted(feedComment);
          }
        }, RxUtils.IgnoreErrorProcessor));
  }

  private File voiceCommentFile() {
    // Fixed path shared by decodeVoiceToPcm and uploadVoiceComment, so both work on the same
    // recording. If the file is missing, setDataSource throws, and commentVoice ends in
    // onCommentFailed.
    return new File(StoragePaths.voiceDir(context) + File.separator + "voice_comment.aac");
  }

  // Decodes the recorded voice comment into raw PCM for speech recognition
  private Observable<File> decodeVoiceToPcm() {
    return Observable.just(voiceCommentFile())
        .map(source -> {

          // The output sits beside the source with a ".pcm" suffix and is marked for deletion at
          // JVM exit; earlier content is overwritten because the stream opens without append.
          File targetPcm = new File(source.getAbsolutePath() + ".pcm");
          targetPcm.deleteOnExit();

          FileOutputStream fileOutputStream;
          try {
            fileOutputStream = new FileOutputStream(targetPcm.getAbsoluteFile());
          } catch (FileNotFoundException e) {
            throw new RuntimeException(e);
          }

          // The extractor supplies compressed samples from the chosen audio track; the decoder is
          // created from that track's MIME type, configured and started before the loop.
          MediaExtractor extractor = new MediaExtractor();
          MediaCodec mediaCodec;

          try {
            extractor.setDataSource(source.getAbsolutePath());

            MediaFormat mediaFormat = selectAudioTrack(extractor);
            mediaCodec = MediaCodec.createDecoderByType(mediaFormat
                .getString(MediaFormat.KEY_MIME));
            mediaCodec.configure(mediaFormat, null, null, 0);
            mediaCodec.start();

          } catch (IOException e) {
            throw new RuntimeException(e);
          }

          MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();

          // Input and output end-of-stream are tracked separately because the codec can still hold
          // decoded data after the last sample is queued.
          boolean sawInputEOS = false;
          boolean sawOutputEOS = false;
          final long kTimeOutUs = 10000;

          while (!sawOutputEOS) {

            if (!sawInputEOS) {
              // A timeout of -1 waits indefinitely for a free input buffer.
              int inputBufIndex = mediaCodec.dequeueInputBuffer(-1);
              if (inputBufIndex >= 0) {
                ByteBuffer dstBuf;
                // Before Lollipop, buffers come from the codec's buffer arrays instead of
                // per-index getters.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                  dstBuf = mediaCodec.getInputBuffer(inputBufIndex);
                } else {
                  ByteBuffer[] inputBuffers = mediaCodec.getInputBuffers();
                  dstBuf = inputBuffers[inputBufIndex];
                }
                ((Buffer) dstBuf).clear();

                int sampleSize = extractor.readSampleData(dstBuf, 0);
                // A size of zero or below means the track is exhausted: an empty buffer flagged
                // end-of-stream is queued and no further input is fed.
                if (sampleSize <= 0) {
                  mediaCodec.queueInputBuffer(inputBufIndex, 0, 0, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                  sawInputEOS = true;
                } else {
                  // Each sample is queued with its presentation time, then the extractor advances
                  // to the next one.
                  long presentationTimeUs = extractor.getSampleTime();
                  mediaCodec.queueInputBuffer(inputBufIndex, 0, sampleSize, presentationTimeUs, 0);
                  extractor.advance();
                }
              }
            }

            // Output is polled with a 10 ms timeout (kTimeOutUs is in microseconds), so the loop
            // returns to feeding input when nothing is ready; negative status codes are skipped.
            int res = mediaCodec.dequeueOutputBuffer(info, kTimeOutUs);
            if (res >= 0) {
              // Codec config buffers hold no audio and are released without writing.
              if ((info.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0) {
                mediaCodec.releaseOutputBuffer(res, false);
              } else {
                if (info.size > 0) {

                  ByteBuffer buf;
                  if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    buf = mediaCodec.getOutputBuffer(res);
                  } else {
                    ByteBuffer[] outputBuffers = mediaCodec.getOutputBuffers();
                    buf = outputBuffers[res];
                  }
                  ((Buffer) buf).position(info.offset);
                  ((Buffer) buf).limit(info.offset + info.size);
                  // Only info.size bytes starting at info.offset are copied, within the position
                  // and limit set just above.
                  byte[] pcm = new byte[info.size];
                  buf.get(pcm);
                  try {
                    // A failed write is printed and ignored, so the PCM file can lose chunks while
                    // decoding continues.
                    fileOutputStream.write(pcm);
                  } catch (Exception e) {
                    e.printStackTrace();
                  }
                }

                mediaCodec.releaseOutputBuffer(res, false);
                // Output end-of-stream ends the loop only after this buffer's data has been
                // written and released.
                if ((info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                  sawOutputEOS = true;
                }
              }
            }
          }// end while

          // Cleanup errors are only logged, and the PCM file is returned regardless.
          try {
            fileOutputStream.flush();
            fileOutputStream.close();
            mediaCodec.stop();
            mediaCodec.release();
            extractor.release();
          } catch (Exception e) {
            Timber.e("error");
          }
          return targetPcm;
        });
  }

  private void uploadVoiceComment(FeedInfo feedInfo, Integer voiceSecond, Long feedCommentId, Long feedUid,
                                  String rankType) {
    // Uploads the recording itself, not the PCM, as the multipart part "voice_file" along with the
    // clip length, the target comment and the uid.
    File voice = voiceCommentFile();
    RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), voice);
    MultipartBody.Part file = MultipartBody.Part.createFormData("voice_file", voice.getName(), body);

    addSubscription(feedApi.comment(feedInfo.uniq_id(), file, voiceSecond, feedCommentId, feedUid)
        .compose(RxUtils.rxSchedulerHelper())
        .filter(feedComment -> isViewAttached())
        .subscribe(feedComment -> {
          // Uses the same recipient and message/reply rules as commentText, but the notice text
          // comes from buildNoticeText with isVoice true, and the notice carries the returned
          // voice URL and length.
          long uid = feedUid == null ? feedInfo.uid() : feedUid;

          if (!AppLike.isMyself(uid)) {
            String picUrl = feedInfo.pic_urls().size() == 0 ? "" :
                feedInfo.pic_urls().get(0);
            String notifyType = feedCommentId == null ? "message" : "reply";
            imManager.sendFeedNotice(String.valueOf(uid),
                FeedNoticeInfo.create(feedInfo.uniq_id(),
                    AppLike.selfUid(), AppLike.selfName(), AppLike.selfAvatar(), picUrl,
                    notifyType, context.getString(R.string.feed_notice_defaut_content), feedCommentId == null ?
                        feedComment.id() : feedCommentId,
                    feedInfo.type(),
                    (feedInfo.song_card() != null ? feedInfo.song_card().content() : null),
                    feedComment.voice_url(), feedComment.voice_second(),
                    buildNoticeText((notifyType), "", true),
                    feedInfo.super_voice_url(), feedInfo.super_voice_second()));
          }
          getView().onCommentAdded(feedComment);
          AppLike.getTrackManager().trackEvent("feed_voice_comment",
              StatisticJsonBuilder.idReferCommentTypeJson(feedComment.id(), feedInfo.uniq_id(),
                  feedCommentId == null ? 0 : feedCommentId, rankType));
        }, throwable -> {
          RxUtils.IgnoreErrorProcessor.call(throwable);
          getView().onCommentFailed();
        }));
  }

  @Override
  public void commentVoice(FeedInfo feedInfo, FeedComment feedComment, Integer voiceSecond, String rankType) {
    addSubscription(
        Observable.zip(commonApi.getToken(), decodeVoiceToPcm(), (tokenInfo, file) -> Pair.create(tokenInfo, file))
            .flatMap(pair -> {
              TokenInfo tokenInfo = pair.first;
              File pcm = pair.second;
              RequestBody body = RequestBody.create(MediaType.parse("application/octet-stream"), pcm);
              return feedApi.recognize(tokenInfo.app_key(), true, tokenInfo.token(), pcm.length(), body);
            })
            .flatMap(result -> {
              // Speech with no recognized text counts as passing; otherwise the text goes through
              // verifyText with scene "feed".
              if (TextUtils.isEmpty(result.result())) {
                return Observable.fromCallable((Callable<VerifyResult>) () -> new VerifyResult(true));
              } else {
                return commonApi.verifyText(SmAntiFraud.getDeviceId(), result.result(), "feed");
              }
            })
            .onErrorReturn(throwable -> new VerifyResult(false))
            .compose(RxUtils.rxSchedulerHelper())
            .filter(result -> isViewAttached())
            .subscribe(result -> {
              if (result.isPass()) {
                // Only a passing check uploads. A null feedComment posts a top-level comment;
                // otherwise its comment_id and from_uid become the reply target.
                uploadVoiceComment(feedInfo, voiceSecond, feedComment == null ? null : feedComment.comment_id(), feedComment == null ? null : feedComment.from_uid(), rankType);
              } else {
                getView().onCommentFailed();
              }
            }, throwable -> {
              RxUtils.IgnoreErrorProcessor.call(throwable);
              getView().onCommentFailed();
            }));
  }

  @Override
  public void sendGift(FeedInfo feedInfo, long giftId, Gift gift, String rankType, long action, long feedUid) {

    Observable<FeedComment> call;

    // The endpoint depends on the gift kind: backpack gifts send gift_id(), while rings and other
    // gifts send id().
    if (gift.isBackpackGift()) {
      call = selfInfoApi.giveFeedBackpackageGift(gift.gift_id(), rankType, action, feedUid);
    } else if (gift.isRing()) {
      call = selfInfoApi.giveFeedRingGift(gift.id(), rankType, action, feedUid);
    } else {
      call = selfInfoApi.giveFeedGift(gift.id(), rankType, action, feedUid);
    }

    addSubscription(call
        .compose(RxUtils.rxSchedulerHelper())
        .filter(feedComment -> isViewAttached())
        .subscribe(feedComment -> {
          // The gift notice goes to feedUid with no self check, uses the gift icon as its picture
          // and builds its text from the gift name.
          String icon = feedComment.gift().icon_url();
          imManager.sendFeedNotice(String.valueOf(feedUid),
              FeedNoticeInfo.create(feedInfo.uniq_id(), AppLike.selfUid(), AppLike.selfName(), AppLike
                      .selfAvatar(), icon,
                  "gift", context.getString(R.string.feed_notice_defaut_content), feedComment.id(),
                  feedInfo.type(),
                  feedComment.gift().name(), feedComment.voice_url(), feedComment.voice_second(),
                  getNoticeText("gift", feedComment.gift().name()), feedInfo.super_voice_url(),
                  feedInfo.super_voice_second()));
          getView().onGiftSent(feedComment);
        }, throwable -> {
          // Codes 20601 and 27001 share one warning, and 28101 and 28102 each have their own. Code
          // 20602 asks the view to show the gift's required VIP level, and anything else shows the
          // default error.
          int code = RetrofitUtils.getErrorCode(throwable);
          if (code == 20601
              || code == 27001) {
            ToastUtils.showWarning(R.string.error_20702);
          } else if (code == 28101) {
            ToastUtils.showWarning(R.string.error_28101);
          } else if (code == 28102) {
            ToastUtils.showWarning(R.string.error_28102);
          } else if (code == 20602) {
            getView().showVipLevelRequired(gift.vip_level());
          } else {
            ToastUtils.show(R.string.error_default);
          }
        }));
  }

  @Override
  public void sendDanmuImage(Context context, String path) {
    // The context argument, not the field, is handed to the upload.
    addSubscription(Observable.just(path)
        .flatMap(MultiMediaUtil.uploadDanmuImg(multiMediaApi, context))
        .map(ImageUrl::getImg_url)
        .delay(200, TimeUnit.MILLISECONDS)
        .map(imgUrl -> {
            // The image check blocks inside map after a 200 ms delay and pairs the verdict with
            // the URL, so the subscriber can branch on it.
            VerifyResult verify = commonApi.verifyImage(SmAntiFraud.getDeviceId(), imgUrl, "danmu")
                    .toBlocking().first();
            return new Pair<>(verify , imgUrl);
        })
            .compose(RxUtils.rxSchedulerHelper())
            .subscribe(pair -> {
                if (pair.first.isPass()) {
                    getView().onDanmuImageReady(pair.second);
                } else {
                    ToastUtils.showWarning(R.string.danmu_image_verify_error);
                    getView().onDanmuImageFailed();
                }
            } , throwable -> {
                // Code 10015 shows the same warning as a rejected image, and other errors go to
                // the network processor; both paths then call onDanmuImageFailed.
                if (RetrofitUtils.getErrorCode(throwable) == 10015) {
                    ToastUtils.showWarning(R.string.danmu_image_verify_error);
                } else {
                    RxUtils.NetErrorProcessor.call(throwable);
                }
                getView().onDanmuImageFailed();
            }));
  }

  private void playVoiceFile(File voiceFile) {
    // Playback subscribes on ioExecutor; the view receives onVoicePlayStopped on completion or
    // error, if it is still attached.
    addSubscription(RxAudioPlayer.getInstance()
        .play(PlayConfig.file(voiceFile)
            .streamType(3).build())
        .subscribeOn(Schedulers.from(ioExecutor))
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(b -> {
          if (isViewAttached()) getView().onVoicePlayStopped();
        }, throwable -> {
          if (isViewAttached()) getView().onVoicePlayStopped();
          RxUtils.IgnoreErrorProcessor.call(throwable);
        }));
  }

  private MediaFormat selectAudioTrack(MediaExtractor extractor) {
    // Picks the first track whose MIME contains "audio/" and selects it, so readSampleData reads
    // only that track; returns null when no track matches.
    for (int i = 0; i < extractor.getTrackCount(); i++) {
      MediaFormat mediaFormat = extractor.getTrackFormat(i);
      String mime = mediaFormat.getString(MediaFormat.KEY_MIME);
      if (mime.contains("audio/")) {
        extractor.selectTrack(i);
        return mediaFormat;
      }
    }
    return null;
  }
}
