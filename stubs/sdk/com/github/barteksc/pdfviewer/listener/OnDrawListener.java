/*
 * Stand-in for the PDF viewer's OnDrawListener (com.github.barteksc.pdfviewer.listener).
 * The viewer renders with a native library that can't load here; see PDFView.
 */
package com.github.barteksc.pdfviewer.listener;

import android.graphics.Canvas;

public interface OnDrawListener {
    /** Lets the app draw over the page shown. */
    void onLayerDrawn(Canvas canvas, float pageWidth, float pageHeight, int displayedPage);
}
