/*
 * Three methods split a row's accept, reject and start-video actions; each passes the row index
 * and that request's model.
 */
package com.sg.tallero.callbacks;

import com.sg.tallero.models.VideoCallModel;

/**
 * What the celebrity does with a video call request.
 */
public interface VideoRequestCallback {
    void onRequestAccept(int position, VideoCallModel videoCallModel);

    void onRequestReject(int position, VideoCallModel videoCallModel);

    void onVideoStart(int position, VideoCallModel videoCallModel);
}
