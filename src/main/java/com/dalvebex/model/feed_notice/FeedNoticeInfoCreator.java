/*
 * Builds FeedNoticeInfo values for the database row mapper. The shared instance is passed to
 * FeedNoticeInfoModel.Factory, and that Factory's Mapper calls create once for each row with that
 * row's column values.
 */
package com.dalvebex.model.feed_notice;

import org.threeten.bp.ZonedDateTime;

public final class FeedNoticeInfoCreator implements FeedNoticeInfoModel.Creator {
  /**
   * This is the single shared creator; the private constructor stops any other instance from being
   * made, and the class holds no state.
   */
  public static final FeedNoticeInfoCreator instance = new FeedNoticeInfoCreator();

  private FeedNoticeInfoCreator() {
  }

  @Override
  public final FeedNoticeInfoModel create(long id, long uid, String username, String avatar_url,
                                    String feed_first_pic_url, String type, String content,
                                    String uniq_id, Long comment_id, ZonedDateTime created_at,
                                    String feed_type, String voice_content, String voice_url,
                                    Integer voice_second, String content_v2,
                                    Integer group_id, String superVoiceUrl, Integer superVoiceSecond) {
    // Arguments pass through in the same order the Mapper reads cursor columns 0 to 17, so
    // reordering either side puts values into the wrong fields.
    return new AutoValue_FeedNoticeInfo(id, uid, username, avatar_url, feed_first_pic_url, type, content, uniq_id, comment_id, created_at, feed_type, voice_content, voice_url, voice_second, content_v2, group_id, superVoiceUrl, superVoiceSecond);
  }
}
