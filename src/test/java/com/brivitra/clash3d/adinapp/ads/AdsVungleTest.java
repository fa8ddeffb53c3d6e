/*
 * Drives AdsVungle against the Vungle stubs under Robolectric: ids are written to the "ads"
 * preferences, calls are made, and the main looper is idled so the stubs' posted callbacks run
 * before the assertions. Listener events are recorded in heard in order, and load attempts are
 * counted from log lines under the tag check. Tests that skip writeIds expect the logged placement
 * to start with YOUR_, which the stub rejects because '_' is not an allowed id character.
 */
package com.brivitra.clash3d.adinapp.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;

import com.brivitra.clash3d.example.ExampleActivity;
import com.vungle.warren.VungleBanner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdsVungleTest {

    /** What the listeners heard, in order. */
    final List<String> heard = new ArrayList<>();

    final AdsListennerLoad load = new AdsListennerLoad() {
        public void onLoaded() { heard.add("loaded"); }
        public void onloadFail() { heard.add("fail"); }
    };

    final AdsListennerShow show = new AdsListennerShow() {
        public void onStart() { heard.add("start"); }
        public void onClose() { heard.add("close"); }
        public void onReward(boolean viewed) { heard.add("reward " + viewed); }
    };

    /**
     * Index 0 holds the app id and 1 to 3 the banner, interstitial and rewarded ids, each made
     * only of letters, digits and '-', so the stub accepts them; commit writes at once, before any
     * ad reads them.
     */
    static void writeIds() {
        RuntimeEnvironment.getApplication().getSharedPreferences("ads", 0).edit()
                .putString("aid_5_0", "app-1").putString("aid_5_1", "banner-1")
                .putString("aid_5_2", "full-1").putString("aid_5_3", "gift-1").commit();
    }

    /**
     * Runs everything posted to the main looper; the stubs post every callback there, so nothing
     * is heard before this.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static AdsVungle newAds() {
        // As the tests' own comments say, building one starts a new SDK session, and the stub's
        // init then clears every loaded ad.
        return new AdsVungle(Robolectric.buildActivity(Activity.class).setup().get());
    }

    static long tries(String failLog) {
        // Counts lines under tag check that start with failLog, for example three interstitial
        // errors when toTryLoad is 3.
        return ShadowLog.getLogsForTag("check").stream().filter(l -> l.msg.startsWith(failLog)).count();
    }

    @Test
    public void exampleShowsBannerInItsContainerAndHideTakesItOut() {
        writeIds();
        ExampleActivity activity = Robolectric.buildActivity(ExampleActivity.class).setup().get();
        idle();
        ViewGroup container = activity.findViewById(activity.bannerId);
        assertEquals(1, container.getChildCount());
        assertTrue(container.getChildAt(0) instanceof VungleBanner);
        // One idle ran the whole chain: the interstitial, then the rewarded ad, whose reward was
        // logged as viewed.
        assertEquals(1, tries("example gift reward=true"));

        activity.ads.showBanner(activity, activity.bannerId); // shown again, as on a second level
        idle();
        // showBanner returned early because a banner is already shown, so the container still
        // holds one child.
        assertEquals(1, container.getChildCount());

        activity.ads.hideBanner();
        assertEquals(0, container.getChildCount());
        // hideBanner also clears AdsVungle's banner field, through destroyBanner.
        assertNull(activity.ads.banner);
    }

    @Test
    public void interstitialLoadsThenShowsStartThenClose() {
        writeIds();
        AdsVungle ads = newAds();
        ads.loadFull(false, load);
        idle();
        assertTrue(ads.getFullLoaded());

        assertTrue(ads.showFull(ads.mContext, show));
        idle();
        assertEquals(Arrays.asList("loaded", "start", "close"), heard);
        // Showing uses up the ad, so it must be loaded again before the next show.
        assertFalse(ads.getFullLoaded());

        ads.loadFull(false, load);
        idle();
        newAds(); // a new SDK session drops the loaded ad, so playing it fails
        assertTrue(ads.showFull(ads.mContext, show));
        idle();
        // The dropped ad gives no start, only close: showFull still returns true because the ad
        // had loaded, and the stub's play error reaches the listener as a close.
        assertEquals(Arrays.asList("loaded", "start", "close", "loaded", "close"), heard);
    }

    @Test
    public void rewardedLoadsThenRewardsBeforeClose() {
        writeIds();
        AdsVungle ads = newAds();
        ads.loadGift(load);
        idle();
        assertTrue(ads.getGiftLoaded());

        assertTrue(ads.showGift(ads.mActivity, show));
        idle();
        assertEquals(Arrays.asList("loaded", "start", "reward true", "close"), heard);

        ads.loadGift(load);
        idle();
        newAds(); // a new SDK session drops the loaded ad, so playing it fails
        assertTrue(ads.showGift(ads.mActivity, show));
        idle();
        // The failed rewarded play reports reward false before close, so no reward is due.
        assertEquals(Arrays.asList("loaded", "start", "reward true", "close", "loaded", "reward false", "close"), heard);
    }

    @Test
    public void placeholderIdsFailOnceAfterAllTriesAndNothingShows() {
        AdsVungle ads = newAds();
        ads.loadFull(false, load);
        idle();
        assertEquals(Arrays.asList("fail"), heard);
        // Every try fails the stub's id check and is logged, and onloadFail comes only once, after
        // the last of toTryLoad tries.
        assertEquals(ads.toTryLoad, tries("ads vu onError=YOUR_"));
        assertFalse(ads.showFull(ads.mContext, show));

        ads.loadGift(load);
        idle();
        assertEquals(Arrays.asList("fail", "fail"), heard);
        assertEquals(ads.toTryLoad, tries("ads vu gift onError="));
        assertFalse(ads.showGift(ads.mActivity, show));
        idle();
        // A show that returns false sends nothing to the listener, even after idling.
        assertEquals(2, heard.size());
    }

    @Test
    public void splashLoadGetsOneTry() {
        AdsVungle ads = newAds();
        ads.loadFull(true, load);
        idle();
        assertEquals(Arrays.asList("fail"), heard);
        // With isLoadSplash true the interstitial gets a single try instead of toTryLoad.
        assertEquals(1, tries("ads vu onError=YOUR_"));
    }
}
