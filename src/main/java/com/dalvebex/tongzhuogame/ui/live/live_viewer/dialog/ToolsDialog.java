/*
 * Bottom sheet that lists room tools in a four-column grid. When a tool is tapped, it reports that
 * tool's numeric id to a ToolSelectListener and then closes. initViews builds the list from the
 * party flag read in onCreate, HomeConfig.isRankVisible and an AppEnvUtils check, so which items
 * appear, and where, varies. Each tool keeps a fixed id, and a click maps its position back to the
 * id through the same list.
 */
package com.dalvebex.tongzhuogame.ui.live.live_viewer.dialog;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.dalvebex.common.base.BaseDialogFragment;
import com.dalvebex.common.utils.dimen.DisplayUtils;
import com.dalvebex.common.utils.prefs.PreferenceUtils;
import com.dalvebex.model.prop.ToolInfo;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.ui.home.HomeConfig;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.adapter.ToolAdapter;
import com.dalvebex.tongzhuogame.utils.AppEnvUtils;

import java.util.ArrayList;
import java.util.List;

public class ToolsDialog extends BaseDialogFragment {

    @BindView(R.id.mRvTools)
    RecyclerView mRvTools;

    /**
     * Read from the arguments; false when there are no arguments.
     */
    boolean isParty;
    private ToolAdapter adapter;

    /**
     * Optional; without it a tap only dismisses the dialog.
     */
    private ToolSelectListener listener;

    public static ToolsDialog newInstance(boolean isParty) {
        ToolsDialog dialog = new ToolsDialog();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isParty", isParty);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_voice_chat_tools;
    }

    @Override
    protected int getWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    protected int getHeight() {
        return DisplayUtils.dpToPx(222);
    }

    @Override
    protected int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    protected int getAnimStyle() {
        return R.style.bottom_dialog_anim;
    }

    @Override
    protected void initViews(View v) {
        // The list holds 7 items, or 8 when the rank setting is visible, in either room type,
        // which fills two rows of four.
        mRvTools.setLayoutManager(new GridLayoutManager(getContext(), 4));
        List<ToolInfo> list = new ArrayList<>();
        if (isParty) {
            // The fourth argument is a stored preference that defaults to true. Only items 0 and
            // 10 pass one; the others use the three-argument create.
            list.add(ToolInfo.create(0, getString(R.string.voice_chat_tool_guess_word), R.drawable.ic_party_guess_word, PreferenceUtils.getBoolean("PARTY_GUESS_WORD", true)));
            list.add(ToolInfo.create(1, getString(R.string.voice_chat_tool_undercover), R.drawable.ic_party_undercover));
            list.add(ToolInfo.create(2, getString(R.string.voice_chat_tool_sing), R.drawable.ic_party_sing));
        }
        // Ids 3, 4, 5 and 10 appear in every room, and ids 0 to 2 only in party rooms. Ids 6, 8
        // and 9 appear only outside party rooms, and id 7 depends on HomeConfig.isRankVisible.
        list.add(ToolInfo.create(3, getString(R.string.voice_chat_tool_pk), R.drawable.ic_voice_chat_pk));
        list.add(ToolInfo.create(4, getString(R.string.post_redenvelopes), R.drawable.ic_voice_chat_red_envelope));
        // Id 5 is the same in both modes; only its label changes.
        list.add(ToolInfo.create(5, getString(isParty ? R.string.voice_chat_party_room_description_edit : R.string.voice_chat_room_description), R.drawable.ic_voice_chat_description));
        if (!isParty) {
            list.add(ToolInfo.create(6, getString(R.string.voice_chat_tool_background), R.drawable.ic_voice_chat_background));
        }
        if (HomeConfig.isRankVisible()) {
            list.add(ToolInfo.create(7, getString(R.string.password_room), R.drawable.ic_voice_chat_lock));
        }

        if (!isParty) {
            list.add(ToolInfo.create(8, getString(R.string.invite_text), R.drawable.ic_voice_chat_invite));
            list.add(ToolInfo.create(9, getString(AppEnvUtils.isHuawei() ? R.string.live_no_recommend_my_room : R.string.live_recommend_room), R.drawable.ic_voice_chat_recommend));
        }
        list.add(ToolInfo.create(10, getString(R.string.live_voice_effect), R.drawable.ic_voice_effect, PreferenceUtils.getBoolean("TOOLS_VOICE_EFFECT", true)));

        adapter = new ToolAdapter(list);
        adapter.bindToRecyclerView(mRvTools);
        // position is looked up in the local list, in the order the items were added above. For
        // example, in a non-party room with rank hidden, position 4 gives id 8.
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            if (listener != null) {
                listener.onToolSelected(list.get(position).id());
            }
            // Dismisses whether or not a listener is set.
            dismissDialog();
        });
    }

    @Override
    protected void initInjector() {

    }

    @Override
    protected void initPresenter() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args == null) {
            return;
        }
        isParty = args.getBoolean("isParty");
    }

    public void setListener(ToolSelectListener listener) {
        this.listener = listener;
    }

    public interface ToolSelectListener {
        void onToolSelected(int tool);
    }
}
