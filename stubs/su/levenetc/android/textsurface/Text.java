package su.levenetc.android.textsurface;

import android.graphics.Paint;

/** Stand-in for a class of the TextSurface text-animation library (no registry serves it): only what the app uses. A text with its paint and place. */
public final class Text {
    public final String value;
    public final Paint paint;
    public final int position;

    Text(String value, Paint paint, int position) {
        this.value = value;
        this.paint = paint;
        this.position = position;
    }
}
