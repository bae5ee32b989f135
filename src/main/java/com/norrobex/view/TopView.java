/*
 * Inflates a title-bar layout into itself, caches its child views, and offers setters, visibility
 * toggles and getters so each screen can pick which parts of the bar show. Clicks on the
 * registered areas go to onClick, which acts only after setBaseActivity has supplied a
 * BaseActivity that is not finishing: back finishes it, search opens SearchActivity, and selection
 * and share are forwarded to the activity. setBaseActivity also shows or hides the right-hand
 * area, so without an activity that area is hidden and clicks do nothing.
 */
package com.norrobex.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.norrobex.BaseActivity;
import com.norrobex.util.ActivityHelper;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.jb.reader.theme.ThemeConfig;

import jb.activity.mbook.R;
import jb.activity.mbook.ui.activity.SearchActivity;

public class TopView extends FrameLayout implements View.OnClickListener {
    private View searchLayout; //搜索
    /**
     * Null until setBaseActivity is called; every onClick branch requires it to be non-null.
     */
    private BaseActivity activity;
    private View selectLayout; //选择
    private View leftLayout;   //返回
    private TextView leftTitle;//标题
    private TextView backTitle;

    private View custom1Layout;  //自定义区域1
    private ImageView custom1Icon;
    private TextView custom1Text;

    private View custom2Layout;  //自定义区域2
    private ImageView custom2Icon;

    private View custom3Layout;  //自定义区域3
    private TextView custom3Text;

    private View leftCustomLayout;  //自定义左边区域
    private ImageView leftCustomIcon;

    private TextView centerTitle = null;//中心标题
    private EditText inputView; //搜索框
    private View batchSelectAll;//批量选择全选
    private ImageView batchSelectAllView;
    private ImageView selectionIcon; //选择
    private ImageView backIcon;//返回
    private View searchLayoutIn;

    private View rightLayout;//右边区域

    private View settingLayout;//设置
    private ImageView settingView;

    private View signDescLayout;//签到描述
    private ImageView signDescView;

    private ImageView shareIcon = null;//分享按钮
    private String[] shareArgs;
    private int shareMode;
    private View shareLayout = null;//分享布局

    /**
     * Both constructors inflate at once, so every cached view is set before any setter or getter
     * can run.
     */
    public TopView(Context context) {
        super(context);
        initViews();
    }

    public TopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    protected void initViews() {
        // Passing this as the root attaches the inflated views as children, which lets the
        // findViewById calls below find them.
        inflate(getContext(), R.layout.mb_topview, this);

        leftTitle = (TextView) findViewById(R.id.left_title);

        backTitle = (TextView) findViewById(R.id.back_title);
        backIcon = (ImageView) findViewById(R.id.back_icon);

        leftLayout = findViewById(R.id.lyleft);

        centerTitle = (TextView) findViewById(R.id.center_title);

        selectionIcon = (ImageView) findViewById(R.id.selection_icon);
        searchLayout = findViewById(R.id.search);

        rightLayout = findViewById(R.id.lyright);

        batchSelectAll = findViewById(R.id.batch_selectall);
        batchSelectAllView = (ImageView) findViewById(R.id.batch_selectall_view);

        inputView = (EditText) findViewById(R.id.input);
        searchLayoutIn = findViewById(R.id.search_layout_in);
        selectLayout = findViewById(R.id.selection);

        settingLayout = findViewById(R.id.setting);
        settingView = (ImageView) findViewById(R.id.setting_view);

        signDescLayout = findViewById(R.id.sign_desc);
        signDescView = (ImageView) findViewById(R.id.sign_desc_view);

        shareLayout = findViewById(R.id.flyt_share);
        shareIcon = (ImageView) findViewById(R.id.imv_share);

        custom1Icon = (ImageView) findViewById(R.id.iv_custom_1);
        custom2Icon = (ImageView) findViewById(R.id.iv_custom_2);
        custom1Layout = findViewById(R.id.fl_custom_1);
        custom2Layout = findViewById(R.id.fl_custom_2);
        custom3Layout = findViewById(R.id.fl_custom_3);
        leftCustomLayout = findViewById(R.id.fl_left_custom);
        custom3Text = (TextView) findViewById(R.id.tv_custom_3);
        leftCustomIcon = (ImageView)findViewById(R.id.ico_left_custom);
        custom1Text = (TextView) findViewById(R.id.tv_custom_1);

        //返回
        leftLayout.setOnClickListener(this);
        //搜索
        searchLayout.setOnClickListener(this);
        //选择
        selectLayout.setOnClickListener(this);
        //设置
        settingLayout.setOnClickListener(this);
        //签到描述
        signDescLayout.setOnClickListener(this);
        //分享
        shareLayout.setOnClickListener(this);

        //自定义区域3
        custom3Layout.setOnClickListener(this);
    }

