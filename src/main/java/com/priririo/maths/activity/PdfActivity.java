/*
 * Shows one PDF in a PDFView, either streamed straight from pdfHost or saved to app storage and
 * then opened from that file, with banner and interstitial ads around it. onCreate reads the
 * intent extras and picks the path: eyeView 1 streams through PdfLoadTask, while any other value
 * needs storage permission and, unless the item is marked downloaded, runs PdfDownloadTask before
 * openPdfViewer. Both PdfDownloadTask and openPdfViewer rebuild the saved file's path from url, so
 * they must keep the same naming rule. Every path shares the progressDialog field, and each one
 * replaces or dismisses it.
 */
package com.priririo.maths.activity;

import android.Manifest;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.priririo.maths.R;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

import app.listeners.PdfAnimateListener;
import app.listeners.PdfCloseClickListener;
import app.listeners.PdfDismissClickListener;
import app.listeners.PdfMusicToggleListener;
import app.listeners.PdfPermissionClickListener;
import util.BackgroundMusicState;

public class PdfActivity extends BaseActivity {

	public ImageView backButton, musicIcon;
	public String category;
	public PDFView pdfView;
	public ProgressDialog progressDialog;
	public Dialog permissionDialog;
	public String url;
	public Animation animation;
	/**
	 * Set from the "isdownladed" extra; 1 means the file is already on disk, so no download is
	 * started and only openPdfViewer runs.
	 */
	public int downloaded;
	public int itemId = 1;
	/**
	 * Set from the "eyeview" extra; 1 selects streaming with no storage permission, and any other
	 * value selects the save-to-storage path.
	 */
	public int eyeView = 0;
	/** Where the PDFs are served from; tests point it at this machine. */
	public static String pdfHost = "https://www.pdfhost.example/pdf/";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_pdf);
		AdView adView = findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
		loadInterstitialAd();
		animation = AnimationUtils.loadAnimation(PdfActivity.this, R.anim.animation_1);
		// Every extra comes from getExtras(), so the starter must pass a bundle holding at least
		// category and url; missing int extras read as 0.
		category = getIntent().getExtras().getString("category");
		url = getIntent().getExtras().getString("url");
		downloaded = getIntent().getExtras().getInt("isdownladed");
		itemId = getIntent().getExtras().getInt("Id");
		eyeView = getIntent().getExtras().getInt("eyeview");
		backButton = findViewById(R.id.backimage);
		musicIcon = findViewById(R.id.imageaction);
		TextView title = findViewById(R.id.subtitle);
		title.setText(category);
		pdfView = findViewById(R.id.pdfView);
		if (!BackgroundMusicState.muted)
			musicIcon.setBackgroundResource(R.drawable.sound_on);
		else
			musicIcon.setBackgroundResource(R.drawable.sound_off);

		backButton.setOnClickListener(new PdfAnimateListener(PdfActivity.this));
		musicIcon.setOnClickListener(new PdfMusicToggleListener(PdfActivity.this));
		if (eyeView == 1) {
			// The task's onPostExecute runs on the UI thread, which is busy until onCreate
			// returns, so progressDialog is already assigned when the task dismisses it.
			new PdfLoadTask().execute(pdfHost + url);
			progressDialog = new ProgressDialog(this);
			progressDialog.setMessage("Loading Please Wait...");
			progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			progressDialog.show();
		} else {
			int result = 0;
			// Below API 23 the result is forced to denied, so older devices go through the
			// permission dialog instead of straight to the file.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
				result = checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE);
			} else {
				result = PackageManager.PERMISSION_DENIED;
			}

			if (result == PackageManager.PERMISSION_GRANTED) {
				if (downloaded == 1) {

				} else {
					progressDialog = new ProgressDialog(this);
					progressDialog.setCancelable(false);
					progressDialog.setMessage("Loading Please Wait...");
					progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
					progressDialog.show();
					// The saved file name is url with each slash turned into an underscore, e.g.
					// "ch1/set2.pdf" becomes "ch1_set2.pdf", giving one flat file under Download
					// that openPdfViewer finds by the same rule.
					new PdfDownloadTask().execute(pdfHost + url, url.replace("/", "_"));
				}
				// This runs as soon as the download starts, not when it ends;
				// PdfDownloadTask.onPostExecute calls openPdfViewer again after a successful save.
				openPdfViewer();
			} else {
				permissionDialog = new Dialog(this);
				permissionDialog.setContentView(R.layout.fragment_permission_1);
				Button allow = (Button) permissionDialog.findViewById(R.id.btnallow);
				Button cancel = (Button) permissionDialog.findViewById(R.id.cancelneetpermission);
				TextView textViewpermssionText = (TextView) permissionDialog.findViewById(R.id.permissiontext);
				textViewpermssionText.setText("In order to save Content,Which you can read Offline When Internet is not connected Maths Notes wants to use your Media Storage to save the file,Are you want to continue ?");
				allow.setOnClickListener(new PdfPermissionClickListener(PdfActivity.this));
				cancel.setOnClickListener(new PdfCloseClickListener(PdfActivity.this));
				// A ColorDrawable of 0 is fully transparent, so only the dialog layout's own
				// background shows.
				permissionDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
				permissionDialog.show();

			}

		}

	}

	public class PdfLoadTask extends AsyncTask<String, Void, InputStream> {
		/**
		 * Gives objects built from this task, such as the load listener below, a reference back to
		 * the activity.
		 */
		public final PdfActivity activity = PdfActivity.this;

		@Override
		public InputStream doInBackground(String... strings) {
			InputStream inputStream = null;
			try {
				URL r = new URL(strings[0]);
				HttpURLConnection urlConnection = (HttpURLConnection) r.openConnection();
				// Only HTTP 200 yields a stream; any other code, or an IOException while
				// connecting, returns null, which onPostExecute reports as a failed load.
				if (urlConnection.getResponseCode() == 200) {
					inputStream = new BufferedInputStream(urlConnection.getInputStream());
				}
			} catch (IOException ore) {

			}
			return inputStream;
		}

		@Override
		public void onPostExecute(InputStream inputStream) {
			if (inputStream == null) {
				progressDialog.dismiss();
				Toast.makeText(PdfActivity.this, "The PDF could not be loaded", Toast.LENGTH_SHORT).show();
				return;
			}
			// PDFView reads the stream itself, and the load listener is given this task rather
			// than the activity.
			PDFView.Configurator configurator = pdfView.fromStream(inputStream);
			configurator.onLoad(new PdfDialogDismissListener(this));
			configurator.password("<pdf-password>");
			configurator.load();
		}
	}

	/**
	 * Saves the PDF at strings[0] into the Download folder under app storage as file strings[1];
	 * returns null on success and "failed" on any caught error.
	 */
	public class PdfDownloadTask extends AsyncTask<String, Void, String> {
		@Override
		public String doInBackground(String... strings) {
			String url = strings[0];
			String fileName = strings[1];
			File storageDirectory = getStorageDirectory(getApplicationContext());
			File directory = new File(storageDirectory.getAbsolutePath() + "/Download");
			// mkdir creates only this last level; the directory above it comes from
			// getStorageDirectory.
			if (!directory.exists())
				directory.mkdir();
			File file = new File(directory, fileName);

			try {
				// createNewFile leaves an existing file alone, and the FileOutputStream below
				// truncates it, so a new download replaces older content.
				file.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
			}

			try {
				URL r = new URL(url);
				HttpURLConnection urlConnection = (HttpURLConnection) r.openConnection();
				urlConnection.connect();
				InputStream inputStream = urlConnection.getInputStream();
				FileOutputStream fileOutputStream = new FileOutputStream(file);
				int read;
				urlConnection.getContentLength();
				byte[] buffer = new byte[1024 * 1024];
				// Copies in chunks of up to 1 MiB (1024 * 1024 bytes) until read returns -1 at end
				// of stream.
				while ((read = inputStream.read(buffer)) > 0) {
					fileOutputStream.write(buffer, 0, read);
				}

				fileOutputStream.close();
				// null is the success signal that onPostExecute checks; every caught exception
				// falls through to the delete below.
				return null;

			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} catch (MalformedURLException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
			// A failed download leaves no partial file behind, and onPostExecute is told of it.
			file.delete();
			return "failed";
		}

		@Override
		public void onPostExecute(String s) {
			// Dismisses whichever dialog progressDialog holds at this moment.
			progressDialog.dismiss();
			if (s != null) {
				Toast.makeText(PdfActivity.this, "The download failed", Toast.LENGTH_SHORT).show();
				return;
			}
			// The fully qualified name is needed because inside this class the simple name
			// PdfLoadTask means the nested task above; this is a separate class that is given the
			// activity.
			new app.listeners.PdfLoadTask(PdfActivity.this).execute();
			openPdfViewer();
		}
	}

	/**
	 * Only request code 1000 is handled; other codes reach just the superclass.
	 */
	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);

		switch (requestCode) {
			case 1000:
				// An empty grantResults, as when the request is interrupted, is treated as a
				// refusal.
				if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
					// These are the same steps as the granted branch in onCreate, so a change to
					// one must be mirrored in the other.
					if (downloaded == 1) {

					} else {
						progressDialog = new ProgressDialog(this);
						progressDialog.setCancelable(false);
						progressDialog.setMessage("Loading Please Wait...");
						progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
						progressDialog.show();

						new PdfDownloadTask().execute(pdfHost + url, url.replace("/", "_"));
					}
					openPdfViewer();
				} else {
					// After a refusal, the dialog only offers a close button, and its text tells
					// the user where in system settings to grant access.
					permissionDialog = new Dialog(this);
					permissionDialog.setContentView(R.layout.fragment_permission_2);
					Button close = (Button) permissionDialog.findViewById(R.id.closepermission);
					TextView textViewpermssionText = (TextView) permissionDialog.findViewById(R.id.permissiontext);
					textViewpermssionText.setText("Go to Settings --> Apps --> Maths Notes--> Permissions --> Allowed Files Media to Share");
					close.setOnClickListener(new PdfDismissClickListener(PdfActivity.this));
					permissionDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
					permissionDialog.show();

				}
				break;
		}
	}

	/**
	 * Uses the app-specific external files directory while external storage is mounted, otherwise
	 * internal files; saving and opening must resolve the same directory or openPdfViewer looks in
	 * the wrong place.
	 */
	public File getStorageDirectory(Context context) {
		String state = Environment.getExternalStorageState();
		if (state.equals(Environment.MEDIA_MOUNTED)) {
			return context.getExternalFilesDir(null);
		} else {
			return context.getFilesDir();
		}
	}

	/**
	 * Null until an interstitial loads, and set back to null when loading fails; showAdAndExit
	 * uses it to choose between showing the ad and finishing.
	 */
	public InterstitialAd interstitialAd;

	/**
	 * The anonymous load callback extends this, so it carries a final reference to the activity
	 * that onAdLoaded hands on.
	 */
	public abstract class PdfAdOwner extends InterstitialAdLoadCallback {
		public final PdfActivity activity = PdfActivity.this;
	}

	public void loadInterstitialAd() {
		// The initialization callback is empty, and the interstitial load below does not wait for
		// it.
		MobileAds.initialize(this, new OnInitializationCompleteListener() {
			@Override
			public void onInitializationComplete(InitializationStatus initializationStatus) {
			}
		});
		AdRequest adRequest = new AdRequest.Builder().build();
		InterstitialAd.load(this, getResources().getString(R.string.interstitial_ad_id), adRequest, new PdfAdOwner() {

			@Override
			public void onAdFailedToLoad(LoadAdError loadAdError) {
				interstitialAd = null;
			}

			@Override
			public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
				PdfActivity.this.interstitialAd = interstitialAd;
				// Here this is the anonymous PdfAdOwner, so PdfAdCallback receives an object whose
				// activity field holds this activity.
				interstitialAd.setFullScreenContentCallback(new PdfAdCallback(this));
			}
		});
	}

	/**
	 * Opens <storage>/Download/<url with slashes as underscores>, the name PdfDownloadTask writes.
	 * It first closes any dialog in progressDialog so only one spinner shows, and the
	 * load-complete callback dismisses the new spinner.
	 */
	public final void openPdfViewer() {
		if (progressDialog != null) {
			progressDialog.dismiss();
		}
		progressDialog = new ProgressDialog(this);
		progressDialog.setMessage("Loading Please Wait...");
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.show();

		File storageDirectory = getStorageDirectory(getApplicationContext());
		File directory = new File(storageDirectory.getAbsolutePath() + "/Download/" + url.replace("/", "_"));
		PDFView.Configurator configurator = pdfView.fromFile(directory);
		configurator.onLoad(new OnLoadCompleteListener() {
			@Override
			public void loadComplete(int nbPages) {
				progressDialog.dismiss();
			}
		});
		configurator.password("<pdf-password>");
		configurator.load();
	}

	@Override
	public void onBackPressed() {
		showAdAndExit();
	}

	/**
	 * With an ad loaded, only the ad is shown and finish is not called here; otherwise a click
	 * sound plays, the activity finishes and the slide transition runs.
	 */
	public void showAdAndExit() {
		if (interstitialAd != null) {
			interstitialAd.show(PdfActivity.this);
		} else {
			super.playSound("click.mp3");
			finish();
			overridePendingTransition(R.anim.animation_pull_in_right, R.anim.animation_pull_out_left);
		}
	}

}
