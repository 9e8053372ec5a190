/*
 * Binds project status entries into popup list rows, showing each entry's dicNameCn and relying on
 * the base class for storage and lookup.
 */
package com.evvinor.cool.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evvinor.cool.R;
import com.evvinor.cool.info.DicListInfo;

/**
 * 
 * <p>
 * Description: 项目状态码表
 * </p>
 */
public class DicListAdapter extends CommonAdapter{

    @Override
    public View getViewCommon(int position, View convertView, ViewGroup viewGroup) {
        ViewHolder holder=null;
        if (convertView==null) {
            convertView=mInflater.inflate(R.layout.item_pop_list, null);
            holder=new ViewHolder();
            holder.tv_item_pop_list=(TextView) convertView.findViewById(R.id.tv_item_pop_list);
            convertView.setTag(holder);
        }else{
            holder=(ViewHolder) convertView.getTag();
        }
        DicListInfo info=(DicListInfo) getItem(position);
        // A null item, from a position past the end of the list, leaves the recycled row's text
        // unchanged.
        if (info!=null) {
            holder.tv_item_pop_list.setText(info.dicNameCn);
        }
        return convertView;
    }
    
    class ViewHolder{
        TextView tv_item_pop_list;
    }
}
