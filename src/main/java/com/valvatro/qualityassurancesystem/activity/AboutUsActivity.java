package com.valvatro.qualityassurancesystem.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valvatro.minisocodelibrary.util.StatusTitleUtils;
import com.valvatro.qualityassurancesystem.R;
import com.valvatro.qualityassurancesystem.activity.base.QMBaseActivity;
import com.valvatro.qualityassurancesystem.application.QualityAssuranceSystemApplication;

/**
 * About screen opened from Settings: the app's name and its version.
 */
public class AboutUsActivity extends QMBaseActivity {

    @BindView(R.id.ll_left)
    LinearLayout ll_left;//返回
    @BindView(R.id.rl_title_root)
    RelativeLayout rl_title_root;
    @BindView(R.id.tv_middle)
    TextView tv_middle;//中心文字
    @BindView(R.id.tv_version)
    TextView tv_version;//版本

    public static void startActivity(Context context) {
        Intent tIntent = new Intent(context, AboutUsActivity.class);
        context.startActivity(tIntent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusTitleUtils.setStatuesColor(this, Color.WHITE, true);
        setContentView(R.layout.activity_about_us);
        ButterKnife.bind(this);

        rl_title_root.setBackgroundColor(Color.WHITE);
        tv_middle.setText(getResources().getString(R.string.aboutus_page_title));
        tv_version.setText(String.format(getResources().getString(R.string.aboutus_page_version), QualityAssuranceSystemApplication.versionName));
    }

    @OnClick(R.id.ll_left)
    public void onClick(View view) {
        finish();
    }
}
