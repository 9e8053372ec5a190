/*
 * Binds each discussion entry to a reused row that shows the poster's portrait, name, job title
 * with a badge, time and text, with the delete icon shown only when the entry's user_id matches
 * the logged-in user's id. Taps on the portrait or the delete icon come back to this adapter's
 * onClick. It reads the row position stored on the tapped view and passes that position and the
 * item to the listener given to setOnItemClickListener. That setter must be called before any such
 * tap, because onClick calls the listener without checking it.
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
import com.evvinor.cool.info.DynamicDiscussListInfo;
import com.evvinor.cool.ui.adapter.CommonAdapter;

public class TimelineDetailDiscussListAdapter extends CommonAdapter {
  /**
   * Receives portrait and delete taps; stays null until setOnItemClickListener is called.
   */
  private OnItemClickListener mOnItemClickListener;

  /**
   * Kept in the row's tag so the child views are looked up only once, when the row is first
   * inflated.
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
      // Inflating with a null parent means the layout_ attributes on the XML root are not applied
      // to the row.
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

    // When the item is null, the recycled row is returned still showing whatever it was last bound
    // to.
    DynamicDiscussListInfo bean = (DynamicDiscussListInfo) getItem(position);
    if (bean == null)
      return convertView;

    String webUrl = "http://img.example/app/" + bean.portrait_url;
    BaseApplication.getInstance().displayWebImage(webUrl, holder.iv_portrait);

    holder.tv_tweet_user.setText(bean.user_name);
    // Both branches set the badge and the job text, because a recycled row would otherwise keep
    // the previous entry's values.
    if (CMTextUtils.isNotEmpty(bean.duty_name)) {
      holder.tv_tweet_job.setText(bean.duty_name);
      holder.iv_tweet_user_sign.setVisibility(View.VISIBLE); // V图标要判断一下是否具有职位信息
    } else {
      holder.iv_tweet_user_sign.setVisibility(View.GONE);
      holder.tv_tweet_job.setText("");
    }

    holder.tv_tweet_time.setText(bean.dis_time);
    holder.tv_tweet_my_content.setText(bean.dis_content);

    boolean isMytweet = false; // 判断是否为自己发布的评论
    if (bean.user_id.equals(CurrentUserLoginData.getInstance().getUserId())) {
      isMytweet = true;
    }
    holder.iv_tweet_delete.setOnClickListener(this);
    // The position is rewritten on every bind because a recycled icon may still carry the position
    // of the row it showed before; the view id serves as the tag key, so onClick reads it back
    // under the same key.
    holder.iv_tweet_delete.setTag(R.id.iv_tweet_delete, position);
    holder.iv_portrait.setOnClickListener(this);
    holder.iv_portrait.setTag(R.id.iv_portrait, position);
    if (isMytweet) {
      holder.iv_tweet_delete.setVisibility(View.VISIBLE);
    } else {
      holder.iv_tweet_delete.setVisibility(View.GONE);
    }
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
    // The parent argument is always null and the id is always 0; listeners must rely on the
    // position and the bean.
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
