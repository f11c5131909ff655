/*
 * Reads videos and their folders from the MediaStore, lists app-managed files from shared storage,
 * copies or moves files between folders, shares videos and formats sizes, durations and dates for
 * display. The instance methods query the content resolver of the held context and map each cursor
 * row into RecordItem or FolderItem, turning the size column into text with formatSize. The static
 * sort helpers reorder such lists in place by the sort key stored in PrefsHelper. The copy and
 * move helpers stream bytes through a 1 KB buffer and request a media scan of the destination path
 * so the file appears in the MediaStore.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;

import com.quaneria.videoplayer.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

public class VideoLibrary {
    /**
     * Used as a folder name under the public DCIM directory, both for moved files and as the
     * parent of the Status Saver folder.
     */
    public static String appName = "HD Video Player";
    /**
     * Folder name directly under the external storage root; moveToPrivateFolder writes into it and
     * getPrivateFiles lists it.
     */
    public static String privateFolderName = ".mx_private";

    /**
     * Needed only by the instance query methods, which call getContentResolver on it.
     */
    public Context context;

    public VideoLibrary(Context context) {
        this.context = context;
    }

    /**
     * Copies the file at path into DCIM/appName/Status Saver under fileName and leaves the source
     * in place. An existing file of that name is overwritten, because FileOutputStream truncates
     * it. Any failure is logged and swallowed, so callers get no signal that the copy did not
     * happen.
     */
    public static void copyToStatusSaver(Context context, String path, String fileName) {
        try {
            File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM) + "/" + appName + "/Status Saver");
            if (!folder.mkdirs())
                folder.mkdirs();

            String temp = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).toString() + "/" + appName + "/Status Saver/";
            InputStream inputStream = new FileInputStream(path);
            OutputStream outputStream = new FileOutputStream(temp + fileName);


            // The scan path is rebuilt from the same parts as temp plus fileName, so it names
            // exactly the destination file.
            String[] videoPath = {Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).toString() + "/" + appName + "/Status Saver/" + fileName};
            MediaScannerConnection.scanFile(context, videoPath, null,
                    new MediaScannerConnection.OnScanCompletedListener() {
                        public void onScanCompleted(String path, Uri uri) {
                        }
                    });

            // Copies in 1 KB chunks until read returns -1; writing only len bytes keeps a short
            // final chunk from adding stale bytes.
            byte[] buff = new byte[1024];
            int len;
            while ((len = inputStream.read(buff)) != -1) {
                outputStream.write(buff, 0, len);
            }
            inputStream.close();
            outputStream.flush();
            outputStream.close();
        } catch (FileNotFoundException fe) {
            Log.e("tag", fe.getMessage());
        } catch (Exception e) {
            Log.e("tag", e.getMessage());
        }
    }

    /**
     * Takes a Unix time in seconds as text and multiplies by 1000 to get the milliseconds Date
     * expects. A non-numeric or null string throws from parseLong, since nothing here catches it.
     */
    public static String formatDate(String date) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd MMM yyyy, HH:mm a");
        String dateString = simpleDateFormat.format(new Date(Long.parseLong(date) * 1000));
        return dateString;
    }

    /**
     * Turns a millisecond duration into clock text. For example "3725000" gives 1 hour, 62 - 60 =
     * 2 minutes and 3725 - 3720 = 5 seconds, so "01:02:05". "65000" has no full hour and gives
     * "01:05".
     */
    public static String formatDuration(String duration) {

        try {
            // Parsed as an int, so null, non-numeric text, or a value above Integer.MAX_VALUE
            // throws here and the method returns "" from the catch.
            long milliSeconds = Integer.parseInt(duration);
            String lengthInText = "";

            long hour = TimeUnit.MILLISECONDS.toHours(milliSeconds);
            // Subtracting the whole hours, in minutes, leaves only the minutes within the current
            // hour; the seconds line does the same with whole minutes.
            long minute =
                    TimeUnit.MILLISECONDS.toMinutes(milliSeconds) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(milliSeconds));
            long second =
                    TimeUnit.MILLISECONDS.toSeconds(milliSeconds) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(milliSeconds));


            // Hours are shown only when there is at least one, so short clips keep the two-part
            // mm:ss form.
            if (hour >= 1) {
                lengthInText = String.format("%02d" + ":" + "%02d" + ":" + "%02d", hour, minute, second);
            } else {
                lengthInText = String.format("%02d" + ":" + "%02d", minute, second);
            }

            return lengthInText;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Maps each name in pathList to Downloads/<video_downloader_path resource>/<name> and returns
     * FileItems only for names whose file exists, in the order of pathList. lastModified is stored
     * in seconds, the unit formatDate and formatShortDate expect.
     */
    public static List<FileItem> loadDownloads(Context context, List<String> pathList) {
        List<FileItem> files = new ArrayList<>();
        files.clear();
        for (int i = 0; i < pathList.size(); i++) {
            File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() + "/" + context.getString(R.string.video_downloader_path) + "/" + pathList.get(i));
            try {
                // Each path is sent for a media scan even if the file is missing; any exception
                // from the request is ignored so one bad entry does not stop the loop.
                MediaScannerConnection.scanFile(context, new String[]{file.getPath()}, null, new MediaScannerConnection.OnScanCompletedListener() {
                    public void onScanCompleted(String path, Uri uri) {
                    }
                });
            } catch (Exception e) {
            }
            if (file.exists()) {
                FileItem folderItem = new FileItem();
                folderItem.setPath(file.getPath());
                folderItem.setName(file.getName());
                folderItem.setLastModified(String.valueOf(file.lastModified() / 1000));
                files.add(folderItem);
            }
        }
        return files;
    }

    /**
     * Sorts the given list in place and returns the same list. An empty or default sort key picks
     * BY_NAME; unknown keys leave the order untouched. The key is read again for each branch that
     * is tested.
     */
    public static List<FolderItem> sortFolders(List<FolderItem> folderItems) {

        Comparator comparator;
        if (PrefsHelper.getString(PrefsHelper.KEY_SORT).equals("") ||
                PrefsHelper.getString(PrefsHelper.KEY_SORT).equals(PrefsHelper.SORT_DEFAULT)) {
            //default sort
            comparator = FolderItem.BY_NAME;
        } else if (PrefsHelper.getString(PrefsHelper.KEY_SORT).equals(PrefsHelper.SORT_REVERSE)) {
            //reverse order
            comparator = Collections.reverseOrder(FolderItem.BY_NAME_DESC);
        } else if (PrefsHelper.getString(PrefsHelper.KEY_SORT).equals(PrefsHelper.SORT_OPTION_O)) {
            comparator = FolderItem.BY_COUNT;
        } else if (PrefsHelper.getString(PrefsHelper.KEY_SORT).equals(PrefsHelper.SORT_OPTION_M)) {
            comparator = FolderItem.BY_DATE;
        } else {
            return folderItems;
        }

        Collections.sort(folderItems, comparator);
        return folderItems;
    }

    /**
     * Same key lookup as sortFolders but with RecordItem comparators and more options; the list is
     * sorted in place and returned, and an unrecognised key returns it unchanged.
     */
    public static List<RecordItem> sortVideos(List<RecordItem> list) {

        Comparator comparator;
        if (PrefsHelper.getString(PrefsHelper.KEY_SORT).equals("") ||
                PrefsHelper.getString(PrefsHelper.KEY_SORT).equals(PrefsHelper.SORT_DEFAULT)) {
            //default sort
            comparator = RecordItem.titleOrder;
        } else if (PrefsHelper.getString(PrefsHelper.KEY_SORT).equals(PrefsHelper.SORT_REVERSE)) {
            //reverse order
            comparator = Collections.reverseOrder(RecordItem.dateOrder);
        } else if (PrefsHelper.getString(PrefsHelper.KEY_SORT).equals(PrefsHelper.SORT_OPTION_L)) {
            comparator = RecordItem.timeOrder;
        } else if (PrefsHelper.getString(PrefsHelper.KEY_SORT).equals(PrefsHelper.SORT_OPTION_O)) {
            comparator = RecordItem.pathOrder;
        } else if (PrefsHelper.getString(PrefsHelper.KEY_SORT).equals(PrefsHelper.SORT_OPTION_N)) {
            comparator = RecordItem.resolutionOrder;
        } else if (PrefsHelper.getString(PrefsHelper.KEY_SORT).equals(PrefsHelper.SORT_OPTION_M)) {
            comparator = RecordItem.sizeOrder;
        } else {
            return list;
        }

        Collections.sort(list, comparator);
        return list;
    }

    /**
     * Same seconds-to-milliseconds conversion as formatDate, but shows only the day and the short
     * month name.
     */
    public static String formatShortDate(String date) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd MMM");
        String dateString = simpleDateFormat.format(new Date(Long.parseLong(date) * 1000));
        return dateString;
    }

    /**
     * Copies the file into the private folder at the storage root, then deletes the source. If
     * opening or copying throws, control jumps to a catch before the delete, so the source stays
     * in place; the result of delete itself is not checked.
     */
    public static void moveToPrivateFolder(Context context, String path, String fileName) {
        try {
            File folder = new File(Environment.getExternalStorageDirectory() + "/" + privateFolderName);
            if (!folder.mkdirs())
                folder.mkdirs();

            String temp = Environment.getExternalStorageDirectory() + "/" + privateFolderName + "/";
            InputStream inputStream = new FileInputStream(path);
            OutputStream outputStream = new FileOutputStream(temp + fileName);


            String[] videoPath = {Environment.getExternalStorageDirectory() + "/" + privateFolderName + "/" + fileName};
            MediaScannerConnection.scanFile(context, videoPath, null,
                    new MediaScannerConnection.OnScanCompletedListener() {
                        public void onScanCompleted(String path, Uri uri) {
                        }
                    });

            byte[] buff = new byte[1024];
            int len;
            while ((len = inputStream.read(buff)) != -1) {
                outputStream.write(buff, 0, len);
            }
            inputStream.close();
            outputStream.flush();
            outputStream.close();

            // Deletion runs only after both streams are closed, so the copy is complete on disk
            // when the source is removed.
            File file = new File(path);
            file.delete();
        } catch (FileNotFoundException fe) {
            Log.e("tag", fe.getMessage());
        } catch (Exception e) {
            Log.e("tag", e.getMessage());
        }
    }

    /**
     * Works like moveToPrivateFolder, but the destination is DCIM/appName. The source is deleted
     * only after a copy with no exception.
     */
    public static void moveToAppFolder(Context context, String path, String fileName) {
        try {
            File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), appName);
            if (!folder.mkdirs())
                folder.mkdirs();

            String temp = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).toString() + "/" + appName + "/";
            InputStream inputStream = new FileInputStream(path);
            OutputStream outputStream = new FileOutputStream(temp + fileName);


            String[] videoPath = {Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).toString() + "/" + appName + "/" + fileName};
            MediaScannerConnection.scanFile(context, videoPath, null,
                    new MediaScannerConnection.OnScanCompletedListener() {
                        public void onScanCompleted(String path, Uri uri) {
                        }
                    });

            byte[] buff = new byte[1024];
            int len;
            while ((len = inputStream.read(buff)) != -1) {
                outputStream.write(buff, 0, len);
            }
            inputStream.close();
            outputStream.flush();
            outputStream.close();

            File file = new File(path);
            file.delete();
        } catch (FileNotFoundException fe) {
            Log.e("tag", fe.getMessage());
        } catch (Exception e) {
            Log.e("tag", e.getMessage());
        }
    }

    /**
     * Shares the file at the given path. The chooser opens only once the media scan reports back,
     * because the scan callback supplies the content Uri that goes into EXTRA_STREAM.
     */
    public static void shareVideo(Context context, String title, String fileName) {
        try {
            String[] videoPath = {fileName};
            MediaScannerConnection.scanFile(context, videoPath, null,
                    new MediaScannerConnection.OnScanCompletedListener() {
                        public void onScanCompleted(String path, Uri uri) {
                            Intent share = new Intent(Intent.ACTION_SEND);
                            share.setType("video/*");
                            share.putExtra(Intent.EXTRA_SUBJECT, title);
                            share.putExtra(Intent.EXTRA_STREAM, uri);
                            // Lets the receiving app read the stream Uri without holding storage
                            // permission itself.
                            share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            share.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            context.startActivity(Intent.createChooser(share, title));
                        }
                    });
        } catch (Exception ex) {
            Intent share = new Intent(Intent.ACTION_SEND);
            share.setType("video/*");
            share.putExtra(Intent.EXTRA_SUBJECT, title);
            share.putExtra(Intent.EXTRA_STREAM, Uri.parse(fileName));
            share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            share.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(Intent.createChooser(share, title));
        }
    }

    /**
     * Returns every video in external storage, newest modified first. The column indexes used
     * below (0 to 7) follow the order of this projection, so any change here must be matched in
     * the getString calls.
     */
    public List<RecordItem> getAllVideos() {
        String[] projection = {
                MediaStore.Video.Media._ID,
                MediaStore.Video.Media.TITLE,
                MediaStore.Video.Media.DISPLAY_NAME,
                MediaStore.Video.Media.DATA,
                MediaStore.Video.Media.DATE_MODIFIED,
                MediaStore.Video.Media.DURATION,
                MediaStore.Video.Media.RESOLUTION,
                MediaStore.Video.Media.SIZE
        };
        String mSortOrder = MediaStore.Video.Media.DATE_MODIFIED + " " + "DESC";
        // Sorting is done by the provider, so the list comes back already ordered by modification
        // time, newest first.
        Cursor cursor = context.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, projection, null, null, mSortOrder);

        List<RecordItem> list = new ArrayList<>();
        list.clear();
        while (cursor.moveToNext()) {
            RecordItem model = new RecordItem();
            model.setId(cursor.getString(0));
            model.setTitle(cursor.getString(1));
            model.setDisplayName(cursor.getString(2));
            model.setPath(cursor.getString(3));
            // DATE_MODIFIED is stored as seconds, the unit formatDate expects.
            model.setDateSeconds(cursor.getString(4));
            model.setTimeMillis(cursor.getString(5));
            model.setResolution(cursor.getString(6));
            // The raw byte count is turned into display text here, so RecordItem keeps only the
            // formatted size.
            model.setSize(formatSize(cursor.getString(7)));
            list.add(model);
        }

        return list;
    }

    /**
     * Same mapping as getAllVideos, limited to rows whose bucket_id equals bucketId. Passing the
     * id as a selection argument binds it to the ? placeholder rather than pasting it into the
     * SQL.
     */
    public List<RecordItem> getVideosInFolder(String bucketId) {
        String[] whereArgs = new String[]{bucketId};
        String[] projection = {
                MediaStore.Video.Media._ID,
                MediaStore.Video.Media.TITLE,
                MediaStore.Video.Media.DISPLAY_NAME,
                MediaStore.Video.Media.DATA,
                MediaStore.Video.Media.DATE_MODIFIED,
                MediaStore.Video.Media.DURATION,
                MediaStore.Video.Media.RESOLUTION,
                MediaStore.Video.Media.SIZE
        };
        String mSortOrder = MediaStore.Video.Media.DATE_MODIFIED + " " + "DESC";
        Cursor cursor = context.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, projection, "bucket_id =?", whereArgs, mSortOrder);

        List<RecordItem> list = new ArrayList<>();
        list.clear();
        while (cursor.moveToNext()) {
            RecordItem model = new RecordItem();
            model.setId(cursor.getString(0));
            model.setTitle(cursor.getString(1));
            model.setDisplayName(cursor.getString(2));
            model.setPath(cursor.getString(3));
            model.setDateSeconds(cursor.getString(4));
            model.setTimeMillis(cursor.getString(5));
            model.setResolution(cursor.getString(6));
            model.setSize(formatSize(cursor.getString(7)));
            Log.e("folder_path", "path: " + cursor.getString(3));
            list.add(model);
        }

        return list;
    }

    /**
     * Builds one FolderItem per video bucket in two passes. The first query gathers bucket ids;
     * the second runs one query per bucket and keeps its newest row.
     */
    public List<FolderItem> getVideoFolders() {
        String[] bucketProjection = {
                MediaStore.Video.VideoColumns.BUCKET_ID,
        };
        Cursor bucketCursor = context.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, bucketProjection, null, null, null);
        // LinkedHashSet drops duplicate ids while keeping the order in which buckets first appear
        // in the cursor.
        Set<String> bucketIds = new LinkedHashSet<>();
        bucketIds.clear();
        while (bucketCursor.moveToNext()) {
            bucketIds.add(bucketCursor.getString(0));
        }
        List<String> distinctIds = new ArrayList<>(bucketIds);

        String[] projection = {
                MediaStore.Video.VideoColumns.BUCKET_DISPLAY_NAME,
                MediaStore.Video.VideoColumns.DATA,
                MediaStore.Video.VideoColumns.BUCKET_ID,
                MediaStore.Video.VideoColumns.DATE_MODIFIED,
                MediaStore.Video.VideoColumns.SIZE
        };
        String mSortOrder = MediaStore.Video.Media.DATE_MODIFIED + " " + "DESC";

        List<FolderItem> list = new ArrayList<>();
        list.clear();

        for (int pos = 0; pos < distinctIds.size(); pos++) {
            String bucketIdd = distinctIds.get(pos);
            // Rows come newest first, so the single row read before the break is the most recently
            // modified video in the bucket.
            Cursor cursor = context.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, projection, "bucket_id =?", new String[]{bucketIdd}, mSortOrder);
            // only the newest video of each bucket describes the folder
            while (cursor.moveToNext()) {
                FolderItem model = new FolderItem();
                model.setBucketName(cursor.getString(0));
                model.setPath(cursor.getString(1));
                model.setBucketId(cursor.getString(2));
                // getCount is the row total of this per-bucket cursor, so it gives the number of
                // videos in the folder, not a running index.
                model.setCount(String.valueOf(cursor.getCount()));
                model.setDate(cursor.getString(3));
                // Size and path come from the newest video only, not from a total over the folder.
                model.setSize(formatSize(cursor.getString(4)));
                Log.e("folder_path", "path: " + cursor.getString(1));
                list.add(model);
                // Leaving after one row means an empty cursor adds nothing and a non-empty one
                // adds exactly one FolderItem.
                break;
            }
        }
        return list;
    }

    /**
     * Lists every entry in the private folder, subfolders included, with lastModified in seconds.
     */
    public List<FileItem> getPrivateFiles() {
        List<FileItem> list = new ArrayList<>();

        String path = new StringBuffer().append(Environment.getExternalStorageDirectory().getAbsolutePath()).append("/" + privateFolderName + "/").toString();
        File f = new File(path);
        File[] files = f.listFiles();
        // listFiles returns null when the path is not a directory or cannot be read, which yields
        // an empty list here.
        if (files != null) {
            for (File inFile : files) {
                FileItem folderItem = new FileItem();
                folderItem.setPath(inFile.getPath());
                folderItem.setName(inFile.getName());
                folderItem.setLastModified(String.valueOf(inFile.lastModified() / 1000));
                Log.e("folder_path", "path: " + inFile.getPath());
                list.add(folderItem);
            }
        }
        return list;
    }

    /**
     * Converts a byte count in text form into KB, MB or GB, dividing by 1024 at each step. Results
     * are rounded down to two decimals, so "500" gives 0.488 KB shown as "0.48 KB". "1572864"
     * gives 1536 KB, which is not below 1024, so it is divided again and shown as "1.5 MB". Null
     * or non-numeric input throws from parseDouble, and the error reaches the query method that
     * called it.
     */
    public final String formatSize(String s) {
        DecimalFormat df = new DecimalFormat("#.##");
        df.setRoundingMode(RoundingMode.FLOOR);
        double sizeTemp = Double.parseDouble(s) / 1024;
        if (sizeTemp < 1024) {
            return df.format(sizeTemp) + " KB";
        } else if ((sizeTemp /= 1024) < 1024) {
            return df.format(sizeTemp) + " MB";
        } else {
            return df.format((sizeTemp /= 1024)) + " GB";
        }
    }
}
