// Stand-in for the Vungle SDK: the ad network is not here (see README).
package com.vungle.warren;

public final class Banners {
    private Banners() {
    }

    /** A banner's entry among the loaded ads: its placement and its size. */
    private static String key(String placementId, AdConfig.AdSize size) {
        return placementId + "/" + size;
    }

    public static boolean canPlayAd(String placementId, AdConfig.AdSize size) {
        return Vungle.loaded.contains(key(placementId, size));
    }

    public static void loadBanner(String placementId, AdConfig.AdSize size, LoadAdCallback callback) {
        Vungle.load(key(placementId, size), placementId, callback);
    }

    /** Uses up the loaded banner; null when none is loaded. */
    public static VungleBanner getBanner(String placementId, AdConfig.AdSize size, PlayAdCallback callback) {
        // The callback is ignored here; the SDK reports the banner's events through it.
        return Vungle.loaded.remove(key(placementId, size)) ? new VungleBanner(Vungle.context) : null;
    }
}
