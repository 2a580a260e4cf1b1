/*
 * Writes debug messages to Android's log under the tag gansu.
 */
package com.solmelio.gansu.common.utils;

import android.util.Log;

public class Logger {

    public static void log(String message) {
        Log.d("gansu", message);
    }
}
