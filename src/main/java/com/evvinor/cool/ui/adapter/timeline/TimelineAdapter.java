/*
 * Binds DynamicDynListInfo items from the CommonAdapter list into rows inflated from
 * item_timeline_original, keeping the looked-up child views in a holder stored as the row's plain
 * tag. On every bind, getViewCommon hooks each clickable child to this adapter and stores the row
 * position under a tag keyed by that child's id. onClick reads the position back by view id,
 * fetches the item and hands it to the registered OnItemClickListener. A tap on a grid image
 * builds full-size URLs from dyn_img_list and starts ImagePagerActivity at the tapped index.
 * refreshItem swaps one item in place and redraws.
 */
package com.evvinor.cool.ui.adapter.timeline;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.common.CMApplication;
import com.android.common.util.CMLog;
import com.android.common.util.CMTextUtils;
import com.evvinor.cool.R;
import com.evvinor.cool.base.BaseApplication;
import com.evvinor.cool.base.BaseInfo;
import com.evvinor.cool.data.CurrentUserLoginData;
import com.evvinor.cool.info.DynamicDynListInfo;
import com.evvinor.cool.info.TimelineInnerImageInfo;
import com.evvinor.cool.ui.adapter.CommonAdapter;
import com.evvinor.cool.ui.view.NoScrollGridView;
import com.evvinor.cool.viewer.ImagePagerActivity;

import java.util.ArrayList;
import java.util.List;

public class TimelineAdapter extends CommonAdapter {

	private static final String TAG = "TimelineAdapter";
	
	/**
	 * Every click reaches this one callback, and onClick calls it directly, so
	 * setOnItemClickListener must run before the first tap.
	 */
	private OnItemClickListener mOnItemClickListener;
	
	public static int TYPE_ORINGIN = 0;
	public static int TYPE_RETWEET = 1;
	/**
	 * getViewTypeCount returns this value, so the types returned for rows must stay in 0..1, which
	 * TYPE_ORINGIN and TYPE_RETWEET do.
	 */
	final int CONST_VIEW_TYPE_COUNT = 2;

	/**
	 * onClick always passes parent as null and id as 0; view is the tapped child and info is the
	 * item at the position stored on it.
	 */
	public static interface OnItemClickListener {
		public void onItemClick(AdapterView<?> parent, View view, int position, long id, BaseInfo info);
	}

	@Override
	public int getItemViewType(int position) {
		return super.getItemViewType(position);
	}

