/*
 * Sets up the same view-holder pattern as the timeline adapter, but for EventIpoListInfo items. A
 * new row inflates item_ipo_event and gets a holder chosen by type, while a recycled row reuses
 * the holder from its tag. setConvertViewByViewHolder runs only for non-null items. No holder
 * looks up child views and the binding method sets nothing, so rows show the layout as inflated.
 */
package com.evvinor.cool.ui.adapter.timeline;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evvinor.cool.R;
import com.evvinor.cool.info.EventIpoListInfo;
import com.evvinor.cool.ui.adapter.CommonAdapter;

public class TimelineAdapterBak extends CommonAdapter {
	
	public static int TYPE_ORINGIN = 0;
	public static int TYPE_RETWEET = 1;
	/**
	 * Returned by getViewTypeCount, so the types returned for rows must stay in 0..1.
	 */
	final int CONST_VIEW_TYPE_COUNT = 2;

	@Override
	public int getItemViewType(int position) {
		return super.getItemViewType(position);
	}
	
	@Override
	public View getViewCommon(final int position, View convertView, ViewGroup viewGroup) {
		int type = getItemViewType(position);
		BaseViewHolder holder = null;
		if (convertView == null) {
			convertView = getConvertViewByType(type);
			holder = getViewHolderByType(type, convertView);
			convertView.setTag(holder);
		} else {
			if(type==TYPE_ORINGIN){
				holder = (ViewHolderOriginal) convertView.getTag();
			}else if(type==TYPE_RETWEET){
				holder = (ViewHolderRetweet) convertView.getTag();
			}
		}
		// The item is fetched only for the null check. It is not passed on to binding.
		final EventIpoListInfo eventInfo = (EventIpoListInfo) getItem(position);

		if (eventInfo != null) {
			
			setConvertViewByViewHolder(holder);
			
			
		}
		return convertView;
	}

	@Override
	public int getViewTypeCount() {
		return CONST_VIEW_TYPE_COUNT;
	}

	/**
	 * Both types inflate the same layout, so type changes only which holder class is attached.
	 */
	private View getConvertViewByType(int type) {
		View convertView = null;
		if (type == TYPE_ORINGIN) {
			convertView = mInflater.inflate(R.layout.item_ipo_event, null);
		} else if (type == TYPE_RETWEET) {
			convertView = mInflater.inflate(R.layout.item_ipo_event, null);
		}
		return convertView;
	}
	
	/**
	 * Type 1 gets a ViewHolderRetweet here, which matches the cast in getViewCommon's reuse
	 * branch.
	 */
	private BaseViewHolder getViewHolderByType(int type, View v) {
		BaseViewHolder holder = null;
		if (type == TYPE_ORINGIN) {
			holder = new ViewHolderOriginal(v);
		} else if (type == TYPE_RETWEET) {
			holder =  new ViewHolderRetweet(v);
		}
		return holder;
	}
	
	private void setConvertViewByViewHolder(BaseViewHolder holder) {
		if (holder instanceof ViewHolderOriginal) {
			
		} else if (holder instanceof ViewHolderRetweet) {
		}
	}

	
	
	class BaseViewHolder {
		
	}
	
	class ViewHolderOriginal extends BaseViewHolder {
		TextView new_report_date;
		TextView new_report_title;
		TextView new_report_title_money;
		TextView new_report_title_money_format;
		TextView new_report_roundNameCn;
		TextView tv_item_quit_times;
		TextView new_report_title2;
		TextView tv_num_collect;
		TextView tv_num_review;
		
		public ViewHolderOriginal(View v) {
		}
	}
	
	class ViewHolderRetweet extends BaseViewHolder {
		TextView new_report_date;
		TextView new_report_title;
		TextView new_report_title_money;
		TextView new_report_title_money_format;
		TextView new_report_roundNameCn;
		TextView tv_item_quit_times;
		TextView new_report_title2;
		TextView tv_num_collect;
		TextView tv_num_review;
		public ViewHolderRetweet(View v) {
		}
	}
	
}
