/*
 * Shows a titled screen holding a map view, two text labels, a confirm button and a back control.
 * onCreate inflates the layout, looks up the map view by hand and starts it with the saved state,
 * then binds the other views and the title string through ButterKnife and paints the status and
 * title bars white. Every later lifecycle callback is forwarded to the map view, which must have
 * received onCreate first. onClick finishes the screen for the back control.
 */
package com.valvatro.qualityassurancesystem.activity.auditmanager;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valvatro.minisocodelibrary.util.StatusTitleUtils;
import com.valvatro.qualityassurancesystem.R;
import com.valvatro.qualityassurancesystem.activity.base.QMBaseActivity;
import com.tencent.tencentmap.mapsdk.map.MapView;

/*
    一键报警
 */
public class OneKeyCallPoliceActivity extends QMBaseActivity{


    @BindString(R.string.alarm)
    String title;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.tv_factory_name)
    TextView tv_factory_name;
    @BindView(R.id.tv_middle)
    TextView tv_middle;
    /**
     * Not annotated, so the binding class never sets or clears it; onCreate assigns it before any
     * lifecycle call reaches the map.
     */
    MapView mv_view;
    @BindView(R.id.ll_left)
    LinearLayout ll_left;
    @BindView(R.id.btn_comfirm)
    Button btn_comfirm;
    @BindView(R.id.rl_title_root)
    RelativeLayout rl_title_root;




    private Context context;

    /**
     * Starts the screen from any Context with no extras.
     */
    public static void startActivity(Context context){
        context.startActivity(new Intent(context,OneKeyCallPoliceActivity.class));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        setContentView(R.layout.activity_one_key_call_police);
        // The lookup must come before mv_view.onCreate and every forwarded lifecycle call, since
        // those use this field.
        mv_view = findViewById(R.id.mv_view);
        mv_view.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        StatusTitleUtils.setStatuesColor(this, Color.WHITE,true);
        rl_title_root.setBackgroundColor(Color.WHITE);

        tv_middle.setText(title);
    }


    @OnClick({R.id.btn_comfirm, R.id.ll_left})
    public void onClick(View view) {
        // btn_comfirm clicks also arrive here but match no case.
        switch (view.getId()){
            case R.id.ll_left:
                finish();
                break;
        }

    }

    /**
     * On the way down, the map is stopped before super runs; on the way up (resume, restart),
     * super runs first and the map follows.
     */
    @Override
    protected void onStop() {
        mv_view.onStop();
        super.onStop();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mv_view.onResume();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        mv_view.onRestart();
    }

    @Override
    protected void onPause() {
        mv_view.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        mv_view.onDestroy();
        super.onDestroy();
    }
}
