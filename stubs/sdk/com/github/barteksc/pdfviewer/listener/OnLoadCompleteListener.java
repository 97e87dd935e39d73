/*
 * Stand-in for the PDF viewer's OnLoadCompleteListener (com.github.barteksc.pdfviewer.listener).
 * The viewer renders with a native library that can't load here; see PDFView.
 */
package com.github.barteksc.pdfviewer.listener;

public interface OnLoadCompleteListener {
    /** The document is open; nbPages is its number of pages. */
    void loadComplete(int nbPages);
}
