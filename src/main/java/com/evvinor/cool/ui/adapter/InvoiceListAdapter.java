/*
 * Binds bill records into a list that has an extra first row for choosing no invoice. getCount
 * adds one to the item count, and getViewCommon shifts positions down by one, so position 1 shows
 * item 0.
 */
package com.evvinor.cool.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evvinor.cool.R;
import com.evvinor.cool.info.BillListInfo;

public class InvoiceListAdapter extends CommonAdapter {

	@Override
	public View getViewCommon(int position, View convertView,
			ViewGroup viewGroup) {
		ViewHolder holder = null;
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.item_invoice_list, null);
			holder = new ViewHolder();
			holder.tv_title = (TextView) convertView.findViewById(R.id.tv_title);
			holder.tv_invoice = (TextView) convertView.findViewById(R.id.tv_invoice);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		BillListInfo info = (BillListInfo) getItem(position-1);
		// Position 0 is the fixed 不需要开发票 row with an empty invoice field; any other position, for
		// example 3, shows the item fetched at index 2.
		if (position == 0) {
			holder.tv_title.setText("不需要开发票");
			holder.tv_invoice.setText("");
		}else if(info != null){
			holder.tv_title.setText(info.billName);
			holder.tv_invoice.setText(info.billType);
		}
		return convertView;
	}

	@Override
	public int getCount() {
		// The extra count makes room for the leading no-invoice row.
		return super.getCount() + 1;
	}

	class ViewHolder{
		TextView tv_title;
		TextView tv_invoice;
	}
	
}