	@Override
	public View getViewCommon(final int position, View convertView, ViewGroup viewGroup) {
		// A recycled row still carries the holder made for its type, so the type decides which
		// cast reads it back.
		int type = getItemViewType(position);
		BaseViewHolder holder = null;
		if (convertView == null) {
			// A new row is inflated and its children are found once. The holder goes into the
			// plain tag, so reuse skips findViewById.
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
		// The position is written again on each bind because a recycled row may now show another
		// position. Keyed tags sit beside the holder in the plain tag without replacing it.
		convertView.setTag(R.layout.item_timeline_original, position);
		convertView.setOnClickListener(this);
		
		((ViewHolderOriginal) holder).iv_portrait.setTag(R.id.iv_portrait, position);
		((ViewHolderOriginal) holder).iv_portrait.setOnClickListener(this);
		
		((ViewHolderOriginal) holder).iv_tweet_delete.setTag(R.id.iv_tweet_delete, position);
		((ViewHolderOriginal) holder).iv_tweet_delete.setOnClickListener(this);
		
		((ViewHolderOriginal) holder).ll_action_retweet.setTag(R.id.ll_action_retweet, position);
		((ViewHolderOriginal) holder).ll_action_retweet.setOnClickListener(this);
		
		((ViewHolderOriginal) holder).ll_action_recomment.setTag(R.id.ll_action_recomment, position);
		((ViewHolderOriginal) holder).ll_action_recomment.setOnClickListener(this);
		
		((ViewHolderOriginal) holder).ll_action_renice.setTag(R.id.ll_action_renice, position);
		((ViewHolderOriginal) holder).ll_action_renice.setOnClickListener(this);
		
		((ViewHolderOriginal) holder).ll_tweet_event_link.setTag(R.id.ll_tweet_event_link, position);
		((ViewHolderOriginal) holder).ll_tweet_event_link.setOnClickListener(this);
				
		((ViewHolderOriginal) holder).ll_tweet_video_link.setTag(R.id.ll_tweet_video_link, position);
		((ViewHolderOriginal) holder).ll_tweet_video_link.setOnClickListener(this);
		
		((ViewHolderOriginal) holder).ll_tweet_retweet_content_background.setTag(R.id.ll_tweet_retweet_content_background, position);
		((ViewHolderOriginal) holder).ll_tweet_retweet_content_background.setOnClickListener(this);
		
		((ViewHolderOriginal) holder).tv_tweet_retweet_content.setVisibility(View.GONE);
		((ViewHolderOriginal) holder).ll_tweet_retweet_content_background.setBackgroundColor(Color.parseColor("#ffffff"));
		
		
		// When getItem returns null, the row keeps whatever the recycled view showed before, apart
		// from the retweet block that was just reset.
		final DynamicDynListInfo info = (DynamicDynListInfo) getItem(position);

		
		if (info != null) {
			
			setConvertViewByViewHolder(holder, info);
			
			
		}
		return convertView;
	}

	@Override
	public int getViewTypeCount() {
		return CONST_VIEW_TYPE_COUNT;
	}

	/**
	 * Both types inflate the same layout, so every row has all the views ViewHolderOriginal looks
	 * up.
	 */
	private View getConvertViewByType(int type) {
		View convertView = null;
		if (type == TYPE_ORINGIN) {
			convertView = mInflater.inflate(R.layout.item_timeline_original, null);
		} else if (type == TYPE_RETWEET) {
			convertView = mInflater.inflate(R.layout.item_timeline_original, null);
		}
		return convertView;
	}
	
	private BaseViewHolder getViewHolderByType(int type, View v) {
		BaseViewHolder holder = null;
		if (type == TYPE_ORINGIN) {
			holder = new ViewHolderOriginal(v);
		} else if (type == TYPE_RETWEET) {
			holder =  new ViewHolderOriginal(v);
		}
		return holder;
	}
	
	/**
	 * Only ViewHolderOriginal is filled. Each optional part is set to shown or hidden on every
	 * bind, so a recycled row does not keep the previous item's state.
	 */
	private void setConvertViewByViewHolder(BaseViewHolder holder, DynamicDynListInfo info) {
		if (holder instanceof ViewHolderOriginal) {
			((ViewHolderOriginal) holder).ll_tweet_retweet_content_background.setBackgroundColor(Color.WHITE);
			((ViewHolderOriginal) holder).tv_tweet_retweet_content.setVisibility(View.GONE);
			// portrait_url is appended to a fixed host prefix, and BaseApplication.displayWebImage
			// loads the result into the view.
			BaseApplication.getInstance().displayWebImage("http://images.example/app/" + info.portrait_url, ((ViewHolderOriginal) holder).iv_portrait);
			// The grid appears only for a non-empty thumbnail list, and each bind gives it a fresh
			// TimelineInnerImageAdapter.
			if(null!=info.dyn_mini_img_list && info.dyn_mini_img_list.size()>0){
				((ViewHolderOriginal) holder).gv_timeline_tweet_images.setVisibility(View.VISIBLE);
				TimelineInnerImageAdapter imageAdapter = new TimelineInnerImageAdapter();
				imageAdapter.setGridViewContext(((ViewHolderOriginal) holder).gv_timeline_tweet_images);
				((ViewHolderOriginal) holder).gv_timeline_tweet_images.setAdapter(imageAdapter);
				((ViewHolderOriginal) holder).gv_timeline_tweet_images.setOnTouchInvalidPositionListener(new NoScrollGridView.OnTouchInvalidPositionListener() 
				{
					@Override
					public boolean onTouchInvalidPosition(int motionEvent) {
						return false;
					}
				});
				// Runs after setAdapter, so the grid's own adapter receives the thumbnails.
				imageAdapter.refreshAll(info.dyn_mini_img_list);
				
				((ViewHolderOriginal) holder).gv_timeline_tweet_images.setOnItemClickListener(new AdapterView.OnItemClickListener() {

					// Here, position is the tapped grid cell, not the row, and it becomes the
					// viewer's start index. That index is right only when dyn_img_list holds the
					// full images in the same order as dyn_mini_img_list. Null entries are dropped
					// in getImageUrls, which shifts later indexes.
					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {
						
						// thumbnails are shown, but the full-size images are opened in the viewer
						ArrayList<String> urls = getImageUrls(info.dyn_img_list);
						
						CMLog.i(TAG, "TimelineAdapter onItemClick urls2="+urls.toString()+"   pos="+position);
						
						imageBrower(position, urls);
					}
				});
			}else{
				((ViewHolderOriginal) holder).gv_timeline_tweet_images.setVisibility(View.GONE);
			}
			
			((ViewHolderOriginal) holder).tv_tweet_user.setText(info.user_name);
			// The job text and sign icon are shown together only for a non-empty duty_name.
			// Otherwise the text is cleared so a recycled row does not keep an old job.
			if(CMTextUtils.isNotEmpty( info.duty_name)){
				((ViewHolderOriginal) holder).tv_tweet_job.setText(info.duty_name);
				((ViewHolderOriginal) holder).iv_tweet_user_sign.setVisibility(View.VISIBLE);
			}else{
				((ViewHolderOriginal) holder).iv_tweet_user_sign.setVisibility(View.GONE);
				((ViewHolderOriginal) holder).tv_tweet_job.setText("");
			}
			((ViewHolderOriginal) holder).tv_tweet_time.setText( info.d_publish_time);
			
			if(CMTextUtils.isNotEmpty( info.d_content)){
				((ViewHolderOriginal) holder).tv_tweet_my_content.setVisibility(View.VISIBLE);
				((ViewHolderOriginal) holder).tv_tweet_my_content.setText( info.d_content);
			}else{
				((ViewHolderOriginal) holder).tv_tweet_my_content.setVisibility(View.GONE);
			}
			
			
			// equals is called on the field, so is_pra, tran_count, dis_count, pra_count and
			// user_id must all be non-null or binding throws. Only the exact string "1" picks the
			// first colour and drawable.
			if(info.is_pra.equals("1")){
				((ViewHolderOriginal) holder).tv_action_renice.setTextColor(Color.parseColor("#2796f5"));
				((ViewHolderOriginal) holder).iv_action_renice.setImageResource(R.drawable.nice_blue);
			}else{
				((ViewHolderOriginal) holder).tv_action_renice.setTextColor(Color.parseColor("#a3a3a3"));
				((ViewHolderOriginal) holder).iv_action_renice.setImageResource(R.drawable.nice_gray);
			}
			
			// A count of exactly "0" is replaced by a fixed label. Any other string, for example
			// "12", is shown as it is.
			if(info.tran_count.equals("0")){
				((ViewHolderOriginal) holder).tv_action_retweet.setText("转发");
			}else{
				((ViewHolderOriginal) holder).tv_action_retweet.setText(info.tran_count);
			}
			
			if(info.dis_count.equals("0")){
				((ViewHolderOriginal) holder).tv_action_recomment.setText("评论");
			}else{
				((ViewHolderOriginal) holder).tv_action_recomment.setText(info.dis_count);
			}
			
			if(info.pra_count.equals("0")){
				((ViewHolderOriginal) holder).tv_action_renice.setText("赞");
			}else{
				((ViewHolderOriginal) holder).tv_action_renice.setText(info.pra_count);
			}
			
			if(CMTextUtils.isNotEmpty(info.inner_title)){
				((ViewHolderOriginal) holder).ll_tweet_event_link.setVisibility(View.VISIBLE);
				((ViewHolderOriginal) holder).tv_tweet_event_link.setText(info.inner_title);
			}else{
				((ViewHolderOriginal) holder).ll_tweet_event_link.setVisibility(View.GONE);
			}
			
			// Here the URL only decides visibility and is logged. A tap on the link goes through
			// onClick under the ll_tweet_video_link id.
			if(CMTextUtils.isNotEmpty(info.video_web_url)){
				CMLog.i(TAG, "TimelineAdaptervideo_web_url=" +info.video_web_url );
				((ViewHolderOriginal) holder).ll_tweet_video_link.setVisibility(View.VISIBLE);
			}else{
				((ViewHolderOriginal) holder).ll_tweet_video_link.setVisibility(View.GONE);
			}
			
			boolean isMine = false;
			// The delete icon shows only when the item's user_id equals the logged-in user's id.
			if(info.user_id.equals(CurrentUserLoginData.getInstance().getUserId())){
				isMine = true;
			}
			
			if(isMine){
				((ViewHolderOriginal) holder).iv_tweet_delete.setVisibility(View.VISIBLE);
			}else{
				((ViewHolderOriginal) holder).iv_tweet_delete.setVisibility(View.GONE);
			}
			
		} else if (holder instanceof ViewHolderRetweet) {
		}
	}

	/**
	 * Each case reads the tag under the same key getViewCommon stored for that id. The first case
	 * matches the row root only if its id equals that layout value; otherwise default reads the
	 * same row key.
	 */
	@Override
	public void onClick(View v) {
		int position = -1;
		switch (v.getId()) {
		case R.layout.item_timeline_original:
			position = (Integer) v.getTag(R.layout.item_timeline_original);
			break;
		case R.id.ll_action_retweet:
			position = (Integer) v.getTag(R.id.ll_action_retweet);
			break;
		case R.id.ll_action_recomment:
			position = (Integer) v.getTag(R.id.ll_action_recomment);
			break;
		case R.id.ll_action_renice:
			position = (Integer) v.getTag(R.id.ll_action_renice);
			break;
		case R.id.iv_portrait:
			position = (Integer) v.getTag(R.id.iv_portrait);
			break;
		case R.id.iv_tweet_delete:
			position = (Integer) v.getTag(R.id.iv_tweet_delete);
			break;
		case R.id.ll_tweet_retweet_content_background:
			position = (Integer) v.getTag(R.id.ll_tweet_retweet_content_background);
			break;
		case R.id.ll_tweet_event_link:
			position = (Integer) v.getTag(R.id.ll_tweet_event_link);
			break;
		case R.id.ll_tweet_video_link:
			position = (Integer) v.getTag(R.id.ll_tweet_video_link);
			break;
		default:
			position = (Integer) v.getTag(R.layout.item_timeline_original);
			break;
		}
		
		// If the clicked view has no tag under its key, the Integer unboxing above throws before
		// this point.
		final DynamicDynListInfo info = (DynamicDynListInfo) getItem(position);
		mOnItemClickListener.onItemClick(null, v, position, 0, info);
		
	}
	
	/**
	 * An out-of-range position, such as 5 in a list of 5, leaves the list untouched but still
	 * notifies. In range, remove followed by add keeps the size and order and replaces only that
	 * slot.
	 */
	public void refreshItem(int position, DynamicDynListInfo info){
		List<BaseInfo> list = getResultInfoList();
		if(position>=0 && position<list.size()){
			list.remove(position);
			list.add(position, info);
		}
		notifyDataSetChanged();
	}

	public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
		mOnItemClickListener = onItemClickListener;
	}
	
