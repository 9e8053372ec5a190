/*
 * Binds FundListInfo items to rows of item_find_fund: fund name, type, organisation form, managing
 * organisation, raise status, capital type and raised amount. Rows are recycled through a
 * ViewHolder stored in the row's tag. The amount text is built from the formatted money plus its
 * currency unless the formatter reports it as undisclosed.
 */
package com.evvinor.cool.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.common.util.CMTextUtils;
import com.evvinor.cool.R;
import com.evvinor.cool.info.FundListInfo;
import com.evvinor.cool.ui.view.FitTextView;
import com.evvinor.cool.util.StringFormatUtil;

public class FindFundAdapter extends CommonAdapter {

	@Override
	public View getViewCommon(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (null == convertView) {
			convertView = mInflater.inflate(R.layout.item_find_fund, null);
			holder = new ViewHolder();
			holder.new_report_title = (TextView) convertView.findViewById(R.id.new_report_title);
			holder.tv_org_type = (TextView) convertView.findViewById(R.id.tv_org_type);
			holder.tv_fund_num = (TextView) convertView.findViewById(R.id.tv_fund_num);
			holder.tv_money_type = (TextView) convertView.findViewById(R.id.tv_money_type);
			holder.tv_invest_num = (TextView) convertView.findViewById(R.id.tv_invest_num);
			// The organisation-form view is a FitTextView, so the cast and the holder field must
			// keep that type for the two-argument setText below.
			holder.tv_org_address = (FitTextView) convertView.findViewById(R.id.tv_org_address);
			holder.tv_sum_of_invest = (TextView) convertView.findViewById(R.id.tv_sum_of_invest);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		FundListInfo info = (FundListInfo) getItem(position);
		// When the item is null nothing is written, and a recycled row keeps its old content.
		if (null != info) {
			holder.new_report_title.setText(info.fundNameCn);
			holder.tv_org_type.setText(info.fundType);
			holder.tv_org_address.setText(info.fundOrganizationType, 1);
			holder.tv_fund_num.setText(info.manageOrgName);
			holder.tv_invest_num.setText(info.fundRaiseStatus);
			holder.tv_money_type.setText(info.fundCapitalType);
			// An empty raise amount goes through string0ToNoCompany with no currency attached.
			if (CMTextUtils.isEmpty(info.fundRaiseMoney)) {
				holder.tv_sum_of_invest.setText(StringFormatUtil.string0ToNoCompany(info.fundRaiseMoney));
			} else {
				String money = StringFormatUtil.getMoneyFormatForMillion(info.fundRaiseMoney);
                // If getMoneyFormatForMillion returns '未披露', the text is shown alone. Otherwise
                // the currency name is appended directly, with no separator.
                if (money.equals("未披露")) {
                    holder.tv_sum_of_invest
                            .setText(money);
                } else {
                    holder.tv_sum_of_invest
                            .setText(money + info.fundRaiseMoneyCurrency);
                }

			}
		}
		return convertView;
	}

	class ViewHolder {
		TextView new_report_title;// 基金名称
		TextView tv_org_type;// 基金类型
		TextView tv_fund_num;// 管理机构
		TextView tv_money_type;// 募资类型

		TextView tv_invest_num;// 募资状态
		FitTextView tv_org_address;// 基金组织形式
		TextView tv_sum_of_invest;// 募资金额信息显示控件
	}

}
