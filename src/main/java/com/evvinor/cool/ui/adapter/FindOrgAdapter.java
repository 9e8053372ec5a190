/*
 * Binds organisation entries to list rows, showing a short name, a recent case, a description line
 * and a remote logo. getViewCommon reuses a recycled row through the ViewHolder kept in its plain
 * tag. It then stores the row position under two separate tag keys, one on the whole row and one
 * on the collect icon, and sends clicks on both to onClick. onClick reads the position back from
 * whichever view was tapped and passes the item to the shared item click listener, so the position
 * tags must be written on every bind.
 */
package com.evvinor.cool.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evvinor.cool.R;
import com.evvinor.cool.base.BaseApplication;
import com.evvinor.cool.info.FindSecondOrgInfo;

public class FindOrgAdapter extends CommonAdapter{
    @Override
    public View getViewCommon(int position, View convertView, ViewGroup viewGroup) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_org_new, null);
            holder = new ViewHolder();
            holder.iv_icon = (ImageView) convertView.findViewById(R.id.iv_icon);
            holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            holder.iv_collect = (ImageView) convertView.findViewById(R.id.iv_collect);
            holder.tv_desp = (TextView) convertView.findViewById(R.id.tv_desp);
            holder.tv_tag = (TextView) convertView.findViewById(R.id.tv_tag);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // The position is rewritten on each bind because a recycled row now shows a different
        // item. Keying it by the view id keeps it apart from the plain tag.
        holder.iv_collect.setTag(R.id.iv_collect, position);
        holder.iv_collect.setOnClickListener(this);

        // The layout id serves as a tag key distinct from the one holding the ViewHolder, so both
        // values can live on the same row view.
        convertView.setTag(R.layout.item_org_new, position);
        convertView.setOnClickListener(this);

        FindSecondOrgInfo info = (FindSecondOrgInfo) getItem(position);
        if (null != info) {
            holder.tv_name.setText(info.orgShortnameCn);
            holder.tv_tag.setText(info.recentCase);

            // The description joins the case count, the headquarters place and the organisation
            // type after a fixed label.
            holder.tv_desp.setText("案例数:" + info.investTotalCouont + "        " + info.orgHeadquartersPlace + "   |   "
                    + info.orgType);

            BaseApplication.getInstance().displayWebImage(info.orgLogo, holder.iv_icon);

        }

        return convertView;
    }

    @Override
    public void onClick(View v) {
        int position = 0;
        switch (v.getId()) {
        // A tap on the collect icon and a tap on the row both end in itemClick; the listener can
        // tell them apart only by the view passed in.
        case R.id.iv_collect:
            position = (Integer) v.getTag(R.id.iv_collect);
            break;

        default:
            position = (Integer) v.getTag(R.layout.item_org_new);
            break;
        }
        FindSecondOrgInfo mInfo = (FindSecondOrgInfo) getItem(position);
        mItemClickListener.itemClick(null, v, position, 0, mInfo);
    }

    class ViewHolder {
        TextView tv_name;
        TextView tv_desp;
        TextView tv_tag;
        ImageView iv_icon;
        ImageView iv_collect;
    }
}
