/*
 * Binds each forward entry to a reused row that shows the forwarding user's portrait, name, job
 * title with a badge, publish time and forwarded text. Taps on the portrait or the delete icon are
 * routed to this adapter's onClick. It reads the row position stored on the tapped view and passes
 * that position and the item to the listener set through setOnItemClickListener. The listener must
 * be set before any tap, because onClick calls it without a check.
 */
package com.evvinor.cool.ui.adapter.timeline;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.common.util.CMTextUtils;
import com.evvinor.cool.R;
import com.evvinor.cool.base.BaseApplication;
import com.evvinor.cool.base.BaseInfo;
import com.evvinor.cool.data.CurrentUserLoginData;
import com.evvinor.cool.info.DynamicTransListInfo;
import com.evvinor.cool.ui.adapter.CommonAdapter;

public class TimelineDetailTransListAdapter extends CommonAdapter {
  /**
   * 成员变量
   *
   */
  private OnItemClickListener mOnItemClickListener;

  /**
   * Stored in the row's tag so the child views are looked up only when a row is first inflated.
   */
  class ViewHolder {
    ImageView iv_portrait;
    TextView tv_tweet_user;
    ImageView iv_tweet_user_sign;
    TextView tv_tweet_job;
    ImageView iv_tweet_delete;
    TextView tv_tweet_time;
    TextView tv_tweet_my_content;
    TextView tv_tweet_retweet_content;
  }

  @Override
  public View getViewCommon(int position, View convertView, ViewGroup parent) {
    ViewHolder holder;
    if (convertView == null) {
      // Inflated with a null parent, so the layout_ attributes on the XML root are not applied.
      convertView = mInflater.inflate(R.layout.item_timeline_detail_trans, null);
      holder = new ViewHolder();
      holder.iv_portrait = (ImageView) convertView.findViewById(R.id.iv_portrait);
      holder.tv_tweet_user = (TextView) convertView.findViewById(R.id.tv_tweet_user);
      holder.iv_tweet_user_sign = (ImageView) convertView.findViewById(R.id.iv_tweet_user_sign);
      holder.tv_tweet_job = (TextView) convertView.findViewById(R.id.tv_tweet_job);
      holder.iv_tweet_delete = (ImageView) convertView.findViewById(R.id.iv_tweet_delete);
      holder.tv_tweet_time = (TextView) convertView.findViewById(R.id.tv_tweet_time);
      holder.tv_tweet_my_content = (TextView) convertView.findViewById(R.id.tv_tweet_my_content);
      holder.tv_tweet_retweet_content = (TextView) convertView.findViewById(R.id.tv_tweet_retweet_content);
      convertView.setTag(holder);
    } else {
      holder = (ViewHolder) convertView.getTag();
    }

    DynamicTransListInfo bean = (DynamicTransListInfo) getItem(position);
    // When the item is null, the recycled row is returned still showing its last entry.
    if (bean == null)
      return convertView;

    String webUrl = "http://img.example/app/" + bean.portrait_url;
    BaseApplication.getInstance().displayWebImage(webUrl, holder.iv_portrait);

    holder.tv_tweet_user.setText(bean.user_name);
    // Both branches set the badge and the job text, so a recycled row never shows another entry's
    // title.
    if (CMTextUtils.isNotEmpty(bean.duty_name)) {
      holder.tv_tweet_job.setText(bean.duty_name);
      holder.iv_tweet_user_sign.setVisibility(View.VISIBLE);
    } else {
      holder.iv_tweet_user_sign.setVisibility(View.GONE);
      holder.tv_tweet_job.setText("");
    }

    // Fills the shared time and text fields from the publish time and content fields of the
    // forward entry.
    holder.tv_tweet_time.setText(bean.d_publish_time);
    holder.tv_tweet_my_content.setText(bean.d_content);

    if (bean.user_id.equals(CurrentUserLoginData.getInstance().getUserId())) {
    }
    holder.iv_tweet_delete.setOnClickListener(this);
    // The position is rewritten on every bind because a recycled view may still hold the position
    // of its earlier row; it is keyed by view id, so onClick can read it back.
    holder.iv_tweet_delete.setTag(R.id.iv_tweet_delete, position);
    holder.iv_portrait.setOnClickListener(this);
    holder.iv_portrait.setTag(R.id.iv_portrait, position);
    return convertView;
  }

  @Override
  public void onClick(View v) {
    // A view with neither id keeps position 0, so the listener receives the first item.
    int pos = 0;
    BaseInfo bean = null;
    switch (v.getId()) {
      case R.id.iv_tweet_delete:
        pos = (Integer) v.getTag(R.id.iv_tweet_delete);
        break;
      case R.id.iv_portrait:
        pos = (Integer) v.getTag(R.id.iv_portrait);
      default:
        break;
    }
    bean = getItem(pos);
    // Each call passes a null parent and an id of 0.
    mOnItemClickListener.onItemClick(null, v, pos, 0, bean);
  }

  public interface OnItemClickListener {
    public abstract void onItemClick(AdapterView<?> parent, View view,
                                     int position, long id, BaseInfo bean);

  }

  public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
    this.mOnItemClickListener = mOnItemClickListener;
  }

}
