/*
 * A button that runs a request-code flow with three display states and can fill an EditText with a
 * six-digit code read from incoming SMS. setState sets text, size and background for each state.
 * In the count-down state it queues a one-second message, and the handler's dispatch calls
 * setState(STATE_TYPE_COUNT_DOWN) again until mRemainTime runs out, then restores the normal look.
 * registerSmsCode attaches an observer to the SMS inbox that reads unread messages on each change
 * and writes any matched code into the field; unRegisterSmsCode detaches the observer stored last.
 */
package com.evvinor.cool.ui.view;

import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.Button;
import android.widget.EditText;

import com.android.common.util.CMLog;
import com.evvinor.cool.R;
import com.evvinor.cool.base.BaseApplication;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SmsButton extends Button {
    private String mTitleName = null;
    private ContentObserver mContentObserver;

    /**
     * Returns the six digits after the fixed prefix only when they are followed by the literal
     * parenthesised suffix; [(] and [)] match plain parentheses. Only the first match is used, and
     * the result is an empty string when nothing matches.
     */
    public static String getSmsCode(String splitBody) {
        // 手机验证码为:123437[(2分钟内有效)]
        String code = "";
        Pattern mPattern = Pattern.compile("手机验证码为:(\\d{6})[(]2分钟内有效[)]");
        Matcher macher = mPattern.matcher(splitBody);
        if (macher.find()) {
            code = macher.group(1);
            return code;
        }

        return code;
    }

    public static final int STATE_TYPE_NOMAL = 1;
    public static final int STATE_TYPE_GETTING_SMS = 2;
    public static final int STATE_TYPE_COUNT_DOWN = 3;

    private int mCurrentState = STATE_TYPE_NOMAL;
    /**
     * Seconds shown in the count-down; decremented after each tick and reset to 60 once it reaches
     * zero.
     */
    private int mRemainTime = 60;

    private static final String TAG = "XiaomaGetSmsButton";
    /**
     * dispatchMessage is overridden, so every message, whatever its what value, advances the
     * count-down; this handler is created at field init on the constructing thread's looper.
     */
    private Handler mHandler = new Handler() {
        public void dispatchMessage(android.os.Message msg) {
            super.dispatchMessage(msg);
            setState(STATE_TYPE_COUNT_DOWN);
        };
    };

    class SmsReceiver extends ContentObserver {
        private EditText mEditText;

        public SmsReceiver(Handler handler, EditText editText) {
            super(handler);
            mEditText = editText;
        }

        @Override
        public void onChange(boolean selfChange) {
            super.onChange(selfChange);
            CMLog.d(TAG, "onChange () ");
        }

        @Override
        public void onChange(boolean selfChange, Uri uri) {
            super.onChange(selfChange, uri);
            CMLog.d(TAG, "onChange = " + uri.toString());
            // Only unread rows of the changed uri are read, and only the first row is used.
            Cursor cursor = BaseApplication.getInstance().getContentResolver().query(uri, null, " read = 0 ", null, null);
            if (cursor != null && cursor.moveToFirst()) {
                String body = cursor.getString(cursor.getColumnIndex("body"));
                String address = cursor.getString(cursor.getColumnIndex("address"));
                String read = cursor.getString(cursor.getColumnIndex("read"));
                cursor.close();
                if (!TextUtils.isEmpty(body)) {
                    String code = getSmsCode(body);
                    // The code is written only when one matched and a field was given.
                    if (!TextUtils.isEmpty(code) && mEditText != null) {
                        mEditText.setText(code);
                    }
                    CMLog.e(TAG, "onChange () code found=" + !TextUtils.isEmpty(code));
                }

                CMLog.d(TAG, "onChange () address=" + address + " read=" + read);
            }

        }
    }

    public SmsButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundResource(R.drawable.bule_bg_9);// default
        // The text from the layout attributes is kept as the title that the normal state restores.
        mTitleName = getText().toString();
    }

    public void registerSmsCode(EditText editText) {
        // The Handler is created on the calling thread, so onChange runs there; a second call
        // replaces mContentObserver, so call unRegisterSmsCode first to detach the earlier
        // observer.
        mContentObserver = new SmsReceiver(new Handler(), editText);

        // Passing true for descendants makes changes to child uris under the inbox fire too.
        BaseApplication.getInstance().getContentResolver().registerContentObserver(Uri.parse("content://sms/inbox"), true, mContentObserver);
    }

    public void setState(int stateType) {
        mCurrentState = stateType;
        switch (stateType) {
            case STATE_TYPE_NOMAL:
                setText(mTitleName);
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
                setBackgroundResource(R.drawable.bule_bg_9);
                break;
            case STATE_TYPE_GETTING_SMS:
                setText("正在获取…");
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                setBackgroundResource(R.drawable.bule_bg_9);
                break;
            case STATE_TYPE_COUNT_DOWN:
                // At zero the button is re-enabled, set to the normal state, then given the resend
                // label instead of the title, and the counter is reset to 60.
                if (mRemainTime <= 0) {
                    setEnabled(true);
                    setState(STATE_TYPE_NOMAL);
                    setText("重新发送");
                    mRemainTime = 60;
                } else {
                    // The button is disabled only on the first tick; later ticks find it already
                    // disabled.
                    if (isEnabled()) {
                        setEnabled(false);
                        setBackgroundResource(R.drawable.bule_bg_9);
                    }

                    String text = String.format("%s秒后重新获取", mRemainTime);
                    setText(text);
                    setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                    // Starting from 60, the labels show 60 down to 1, one per second; the tick
                    // after 1 finds 0 and restores the button.
                    mHandler.sendEmptyMessageDelayed(0, 1000);
                    mRemainTime--;

                }
                break;
            default:
                break;
        }
    }

    public void unRegisterSmsCode() {
        BaseApplication.getInstance().getContentResolver().unregisterContentObserver(mContentObserver);
    }
}
