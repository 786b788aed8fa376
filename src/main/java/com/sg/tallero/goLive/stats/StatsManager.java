/*
 * Each live screen owns one manager and shares it with its VideoGridContainer. The grid creates
 * and drops the entries, while callers fetch an entry by uid, cast it to its subclass and call its
 * setters. Because only one map is held, both sides see the same objects.
 */
package com.sg.tallero.goLive.stats;

import io.agora.rtc.Constants;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds the statistics of each video shown in a live room, by uid (0 is the user's own). The
 * video grid adds and removes the entries with the videos; the room's RTC callbacks fill them in.
 */
public class StatsManager {

    /**
     * Package-private so the stats classes can use it as their starting quality.
     */
    static final String QUALITY_UNKNOWN = "Unknown";

    private final boolean mEnabled;
    private final Map<Integer, StatsData> mDataMap = new HashMap<>();

    public StatsManager(boolean enabled) {
        mEnabled = enabled;
    }

    /**
     * While off, the room ignores the engine's statistics and the grid shows no text.
     */
    public boolean isEnabled() {
        return mEnabled;
    }

    public void addUserStats(int uid, boolean isLocal) {
        // A second call for the same uid replaces the entry, losing its values. isLocal decides
        // the subclass that a caller must cast to. The grid calls this even while stats are off.
        mDataMap.put(uid, isLocal ? new LocalStatsData() : new RemoteStatsData());
    }

    public void removeUserStats(int uid) {
        // An unknown uid is ignored.
        mDataMap.remove(uid);
    }

    /**
     * Null for a uid whose video is not shown.
     */
    public StatsData getStatsData(int uid) {
        return mDataMap.get(uid);
    }

    /**
     * A network quality level of the engine (Constants.QUALITY_*) in words.
     */
    public String qualityToString(int quality) {
        // For example QUALITY_POOR gives "Poor". Any value outside these six, including an unknown
        // level, gives "Unknown".
        switch (quality) {
            case Constants.QUALITY_EXCELLENT:
                return "Excellent";
            case Constants.QUALITY_GOOD:
                return "Good";
            case Constants.QUALITY_POOR:
                return "Poor";
            case Constants.QUALITY_BAD:
                return "Bad";
            case Constants.QUALITY_VBAD:
                return "Very bad";
            case Constants.QUALITY_DOWN:
                return "Down";
            default:
                return QUALITY_UNKNOWN;
        }
    }

    /**
     * Only the entries are dropped. Tiles in a grid stay, and their stats views will show "null"
     * until entries are added again.
     */
    public void clearAllData() {
        mDataMap.clear();
    }
}
