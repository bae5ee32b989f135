/*
 * Dialog fragment that lets the user pick a game inside a chat conversation. newInstance stores
 * the head URL, conversation id and group flag as arguments. onAttach resolves the
 * GameSelectListener, onCreate injects dependencies and reads the arguments, and initContentView
 * builds the pager. It then starts the game list load and, for one-to-one chats, the win/lose
 * record load. When the list arrives on the main thread, setupPager fills the pager adapter and
 * reopens the page saved in preferences. The adapter reports page changes back through
 * onPageChanged, which drives the indicator.
 */
package com.dalvebex.tongzhuogame.ui.im_conversation_messages.game;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.dalvebex.common.di.HasComponent;
import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.common.utils.prefs.PreferenceUtils;
import com.dalvebex.model.challenge.WinLoseRecord;
import com.dalvebex.model.game.GameData;
import com.dalvebex.model.game.GameInfoRepo;
import com.dalvebex.model.game.GameModelUtils;
import com.dalvebex.model.game.doll.OtherGameData;
import com.dalvebex.model.game.third_party.ThirdPartyGameRepo;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.di.ConversationComponent;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.game.adapter.GamePagerAdapter;
import com.dalvebex.tongzhuogame.utils.widget.GameRecordView;
import com.dalvebex.tongzhuogame.utils.widget.indicator.IndicatorLayout;
import com.dalvebex.tongzhuogame.utils.widget.opdialog.IMOperationDialog;

import app.chat.call.ImConversationApi;
import app.chat.ext.ExtensionField;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

import timber.log.Timber;

import rx.schedulers.Schedulers;

public class GameDialog extends IMOperationDialog implements GamePagerAdapter.OnPageChangedListener {

    @Inject
    Gson gson;
    @Inject
    ImConversationApi conversationRepo;
    @Inject
    GameInfoRepo gameInfoRepo;
    @Inject
    ThirdPartyGameRepo thirdPartyGameRepo;

    private GameSelectListener listener;
    private GamePagerAdapter pagerAdapter;
    private ViewPager viewPager;
    private IndicatorLayout indicatorLayout;
    /**
     * These three fields are filled from the arguments in onCreate, before initContentView reads
     * them.
     */
    String otherHeadUrl;
    String conversationId;
    boolean isGroup;
    GameRecordView gameRecordView;

    /**
     * Uses one global preference key, so every conversation's dialog reopens on the same page
     * index.
     */
    private void saveLastSelectedPage(int position) {
        PreferenceUtils.putInt("PREF_GAME_LAST_SELECT_PAGE", position);
    }

    private int getLastSelectedPage() {
        return PreferenceUtils.getInt("PREF_GAME_LAST_SELECT_PAGE", 0);
    }

    private void loadGameData() {

        Observable<List<GameData>> gameObserver;
        // Group chats zip the Doudizhu list with the studio games, combined by sortDoubleGame.
        // One-to-one chats only map the studio list through sortBattleGame.
        if (isGroup) {
            Observable<List<GameData>> thirdPartyGame = loadDouDiZhuData(true);
            Observable<List<GameData>> studioObservable = gameInfoRepo.getDoubleGameData("im_gameroom", AppLike.selfUid(), true, false);
            gameObserver = Observable.zip(thirdPartyGame, studioObservable, gameInfoRepo.sortDoubleGame());
        } else {
            Observable<List<GameData>> studioObservable = gameInfoRepo.getDoubleGameData("im_gameroom", AppLike.selfUid(), true, false);
            gameObserver = studioObservable.map(gameInfoRepo.sortBattleGame());
        }
        // The lists are loaded on the io scheduler and delivered on the main thread. Errors go to
        // RxUtils.IgnoreErrorProcessor.
        gameObserver
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(gameDatas -> {
                    // A null or empty result only logs, and the pager stays without pages.
                    if (gameDatas == null || gameDatas.size() < 1) {
                        Timber.e("load game fail");
                        return;
                    }
                    setupPager(gameDatas);
                }, RxUtils.IgnoreErrorProcessor);
    }

