package com.dalvebex.tongzhuogame.utils.widget.verificationcode;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A row of four code cells fed by one transparent EditText on top of them. Each typed character
 * fills the next cell; the listener hears when the code is complete or not.
 */
public class VerificationCodeView extends FrameLayout {

    private static final int CODE_LENGTH = 4;

    public interface OnInputCompleteListener {

        void onInputComplete();

        default void onInputIncomplete() {
        }

        default void onInputChanged() {
        }
    }

    private final TextView[] cells = new TextView[CODE_LENGTH];
    private final EditText editText;
    private OnInputCompleteListener inputCompleteListener;

    public VerificationCodeView(Context context) {
        this(context, null);
    }

    public VerificationCodeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VerificationCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        for (int i = 0; i < CODE_LENGTH; i++) {
            TextView cell = new TextView(context);
            cell.setGravity(Gravity.CENTER);
            cell.setTextSize(24);
            GradientDrawable box = new GradientDrawable();
            box.setStroke(2, Color.GRAY);
            cell.setBackground(box);
            cells[i] = cell;
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1);
            lp.setMargins(8, 0, 8, 0);
            row.addView(cell, lp);
        }
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        editText = new EditText(context);
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(CODE_LENGTH)});
        editText.setCursorVisible(false);
        editText.setBackgroundColor(Color.TRANSPARENT);
        editText.setTextColor(Color.TRANSPARENT);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                for (int i = 0; i < CODE_LENGTH; i++) {
                    cells[i].setText(i < s.length() ? String.valueOf(s.charAt(i)) : "");
                }
                if (inputCompleteListener != null) {
                    inputCompleteListener.onInputChanged();
                    if (s.length() == CODE_LENGTH) {
                        inputCompleteListener.onInputComplete();
                    } else {
                        inputCompleteListener.onInputIncomplete();
                    }
                }
            }
        });
        addView(editText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setInputCompleteListener(OnInputCompleteListener listener) {
        inputCompleteListener = listener;
    }

    public EditText getEditText() {
        return editText;
    }

    /**
     * The characters entered so far, at most four.
     */
    public String getInputContent() {
        return editText.getText().toString();
    }

    /**
     * Appends text after what is already entered, as typing would.
     */
    public void setText(String text) {
        editText.append(text);
    }

    public void clear() {
        editText.setText("");
    }

    public void setEditEnable(boolean enable) {
        editText.setEnabled(enable);
    }
}
