/*
 * Each static getter returns one private field of the builder it is given. Nothing in this stub
 * assigns those fields, so unless something outside its code sets them, each getter returns the
 * field's default: null for objects and lists, false for the two flags, and zero for the ad flags.
 */
package unnamed;

import com.google.android.gms.ads.formats.AdManagerAdViewOptions;
import com.google.android.gms.ads.formats.PublisherAdViewOptions;

import java.util.ArrayList;

/** Stand-in for a class of Google Mobile Ads copied into unnamed (no registry serves it): only what the copied files use. What an ad request is configured with, read through static getters. */
public final class AdRequestConfigBuilder {
    private RequestInfo requestInfo;
    private String adUnitId;
    private AdSizeInfo adSizeInfo;
    private AdEvent adRequest;
    private boolean manualImpressionsForced;
    private AppEventConfig appEvent;
    private NativeAdOptionsConfig nativeAdOptions;
    private ArrayList<String> customFormatIds;
    private ArrayList<String> customClickIds;
    private OrientationConfig connectionInfo;
    private int adFlags;
    private AdManagerAdViewOptions adManagerViewOptions;
    private PublisherAdViewOptions publisherViewOptions;
    private VideoOptionsConfig videoOptions;
    private AdRequestBundle adRequestBundle;
    private Object loaderConfig;
    private boolean testAd;
    private AdSlot adSlot;

    public static RequestInfo getRequestInfo(AdRequestConfigBuilder builder) {
        return builder.requestInfo;
    }

    public static String getAdUnitId(AdRequestConfigBuilder builder) {
        return builder.adUnitId;
    }

    public static AdSizeInfo getAdSizeInfo(AdRequestConfigBuilder builder) {
        return builder.adSizeInfo;
    }

    public static AdEvent getAdRequest(AdRequestConfigBuilder builder) {
        return builder.adRequest;
    }

    public static boolean isManualImpressionsForced(AdRequestConfigBuilder builder) {
        return builder.manualImpressionsForced;
    }

    public static AppEventConfig getAppEvent(AdRequestConfigBuilder builder) {
        return builder.appEvent;
    }

    public static NativeAdOptionsConfig getNativeAdOptions(AdRequestConfigBuilder builder) {
        return builder.nativeAdOptions;
    }

    public static ArrayList<String> getCustomFormatIds(AdRequestConfigBuilder builder) {
        return builder.customFormatIds;
    }

    public static ArrayList<String> getCustomClickIds(AdRequestConfigBuilder builder) {
        return builder.customClickIds;
    }

    public static OrientationConfig getConnectionInfo(AdRequestConfigBuilder builder) {
        return builder.connectionInfo;
    }

    public static int getAdFlags(AdRequestConfigBuilder builder) {
        return builder.adFlags;
    }

    public static AdManagerAdViewOptions getAdManagerViewOptions(AdRequestConfigBuilder builder) {
        return builder.adManagerViewOptions;
    }

    public static PublisherAdViewOptions getPublisherViewOptions(AdRequestConfigBuilder builder) {
        return builder.publisherViewOptions;
    }

    public static VideoOptionsConfig getVideoOptions(AdRequestConfigBuilder builder) {
        return builder.videoOptions;
    }

    public static AdRequestBundle getAdRequestBundle(AdRequestConfigBuilder builder) {
        return builder.adRequestBundle;
    }

    public static Object getLoaderConfig(AdRequestConfigBuilder builder) {
        return builder.loaderConfig;
    }

    public static boolean isTestAd(AdRequestConfigBuilder builder) {
        return builder.testAd;
    }

    public static AdSlot getAdSlot(AdRequestConfigBuilder builder) {
        return builder.adSlot;
    }
}
