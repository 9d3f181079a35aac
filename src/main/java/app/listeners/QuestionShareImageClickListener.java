/*
 * Shares a snapshot of the result screen: it draws the result layout into an ARGB_8888 bitmap of
 * the layout's current size, saves that through MediaStore as an image titled Result, and sends
 * its URI with a score summary through a chooser.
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

import com.priririo.maths.activity.QuestionActivity;

public class QuestionShareImageClickListener implements View.OnClickListener {
   private final QuestionActivity activity;

   public QuestionShareImageClickListener(QuestionActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View view) {
      activity.clearResultAnimations();
      activity.resultHomeIcon.startAnimation(activity.fadeInAnimation);
      activity.playSound("click.mp3");
      ContentResolver contentResolver = activity.getContentResolver();
      // The layout must already be laid out; a width or height of 0 makes createBitmap throw.
      Bitmap bitmap = Bitmap.createBitmap(activity.resultLayout.getWidth(), activity.resultLayout.getHeight(), Bitmap.Config.ARGB_8888);
      Canvas canvas = new Canvas(bitmap);

      activity.resultLayout.draw(canvas);
      // Each click inserts another image into the media store.
      String path = MediaStore.Images.Media.insertImage(contentResolver, bitmap, "Result", null);
      // insertImage gives null when the store refuses the image, e.g. without storage permission.
      if (path == null) {
         Toast.makeText(activity, "The result image could not be saved", Toast.LENGTH_SHORT).show();
         return;
      }
      // The returned string is a content URI, parsed so it can be attached as EXTRA_STREAM.
      Uri uri = Uri.parse(path);
      Intent intent = new Intent(Intent.ACTION_SEND);
      intent.setType("image/*");
      // The total is the size of the question list, followed by the activity's attempted, correct
      // and wrong counts.
      intent.putExtra(Intent.EXTRA_TEXT, "Out of " + activity.questions.size() + " Questions you have attempted " + activity.attemptedCount + " questions from which you have given " + activity.correctAnswers + " correct answers and " + activity.wrongAnswers + " wrong answers \n\nCheck your Chemistry Skills Now, Click to Download this app  https://share.example/app1");
      intent.putExtra(Intent.EXTRA_STREAM, uri);
      activity.startActivity(Intent.createChooser(intent, "Share via"));
   }
}
