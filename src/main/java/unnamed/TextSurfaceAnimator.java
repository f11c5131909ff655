package unnamed;

import android.content.res.AssetManager;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;

import su.levenetc.android.textsurface.TextSurface;

public class TextSurfaceAnimator {

    public static void applyWelcomeText(TextSurface textSurface, AssetManager assetManager){
        // createFromAsset throws if the font asset is missing. The typeface is loaded again on
        // every call.
        Typeface NOKIA = Typeface.createFromAsset(assetManager,"fonts/staatliches_regular.ttf");

        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setTypeface(NOKIA);

        TextBuilder builder = TextBuilder.create("Welcome");
        builder.setPaint(paint);
        builder.setSize(60f);
        builder.setAlpha(0);
        builder.setColor(Color.WHITE);
        builder.setPosition(w27.f);
        Text lineA = builder.build();

        r27 parallel = new r27(new t27(2000, lineA, 32), s27.j(1, lineA, 2000), q27.c(lineA, 2000, Color.RED));

        textSurface.d(parallel);
    }
}
