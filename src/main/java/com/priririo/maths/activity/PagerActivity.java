/*
 * Page-by-page viewer for one table's questions, shown in a ViewPager2 with a custom page
 * transformer and previous, next, speak, sound and back buttons. onCreate reads pagename, Table
 * and mainid from the launching intent and sets the title. It then wires the buttons to listener
 * classes that are given this activity, and starts PagerLoadTask. A TextToSpeech engine lives in
 * speech; stopSpeech swaps in a fresh engine, and goBack shuts it down before closing.
 */
package com.priririo.maths.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import app.listeners.PagerLoadTask;
import app.listeners.PagerMusicToggleListener;
import app.listeners.PagerNextListener;
import app.listeners.PagerPageChangeListener;
import app.listeners.PagerPreviousListener;
import app.listeners.PagerSecondaryButtonListener;
import app.listeners.PagerSpeakListener;
import app.listeners.PagerTtsInitListener;
import app.listing.QuestionPagerAdapter;
import model.Question;
import util.BackgroundMusicState;
import transformer.PagerPageTransformer;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class PagerActivity extends BaseActivity {
    public Animation clickAnimation;
    public InterstitialAd interstitialAd;
    public ImageView previousPageButton;
    /**
     * Set to 1 or 2 by BasicActivity.openSection. getInt gives 0 when the extra is absent, which
     * shows the plain title.
     */
    public int mainId;
    public String pageName;
    public ViewPager2 pager;
    public ImageView speakerButton;
    public ImageView returnButton;
    public ProgressDialog progressDialog;
    /**
     * Created empty in onCreate, before PagerLoadTask starts.
     */
    public List<Question> items;
    public QuestionPagerAdapter adapter;
    public TextToSpeech speech;
    public ImageView nextPageButton;
    public TextView counterText;
    public String tableName;
    public TextView titleText;
    public ImageView soundButton;
    public int position = 0;

    /**
     * As in BasicActivity, a loaded interstitial is shown first; otherwise goBack runs at once.
     */
    @Override
    public void onBackPressed() {
        InterstitialAd interstitialAd2 = this.interstitialAd;
        if (interstitialAd2 != null) {
            interstitialAd2.show(this);
        } else {
            goBack();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(2131427358);
        ((AdView) findViewById(2131230784)).loadAd(new AdRequest.Builder().build());
        initAds();
        // As in BasicActivity, an intent without extras throws here.
        this.pageName = getIntent().getExtras().getString("pagename");
        this.tableName = getIntent().getExtras().getString("Table");
        this.mainId = getIntent().getExtras().getInt("mainid");
        this.items = new ArrayList<>();
        this.speech = new TextToSpeech(this, new PagerTtsInitListener(this));
        this.clickAnimation = AnimationUtils.loadAnimation(this, 2130772008);
        this.titleText = (TextView) findViewById(2131231157);
        this.counterText = (TextView) findViewById(2131231148);
        this.previousPageButton = (ImageView) findViewById(2131230937);
        this.nextPageButton = (ImageView) findViewById(2131230935);
        this.returnButton = (ImageView) findViewById(2131230910);
        this.speakerButton = (ImageView) findViewById(2131230949);
        this.soundButton = (ImageView) findViewById(2131230909);
        // All four buttons become squares one seventh of the display width.
        setViewSize(this.previousPageButton);
        setViewSize(this.nextPageButton);
        setViewSize(this.speakerButton);
        setViewSize(this.soundButton);
        // For example, pagename Addition gives "Simple Addition" with mainId 1 and "Fraction
        // Addition" with mainId 2.
        int i = this.mainId;
        if (i == 1) {
            StringBuilder title = new StringBuilder("Simple ");
            title.append(this.pageName);
            this.titleText.setText(title.toString());
        } else if (i == 2) {
            StringBuilder title = new StringBuilder("Fraction ");
            title.append(this.pageName);
            this.titleText.setText(title.toString());
        } else {
            this.titleText.setText(this.pageName);
        }
        this.pager = (ViewPager2) findViewById(2131231000);
        // The icon reflects the shared mute flag, which also decides whether BaseActivity plays
        // music on resume.
        if (BackgroundMusicState.muted) {
            this.soundButton.setBackgroundResource(2131165382);
        } else {
            this.soundButton.setBackgroundResource(2131165266);
        }
        PagerPageTransformer transformer = new PagerPageTransformer();
        transformer.enabled = true;
        this.pager.setPageTransformer(transformer);
        this.speakerButton.setOnClickListener(new PagerSpeakListener(this));
        this.returnButton.setOnClickListener(new PagerSecondaryButtonListener(this));
        this.previousPageButton.setOnClickListener(new PagerPreviousListener(this));
        this.nextPageButton.setOnClickListener(new PagerNextListener(this));
        this.soundButton.setOnClickListener(new PagerMusicToggleListener(this));
        this.pager.registerOnPageChangeCallback(new PagerPageChangeListener(this));
        // Started last, after every view and listener has been set up.
        new PagerLoadTask(this).execute(new Void[0]);
    }

    public void goBack() {
        stopSpeech();
        // The screen closes, so the engine that stopSpeech made afresh is not needed.
        this.speech.shutdown();
        playEffect("click.mp3");
        finish();
        overridePendingTransition(2130771997, 2130772001);
    }

    /**
     * Clears leftover animations from every button, so a new one can start on a single button
     * without the others still running.
     */
    public void resetAnimations() {
        this.soundButton.clearAnimation();
        this.returnButton.clearAnimation();
        this.previousPageButton.clearAnimation();
        this.nextPageButton.clearAnimation();
        this.speakerButton.clearAnimation();
    }

    public void initAds() {
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        AdRequest build = new AdRequest.Builder().build();
        InterstitialAd.load(this, getResources().getString(2131558453), build, new InterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                PagerActivity.this.interstitialAd = null;
            }

            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                PagerActivity.this.interstitialAd = interstitialAd;
                interstitialAd.setFullScreenContentCallback(new PagerInterstitialCallback(PagerActivity.this));
            }
        });
    }

    /**
     * Makes a square one seventh of the display width, e.g. 154 px at 1080 px; the view must
     * already have LayoutParams.
     */
    public void setViewSize(View view) {
        view.getLayoutParams().width = getDisplaySize().x / 7;
        view.getLayoutParams().height = getDisplaySize().x / 7;
        view.requestLayout();
    }

    /**
     * Does nothing when speech is null. Otherwise it halts the current utterance, shuts the engine
     * down and creates a new one, so later speech still has a live engine.
     */
    public void stopSpeech() {
        TextToSpeech textToSpeech = this.speech;
        if (textToSpeech != null) {
            textToSpeech.stop();
            this.speech.shutdown();
            this.speech = new TextToSpeech(this, new TextToSpeech.OnInitListener() {
                @Override
                public void onInit(int i) {
                    // -1 is TextToSpeech.ERROR; on any other status the new engine is set to US
                    // English.
                    if (i != -1) {
                        PagerActivity.this.speech.setLanguage(new Locale("eng", "US"));
                    }
                }
            });
        }
    }
}
