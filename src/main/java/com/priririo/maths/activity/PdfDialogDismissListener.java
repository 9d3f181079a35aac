package com.priririo.maths.activity;

import dialog.DialogCallback;

public class PdfDialogDismissListener implements DialogCallback {
    public final PdfActivity.PdfLoadTask owner;

    public PdfDialogDismissListener(PdfActivity.PdfLoadTask owner) {
        this.owner = owner;
    }

    @Override
    public void onDismiss(int fromDialogButtonClick) {
        // The argument is ignored, so any dismissal closes the activity's progress dialog.
        owner.activity.progressDialog.dismiss();
    }
}
