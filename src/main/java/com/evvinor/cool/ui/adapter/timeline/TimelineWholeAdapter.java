/*
 * Adapter that binds timeline entries of DynamicFriendDynListInfo to rows and forwards taps on a
 * row or its action views to a single registered listener. getViewCommon inflates or recycles a
 * row, tags each clickable child with the row position under a key equal to that child's id, and
 * sets this adapter as the click handler. onClick reads the position back under the same key and
 * passes it to OnItemClickListener. setConvertViewByViewHolder fills the row from the item's own
 * fields, or from the fields ending in _s when the item is a forward. Taps on a row's image grid
 * open ImagePagerActivity through imageBrower.
 */
package com.evvinor.cool.ui.adapter.timeline;

import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.style.BackgroundColorSpan;
import android.text.style.ClickableSpan;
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
import com.evvinor.cool.info.DynamicFriendDynListInfo;
import com.evvinor.cool.info.TimelineInnerImageInfo;
import com.evvinor.cool.ui.adapter.CommonAdapter;
import com.evvinor.cool.ui.view.NoScrollGridView;
import com.evvinor.cool.viewer.ImagePagerActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The adapter is the View.OnClickListener for every row and child it binds, so one onClick serves
 * every row.
 */
public class TimelineWholeAdapter extends CommonAdapter {

	private static final String TAG = "TimelineAdapter";

	/**
	 * getViewCommon, getConvertViewByType and getViewHolderByType compare getItemViewType results
	 * against these two values, and both values lead to the same layout and to ViewHolderOriginal.
	 */
	public static int TYPE_ORINGIN = 0;
	public static int TYPE_RETWEET = 1;

	/**
	 * Returned by getViewTypeCount. ListView needs every getItemViewType result to lie in
	 * 0..count-1, and the two type values 0 and 1 fit that range.
	 */
	final int CONST_VIEW_TYPE_COUNT = 2;

	/**
	 * The type comes from CommonAdapter, and it has to be TYPE_ORINGIN or TYPE_RETWEET, because
	 * these are the only types the holder code below handles.
	 */
	@Override
	public int getItemViewType(int position) {

		return super.getItemViewType(position);

	}

	/**
	 * Builds or recycles one row, refreshes the position tags and click handlers, resets the
	 * forwarded-text area, then fills the row from the item at position.
	 */
	@Override
	public View getViewCommon(int position, View convertView, ViewGroup viewGroup) {
		BaseViewHolder holder = null;
		int type = getItemViewType(position);
		// A freshly inflated row gets its holder stored as the view's untagged tag, so later
		// recycles can find its child views without findViewById.
		if (convertView == null) {
			convertView = getConvertViewByType(type);
			holder = getViewHolderByType(type, convertView);
			convertView.setTag(holder);
		} else {
			// A recycled row reuses the holder saved when it was inflated. Both branches cast what
			// is in fact a ViewHolderOriginal, because getViewHolderByType builds that class for
			// both types.
			if (type == TYPE_ORINGIN) {
				holder = (ViewHolderOriginal) convertView.getTag();
			} else if (type == TYPE_RETWEET) {
				holder = (ViewHolderRetweet) convertView.getTag();
			}
		}

		// Positions are stored as keyed tags so they sit beside the holder tag. They are written
		// on every bind because a recycled view may now show a different position. The row uses
		// the layout id as its key, and each child below uses its own view id, which is the key
		// onClick reads.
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

		// 清空转发原文
		((ViewHolderOriginal) holder).tv_tweet_retweet_content.setVisibility(View.GONE);
		((ViewHolderOriginal) holder).ll_tweet_retweet_content_background.setBackgroundColor(Color.parseColor("#ffffff"));

		// If getItem returns null, only the tags and the reset forwarded area change, so a
		// recycled row keeps the text it showed before.
		DynamicFriendDynListInfo info = (DynamicFriendDynListInfo) getItem(position);
		if (info != null) {
			// 填充数据
			setConvertViewByViewHolder(holder, info);
		}

		return convertView;
	}

	@Override
	public int getViewTypeCount() {
		return CONST_VIEW_TYPE_COUNT;
	}

	/**
	 * Set through setOnItemClickListener. onClick calls it without a check, so it has to be set
	 * before the first tap.
	 */
	private OnItemClickListener mOnItemClickListener;

