/*
 * Menu screen for one arithmetic operation, chosen by the "category" extra, offering simple and
 * fraction variants of a quiz and of worked examples. onCreate sizes the icons and cards from the
 * display width and picks the backgrounds for Addition, Subtraction, Multiply or Divide. It then
 * wires each card and the back button to a listener class that is given this activity. openSection
 * builds the intent and extras for QuescatActivity or PagerActivity. A back press shows a loaded
 * interstitial ad first and otherwise leaves through goBack.
 */
package com.priririo.maths.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import app.listeners.BasicExampleLevelOneClickListener;
import app.listeners.BasicExampleLevelTwoClickListener;
import app.listeners.BasicNavigationClickListener;
import app.listeners.BasicQuizLevelOneClickListener;
import app.listeners.BasicQuizLevelTwoClickListener;
import app.listeners.ProportionUtils;

public class BasicActivity extends BaseActivity {
    /**
     * Operation name from the launching intent; it drives the labels, the background branch below
     * and the extras passed on.
     */
    public String category;
    public Animation fadeAnimation;
    public InterstitialAd interstitialAd;
    /**
     * Sent as "pagename" only for quiz screens; example screens get the category there instead.
     */
    public String pageName = "Quizcategory";
    public String topic;

    public LinearLayout cardBackground1;
    public LinearLayout cardBackground2;
    public LinearLayout cardBackground3;
    public LinearLayout cardBackground4;
    public LinearLayout quizCard1;
    public LinearLayout quizCard2;
    public LinearLayout exampleCard1;
    public LinearLayout exampleCard2;

    public ImageView backButton;
    public ImageView bigIcon1;
    public ImageView bigIcon2;

    public ImageView iconImage1;
    public ImageView iconImage2;
    public ImageView iconImage3;
    public ImageView iconImage4;

    public TextView badgeText1;
    public TextView badgeText2;
    public TextView badgeText3;
    public TextView badgeText4;

    public TextView fractionLabel;
    public TextView fractionQuizLabel;
    public TextView simpleLabel;
    public TextView simpleQuizLabel;
    public TextView titleText;