    /**
     * Only drawableTop is applied, as this view's own background.
     */
    public void applyBackground(Drawable drawableTop, Drawable drawableSplit) {
        this.setBackgroundDrawable(drawableTop);
    }

    /**
     * A null title is ignored and the current text stays.
     */
    public void setLeftTitle(String title) {
        if (leftTitle != null && title != null) {
            leftTitle.setText(title);
        }
    }

    public void setLeftTitle(int titleRid) {
        if (leftTitle != null) {
            leftTitle.setText(titleRid);
        }

    }

    /**
     * Unlike the resource-id overload, this one also makes the center title visible.
     */
    public void setCenterTitle(String title) {
        if (centerTitle != null && title != null) {
            centerTitle.setVisibility(VISIBLE);
            centerTitle.setText(title);
        }

    }

    public void setCenterTitle(int titleRid) {
        if (centerTitle != null) {
            centerTitle.setText(titleRid);
        }
    }

    /**
     * Titles longer than 8 characters keep their first 7 and gain "...": "Chapter Twelve" (14
     * characters) becomes "Chapter...". A title of exactly 8 characters is shown whole.
     */
    public void setBacktTitle(String title) {
        if (backTitle != null && title != null) {
            String backTit = title.length() > 8 ? title.substring(0, 7) + "..." : title;
            backTitle.setText(backTit);
        }
    }

    public void setBacktTitle(int titleRid) {
        if (backTitle != null) {
            backTitle.setText(titleRid);
        }
    }

    /**
     * Showing the right area depends only on whether an activity is given; a later
     * setRightButtomsVisibility call can override this.
     */
    public void setBaseActivity(BaseActivity activity) {
        this.activity = activity;
        if (this.activity != null) {
            rightLayout.setVisibility(VISIBLE);
        } else {
            rightLayout.setVisibility(GONE);
        }
    }

    /**
     * Swaps the left side to the custom slot by hiding the back title, back icon and left title.
     * The returned layout has no click listener from this class, so the caller must attach one.
     */
    public View getViewLeftCustom()
    {
        leftCustomLayout.setVisibility(VISIBLE);
        backTitle.setVisibility(GONE);
        backIcon.setVisibility(GONE);
        leftTitle.setVisibility(GONE);
        return leftCustomLayout;
    }

    public View getSearchView() {
        return searchLayout;
    }

    public View getSelectView() {
        return selectLayout;
    }

    public View getBackView() {
        return leftLayout;
    }

    public int getBackViewID() {
        return leftLayout.getId();
    }

    /**
     * Returns leftTitle, not backTitle, the same view as getLeftTitle and getLeftTextView.
     */
    public TextView getBackTextView() {
        return leftTitle;
    }

    public TextView getCenterTitle() {
        return centerTitle;
    }

    /**
     * Looked up on each call instead of being cached.
     */
    public View getClearImg() {
        return (ImageView) findViewById(R.id.clearicon);
    }

    public EditText getInputView() {
        return inputView;
    }

    public View getBatchSelect() {
        return batchSelectAll;
    }

    public ImageView getBatchSelectView() {
        return batchSelectAllView;
    }

    public View getLeftTitle() {
        return leftTitle;
    }

    public void setBackTitleVisibility(int visibility) {
        backTitle.setVisibility(visibility);
    }

