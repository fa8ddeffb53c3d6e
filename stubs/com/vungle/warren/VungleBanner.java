// Stand-in for the Vungle SDK: the ad network is not here (see README).
package com.vungle.warren;

import android.content.Context;
import android.view.View;

public class VungleBanner extends View {
    VungleBanner(Context context) {
        super(context);
    }

    public void destroyAd() {
        // This stub only hides the view, where the SDK's destroyAd releases the ad.
        setVisibility(GONE);
    }
}
