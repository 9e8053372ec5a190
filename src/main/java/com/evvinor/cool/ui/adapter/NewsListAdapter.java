/*
 * Shows news items, one row each, with the headline, publish date and a picture. Views are held in
 * a ViewHolder on the row's tag, and the image is handed to the application instance to load into
 * the row's ImageView.
 */
package com.evvinor.cool.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evvinor.cool.R;
import com.evvinor.cool.base.BaseApplication;
import com.evvinor.cool.info.NewsListInfo;

public class NewsListAdapter extends CommonAdapter {
    @Override
    public View getViewCommon(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_news_list, null);
            holder = new ViewHolder();
            holder.tv_item_news_list_title = (TextView) convertView.findViewById(R.id.tv_item_news_list_title);
            holder.tv_item_news_list_content = (TextView) convertView.findViewById(R.id.tv_item_news_list_content);
            holder.tv_item_news_list_date = (TextView) convertView.findViewById(R.id.tv_item_news_list_date);
            holder.iv_item_news_list_content_image = (ImageView) convertView.findViewById(R.id.iv_item_news_list_content_image);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Binding is skipped for a null item, so the row keeps whatever it last displayed.
        NewsListInfo info = (NewsListInfo) getItem(position);
        if (info != null) {
            // The item's title goes into the content view; the title view found above is not
            // filled here.
            holder.tv_item_news_list_content.setText(info.title);
            holder.tv_item_news_list_date.setText(info.publishDate);
            // The image reference and target view are passed to BaseApplication; how and when the
            // picture arrives depends on displayWebImage.
            BaseApplication.getInstance().displayWebImage(info.image, holder.iv_item_news_list_content_image);
        }
        return convertView;
    }

    class ViewHolder {
        TextView tv_item_news_list_title;
        TextView tv_item_news_list_content;
        TextView tv_item_news_list_date;
        ImageView iv_item_news_list_content_image;
    }
}
