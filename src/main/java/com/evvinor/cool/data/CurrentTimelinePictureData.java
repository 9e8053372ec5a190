/*
 * Keeps one shared list of picture tiles whose last element is held as a fixed add tile: new
 * pictures go in just before it, removal refuses it, and clearing puts it back.
 */
package com.evvinor.cool.data;

import com.evvinor.cool.R;
import com.evvinor.cool.base.BaseInfo;
import com.evvinor.cool.info.TimelinePictureGridInfo;
import com.android.common.util.CMBitmapUtil;

import java.util.ArrayList;
import java.util.List;

public class CurrentTimelinePictureData {

	private static CurrentTimelinePictureData mCurrentData;

	List<BaseInfo> mList = new ArrayList<BaseInfo>();
	
	TimelinePictureGridInfo lastAddInfo;

	public static CurrentTimelinePictureData getInstance(){
		if(mCurrentData == null){
			mCurrentData = new CurrentTimelinePictureData();
		}
		return mCurrentData;
	}

	public CurrentTimelinePictureData(){
		// Field initializers run before this body, so lastAddInfo is null here and the add tile is
		// always created as the only element.
		if(lastAddInfo==null || (mList.size()<1 ) ){
			lastAddInfo = new  TimelinePictureGridInfo();
			lastAddInfo.bitmap = CMBitmapUtil.getBitmapByResId(R.drawable.send_timeline_add_picture);
			mList.add(lastAddInfo);
		}
	}

	public void addOneInfoAtLast(BaseInfo info){
		if(mList != null){
			// Inserts at size-1, before the add tile: with [A, add], adding B gives [A, B, add].
			mList.add(mList.size()-1, info);
		}
	}
	
	public void clearAll(){
		if(mList != null){
			// This also removes the add tile, so it is put back at the end.
			mList.clear();
			mList.add(lastAddInfo);
		}
	}

	public List<BaseInfo> getCurrentPictureData(){
		return mList;
	}
	
	public int getCurrentPictureDataSize(){
		return mList.size();
	}
	
	public void removeAtIndex(int index){
		// Only indexes below the add tile's position are removed; with size 3, index 2 is ignored
		// and index 1 is removed.
		if(mList != null && ((mList.size()-1) != index) && (index<(mList.size()-1))){
			mList.remove(index);
		}
	}

}
