package com.dalvebex.tongzhuogame.ui.im_conversation_setting;

import static org.junit.Assert.assertTrue;

import com.dalvebex.model.user_info.SelfInfoApi;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.Start;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.SignIn;
import com.dalvebex.tongzhuogame.ui.setting.SignedIn;
import com.kyleduo.switchbutton.SwitchButton;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** Conversation settings: Xiaoyu (10001) turns on the block switch for Haoran (10002); the backend keeps the block. */
@RunWith(Start.Runner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class IMSettingBlockTest {

    @After
    public void signOut() throws Exception {
        SignIn.out();
    }

    @Test
    public void theBlockSwitchBlocksTheUser() throws Exception {
        SignIn.as("13800000001", "xiaoyu-pass");
        IMSettingActivity settings = SignedIn.launch(IMSettingActivity.class,
                IMSettingActivity.getInstanse(RuntimeEnvironment.getApplication(), "10002", "Haoran")).get();
        SwitchButton block = settings.findViewById(R.id.mAddBlackList);

        block.performClick();
        SignedIn.idle();

        assertTrue(block.isChecked());
        assertTrue(AppLike.getInstance().appComponent().retrofit().create(SelfInfoApi.class)
                .getUserSetting(10002L).toBlocking().first().has_block());
    }
}
