package com.dalvebex.tongzhuogame.ui.live.live_viewer.dialog;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dalvebex.common.base.BaseDialogFragment;
import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.ws.messages.guess_word.GuessWordSpeak;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Shown when a guess-word round ends with nobody guessing (or the time running out): the describer
 * and the word; it closes itself after three seconds.
 */
public class NobodyGuessDialog extends BaseDialogFragment {

    boolean isTimeOut;
    GuessWordSpeak mGuessWordSpeak;

    public static NobodyGuessDialog newInstance(boolean isTimeOut, GuessWordSpeak speak) {
        return NobodyGuessDialogAutoBundle.builder(isTimeOut, speak).build();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NobodyGuessDialogAutoBundle.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.dialog_nobody_guess;
    }

    @Override
    protected void onViewCreated(View view) {
        view.setOnClickListener(v -> dismissDialog());
        ((SimpleDraweeView) view.findViewById(R.id.mAvatar)).setImageURI(Uri.parse(mGuessWordSpeak.user().meet_avatar_url()));
        ((TextView) view.findViewById(R.id.mTvName)).setText(mGuessWordSpeak.user().username());
        ((TextView) view.findViewById(R.id.mTvWord)).setText(mGuessWordSpeak.word());
        addSubscription(Observable.timer(3L, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> dismissDialog(), RxUtils.IgnoreErrorProcessor));
    }
}
