/*
 * Gives every screen a shared lifecycle. Each activity is registered with the application when
 * created; when destroyed, it is dropped from request listeners and from that registry before the
 * framework tears it down. Subclasses supply initView and onClickView and receive server replies
 * through RequestResultListener.
 */
package com.evvinor.cool.base;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.evvinor.cool.controller.DaoControler;
import com.evvinor.cool.listener.RequestResultListener;

import java.util.Observer;

/**
 * Base of every screen: registers itself with BaseApplication while it lives, hands view clicks to
 * onClickView, and stops receiving request results once destroyed.
 */
public abstract class BaseActivity extends FragmentActivity implements View.OnClickListener,
		RequestResultListener, Observer {

	/**
	 * Built from the runtime subclass, so log lines name the concrete screen.
	 */
	protected String TAG = getClass().getSimpleName();

	/**
	 * Shared field that subclasses assign when they show a progress dialog; this class never
	 * dismisses it.
	 */
	protected ProgressDialog mProgressDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		BaseApplication.getInstance().saveActivity(this);
	}

	@Override
	protected void onDestroy() {
		// Unregistering comes first, while the activity is still intact, so no later reply reaches
		// a destroyed screen.
		DaoControler.removeListener(this);
		BaseApplication.getInstance().deleteActivity(this);
		super.onDestroy();
	}

	@Override
	public void onClick(View v) {
		onClickView(v);
	}

	protected abstract void initView();

	protected abstract void onClickView(View v);
}
