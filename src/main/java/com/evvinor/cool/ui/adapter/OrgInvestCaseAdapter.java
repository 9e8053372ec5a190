/*
 * Shows an organisation's investment cases. Its ViewHolder and bind are also used by
 * OrgExitCaseAdapter, so both lists share one row layout and one set of display rules.
 */
package com.evvinor.cool.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.common.util.CMTextUtils;
import com.evvinor.cool.R;
import com.evvinor.cool.base.BaseApplication;
import com.evvinor.cool.info.OrgInvestCaseInfo;
import com.evvinor.cool.util.StringFormatUtil;

/**
 * 机构的投资案例列表
 */
public class OrgInvestCaseAdapter extends CommonAdapter {

	@Override
	public View getViewCommon(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// Recycled rows carry their ViewHolder in the tag, so the views are looked up only when a
		// row is first inflated.
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.item_org_invest_case, null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		OrgInvestCaseInfo info = (OrgInvestCaseInfo) getItem(position);
		if (info != null) {
			holder.bind(info.epLogo, info.epShortnameCn, info.epNameCn, info.roundName,
					info.investInvestorMoney, info.investInvestorMoneyCurrency, info.investDate,
					info.packInfo, info.tags);
		}
		return convertView;
	}

	/**
	 * 投资案例和退出案例共用的一行（item_org_invest_case）
	 */
	static class ViewHolder {
		ImageView iv_icon;
		TextView tv_name;// 企业简称
		TextView tv_round;// 轮次/回报倍数
		TextView tv_money;// 金额
		TextView tv_date;// 日期
		TextView tv_desp;
		TextView tv_tag;

		/**
		 * Looks up every view of item_org_invest_case once, when the row is inflated.
		 */
		ViewHolder(View v) {
			iv_icon = (ImageView) v.findViewById(R.id.iv_icon);
			tv_name = (TextView) v.findViewById(R.id.tv_name);
			tv_round = (TextView) v.findViewById(R.id.tv_round);
			tv_money = (TextView) v.findViewById(R.id.tv_money);
			tv_date = (TextView) v.findViewById(R.id.tv_date);
			tv_desp = (TextView) v.findViewById(R.id.tv_desp);
			tv_tag = (TextView) v.findViewById(R.id.tv_tag);
		}

		/**
		 * Every view is set on each call, so nothing from a previous item stays on a reused row.
		 * Round arrives as ready text, while money is formatted here.
		 */
		void bind(String logo, String shortName, String name, String round, String money,
				String currency, String date, String packInfo, String tags) {
			// 没有logo时清空，免得复用的行留着别的企业的logo
			if (CMTextUtils.isNotEmpty(logo)) {
				BaseApplication.getInstance().displayWebImage(logo, iv_icon);
			} else {
				iv_icon.setImageDrawable(null);
			}
			// The short name comes first, and the full name is used when the short name is empty.
			tv_name.setText(CMTextUtils.isNotEmpty(shortName) ? shortName : name);
			tv_round.setText(round);
			// 未披露时不加币种
			String m = StringFormatUtil.getMoneyFormatForMillion(money);
			// The currency is appended with no space, so value m and currency c show as m followed
			// by c. A null currency or the "未披露" result shows the value alone.
			tv_money.setText(m.equals("未披露") || currency == null ? m : m + currency);
			tv_date.setText(date);
			tv_desp.setText(packInfo);
			tv_tag.setText(tags);
		}
	}
}
