/*
 * Draws one gift notice: the sender's avatar and name, a gift image and a description. It also
 * runs a combo counter that counts up to the combo number of the last message in its list. show
 * binds the views from the first message and starts the loop. Each step scales the counter,
 * increases currentCombo, and may fire giftCallback. After each step it moves on or waits.
 * tryUpdateMessages can raise totalCombo while the loop runs, so a longer combo from the same
 * sender and gift keeps the notice on screen. finishCallback runs once currentCombo has reached
 * totalCombo and a 1300 ms wait has passed without an update.
 */
package com.dalvebex.tongzhuogame.utils.widget.wsswitcher;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalvebex.common.utils.dimen.DisplayUtils;
import com.dalvebex.common.utils.image.ImageUtils;
import com.dalvebex.common.utils.resource.FileDownloader;
import com.dalvebex.model.gift.LuckyGift;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.ws.messages.GiftData;
import com.dalvebex.tongzhuogame.ws.messages.WsMessage;
import com.dalvebex.tongzhuogame.ws.type.RxChatMessageBus;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action0;
import rx.functions.Action1;

public class WsGiftSwitcherLayout extends LinearLayout {

    @BindView(R.id.mAvatar)
    SimpleDraweeView mAvatar;

    @BindView(R.id.mGiftImage)
    SimpleDraweeView mGiftImage;

    @BindView(R.id.mGiftDescription)
    TextView mGiftDescription;

    @BindView(R.id.mGiftCountX)
    TextView mGiftCountX;

    @BindView(R.id.mGiftCount)
    TextView mGiftCount;

    @BindView(R.id.mGiftCountLayout)
    LinearLayout mGiftCountLayout;

    @BindView(R.id.mUserName)
    TextView mUserName;

    /**
     * The combo number shown right now; it starts one below the first message's combo because each
     * step increases it before showing it.
     */
    private int currentCombo;
    /**
     * Taken from the last message's combo; the loop keeps going while currentCombo is below it.
     */
    private int totalCombo;

    /**
     * Filled by show and replaced by tryUpdateMessages; index 0 supplies the views and the gift
     * used by showComboText.
     */
    private List<WsMessage<GiftData>> messages = new ArrayList<>();

    private Action1<GiftData> giftCallback;

    private Action0 finishCallback;

    public WsGiftSwitcherLayout(Context context) {
        this(context, null);
    }

