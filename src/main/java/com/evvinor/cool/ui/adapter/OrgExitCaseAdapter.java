/*
 * Renders an organisation's exit cases in the investment-case row, reusing
 * OrgInvestCaseAdapter.ViewHolder and its bind with exit data in place of investment data.
 */
package com.evvinor.cool.ui.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.evvinor.cool.R;
import com.evvinor.cool.info.OrgExitListInfo;
import com.evvinor.cool.util.StringFormatUtil;

/**
 * 机构的退出案例列表，行布局与投资案例相同，轮次处显示回报倍数
 */
public class OrgExitCaseAdapter extends CommonAdapter {

	@Override
	public View getViewCommon(int position, View convertView, ViewGroup parent) {
		OrgInvestCaseAdapter.ViewHolder holder;
		// A new row is inflated once and its holder is stored in the tag; a recycled row reads the
		// holder back from the tag.
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.item_org_invest_case, null);
			holder = new OrgInvestCaseAdapter.ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (OrgInvestCaseAdapter.ViewHolder) convertView.getTag();
		}
		OrgExitListInfo info = (OrgExitListInfo) getItem(position);
		if (info != null) {
			// When a multiple is present, the round slot reads "回报倍数:" + formatted value + "倍".
			// Without one it is empty, so a reused row shows no old value.
			String multiple = StringFormatUtil.hasValue(info.exitReturnMultiple) ? "回报倍数:"
					+ StringFormatUtil.getMoneyValueFromBigDecimal(info.exitReturnMultiple) + "倍" : "";
			holder.bind(info.epLogo, info.epShortnameCn, info.epNameCn, multiple, info.exitMoney,
					info.exitMoneyCurrency, info.exitDate, info.packInfo, info.tags);
		}
		return convertView;
	}
}
