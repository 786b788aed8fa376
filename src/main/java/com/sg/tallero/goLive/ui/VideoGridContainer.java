/*
 * Children are the per-user tiles, kept in child order, with uid lookups through mTiles and
 * mStatsViews. onMeasure and onLayout compute the same rows and columns, so every tile gets the
 * same exact size. Adding and removing a video also creates and drops the user's entry in the
 * shared StatsManager. The refresher runs on the view's handler from attach to detach.
 */
package com.sg.tallero.goLive.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.sg.tallero.R;
import com.sg.tallero.goLive.stats.StatsManager;

import java.util.HashMap;
import java.util.Map;

/**
 * The videos of a live room, one equal tile per user, in the order they were added: one video
 * fills the screen, two are stacked, then rows of two, and so on (ceil(sqrt(n)) rows). While
 * stats are enabled, each tile shows its user's statistics over the video, refreshed every second.
 */
public class VideoGridContainer extends ViewGroup {

    /**
     * Milliseconds between refreshes of the stats text.
     */
    private static final int STATS_REFRESH_INTERVAL = 1000;

    /**
     * uid to tile; a uid has at most one tile.
     */
    private final Map<Integer, FrameLayout> mTiles = new HashMap<>();
    /**
     * Holds only uids added while stats were on. It is always changed together with mTiles, so
     * every uid here also has a stats entry.
     */
    private final Map<Integer, TextView> mStatsViews = new HashMap<>();
    private StatsManager mStatsManager;

    /**
     * Reposts itself after each pass and stops only when removeCallbacks runs on detach. Each pass
     * writes the entry's toString, which the room's callbacks keep up to date.
     */
    private final Runnable mStatsRefresher = new Runnable() {
        @Override
        public void run() {
            for (Map.Entry<Integer, TextView> entry : mStatsViews.entrySet()) {
                entry.getValue().setText(String.valueOf(mStatsManager.getStatsData(entry.getKey())));
            }
            postDelayed(this, STATS_REFRESH_INTERVAL);
        }
    };

    public VideoGridContainer(Context context) {
        super(context);
    }

    public VideoGridContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Must be set before the first video is added.
     */
    public void setStatsManager(StatsManager statsManager) {
        mStatsManager = statsManager;
    }

    /**
     * A second surface for the same uid replaces the first.
     */
    public void addUserVideoSurface(int uid, SurfaceView surface, boolean isLocal) {
        // The old tile and its stats entry go first, so the new tile is appended at the end and
        // starts with fresh, empty stats.
        if (mTiles.containsKey(uid)) {
            removeUserVideo(uid, isLocal);
        }
        FrameLayout tile = new FrameLayout(getContext());
        tile.addView(surface, new FrameLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // The entry is created even when stats are off, so callers can fetch and fill it either
        // way.
        mStatsManager.addUserStats(uid, isLocal);
        if (mStatsManager.isEnabled()) {
            TextView statsView = new TextView(getContext());
            statsView.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            statsView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
            // Added after the surface, so it is drawn above the video in the top-left corner.
            tile.addView(statsView, new FrameLayout.LayoutParams(
                    LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START));
            mStatsViews.put(uid, statsView);
        }
        mTiles.put(uid, tile);
        // Appended last, so the new user takes the next free slot in row order.
        addView(tile);
    }

    /**
     * The uid alone names the tile (the local user is uid 0), so isLocal is not needed here.
     */
    public void removeUserVideo(int uid, boolean isLocal) {
        // An unknown uid returns null here, and the call then changes nothing. Tiles after a
        // removed one move up one slot.
        FrameLayout tile = mTiles.remove(uid);
        if (tile == null) return;
        mStatsViews.remove(uid);
        mStatsManager.removeUserStats(uid);
        removeView(tile);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The refresher starts only if the manager is already set when the view is attached; a
        // manager set later starts no refreshing.
        if (mStatsManager != null && mStatsManager.isEnabled()) {
            post(mStatsRefresher);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(mStatsRefresher);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The container takes all the space it is offered. Each tile is then measured to an exact
        // share.
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int height = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
        setMeasuredDimension(width, height);
        int count = getChildCount();
        if (count == 0) return;
        int rows = rowsFor(count);
        // Ceiling division. With 3 users there are 2 rows and (3+1)/2 = 2 columns; with 5 there
        // are 3 rows and 2 columns.
        int columns = (count + rows - 1) / rows;
        // Integer division can leave a few pixels unused: a width of 1081 over 2 columns gives
        // 540-pixel tiles.
        int tileWidth = MeasureSpec.makeMeasureSpec(width / columns, MeasureSpec.EXACTLY);
        int tileHeight = MeasureSpec.makeMeasureSpec(height / rows, MeasureSpec.EXACTLY);
        for (int i = 0; i < count; i++) {
            getChildAt(i).measure(tileWidth, tileHeight);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int count = getChildCount();
        if (count == 0) return;
        int rows = rowsFor(count);
        int columns = (count + rows - 1) / rows;
        int tileWidth = (r - l) / columns;
        int tileHeight = (b - t) / rows;
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            // Slots fill row by row. With 3 users in 2 columns, the third tile goes to column 0 of
            // row 1, and the right half of that row stays empty.
            int left = (i % columns) * tileWidth;
            int top = (i / columns) * tileHeight;
            child.layout(left, top, left + tileWidth, top + tileHeight);
        }
    }

    /**
     * Rows first, since the room is shown upright: 1 -> 1, 2 -> 2 (stacked), 3 and 4 -> 2, 5 to
     * 9 -> 3.
     */
    private static int rowsFor(int count) {
        return (int) Math.ceil(Math.sqrt(count));
    }
}
