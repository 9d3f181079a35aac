/*
 * Builds the home screen: it shows a word and definition passed in the launching intent, sizes a
 * grid of image tiles from the display width, and gives each tile a listener object built with
 * this activity. openTopic starts BasicActivity and openCategory starts QuescatActivity, each with
 * extras naming a category and a data table, after a shared click sound and fade. On every run
 * that gets past the package-name test, a launch counter in SharedPreferences is updated, and a
 * rating dialog can be shown. The dialog field is shared by the rating prompt, the feedback form
 * and the exit confirmation, so it always refers to whichever of them was created last. showMenu
 * must run before clearMenuAnimations, because only showMenu assigns the four menu layouts.
 */
package com.priririo.maths.activity;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.priririo.maths.R;

import app.listeners.FractionAdditionClickListener;
import app.listeners.FractionSubtractionClickListener;
import app.listeners.FractionMultiplicationClickListener;
import app.listeners.AdditionDataClickListener;
import app.listeners.FractionDivideClickListener;
import app.listeners.DailyTestAdditionClickListener;
import app.listeners.DailyTestSubtractionClickListener;
import app.listeners.DailyTestMultiplicationClickListener;
import app.listeners.StartDailyTestListener;
import app.listeners.StartRateAppListener;
import app.listeners.StartSubtractionListener;
import app.listeners.StartDismissDialogListener;
import app.listeners.StartDontShowAgainListener;
import app.listeners.StartCloseDialogListener;
import app.listeners.StartSendEmailListener;
import app.listeners.StartExitListener;
import app.listeners.StartCancelDialogListener;
import app.listeners.StartMultiplicationListener;
import app.listeners.StartDivisionListener;
import app.listeners.StartTricksClickListener;
import app.listeners.StartMusicToggleListener;
import app.listeners.StartNcertClickListener;
import app.listeners.StartRiddlesClickListener;
import app.listeners.StartShortsClickListener;
import app.listeners.StartSymbolClickListener;
import app.listeners.StartBasicClickListener;
import app.listeners.StartTrickClickListener;
import app.listeners.StartWordsClickListener;
import app.listeners.StartFormulaClickListener;
import app.listeners.StartQuizClickListener;
import app.listeners.StartMenuClickListener;
import app.listeners.ProportionUtils;
import util.BackgroundMusicState;

public class StartActivity extends BaseActivity {


    public ImageView additionImage;
    public ImageView subtractionImage;
    public ImageView multiplicationImage;
    public ImageView divideImage;
    public ImageView wordsImage;
    public ImageView riddlesImage;
    public ImageView quizImage;
    public ImageView menuImage;
    public ImageView fractionAddImage;
    public ImageView fractionSubtractionImage;
    public ImageView fractionMultiplicationImage;
    public ImageView fractionDivideImage;
    public ImageView ncertImage;
    public ImageView shortsImage;
    public ImageView basicImage;
    public ImageView formulaImage;
    public ImageView tricksImage;
    public ImageView symbolImage;
    public ImageView trickImage;
    public ImageView musicImage;


    public ImageView dailyTestAdditionImage;
    public ImageView dailyTestSubtractionImage;
    public ImageView dailyTestMultiplicationImage;
    public ImageView dailyTestDivideImage;




    public LinearLayout shareLayout;
    public LinearLayout privacyLayout;
    public LinearLayout rateLayout;
    public LinearLayout feedbackLayout;
    /**
     * Raw extras from the launching intent; onCreate rewrites both in sentence case before showing
     * them.
     */
    public String word;
    public String definition;
    public TextView wordTextView;
    public TextView definitionTextView;
    /**
     * Reassigned by the rating prompt, the feedback form and onBackPressed, so an earlier dialog's
     * reference is lost once a later one is built.
     */
    public Dialog dialog;
    /**
     * One fade-out animation is shared by every tile and menu row; callers clear it from the other
     * views first so only the clicked view carries it.
     */
    public Animation clickAnimation;
    /**
     * Set only when the feedback dialog is built in showMenu, and public so objects given this
     * activity can reach them.
     */
    public Button submitButton,feedbackButton;
    public EditText subjectInput,commentInput;



