/*
 * Lists payment channels with a logo, name and check mark, and lets the user pick at most one.
 * Each row stores its position under a keyed tag and uses this adapter as its click listener. A
 * tap on a coupon channel with no coupons only shows a toast. Any other tap toggles that channel,
 * clears the rest in the shared result list, redraws and then reports the item to
 * mItemClickListener.
 */
package com.evvinor.cool.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.common.util.ToastUtil;
import com.evvinor.cool.R;
import com.evvinor.cool.base.BaseInfo;
import com.evvinor.cool.info.GetAllowPayChannelInfo;

import java.util.ArrayList;
import java.util.List;

public class PayChannelListAdapter extends CommonAdapter {
    /**
     * Replaced by the base adapter's list in resetCheckItem, so the checked flags are changed on
     * the items that the list displays.
     */
    private List<BaseInfo> mResultInfoList = new ArrayList<BaseInfo>();

    @Override
    public View getViewCommon(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_pay_channel_list, null);
            holder = new ViewHolder();
            holder.iv_logo = (ImageView) convertView.findViewById(R.id.iv_logo);
            holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            holder.iv_check = (ImageView) convertView.findViewById(R.id.iv_check);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        convertView.setOnClickListener(this);
        // The position is stored under the layout id as key, which onClick reads back.
        convertView.setTag(R.layout.item_pay_channel_list, position);
        GetAllowPayChannelInfo info = (GetAllowPayChannelInfo) getItem(position);
        if (info != null) {
            holder.tv_name.setText(info.channelName);
            if (info.checked) {
                holder.iv_check.setImageResource(R.drawable.check_selected);
            } else {
                holder.iv_check.setImageResource(R.drawable.check_not_selected);
            }
            // channelType must be non-null; the logo is chosen by prefix, and a type matching none
            // of the prefixes leaves the ImageView as it was.
            if (info.channelType.startsWith("wx")) {
                holder.iv_logo.setImageResource(R.drawable.pay_weixin);
            } else if (info.channelType.startsWith("lianlian")) {
                holder.iv_logo.setImageResource(R.drawable.pay_lianlian);
            } else if (info.channelType.startsWith("coupon")) {
                // The coupon logo shows as usable only when at least one coupon is available.
                if (info.count > 0) {
                    holder.iv_logo.setImageResource(R.drawable.coupon_pay_logo_usable);
                } else {
                    holder.iv_logo.setImageResource(R.drawable.coupon_pay_logo_unusable);
                }
            }
        }
        return convertView;
    }

    @Override
    public void onClick(View v) {
        int position = (Integer) v.getTag(R.layout.item_pay_channel_list);
        GetAllowPayChannelInfo info = (GetAllowPayChannelInfo) getItem(position);
        // For example, a coupon channel with count 0 shows the toast, and its checked state and
        // the listener are left untouched.
        if(info.channelType.startsWith("coupon") && info.count < 1) {
            ToastUtil.show("无可用优惠券");
        } else {
            // The selection is updated before the listener runs, so the receiver sees the new
            // checked flags.
            resetCheckItem(position);
            mItemClickListener.itemClick(null, v, position, 0, info);
        }
    }

    /**
     * Gives single selection with toggle-off: with channels A, B, C and B checked, tapping B
     * leaves none checked, and tapping C leaves only C checked.
     */
    private void resetCheckItem(int position) {
        GetAllowPayChannelInfo info = null;
        if (position >= 0) {
            // Every item in the list must be a GetAllowPayChannelInfo, or the cast inside the loop
            // throws.
            mResultInfoList = getResultInfoList();
            if (mResultInfoList != null && mResultInfoList.size() > 0) {
                for (int i = 0; i < mResultInfoList.size(); i++) {
                    info = (GetAllowPayChannelInfo) mResultInfoList.get(i);
                    if (i == position) {
                        if (info.checked) {
                            info.checked = false;
                        } else {
                            info.checked = true;
                        }
                    } else {
                        info.checked = false;
                    }
                }
            }
        }
        // Called even when nothing changed, for example for a negative position or an empty list,
        // so the rows are always redrawn.
        notifyDataSetChanged();
    }

    class ViewHolder {
        ImageView iv_logo;
        TextView tv_name;
        ImageView iv_check;
    }
}
