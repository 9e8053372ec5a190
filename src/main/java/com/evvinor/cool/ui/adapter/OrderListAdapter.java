/*
 * Shows orders, one row each, with description, total in yuan, creation time and status, plus a
 * cancel/pay area shown only for unpaid orders. The delete icon, the cancel and pay buttons and
 * the whole row each store their position under a keyed tag and share this adapter's onClick.
 * onClick reads the position back by view id and forwards the item to mItemClickListener together
 * with the clicked view, so the receiver tells the action apart by the view's id.
 */
package com.evvinor.cool.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.common.util.CMTextUtils;
import com.evvinor.cool.R;
import com.evvinor.cool.info.OrderListInfo;

public class OrderListAdapter extends CommonAdapter {
    @Override
    public View getViewCommon(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_order_list, null);
            holder = new ViewHolder();
            holder.tv_title = (TextView) convertView.findViewById(R.id.tv_title);
            holder.iv_delete = (ImageView) convertView.findViewById(R.id.iv_delete);
            holder.tv_money = (TextView) convertView.findViewById(R.id.tv_money);
            holder.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
            holder.tv_state = (TextView) convertView.findViewById(R.id.tv_state);
            holder.layout_buy_view = convertView.findViewById(R.id.layout_buy_view);
            holder.layout_not_paid_view = convertView.findViewById(R.id.layout_not_paid_view);
            holder.tv_cancle = (TextView) convertView.findViewById(R.id.tv_cancle);
            holder.tv_pay = (TextView) convertView.findViewById(R.id.tv_pay);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Keyed tags are used because each view's plain tag slot may hold other data; the row's
        // own plain tag already holds the ViewHolder.
        holder.iv_delete.setTag(R.id.iv_delete, position);
        holder.iv_delete.setOnClickListener(this);

        holder.tv_cancle.setTag(R.id.tv_cancle, position);
        holder.tv_cancle.setOnClickListener(this);

        holder.tv_pay.setTag(R.id.tv_pay, position);
        holder.tv_pay.setOnClickListener(this);

        // The layout id is used as the key for the row itself, matching the default branch in
        // onClick.
        convertView.setTag(R.layout.item_order_list, position);
        convertView.setOnClickListener(this);

        OrderListInfo info = (OrderListInfo) getItem(position);
        if (info != null) {
            holder.tv_title.setText(info.orderBody);
            holder.tv_money.setText(info.totalFee + "元");
            holder.tv_time.setText(info.orderCreateTime);
            holder.tv_state.setText(info.orderStatus);

            // The emptiness check guards startsWith against a null status; "未支付" or any status
            // starting with it shows the unpaid actions, and all others hide them.
            if (CMTextUtils.isNotEmpty(info.orderStatus) && info.orderStatus.startsWith("未支付")) {
                holder.layout_not_paid_view.setVisibility(View.VISIBLE);
            } else {
                holder.layout_not_paid_view.setVisibility(View.GONE);
            }
        }
        return convertView;
    }

    @Override
    public void onClick(View v) {
        // Each branch reads the tag with the same key it was stored under; a missing tag would
        // throw when unboxed.
        int position = 0;
        switch (v.getId()) {
            case R.id.tv_cancle:
                position = (Integer) v.getTag(R.id.tv_cancle);
                break;
            case R.id.tv_pay:
                position = (Integer) v.getTag(R.id.tv_pay);
                break;
            case R.id.iv_delete:
                position = (Integer) v.getTag(R.id.iv_delete);
                break;
            default:
                // Any other id is treated as the whole row being tapped.
                position = (Integer) v.getTag(R.layout.item_order_list);
                break;
        }
        OrderListInfo info = (OrderListInfo) getItem(position);
        // mItemClickListener must be set before any click, or this call throws; the parent is
        // passed as null and the id as 0.
        mItemClickListener.itemClick(null, v, position, 0, info);
    }

    class ViewHolder {
        TextView tv_title;
        TextView tv_money;
        TextView tv_time;
        TextView tv_state;
        TextView tv_cancle;
        TextView tv_pay;
        ImageView iv_delete;
        View layout_buy_view;
        View layout_not_paid_view;
    }
}
