/*
 * Holds a result made of a signaling command, refresh and rs_result codes, app-private text,
 * joined room ids, push and play targets, stream events and an rx config. The four top-level list
 * getters never return null: when the field is unset they return Collections.emptyList(), which is
 * immutable, so callers may iterate it but must not add to it. When a list is set, the stored list
 * itself is returned, so changing it changes this object. The nested SigCmd, Dst, Uc,
 * StreamEventCmd and Event classes are plain holders whose list getters return null when unset.
 */
package com.ixnefen.pi_iroom.data;

import com.ixnefen.pi_iroom.core.PIiRoomMessage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ChangeRefreshResult {

    private SigCmd       sigcmd;
    /**
     * Kept as raw ints; nothing in this class gives meaning to particular values of refresh or
     * rs_result.
     */
    private int          refresh;
    private String       app_private_data;
    private int          rs_result;
    private List<String> joined_srooms;   // 该终端已经join的小房间信息
    private List<PushTarget> push_targets;
    private List<PlayTarget> play_targets;
    private List<StreamEventCmd> stream_event_cmd;
    private RxConfig rx_config;

    public List<StreamEventCmd> getStream_event_cmd() {
        // Null becomes an immutable empty list; no explicit type argument is needed because the
        // return type fixes the element type.
        return stream_event_cmd == null ? Collections.emptyList() : stream_event_cmd;
    }

    public void setStream_event_cmd(List<StreamEventCmd> stream_event_cmd) {
        this.stream_event_cmd = stream_event_cmd;
    }

    public String getApp_private_data() {
        return app_private_data;
    }

    public void setApp_private_data(String app_private_data) {
        this.app_private_data = app_private_data;
    }

    public List<String> getJoined_srooms() {
        return joined_srooms == null ? Collections.<String>emptyList() : joined_srooms;
    }

    public void setJoined_srooms(List<String> joined_srooms) {
        this.joined_srooms = joined_srooms;
    }

    /**
     * Converts numeric room ids to decimal text, so [5, 12] becomes ["5", "12"]. A null list
     * yields an empty list rather than null, and a null element becomes the text null through
     * String.valueOf(Object). The previous joined_srooms list is replaced, not merged.
     */
    @Deprecated
    public void setLagacyLongJoinedRooms(List<Long> joinedRooms) {
        final List<String> result = new ArrayList<>();
        if (joinedRooms != null) {
            for (Long joinedRoom : joinedRooms) {
                result.add(String.valueOf(joinedRoom));
            }
        }
        this.joined_srooms = result;
    }

    public SigCmd getSigcmd() {
        return sigcmd;
    }

    public void setSigcmd(SigCmd sigcmd) {
        this.sigcmd = sigcmd;
    }

    public int getRefresh() {
        return refresh;
    }

    public void setRefresh(int refresh) {
        this.refresh = refresh;
    }

    public int getRs_result() {
        return rs_result;
    }

    public void setRs_result(int rs_result) {
        this.rs_result = rs_result;
    }

    public List<PushTarget> getPush_targets() {
        return push_targets == null ? Collections.<PushTarget>emptyList() : push_targets;
    }

    public void setPush_targets(List<PushTarget> push_targets) {
        this.push_targets = push_targets;
    }

    public List<PlayTarget> getPlay_targets() {
        return play_targets == null ? Collections.<PlayTarget>emptyList() : play_targets;
    }

    public void setPlay_targets(List<PlayTarget> play_targets) {
        this.play_targets = play_targets;
    }

    /**
     * Unlike the list getters, this returns null when no rx_config is set; getSigcmd behaves the
     * same way.
     */
    public RxConfig getRx_config() {
        return rx_config;
    }

    public void setRx_config(RxConfig rx_config) {
        this.rx_config = rx_config;
    }

    @Override
    public String toString() {
        // Prints the raw fields, so an unset list shows as null here even though its getter
        // returns an empty list.
        return "ChangeRefreshResult{" +
                "sigcmd=" + sigcmd +
                ", refresh=" + refresh +
                ", app_private_data='" + app_private_data + '\'' +
                ", rs_result=" + rs_result +
                ", joined_srooms=" + joined_srooms +
                ", push_targets=" + push_targets +
                ", play_targets=" + play_targets +
                ", stream_event_cmd=" + stream_event_cmd +
                ", rx_config=" + rx_config +
                '}';
    }

    /**
     * Bundles the message cmsg with a list of Dst entries and the retry and retry_interval ints.
     * getDst returns null when unset, with no empty-list fallback.
     */
    public static class SigCmd {
        private PIiRoomMessage cmsg;
        private List<Dst>    dst;
        private int          retry;
        private int          retry_interval;

        public int getRetry() {
            return retry;
        }

        public void setRetry(int retry) {
            this.retry = retry;
        }

        public int getRetry_interval() {
            return retry_interval;
        }

        public void setRetry_interval(int retry_interval) {
            this.retry_interval = retry_interval;
        }

        public PIiRoomMessage getCmsg() {
            return cmsg;
        }

        public void setCmsg(PIiRoomMessage cmsg) {
            this.cmsg = cmsg;
        }

        public List<Dst> getDst() {
            return dst;
        }

        public void setDst(List<Dst> dst) {
            this.dst = dst;
        }

        @Override
        public String toString() {
            return "SigCmd{" +
                    "cmsg=" + cmsg +
                    ", dst=" + dst +
                    ", retry=" + retry +
                    ", retry_interval=" + retry_interval +
                    '}';
        }

        /**
         * Holds the message bc, the string srid and a list of Uc entries; any of them may be null,
         * and getUc does not substitute an empty list.
         */
        public static class Dst {
            private PIiRoomMessage  bc;
            private String        srid;
            private List<Uc>    uc;

            public PIiRoomMessage getBc() {
                return bc;
            }

            public void setBc(PIiRoomMessage bc) {
                this.bc = bc;
            }

            public String getSrid() {
                return srid;
            }

            public void setSrid(String srid) {
                this.srid = srid;
            }

            public List<Uc> getUc() {
                return uc;
            }

            public void setUc(List<Uc> uc) {
                this.uc = uc;
            }

            @Override
            public String toString() {
                return "Dst{" +
                        ", srid=" + srid +
                        ", bc=" + bc +
                        ", uc=" + uc +
                        '}';
            }

            /**
             * Pairs a uid string with a single message msg.
             */
            public static class Uc {
                private String       uid;
                private PIiRoomMessage msg;

                public String getUid() {
                    return uid;
                }

                public void setUid(String uid) {
                    this.uid = uid;
                }

                public PIiRoomMessage getMsg() {
                    return msg;
                }

                public void setMsg(PIiRoomMessage msg) {
                    this.msg = msg;
                }

                @Override
                public String toString() {
                    return "Uc{" +
                            "uid='" + uid + '\'' +
                            ", msg=" + msg +
                            '}';
                }
            }
        }
    }

    /**
     * Groups Event entries under one srid string and an integer slot; getEvents returns the stored
     * list, or null when unset.
     */
    public static class StreamEventCmd {

        private String srid;
        private int slot;
        private List<Event> events;

        public String getSrid() {
            return srid;
        }

        public void setSrid(String srid) {
            this.srid = srid;
        }

        public int getSlot() {
            return slot;
        }

        public void setSlot(int slot) {
            this.slot = slot;
        }

        public List<Event> getEvents() {
            return events;
        }

        /**
         * The parameter is named event, but the assignment replaces the whole events list.
         */
        public void setEvents(List<Event> event) {
            this.events = event;
        }

        @Override
        public String toString() {
            return "StreamEventCmd{" +
                    "srid=" + srid +
                    ", slot=" + slot +
                    ", events=" + events +
                    '}';
        }

        /**
         * Carries one event as a content string that nothing in this class parses.
         */
        public static class Event {
            private String content;

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            @Override
            public String toString() {
                return "Event{" +
                        "content='" + content + '\'' +
                        '}';
            }
        }
    }
}
