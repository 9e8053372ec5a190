/*
 * Lists saved delivery addresses, showing for each the receiver name and phone, email, address and
 * postal code, with every value after a fixed label. resetCheckItem keeps at most one item checked
 * by changing the checked flag on the adapter's ShoppingListInfo items and then redrawing.
 */
package com.evvinor.cool.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evvinor.cool.R;
import com.evvinor.cool.base.BaseInfo;
import com.evvinor.cool.info.ShoppingListInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的 -- 收货地址列表适配器
 */
public class AddressListAdapter extends CommonAdapter{
	private List<BaseInfo> mResultInfoList=new ArrayList<BaseInfo>();
	private String mSelectedId ="";
	
	@Override
	public View getViewCommon(int position, View convertView, ViewGroup viewGroup) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.item_address_list, null);
			holder = new ViewHolder();
			holder.tv_receiver=(TextView) convertView.findViewById(R.id.tv_receiver);
			holder.tv_email=(TextView) convertView.findViewById(R.id.tv_email);
			holder.tv_address=(TextView) convertView.findViewById(R.id.tv_address);
			holder.tv_post_code=(TextView) convertView.findViewById(R.id.tv_post_code);
			
			convertView.setTag(holder);
			
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// Items must be ShoppingListInfo; a null item leaves the recycled row's old text in place.
		ShoppingListInfo info=(ShoppingListInfo) getItem(position);
		if(info!=null){
			holder.tv_receiver.setText("收货人: "+info.surname+"    "+info.tel);
			holder.tv_email.setText("邮箱: "+info.email);
			holder.tv_address.setText("地址: "+info.address);
			holder.tv_post_code.setText("邮编: "+info.zip);
		}
		return convertView;
	}
	class ViewHolder {
		TextView tv_receiver;
		TextView tv_email, tv_address, tv_post_code;
	}
	
	/**设置当前被点击的项选中状态（与它同级的其它项全部变为未选中状态，如果该项未选中则点击后它变为选中状态，如果该项本身已选中，则点击后它变为未选中状态）
	 * @param position 要重新设置的当前项
	 */
	public void resetCheckItem(int position){
		// Toggles the item at position and unchecks all others. With items [A checked, B
		// unchecked], position 0 leaves both unchecked and position 1 leaves only B checked. A
		// position past the end unchecks everything, and a negative one changes nothing;
		// notifyDataSetChanged runs in every case.
		if(position>=0){
			mResultInfoList=getResultInfoList();
			if(mResultInfoList!=null&&mResultInfoList.size()>0){
				for(int i=0;i<mResultInfoList.size();i++){
					ShoppingListInfo info=(ShoppingListInfo) mResultInfoList.get(i);
					if(i==position){//当前找到要反选的项
						if(info.checked){//如果已选中则取消选中
							info.checked=false;
						}else{
							info.checked=true;
						}
					}else{
						info.checked=false;
					}
				}
			}
		}
		notifyDataSetChanged();
	}
	
	//记录选中项的id
    public void setSelectedId(String selectedIndex) {
        mSelectedId = selectedIndex;
    }

}
