/*
 * Holds one schedule entry in plain fields, and each field has exactly one setter. The setters do
 * no checks, so any value, null included, is stored as given. The read side is four getters, and
 * ProgramAdapter uses all four: showname as the title, showtime and endtime joined as a time
 * range, and episodePoster appended to the adapter's image address prefix. No field is derived
 * from another, and each setter touches only its own field.
 */
package unnamed;

import java.util.List;

/**
 * One programme of a TV channel's schedule.
 */
public class Program {
    private long srno;
    private String showId;
    /**
     * Start time kept as text. ProgramAdapter prints it unchanged before " - " and endtime, so the
     * shown format is whatever the setter was given.
     */
    private String showtime;
    private String showname;
    private String description;
    private String director;
    private String starCast;
    private int duration;
    private String endtime;
    private String showCategory;
    /**
     * showGenre and keywords keep the list reference passed to their setters, so later changes to
     * that list show up here as well.
     */
    private List<String> showGenre;
    private int episodeNum;
    private boolean willRepeat;
    private String episodeDesc;
    private boolean catchupAvailable;
    private String twitterHandle;
    private List<String> keywords;
    private String premiumText;
    private int isCam;
    private String pcr;
    private int channelId;
    /**
     * startTime is an int while startEpoch and endEpoch are longs. Each setter stores its value as
     * given, and no conversion between them happens here.
     */
    private int startTime;
    private int showLanguageId;
    private int showCategoryId;
    private boolean renderImage;
    private String episodeThumbnail;
    /**
     * A path, not a full address: ProgramAdapter puts its imageUrl in front before loading. For
     * example, prefix "p/" and poster "a.jpg" load "p/a.jpg".
     */
    private String episodePoster;
    private boolean liveAvailable;
    private boolean canRecord;
    private boolean canRecordStb;
    private boolean stbCatchupAvailable;
    private boolean downloadable;
    /**
     * startEpoch and endEpoch are not checked against each other, so an end before the start is
     * kept as is.
     */
    private long startEpoch;
    private long endEpoch;
    private String channelName;
    private boolean premium;
    private int showGenreId;

    /**
     * Each getter returns its field as stored. The result is null until the matching setter has
     * run.
     */
    public String getShowtime() {
        return showtime;
    }

    public String getShowname() {
        return showname;
    }

    public String getEndtime() {
        return endtime;
    }

    public String getEpisodePoster() {
        return episodePoster;
    }

    /**
     * A new Program has every field at its Java default (null, 0 or false) until its setter runs.
     * There is only the implicit constructor.
     */
    public void setSrno(long srno) {
        this.srno = srno;
    }

    public void setShowId(String showId) {
        this.showId = showId;
    }

    public void setShowtime(String showtime) {
        this.showtime = showtime;
    }

    public void setShowname(String showname) {
        this.showname = showname;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDirector(String director) {
        this.director = director;
    }

    public void setStarCast(String starCast) {
        this.starCast = starCast;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setEndtime(String endtime) {
        this.endtime = endtime;
    }

    public void setShowCategory(String showCategory) {
        this.showCategory = showCategory;
    }

    public void setShowGenre(List<String> showGenre) {
        this.showGenre = showGenre;
    }

    public void setEpisodeNum(int episodeNum) {
        this.episodeNum = episodeNum;
    }

    public void setWillRepeat(boolean willRepeat) {
        this.willRepeat = willRepeat;
    }

    public void setEpisodeDesc(String episodeDesc) {
        this.episodeDesc = episodeDesc;
    }

    public void setCatchupAvailable(boolean catchupAvailable) {
        this.catchupAvailable = catchupAvailable;
    }

    public void setTwitterHandle(String twitterHandle) {
        this.twitterHandle = twitterHandle;
    }

    public void setKeywords(List<String> keywords) {
        this.keywords = keywords;
    }

    public void setPremiumText(String premiumText) {
        this.premiumText = premiumText;
    }

    public void setIsCam(int isCam) {
        this.isCam = isCam;
    }

    public void setPcr(String pcr) {
        this.pcr = pcr;
    }

    public void setChannelId(int channelId) {
        this.channelId = channelId;
    }

    public void setStartTime(int startTime) {
        this.startTime = startTime;
    }

    public void setShowLanguageId(int showLanguageId) {
        this.showLanguageId = showLanguageId;
    }

    public void setShowCategoryId(int showCategoryId) {
        this.showCategoryId = showCategoryId;
    }

    public void setRenderImage(boolean renderImage) {
        this.renderImage = renderImage;
    }

    public void setEpisodeThumbnail(String episodeThumbnail) {
        this.episodeThumbnail = episodeThumbnail;
    }

    public void setEpisodePoster(String episodePoster) {
        this.episodePoster = episodePoster;
    }

    public void setLiveAvailable(boolean liveAvailable) {
        this.liveAvailable = liveAvailable;
    }

    public void setCanRecord(boolean canRecord) {
        this.canRecord = canRecord;
    }

    public void setCanRecordStb(boolean canRecordStb) {
        this.canRecordStb = canRecordStb;
    }

    public void setStbCatchupAvailable(boolean stbCatchupAvailable) {
        this.stbCatchupAvailable = stbCatchupAvailable;
    }

    public void setDownloadable(boolean downloadable) {
        this.downloadable = downloadable;
    }

    public void setStartEpoch(long startEpoch) {
        this.startEpoch = startEpoch;
    }

    public void setEndEpoch(long endEpoch) {
        this.endEpoch = endEpoch;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public void setPremium(boolean premium) {
        this.premium = premium;
    }

    public void setShowGenreId(int showGenreId) {
        this.showGenreId = showGenreId;
    }
}
