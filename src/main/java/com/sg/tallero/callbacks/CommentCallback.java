/*
 * Passes the tapped option view, row index and comment model to the implementer.
 */
package com.sg.tallero.callbacks;

import android.view.View;

import com.sg.tallero.models.CommentModel;

/**
 * The option button of a comment row was tapped.
 */
public interface CommentCallback {
    void onCommentOptionClick(View anchor, int position, CommentModel commentModel);
}
