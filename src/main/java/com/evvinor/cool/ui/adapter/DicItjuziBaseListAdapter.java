/*
 * Binds industry category names into popup list rows, by default showing each name without its
 * last character.
 */
package com.evvinor.cool.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evvinor.cool.R;
import com.evvinor.cool.info.DicItjuziBaseListInfo;

/**
 * 
 * <p>
 * Description: 查询行业大类
 * </p>
 */
public class DicItjuziBaseListAdapter extends CommonAdapter {

    /**
     * When true, getViewCommon shows dicNameCn minus its final character, e.g. a four-character
     * name becomes three characters.
     */
    private boolean isSubString=true;//true 去掉最后一个字符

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
        DicItjuziBaseListInfo info=(DicItjuziBaseListInfo) getItem(position);
        if (info!=null) {
            if (isSubString) {
                // Needs a non-empty name, since for an empty one substring(0, -1) throws
                // StringIndexOutOfBoundsException.
                holder.tv_item_pop_list.setText(info.dicNameCn.substring(0, info.dicNameCn.length()-1));
            }else{
                holder.tv_item_pop_list.setText(info.dicNameCn);
            }
        }
        return convertView;
    }
    class ViewHolder{
        TextView tv_item_pop_list;
    }
    /**
     * Changes only the flag; rows already on screen keep their text until the list is redrawn.
     */
    public void setSubString(boolean isSubString) {
        this.isSubString = isSubString;
    }
}
