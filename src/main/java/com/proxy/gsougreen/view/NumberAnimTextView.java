/*
 * setNumberString parses the text and runs a ValueAnimator from 0 to that number, writing value
 * plus postfix on each frame. Before starting, it cancels any count still running, so two
 * animations never fight over the text.
 */
package com.proxy.gsougreen.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text view that counts up from 0 to the number it is given, over the set duration, with the
 * postfix after it.
 */
public class NumberAnimTextView extends AppCompatTextView {
    /**
     * Milliseconds; read when a count starts, 1000 by default.
     */
    private long duration = 1000;
    private String postfix = "";
    private ValueAnimator animator;

    public NumberAnimTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setPostfixString(String postfix) {
        // A null postfix is stored as empty, so the text never gains the word null.
        this.postfix = postfix == null ? "" : postfix;
    }

    /**
     * A string that is not a whole number is shown as it is, without counting.
     */
    public void setNumberString(String number) {
        // The old animator would otherwise keep overwriting the new text with its own frames.
        if (animator != null) animator.cancel();
        int target;
        try {
            target = Integer.parseInt(number);
        } catch (NumberFormatException e) {
            setText(number + postfix);
            return;
        }
        // For example, "250" with postfix "MB" shows 0MB up to 250MB over the duration; "-5"
        // counts down from 0 to -5.
        animator = ValueAnimator.ofInt(0, target);
        animator.setDuration(duration);
        animator.addUpdateListener(a -> setText(a.getAnimatedValue() + postfix));
        animator.start();
    }
}
