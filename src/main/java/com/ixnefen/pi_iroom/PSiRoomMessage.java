/*
 * Models a room membership event (join accepted, peer joined, exit, left, became viewer or room
 * destroyed) holding a room id, one peer and, for join acceptance only, the peer list. The static
 * factories fill only the fields their type needs, and isValid checks that those fields are
 * present before a message is acted on. acceptJoinRequest derives the joining peer's three stream
 * URLs from a PSiRoom.Config and the assigned slot. The no-arg constructor and setters allow a
 * message to be filled field by field, such as by a JSON deserializer.
 */
package com.ixnefen.pi_iroom;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;

public class PSiRoomMessage {

    /**
     * These are the codes stored in type; isValid answers any other value with 2004.
     */
    public static final int PEER_JOIN_ACCEPTED = 52;
    public static final int PEER_JOINED = 54;
    public static final int PEER_EXIT = 55;
    public static final int PEER_LEFT = 56;
    public static final int IROOM_DESTROYED = 57;
    public static final int PEER_BECOME_VIEWER = 58;

    private int type;
    private long roomId;
    private PeerInfo peerInfo;
    /**
     * Only the four-argument constructor sets this, so it stays null for every factory except
     * acceptJoinRequest.
     */
    private ArrayList<PeerInfo> peers;
    /**
     * Defaults to true and is not read by isValid.
     */
    private Boolean result = true;

    public PSiRoomMessage() {
    }

    public PSiRoomMessage(int type, long roomId, PeerInfo peerInfo) {
        this.type = type;
        this.roomId = roomId;
        this.peerInfo = peerInfo;
    }

    public PSiRoomMessage(int type, long roomId, PeerInfo peerInfo, Collection<PeerInfo> peers) {
        this.type = type;
        this.roomId = roomId;
        this.peerInfo = peerInfo;
        // Copies the given collection, so later changes to the caller's collection do not reach
        // this message; a null collection makes the ArrayList constructor throw
        // NullPointerException.
        this.peers = new ArrayList<>(peers);
    }

    @SuppressLint("DefaultLocale")
    public static PSiRoomMessage acceptJoinRequest(
            long roomId,
            String uid,
            int slot,
            PSiRoom.Config config,
            Collection<PeerInfo> peers) {

        // Each URL has the form base/mlinks{slot}_1/{roomId}?{param}, so slot 2 and room 7 give
        // "<base>/mlinks2_1/7?<param>"; Locale.ENGLISH keeps the %d digits ASCII whatever the
        // device locale.
        String pushUrl = String.format(
                Locale.ENGLISH,
                "%s/mlinks%d_1/%s?%s",
                config.pushBaseUrl(),
                slot,
                String.valueOf(roomId),
                config.pushSubUrlParam()
        );

        String linkUrl = String.format(
                Locale.ENGLISH,
                "%s/mlinks%d_1/%s?%s",
                config.linkBaseUrl(),
                slot,
                String.valueOf(roomId),
                config.linkSubUrlParam()
        );

        String encUrl = String.format(
                Locale.ENGLISH,
                "%s/mlinks%d_1/%s?%s",
                config.encBaseUrl(),
                slot,
                String.valueOf(roomId),
                config.encSubUrlParam()
        );
        // The accepted peer's record carries uid, slot and all three URLs, and the passed peers
        // are copied into the message alongside it.
        PeerInfo peerInfo = new PeerInfo(uid, slot, pushUrl, linkUrl, encUrl);
        return new PSiRoomMessage(PEER_JOIN_ACCEPTED, roomId, peerInfo, peers);
    }

    public static PSiRoomMessage onPeerJoined(long roomId, PeerInfo peerInfo) {
        return new PSiRoomMessage(PEER_JOINED, roomId, peerInfo);
    }

    /**
     * Exit, viewer and left messages carry a PeerInfo with only the uid set, which is all that
     * isValid asks of them.
     */
    public static PSiRoomMessage newPeerExit(long roomId, String uid) {
        return new PSiRoomMessage(PEER_EXIT, roomId, new PeerInfo(uid));
    }

    public static PSiRoomMessage newPeerBecomeViewer(long roomId, String uid) {
        return new PSiRoomMessage(PEER_BECOME_VIEWER, roomId, new PeerInfo(uid));
    }

    public static PSiRoomMessage onPeerLeft(long roomId, String uid) {
        return new PSiRoomMessage(PEER_LEFT, roomId, new PeerInfo(uid));
    }

    public static PSiRoomMessage onRoomDestroyed(long roomId) {
        // A destroyed-room message must have no peer; isValid returns 2006 if one is set.
        return new PSiRoomMessage(IROOM_DESTROYED, roomId, null);
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getRoomId() {
        return roomId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public PeerInfo getPeerInfo() {
        return peerInfo;
    }

    public void setPeerInfo(PeerInfo peerInfo) {
        this.peerInfo = peerInfo;
    }

    public List<PeerInfo> getPeers() {
        return peers;
    }

    /**
     * Stores the given list itself, unlike the four-argument constructor, which copies.
     */
    public void setPeers(ArrayList<PeerInfo> peers) {
        this.peers = peers;
    }

    public Boolean getResult() {
        return result;
    }

    public void setResult(Boolean result) {
        this.result = result;
    }

    /**
     * Returns 0 if the message is valid for the given room (0 matches any room),
     * 2005 on a room id mismatch, 2006 on missing or unexpected fields and
     * 2004 for an unknown message type.
     */
    public int isValid(long roomId) {
        // Passing 0 skips the room check, so isValid(0) checks only the fields.
        if (roomId != 0 && this.roomId != roomId) {
            return 2005;
        }
        switch (type) {
            case PEER_JOIN_ACCEPTED:
                // Acceptance needs all three URLs and a non-null peer list, which may be empty;
                // the uid is not checked here.
                if (peerInfo == null
                        || TextUtils.isEmpty(peerInfo.getEncUrl())
                        || TextUtils.isEmpty(peerInfo.getLinkUrl())
                        || TextUtils.isEmpty(peerInfo.getPushUrl())
                        || peers == null) {
                    return 2006;
                }
                break;
            case PEER_JOINED:
                // A joined notice also requires the uid, but not the peer list.
                if (peerInfo == null
                        || TextUtils.isEmpty(peerInfo.getUid())
                        || TextUtils.isEmpty(peerInfo.getEncUrl())
                        || TextUtils.isEmpty(peerInfo.getLinkUrl())
                        || TextUtils.isEmpty(peerInfo.getPushUrl())) {
                    return 2006;
                }
                break;
            case PEER_EXIT:
                if (peerInfo == null
                        || TextUtils.isEmpty(peerInfo.getUid())) {
                    return 2006;
                }
                break;
            case PEER_BECOME_VIEWER:
                if (peerInfo == null || TextUtils.isEmpty(peerInfo.getUid())) {
                    return 2006;
                }
                break;
            case PEER_LEFT:
                if (peerInfo == null
                        || TextUtils.isEmpty(peerInfo.getUid())) {
                    return 2006;
                }
                break;
            case IROOM_DESTROYED:
                if (peerInfo != null) {
                    return 2006;
                }
                break;
            default:
                return 2004;
        }
        return 0;
    }
}
