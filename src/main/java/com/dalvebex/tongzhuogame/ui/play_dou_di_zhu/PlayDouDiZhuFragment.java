/*
 * Runs a Dou Di Zhu match inside a GameView web page and bridges it to the app. bindViews creates
 * the view, points it at cached offline files when they exist, and registers this fragment as the
 * script object TzAndroid. It then records a play and loads the game URL, which carries the room
 * socket address and the player's identity. Page script calls the doudizhu_ methods, and these
 * forward to the presenter. Results come back through the DouDiZhuView callbacks, which either
 * push follow status into the page or finish the host activity and post a DouDiZhuResultEvent.
 * releaseHolders tears the view down.
 */
package com.dalvebex.tongzhuogame.ui.play_dou_di_zhu;

import android.app.Activity;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.dalvebex.common.base.BaseFragment;
import com.dalvebex.common.utils.dimen.ToastUtils;
import com.dalvebex.model.game.GameInfo;
import com.dalvebex.model.game.GameModelUtils;
import com.dalvebex.model.game.doll.OtherGameData;
import com.dalvebex.model.game.doudizhu.FriendShip;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.app.di.AppConfigModule;
import com.dalvebex.tongzhuogame.ui.play_dou_di_zhu.contract.DouDiZhuView;
import com.dalvebex.tongzhuogame.ui.play_dou_di_zhu.contract.PlayDouDiZhuView;
import com.dalvebex.tongzhuogame.ui.play_dou_di_zhu.di.PlayDouDiZhuActivityComponent;
import com.dalvebex.tongzhuogame.ui.play_dou_di_zhu.event.DouDiZhuResultEvent;
import com.dalvebex.tongzhuogame.ui.tencent_x5.GameView;
import com.dalvebex.tongzhuogame.utils.AccountRestrictions;
import com.dalvebex.tongzhuogame.utils.UrlBuilder;
import com.dalvebex.tongzhuogame.utils.ViewAnimations;
import com.dalvebex.tongzhuogame.utils.cache.GameResourceCache;
import com.dalvebex.tongzhuogame.utils.widget.TipsFragment;
import com.dalvebex.tongzhuogame.utils.widget.WebUrls;
import com.dalvebex.tongzhuogame.ws.messages.DouDiZhuData;

