/*
 * Runs one arithmetic quiz screen. It reads the table name and ids from the launching intent,
 * picks the operator to show, starts a question load task, and wires the header and sound buttons
 * to listener objects. showQuestion draws the question at a given index with its four options
 * shuffled. Tapping an option disables all four and hands the choice to checkAnswer, which updates
 * the tallies; on a wrong answer it marks the right option and opens the result dialog after a
 * delay. The question index is correctCount, so nextQuestion moves on only after correct answers
 * and shows the result once every question is right. A banner ad loads on start, and an
 * interstitial, once loaded, is shown on back press in place of leaving at once.
 */
package com.priririo.maths.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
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
import java.util.Collections;
import java.util.List;

import app.listeners.QuestionShareImageClickListener;
import app.listeners.QuestionShareAnswerClickListener;
import app.listeners.QuestionNextClickListener;
import app.listeners.MusicToggleClickListener;
import app.listeners.QuestionLoadTask;
import app.listeners.QuestionCheckClickListener;
import app.listeners.QuestionResetClickListener;
import app.listeners.QuestionExitClickListener;
import util.BackgroundMusicState;
import chart.ChartEntry;
import formatter.PercentFormatter;
import model.Question;

public class QuestionActivity extends BaseActivity {

    /**
     * The three result icons are set only by showResultDialog and stay null until that dialog has
     * been built once.
     */
    public ImageView soundToggleIcon, soundIcon, resultCloseIcon, resultRetryIcon, resultHomeIcon;
    public LinearLayout option1Layout, option2Layout, option3Layout, option4Layout, resultLayout;
    public TextView questionText, questionCounter;
    public TextView option1Text, option2Text, option3Text, option4Text;
    public TextView headerButtonS, headerButtonS2;
    public PieChart resultChart;
    public ProgressBar correctProgressBar, wrongProgressBar;
    public TextView totalAttemptedText, correctCountText, wrongCountText, resultTitleText;
    /**
     * Raw list holding the current question's four option values; showQuestion clears it, refills
     * it in A to D order, then shuffles it before the text views are filled.
     */
    public ArrayList options = new ArrayList();
    /**
     * Starts empty in onCreate; showQuestion reads it by index, so it must hold an entry at every
     * index that is shown.
     */
    public List<Question> questions;
    public String tableName;
    public Dialog resultDialog;
    /**
     * categoryId, mainId and questionId come from the intent extras "categoryid", "mainid" and
     * "Id"; here, only mainId affects behaviour, through the operator choice.
     */
    public int categoryId, questionId, mainId;
    /**
     * correctAnswers and wrongAnswers are the tallies shown in the result dialog; attemptedCount
     * is the "attempted" total and the divisor of the percentage.
     */
    public int questionCount, correctAnswers = 0, wrongAnswers = 0, attemptedCount = 0;
    /**
     * Created when the activity is constructed; its only posted task is the delayed result dialog
     * after a wrong answer, and exitQuiz drops that task.
     */
    public Handler handler = new Handler();
    public Animation slideInLeftAnimation, slideInRightAnimation, zoomAnimation, fadeOutAnimation,
            fadeInAnimation, wrongAnswerAnimation, questionAnimation, bounceAnimation;
    public ProgressDialog progressDialog;

    /**
     * Null until a load succeeds and set back to null if loading fails; onBackPressed uses the
     * null check to choose between showing the ad and leaving.
     */
    public InterstitialAd interstitialAd;

    /**
     * The two labels name the pie slices and resultLabel is the chart's centre text;
     * operatorSymbol stays unset if no table rule in onCreate matches.
     */
    public String operatorSymbol, correctLabel = "Correct Answers", wrongLabel = "Wrong Answers", resultLabel = "Result";
    /**
     * Index of the question on screen; showQuestion updates it.
     */
    public int currentIndex = 0;
    /**
     * False while a question waits for a tap; checkAnswer sets it true as soon as an option is
     * chosen.
     */
    public boolean answered = false;
    /**
     * Advances only on a correct answer and doubles as the next question's index, so a wrong
     * answer never moves the quiz forward.
     */
    public int correctCount = 0;

