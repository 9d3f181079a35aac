/*
 * Displays a fixed privacy policy in a column of TextViews under an HTML-styled action bar title,
 * and can show an interstitial ad on leaving. onCreate starts the ad load and then fills the text.
 * When the ad loads, it is kept in interstitialAd, and onBackPressed shows it if present;
 * otherwise it finishes with a click sound and slide transition. The up button in the action bar
 * finishes directly, with no ad, sound or transition.
 */
package com.priririo.maths.activity;

import android.os.Bundle;
import android.text.Html;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.priririo.maths.R;

import androidx.appcompat.app.ActionBar;

public class PrivacyActivity extends BaseActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_privacy);
		// The ad load only starts here; its result arrives later on a callback, while the rest of
		// onCreate fills the screen.
		loadInterstitialAd();
		// getSupportActionBar is used without a check, so the activity's theme must provide an
		// action bar.
		ActionBar actionBar = getSupportActionBar();
		// Because the mask equals the value, setDisplayOptions turns on exactly the bits in the
		// mask and leaves every other display option unchanged.
		actionBar.setDisplayOptions(2, 2);
		// Html.fromHtml turns the font tag into a styled span, so the title's colour comes from
		// this markup rather than the theme.
		actionBar.setTitle(Html.fromHtml("<font color=\"#ffffff\"> Privacy Policy </font>"));

		// Each view that receives text below must exist under its id in activity_privacy, because
		// a missing id gives null and the matching setText call then throws.
		TextView textView1 = (TextView) findViewById(R.id.textview1);
		TextView textView2 = (TextView) findViewById(R.id.textview2);
		TextView textView3 = (TextView) findViewById(R.id.textview3);
		TextView textView4 = (TextView) findViewById(R.id.textview4);
		TextView textView5 = (TextView) findViewById(R.id.textview5);
		TextView textView6 = (TextView) findViewById(R.id.textview6);
		TextView textView7 = (TextView) findViewById(R.id.textview7);
		TextView textView8 = (TextView) findViewById(R.id.textview8);
		TextView textView9 = (TextView) findViewById(R.id.textview9);
		TextView textView10 = (TextView) findViewById(R.id.textview10);
		TextView textView11 = (TextView) findViewById(R.id.textview11);

		// The pieces are joined with plain concatenation, so any spacing between them must be
		// inside the strings; "\n\n" makes the paragraph breaks within this one TextView.
		textView1.setText("We are the sole owners of the information collected on this site. We only have access to/collect information that you voluntarily give us via direct contact from you. We will not sell this information to anyone." +
				"Unless you ask us not to, we may contact you via email in the future to tell you about specials, new products or services, or changes to this privacy policy. " +
				"The app is for daily and normal use by individuals, any commercial use of the app is strictly prohibited.\n\n" +
				"Developer is not responsible for any kind of problems/loss faced to user. The app does not contain any viruses.\n\n" +
				"There is No any code or script has been written that can harm your phone,or device your are using. The app does not make any call.\n\n" +
				"Developer is not responsible at all for any kind of damage or anything loss.\n\n" +
				"The app is for fun only, there is no intention to harm anyone any kindof physically and mentally.");
		textView2.setText("You may opt out of any future contacts from us at any time, contacting us on by email at support@notes-app.example By contacting us via support@notes-app.example you can also: see what data we have about you if any, change/correct any data we have about you, have us delete any data we have about you, express any concern you have about our use of your data.");
		textView3.setText("We take every possible precaution to protect personal information from misuse, loss or unauthorized access, however, we cannot pledge that personal information will not be vulnerable to unauthorized access. Therefore, we have put various safeguards to secure customer’s personal information.");
		textView4.setText("We may collect non-personal information, such as data that does not allow direct association with any specific individual. Non-personal data is collected, used, transferred, and disclosed for a number of purposes. These purposes include the use of cookies and other technologies that give us a better understanding of our users' needs. We use information collected from cookies to improve users' experience and the overall quality of our services.");
		textView5.setText("No personal information will be collected when you are using this app. When you use our email support services, we collect your correspondence in order to build up a public knowledge base, which will be available to all users of the site. Your correspondence will most likely not be used verbatim, but paraphrased in an FAQ format. We use the information collected through this app product: (I) to communicate with you; (II) to process your requests and transactions; (III) to improve the app; (IV) to customize the services and/or products we provide to you; (V) to assist with our product and service development; (VI) to perform marketing analysis; and (VII) for other purposes related to our business");
		textView6.setText("Our App Service does not store any other third part service passwords. Your account information is not disclosed to this app and you are free to cancel any of your social networking website connections with this app at any time.");
		textView7.setText("We regularly review our own compliance with our Privacy Policy. If you submit a formal written complaint, we will contact you and try our best to resolve the issue.");
		textView8.setText("Our Privacy Policy may change occasionally. We will not reduce your rights under this Privacy Policy without providing explicit, advance notice. We will post any privacy policy changes on this page and, in the event of significant changes, we will provide a more prominent notice (such as an email notification).");
		textView10.setText("If you have any questions regarding privacy while using the Apps, please contact us via email at support@notes-app.example");
		textView11.setText("Our Privacy, Policy may change from time to time and all updates will be posted on this page.If you feel that we are not abiding by this privacy policy, you should contact us immediately via email : support@notes-app.example.");

	}

	/**
	 * Only the home (up) item is handled here, finishing at once with no ad, sound or transition;
	 * every other item goes to the superclass.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case android.R.id.home:
				finish();
				return true;
			default:
				return super.onOptionsItemSelected(item);
		}
	}

	/**
	 * Set when the interstitial finishes loading and cleared when loading fails; onBackPressed
	 * tests it for null.
	 */
	public InterstitialAd interstitialAd;

	@Override
	public void onBackPressed() {
		// While an ad is shown, finish is not called here, so the activity stays open behind it.
		if (interstitialAd != null) {
			interstitialAd.show(PrivacyActivity.this);
		} else {
			super.playSound("click.mp3");
			finish();
			overridePendingTransition(R.anim.animation_pull_in_right, R.anim.animation_pull_out_left);
		}
	}

	/**
	 * The anonymous load callback extends this so PrivacyAdCallback can reach the activity through
	 * the final activity field.
	 */
	public abstract class PrivacyAdOwner extends InterstitialAdLoadCallback {
		public final PrivacyActivity activity = PrivacyActivity.this;
	}

	public void loadInterstitialAd() {
		// The initialization callback does nothing, and the load below starts without waiting for
		// it.
		MobileAds.initialize(this, new OnInitializationCompleteListener() {
			@Override
			public void onInitializationComplete(InitializationStatus initializationStatus) {
			}
		});
		AdRequest adRequest = new AdRequest.Builder().build();
		// The ad unit id is read from string resources, and one load is requested each time
		// onCreate runs.
		InterstitialAd.load(this, getResources().getString(R.string.interstitial_ad_id), adRequest, new PrivacyAdOwner() {

			@Override
			public void onAdFailedToLoad(LoadAdError loadAdError) {
				interstitialAd = null;
			}

			@Override
			public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
				PrivacyActivity.this.interstitialAd = interstitialAd;
				// Here this is the anonymous PrivacyAdOwner, not the activity itself.
				interstitialAd.setFullScreenContentCallback(new PrivacyAdCallback(this));
			}
		});
	}
}
