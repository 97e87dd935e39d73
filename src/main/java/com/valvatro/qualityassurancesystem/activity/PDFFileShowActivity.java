/*
 * Opens a local PDF file in a PDFView. The file path and the title arrive as Intent extras, which
 * the static startActivity helper sets. onCreate fills the title bar, loads the file if it exists
 * or otherwise shows an "open failed" dialog, and wires the back and save buttons by hand. The
 * rotate button, bound through annotations, flips the isLandScape flag and requests the matching
 * orientation. The page-change, load and draw listener methods are registered with the viewer but
 * have empty bodies.
 */
package com.valvatro.qualityassurancesystem.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Canvas;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnDrawListener;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.valvatro.minisocodelibrary.activity.BaseActivity;
import com.valvatro.minisocodelibrary.util.ContextResouceUils;
import com.valvatro.minisocodelibrary.util.StatusTitleUtils;
import com.valvatro.qualityassurancesystem.R;
import com.siberiadante.titlelayoutlib.utils.ScreenUtil;

import java.io.File;

public class PDFFileShowActivity extends BaseActivity implements OnPageChangeListener, OnLoadCompleteListener, OnDrawListener {

    private static final String FILE_URL = "FILE_URL";
    private static final String TITLE_NAME = "TITLE_NAME";

    /**
     * fileUrl must be a filesystem path, not a web address, because onCreate passes it straight to
     * new File.
     */
    public static void startActivity(Context mContext, String fileUrl, String title) {
        Intent intent = new Intent(mContext, PDFFileShowActivity.class);
        intent.putExtra(FILE_URL, fileUrl);
        intent.putExtra(TITLE_NAME, title);
        mContext.startActivity(intent);
    }

    @BindView(R.id.pdf_view)
    PDFView pdf_view;

    @BindView(R.id.ll_left)
    LinearLayout ll_left;

    @BindView(R.id.ll_right)
    LinearLayout ll_right;

    @BindView(R.id.tv_middle)
    TextView tv_middle;

    @BindView(R.id.tv_right)
    TextView tv_right;

    @BindView(R.id.rl_change_screen)
    RelativeLayout rl_change_screen;

    /**
     * 默认为竖屏
     */
    private boolean isLandScape = false;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before setContentView so the translucent status bar is applied before the layout is
        // inflated.
        ScreenUtil.setStatusTranslucent(this);
        setContentView(R.layout.activity_pdf_show);
        StatusTitleUtils.setStatuesColor(PDFFileShowActivity.this, getResources().getColor(R.color.app_bg), true);
        ButterKnife.bind(this);
        String title = getIntent().getStringExtra(TITLE_NAME);
        tv_middle.setText(title);
        tv_right.setText(ContextResouceUils.getStringFromResource(this, R.string.save));
        // The back button is wired here rather than through an annotation, so the binding class
        // adds no listener for it.
        ll_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        String fileUrl = getIntent().getStringExtra(FILE_URL);

        // If the FILE_URL extra is missing, the File constructor receives null and throws. fileSD
        // is also captured later by the save button's listener.
        File fileSD = new File(fileUrl);
        if (fileSD.exists()) {
            Log.d("msg", "PDF路径为: " + fileSD.getAbsolutePath());
            // Registers this activity as the page-change, load-complete and draw listener, and
            // enables swipe paging.
            pdf_view.fromFile(fileSD)
                    .defaultPage(1)
                    .onPageChange(PDFFileShowActivity.this)
                    .onLoad(PDFFileShowActivity.this)
                    .onDraw(PDFFileShowActivity.this)
                    .enableSwipe(true)
                    .load();
        } else {
            makeSimpleShowMsgDialogShow(ContextResouceUils.getStringFromResource(this, R.string.open_fail), false, true);
        }

        ll_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows a toast made of the save_to string plus the file's absolute path. The file
                // itself is not moved or copied.
                Toast.makeText(PDFFileShowActivity.this, ContextResouceUils.getStringFromResource(PDFFileShowActivity.this, R.string.save_to).concat(fileSD.getAbsolutePath()), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 屏幕切换
     *
     * @param view
     */
    @OnClick(R.id.rl_change_screen)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_change_screen:
                // isLandScape starts false, so the first tap requests landscape and the next one
                // requests portrait again.
                isLandScape = !isLandScape;
                if (isLandScape) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                } else {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                }
                break;
        }
    }

    /**
     * Needed to satisfy the listener interfaces. Page changes, load completion and draws cause no
     * action here.
     */
    @Override
    public void onPageChanged(int page, int pageCount) {

    }

    @Override
    public void loadComplete(int nbPages) {

    }

    @Override
    public void onLayerDrawn(Canvas canvas, float pageWidth, float pageHeight, int displayedPage) {

    }
}
