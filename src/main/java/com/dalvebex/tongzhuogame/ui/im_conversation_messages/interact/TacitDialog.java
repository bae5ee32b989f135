/*
 * A fixed-width dialog that runs a two-choice quiz aimed at the user identified by uid. Pressing
 * start takes the quiz from the arguments or loads it from CommonApi. Each answer tap records the
 * chosen option's q_answer and advances questionIndex until every question is answered, and then
 * the answers are posted. On success a result panel appears. Its button either sends the existing
 * quiz's result as a chat message or shares an invitation to a new quiz. It then posts refresh and
 * turn-state events on the EventBus and closes.
 */
package com.dalvebex.tongzhuogame.ui.im_conversation_messages.interact;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalvebex.common.base.BaseDialogFragment;
import com.dalvebex.common.utils.dimen.DisplayUtils;
import com.dalvebex.common.utils.dimen.ToastUtils;
import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.model.common.CommonApi;
import com.dalvebex.model.common.ImQuestionInfo;
import com.dalvebex.model.common.ImTacitInfo;
import com.dalvebex.model.game_live.ShareInnerInfo;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.ui.home.holders.TurnState;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.di.ConversationComponent;

import app.chat.call.ImConversationApi;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class TacitDialog extends BaseDialogFragment {

    /**
     * Set by newInstanceForTacit and 0 for a new quiz. Any positive value switches the result
     * panel and the result button to the existing-quiz path.
     */
    private long tacitId = 0;

    private String uid;
    /**
     * Guards onStartClick so a second tap cannot start another load.
     */
    private boolean started;

    @BindView(R.id.mFirstHead)
    View mFirstHead;

    @BindView(R.id.mContainer)
    View mContainer;

    @BindView(R.id.mTitle)
    TextView mTitle;

    @BindView(R.id.mContent)
    TextView mContents;

    @BindView(R.id.mTop1)
    TextView mTop1;

    @BindView(R.id.mTop2)
    TextView mTop2;

    @BindView(R.id.mResult)
    View mResultView;

    @BindView(R.id.mOperationText3)
    TextView mOperationText3;

    @BindView(R.id.mOperationText4)
    View mOperationText4;

    @BindView(R.id.mOperation1)
    TextView mOperation1;

    @Inject
    CommonApi api;

    @Inject
    ImConversationApi imMessageSender;

    @Inject
    EventBus eventBus;


    /**
     * Null unless supplied through the arguments; loadQuestions uses null to decide whether to
     * fetch.
     */
    ImTacitInfo tacitInfo;

    /**
     * Index of the question on screen, and also the slot in answers that the next tap fills.
     */
    private int questionIndex = 0;

    /**
     * One answer per question, filled in order by the two tap handlers. Its length matches the cap
     * of 4 that those handlers check.
     */
    private String[] answers = new String[4];

    /**
     * Starts a new quiz: with no "id" in the Bundle, tacitId reads back as 0 and tacitInfo as
     * null.
     */
    public static TacitDialog newInstanceForUid(String uid) {
        TacitDialog dialog = new TacitDialog();
        Bundle bundle = new Bundle();
        bundle.putString("uid", uid);
        dialog.setArguments(bundle);
        return dialog;
    }

    /**
     * Answers an existing quiz: the id and the whole info go in the Bundle, so no fetch is needed
     * and tacitId becomes positive.
     */
    public static TacitDialog newInstanceForTacit(String uid, ImTacitInfo tacitInfo) {
        TacitDialog dialog = new TacitDialog();
        Bundle bundle = new Bundle();
        bundle.putLong("id", tacitInfo.id());
        bundle.putParcelable("info", tacitInfo);
        bundle.putString("uid", uid);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_tacit;
    }

    @Override
    protected void initViews(View rootView) {
    }

    @Override
    protected void onPrepare() {

    }

    @Override
    protected void inject() {
        // Fills api, imMessageSender and eventBus from ConversationComponent; these fields stay
        // null until this runs.
        getComponent(ConversationComponent.class).inject(this);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        // getLong falls back to 0 when the uid-only factory was used.
        tacitId = arguments.getLong("id", 0);
        uid = arguments.getString("uid");
        tacitInfo = arguments.getParcelable("info");
    }

    @Override
    protected int getDialogWidth() {
        // Fixed width of 285dp, while the height wraps the content.
        return DisplayUtils.dpToPx(285);
    }

    @Override
    protected int getDialogHeight() {
        return FrameLayout.LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected boolean shouldCancelOnTouchOutside() {
        // A touch outside the dialog does not cancel it.
        return false;
    }

    @Override
    protected boolean isDimEnabled() {
        return false;
    }

    private void showCurrentQuestion() {
        // Once questionIndex passes the last question, the answers are submitted instead of
        // rendering another question.
        if (questionIndex >= tacitInfo.question().size()) {
            submitAnswers();
            return;
        }
        ImQuestionInfo question = tacitInfo.question().get(questionIndex);
        mTitle.setText(getString(R.string.tacit_topic_title, question.q_no(), tacitInfo.question().size()));
        // Numbering is 1-based: at index 1 the text reads "2." followed by the content.
        mContents.setText((questionIndex + 1) + "." + question.content());
        // Only the first two options of each question are shown, one for each tap target.
        mTop1.setText(question.answers().get(0).q_answer() + " " + question.answers().get(0).item());
        mTop2.setText(question.answers().get(1).q_answer() + " " + question.answers().get(1).item());
    }

    /**
     * Fetches the quiz only when none came with the arguments. Either way the question panel is
     * shown once a quiz is available.
     */
    private void loadQuestions() {
        if (tacitInfo == null) {
            addSubscription(api.startImTacitQuestion(uid)
                    .compose(RxUtils.rxSchedulerHelper())
                    .subscribe(questions -> {
                        tacitInfo = questions;
                        showQuestionContent();
                    }, throwable -> {
                    }));
        } else {
            showQuestionContent();
        }
    }

    private void submitAnswers() {
        // Posts the quiz id together with the collected answers array.
        addSubscription(api.postImTacitQuestionResult(tacitInfo.id(), answers)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(resultInfo -> {
                    try {
                        if (resultInfo.isSuccess()) {
                            // Swaps the question container for the result panel and lists the four
                            // answers separated by spaces.
                            mContainer.setVisibility(View.INVISIBLE);
                            mResultView.setVisibility(View.VISIBLE);

                            String a0 = answers[0];
                            String a1 = answers[1];
                            String a2 = answers[2];
                            String a3 = answers[3];

                            mOperationText3.setText(a0 + " " + a1 + " " + a2 + " " + a3);
                            // A positive tacitId means this user is answering a quiz that already
                            // exists, so the button is relabelled "view results".
                            if (tacitId > 0) { // 不是第一次就隐藏他
                                mOperationText4.setVisibility(View.INVISIBLE);
                                mOperation1.setText("查看结果");
                            }
                        } else {
                            // A response that is not successful only shows a "try again later"
                            // toast.
                            ToastUtils.showWarningToast("请稍后再试");
                        }
                    } catch (Exception e) {
                    }
                }, RxUtils.NetErrorProcessor));
    }

    @OnClick(R.id.mCloseIv)
    public void onCloseClick() {
        dismissAllowingStateLoss();
    }

    @OnClick(R.id.mTop1)
    public void onTop1Click() {
        // Stops after four answers, so answers is never indexed past its end.
        if (questionIndex >= 4) {
            return;
        }
        // Stores option 0's q_answer and then advances. showCurrentQuestion submits the answers
        // once the last question is passed.
        answers[questionIndex] = tacitInfo.question().get(questionIndex).answers().get(0).q_answer();
        ++questionIndex;
        showCurrentQuestion();
    }

    private void showQuestionContent() {
        // Hides the intro header and shows the question container before the first question is
        // rendered.
        mFirstHead.setVisibility(View.INVISIBLE);
        mContainer.setVisibility(View.VISIBLE);
        showCurrentQuestion();
    }

    @OnClick(R.id.mTop2)
    public void onTop2Click() {
        if (questionIndex >= 4) {
            return;
        }
        // Same as onTop1Click, but records option 1.
        answers[questionIndex] = tacitInfo.question().get(questionIndex).answers().get(1).q_answer();
        ++questionIndex;
        showCurrentQuestion();
    }

    @OnClick(R.id.mBtCreate)
    public void onStartClick() {
        // One-shot: later taps are ignored, even while the load is still pending.
        if (started) {
            return;
        }
        started = true;

        loadQuestions();
    }

    /**
     * With an existing quiz, sends its result as a message; otherwise shares a new quiz invitation.
     */
    @OnClick(R.id.mOperation1)
    public void onResultClick() {
        if (tacitId > 0) {
            // The send runs in doOnNext, ahead of the scheduler transform, so the subscriber only
            // refreshes and closes after the message call has been made for the fetched quiz.
            addSubscription(api.getImTacitQuestion(tacitId)
                    .doOnNext(t -> imMessageSender.sendTacitMessage(uid, t))
                    .compose(RxUtils.rxSchedulerHelper())
                    .subscribe(s -> {
                        eventBus.post("REFRESH_CONVERSATION");
                        eventBus.post(TurnState.startState());
                        dismissAllowingStateLoss();
                    }, RxUtils.NetErrorProcessor));
        } else {
            // Shares an invitation that carries the quiz id, fixed prompt texts and the current
            // user's uid, then posts the same events as the other branch.
            addSubscription(imMessageSender.sendTacitQuestionMessage(uid, ShareInnerInfo.createTacit(tacitInfo.id(), "心灵相通无需语，来测测我们的默契程度吧！", "点击答题", AppLike.selfUid()))
                    .compose(RxUtils.rxSchedulerHelper())
                    .subscribe(s -> {
                        eventBus.post("REFRESH_CONVERSATION");
                        eventBus.post(TurnState.startState());
                        dismissAllowingStateLoss();
                    }, RxUtils.NetErrorProcessor));
        }
    }
}
