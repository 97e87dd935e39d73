/*
 * Stand-in for the PDF viewer's OnPageChangeListener (com.github.barteksc.pdfviewer.listener).
 * The viewer renders with a native library that can't load here; see PDFView.
 */
package com.github.barteksc.pdfviewer.listener;

public interface OnPageChangeListener {
    /** page is counted from 0. */
    void onPageChanged(int page, int pageCount);
}
