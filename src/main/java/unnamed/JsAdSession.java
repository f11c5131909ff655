/*
 * Runs an ad session in a JavaScript-enabled WebView. initialize creates the view on the
 * application context, attaches it to the base session, exposes each jsInterfaces entry to page
 * scripts under its map key, and then records the start time. processRequest gathers the signals'
 * JS objects into one JSON object keyed by id and passes it on through dispatch. destroy posts a
 * delayed task whose delay depends on that start time, then drops the view reference.
 */
package unnamed;

import android.os.Handler;
import android.text.TextUtils;
import android.webkit.WebView;

import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public final class JsAdSession extends AdSession {

    public final Map<String, JsObject> jsInterfaces;
    public WebView webView;
    /**
     * Null until initialize finishes. destroy treats null as a session that has already lasted
     * 4000 ms.
     */
    public Long startTime = null;

    public JsAdSession(Map<String, JsObject> jsInterfaces, String jsCode) {
        this.jsInterfaces = jsInterfaces;
    }

    public static WebView getWebView(JsAdSession session) {
        return session.webView;
    }

    @Override
    public final void initialize() {
        this.webView = new WebView(AppContext.get().getContext());
        this.webView.getSettings().setJavaScriptEnabled(true);
        this.attachWebView(this.webView);

        if (this.webView != null && !TextUtils.isEmpty(null)) {
            this.webView.loadUrl("null".length() != 0 ? "javascript: ".concat("null") : new String("javascript: "));
        }

        // Each JS interface is added to the web view under its id before startTime is set.
        Iterator<String> iterator = this.jsInterfaces.keySet().iterator();

        while(iterator.hasNext()) {
            String id = iterator.next();
            JsObject jsObject = this.jsInterfaces.get(id);
            this.webView.addJavascriptInterface(jsObject, id);
        }

        this.startTime = System.nanoTime();
    }

    @Override
    public final void destroy() {
        super.destroy();
        long millis = 4000L;
        if (this.startTime != null) {
            millis = TimeUnit.MILLISECONDS.convert(System.nanoTime() - this.startTime, TimeUnit.NANOSECONDS);
        }

        // Waits out the rest of a 4000 ms window from start, but never less than 2000 ms. For
        // example, 1000 ms elapsed gives 3000 ms, 3500 ms elapsed gives 2000 ms, and a null start
        // also gives 2000 ms. The Handler binds to the calling thread's Looper, so destroy has to
        // run on a looper thread.
        long delay = Math.max(4000L - millis, 2000L);
        (new Handler()).postDelayed(new DelayedTask(this), delay);
        this.webView = null;
    }

    @Override
    public final void processRequest(AdRequest adRequest, AdSignals adSignals) {
        JSONObject object = new JSONObject();
        Map<String, JsObject> adSignalsJsInterfaces = adSignals.getJsInterfaces();
        Iterator<String> iterator = adSignalsJsInterfaces.keySet().iterator();

        while(iterator.hasNext()) {
            String id = iterator.next();
            JsonUtils.put(object, id, adSignalsJsInterfaces.get(id));
        }

        this.dispatch(adRequest, adSignals, object);
    }
}