    /**
     * interstitialAd is non-null only after a successful load in initAds. Until then, or after a
     * failed load, back goes straight to goBack.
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
        setContentView(2131427356);
        ((AdView) findViewById(2131230784)).loadAd(new AdRequest.Builder().build());
        initAds();
        // Intent.getExtras returns null when the intent has no extras, so this screen must be
        // started with both "category" and "Table".
        this.category = getIntent().getExtras().getString("category");
        this.topic = getIntent().getExtras().getString("Table");
        this.fadeAnimation = AnimationUtils.loadAnimation(this, 2130772008);
        this.backButton = (ImageView) findViewById(2131230910);
        this.bigIcon2 = (ImageView) findViewById(2131230932);
        this.iconImage1 = (ImageView) findViewById(2131230945);
        this.iconImage2 = (ImageView) findViewById(2131230946);
        this.iconImage3 = (ImageView) findViewById(2131230947);
        this.iconImage4 = (ImageView) findViewById(2131230948);
        this.simpleLabel = (TextView) findViewById(2131231133);
        this.fractionLabel = (TextView) findViewById(2131231134);
        this.simpleQuizLabel = (TextView) findViewById(2131231135);
        this.fractionQuizLabel = (TextView) findViewById(2131231136);
        this.badgeText1 = (TextView) findViewById(2131231129);
        this.badgeText2 = (TextView) findViewById(2131231130);
        this.badgeText3 = (TextView) findViewById(2131231131);
        this.badgeText4 = (TextView) findViewById(2131231132);
        this.cardBackground1 = (LinearLayout) findViewById(2131230912);
        this.cardBackground2 = (LinearLayout) findViewById(2131230913);
        this.cardBackground3 = (LinearLayout) findViewById(2131230914);
        this.cardBackground4 = (LinearLayout) findViewById(2131230915);
        this.titleText = (TextView) findViewById(2131231157);
        this.quizCard1 = (LinearLayout) findViewById(2131230921);
        this.quizCard2 = (LinearLayout) findViewById(2131230922);
        this.exampleCard1 = (LinearLayout) findViewById(2131230939);
        this.exampleCard2 = (LinearLayout) findViewById(2131230940);
        this.bigIcon1 = (ImageView) findViewById(2131230944);
        // Each label puts the variant word, the operation and "Quiz" on separate lines, e.g.
        // Simple, Addition, Quiz for category Addition.
        this.titleText.setText(this.category);
        this.simpleLabel.setText("Simple \n" + this.category);
        this.fractionLabel.setText("Fraction \n" + this.category);
        this.simpleQuizLabel.setText("Simple \n" + this.category + "\n Quiz");
        this.fractionQuizLabel.setText("Fraction \n" + this.category + "\n Quiz");
        // Small icons are square at one seventh of the screen width, e.g. 1080 / 7 = 154 px with
        // integer division.
        setViewSize(this.iconImage1, getDisplaySize().x / 7, getDisplaySize().x / 7);
        setViewSize(this.iconImage2, getDisplaySize().x / 7, getDisplaySize().x / 7);
        setViewSize(this.iconImage3, getDisplaySize().x / 7, getDisplaySize().x / 7);
        setViewSize(this.iconImage4, getDisplaySize().x / 7, getDisplaySize().x / 7);
        // The height is computed left to right in integers: 1080 / 4 = 270, 270 * 7 = 1890, 1890 /
        // 6 = 315 px. The width comes from ProportionUtils.proportion.
        setViewSize(this.bigIcon1, ProportionUtils.proportion(getDisplaySize().x, 4, 7, 6), getDisplaySize().x / 4 * 7 / 6);
        setViewSize(this.bigIcon2, ProportionUtils.proportion(getDisplaySize().x, 3, 7, 6), getDisplaySize().x / 4 * 7 / 6);
        // All four cards share one size, with a height of half the screen width, e.g. 540 px on a
        // 1080 px wide display.
        setViewSize(this.quizCard1, ProportionUtils.proportion(getDisplaySize().x, 2, 7, 8), getDisplaySize().x / 2);
        setViewSize(this.quizCard2, ProportionUtils.proportion(getDisplaySize().x, 2, 7, 8), getDisplaySize().x / 2);
        setViewSize(this.exampleCard1, ProportionUtils.proportion(getDisplaySize().x, 2, 7, 8), getDisplaySize().x / 2);
        setViewSize(this.exampleCard2, ProportionUtils.proportion(getDisplaySize().x, 2, 7, 8), getDisplaySize().x / 2);
        // Matching is exact and case-sensitive; any other category keeps the backgrounds from the
        // layout file.
        if (this.category.equals("Addition")) {
            this.bigIcon1.setBackgroundResource(2131165415);
            this.iconImage1.setBackgroundResource(2131165417);
            this.iconImage2.setBackgroundResource(2131165417);
            this.iconImage3.setBackgroundResource(2131165417);
            this.iconImage4.setBackgroundResource(2131165417);
            this.badgeText1.setBackgroundResource(2131165274);
            this.badgeText2.setBackgroundResource(2131165274);
            this.badgeText3.setBackgroundResource(2131165274);
            this.badgeText4.setBackgroundResource(2131165274);
            this.cardBackground1.setBackgroundResource(2131165286);
            this.cardBackground2.setBackgroundResource(2131165286);
            this.cardBackground3.setBackgroundResource(2131165286);
            this.cardBackground4.setBackgroundResource(2131165286);
        } else if (this.category.equals("Subtraction")) {
            this.bigIcon1.setBackgroundResource(2131165429);
            this.iconImage1.setBackgroundResource(2131165379);
            this.iconImage2.setBackgroundResource(2131165379);
            this.iconImage3.setBackgroundResource(2131165379);
            this.iconImage4.setBackgroundResource(2131165379);
            this.badgeText1.setBackgroundResource(2131165277);
            this.badgeText2.setBackgroundResource(2131165277);
            this.badgeText3.setBackgroundResource(2131165277);
            this.badgeText4.setBackgroundResource(2131165277);
            this.cardBackground1.setBackgroundResource(2131165289);
            this.cardBackground2.setBackgroundResource(2131165289);
            this.cardBackground3.setBackgroundResource(2131165289);
            this.cardBackground4.setBackgroundResource(2131165289);
        } else if (this.category.equals("Multiply")) {
            this.bigIcon1.setBackgroundResource(2131165380);
            this.iconImage1.setBackgroundResource(2131165381);
            this.iconImage2.setBackgroundResource(2131165381);
            this.iconImage3.setBackgroundResource(2131165381);
            this.iconImage4.setBackgroundResource(2131165381);
            this.badgeText1.setBackgroundResource(2131165276);
            this.badgeText2.setBackgroundResource(2131165276);
            this.badgeText3.setBackgroundResource(2131165276);
            this.badgeText4.setBackgroundResource(2131165276);
            this.cardBackground1.setBackgroundResource(2131165288);
            this.cardBackground2.setBackgroundResource(2131165288);
            this.cardBackground3.setBackgroundResource(2131165288);
            this.cardBackground4.setBackgroundResource(2131165288);
        } else if (this.category.equals("Divide")) {
            this.bigIcon1.setBackgroundResource(2131165337);
            this.iconImage1.setBackgroundResource(2131165338);
            this.iconImage2.setBackgroundResource(2131165338);
            this.iconImage3.setBackgroundResource(2131165338);
            this.iconImage4.setBackgroundResource(2131165338);
            this.badgeText1.setBackgroundResource(2131165273);
            this.badgeText2.setBackgroundResource(2131165273);
            this.badgeText3.setBackgroundResource(2131165273);
            this.badgeText4.setBackgroundResource(2131165273);
            this.cardBackground1.setBackgroundResource(2131165287);
            this.cardBackground2.setBackgroundResource(2131165287);
            this.cardBackground3.setBackgroundResource(2131165287);
            this.cardBackground4.setBackgroundResource(2131165287);
        }
        // quizCard1 and quizCard2 get the Example listeners and exampleCard1 and exampleCard2 the
        // Quiz ones, so what each card opens is set by these listener classes.
        this.quizCard1.setOnClickListener(new BasicExampleLevelOneClickListener(this));
        this.quizCard2.setOnClickListener(new BasicExampleLevelTwoClickListener(this));
        this.exampleCard1.setOnClickListener(new BasicQuizLevelOneClickListener(this));
        this.exampleCard2.setOnClickListener(new BasicQuizLevelTwoClickListener(this));
        this.backButton.setOnClickListener(new BasicNavigationClickListener(this));
    }

    /**
     * onPause stops only the music, not the effect player, so the click can keep playing while the
     * screen closes.
     */
    public void goBack() {
        playEffect("click.mp3");
        finish();
        overridePendingTransition(2130771997, 2130772001);
    }

