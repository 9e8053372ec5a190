/*
 * Static helpers that convert dp sizes and find a view's offset within the activity's content
 * area.
 */
package com.evvinor.cool.ui.view.mcheckbox;

import android.content.res.Resources;
import android.util.TypedValue;
import android.view.View;

public class Utils {

    public static int dpToPx(float dp, Resources resources) {
        // Scales by display density and truncates, so 3dp at density 1.5 gives 4.5 and returns 4.
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.getDisplayMetrics());
        return (int) px;
    }

    public static float dipOrDpToFloat(String value) {
        // Accepts "12dp", "12dip" or "12"; any other text makes parseFloat throw.
        return Float.parseFloat(value.indexOf("dp") != -1 ? value.replace("dp", "") : value.replace("dip", ""));
    }

    public static int getRelativeTop(View myView) {
        // Adds up each ancestor's top until it reaches the content view, whose own top is
        // included; the view must sit inside that content view.
        if (myView.getId() == android.R.id.content)
            return myView.getTop();
        else
            return myView.getTop() + getRelativeTop((View) myView.getParent());
    }

    public static int getRelativeLeft(View myView) {
        if (myView.getId() == android.R.id.content)
            return myView.getLeft();
        else
            return myView.getLeft() + getRelativeLeft((View) myView.getParent());
    }
}