	/**
	 * The view's id selects which tag key holds the position. For example, a tap on the delete
	 * icon of row 3 has id iv_tweet_delete, reads 3, and passes position 3 with that view and
	 * item. The listener tells the actions apart by view.getId().
	 */
	@Override
	public void onClick(View v) {
		// The -1 is never used, because every case, including default, overwrites it.
		int position = -1;
		switch (v.getId()) {
			case R.id.iv_portrait:
				position = (Integer) v.getTag(R.id.iv_portrait);

				break;
			case R.id.iv_tweet_delete:
				position = (Integer) v.getTag(R.id.iv_tweet_delete);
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
			case R.id.ll_tweet_event_link:
				position = (Integer) v.getTag(R.id.ll_tweet_event_link);
				break;
			case R.id.ll_tweet_video_link:
				position = (Integer) v.getTag(R.id.ll_tweet_video_link);
				break;
			case R.id.ll_tweet_retweet_content_background:
				position = (Integer) v.getTag(R.id.ll_tweet_retweet_content_background);
				break;
			// The row view's own id matches none of the child ids, so a tap on the row falls
			// through to here and reads the tag stored under the layout id.
			case R.layout.item_timeline_original:
			default:
				position = (Integer) v.getTag(R.layout.item_timeline_original);
				break;
		}

		// The listener gets a null parent and id 0, and the item arrives typed as BaseInfo.
		DynamicFriendDynListInfo info = (DynamicFriendDynListInfo) getItem(position);
		mOnItemClickListener.onItemClick(null, v, position, 0, info);
	}

	/**
	 * Replaces the entry at index in the list from getResultInfoList and redraws. For size 5 and
	 * index 5 nothing is replaced, but notifyDataSetChanged still runs.
	 */
	public void refreshItem(int index, DynamicFriendDynListInfo info) {
		List<BaseInfo> list = getResultInfoList();
		if (list.size() > index) {
			list.remove(index);
			list.add(index, info);
		}
		notifyDataSetChanged();
	}

