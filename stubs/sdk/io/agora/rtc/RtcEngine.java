package io.agora.rtc;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.SurfaceView;

import io.agora.rtc.video.BeautyOptions;
import io.agora.rtc.video.VideoCanvas;
import io.agora.rtc.video.VideoEncoderConfiguration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the RTC SDK's engine (the real one is native code for Android devices). No media
 * flows: calls succeed (0) and report back through the handler, on the main looper.
 * <ul>
 * <li>joinChannel gives onJoinChannelSuccess (uid 0 gets a generated uid), then, with video
 * enabled, one onLocalVideoStats from the encoder configuration set (size, frame rate, bitrate);
 * leaveChannel gives onLeaveChannel.</li>
 * <li>Engines of this process that join the same channel name see each other: each is told
 * onUserJoined for the other (and onFirstRemoteVideoDecoded when the other sends video), and
 * onUserOffline when it leaves, is destroyed or turns audience. In the live-broadcasting profile
 * only broadcasters are seen, as with the real service.</li>
 * </ul>
 * Video views are plain SurfaceViews that stay empty. Each create() makes a new engine; the static
 * destroy() releases every engine of the process.
 */
public class RtcEngine {
    private static final int ERR_INVALID_ARGUMENT = -2;
    private static final int ERR_NOT_READY = -3;
    private static final int ERR_REFUSED = -5;
    private static final int ERR_JOIN_CHANNEL_REJECTED = -17;

    private static final Object LOCK = new Object();
    private static final List<RtcEngine> ENGINES = new ArrayList<>();
    private static final Map<String, List<RtcEngine>> CHANNELS = new HashMap<>();
    private static int nextUid = 100001;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final IRtcEngineEventHandler handler;
    private int channelProfile = Constants.CHANNEL_PROFILE_COMMUNICATION;
    private int clientRole = Constants.CLIENT_ROLE_AUDIENCE;
    private boolean videoEnabled;
    private VideoEncoderConfiguration.VideoDimensions dimensions = VideoEncoderConfiguration.VD_640x360;
    private int frameRate = VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_15.getValue();
    private int bitrate = VideoEncoderConfiguration.STANDARD_BITRATE;
    private String channel;
    private int uid;
    private long joinedAt;
    private volatile boolean destroyed;

    private RtcEngine(IRtcEngineEventHandler handler) {
        this.handler = handler;
    }

    /**
     * Unlike the SDK, it declares no checked Exception; a missing context or handler gives
     * IllegalArgumentException.
     */
    public static RtcEngine create(Context context, String appId, IRtcEngineEventHandler handler) {
        if (context == null || handler == null) {
            throw new IllegalArgumentException("A context and an event handler are needed");
        }
        RtcEngine engine = new RtcEngine(handler);
        synchronized (LOCK) {
            ENGINES.add(engine);
        }
        return engine;
    }

    /** Releases every engine: each leaves its channel (others see it go) and reports nothing more. */
    public static void destroy() {
        synchronized (LOCK) {
            for (RtcEngine engine : ENGINES) {
                engine.leave(false);
                engine.destroyed = true;
            }
            ENGINES.clear();
        }
    }

    public static SurfaceView CreateRendererView(Context context) {
        return new SurfaceView(context);
    }

    public int setChannelProfile(int profile) {
        if (profile != Constants.CHANNEL_PROFILE_COMMUNICATION && profile != Constants.CHANNEL_PROFILE_LIVE_BROADCASTING) {
            return ERR_INVALID_ARGUMENT;
        }
        synchronized (LOCK) {
            if (channel != null) {
                return ERR_REFUSED;
            }
            channelProfile = profile;
        }
        return 0;
    }

    /** In a channel, turning broadcaster or audience shows or hides this user to the others. */
    public int setClientRole(int role) {
        if (role != Constants.CLIENT_ROLE_BROADCASTER && role != Constants.CLIENT_ROLE_AUDIENCE) {
            return ERR_INVALID_ARGUMENT;
        }
        synchronized (LOCK) {
            boolean wasVisible = isVisible();
            // No onClientRoleChanged reaches this engine's own handler, unlike the SDK.
            clientRole = role;
            if (channel != null && wasVisible != isVisible()) {
                for (RtcEngine other : othersInChannel()) {
                    if (isVisible()) {
                        other.seeUser(this);
                    } else {
                        other.loseUser(uid, Constants.USER_OFFLINE_BECOME_AUDIENCE);
                    }
                }
            }
        }
        return 0;
    }

    public int enableVideo() {
        videoEnabled = true;
        return 0;
    }

