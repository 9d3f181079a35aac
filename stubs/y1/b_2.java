package y1;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Stand-in for the PDF viewer's document source, under the short name its callers use (the viewer
 * is a renderer with Android-only native libraries): a stream or a file to read the document from.
 */
public class b_2 {
    public final InputStream stream;
    public final File file;

    public b_2(InputStream stream) {
        this.stream = stream;
        this.file = null;
    }

    public b_2(File file) {
        this.stream = null;
        this.file = file;
    }

    /** Reads the whole document. */
    public byte[] a() throws IOException {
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
