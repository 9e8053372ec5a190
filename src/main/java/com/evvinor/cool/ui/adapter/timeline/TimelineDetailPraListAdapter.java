/*
 * Binds each like entry to a reused row that shows the user's portrait, name, and job title with a
 * badge; the time and text fields of the shared row layout are hidden. Taps on the portrait or the
 * delete icon are routed to this adapter's onClick. It reads the row position stored on the tapped
 * view and passes that position and the item to the listener given to setOnItemCickListener. The
 * listener must be set before any tap, because onClick calls it without a check.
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
import com.evvinor.cool.info.DynamicPraListInfo;
import com.evvinor.cool.ui.adapter.CommonAdapter;

public class TimelineDetailPraListAdapter extends CommonAdapter {
  /**
   * 成员变量
   *
   */
  private OnItemClickListener mOnItemClickListener;

  /**
   * Stored in the row's tag so the child views are looked up only once for each inflated row.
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
      // Uses the same row layout as the discussion and forward lists; the null parent means the
      // layout_ attributes on its root are not applied.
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

    DynamicPraListInfo bean = (DynamicPraListInfo) getItem(position);
    // When the item is null, the recycled row is returned unchanged.
    if (bean == null)
      return convertView;

    String webUrl = "http://img.example/app/" + bean.portrait_url;
    BaseApplication.getInstance().displayWebImage(webUrl, holder.iv_portrait);

    holder.tv_tweet_user.setText(bean.user_name);
    // Both branches set the badge and the job text, so a recycled row never keeps the previous
    // entry's values.
    if (CMTextUtils.isNotEmpty(bean.duty_name)) {
      holder.tv_tweet_job.setText(bean.duty_name);
      holder.iv_tweet_user_sign.setVisibility(View.VISIBLE); // V图标要判断一下是否具有职位信息
    } else {
      holder.iv_tweet_user_sign.setVisibility(View.GONE);
      holder.tv_tweet_job.setText("");
    }

    // 赞列表不显示时间和内容
    holder.tv_tweet_time.setVisibility(View.GONE);
    holder.tv_tweet_my_content.setVisibility(View.GONE);

    if (bean.user_id.equals(CurrentUserLoginData.getInstance().getUserId())) {
    }
    holder.iv_tweet_delete.setOnClickListener(this);
    // The position is rewritten on every bind because a recycled view may still hold an older
    // position; it is keyed by view id, so onClick reads it back under the same key.
    holder.iv_tweet_delete.setTag(R.id.iv_tweet_delete, position);
    holder.iv_portrait.setOnClickListener(this);
    holder.iv_portrait.setTag(R.id.iv_portrait, position);
    return convertView;
  }

  @Override
  public void onClick(View v) {
    // A view with neither id falls back to position 0.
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

  public void setOnItemCickListener(OnItemClickListener mOnItemClickListener) {
    this.mOnItemClickListener = mOnItemClickListener;
  }

}
