/*
 * Marker popup for an MPAndroidChart chart. MarkerView inflates the given layout in the
 * constructor, the fields then find the text views in it, and on each highlight refreshContent
 * writes the entry's Y value before handing over to the base class.
 */
package com.valvatro.qualityassurancesystem.view;

import android.content.Context;
import android.util.Log;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.valvatro.qualityassurancesystem.R;

public class ChartMarkerView extends MarkerView {
    /**
     * Field initializers run after super() has inflated the layout, so these lookups search that
     * inflated content.
     */
    private TextView tv_date = (TextView) findViewById(R.id.tv_date);
    private TextView tv_value = (TextView) findViewById(R.id.tv_value);

    /**
     * 该布局为Marker要显示View里面内容的布局
     *
     * @param context
     * @param layoutResource
     */
    public ChartMarkerView(Context context, int layoutResource) {
        super(context, layoutResource);
    }

    //重新给布局内部的View赋值
    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        tv_value.setText(e.getY() + "");
        if (tv_value == null) {
            Log.d("msg", "tv_value==null: " );
        } else {
            Log.d("msg", "tv_value!=null: " );
        }

        super.refreshContent(e, highlight);
    }

    //确定Marker位置就是MarkerView的偏移量
    @Override
    public MPPointF getOffset() {
        return super.getOffset();
    }
}
