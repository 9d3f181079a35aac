/*
 * Fetches a random word and definition on a background thread into the logo activity;
 * onPostExecute then sets wordLoaded on the UI thread, even when the fetch failed.
 */
package app.listeners;

import android.os.AsyncTask;

import com.priririo.maths.activity.LogoActivity;

public class LogoLoadTask extends AsyncTask<Void, Void, Void> {
    private final LogoActivity activity;

    public LogoLoadTask(LogoActivity activity) {
        this.activity = activity;
    }

    @Override
    public Void doInBackground(Void... voids) {
        try {
            // Element 0 is taken as the word and element 1 as the definition.
            String[] wordDefinition =
                    activity.mathsDatabase.getRandomWord();
            activity.word = wordDefinition[0];
            activity.definition = wordDefinition[1];
        } catch (Exception e) {

        }
        return null;
    }

    @Override
    public void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);
        activity.wordLoaded = true;
    }
}
