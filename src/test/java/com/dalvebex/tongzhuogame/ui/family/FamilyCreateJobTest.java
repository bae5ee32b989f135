package com.dalvebex.tongzhuogame.ui.family;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.EditText;

import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.Start;
import com.dalvebex.tongzhuogame.ui.group_manager.SignedIn;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMGroup;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Creating a family: with an icon picked and a name typed, the icon is uploaded and checked, the
 * backend makes the family, the IM stand-in gets its group and the family's conversation opens.
 */
@RunWith(Start.Runner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FamilyCreateJobTest {

    @After
    public void signOut() {
        SignedIn.out();
    }

    @Test
    public void pickedIconAndNameMakeTheFamily() throws Exception {
        SignedIn.as("13800000002");
        FamilyCreateActivity activity = Robolectric.buildActivity(FamilyCreateActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FamilyCreateActivity.class)).setup().get();
        SignedIn.idle(1000);

        File icon = new File(activity.getCacheDir(), "icon.png");
        try (FileOutputStream out = new FileOutputStream(icon)) {
            Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // what the image picker hands back
        activity.getSupportFragmentManager().findFragmentByTag("FamilyCreateFragment")
                .onActivityResult(333, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(icon)));
        ((EditText) activity.findViewById(R.id.mEtName)).setText("Chess club");
        ((EditText) activity.findViewById(R.id.mEtIntro)).setText("We play on Sundays");
        activity.findViewById(R.id.mBtCreate).performClick();
        SignedIn.idle(4000);

        List<EMGroup> groups = EMClient.getInstance().groupManager().getAllGroups();
        assertEquals("Chess club", groups.get(groups.size() - 1).getGroupName());
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue(next.getComponent().getClassName().endsWith("IMConversationMessagesActivity"));
    }
}
