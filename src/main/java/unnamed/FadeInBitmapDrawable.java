/*
 * Shows a bitmap that fades in over 200 ms on top of the drawable it replaced, unless the bitmap
 * came from MEMORY or fading is turned off. The constructor records the start time. Each draw call
 * works out progress from uptime, draws the old drawable underneath and the bitmap at a scaled
 * alpha, and drops the old drawable once progress reaches 1. While the old drawable is held,
 * bounds, alpha and color filter changes are passed on to it. When showCorner is set, a corner
 * triangle in the loadedFrom color is drawn on top.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.widget.ImageView;

/**
 * A Drawable that wraps a bitmap and can be animated with a fade-in. The previous Drawable that was
 * used, if non-null, will be used as the background for this transition.
 */
public final class FadeInBitmapDrawable extends BitmapDrawable {

    /**
     * Fade length in milliseconds; draw divides elapsed uptime by it, so 100 ms in gives progress
     * 0.5.
     */
    private static final int FADE_DURATION = 200;
    public final float density;
    public final boolean showCorner;
    public final ImageLoader.LoadedFrom loadedFrom;
    /**
     * Held only while fading; draw clears it once progress reaches 1, and it stays null when no
     * fade was set up.
     */
    public Drawable placeholder;
    public long startTimeMillis;
    public boolean animating;
    /**
     * Last alpha given to setAlpha, kept so draw can scale it for the fade and then restore it;
     * 255 is fully opaque.
     */
    public int alpha = 0xFF;
    /**
     * Shared by all instances, so drawCorner sets its color before each path it draws.
     */
    public static final Paint paint = new Paint();

    public FadeInBitmapDrawable(Context context, Bitmap bitmap, Drawable placeholder,
                                ImageLoader.LoadedFrom loadedFrom, boolean noFade,
                                boolean showCorner) {
        super(context.getResources(), bitmap);
        this.showCorner = showCorner;
        density = context.getResources().getDisplayMetrics().density;
        this.loadedFrom = loadedFrom;

        // A bitmap served from MEMORY, or noFade, skips the fade, leaving placeholder null and
        // animating false.
        final boolean fade = loadedFrom != ImageLoader.LoadedFrom.MEMORY && !noFade;
        if (fade) {
            this.placeholder = placeholder;
            animating = true;
            startTimeMillis = SystemClock.uptimeMillis();
        }
    }

    /**
     * Right triangle with the right angle at (x, y) and legs of size pixels running right and
     * down.
     */
    public static Path trianglePath(int x, int y, int size) {
        Path path = new Path();
        path.moveTo(x, y);
        path.lineTo(x + size, y);
        path.lineTo(x, y + size);
        return path;
    }

    public static void setWithFade(ImageView imageView,
                                   Context context, Bitmap bitmap,
                                   ImageLoader.LoadedFrom loadedFrom, boolean noFade,
                                   boolean showCorner) {
        Drawable drawable = imageView.getDrawable();
        // The old drawable is stopped if it is animatable, then handed to the new drawable as the
        // fade background.
        if (drawable instanceof Animatable) {
            ((Animatable) drawable).stop();
        }
        Drawable drawableNew = new FadeInBitmapDrawable(context, bitmap, drawable, loadedFrom,
                noFade, showCorner);
        imageView.setImageDrawable(drawableNew);
    }

    public static void setWithoutFade(ImageView imageView, Drawable drawable) {
        imageView.setImageDrawable(drawable);
        // Read back from the view after setting, and started if it is animatable.
        if (imageView.getDrawable() instanceof Animatable) {
            ((Animatable) imageView.getDrawable()).start();
        }
    }

    public final void drawCorner(Canvas canvas) {
        paint.setColor(Color.WHITE);
        // A white triangle 16 dp wide goes down first, then a 15 dp one in the source color over
        // it, leaving a white edge along the long side; at density 2 the legs are 32 and 30
        // pixels.
        canvas.drawPath(trianglePath(0, 0, (int) (density * 16)), paint);
        paint.setColor(loadedFrom.color);
        canvas.drawPath(trianglePath(0, 0, (int) (density * 15)), paint);
    }

    @Override
    public void draw(Canvas canvas) {
        if (animating) {
            // Elapsed uptime over 200 ms; for example 50 ms after construction gives 0.25.
            float normalized = (SystemClock.uptimeMillis() - startTimeMillis) / (float) FADE_DURATION;
            if (normalized >= 1f) {
                animating = false;
                placeholder = null;
                super.draw(canvas);
            } else {
                if (placeholder != null) {
                    placeholder.draw(canvas);
                }
                // At alpha 255 and progress 0.25 the bitmap draws at 63; the stored alpha is put
                // back afterwards so the fade does not change it.
                int partialAlpha = (int) (alpha * normalized);
                super.setAlpha(partialAlpha);
                super.draw(canvas);
                super.setAlpha(alpha);
            }
        } else {
            super.draw(canvas);
        }
        if (showCorner) {
            drawCorner(canvas);
        }
    }

    @Override
    public void onBoundsChange(Rect bounds) {
        // Keeps the old drawable the same size as this one so it fills the same area during the
        // fade.
        if (placeholder != null) {
            placeholder.setBounds(bounds);
        }
        super.onBoundsChange(bounds);
    }

    @Override
    public void setAlpha(int alpha) {
        this.alpha = alpha;
        if (placeholder != null) {
            // Passed on so the background follows the same transparency while the fade runs.
            placeholder.setAlpha(alpha);
        }
        super.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
        if (placeholder != null) {
            placeholder.setColorFilter(cf);
        }
        super.setColorFilter(cf);
    }
}
