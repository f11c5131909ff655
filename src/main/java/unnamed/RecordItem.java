/*
 * Holds one record's metadata as strings, with helpers that turn epoch-second text into a
 * dd/MM/yyyy date and millisecond text into an hours:minutes:seconds string. It also has static
 * comparators for sorting records by different fields. The date and time comparators run each
 * field through those formatters and parse the text back, so their ordering follows the formatted
 * output. Natural ordering compares ids only.
 */
package unnamed;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Comparator;
import java.util.Date;
import java.util.concurrent.TimeUnit;

public class RecordItem implements Serializable, Comparable<RecordItem>{
    public String playlist;
    public String id;
    public String displayName;
    public String title;
    public String path;
    /**
     * Unix epoch seconds as decimal text; formatEpochSeconds reads it with Long.parseLong.
     */
    public String dateSeconds;
    /**
     * A duration in milliseconds as decimal text; formatMillisAsTime reads it as an int.
     */
    public String timeMillis;
    public String resolution;
    public String size;
    /**
     * Defaults to false until setActive is called or the public field is assigned.
     */
    public boolean active = false;

    public static String formatDateField(String dateSeconds) {
        return formatEpochSeconds(dateSeconds);
    }

    public static String formatTimeField(String timeMillis) {
        return formatMillisAsTime(timeMillis);
    }

    public static String formatMillisAsTime(String millisString) {
        try {
            // Integer.parseInt means null, non-numeric text or values beyond int range fall into
            // the catch and yield an empty string; the parsed value is then widened to long.
            long milliseconds = Integer.parseInt(millisString);

            long hours = TimeUnit.MILLISECONDS.toHours(milliseconds);
            // Minutes and seconds subtract the whole larger units already counted: 3,725,000 ms
            // gives 1 hour, 62 - 60 = 2 minutes and 3725 - 3720 = 5 seconds, formatted as
            // 01:02:05.
            long minutes = TimeUnit.MILLISECONDS.toMinutes(milliseconds) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(milliseconds));
            long seconds = TimeUnit.MILLISECONDS.toSeconds(milliseconds) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(milliseconds));

            return String.format("%02d:%02d:%02d", hours, minutes, seconds);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }



    public static String formatEpochSeconds(String epochSecondsText) {
        // The formatter uses the default time zone, so "86400" gives 02/01/1970 under UTC but can
        // land on another day elsewhere; unlike formatMillisAsTime, bad text here throws
        // NumberFormatException to the caller.
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
        long unixSeconds = Long.parseLong(epochSecondsText);
        Date date = new Date(unixSeconds * 1000L); // *1000 is to convert seconds to milliseconds
        return sdf.format(date);

    }

    @Override
    public int compareTo(RecordItem other) {
        // Natural ordering uses only id, so two items with equal keys compare as equal even
        // if other fields differ.
        return this.getId().compareTo(other.getId());
    }

    public static Comparator<RecordItem> dateOrder = new Comparator<RecordItem>() {
        public SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy");
        @Override
        public int compare(RecordItem o1, RecordItem o2) {
            try {
                // Round-tripping through dd/MM/yyyy drops the time of day, so two records on the
                // same calendar day compare equal even when their seconds differ.
                return formatter.parse(formatDateField(o1.getDateSeconds())).compareTo(formatter.parse(formatDateField(o2.getDateSeconds())));
            } catch (ParseException e) {
                throw new IllegalArgumentException(e);
            }
        }
    };
    public static Comparator<RecordItem> timeOrder = new Comparator<RecordItem>() {
        public SimpleDateFormat formatter = new SimpleDateFormat("hh:mm:ss");
        @Override
        public int compare(RecordItem o1, RecordItem o2) {
            try {
                // If either timeMillis fails to parse, formatTimeField returns an empty string,
                // which the parser rejects, so the comparator throws IllegalArgumentException
                // instead of ordering the item.
                return formatter.parse(formatTimeField(o1.getTimeMillis())).compareTo(formatter.parse(formatTimeField(o2.getTimeMillis())));
            } catch (ParseException e) {
                throw new IllegalArgumentException(e);
            }
        }
    };
    public static Comparator<RecordItem> titleOrder = new Comparator<RecordItem>() {
        public int compare(RecordItem o1, RecordItem o2) {
            // String comparison: null titles throw, and ordering is case-sensitive and
            // lexicographic.
            return o1.getTitle().compareTo(o2.getTitle());
        }
    };

    public static Comparator<RecordItem> sizeOrder = new Comparator<RecordItem>() {
        public int compare(RecordItem o1, RecordItem o2) {
            return o1.getSize().compareTo(o2.getSize());
        }
    };

    public static Comparator<RecordItem> resolutionOrder = new Comparator<RecordItem>() {
        public int compare(RecordItem o1, RecordItem o2) {
            // Resolution and size are strings, so "10" sorts before "9".
            return o1.getResolution().compareTo(o2.getResolution());
        }
    };

    public static Comparator<RecordItem> pathOrder = new Comparator<RecordItem>() {
        public int compare(RecordItem o1, RecordItem o2) {
            return o1.getPath().compareTo(o2.getPath());
        }
    };

    public String getPath() {
        return path;
    }

    public String getDateSeconds() {
        return dateSeconds;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getTimeMillis() {
        return timeMillis;
    }

    public String getId() {
        return id;
    }

    public String getPlaylist() {
        return playlist;
    }

    public String getResolution() {
        return resolution;
    }

    public String getSize() {
        return size;
    }

    public String getTitle() {
        return title;
    }

    public boolean isActive() {
        return active;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setDateSeconds(String dateSeconds) {
        this.dateSeconds = dateSeconds;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setTimeMillis(String timeMillis) {
        this.timeMillis = timeMillis;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPlaylist(String playlist) {
        this.playlist = playlist;
    }

    public void setResolution(String resolution) {
        this.resolution = resolution;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
