package com.dalvebex.tongzhuogame.ui.im_conversation_setting;

import static org.junit.Assert.assertEquals;

import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;

import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.Start;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.SignIn;
import com.dalvebex.tongzhuogame.ui.setting.SignedIn;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** Conversation settings: Xiaoyu clears her conversation with Haoran (confirming the dialog); its texts are gone. */
@RunWith(Start.Runner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class IMSettingClearTest {

    @After
    public void signOut() throws Exception {
        SignIn.out();
    }

    @Test
    public void clearingEmptiesTheConversation() throws Exception {
        SignIn.as("13800000001", "xiaoyu-pass");
        AppLike.getInstance().appComponent().imProvider().sendTextMessage("10002", "see you", "Xiaoyu", false).toBlocking().first();
        IMSettingActivity settings = SignedIn.launch(IMSettingActivity.class,
                IMSettingActivity.getInstanse(RuntimeEnvironment.getApplication(), "10002", "Haoran")).get();

        settings.findViewById(R.id.clear_messages).performClick();
        SignedIn.idle();
        DialogFragment confirm = null;
        for (Fragment f : settings.getSupportFragmentManager().getFragments()) {
            confirm = f instanceof DialogFragment ? (DialogFragment) f : confirm;
        }
        confirm.getDialog().findViewById(R.id.mRightButton).performClick();
        SignedIn.idle();

        for (EMMessage message : EMClient.getInstance().chatManager().getConversation("10002").getAllMessages()) {
            assertEquals("fake", message.getStringAttribute("tz_type", null));
        }
    }
}
