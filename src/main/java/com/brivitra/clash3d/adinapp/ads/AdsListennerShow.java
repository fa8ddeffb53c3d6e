/*
 * Reports a shown ad: onStart when it plays, onReward for rewarded ads, onClose last.
 */
package com.brivitra.clash3d.adinapp.ads;

public interface AdsListennerShow {
    void onStart();

    void onClose();

    void onReward(boolean viewed);
}
