package com.dalvebex.tongzhuogame.ui.my_info;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.Start;
import com.dalvebex.tongzhuogame.ui.profile.SignedIn;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** My info shows the signed-in user's own name and number (MyInfoPresenter.loadSelfInfo). */
@RunWith(Start.Runner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MyInfoSelfJobTest {

    @After
    public void signOut() throws Exception {
        SignedIn.out();
    }

    @Test
    public void myInfoShowsTheUsersNameAndNumber() throws Exception {
        SignedIn.as("13800000001", "xiaoyu-pass");
        Activity myInfo = Robolectric.buildActivity(MyInfoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyInfoActivity.class)).setup().get();
        TextView name = myInfo.findViewById(R.id.mUserNameTV);
        TextView number = myInfo.findViewById(R.id.mNumberTV);
        String expected = myInfo.getString(R.string.my_info_number, "10001");
        SignedIn.until(() -> "Xiaoyu".equals(name.getText().toString()) && expected.equals(number.getText().toString()));
        assertEquals("Xiaoyu", name.getText().toString());
        assertEquals(expected, number.getText().toString());
    }
}
