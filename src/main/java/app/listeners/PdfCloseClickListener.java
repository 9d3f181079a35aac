/*
 * Closes the PDF screen from its permission dialog: a click dismisses the activity's
 * permissionDialog, then finishes the activity.
 */
package app.listeners;

import android.view.View;

import com.priririo.maths.activity.PdfActivity;

public class PdfCloseClickListener implements View.OnClickListener {
    public final PdfActivity activity;

    public PdfCloseClickListener(PdfActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.permissionDialog.dismiss();
        activity.finish();
    }
}
