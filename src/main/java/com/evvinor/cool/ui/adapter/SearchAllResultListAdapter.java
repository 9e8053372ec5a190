/*
 * Builds a grouped search-result list in which header rows and content rows use two different
 * layouts. getItemViewType and getViewCommon both classify an item through getItemType, so a
 * header is inflated from item_search_all_title and every other item from item_search_all_content.
 * For content rows, the item's type string decides which of tv_1 to tv_5 are shown and what they
 * hold, while tv_6 shows the date when one is present. Header rows show the group title, plus the
 * result count and a more link unless the header id contains "suggest".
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
public class SearchAllResultListAdapter extends CommonAdapter
{
    
    /**
     * Two view types, header and content, which the list uses to recycle a row only into a row of
     * the same layout.
     */
    @Override
    public int getViewTypeCount()
    {
        return 2;
    }
    
    /**
     * The item and its type string must be non-null here, since getItemType calls equals on the
     * string.
     */
    @Override
    public int getItemViewType(int position)
    {
        SearchResultInfo info = (SearchResultInfo) getItem(position);
        return getItemType(info.type);
    }
    
    /**
     * 0 代表 标题 ,1 内容
     * 
     * @param str
     * @return
     */
    private int getItemType(String str)
    {
        // Any string other than exactly "title" maps to content: "title" gives 0, while "ep",
        // "suggest" or "report" give 1.
        int type = 1;
        if (str.equals("title"))
        {
            type = 0;
        }
        return type;
    }
    
    @Override
    public View getViewCommon(int position, View convertView, ViewGroup parent)
    {
        SearchResultInfo info = (SearchResultInfo) getItem(position);
        // Recomputed with the same rule as getItemViewType, so the layout inflated below matches
        // the view type the list recycles by.
        int type = getItemType(info.type);
        ViewHolder viewHolder = null;
        
        if (convertView == null)
        {
            viewHolder = new ViewHolder();
            
            // A header row looks up only tv_1 and tv_more; the content-only fields of its holder
            // stay null, so only type 1 code may touch them.
            if (type == 0)
            {
                convertView = mInflater.inflate(R.layout.item_search_all_title, null);
                viewHolder.tv_1 = (TextView) convertView.findViewById(R.id.tv_1);
                viewHolder.tv_more = (TextView) convertView.findViewById(R.id.tv_more);
            }
            else
            {
                convertView = mInflater.inflate(R.layout.item_search_all_content, null);
                viewHolder.tv_1 = (TextView) convertView.findViewById(R.id.tv_1);
                viewHolder.tv_2 = (TextView) convertView.findViewById(R.id.tv_2);
                viewHolder.tv_3 = (TextView) convertView.findViewById(R.id.tv_3);
                viewHolder.tv_4 = (TextView) convertView.findViewById(R.id.tv_4);
                viewHolder.tv_5 = (TextView) convertView.findViewById(R.id.tv_5);
                viewHolder.tv_6 = (TextView) convertView.findViewById(R.id.tv_6);
                viewHolder.tv_more = (TextView) convertView.findViewById(R.id.tv_more);
                viewHolder.ll_company_item = convertView.findViewById(R.id.ll_company_item);
                viewHolder.iv_tag = (ImageView) convertView.findViewById(R.id.iv_tag);
            }
            
            convertView.setTag(viewHolder);
        }
        else
        {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        
        if (info != null && type == 1)
        {
            String itemType = info.type;
            // The tag icon is hidden first and shown again only for reports, because a recycled
            // content row may still show an icon from an earlier report.
            viewHolder.iv_tag.setVisibility(View.GONE);
            {
                // Each branch sets the visibility of all five of tv_1 to tv_5, because a recycled
                // row keeps whatever visibility its previous item left.
                if (itemType.equals("suggest"))
                {
                    viewHolder.tv_1.setVisibility(View.VISIBLE);
                    viewHolder.tv_2.setVisibility(View.GONE);
                    viewHolder.tv_3.setVisibility(View.GONE);
                    viewHolder.tv_4.setVisibility(View.GONE);
                    viewHolder.tv_5.setVisibility(View.GONE);
                    viewHolder.tv_1.setText(info.title);
                }
                else if (itemType.equals("ep"))
                {
                    viewHolder.tv_1.setVisibility(View.VISIBLE);
                    viewHolder.tv_2.setVisibility(View.GONE);
                    viewHolder.tv_3.setVisibility(View.VISIBLE);
                    viewHolder.tv_4.setVisibility(View.VISIBLE);
                    viewHolder.tv_5.setVisibility(View.GONE);
                    
                    viewHolder.tv_1.setText(info.title);
                    viewHolder.tv_3.setText(info.operName);
                    viewHolder.tv_4.setText(info.companyStatus);
                }
                else if (itemType.equals("partner"))
                {
                    viewHolder.tv_1.setVisibility(View.VISIBLE);
                    viewHolder.tv_2.setVisibility(View.VISIBLE);
                    viewHolder.tv_3.setVisibility(View.VISIBLE);
                    // INVISIBLE rather than GONE keeps tv_4's space in the layout for partner rows
                    // while showing nothing in it.
                    viewHolder.tv_4.setVisibility(View.INVISIBLE);
                    viewHolder.tv_5.setVisibility(View.VISIBLE);
                    
                    viewHolder.tv_1.setText(info.title);
                    viewHolder.tv_2.setText(info.stocktype);
                    viewHolder.tv_3.setText(info.stockname);
                    viewHolder.tv_5.setText(info.opername);
                    
                }
                else if (itemType.equals("itjuzi"))
                {
                    viewHolder.tv_1.setVisibility(View.VISIBLE);
                    viewHolder.tv_2.setVisibility(View.GONE);
                    viewHolder.tv_3.setVisibility(View.VISIBLE);
                    viewHolder.tv_4.setVisibility(View.GONE);
                    viewHolder.tv_5.setVisibility(View.GONE);
                    
                    viewHolder.tv_1.setText(info.title);
                    viewHolder.tv_3.setText(info.operName);
                }
                else if (itemType.equals("report"))
                {
                    viewHolder.tv_1.setVisibility(View.VISIBLE);
                    viewHolder.tv_2.setVisibility(View.GONE);
                    viewHolder.tv_3.setVisibility(View.VISIBLE);
                    viewHolder.tv_4.setVisibility(View.GONE);
                    viewHolder.tv_5.setVisibility(View.GONE);
                    
                    viewHolder.tv_1.setText(info.title);
                    viewHolder.tv_3.setText(info.operName);
                    
                    viewHolder.iv_tag.setVisibility(View.VISIBLE);
                    // entityType must be non-null for report rows; "freeReport" picks the free
                    // icon and "paymentReport" the paid one.
                    if (info.entityType.equals("freeReport"))
                    {
                        viewHolder.iv_tag.setImageResource(R.drawable.report_reco_free);
                    }
                    else if (info.entityType.equals("paymentReport"))
                    {
                        viewHolder.iv_tag.setImageResource(R.drawable.report_reco_pay);
                    }
                }
                else if (!itemType.equals("title"))
                {
                    viewHolder.tv_1.setVisibility(View.VISIBLE);
                    viewHolder.tv_2.setVisibility(View.GONE);
                    viewHolder.tv_3.setVisibility(View.GONE);
                    viewHolder.tv_4.setVisibility(View.GONE);
                    viewHolder.tv_5.setVisibility(View.GONE);
                    viewHolder.tv_1.setText(info.title);
                }
            }
            // Applies to every content type: an empty date removes tv_6 from the layout, otherwise
            // tv_6 shows the date as given.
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
        else if (info != null && type == 0)
        {
            viewHolder.tv_1.setVisibility(View.VISIBLE);
            viewHolder.tv_1.setText(info.title);
            // Headers whose id contains "suggest" show the bare title with no more link; all other
            // headers append the total.
            if (!info.id.contains("suggest"))
            {
                // tv_more is hidden again below for suggest headers. The id must be non-null.
                viewHolder.tv_more.setVisibility(View.VISIBLE);
                // For title "Companies" and total 12 the header reads "Companies(共12条)", replacing
                // the plain title set just above.
                String titleName = info.title + "(共" + info.total + "条)";
                viewHolder.tv_1.setText(titleName);
            }
            else
            {
                viewHolder.tv_more.setVisibility(View.GONE);
            }
        }
        return convertView;
    }
    
    /**
     * Shared by both layouts; tv_1 and tv_more are set for every row, and the other fields only
     * for content rows.
     */
    class ViewHolder
    {
        ImageView iv_tag;
        View ll_company_item;
        TextView tv_1;
        TextView tv_2;
        TextView tv_3;
        TextView tv_4;
        TextView tv_5;
        TextView tv_6;
        TextView tv_more;
    }
}
