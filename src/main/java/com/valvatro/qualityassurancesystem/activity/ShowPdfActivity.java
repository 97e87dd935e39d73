/*
 * Downloads a PDF through ShowPdfPresenter and displays it in a PDFView, with a progress dialog
 * during the download and a share action for the saved file. onCreate binds views, builds the
 * presenter with this activity as its IShowPdfView and calls getPdfFile; the presenter then
 * reports back through updateDownLoadProgress, downloadSucceed or downloadFail. The progress
 * dialog is created by the first progress callback and reused afterwards. Both the share button
 * and the success callback read the file path from presenter.getPdfPath, and onDestroy asks the
 * presenter to cancel the download.
 */
package com.valvatro.qualityassurancesystem.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.barteksc.pdfviewer.PDFView;
import com.valvatro.minisocodelibrary.component.ActivityComponent;
import com.valvatro.minisocodelibrary.util.ContextResouceUils;
import com.valvatro.minisocodelibrary.util.StatusTitleUtils;
import com.valvatro.minisocodelibrary.view.AlertDialog;
import com.valvatro.qualityassurancesystem.R;
import com.valvatro.qualityassurancesystem.activity.base.QMBaseActivity;
import com.valvatro.qualityassurancesystem.iview.IShowPdfView;
import com.valvatro.qualityassurancesystem.presenter.ShowPdfPresenter;
import com.valvatro.qualityassurancesystem.utils.StringUtils;

import java.io.File;

public class ShowPdfActivity extends QMBaseActivity implements IShowPdfView {

    @BindView(R.id.pdf_view)
    PDFView pdf_view;

    private ShowPdfPresenter presenter;
    private AlertDialog downloadDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_pdf);
        StatusTitleUtils.setStatuesColor(this, ContextResouceUils.getColorFromResource(this, R.color.app_bg), true);
        ButterKnife.bind(this);

        presenter = new ShowPdfPresenter(this, this);
        presenter.getPdfFile();
    }

    @OnClick(R.id.iv_left)
    protected void iv_left_onClick() {
        finish();
    }

    @OnClick(R.id.tv_save)
    protected void tv_save_onClick() {
        // Sharing is skipped while the presenter returns an empty path.
        String path = presenter.getPdfPath();
        if (StringUtils.isEmpty(path)) return;
        ActivityComponent.shareFile(this, path);
    }

    private void openPDF(String filePath) {
        if (StringUtils.isEmpty(filePath)) return;
        final File file = new File(filePath);
        // Only an existing file is loaded, opening on page 0 with swipe paging; a missing file
        // falls through to the message dialog below, while an empty path returns silently above.
        if (file.exists()) {
            pdf_view.fromFile(file)
                    .defaultPage(0)
                    .enableSwipe(true)
                    .load();
            return;
        }

        makeSimpleShowMsgDialogShow("PDF文件打开失败", false, true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers an onCreate that stopped before the presenter was built.
        if (presenter != null) presenter.cancelDownLoad();
    }

    //################## IShowPdfView

    @Override
    public void downloadSucceed() {
        downloadDialog.dismiss();
        String path = presenter.getPdfPath();
        if (StringUtils.isEmpty(path)) return;
        openPDF(path);
    }

    @Override
    public void downloadFail() {
        // Closes the progress dialog, if the download got that far, and says the download failed.
        if (downloadDialog != null) downloadDialog.dismiss();
        makeSimpleShowMsgDialogShow("PDF文件下载失败", false, true);
    }

    @Override
    public void updateDownLoadProgress(String sumSize, String progress) {
        // The first call builds and shows the dialog with starting values 0M and 0%; sumSize and
        // progress are written only from the second call on, so sumSize "12.5" and progress "40"
        // then show as 共12.5M and 40%.
        if (downloadDialog == null) {
            downloadDialog = new AlertDialog(ShowPdfActivity.this).builder()
                    .setTitle("正在下载")
                    .setCancelable(false)
                    .setMsg("共0M")
                    .setMsg2("0%")
                    .setNegativeButton("取消", new View.OnClickListener() {
                        // The dialog is built with setCancelable(false), and this button asks the
                        // presenter to stop the download.
                        @Override
                        public void onClick(View view) {
                            presenter.cancelDownLoad();
                        }
                    });
            downloadDialog.show();
        } else {
            downloadDialog.setMsg("共" + sumSize + "M");
            downloadDialog.setMsg2(progress + "%");
        }
    }
}
