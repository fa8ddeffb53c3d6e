// Stand-in for the Vungle SDK: the ad network is not here (see README).
package com.vungle.warren;

public class AdConfig {
    /**
     * This stub has only BANNER; the SDK's AdSize has further sizes.
     */
    public enum AdSize { BANNER }
}
