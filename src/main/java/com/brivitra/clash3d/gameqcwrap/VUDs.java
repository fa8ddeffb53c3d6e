package com.brivitra.clash3d.gameqcwrap;

import android.app.Activity;

public class VUDs extends NqcBase {

	private int countTryInit = 0;
	@Override
	public String getAid() {
		// Slot 5 matches getTypeInt; the result is never null, falling back to an empty string.
		String idloadMp = getAid(5);
		if (idloadMp==null || idloadMp.length()==0 )
		{
			idloadMp = "";
		}
		return idloadMp;
	}

	@Override
	public void load4show(Activity frist) {
		isOpenAcShow = false;
		mActivity = frist;
		getAid(); 
		// Each load resets the init-attempt counter that tryInit increments.
		countTryInit = 0;
		isAdsLoaded = false;
		isAdsLoading = true;
	}
	
	private void tryInit(String where )
	{
		countTryInit++;
	}

	@Override
	public boolean show(Activity frist) {
		super.show(frist);
		mActivity = frist;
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