    private void loadConversationRecord() {
        // This subscription is registered through addSubscription.
        addSubscription(conversationRepo.getConversation(conversationId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(conversation -> {
                    // The record view is hidden when there is no conversation, when the ext field
                    // is empty, or when WinLoseRecord.hadRecord rejects the parsed record.
                    if (conversation == null) {
                        gameRecordView.setVisibility(View.GONE);
                        return;
                    }
                    String extField = conversation.getExtField();
                    if (TextUtils.isEmpty(extField)) {
                        gameRecordView.setVisibility(View.GONE);
                    } else {
                        // The ext field is parsed as JSON into ExtensionField, and its record is
                        // shown next to the other user's head URL.
                        ExtensionField extensionField = gson.fromJson(extField, ExtensionField.class);
                        WinLoseRecord record = extensionField.getRecord();
                        if (WinLoseRecord.hadRecord(record)) {
                            gameRecordView.showRecord(otherHeadUrl, record);
                        } else {
                            gameRecordView.setVisibility(View.GONE);
                        }
                    }
                }, RxUtils.IgnoreErrorProcessor));
    }

    private Observable<List<GameData>> loadDouDiZhuData(boolean isOnline) {
        // A failed Doudizhu fetch falls back to OtherGameData.fake(), so the group zip still
        // receives a list instead of an error. toList then gathers the mapped GameData items into
        // one emitted list.
        return thirdPartyGameRepo.getDouDiZhuInfo(isOnline)
                .onErrorReturn(e -> OtherGameData.fake())
                .map(internalGameInfo -> GameData.createFromDouDiZhu(internalGameInfo,
                        GameModelUtils.getGamePlayTimesById(AppLike.selfUid(), "Doudizhu")))
                .toList();
    }

    private void setupPager(List<GameData> data) {
        pagerAdapter.setGames(data);
        // A new listener is added on each call, and each result of loadGameData calls this method
        // once.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Passes this dialog as the adapter's page-change listener, and remembers the
                // index for the next opening.
                pagerAdapter.requestPage(position, GameDialog.this);
                saveLastSelectedPage(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        int lastSelectedPage = getLastSelectedPage();
        // A saved index past the end resets to 0. Example: saved 3 with 2 games, where the last
        // index is 1, becomes 0.
        if (lastSelectedPage > pagerAdapter.getCount() - 1) lastSelectedPage = 0;
        // false means no scroll animation. Setting the item that is already current, such as 0,
        // does not trigger onPageSelected, so requestPage is called explicitly on the next line.
        viewPager.setCurrentItem(lastSelectedPage, false);
        pagerAdapter.requestPage(lastSelectedPage, GameDialog.this);
    }

    /**
     * Requires a parent fragment whose activity implements HasComponent and returns a
     * ConversationComponent. Otherwise the casts throw.
     */
    protected void injectDependencies() {
        ((ConversationComponent) ((HasComponent) getParentFragment().getActivity()).getComponent()).inject(this);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity is checked before the parent fragment. If neither implements
        // GameSelectListener, the dialog dismisses itself.
        if (context instanceof GameSelectListener)
            listener = (GameSelectListener) context;
        else if (getParentFragment() instanceof GameSelectListener)
            listener = (GameSelectListener) getParentFragment();
        else
            dismissAllowingStateLoss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must happen before initContentView, which uses the repos and gson.
        injectDependencies();
        // Expects the arguments set by newInstance. Without them, the bundle is null and the reads
        // throw.
        Bundle bundle = getArguments();
        otherHeadUrl = bundle.getString("otherHeadUrl");
        conversationId = bundle.getString("mConversationId");
        isGroup = bundle.getBoolean("mIsGroup");
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null) {
            Window window = getDialog().getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            // Dims the content behind the dialog to 40%.
            params.dimAmount = 0.4f;
            window.setAttributes(params);
        }
    }

    public static GameDialog newInstance(String otherHeadUrl, String conversationId, boolean isGroup) {

        GameDialog fragment = new GameDialog();

        Bundle args = new Bundle();
        args.putString("otherHeadUrl", otherHeadUrl);
        args.putString("mConversationId", conversationId);
        args.putBoolean("mIsGroup", isGroup);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void initContentView(View dialog) {
        ButterKnife.bind(dialog);
        viewPager = ButterKnife.findById(dialog, R.id.dialog_game_container);
        indicatorLayout = ButterKnife.findById(dialog, R.id.dialog_game_indicator_container);
        gameRecordView = ButterKnife.findById(dialog, R.id.mGameRecord);

        // Tapping the background view closes the dialog.
        dialog.findViewById(R.id.bg).setOnClickListener(v -> dismissAllowingStateLoss());
        // listener was resolved in onAttach, which runs before the content view is created.
        pagerAdapter = new GamePagerAdapter(getContext(), listener);
        viewPager.setAdapter(pagerAdapter);
        // Keeps up to two pages on each side of the current one alive.
        viewPager.setOffscreenPageLimit(2);
        loadGameData();
        // The win/lose record is shown only in one-to-one chats.
        if (!isGroup) {
            gameRecordView.setVisibility(View.VISIBLE);
            loadConversationRecord();
        }
    }

    @Override
    public int getDialogHeight() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_game;
    }

    /**
     * Called by GamePagerAdapter with the current index and the page total, and forwarded to the
     * indicator.
     */
    @Override
    public void onPageChanged(int index, int total) {
        indicatorLayout.updateIndicator(index, total);
    }
}