    public WsGiftSwitcherLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WsGiftSwitcherLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        LayoutInflater.from(context).inflate(R.layout.ui_ws_gift_switcher_layout, this);
        ButterKnife.bind(this, this);
    }

    /**
     * Returns the field itself, not a copy.
     */
    public List<WsMessage<GiftData>> getMessages() {
        return messages;
    }

    /**
     * Accepts a new list only when both lists are non-empty and its last message continues the
     * current last one. Example: current last combo 5 from uid 7 for gift "g", new last combo 8
     * from the same uid and gift. The list is replaced and totalCombo becomes 8, and the running
     * loop counts on from wherever it is.
     */
    public boolean tryUpdateMessages(List<WsMessage<GiftData>> messages) {
        if (this.messages == null || this.messages.size() == 0) {
            return false;
        } else if (messages == null || messages.size() == 0) {
            return false;
        } else if (isSameSenderAndGift(messages.get(messages.size() - 1), this.messages.get(this.messages.size() - 1))) {
            // currentCombo is left alone, so counting carries on instead of starting again.
            this.messages.clear();
            this.messages.addAll(messages);
            updateCombo();
            return true;
        } else {
            return false;
        }
    }

    private boolean isSameSenderAndGift(WsMessage<GiftData> next, WsMessage<GiftData> curr) {
        // The sender ids are compared as long values, and the gift ids with TextUtils.equals,
        // which also accepts null. The combo must be strictly higher, so a repeated or older
        // message is refused.
        return next.getSender_info().uid().longValue() == curr.getSender_info().uid().longValue() &&
                TextUtils.equals(next.getData().gift_id(), curr.getData().gift_id()) &&
                next.getData().combo() > curr.getData().combo();
    }

    /**
     * Must run before the loop, because showComboText and scheduleNext use the callbacks stored
     * here.
     */
    public void show(List<WsMessage<GiftData>> messages, Action1<GiftData> giftCallback, Action0 finishCallback) {
        this.giftCallback = giftCallback;
        this.finishCallback = finishCallback;
        this.messages.clear();
        this.messages.addAll(messages);
        updateCombo();
        WsMessage<GiftData> first = this.messages.get(0);
        // Checks run in this order: red envelope, then a single lucky gift, then a non-empty multi
        // lucky gift, and plain gift otherwise.
        if (first.getData().isRedenvelop()) {
            bindRedEnvelope(first);
        } else if (first.getData().lucky_gift() != null) { // 单抽
            bindLuckyGift(first);
        } else if (first.getData().multi_lucky_gift() != null && !first.getData().multi_lucky_gift().isEmpty()) { // 多抽
            bindMultiLuckyGift(first);
        } else {
            bindGift(first);
        }
        // Example: first combo 3 sets this to 2; the first animation start increases it to 3, so
        // the first value shown is the message's own combo.
        currentCombo = first.getData().combo() - 1; // first run, ++ will be called
        startComboAnimation();
    }

    private void updateCombo() {
        WsMessage<GiftData> last = this.messages.get(this.messages.size() - 1);
        totalCombo = last.getData().combo();
    }

    private String ellipsize(String name) {
        // Names longer than 7 characters are cut to 7 plus "..."; for example, a 10-character name
        // becomes its first 7 characters followed by "...".
        return name.length() > 7 ? name.substring(0, 7) + "..." : name;
    }

    private void bindGift(WsMessage<GiftData> msg) {
        mAvatar.setImageURI(ImageUtils.getCircleThumbUrl(msg.getSender_info().avatar_url(), DisplayUtils.dpToPx(22)));
        mGiftImage.setImageURI(Uri.parse(msg.getData().icon_url()));
        mUserName.setText(ellipsize(msg.getSender_info().username()));
        SpannableString spanString = new SpannableString(msg.getData().description());
        // Colors the first two characters of the description white and leaves the rest in the
        // view's text color.
        spanString.setSpan(new ForegroundColorSpan(Color.WHITE), 0, 2,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        mGiftDescription.setText(spanString);
    }

    private void bindLuckyGift(WsMessage<GiftData> msg) {
        mAvatar.setImageURI(ImageUtils.getCircleThumbUrl(msg.getSender_info().avatar_url(), DisplayUtils.dpToPx(22)));
        // An empty URI removes any gift image left from an earlier bind.
        mGiftImage.setImageURI("");
        mUserName.setText(ellipsize(msg.getSender_info().username()));
        // Amounts above 1 use the format that includes the amount; otherwise the single-item
        // format is used.
        if (msg.getData().lucky_gift().amount() > 1) {
            mGiftDescription.setText(getContext().getString(R.string.lucky_gift_chat_desc_text,
                    "", msg.getData().gift_name(), msg.getData().lucky_gift().amount(), msg.getData().lucky_gift().gift_name()));
        } else {
            mGiftDescription.setText(getContext().getString(R.string.lucky_gift_chat_desc_text_one,
                    "", msg.getData().gift_name(), msg.getData().lucky_gift().gift_name()));
        }
    }


    private void bindMultiLuckyGift(WsMessage<GiftData> msg) {
        mAvatar.setImageURI(ImageUtils.getCircleThumbUrl(msg.getSender_info().avatar_url(), DisplayUtils.dpToPx(22)));
        mGiftImage.setImageURI("");
        mUserName.setText(ellipsize(msg.getSender_info().username()));
        GiftData data = msg.getData();
        // Built here from parts rather than from a string resource. Example with two draws, A x1
        // and B x3: name, "送出的", the gift name, "2连抽", "开出 ", then "A、BX3".
        StringBuilder desc = new StringBuilder(ellipsize(msg.getSender_info().username()))
                .append("送出的").append(data.gift_name());
        if (data.multi_lucky_gift() != null && !data.multi_lucky_gift().isEmpty()) {
            // The draw count is added only when there is more than one entry.
            if (data.multi_lucky_gift().size() > 1) {
                desc.append(String.valueOf(data.multi_lucky_gift().size())).append("连抽");
            }
            desc.append("开出 ");

            for (int i = 0; i < data.multi_lucky_gift().size(); i++) {
                LuckyGift lucky_gift = data.multi_lucky_gift().get(i);
                desc.append(lucky_gift.gift_name());
                // "X" and the amount are added only when the amount is above 1, and "、" separates
                // entries with no separator after the last one.
                if (lucky_gift.amount() > 1) {
                    desc.append('X').append(String.valueOf(lucky_gift.amount()));
                }
                if (i < data.multi_lucky_gift().size() - 1) {
                    desc.append('、');
                }
            }
        }
        mGiftDescription.setText(desc);
    }


    private void bindRedEnvelope(WsMessage<GiftData> msg) {
        mAvatar.setImageURI(ImageUtils.getCircleThumbUrl(msg.getSender_info().avatar_url(), DisplayUtils.dpToPx(22)));
        mGiftImage.setImageURI(FileDownloader.resourceUri(R.drawable.redenvelop_70));
        mUserName.setText(ellipsize(msg.getSender_info().username()));
        mGiftDescription.setText(getContext().getString(R.string.send_redenvelopes_text));
    }

    /**
     * One combo step: the scale-up runs, currentCombo is increased at its start, and at its end
     * the loop either goes on or enters the wait.
     */
    private void startComboAnimation() {
        AnimatorSet anim = createScaleAnimator();
        anim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                incrementCombo();
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Passes the combo value just shown to the chat bus cache, after its animation has
                // finished.
                RxChatMessageBus.getDefault().removeGiftMsgCache(currentCombo);
                // A 200 ms pause between steps, posted on the counter view.
                mGiftCount.postDelayed(() -> advanceCombo(), 200);
            }
        });
        anim.start();
    }

    /**
     * If tryUpdateMessages has raised totalCombo, the next step starts; otherwise the final wait
     * begins.
     */
    private void advanceCombo() {
        // start next iteration.
        if (currentCombo < totalCombo) {
            startComboAnimation();
        } else {
            scheduleNext();
        }
    }

    /**
     * This 1300 ms wait gives one more chance for an update to raise totalCombo before
     * finishCallback ends the notice.
     */
    private void scheduleNext() {
        // schedule for next animation.
        mGiftCount.postDelayed(() -> {
            if (currentCombo < totalCombo) {
                startComboAnimation();
            } else {
                finishCallback.call();
            }
        }, 1300);
    }

    private void incrementCombo() {
        currentCombo++;
        // A combo of 1 or less hides the "x" marker and clears the count; higher combos show the
        // formatted number.
        if (currentCombo > 1) {
            showComboText(VISIBLE, getContext().getString(R.string.live_publisher_combo_number_format, currentCombo));
        } else {
            showComboText(INVISIBLE, "");
        }
    }

    private void showComboText(int visibility, String text) {
        mGiftCountX.setVisibility(visibility);
        mGiftCount.setText(text);
        GiftData data = messages.get(0).getData();
        // A gift with no webp URL fires the callback only on multiples of 5, such as 5 and 10. A
        // gift with one fires it on every step, unless the first message's type is
        // "lucky_gift_result".
        if (TextUtils.isEmpty(data.webp_url())) {
            if (currentCombo % 5 == 0) {
                giftCallback.call(data);
            }
        } else {
            if (!TextUtils.equals(messages.get(0).getType(), "lucky_gift_result")) {
                giftCallback.call(data);
            }
        }
    }

    private AnimatorSet createScaleAnimator() {
        // Both axes go from 0.3 to 1.3 and then settle at 1 over 600 ms, so the counter pops and
        // returns to its normal size.
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(mGiftCountLayout, "scaleX", 0.3f, 1.3f, 1f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(mGiftCountLayout, "scaleY", 0.3f, 1.3f, 1f);
        AnimatorSet group = new AnimatorSet();
        group.setDuration(600);
        group.setInterpolator(new AccelerateDecelerateInterpolator());
        group.playTogether(scaleX, scaleY);
        return group;
    }
}
