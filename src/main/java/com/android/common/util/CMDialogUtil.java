/*
 * Builds and shows dialogs on a given Activity: a message box with one or two buttons, the same
 * with custom button labels, and text-input boxes with a length limit. It also shows a spinner
 * progress dialog and a prompt that can finish its activity. Most overloads delegate to one of two
 * full showDialog versions, which inflate the shared message layout, centre the window, fill in
 * title and message, and wire each button to dismiss if allowed and then forward the click. The
 * input variants use another layout, add a TextWatcher that deletes a character when text runs
 * over a maximum, and pass the trimmed text to an InputDialogListener on OK. Nothing is kept
 * between calls; each call builds a new Dialog.
 */
package com.android.common.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager.LayoutParams;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.common.R;

public class CMDialogUtil {
    /**
     * Log tag for the CMLog calls in this class.
     */
    static private final String TAG = "CMDialogUtil";



    /**
     * Acts only on a dialog that is currently showing; a null or hidden dialog is left untouched.
     */
    public static void destoryDialog(final Dialog diaolog) {
        if (diaolog != null && diaolog.isShowing()) {
            diaolog.dismiss();
            diaolog.cancel();
        }
    }


    /**
     * @param activity
     * @param title
     * @param message
     * @param OKListener
     */
    public static void showConfirmDialog(final Activity activity, final String title, final String message, OnClickListener OKListener) {
        // Logs the activity's simple class name and its hash, then shows a dialog with a visible
        // cancel button and no cancel listener.
        String  activityName = activity.getClass().getSimpleName();
        int hashCode = activityName.hashCode();
        CMLog.d(TAG, "activityName="+activityName + "  hashCode="+hashCode);
        showDialog(activity, title, message,OKListener,null,true);
    }
    
    /**
     *  确认框
     */
    public static AlertDialog showConfirmDialog(final Activity activity, final String title, final String message, OnClickListener OKListener,
            OnClickListener cancelListener, String okTextStr, final boolean cancelable) {
        // Shows the dialog through the six-argument showDialog with the cancel button visible.
        showDialog(activity, title, message,OKListener,cancelListener,true);
        return null;

    }


    /**
     *  确认框
     */
    public static void showDialog(final Activity acitivty, String dialogTitle,  String diaologContent, OnClickListener okButtonListener,OnClickListener   cancleButtonListener,boolean isShowCancleButton) {
        // Passes cancelable as true, so either button dismisses the dialog before its listener
        // runs, and the back key can close it.
        showDialog(acitivty, dialogTitle, diaologContent, okButtonListener,cancleButtonListener,isShowCancleButton,true);

    }
    
