/*
 * Runs a four-option multiple-choice quiz in which one wrong answer ends the round. onCreate
 * starts QuizLoadTask with empty question lists. nextQuestion shows questions[currentIndex]
 * through showQuestion, whose option listeners disable all four options and pass the picked text
 * to checkAnswer. A correct pick raises currentIndex and correctCount. A wrong pick marks the
 * right option and, after a delay on the shared handler, opens showResultDialog, which also opens
 * when currentIndex reaches totalQuestions. Back navigation shows a loaded interstitial if there
 * is one; otherwise exitQuiz cancels pending handler work and closes the screen.
 */
package com.priririo.maths.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.priririo.maths.R;

import java.util.ArrayList;
import java.util.List;

import app.listeners.QuizExitClickListener;
import app.listeners.QuizLoadTask;
import app.listeners.QuizMusicToggleListener;
import app.listeners.QuizRestartClickListener;
import app.listeners.QuizSecondaryButtonListener;
import app.listeners.QuizShareAnswerListener;
import app.listeners.QuizShareImageListener;
import app.listeners.QuizSubmitClickListener;
import util.BackgroundMusicState;
import chart.ChartEntry;
import formatter.PercentFormatter;
import model.Question;

public class QuizActivity extends BaseActivity {
    public TextView questionText,
            optionOneText, optionTwoText, optionThreeText, optionFourText,
            counterText, menuButton, quitButton;
    public ProgressBar correctProgress, wrongProgress;
    /**
     * Index of the question in play; checkAnswer advances it only on a correct pick, so it stays
     * on the missed question after a wrong one.
     */
    public int currentIndex = 0;
    public LinearLayout optionOneLayout, optionTwoLayout,
            optionThreeLayout, optionFourLayout;
    public Animation optionInAnimationLeft, optionInAnimationRight,
            optionOutAnimation, optionOutAnimationRight,
            bounceAnimation, highlightAnimation, questionAnimation,
            fadeAnimation;
    /**
     * Shared by checkAnswer, which posts the delayed result dialog, and exitQuiz, which removes
     * everything queued on it.
     */
    public Handler handler = new Handler();
    public Dialog resultDialog;
    public ImageView nextImage, backButton, shareButton, shareImage, homeImage;
    /**
     * Running tallies shown in the result dialog; attemptedCount is the percentage divisor there.
     */
    public int correctCount = 0, wrongCount = 0, attemptedCount = 0;
    /**
     * Holds the four option strings of the question last passed to showQuestion, in A to D order.
     */
    public String[] optionTexts = new String[4];
    public InterstitialAd interstitialAd;
    /**
     * nextQuestion compares this with currentIndex to decide that every question has been answered
     * correctly.
     */
    public int totalQuestions;
    public String correctLabel = "Correct Answers", wrongLabel = "Wrong Answers",
            resultTitle = "Result";
    public TextView titleText, attemptedText, correctText, wrongText;
    public LinearLayout resultLayout;
    /**
     * Records the index most recently passed to showQuestion.
     */
    public int answeredIndex = 0;
    public PieChart resultChart;
    /**
     * Cleared when a question is shown and set as soon as any option is checked.
     */
    public boolean answered = false;
    /**
     * Both lists start empty in onCreate, before QuizLoadTask runs, so the task never receives
     * null lists.
     */
    public List<Question> questions;
    public List<Question> allQuestions;
    public int quizId = 0;
    public ProgressDialog progressDialog;

