/*
 * Binds a grid of picked timeline pictures. Each cell shows its item's bitmap, except the last
 * position, which shows the add-picture icon instead. Cells are recycled through a ViewHolder kept
 * in the view tag.
 */
package com.evvinor.cool.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.evvinor.cool.R;
import com.evvinor.cool.info.TimelinePictureGridInfo;

/**
 * 动态图片Adapter
 */
public class TimelinePictureGridAdapter extends CommonAdapter {

    @Override
    public View getViewCommon(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A cell is inflated and its two image views are looked up only when the grid offers no
        // view to recycle. Reused cells get their holder back from the tag.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_timeline_picture_grid,
                    null);
            holder = new ViewHolder();
            holder.iv_item_image_grid_image = (ImageView) convertView.findViewById(R.id.iv_item_image_grid_image);
            holder.item_image_grid_isselected = (ImageView) convertView.findViewById(R.id.item_image_grid_isselected);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        TimelinePictureGridInfo info = (TimelinePictureGridInfo) getItem(position);

        //最后一项显示添加图标，其余显示已选图片
         if (info != null) {
            // 最后一个item，是否添加的imageview
            if (position == getCount() - 1) {
                holder.iv_item_image_grid_image.setImageResource(R.drawable.send_timeline_add_picture);
            } else {
                 if(info.bitmap != null){
                     holder.iv_item_image_grid_image.setImageBitmap(info.bitmap);
                 }
            }
        }

        return convertView;
    }

    class ViewHolder {
        ImageView iv_item_image_grid_image;
        ImageView item_image_grid_isselected;// 顶部选中图标
    }
}
