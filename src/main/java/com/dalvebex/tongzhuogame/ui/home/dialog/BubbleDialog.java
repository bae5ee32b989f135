package com.dalvebex.tongzhuogame.ui.home.dialog;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalvebex.common.base.BaseDialogFragment;
import com.dalvebex.common.utils.dimen.ToastUtils;
import com.dalvebex.common.utils.net.RetrofitUtils;
import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.model.common.BubbleMood;
import com.dalvebex.model.common.CommonApi;
import com.dalvebex.model.user_info.SelfInfoApi;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.ui.home.injection.FeedComponent;
import com.dalvebex.tongzhuogame.utils.location.LocationProvider;

import java.util.List;

import javax.inject.Inject;

/**
 * Puts up a bubble on the meet page: one of the backend's moods and a reason (the mood's first
 * reason unless the user writes another). A published bubble closes the dialog and tells the
 * publish callback.
 */
public class BubbleDialog extends BaseDialogFragment {

    public interface PublishCallback {
        void onPublished();
    }

    @BindView(R.id.mMoodGroup)
    RadioGroup mMoodGroup;
    @BindView(R.id.mEtReason)
    EditText mEtReason;
    @BindView(R.id.mBtPublish)
    Button mBtPublish;

    @Inject
    CommonApi commonApi;
    @Inject
    SelfInfoApi selfInfoApi;
    @Inject
    LocationProvider settingSync;

    private List<BubbleMood> moods;
    private PublishCallback publishCallback;

    public void setPublishCallback(PublishCallback publishCallback) {
        this.publishCallback = publishCallback;
    }

    @Override
    protected void injectDependencies() {
        getComponent(FeedComponent.class).inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_bubble;
    }

    @Override
    protected void initView(View view) {
        mBtPublish.setEnabled(false);
        mMoodGroup.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId >= 0 && moods != null) {
                List<String> reasons = moods.get(checkedId).reason();
                mEtReason.setText(reasons == null || reasons.isEmpty() ? "" : reasons.get(0));
                mBtPublish.setEnabled(true);
            }
        });
        addSubscription(commonApi.getBubbleMoods()
                .compose(RxUtils.rxSchedulerHelper())
                .filter(list -> isAdded())
                .subscribe(this::showMoods, RxUtils.NetErrorProcessor));
    }

    private void showMoods(List<BubbleMood> moods) {
        this.moods = moods;
        mMoodGroup.removeAllViews();
        for (int i = 0; i < moods.size(); i++) {
            RadioButton button = new RadioButton(getContext());
            button.setId(i);
            button.setText(moods.get(i).name());
            mMoodGroup.addView(button);
        }
    }

    @OnClick(R.id.mBtPublish)
    public void onPublishClick() {
        BubbleMood mood = moods.get(mMoodGroup.getCheckedRadioButtonId());
        String reason = mEtReason.getText().toString().trim();
        addSubscription(commonApi.bubble(mood.mood_id(), TextUtils.isEmpty(reason) ? null : reason)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(result -> {
                    if (publishCallback != null) {
                        publishCallback.onPublished();
                    }
                    dismissAllowingStateLoss();
                }, throwable -> {
                    int code = RetrofitUtils.getErrorCode(throwable);
                    if (code == 30101) {
                        ToastUtils.show(R.string.bubble_no_left_count_notice);
                    } else if (code == 30102) {
                        ToastUtils.show(R.string.bubble_frequently_notice);
                    } else {
                        RxUtils.NetErrorProcessor.call(throwable);
                    }
                }));
    }
}
