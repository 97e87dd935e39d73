package com.valvatro.minisocodelibrary.activity.test;

import android.app.Activity;

/**
 * Empty test screen with no layout or behaviour of its own.
 */
public class TestActivity extends Activity {
}
