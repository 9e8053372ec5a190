/*
 * Shows search results of mixed types in one item_search_result_list layout, letting each item's
 * type string choose which of the text views tv_1 to tv_6 are shown and what they contain.
 * getViewCommon inflates the row and caches its views in a ViewHolder only for new rows. Binding
 * first restores the bottom area, then runs one branch for the item's type. Finally it shows or
 * hides the date in tv_6 for every type except partner, whose tv_6 already holds stockname.
 */
package com.evvinor.cool.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.common.util.CMTextUtils;
import com.evvinor.cool.R;
import com.evvinor.cool.info.SearchResultInfo;

/**
 * 搜索结果界面
 * 
 */
public class SearchResultListAdapter extends CommonAdapter
{
    
    @Override
    public View getViewCommon(int position, View convertView, ViewGroup parent)
    {
        ViewHolder viewHolder = null;
        
        if (convertView == null)
        {
            convertView = mInflater.inflate(R.layout.item_search_result_list, null);
            viewHolder = new ViewHolder();

            viewHolder.tv_1 = (TextView) convertView.findViewById(R.id.tv_1);
            viewHolder.tv_2 = (TextView) convertView.findViewById(R.id.tv_2);
            viewHolder.tv_3 = (TextView) convertView.findViewById(R.id.tv_3);
            viewHolder.tv_4 = (TextView) convertView.findViewById(R.id.tv_4);
            viewHolder.tv_5 = (TextView) convertView.findViewById(R.id.tv_5);
            viewHolder.tv_6 = (TextView) convertView.findViewById(R.id.tv_6);
            viewHolder.iv_tag = (ImageView) convertView.findViewById(R.id.iv_tag);
            viewHolder.layout_bottom = convertView.findViewById(R.id.layout_bottom);
            convertView.setTag(viewHolder);
        }
        else
        {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        
        SearchResultInfo info = (SearchResultInfo) getItem(position);
        // itemType must be non-null, because every branch test calls equals on it.
        if (info != null)
        {
        	String itemType = info.type;
    		// An "org" row hides the whole bottom area. Every other type shows it again
    		// here, so a recycled org row does not keep it hidden.
    		viewHolder.layout_bottom.setVisibility(View.VISIBLE);
    		// An org row sets only tv_1 and hides layout_bottom.
    		if(itemType.equals("org")){
        		viewHolder.tv_1.setVisibility(View.VISIBLE);
        		viewHolder.layout_bottom.setVisibility(View.GONE);
        		viewHolder.tv_1.setText(info.title);
        	}else if(itemType.equals("ep")){
        		viewHolder.tv_1.setVisibility(View.VISIBLE);
        		viewHolder.tv_2.setVisibility(View.GONE);
        		viewHolder.tv_3.setVisibility(View.VISIBLE);
        		viewHolder.tv_4.setVisibility(View.VISIBLE);
        		viewHolder.tv_5.setVisibility(View.GONE);
        		
        		viewHolder.tv_1.setText(info.title);
        		viewHolder.tv_3.setText(info.operName);
        		viewHolder.tv_4.setText(info.companyStatus);
        	}else if(itemType.equals("partner")){
        		viewHolder.tv_1.setVisibility(View.VISIBLE);
        		viewHolder.tv_2.setVisibility(View.VISIBLE);
        		viewHolder.tv_3.setVisibility(View.VISIBLE);
        		viewHolder.tv_4.setVisibility(View.GONE);
        		viewHolder.tv_5.setVisibility(View.VISIBLE);
        		viewHolder.tv_6.setVisibility(View.VISIBLE);
        		
        		viewHolder.tv_1.setText(info.title);
        		viewHolder.tv_2.setText("法人:");
        		viewHolder.tv_3.setText(info.operName);
        		viewHolder.tv_5.setText("股东:");
        		viewHolder.tv_6.setText(info.stockname);
        	}else if(itemType.equals("itjuzi")){
        		viewHolder.tv_1.setVisibility(View.VISIBLE);
        		viewHolder.tv_2.setVisibility(View.GONE);
        		viewHolder.tv_3.setVisibility(View.VISIBLE);
        		viewHolder.tv_4.setVisibility(View.GONE);
        		viewHolder.tv_5.setVisibility(View.GONE);
        		
        		viewHolder.tv_1.setText(info.title);
        		viewHolder.tv_3.setText(info.operName);
        	}else if(itemType.equals("report")){
        		viewHolder.tv_1.setVisibility(View.VISIBLE);
        		viewHolder.tv_2.setVisibility(View.GONE);
        		viewHolder.tv_3.setVisibility(View.GONE);
        		viewHolder.tv_4.setVisibility(View.GONE);
        		viewHolder.tv_5.setVisibility(View.VISIBLE);
        		
        		viewHolder.tv_1.setText(info.title);
        		viewHolder.tv_5.setText(info.operName);
        		if(info.entityType.equals("freeReport")){
            		viewHolder.iv_tag.setImageResource(R.drawable.report_reco_free);
            	}else if (info.entityType.equals("paymentReport")){
            		viewHolder.iv_tag.setImageResource(R.drawable.report_reco_pay);
            	}
        	}else{
        		viewHolder.tv_1.setVisibility(View.VISIBLE);
        		viewHolder.tv_2.setVisibility(View.GONE);
        		viewHolder.tv_3.setVisibility(View.GONE);
        		viewHolder.tv_4.setVisibility(View.GONE);
        		viewHolder.tv_5.setVisibility(View.GONE);
        		viewHolder.tv_1.setText(info.title);
        	}

    		// Partner is skipped because its tv_6 holds stockname; for every other type an empty
    		// date removes tv_6, and any other value is shown as given.
    		if(!itemType.equals("partner")){
	            if (CMTextUtils.isEmpty(info.date))
	            {
	                viewHolder.tv_6.setVisibility(View.GONE);
	            }
	            else
	            {
	                viewHolder.tv_6.setVisibility(View.VISIBLE);
	                viewHolder.tv_6.setText(info.date);
	            }
    		}
        }
        return convertView;
    }
    
    /**
     * Caches the eight views looked up at inflation so a reused row binds without findViewById;
     * layout_bottom is kept as a plain View.
     */
    class ViewHolder
    {
        ImageView iv_tag;
        TextView tv_1;
        TextView tv_2;
        TextView tv_3;
        TextView tv_4;
        TextView tv_5;
        TextView tv_6;
        View layout_bottom;
    }
}
