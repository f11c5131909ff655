/*
 * Supplies an overlay for the given activity in three ways. getLocal goes through the owner's
 * helper, and getRemote goes through a creator that receives the activity wrapped with
 * ObjectWrapper. getFallback logs an "ad_overlay" error and yields null.
 */
package unnamed;

import android.app.Activity;

import com.google.android.gms.dynamic.ObjectWrapper;

public final class OverlayAdTask extends AdTask {
    public final AdOwner owner;
    public final Activity activity;

    public OverlayAdTask(AdOwner owner, Activity activity) {
        this.owner = owner;
        this.activity = activity;
    }

    @Override
    public final Object getFallback() {
        AdOwner.logError(this.activity, "ad_overlay");
        return null;
    }

    @Override
    public final Object getLocal() {
        return AdOwner.getHelper(this.owner).createOverlay(this.activity);
    }

    @Override
    public final Object getRemote(OverlayCreator creator) {
        return creator.createOverlay(ObjectWrapper.wrap(this.activity));
    }
}
