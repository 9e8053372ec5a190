/*
 * Binds financing request entries to a detailed row layout showing the title, round, amount with
 * currency, district, industry, highlights, release date and contact. A collect area in each row
 * carries the row position in its plain tag. Tapping it looks up the item and asks DaoControler,
 * obtained with this adapter as its result listener, to add the item's id to the collection under
 * a fixed category string. onResponseResult is where that request's outcome arrives, and its body
 * is empty.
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

public class InvestFinancingAdapterBak extends CommonAdapter implements
		RequestResultListener
{

	@Override
	public View getViewCommon(int position, View convertView,
			ViewGroup viewGroup)
	{
		ViewHolder holder;
		if (convertView == null)
		{
			convertView = mInflater.inflate(R.layout.item_invest_financing,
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

			// The listener is attached once at inflation; the position tag is refreshed on every
			// bind.
			holder.invest_financing_collect.setOnClickListener(this);

			convertView.setTag(holder);
		} else
		{
			holder = (ViewHolder) convertView.getTag();
		}
		// Written on every bind so the collect area of a recycled row points at its current item.
		holder.invest_financing_collect.setTag(position);

		InvestFinancingInfo info = (InvestFinancingInfo) getItem(position);
		if (null != info)
		{
			holder.invest_financing_title.setText(info.epNeedProjectName);
			// The round is only written when present; otherwise a recycled row keeps its previous
			// round text.
			if (null != info.epNeedRound)
			{
				holder.invest_financing_round.setText(info.epNeedRound.dicNameCn);
			}
			// When the currency's Chinese name is empty, only the formatted amount is shown;
			// otherwise that name is appended directly after the amount.
			if (CMTextUtils.isEmpty(info.epNeedCurrency.dicNameCn))
			{
				holder.invest_financing_money_value
						.setText(StringFormatUtil.getMoneyFormatForInvest(info.epNeedMoneyMin));
			} else
			{
				holder.invest_financing_money_value.setText(StringFormatUtil.getMoneyFormatForInvest(info.epNeedMoneyMin)
						+ info.epNeedCurrency.dicNameCn);
			}
			holder.invest_financing_address.setText(info.epNeedCompanyDistrict.dicNameCn);
			holder.invest_financing_industry.setText(info.epNeedIndustry.dicNameCn);
			// Empty highlights show a fixed placeholder character instead of blank text.
			if (CMTextUtils.isEmpty(info.epNeedLightSpot))
			{
				holder.invest_financing_content.setText("无");
			}else{
				holder.invest_financing_content.setText(info.epNeedLightSpot);
			}
			holder.invest_release_date.setText(info.epNeedDate);
			// The contact text is written only when a publisher is set, although the value shown
			// is epNeedContact.
			if (null != info.epNeedPublisher)
			{
				holder.invest_financing_release.setText(info.epNeedContact);
			}
		}

		return convertView;
	}

	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
		case R.id.invest_financing_collect:
			int pos = (Integer) v.getTag();
			InvestFinancingInfo mInfo = (InvestFinancingInfo) getItem(pos);
			if (mInfo != null)
			{
				String eId = mInfo.epNeedId;
				// This adapter is passed as the RequestResultListener, so DaoControler's reply is
				// delivered to onResponseResult.
				DaoControler.getInstance(this).addCollect(eId, "融资需求");
				// Logs the id and the row position to trace which item was collected.
				CMLog.i("----:" + eId + "..." + pos);
			}
			break;

		default:
			break;
		}

	}

	class ViewHolder
	{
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

	/**
	 * Receives the collect request's result, which is not acted on here.
	 */
	@Override
	public void onResponseResult(List<BaseInfo> resultInfoList, int requestAction, int requestResultCode,
			int requestCommand)
	{

	}
}
