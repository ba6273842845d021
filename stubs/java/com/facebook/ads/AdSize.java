// Stand-in for the Facebook Audience Network SDK (an ad service, not rebuilt here): it serves no ads.
package com.facebook.ads;

/** The size of a banner. */
public final class AdSize {

    public static final AdSize BANNER_HEIGHT_50 = new AdSize();

    private AdSize() {
    }
}
