/*
 * Drives the splash progress bar from a worker thread, raising the activity's progress by one
 * every 30 ms and posting each step to the UI handler. The post for step 100 starts StartActivity
 * with the word and definition, using the pair from LogoLoadTask when wordLoaded is set and a
 * built-in pair otherwise, then finishes the splash with a fade.
 */
package app.listeners;

import android.content.Intent;
import android.widget.ProgressBar;

import com.priririo.maths.R;
import com.priririo.maths.activity.LogoActivity;
import com.priririo.maths.activity.StartActivity;

public class LogoProgressRunnable implements Runnable {
    private final LogoActivity activity;
    private final ProgressBar progressBar;

    public LogoProgressRunnable(LogoActivity activity,
                                ProgressBar progressBar) {
        this.activity = activity;
        this.progressBar = progressBar;
    }

    @Override
    public void run() {
        // From a start of 0 this runs 100 times, about 3 seconds of sleeps in total.
        while (activity.progress < 100) {
            activity.progress += 1;
            // Each post keeps the step it was made for: posts that run late must not all see 100.
            final int step = activity.progress;

            // Update the progress bar
            activity.handler.post(new Runnable() {
                public void run() {
                    // The bar shows the shared progress as it is when the post runs, which may
                    // already be ahead of step.
                    progressBar.setProgress(activity.progress);

                    if (step == 100) {
                        Intent i = new Intent(activity.getBaseContext(), StartActivity.class);
                        if (activity.wordLoaded) {
                            i.putExtra("word", activity.word);
                            i.putExtra("definition", activity.definition);
                        } else {
                            i.putExtra("word", "Biogeography");
                            i.putExtra("definition", "The study of the distribution of species and ecosystems in geographic space and through geological time. Organisms and biological communities often vary in a regular fashion along geographic gradients of latitude, elevation, isolation and habitat area.");
                        }
                        activity.startActivity(i);
                        // Finishing removes the splash, so going back from the next screen does
                        // not return to it.
                        activity.finish();
                        activity.overridePendingTransition(R.anim.fadein, R.anim.fadeout);
                    }
                }
            });

            try {
                // Sleep for 30 milliseconds.
                Thread.sleep(30);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }
}
