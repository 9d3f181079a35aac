/*
 * Sends feedback from the start screen by email. It checks that the subject and comment fields are
 * not empty, marks the first empty one with an error and stops there. Otherwise it appends the app
 * name to the comment, opens a chooser for a send intent addressed to the support mailbox, and
 * finishes the activity once the chooser has started.
 */
package app.listeners;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.priririo.maths.activity.StartActivity;

public class StartSendEmailListener implements View.OnClickListener {
    public final StartActivity activity;

    public StartSendEmailListener(StartActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View v) {
        activity.playSound("click.mp3");
        activity.submitButton.startAnimation(activity.clickAnimation);

        String comment = activity.commentInput.getText().toString();

        // The subject is checked before the comment, so when both are empty only the subject shows
        // an error.
        if (TextUtils.isEmpty(activity.subjectInput.getText().toString())) {
            activity.subjectInput.setError("Subject cannot be Empty");
            return;
        }
        if (TextUtils.isEmpty(comment)) {
            activity.commentInput.setError("Comment cannot be Empty");
            return;
        }

        comment = comment + "\n\n\n" + "Maths Notes";
        String[] TO = { "support@mail.example" };
        Intent emailIntent = new Intent(Intent.ACTION_SEND);

        // setType after setData clears the mailto data, so the intent goes out as text/plain with
        // the address carried in EXTRA_EMAIL.
        emailIntent.setData(Uri.parse("mailto:"));
        emailIntent.setType("text/plain");
        emailIntent.putExtra(Intent.EXTRA_EMAIL, TO);
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, activity.subjectInput.getText().toString());
        emailIntent.putExtra(Intent.EXTRA_TEXT, comment);

        try {
            activity.startActivity(Intent.createChooser(emailIntent, "Send mail..."));
            // The activity finishes only when starting the chooser did not throw; otherwise the
            // toast is shown and the form stays open.
            activity.finish();
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(activity, "There is no email client installed.", Toast.LENGTH_SHORT).show();
        }
    }
}
