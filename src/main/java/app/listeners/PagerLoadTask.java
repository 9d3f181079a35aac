/*
 * Loads the items for a pager screen in the background and then attaches them to the activity's
 * pager through a new QuestionPagerAdapter. onPreExecute shows a spinner dialog and empties
 * activity.items, doInBackground fills that shared list from the database, and onPostExecute
 * closes the dialog, builds the adapter from the display width and page name, and shows a toast
 * when the list is still empty.
 */
package app.listeners;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.widget.Toast;

import com.priririo.maths.activity.PagerActivity;

import app.listing.QuestionPagerAdapter;

public class PagerLoadTask extends AsyncTask<Void, Void, String> {
    public final PagerActivity activity;

    public PagerLoadTask(PagerActivity activity) { this.activity = activity; }

    @Override
    public String doInBackground(Void... params) {
        // Any exception from the query is dropped, so a failed read leaves the list empty and
        // onPostExecute shows the toast.
        try {
            // A page named "Words" reads the word list; every other page reads the items for
            // tableName and mainId.
            if (activity.pageName.equals("Words")) activity.items.addAll(activity.mathsDatabase.getWords());
            else activity.items.addAll(activity.mathsDatabase.getRefItems(activity.tableName, activity.mainId));
        } catch (Exception ignored) {}
        return null;
    }

    @Override
    public void onPostExecute(String value) {
        super.onPostExecute(value); activity.progressDialog.dismiss();
        activity.adapter = new QuestionPagerAdapter(activity, activity.items, activity.getDisplaySize().x, activity.pageName);
        activity.pager.setAdapter(activity.adapter); activity.adapter.notifyDataSetChanged();
        if (activity.items.isEmpty()) Toast.makeText(activity, "Nothing to show here", Toast.LENGTH_SHORT).show();
    }

    public void onPreExecute() {
        super.onPreExecute(); activity.progressDialog = new ProgressDialog(activity);
        activity.progressDialog.setMessage("Showing Content");
        activity.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        activity.progressDialog.show(); activity.items.clear();
    }
}
