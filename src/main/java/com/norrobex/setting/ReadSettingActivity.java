/*
 * Hosts the reading-settings screen: it inflates a layout holding a SystemSettingView, sets up the
 * TopView header with a back title and no right-hand buttons, and tints that header with the
 * styles from ReadSettingHelper. A mask view coloured from the _B5000000 resource is passed to
 * ViewMaskUtil.setMask with false on creation, and again with true when the base class asks to
 * hide the mask.
 */
package com.norrobex.setting;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.norrobex.BaseActivity;
import com.norrobex.view.TopView;

import jb.activity.mbook.R;
import jb.activity.mbook.business.setting.helper.ReadSettingHelper;
import jb.activity.mbook.utils.ViewMaskUtil;
import jb.activity.mbook.utils.TopViewUtil;

/**
 * 功能：阅读界面设置
 */
public class ReadSettingActivity extends BaseActivity {
    private SystemSettingView settingView = null;
 
    private TopView topView = null;
    private ReadSettingActivity activity = this;
    private View maskView;
    @Override
    protected void onCreate(Bundle arg0) {
    	super.onCreate(arg0);
    	setContentView(R.layout.mb_read_setting_activity);
        topView = (TopView) findViewById(R.id.topview);
        topView.setBaseActivity(activity);
        topView.setBacktTitle(R.string.settingactivity_1);
        topView.setRightButtomsVisibility(View.GONE);
        TopViewUtil.setup(activity, topView);
        settingView = (SystemSettingView)findViewById(R.id.sysSetting);
        // Runs after topView is found, because initTopView dereferences it.
        initTopView();
        maskView = new View(this);
        maskView.setBackgroundColor(getResources().getColor(R.color._B5000000));
        ViewMaskUtil.setMask(this, maskView, false);
    }
    @Override
    protected void initTopView() {
        super.initTopView();
        topView.applyBackground(ReadSettingHelper.getPrimaryStyle(activity), ReadSettingHelper.getSecondaryStyle(activity));
    }
    
    @Override
    protected void hideMask() {
        super.hideMask();
        // Reuses the maskView made in onCreate, so hideMask must not run before onCreate has
        // created it.
        ViewMaskUtil.setMask(this, maskView, true);
    }
    
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent e){
        return super.onKeyDown(keyCode, e);
    }
    @Override
    public int getPageId() {
        return -1023;
    }
}
