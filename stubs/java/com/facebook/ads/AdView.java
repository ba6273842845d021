// Stand-in for the Facebook Audience Network SDK (an ad service, not rebuilt here): it serves no ads.
package com.facebook.ads;

import android.content.Context;
import android.widget.RelativeLayout;

/** A banner: an empty layout, since no ad is ever served into it, so it takes no room on the screen. */
public class AdView extends RelativeLayout implements Ad {

    /**
     * Unlike the SDK, which uses placementId and adSize, this stub ignores both.
     */
    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
    }

    /** Asks for an ad; none comes, so the banner stays empty. */
    public void loadAd() {
    }
}
