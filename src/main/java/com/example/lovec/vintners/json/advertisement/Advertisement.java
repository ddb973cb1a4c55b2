package com.example.lovec.vintners.json.advertisement;

import java.io.Serializable;

/**
 * One advertisement of an ad position (AdClient.getAdvertisement): the link it opens and what it
 * shows.
 */
public class Advertisement implements Serializable {
    private String url;
    private DisplayContent displayContent;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public DisplayContent getDisplayContent() {
        return displayContent;
    }

    public void setDisplayContent(DisplayContent displayContent) {
        this.displayContent = displayContent;
    }

    /**
     * What the ad shows: its image address.
     */
    public static class DisplayContent implements Serializable {
        private String image;

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }
    }
}
