package com.dalvebex.tongzhuogame.ui.game_detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.TextView;

import com.dalvebex.model.game.GameData;
import com.dalvebex.model.game.GameInfo;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.Start;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.ui.group_manager.SignedIn;
import com.dalvebex.tongzhuogame.ui.match_game.MatchGameActivity;
import com.dalvebex.tongzhuogame.ws.messages.CollaborationData;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMCmdMessageBody;
import com.hyphenate.chat.EMMessage;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

import java.io.InputStreamReader;
import java.net.URL;
import java.time.Duration;
import java.util.Collections;
import java.util.List;

/**
 * The chosen-CP job: from a CP game's friend picker the invite dialog creates the collaboration on
 * the backend and sends it to the chosen friend; the friend's accept opens the match screen in the
 * collaboration's room against that friend; their reject shows the busy tip instead.
 */
@RunWith(Start.Runner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CPInviteJobTest {

    @After
    public void signOut() {
        AppLike.getInstance().logout();
    }

    @Test
    public void anInvitedFriendsAcceptOpensTheMatchInTheCollaborationRoom() throws Exception {
        SignedIn.as("13800000001");
        GameInfo game = cpGame();
        SelectCPActivity activity = openPicker(game);
        CPSendInviteDialog dialog = inviteFirstFriend(activity);
        String friendName = ((TextView) dialog.getView().findViewById(R.id.mTvTitle)).getText().toString();

        // The friend (the one the dialog names) accepts through IM.
        long friendUid = dialog.getArguments().getLong("uid");
        answer(friendUid, "collaboration_invitation_accept");

        Intent match = null;
        for (long end = System.currentTimeMillis() + 20000; match == null && System.currentTimeMillis() < end; ) {
            idle(100);
            match = shadowOf(activity).getNextStartedActivity();
        }
        assertNotNull("the accepted invite opened nothing", match);
        assertEquals(MatchGameActivity.class.getName(), match.getComponent().getClassName());
        CollaborationData data = match.getParcelableExtra(MatchGameActivity.MATCH_COLLABORATION_DATA);
        assertNotNull(data);
        assertEquals(friendUid, data.user().uid());
        assertEquals(friendName, data.user().username());
        assertEquals(game.id(), data.collaboration().game_id());
        assertEquals("collaboration-" + data.collaboration().id(), data.collaboration().room_id());
    }

    @Test
    public void aRejectedInviteShowsTheBusyTipAndOpensNothing() throws Exception {
        SignedIn.as("13800000001");
        SelectCPActivity activity = openPicker(cpGame());
        CPSendInviteDialog dialog = inviteFirstFriend(activity);

        answer(dialog.getArguments().getLong("uid"), "collaboration_invitation_reject");
        idle(500);

        assertEquals(activity.getString(R.string.cp_busy),
                ((TextView) dialog.getView().findViewById(R.id.mTvSubTitle)).getText().toString());
        Button enter = dialog.getView().findViewById(R.id.mBtEnter);
        assertEquals(activity.getString(R.string.text_i_know), enter.getText().toString());
        assertNull("a rejected invite opened a match", shadowOf(activity).getNextStartedActivity());
        // Its button now only closes the picker.
        enter.performClick();
        assertTrue(activity.isFinishing());
    }

    /** The double list's CP game (type collaboration). */
    private static GameInfo cpGame() throws Exception {
        GameInfo[] games = AppLike.getInstance().appComponent().gson().fromJson(new InputStreamReader(
                new URL(System.getProperty("app.api_base_url") + "games/double_list").openStream()), GameInfo[].class);
        return java.util.Arrays.stream(games).filter(game -> "collaboration".equals(game.type())).findFirst().get();
    }

    /** The friend picker, as CPGameDetailFragment opens it for its game. */
    private static SelectCPActivity openPicker(GameInfo game) throws Exception {
        SelectCPActivity activity = Robolectric.buildActivity(SelectCPActivity.class,
                SelectCPActivity.getIntent(RuntimeEnvironment.getApplication(), GameData.createFrom(game))).setup().get();
        idle(500);
        return activity;
    }

    /** Picks the first friend listed and sends the invite from the dialog that opens. */
    private static CPSendInviteDialog inviteFirstFriend(SelectCPActivity activity) throws Exception {
        activity.findViewById(R.id.select_friend).performClick();
        RecyclerView friends = null;
        for (long end = System.currentTimeMillis() + 20000; (friends == null || friends.getChildCount() == 0) && System.currentTimeMillis() < end; ) {
            idle(100);
            SelectCPFriendFragment fragment = (SelectCPFriendFragment) activity.getSupportFragmentManager()
                    .findFragmentByTag(SelectCPFriendFragment.class.getSimpleName());
            friends = fragment == null || fragment.getView() == null ? null : fragment.getView().findViewById(R.id.mRecyclerView);
        }
        assertNotNull("no friend listed", friends);
        friends.getChildAt(0).performClick();
        idle(300);
        CPSendInviteDialog dialog = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f.getChildFragmentManager().findFragmentByTag("CPSendInviteDialog") != null) {
                dialog = (CPSendInviteDialog) f.getChildFragmentManager().findFragmentByTag("CPSendInviteDialog");
            }
        }
        assertNotNull("no invite dialog", dialog);
        ((Button) dialog.getView().findViewById(R.id.mBtEnter)).performClick();
        idle(1000);
        return dialog;
    }

    /** The invited friend's answer, arriving through IM. */
    private static void answer(long friendUid, String action) {
        EMMessage answer = EMMessage.createReceiveMessage(EMMessage.Type.CMD);
        answer.setFrom(String.valueOf(friendUid));
        answer.setTo(String.valueOf(AppLike.selfUid()));
        answer.addBody(new EMCmdMessageBody(action));
        ReflectionHelpers.callInstanceMethod(EMClient.getInstance().chatManager(), "received",
                ReflectionHelpers.ClassParameter.from(List.class, Collections.singletonList(answer)));
    }

    private static void idle(long ms) throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
        Thread.sleep(30);
    }
}
