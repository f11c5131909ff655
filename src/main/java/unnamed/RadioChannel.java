/*
 * Plain holder of three strings, set through setters and read by the radio adapters. It is
 * Serializable so that a list of channels can travel in an Intent extra to the player screen.
 */
package unnamed;

import java.io.Serializable;

/**
 * One radio channel of the feed: its name, icon and stream address.
 */
public class RadioChannel implements Serializable {
    private String title;
    private String imageUrl;
    private String videoUrl;

    public String getTitle() {
        return title;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }
}
