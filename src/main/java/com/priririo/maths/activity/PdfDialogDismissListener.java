package com.priririo.maths.activity;

import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;

public class PdfDialogDismissListener implements OnLoadCompleteListener {
    public final PdfActivity.PdfLoadTask owner;

    public PdfDialogDismissListener(PdfActivity.PdfLoadTask owner) {
        this.owner = owner;
    }

    @Override
    public void loadComplete(int nbPages) {
        // The page count is ignored: a loaded document closes the activity's progress dialog.
        owner.activity.progressDialog.dismiss();
    }
}
