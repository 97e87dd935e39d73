/*
 * Shows a titled screen holding a vertical RecyclerView filled by an
 * InspectionTaskShowSignTimeAdapter built with no arguments. The left header view closes the
 * screen.
 */
package com.valvatro.qualityassurancesystem.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valvatro.minisocodelibrary.util.ContextResouceUils;
import com.valvatro.minisocodelibrary.util.StatusTitleUtils;
import com.valvatro.qualityassurancesystem.R;
import com.valvatro.qualityassurancesystem.activity.base.QMBaseActivity;
import com.valvatro.qualityassurancesystem.adapter.InspectionTaskShowSignTimeAdapter;

public class InspectionTaskShowSiginTimeActivity extends QMBaseActivity {

    @BindView(R.id.ll_left)
    LinearLayout ll_left;
    @BindView(R.id.tv_middle)
    TextView tv_middle;
    @BindView(R.id.rv_view)
    RecyclerView rv_view;
    private Context context;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inspection_task_show_sigin_time);
        ButterKnife.bind(this);
        // The title reuses the inspection task string shown by the task list screen.
        tv_middle.setText(getResources().getString(R.string.inspection_task));
        context = this;
        StatusTitleUtils.setStatuesColor(this, ContextResouceUils.getColorFromResource(context, R.color.app_bg), true);
        // The layout manager is set before the adapter because a RecyclerView cannot lay out items
        // without one.
        rv_view.setLayoutManager(new LinearLayoutManager(context));
        InspectionTaskShowSignTimeAdapter adapter = new InspectionTaskShowSignTimeAdapter();
        rv_view.setAdapter(adapter);
    }

    /**
     * Handles only ll_left, which finishes the activity.
     */
    @OnClick({R.id.ll_left})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_left:
                finish();
                break;
        }
    }
}
