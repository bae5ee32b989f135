/*
 * Shows up to three suggested replies for a key and passes the tapped one to a host listener.
 * onAttach takes the listener from the activity or else the parent fragment, and dismisses the
 * dialog if neither implements it. The first initContentView collects the three text views and
 * calls loadTips, which asks UserInfoApi for the replies and either fills the views or shows an
 * error with a retry.
 */
package com.dalvebex.tongzhuogame.ui.ai_conversation;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.model.user_info.UserInfoApi;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.utils.widget.EmptyView;
import com.dalvebex.tongzhuogame.utils.widget.opdialog.IMOperationDialog;

import java.util.ArrayList;
import java.util.List;

public class AIReplyTipsDialog extends IMOperationDialog {
    public interface TipSelectionListener {
        void onTipSelected(String text);
    }

    EmptyView emptyView;

    View container;

    ArrayList<TextView> topTips = new ArrayList<>();

    private UserInfoApi userInfoApi;

    private TipSelectionListener tipSelectionListener;

    /**
     * Taps are ignored when no listener was found.
     */
    private void notifyTipSelected(String tip) {
        if (tipSelectionListener != null) {
            tipSelectionListener.onTipSelected(tip);
        }
    }

    /**
     * The key is stored under "id", and loadTips reads it back from there.
     */
    public static AIReplyTipsDialog newInstance(String key) {
        AIReplyTipsDialog dialog = new AIReplyTipsDialog();
        Bundle bundle = new Bundle();
        bundle.putString("id", key);
        dialog.setArguments(bundle);

        return dialog;
    }

    /**
     * Expects at most three items, one per text view; a fourth would throw. With fewer items, the
     * unused views keep their old text and handlers.
     */
    private void showTips(List<String> top3) {
        container.setVisibility(View.VISIBLE);
        for (int i = 0; i < top3.size(); i++) {
            TextView textView = topTips.get(i);
            textView.setText(top3.get(i));
            // The loop index is copied into a final local so that each click handler reports its
            // own tip.
            int index = i;
            textView.setOnClickListener(v -> {
                notifyTipSelected(top3.get(index));
            });
        }
    }

    /**
     * Must be called before the first loadTips, which reads this field without a null check.
     */
    public void setUserInfoApi(UserInfoApi userInfoApi) {
        this.userInfoApi = userInfoApi;
    }

    @Override
    public void dismissAllowingStateLoss() {
        super.dismissAllowingStateLoss();
        this.userInfoApi = null;
    }

    public void loadTips() {
        // INVISIBLE keeps the container's space, so the layout does not jump when the tips arrive.
        container.setVisibility(View.INVISIBLE);

        addSubscription(userInfoApi.getAiReply(getArguments().getString("id"))
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(top3 -> {
                    showTips(top3);
                }, e -> {
                    emptyView.setEmptyText(R.string.text_load_error_hint);
                    // Retry calls loadTips again, which hides the container and repeats the
                    // request.
                    emptyView.setErrorRetryCallback(this::loadTips);
                }));
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_ai_tips;
    }

    @Override
    public void initContentView(View rootView) {

        // topTips is empty only on the first inflation. Later inflations rebuild the list from the
        // new views but skip the network load.
        boolean isFirstTime = false;
        if (topTips.size() == 0) {
            isFirstTime = true;
        } else {
            topTips.clear();
        }
        emptyView = (EmptyView) rootView.findViewById(R.id.mEmptyView);
        container = rootView.findViewById(R.id.mContainer);

        topTips.add((TextView) rootView.findViewById(R.id.mTop1));
        topTips.add((TextView) rootView.findViewById(R.id.mTop2));
        topTips.add((TextView) rootView.findViewById(R.id.mTop3));

        if (isFirstTime) {
            loadTips();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The activity takes priority over the parent fragment; when neither implements the
        // listener the dialog is dismissed at once.
        if (context instanceof TipSelectionListener) {
            tipSelectionListener = (TipSelectionListener) context;
        } else if (getParentFragment() instanceof TipSelectionListener) {
            tipSelectionListener = (TipSelectionListener) getParentFragment();

        } else {
            dismissAllowingStateLoss();
        }
    }
}
