/*
 * A title bar with a left image, a right text button and an editable search field in the middle,
 * inflated from a layout and added as this view's child. Clicks on the two side views are
 * forwarded to listeners passed to initSubView; clicks before that call are ignored. getSearchText
 * reads the field's current contents.
 */
package com.evvinor.cool.ui.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evvinor.cool.R;

public class TitleBarSearchView extends LinearLayout implements View.OnClickListener {
    /** 日志TAG标识 */
    private static final String TAG = "TitleBarSearchView";

    /** 当前activity */
    private Activity mActivity;
    /** 当前主view */
    private View mContentView;

    /** 标题栏左边的返回键 */
    private ImageView iv_main_tab_title_left;
    /** 标题栏右边的按钮 */
    private TextView iv_main_tab_title_right;
    /** 中间的标题文字 */
    private EditText mTitleName;

    private View.OnClickListener mLeftOnClickListener;
    private View.OnClickListener mRightOnClickListener;

    public TitleBarSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);

        /** 初始化 范围 */
        mActivity = (Activity) context;
        // Inflated with a null root, so the layout params passed to addView below apply instead of
        // the root's XML params.
        mContentView = View.inflate(context, R.layout.title_bar_search_layout, null);

        iv_main_tab_title_left = (ImageView) mContentView.findViewById(R.id.iv_main_tab_title_left);
        iv_main_tab_title_right = (TextView) mContentView.findViewById(R.id.iv_main_tab_title_right);
        mTitleName = (EditText) mContentView.findViewById(R.id.tv_main_tab_title_middle);

        iv_main_tab_title_left.setOnClickListener(this);
        iv_main_tab_title_right.setOnClickListener(this);

        addView(mContentView, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

    }

    public String getSearchText() {
        // Leading and trailing spaces are removed; input of only spaces gives an empty string.
        return mTitleName.getText().toString().trim();
    }

    /**
     * titleName pre-fills the editable field, and rightImageName is shown as text on the right
     * view; both listeners are replaced, and passing null silences that side.
     */
    public void initSubView(String titleName, int leftImageResID, String rightImageName, OnClickListener leftOnClickListener,
            OnClickListener rightOnClickListener) {
        mTitleName.setText(titleName);
        iv_main_tab_title_left.setImageResource(leftImageResID);
        iv_main_tab_title_right.setText(rightImageName);
        mLeftOnClickListener = leftOnClickListener;
        mRightOnClickListener = rightOnClickListener;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Both side views share this listener, so the source is told apart by its layout id.
        switch (id) {
            case R.id.iv_main_tab_title_left:
                if (mLeftOnClickListener != null) {
                    mLeftOnClickListener.onClick(v);
                }

                break;
            case R.id.iv_main_tab_title_right:

                if (mRightOnClickListener != null) {
                    mRightOnClickListener.onClick(v);
                }
                break;
            default:
                break;
        }
    }
}