    /**
     * Cancels the fade on every tappable view so that, in openSection, only the tapped view runs
     * it.
     */
    public void clearAnimations() {
        this.backButton.clearAnimation();
        this.quizCard1.clearAnimation();
        this.quizCard2.clearAnimation();
        this.exampleCard1.clearAnimation();
        this.exampleCard2.clearAnimation();
    }

    /**
     * Edits the view's existing LayoutParams in place, so the view must already have params from
     * the inflated layout; requestLayout makes the new size take effect.
     */
    public void setViewSize(View view, int width, int height) {
        view.getLayoutParams().width = width;
        view.getLayoutParams().height = height;
        view.requestLayout();
    }

    /**
     * Loads one interstitial per screen instance; the result arrives later on the callbacks below.
     */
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
                BasicActivity.this.interstitialAd = null;
            }

            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                BasicActivity.this.interstitialAd = interstitialAd;
                interstitialAd.setFullScreenContentCallback(new BasicInterstitialCallback(BasicActivity.this));
            }
        });
    }

    /**
     * mainId 1 selects the Simple variant and any other value the Fraction variant. A Quiz section
     * opens QuescatActivity with a composed category: Addition with mainId 2 and section Quiz
     * gives "Fraction Addition Quiz". Any other section opens PagerActivity with the operation as
     * pagename and the section as category.
     */
    public void openSection(View view, int mainId, String table, String section) {
        Intent intent;
        playEffect("click.mp3");
        clearAnimations();
        view.startAnimation(this.fadeAnimation);
        if (section.equals("Quiz")) {
            intent = new Intent(this, QuescatActivity.class);
            intent.putExtra("pagename", this.pageName);
            if (mainId == 1) {
                StringBuilder label = new StringBuilder("Simple ");
                label.append(this.category);
                label.append(" ");
                label.append(section);
                intent.putExtra("category", label.toString());
            } else {
                StringBuilder label = new StringBuilder("Fraction ");
                label.append(this.category);
                label.append(" ");
                label.append(section);
                intent.putExtra("category", label.toString());
            }
        } else {
            intent = new Intent(this, PagerActivity.class);
            intent.putExtra("pagename", this.category);
            intent.putExtra("category", section);
        }
        // Both targets also get the bare operation name and mainId, which PagerActivity uses to
        // prefix its title.
        intent.putExtra("categoryname", this.category);
        intent.putExtra("mainid", mainId);
        // Only the Example section overrides the table, e.g. Divide with Example sends
        // "division_set". Quizzes, and examples for an unmatched category, keep the table
        // argument.
        if (this.category.equals("Addition") && section.equals("Example")) {
            table = "addition_set";
        } else if (this.category.equals("Subtraction") && section.equals("Example")) {
            table = "subtraction_set";
        } else if (this.category.equals("Multiply") && section.equals("Example")) {
            table = "multiplication_set";
        } else if (this.category.equals("Divide") && section.equals("Example")) {
            table = "division_set";
        }
        intent.putExtra("Table", table);
        startActivity(intent);
        overridePendingTransition(2130771998, 2130772000);
    }
}
