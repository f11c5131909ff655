/*
 * Fills a format string from the video's fields and shows it in an alert whose OK button only
 * closes it.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;

import com.quaneria.videoplayer.R;

/**
 * The properties dialog of a video: name, location, size, resolution, length and date.
 */
public class PropertiesHelper {
    public static void showProperties(Context context, RecordItem video) {
        // The six arguments fill the format string's placeholders in order, so changing their
        // order or count means changing the string resource as well.
        String message = context.getString(R.string.properties_text, video.getDisplayName(), video.getPath(),
                video.getSize(), video.getResolution(), VideoLibrary.formatDuration(video.getTimeMillis()),
                VideoLibrary.formatDate(video.getDateSeconds()));
        new AlertDialog.Builder(context)
                .setTitle(R.string.properties)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
