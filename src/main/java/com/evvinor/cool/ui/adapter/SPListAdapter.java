/*
 * Binds each SPListInfo item to an item_sp_list row showing its Chinese full name and Chinese
 * short name. getViewCommon inflates the row and caches both text views in a ViewHolder only when
 * no recycled view is given, then reuses the holder from the tag.
 */
package com.evvinor.cool.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evvinor.cool.R;
import com.evvinor.cool.info.SPListInfo;

/**
 * sp列表
 * 
 * 
 */
public class SPListAdapter extends CommonAdapter
{
    
    @Override
    public View getViewCommon(int position, View convertView, ViewGroup parent)
    {
        ViewHolder viewHolder = null;
        
        if (convertView == null)
        {
            convertView = mInflater.inflate(R.layout.item_sp_list, null);
            
            viewHolder = new ViewHolder();
            
            viewHolder.tv_sp_name = (TextView) convertView.findViewById(R.id.tv_sp_name);
            viewHolder.tv_sp_shortName = (TextView) convertView.findViewById(R.id.tv_sp_shortName);
            
            convertView.setTag(viewHolder);
        }
        else
        {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        
        // The cast requires every item in the adapter's data to be an SPListInfo; a null item
        // skips binding.
        SPListInfo info = (SPListInfo) getItem(position);
        if (info != null)
        {
            viewHolder.tv_sp_name.setText(info.spNameCn);
            viewHolder.tv_sp_shortName.setText(info.spShortnameCn);
        }
        return convertView;
    }
    
    class ViewHolder
    {
        TextView tv_sp_name;
        TextView tv_sp_shortName;
    }
}
