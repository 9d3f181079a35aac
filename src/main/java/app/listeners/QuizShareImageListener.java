/*
 * Shares a picture of the quiz result screen together with a score summary. It draws resultLayout
 * into a bitmap the size of the layout, saves that bitmap in the device image store through
 * MediaStore, and sends the returned URI with text built from the question count and the
 * attempted, correct and wrong counts.
 */
package app.listeners;

import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

import com.priririo.maths.activity.QuizActivity;

public class QuizShareImageListener implements View.OnClickListener {
    public final QuizActivity activity;

    public QuizShareImageListener(QuizActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View v) {
        activity.clearHeaderAnimations();
        activity.shareImage.startAnimation(activity.bounceAnimation);
        activity.playSound("click.mp3");

        ContentResolver contentResolver = activity.getContentResolver();
        // The bitmap takes resultLayout's current width and height, so the layout must already
        // have been measured; a zero size makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(activity.resultLayout.getWidth(), activity.resultLayout.getHeight(),
            Bitmap.Config.ARGB_8888);
        // Drawing the layout onto a Canvas backed by the bitmap renders its view tree as it
        // appears on screen.
        activity.resultLayout.draw(new Canvas(bitmap));

        String imageCode = MediaStore.Images.Media.insertImage(contentResolver,
            bitmap, "Result", null);
        // insertImage gives null when the store refuses the image, e.g. without storage permission.
        if (imageCode == null) {
            Toast.makeText(activity, "The result image could not be saved", Toast.LENGTH_SHORT).show();
            return;
        }
        // insertImage returns the new image's content URI as a string, which is parsed here for
        // EXTRA_STREAM.
        Uri uri = Uri.parse(imageCode);
        Intent share = new Intent(Intent.ACTION_SEND);
        // The wildcard image type lets every app that accepts any image format appear in the
        // chooser.
        share.setType("image/*");
        share.putExtra(Intent.EXTRA_TEXT, "Out of " + activity.questions.size() +
            " Questions you have attempted " + activity.attemptedCount +
            " questions from which you have given " + activity.correctCount + " correct answers and " +
            activity.wrongCount + " wrong answers \n\n" + "Check your Chemistry Skills Now, " +
            "Click to Download this app  https://links.example/result");
        share.putExtra(Intent.EXTRA_STREAM, uri);
        activity.startActivity(Intent.createChooser(share, "Share via"));
    }
}
