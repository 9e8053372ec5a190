/*
 * Binds investment-financing records into list rows and lets the user collect a record by tapping
 * the row's collect area. getViewCommon inflates a new row or reuses a recycled one, caching its
 * views in a ViewHolder. It stamps the collect area with the row position and fills the text
 * fields from the InvestFinancingInfo at that position. onClick reads that position back from the
 * tapped view's tag, looks up the same item and passes its id to DaoControler.addCollect, giving
 * this adapter as the listener. onResponseResult has an empty body, so the outcome of that request
 * is not acted on here.
 */
package com.evvinor.cool.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.common.util.CMLog;
import com.android.common.util.CMTextUtils;
import com.evvinor.cool.R;
import com.evvinor.cool.base.BaseInfo;
import com.evvinor.cool.controller.DaoControler;
import com.evvinor.cool.info.InvestFinancingInfo;
import com.evvinor.cool.listener.RequestResultListener;
import com.evvinor.cool.util.StringFormatUtil;

import java.util.List;

public class InvestFinancingCollectAdapter extends CommonAdapter implements
		RequestResultListener {

	@Override
	public View getViewCommon(int position, View convertView, ViewGroup viewGroup) {
		ViewHolder holder = null;
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.item_invest_financing_collect,
					null);
			holder = new ViewHolder();
			holder.invest_financing_title = (TextView) convertView
					.findViewById(R.id.invest_financing_title);
			holder.invest_financing_round = (TextView) convertView
					.findViewById(R.id.invest_financing_round);
			holder.invest_financing_money_value = (TextView) convertView
					.findViewById(R.id.invest_financing_money_value);
			holder.invest_financing_address = (TextView) convertView
					.findViewById(R.id.invest_financing_address);
			holder.invest_financing_industry = (TextView) convertView
					.findViewById(R.id.invest_financing_industry);
			holder.invest_financing_content = (TextView) convertView
					.findViewById(R.id.invest_financing_content);
			holder.invest_financing_release = (TextView) convertView
					.findViewById(R.id.invest_financing_release);
			holder.invest_financing_collect = (LinearLayout) convertView
					.findViewById(R.id.invest_financing_collect);
			holder.invest_release_date = (TextView) convertView
					.findViewById(R.id.invest_release_date);
			// The listener is attached only when the row is first inflated; recycled rows keep it,
			// so each bind only has to refresh the position tag.
			holder.invest_financing_collect.setOnClickListener(this);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// Refresh the position on every bind so recycled rows collect the right item
		holder.invest_financing_collect.setTag(position);
		// If getItem returns null, the bind is skipped and a recycled row keeps whatever text the
		// previous item left in it.
		InvestFinancingInfo info = (InvestFinancingInfo) getItem(position);
		if (info != null) {
			holder.invest_financing_title.setText(info.epNeedProjectName);
			// Round text is set only when the round dictionary exists, so a recycled row can keep
			// the previous item's round.
			if (info.epNeedRound != null) {
				holder.invest_financing_round
						.setText(info.epNeedRound.dicNameCn);
			}
			// The amount is the minimum amount formatted by StringFormatUtil, with the currency's
			// name appended when it is non-empty; otherwise the formatted amount is shown alone.
			if (CMTextUtils.isEmpty(info.epNeedCurrency.dicNameCn)) {
				holder.invest_financing_money_value.setText(StringFormatUtil
						.getMoneyFormatForInvest(info.epNeedMoneyMin));
			} else {
				holder.invest_financing_money_value.setText(StringFormatUtil
						.getMoneyFormatForInvest(info.epNeedMoneyMin)
						+ info.epNeedCurrency.dicNameCn);
			}
			holder.invest_financing_address
					.setText(info.epNeedCompanyDistrict.dicNameCn);
			holder.invest_financing_industry.setText(info.epNeedIndustry.dicNameCn);
			// An empty highlight text shows the literal 无 instead of a blank field.
			if(CMTextUtils.isEmpty(info.epNeedLightSpot)){
				holder.invest_financing_content.setText("无");
			}else{
				holder.invest_financing_content.setText(info.epNeedLightSpot);
			}
			holder.invest_release_date.setText(info.epNeedDate);
			// The release field is filled from epNeedContact, but only when a publisher object
			// exists; otherwise a recycled row keeps its earlier text.
			if(info.epNeedPublisher != null)
			holder.invest_financing_release.setText(info.epNeedContact);
		}
		return convertView;
	}

	@Override
	public void onClick(View v) {
		int position;
		switch (v.getId()) {
		case R.id.invest_financing_collect:
			// The tag holds the Integer position set in getViewCommon; it is unboxed here to look
			// up the same item that the row displays.
			position = (Integer) v.getTag();
			InvestFinancingInfo mInfo = (InvestFinancingInfo) getItem(position);
			if (mInfo != null) {
				String eId = mInfo.epNeedId;
				// The record id is sent together with the fixed category label 融资需求, and the
				// adapter itself is passed as the RequestResultListener.
				DaoControler.getInstance(this).addCollect(eId,"融资需求");
				CMLog.i("----:" + eId+"..."+position);
			}
			break;
		default:
			break;
		}

	}

	@Override
	public void onResponseResult(List<BaseInfo> resultInfoList, int actionId,
			int requestResultCode, int otherFlag) {
	}

	/**
	 * Caches the row's child views so findViewById runs only when a row is first inflated.
	 */
	class ViewHolder {
		TextView invest_financing_title;
		TextView invest_financing_round;
		TextView invest_financing_money_value;
		TextView invest_financing_address;
		TextView invest_financing_industry;
		TextView invest_financing_content;
		TextView invest_financing_release;
		TextView invest_release_date;
		LinearLayout invest_financing_collect;
	}
}
