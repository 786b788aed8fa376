/*
 * Single-method listener handing the chosen gallery item to its implementer.
 */
package com.sg.tallero.callbacks;

import com.sg.tallero.models.MediaModel;

/**
 * A picture or video of the gallery was picked.
 */
public interface MediaCallback {
    void onPictureClick(MediaModel mediaModel);
}
