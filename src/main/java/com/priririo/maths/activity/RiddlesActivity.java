/*
 * Shows numeric riddles that the user answers on an on-screen keypad of ten digit buttons.
 * onCreate wires and sizes the views, then starts RiddlesLoadTask with an empty riddles list.
 * showNextRiddle copies the riddle at riddleIndex into answer, hint and solution fields and limits
 * the input length. Each digit press appends to typedAnswer and, once the field holds as many
 * characters as the answer, compares the two. A match counts the riddle as solved, advances
 * riddleIndex, locks the keypad and swaps the input area for the solved layout.
 */
package com.priririo.maths.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.priririo.maths.R;

import java.util.ArrayList;
import java.util.List;

import app.listeners.ProportionUtils;
import app.listeners.RiddlesExitListener;
import app.listeners.RiddlesHintDialogListener;
import app.listeners.RiddlesLoadTask;
import app.listeners.RiddlesNewRiddleListener;
import app.listeners.RiddlesResetListener;
import model.Question;

public class RiddlesActivity extends BaseActivity {
    public TextView questionView, titleText, progressText;
    /**
     * answer holds "123" until showNextRiddle loads a real riddle; typedAnswer collects the digits
     * pressed so far.
     */
    public String answer = "123", questionString, typedAnswer = "",
            hintText, solutionText;
    public EditText answerInput;
    public LinearLayout inputLayout, solvedLayout;
    public Button hintButton, skipButton, deleteButton, clearButton,
            digitButton1, digitButton2, digitButton3,
            digitButton4, digitButton5, digitButton6,
            digitButton7, digitButton8, digitButton9,
            digitButton0;
    /**
     * riddleIndex moves on only when a riddle is solved; solvedCount counts those solves.
     */
    public int riddleIndex = 0, solvedCount = 0;
    public List<Question> riddles;
    public Dialog hintDialog;
    public Animation clickAnimation;

