package com.sg.tallero.models;

import android.net.Uri;

/**
 * A picture or video of the device's gallery; mediaType is the MediaStore media type (3 is a
 * video).
 */
public class MediaModel {

    public String id;
    public Uri mediaUri;
    public int mediaType;

    public MediaModel(String id, Uri mediaUri, int mediaType) {
        this.id = id;
        this.mediaUri = mediaUri;
        this.mediaType = mediaType;
    }
}
