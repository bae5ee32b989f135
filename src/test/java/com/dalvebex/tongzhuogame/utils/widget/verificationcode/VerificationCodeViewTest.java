package com.dalvebex.tongzhuogame.utils.widget.verificationcode;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class VerificationCodeViewTest {

    @Test
    public void reportsTheFullCodeOnceFourDigitsAreTyped() {
        VerificationCodeView view = new VerificationCodeView(RuntimeEnvironment.getApplication());
        String[] completed = new String[1];
        view.setInputCompleteListener(() -> completed[0] = view.getInputContent());

        for (char c : "12345".toCharArray()) {
            view.setText(String.valueOf(c));
        }

        assertEquals("1234", completed[0]);
        assertEquals("1234", view.getInputContent());
        view.clear();
        assertEquals("", view.getInputContent());
    }
}
