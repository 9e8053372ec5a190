/*
 * Binds financing request entries to list rows showing the project name, a logo, a
 * round-and-amount line and a set of tag chips in a FlowLayout. The row and its collect icon each
 * store the row position under their own tag key and share onClick. onClick reads the position
 * back and passes the item to the item click listener. On each bind, refreshFlowLayoutKeys clears
 * the flow layout first, so chips from a recycled row's earlier item do not remain.
 */
package com.evvinor.cool.ui.adapter;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.common.CMApplication;
import com.android.common.util.CMTextUtils;
import com.evvinor.cool.R;
import com.evvinor.cool.base.BaseApplication;
import com.evvinor.cool.info.InvestFinancingInfo;
import com.evvinor.cool.ui.view.FlowLayout;
import com.evvinor.cool.util.StringFormatUtil;

import java.util.List;

public class InvestFinancingAdapter extends CommonAdapter{

    @Override
    public View getViewCommon(int position, View convertView, ViewGroup viewGroup) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_invest_financing_new, null);
            holder = new ViewHolder();
            holder.iv_icon = (ImageView) convertView.findViewById(R.id.iv_icon);
            holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            holder.iv_collect = (ImageView) convertView.findViewById(R.id.iv_collect);
            holder.tv_desp = (TextView) convertView.findViewById(R.id.tv_desp);
            holder.flow_layout_tags = (FlowLayout) convertView.findViewById(R.id.flow_layout_tags);
            
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Written on every bind so a recycled row reports its current position; keyed by the view
        // id to stay apart from the ViewHolder tag.
        holder.iv_collect.setTag(R.id.iv_collect, position);
        holder.iv_collect.setOnClickListener(this);

        convertView.setTag(R.layout.item_invest_financing_new, position);
        convertView.setOnClickListener(this);

        InvestFinancingInfo info = (InvestFinancingInfo) getItem(position);
        if (null != info) {
        	
        	// Tags are rebuilt on each bind; with null or empty tags the row is left without chips.
        	refreshFlowLayoutKeys(holder, info.tags);

        	holder.tv_name.setText(info.epNeedProjectName);
        	
        	// The currency defaults to empty, so the amount text ends without a currency when the
        	// English name is missing.
        	String currency = "";
        	
        	if(null != info.epNeedCurrency && CMTextUtils.isNotEmpty(info.epNeedCurrency.dicNameEn)){
        		currency = info.epNeedCurrency.dicNameEn;
        	}
        	
        	// The description is only set when both round and currency are present; otherwise a
        	// recycled row keeps its previous text.
        	if(null !=info.epNeedRound && null != info.epNeedCurrency){
        		// Because the isEmpty check comes first, parseDouble is only reached for a
        		// non-empty string. For example, "0" goes through string0ToNoCompany, while "5"
        		// shows as 5, a fixed unit label and the currency.
        		if(CMTextUtils.isEmpty(info.epNeedMoneyMin) || Double.parseDouble(info.epNeedMoneyMin) <= 0 ){
        		holder.tv_desp.setText(info.epNeedRound.dicNameCn+"   |   "+ StringFormatUtil.string0ToNoCompany(info.epNeedMoneyMin));
        		}else{
        		holder.tv_desp.setText(info.epNeedRound.dicNameCn+"   |   "+info.epNeedMoneyMin+" 百万"+currency);
        		}
        	}
        	

            // The logo is loaded from its web address into the icon through the application's
            // image loader.
            BaseApplication.getInstance().displayWebImage(info.epNeedLogo, holder.iv_icon);

        }

        return convertView;
    }

    @Override
    public void onClick(View v) {
        int position = 0;
        switch (v.getId()) {
        case R.id.iv_collect:
            position = (Integer) v.getTag(R.id.iv_collect);
            break;

        // Any view other than the collect icon is taken to be the row, whose position is stored
        // under the layout id key.
        default:
            position = (Integer) v.getTag(R.layout.item_invest_financing_new);
            break;
        }
        InvestFinancingInfo mInfo = (InvestFinancingInfo) getItem(position);
        mItemClickListener.itemClick(null, v, position, 0, mInfo);
    }
    
    /**
     * Builds one TextView chip per string, each with an orange text colour, a fixed background and
     * spacing, and adds it to the holder's FlowLayout.
     */
    private void refreshFlowLayoutKeys(ViewHolder holder,List<String> resultInfoList) {
        
        // Clearing happens before the empty check, so an item without tags still removes chips
        // left by the previous item.
        holder.flow_layout_tags.removeAllViews();
        if(null == resultInfoList || resultInfoList.size() < 1){
            return;
        }
        for (String tmpInfo : resultInfoList) {
            final String info = tmpInfo;
            // The chips are created with the application context rather than the row's context.
            final TextView tv = new TextView(CMApplication.getApplicationContext());
            tv.setText(info);
            tv.setTextSize(13);
            tv.setBackgroundResource(R.drawable.rect_shape_bg_orange);
            tv.setTextColor(Color.parseColor("#f99210"));
            // LinearLayout params are handed to the FlowLayout. setMargins and setPadding take raw
            // pixels, while setTextSize(13) is in scaled pixels.
            LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            p.setMargins(0, 8, 40, 8);
            tv.setPadding(30, 8, 30, 8);
            // Setting a listener, even an empty one, makes the chip clickable, so a tap on a chip
            // is consumed by the chip and does not reach the row's click listener.
            tv.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    
                }
            });
            holder.flow_layout_tags.addView(tv, p);
        }
    }

    class ViewHolder {
        TextView tv_name;
        TextView tv_desp;
        ImageView iv_icon;
        ImageView iv_collect;
        FlowLayout flow_layout_tags;
    }
}
