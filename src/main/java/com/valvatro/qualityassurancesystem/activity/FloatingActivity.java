/*
 * Shows the view_audit_apply_feedback_dialog layout as a plain Activity screen, opened through the
 * static helper.
 */
package com.valvatro.qualityassurancesystem.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.valvatro.qualityassurancesystem.R;

public class FloatingActivity extends Activity
{
    /**
     * Passes no extras, so the screen always shows the same static layout.
     */
    public static void startActivity(Context context)
    {
        Intent intent = new Intent(context, FloatingActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.view_audit_apply_feedback_dialog);
    }
}
