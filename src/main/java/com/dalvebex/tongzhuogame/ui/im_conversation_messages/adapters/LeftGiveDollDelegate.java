/*
 * Give-doll message delegate for messages from other users, drawn with the left layout, which adds
 * a throttled tap handler on the doll card that calls the give-doll listener.
 */
package com.dalvebex.tongzhuogame.ui.im_conversation_messages.adapters;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;

import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.mapping.BaseMessage;

import com.jakewharton.rxbinding.view.RxView;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;

public class LeftGiveDollDelegate extends GiveDollDelegate {

    public LeftGiveDollDelegate(GiveDollClickListener giveDollListener) {
        super(giveDollListener);
    }

    @Override
    protected boolean matches(BaseMessage baseMessage) {
        return !AppLike.isMyself(baseMessage.getSender().uid());
    }


    @Override
    public void onBindViewHolder(@NonNull List<BaseMessage> items, int position, @NonNull RecyclerView.ViewHolder holder) {
        super.onBindViewHolder(items, position, holder);
        // throttleFirst passes the first tap and drops further taps for one second. For example,
        // taps at 0 ms, 400 ms and 1200 ms yield clicks at 0 and 1200 ms. Errors are swallowed by
        // the ignore processor.
        RxView.clicks(((VH) holder).mGiveDollCard)
                .throttleFirst(1L, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(v -> ((GiveDollClickListener) listener).onGiveDollClick(), RxUtils.IgnoreErrorProcessor);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.ui_im_left_give_doll_message;
    }
}
