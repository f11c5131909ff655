package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * SignedAdRequestFactory adds a signed callable to the callables of the base factory when the
 * request has an ad unit and signing is enabled.
 */
public final class SignedAdRequestFactory extends AdRequestFactory {

  public SignedAdRequestFactory(Context context, String adUnitId, boolean activateAssistedLoader, int flags) {
    super(context, adUnitId, activateAssistedLoader, flags);
  }

  /**
   * Configure the base factory and create a new SignedAdRequestFactory.
   *
   * @param adUnitId the ad unit ID for this ad.
   * @param context the context of the application.
   * @return SignedAdRequestFactory the new SignedAdRequestFactory.
   */
  public static SignedAdRequestFactory create(String adUnitId, Context context, boolean activateAssistedLoader, int flags) {
    // The base factory is configured before the instance is built.
    configure(context, activateAssistedLoader);
    return new SignedAdRequestFactory(context, adUnitId, activateAssistedLoader, flags);
  }

  @Override
  public final List<Callable<Void>> createCallables(AdRequest request, Context context, AdSignals signals, ProtoMessage ad) {
    List<Callable<Void>> callables;
    String adUnit = request.getAdUnit();
    boolean extras = signed;

    // The signed callable is added only when the request has an ad unit and the signed flag is
    // set. Otherwise only the base callables are returned.
    if (adUnit != null && extras) {
        int slotId = request.getSlotId();


        callables = new ArrayList<>();
        // Base callables come first and the signed callable last. The ad argument is never passed
        // on, and the base always receives null.
        callables.addAll(super.createCallables(request, context, signals, null));

      // Uses the request's slot id from above.
      callables.add(new SignedAdCallable(request, "+CBbXHi/+XdLnSyDhFU51JgiFyDr7i+oHe/ECeOut7QI1M4VCznQFAAROBrz4y9r",
          "uLz42FqWno2hsY6OwcAoAZ4P+BVsWg+PIwU6Rmo8Y88=", signals, slotId, 24));

        return callables;
    }

    return super.createCallables(request, context, signals, null);
  }
}
