/*
 * Shows the search history as item_search_history rows, each with its search key and a delete
 * icon, and forwards clicks on either to an ItemClickListener set by the caller. Each bind stores
 * the row's position as a keyed tag on both the row and the icon and makes this adapter their
 * click handler. onClick reads the position back according to the clicked view's id and passes the
 * matching item on.
 */
package com.evvinor.cool.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.evvinor.cool.R;
import com.evvinor.cool.base.BaseInfo;
import com.evvinor.cool.info.SearchHistoryListInfo;

/**
 * 历史搜索
 * 
 */
public class SearchHistoryListAdapter extends CommonAdapter
{
    
    /**
     * item项的点击事件监听
     */
    private ItemClickListener mOnItemClickListener;
    
    @Override
    public View getViewCommon(int position, View convertView, ViewGroup parent)
    {
        ViewHolder hander = null;
        
        SearchHistoryListInfo info = (SearchHistoryListInfo) getItem(position);
        
        if (convertView == null)
        {
            hander = new ViewHolder();
            convertView = mInflater.inflate(R.layout.item_search_history, null);
            
            hander.tv_title = (TextView) convertView.findViewById(R.id.tv_title);
            hander.iv_delete_search_history = (ImageView) convertView.findViewById(R.id.iv_delete_search_history);
            
            convertView.setTag(hander);
            
        }
        else
        {
            hander = (ViewHolder) convertView.getTag();
        }
        
        // The position is stored again on every bind, not only on inflation, because a recycled
        // row and its icon now stand for a different item. Keyed setTag needs a resource id as its
        // key, hence the R.id and R.layout constants.
        hander.iv_delete_search_history.setTag(R.id.iv_delete_search_history, position);
        hander.iv_delete_search_history.setOnClickListener(this);
        
        convertView.setTag(R.layout.item_search_history, position);
        convertView.setOnClickListener(this);
        
        if (info != null)
        {
            hander.tv_title.setText(info.search_key);
        }
        return convertView;
    }
    
    @Override
    public void onClick(View v)
    {
        int position = -1;
        int id = v.getId();
        // The delete icon is told apart by its id; any other view, which here is the row itself,
        // reads its position under the layout key. For a click on the icon in row 3, the listener
        // gets the icon view, position 3 and item 3.
        switch (id)
        {
            case R.id.iv_delete_search_history:
                position = (Integer) v.getTag(R.id.iv_delete_search_history);
                break;
            
            default:
                position = (Integer) v.getTag(R.layout.item_search_history);
                break;
        }
        SearchHistoryListInfo onclickItem = (SearchHistoryListInfo) getItem(position);
        // The listener receives null for the AdapterView and 0 for the id; setItemClickListener
        // must be called before any click arrives, since the listener is used without a check.
        mOnItemClickListener.itemClick(null, v, position, 0, onclickItem);
    }
    
    /**
     * 设置item项点击时的监听事件，click
     * 
     * @param onItemClick
     */
    public void setItemClickListener(ItemClickListener onItemClick)
    {
        this.mOnItemClickListener = onItemClick;
    }
    
    /**
     * item项的监听,负责处理点击事件
     * 
     * 
     */
    public interface ItemClickListener
    {
        /**
         * item的事件监听
         * 
         * @param parent
         *            装载item的AdapterView
         * @param convertView
         *            被点击的view
         * @param position
         *            当前列表项的位置
         * @param id
         * @param info
         */
        public void itemClick(AdapterView<?> parent, View convertView, int position, long id, BaseInfo info);
    }
    
    class ViewHolder
    {
        TextView tv_title;
        ImageView iv_delete_search_history;
    }
}
