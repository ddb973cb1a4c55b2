/* Stand-in for the TakePhoto library (com.jph.takephoto, not served here): the images one take
 * (capture or pick) produced, handed to TakePhoto.TakeResultListener. */
package com.jph.takephoto.model;

import java.util.ArrayList;

public class TResult {
    private final ArrayList<TImage> images;

    public TResult(ArrayList<TImage> images) {
        this.images = images == null ? new ArrayList<TImage>() : images;
    }

    public ArrayList<TImage> getImages() {
        return images;
    }
}
