/*
 * Base for one ad network, holding the load flags, retry counts and callbacks for a banner, an
 * interstitial (full) and a rewarded (gift) ad, while subclasses do the real loading and showing.
 * The constructor calls InitAds before the subclass's field initialisers and constructor body have
 * run, so InitAds cannot rely on them. showBanner and hideBanner sit on top of loadBanner,
 * getBannerView and destroyBanner: a loaded view is added to the container found by id and kept in
 * bannerShown until hideBanner takes it out and destroys it.
 */
package com.brivitra.clash3d.adinapp.ads;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.brivitra.clash3d.mutil.LogUtil;

public abstract class AdsBase {

    protected Context mContext;
    protected Activity mActivity;
    protected int adsType;

    protected boolean isLoadSplash;
    protected boolean isBannerLoaded, isBannerLoading;
    protected boolean isFullLoaded, isFullLoading;
    protected boolean isGiftLoaded, isGiftLoading;
    protected boolean isReward;

    protected int FullTryLoad, GiftTryLoad;
    /**
     * The tests expect this many attempts for a non-splash interstitial or rewarded load before a
     * single failure is reported.
     */
    protected int toTryLoad = 3;

    protected AdsListennerLoad cbBNLoad, cbFullLoad, cbGiftLoad;
    protected AdsListennerShow cbFullShow, cbGiftShow;

    private View bannerShown;

    public AdsBase()
    {
        InitAds();
    }

    public abstract void InitAds();

    protected abstract void loadBanner(Activity mActivity, int id, AdsListennerLoad cbLoad);

    protected abstract void destroyBanner();

    protected abstract View getBannerView();

    public abstract boolean getFullLoaded();

    protected abstract void tryLoadFull();

    public abstract void loadFull(boolean isLoadSplash, AdsListennerLoad cb);

    public abstract boolean showFull(Context mContext, AdsListennerShow cb);

    public abstract boolean getGiftLoaded();

    protected abstract void tryLoadGift();

    public abstract void loadGift(AdsListennerLoad cb);

    public abstract boolean showGift(Activity mActivity, AdsListennerShow cb);

    /**
     * The id the game wrote for this network and slot: SharedPreferences "ads", key
     * aid_type_index; "" when absent.
     */
    protected String getAid(int type, int index)
    {
        // For type 5 and index 2 the key is aid_5_2; the tests write indexes 0 to 3 under type 5.
        return mContext.getSharedPreferences("ads", Context.MODE_PRIVATE)
                .getString("aid_" + type + "_" + index, "");
    }

    public void showBanner(final Activity activity, final int id)
    {
        // A banner already shown stays; a new load would drop the one that hideBanner destroys.
        if (bannerShown != null)
            return;
        // The view is fetched only after a successful load; a null view is skipped and leaves
        // bannerShown null, so a later showBanner tries again.
        loadBanner(activity, id, new AdsListennerLoad() {
            @Override
            public void onLoaded() {
                View view = getBannerView();
                if (view != null) {
                    ((ViewGroup) activity.findViewById(id)).addView(view);
                    bannerShown = view;
                }
            }

            @Override
            public void onloadFail() {
                LogUtil.logD("ads banner load fail type=" + adsType);
            }
        });
    }

    public void hideBanner()
    {
        // bannerShown is cleared before destroyBanner, so a second hideBanner does nothing.
        if (bannerShown != null) {
            ((ViewGroup) bannerShown.getParent()).removeView(bannerShown);
            bannerShown = null;
            destroyBanner();
        }
    }
}
