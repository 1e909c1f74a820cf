// Stand-in for AndroidPdfViewer (com.github.barteksc.pdfviewer, not served by any registry; the
// real one renders with a native PDFium): it does not draw the pages. load() reads the page count
// from the PDF file (the page objects "/Type /Page", or else the largest page-tree "/Count"), shows
// "current/total" (1-based) and fires onPageChanged(page, pageCount) with the default page; jumpTo
// and a fling (horizontal with swipeHorizontal(true), else vertical; towards the start goes back)
// change the page and fire it again. A file that cannot be read shows a message and 0 pages, and
// is reported to the OnErrorListener when one is set.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PDFView extends FrameLayout {

    private static final Pattern PAGE = Pattern.compile("/Type\\s*/Page(?![A-Za-z])");
    private static final Pattern COUNT = Pattern.compile("/Count\\s+(\\d+)");

    private final TextView pageText;
    private final GestureDetector gestureDetector;
    private int pageCount;
    private int currentPage;
    private boolean swipeHorizontal;
    private OnPageChangeListener onPageChangeListener;

    public PDFView(Context context) {
        this(context, null);
    }

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.parseColor("#EEEEEE"));
        pageText = new TextView(context);
        pageText.setTextColor(Color.DKGRAY);
        pageText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        pageText.setGravity(Gravity.CENTER);
        addView(pageText, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                float along = swipeHorizontal ? velocityX : velocityY;
                float across = swipeHorizontal ? velocityY : velocityX;
                if (Math.abs(along) <= Math.abs(across)) {
                    return false;
                }
                showPage(along < 0 ? currentPage + 1 : currentPage - 1);
                return true;
            }
        });
    }

    public Configurator fromFile(File file) {
        return new Configurator(file);
    }

    /** Shows the 0-based page (kept within the document). */
    public void jumpTo(int page) {
        showPage(page);
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public int getPageCount() {
        return pageCount;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestureDetector.onTouchEvent(event) || super.onTouchEvent(event);
    }

    private void showPage(int page) {
        if (pageCount <= 0) {
            return;
        }
        if (page < 0) {
            page = 0;
        }
        if (page > pageCount - 1) {
            page = pageCount - 1;
        }
        if (page == currentPage) {
            return;
        }
        currentPage = page;
        pageText.setText((currentPage + 1) + "/" + pageCount);
        if (onPageChangeListener != null) {
            onPageChangeListener.onPageChanged(currentPage, pageCount);
        }
    }

    private void load(File file, int defaultPage, boolean horizontal, OnPageChangeListener listener,
                      OnErrorListener errorListener) {
        swipeHorizontal = horizontal;
        onPageChangeListener = listener;
        IOException error = null;
        try {
            pageCount = countPages(file);
        } catch (IOException e) {
            pageCount = 0;
            error = e;
        }
        if (pageCount <= 0) {
            currentPage = 0;
            pageText.setText("无法读取PDF文件");
            if (errorListener != null) {
                errorListener.onError(error != null ? error : new IOException("not a PDF file: " + file));
            }
            return;
        }
        currentPage = Math.max(0, Math.min(defaultPage, pageCount - 1));
        pageText.setText((currentPage + 1) + "/" + pageCount);
        if (onPageChangeListener != null) {
            onPageChangeListener.onPageChanged(currentPage, pageCount);
        }
    }

    /**
     * The library asks PDFium for the page count; here the whole file is read into memory and its
     * text is searched. For example, three "/Type /Page" objects give 3 whatever any "/Count"
     * says, because /Count is read only when no page object matches, and "/Type /Pages" is not
     * counted because a letter follows it.
     */
    static int countPages(File file) throws IOException {
        InputStream in = new FileInputStream(file);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try {
            byte[] buf = new byte[8192];
            int len;
            while ((len = in.read(buf)) != -1) {
                bytes.write(buf, 0, len);
            }
        } finally {
            in.close();
        }
        String text = new String(bytes.toByteArray(), StandardCharsets.ISO_8859_1);
        if (!text.startsWith("%PDF")) {
            return 0;
        }
        int pages = 0;
        Matcher m = PAGE.matcher(text);
        while (m.find()) {
            pages++;
        }
        if (pages > 0) {
            return pages;
        }
        Matcher c = COUNT.matcher(text);
        while (c.find()) {
            pages = Math.max(pages, Integer.parseInt(c.group(1)));
        }
        return pages;
    }

    /** The settings of one load. */
    public class Configurator {
        private final File file;
        private int defaultPage;
        private boolean swipeHorizontal;
        private OnPageChangeListener onPageChangeListener;
        private OnErrorListener onErrorListener;

        private Configurator(File file) {
            this.file = file;
        }

        public Configurator defaultPage(int defaultPage) {
            this.defaultPage = defaultPage;
            return this;
        }

        public Configurator swipeHorizontal(boolean swipeHorizontal) {
            this.swipeHorizontal = swipeHorizontal;
            return this;
        }

        public Configurator onPageChange(OnPageChangeListener onPageChangeListener) {
            this.onPageChangeListener = onPageChangeListener;
            return this;
        }

        public Configurator onError(OnErrorListener onErrorListener) {
            this.onErrorListener = onErrorListener;
            return this;
        }

        public void load() {
            PDFView.this.load(file, defaultPage, swipeHorizontal, onPageChangeListener, onErrorListener);
        }
    }
}
