/*
 * Links a dialog's cancellation to a WebView JavaScript dialog: cancelling the dialog cancels the
 * held JsResult.
 */
package unnamed;

import android.content.DialogInterface;
import android.webkit.JsResult;

/**
 * A {@link android.content.DialogInterface.OnCancelListener} that cancels a {@link JsResult}.
 */
public final class JsCancelListener implements
    android.content.DialogInterface.OnCancelListener {
    public final JsResult jsResult;

    public JsCancelListener(JsResult jsResult) {
        this.jsResult = jsResult;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        // Reports dismissal without confirmation to the page; the dialog argument is ignored.
        jsResult.cancel();
    }
}
