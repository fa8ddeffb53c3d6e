/*
 * Ad slot type 5 whose load4show only records the activity and resets the load flags. show
 * forwards to doShow, which reports onCallShow, when isAdsLoaded() holds and otherwise returns
 * false.
 */
package com.brivitra.clash3d.gameqcwrap;

import android.app.Activity;

public class VUDs extends NqcBase {

	private int countTryInit = 0;
	@Override
	public String getAid() {
		String aid = getAid(5);
		// A missing id for slot 5 becomes an empty string rather than null.
		if (aid==null || aid.length()==0 )
		{
			aid = "";
		}
		return aid;
	}

	@Override
	public void load4show(Activity activity) {
		isOpenAcShow = false;
		mActivity = activity;
		getAid(); 
		countTryInit = 0;
		isAdsLoaded = false;
		isAdsLoading = true;
	}
	
	private void tryInit(String where )
	{
		countTryInit++;
	}

	@Override
	public boolean show(Activity activity) {
		super.show(activity);
		mActivity = activity;
		if (isAdsLoaded()) {
			doShow("");
			return true;
		}
		else
		{
			return false;
		}
		
	}

	private void doload() {
		
	}
	
	private void doShow(String idrunoutClearInstance) {
		mCB.onCallShow(VUDs.this);
	}

	@Override
	public int getTypeInt() {
		return 5;
	}

	@Override
	public String getTypeString() {
		return "vu";
	}

}