    public int setVideoEncoderConfiguration(VideoEncoderConfiguration config) {
        if (config == null || config.dimensions == null) {
            return ERR_INVALID_ARGUMENT;
        }
        dimensions = config.dimensions;
        frameRate = config.frameRate;
        bitrate = config.bitrate;
        return 0;
    }

    public int setupLocalVideo(VideoCanvas canvas) {
        return 0;
    }

    public int setupRemoteVideo(VideoCanvas canvas) {
        return 0;
    }

    /**
     * Changes nothing; the SDK stops sending the local audio.
     */
    public int muteLocalAudioStream(boolean muted) {
        return 0;
    }

    public int switchCamera() {
        return 0;
    }

    public int setBeautyEffectOptions(boolean enabled, BeautyOptions options) {
        return 0;
    }

    /** Returns 0, or a negative code when the channel name is empty or this engine is already in one. */
    public int joinChannel(String token, String channelName, String optionalInfo, int optionalUid) {
        if (TextUtils.isEmpty(channelName)) {
            return ERR_INVALID_ARGUMENT;
        }
        synchronized (LOCK) {
            if (destroyed) {
                return ERR_NOT_READY;
            }
            if (channel != null) {
                return ERR_JOIN_CHANNEL_REJECTED;
            }
            // The token and optional info are never checked, unlike the service, which rejects a
            // join with an invalid token.
            channel = channelName;
            uid = optionalUid != 0 ? optionalUid : nextUid++;
            joinedAt = SystemClock.elapsedRealtime();
            final String joined = channel;
            final int myUid = uid;
            // Elapsed is always 0 here; the SDK gives the milliseconds from the join call to this
            // callback.
            post(() -> handler.onJoinChannelSuccess(joined, myUid, 0));
            if (videoEnabled) {
                IRtcEngineEventHandler.LocalVideoStats stats = new IRtcEngineEventHandler.LocalVideoStats();
                stats.encodedFrameWidth = dimensions.width;
                stats.encodedFrameHeight = dimensions.height;
                stats.sentFrameRate = frameRate;
                stats.sentBitrate = bitrate;
                // Sent once per join; the SDK reports local video stats every two seconds while
                // sending.
                post(() -> handler.onLocalVideoStats(stats));
            }
            List<RtcEngine> others = othersInChannel();
            CHANNELS.computeIfAbsent(channelName, name -> new ArrayList<>()).add(this);
            for (RtcEngine other : others) {
                if (other.isVisible()) {
                    seeUser(other);
                }
                if (isVisible()) {
                    other.seeUser(this);
                }
            }
        }
        return 0;
    }

    public int leaveChannel() {
        synchronized (LOCK) {
            leave(true);
        }
        return 0;
    }

    private void leave(boolean report) {
        if (channel == null) {
            return;
        }
        List<RtcEngine> members = CHANNELS.get(channel);
        members.remove(this);
        if (members.isEmpty()) {
            CHANNELS.remove(channel);
        }
        if (isVisible()) {
            for (RtcEngine other : members) {
                other.loseUser(uid, Constants.USER_OFFLINE_QUIT);
            }
        }
        channel = null;
        uid = 0;
        if (report) {
            // These stats are all zero, unlike the SDK's session totals of duration and traffic.
            post(() -> handler.onLeaveChannel(new IRtcEngineEventHandler.RtcStats()));
        }
    }

    private List<RtcEngine> othersInChannel() {
        List<RtcEngine> others = new ArrayList<>();
        List<RtcEngine> members = CHANNELS.get(channel);
        if (members != null) {
            for (RtcEngine member : members) {
                if (member != this) {
                    others.add(member);
                }
            }
        }
        return others;
    }

    private boolean isVisible() {
        return channelProfile == Constants.CHANNEL_PROFILE_COMMUNICATION
                || clientRole == Constants.CLIENT_ROLE_BROADCASTER;
    }

    /** Tells this engine's handler that the other engine's user is in the channel. */
    private void seeUser(RtcEngine other) {
        final int otherUid = other.uid;
        final boolean video = other.videoEnabled;
        final int width = other.dimensions.width;
        final int height = other.dimensions.height;
        final int elapsed = elapsed();
        post(() -> {
            handler.onUserJoined(otherUid, elapsed);
            if (video) {
                handler.onFirstRemoteVideoDecoded(otherUid, width, height, elapsed);
            }
        });
    }

    private void loseUser(int otherUid, int reason) {
        post(() -> handler.onUserOffline(otherUid, reason));
    }

    private int elapsed() {
        return (int) (SystemClock.elapsedRealtime() - joinedAt);
    }

    private void post(Runnable callback) {
        mainHandler.post(() -> {
            if (!destroyed) {
                callback.run();
            }
        });
    }
}
