/*
 * Binds news-style wiki entries into list rows that show title, publish date, author and an
 * optional web image. Row views are reused through a ViewHolder kept in the view tag. The image
 * view is hidden when the entry has no image address; otherwise the image is loaded through
 * BaseApplication's web image loader.
 */
package com.evvinor.cool.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.common.util.CMTextUtils;
import com.evvinor.cool.R;
import com.evvinor.cool.base.BaseApplication;
import com.evvinor.cool.info.NewsListInfo;

/**
 * 百科列表
 */
public class WikiListAdapter extends CommonAdapter {

    @Override
    public View getViewCommon(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            // A row is inflated and its views looked up only when the list offers no view to
            // recycle. Reused rows get their holder back from the tag.
            convertView = mInflater.inflate(R.layout.item_wiki_list,
                    null);
            holder = new ViewHolder();
            holder.tv_item_news_list_title = (TextView) convertView
                    .findViewById(R.id.tv_item_news_list_title);
            holder.tv_item_news_list_content = (TextView) convertView
                    .findViewById(R.id.tv_item_news_list_content);

            holder.tv_item_news_list_date = (TextView) convertView
                    .findViewById(R.id.tv_item_news_list_date);
            holder.tv_item_news_list_author = (TextView) convertView
                    .findViewById(R.id.tv_item_news_list_author);

            holder.iv_item_news_list_content_image = (ImageView) convertView
                    .findViewById(R.id.iv_item_news_list_content_image);


            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        NewsListInfo info = (NewsListInfo) getItem(position);
        if (info != null) {
            holder.tv_item_news_list_content.setText(info.title);
            holder.tv_item_news_list_date.setText(info.publishDate);
            holder.tv_item_news_list_author.setText(info.author);

            // Visibility is set in both branches because rows are recycled: a row that hid its
            // image for an entry without one must show it again for the next entry that has one.
            if (CMTextUtils.isEmpty(info.image)) {
                holder.iv_item_news_list_content_image
                        .setVisibility(View.GONE);
            } else {
                holder.iv_item_news_list_content_image
                        .setVisibility(View.VISIBLE);
                BaseApplication.getInstance().displayWebImage(info.image, holder.iv_item_news_list_content_image);
            }
        }

        return convertView;
    }

    class ViewHolder {
        ImageView iv_item_news_list_content_image;
        TextView tv_item_news_list_content;
        TextView tv_item_news_list_title;
        TextView tv_item_news_list_author;
        TextView tv_item_news_list_date;
    }
}
