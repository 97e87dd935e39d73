/*
 * Shows short or long Android toasts through the application-wide context, so callers need no
 * Context; mApplicationContext must be set before either call.
 */
package com.valvatro.qualityassurancesystem.utils;

import android.widget.Toast;

import com.valvatro.qualityassurancesystem.application.QualityAssuranceSystemApplication;

public class ToastUtils {
    public static void showToast(String s) {
        Toast.makeText(QualityAssuranceSystemApplication.mApplicationContext, s, Toast.LENGTH_SHORT).show();
    }

    public static void showLongToast(String s) {
        Toast.makeText(QualityAssuranceSystemApplication.mApplicationContext, s, Toast.LENGTH_LONG).show();
    }

}