    /**
     * Stops animations on the sound toggle and the three result icons; it must run only after
     * showResultDialog has assigned those icons, or the calls hit null fields.
     */
    public void clearResultAnimations() {
        soundToggleIcon.clearAnimation();
        resultCloseIcon.clearAnimation();
        resultHomeIcon.clearAnimation();
        resultRetryIcon.clearAnimation();
    }

    public void clearHeaderAnimations() {
        soundIcon.clearAnimation();
        headerButtonS2.clearAnimation();
        headerButtonS.clearAnimation();
        soundToggleIcon.clearAnimation();
    }

    /**
     * Stops running animations on the first three option layouts before checkAnswer animates the
     * layout holding the right answer.
     */
    public void clearOptionAnimations() {
        option1Layout.clearAnimation();
        option2Layout.clearAnimation();
        option3Layout.clearAnimation();
    }

    /**
     * Called by each option's click handler before checkAnswer, so one question cannot be answered
     * twice; showQuestion turns the options back on.
     */
    public void disableOptions() {
        option1Layout.setEnabled(false);
        option2Layout.setEnabled(false);
        option3Layout.setEnabled(false);
        option4Layout.setEnabled(false);
    }

    /**
     * Writes into the view's existing LayoutParams, which the view must already have from its
     * inflated layout, then requests a layout pass so the new size takes effect.
     */
    public void setViewSize(TextView view, int width, int height) {
        view.getLayoutParams().width = width;
        view.getLayoutParams().height = height;
        view.requestLayout();
    }

    /**
     * Sets up the screen in a fixed order: ads first, then animations, intent values and operator,
     * then views, then the question load, and finally the button listeners.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_question);

        AdView adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        loadInterstitialAd();

        slideInLeftAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_in_left);
        fadeOutAnimation = AnimationUtils.loadAnimation(this, R.anim.fade_out);
        slideInRightAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_in_right);
        zoomAnimation = AnimationUtils.loadAnimation(this, R.anim.zoom);
        fadeInAnimation = AnimationUtils.loadAnimation(this, R.anim.fade_in);
        wrongAnswerAnimation = AnimationUtils.loadAnimation(this, R.anim.wrong_answer_animation);
        questionAnimation = AnimationUtils.loadAnimation(this, R.anim.question_animation);
        bounceAnimation = AnimationUtils.loadAnimation(this, R.anim.bounce_animation);
        Animation showAnimation = AnimationUtils.loadAnimation(this, R.anim.show_status_bar_animation);
        Animation hideAnimation = AnimationUtils.loadAnimation(this, R.anim.hide_status_bar_animation);
        // getExtras() is used without a null check, so the launching intent must carry extras,
        // including a non-null "Table" string for the equals checks below.
        categoryId = getIntent().getExtras().getInt("categoryid");
        tableName = getIntent().getExtras().getString("Table");
        mainId = getIntent().getExtras().getInt("mainid");
        // The operator shown between the two numbers depends on the table and, for mixed tables, on the main id
        if (tableName.equals("addAdditionData") || (tableName.equals("dailyTestdata") && mainId == 1) || (tableName.equals("fractionData") && mainId == 1)) {
            operatorSymbol = "+";
        } else if (tableName.equals("subtractionData") || (tableName.equals("dailyTestdata") && mainId == 2) || (tableName.equals("fractionData") && mainId == 2)) {
            operatorSymbol = "-";
        } else if (tableName.equals("multiplicationData") || (tableName.equals("dailyTestdata") && mainId == 3) || (tableName.equals("fractionData") && mainId == 3)) {
            operatorSymbol = "X";
        } else if (tableName.equals("divisionData") || (tableName.equals("dailyTestdata") && mainId == 4) || (tableName.equals("fractionData") && mainId == 4)) {
            operatorSymbol = "/";
        }
        soundToggleIcon = findViewById(R.id.soundToggle);
        soundIcon = findViewById(R.id.soundIcon);

        questionId = getIntent().getExtras().getInt("Id");
        RelativeLayout mainLayout = findViewById(R.id.mainLayout);
        questionCounter = findViewById(R.id.questionCounter);
        questionText = findViewById(R.id.question);
        option1Layout = findViewById(R.id.option1Layout);
        option2Layout = findViewById(R.id.option2Layout);
        option3Layout = findViewById(R.id.option3Layout);
        option4Layout = findViewById(R.id.option4Layout);
        option1Text = findViewById(R.id.option1);
        option2Text = findViewById(R.id.option2);
        option3Text = findViewById(R.id.option3);
        option4Text = findViewById(R.id.option4);
        headerButtonS = findViewById(R.id.headerButtonS);
        headerButtonS2 = findViewById(R.id.headerButtonS2);
        TextView badge1View = findViewById(R.id.badge1);
        TextView badge2View = findViewById(R.id.badge2);
        TextView badge3View = findViewById(R.id.badge3);
        TextView badge4View = findViewById(R.id.badge4);
        // Each badge becomes a square whose side is one thirteenth of the screen width; on a 1080
        // px wide screen, 1080 / 13 truncates to 83 px.
        setViewSize(badge1View, getScreenSize().x / 13, getScreenSize().x / 13);
        setViewSize(badge2View, getScreenSize().x / 13, getScreenSize().x / 13);
        setViewSize(badge3View, getScreenSize().x / 13, getScreenSize().x / 13);
        setViewSize(badge4View, getScreenSize().x / 13, getScreenSize().x / 13);
        // The list is in place before the load task starts, and the task is given this activity.
        questions = new ArrayList<>();
        QuestionLoadTask questionLoadTask = new QuestionLoadTask(this);

        questionLoadTask.execute();
        // The toggle's icon follows the shared BackgroundMusicState.muted flag, so the screen
        // opens showing the current sound state.
        if (!BackgroundMusicState.muted) {
            soundToggleIcon.setBackgroundResource(R.drawable.ic_audio);
        } else {
            soundToggleIcon.setBackgroundResource(R.drawable.ic_audio_off);
        }

        // Each button gets its own listener object built with this activity; the listeners can
        // read and call the public fields and methods here.
        headerButtonS.setOnClickListener(new QuestionCheckClickListener(this));
        headerButtonS2.setOnClickListener(new QuestionShareAnswerClickListener(this));
        soundIcon.setOnClickListener(new QuestionNextClickListener(this));
        soundToggleIcon.setOnClickListener(new MusicToggleClickListener(this));
    }

    /**
     * Load callback that keeps a reference to the enclosing activity in a public final field, so
     * objects given the callback can reach the activity through it.
     */
    public abstract class QuestionAdOwner extends InterstitialAdLoadCallback {
        public final QuestionActivity activity = QuestionActivity.this;
    }

