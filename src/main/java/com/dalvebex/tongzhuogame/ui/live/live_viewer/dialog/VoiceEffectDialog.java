/*
 * Shows a bottom-anchored panel, 222 dp wide, holding a four-column grid of voice effects built
 * from a fixed list. A tap passes the tapped position to the EffectSelectListener, and the grid is
 * redrawn only when the listener reports that the selection was accepted. The mute flag comes in
 * through the arguments and is read back in onCreate.
 */
package com.dalvebex.tongzhuogame.ui.live.live_viewer.dialog;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import butterknife.BindView;

import com.dalvebex.common.base.BaseDialogFragment;
import com.dalvebex.common.utils.dimen.DisplayUtils;
import com.dalvebex.model.prop.ToolInfo;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.adapter.VoiceEffectAdapter;

import java.util.ArrayList;
import java.util.List;

public class VoiceEffectDialog extends BaseDialogFragment {

    @BindView(R.id.mRvTools)
    RecyclerView mRvTools;

    private VoiceEffectAdapter adapter;
    /**
     * Optional; when no listener is set, taps change nothing.
     */
    private VoiceEffectDialog.EffectSelectListener selectListener;
    boolean mute;

    public static VoiceEffectDialog newInstance(boolean isMute) {
        VoiceEffectDialog dialog = new VoiceEffectDialog();
        Bundle b = new Bundle();
        b.putBoolean("isMute", isMute);
        dialog.setArguments(b);
        return dialog;
    }

    @Override
    protected int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    protected int getDialogWidth() {
        return DisplayUtils.dpToPx(222);
    }

    @Override
    protected int getAnimStyle() {
        return R.style.bottom_dialog_anim;
    }

    @Override
    protected int getDialogHeight() {
        return WindowManager.LayoutParams.MATCH_PARENT;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.dialog_voice_chat_tools;
    }

    @Override
    protected void initView(View view) {
        // Six tools in four columns give two rows, with the second row holding two items.
        mRvTools.setLayoutManager(new GridLayoutManager(getContext(), 4));
        List<ToolInfo> toolInfos = new ArrayList<>();
        // Each tool's id equals its position in this list, so the position handed to onSelect also
        // identifies the tool. New entries have to be appended in id order to keep that true.
        toolInfos.add(ToolInfo.create(0, "原声", R.drawable.voice_effect_normal));
        toolInfos.add(ToolInfo.create(1, "笑话", R.drawable.voice_effect_xh));
        toolInfos.add(ToolInfo.create(2, "威震天", R.drawable.voice_effect_wzt, 2));
        toolInfos.add(ToolInfo.create(3, "回到过去", R.drawable.voice_effect_lsj, 2));
        toolInfos.add(ToolInfo.create(4, "小黄人", R.drawable.voice_effect_xhr, 4));
        toolInfos.add(ToolInfo.create(5, "穿越未来", R.drawable.voice_effect_cywl, 4));
        adapter = new VoiceEffectAdapter(toolInfos);
        adapter.bindToRecyclerView(mRvTools);
        adapter.setOnItemClickListener((quickAdapter, v, p) -> {
            // A false return leaves the grid as drawn; only a true return triggers a full redraw
            // so the adapter can show the new state.
            if (selectListener != null && selectListener.onSelect(p)) {
                adapter.notifyDataSetChanged();
            }
        });

    }

    @Override
    protected void initData() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle == null) {
            return;
        }
        mute = bundle.getBoolean("isMute");
    }

    @Override
    protected void releaseResources() {

    }

    public void setSelectListener(EffectSelectListener selectListener) {
        this.selectListener = selectListener;
    }

    /**
     * Implemented by the caller to apply the effect at the given position; the return value
     * decides whether the grid refreshes.
     */
    public interface EffectSelectListener {
        boolean onSelect(int position);

    }

}
