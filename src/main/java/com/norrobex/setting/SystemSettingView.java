/*
 * Shows and edits two reading options: the page-turn mode, chosen from four TextViews, and the
 * volume-key page flip switch. At start it highlights the mode held in SettingConstants.pageMode,
 * and the switch image follows AppSettings.volumeFlipEnabled. Tapping a mode highlights it and
 * stores its display name in AppSettings.pageModeName; saveScrollMode then persists that name,
 * hands it to PageModeManager and broadcasts the change. Tapping the switch flips the flag and
 * hands the new value to PageModeManager.
 */
package com.norrobex.setting;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norrobex.AppSettings;
import com.norrobex.config.PageModeManager;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.jb.reader.settings.SettingConstants;

import jb.activity.mbook.R;

public class SystemSettingView extends RelativeLayout implements View.OnClickListener
{
    public static int scrollMode = 0;
    public SystemSettingView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initView();
    }

    protected void initView()
    {
        // The layout is inflated before the two init methods, since both look up views inside it.
        inflate(getContext(), R.layout.mb_page_systemset_basic_new, this);
        initVolumeSwitch();
        initScrollViews();
    }
    //翻页模式相关
    private TextView flipScrollText;                   //仿真翻页
    private TextView verticalScrollText;               //垂直翻页
    private TextView horizontalScrollText;             //平行翻页
    private TextView noScrollText;                     //无特效,直接切换
    private void initScrollViews(){
        flipScrollText = (TextView) findViewById(R.id.flip_scroll);                
        verticalScrollText = (TextView) findViewById(R.id.vertical_scroll);        
        horizontalScrollText = (TextView) findViewById(R.id.horizontal_scroll);    
        noScrollText = (TextView) findViewById(R.id.scroll_none);
        // Highlights the stored mode before the listeners are attached, so the screen opens
        // showing the current choice.
        applyScrollMode(SettingConstants.pageMode);
        flipScrollText.setOnClickListener(this);
        verticalScrollText.setOnClickListener(this);
        horizontalScrollText.setOnClickListener(this);
        noScrollText.setOnClickListener(this);
    }

    private ImageView volumeSwitch;
    private boolean volumeEnabled = false;
    private void initVolumeSwitch(){
        volumeSwitch = (ImageView)findViewById(R.id.volume_setting_iv);
        // true shows ico_switcher_unchecked and false shows ico_switcher_uncheck; onClick uses the
        // same mapping when toggling, so both places must change together.
        if(AppSettings.volumeFlipEnabled) {
            volumeSwitch.setImageDrawable(getResources().getDrawable(R.drawable.ico_switcher_unchecked));
        }else{
            volumeSwitch.setImageDrawable(getResources().getDrawable(R.drawable.ico_switcher_uncheck));
        }
        volumeSwitch.setOnClickListener(this);
    }
    
    //设置翻页模式
    private void applyScrollMode(int mode){
        // Exactly one of the four views ends up highlighted and the other three reset; for
        // example, mode 2 resets flip, vertical and none and highlights horizontal. Any other
        // value falls to default and leaves every style as it was.
        switch (mode) {
            case 0: // 仿真翻页
                resetTextStyle(verticalScrollText);
                resetTextStyle(horizontalScrollText);
                resetTextStyle(noScrollText);
                highlightTextStyle(flipScrollText);
                break;
                
            case 1: // 上下滑屏
                resetTextStyle(flipScrollText);
                resetTextStyle(horizontalScrollText);
                resetTextStyle(noScrollText);
                highlightTextStyle(verticalScrollText);
                break;
                
            case 2: // 水平滑屏
                resetTextStyle(flipScrollText);
                resetTextStyle(verticalScrollText);
                resetTextStyle(noScrollText);
                highlightTextStyle(horizontalScrollText);
                break;
                
            case 3: // 无翻页效果
                resetTextStyle(flipScrollText);
                resetTextStyle(verticalScrollText);
                resetTextStyle(horizontalScrollText);
                highlightTextStyle(noScrollText);
                break;
                
            default:
                break;
        }
        
    }
    
    // set unselect item style
    private void resetTextStyle(TextView tv){
        tv.setTextColor(Color.parseColor("#ff333333"));//黑色
        // Clearing all four compound drawables removes the selection mark that highlightTextStyle
        // places on the right.
        tv.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
    }
    // set selected item style
    private void highlightTextStyle(TextView tv){
        tv.setTextColor(Color.parseColor("#ff099cf0"));//天蓝色
        tv.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources()
                .getDrawable(R.drawable.systemsettng_sel), null);
    }
    
    /*设置翻页模型*/
    private void saveScrollMode(){
        // Reads AppSettings.pageModeName, so the caller must set that name first; onClick does so
        // right after applyScrollMode.
        AppSettings.savePageMode(AppSettings.pageModeName);
        PageModeManager.getInstance().setPageMode(AppSettings.pageModeName);
        // Any receiver registered for the broadcast_pagemode_change action is told that the mode
        // changed.
        getContext().sendBroadcast(new Intent("broadcast_pagemode_change"));
    }

	@Override
	@Instrumented
	public void onClick(View v) {
		// Passes the click to VdsAgent before the view's own handling.
		VdsAgent.onClick(this, v);
		int id = v.getId();
		if(id == R.id.flip_scroll){
			// The index given to applyScrollMode must match its case numbering: 0 flip, 1
			// vertical, 2 horizontal, 3 none.
			applyScrollMode(0);
			AppSettings.pageModeName = "仿真翻页";
			saveScrollMode();	
		}else if (id == R.id.vertical_scroll){
			applyScrollMode(1);
			AppSettings.pageModeName = "上下滑屏";
			saveScrollMode();	
		}else if (id == R.id.horizontal_scroll){
			applyScrollMode(2);
			AppSettings.pageModeName = "水平滑屏";
			saveScrollMode();	
		}else if (id == R.id.scroll_none){
			applyScrollMode(3);
			AppSettings.pageModeName = "无翻页效果";
			saveScrollMode();	
		}else if (id == R.id.volume_setting_iv){
			if(AppSettings.volumeFlipEnabled){
				AppSettings.volumeFlipEnabled= false;
				volumeSwitch.setImageDrawable(getResources().getDrawable(R.drawable.ico_switcher_uncheck));	
			}else{
				AppSettings.volumeFlipEnabled= true;
				volumeSwitch.setImageDrawable(getResources().getDrawable(R.drawable.ico_switcher_unchecked));	
			}
			// Unlike a mode tap, this branch sends no broadcast; PageModeManager alone receives
			// the new value.
			PageModeManager.getInstance().setVolumeFlip(AppSettings.volumeFlipEnabled);
		}
	}
}
