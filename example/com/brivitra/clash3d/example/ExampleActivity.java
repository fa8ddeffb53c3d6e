/*
 * Shows a game screen whose whole content is one empty container and chains the three ads through
 * a single AdsVungle: a banner is requested into that container, an interstitial is loaded and
 * shown as soon as it loads, and when it closes a rewarded ad is loaded and shown. ads is assigned
 * before any load starts, so the listeners that read it always find it set. Each shown ad gets a
 * Logged listener carrying its name, which onClose uses to tell the interstitial from the rewarded
 * ad.
 */
package com.brivitra.clash3d.example;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import com.brivitra.clash3d.adinapp.ads.AdsListennerLoad;
import com.brivitra.clash3d.adinapp.ads.AdsListennerShow;
import com.brivitra.clash3d.adinapp.ads.AdsVungle;
import com.brivitra.clash3d.mutil.LogUtil;

/** A game screen: a banner at the bottom, then an interstitial, then a rewarded ad. */
public class ExampleActivity extends Activity {

    public AdsVungle ads;
    /**
     * generateViewId gives an id that no layout resource uses, so findViewById(bannerId) finds
     * this container; the test reads the id from this field.
     */
    public final int bannerId = View.generateViewId();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout banner = new FrameLayout(this);
        banner.setId(bannerId);
        // The container must already be the content view when showBanner runs, because the banner
        // is added by looking the id up in this activity.
        setContentView(banner);

        ads = new AdsVungle(this);
        ads.showBanner(this, bannerId);
        // false marks this as a non-splash load, which the tests show gets toTryLoad tries rather
        // than one.
        ads.loadFull(false, new AdsListennerLoad() {
            @Override
            public void onLoaded() {
                ads.showFull(ExampleActivity.this, new Logged("full"));
            }

            @Override
            public void onloadFail() {
                LogUtil.logE("example full load fail");
            }
        });
    }

    /** Logs each step of a shown ad; when the interstitial closes, the rewarded ad follows. */
    class Logged implements AdsListennerShow {
        final String name;

        Logged(String name) {
            this.name = name;
        }

        @Override
        public void onStart() {
            LogUtil.logD("example " + name + " start");
        }

        @Override
        public void onReward(boolean viewed) {
            LogUtil.logD("example " + name + " reward=" + viewed);
        }

        @Override
        public void onClose() {
            LogUtil.logD("example " + name + " close");
            // Only the interstitial's close starts the rewarded ad; the rewarded ad's own close
            // stops here, so the chain does not loop.
            if (name.equals("full"))
                ads.loadGift(new AdsListennerLoad() {
                    @Override
                    public void onLoaded() {
                        ads.showGift(ExampleActivity.this, new Logged("gift"));
                    }

                    @Override
                    public void onloadFail() {
                        LogUtil.logE("example gift load fail");
                    }
                });
        }
    }
}
