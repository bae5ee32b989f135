/*
 * Dialog for picking a gift and sending it to a chat peer or, in a group, to a member picked on
 * another screen. Gift tabs come from GiftTabAdapter in a ViewPager, and the pages inside them
 * write the chosen gift into the static selectedGift, which this dialog reads when Send is tapped.
 * Bean and gold balances are fetched when the view is set up and again after the top-up or
 * decoration screens return, and they gate the send. Tabs report counts back through
 * onCountChanged, which draws a badge on the matching tab. The final choice goes to the host
 * activity or parent fragment as an OnGiftSelectedListener, which onAttach resolves.
 */
package com.dalvebex.tongzhuogame.ui.im_conversation_messages.gift;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalvebex.common.di.HasComponent;
import com.dalvebex.common.utils.image.ImageUtils;
import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.common.utils.dimen.DisplayUtils;
import com.dalvebex.common.utils.dimen.ToastUtils;
import com.dalvebex.common.views.viewpagerindicator.TabPageIndicator;
import com.dalvebex.model.gift.Gift;
import com.dalvebex.model.group.GroupInfo;
import com.dalvebex.model.user_info.SelfInfoApi;
import com.dalvebex.model.user_info.types.UserInfoModel;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.statistic.StatisticJsonBuilder;
import com.dalvebex.tongzhuogame.ui.dynamic.DynamicActFullScreenActivity;
import com.dalvebex.tongzhuogame.ui.group_setting.GroupSettingActivity;
import com.dalvebex.tongzhuogame.ui.group_setting.model.UserInfoHolder;
import com.dalvebex.tongzhuogame.ui.home.HomeConfig;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.items.BackpackGiftEvent;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.gift.adapters.GiftTabAdapter;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.di.ConversationComponent;
import com.dalvebex.tongzhuogame.ui.top_up.TopUpActivity;
import com.dalvebex.tongzhuogame.utils.widget.CharmHelpDialog;
import com.dalvebex.tongzhuogame.utils.widget.FirstCoinDialog;
import com.dalvebex.tongzhuogame.utils.widget.TipsFragment;
import com.dalvebex.tongzhuogame.utils.widget.WebUrls;
import com.dalvebex.tongzhuogame.utils.widget.opdialog.IMOperationDialog;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GiftDialog extends IMOperationDialog implements GiftCountListener {

    @Inject
    SelfInfoApi selfInfoApi;
    @Inject
    EventBus eventBus;

    /**
     * Static, so it is shared by every GiftDialog and written directly by the gift pages. It is
     * cleared on detach and after each handed-off send, so a new dialog starts with nothing
     * chosen.
     */
    private static Gift selectedGift;
    /**
     * Static list set and read only through setGiftList and getGiftList; nothing else in this
     * class uses it.
     */
    private static List<Gift> giftList;

    int currentItem;
    boolean isGroup;
    GroupInfo groupInfo;
    long toUid;

    private View sendToView;
    private SimpleDraweeView sendToAvatar;
    private TextView sendToName;

    private ViewPager giftContainer;
    private LinearLayout tzBeanLayout;
    private TextView tzBeanCount;
    private LinearLayout tzGoldLayout;
    private TextView tzGoldCount;
    private Button sendButton;
    private TabPageIndicator tabIndicator;

    private UserInfoModel sendToUser;
    private OnGiftSelectedListener sendListener;
    /**
     * Both stay 0 until the requests in refreshBalances return. Until then, a gift with a positive
     * cost takes a not-enough-balance branch.
     */
    private int beanBalance, goldBalance;
    private GiftTabAdapter mAdapter;

    /**
     * Arguments go into the Bundle under the same keys onCreate reads back, so they are restored
     * if the framework recreates the fragment.
     */
    public static GiftDialog newInstance(boolean isGroup, long toUid, GroupInfo groupInfo, int currentItem) {
        GiftDialog dialog = new GiftDialog();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isGroup", isGroup);
        bundle.putLong("toUid", toUid);
        bundle.putSerializable("mGroupInfo", groupInfo);
        bundle.putInt("currentItem", currentItem);
        dialog.setArguments(bundle);
        return dialog;
    }

    public static void setSelectedGift(Gift gift) {
        selectedGift = gift;
    }

    /**
     * Runs when beans are short. It asks the server for first-coin info and shows FirstCoinDialog
     * if can_buy() is true; otherwise it shows a tip whose confirm button opens top-up. Network
     * errors go to RxUtils.NetErrorProcessor.
     */
    private void showFirstCoinDialog() {
        addSubscription(
                selfInfoApi.getFirstCoinInfo()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(firstCoinInfo -> {
                            if (firstCoinInfo.can_buy()) {
                                FirstCoinDialog.newInstance(firstCoinInfo).show(getChildFragmentManager(), "FirstCoinDialog");
                            } else {
                                new TipsFragment.Builder(getContext())
                                        .setMessageRes(R.string.im_tips_bean_not_enough)
                                        .setLeftTextRes(R.string.text_cancel)
                                        .setConfirmTextRes(R.string.im_tips_goto_top_up)
                                        .setRightListener(v -> openTopUp())
                                        .show(getChildFragmentManager());
                            }
                        }, RxUtils.NetErrorProcessor));
    }

    public static Gift getSelectedGift() {
        return selectedGift;
    }

    public static List<Gift> getGiftList() {
        return giftList;
    }

    /**
     * The bean and gold requests run independently on the IO scheduler and are applied on the main
     * thread, so one can update while the other fails. Each stores the amount used by the send
     * checks and shows it in its label.
     */
    private void refreshBalances() {

        addSubscription(
                selfInfoApi.coinBalance(AppLike.selfUid())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(userCoin -> {
                            tzBeanCount.setText(String.valueOf(userCoin.amount()));
                            beanBalance = userCoin.amount();
                        }, RxUtils.NetErrorProcessor));

        addSubscription(
                selfInfoApi.getGoldAmount(AppLike.selfUid())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(userCoin -> {
                            tzGoldCount.setText(String.valueOf(userCoin.amount()));
                            goldBalance = userCoin.amount();
                        }, RxUtils.NetErrorProcessor));
    }

    private void openDecorationActivity() {
        // Uses request code 0, the same as openTopUp, so onActivityResult refreshes balances after
        // either screen closes.
        startActivityForResult(DynamicActFullScreenActivity.newDecorationIntent(getContext(), WebUrls.coinUrl()), 0);
    }

    private void openTopUp() {
        // Records a recharge page view event before launching top-up with request code 0.
        AppLike.getTrackManager().trackEvent("recharge_page_view", StatisticJsonBuilder.referJson(3));
        startActivityForResult(new Intent(getContext(), TopUpActivity.class), 0);
    }

    public static void setGiftList(List<Gift> giftList) {
        GiftDialog.giftList = giftList;
    }

    /**
     * The parent fragment's activity must implement HasComponent and return a
     * ConversationComponent, or the casts throw ClassCastException. It is called from onCreate
     * before the arguments are read.
     */
    protected void injectComponent() {
        ((ConversationComponent) ((HasComponent) getParentFragment().getActivity()).getComponent()).inject(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked, so balances are refetched even when the user leaves without
        // paying.
        if (requestCode == 0) {
            refreshBalances();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The activity takes precedence over the parent fragment. With neither, the dialog closes
        // itself, since Send would have nowhere to deliver the gift.
        if (context instanceof OnGiftSelectedListener) {
            sendListener = (OnGiftSelectedListener) context;
        } else if (getParentFragment() instanceof OnGiftSelectedListener) {
            sendListener = (OnGiftSelectedListener) getParentFragment();
        } else {
            dismissAllowingStateLoss();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        injectComponent();
        Bundle bundle = getArguments();
        isGroup = bundle.getBoolean("isGroup");
        groupInfo = (GroupInfo) bundle.getSerializable("mGroupInfo");
        currentItem = bundle.getInt("currentItem");
        toUid = bundle.getLong("toUid");
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clears the shared selection so a later dialog does not open with this one's gift chosen.
        // Unregistering from EventBus matches the register call in initContentView.
        selectedGift = null;
        sendListener = null;
        tzBeanLayout.setOnClickListener(null);
        tzBeanLayout = null;
        sendButton.setOnClickListener(null);
        sendButton = null;
        eventBus.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGroupMemberSelect(UserInfoHolder selectedMember) {
        if (selectedMember.getUserInfo() != null) {
            sendToUser = selectedMember.getUserInfo();
            sendToAvatar.setVisibility(View.VISIBLE);
            // The avatar loads as a circular thumbnail sized to 25dp converted to pixels.
            sendToAvatar.setImageURI(ImageUtils.getCircleThumbUrl(selectedMember.getUserInfo().avatar_url(), DisplayUtils.dpToPx(25)));
            sendToName.setText(selectedMember.getUserInfo().username());
        }
    }

    public void onHelpClick() {
        new CharmHelpDialog().show(getChildFragmentManager(), "CharmHelpDialog");
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null) {
            Window window = getDialog().getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();
            // Sets the dim behind the window to 0.4. This is done in onStart, where getDialog() is
            // checked for null before its window is touched.
            lp.dimAmount = 0.4f;
            window.setAttributes(lp);
        }
    }

    @Override
    public void initContentView(View rootView) {
        // Registration happens only once the views exist, so onGroupMemberSelect cannot run
        // against unset views. It pairs with the unregister in onDetach.
        eventBus.register(this);
        sendToView = rootView.findViewById(R.id.mSendToView);
        sendToAvatar = (SimpleDraweeView) rootView.findViewById(R.id.mSendToAvatar);
        sendToName = (TextView) rootView.findViewById(R.id.mSendToName);
        // Only group chats show the recipient row. The avatar stays hidden until a member is
        // picked, and tapping the row opens group settings on its send-to-members page.
        if (isGroup) {
            sendToView.setVisibility(View.VISIBLE);
            sendToAvatar.setVisibility(View.GONE);
            sendToView.setOnClickListener(v -> startActivity(GroupSettingActivity.getInstanse(getContext(),
                    "SendToMembersFragment", groupInfo)));
        }
        rootView.findViewById(R.id.mBg).setOnClickListener(v -> dismissAllowingStateLoss());
        giftContainer = (ViewPager) rootView.findViewById(R.id.dialog_gift_container);
        // Setting a listener makes the bottom panel clickable, so taps on its empty areas are
        // handled here and do not reach a clickable view behind it.
        rootView.findViewById(R.id.bottom).setOnClickListener(v -> {
            // do nothing
        });
        tzBeanLayout = (LinearLayout) rootView.findViewById(R.id.mTzBean);
        tzBeanCount = (TextView) rootView.findViewById(R.id.mTzBeanCount);
        tzGoldLayout = (LinearLayout) rootView.findViewById(R.id.mTzGold);
        tzGoldCount = (TextView) rootView.findViewById(R.id.mTzGoldCount);
        sendButton = (Button) rootView.findViewById(R.id.mSend);

        mAdapter = new GiftTabAdapter(getChildFragmentManager(), false);
        giftContainer.setAdapter(mAdapter);
        // Keeps three pages on each side of the current one alive, so tab fragments are not torn
        // down and reloaded while swiping.
        giftContainer.setOffscreenPageLimit(3);
        tabIndicator = (TabPageIndicator) rootView.findViewById(R.id.mTabIndicator);
        tabIndicator.setViewPager(giftContainer);
        // The page is selected before the listener below is added, so opening directly on page 3
        // does not post BackpackGiftEvent.
        giftContainer.setCurrentItem(currentItem, true);
        giftContainer.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Page index 3 posts BackpackGiftEvent. This depends on the tab order in
                // GiftTabAdapter.
                if (position == 3) {
                    eventBus.post(new BackpackGiftEvent());
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Tapping the bean balance opens top-up, and tapping the gold balance opens the decoration
        // page; both refresh balances on return.
        tzBeanLayout.setOnClickListener(v -> openTopUp());
        tzGoldLayout.setOnClickListener(v -> openDecorationActivity());
        rootView.findViewById(R.id.mImage).setOnClickListener(v -> onHelpClick());

        // Checks run in a fixed order and the first failure wins. Sending is blocked with a toast
        // and tracking event when HomeConfig.isTipsShown() is true, then on a missing group
        // recipient, then on no gift chosen, then on balance against coin_amount. Coin gifts are
        // checked against beans and others against gold. For example, a coin gift costing 50 with
        // beanBalance 30 leads to showFirstCoinDialog, while a balance of 50 or more sends it.
        sendButton.setOnClickListener(v -> {
            if (HomeConfig.isTipsShown()) {
                ToastUtils.showWarningToast(R.string.teenager_forbbiden_gift);
                AppLike.getTrackManager().trackEvent("teenager_mode_intercept", StatisticJsonBuilder.referJson("gift"));
                return;
            }

            if (isGroup && sendToUser == null) {
                ToastUtils.showWarningToast(R.string.im_tips_please_check_send_to);
            } else if (selectedGift == null) {
                ToastUtils.showWarningToast(R.string.im_tips_please_check_gift);
            } else if (selectedGift.isCoinGift() && beanBalance < selectedGift.coin_amount()) {
                showFirstCoinDialog();
            } else if (!selectedGift.isCoinGift() && (goldBalance < selectedGift.coin_amount())) {
                new TipsFragment.Builder(getContext())
                        .setMessageRes(R.string.im_tips_gold_not_enough)
                        .setLeftTextRes(R.string.text_cancel)
                        .setConfirmTextRes(R.string.text_charge_gold)
                        .setRightListener(view -> openDecorationActivity())
                        .show(getChildFragmentManager());
            } else {
                // Outside groups sendToUser stays null, so null is passed as the recipient uid.
                // The selection is cleared after the hand-off, so another send needs a fresh
                // choice.
                sendListener.onGiftSelected(selectedGift, sendToUser != null ? sendToUser.uid() : null);
                selectedGift = null;
            }
        });
        refreshBalances();
    }

    @Override
    public void onCountChanged(int count, int type) {
        // type is used as the tab position, so GiftTabFragment's 3 and 2 place the badge on those
        // tabs.
        tabIndicator.showTabBadge(type, count, R.drawable.bg_voice_chat_create_pk);

    }

    @Override
    public String getDialogTag() {
        return "GiftDialog";
    }

    @Override
    public int getDialogHeight() {
        return -1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_gift;
    }

}
