/*
 * A singleton that turns input and network checks into integer status codes. Callers compare the
 * result with CHECK_STATE_CODE_IS_ALL_OK.
 */
package com.evvinor.cool.controller;

import android.text.TextUtils;

import com.android.common.tool.NetStateTool;

public class CheckParamsStateControler {

	public static final int CHECK_STATE_CODE_IS_ALL_OK = 1;

	public static final int CHECK_STATE_CODE_PARAMS_IS_NULL = 2;

	public static final int CHECK_STATE_CODE_CURRENT_NET_IS_NOT_CONNECTED = 21;
	public static final int CHECK_STATE_CODE_IS_OTHER_ERROR = -1;

	private static final String TAG = CheckParamsStateControler.class
			.getSimpleName();

	private static CheckParamsStateControler mControler = null;

	public static CheckParamsStateControler getInstance() {
		if (mControler == null) {
			mControler = new CheckParamsStateControler();

		}

		return mControler;
	}

	/**
	 * Returns ALL_OK or NET_IS_NOT_CONNECTED, based only on NetStateTool.
	 */
	public int checkNetState() {

		int currentState = CHECK_STATE_CODE_IS_ALL_OK;
		boolean isConnetOk = NetStateTool.checkCurrentNetworkAvailable();
		if (!isConnetOk) {
			currentState = CHECK_STATE_CODE_CURRENT_NET_IS_NOT_CONNECTED;
		}
		return currentState;
	}

	/**
	 * Empty input wins over network state: TextUtils.isEmpty treats null and "" alike. So a blank
	 * name gives PARAMS_IS_NULL even when offline.
	 */
	public int checkUserLogin(String name, String pwd) {

		int currentState = CHECK_STATE_CODE_IS_ALL_OK;

		if (TextUtils.isEmpty(name) || TextUtils.isEmpty(pwd)) {
			currentState = CHECK_STATE_CODE_PARAMS_IS_NULL;
		} else {

			boolean isConnetOk = NetStateTool
					.checkCurrentNetworkAvailable();
			if (!isConnetOk) {
				currentState = CHECK_STATE_CODE_CURRENT_NET_IS_NOT_CONNECTED;
			}
		}

		return currentState;
	}

	/**
	 * Boolean form of checkNetState, true only for ALL_OK.
	 */
	public boolean isNetStateOK() {
		boolean isOk = false;

		if (checkNetState() == CHECK_STATE_CODE_IS_ALL_OK) {
			isOk = true;
		}

		return isOk;
	}
}
