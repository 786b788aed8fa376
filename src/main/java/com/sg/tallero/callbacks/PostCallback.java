/*
 * Listener a post list calls for each action a user takes on a row. Every method receives the
 * row's index and its PostModel, giving the implementer both the item and its place in the list;
 * the course and PDF methods add a type string as well.
 */
package com.sg.tallero.callbacks;

import android.view.View;

import com.sg.tallero.models.PostModel;

/**
 * What a user does on a row of a post list.
 */
public interface PostCallback {
    void onPostClick(int position, PostModel postModel);

    void onLikeClick(int position, PostModel postModel);

    void onCommentClick(int position, PostModel postModel);

    void onShareClick(int position, PostModel postModel);

    /** anchor is the row's option button, for a popup menu. */
    void onPostOptionClick(View anchor, int position, PostModel postModel);

    /** type is "buy" or "view". */
    void onBuyCourseClick(int position, PostModel postModel, String type);

    void onDownloadPdfClick(int position, PostModel postModel, String type);
}
