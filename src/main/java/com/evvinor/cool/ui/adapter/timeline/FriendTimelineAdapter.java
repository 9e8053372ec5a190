/*
 * Binds a friend timeline list: each row is inflated from one layout, its child views are cached
 * in a ViewHolderOriginal kept as the row's plain tag, and setConvertViewByViewHolder fills them
 * from a DynamicDynListInfo. getViewCommon stamps the row position onto every clickable child
 * under a tag key equal to that child's id. onClick reads the position back by the same key and
 * hands the position and item to the listener set through setOnItemClickListener. Tapping a
 * thumbnail in a post's image grid opens ImagePagerActivity on the full image URL list, and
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

public class FriendTimelineAdapter extends CommonAdapter {
	private static final String TAG = "TimelineAdapter";

	/**
	 * Defers to CommonAdapter; only TYPE_ORINGIN and TYPE_RETWEET are handled below, and either
	 * one gets the same layout and the same holder class.
	 */
	@Override
	public int getItemViewType(int position) {

		return super.getItemViewType(position);
	}

	public static int TYPE_ORINGIN = 0;
	public static int TYPE_RETWEET = 1;
	/**
	 * Must equal the number of TYPE_ values, because an AdapterView expects getItemViewType to
	 * return a value from 0 to getViewTypeCount() - 1 and keeps recycled rows apart by that value.
	 */
	final int CONST_VIEW_TYPE_COUNT = 2;

	@Override
	public int getViewTypeCount() {

		return CONST_VIEW_TYPE_COUNT;
	}

	@Override
	public View getViewCommon(int position, View convertView, ViewGroup viewGroup) {
		// The type decides which layout to inflate and which holder class to expect on a recycled
		// row.
		int type = getItemViewType(position);
		BaseViewHolder holder = null;

		// A null convertView means no recycled row is available, so the children are looked up
		// once and the holder is stored as the view's plain tag; later binds of the same row reuse
		// it without findViewById.
		if (convertView == null) {
			convertView = getConvertViewByType(type);
			holder = getViewHolderByType(type, convertView);
			convertView.setTag(holder);
		} else {
			if (type == TYPE_ORINGIN) {
				holder = (ViewHolderOriginal) convertView.getTag();
			} else if (type == TYPE_RETWEET) {
				holder = (ViewHolderRetweet) convertView.getTag();
			}
		}

		// The row position is stored under the layout id as key, apart from the holder under the
		// plain tag; onClick's default branch reads this key. Positions are rewritten on every
		// bind because a recycled row may now show a different item.
		convertView.setTag(R.layout.item_timeline_original, Integer.valueOf(position));
		// Each child below gets the same position under a key equal to its own id, so onClick can
		// read it by switching on getId(); the retweet text is hidden and its background reset to
		// white before binding.
		convertView.setOnClickListener(this);
		((ViewHolderOriginal) holder).iv_portrait.setTag(R.id.iv_portrait, Integer.valueOf(position));
		((ViewHolderOriginal) holder).iv_portrait.setOnClickListener(this);
		((ViewHolderOriginal) holder).iv_tweet_delete.setTag(R.id.iv_tweet_delete, Integer.valueOf(position));
		((ViewHolderOriginal) holder).iv_tweet_delete.setOnClickListener(this);
		((ViewHolderOriginal) holder).ll_action_retweet.setTag(R.id.ll_action_retweet, Integer.valueOf(position));
		((ViewHolderOriginal) holder).ll_action_retweet.setOnClickListener(this);
		((ViewHolderOriginal) holder).ll_action_recomment.setTag(R.id.ll_action_recomment, Integer.valueOf(position));
		((ViewHolderOriginal) holder).ll_action_recomment.setOnClickListener(this);
		((ViewHolderOriginal) holder).ll_action_renice.setTag(R.id.ll_action_renice, Integer.valueOf(position));
		((ViewHolderOriginal) holder).ll_action_renice.setOnClickListener(this);
		((ViewHolderOriginal) holder).ll_tweet_event_link.setTag(R.id.ll_tweet_event_link, Integer.valueOf(position));
		((ViewHolderOriginal) holder).ll_tweet_event_link.setOnClickListener(this);
		((ViewHolderOriginal) holder).ll_tweet_video_link.setTag(R.id.ll_tweet_video_link, Integer.valueOf(position));
		((ViewHolderOriginal) holder).ll_tweet_video_link.setOnClickListener(this);
		((ViewHolderOriginal) holder).ll_tweet_retweet_content_background.setTag(R.id.ll_tweet_retweet_content_background, Integer.valueOf(position));
		((ViewHolderOriginal) holder).ll_tweet_retweet_content_background.setOnClickListener(this);
		((ViewHolderOriginal) holder).tv_tweet_retweet_content.setVisibility(View.GONE);
		((ViewHolderOriginal) holder).ll_tweet_retweet_content_background.setBackgroundColor(Color.parseColor("#ffffff"));

		// When getItem returns null the bind is skipped, so the row keeps whatever the recycled
		// holder last showed, apart from the resets above.
		DynamicDynListInfo info = (DynamicDynListInfo) getItem(position);
		if (info != null) {
			setConvertViewByViewHolder(holder, info);
		}

		return convertView;
	}

	@Override
	public void onClick(View v) {
		// The position comes from the tag the clicked view got in getViewCommon, keyed by that
		// view's id; for example, a tap on ll_action_renice in row 4 reads Integer 4 from key
		// R.id.ll_action_renice. A view whose id matches no case falls to default, which reads the
		// row key.
		int position = 0;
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
		// The listener gets a null parent and id 0, plus the tapped view and the item;
		// setOnItemClickListener must have been called before the first click, because the field
		// is used here without a check.
		DynamicDynListInfo info = (DynamicDynListInfo) getItem(position);
		mOnItemClickListener.onItemClick(null, v, position, 0, info);
	}

	/**
	 * Common supertype so one variable can hold either holder kind and setConvertViewByViewHolder
	 * can choose by instanceof.
	 */
	class BaseViewHolder {
		
	}

	/**
	 * Caches the children of item_timeline_original, found once in the constructor; the view
	 * passed in must be a row from that layout, or findViewById returns null for the missing ids.
	 */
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
		public ViewHolderRetweet(View v) {

		}

		TextView new_report_title_money_format;
		TextView tv_num_review;
		TextView new_report_title2;
		TextView new_report_roundNameCn;
		TextView new_report_title_money;
		TextView new_report_date;
		TextView new_report_title;
		TextView tv_num_collect;
		TextView tv_item_quit_times;
	}

	/**
	 * 得到指定的convertView
	 */
	private View getConvertViewByType(int type) {
		// Both types inflate the same layout; a type outside the two constants leaves the result
		// null.
		View convertView = null;

		if (type == TYPE_ORINGIN) {
			convertView = mInflater.inflate(R.layout.item_timeline_original, null);
		} else if (type == TYPE_RETWEET) {
			convertView = mInflater.inflate(R.layout.item_timeline_original, null);
		}

		return convertView;
	}
	
	private ArrayList<String> getImageUrls(List<BaseInfo> list) {
		ArrayList<String> resultList = new ArrayList<String>();

		for (BaseInfo tmp : list) {
			if (tmp != null) {
				TimelineInnerImageInfo info = (TimelineInnerImageInfo) tmp;
				String url = "http://pic.example/app/" + info.file_path;
				resultList.add(url);
			}
		}
		return resultList;
	}

	/**
	 * 得到指定的ViewHolder
	 */
	private BaseViewHolder getViewHolderByType(int type, View v) {
		// Mirrors getConvertViewByType: both types get a ViewHolderOriginal, and an unknown type
		// gives null.
		BaseViewHolder holder = null;

		if (type == TYPE_ORINGIN) {
			holder = new ViewHolderOriginal(v);
		} else if (type == TYPE_RETWEET) {
			holder = new ViewHolderOriginal(v);
		}

		return holder;
	}

	/**
	 * 根据holder来设置convertView的内容
	 */
	private void setConvertViewByViewHolder(BaseViewHolder holder, final DynamicDynListInfo info) {
		// Each view that depends on the item is set in both branches of its check, so a recycled
		// row keeps none of the previous post's visibility, colour or text.
		if (holder instanceof ViewHolderOriginal) {
			((ViewHolderOriginal) holder).ll_tweet_retweet_content_background.setBackgroundColor(Color.WHITE);
			((ViewHolderOriginal) holder).tv_tweet_retweet_content.setVisibility(View.GONE);
			// The portrait URL uses the same prefix as getImageUrls.
			BaseApplication.getInstance().displayWebImage("http://pic.example/app/" + info.portrait_url, ((ViewHolderOriginal) holder).iv_portrait);
			
			// A non-empty thumbnail list shows the grid; a null or empty list hides it.
			if (info.dyn_mini_img_list != null && info.dyn_mini_img_list.size() > 0) {
				((ViewHolderOriginal) holder).gv_timeline_tweet_images.setVisibility(View.VISIBLE);
				// A new TimelineInnerImageAdapter is made on every bind, so the grid never keeps
				// the thumbnails of the item the recycled row showed before.
				TimelineInnerImageAdapter imageAdapter = new TimelineInnerImageAdapter();
				imageAdapter.setGridViewContext(((ViewHolderOriginal) holder).gv_timeline_tweet_images);
				((ViewHolderOriginal) holder).gv_timeline_tweet_images.setAdapter(imageAdapter);
				((ViewHolderOriginal) holder).gv_timeline_tweet_images.setOnTouchInvalidPositionListener(new NoScrollGridView.OnTouchInvalidPositionListener() {

					@Override
					public boolean onTouchInvalidPosition(int motionEvent) {
						return false;
					}

				});
				// The thumbnails come from dyn_mini_img_list, but a tap opens URLs built from
				// dyn_img_list at the same index, so the two lists must line up by position:
				// tapping the second thumbnail opens index 1 of the full list.
				imageAdapter.refreshAll(info.dyn_mini_img_list);
				((ViewHolderOriginal) holder).gv_timeline_tweet_images.setOnItemClickListener(new AdapterView.OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
						// The captured info is the item at bind time; the click listener is
						// replaced on every bind, so a recycled grid opens the current item's
						// images.
						ArrayList<String> urls2 = getImageUrls(info.dyn_img_list);
						CMLog.i(TAG, "TimelineAdapter onItemClick urls2=" + urls2.toString() + "   pos=" + pos);
						imageBrower(pos, urls2);
					}
					
				});
			} else {
				((ViewHolderOriginal) holder).gv_timeline_tweet_images.setVisibility(View.GONE);
			}
			((ViewHolderOriginal) holder).tv_tweet_user.setText(info.user_name);
			((ViewHolderOriginal) holder).tv_tweet_job.setText(info.duty_name);
			((ViewHolderOriginal) holder).tv_tweet_time.setText(info.d_publish_time);

			// Missing or empty text hides the content view entirely.
			if (CMTextUtils.isNotEmpty(info.d_content)) {
				((ViewHolderOriginal) holder).tv_tweet_my_content.setVisibility(View.VISIBLE);
				((ViewHolderOriginal) holder).tv_tweet_my_content.setText(info.d_content);
			} else {
				((ViewHolderOriginal) holder).tv_tweet_my_content.setVisibility(View.GONE);
			}

			((ViewHolderOriginal) holder).tv_action_retweet.setText(info.tran_count);
			((ViewHolderOriginal) holder).tv_action_recomment.setText(info.dis_count);
			((ViewHolderOriginal) holder).tv_action_renice.setText(info.pra_count);

			// Only the exact string "1" selects the blue count colour and the nice_blue icon; any
			// other value gives grey text and nice_gray.
			if (info.is_pra.equals("1")) {
				((ViewHolderOriginal) holder).tv_action_renice.setTextColor(Color.parseColor("#2796f5"));
				((ViewHolderOriginal) holder).iv_action_renice.setImageResource(R.drawable.nice_blue);
			} else {
				((ViewHolderOriginal) holder).tv_action_renice.setTextColor(Color.parseColor("#a3a3a3"));
				((ViewHolderOriginal) holder).iv_action_renice.setImageResource(R.drawable.nice_gray);
			}

			// The event link row appears only when inner_title has text, which it then shows.
			if (CMTextUtils.isNotEmpty(info.inner_title)) {
				((ViewHolderOriginal) holder).ll_tweet_event_link.setVisibility(View.VISIBLE);
				((ViewHolderOriginal) holder).tv_tweet_event_link.setText(info.inner_title);
			} else {
				((ViewHolderOriginal) holder).ll_tweet_event_link.setVisibility(View.GONE);
			}

			// The video row is only shown or hidden; its text view is not written here.
			if (CMTextUtils.isNotEmpty(info.video_web_url)) {
				CMLog.i(TAG, "TimelineAdapter" + "video_web_url=" + info.video_web_url);
				((ViewHolderOriginal) holder).ll_tweet_video_link.setVisibility(View.VISIBLE);
			} else {
				((ViewHolderOriginal) holder).ll_tweet_video_link.setVisibility(View.GONE);
			}
			
			// The delete icon is visible only when the post's user_id equals the logged-in user's
			// id from CurrentUserLoginData.
			boolean isMine = false;
			if (info.user_id.equals(CurrentUserLoginData.getInstance().getUserId())) {
				isMine = true;
			}
			if (isMine) {
				((ViewHolderOriginal) holder).iv_tweet_delete.setVisibility(View.VISIBLE);
			} else {
				((ViewHolderOriginal) holder).iv_tweet_delete.setVisibility(View.GONE);
			}
		} else if (holder instanceof ViewHolderRetweet) {

		}
	}

	/**
	 * Receives every click routed through onClick, with the tapped view, its row position and the
	 * DynamicDynListInfo at that position.
	 */
	public static interface OnItemClickListener {
		public void onItemClick(AdapterView<?> parent, View view, int position, long id, BaseInfo info);
	}

	private OnItemClickListener mOnItemClickListener;

	/**
	 * 接口方式获取回调点击事件
	 */
	public void setOnItemClickListener(OnItemClickListener listener) {
		mOnItemClickListener = listener;
	}
	
	/**
	 * Replaces the item at index in the list from getResultInfoList by a remove and then an add at
	 * the same index, so all other positions stay put. An index out of range leaves the list
	 * unchanged, but the list is still redrawn.
	 */
	public void refreshItem(int index, DynamicDynListInfo info) {
		List<BaseInfo> list = getResultInfoList();
		if (index >= 0 && index < list.size()) {
			list.remove(index);
			list.add(index, info);
		}
		notifyDataSetChanged();
	}
	
	/**
	 * Opens the image pager on urls2, starting at position, passed as the extras image_urls and
	 * image_index.
	 */
	protected void imageBrower(int position, ArrayList<String> urls2) {
		Intent intent = new Intent(CMApplication.getApplicationContext(), ImagePagerActivity.class);
		// The activity is started from the application context, not an Activity, and Android
		// requires FLAG_ACTIVITY_NEW_TASK for that.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.putExtra("image_urls", urls2);
		intent.putExtra("image_index", position);
		CMApplication.getApplicationContext().startActivity(intent);
	}
	
}
