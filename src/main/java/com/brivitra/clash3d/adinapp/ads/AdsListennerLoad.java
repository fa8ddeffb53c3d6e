/*
 * Reports how an ad load ended: onLoaded on success, onloadFail once all tries have failed.
 */
package com.brivitra.clash3d.adinapp.ads;

public interface AdsListennerLoad {
    void onLoaded();

    void onloadFail();
}