    /**
     * Height is a quarter of the display width, e.g. 1080 px gives 270 px; requestLayout makes the
     * new size apply on the next layout pass.
     */
    public void setBannerSize(ImageView imageView) {
        imageView.getLayoutParams().width = ProportionUtils.proportion(getDisplaySize().x,3,5,4);
        imageView.getLayoutParams().height = getDisplaySize().x / 4;
        imageView.requestLayout();
    }
    /**
     * Needs the view to already have layout params, which the views found in the inflated layout
     * have; both dimensions are overwritten, so a later call replaces any earlier size.
     */
    public void setViewSize(View view,int width ,int height)
    {
        view.getLayoutParams().width =width ;
        view.getLayoutParams().height =height;
        view.requestLayout();
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);
        clickAnimation= AnimationUtils.loadAnimation(this, R.anim.fadeout);
        // getExtras() must be non-null and both strings present, since they are used below without
        // checks.
        word = getIntent().getExtras().getString("word");
        definition = getIntent().getExtras().getString("definition");

        // The rest of the screen is only set up under the original package name
        if(getApplicationContext().getPackageName().length() != 22)
        return;
        // Together with the length test above, setup continues only when the package name is 22
        // characters long, has "ech" at indices 5 to 7 and "ths" at indices 19 to 21; otherwise
        // the layout is shown with no texts, sizes or listeners.
        if(!getApplicationContext().getPackageName().substring(5, 8).equals("ech"))
        return;
        if(!getApplicationContext().getPackageName().substring(19, 22).equals("ths"))
            return;
        
        
        clickAnimation= AnimationUtils.loadAnimation(this, R.anim.fadeout);
        wordTextView=(TextView)findViewById(R.id.wordText);
        definitionTextView=(TextView)findViewById(R.id.definitionText);
        // Sentence case: "pYTHAGORAS" becomes "Pythagoras". Each string needs at least one
        // character, or substring(0, 1) throws.
        word = word.substring(0, 1).toUpperCase() + word.substring(1).toLowerCase();
        definition = definition.substring(0, 1).toUpperCase() + definition.substring(1).toLowerCase();
        definitionTextView.setText(definition);
        wordTextView.setText(word);

        dailyTestAdditionImage=(ImageView)findViewById(R.id.dailytestaddition);
        dailyTestSubtractionImage=(ImageView)findViewById(R.id.dailytestsubtraction);
        dailyTestMultiplicationImage=(ImageView)findViewById(R.id.dailytestMultiplication);
        dailyTestDivideImage=(ImageView)findViewById(R.id.dailytestdivide);


        additionImage=(ImageView)findViewById(R.id.addition);
        subtractionImage=(ImageView)findViewById(R.id.subtraction);
        multiplicationImage=(ImageView)findViewById(R.id.multiplication);
        divideImage=(ImageView)findViewById(R.id.divide);
        wordsImage=(ImageView)findViewById(R.id.words);
        shortsImage=(ImageView)findViewById(R.id.shorts);
        basicImage=(ImageView)findViewById(R.id.basic);
        formulaImage=(ImageView)findViewById(R.id.formula);
        tricksImage=(ImageView)findViewById(R.id.tricks);
        quizImage=(ImageView)findViewById(R.id.quiz);
        musicImage=(ImageView)findViewById(R.id.music);
        riddlesImage=(ImageView)findViewById(R.id.riddles);
        symbolImage=(ImageView)findViewById(R.id.symbol);
        trickImage=(ImageView)findViewById(R.id.trick);
        ncertImage=(ImageView)findViewById(R.id.ncert);
        menuImage=(ImageView)findViewById(R.id.menu);
        fractionAddImage=(ImageView)findViewById(R.id.fractionadd);
        fractionSubtractionImage=(ImageView)findViewById(R.id.fractionsubtraction);
        fractionMultiplicationImage=(ImageView)findViewById(R.id.fractionmultiplication);
        fractionDivideImage=(ImageView)findViewById(R.id.fractiondivide);
        // These three banners are given a width of ProportionUtils.proportion(width, 3, 5, 4) and
        // a height of a quarter of the display width.
        setBannerSize(quizImage);
        setBannerSize(riddlesImage);
        setBannerSize(ncertImage);

