/*
 * Builds and immediately shows a system AlertDialog that holds only the given items, with no title
 * or buttons, and passes each item tap straight to the caller's listener.
 */
package com.evvinor.cool.ui.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

/**
 * Small dialogs shared by the screens.
 */
public class PedataAlert {

    /**
     * Shows a list dialog (such as camera / album); a tap on an item gives its index to the
     * listener and closes the dialog.
     */
    public static void showListAlert(Activity activity, String[] items, DialogInterface.OnClickListener listener) {
        new AlertDialog.Builder(activity).setItems(items, listener).show();
    }
}
