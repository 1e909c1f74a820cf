// Stand-in for AndroidPdfViewer (com.github.barteksc.pdfviewer, not served by any registry):
// told the 0-based page shown and the page count, on load and whenever the page changes.
package com.github.barteksc.pdfviewer.listener;

public interface OnPageChangeListener {
    void onPageChanged(int page, int pageCount);
}