	/**
	 * Empty base type, so one variable can hold either holder kind.
	 */
	class BaseViewHolder {
		
	}
	
	class ViewHolderOriginal extends BaseViewHolder {
		ImageView iv_portrait;
		TextView tv_tweet_user;
		ImageView iv_tweet_user_sign;
		TextView tv_tweet_job;
		ImageView iv_tweet_delete;
		TextView tv_tweet_time;
		TextView tv_tweet_my_content;
		TextView tv_tweet_retweet_content;
		NoScrollGridView gv_timeline_tweet_images;
		View ll_tweet_event_link;
		TextView tv_tweet_event_link;
		View ll_tweet_video_link;
		TextView tv_tweet_video_link;
		
		View ll_action_retweet;
		ImageView iv_action_retweet;
		TextView tv_action_retweet;
		
		View ll_action_recomment;
		ImageView iv_action_recomment;
		TextView tv_action_recomment;
		
		View ll_action_renice;
		ImageView iv_action_renice;
		TextView tv_action_renice;
		
		View ll_tweet_retweet_content_background;
		
		public ViewHolderOriginal(View v) {
			iv_portrait = (ImageView) v.findViewById(R.id.iv_portrait);
			tv_tweet_user = (TextView) v.findViewById(R.id.tv_tweet_user);
			iv_tweet_user_sign = (ImageView) v.findViewById(R.id.iv_tweet_user_sign);
			tv_tweet_job = (TextView) v.findViewById(R.id.tv_tweet_job);
			iv_tweet_delete = (ImageView) v.findViewById(R.id.iv_tweet_delete);
			tv_tweet_time = (TextView) v.findViewById(R.id.tv_tweet_time);
			tv_tweet_my_content = (TextView) v.findViewById(R.id.tv_tweet_my_content);
			tv_tweet_retweet_content = (TextView) v.findViewById(R.id.tv_tweet_retweet_content);
			gv_timeline_tweet_images = (NoScrollGridView) v.findViewById(R.id.gv_timeline_tweet_images);
			ll_tweet_event_link = v.findViewById(R.id.ll_tweet_event_link);
			tv_tweet_event_link = (TextView) v.findViewById(R.id.tv_tweet_event_link);
			ll_tweet_video_link = v.findViewById(R.id.ll_tweet_video_link);
			tv_tweet_video_link = (TextView) v.findViewById(R.id.tv_tweet_video_link);
			
			ll_action_retweet = v.findViewById(R.id.ll_action_retweet);
			iv_action_retweet = (ImageView) v.findViewById(R.id.iv_action_retweet);
			tv_action_retweet = (TextView) v.findViewById(R.id.tv_action_retweet);
			
			ll_action_recomment = v.findViewById(R.id.ll_action_recomment);
			iv_action_recomment = (ImageView) v.findViewById(R.id.iv_action_recomment);
			tv_action_recomment = (TextView) v.findViewById(R.id.tv_action_recomment);
			
			ll_action_renice = v.findViewById(R.id.ll_action_renice);
			iv_action_renice = (ImageView) v.findViewById(R.id.iv_action_renice);
			tv_action_renice = (TextView) v.findViewById(R.id.tv_action_renice);
			
			ll_tweet_retweet_content_background = v.findViewById(R.id.ll_tweet_retweet_content_background);
		}
	}
	
	@Deprecated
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
	
	/**
	 * The extras go out under the keys "image_urls" and "image_index", so ImagePagerActivity must
	 * read the same keys.
	 */
	protected void imageBrower(int position, ArrayList<String> urls2) {  
        Intent intent = new Intent(CMApplication.getApplicationContext(), ImagePagerActivity.class);  
        
        // started from the application context, so a new task is required
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("image_urls", urls2); 
        
        intent.putExtra("image_index", position);
        CMApplication.getApplicationContext().startActivity(intent);  
    } 
	
	/**
	 * Adds the same host prefix used for portraits to each file_path. Null entries are skipped,
	 * and every other entry is cast, so each must be a TimelineInnerImageInfo. A null list throws.
	 */
	private ArrayList<String> getImageUrls(List<BaseInfo> dyn_img_list) {
		ArrayList<String> resultList = new ArrayList<String>();
		for(BaseInfo tmp:dyn_img_list){
			if(tmp!=null){
				TimelineInnerImageInfo info = (TimelineInnerImageInfo) tmp;
				String url = "http://images.example/app/" +info.file_path;
				resultList.add(url);
			}
		}
		return resultList;
	}
}
