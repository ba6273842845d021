// Stand-in for the Facebook Audience Network SDK (an ad service, not rebuilt here): it serves no ads.
package com.facebook.ads;

/** Anything that can hold an ad: a banner or an interstitial. */
public interface Ad {
}
