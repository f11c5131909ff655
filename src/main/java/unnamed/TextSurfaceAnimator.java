/*
 * Plays a one-word "Welcome" intro on a TextSurface. The text is built with a font loaded from
 * assets, starts transparent and centered, and has three 2000 ms animations run on it together.
 */
package unnamed;

import android.content.res.AssetManager;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;

import su.levenetc.android.textsurface.Text;
import su.levenetc.android.textsurface.TextBuilder;
import su.levenetc.android.textsurface.TextSurface;
import su.levenetc.android.textsurface.animations.ChangeColor;
import su.levenetc.android.textsurface.animations.Parallel;
import su.levenetc.android.textsurface.animations.Slide;
import su.levenetc.android.textsurface.animations.TransSurface;
import su.levenetc.android.textsurface.contants.Align;

public class TextSurfaceAnimator {

    public static void applyWelcomeText(TextSurface textSurface, AssetManager assetManager){
        // createFromAsset throws a RuntimeException if the font file is missing from assets.
        Typeface staatliches = Typeface.createFromAsset(assetManager,"fonts/staatliches_regular.ttf");

        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setTypeface(staatliches);

        TextBuilder builder = TextBuilder.create("Welcome");
        builder.setPaint(paint);
        builder.setSize(60f);
        // The text starts fully transparent, so it becomes visible only through the show animation
        // below.
        builder.setAlpha(0);
        builder.setColor(Color.WHITE);
        builder.setPosition(Align.SURFACE_CENTER);
        Text lineA = builder.build();

        // Parallel starts all three animations at once, so the surface move, the slide-in and the
        // change from white to red share the same 2000 ms.
        Parallel parallel = new Parallel(new TransSurface(2000, lineA, 32), Slide.showFrom(1, lineA, 2000), ChangeColor.to(lineA, 2000, Color.RED));

        textSurface.play(parallel);
    }
}
