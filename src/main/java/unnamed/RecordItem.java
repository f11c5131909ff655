package unnamed;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Comparator;
import java.util.Date;
import java.util.concurrent.TimeUnit;

public class RecordItem implements Serializable, Comparable<RecordItem>{
    public String title;
    public String sortKey;
    public String category;
    public String ownerName;
    public String code;
    public String dateSeconds;
    public String timeMillis;
    public String rank;
    public String priority;
    public boolean active = false;

    public static String formatDateField(String dateSeconds) {
        return formatEpochSeconds(dateSeconds);
    }

    public static String formatTimeField(String timeMillis) {
        return formatMillisAsTime(timeMillis);
    }

    public static String formatMillisAsTime(String millisString) {
        try {
            // Integer.parseInt rejects values above Integer.MAX_VALUE, so durations over about 596
            // hours fail here and the method returns an empty string.
            long milliseconds = Integer.parseInt(millisString);

            long hours = TimeUnit.MILLISECONDS.toHours(milliseconds);
            // Minutes left after whole hours, e.g. 3,725,000 ms gives 62 total minutes minus 60,
            // so 2; the result is "01:02:05".
            long minutes = TimeUnit.MILLISECONDS.toMinutes(milliseconds) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(milliseconds));
            long seconds = TimeUnit.MILLISECONDS.toSeconds(milliseconds) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(milliseconds));

            return String.format("%02d:%02d:%02d", hours, minutes, seconds);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }



    /**
     * The date is formatted in the default time zone, so the same seconds value can land on
     * different days on different devices.
     */
    public static String formatEpochSeconds(String epochSecondsText) {
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
        // Throws NumberFormatException on non-numeric or null text, with no fallback.
        long unixSeconds = Long.parseLong(epochSecondsText);
        Date date = new Date(unixSeconds * 1000L); // *1000 is to convert seconds to milliseconds
        return sdf.format(date);

    }

    @Override
    public int compareTo(RecordItem other) {
        // Natural ordering uses only sortKey, so two items with equal keys compare as equal even
        // if other fields differ.
        return this.getSortKey().compareTo(other.getSortKey());
    }

    public static Comparator<RecordItem> dateOrder = new Comparator<RecordItem>() {
        // Each row is formatted to dd/MM/yyyy and parsed back, so comparison happens at day
        // precision and the time of day is ignored.
        public SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy");
        @Override
        public int compare(RecordItem o1, RecordItem o2) {
            try {
                return formatter.parse(formatDateField(o1.getDateSeconds())).compareTo(formatter.parse(formatDateField(o2.getDateSeconds())));
            } catch (ParseException e) {
                // An unparseable date aborts the sort with an unchecked exception instead of
                // placing the item somewhere.
                throw new IllegalArgumentException(e);
            }
        }
    };
    public static Comparator<RecordItem> timeOrder = new Comparator<RecordItem>() {
        // An empty string from formatTimeField cannot be parsed, so a bad timeMillis value ends
        // the sort with IllegalArgumentException.
        public SimpleDateFormat formatter = new SimpleDateFormat("hh:mm:ss");
        @Override
        public int compare(RecordItem o1, RecordItem o2) {
            try {
                return formatter.parse(formatTimeField(o1.getTimeMillis())).compareTo(formatter.parse(formatTimeField(o2.getTimeMillis())));
            } catch (ParseException e) {
                throw new IllegalArgumentException(e);
            }
        }
    };
    public static Comparator<RecordItem> ownerOrder = new Comparator<RecordItem>() {
        public int compare(RecordItem o1, RecordItem o2) {
            // String comparison: null owner names throw, and ordering is case-sensitive and
            // lexicographic.
            return o1.getOwnerName().compareTo(o2.getOwnerName());
        }
    };

    public static Comparator<RecordItem> priorityOrder = new Comparator<RecordItem>() {
        public int compare(RecordItem o1, RecordItem o2) {
            return o1.getPriority().compareTo(o2.getPriority());
        }
    };

    public static Comparator<RecordItem> rankOrder = new Comparator<RecordItem>() {
        public int compare(RecordItem o1, RecordItem o2) {
            // Rank and priority are strings, so "10" sorts before "9".
            return o1.getRank().compareTo(o2.getRank());
        }
    };

    public static Comparator<RecordItem> codeOrder = new Comparator<RecordItem>() {
        public int compare(RecordItem o1, RecordItem o2) {
            return o1.getCode().compareTo(o2.getCode());
        }
    };

    public String getCode() {
        return code;
    }

    public String getDateSeconds() {
        return dateSeconds;
    }

    public String getCategory() {
        return category;
    }

    public String getTimeMillis() {
        return timeMillis;
    }

    public String getSortKey() {
        return sortKey;
    }

    public String getTitle() {
        return title;
    }

    public String getRank() {
        return rank;
    }

    public String getPriority() {
        return priority;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public boolean isActive() {
        return active;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDateSeconds(String dateSeconds) {
        this.dateSeconds = dateSeconds;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setTimeMillis(String timeMillis) {
        this.timeMillis = timeMillis;
    }

    public void setSortKey(String sortKey) {
        this.sortKey = sortKey;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setPriority(String priority) {
        this.priority = priority;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }
}
