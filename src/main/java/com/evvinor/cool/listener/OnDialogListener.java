package com.evvinor.cool.listener;

/**
 * Dialog的按钮监听事件接口
 */
public interface OnDialogListener {
	/**
	 * 点击事件的具体操作
	 */
	void execute();
}
