/*
 * Supplies views for a strip of tags: each entry is cast to AdvertiseTagResultInfo and its tag
 * name is shown over one of eight background drawables chosen by position. It extends no adapter
 * class but offers getCount, getItem, getItemId and getView with the usual adapter shape, so the
 * caller drives it by those calls.
 */
package com.evvinor.cool.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evvinor.cool.R;
import com.evvinor.cool.base.BaseInfo;
import com.evvinor.cool.info.AdvertiseTagResultInfo;

import java.util.List;

public class HomeTwoHScrollViewAdapter
{

	private Context mContext;
	private LayoutInflater mInflater;
	/**
	 * The list passed to the constructor is stored as given, so changes the caller makes to it
	 * show up in later calls.
	 */
	private List<BaseInfo> mDatas2;
    /**
     * There are eight drawables, cycled by position modulo 8 in getView.
     */
    private int[] backgrounds = { R.drawable.home_database_banner2_background_img_1,
            R.drawable.home_database_banner2_background_img_2, R.drawable.home_database_banner2_background_img_3,
            R.drawable.home_database_banner2_background_img_4, R.drawable.home_database_banner2_background_img_5,
            R.drawable. home_database_banner2_background_img_6,R.drawable.home_database_banner2_background_img_7,R.drawable.home_database_banner2_background_img_8 };

	public HomeTwoHScrollViewAdapter(Context context, List<BaseInfo> mDatas)
	{
		mContext = context;
		mInflater = LayoutInflater.from(mContext);
		mDatas2 = mDatas;
	}

	public int getCount()
	{
		return mDatas2.size();
	}

	public Object getItem(int position)
	{
		return mDatas2.get(position);
	}

	public long getItemId(int position)
	{
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent)
	{
		ViewHolder viewHolder = null;
		if (convertView == null)
		{
			viewHolder = new ViewHolder();
			// Passing the parent with false applies the parent's layout params without attaching
			// the view to it.
			convertView = mInflater.inflate(R.layout.index_gallery_item2,
					parent, false);
			viewHolder.id_index_gallery_item_image2 = (ImageView) convertView
					.findViewById(R.id.id_index_gallery_item_image2);

			viewHolder.id_index_gallery_item_tv = (TextView) convertView.findViewById(R.id.id_index_gallery_item_tv);

			convertView.setTag(viewHolder);
		} else
		{
			viewHolder = (ViewHolder) convertView.getTag();
		}

		// An empty list skips binding; getCount then returns 0, so the holder is not normally
		// asked for a row.
		if (mDatas2.size() > 0) {
		    AdvertiseTagResultInfo info = (AdvertiseTagResultInfo) mDatas2.get(position);
            viewHolder.id_index_gallery_item_tv.setText(info.tagName);
        	// For example, position 10 gives 10 % 8 = 2, which selects the third drawable;
        	// position 8 wraps back to the first.
        	viewHolder.id_index_gallery_item_image2.setImageResource(backgrounds[position%8]);
		}

		return convertView;
	}

	private class ViewHolder
	{
		ImageView id_index_gallery_item_image2;
		TextView id_index_gallery_item_tv;
	}

}
