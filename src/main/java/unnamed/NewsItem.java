/*
 * Plain holder for one article: headline, link, image address and publication name, set one by one
 * through setters and read by NewsAdapter to fill and open a row. Any field that is not set stays
 * null.
 */
package unnamed;

/**
 * One article of a news page.
 */
public class NewsItem {
    private String headline;
    private String link;
    private String imageUrl;
    private String publicationName;

    public String getHeadline() {
        return headline;
    }

    public String getLink() {
        return link;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getPublicationName() {
        return publicationName;
    }

    public void setHeadline(String headline) {
        this.headline = headline;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setPublicationName(String publicationName) {
        this.publicationName = publicationName;
    }
}
