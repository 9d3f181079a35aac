package dialog;

/**
 * Told by the PDF viewer that a document has loaded, with its page count.
 */
public interface DialogCallback {
    void onDismiss(int pageCount);
}
