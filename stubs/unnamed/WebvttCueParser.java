package unnamed;

import android.text.Layout;

import com.google.android.exoplayer2.text.Cue;

import java.util.List;

/** Stand-in for a class of ExoPlayer copied into unnamed in a shape that the served ExoPlayer 2.14.2 lacks: only what the copied files use. It reads the cue settings line and the cue text with its tags taken out. */
public final class WebvttCueParser {
    public static void parseSettings(String settings, VttCue.CueBuilder cueBuilder) {
        for (String setting : settings.trim().split("\\s+")) {
            int colon = setting.indexOf(':');
            if (colon <= 0) {
                continue;
            }
            String name = setting.substring(0, colon);
            String value = setting.substring(colon + 1);
            try {
                if (name.equals("line")) {
                    cueBuilder.builder.setLine(percentOrNumber(value), value.endsWith("%") ? Cue.LINE_TYPE_FRACTION : Cue.LINE_TYPE_NUMBER);
                } else if (name.equals("position")) {
                    cueBuilder.builder.setPosition(percentOrNumber(value));
                } else if (name.equals("size")) {
                    cueBuilder.builder.setSize(percentOrNumber(value));
                } else if (name.equals("align")) {
                    cueBuilder.builder.setTextAlignment(value.equals("start") || value.equals("left") ? Layout.Alignment.ALIGN_NORMAL
                            : value.equals("end") || value.equals("right") ? Layout.Alignment.ALIGN_OPPOSITE : Layout.Alignment.ALIGN_CENTER);
                }
            } catch (NumberFormatException e) {
                // A setting that cannot be read is skipped, as WebVTT asks.
            }
        }
    }

    public static void parseCueText(String id, String markup, VttCue.CueBuilder cueBuilder, List<?> styles) {
        // This stub only drops the tags; ExoPlayer also turns them into styled spans and decodes
        // entities such as &amp;.
        cueBuilder.builder.setText(markup.replaceAll("<[^>]*>", ""));
    }

    private static float percentOrNumber(String value) {
        return value.endsWith("%") ? Float.parseFloat(value.substring(0, value.length() - 1)) / 100f : Float.parseFloat(value);
    }
}
