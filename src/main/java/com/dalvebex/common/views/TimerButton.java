package com.dalvebex.common.views;

import android.content.Context;
import android.os.CountDownTimer;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;

import rx.functions.Action1;

/**
 * A button that counts down: while counting it is disabled and shows the seconds left through the
 * timer formatter (a String.format pattern); at the end it shows the end text (or its text from
 * before), is enabled again and calls the time-end action with true.
 */
public class TimerButton extends AppCompatButton {

    private String timerFormatter = "%d";
    private CharSequence timeEndStr;
    private Action1<Boolean> timeEndAction;
    private CountDownTimer timer;
    private int timeLeft;
    private CharSequence textBefore;

    public TimerButton(Context context) {
        super(context);
    }

    public TimerButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TimerButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setTimerFormatter(String timerFormatter) {
        this.timerFormatter = timerFormatter;
    }

    public void setTimeEndStr(CharSequence timeEndStr) {
        this.timeEndStr = timeEndStr;
    }

    public void setTimeEndAction(Action1<Boolean> timeEndAction) {
        this.timeEndAction = timeEndAction;
    }

    /**
     * Seconds left of the running countdown, 0 when none runs.
     */
    public int getTimeLeft() {
        return timeLeft;
    }

    public void start(int seconds) {
        cancel();
        textBefore = getText();
        timeLeft = seconds;
        setEnabled(false);
        showTimeLeft();
        timer = new CountDownTimer(seconds * 1000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                timeLeft = (int) Math.ceil(millisUntilFinished / 1000.0);
                showTimeLeft();
            }

            @Override
            public void onFinish() {
                timer = null;
                timeLeft = 0;
                setText(timeEndStr != null ? timeEndStr : textBefore);
                setEnabled(true);
                if (timeEndAction != null) {
                    timeEndAction.call(true);
                }
            }
        };
        timer.start();
    }

    public void startTimer(int seconds) {
        start(seconds);
    }

    private void showTimeLeft() {
        setText(String.format(timerFormatter, timeLeft));
    }

    private void cancel() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (timer == null && timeLeft > 0) {
            CharSequence before = textBefore;
            boolean enabled = isEnabled();
            start(timeLeft);
            textBefore = before;
            setEnabled(enabled);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        cancel();
        super.onDetachedFromWindow();
    }
}
