package su.levenetc.android.textsurface;

import android.graphics.Paint;

/** Stand-in for a class of the TextSurface text-animation library (no registry serves it): only what the app uses. */
public final class TextBuilder {
    private final String value;
    private Paint paint = new Paint();
    private float size;
    private int alpha = 255;
    private int color;
    private int position;

    private TextBuilder(String value) {
        this.value = value;
    }

    public static TextBuilder create(String value) {
        return new TextBuilder(value);
    }

    public TextBuilder setPaint(Paint paint) {
        this.paint = paint;
        return this;
    }

    public TextBuilder setSize(float size) {
        this.size = size;
        return this;
    }

    public TextBuilder setAlpha(int alpha) {
        this.alpha = alpha;
        return this;
    }

    public TextBuilder setColor(int color) {
        this.color = color;
        return this;
    }

    public TextBuilder setPosition(int position) {
        this.position = position;
        return this;
    }

    public Text build() {
        Paint textPaint = new Paint(paint);
        textPaint.setTextSize(size);
        textPaint.setColor(color);
        textPaint.setAlpha(alpha);
        return new Text(value, textPaint, position);
    }
}
