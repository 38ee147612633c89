/*
 * Holds the values that survive between launches and copies them to and from the private
 * "app_data" SharedPreferences file. load replaces every field with the stored value or its
 * default, and save writes all five back in one edit.
 */
package com.weltevo.divisorscalculator.core;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's state that outlives a launch, kept in SharedPreferences. The strings are put between
 * quotes in javascript: calls, so they are never null.
 */
public class AppData {

    public int launchCount = 0;
    public String firstNumber = "";
    public String secondNumber = "";
    public String title = "";
    public boolean rated = false;

    public void load(Context context) {
        SharedPreferences sp = context.getSharedPreferences("app_data", Context.MODE_PRIVATE);
        launchCount = sp.getInt("launchCount", 0);
        firstNumber = sp.getString("firstNumber", "");
        secondNumber = sp.getString("secondNumber", "");
        title = sp.getString("title", "");
        rated = sp.getBoolean("rated", false);
    }

    public void save(Context context) {
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // a later load in the same process sees the new values.
        context.getSharedPreferences("app_data", Context.MODE_PRIVATE).edit()
                .putInt("launchCount", launchCount)
                .putString("firstNumber", firstNumber)
                .putString("secondNumber", secondNumber)
                .putString("title", title)
                .putBoolean("rated", rated)
                .apply();
    }
}
