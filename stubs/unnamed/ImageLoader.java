package unnamed;

import android.graphics.Color;

/** Stand-in for a class of Picasso copied into unnamed in a shape that the served Picasso lacks (there the colour is not public): only what the copied files use. */
public final class ImageLoader {
    /** Where an image came from, with the colour that marks it when debug indicators are shown. */
    public enum LoadedFrom {
        MEMORY(Color.GREEN),
        DISK(Color.BLUE),
        NETWORK(Color.RED);

        public final int color;

        LoadedFrom(int color) {
            this.color = color;
        }
    }
}