import java.io.File;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class PlayDouDiZhuFragment extends BaseFragment<DouDiZhuView, PlayDouDiZhuView> implements DouDiZhuView {

    @BindView(R.id.mBtQuit)
    View mQuit;
    @BindView(R.id.mGameViewContainer)
    FrameLayout mGameViewContainer;
    @BindView(R.id.mMaskView)
    View mMaskView;

    @Inject
    EventBus eventBus;
    @Inject
    Gson gson;

    /**
     * Created in initGameView and set to null in releaseHolders.
     */
    GameView gameView;
    GameInfo gameInfo;
    DouDiZhuData douDiZhuData;

    private static final String ROOM_URL_FORMAT = AppConfigModule.IS_DEBUG ?
            "ws://%s/rooms/%s" : "wss://%s/rooms/%s";

    /**
     * Arguments use the same keys as the activity intent, and onCreate reads them back.
     */
    public static PlayDouDiZhuFragment create(GameInfo gameInfo, DouDiZhuData douDiZhuData) {
        PlayDouDiZhuFragment f = new PlayDouDiZhuFragment();
        Bundle args = new Bundle();
        args.putParcelable("gameInfo", gameInfo);
        args.putParcelable("mDouDiZhuData", douDiZhuData);
        f.setArguments(args);
        return f;
    }

    /**
     * Loads the game page with its query. server_url is the room socket URL on the site's own
     * authority, followed by the player's uid, name, avatar URL and a fixed version of 2. The name
     * and avatar are passed to addParam with an extra true argument.
     */
    private void newInstance() {
        String url = gameInfo.html_url();
        String infoString = String.format(ROOM_URL_FORMAT, Uri.parse(WebUrls.site("")).getEncodedAuthority(), douDiZhuData.room_id());
        String urlParams = new UrlBuilder.Builder(url)
                .addParam("server_url", infoString)
                .addParam("uid", String.valueOf(AppLike.selfUid()))
                .addParam("username", AppLike.selfName(), true)
                .addParam("avatar_url", AppLike.selfInfo().avatar_url(), true)
                .addParam("version", String.valueOf(2))
                .build()
                .toUrl();
        gameView.loadUrl(urlParams);
        timber.log.Timber.d("doudizhu_url:" + urlParams, new Object[0]);
    }

    private void initGameView() {
        // Built with the application context, so the view holds no reference to the activity.
        gameView = new GameView(getContext().getApplicationContext());
        FrameLayout.LayoutParams layoutParams =
                new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        mGameViewContainer.addView(gameView, layoutParams);
        // Cache redirection is set up before onResume starts the view and before newInstance loads
        // any URL.
        loadOfflineGame();
        gameView.onResume();
    }

    /**
     * Redirects only when the game has a zip and its files are cached. In that case the view
     * serves html_url's host and directory from the local folder. Example: zip_url ending in
     * ddz.v3.zip gives the folder cacheDir/ddz, which is the text before the first dot. An
     * html_url path of /g/ddz/index.html gives /g/ddz.
     */
    private void loadOfflineGame() {
        if (!TextUtils.isEmpty(gameInfo.zip_url())) {
            if (GameResourceCache.getInstance().isCached(gameInfo, gameInfo.id(), gameInfo.isJSBGame())) {
                Uri uri = Uri.parse(gameInfo.html_url());
                String localZipFileName = gameInfo.zip_url().substring(gameInfo.zip_url().lastIndexOf('/') + 1);
                String localPath = GameResourceCache.getInstance().getCacheDir(gameInfo.id())
                        + File.separator + localZipFileName.substring(0, localZipFileName.indexOf('.'));
                gameView.disableAppCache(uri.getAuthority(), localPath, uri.getPath().substring(0, uri.getPath().lastIndexOf('/')));
            }
        }
    }

    /**
     * Finishes the host. True, for a confirmed quit, gives RESULT_CANCELED and no event. False,
     * when the page asks to leave, gives RESULT_OK and posts a DouDiZhuResultEvent without calling
     * setEnabled, and only while the fragment is attached.
     */
    private void setPendingVisibleHint(final boolean userActivated) {
        Activity activity = getActivity();
        if (userActivated) {
            if (activity != null) {
                activity.setResult(Activity.RESULT_CANCELED);
                activity.finish();
            }
        } else {
            if (!isDetached() && activity != null) {
                activity.setResult(Activity.RESULT_OK);
                activity.finish();
                eventBus.post(new DouDiZhuResultEvent());
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Relies on the fragment being made through create, which supplies both values.
        Bundle bundle = getArguments();
        gameInfo = bundle.getParcelable("gameInfo");
        douDiZhuData = bundle.getParcelable("mDouDiZhuData");
    }

    @Override
    protected void initView() {
        // Needs the host's PlayDouDiZhuActivityComponent; it fills eventBus, gson and presenter.
        PlayDouDiZhuActivityComponent component = getComponent(PlayDouDiZhuActivityComponent.class);
        component.injectFragment(this);
        presenter = component.getView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_play_dou_di_zhu;
    }

    @Override
    protected void bindViews(View view) {
        super.bindViews(view);
        // Order matters here: initGameView creates the gameView that the next calls use, and
        // TzAndroid is registered before newInstance loads the page, so the page's script can
        // reach the bridge from the start.
        initGameView();
        GameModelUtils.plusGamePlayTimes(AppLike.selfUid(), "Doudizhu");

        gameView.setLoadAction(integer -> {
            // Fades the mask out over 200 ms only when the load callback reports 2; any other
            // value leaves the mask showing.
            if (integer == 2) {
                ViewAnimations.fadeOutView(mMaskView, 200);
            }
        });

        gameView.addJavascriptInterface(this, "TzAndroid");

        presenter.addPlayRecord(AppLike.selfUid(), "Doudizhu", "real");
        newInstance();
    }

    @Override
    public void showBlockedByUser() {
        ToastUtils.showInfoToast(R.string.add_friend_you_had_been_block);
    }

    @Override
    public void showFriendRequestLimit() {
        new TipsFragment.Builder(getContext())
                .setMessageRes(R.string.limit_request_friend_tip)
                .show(getFragmentManager());
    }

    @Override
    public void showFriendNumLimit() {
        new TipsFragment.Builder(getContext())
                .setMessageRes(R.string.add_friend_num_limit_hint)
                .show(getFragmentManager());
    }

    @Override
    public void showFriendRequestFailed() {
        ToastUtils.showInfoToast(R.string.add_friend_request_send_fail);
    }

    @NonNull
    @Override
    protected EventBus getEventBus() {
        return eventBus;
    }

    /**
     * Called by the page through TzAndroid when a match ends. It asks the presenter to fetch the
     * result for this match's doudizhu_id, and that response is never passed back to this view.
     */
    @JavascriptInterface
    public void doudizhu_endGame() {
        presenter.getDouDiZhuResult(douDiZhuData.doudizhu_id());
    }

    /**
     * Follows the given user for the page, but only after AccountRestrictions lets this account
     * act; the follow is tagged with the source game.
     */
    @JavascriptInterface
    public void doudizhu_following(long followingUid) {
        AccountRestrictions.runIfNotRestricted(getContext(), getChildFragmentManager(), AppLike.selfInfo(), () ->
                presenter.followUser(followingUid, "game"));
    }

    /**
     * The page asks for the follow status of player ids, and the answer arrives later in
     * showFriendShips.
     */
    @JavascriptInterface
    public void doudizhu_getFollowingsStatus(long[] ids) {
        presenter.loadFriendShips(ids);
    }

    /**
     * Page-initiated leave, which ends the host with RESULT_OK rather than the cancel the quit
     * button gives.
     */
    @JavascriptInterface
    public void doudizhu_quitRoom() {
        setPendingVisibleHint(false);
    }

    /**
     * Rematch request. The presenter reloads game info, and if the rank is not negative,
     * showGameData closes this screen with an enabled result event.
     */
    @JavascriptInterface
    public void doudizhu_reMatch() {
        presenter.getDouDiZhuInfo();
    }

    @Override
    public void showFriendShips(List<FriendShip> friendShips) {
        // Hands the list to the page as JSON, so two entries become
        // TzGame.doudizhu_setFollowingsStatus([{…},{…}]). evaluateJavascript is used from KitKat
        // on, and a javascript: URL load before it.
        String javaScriptCode = String.format("javascript:TzGame.doudizhu_setFollowingsStatus(%s)", gson.toJson(friendShips));
        timber.log.Timber.d(javaScriptCode, new Object[0]);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            gameView.evaluateJavascript(javaScriptCode, null);
        } else {
            gameView.loadUrl(javaScriptCode);
        }
    }

    @Override
    public void showGameData(OtherGameData data) {
        // Ends the host with RESULT_OK and posts a DouDiZhuResultEvent marked enabled; skipped
        // when the fragment is detached or has no activity.
        Activity activity = getActivity();
        if (!isDetached() && activity != null) {
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
            DouDiZhuResultEvent event = new DouDiZhuResultEvent();
            event.setEnabled(true);
            eventBus.post(event);
        }
    }

    @OnClick(R.id.mBtQuit)
    public void onQuitClick() {
        // The quit dialog shows only while the host is alive and not finishing. Confirming leaves
        // through setPendingVisibleHint(true), so the result is RESULT_CANCELED.
        if (!isDetached() && getActivity() != null && !getActivity().isFinishing()) {
            new TipsFragment.Builder(getContext())
                    .setMessageRes(R.string.quit_game_hint)
                    .setConfirmTextRes(R.string.text_ok)
                    .setLeftTextRes(R.string.text_cancel)
                    .setRightListener(view -> {
                        if (!isDetached()) {
                            setPendingVisibleHint(true);
                        }
                    })
                    .show(getFragmentManager());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        gameView.onResume();
    }

    @Override
    public void onPause() {
        // A visible dialog under the tag TipsFragment is dismissed with state loss allowed, so no
        // state-saving check can make the dismissal fail during pause.
        TipsFragment tipsFragment = (TipsFragment) getFragmentManager().findFragmentByTag("TipsFragment");
        if (tipsFragment != null && tipsFragment.isVisible()) {
            tipsFragment.dismissAllowingStateLoss();
        }
        super.onPause();
        gameView.onPause();
    }

    @Override
    protected void releaseHolders() {
        super.releaseHolders();
        // Removes the bridge and detaches the view before destroying it; gameView is nulled even
        // when the container is already gone.
        if (mGameViewContainer != null && gameView != null) {
            gameView.removeJavascriptInterface("TzAndroid");
            mGameViewContainer.removeView(gameView);
            gameView.removeAllViews();
            gameView.destroy();
        }
        gameView = null;
    }

    @Override
    public void showUserBlocked() {
        ToastUtils.showInfoToast(R.string.add_friend_you_block_him);
    }
}
