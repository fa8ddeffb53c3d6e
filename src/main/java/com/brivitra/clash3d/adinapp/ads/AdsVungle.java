/*
 * Wraps the Vungle SDK behind the AdsBase contract, covering banner, full-screen and rewarded
 * placements. The constructor starts SDK initialization and resolves the three placement ids from
 * getAid, substituting placeholders when empty. Each format keeps loading/loaded flags and a
 * pending callback in base-class fields: load methods set these, SDK callbacks update them, and
 * show methods consume them. Full-screen and rewarded loads retry through recursive tryLoad calls
 * until a counter reaches its limit. Show methods return whether playback was requested, and later
 * report start, reward and close through the stored show listener.
 */
package com.brivitra.clash3d.adinapp.ads;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.brivitra.clash3d.mutil.LogUtil;
import com.vungle.warren.AdConfig;
import com.vungle.warren.Banners;
import com.vungle.warren.InitCallback;
import com.vungle.warren.LoadAdCallback;
import com.vungle.warren.PlayAdCallback;
import com.vungle.warren.Vungle;
import com.vungle.warren.VungleBanner;
import com.vungle.warren.error.VungleException;

public class AdsVungle extends AdsBase {

    /**
     * Marks this instance as ad type 5, the value later passed to getAid to pick this network's
     * ids.
     */
    @Override
    public void InitAds()
    {
        adsType = 5;
    }

    String bannerId = "";
    String fullId = "";
    String giftId = "";
    /**
     * Reads slot 0 of this type as the SDK app id, then slots 1 to 3 as banner, full-screen and
     * rewarded placements.
     */
    public AdsVungle(Context mContext)
    {
        this.mContext = mContext;

        // When no id is configured a placeholder string is used instead.
        String adsId = getAid(adsType,0);
        if (adsId == null || adsId.length() == 0)
            adsId = "YOUR_VUNGLE_APP_ID";

        LogUtil.logD("ads vu getAid =" + adsId);

        // The init callbacks only log, so nothing here waits for init to finish before later load
        // calls.
        Vungle.init(adsId, this.mContext, new InitCallback() {
            @Override
            public void onSuccess() {
                LogUtil.logD("ads vu onSuccess");
            }

            @Override
            public void onError(VungleException throwable) {
                LogUtil.logD("ads vu onError=" + throwable);
            }

            @Override
            public void onAutoCacheAdAvailable(String placementId) {
                LogUtil.logD("ads vu onAutoCacheAdAvailable="+placementId);
            }
        });

        bannerId = getAid(adsType, 1);
        if(bannerId == null || bannerId.length()==0)
            bannerId = "YOUR_VUNGLE_BANNER_PLACEMENT_ID";

        fullId = getAid(adsType, 2);
        // In splash mode the full-screen id comes from slot 4 of type 1 instead of this type's
        // slot 2; the empty-id fallback below still applies to either source.
        if (isLoadSplash)
            fullId = getAid(1, 4);
        if(fullId == null || fullId.length()==0)
            fullId = "YOUR_VUNGLE_INTERSTITIAL_PLACEMENT_ID";

        giftId = getAid(adsType, 3);
        if (giftId == null || giftId.length() == 0)
            giftId = "YOUR_VUNGLE_REWARDED_PLACEMENT_ID";

    }

    /**
     * Reports through cbLoad at most once, then clears it. A banner that is already playable is
     * reported at once, and a new SDK load starts only when none is loaded or in flight.
     */
    @Override
    protected void loadBanner(Activity mActivity,int id, AdsListennerLoad cbLoad)
    {
        this.cbBNLoad = cbLoad;
        this.mActivity = mActivity;
        // The SDK's own cache is checked as well as the flag, so a banner cached by the SDK counts
        // as loaded even if this object never saw onAdLoad.
        if (Banners.canPlayAd(bannerId, AdConfig.AdSize.BANNER) || isBannerLoaded)
        {
            if (cbBNLoad != null) {
                cbBNLoad.onLoaded();
                cbBNLoad = null;
            }
            return;
        }

        if(isBannerLoaded == false && isBannerLoading == false)
        {
            isBannerLoaded = false;
            isBannerLoading = true;

            // Both outcomes clear isBannerLoading and deliver to whatever cbBNLoad holds when the
            // SDK answers, which may be a callback from a later loadBanner call.
            Banners.loadBanner(bannerId, AdConfig.AdSize.BANNER, new LoadAdCallback() {
                @Override
                public void onAdLoad(String placementId) {
                            LogUtil.logD("ads vungle banner load ok=" + placementId);
                            isBannerLoaded = true;
                            isBannerLoading = false;
                            if(cbBNLoad != null)
                            {
                                cbBNLoad.onLoaded();
                                cbBNLoad = null;
                            }
                }

                @Override
                public void onError(String placementId, VungleException e) {
                            LogUtil.logD("ads vungle banner load fail=" + placementId+" "+e.getMessage());
                            isBannerLoaded = false;
                            isBannerLoading = false;
                            if(cbBNLoad != null)
                            {
                                cbBNLoad.onloadFail();
                                cbBNLoad = null;
                            }
                }
            });


        }
        else
        {
            // Reached while a load is in flight. The callback stays stored for the pending load
            // unless the SDK can already play the banner.
            if (Banners.canPlayAd(bannerId, AdConfig.AdSize.BANNER) || isBannerLoaded)
            {
                if(cbBNLoad != null)
                {
                    cbBNLoad.onLoaded();
                    cbBNLoad = null;
                }
            }
        }

    }

