/*
 * Holds one podcast's fields, filled through setters. Only the title, audio address and image are
 * read back, through getDescription, getAudioUrl and getImageUrl. It is Serializable so
 * PodcastAdapter can pass the whole list in an Intent extra.
 */
package unnamed;

import java.io.Serializable;

/**
 * One podcast of a language's list; its title is what the player shows.
 */
public class PodcastItem implements Serializable {
    private String id;
    private String newsCategory;
    private String title;
    private String language;
    private String pubDateTime;
    private String audioUrl;
    private String regionName;
    private String serverTime;
    private String image;

    /**
     * Returns the title; there is no separate description field.
     */
    public String getDescription() {
        return title;
    }

    public String getAudioUrl() {
        return audioUrl;
    }

    /**
     * Returns the image field, the address Glide loads for the row.
     */
    public String getImageUrl() {
        return image;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setNewsCategory(String newsCategory) {
        this.newsCategory = newsCategory;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setPubDateTime(String pubDateTime) {
        this.pubDateTime = pubDateTime;
    }

    public void setAudioUrl(String audioUrl) {
        this.audioUrl = audioUrl;
    }

    public void setRegionName(String regionName) {
        this.regionName = regionName;
    }

    public void setServerTime(String serverTime) {
        this.serverTime = serverTime;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
