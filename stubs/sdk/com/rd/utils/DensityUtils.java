package com.rd.utils;

import android.content.res.Resources;
import android.util.TypedValue;

/**
 * Stand-in for the page-indicator library's density helper (the library is not served here). The
 * app only converts dp to pixels for grid spacing, which is done for real with the system display
 * metrics.
 */
public final class DensityUtils {
    private DensityUtils() {
    }

    public static int dpToPx(int dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                Resources.getSystem().getDisplayMetrics()));
    }
}