    /**
     * Leaves the screen with the same left-to-right slide used elsewhere, with no confirmation.
     */
    @Override
    public void onBackPressed() {
        finish();
        overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.riddles);
        clickAnimation = AnimationUtils.loadAnimation(this, R.anim.bounce);
        riddles = new ArrayList<>();
        progressText = findViewById(R.id.pageText);
        skipButton = findViewById(R.id.skipButton);
        titleText = findViewById(R.id.menuTitle);
        inputLayout = findViewById(R.id.inputLayout);
        solvedLayout = findViewById(R.id.solvedLayout);
        deleteButton = findViewById(R.id.deleteButton);
        answerInput = findViewById(R.id.answerInput);
        questionView = findViewById(R.id.riddleText);
        clearButton = findViewById(R.id.clearButton);
        hintButton = findViewById(R.id.hintButton);
        LinearLayout buttonLayout = findViewById(R.id.buttonLayout);
        digitButton1 = findViewById(R.id.oneNumberButton);
        digitButton2 = findViewById(R.id.twoNumberButton);
        digitButton3 = findViewById(R.id.threeNumberButton);
        digitButton4 = findViewById(R.id.fourNumberButton);
        digitButton5 = findViewById(R.id.fiveNumberButton);
        digitButton6 = findViewById(R.id.sixNumberButton);
        digitButton7 = findViewById(R.id.sevenNumberButton);
        digitButton8 = findViewById(R.id.eightNumberButton);
        digitButton9 = findViewById(R.id.nineNumberButton);
        digitButton0 = findViewById(R.id.zeroNumberButton);
        // Each digit button gets a listener that appends its own digit, 0 to 9.
        bindDigitButton(digitButton0,0);
        bindDigitButton(digitButton1,1);
        bindDigitButton(digitButton2,2);
        bindDigitButton(digitButton3,3);
        bindDigitButton(digitButton4,4);
        bindDigitButton(digitButton5,5);
        bindDigitButton(digitButton6,6);
        bindDigitButton(digitButton7,7);
        bindDigitButton(digitButton8,8);
        bindDigitButton(digitButton9,9);
        titleText.setText("Riddlies");
        // Digit buttons become squares one eighth of the screen width, e.g. 1080 px wide gives 135
        // by 135 px.
        setViewSize(digitButton1, getScreenSize().x / 8, getScreenSize().x / 8);
        setViewSize(digitButton2, getScreenSize().x / 8, getScreenSize().x / 8);
        setViewSize(digitButton3, getScreenSize().x / 8, getScreenSize().x / 8);
        setViewSize(digitButton4, getScreenSize().x / 8, getScreenSize().x / 8);
        setViewSize(digitButton5, getScreenSize().x / 8, getScreenSize().x / 8);
        setViewSize(digitButton6, getScreenSize().x / 8, getScreenSize().x / 8);
        setViewSize(digitButton7, getScreenSize().x / 8, getScreenSize().x / 8);
        setViewSize(digitButton8, getScreenSize().x / 8, getScreenSize().x / 8);
        setViewSize(digitButton9, getScreenSize().x / 8, getScreenSize().x / 8);
        setViewSize(digitButton0, getScreenSize().x / 8, getScreenSize().x / 8);
        setViewSize(digitButton0, getScreenSize().x / 8, getScreenSize().x / 8);
        // The answer field spans seven eighths of the width at one key's height, e.g. 945 by 135
        // px on a 1080 px screen.
        setViewSize(answerInput, (getScreenSize().x * 7) / 8, getScreenSize().x / 8);
        // Clear and delete buttons are one tenth of the width tall, e.g. 108 px at 1080 px.
        setViewSize(clearButton, ProportionUtils.proportion(getScreenSize().x, 3, 8, 7), getScreenSize().x / 10);
        setViewSize(deleteButton, ProportionUtils.proportion(getScreenSize().x, 3, 8, 7), getScreenSize().x / 10);
        clearButton.setOnClickListener(new RiddlesResetListener(this));
        hintButton.setOnClickListener(new RiddlesNewRiddleListener(this));
        deleteButton.setOnClickListener(new RiddlesHintDialogListener(this));
        skipButton.setOnClickListener(new RiddlesExitListener(this));
        // The list already exists at this point, so the task receives a non-null, empty list.
        new RiddlesLoadTask(this).execute();
    }

    /**
     * Takes any View, so the same helper sizes the buttons and the EditText.
     */
    public void setViewSize(View button, int width, int height) {
        button.getLayoutParams().width = width;
        button.getLayoutParams().height = height;
        button.requestLayout();
    }

    /**
     * Clears every keypad and action button so that the single shared clickAnimation can be
     * started on one button alone.
     */
    public void resetAnimations() {
        clearButton.clearAnimation();
        deleteButton.clearAnimation();
        digitButton1.clearAnimation();
        digitButton2.clearAnimation();
        digitButton3.clearAnimation();
        digitButton4.clearAnimation();
        digitButton5.clearAnimation();
        digitButton6.clearAnimation();
        digitButton7.clearAnimation();
        digitButton8.clearAnimation();
        digitButton9.clearAnimation();
        digitButton0.clearAnimation();
        skipButton.clearAnimation();
        hintButton.clearAnimation();
    }

    /**
     * Reads the riddle at riddleIndex, so riddleIndex must be below riddles.size(). The counter is
     * 1-based, e.g. index 0 of 12 shows "1 / 12".
     */
    public void showNextRiddle() {
        answer = riddles.get(riddleIndex).answer;
        questionString = riddles.get(riddleIndex).question;
        hintText = riddles.get(riddleIndex).hint;
        solutionText = riddles.get(riddleIndex).solution;
        progressText.setText((riddleIndex + 1) + " / " + (riddles.size()));
        questionView.setText(questionString);
        InputFilter[] filterArray = new InputFilter[1];
        // The field cannot hold more characters than the answer has, e.g. three for an answer of
        // "123".
        filterArray[0] = new InputFilter.LengthFilter(answer.length());
        answerInput.setFilters(filterArray);
        // Re-enables the keypad that a previous solve had locked.
        digitButton0.setEnabled(true);
        digitButton1.setEnabled(true);
        digitButton2.setEnabled(true);
        digitButton3.setEnabled(true);
        digitButton4.setEnabled(true);
        digitButton5.setEnabled(true);
        digitButton6.setEnabled(true);
        digitButton7.setEnabled(true);
        digitButton8.setEnabled(true);
        digitButton9.setEnabled(true);
    }

    /**
     * The listener reads the answer field rather than typedAnswer, so the length check sees text
     * already cut by the length filter.
     */
    public void bindDigitButton(View button, final int number) {
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                typedAnswer = typedAnswer + number;
                answerInput.setText(typedAnswer);
                // A comparison happens only once the field is full; shorter input just plays the
                // bounce on the pressed key.
                if (answerInput.getText().toString().length() == answer.length()) {
                    if (answerInput.getText().toString().equals(answer)) {
                        solvedCount++;
                        digitButton0.setEnabled(false);
                        digitButton1.setEnabled(false);
                        digitButton2.setEnabled(false);
                        digitButton3.setEnabled(false);
                        digitButton4.setEnabled(false);
                        digitButton5.setEnabled(false);
                        digitButton6.setEnabled(false);
                        digitButton7.setEnabled(false);
                        digitButton8.setEnabled(false);
                        digitButton9.setEnabled(false);
                        questionView.setText(solutionText);
                        // The index advances only on a correct answer, so the next showNextRiddle
                        // call shows the following riddle.
                        riddleIndex++;
                        answerInput.setBackgroundResource(R.drawable.green_input);
                        inputLayout.setVisibility(View.GONE);
                        solvedLayout.setVisibility(View.VISIBLE);
                    } else
                        answerInput.setBackgroundResource(R.drawable.red);
                } else {
                    // Other buttons' animations are cleared first because clickAnimation is one
                    // shared object.
                    resetAnimations();
                    button.startAnimation(clickAnimation);
                }
            }
        });
    }
}
