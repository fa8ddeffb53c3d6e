/*
 * Wraps Unity Ads as ad slot type 3. load4show initializes the SDK with the id from getAid and
 * drops listeners from earlier calls. It then registers one listener that reports ready, start and
 * finish to the shared callback mCB. A ProcessWait poll also marks the ad loaded once
 * UnityAds.isReady() holds, and reports onFail if the wait fails first. show re-runs load4show
 * before UnityAds.show, so each show starts with exactly one fresh listener.
 */
package com.brivitra.clash3d.gameqcwrap;

import android.app.Activity;

import com.brivitra.clash3d.inf.WaitCb;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import java.util.ArrayList;
import java.util.List;

public class UDs extends NqcBase {
	
	boolean loadWhenShow = false;
	@Override
	public String getAid() {
		String aid = getAid(3);
		// A null or empty id for slot 3 falls back to the built-in id.
		if (aid==null || aid.length()==0 )
		{
			aid = "3687769";
		}
		return aid;
	}

	@Override
	public void load4show(Activity activity) {
		isOpenAcShow = false;
		loadWhenShow = false;
		mActivity = activity;
		final String gameId = getAid(); 
		// Unregisters listeners left by earlier calls; without this each reload would stack
		// another listener and fire every mCB callback more than once.
		removeallcb();
		UnityAds.initialize(mActivity, gameId, false);
		isAdsLoaded = false;
		isAdsLoading = true;
		IUnityAdsListener cb = new IUnityAdsListener() {

			@Override
			public void onUnityAdsReady(String placementId) {
				isAdsLoaded = true;
				isAdsLoading = false;
				mCB.onOk(UDs.this);
			}

			@Override
			public void onUnityAdsStart(String placementId) {
				mCB.onOpen(UDs.this);
			}

			@Override
			public void onUnityAdsFinish(String placementId, UnityAds.FinishState result) {
				mCB.onClose(UDs.this);
				// The listener removes itself after a finish, so later SDK events reach no
				// listener until load4show runs again.
				removeallcb();
			}

			@Override
			public void onUnityAdsError(UnityAds.UnityAdsError error, String message) {
				isAdsLoading = false;
			}
		};
		listCb.add(cb);
		UnityAds.addListener(cb);
		new ProcessWait().waitDelay(new WaitCb() {
			
			@Override
			public boolean onWait(boolean isFail) {
				// Returning true ends the wait; while not ready, onFail is sent only on the round
				// flagged isFail.
				if (UnityAds.isReady()) {
					isAdsLoaded = true;
					isAdsLoading = false;
					return true;
				}
				else
				{
					if (isFail) {
						mCB.onFail(UDs.this, "unity over time wait load");
					}
					return false;
				}
				
			}
		},20000+ 1);
	}

	@Override
	public boolean show(Activity activity) {
		super.show(activity);
		mActivity = activity;
		if (isAdsLoaded()) {
			// re-initialize and re-register the listener before showing
			load4show(mActivity);
			
			mCB.onCallShow(UDs.this);
			UnityAds.show(mActivity);
			return true;
		}
		else
		{
			return false;
		}
		
	}

	
	/**
	 * Static, so all UDs instances share one list, and removeallcb from any instance clears every
	 * registration.
	 */
	static private List<IUnityAdsListener> listCb = new ArrayList<IUnityAdsListener>();
	private void removeallcb() {
		for (IUnityAdsListener listener : listCb) {
			UnityAds.removeListener(listener);
		}
		listCb.clear();
	}

	@Override
	public int getTypeInt() {
		return 3;
	}

	@Override
	public String getTypeString() {
		return "u";
	}

	

}
