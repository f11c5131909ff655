/*
 * Builds an immutable ad-request configuration from a filled AdRequestConfigBuilder, reading every
 * value through the builder's static accessors in one constructor pass. The builder's ad request
 * is rebuilt as a new AdEvent rather than shared, with its manual-impressions flag possibly forced
 * on, and some fields take fallbacks when the builder left them null. After construction,
 * getAdViewOptions picks one view-options handle from the two option types stored here.
 */
package unnamed;

import com.google.android.gms.ads.formats.AdManagerAdViewOptions;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.PublisherAdViewOptions;
import com.google.android.gms.ads.internal.util.zzr;

import java.util.ArrayList;

public final class AdRequestConfig {
    public final int adFlags;
    public final String adUnitId;
    public final RequestInfo requestInfo;
    public final AdSizeInfo adSizeInfo;
    public final AdEvent adRequestParcel;
    public final ArrayList<String> customFormatIds;
    public final ArrayList<String> customClickIds;
    public final AdRequestBundle adRequestBundle;
    public final AppEventConfig appEvent;
    public final OrientationConfig connectionInfo;
    public final AdManagerAdViewOptions adManagerViewOptions;
    public final PublisherAdViewOptions publisherViewOptions;
    public final AdLoaderOptions adLoaderOptions;
    public final NativeAdOptionsConfig nativeAdOptions;
    public final VideoOptionsConfig videoOptions;
    public final boolean isTestAd;
    public final AdSlot adSlot;

    /**
     * The options marker is never read; every field comes from the builder, so the builder must be
     * fully populated before this constructor runs.
     */
    public AdRequestConfig(AdRequestConfigBuilder builder, BuilderMarker options) {
        this.requestInfo = AdRequestConfigBuilder.getRequestInfo(builder);
        this.adUnitId = AdRequestConfigBuilder.getAdUnitId(builder);
        this.adSizeInfo = AdRequestConfigBuilder.getAdSizeInfo(builder);
        // Copies each field of the builder's ad request into a fresh AdEvent in constructor order.
        // Manual impressions end up true if either the request enables them or the builder forces
        // them. The neighboring content URLs pass through zzr.zza before being stored.
        this.adRequestParcel = new AdEvent(AdRequestConfigBuilder.getAdRequest(builder).versionCode, AdRequestConfigBuilder.getAdRequest(builder).birthday, AdRequestConfigBuilder.getAdRequest(builder).extras, AdRequestConfigBuilder.getAdRequest(builder).gender, AdRequestConfigBuilder.getAdRequest(builder).keywords, AdRequestConfigBuilder.getAdRequest(builder).isTestDevice, AdRequestConfigBuilder.getAdRequest(builder).tagForChildDirectedTreatment, AdRequestConfigBuilder.getAdRequest(builder).manualImpressionsEnabled || AdRequestConfigBuilder.isManualImpressionsForced(builder), AdRequestConfigBuilder.getAdRequest(builder).publisherProvidedId, AdRequestConfigBuilder.getAdRequest(builder).searchAdRequest, AdRequestConfigBuilder.getAdRequest(builder).location, AdRequestConfigBuilder.getAdRequest(builder).contentUrl, AdRequestConfigBuilder.getAdRequest(builder).networkExtras, AdRequestConfigBuilder.getAdRequest(builder).customTargeting, AdRequestConfigBuilder.getAdRequest(builder).categoryExclusions, AdRequestConfigBuilder.getAdRequest(builder).requestAgent, AdRequestConfigBuilder.getAdRequest(builder).requestPackage, AdRequestConfigBuilder.getAdRequest(builder).isDesignedForFamilies, AdRequestConfigBuilder.getAdRequest(builder).adInfo, AdRequestConfigBuilder.getAdRequest(builder).tagForUnderAgeOfConsent, AdRequestConfigBuilder.getAdRequest(builder).maxAdContentRating, AdRequestConfigBuilder.getAdRequest(builder).httpTimeoutMillis, zzr.zza(AdRequestConfigBuilder.getAdRequest(builder).neighboringContentUrls), AdRequestConfigBuilder.getAdRequest(builder).adString);
        // Prefers the builder's own app event. If that is null, it falls back to the app event
        // held by the native ad options, and to null when those options are absent too.
        if (AdRequestConfigBuilder.getAppEvent(builder) != null) {
            this.appEvent = AdRequestConfigBuilder.getAppEvent(builder);
        } else {
            this.appEvent = AdRequestConfigBuilder.getNativeAdOptions(builder) != null ? AdRequestConfigBuilder.getNativeAdOptions(builder).appEvent : null;
        }
        this.customFormatIds = AdRequestConfigBuilder.getCustomFormatIds(builder);
        this.customClickIds = AdRequestConfigBuilder.getCustomClickIds(builder);
        // Native ad options are kept only when custom format ids were set; with no ids the field
        // stays null even if the builder holds options.
        if (AdRequestConfigBuilder.getCustomFormatIds(builder) == null) {
            this.nativeAdOptions = null;
        } else {
            // With format ids present but no options supplied, a NativeAdOptions built with no
            // settings is wrapped, so the field is never null in this branch.
            NativeAdOptionsConfig formations = AdRequestConfigBuilder.getNativeAdOptions(builder) == null ? new NativeAdOptionsConfig(new NativeAdOptions.Builder().build()) : AdRequestConfigBuilder.getNativeAdOptions(builder);
            this.nativeAdOptions = formations;
        }
        this.connectionInfo = AdRequestConfigBuilder.getConnectionInfo(builder);
        this.adFlags = AdRequestConfigBuilder.getAdFlags(builder);
        this.adManagerViewOptions = AdRequestConfigBuilder.getAdManagerViewOptions(builder);
        this.publisherViewOptions = AdRequestConfigBuilder.getPublisherViewOptions(builder);
        this.videoOptions = AdRequestConfigBuilder.getVideoOptions(builder);
        this.adRequestBundle = AdRequestConfigBuilder.getAdRequestBundle(builder);
        // Wraps the builder's loader config in a new AdLoaderOptions whose second argument is
        // always null.
        this.adLoaderOptions = new AdLoaderOptions(AdRequestConfigBuilder.getLoaderConfig(builder), null);
        this.isTestAd = AdRequestConfigBuilder.isTestAd(builder);
        this.adSlot = AdRequestConfigBuilder.getAdSlot(builder);
    }

    /**
     * Returns null when neither option type was set. When both are set the publisher options win,
     * so the ad manager options are used only on their own.
     */
    public final AdViewOptionsHandle getAdViewOptions() {
        PublisherAdViewOptions publisherAdViewOptions = this.publisherViewOptions;
        if (publisherAdViewOptions == null && this.adManagerViewOptions == null) {
            return null;
        }
        if (publisherAdViewOptions != null) {
            return publisherAdViewOptions.zzc();
        }
        return this.adManagerViewOptions.zza();
    }
}
