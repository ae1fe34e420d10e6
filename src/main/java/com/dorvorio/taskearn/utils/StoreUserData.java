package com.dorvorio.taskearn.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Class for storing values in SharedPreferences.
 * Supports strings, numbers and booleans.
 */
public class StoreUserData {

    private SharedPreferences pref = null;
    /**
     * This is static, so every instance shares one file name. Each constructor rewrites it from
     * its own context's package name.
     */
    public static String APP_KEY;
    private Context parentActivity;

    /**
     * Constructor for StoreUserData
     *
     * @param parentActivity context used to open the preferences
     */
    public StoreUserData(Context parentActivity) {
        this.parentActivity = parentActivity;
        // Dots become underscores and letters go lower case, e.g. "com.dorvorio.taskearn"
        // becomes "com_dorvorio_taskearn".
        APP_KEY = parentActivity.getPackageName().replaceAll("\\.", "_").toLowerCase();
    }

    /**
     * store a string value in the preferences
     *
     * @param key   preference key
     * @param value value set to the key
     */
    public void setString(String key, String value) {
        // apply() updates the in-memory copy at once and writes to disk in the background.
        pref = this.parentActivity.getSharedPreferences(APP_KEY, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString(key, value);
        editor.apply();
    }

    /**
     * get a string value from the preferences
     *
     * @param key preference key
     * @return string value, or an empty string if missing
     */
    public String getString(String key) {
        // Each key holds one type. Reading a key with a getter of a different type throws
        // ClassCastException.
        pref = this.parentActivity.getSharedPreferences(APP_KEY, Context.MODE_PRIVATE);
        return pref.getString(key, "");
    }

    /**
     * store a double value in the preferences, saved as a string
     *
     * @param key   preference key
     * @param value value set to the key
     */
    public void setDouble(String key, double value) {
        pref = this.parentActivity.getSharedPreferences(APP_KEY, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        // Doubles are stored as text, e.g. 2.5 becomes "2.5". A key written by any other setter
        // cannot be read back through getDouble.
        editor.putString(key, value + "");
        editor.apply();
    }

    /**
     * get a double value from the preferences
     *
     * @param key preference key
     * @return double value, or 0.0 if missing
     */
    public Double getDouble(String key) {
        pref = this.parentActivity.getSharedPreferences(APP_KEY, Context.MODE_PRIVATE);
        // A missing or empty value gives 0.0. Text that is not a number throws
        // NumberFormatException.
        if (pref.getString(key, "").length() > 0) {
            return Double.parseDouble(pref.getString(key, ""));
        } else
            return 0.0;
    }

    /**
     * store a boolean value in the preferences
     *
     * @param key   preference key
     * @param value value set to the key
     */
    public void setBoolean(String key, boolean value) {
        pref = this.parentActivity.getSharedPreferences(APP_KEY, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    /**
     * get a boolean value from the preferences
     *
     * @param key preference key
     * @return boolean value, or false if missing
     */
    public boolean getBoolean(String key) {
        pref = this.parentActivity.getSharedPreferences(APP_KEY, Context.MODE_PRIVATE);
        return pref.getBoolean(key, false);
    }

    /**
     * store an integer value in the preferences
     *
     * @param key   preference key
     * @param value value set to the key
     */
    public void setInt(String key, int value) {
        pref = this.parentActivity.getSharedPreferences(APP_KEY, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putInt(key, value);
        editor.apply();
    }

    /**
     * get an int value from the preferences
     *
     * @param key preference key
     * @return int value, or 0 if missing
     */
    public int getInt(String key) {
        pref = this.parentActivity.getSharedPreferences(APP_KEY, Context.MODE_PRIVATE);
        return pref.getInt(key, 0);
    }

    /**
     * store a float value in the preferences
     *
     * @param key   preference key
     * @param value value set to the key
     */
    public void setFloat(String key, float value) {
        pref = this.parentActivity.getSharedPreferences(APP_KEY, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putFloat(key, value);
        editor.apply();
    }

    /**
     * get a float value from the preferences
     *
     * @param key preference key
     * @return float value, or 0 if missing
     */
    public float getFloat(String key) {
        pref = this.parentActivity.getSharedPreferences(APP_KEY, Context.MODE_PRIVATE);
        return pref.getFloat(key, 0);
    }


    public void setLong(String key, long value) {
        pref = this.parentActivity.getSharedPreferences(APP_KEY, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putLong(key, value);
        // Unlike the other setters, this writes to disk synchronously, and the boolean returned by
        // commit() is ignored.
        editor.commit();
    }

    public long getLong(String key) {
        pref = this.parentActivity.getSharedPreferences(APP_KEY, Context.MODE_PRIVATE);
        return pref.getLong(key, 0);
    }

    /**
     * check whether a key exists in the preferences
     *
     * @param key preference key
     * @return boolean value
     */
    public boolean is_exist(String key) {
        pref = this.parentActivity.getSharedPreferences(APP_KEY, Context.MODE_PRIVATE);
        return pref.contains(key);
    }

    /**
     * This uses the static APP_KEY, so a constructor must have run before it. It removes every key
     * in that file, not just one.
     */
    public void clearData(Context context) {
        SharedPreferences sp = context.getSharedPreferences(APP_KEY, context.MODE_PRIVATE);
        sp.edit().clear().apply();
    }
}