	public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
		mOnItemClickListener = onItemClickListener;
	}

	/**
	 * Callback contract for row and action taps. The entity argument carries the tapped item so
	 * the receiver need not look it up by position.
	 */
	public interface OnItemClickListener {
		void onItemClick(AdapterView<?> parent, View view, int position, long id, BaseInfo entity);
	}

	/**
	 * Colours the text before the first colon blue with no underline, and applies a zero-colour
	 * background (fully transparent ARGB) over the whole string. For "Ann: hi", indexOf(":") is 3,
	 * so "Ann" is coloured. The click span's onClick does nothing, so the span serves only for
	 * styling.
	 */
	private void generateSpannableString(TextView tv, String info) {
		SpannableString spannableString = new SpannableString(info);
		spannableString.setSpan(new BackgroundColorSpan(0), 0, info.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		spannableString.setSpan(new ClickableSpan() {
			@Override
			public void onClick(View widget) {
			}

			@Override
			public void updateDrawState(TextPaint ds) {
				super.updateDrawState(ds);
				// Calling super first keeps the default link paint, and the two lines after it
				// replace only the colour and the underline.
				ds.setColor(Color.parseColor("#2796f5"));
				ds.setUnderlineText(false);
			}
		}, 0, info.indexOf(":"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

		tv.setText(spannableString);
	}

	/**
	 * Both type values inflate the same layout with no parent, so rows from either type can be
	 * recycled for each other. Any other type yields null.
	 */
	private View getConvertViewByType(int type) {
		View convertView = null;
		if (type == TYPE_ORINGIN) {
			convertView = mInflater.inflate(R.layout.item_timeline_original, null);
		} else if (type == TYPE_RETWEET) {
			// 转发非原创业务
			convertView = mInflater.inflate(R.layout.item_timeline_original, null);
		}
		return convertView;
	}

	/**
	 * Builds viewer URLs by prefixing each entry's file_path with a fixed base address. Null
	 * entries are skipped, so later indexes shift: for [a, null, b], b ends up at index 1. Every
	 * non-null entry must be a TimelineInnerImageInfo.
	 */
	private ArrayList<String> getImageUrls(List<BaseInfo> list) {
		String url = "";
		ArrayList<String> resultList = new ArrayList<String>();
		for (BaseInfo tmp : list) {
			if (tmp != null) {
				TimelineInnerImageInfo i = (TimelineInnerImageInfo) tmp;
				url = "http://pic.media.example/photo-app/" + i.file_path;
				resultList.add(url);
			}
		}
		return resultList;
	}

	/**
	 * 根据类型创建 ViewHolder
	 * 
	 * @param type
	 * @param v
	 */
	private BaseViewHolder getViewHolderByType(int type, View v) {
		// Any type other than the two constants leaves the holder null.
		BaseViewHolder holder = null;
		if (type == TYPE_ORINGIN) {
			holder = new ViewHolderOriginal(v);
		} else if (type == TYPE_RETWEET) {
			holder = new ViewHolderOriginal(v);
		}

		return holder;
	}

	/**
	 * Every visibility and text is set in both states (shown and hidden) so that a recycled row
	 * never keeps values from the item it showed before. The shared count labels are set after the
	 * branch.
	 */
	private void setConvertViewByViewHolder(BaseViewHolder holder, final DynamicFriendDynListInfo info) {
		if (holder instanceof ViewHolderOriginal) {
			// d_status must be non-null. When it equals the forward marker, the row shows the
			// forwarded post's text, images and links from the _s fields.
			boolean isTransTimeline = info.d_status.equals("转发");

			// 签名(职位)
			if (CMTextUtils.isNotEmpty(info.duty_name)) {
				((ViewHolderOriginal) holder).tv_tweet_job.setText(info.duty_name);
				((ViewHolderOriginal) holder).iv_tweet_user_sign.setVisibility(View.VISIBLE);
			} else {
				((ViewHolderOriginal) holder).iv_tweet_user_sign.setVisibility(View.GONE);
				((ViewHolderOriginal) holder).tv_tweet_job.setText("");
			}

			// Own post: the content background stays white and the forwarded-text area is hidden.
			if (!isTransTimeline) {
				// 原创
				((ViewHolderOriginal) holder).ll_tweet_retweet_content_background.setBackgroundColor(Color.WHITE);

				((ViewHolderOriginal) holder).tv_tweet_retweet_content.setVisibility(View.GONE);

				// 头像
				BaseApplication.getInstance().displayWebImage("http://pic.media.example/photo-app/" + info.portrait_url, ((ViewHolderOriginal) holder).iv_portrait);

				// Null or empty lists hide the grid. Otherwise a new inner adapter is created and
				// attached on each bind, so no grid state carries over between items.
				if (info.dyn_mini_img_list == null || info.dyn_mini_img_list.size() <= 0) {
					((ViewHolderOriginal) holder).gv_timeline_tweet_images.setVisibility(View.GONE);
				} else {
					((ViewHolderOriginal) holder).gv_timeline_tweet_images.setVisibility(View.VISIBLE);

					TimelineInnerImageAdapter imgAdapter = new TimelineInnerImageAdapter();
					imgAdapter.setGridViewContext(((ViewHolderOriginal) holder).gv_timeline_tweet_images);

					((ViewHolderOriginal) holder).gv_timeline_tweet_images.setAdapter(imgAdapter);
					((ViewHolderOriginal) holder).gv_timeline_tweet_images.setOnTouchInvalidPositionListener(new NoScrollGridView.OnTouchInvalidPositionListener() {
						// Returning false reports that a touch outside the grid cells was not
						// consumed.
						@Override
						public boolean onTouchInvalidPosition(int motionEvent) {
							return false;
						}
					});

					// The grid shows dyn_mini_img_list, while a tap below builds viewer URLs from
					// dyn_img_list at the same index.
					imgAdapter.refreshAll(info.dyn_mini_img_list);
					((ViewHolderOriginal) holder).gv_timeline_tweet_images.setOnItemClickListener(new AdapterView.OnItemClickListener() {

						@Override
						public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {

							// The list is read when the tap happens, so it reflects the info
							// captured for this bind.
							ArrayList<String> urls2 = getImageUrls(info.dyn_img_list);

							CMLog.i(TAG, "TimelineAdapter onItemClick urls2=" + urls2.toString() + "   pos=" + pos);
							imageBrower(pos, urls2);
						}
					});

				}

				// 用户名
				((ViewHolderOriginal) holder).tv_tweet_user.setText(info.user_name);

				((ViewHolderOriginal) holder).tv_tweet_job.setText(info.duty_name);

				// 发布时间
				((ViewHolderOriginal) holder).tv_tweet_time.setText(info.d_publish_time);

				// 内容
				if (CMTextUtils.isNotEmpty(info.d_content)) {
					((ViewHolderOriginal) holder).tv_tweet_my_content.setVisibility(View.VISIBLE);
					((ViewHolderOriginal) holder).tv_tweet_my_content.setText(info.d_content);
				} else {
					((ViewHolderOriginal) holder).tv_tweet_my_content.setVisibility(View.GONE);
				}
				// 是否赞过
				if (info.is_pra.equals("1")) {
					// 高亮显示
					((ViewHolderOriginal) holder).tv_action_renice.setTextColor(Color.parseColor("#2796f5"));
					((ViewHolderOriginal) holder).iv_action_renice.setImageResource(R.drawable.nice_blue);
				} else {
					// 灰色
					((ViewHolderOriginal) holder).tv_action_renice.setTextColor(Color.parseColor("#a3a3a3"));
					((ViewHolderOriginal) holder).iv_action_renice.setImageResource(R.drawable.nice_gray);
				}

				// The event link row shows only when inner_title has text. tv_tweet_event_link is
				// filled only in that case.
				if (CMTextUtils.isNotEmpty(info.inner_title)) {
					((ViewHolderOriginal) holder).ll_tweet_event_link.setVisibility(View.VISIBLE);
					((ViewHolderOriginal) holder).tv_tweet_event_link.setText(info.inner_title);
				} else {
					((ViewHolderOriginal) holder).ll_tweet_event_link.setVisibility(View.GONE);
				}
				// The video link row is shown or hidden here, with no text set on it.
				if (CMTextUtils.isNotEmpty(info.video_web_url)) {
					CMLog.i(TAG, "TimelineAdaptervideo_web_url=" + info.video_web_url);
					((ViewHolderOriginal) holder).ll_tweet_video_link.setVisibility(View.VISIBLE);
				} else {
					((ViewHolderOriginal) holder).ll_tweet_video_link.setVisibility(View.GONE);
				}
				// 判断是否显示删除按钮
				boolean isMine = info.user_id.equals(CurrentUserLoginData.getInstance().getUserId());
				// Only the poster sees the delete icon, decided by comparing user_id (which must
				// be non-null) with the logged-in user's id.
				if (isMine) {
					((ViewHolderOriginal) holder).iv_tweet_delete.setVisibility(View.VISIBLE);
				} else {
					((ViewHolderOriginal) holder).iv_tweet_delete.setVisibility(View.GONE);
				}
			} else {
				// 转发
				((ViewHolderOriginal) holder).ll_tweet_retweet_content_background.setBackgroundColor(Color.parseColor("#f8f8f8"));

				// 转发原文
				((ViewHolderOriginal) holder).tv_tweet_retweet_content.setVisibility(View.VISIBLE);
				// Inside this branch d_status already matches the marker, so an empty d_id_s alone
				// selects the deleted-original message.
				if (info.d_status.equals("转发") && CMTextUtils.isEmpty(info.d_id_s)) {
					((ViewHolderOriginal) holder).tv_tweet_retweet_content.setText("原动态已删除");
				} else {
					// For user_name_s "Ann" and d_content_s "hi" this builds "Ann: hi", and the
					// span colours "Ann".
					String content = info.user_name_s + ": " + info.d_content_s;

					generateSpannableString(((ViewHolderOriginal) holder).tv_tweet_retweet_content, content);
				}

				// 头像
				BaseApplication.getInstance().displayWebImage("http://pic.media.example/photo-app/" + info.portrait_url, ((ViewHolderOriginal) holder).iv_portrait);

				// Forwarded rows show the original post's images from the _s lists, but the
				// portrait, name and time above still come from the forwarder.
				if (info.dyn_mini_img_list_s == null || info.dyn_mini_img_list_s.size() <= 0) {
					((ViewHolderOriginal) holder).gv_timeline_tweet_images.setVisibility(View.GONE);
				} else {
					((ViewHolderOriginal) holder).gv_timeline_tweet_images.setVisibility(View.VISIBLE);

					TimelineInnerImageAdapter imgAdapter = new TimelineInnerImageAdapter();
					imgAdapter.setGridViewContext(((ViewHolderOriginal) holder).gv_timeline_tweet_images);

					((ViewHolderOriginal) holder).gv_timeline_tweet_images.setAdapter(imgAdapter);
					((ViewHolderOriginal) holder).gv_timeline_tweet_images.setOnTouchInvalidPositionListener(new NoScrollGridView.OnTouchInvalidPositionListener() {
						@Override
						public boolean onTouchInvalidPosition(int motionEvent) {
							return false;
						}
					});

					imgAdapter.refreshAll(info.dyn_mini_img_list_s);
					((ViewHolderOriginal) holder).gv_timeline_tweet_images.setOnItemClickListener(new AdapterView.OnItemClickListener() {

						@Override
						public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {

							// As in the own-post branch, the viewer takes URLs from dyn_img_list_s
							// while the grid shows dyn_mini_img_list_s.
							ArrayList<String> urls2 = getImageUrls(info.dyn_img_list_s);

							CMLog.i(TAG, "TimelineAdapter onItemClick urls2=" + urls2.toString() + "   pos=" + pos);
							imageBrower(pos, urls2);
						}
					});

				}

				// 用户名
				((ViewHolderOriginal) holder).tv_tweet_user.setText(info.user_name);

				// 发布时间
				((ViewHolderOriginal) holder).tv_tweet_time.setText(info.d_publish_time);

				// 内容
				if (CMTextUtils.isNotEmpty(info.d_content)) {
					((ViewHolderOriginal) holder).tv_tweet_my_content.setVisibility(View.VISIBLE);
					((ViewHolderOriginal) holder).tv_tweet_my_content.setText(info.d_content);
				} else {
					((ViewHolderOriginal) holder).tv_tweet_my_content.setVisibility(View.GONE);
				}

				((ViewHolderOriginal) holder).tv_action_retweet.setText(info.tran_count);
				((ViewHolderOriginal) holder).tv_action_recomment.setText(info.dis_count);
				((ViewHolderOriginal) holder).tv_action_renice.setText(info.pra_count);
				// 是否赞过
				if (info.is_pra.equals("1")) {
					// 高亮显示
					((ViewHolderOriginal) holder).tv_action_renice.setTextColor(Color.parseColor("#2796f5"));
					((ViewHolderOriginal) holder).iv_action_renice.setImageResource(R.drawable.nice_blue);
				} else {
					// 灰色
					((ViewHolderOriginal) holder).tv_action_renice.setTextColor(Color.parseColor("#a3a3a3"));
					((ViewHolderOriginal) holder).iv_action_renice.setImageResource(R.drawable.nice_gray);
				}

				// The event and video links below describe the forwarded original, so they read
				// inner_title_s and video_web_url_s.
				if (CMTextUtils.isNotEmpty(info.inner_title_s)) {
					((ViewHolderOriginal) holder).ll_tweet_event_link.setVisibility(View.VISIBLE);
					((ViewHolderOriginal) holder).tv_tweet_event_link.setText(info.inner_title_s);
				} else {
					((ViewHolderOriginal) holder).ll_tweet_event_link.setVisibility(View.GONE);
				}
				if (CMTextUtils.isNotEmpty(info.video_web_url_s)) {
					CMLog.i(TAG, "TimelineAdaptervideo_web_url=" + info.video_web_url_s);
					((ViewHolderOriginal) holder).ll_tweet_video_link.setVisibility(View.VISIBLE);
				} else {
					((ViewHolderOriginal) holder).ll_tweet_video_link.setVisibility(View.GONE);
				}
				// 判断是否显示删除按钮
				boolean isMine = info.user_id.equals(CurrentUserLoginData.getInstance().getUserId());
				// Deletion rights depend on the forwarder's user_id, not on the original poster's.
				if (isMine) {
					((ViewHolderOriginal) holder).iv_tweet_delete.setVisibility(View.VISIBLE);
				} else {
					((ViewHolderOriginal) holder).iv_tweet_delete.setVisibility(View.GONE);
				}
			}

			// Runs for both branches and overrides the counts set in the forward branch. A count
			// of "0" shows the action's label, and any other string, such as "12", is shown as is.
			// The counts must be non-null strings.
			if (info.tran_count.equals("0")) {
				((ViewHolderOriginal) holder).tv_action_retweet.setText("转发");
			} else {
				((ViewHolderOriginal) holder).tv_action_retweet.setText(info.tran_count);
			}

			if (info.dis_count.equals("0")) {
				((ViewHolderOriginal) holder).tv_action_recomment.setText("评论");
			} else {
				((ViewHolderOriginal) holder).tv_action_recomment.setText(info.dis_count);
			}

			if (info.pra_count.equals("0")) {
				((ViewHolderOriginal) holder).tv_action_renice.setText("赞");
			} else {
				((ViewHolderOriginal) holder).tv_action_renice.setText(info.pra_count);
			}

		} else if (holder instanceof ViewHolderRetweet) {
		}
	}

	/**
	 * Common type held in each row's tag. It lets getViewHolderByType return either holder
	 * subclass.
	 */
	class BaseViewHolder {
	}

	/**
	 * Caches every child view of item_timeline_original that binding or click routing touches, so
	 * findViewById runs once per inflated row.
	 */
	class ViewHolderOriginal extends BaseViewHolder {

		// 头像
		ImageView iv_portrait;
		// 用户名
		TextView tv_tweet_user;
		// 用户认证标志
		ImageView iv_tweet_user_sign;
		// 用户职位
		TextView tv_tweet_job;

		// 删除
		ImageView iv_tweet_delete;

		// 更新时间
		TextView tv_tweet_time;
		// 评论
		TextView tv_tweet_my_content;
		// 转发原文
		TextView tv_tweet_retweet_content;
		// 评论图片组
		NoScrollGridView gv_timeline_tweet_images;

		// 发现
		View ll_tweet_event_link;
		TextView tv_tweet_event_link;
		// 视频直播
		View ll_tweet_video_link;
		TextView tv_tweet_video_link;
		// 动作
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

		/**
		 * Looks up every view in v. The layout must contain each id for the later setTag and
		 * setText calls on these fields to succeed.
		 */
		public ViewHolderOriginal(View v) {
			// 头像
			iv_portrait = (ImageView) v.findViewById(R.id.iv_portrait);
			// 用户名
			tv_tweet_user = (TextView) v.findViewById(R.id.tv_tweet_user);
			// 用户认证标志
			iv_tweet_user_sign = (ImageView) v.findViewById(R.id.iv_tweet_user_sign);
			// 用户职位
			tv_tweet_job = (TextView) v.findViewById(R.id.tv_tweet_job);

			// 删除
			iv_tweet_delete = (ImageView) v.findViewById(R.id.iv_tweet_delete);

			// 更新时间
			tv_tweet_time = (TextView) v.findViewById(R.id.tv_tweet_time);
			// 评论
			tv_tweet_my_content = (TextView) v.findViewById(R.id.tv_tweet_my_content);
			// 转发原文
			tv_tweet_retweet_content = (TextView) v.findViewById(R.id.tv_tweet_retweet_content);
			// 评论图片组
			gv_timeline_tweet_images = (NoScrollGridView) v.findViewById(R.id.gv_timeline_tweet_images);

			// 发现
			ll_tweet_event_link = v.findViewById(R.id.ll_tweet_event_link);
			tv_tweet_event_link = (TextView) v.findViewById(R.id.tv_tweet_event_link);

			// 视频直播
			ll_tweet_video_link = v.findViewById(R.id.ll_tweet_video_link);
			tv_tweet_video_link = (TextView) v.findViewById(R.id.tv_tweet_video_link);

			// 转发
			ll_action_retweet = v.findViewById(R.id.ll_action_retweet);
			iv_action_retweet = (ImageView) v.findViewById(R.id.iv_action_retweet);
			tv_action_retweet = (TextView) v.findViewById(R.id.tv_action_retweet);

			// 评论
			ll_action_recomment = v.findViewById(R.id.ll_action_recomment);
			iv_action_recomment = (ImageView) v.findViewById(R.id.iv_action_recomment);
			tv_action_recomment = (TextView) v.findViewById(R.id.tv_action_recomment);

			// 赞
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

		TextView new_report_date;
		// 融资轮次
		TextView new_report_roundNameCn;
		// 标题
		TextView new_report_title;
		TextView new_report_title2;
		// 融资金额
		TextView new_report_title_money;
		// 融资金额单位
		TextView new_report_title_money_format;
		// 退出时间
		TextView tv_item_quit_times;
		// 收藏
		TextView tv_num_collect;
		// 点评
		TextView tv_num_review;
	}

	/**
	 * Starts the pager from the application context, which is why FLAG_ACTIVITY_NEW_TASK is added:
	 * Android requires it when starting an activity from a non-Activity context. The extras
	 * image_urls and image_index carry the URL list and the tapped index.
	 */
	protected void imageBrower(int position, ArrayList<String> urls2) {
		Intent intent = new Intent(CMApplication.getApplicationContext(), ImagePagerActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.putExtra("image_urls", urls2);
		intent.putExtra("image_index", position);
		CMApplication.getApplicationContext().startActivity(intent);
	}
}