    /**
     * Starts Mobile Ads initialization with an empty completion listener and asks for an
     * interstitial right away, without waiting for initialization to finish.
     */
    public void loadInterstitialAd() {

        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        AdRequest adRequest = new AdRequest.Builder().build();
        // The ad unit id comes from a string resource; the result arrives later through one of the
        // two callbacks below.
        InterstitialAd.load(this, getResources().getString(R.string.quiz_ad_unit_id_inetristiol), adRequest,
                new QuestionAdOwner() {
                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        // Storing the ad here is what makes the next back press show it instead of
                        // leaving.
                        interstitialAd = ad;
                        // Full-screen events for the loaded ad go to
                        // QuestionAdCallback.
                        interstitialAd.setFullScreenContentCallback(new QuestionAdCallback(this));
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // Clearing the field makes onBackPressed fall back to exitQuiz.
                        interstitialAd = null;
                    }
                });
    }

    /**
     * With a loaded interstitial, back shows the ad and does not call exitQuiz here; without one,
     * the screen closes right away.
     */
    @Override
    public void onBackPressed() {
        if (interstitialAd != null) {
            interstitialAd.show(this);
        } else {
            exitQuiz();
        }
    }

    /**
     * Clears the handler, plays the click sound and finishes the activity with a custom
     * transition.
     */
    public void exitQuiz() {
        // A result dialog still waiting on a wrong answer must not open on the closed screen.
        handler.removeCallbacksAndMessages(null);
        playSound("click.mp3");
        finish();
        // The enter animation is passed as a raw resource id and the exit animation slides out to
        // the right.
        overridePendingTransition(2130771997, R.anim.slide_out_right);
    }

    /**
     * Scores one tap: it counts the attempt, turns the chosen text white, then marks the chosen
     * layout green or red by comparing the trimmed answer and choice, so "12 " matches "12".
     */
    public void checkAnswer(String correctAnswer, String selectedAnswer, TextView selectedTextView, LinearLayout selectedLayout) {
        answered = true;
        attemptedCount++;
        selectedTextView.setTextColor(Color.parseColor("#FFFFFF"));
        // On a correct answer both correctAnswers and correctCount go up and no dialog is
        // scheduled; moving on is left to nextQuestion.
        if (correctAnswer.trim().equals(selectedAnswer.trim())) {
            playSound("correct.mp3");
            correctAnswers++;
            selectedLayout.setBackgroundResource(R.drawable.correct_answer_background);
            correctCount++;
        } else {
            playSound("wrong.mp3");
            wrongAnswers++;
            selectedLayout.setBackgroundResource(R.drawable.wrong_answer_background);
            // Highlight the option that holds the correct answer
            if (correctAnswer.trim().equals(option1Text.getText().toString())) {
                // If no option text equals the trimmed answer exactly, no option is marked, but
                // the result dialog is still scheduled below.
                clearOptionAnimations();
                option1Layout.startAnimation(wrongAnswerAnimation);
                option1Layout.setBackgroundResource(R.drawable.correct_answer_background);
                option1Text.setTextColor(Color.parseColor("#FFFFFF"));
            } else if (correctAnswer.trim().equals(option2Text.getText().toString())) {
                clearOptionAnimations();
                option2Layout.startAnimation(wrongAnswerAnimation);
                option2Layout.setBackgroundResource(R.drawable.correct_answer_background);
                option2Text.setTextColor(Color.parseColor("#FFFFFF"));
            } else if (correctAnswer.trim().equals(option3Text.getText().toString())) {
                clearOptionAnimations();
                option3Layout.startAnimation(wrongAnswerAnimation);
                option3Layout.setBackgroundResource(R.drawable.correct_answer_background);
                option3Text.setTextColor(Color.parseColor("#FFFFFF"));
            } else if (correctAnswer.trim().equals(option4Text.getText().toString())) {
                clearOptionAnimations();
                option4Layout.startAnimation(wrongAnswerAnimation);
                option4Layout.setBackgroundResource(R.drawable.correct_answer_background);
                option4Text.setTextColor(Color.parseColor("#FFFFFF"));
            }

            // On a wrong answer the result dialog opens 1100 ms later, which leaves time for the
            // red and green marking to be seen; exitQuiz cancels it if the screen is closed first.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    showResultDialog();
                }
            }, 1100);
        }
    }

    /**
     * Moves to the question at index correctCount, or shows the result once every question has
     * been answered correctly.
     */
    public void nextQuestion() {
        if (correctCount == questionCount) {
            // When all questions are correct, attemptedCount is forced to questionCount so the
            // dialog shows a full run, for example 10 of 10 and 100 percent.
            attemptedCount = questionCount;
            showResultDialog();
        } else {
            // Counter is one-based; with correctCount 2 and questionCount 10 it reads "3/10".
            questionCounter.setText((correctCount + 1) + "/" + questionCount);
            // Undoes checkAnswer's marking: backgrounds go back to the plain option drawable and
            // texts back to black before the next question is drawn.
            option1Layout.setBackgroundResource(R.drawable.option_background);
            option2Layout.setBackgroundResource(R.drawable.option_background);
            option3Layout.setBackgroundResource(R.drawable.option_background);
            option4Layout.setBackgroundResource(R.drawable.option_background);
            option1Text.setTextColor(Color.parseColor("#000000"));
            option2Text.setTextColor(Color.parseColor("#000000"));
            option3Text.setTextColor(Color.parseColor("#000000"));
            option4Text.setTextColor(Color.parseColor("#000000"));
            showQuestion(correctCount);
        }
    }

    /**
     * Builds a new dialog on every call from the current tallies, with text counts, two percentage
     * bars and an animated pie chart of correct against wrong.
     */
    public void showResultDialog() {
        resultDialog = new Dialog(this);
        resultDialog.setContentView(R.layout.custom_result_dialog);
        // Not cancelable, so back does not close the dialog; only its icon listeners act on it.
        resultDialog.setCancelable(false);
        resultChart = resultDialog.findViewById(R.id.resultChart);
        resultLayout = resultDialog.findViewById(R.id.scoreLayout);
        correctProgressBar = resultDialog.findViewById(R.id.correctProgress);
        wrongProgressBar = resultDialog.findViewById(R.id.wrongProgress);
        resultCloseIcon = resultDialog.findViewById(R.id.resultCloseIcon);
        resultHomeIcon = resultDialog.findViewById(R.id.resultHomeIcon);
        resultRetryIcon = resultDialog.findViewById(R.id.resultRetryIcon);
        resultTitleText = resultDialog.findViewById(R.id.resultTitle);
        totalAttemptedText = resultDialog.findViewById(R.id.totalAttempted);
        correctCountText = resultDialog.findViewById(R.id.correctCount);
        wrongCountText = resultDialog.findViewById(R.id.wrongCount);
        totalAttemptedText.setText("Total Question Attempted : " + attemptedCount);
        correctCountText.setText(String.valueOf(correctAnswers));
        wrongCountText.setText(String.valueOf(wrongAnswers));
        resultTitleText.setText("Maths Quiz");
        // Each result icon gets a listener built with this activity, the same pattern used for the
        // header buttons.
        resultCloseIcon.setOnClickListener(new QuestionResetClickListener(this));
        resultRetryIcon.setOnClickListener(new QuestionExitClickListener(this));
        resultHomeIcon.setOnClickListener(new QuestionShareImageClickListener(this));
        // Calculate percentage
        int percentage = (int) Math.round((float) correctAnswers / attemptedCount * 100);

        // Set custom progress drawable for correct progress bar
        Drawable correctProgressDrawable = getResources().getDrawable(R.drawable.progress_background_green);
        correctProgressBar.setProgressDrawable(correctProgressDrawable);
        // The float cast keeps the division fractional: with 3 correct out of 4 attempted, 0.75 *
        // 100 rounds to 75, so the green bar shows 75 and the red bar 25 below.
        correctProgressBar.setProgress(percentage);

        // Set custom progress drawable for wrong progress bar
        Drawable wrongProgressDrawable = getResources().getDrawable(R.drawable.progress_background_red);
        wrongProgressBar.setProgressDrawable(wrongProgressDrawable);
        wrongProgressBar.setProgress(100 - percentage);

        resultChart.setDrawHoleEnabled(true);
        // With percent values on, the slices are shown as shares of the total rather than raw
        // counts.
        resultChart.setUsePercentValues(true);
        resultChart.setEntryLabelTextSize(12);
        resultChart.setEntryLabelColor(Color.BLACK);
        resultChart.setDrawEntryLabels(false);

        resultChart.setCenterText(resultLabel);
        resultChart.setCenterTextSize(20);
        resultChart.setCenterTextColor(Color.WHITE);
        resultChart.getDescription().setEnabled(false);

        resultChart.setHoleColor(Color.parseColor("#4d4d4d"));
        // Legend configuration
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

        // Slice order is correct first, wrong second; the colours set below follow the same order,
        // green then red.
        ArrayList<ChartEntry> chartEntries = new ArrayList<>();
        chartEntries.add(new ChartEntry(correctAnswers, correctLabel));
        chartEntries.add(new ChartEntry(wrongAnswers, wrongLabel));

        PieDataSet set = new PieDataSet(chartEntries, "");
        PieData data = new PieData(set);
        data.setDrawValues(true);
        // The formatter is given the chart so values can be shown as percentages.
        data.setValueFormatter(new PercentFormatter(resultChart));
        data.setValueTextSize(18f);
        data.setValueTextColor(Color.WHITE);

        set.setColors(Color.parseColor("#009631"), Color.parseColor("#e63940"));
        resultChart.setData(data);
        resultChart.invalidate();

        resultChart.a(3000, Easing.a);

        // Remove the background and show the dialog
        resultDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        resultDialog.show();
        // The window is stretched to fill the screen after show has been called.
        resultDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    /**
     * Draws the question at questionIndex: it resets the answered flag, shuffles the options,
     * builds the styled question text, animates the views, and binds fresh click handlers that
     * capture this index.
     */
    public void showQuestion(final int questionIndex) {
        answered = false;
        currentIndex = questionIndex;

        // Adding options at positions 0 to 3 after clear keeps the list at exactly four entries,
        // so the get(0) to get(3) calls below stay in range.
        options.clear();
        options.add(0, questions.get(questionIndex).optionA);
        options.add(1, questions.get(questionIndex).optionB);
        options.add(2, questions.get(questionIndex).optionC);
        options.add(3, questions.get(questionIndex).optionD);

        // Shuffling changes only where each value is shown; checkAnswer compares against the
        // displayed text, so scoring does not depend on the order.
        Collections.shuffle(options);

        SpannableStringBuilder questionBuilder = new SpannableStringBuilder();
        // The heading is one-based and drawn white at 0.6 times the text size; index 0 gives
        // "Question 1" followed by a blank line.
        String questionPrefix = "Question " + (questionIndex + 1) + "\n\n";
        SpannableString questionPrefixSpan = new SpannableString(questionPrefix);
        questionPrefixSpan.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.white)), 0, questionPrefix.length(), 0);
        questionPrefixSpan.setSpan(new RelativeSizeSpan(0.6f), 0, questionPrefix.length(), 0);
        questionPrefixSpan.setSpan(new StyleSpan(Typeface.NORMAL), 0, questionPrefix.length(), 0);
        questionBuilder.append(questionPrefixSpan);

        // The first operand comes from the question field and the second from the url field, each
        // in dark red, joined by the operator with three spaces either side: "12", "+" and "5"
        // give "12   +   5".
        String firstNumber = questions.get(questionIndex).question + "   ";
        SpannableString firstNumberSpan = new SpannableString(firstNumber);
        firstNumberSpan.setSpan(new ForegroundColorSpan(Color.parseColor("#AA0808")), 0, firstNumber.length(), 0);
        questionBuilder.append(firstNumberSpan);

        String operator = operatorSymbol + "   ";
        SpannableString operatorSpan = new SpannableString(operator);
        operatorSpan.setSpan(new ForegroundColorSpan(Color.parseColor("#0B1963")), 0, operator.length(), 0);
        questionBuilder.append(operatorSpan);

        String secondNumber = questions.get(questionIndex).url;
        SpannableString secondNumberSpan = new SpannableString(secondNumber);
        secondNumberSpan.setSpan(new ForegroundColorSpan(Color.parseColor("#AA0808")), 0, secondNumber.length(), 0);
        questionBuilder.append(secondNumberSpan);

        questionText.setText(questionBuilder);
        // toString is needed because options is a raw list of Object values.
        option1Text.setText(options.get(0).toString());
        option2Text.setText(options.get(1).toString());
        option3Text.setText(options.get(2).toString());
        option4Text.setText(options.get(3).toString());
        // Options 1 and 3 share one slide-in-left animation and 2 and 4 share one slide-in-right,
        // so the rows come in from alternating sides.
        option1Layout.startAnimation(slideInLeftAnimation);
        option2Layout.startAnimation(slideInRightAnimation);
        option3Layout.startAnimation(slideInLeftAnimation);
        option4Layout.startAnimation(slideInRightAnimation);
        questionText.startAnimation(questionAnimation);
        // Each handler disables all options first, then checks the tapped text against the answer
        // of the question captured when these handlers were bound.
        option1Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                disableOptions();
                checkAnswer(questions.get(questionIndex).answer, option1Text.getText().toString(), option1Text, option1Layout);
            }
        });
        option2Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                disableOptions();
                checkAnswer(questions.get(questionIndex).answer, option2Text.getText().toString(), option2Text, option2Layout);
            }
        });
        option3Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                disableOptions();
                checkAnswer(questions.get(questionIndex).answer, option3Text.getText().toString(), option3Text, option3Layout);
            }
        });
        option4Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                disableOptions();
                checkAnswer(questions.get(questionIndex).answer, option4Text.getText().toString(), option4Text, option4Layout);
            }
        });
        // Options are enabled again only now, after new handlers are in place, because
        // disableOptions switched them off when the last answer was given.
        option1Layout.setEnabled(true);
        option2Layout.setEnabled(true);
        option3Layout.setEnabled(true);
        option4Layout.setEnabled(true);
    }
}
