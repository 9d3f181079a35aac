package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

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

    public Configurator fromStream(InputStream stream) {
        return new Configurator(stream, null);
    }

    public Configurator fromFile(File file) {
        return new Configurator(null, file);
    }

    /** What to load, and whom to tell once it has loaded. */
    public class Configurator {
        private final InputStream stream;
        private final File file;
        private OnLoadCompleteListener onLoadCompleteListener;

        private Configurator(InputStream stream, File file) {
            this.stream = stream;
            this.file = file;
        }

        public Configurator onLoad(OnLoadCompleteListener onLoadCompleteListener) {
            this.onLoadCompleteListener = onLoadCompleteListener;
            return this;
        }

        /** The password is accepted and not used: the stand-in reads the document as it is. */
        public Configurator password(String password) {
            return this;
        }

        /** Loads the document; an unreadable one reports nothing. */
        public void load() {
            try {
                String text = new String(read(), StandardCharsets.ISO_8859_1);
                if (!text.startsWith("%PDF")) {
                    return;
                }
                int pages = 0;
                Matcher matcher = PAGE.matcher(text);
                while (matcher.find()) {
                    pages++;
                }
                pageCount = pages;
                if (onLoadCompleteListener != null) {
                    onLoadCompleteListener.loadComplete(pages);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        /** Reads the whole document from the file or the stream. */
        private byte[] read() throws IOException {
            try (InputStream in = file != null ? new FileInputStream(file) : stream) {
                if (in == null) {
                    throw new IOException("No document");
                }
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) > 0) {
                    out.write(buffer, 0, read);
                }
                return out.toByteArray();
            }
        }
    }
}