    /**
     * A loaded interstitial takes priority over closing; if none loaded or loading failed, the
     * screen closes straight away through exitQuiz.
     */
    @Override
    public void onBackPressed() {
        if (interstitialAd != null) {
            interstitialAd.show(QuizActivity.this);
        } else
            exitQuiz();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.quiz);
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        loadInterstitialAd();
        optionInAnimationLeft = AnimationUtils.loadAnimation(this, R.anim.slide_in);
        optionOutAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_out);
        optionInAnimationRight = AnimationUtils.loadAnimation(this, R.anim.slide_in_from_right_1);
        optionOutAnimationRight = AnimationUtils.loadAnimation(this, R.anim.slide_out_from_rirht_1);
        bounceAnimation = AnimationUtils.loadAnimation(this, R.anim.bounce);
        highlightAnimation = AnimationUtils.loadAnimation(this, R.anim.highlight);
        questionAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_in_from_right);
        fadeAnimation = AnimationUtils.loadAnimation(this, R.anim.fade);
        AnimationUtils.loadAnimation(this, R.anim.zoom_in);
        AnimationUtils.loadAnimation(this, R.anim.zoom_out);
        backButton = findViewById(R.id.backImage);
        nextImage = findViewById(R.id.audioImage);
        Bundle bundle = getIntent().getExtras();
        // The launching intent must carry extras; getExtras() returns null without them, and this
        // call would then throw.
        quizId = bundle.getInt("Id");

        RelativeLayout quizHeader = findViewById(R.id.menuTitle);
        counterText = findViewById(R.id.questionNoText);
        questionText = findViewById(R.id.questionText);
        optionOneLayout = findViewById(R.id.optionOne);
        optionTwoLayout = findViewById(R.id.optionTwo);
        optionThreeLayout = findViewById(R.id.optionThree);
        optionFourLayout = findViewById(R.id.optionFour);
        optionOneText = findViewById(R.id.optionOneText);
        optionTwoText = findViewById(R.id.optionTwoText);
        optionThreeText = findViewById(R.id.optionThreeText);
        optionFourText = findViewById(R.id.optionFourText);
        menuButton = findViewById(R.id.menuButton);
        quitButton = findViewById(R.id.quitButton);
        TextView firstOptionIcon = findViewById(R.id.firstOptionIcon);
        TextView secondOptionIcon = findViewById(R.id.secondOptionIcon);
        TextView thirdOptionIcon = findViewById(R.id.thirdOptionIcon);
        TextView fourthOptionIcon = findViewById(R.id.fourthOptionIcon);
        // Each option icon becomes a square one thirteenth of the screen width, e.g. 1080 px wide
        // gives 83 by 83 px.
        setViewSize(firstOptionIcon, getScreenSize().x / 13, getScreenSize().x / 13);
        setViewSize(secondOptionIcon, getScreenSize().x / 13, getScreenSize().x / 13);
        setViewSize(thirdOptionIcon, getScreenSize().x / 13, getScreenSize().x / 13);
        setViewSize(fourthOptionIcon, getScreenSize().x / 13, getScreenSize().x / 13);
        // Created before the load task starts so that code using these lists never sees null.
        questions = new ArrayList<>();
        allQuestions = new ArrayList<>();
        new QuizLoadTask(this).execute();
        // The music button first shows the icon that matches the current muted state;
        // QuizMusicToggleListener handles taps after that.
        if (!BackgroundMusicState.muted) {
            backButton.setBackgroundResource(R.drawable.sound);
        } else {
            backButton.setBackgroundResource(R.drawable.mute);
        }
        quitButton.setOnClickListener(new QuizSubmitClickListener(this));
        menuButton.setOnClickListener(new QuizShareAnswerListener(this));
        nextImage.setOnClickListener(new QuizSecondaryButtonListener(this));
        backButton.setOnClickListener(new QuizMusicToggleListener(this));
    }

    public void exitQuiz() {
        // A result dialog still waiting on a wrong answer must not open on the closed screen.
        handler.removeCallbacksAndMessages(null);
        playSound("click.mp3");
        finish();
        // Called after finish() so the slide applies to this screen's exit.
        overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right);
    }

    /**
     * Fills the question and four option views for the given index, animates them in, and rebinds
     * every option listener to that index. It enables the options only at the end, so taps are
     * accepted only once the new listeners are in place.
     */
    public void showQuestion(final int index) {
        answered = false;
        answeredIndex = index;
        optionTexts[0] = questions.get(index).optionA;
        optionTexts[1] = questions.get(index).optionB;
        optionTexts[2] = questions.get(index).optionC;
        optionTexts[3] = questions.get(index).optionD;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // Two-character backslash-n sequences in the stored text become HTML line breaks. The
            // question number is 1-based, e.g. index 0 gives "Q1.  ".
            questionText.setText(Html.fromHtml("Q" + (index + 1) + (".  ")
                    + (questions.get(index).question.replace("\\n", "<br>")), Html.FROM_HTML_MODE_COMPACT));
        } else {
            questionText.setText(Html.fromHtml("Q" + (index + 1) + (".  ")
                    + (questions.get(index).question.replace("\\n", "<br>"))));
        }
        // API 24 and later take the flags variant of Html.fromHtml; older releases fall back to
        // the single-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            optionOneText.setText(Html.fromHtml(optionTexts[0], Html.FROM_HTML_MODE_COMPACT));
        } else {
            optionOneText.setText(Html.fromHtml(optionTexts[0]));
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            optionTwoText.setText(Html.fromHtml(optionTexts[1], Html.FROM_HTML_MODE_COMPACT));
        } else {
            optionTwoText.setText(Html.fromHtml(optionTexts[1]));
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            optionThreeText.setText(Html.fromHtml(optionTexts[2], Html.FROM_HTML_MODE_COMPACT));
        } else {
            optionThreeText.setText(Html.fromHtml(optionTexts[2]));
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            optionFourText.setText(Html.fromHtml(optionTexts[3], Html.FROM_HTML_MODE_COMPACT));
        } else {
            optionFourText.setText(Html.fromHtml(optionTexts[3]));
        }
        // Options slide in from alternating sides: first and third from the left, second and
        // fourth from the right.
        optionOneLayout.startAnimation(optionInAnimationLeft);
        optionTwoLayout.startAnimation(optionInAnimationRight);
        optionThreeLayout.startAnimation(optionInAnimationLeft);
        optionFourLayout.startAnimation(optionInAnimationRight);
        questionText.startAnimation(questionAnimation);
        // Each listener captures the final index, so it judges the question it was bound for.
        optionOneLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // All four options are disabled before checking, so a second tap cannot count the
                // question twice.
                disableOptions();
                checkAnswer(questions.get(index).answer,
                        questions.get(index).optionA,
                        optionOneText, optionOneLayout);
            }
        });
        optionTwoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                disableOptions();
                checkAnswer(questions.get(index).answer,
                        questions.get(index).optionB,
                        optionTwoText, optionTwoLayout);
            }
        });
        optionThreeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                disableOptions();
                checkAnswer(questions.get(index).answer,
                        questions.get(index).optionC,
                        optionThreeText, optionThreeLayout);
            }
        });
        optionFourLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                disableOptions();
                checkAnswer(questions.get(index).answer,
                        questions.get(index).optionD,
                        optionFourText, optionFourLayout);
            }
        });
        optionOneLayout.setEnabled(true);
        optionTwoLayout.setEnabled(true);
        optionThreeLayout.setEnabled(true);
        optionFourLayout.setEnabled(true);
    }

    /**
     * Overwrites the view's current layout params in place, then requests a new layout so the size
     * takes effect.
     */
    public void setViewSize(TextView textView, int width, int height) {
        textView.getLayoutParams().width = width;
        textView.getLayoutParams().height = height;
        textView.requestLayout();
    }

    /**
     * Builds a full-screen dialog from the tallies: an attempted count, correct and wrong counts,
     * two percentage bars and a pie chart of correct against wrong. Every call inflates a new
     * Dialog and reassigns the dialog view fields to it.
     */
    public void showResultDialog() {
        resultDialog = new Dialog(this);
        resultDialog.setContentView(R.layout.result);
        // The dialog cannot be dismissed with back or an outside tap; only its own buttons lead
        // away from it.
        resultDialog.setCancelable(false);
        resultChart = resultDialog.findViewById(R.id.chart);
        resultLayout = resultDialog.findViewById(R.id.resultLayout);
        correctProgress = resultDialog.findViewById(R.id.correctProgress);
        wrongProgress = resultDialog.findViewById(R.id.wrongProgress);
        shareButton = resultDialog.findViewById(R.id.shareButton);
        shareImage = resultDialog.findViewById(R.id.shareImage);
        homeImage = resultDialog.findViewById(R.id.homeImage);
        titleText = resultDialog.findViewById(R.id.resultText);
        attemptedText = resultDialog.findViewById(R.id.txtquestionText);
        correctText = resultDialog.findViewById(R.id.txtCorrect);
        wrongText = resultDialog.findViewById(R.id.txtWrong);
        attemptedText.setText("Total Question Attempted : " + attemptedCount);
        correctText.setText(String.valueOf(correctCount));
        wrongText.setText(String.valueOf(wrongCount));
        titleText.setText("Maths Quiz");
        shareButton.setOnClickListener(new QuizRestartClickListener(this));
        homeImage.setOnClickListener(new QuizExitClickListener(this));
        shareImage.setOnClickListener(new QuizShareImageListener(this));
        // Correct share is rounded to a whole percent, e.g. 7 of 8 gives 87.5, rounded to 88, so
        // the wrong bar gets 12. With attemptedCount 0 the division gives NaN, Math.round returns
        // 0, and the wrong bar shows 100.
        int corrPer = Math.round(correctCount / (float) attemptedCount * 100.0F);
        Drawable greenDrawable = getResources().getDrawable(R.drawable.correct);
        correctProgress.setProgressDrawable(greenDrawable);
        correctProgress.setProgress(corrPer);
        int wrongPer = 100 - corrPer;
        Drawable redDrawable = getResources().getDrawable(R.drawable.display);
        wrongProgress.setProgressDrawable(redDrawable);
        wrongProgress.setProgress(wrongPer);
        resultChart.setDrawHoleEnabled(true);
        // The chart converts the raw counts into percentages, and PercentFormatter below formats
        // those slice values.
        resultChart.setUsePercentValues(true);
        resultChart.setEntryLabelTextSize(12);
        resultChart.setEntryLabelColor(Color.BLACK);
        resultChart.setDrawEntryLabels(false);
        resultChart.setCenterText(resultTitle);
        resultChart.setCenterTextSize(20);
        resultChart.setCenterTextColor(Color.WHITE);
        resultChart.getDescription().setEnabled(false);
        resultChart.setHoleColor(Color.parseColor("#4d4d4d"));
        // Legend placement and styling
        Legend legend = resultChart.getLegend();
        legend.h = 1;
        legend.g = 2;
        legend.i = 1;
        legend.j = false;
        legend.setEnabled(true);
        legend.setTextColor(Color.BLACK);
        legend.setTextSize(12f);
        legend.m = 12f;
        legend.p = 5f;
        legend.o = 15f;
        List<ChartEntry> entries = new ArrayList<>();
        // Entry order must match the colour order in setColors: the first entry (correct) is
        // green, the second (wrong) is red.
        entries.add(new ChartEntry(correctCount, correctLabel));
        entries.add(new ChartEntry(wrongCount, wrongLabel));
        PieDataSet dataSet = new PieDataSet(entries, "");
        PieData data = new PieData(dataSet);
        data.setDrawValues(true);
        PercentFormatter formatter;
        formatter = new PercentFormatter(resultChart);
        data.setValueFormatter(formatter);
        data.setValueTextSize(18f);
        data.setValueTextColor(Color.WHITE);
        dataSet.setColors(
                Color.parseColor("#009631"),
                Color.parseColor("#e63940")
        );
        resultChart.setData(data);
        // Redraws the chart with the data just set, before the dialog opens.
        resultChart.invalidate();
        resultChart.a(3000, Easing.a);
        resultDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        resultDialog.show();
        // The window size is set after show(), once the dialog window is displayed, so the result
        // fills the screen.
        resultDialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
    }

    /**
     * Scores one pick and colours the chosen option white on green or red. On a correct pick it
     * only advances currentIndex and leaves the next step to other code. On a wrong pick it also
     * highlights whichever option matches the correct answer and schedules the result dialog.
     */
    public void checkAnswer(String correctAnswer, String selectedAnswer, TextView selectedTextView, LinearLayout selectedLayout) {
        answered = true;
        attemptedCount++;
        selectedTextView.setTextColor(Color.parseColor("#FFFFFF"));
        // Both sides are trimmed, so stray spaces in the stored answer or option text do not cause
        // a mismatch.
        if (correctAnswer.trim().equals(selectedAnswer.trim())) {
            playSound("correct.mp3");
            correctCount++;
            selectedLayout.setBackgroundResource(R.drawable.green);
            currentIndex++;
        } else {
            playSound("wrong.mp3");
            wrongCount++;
            selectedLayout.setBackgroundResource(R.drawable.red);
            // The correct option is found by looking up currentIndex, which is not advanced after
            // a wrong pick. The trimmed answer is compared with untrimmed option text, and if no
            // option matches, none is highlighted.
            if (correctAnswer.trim().equals(questions.get(currentIndex).optionA)) {
                // Stops any slide-in still running so the highlight animation shows on the correct
                // option.
                clearOptionAnimations();
                optionOneLayout.startAnimation(highlightAnimation);
                optionOneLayout.setBackgroundResource(R.drawable.green);
                optionOneText.setTextColor(Color.parseColor("#FFFFFF"));
            } else if (correctAnswer.trim().equals(questions.get(currentIndex).optionB)) {
                clearOptionAnimations();
                optionTwoLayout.startAnimation(highlightAnimation);
                optionTwoLayout.setBackgroundResource(R.drawable.green);
                optionTwoText.setTextColor(Color.parseColor("#FFFFFF"));
            } else if (correctAnswer.trim().equals(questions.get(currentIndex).optionC)) {
                clearOptionAnimations();
                optionThreeLayout.startAnimation(highlightAnimation);
                optionThreeLayout.setBackgroundResource(R.drawable.green);
                optionThreeText.setTextColor(Color.parseColor("#FFFFFF"));
            } else if (correctAnswer.trim().equals(questions.get(currentIndex).optionD)) {
                clearOptionAnimations();
                optionFourLayout.startAnimation(highlightAnimation);
                optionFourLayout.setBackgroundResource(R.drawable.green);
                optionFourText.setTextColor(Color.parseColor("#FFFFFF"));
            }
            // The delay of 1100 ms leaves the red and green marking visible before the result
            // dialog covers it; exitQuiz cancels this if the screen closes first.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    showResultDialog();
                }
            }, 1100);
        }
    }

    /**
     * Either ends the quiz once every question has been answered correctly, or resets all four
     * options and shows the question at currentIndex.
     */
    public void nextQuestion() {
        if (currentIndex == totalQuestions) {
            // Reaching the end means every question was attempted, so the count is set to the
            // total before the dialog reads it.
            attemptedCount = totalQuestions;
            showResultDialog();
        } else {
            // The counter is 1-based, e.g. currentIndex 2 of 10 shows "3/10".
            counterText.setText(currentIndex + 1 + "/" + totalQuestions);
            // Undoes the green or red backgrounds and white text that checkAnswer may have applied
            // to the previous question.
            optionOneLayout.setBackgroundResource(R.drawable.option_background);
            optionTwoLayout.setBackgroundResource(R.drawable.option_background);
            optionThreeLayout.setBackgroundResource(R.drawable.option_background);
            optionFourLayout.setBackgroundResource(R.drawable.option_background);
            optionOneText.setTextColor(Color.parseColor("#000000"));
            optionTwoText.setTextColor(Color.parseColor("#000000"));
            optionThreeText.setTextColor(Color.parseColor("#000000"));
            optionFourText.setTextColor(Color.parseColor("#000000"));
            showQuestion(currentIndex);
        }
    }

    /**
     * shareButton, shareImage and homeImage are only assigned in showResultDialog, so this must
     * run after that dialog has been built.
     */
    public void clearHeaderAnimations() {
        backButton.clearAnimation();
        shareButton.clearAnimation();
        shareImage.clearAnimation();
        homeImage.clearAnimation();
    }

    public void resetAnimations() {
        nextImage.clearAnimation();
        menuButton.clearAnimation();
        quitButton.clearAnimation();
        backButton.clearAnimation();
    }

    public void clearOptionAnimations() {
        optionOneLayout.clearAnimation();
        optionTwoLayout.clearAnimation();
        optionThreeLayout.clearAnimation();
        optionFourLayout.clearAnimation();
    }

    public void disableOptions() {
        optionOneLayout.setEnabled(false);
        optionTwoLayout.setEnabled(false);
        optionThreeLayout.setEnabled(false);
        optionFourLayout.setEnabled(false);
    }

    /**
     * Lets the ad callbacks and the helper they create reach this activity through the activity
     * field; inside the anonymous subclass, this refers to the callback, not the activity.
     */
    public abstract class QuizAdOwner extends InterstitialAdLoadCallback {
        public final QuizActivity activity = QuizActivity.this;
    }

    /**
     * Starts ad initialisation and requests one interstitial without waiting for initialisation to
     * finish. The outcome only sets interstitialAd, which onBackPressed reads.
     */
    public void loadInterstitialAd() {
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(this, getResources().getString(R.string.interstitial_ad_unit_id), adRequest,
                new QuizAdOwner() {
                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        interstitialAd = ad;
                        // The full-screen callback receives the QuizAdOwner, so it reaches the
                        // activity through the owner's activity field.
                        interstitialAd.setFullScreenContentCallback(new InterstitialCallback(this));
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // Resetting to null makes onBackPressed fall back to exitQuiz.
                        interstitialAd = null;
                    }
                });
    }
}
