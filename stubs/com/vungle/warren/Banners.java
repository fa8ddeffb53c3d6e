// Stand-in for the Vungle SDK: the ad network is not here (see README).
package com.vungle.warren;

public final class Banners {
    private Banners() {
    }

    public static boolean canPlayAd(String placementId, AdConfig.AdSize size) {
        return Vungle.loaded.contains(placementId + "/" + size);
    }

    public static void loadBanner(String placementId, AdConfig.AdSize size, LoadAdCallback callback) {
        Vungle.load(placementId + "/" + size, placementId, callback);
    }

    /** Uses up the loaded banner; null when none is loaded. */
    public static VungleBanner getBanner(String placementId, AdConfig.AdSize size, PlayAdCallback callback) {
        return Vungle.loaded.remove(placementId + "/" + size) ? new VungleBanner(Vungle.context) : null;
    }
}
