/*
 * Stand-in for the PDF viewer's PDFView (com.github.barteksc.pdfviewer). The real view renders
 * pages with a native library (PDFium) that can't load here, so this is a plain stand-in for the
 * renderer: load() opens the file (or content Uri), counts its pages by scanning the PDF for its
 * "/Type /Page" objects (in compressed object streams too) and reports the count to the load
 * listener and the page shown (the default page) to the page listener, on the main thread. It draws
 * no page; only the draw listener is given the view's canvas. A file that can't be read or has no
 * pages is logged and not reported.
 */
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.github.barteksc.pdfviewer.listener.OnDrawListener;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

public class PDFView extends View {
    private static final String TAG = "PDFView";
    /** A page object: "/Type /Page" not followed by "s" (that is the page tree). */
    private static final Pattern PAGE = Pattern.compile("/Type\\s*/Page(?![A-Za-z0-9])");
    private static final Pattern STREAM = Pattern.compile("(?<!end)stream\\r?\\n");

    private int mPageCount;
    private int mCurrentPage;
    private OnDrawListener mOnDrawListener;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Configurator fromFile(File file) {
        return new Configurator(file, null);
    }

    public Configurator fromUri(Uri uri) {
        return new Configurator(null, uri);
    }

    public int getPageCount() {
        return mPageCount;
    }

    public int getCurrentPage() {
        return mCurrentPage;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mPageCount > 0 && mOnDrawListener != null) {
            mOnDrawListener.onLayerDrawn(canvas, getWidth(), getHeight(), mCurrentPage);
        }
    }

    public class Configurator {
        private final File mFile;
        private final Uri mUri;
        private int mDefaultPage;
        private boolean mEnableSwipe = true;
        private OnPageChangeListener mOnPageChangeListener;
        private OnLoadCompleteListener mOnLoadCompleteListener;
        private OnDrawListener mDrawListener;

        Configurator(File file, Uri uri) {
            mFile = file;
            mUri = uri;
        }

        public Configurator defaultPage(int page) {
            mDefaultPage = page;
            return this;
        }

        public Configurator enableSwipe(boolean enableSwipe) {
            mEnableSwipe = enableSwipe;
            return this;
        }

        public Configurator onPageChange(OnPageChangeListener listener) {
            mOnPageChangeListener = listener;
            return this;
        }

        public Configurator onLoad(OnLoadCompleteListener listener) {
            mOnLoadCompleteListener = listener;
            return this;
        }

        public Configurator onDraw(OnDrawListener listener) {
            mDrawListener = listener;
            return this;
        }

        public void load() {
            final int pages;
            try {
                pages = countPages(read());
            } catch (IOException e) {
                Log.e(TAG, "cannot open the PDF", e);
                return;
            }
            if (pages == 0) {
                Log.e(TAG, "no pages found in the PDF");
                return;
            }
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    mPageCount = pages;
                    mCurrentPage = Math.max(0, Math.min(mDefaultPage, pages - 1));
                    mOnDrawListener = mDrawListener;
                    if (mOnLoadCompleteListener != null) {
                        mOnLoadCompleteListener.loadComplete(pages);
                    }
                    if (mOnPageChangeListener != null) {
                        mOnPageChangeListener.onPageChanged(mCurrentPage, pages);
                    }
                    invalidate();
                }
            });
        }

        private byte[] read() throws IOException {
            InputStream in = mFile != null ? new FileInputStream(mFile)
                    : getContext().getContentResolver().openInputStream(mUri);
            if (in == null) {
                throw new IOException("cannot open " + mUri);
            }
            try {
                return readAll(in);
            } finally {
                in.close();
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    /** Page objects in the file as it is, and in its deflated streams (object streams). */
    static int countPages(byte[] pdf) {
        // ISO-8859-1 keeps one char per byte, so offsets match the bytes.
        String text = new String(pdf, StandardCharsets.ISO_8859_1);
        int count = count(text);
        Matcher stream = STREAM.matcher(text);
        while (stream.find()) {
            int start = stream.end();
            int end = text.indexOf("endstream", start);
            if (end < 0) {
                break;
            }
            String inflated = inflate(pdf, start, end - start);
            if (inflated != null) {
                count += count(inflated);
            }
        }
        return count;
    }

    private static int count(String text) {
        int count = 0;
        Matcher matcher = PAGE.matcher(text);
        while (matcher.find()) {
            count++;
        }
        return count;
    }

    private static String inflate(byte[] data, int offset, int length) {
        Inflater inflater = new Inflater();
        inflater.setInput(data, offset, length);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        try {
            while (!inflater.finished()) {
                int n = inflater.inflate(buffer);
                if (n == 0 && (inflater.needsInput() || inflater.needsDictionary())) {
                    break;
                }
                out.write(buffer, 0, n);
            }
        } catch (DataFormatException e) {
            // Not a deflated stream (an image, or another filter): no pages in it.
            return null;
        } finally {
            inflater.end();
        }
        return new String(out.toByteArray(), StandardCharsets.ISO_8859_1);
    }
}