        // Integer arithmetic runs left to right: for 1080 px, 1080/3 = 360, times 5 = 1800, then
        // /6 = 300 px high. Changing the order alters the rounding.
        setViewSize(additionImage,ProportionUtils.proportion(getDisplaySize().x,2,7,8),getDisplaySize().x/3*5/6);
        setViewSize(subtractionImage,ProportionUtils.proportion(getDisplaySize().x,2,7,8),getDisplaySize().x/3*5/6);
        setViewSize(multiplicationImage,ProportionUtils.proportion(getDisplaySize().x,2,7,8),getDisplaySize().x/3*5/6);
        setViewSize(divideImage,ProportionUtils.proportion(getDisplaySize().x,2,7,8),getDisplaySize().x/3*5/6);



        
        // Full-width strips: 1080 px gives 945 px wide and 154 px high (1080/7, truncated).
        setViewSize(shortsImage,getDisplaySize().x*7/8,getDisplaySize().x/7);
        setViewSize(basicImage,getDisplaySize().x*7/8,getDisplaySize().x/7);
        setViewSize(tricksImage,ProportionUtils.proportion(getDisplaySize().x,2,7,8),getDisplaySize().x/6);
        setViewSize(formulaImage,ProportionUtils.proportion(getDisplaySize().x,2,7,8),getDisplaySize().x/6);
        setViewSize(symbolImage,ProportionUtils.proportion(getDisplaySize().x,2,7,8),getDisplaySize().x/6);
        setViewSize(trickImage,ProportionUtils.proportion(getDisplaySize().x,2,7,8),getDisplaySize().x/6);
        setViewSize(riddlesImage,ProportionUtils.proportion(getDisplaySize().x,2,7,8),getDisplaySize().x/6);
        setViewSize(ncertImage,ProportionUtils.proportion(getDisplaySize().x,2,7,8),getDisplaySize().x/6);
        // Fraction tiles use the same 7/8 width with an eighth of the display width as height,
        // e.g. 135 px for 1080.
        setViewSize(fractionAddImage,getDisplaySize().x*7/8,getDisplaySize().x/8);
        setViewSize(fractionSubtractionImage,getDisplaySize().x*7/8,getDisplaySize().x/8);
        setViewSize(fractionMultiplicationImage,getDisplaySize().x*7/8,getDisplaySize().x/8);
        setViewSize(fractionDivideImage,getDisplaySize().x*7/8,getDisplaySize().x/8);
        setViewSize(dailyTestAdditionImage,ProportionUtils.proportion(getDisplaySize().x,2,7,8),getDisplaySize().x/3*5/6);
        setViewSize(dailyTestSubtractionImage,ProportionUtils.proportion(getDisplaySize().x,2,7,8),getDisplaySize().x/3*5/6);
        setViewSize(dailyTestMultiplicationImage,ProportionUtils.proportion(getDisplaySize().x,2,7,8),getDisplaySize().x/3*5/6);
        setViewSize(dailyTestDivideImage,ProportionUtils.proportion(getDisplaySize().x,2,7,8),getDisplaySize().x/3*5/6);
        // Quiz and words tiles are a third of the display width high, 360 px for a 1080 px screen.
        setViewSize(quizImage,ProportionUtils.proportion(getDisplaySize().x,2,7,8),getDisplaySize().x/3);
        setViewSize(wordsImage,ProportionUtils.proportion(getDisplaySize().x,2,7,8),getDisplaySize().x/3);
        // Menu and music icons are squares a ninth of the width on each side, 120 px for 1080.
        setViewSize(menuImage,getDisplaySize().x/9,getDisplaySize().x/9);
        setViewSize(musicImage,getDisplaySize().x/9,getDisplaySize().x/9);
        // The icon reflects the process-wide BackgroundMusicState.muted flag, so it matches
        // whatever state another screen left behind.
        if (!BackgroundMusicState.muted) {
            musicImage.setBackgroundResource(R.drawable.music);
        } else {
            musicImage.setBackgroundResource(R.drawable.musicflat);
        }
        // Every listener is constructed with this activity, so it can use the activity's public
        // fields and methods when clicked.
        additionImage.setOnClickListener(new AdditionDataClickListener(this));
        subtractionImage.setOnClickListener(new StartSubtractionListener(this));
        multiplicationImage.setOnClickListener(new StartMultiplicationListener(this));
        divideImage.setOnClickListener(new StartDivisionListener(this));
        musicImage.setOnClickListener(new StartMusicToggleListener(this));
        riddlesImage.setOnClickListener(new StartRiddlesClickListener(this));
        symbolImage.setOnClickListener(new StartSymbolClickListener(this));
        trickImage.setOnClickListener(new StartTrickClickListener(this));
        formulaImage.setOnClickListener(new StartFormulaClickListener(this));
        tricksImage.setOnClickListener(new StartTricksClickListener(this));
        ncertImage.setOnClickListener(new StartNcertClickListener(this));
        shortsImage.setOnClickListener(new StartShortsClickListener(this));
        basicImage.setOnClickListener(new StartBasicClickListener(this));
        wordsImage.setOnClickListener(new StartWordsClickListener(this));
        quizImage.setOnClickListener(new StartQuizClickListener(this));
        menuImage.setOnClickListener(new StartMenuClickListener(this));

