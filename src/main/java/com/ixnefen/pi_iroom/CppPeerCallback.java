/*
 * Declares room, peer, stream, message, timer and device events as the abstract methods of one
 * callback type. Java code handles these events by subclassing it. CppProxy is the one concrete
 * subclass here: it wraps a nonzero native handle so that a Java caller can deliver the same
 * events to a native object. Each CppProxy override calls a private native method of matching
 * name, passing the handle first and then its own arguments unchanged and in order. The native
 * object is released at most once, either through _djinni_private_destroy or when finalize runs on
 * collection.
 */
package com.ixnefen.pi_iroom;

import com.ixnefen.pi_iroom.api.AudioDeviceManager;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Every method is abstract, so a subclass must implement all of them, even for events it ignores;
 * the arguments are primitives, Strings, JSON text and one AudioDevice object.
 */
public abstract class CppPeerCallback
{
    public abstract void onJoinediRoom2(String roomID);

    public abstract void onLeftiRoom2(String roomID);

    public abstract void onLeftAlliRoom();

    public abstract void onPeerLeft2(String roomID, String userID);

    public abstract void onError(int errorCode, String errorMsg);

    public abstract void onPeerVeJoined(String roomID, String userID, String veID);

    public abstract void onPeerVeLeft(String roomID, String userID, String veID);

    public abstract void onVeNameChanged(String roomID, String userID, String veID, String name);

    public abstract void onChangeVeName(String roomID, String userID, String veID, String name);

    /**
     * JSON-bearing callbacks take the payload as a raw String; nothing here parses or checks it
     * before it is forwarded.
     */
    public abstract void onChangeExternalState(String json);

    public abstract void onPlayerVolumeChange(String roomID, String userID, String streamID, int volume);

    public abstract void onChangeSelfExternalState(String json);

    public abstract void onReceiveEventFromPlayer(String json);

    /**
     * Unlike onReceiveEventFromPlayer, pusher events also carry room and user ids ahead of the
     * JSON.
     */
    public abstract void onReceiveEventFromPusher(String roomID, String userID, String json);

    public abstract void onNetStatusResult(String roomID, String userID, String json);

    /**
     * The two flags arrive as separate booleans, so a peer can report video without audio, or
     * audio without video.
     */
    public abstract void onPeerPushStatusChanged(String roomID, String userID, String vid, boolean hasVideo, boolean hasAudio);

    public abstract void onCameraStart();

    public abstract void onPushStatusChange(int errorCode);

    /**
     * The second parameter is named ignored, yet CppProxy still forwards it to native code
     * unchanged.
     */
    public abstract void onPushStreamingSuccess(String roomID, String ignored);

    public abstract void onReceivePeerAudioSuccess2(String roomID, String userID);

    public abstract void onReceivePeerVideoSuccess2(String roomID, String userID);

    public abstract void onReceivePeerBufferEvent(String roomID, String userID, String vid, int event, int value);

    public abstract void onTranscoderCreated();

    public abstract void onTranscoderDestroyed();

    /**
     * Parameter names are kept as spelled, including inteval, and both ints are forwarded exactly
     * as given.
     */
    public abstract void onPushDelayTooLarge(int expectDelay, int inteval);

    public abstract void onRsSuccess(String roomID);

    public abstract void oniRoomDestroyed2(String roomID);

    public abstract void onSelfAxModeChanged(int mode);

    public abstract void onRoomAxModeChanged(int mode);

    /**
     * Four Strings arrive in this order: room, sender, vid and JSON body; the proxy keeps the same
     * order on the native side.
     */
    public abstract void onReceiveAppMessage(String roomID, String fromUserID, String vid, String json);

    public abstract void onReceiveAppPrivateData(String data);

    public abstract void onKickout(String json);

    /**
     * The timer id arrives as a String, not as a number.
     */
    public abstract void onPsTimerFired(String tid);

    /**
     * The long s comes before the two Strings here and in the native signature, so argument order
     * must match whenever either side changes.
     */
    public abstract void onMessageOutput(long s, String json, String payload);

    public abstract void onMessageOutput2(String roomID, String userID, String chatContent);

    public abstract void onOtherPusherDelay(String roomID, String userID, int delayMs);

    public abstract void onMainVeLeft(String roomID);

