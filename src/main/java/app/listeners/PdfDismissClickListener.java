/*
 * Ends the PDF screen from its permission dialog: a click first dismisses the activity's
 * permissionDialog, then finishes the activity.
 */
package app.listeners;

import android.view.View;

import com.priririo.maths.activity.PdfActivity;

public class PdfDismissClickListener implements View.OnClickListener {
    public final PdfActivity activity;

    public PdfDismissClickListener(PdfActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.permissionDialog.dismiss();
        activity.finish();
    }
}
