package com.github.barteksc.pdfviewer.listener;

/**
 * Stand-in for the PDF viewer's load listener: told that a document has loaded, with its page
 * count.
 */
public interface OnLoadCompleteListener {
    void loadComplete(int nbPages);
}
