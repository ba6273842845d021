// Stand-in for the Facebook Audience Network SDK (an ad service, not rebuilt here): it serves no ads.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

/** A banner: an empty view, since no ad is ever served into it. */
public class AdView extends View implements Ad {

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
    }

    /** Asks for an ad; none comes, so the banner stays empty. */
    public void loadAd() {
    }
}
