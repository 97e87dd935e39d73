package com.valvatro.qualityassurancesystem.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valvatro.minisocodelibrary.util.StatusTitleUtils;
import com.valvatro.qualityassurancesystem.R;
import com.valvatro.qualityassurancesystem.activity.base.QMBaseActivity;

/**
 * Shows one announcement: the page at the URL it is started with, in a web view.
 */
public class AnnouncementActivity extends QMBaseActivity {

    private static final String DETAIL_URL = "DETAIL_URL";

    @BindView(R.id.ll_left)
    LinearLayout ll_left;
    @BindView(R.id.rl_title_root)
    RelativeLayout rl_title_root;
    @BindView(R.id.tv_middle)
    TextView tv_middle;
    @BindView(R.id.view_line)
    View view_line;
    @BindView(R.id.pb_progress)
    ProgressBar pb_progress;
    @BindView(R.id.wv_view)
    WebView wv_view;

    public static void startActivity(Context context, String detailUrl) {
        Intent intent = new Intent(context, AnnouncementActivity.class);
        intent.putExtra(DETAIL_URL, detailUrl);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_announcement);
        ButterKnife.bind(this);
        StatusTitleUtils.setStatuesColor(this, Color.WHITE, true);
        rl_title_root.setBackgroundColor(Color.WHITE);
        view_line.setVisibility(View.VISIBLE);
        tv_middle.setText(getResources().getString(R.string.announcement_page_title));

        WebSettings webSettings = wv_view.getSettings();
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDefaultTextEncodingName("utf-8");
        // Links inside the announcement open in this same view.
        wv_view.setWebViewClient(new WebViewClient());
        wv_view.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                pb_progress.setProgress(newProgress);
                if (newProgress == 100) {
                    pb_progress.setVisibility(View.GONE);
                }
                super.onProgressChanged(view, newProgress);
            }
        });
        wv_view.loadUrl(getIntent().getStringExtra(DETAIL_URL));
    }

    @OnClick(R.id.ll_left)
    public void onClick(View view) {
        finish();
    }

    @Override
    public void onBackPressed() {
        // Back steps through the pages opened inside the announcement before leaving it.
        if (wv_view.canGoBack()) {
            wv_view.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        wv_view.destroy();
        super.onDestroy();
    }
}