    /**
     *  确认框
     */
    public static void showDialog(final Activity acitivty, String dialogTitle,  String diaologContent, OnClickListener okButtonListener,OnClickListener   cancleButtonListener,boolean isShowCancleButton,final boolean cancelable) {
        // Each call builds a fresh Dialog; the layout is inflated without a parent and attached
        // later through setContentView.
        final Dialog mDialog = new Dialog(acitivty, R.style.MMTheme_DataSheet);
        LayoutInflater inflater = (LayoutInflater) acitivty.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LinearLayout layout1 = (LinearLayout) inflater.inflate(R.layout.xiaoma_new_nomal_dialog, null);
        
        Window w = mDialog.getWindow();
        LayoutParams lp = w.getAttributes();
        // Zero offsets with centre gravity keep the window centred on screen.
        lp.x = 0;
        lp.y = 0;
        lp.gravity = Gravity.CENTER;
        mDialog.onWindowAttributesChanged(lp);
        // In the Android Dialog, setCanceledOnTouchOutside(true) also switches cancelability on,
        // so setCancelable must follow it for a false value to hold. Touching outside then closes
        // the dialog only when cancelable is true.
        mDialog.setCanceledOnTouchOutside(true);
        mDialog.setCancelable(cancelable);
        TextView dialog_title = (TextView) layout1.findViewById(R.id.dialog_title);
        TextView dialog_content = (TextView) layout1.findViewById(R.id.dialog_content);
        TextView dialog_cancel_button = (TextView) layout1.findViewById(R.id.dialog_cancel_button);
        TextView dialog_ok_button = (TextView) layout1.findViewById(R.id.dialog_ok_button);
        
        // An empty or null title leaves whatever text the layout already gives the title view.
        if(!TextUtils.isEmpty(dialogTitle)){
            dialog_title.setText(dialogTitle);
        }
        dialog_content.setText(diaologContent);
        
        // Hiding the cancel button removes it from layout, and the OK button switches to the
        // background meant for a lone button.
        if(!isShowCancleButton){
            dialog_cancel_button.setVisibility(View.GONE);
            dialog_ok_button.setBackgroundResource(R.drawable.xiaoma_new_dialog_single_ok_button_bg);
        }

        dialog_cancel_button.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // When cancelable is false, neither button dismisses the dialog; it stays open
                // until closed elsewhere, and the listener still runs.
                if (cancelable) {
                    mDialog.dismiss();
                }

                // A null listener is skipped, so the click then only dismisses, and only when
                // cancelable is true.
                if (cancleButtonListener != null) {
                    cancleButtonListener.onClick(v);
                }
            }
        });

        dialog_ok_button.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (cancelable) {
                    mDialog.dismiss();
                }

                if (okButtonListener != null) {
                    okButtonListener.onClick(v);
                }

            }
        });

        mDialog.setContentView(layout1);
        mDialog.show();
    }
    
    

    /**
     *  带取消按钮标题和确定按钮标题
     */
    public static void  showDialog(Activity acitivty, String dialogTitle,  String diaologContent, OnClickListener okButtonListener,OnClickListener   cancleButtonListener,boolean isShowCancleButton,boolean cancelable,String cancelTitle,String okTitle) {
        // Same construction as the seven-argument showDialog, plus explicit button labels;
        // cancelable has no default here and must be supplied.
        final Dialog mDialog = new Dialog(acitivty, R.style.MMTheme_DataSheet);
        LayoutInflater inflater = (LayoutInflater) acitivty.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LinearLayout layout1 = (LinearLayout) inflater.inflate(R.layout.xiaoma_new_nomal_dialog, null);
        
        Window w = mDialog.getWindow();
        LayoutParams lp = w.getAttributes();
        lp.x = 0;
        lp.y = 0;
        lp.gravity = Gravity.CENTER;
        mDialog.onWindowAttributesChanged(lp);
        mDialog.setCanceledOnTouchOutside(true);
        mDialog.setCancelable(cancelable);
        TextView dialog_title = (TextView) layout1.findViewById(R.id.dialog_title);
        TextView dialog_content = (TextView) layout1.findViewById(R.id.dialog_content);
        TextView dialog_cancel_button = (TextView) layout1.findViewById(R.id.dialog_cancel_button);
        TextView dialog_ok_button = (TextView) layout1.findViewById(R.id.dialog_ok_button);
        
        if(!TextUtils.isEmpty(dialogTitle)){
            dialog_title.setText(dialogTitle);
        }
        dialog_content.setText(diaologContent);
        
        if(!isShowCancleButton){
            dialog_cancel_button.setVisibility(View.GONE);
            dialog_ok_button.setBackgroundResource(R.drawable.xiaoma_new_dialog_single_ok_button_bg);
        }
        // The labels are applied even when the cancel button is hidden, and they replace the
        // layout's default button text.
        dialog_cancel_button.setText(cancelTitle);
        dialog_ok_button.setText(okTitle);
        
        dialog_cancel_button.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (cancelable) {
                    mDialog.dismiss();
                }

                if (cancleButtonListener != null) {
                    cancleButtonListener.onClick(v);
                }
            }
        });

        dialog_ok_button.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (cancelable) {
                    mDialog.dismiss();
                }

                if (okButtonListener != null) {
                    okButtonListener.onClick(v);
                }

            }
        });

        mDialog.setContentView(layout1);
        mDialog.show();
    }

    
    /**
     *  带按钮标题对话框
     */
    public static void showDialog(Activity acitivty, String dialogTitle,  String diaologContent, OnClickListener okButtonListener,OnClickListener   cancleButtonListener,boolean isShowCancleButton,String cancleTitle,String okTitle) {
        // Fixes cancelable to true, so both buttons dismiss the dialog and the back key can close
        // it.
        showDialog(acitivty,dialogTitle,diaologContent,okButtonListener,cancleButtonListener,isShowCancleButton,true,cancleTitle,okTitle);
    }
    
    /**
     * 有输入内容对话框
     * @param acitivty
     * @param dialogTitle
     * @param diaologContent
     * @param okButtonListener
     * @param cancleButtonListener
     * @param isShowCancleButton
     * @param cancelable
     */
    public static void showInputDialog(final Activity acitivty,String dialogTitle,final String diaologContent,final    InputDialogListener  okButtonListener,OnClickListener cancleButtonListener,boolean isShowCancleButton,final boolean cancelable) {
        // Uses the edit_dialog layout, which adds the et_dialog_input field to the usual title,
        // content and buttons.
        final Dialog mDialog = new Dialog(acitivty, R.style.MMTheme_DataSheet);
        LayoutInflater inflater = (LayoutInflater) acitivty.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LinearLayout layout1 = (LinearLayout) inflater.inflate(R.layout.edit_dialog, null);
        
        Window w = mDialog.getWindow();
        LayoutParams lp = w.getAttributes();
        lp.x = 0;
        lp.y = 0;
        lp.gravity = Gravity.CENTER;
        mDialog.onWindowAttributesChanged(lp);
        mDialog.setCanceledOnTouchOutside(true);
        mDialog.setCancelable(cancelable);
        TextView dialog_title = (TextView) layout1.findViewById(R.id.dialog_title);
        TextView dialog_content = (TextView) layout1.findViewById(R.id.dialog_content);
        final TextView dialog_cancel_button = (TextView) layout1.findViewById(R.id.dialog_cancel_button);
        final TextView dialog_ok_button = (TextView) layout1.findViewById(R.id.dialog_ok_button);
        final EditText et_dialog_input = (EditText) layout1.findViewById(R.id.et_dialog_input);
        
        et_dialog_input.addTextChangedListener(new TextWatcher() {
            // The limit is fixed at 26 here, unlike showInputDialogWithMaxChars, where the caller
            // sets it.
            private final int charMaxNum = 26;
            private CharSequence temp;// 监听前的文本
            private int editStart;// 光标开始位置
            private int editEnd;// 光标结束位置
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // temp keeps the sequence reference passed in, not a copy of its characters, and
                // afterTextChanged reads it again.
                temp = s;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {

                // Selection bounds are read after the edit; with no selection, both equal the
                // cursor position.
                editStart = et_dialog_input.getSelectionStart();
                editEnd = et_dialog_input.getSelectionEnd();
                // On overflow a toast names the limit and one character before the cursor is
                // deleted. For example, with the cursor at 27, delete(26, 27) removes the 27th
                // character. The edited text is then written back and the cursor set to editStart.
                if (temp.length() > charMaxNum) {
                    // 提示
                    ToastUtil.show("你输入的字数超过了"+charMaxNum+"个字！");

                    s.delete(editStart - 1, editEnd);
                    int tempSelection = editStart;
                    // setText notifies the field's TextWatchers, so this watcher runs again on the
                    // shortened text.
                    et_dialog_input.setText(s);
                    et_dialog_input.setSelection(tempSelection);
                }
            }
        });
        
        if(!TextUtils.isEmpty(dialogTitle)){
            dialog_title.setText(dialogTitle);
        }
        dialog_content.setText(diaologContent);
        
        if(!isShowCancleButton){
            dialog_cancel_button.setVisibility(View.GONE);
            dialog_ok_button.setBackgroundResource(R.drawable.xiaoma_new_dialog_single_ok_button_bg);
        }
        
        // Cancel behaves as in the message dialogs: it dismisses when cancelable and then calls
        // the optional OnClickListener.
        dialog_cancel_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cancelable) {
                    mDialog.dismiss();
                }
                if (cancleButtonListener != null) {
                    cancleButtonListener.onClick(v);
                }
            }
        });
        
        dialog_ok_button.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Dismissing first does not clear the EditText, so the callback still gets the
                // trimmed input; for example, "  abc " arrives as "abc".
                if (cancelable) {
                    mDialog.dismiss();
                }
                if (okButtonListener != null) {
                    final String inputString = et_dialog_input.getText().toString().trim();
                    CMLog.i(TAG, "inputDialogListenerClick"+" inputString=" + inputString);
                    okButtonListener.inputDialogListenerClick(v,inputString);
                }
            }
        });

        mDialog.setContentView(layout1);
        mDialog.show();
    }
    
    /**
     * 有输入内容
     * @param acitivty
     * @param dialogTitle
     * @param diaologContent
     * @param okButtonListener
     * @param cancleButtonListener
     * @param isShowCancleButton
     * @param cancelable
     * @param maxOfChars
     * @param defaultText
     * @param errorToastString
     */
    public static void showInputDialogWithMaxChars(final Activity acitivty,final String dialogTitle,final String diaologContent,final    InputDialogListener  okButtonListener,OnClickListener cancleButtonListener,final boolean isShowCancleButton,final boolean cancelable,final int maxOfChars,final String defaultText,final String errorToastString) {
        // Builds the same input dialog as showInputDialog, but with a caller-set length limit, a
        // prefilled field and an optional content check that shows errorToastString.
        final Dialog mDialog = new Dialog(acitivty, R.style.MMTheme_DataSheet);
        LayoutInflater inflater = (LayoutInflater) acitivty.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LinearLayout layout1 = (LinearLayout) inflater.inflate(R.layout.edit_dialog, null);
        
        Window w = mDialog.getWindow();
        LayoutParams lp = w.getAttributes();
        lp.x = 0;
        lp.y = 0;
        lp.gravity = Gravity.CENTER;
        mDialog.onWindowAttributesChanged(lp);
        mDialog.setCanceledOnTouchOutside(true);
        mDialog.setCancelable(cancelable);
        TextView dialog_title = (TextView) layout1.findViewById(R.id.dialog_title);
        TextView dialog_content = (TextView) layout1.findViewById(R.id.dialog_content);
        final TextView dialog_cancel_button = (TextView) layout1.findViewById(R.id.dialog_cancel_button);
        final TextView dialog_ok_button = (TextView) layout1.findViewById(R.id.dialog_ok_button);
        final EditText et_dialog_input = (EditText) layout1.findViewById(R.id.et_dialog_input);
        // The default text is set before the watcher is attached, so prefilling triggers neither
        // the length check nor the content toast.
        et_dialog_input.setText(defaultText);
        
        et_dialog_input.addTextChangedListener(new TextWatcher() {
            private final int charMaxNum = maxOfChars;
            private CharSequence temp;// 监听前的文本
            private int editStart;// 光标开始位置
            private int editEnd;// 光标结束位置
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                temp = s;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                editStart = et_dialog_input.getSelectionStart();
                editEnd = et_dialog_input.getSelectionEnd();
                // A maxOfChars of zero or less disables the length limit; a positive value works
                // like the fixed 26 in showInputDialog.
                if (charMaxNum>0 && temp.length() > charMaxNum) {
                    // 提示
                    ToastUtil.show("你输入的字数超过了"+charMaxNum+"个字！");

                    s.delete(editStart - 1, editEnd);
                    int tempSelection = editStart;
                    et_dialog_input.setText(s);
                    et_dialog_input.setSelection(tempSelection);
                }
                
                // The content check runs only when defaultText is non-empty, and it only shows a
                // toast; it blocks neither typing nor the OK button.
                if (defaultText==null || CMTextUtils.isEmpty(defaultText)) {
                    
                }else{
                    String inputString = s.toString();
                    if(CMTextUtils.isEmpty(inputString)){
                        // 提示
                        ToastUtil.show(errorToastString);
                    }else{
                        if(inputString.contains(defaultText) || inputString.contains("https://")){
                        }else{
                            // 提示
                            ToastUtil.show(errorToastString);
                        }
                    }
                }
            }
        });
        
        if(!TextUtils.isEmpty(dialogTitle)){
            dialog_title.setText(dialogTitle);
        }
        dialog_content.setText(diaologContent);
        
        if(!isShowCancleButton){
            dialog_cancel_button.setVisibility(View.GONE);
            dialog_ok_button.setBackgroundResource(R.drawable.xiaoma_new_dialog_single_ok_button_bg);
        }
        
        dialog_cancel_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cancelable) {
                    mDialog.dismiss();
                }
                if (cancleButtonListener != null) {
                    cancleButtonListener.onClick(v);
                }
            }
        });
        
        dialog_ok_button.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (cancelable) {
                    mDialog.dismiss();
                }
                if (okButtonListener != null) {
                    // OK sends the trimmed text whether or not the content check passed; the check
                    // never stops this callback.
                    final String inputString = et_dialog_input.getText().toString().trim();
                    CMLog.i(TAG, "inputDialogListenerClick"+" inputString=" + inputString);
                    okButtonListener.inputDialogListenerClick(v,inputString);
                }
            }
        });

        mDialog.setContentView(layout1);
        mDialog.show();
    }
    
    /**
     * 滚动加载提示框，加轮子(环形进度条)的Dialog
     * @param loadContent 提示内容
     */
    public static ProgressDialog showProgressDialog(final Activity activity, String loadContent, boolean cancelable) {
        // Returns null without showing anything when activity is null.
        ProgressDialog pd = null;
        if (activity != null) {
            // 加载圈
            pd = ProgressDialog.show(activity, null, loadContent, true, cancelable);
            // Touching outside never closes the spinner. setCancelable(true) runs after show, so
            // the back key can cancel it even when cancelable was false.
            pd.setCanceledOnTouchOutside(false);
            pd.setCancelable(true);
        }
        return pd;
    }
    
    /**
     * 信息提示
     */
    public static void showPromptDialog(final Activity activity, String message){
        // Shows a single-button prompt whose OK click does not finish the activity.
        showPromptDialog(  activity,  message, false);
    }
    
    /**
     * 信息提示，isOKfinish为true时点击确定关闭activity
     */
    public static void showPromptDialog(final Activity activity, String message, final boolean isOKfinish) {
        String  activityName = activity.getClass().getSimpleName();
        int hashCode = activityName.hashCode();
        CMLog.d(TAG, "activityName="+activityName + "  hashCode="+hashCode);
        // Uses a fixed prompt title and no cancel button. OK dismisses the dialog, since
        // cancelable defaults to true on this path, and finishes the activity only when isOKfinish
        // is true.
        showDialog(activity, "提示", message, new View.OnClickListener() {
            
            @Override
            public void onClick(View v) {
                if(activity!=null && isOKfinish){
                    activity.finish();
                }
            }
        },null,false);

    }
    
    /**
     * 监控输入框输入
     */
    class EditChangedListener implements TextWatcher {
        /**
         * Non-static inner watcher with a fixed 20-character limit, so building one needs an
         * enclosing CMDialogUtil instance.
         */
        private final int charMaxNum = 20;
        private CharSequence temp;// 监听前的文本
        private int editStart;// 光标开始位置
        private int editEnd;// 光标结束位置
        private EditText mEditTextMsg;

        /**
         * The given EditText must be the field this watcher is added to, because afterTextChanged
         * reads its cursor and writes text back to it.
         */
        public EditChangedListener(EditText ed) {
            super();
            mEditTextMsg = ed;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            temp = s;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {

            editStart = mEditTextMsg.getSelectionStart();
            editEnd = mEditTextMsg.getSelectionEnd();
            // Follows the same one-character deletion as the dialog watchers, but its toast does
            // not state the limit.
            if (temp.length() > charMaxNum) {
                // 提示
                ToastUtil.show("你输入的字数已经超过了限制！");

                s.delete(editStart - 1, editEnd);
                int tempSelection = editStart;
                mEditTextMsg.setText(s);
                mEditTextMsg.setSelection(tempSelection);
            }
        }
    }
    /**
     * Callback for the input dialogs' OK button; it receives the clicked view and the field's
     * trimmed text.
     */
    public interface InputDialogListener{
        /**
         * dialog 点击"确定"回调
         * @param view
         * @param inputString dialog里输入框内容
         */ 
        void inputDialogListenerClick(View view,String inputString);
    }
}
