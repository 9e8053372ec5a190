/*
 * Binds a bullet-comment list in which each row shows a round avatar and the comment text, and
 * passes a row tap to a standard AdapterView.OnItemClickListener with the row position. The
 * position is kept as a keyed tag on the row view and read back in onClick.
 */
package com.evvinor.cool.ui.adapter;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.android.common.util.CMLog;
import com.android.common.util.CMTextUtils;
import com.evvinor.cool.R;
import com.evvinor.cool.base.BaseApplication;
import com.evvinor.cool.info.CommentListInfo;
import com.evvinor.cool.ui.view.CircleImage;

/**
 * 
 * <p>
 * Description: 弹幕列表适配器
 * </p>
 */
public class DanmakuAdapter extends CommonAdapter {

    private static final String TAG = "DanmakuAdapter"; 
    /**
     * Kept apart from the base class's listener; set by the overload below and may stay null.
     */
    private AdapterView.OnItemClickListener mlistener;

    @SuppressLint("InflateParams")
    @Override
    public View getViewCommon(int position, View convertView, ViewGroup viewGroup) {
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.item_danmaku_listview, null);

            holder.iv_danmaku_item = (CircleImage) convertView.findViewById(R.id.iv_danmaku_item);
            holder.tv_danmaku_item = (TextView) convertView.findViewById(R.id.tv_danmaku_item);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        CommentListInfo info = (CommentListInfo) getItem(position);
        if (info != null) {
            // An empty portrait path falls back to a bundled default image, so a recycled row does
            // not show the previous avatar.
            if (CMTextUtils.isNotEmpty(info.udUser.portrait)) {

                String ivUrl = "http://pic.example/app/" + info.udUser.portrait;
                CMLog.i(TAG, "danmaku adapter iv url=" + ivUrl);
                BaseApplication.getInstance().displayWebImage(ivUrl, holder.iv_danmaku_item);
            } else {
                holder.iv_danmaku_item.setImageResource(R.drawable.comment_default);
            }
            // Empty content clears the recycled row's previous text.
            if (CMTextUtils.isNotEmpty(info.udContent)) {
                holder.tv_danmaku_item.setText(info.udContent);
            } else {
                holder.tv_danmaku_item.setText("");
            }
            // The click listener and position tag are set only when the item exists; a row bound
            // to a missing item keeps its previous tag.
            convertView.setOnClickListener(this);
            convertView.setTag(R.layout.item_danmaku_listview, position);
        }

        return convertView;
    }

    class ViewHolder {
        CircleImage iv_danmaku_item; // 头像
        TextView tv_danmaku_item;// 弹幕内容

    }

    @Override
    public void onClick(View v) {
        int pos = (Integer) v.getTag(R.layout.item_danmaku_listview);
        if (mlistener != null) {
            // The parent is passed as null and the id as 0; with no listener set, the tap does
            // nothing.
            mlistener.onItemClick(null, v, pos, 0);
        }
    }

    /**
     * Overloads the base setItemClickListener with a different listener type, and only this one is
     * used by onClick.
     */
    public void setItemClickListener(AdapterView.OnItemClickListener listener) {
        mlistener = listener;
    }
}
