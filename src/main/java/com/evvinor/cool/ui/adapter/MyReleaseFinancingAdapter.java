/*
 * Shows the user's published financing requests, one row each, with the publish date, project,
 * company, round, minimum amount with its currency and a colour-coded review status. The adapter
 * is also the click listener for each row's edit and delete buttons, and finds the item through
 * the row position stored in the button's tag. Edit opens ModifyAddFinancingActivity with the
 * item's epNeedId. Delete first shows a confirmation dialog; confirming calls getData, which sends
 * the delete request for the item stored in info1, with this adapter registered as that request's
 * result listener.
 */
package com.evvinor.cool.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.common.CMApplication;
import com.android.common.util.CMDialogUtil;
import com.android.common.util.CMTextUtils;
import com.evvinor.cool.R;
import com.evvinor.cool.base.BaseInfo;
import com.evvinor.cool.controller.DaoControler;
import com.evvinor.cool.info.InvestFinancingInfo;
import com.evvinor.cool.listener.RequestResultListener;
import com.evvinor.cool.ui.activity.ModifyAddFinancingActivity;
import com.evvinor.cool.util.StringFormatUtil;

import java.util.List;

public class MyReleaseFinancingAdapter extends CommonAdapter implements RequestResultListener {
    /**
     * Reassigned on every bind, so after a list pass it holds whichever row was bound last; click
     * handling never reads it and looks items up by tag instead.
     */
    private InvestFinancingInfo info;
    /**
     * Item chosen for deletion, set in the delete click before the dialog opens and read by
     * getData when the user confirms.
     */
    private InvestFinancingInfo info1;
    /**
     * The constructor casts its Context to Activity, so it must be given an Activity or the cast
     * throws ClassCastException; the confirmation dialog is shown on it.
     */
    private Activity mContext;

    public MyReleaseFinancingAdapter(Context context) {
        this.mContext = (Activity) context;
    }

    @Override
    public View getViewCommon(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_my_realse_list, null);
            holder = new ViewHolder();
            holder.tv_release_title = (TextView) convertView.findViewById(R.id.tv_release_title);
            holder.tv_project_name = (TextView) convertView.findViewById(R.id.tv_project_name);
            holder.tv_company_name = (TextView) convertView.findViewById(R.id.tv_company_name);
            holder.tv_financing_round = (TextView) convertView.findViewById(R.id.tv_financing_round);
            holder.tv_financing_money = (TextView) convertView.findViewById(R.id.tv_financing_money);
            holder.tv_delete = (TextView) convertView.findViewById(R.id.tv_delete);
            holder.tv_edit = (TextView) convertView.findViewById(R.id.tv_edit);
            holder.tv_status = (TextView) convertView.findViewById(R.id.tv_status);
            holder.tv_reject_info = (TextView) convertView.findViewById(R.id.tv_reject_info);
            // Listeners are attached only when a row is inflated; recycled rows keep them, and
            // only the position tags below change per bind.
            holder.tv_delete.setOnClickListener(this);
            holder.tv_edit.setOnClickListener(this);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Recycled rows must point at the current position
        holder.tv_delete.setTag(Integer.valueOf(position));
        holder.tv_edit.setTag(Integer.valueOf(position));
        info = (InvestFinancingInfo) getItem(position);
        if (info != null) {
            holder.tv_release_title.setText(info.epNeedDate + "发布融资需求");
            holder.tv_project_name.setText(info.epNeedProjectName);
            holder.tv_company_name.setText(info.epNeedCompanyName);
            // epNeedRound, epNeedCurrency and support must be non-null whenever info is, because
            // their fields are read without checks.
            holder.tv_financing_round.setText(info.epNeedRound.dicNameCn);
            holder.tv_financing_money.setText(StringFormatUtil.getMoneyFormatForInvest(info.epNeedMoneyMin) + info.epNeedCurrency.dicNameCn);
            int statusColor = Color.parseColor("#f36766");
            String statusInfo = "审核中";
            // Hidden on every bind and shown again only for a rejected item with a reason, so a
            // recycled row starts with no reason text.
            holder.tv_reject_info.setVisibility(View.GONE);
            // Status 1 gives "已通过" in blue and 2 gives "未通过" in orange; 0 and any other value,
            // such as 5, fall to the default "审核中" in red.
            switch (info.epNeedStatus) {
                case 0:
                default:
                    statusInfo = "审核中";
                    statusColor = Color.parseColor("#f36766");
                    break;
                case 1:
                    statusInfo = "已通过";
                    statusColor = Color.parseColor("#2896f5");
                    break;
                case 2:
                    statusInfo = "未通过";
                    statusColor = Color.parseColor("#f2941a");
                    if (CMTextUtils.isNotEmpty(info.support.verifyDesc)) {
                        String rejectTxt = info.support.verifyDesc;
                        holder.tv_reject_info.setVisibility(View.VISIBLE);
                        holder.tv_reject_info.setText(rejectTxt);
                    }
                    break;
            }
            holder.tv_status.setText(statusInfo);
            holder.tv_status.setTextColor(statusColor);
        }
        return convertView;
    }

    public void getData() {
        // Sends the delete for info1's epNeedId, so it relies on a delete click having set info1
        // first.
        DaoControler.getInstance(this).deleteMyFinancing(info1.epNeedId);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_edit:
                // The tag is the Integer set during binding, so it names the row as it was last
                // bound.
                int posEdite = (Integer) v.getTag();
                InvestFinancingInfo info2 = (InvestFinancingInfo) getItem(posEdite);
                // The application context is not an Activity, so FLAG_ACTIVITY_NEW_TASK is added
                // before startActivity.
                Intent intent = new Intent(CMApplication.getApplicationContext(), ModifyAddFinancingActivity.class);
                intent.putExtra("epNeedId", info2.epNeedId);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                CMApplication.getApplicationContext().startActivity(intent);
                break;
            case R.id.tv_delete:
                int posDelete = (Integer) v.getTag();
                info1 = (InvestFinancingInfo) getItem(posDelete);
                // Only the positive button runs the delete; the null listener leaves the other
                // button without an action here.
                CMDialogUtil.showDialog(mContext, "提示", "确定要删除吗？", new View.OnClickListener() {
                    // 删除我发布的融资
                    @Override
                    public void onClick(View v) {
                        getData();
                    }
                }, null, true);
                break;
            default:
                break;
        }
    }

    class ViewHolder {
        TextView tv_release_title;
        TextView tv_project_name;
        TextView tv_company_name;
        TextView tv_financing_round;
        TextView tv_financing_money;
        TextView tv_delete;
        TextView tv_edit;
        TextView tv_status;
        TextView tv_reject_info;
    }

    @Override
    public void onResponseResult(List<BaseInfo> resultInfoList, int actionId, int requestResultCode, int otherFlag) {
    }

}
