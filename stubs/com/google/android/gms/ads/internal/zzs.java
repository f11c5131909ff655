package com.google.android.gms.ads.internal;

import android.content.Context;
import android.webkit.CookieManager;
import android.webkit.WebSettings;

import com.google.android.gms.common.util.Clock;
import com.google.android.gms.common.util.DefaultClock;

/** Stand-in for the internal service registry of Google Mobile Ads (not served), under the name that the copied files use: each accessor gives a small working piece. */
public final class zzs {
    private static final Device DEVICE = new Device();
    private static final WebViews WEB_VIEWS = new WebViews();
    private static final State STATE = new State();

    public static Device zzc() {
        return DEVICE;
    }

    /** Makes sure that the SDK's pieces exist; here they always do. */
    public static Device zzd() {
        return DEVICE;
    }

    public static WebViews zze() {
        return WEB_VIEWS;
    }

    public static State zzg() {
        return STATE;
    }

    public static Clock zzj() {
        return DefaultClock.getInstance();
    }

    /** Facts about the device. */
    public static final class Device {
        /** The web view's user agent, which the version does not change here. */
        public String zze(Context context, String version) {
            return WebSettings.getDefaultUserAgent(context);
        }
    }

    /** Access to the web view's shared pieces. */
    public static final class WebViews {
        public CookieManager zzk(Context context) {
            try {
                return CookieManager.getInstance();
            } catch (RuntimeException e) {
                return null;
            }
        }
    }

    /** What the SDK keeps between loads: its settings, with the token that the server last gave. */
    public static final class State {
        private final Settings settings = new Settings();

        public Settings l() {
            return settings;
        }
    }

    /** The SDK's settings. */
    public static final class Settings {
        private final Token token = new Token();

        public Token zzn() {
            return token;
        }
    }

    /** A token that no server has given here, so it is empty. */
    public static final class Token {
        private String value;

        public String d() {
            return value;
        }
    }
}
