/*
 * Renders a result message built from ImTacitInfo: two avatars, a result title and description,
 * and one row per question that shows the first two answers, each followed by small round avatars
 * of the users who chose it. isForViewType picks out TacitResultItemBuilder items, because matches
 * accepts everything. onCreateViewHolder inflates the layout named by getLayoutResId into a VH
 * whose fields are filled by its binding class. onBindViewHolder fills that holder and rebuilds
 * all question rows on every bind.
 */
package com.dalvebex.tongzhuogame.ui.im_conversation_messages.adapters;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.dalvebex.common.utils.dimen.DisplayUtils;
import com.dalvebex.model.common.ImAnswerInfo;
import com.dalvebex.model.common.ImQuestionInfo;
import com.dalvebex.model.common.ImTacitInfo;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.mapping.BaseMessage;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.mapping.TacitResultItemBuilder;

import java.util.List;

public class TacitResultDelegate extends IMMessageDelegate {
    TacitResultDelegate() {
        // The base delegate gets no listener for this item type.
        super(null);
    }

    @Override
    protected boolean matches(BaseMessage message) {
        // Accepts every message, so the instanceof check in isForViewType alone decides whether
        // this delegate handles an item.
        return true;
    }

    @Override
    public boolean isForViewType(@NonNull List<BaseMessage> items, int position) {
        return items.get(position) instanceof TacitResultItemBuilder && matches(items.get(position));
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new VH(inflateView(parent));
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.ui_im_tacti_result_message;
    }

    @Override
    public void onBindViewHolder(@NonNull List<BaseMessage> items, int position, @NonNull RecyclerView.ViewHolder holder) {
        super.onBindViewHolder(items, position, holder);
        // The cast depends on isForViewType having claimed this position only for a
        // TacitResultItemBuilder.
        final TacitResultItemBuilder tacitResultItemBuilder = (TacitResultItemBuilder) items.get(position);
        final VH vh = (VH) holder;
        ImTacitInfo tacitInfo = tacitResultItemBuilder.getTacitInfo();
        vh.mAvatar1.setImageURI(tacitInfo.user().avatar_url());
        vh.mCpAvatar.setImageURI(tacitInfo.with_user().avatar_url());
        vh.mResult.setText(tacitInfo.result_title());
        vh.mTips.setText(tacitInfo.result_desc());

        // Holders are recycled, so the previous message's question rows are removed first; without
        // this, rows from earlier binds would pile up.
        vh.mContentView.removeAllViews();
        for (ImQuestionInfo info:tacitInfo.question()) {
            // The row is inflated without a parent, so its root layout params from XML are dropped
            // and it gets mContentView's default params when it is added below.
            View view = View.inflate(vh.mAvatar1.getContext(), R.layout.ui_tacit_result_item,null);
            TextView title = (TextView) view.findViewById(R.id.mTitle);
            // The title is the question number, a dot and the content, e.g. q_no 3 with content
            // "Q" shows "3. Q".
            title.setText(info.q_no()+". "+info.content());

            LinearLayout mTop1 = (LinearLayout) view.findViewById(R.id.mTop1);
            TextView mOperationText1 = (TextView) view.findViewById(R.id.mOperationText1);
            // Only answers at index 0 and 1 are shown, the first in mTop1 and the second in mTop2,
            // so each question needs at least two answers or get(1) throws.
            mOperationText1.setText(info.answers().get(0).q_answer()+" "+info.answers().get(0).item());
            // A null or empty chooser list leaves the row with just the answer text.
            if (info.answers().get(0).choose_avatar_urls() != null
                    && info.answers().get(0).choose_avatar_urls().size()>0) {
                for (int i=0;i<info.answers().get(0).choose_avatar_urls().size();i++) {
                    // Each chooser gets a new 17dp square view with a circular hierarchy and a
                    // 10dp left margin, added to mTop1 in list order after the answer text.
                    SimpleDraweeView mAvatar1 = new SimpleDraweeView(vh.mAvatar1.getContext());
                    mAvatar1.setImageURI(info.answers().get(0).choose_avatar_urls().get(i));
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DisplayUtils.dpToPx(17), DisplayUtils.dpToPx(17));
                    GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(vh.mAvatar1.getResources()).build();
                    hierarchy.setRoundingParams(RoundingParams.asCircle());
                    mAvatar1.setHierarchy(hierarchy);
                    params.setMargins(DisplayUtils.dpToPx(10),0,0,0);
                    mTop1.addView(mAvatar1,params);
                }
            }
            LinearLayout mTop2 = (LinearLayout) view.findViewById(R.id.mTop2);
            TextView mOperationText2 = (TextView) view.findViewById(R.id.mOperationText2);
            // Same construction as the first answer, added to mTop2 for the second answer.
            mOperationText2.setText(info.answers().get(1).q_answer()+" "+info.answers().get(1).item());
            if (info.answers().get(1).choose_avatar_urls() != null
                    && info.answers().get(1).choose_avatar_urls().size()>0) {
                for (int i=0;i<info.answers().get(1).choose_avatar_urls().size();i++) {
                    SimpleDraweeView mAvatar1 = new SimpleDraweeView(vh.mAvatar1.getContext());
                    mAvatar1.setImageURI(info.answers().get(1).choose_avatar_urls().get(i));
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DisplayUtils.dpToPx(17), DisplayUtils.dpToPx(17));
                    params.setMargins(DisplayUtils.dpToPx(10),0,0,0);

                    GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(vh.mAvatar1.getResources()).build();
                    hierarchy.setRoundingParams(RoundingParams.asCircle());

                    mAvatar1.setHierarchy(hierarchy);

                    mTop2.addView(mAvatar1,params);
                }
            }

            // The row is attached only after both answer lines are complete.
            vh.mContentView.addView(view);
        }


    }

    /**
     * Adds to IMMessageListener a callback that carries a tacit id as a long.
     */
    interface TacitResultListener extends IMMessageListener {
        void onTacitIdSelected(long v);
    }


    /**
     * Its fields are assigned by TacitResultDelegate$VH_ViewBinding; mContentView is the container
     * for the rebuilt question rows.
     */
    static class VH extends BaseImVH {
        @BindView(R.id.mAvatar1)
        SimpleDraweeView mAvatar1;
        @BindView(R.id.mCpAvatar)
        SimpleDraweeView mCpAvatar;
        @BindView(R.id.mResult)
        TextView mResult;
        @BindView(R.id.mTips)
        TextView mTips;
        @BindView(R.id.mContentView)
        LinearLayout mContentView;

        public VH(View itemView) {
            super(itemView);
        }
    }
}