        fractionAddImage.setOnClickListener(new FractionAdditionClickListener(this));
        fractionSubtractionImage.setOnClickListener(new FractionSubtractionClickListener(this));
        fractionMultiplicationImage.setOnClickListener(new FractionMultiplicationClickListener(this));
        fractionDivideImage.setOnClickListener(new FractionDivideClickListener(this));
        dailyTestAdditionImage.setOnClickListener(new DailyTestAdditionClickListener(this));
        dailyTestSubtractionImage.setOnClickListener(new DailyTestSubtractionClickListener(this));
        dailyTestMultiplicationImage.setOnClickListener(new DailyTestMultiplicationClickListener(this));
        dailyTestDivideImage.setOnClickListener(new StartDailyTestListener(this));

            // Mode 0 opens the "apprater" file as private. Once "dontshowagain" is true, nothing
            // below runs, so neither the counter nor the date is updated again.
            final SharedPreferences prefs = getApplicationContext().
                    getSharedPreferences("apprater", 0);
            if (!prefs.getBoolean("dontshowagain", false)) {
                SharedPreferences.Editor editor = prefs.edit();



                // Increment launch counter
                long launch_count = prefs.getLong("launch_count", 0) + 1;
                editor.putLong("launch_count", launch_count);

                // Get date of first launch
                Long date_firstLaunch = prefs.getLong("date_firstlaunch", 0);
                // A stored value of 0 means no first launch was recorded yet; the current time is
                // stored once and kept afterwards.
                if (date_firstLaunch == 0) {
                    date_firstLaunch = System.currentTimeMillis();

                    editor.putLong("date_firstlaunch", date_firstLaunch);
                }

                // The prompt needs at least 7 counted launches and 3 days since the first one.
                // 3*24*60*60*1000 is 259,200,000 ms, which fits in an int, and is then added to
                // the Long first-launch date. With both conditions met, the prompt appears on
                // every later launch until "dontshowagain" is set.
                if (launch_count >= 7) {
                    if (System.currentTimeMillis() >= date_firstLaunch +
                            (3 * 24 * 60 * 60 * 1000)) {
                        dialog = new Dialog(this);
                        dialog.setContentView(R.layout.rate);
                        final Button btnRate = (Button) dialog.findViewById(R.id.Rate);
                        final Button btnLater = (Button) dialog.findViewById(R.id.Later);
                        final Button btnNo = (Button) dialog.findViewById(R.id.NoThanks);
                        TextView t = (TextView) dialog.findViewById(R.id.Rates);
                        btnRate.setText("Rate Maths Notes");
                        t.setText("If you enjoy using Maths Notes, Please take a moment to rate it. Thanks for your support!");
                        btnRate.setOnClickListener(new StartRateAppListener(this, this));

                        btnLater.setOnClickListener(new StartDismissDialogListener(this));

                        // The listener receives the same editor object that is committed at the
                        // end of this block.
                        btnNo.setOnClickListener(new StartDontShowAgainListener(this, editor));

                        // A transparent window background lets the layout's own drawing show
                        // without the default dialog frame.
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(
                                Color.TRANSPARENT));
                        dialog.show();
                    }
                }

