package com.dalvebex.tongzhuogame.ui.im_conversation_setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.dalvebex.model.user_info.types.Self;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.Start;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.ui.group_manager.SignedIn;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.kyleduo.switchbutton.SwitchButton;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/**
 * Conversation settings of a group: the switch mutes the group. Haoran's group with Xiaoyu; in its
 * settings he turns the switch on; the backend keeps the group among his mutes and the app's tip
 * tells it.
 */
@RunWith(Start.Runner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class IMSettingMuteTest {

    @After
    public void signOut() {
        SignedIn.out();
    }

    @Test
    public void theSwitchMutesAGroup() throws Exception {
        Self owner = SignedIn.as("13800000002");
        String imGroupId = SignedIn.group(owner, "Card table", "10001").getAsJsonObject().get("im_group_id").getAsString();
        SignedIn.idle(1000);
        IMSettingActivity settings = Robolectric.buildActivity(IMSettingActivity.class,
                IMSettingActivity.getInstanse(RuntimeEnvironment.getApplication(), imGroupId, "Card table")).setup().get();
        SignedIn.idle(1000);
        SignedIn.until(() -> settings.getString(R.string.im_group_mute_label).equals(((TextView) settings.findViewById(R.id.mTipsTv)).getText().toString()));
        assertEquals(settings.getString(R.string.im_group_mute_label), ((TextView) settings.findViewById(R.id.mTipsTv)).getText().toString());

        ((SwitchButton) settings.findViewById(R.id.mAddBlackList)).performClick();
        SignedIn.idle(2000);
        SignedIn.until(() -> AppLike.getInstance().isMuteId(imGroupId) && SignedIn.api(owner, "GET", "mutes", null).toString().contains(imGroupId));

        assertTrue(AppLike.getInstance().isMuteId(imGroupId));
        boolean kept = false;
        for (JsonElement id : (JsonArray) SignedIn.api(owner, "GET", "mutes", null)) {
            kept |= imGroupId.equals(id.getAsString());
        }
        assertTrue(kept);
        assertEquals(settings.getString(R.string.im_single_chat_mute_open),
                ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
    }
}
