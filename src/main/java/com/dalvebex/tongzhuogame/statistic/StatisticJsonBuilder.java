/*
 * Builds the JSON string payloads attached to statistics events, and maps integer page or tab
 * codes to event-name strings. Each builder creates a fresh org.json object or array, puts named
 * fields into it and returns its toString(). No state is shared between calls, so the methods can
 * be called in any order. Several methods are thin wrappers that call a fuller builder with a
 * fixed default. The expose-list builders run each map value through the caller's Gson and parse
 * the result back, so element field names follow that Gson's configuration; failures are swallowed
 * and the caller gets whatever was built before the failure.
 */
package com.dalvebex.tongzhuogame.statistic;

import com.google.gson.Gson;
import com.dalvebex.model.common.BubbleResult;
import com.dalvebex.model.game_live.types.RoomItem;
import com.dalvebex.model.statistic.BubbleExposeInfo;
import com.dalvebex.model.statistic.DiscussionGroupExposeInfo;
import com.dalvebex.model.statistic.FeedExposeInfo;
import com.dalvebex.model.statistic.GameExposeInfo;
import com.dalvebex.model.statistic.LiveExposeInfo;
import com.dalvebex.model.statistic.RecommendExposeInfo;
import com.dalvebex.model.statistic.VoiceExposeInfo;

