package com.wang.avi;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for the loading-indicator library's view (not served by any registry here). The app
 * only places it in a layout and shows or hides it, so a plain View is enough; it draws nothing
 * but its background.
 */
public class AVLoadingIndicatorView extends View {
    public AVLoadingIndicatorView(Context context) {
        super(context);
    }

    public AVLoadingIndicatorView(Context context, AttributeSet attrs) {
        // Styled attributes such as the indicator name are ignored.
        super(context, attrs);
    }
}
