package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import dialog.DialogCallback;

/**
 * Stand-in for the PDF viewer (a renderer whose served build needs Android-only native
 * libraries): reads the document it is given, counts its pages and reports load-complete with
 * that count. It draws nothing.
 */
public class PDFView extends View {
    private static final Pattern PAGE = Pattern.compile("/Type\\s*/Page(?![A-Za-z])");
    public int pageCount;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The viewer's configurator: b is told when loading completes, c is the password. */
    public class b_2 {
        public final y1.b_2 source;
        public DialogCallback b;
        public String c;

        public b_2(y1.b_2 source, Object unused) {
            this.source = source;
        }

        /** Loads the document; an unreadable one reports nothing. */
        public void a() {
            try {
                String text = new String(source.a(), StandardCharsets.ISO_8859_1);
                if (!text.startsWith("%PDF")) {
                    return;
                }
                int pages = 0;
                Matcher matcher = PAGE.matcher(text);
                while (matcher.find()) {
                    pages++;
                }
                pageCount = pages;
                if (b != null) {
                    b.onDismiss(pages);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
