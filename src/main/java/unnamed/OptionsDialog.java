package unnamed;

import android.app.Dialog;
import android.content.Context;

/**
 * The options sheet of a video, playlist or private file.
 */
public class OptionsDialog extends Dialog {
    /**
     * PlaylistAdapter passes R.style.BottomSheetDialog as the theme.
     */
    public OptionsDialog(Context context, int themeResId) {
        super(context, themeResId);
    }
}
