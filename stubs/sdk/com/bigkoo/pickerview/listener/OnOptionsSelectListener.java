// Stand-in for Android-PickerView (not served): called with the indexes the user confirmed in an
// options picker (one per wheel; a one-wheel picker gives 0 for the other two), and the view
// that confirmed them.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {

    void onOptionsSelect(int options1, int options2, int options3, View v);
}
