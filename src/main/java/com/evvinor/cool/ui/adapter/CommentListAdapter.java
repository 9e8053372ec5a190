/*
 * Binds the comment list of a review page, where each row shows the author's portrait, name, time,
 * text and like count, and taps on the portrait or the like area are handled here. Click listeners
 * are attached once when a row is inflated. The row position is rewritten into the tags of the
 * tappable views on each bind, so onClick can look up the current item. A portrait tap opens
 * either the user's own page or a friend profile. A like tap sends a support request through
 * DaoControler, with this adapter registered as the result listener.
 */
package com.evvinor.cool.ui.adapter;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.common.CMApplication;
import com.android.common.util.CMTextUtils;
import com.android.common.util.ToastUtil;
import com.evvinor.cool.R;
import com.evvinor.cool.base.BaseApplication;
import com.evvinor.cool.base.BaseInfo;
import com.evvinor.cool.controller.DaoControler;
import com.evvinor.cool.data.CurrentUserLoginData;
import com.evvinor.cool.info.CommentListInfo;
import com.evvinor.cool.listener.RequestResultListener;
import com.evvinor.cool.ui.activity.FriendProfileActivity;
import com.evvinor.cool.ui.activity.MyPageInfoActivity;

import java.util.List;

/**
 * 
 * <p>
 * Description: 点评页面的评论列表
 * </p>
 */
public class CommentListAdapter extends CommonAdapter implements RequestResultListener{
    /**
     * Prefix joined with the user's portrait path to form the image address.
     */
    private static final String DOWNLOAD_URL = "http://pic.example/app/"; // 图片前缀
    /**
     * Copy of the tapped comment's myGrade, taken in onClick before deciding whether to send a
     * like.
     */
    private int supportState;
    private int index;//点赞的位置

    @Override
    public View getViewCommon(int position, View convertView, ViewGroup viewGroup) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_comment_list, null);
            holder = new ViewHolder();
            holder.iv_comment_portrait = (ImageView) convertView.findViewById(R.id.iv_comment_portrait);
            holder.tv_comment_username = (TextView) convertView.findViewById(R.id.tv_comment_username);
            holder.tv_comment_date = (TextView) convertView.findViewById(R.id.tv_comment_date);
            holder.tv_comment_content = (TextView) convertView.findViewById(R.id.tv_comment_content);
            holder.tv_supports = (TextView) convertView.findViewById(R.id.tv_supports);
            holder.ib_supports = (ImageButton) convertView.findViewById(R.id.ib_supports);
            holder.ll_supports = (LinearLayout) convertView.findViewById(R.id.ll_supports);
            holder.iv_comment_portrait.setOnClickListener(this);
            holder.ll_supports.setOnClickListener(this);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Plain setTag works here because these two views hold nothing else in their default tag,
        // while the row's default tag holds the ViewHolder.
        holder.iv_comment_portrait.setTag(position);
        holder.ll_supports.setTag(position);
        CommentListInfo info = (CommentListInfo) getItem(position);
        if (info != null) {
            String ivUrl =DOWNLOAD_URL + info.udUser.portrait;
            if (!CMTextUtils.isEmpty(ivUrl)) {
                BaseApplication.getInstance().displayWebImage(ivUrl, holder.iv_comment_portrait);
            }
            holder.tv_comment_username.setText(info.udUser.username);
            holder.tv_comment_date.setText(info.udCreatetime);

            //回复 的人
            if (info.replyUser.userid==null||info.replyUser.userid.equals(info.udUser.userid)) {
                holder.tv_comment_content.setText(info.udContent);
            } else {
                holder.tv_comment_content.setText("回复@"+info.replyUser.username+":"+info.udContent);
            }
            // The count is joined with an empty string to turn it into text.
            holder.tv_supports.setText(info.supports + "");
            // myGrade 0 means not yet liked and 1 means liked; any other value leaves the icon as
            // the recycled row had it.
            if (info.myGrade == 0) {
                holder.ib_supports.setBackgroundResource(R.drawable.support_default_icon);
            } else if (info.myGrade == 1) {
                holder.ib_supports.setBackgroundResource(R.drawable.support_icon);
            }
        }
        return convertView;
    }

    class ViewHolder {
        ImageView iv_comment_portrait; // 头像
        TextView tv_comment_username; // 名称
        TextView tv_comment_date; // 评论时间
        TextView tv_comment_content; // 评论内容
        TextView tv_supports; // 点赞人数
        ImageButton ib_supports; // 点赞
        LinearLayout ll_supports; // 点赞布局

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.iv_comment_portrait:
            int posComment = (Integer) v.getTag();
            CommentListInfo commentInfo = (CommentListInfo) getItem(posComment);
            String userid=commentInfo.udUser.userid;
            String easemobUserid=commentInfo.udUser.easemobUserId;
            // The current login decides the target: the user's own comments open the personal page
            // with no extras, while others open the friend profile keyed by easemobUserId rather
            // than userid.
            if (CurrentUserLoginData.getInstance().isMyAccount(userid)) {
                Intent intent = new Intent();
                // Starting an activity from the application context instead of an activity
                // requires FLAG_ACTIVITY_NEW_TASK.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setClass(CMApplication.getApplicationContext(),
                        MyPageInfoActivity.class);
                CMApplication.getApplicationContext().startActivity(intent);
            }else{
                Intent intent = new Intent();
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setClass(CMApplication.getApplicationContext(),
                        FriendProfileActivity.class);
                intent.putExtra("username", easemobUserid);
                CMApplication.getApplicationContext().startActivity(intent);
            }
            break;
        case R.id.ll_supports:
            int pos = (Integer) v.getTag();
            CommentListInfo supportInfo = (CommentListInfo) getItem(pos);
            supportState=supportInfo.myGrade;
            // Only an unrated comment sends a request, with grade 1 and the comment's udId; an
            // already rated one just shows a notice and sends nothing.
            if (supportState==0) {//未评分
                DaoControler.getInstance(CommentListAdapter.this).addCommentSupport(1, supportInfo.udId);
            }else if(supportState==1)
            {
                ToastUtil.show("您已经评过分了");
            }
            break;
        default:
            break;
        }
    }

    /**
     * Callback for the DaoControler support requests started in onClick.
     */
    @Override
    public void onResponseResult(List<BaseInfo> resultInfoList,
            int actionId, int requestResultCode,int otherFlag) {
        
    }
}
