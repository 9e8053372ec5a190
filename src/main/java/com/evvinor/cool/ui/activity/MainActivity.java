/*
 * Shows the activity_main_pe layout in a FragmentActivity and does nothing else.
 */
package com.evvinor.cool.ui.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.evvinor.cool.R;

public class MainActivity extends FragmentActivity {

	@Override
	protected void onCreate(Bundle b) {
		super.onCreate(b);
		setContentView(R.layout.activity_main_pe);
	}

}
