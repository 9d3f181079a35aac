/*
 * Confirm button of the PDF permission dialog: plays a click, asks the system for
 * READ_EXTERNAL_STORAGE, then dismisses the dialog.
 */
package app.listeners;

import android.view.View;

import androidx.core.app.ActivityCompat;

import com.priririo.maths.activity.PdfActivity;

public class PdfPermissionClickListener implements View.OnClickListener {
    public final PdfActivity activity;

    public PdfPermissionClickListener(PdfActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.playSound("click.mp3");
        try {
            // The grant or denial is delivered to the activity's permission callback under request
            // code 1000; a thrown request is only logged.
            ActivityCompat.requestPermissions(activity, new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, 1000);
        } catch (Exception e) {
            e.printStackTrace();
        }
        activity.permissionDialog.dismiss();
    }
}
