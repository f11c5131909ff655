package su.levenetc.android.textsurface;

import android.content.Context;
import android.graphics.Canvas;
import android.view.View;

import su.levenetc.android.textsurface.animations.Parallel;

/** Stand-in for the view of the TextSurface text-animation library (no registry serves it): it shows the texts of the animation that it is given, as they stand at its end. */
public class TextSurface extends View {
    private Parallel animation;

    public TextSurface(Context context) {
        super(context);
    }

    /** Plays an animation; here its texts are shown at once. */
    public void play(Parallel animation) {
        this.animation = animation;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (animation == null) {
            return;
        }
        for (Text text : animation.texts()) {
            // Always opaque here; the library keeps each text's alpha.
            text.paint.setAlpha(255);
            canvas.drawText(text.value, getWidth() / 2f - text.paint.measureText(text.value) / 2f, getHeight() / 2f, text.paint);
        }
    }
}
