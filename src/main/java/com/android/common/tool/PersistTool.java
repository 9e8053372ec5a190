/*
 * Stores and reads single boolean, float, int, long and String values by key in one private
 * SharedPreferences file. The file is named after the class of the application context object.
 * Every accessor first calls checkNeedinit, which opens the file once and keeps it in a static
 * field. Each save opens an editor, puts one value and commits it before returning.
 */
package com.android.common.tool;

import android.content.Context;
import android.content.SharedPreferences;

import com.android.common.CMApplication;

public class PersistTool {

    /**
     * Evaluated when the class loads, so CMApplication must already hold its context by the first
     * use of PersistTool.
     */
    private static final String PREFERENCES_NAME = CMApplication.getApplicationContext().getClass().getName();

    private static SharedPreferences prefer = null;

    /**
     * Synchronized so that concurrent first calls open the preferences only once; later calls just
     * see a non-null field.
     */
    public static synchronized void checkNeedinit() {
        if (prefer == null) {
            prefer = CMApplication.getApplicationContext().getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
        }
    }

    public static boolean getBoolean(String name, boolean defaultValue) {
        checkNeedinit();
        // Returns defaultValue when the key has never been saved.
        return prefer.getBoolean(name, defaultValue);
    }

    public static float getFloat(String name, float defaultValue) {
        checkNeedinit();
        return prefer.getFloat(name, defaultValue);
    }

    public static int getInt(String name, int defaultValue) {
        checkNeedinit();
        return prefer.getInt(name, defaultValue);
    }

    public static long getLong(String name, long defaultValue) {
        checkNeedinit();
        return prefer.getLong(name, defaultValue);
    }

    public static String getString(String name, String defaultValue) {
        checkNeedinit();
        return prefer.getString(name, defaultValue);
    }

    public static void saveBoolean(String name, boolean value) {
        checkNeedinit();
        SharedPreferences.Editor mEditor = prefer.edit();
        mEditor.putBoolean(name, value);
        // commit writes synchronously on the calling thread, and its success flag is not passed
        // back to the caller.
        mEditor.commit();
    }

    public static void saveFloat(String name, float value) {
        checkNeedinit();
        SharedPreferences.Editor mEditor = prefer.edit();
        mEditor.putFloat(name, value);
        mEditor.commit();
    }

    public static void saveInt(String name, int value) {
        checkNeedinit();
        SharedPreferences.Editor mEditor = prefer.edit();
        mEditor.putInt(name, value);
        mEditor.commit();
    }

    public static void saveLong(String name, long value) {
        checkNeedinit();
        SharedPreferences.Editor mEditor = prefer.edit();
        mEditor.putLong(name, value);
        mEditor.commit();
    }

    public static void saveString(String name, String value) {
        checkNeedinit();
        SharedPreferences.Editor mEditor = prefer.edit();
        mEditor.putString(name, value);
        mEditor.commit();
    }

}
