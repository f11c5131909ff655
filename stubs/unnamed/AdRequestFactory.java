package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/** Stand-in for a class of Google Mobile Ads copied into unnamed (no registry serves it): only what the copied files use. It makes the tasks that gather a request's signals; the base one has none, and signing stays off here. */
public class AdRequestFactory {
    public boolean signed;
    public final Context context;
    public final String adUnitId;

    public AdRequestFactory(Context context, String adUnitId, boolean activateAssistedLoader, int flags) {
        this.context = context;
        this.adUnitId = adUnitId;
    }

    public static void configure(Context context, boolean activateAssistedLoader) {
    }

    public List<Callable<Void>> createCallables(AdRequest request, Context context, AdSignals signals, ProtoMessage ad) {
        return new ArrayList<>();
    }
}
