/*
 * Shows one remote image per grid cell, building each URL from the item's file_path. If a GridView
 * was set through setGridViewContext before a cell is inflated, that cell becomes a square whose
 * side is one third of the screen width after subtracting four 4dp gaps. Cells inflated earlier,
 * or while no GridView is set, keep the size their inflated layout gives them.
 */
package com.evvinor.cool.ui.adapter.timeline;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.GridView;
import android.widget.ImageView;

import com.android.common.CMApplication;
import com.android.common.util.CMViewUtil;
import com.evvinor.cool.R;
import com.evvinor.cool.base.BaseApplication;
import com.evvinor.cool.info.TimelineInnerImageInfo;
import com.evvinor.cool.ui.adapter.CommonAdapter;
import com.android.common.util.CMDensityUtil;

public class TimelineDetailInnerImageAdapter extends CommonAdapter {

  class ViewHolder {
    ImageView iv_timeline_inner_image;
  }

  GridView mGv = null;

  @Override
  public View getViewCommon(int position, View convertView, ViewGroup parent) {
    ViewHolder holder;
    if (convertView == null) {
      convertView = mInflater.inflate(R.layout.item_timeline_inner_image, null);
      if (mGv != null) {
        AbsListView.LayoutParams param = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, mGv.getHeight() / 3);
        // 每行三张正方形图片，扣除间距
        int width = (CMViewUtil.getDisplayWidth()
            - CMDensityUtil.dip2px(CMApplication.getApplicationContext(), 4.0F) * 4) / 3;
        // Example: on a 1080 px wide screen at density 3, 4dp is 12 px, so each side is (1080 -
        // 48) / 3 = 344 px.
        param = new AbsListView.LayoutParams(width, width);
        convertView.setLayoutParams(param);
      }
      holder = new ViewHolder();
      holder.iv_timeline_inner_image = (ImageView) convertView.findViewById(R.id.iv_timeline_inner_image);
      convertView.setTag(holder);
    } else {
      holder = (ViewHolder) convertView.getTag();
    }

    TimelineInnerImageInfo bean = (TimelineInnerImageInfo) getItem(position);
    // When the item is null, the recycled cell keeps its previous image.
    if (bean == null)
      return convertView;

    String webUrl = "http://img.example/app/" + bean.file_path;
    BaseApplication.getInstance().displayWebImage(webUrl, holder.iv_timeline_inner_image);

    return convertView;
  }

  /**
   * 设置当前对象绑定的GridView
   */
  public void setGridViewContext(GridView gv) {
    // Only read when a cell is first inflated, so it must be set before the grid creates its
    // cells.
    mGv = gv;
  }


}