    public void setBackIconVisibility(int visibility)
    {
        backIcon.setVisibility(visibility);
    }

    public void setLeftTitleVisibility(int visibility) {
        leftTitle.setVisibility(visibility);
    }

    public void setCenterTitleVisibility(int visibility) {
        centerTitle.setVisibility(visibility);
    }

    public void setSearchVisibility(int visibility) {
        searchLayout.setVisibility(visibility);
    }

    public void setSelcetorVisibility(int visibility) {
        selectLayout.setVisibility(visibility);
    }

    /**
     * 输入框 view
     *
     * @param visibility
     */
    public void setInputViewVisibility(int visibility) {
        searchLayoutIn.setVisibility(visibility);
    }

    public void setRightButtomsVisibility(int visibility) {
        rightLayout.setVisibility(visibility);
    }

    public void setBatchselectVisibility(int visibility) {
        batchSelectAll.setVisibility(visibility);
    }

    public void setSettingVisbility(int visibility) {
        settingLayout.setVisibility(visibility);
    }

    public void setSignDescVisibility(int visibility) {
        signDescLayout.setVisibility(visibility);
    }

    public void setShareButtonVisibility(int visibility) {
        shareLayout.setVisibility(visibility);
    }

    /**
     * Applies one title color to the left, back and center titles and swaps the back icon; custom
     * slots keep their own styling.
     */
    public void setTheme(ThemeConfig config) {
        leftTitle.setTextColor(config.titleTextColor);
        backTitle.setTextColor(config.titleTextColor);
        centerTitle.setTextColor(config.titleTextColor);
        backIcon.setImageResource(config.backIconRes);
    }

    public View getViewCustom1()
    {
        return custom1Layout;
    }

    public View getViewCustom2()
    {
        return custom2Layout;
    }

    /**
     * Turns the first custom slot into a text button: it hides the search area and the custom icon
     * and shows the text. This class does not listen for clicks on this slot; callers reach it
     * through getViewCustom1.
     */
    public void setCustom1String(String text)
    {
        searchLayout.setVisibility(GONE);
        custom1Layout.setVisibility(VISIBLE);
        custom1Icon.setVisibility(GONE);
        custom1Text.setVisibility(VISIBLE);
        custom1Text.setText(text);
    }

    /**
     * Sets the icon's background rather than its image, and leaves the icon's visibility as it is,
     * so after setCustom1String the icon stays hidden.
     */
    public void setCustom1Resource(@DrawableRes int res)
    {
        custom1Layout.setVisibility(VISIBLE);
        custom1Icon.setBackgroundResource(res);
    }

    /**
     * The second custom slot is also not click-registered here; getViewCustom2 exposes it to
     * callers.
     */
    public void setCustom2Resource(@DrawableRes int res)
    {
        custom2Layout.setVisibility(VISIBLE);
        custom2Icon.setBackgroundResource(res);
    }

    public void setCustomText(String text)
    {
        custom3Layout.setVisibility(VISIBLE);
        custom3Text.setText(text);
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        // Reports the click to the GrowingIO agent before any branch runs.
        VdsAgent.onClick(this, v);
        if (activity != null && v == leftLayout && !activity.isFinishing()) {
            // Casts the context to Activity, so the view must be inflated with an Activity context
            // or this throws ClassCastException.
            ActivityHelper.beforeFinish((Activity) getContext());
            activity.finish();
        } else if (activity != null && v == searchLayout && !activity.isFinishing()) {
            Intent it = new Intent(activity, SearchActivity.class);
            activity.startActivity(it);
        } else if (activity != null && v == selectLayout && !activity.isFinishing()) {
            activity.onSelectionClick();
        } else if (activity != null && v == settingLayout && !activity.isFinishing()) {
        } else if (activity != null && v == signDescLayout && !activity.isFinishing()) {
        } else if (activity != null && v == shareLayout && !activity.isFinishing()) {
            // Forwards shareMode and shareArgs as they currently stand on this view.
            activity.onShareClick(shareMode, shareArgs);
        }

    }

    public TextView getLeftTextView() {
        return leftTitle;
    }

}
