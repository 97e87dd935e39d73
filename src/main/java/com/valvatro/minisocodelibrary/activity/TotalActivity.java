/*
 * Empty Activity subclass that adds nothing to the platform Activity.
 */
package com.valvatro.minisocodelibrary.activity;

import android.app.Activity;

public class TotalActivity extends Activity {
}