import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class StatisticJsonBuilder {

    /**
     * Private so the class is used only through its static builders.
     */
    private StatisticJsonBuilder() {
    }

    /**
     * Unlike the other expose builders, which return a bare array, this one nests the serialized
     * values under list next to the refer code. Values appear in the map's iteration order. A null
     * map throws inside the try, so the result is {} with neither key. A value whose Gson output
     * is not a JSON object stops the loop, and the result is again {} because list and refer are
     * put only after the loop.
     */
    public static String voiceExposeListJson(Map<Long, VoiceExposeInfo> map, Gson gson, int type) {
        JSONArray jsonArray = new JSONArray();
        JSONObject json = new JSONObject();

        try {
            for (VoiceExposeInfo info : map.values()) {
                // Round-trips through Gson text so each element carries Gson's field names, then
                // parses it into a JSONObject that org.json can nest in the array.
                jsonArray.put(new JSONObject(gson.toJson(info)));
            }

            // Both keys are written only after every value has converted, so a partial list is
            // never emitted here.
            json.put("list", jsonArray);
            json.put("refer", type);
        } catch (Exception ex) {
            // Pass
        }

        return json.toString();
    }

    /**
     * Returns the values as a bare JSON array in map iteration order. The catch is broad and sits
     * outside the loop, so a null map yields [] and a failing element leaves only the elements
     * before it.
     */
    public static String discussionGroupExposeListJson(Map<Long, DiscussionGroupExposeInfo> map, Gson gson) {
        JSONArray jsonArray = new JSONArray();

        try {
            for (DiscussionGroupExposeInfo info : map.values()) {
                jsonArray.put(new JSONObject(gson.toJson(info)));
            }
        } catch (Exception ex) {
            // Pass
        }

        return jsonArray.toString();
    }

    /**
     * Same pattern as discussionGroupExposeListJson, keyed by String: the result is a bare array,
     * [] for a null map, truncated at the first value that fails to convert.
     */
    public static String feedExposeListJson(Map<String, FeedExposeInfo> map, Gson gson) {
        JSONArray jsonArray = new JSONArray();

        try {
            for (FeedExposeInfo info : map.values()) {
                jsonArray.put(new JSONObject(gson.toJson(info)));
            }
        } catch (Exception ex) {
            // Pass
        }

        return jsonArray.toString();
    }

    /**
     * Same pattern as feedExposeListJson for game exposures: map values in iteration order, with
     * the array cut short at the first conversion failure.
     */
    public static String gameExposeListJson(Map<String, GameExposeInfo> map, Gson gson) {
        JSONArray jsonArray = new JSONArray();

        try {
            for (GameExposeInfo info : map.values()) {
                jsonArray.put(new JSONObject(gson.toJson(info)));
            }
        } catch (Exception ex) {
            // Pass
        }

        return jsonArray.toString();
    }

    /**
     * Same bare-array pattern for live exposures keyed by Long.
     */
    public static String liveExposeListJson(Map<Long, LiveExposeInfo> map, Gson gson) {
        JSONArray jsonArray = new JSONArray();

        try {
            for (LiveExposeInfo info : map.values()) {
                jsonArray.put(new JSONObject(gson.toJson(info)));
            }
        } catch (Exception ex) {
            // Pass
        }

        return jsonArray.toString();
    }

    /**
     * Same bare-array pattern for recommendation exposures keyed by Long.
     */
    public static String recommendExposeListJson(Map<Long, RecommendExposeInfo> map, Gson gson) {
        JSONArray jsonArray = new JSONArray();

        try {
            for (RecommendExposeInfo info : map.values()) {
                jsonArray.put(new JSONObject(gson.toJson(info)));
            }
        } catch (Exception ex) {
            // Pass
        }

        return jsonArray.toString();
    }

    /**
     * Single-field object; for example typeJson(3) returns {"type":3}.
     */
    public static String typeJson(int i) {
        JSONObject json = new JSONObject();
        // Like the other single-object builders, a JSONException is swallowed and the object is
        // returned as built so far, so a failing put yields a partial object rather than an
        // exception.
        try {
            json.put("type", i);
        } catch (JSONException e) {
            // Pass
        }
        return json.toString();
    }

    public static String liveStatusJson(String id, boolean isLive) {
        JSONObject json = new JSONObject();
        try {
            json.put("id", id);
            // The boolean is sent as an integer: true becomes 1, false becomes 0.
            json.put("is_live", isLive ? 1 : 0);
        } catch (JSONException e) {
            // Pass
        }
        return json.toString();
    }

    public static String idReferJson(String id, int refer) {
        // Delegates with isLive false, so this path always carries is_live 0; idReferJson("42", 3)
        // gives refer 3, id "42" and is_live 0.
        return idReferLiveJson(id, refer, false);
    }

    public static String idReferLiveJson(String id, int refer, boolean isLive) {
        JSONObject json = new JSONObject();
        try {
            json.put("refer", refer);
            json.put("id", id);
            // Same 1/0 encoding of the live flag as liveStatusJson.
            json.put("is_live", isLive ? 1 : 0);
        } catch (JSONException e) {
            // Pass
        }
        return json.toString();
    }

    public static String uidRankBubbleJson(long uid, int rank, BubbleResult result, boolean isFollowed) {
        JSONObject json = new JSONObject();
        try {
            json.put("uid", uid);
            json.put("rank", rank);
            // emotion and reason are added only when a result is supplied; with null the object
            // has just uid, rank and is_living.
            if (result != null) {
                json.put("emotion", result.mood_id());
                json.put("reason", result.reason());
            }
            // The is_living key is filled from the isFollowed argument.
            json.put("is_living", isFollowed);
        } catch (JSONException e) {
            // Pass
        }
        return json.toString();
    }

    public static String uidReferJson(Object uid, Object refer) {
        JSONObject json = new JSONObject();
        try {
            json.put("uid", uid);
            // refer is optional: a null refer leaves the key out of the object.
            if (refer != null) {
                json.put("refer", refer);
            }
        } catch (JSONException e) {
            // Pass
        }
        return json.toString();
    }

    public static String uidDurationJson(Object uid, Object duration) {
        JSONObject json = new JSONObject();
        try {
            json.put("uid", uid);
            // duration is optional in the same way; a null duration omits the key and the object
            // carries uid alone.
            if (duration != null) {
                json.put("duration", duration);
            }
        } catch (JSONException e) {
            // Pass
        }
        return json.toString();
    }

    /**
     * Single-key object holding the refer value as given.
     */
    public static String referJson(Object refer) {
        JSONObject json = new JSONObject();
        try {
            json.put("refer", refer);
        } catch (JSONException e) {
            // Pass
        }
        return json.toString();
    }

    public static String uidJson(Object uid) {
        JSONObject json = new JSONObject();
        try {
            json.put("uid", uid);
        } catch (JSONException e) {
            // Pass
        }
        return json.toString();
    }

    public static String typeToPageJson(String type, String toPage) {
        JSONObject json = new JSONObject();
        try {
            json.put("type", type);
            json.put("to_page", toPage);
        } catch (JSONException e) {
            // Pass
        }
        return json.toString();
    }

    /**
     * Both values are written as given, with no null check on either.
     */
    public static String referTypeJson(Object refer, Object type) {
        JSONObject json = new JSONObject();
        try {
            json.put("refer", refer);
            json.put("type", type);
        } catch (JSONException e) {
            // Pass
        }
        return json.toString();
    }

    public static String idOptionalReferJson(Object id, Object refer) {
        JSONObject json = new JSONObject();
        try {
            json.put("id", id);
            // Only id is required; a null refer omits the refer key.
            if (refer != null) {
                json.put("refer", refer);
            }
        } catch (JSONException e) {
            // Pass
        }
        return json.toString();
    }

    public static String idTitleModeJson(long id, String title, int mode, boolean isRefer) {
        JSONObject json = new JSONObject();
        try {
            json.put("id", id);
            json.put("title", title);
            json.put("mode", mode);
            // The flag maps inversely: isRefer true writes refer 0 and false writes refer 1.
            json.put("refer", isRefer ? 0 : 1);
        } catch (JSONException e) {
            // Pass
        }
        return json.toString();
    }

    public static String idFaceJson(long uid, String url) {
        JSONObject json = new JSONObject();
        try {
            json.put("id", uid);
            json.put("face", url);
        } catch (JSONException e) {
            // Pass
        }
        return json.toString();
    }

    public static String optionalUidReferJson(long uid, String refer) {
        // Passes null as the group chat id, so the id key is never written and the object has only
        // uid and refer.
        return uidReferIdJson(uid, refer, null);
    }

    public static String typeIdUidJson(long id, String type, String uid) {
        JSONObject json = new JSONObject();
        try {
            json.put("type", type);
            json.put("id", id);
            // uid is optional; null omits it, while type and id are always written.
            if (uid != null) {
                json.put("uid", uid);
            }
        } catch (JSONException ignored) {
            // Pass
        }
        return json.toString();
    }

    public static String idTypeDurationModeJson(long id, String type, long duration, int mode) {
        JSONObject json = new JSONObject();
        try {
            json.put("id", id);
            json.put("type", type);
            json.put("duration", duration);
            json.put("mode", mode);
        } catch (JSONException ignored) {
            // Pass
        }
        return json.toString();
    }

    /**
     * All four values are written unconditionally, regardless of null.
     */
    public static String idReferTypeUidJson(Object id, Object uid, Object refer, Object type) {
        JSONObject json = new JSONObject();
        try {
            json.put("id", id);
            json.put("type", type);
            json.put("refer", refer);
            json.put("uid", uid);
        } catch (JSONException ignored) {
            // Pass
        }
        return json.toString();
    }


    public static String idRankUidJson(long id, int rank, long to) {
        JSONObject json = new JSONObject();
        try {
            json.put("id", id);
            json.put("rank", rank);
            json.put("uid", to);
        } catch (JSONException ignored) {
            // Pass
        }
        return json.toString();
    }

    public static String idUidReferJson(Object id, Object uid, Object refer) {
        JSONObject json = new JSONObject();
        try {
            json.put("id", id);
            json.put("uid", uid);
            // refer is optional here too; id and uid are always written.
            if (refer != null) {
                json.put("refer", refer);
            }
        } catch (JSONException ignored) {
            // Pass
        }
        return json.toString();
    }

    public static String idReferTypeResultJson(Object id, Object refer, Object type, Object result) {
        JSONObject json = new JSONObject();
        try {
            json.put("id", id);
            json.put("refer", refer);
            json.put("type", type);
            json.put("result", result);
        } catch (JSONException ignored) {
            // Pass
        }
        return json.toString();
    }

    public static String idRankJson(String id, int rank) {
        JSONObject json = new JSONObject();
        try {
            json.put("id", id);
            json.put("rank", rank);
        } catch (JSONException ignored) {
            // Pass
        }
        return json.toString();
    }

    public static String idJson(Object id) {
        JSONObject json = new JSONObject();
        try {
            json.put("id", id);
        } catch (JSONException ignored) {
            // Pass
        }
        return json.toString();
    }

    public static String idModeJson(Object id, Object mode) {
        JSONObject json = new JSONObject();
        try {
            json.put("id", id);
            json.put("mode", mode);
        } catch (JSONException ignored) {
            // Pass
        }
        return json.toString();
    }

    public static String uidReferIdJson(long uid, String refer, String optionalGroupChatId) {
        JSONObject json = new JSONObject();
        try {
            json.put("uid", uid);
            json.put("refer", refer);
            // id is added only for a non-null chat id, which is how optionalUidReferJson produces
            // an object without it.
            if (optionalGroupChatId != null) {
                json.put("id", optionalGroupChatId);
            }
        } catch (JSONException ignored) {
            // Pass
        }
        return json.toString();
    }

    public static String idTypeInviterJson(long id, long inviterUid, int type) {
        JSONObject json = new JSONObject();
        try {
            json.put("id", id);
            json.put("type", type);
            // Only positive inviter uids are recorded; 0 or a negative value omits inviter_uid
            // while id and type stay.
            if (inviterUid > 0) {
                json.put("inviter_uid", inviterUid);
            }
        } catch (JSONException ignored) {
            // Pass
        }
        return json.toString();
    }

    public static String idSessionTypeOtherUidsJson(String id, long sessionId, String type, long otherUid) {
        JSONObject json = new JSONObject();
        try {
            json.put("id", id);
            json.put("session_id", sessionId);
            json.put("type", type);
            // A positive otherUid is wrapped in a one-element array, so other_uids is a list even
            // for a single uid; 0 or a negative value omits the key.
            if (otherUid > 0) {
                JSONArray jsonArray = new JSONArray();
                jsonArray.put(otherUid);
                json.put("other_uids", jsonArray);
            }
        } catch (JSONException ignored) {
            // Pass
        }
        return json.toString();
    }


    public static String interactionDetailJson(String id,
                                               long sessionId,
                                               int type,
                                               long otherUids,
                                               long duration,
                                               long moveCount,
                                               long touchCount,
                                               long toolId) {
        // id, session_id, type and duration are always present; the remaining fields depend on
        // positive values.
        JSONObject json = new JSONObject();
        try {
            json.put("id", id);
            json.put("session_id", sessionId);
            json.put("type", type);
            json.put("duration", duration);
            // Same single-element other_uids wrapping as idSessionTypeOtherUidsJson.
            if (otherUids > 0) {
                JSONArray jsonArray = new JSONArray();
                jsonArray.put(otherUids);
                json.put("other_uids", jsonArray);
            }
            // Counts are written only when positive, so touchCount 0 with moveCount 5 produces
            // move_count 5 and no touch_count.
            if (touchCount > 0)
                json.put("touch_count", touchCount);
            if (moveCount > 0)
                json.put("move_count", moveCount);
            // The toolId argument is emitted under room_id, and only when positive.
            if (toolId > 0)
                json.put("room_id", toolId);
        } catch (JSONException ignored) {
            // Pass
        }
        return json.toString();
    }

    public static String sceneOrderJson(String id,
                                        int type,
                                        Object sceneId,
                                        long uid,
                                        int combo,
                                        String refer,
                                        int price) {
        // Delegates with mode false, so no mode key is written on this path.
        return sceneOrderModeJson(id, type, sceneId, uid, combo, refer, price, false);
    }

    public static String sceneOrderModeJson(String id,
                                            int type,
                                            Object sceneId,
                                            long uid,
                                            int combo,
                                            String refer,
                                            int price,
                                            boolean mode) {
        JSONObject json = new JSONObject();
        try {
            json.put("id", id);
            // sceneId is written under the key scence_id, exactly as spelled here.
            json.put("scence_id", sceneId);
            json.put("type", type);
            json.put("uid", uid);
            json.put("combo", combo);
            json.put("refer", refer);
            json.put("price", price);
            // mode is a flag: true adds mode "all", false adds nothing.
            if (mode) json.put("mode", "all");
        } catch (JSONException ignored) {
            // Pass
        }
        return json.toString();
    }

    public static String roomUidJson(long roomId, long uid) {
        JSONObject json = new JSONObject();
        try {
            json.put("room_id", roomId);
            json.put("uid", uid);
        } catch (JSONException ignored) {
            // Pass
        }
        return json.toString();
    }

    public static String roomUidReferJson(long roomId, long uid, boolean isRefer) {
        JSONObject json = new JSONObject();
        try {
            json.put("room_id", roomId);
            json.put("uid", uid);
            // refer here is a JSON boolean, not the 0/1 integer that idReferLiveJson writes.
            json.put("refer", isRefer);
        } catch (JSONException ignored) {
            // Pass
        }
        return json.toString();
    }

    public static String roomUidDurationTypeJson(long roomId, long uid, long duration, int type) {
        JSONObject json = new JSONObject();
        try {
            json.put("room_id", roomId);
            json.put("uid", uid);
            json.put("duration", duration);
            json.put("type", type);
        } catch (JSONException ignored) {
            // Pass
        }
        return json.toString();
    }

    /**
     * Same bare-array pattern for bubble exposures: values in map order, [] for a null map,
     * truncated at the first failing value.
     */
    public static String bubbleExposeListJson(Map<Long, BubbleExposeInfo> map, Gson gson) {
        JSONArray jsonArray = new JSONArray();

        try {
            for (BubbleExposeInfo info : map.values()) {
                jsonArray.put(new JSONObject(gson.toJson(info)));
            }
        } catch (Exception ex) {
            // Pass
        }

        return jsonArray.toString();
    }

    public static String idReferCommentTypeJson(long id, String refer, long commentId, String type) {
        JSONObject json = new JSONObject();
        try {
            json.put("id", id);
            json.put("refer", refer);
            json.put("comment_id", commentId);
            json.put("type", type);
        } catch (JSONException ignored) {
            // Pass
        }
        return json.toString();
    }

    public static String typeReferJson(String type, Boolean optionalRefer) {
        JSONObject json = new JSONObject();
        try {
            json.put("type", type);
            // optionalRefer is a Boolean object: null means no refer key, and true or false is
            // written as a JSON boolean.
            if (optionalRefer != null) {
                json.put("refer", optionalRefer);
            }
        } catch (JSONException ignored) {
            // Pass
        }
        return json.toString();
    }

    public static String packetBeansJson(long id, Boolean optionalRefer, int beans, String redpacketId, long uid, int followStatus, int joined) {
        // Delegates with status 0, so is_hidden is always 0 on this path.
        return packetRewardJson(id, optionalRefer, beans, redpacketId, uid, followStatus, 0, joined);
    }

    public static String packetRewardJson(long id, Boolean optionalRefer, int beans, String redpacketId, long uid, int followStatus, int status, int joined) {
        JSONObject json = new JSONObject();
        try {
            // Keys do not follow the parameter names: id goes to packet_id, redpacketId to type,
            // uid to id, status to is_hidden and joined to num.
            json.put("packet_id", id);
            if (optionalRefer != null) {
                json.put("refer", optionalRefer);
            }
            json.put("beans", beans);
            json.put("type", redpacketId);
            json.put("id", uid);
            json.put("is_followed", followStatus);
            json.put("is_hidden", status);
            json.put("num", joined);
        } catch (JSONException ignored) {
            // Pass
        }
        return json.toString();
    }

    public static String packetResultJson(long id, long uid, String result, int beans, String redpacketId, long packetConfUid, int followStatus) {
        JSONObject json = new JSONObject();
        try {
            // Same key mapping as packetRewardJson for packet_id, type and is_followed;
            // packetConfUid fills id while uid keeps the uid key.
            json.put("packet_id", id);
            json.put("uid", uid);
            json.put("beans", beans);
            json.put("result", result);
            json.put("type", redpacketId);
            json.put("id", packetConfUid);
            json.put("is_followed", followStatus);
        } catch (JSONException ignored) {
            // Pass
        }
        return json.toString();
    }

    public static String typeIdJson(long id, String redpacketId) {
        JSONObject json = new JSONObject();
        try {
            // redpacketId is written under type.
            json.put("type", redpacketId);
            json.put("id", id);
        } catch (JSONException ignored) {
            // Pass
        }
        return json.toString();
    }

    public static String idUidTypeJson(String id, long uid, String type) {
        JSONObject json = new JSONObject();
        try {
            // The arguments cross over: the long uid fills the id key and the String id fills the
            // uid key.
            json.put("id", uid);
            json.put("uid", id);
            json.put("type", type);
        } catch (JSONException ignored) {
            // Pass
        }
        return json.toString();
    }

    public static String idReferTypeJson(long id, int refer, String type) {
        JSONObject json = new JSONObject();
        try {
            json.put("id", id);
            json.put("refer", refer);
            json.put("type", type);
        } catch (JSONException ignored) {
            // Pass
        }
        return json.toString();
    }

    public static String entryLevelTopicVoiceJson(String id, int rank, String entry, String level, String type, boolean hasTopic, boolean hasVoice) {
        JSONObject json = new JSONObject();
        try {
            json.put("id", id);
            // rank is written under refer, not under rank.
            json.put("refer", rank);
            json.put("entry", entry);
            json.put("level", level);
            json.put("type", type);
            json.put("has_topic", hasTopic);
            json.put("has_voice", hasVoice);
        } catch (JSONException ignored) {
            // Pass
        }
        return json.toString();
    }

    public static String referErrorEntryLevelJson(int rank, int error, String entry, String level, String type, boolean hasTopic, boolean hasVoice) {
        JSONObject json = new JSONObject();
        try {
            // As in entryLevelTopicVoiceJson, rank goes under refer; error takes the place of id.
            json.put("refer", rank);
            json.put("error", error);
            json.put("entry", entry);
            json.put("level", level);
            json.put("type", type);
            json.put("has_topic", hasTopic);
            json.put("has_voice", hasVoice);
        } catch (JSONException ignored) {
            // Pass
        }
        return json.toString();
    }

    public static String idTypeReferJson(Object id, Object type, Object refer) {
        JSONObject json = new JSONObject();
        try {
            json.put("id", id);
            json.put("type", type);
            json.put("refer", refer);
        } catch (JSONException ignored) {
            // Pass
        }
        return json.toString();
    }

    public static String idTitleDurationUidsJson(long id, String title, int duration, long[] uids) {
        JSONObject json = new JSONObject();
        try {
            json.put("id", id);
            json.put("title", title);
            json.put("duration", duration);
            // uids must be non-null: reading length on null throws NullPointerException, which the
            // JSONException catch does not stop. An empty array omits other_uids, while {7, 9}
            // produces other_uids [7,9] in array order.
            if (uids.length > 0) {
                JSONArray jsonArray = new JSONArray();

                for (long otherUid : uids) {
                    jsonArray.put(otherUid);
                }

                json.put("other_uids", jsonArray);
            }

        } catch (JSONException ignored) {
            // Pass
        }
        return json.toString();
    }

    public static String roomUidListJson(List<RoomItem> roomItems) {
        JSONArray jsonArray = new JSONArray();

        // The broad catch stops at the first failure, such as a null item, and returns the rooms
        // already added; a null list returns [].
        try {
            for (int i = 0; i < roomItems.size(); i++) {
                JSONObject subJson = new JSONObject();

                subJson.put("uid", roomItems.get(i).uid());
                subJson.put("room_id", roomItems.get(i).id());
                // refer is the 1-based position in the list, so the first room gets refer 1 and
                // the third gets refer 3.
                subJson.put("refer", i + 1);

                jsonArray.put(subJson);
            }

        } catch (Exception ex) {
            // Pass
        }

        return jsonArray.toString();
    }

    public static String idTypeReferHotJson(Object id, Object type, Object refer, boolean isHot) {
        JSONObject json = new JSONObject();
        try {
            json.put("id", id);
            json.put("type", type);
            json.put("refer", refer);
            // The hot flag is sent as 1 or 0.
            json.put("is_hot", isHot ? 1 : 0);
        } catch (JSONException ignored) {
            // Pass
        }
        return json.toString();
    }

    public static String idTypeReferPicModeJson(Object id, Object type, Object refer, int pic, String mode) {
        JSONObject json = new JSONObject();
        try {
            json.put("id", id);
            json.put("type", type);
            json.put("refer", refer);
            json.put("pic", pic);
            json.put("mode", mode);
        } catch (JSONException ignored) {
            // Pass
        }
        return json.toString();
    }

    public static String matchCriteriaJson(long uid, int type, int ageMin, int ageMax, int gender, long interval) {
        JSONObject json = new JSONObject();
        try {
            json.put("uid", uid);
            json.put("type", type);
            json.put("age_min", ageMin);
            json.put("age_max", ageMax);
            json.put("gender", gender);
            // The interval argument is written under duration.
            json.put("duration", interval);
        } catch (JSONException ignored) {
            // Pass
        }
        return json.toString();
    }

    public static String emotionReasonJson(String emotion, String reason) {
        JSONObject json = new JSONObject();
        try {
            json.put("emotion", emotion);
            json.put("reason", reason);
        } catch (JSONException ignored) {
            // Pass
        }
        return json.toString();
    }

    public static String reasonCheckedJson(String reason, boolean checked) {
        JSONObject json = new JSONObject();
        try {
            json.put("reason", reason);
            json.put("is_checked", checked);
        } catch (JSONException ignored) {
            // Pass
        }
        return json.toString();
    }

    /**
     * Produces the same fields as idRankJson.
     */
    public static String idWithRankJson(String id, int rank) {
        JSONObject json = new JSONObject();
        try {
            json.put("id", id);
            json.put("rank", rank);
        } catch (JSONException ignored) {
            // Pass
        }
        return json.toString();
    }

    public static String idTypeReferPublisherJson(long id, int type, boolean isDynamic, boolean isPublisher) {

        JSONObject json = new JSONObject();
        try {
            json.put("id", id);
            json.put("type", type);
            // isDynamic is written under refer as a JSON boolean.
            json.put("refer", isDynamic);
            json.put("is_publisher", isPublisher);
        } catch (JSONException ignored) {
            // Pass
        }
        return json.toString();

    }

    public static String idTypeReferTitleJson(long id, String refer, int type, String title) {
        JSONObject json = new JSONObject();
        try {
            json.put("id", id);
            json.put("type", type);
            json.put("refer", refer);
            json.put("title", title);
        } catch (JSONException ignored) {
            // Pass
        }
        return json.toString();
    }

    // event name
    public static String tabPageEventName(int type) {
        // Codes 1 and 2 pick a named page; every other value, including 0 and negatives, falls
        // back to live_rooms_page_view.
        switch (type) {
            case 1:
                return "forums_page_view";
            case 2:
                return "find_friends_page_view";
            default:
                return "live_rooms_page_view";
        }
    }

    public static String feedPageEventName(int type) {
        // 2 maps to feed_page_view and 1 to the nearby tab; any other code gives
        // super_feed_list_page_view.
        switch (type) {
            case 2:
                return "feed_page_view";
            case 1:
                return "nearby_feed_tab_page_view";
            default:
                return "super_feed_list_page_view";
        }
    }

    public static String gameTabEventName(int type) {
        // Only 1 selects the single-game name; all other codes give the multi-game name.
        switch (type) {
            case 1:
                return "single_game_tab_in_all_games_page";
            default:
                return "multi_game_tab_in_all_games_page";
        }
    }

    public static String gameListEventName(int type) {
        // 1 and 2 are named lists; every other code maps to multi_game_list_page_view.
        switch (type) {
            case 1:
                return "single_game_list_page_view";
            case 2:
                return "more_page_view";
            default:
                return "multi_game_list_page_view";
        }
    }

    public static String homeTabEventName(int type) {
        // Unlike the page-name helpers, this returns null for codes outside 0 to 2, so a caller
        // must handle a missing name.
        switch (type) {
            case 0:
                return "live_tab_view";
            case 2:
                return "chat_tab_view";
            case 1:
                return "homepage_view";
            default:
                return null;
        }
    }

    public static String feedTabEventName(int type) {
        // Returns null for any code other than 0 or 1.
        switch (type) {
            case 1:
                return "feed_tab_page_view";
            case 0:
                return "live_list_view";
            default:
                return null;
        }
    }

    public static String roomViewEventName(int type) {
        // Only 1 selects online users; any other code gives the contribution list.
        switch (type) {
            case 1:
                return "room_online_users_view";
            default:
                return "room_contribution_list_view";
        }
    }

    public static String userPageEventName(int type) {
        // 1 and 2 select follows and fans; any other code gives the friends page.
        switch (type) {
            case 1:
                return "user_follows_page_view";
            case 2:
                return "user_fans_page_view";
            default:
                return "user_friends_page_view";
        }
    }
}
