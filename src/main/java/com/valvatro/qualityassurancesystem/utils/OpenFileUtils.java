/*
 * Wraps an intent built by the caller in a system chooser, titled with the open_file string
 * resource, and starts it from the given context.
 */
package com.valvatro.qualityassurancesystem.utils;

import android.content.Context;
import android.content.Intent;

import com.valvatro.minisocodelibrary.util.ContextResouceUils;
import com.valvatro.qualityassurancesystem.R;

public class OpenFileUtils {

    public static void openFileWithIntent(Context context, Intent intent) {
        context.startActivity(intent.createChooser(intent,ContextResouceUils.getStringFromResource(context,R.string.open_file)));
    }

}
