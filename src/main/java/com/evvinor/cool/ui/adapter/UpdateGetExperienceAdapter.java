/*
 * Shows a user's work experiences as read-only rows with delete and modify buttons, and both
 * buttons are handled by this adapter's single onClick. Each button carries its row position as a
 * tag. For delete, the chosen row is stored in info1, a confirmation dialog is shown on the
 * context given to setContext, and on confirm getData sends the delete request by ehId. For
 * modify, the experience edit screen is opened with the row's fields as intent extras.
 */
package com.evvinor.cool.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.android.common.CMApplication;
import com.android.common.util.CMDialogUtil;
import com.android.common.util.CMLog;
import com.evvinor.cool.R;
import com.evvinor.cool.base.BaseInfo;
import com.evvinor.cool.controller.DaoControler;
import com.evvinor.cool.info.UpdateGetExperienceInfo;
import com.evvinor.cool.listener.RequestResultListener;
import com.evvinor.cool.ui.activity.ModifyMyInfoExperienceEditItemActivity;
import com.evvinor.cool.ui.widget.DateTimeSelectorDialogBuilder;

import java.util.List;

/**
 * 经历列表
 */
public class UpdateGetExperienceAdapter extends CommonAdapter implements RequestResultListener, DateTimeSelectorDialogBuilder.OnSaveListener{

    private static final String TAG = "UpdateGetExperienceAdapter";
    private Context mContext;
    /**
     * Row picked for deletion. It is set in onClick before the confirmation dialog opens and read
     * by getData once the dialog is confirmed.
     */
    private UpdateGetExperienceInfo info1;
    ViewHolder holder;
    private int type;
    private DateTimeSelectorDialogBuilder dialogBuilder;
    /**
     * 请求删除选中的经历
     */
    public void getData() {
        // Passes this adapter, which is a RequestResultListener, to DaoControler. getData relies
        // on onClick having set info1 first.
        DaoControler.getInstance(this).updateDeleteExperience(info1.ehId);
    }

    @Override
    public View getViewCommon(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_add_experience, null);

            holder = new ViewHolder();
            holder.et_start_date = (EditText) convertView.findViewById(R.id.et_start_date);
            holder.et_end_date = (EditText) convertView.findViewById(R.id.et_end_date);
            holder.et_company_name = (EditText) convertView.findViewById(R.id.et_company_name);
            holder.et_position_name = (EditText) convertView.findViewById(R.id.et_position_name);
            holder.et_experience_introduce = (EditText) convertView.findViewById(R.id.et_experience_introduce);
            holder.tv_delete_experience = (TextView) convertView.findViewById(R.id.tv_delete_experience);
            holder.tv_modify_experience = (TextView) convertView.findViewById(R.id.tv_modify_experience);

            // Listeners are attached once per inflated view, because the row position they need is
            // refreshed through tags on every bind.
            holder.tv_delete_experience.setOnClickListener(this);
            holder.tv_modify_experience.setOnClickListener(this);

            // The fields are made non-focusable so they only display the experience; editing goes
            // through the modify screen instead.
            holder.et_start_date.setFocusable(false);
            holder.et_end_date.setFocusable(false);
            holder.et_company_name.setFocusable(false);
            holder.et_position_name.setFocusable(false);
            holder.et_experience_introduce.setFocusable(false);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        UpdateGetExperienceInfo info = (UpdateGetExperienceInfo) getItem(position);
        if (info != null) {
            holder.et_start_date.setText(info.startTime);
            holder.et_end_date.setText(info.endTime);
            holder.et_company_name.setText(info.subject);
            holder.et_position_name.setText(info.dutyName);
            holder.et_experience_introduce.setText(info.content);
            // The position is tagged under each button's own id on every bind, because a recycled
            // view's buttons would otherwise keep the position of the row they showed earlier.
            holder.tv_delete_experience.setTag(R.id.tv_delete_experience, position);
            holder.tv_modify_experience.setTag(R.id.tv_modify_experience, position);
        }

        return convertView;
    }

    class ViewHolder {
        EditText  et_start_date;
        EditText  et_end_date;
        EditText  et_company_name;
        EditText  et_position_name;
        EditText  et_experience_introduce;
        TextView tv_delete_experience;
        TextView tv_modify_experience;
    }

    @Override
    public void onResponseResult(List<BaseInfo> resultInfoList, int actionId, int requestResultCode,  int otherFlag) {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_delete_experience:
                // The tag set in getViewCommon maps the clicked button back to its row. For
                // example, a click on row 2's delete button reads 2 and stores item 2 in info1.
                int posDelete = (Integer) v.getTag(R.id.tv_delete_experience);
                info1= (UpdateGetExperienceInfo) getItem(posDelete);
                showDeleteDialog();
                break;

            case R.id.tv_modify_experience:
                int posModify = (Integer) v.getTag(R.id.tv_modify_experience);
                CMLog.i(TAG, "on click tv_modify_experience pos=" + posModify);

                Intent intent = new Intent();
                // The activity is started from the application context rather than an Activity,
                // which Android only allows with FLAG_ACTIVITY_NEW_TASK.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setClass(CMApplication.getApplicationContext(), ModifyMyInfoExperienceEditItemActivity.class);
                UpdateGetExperienceInfo info = (UpdateGetExperienceInfo) getItem(posModify);

                // The row's id and current values go out under these keys, so renaming a key
                // breaks whatever reads that extra.
                intent.putExtra("ehId",info.ehId);
                intent.putExtra("startDate", info.startTime);
                intent.putExtra("endDate", info.endTime);
                intent.putExtra("companyName", info.subject);
                intent.putExtra("positionName", info.dutyName);
                intent.putExtra("experienceIntroduce", info.content);

                CMApplication.getApplicationContext().startActivity(intent);
                break;

            default:
                break;
        }
    }
    public void setContext(Context context) {
        mContext = context;
    }

    /**
     * Without a context, no dialog is shown and no delete is sent. mContext is cast to Activity,
     * so setContext must be given an Activity.
     */
    private void showDeleteDialog() {
        if(mContext != null) {
            CMDialogUtil.showDialog(
                    (Activity) mContext,
                    "\u63d0\u793a",
                    "\u786e\u5b9a\u8981\u5220\u9664\u5417\uff1f",
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The delete request goes out only when this confirm listener fires.
                            getData();
                        }
                    }, null, true);
        }
    }

    @Override
    public void onSaveSelectedDate(String selectedDate) {
    }
}