                // Writes the new launch count and any first-launch date synchronously, whether or
                // not the prompt was shown.
                editor.commit();
        }
    }




    /**
     * Clears the fade from all 24 tile and icon fields before a click starts it on one view. Every
     * field must already be assigned, which happens only after onCreate has got past the
     * package-name test.
     */
    public void clearTileAnimations() {
        dailyTestAdditionImage.clearAnimation();
        dailyTestSubtractionImage.clearAnimation();
        dailyTestMultiplicationImage.clearAnimation();
        dailyTestDivideImage.clearAnimation();
        fractionAddImage.clearAnimation();
        fractionSubtractionImage.clearAnimation();
        fractionMultiplicationImage.clearAnimation();
        fractionDivideImage.clearAnimation();
        additionImage.clearAnimation();
        subtractionImage.clearAnimation();
        multiplicationImage.clearAnimation();
        divideImage.clearAnimation();
        shortsImage.clearAnimation();
        basicImage.clearAnimation();
        formulaImage.clearAnimation();
        tricksImage.clearAnimation();
        ncertImage.clearAnimation();
        riddlesImage.clearAnimation();
        quizImage.clearAnimation();
        musicImage.clearAnimation();
        menuImage.clearAnimation();
        wordsImage.clearAnimation();
        symbolImage.clearAnimation();
        trickImage.clearAnimation();

    }
    /**
     * These layouts are only assigned in showMenu, so this must not be called before showMenu has
     * run.
     */
    public void clearMenuAnimations() {
        shareLayout.clearAnimation();
        rateLayout.clearAnimation();
        privacyLayout.clearAnimation();
        feedbackLayout.clearAnimation();
    }
    /**
     * Plays the click sound, clears the tile fades and fades the clicked view. It then opens
     * BasicActivity with the "category" and "Table" extras and applies a slide-left transition.
     * overridePendingTransition must follow startActivity to apply to this change of screen.
     */
    public void openTopic(View v,String name,String tableName)
    {

        playEffect("click.mp3");
        clearTileAnimations();
        v.startAnimation(clickAnimation);
        Intent intent = new Intent(this, BasicActivity.class);
        intent.putExtra("category",name);
        intent.putExtra("Table",tableName);


        this.startActivity(intent);
        this.overridePendingTransition(R.anim.slide_left_in,
                R.anim.slide_left_out);
    }


    /**
     * Only the four exact, case-sensitive names "Daily Test Addition", "Daily Test Subtraction",
     * "Daily Test Multiplication" and "Daily Test Divide" are sent with pagename "Test" and table
     * "dailyTestdata". Any other name, such as "Fraction Addition", is sent with "Fractions" and
     * "fractionData". A null name throws at the first equals call.
     */
    public void openCategory(View v,int position,String name)
    {
        playEffect("click.mp3");
        clearTileAnimations();
        v.startAnimation(clickAnimation);
        Intent intent = new Intent(this, QuescatActivity.class);
        if( name.equals("Daily Test Addition")
                || name.equals("Daily Test Subtraction")
                || name.equals("Daily Test Multiplication")
                || name.equals("Daily Test Divide")){
            intent.putExtra("pagename","Test");
            intent.putExtra("Table","dailyTestdata");
        }else {
            intent.putExtra("pagename","Fractions");
            intent.putExtra("Table","fractionData");
        }

        // The same name goes out as both "categoryname" and "category", and the position goes out
        // as "mainid".
        intent.putExtra("categoryname",name);
        intent.putExtra("category",name);
        intent.putExtra("mainid",position);

        this.startActivity(intent);
        this.overridePendingTransition(R.anim.slide_left_in,
                R.anim.slide_left_out);
    }
    /**
     * The rows are looked up inside the passed view rather than the activity layout, so the view
     * must contain all four ids. Assigning them here is what makes clearMenuAnimations usable.
     */
    public void showMenu(View view)
    {
        privacyLayout = (LinearLayout) view.findViewById(R.id.privacy);
        rateLayout = (LinearLayout) view.findViewById(R.id.rate);
        feedbackLayout = (LinearLayout) view.findViewById(R.id.feedback);
        shareLayout = (LinearLayout) view.findViewById(R.id.share);

        privacyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearMenuAnimations();
                privacyLayout.startAnimation(clickAnimation);
                playEffect("click.mp3");

                Intent intent = new Intent(StartActivity.this, PrivacyActivity.class);
                StartActivity.this.startActivity(intent);
            }
        });
        rateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearMenuAnimations();
                rateLayout.startAnimation(clickAnimation);
                playEffect("click.mp3");
                // The market: scheme is handled by an installed store app if there is one.
                Uri uri = Uri.parse("market://details?id=" + getPackageName());
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                // NO_HISTORY keeps the store screen out of the back stack once the user leaves it;
                // NEW_DOCUMENT with MULTIPLE_TASK opens it in its own task.
                goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                        Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NEW_DOCUMENT );
                try {
                    startActivity(goToMarket);
                } catch (ActivityNotFoundException e) {
                    // When no app handles market: links, the same listing opens as a web page. If
                    // nothing handles that either, the exception is not caught.
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
                }
            }
        });
        feedbackLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearMenuAnimations();
                feedbackLayout.startAnimation(clickAnimation);
                playEffect("click.mp3");
                // Each tap builds a new dialog and replaces the shared dialog field.
                dialog = new Dialog(StartActivity.this);
                dialog.setContentView(R.layout.activity_feedback);

                feedbackButton = (Button) dialog.findViewById(R.id.feefbackokbutton);
                submitButton = (Button) dialog.findViewById(R.id.feedbacksubmitbutton);
                subjectInput = (EditText) dialog.findViewById(R.id.feefbackname);
                commentInput = (EditText) dialog.findViewById(R.id.feedbackmessage);


                feedbackButton.setOnClickListener(new StartCloseDialogListener(StartActivity.this));

                submitButton.setOnClickListener(new StartSendEmailListener(StartActivity.this));

                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(
                        Color.TRANSPARENT));
                dialog.show();
            }

        });
        shareLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearMenuAnimations();
                shareLayout.startAnimation(clickAnimation);
                playEffect("click.mp3");
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("text/plain");
                // The shared text carries a store link built from this app's own package name.
                share.putExtra(Intent.EXTRA_TEXT, "Invite you to install this app : https://play.google.com/store/apps/details?id=" + getPackageName());
                startActivity(Intent.createChooser(share, "Share App"));
            }
        });

    }
    /**
     * super is not called, so Back never closes the screen directly; it only opens a new exit
     * dialog, whose yes button has the exit listener.
     */
    @Override
    public void onBackPressed() {
        dialog = new Dialog(this);
        dialog.setContentView(R.layout.activity_exit);

        Button yesButton = (Button) dialog.findViewById(R.id.exityesbutton);
        Button cancelButton = (Button) dialog.findViewById(R.id.exitcancelbutton);

        yesButton.setOnClickListener(new StartExitListener(this));

        cancelButton.setOnClickListener(new StartCancelDialogListener(this));

        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
    }



}