    @Override
    protected void destroyBanner()
    {
        // Clearing isBannerLoaded makes the next loadBanner check the SDK cache or start a fresh
        // load.
        banner.destroyAd();
        banner = null;
        isBannerLoaded = false;
    }

    /**
     * Holds the last view handed out by getBannerView so destroyBanner can release it.
     */
    VungleBanner banner;
    @Override
    protected View getBannerView()
    {
        // A view is built only when the SDK reports a playable banner. Otherwise the loaded flag
        // is dropped, so a later loadBanner will not trust stale state.
        if(Banners.canPlayAd(bannerId, AdConfig.AdSize.BANNER)) {
            banner = Banners.getBanner(bannerId, AdConfig.AdSize.BANNER, null);
            return banner;
        }
        else
        {
            isBannerLoaded = false;
            banner = null;
            return null;
        }
    }

    @Override
    public boolean getFullLoaded()
    {
        // True if this object saw a successful load or the SDK reports the placement playable, so
        // an ad cached by the SDK counts too.
        if(isFullLoaded || Vungle.canPlayAd(fullId))
        {
            return true;
        }
        else
            return false;
    }

    /**
     * One load attempt, and on SDK error the next attempt through recursion. Success resets the
     * counter and reports onLoaded; exhausting the limit reports onloadFail, each at most once per
     * stored callback.
     */
    @Override
    protected void tryLoadFull()
    {
        // Splash mode allows a single attempt. Otherwise, with toTryLoad 3, attempts run at counts
        // 0, 1 and 2, and the third failure raises the count to 3 and reports failure.
        int maxTry = toTryLoad;
        if (isLoadSplash)
            maxTry = 1;

        if(FullTryLoad >= maxTry)
        {
            LogUtil.logD("ads vu tryLoadFull over try");
            if(cbFullLoad != null)
            {
                // The field is cleared before the listener runs, so a listener that starts a new
                // load and stores a new callback is not wiped out afterwards.
                AdsListennerLoad cb = cbFullLoad;
                cbFullLoad = null;
                cb.onloadFail();
            }
            return;
        }


        isFullLoading = true;
        isFullLoaded = false;
        Vungle.loadAd(fullId, new LoadAdCallback() {
            @Override
            public void onAdLoad(String placementId) {
                LogUtil.logD("ads vu onAdLoad="+placementId);
                FullTryLoad = 0;
                isFullLoading = false;
                isFullLoaded = true;
                if(cbFullLoad != null)
                {
                    AdsListennerLoad cb = cbFullLoad;
                    cbFullLoad = null;
                    cb.onLoaded();
                }
            }

            @Override
            public void onError(String placementId, VungleException e) {
                LogUtil.logD("ads vu onError="+placementId);
                isFullLoading = false;
                isFullLoaded = false;
                // Incrementing before the recursive call is what lets the limit check stop the
                // chain.
                FullTryLoad++;
                tryLoadFull();
            }
        });

    }

    @Override
    public void loadFull(boolean isLoadSplash, AdsListennerLoad cb)
    {
        LogUtil.logD("ads vu loadFull");
        // The callback is stored before the busy check, so a call made during a load replaces the
        // earlier listener and receives that load's result.
        cbFullLoad = cb;
        this.isLoadSplash = isLoadSplash;
        // Nothing is reported here when a load is running or done; only a later load outcome uses
        // the stored callback.
        if(isFullLoading || isFullLoaded)
        {
            LogUtil.logD("ads vu loadFull isloading=" + isFullLoading + "& isloaded=" + isFullLoaded);
            return;
        }

        FullTryLoad = 0;
        tryLoadFull();

    }

