// Stand-in for the Facebook Audience Network SDK (an ad service, not rebuilt here): it serves no ads.
package com.facebook.ads;

/** Why a load brought no ad. */
public final class AdError {

    /** The only error this stand-in reports: there is never an ad to serve. */
    public static final AdError NO_FILL = new AdError();

    private AdError() {
    }
}
