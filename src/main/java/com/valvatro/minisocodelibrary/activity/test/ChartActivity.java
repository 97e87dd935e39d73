/*
 * Shows a line chart with no data sets and five x-axis labels, "1" to "5". The axis formatter
 * takes an axis value, truncates it to an int and wraps it modulo the label count to pick a label.
 * The labels are read only by that formatter.
 */
package com.valvatro.minisocodelibrary.activity.test;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.valvatro.minisocodelibrary.R;
import com.valvatro.minisocodelibrary.activity.BaseActivity;

import java.util.ArrayList;

public class ChartActivity extends BaseActivity {

    private LineChart lc_chart;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chart);
        lc_chart = (LineChart) findViewById(R.id.lc_chart);
        final ArrayList xData = new ArrayList();
        ArrayList<ILineDataSet> dataSets = new ArrayList<ILineDataSet>();
        xData.add("1");
        xData.add("2");
        xData.add("3");
        xData.add("4");
        xData.add("5");
        // The data set list is still empty here, so the chart gets data with no lines.
        LineData data = new LineData(dataSets);
        lc_chart.setData(data);
        lc_chart.invalidate();
        lc_chart.getXAxis().setValueFormatter(new IAxisValueFormatter() {

            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                Log.d("msg", "value: " + value);
                // For example, value 7.0 gives 7 % 5 = 2, which picks label "3"; every value is
                // logged first.
                return (String) xData.get((int) value % xData.size());
            }
        });
    }
}
