package com.dalvebex.tongzhuogame.ui.add_emoticon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.dalvebex.model.emoticon.CustomEmoticon;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.Start;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.SignIn;
import com.dalvebex.tongzhuogame.utils.CustomEmoticonStore;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

/**
 * Custom emoticons: a picked picture is uploaded and kept in the user's emoticons (the same
 * picture again gets the app's "already have it" tip); on the edit page, two picked emoticons are
 * moved ahead and one deleted, and Done keeps the new list (Delete with none picked shows the
 * app's tip).
 */
@RunWith(Start.Runner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CustomEmoticonJobTest {

    private ActivityController<? extends Activity> open;

    @After
    public void closeAndSignOut() throws Exception {
        SignIn.close(open);
        SignIn.out();
    }

    @Test
    public void aPickedPictureBecomesAnEmoticonOnce() throws Exception {
        SignIn.as("13800000001", "xiaoyu-pass");
        String picture = picture("smile.png", Color.YELLOW);

        AddEmoticonActivity added = add(picture);
        assertTrue(added.isFinishing());
        assertTrue(shadowOf(added).getResultIntent().getBooleanExtra(AddEmoticonActivity.RESULT, false));
        assertEquals(1, emoticons().size());

        AddEmoticonActivity again = add(picture);
        android.support.v4.app.Fragment tips = again.getSupportFragmentManager().findFragmentByTag("TipsFragment");
        assertEquals(again.getString(R.string.im_add_emoticon_had_same),
                ((TextView) tips.getView().findViewById(R.id.mContentTV)).getText().toString());
        assertTrue(!again.isFinishing());
        assertEquals(1, emoticons().size());
    }

    @Test
    public void theEditPageMovesAndDeletesEmoticons() throws Exception {
        SignIn.as("13800000003", "lin-pass");
        SignIn.close(open = buildAndSend(picture("a.png", Color.RED)));
        SignIn.close(open = buildAndSend(picture("b.png", Color.GREEN)));
        SignIn.close(open = buildAndSend(picture("c.png", Color.BLUE)));
        List<CustomEmoticon> before = emoticons();
        assertEquals(3, before.size());

        ActivityController<EditEmoticonActivity> edit = Robolectric.buildActivity(EditEmoticonActivity.class).setup();
        open = edit;
        EditEmoticonActivity page = edit.get();
        RecyclerView list = page.findViewById(R.id.mRecyclerView);
        for (long end = System.currentTimeMillis() + 20000; list.getChildCount() < 3 && System.currentTimeMillis() < end; ) {
            SignIn.idle();
        }
        Start.tap(page.findViewById(R.id.mDelete));
        SignIn.idle();
        assertEquals(page.getString(R.string.edit_emoticon_toast_null), ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());

        SignIn.idle();
        Start.tap(list.getChildAt(2));
        Start.tap(page.findViewById(R.id.mGoAhead));
        SignIn.idle();
        Start.tap(list.getChildAt(1));
        Start.tap(page.findViewById(R.id.mDelete));
        SignIn.idle();
        assertEquals(2, list.getAdapter().getItemCount());
        Start.tap(page.findViewById(R.id.mDone));
        for (long end = System.currentTimeMillis() + 20000; !page.isFinishing() && System.currentTimeMillis() < end; ) {
            SignIn.idle();
        }

        List<CustomEmoticon> after = emoticons();
        assertEquals(2, after.size());
        assertEquals(before.get(2).file_path(), after.get(0).file_path());
        assertEquals(before.get(1).file_path(), after.get(1).file_path());
        assertTrue(shadowOf(page).getResultIntent().getBooleanExtra(EditEmoticonActivity.CHANGE, false));
    }

    private AddEmoticonActivity add(String picture) throws Exception {
        ActivityController<AddEmoticonActivity> controller = buildAndSend(picture);
        if (open != null && open != controller && !open.get().isDestroyed()) {
            SignIn.close(open);
        }
        open = controller;
        return controller.get();
    }

    private static ActivityController<AddEmoticonActivity> buildAndSend(String picture) throws Exception {
        ActivityController<AddEmoticonActivity> controller = Robolectric.buildActivity(AddEmoticonActivity.class,
                AddEmoticonActivity.getInstanse(RuntimeEnvironment.getApplication(), picture)).setup();
        AddEmoticonActivity activity = controller.get();
        SignIn.idle();
        Start.tap(activity.findViewById(R.id.mAddEmoticon));
        for (long end = System.currentTimeMillis() + 20000; !activity.isFinishing() && activity.getSupportFragmentManager().getFragments().isEmpty() && System.currentTimeMillis() < end; ) {
            SignIn.idle();
        }
        SignIn.idle();
        return controller;
    }

    private static List<CustomEmoticon> emoticons() {
        return new CustomEmoticonStore(RuntimeEnvironment.getApplication(), AppLike.getInstance().appComponent().gson())
                .loadEmoticons(RuntimeEnvironment.getApplication(), AppLike.selfUid()).toBlocking().first();
    }

    private static String picture(String name, int color) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Bitmap bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getPath();
    }
}
