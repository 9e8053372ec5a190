/*
 * Converts density-independent values to whole pixels using the system display density, which is
 * read once when the enum loads.
 */
package com.evvinor.cool.ui.activity.timeline.detail;

import android.content.res.Resources;
import android.util.DisplayMetrics;

public enum PixValue {
    dip {
        @Override
        public int valueOf(float value) {
            // Rounds to the nearest pixel: at density 2.0, a value of 1.3 becomes 2.6 and then 3.
            return Math.round(value * m.density);
        }
    };

    public static DisplayMetrics m = Resources.getSystem()
            .getDisplayMetrics();

    public abstract int valueOf(float value);
}