    @Override
    public boolean showFull(Context mContext, AdsListennerShow cb)
    {
        LogUtil.logD("ads vu showFull");
        // Dropped first so a listener from an earlier show cannot fire for this one, including
        // when nothing is ready and false is returned.
        cbFullShow = null;

        if(getFullLoaded())
        {
            LogUtil.logD("ads vu showFull 1");
            FullTryLoad = 0;
            // The flag is cleared before playback, so after this show getFullLoaded depends only
            // on the SDK cache until a new load succeeds.
            isFullLoaded = false;
            cbFullShow = cb;
            Vungle.playAd(fullId, null, new PlayAdCallback() {
                @Override
                public void onAdStart(String placementId) //广告播放开始事件回调
                {
                    LogUtil.logD("ads vu showFull onAdStart");
                    if(cbFullShow != null)
                        cbFullShow.onStart();
                }

                @Override
                public void onAdEnd( //广告播放结束时
                        String placementReferenceId,
                        boolean wasSuccessfulView, //是否成功观看
                        boolean wasCallToActionClicked //是否点击按钮
                )
                {
                    LogUtil.logD("ads vu showFull onAdEnd");
                    // Resetting both flags and the counter lets the next loadFull start from zero
                    // attempts.
                    isFullLoading = false;
                    isFullLoaded = false;
                    FullTryLoad = 0;
                    if(cbFullShow != null)
                    {
                        AdsListennerShow cb = cbFullShow;
                        cbFullShow = null;
                        cb.onClose();
                    }
                }

                // A play error closes the show as an end does, so the caller is not left waiting.
                @Override
                public void onError(String placementReferenceId, VungleException exception) {
                    LogUtil.logD("ads vu showFull onError="+placementReferenceId+" "+exception.getMessage());
                    if(cbFullShow != null)
                    {
                        AdsListennerShow cb = cbFullShow;
                        cbFullShow = null;
                        cb.onClose();
                    }
                }
            });
            // True means playback was requested, not that it finished; the outcome arrives later
            // through onClose.
            return true;
        }
        else {
            return false;
        }
    }

    @Override
    public boolean getGiftLoaded()
    {
        // Same rule as getFullLoaded, applied to the rewarded placement.
        if(isGiftLoaded || Vungle.canPlayAd(giftId))
        {
            return true;
        }
        else
            return false;
    }

    /**
     * Same retry scheme as tryLoadFull, except the limit is always toTryLoad, with no
     * single-attempt splash case.
     */
    @Override
    protected void tryLoadGift()
    {
        if(GiftTryLoad >= toTryLoad)
        {
            LogUtil.logD("ads vu tryLoadGift over try");
            if(cbGiftLoad != null)
            {
                AdsListennerLoad cb = cbGiftLoad;
                cbGiftLoad = null;
                cb.onloadFail();
            }

            return;
        }

        isGiftLoading = true;
        isGiftLoaded = false;

        Vungle.loadAd(giftId, new LoadAdCallback() {
            @Override
            public void onAdLoad(String placementId) {
                LogUtil.logD("ads vu gift onAdLoad="+placementId);
                GiftTryLoad = 0;
                isGiftLoading = false;
                isGiftLoaded = true;
                if(cbGiftLoad != null)
                {
                    AdsListennerLoad cb = cbGiftLoad;
                    cbGiftLoad = null;
                    cb.onLoaded();
                }
            }

            @Override
            public void onError(String placementId, VungleException throwable) {
                LogUtil.logD("ads vu gift onError="+placementId+" "+throwable.getMessage());
                isGiftLoading = false;
                isGiftLoaded = false;
                // Counting before recursing ends the chain once GiftTryLoad reaches toTryLoad.
                GiftTryLoad++;
                tryLoadGift();
            }
        });

    }

    @Override
    public void loadGift(AdsListennerLoad cb)
    {
        LogUtil.logD("ads vu loadGift");
        // As in loadFull, a call during a pending load swaps in this listener for that load's
        // result.
        cbGiftLoad = cb;

        if(isGiftLoading || isGiftLoaded)
        {
            LogUtil.logD("ads vu loadGift isloading or isloaded");
            return;
        }

        GiftTryLoad = 0;
        tryLoadGift();

    }

    @Override
    public boolean showGift(Activity mActivity, final AdsListennerShow cb)
    {
        LogUtil.logD("ads vu showGift");
        cbGiftShow = null;
        // The reward flag is reset on every show attempt, even when no ad is ready.
        isReward = false;

        if(getGiftLoaded())
        {
            LogUtil.logD("ads vu showGift 1");
            GiftTryLoad = 0;
            isGiftLoaded = false;
            cbGiftShow = cb;

            Vungle.playAd(giftId, null, new PlayAdCallback() {
                @Override
                public void onAdStart(String placementId) {
                    LogUtil.logD("ads vu showGift onAdStart");
                    if(cbGiftShow != null)
                        cbGiftShow.onStart();
                }

                @Override
                public void onAdEnd(String placementId, boolean wasSuccessfulView, boolean wasCallToActionClicked) {
                    LogUtil.logD("ads vu showGift onAdEnd");
                    isGiftLoading = false;
                    isGiftLoaded = false;
                    GiftTryLoad = 0;
                    if(cbGiftShow!=null)
                    {
                        AdsListennerShow cb = cbGiftShow;
                        cbGiftShow = null;
                        // The reward result comes from the SDK's completed-view flag and is
                        // reported before close, so listeners see the reward first.
                        cb.onReward(wasSuccessfulView);
                        cb.onClose();
                    }
                }

                @Override
                public void onError(String placementId, VungleException throwable) {
                    LogUtil.logD("ads vu showGift onError");
                    if(cbGiftShow!=null)
                    {
                        AdsListennerShow cb = cbGiftShow;
                        cbGiftShow = null;
                        // A playback error reports no reward, then closes, so the listener always
                        // gets a reward and a close in that order.
                        cb.onReward(false);
                        cb.onClose();
                    }
                }
            });

            // As in showFull, true only means playback was requested.
            return true;
        }
        else
            return false;
    }



}
