/*
 * Lets the user pick a PDF with the system content picker and displays it in a PDFView. The button
 * sends a GET_CONTENT request under SELECT_FILE; onActivityResult turns the returned URI into a
 * file path only to check that the file exists, then loads the document from the URI itself. The
 * page-change, load-complete and draw callbacks registered on the view each just write a log line.
 */
package com.valvatro.minisocodelibrary.activity.test;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnDrawListener;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.valvatro.minisocodelibrary.R;
import com.valvatro.minisocodelibrary.util.UriUtil;

import java.io.File;

public class FileSelectActivity extends Activity implements OnPageChangeListener, OnLoadCompleteListener, OnDrawListener {

    private Button btn_button;
    /**
     * Request code that ties the picker result back to this screen in onActivityResult.
     */
    private static final int SELECT_FILE = 10;
    private PDFView pdf_view;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_single_button);
        btn_button = (Button) findViewById(R.id.btn_button);
        pdf_view = (PDFView) findViewById(R.id.pdf_view);
        btn_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("application/pdf");//pdf
                // Limits the picker to content that can be opened as a stream.
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                startActivityForResult(intent, SELECT_FILE);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results from other requests, or a cancelled picker, are ignored.
        if (requestCode == SELECT_FILE && resultCode == Activity.RESULT_OK) {
            Uri uri = data.getData();
            Log.d("msg", "onActivityResult: " + uri.toString());
            String pathFromUri = UriUtil.getPathFromUri(this, uri);
            Log.d("msg", "转换后路径: " + pathFromUri);
            // The converted path is used only for this existence check; the viewer below reads
            // from the URI.
            File file=new File(pathFromUri);
            if(file.exists()){
                Log.d("msg", "PDF路径为: " + file.getAbsolutePath());
                // Starts on the page with index 6, turns on swiping, and sends page changes, load
                // completion and drawing to this activity.
                pdf_view.fromUri(uri).defaultPage(6)
                        .onPageChange(this)
                        .onLoad(this)
                        .onDraw(this)
                        .enableSwipe(true)
                        .load();
            }else{
                Log.d("msg", "根据URI没有找到文件");
            }
        }
    }

    @Override
    public void onPageChanged(int page, int pageCount) {
        // The page-change, load-complete and draw callbacks all write the same log line, so the
        // log does not show which one fired.
        Log.d("msg", "onLayerDrawn: ");
    }

    @Override
    public void loadComplete(int nbPages) {
        Log.d("msg", "onLayerDrawn: ");
    }

    @Override
    public void onLayerDrawn(Canvas canvas, float pageWidth, float pageHeight, int displayedPage) {
        Log.d("msg", "onLayerDrawn: ");
    }
}
