/*
 * Reloads the riddle list from the database in the background, then shuffles it and shows the next
 * riddle on the UI thread.
 */
package app.listeners;

import android.os.AsyncTask;

import com.priririo.maths.activity.RiddlesActivity;

import java.util.Collections;

public class RiddlesLoadTask extends AsyncTask<Void, Void, Void> {
    public final RiddlesActivity activity;

    public RiddlesLoadTask(RiddlesActivity activity) { this.activity = activity; }

    @Override
    public Void doInBackground(Void... params) {
        activity.riddles.clear();
        // A failed read is dropped, so the list stays empty when showNextRiddle runs.
        try { activity.riddles.addAll(activity.mathsDatabase.getRiddles()); } catch (Exception ignored) {}
        return null;
    }

    @Override
    public void onPostExecute(Void aVoid) { super.onPostExecute(aVoid);
        Collections.shuffle(activity.riddles); activity.showNextRiddle();
    }
}
