package com.google.android.ads.nativetemplates;

/** Stand-in for Google's native-templates style (not served): the default style only. */
public class NativeTemplateStyle {
    public static class Builder {
        public NativeTemplateStyle build() {
            return new NativeTemplateStyle();
        }
    }
}
