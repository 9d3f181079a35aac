/*
 * Records the PDF screen's itemId as downloaded in its mathsDatabase off the UI thread through
 * AsyncTask, returning no result to the UI.
 */
package app.listeners;

import android.os.AsyncTask;

import com.priririo.maths.activity.PdfActivity;

@SuppressWarnings("deprecation")
public class PdfLoadTask extends AsyncTask<Void, Void, Void> {
    public final PdfActivity activity;

    public PdfLoadTask(PdfActivity activity) {
        this.activity = activity;
    }

    @Override
    public Void doInBackground(Void... voids) {
        // Any exception from the database call is discarded, so the task always completes with
        // null.
        try {
            activity.mathsDatabase.markDownloaded(activity.itemId);
        } catch (Exception ignored) {
        }
        return null;
    }

    @Override
    public void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);
    }
}
