/*
 * Android Service with no bound interface: onBind returns null, so callers cannot bind to it.
 */
package com.evvinor.cool.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class ConflictService extends Service{

	public ConflictService() {
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