    /**
     * This is the only callback whose argument is an object type from this codebase; native code
     * receives the AudioDevice reference itself.
     */
    public abstract void onAudioDeviceChanged(AudioDeviceManager.AudioDevice device);

    public abstract void onAecStatusChanged(boolean isAecEnabled);

    /** Forwards every callback to the native object referenced by nativeRef. */
    private static final class CppProxy extends CppPeerCallback
    {
        /**
         * Opaque native handle, fixed at construction; every forwarding call passes it as the
         * first argument.
         */
        private final long nativeRef;
        /**
         * Set once destruction starts; only _djinni_private_destroy reads this flag, and the
         * forwarding methods never check it.
         */
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        /**
         * The constructor is private, so only code inside CppPeerCallback can build a proxy from
         * Java.
         */
        private CppProxy(long nativeRef)
        {
            // A zero handle is rejected up front, so nativeRef stays nonzero for the whole life of
            // the object.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        /**
         * Releases the native object behind the handle; it is called from one place only, behind
         * the flag.
         */
        private native void nativeDestroy(long nativeRef);
        /**
         * getAndSet flips the flag atomically and returns the old value, so among concurrent or
         * repeated calls only the first sees false and releases the native object. For example, an
         * explicit call followed by finalize results in exactly one nativeDestroy.
         */
        public void _djinni_private_destroy()
        {
            if (!this.destroyed.getAndSet(true))
                nativeDestroy(this.nativeRef);
        }
        /**
         * Collection reaches this as a fallback release; if the object was already destroyed
         * explicitly, the flag makes this call a no-op before the superclass finalizer runs.
         */
        @Override
        protected void finalize() throws Throwable
        {
            _djinni_private_destroy();
            super.finalize();
        }

        /**
         * Each override from here on is a one-line bridge: it calls the native method declared
         * just after it, passing this proxy's handle and its own arguments in the same order.
         */
        @Override
        public void onJoinediRoom2(String roomID)
        {
            native_onJoinediRoom2(this.nativeRef, roomID);
        }
        private native void native_onJoinediRoom2(long _nativeRef, String roomID);

        @Override
        public void onLeftiRoom2(String roomID)
        {
            native_onLeftiRoom2(this.nativeRef, roomID);
        }
        private native void native_onLeftiRoom2(long _nativeRef, String roomID);

        @Override
        public void onLeftAlliRoom()
        {
            // There is no payload, so only the handle crosses to native code.
            native_onLeftAlliRoom(this.nativeRef);
        }
        private native void native_onLeftAlliRoom(long _nativeRef);

        @Override
        public void onPeerLeft2(String roomID, String userID)
        {
            native_onPeerLeft2(this.nativeRef, roomID, userID);
        }
        private native void native_onPeerLeft2(long _nativeRef, String roomID, String userID);

        @Override
        public void onError(int errorCode, String errorMsg)
        {
            // The code and message go across as given; Java raises no exception and performs no
            // check here.
            native_onError(this.nativeRef, errorCode, errorMsg);
        }
        private native void native_onError(long _nativeRef, int errorCode, String errorMsg);

        @Override
        public void onPeerVeJoined(String roomID, String userID, String veID)
        {
            native_onPeerVeJoined(this.nativeRef, roomID, userID, veID);
        }
        private native void native_onPeerVeJoined(long _nativeRef, String roomID, String userID, String veID);

        @Override
        public void onPeerVeLeft(String roomID, String userID, String veID)
        {
            native_onPeerVeLeft(this.nativeRef, roomID, userID, veID);
        }
        private native void native_onPeerVeLeft(long _nativeRef, String roomID, String userID, String veID);

        @Override
        public void onVeNameChanged(String roomID, String userID, String veID, String name)
        {
            native_onVeNameChanged(this.nativeRef, roomID, userID, veID, name);
        }
        private native void native_onVeNameChanged(long _nativeRef, String roomID, String userID, String veID, String name);

        @Override
        public void onChangeVeName(String roomID, String userID, String veID, String name)
        {
            // This takes the same four Strings as onVeNameChanged but goes to a separate native
            // method, so the two cannot be swapped for each other.
            native_onChangeVeName(this.nativeRef, roomID, userID, veID, name);
        }
        private native void native_onChangeVeName(long _nativeRef, String roomID, String userID, String veID, String name);

        @Override
        public void onChangeExternalState(String json)
        {
            native_onChangeExternalState(this.nativeRef, json);
        }
        private native void native_onChangeExternalState(long _nativeRef, String json);

        @Override
        public void onPlayerVolumeChange(String roomID, String userID, String streamID, int volume)
        {
            // volume is passed as the raw int received; the Java side enforces no range.
            native_onPlayerVolumeChange(this.nativeRef, roomID, userID, streamID, volume);
        }
        private native void native_onPlayerVolumeChange(long _nativeRef, String roomID, String userID, String streamID, int volume);

        @Override
        public void onChangeSelfExternalState(String json)
        {
            native_onChangeSelfExternalState(this.nativeRef, json);
        }
        private native void native_onChangeSelfExternalState(long _nativeRef, String json);

        @Override
        public void onReceiveEventFromPlayer(String json)
        {
            native_onReceiveEventFromPlayer(this.nativeRef, json);
        }
        private native void native_onReceiveEventFromPlayer(long _nativeRef, String json);

        @Override
        public void onReceiveEventFromPusher(String roomID, String userID, String json)
        {
            native_onReceiveEventFromPusher(this.nativeRef, roomID, userID, json);
        }
        private native void native_onReceiveEventFromPusher(long _nativeRef, String roomID, String userID, String json);

        @Override
        public void onNetStatusResult(String roomID, String userID, String json)
        {
            native_onNetStatusResult(this.nativeRef, roomID, userID, json);
        }
        private native void native_onNetStatusResult(long _nativeRef, String roomID, String userID, String json);

        @Override
        public void onPeerPushStatusChanged(String roomID, String userID, String vid, boolean hasVideo, boolean hasAudio)
        {
            native_onPeerPushStatusChanged(this.nativeRef, roomID, userID, vid, hasVideo, hasAudio);
        }
        private native void native_onPeerPushStatusChanged(long _nativeRef, String roomID, String userID, String vid, boolean hasVideo, boolean hasAudio);

        @Override
        public void onCameraStart()
        {
            native_onCameraStart(this.nativeRef);
        }
        private native void native_onCameraStart(long _nativeRef);

        @Override
        public void onPushStatusChange(int errorCode)
        {
            native_onPushStatusChange(this.nativeRef, errorCode);
        }
        private native void native_onPushStatusChange(long _nativeRef, int errorCode);

        @Override
        public void onPushStreamingSuccess(String roomID, String ignored)
        {
            native_onPushStreamingSuccess(this.nativeRef, roomID, ignored);
        }
        private native void native_onPushStreamingSuccess(long _nativeRef, String roomID, String ignored);

        @Override
        public void onReceivePeerAudioSuccess2(String roomID, String userID)
        {
            native_onReceivePeerAudioSuccess2(this.nativeRef, roomID, userID);
        }
        private native void native_onReceivePeerAudioSuccess2(long _nativeRef, String roomID, String userID);

        @Override
        public void onReceivePeerVideoSuccess2(String roomID, String userID)
        {
            native_onReceivePeerVideoSuccess2(this.nativeRef, roomID, userID);
        }
        private native void native_onReceivePeerVideoSuccess2(long _nativeRef, String roomID, String userID);

        @Override
        public void onReceivePeerBufferEvent(String roomID, String userID, String vid, int event, int value)
        {
            // event and value are forwarded as raw ints, with no mapping applied in Java.
            native_onReceivePeerBufferEvent(this.nativeRef, roomID, userID, vid, event, value);
        }
        private native void native_onReceivePeerBufferEvent(long _nativeRef, String roomID, String userID, String vid, int event, int value);

        @Override
        public void onTranscoderCreated()
        {
            native_onTranscoderCreated(this.nativeRef);
        }
        private native void native_onTranscoderCreated(long _nativeRef);

        @Override
        public void onTranscoderDestroyed()
        {
            native_onTranscoderDestroyed(this.nativeRef);
        }
        private native void native_onTranscoderDestroyed(long _nativeRef);

        @Override
        public void onPushDelayTooLarge(int expectDelay, int inteval)
        {
            native_onPushDelayTooLarge(this.nativeRef, expectDelay, inteval);
        }
        private native void native_onPushDelayTooLarge(long _nativeRef, int expectDelay, int inteval);

        @Override
        public void onRsSuccess(String roomID)
        {
            native_onRsSuccess(this.nativeRef, roomID);
        }
        private native void native_onRsSuccess(long _nativeRef, String roomID);

        @Override
        public void oniRoomDestroyed2(String roomID)
        {
            native_oniRoomDestroyed2(this.nativeRef, roomID);
        }
        private native void native_oniRoomDestroyed2(long _nativeRef, String roomID);

        @Override
        public void onSelfAxModeChanged(int mode)
        {
            // Self and room modes go to separate native methods, even though both take a single
            // int.
            native_onSelfAxModeChanged(this.nativeRef, mode);
        }
        private native void native_onSelfAxModeChanged(long _nativeRef, int mode);

        @Override
        public void onRoomAxModeChanged(int mode)
        {
            native_onRoomAxModeChanged(this.nativeRef, mode);
        }
        private native void native_onRoomAxModeChanged(long _nativeRef, int mode);

        @Override
        public void onReceiveAppMessage(String roomID, String fromUserID, String vid, String json)
        {
            // fromUserID fills the slot that other room callbacks use for userID, in the same
            // position.
            native_onReceiveAppMessage(this.nativeRef, roomID, fromUserID, vid, json);
        }
        private native void native_onReceiveAppMessage(long _nativeRef, String roomID, String fromUserID, String vid, String json);

        @Override
        public void onReceiveAppPrivateData(String data)
        {
            // data is forwarded as one String with no JSON wrapper, unlike the neighbouring
            // message callbacks.
            native_onReceiveAppPrivateData(this.nativeRef, data);
        }
        private native void native_onReceiveAppPrivateData(long _nativeRef, String data);

        @Override
        public void onKickout(String json)
        {
            native_onKickout(this.nativeRef, json);
        }
        private native void native_onKickout(long _nativeRef, String json);

        @Override
        public void onPsTimerFired(String tid)
        {
            native_onPsTimerFired(this.nativeRef, tid);
        }
        private native void native_onPsTimerFired(long _nativeRef, String tid);

        @Override
        public void onMessageOutput(long s, String json, String payload)
        {
            // s stays a long across the boundary; narrowing it to int would lose any value above
            // 2147483647.
            native_onMessageOutput(this.nativeRef, s, json, payload);
        }
        private native void native_onMessageOutput(long _nativeRef, long s, String json, String payload);

        @Override
        public void onMessageOutput2(String roomID, String userID, String chatContent)
        {
            // The chat text goes across verbatim, after the room and user ids.
            native_onMessageOutput2(this.nativeRef, roomID, userID, chatContent);
        }
        private native void native_onMessageOutput2(long _nativeRef, String roomID, String userID, String chatContent);

        @Override
        public void onOtherPusherDelay(String roomID, String userID, int delayMs)
        {
            // delayMs keeps its int type, so delays of up to about 24 days fit without overflow.
            native_onOtherPusherDelay(this.nativeRef, roomID, userID, delayMs);
        }
        private native void native_onOtherPusherDelay(long _nativeRef, String roomID, String userID, int delayMs);

        @Override
        public void onMainVeLeft(String roomID)
        {
            // Only the room id is passed; nothing on the Java side records that the main ve left.
            native_onMainVeLeft(this.nativeRef, roomID);
        }
        private native void native_onMainVeLeft(long _nativeRef, String roomID);

        @Override
        public void onAudioDeviceChanged(AudioDeviceManager.AudioDevice device)
        {
            // The native method receives a reference to this same AudioDevice object, not a code
            // or a converted value.
            native_onAudioDeviceChanged(this.nativeRef, device);
        }
        private native void native_onAudioDeviceChanged(long _nativeRef, AudioDeviceManager.AudioDevice device);

        @Override
        public void onAecStatusChanged(boolean isAecEnabled)
        {
            // The boolean crosses to native code with no conversion in Java.
            native_onAecStatusChanged(this.nativeRef, isAecEnabled);
        }
        private native void native_onAecStatusChanged(long _nativeRef, boolean isAecEnabled);
    }
}
