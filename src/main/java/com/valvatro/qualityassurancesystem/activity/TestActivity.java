/*
 * Shows the activity_test layout on top of the app's base activity, with no data, listeners or
 * state of its own.
 */
package com.valvatro.qualityassurancesystem.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.valvatro.qualityassurancesystem.R;
import com.valvatro.qualityassurancesystem.activity.base.QMBaseActivity;

public class TestActivity extends QMBaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test);
    }

}
