/*
 * Builds the reading screen's overlay menu and turns each tap, seek-bar drag or font-download
 * event into changes to the reader's shared settings. The constructor inflates the layout, wires
 * every control to this view as its click and seek-bar listener, and fills the font list from a
 * cached JSON string. updateMenu syncs the widgets with the current page controller and settings
 * each time the menu is shown. Clicks are routed by identity in onClick, and panel visibility is
 * juggled through switchPanel and switchAutoReadMode. Font download callbacks may arrive off the
 * UI thread, so they are posted through uiHandler before touching views.
 */
package com.norrobex.readpage;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Environment;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.norrobex.AppSettings;
import com.norrobex.db.BookEntity;
import com.norrobex.db.BookRepository;
import com.norrobex.config.PageModeManager;
import com.norrobex.font.DataLoader;
import com.norrobex.font.DataLoader.FontLoadCallback;
import com.norrobex.util.ActivityHelper;
import com.norrobex.util.BatchEditUtil;
import com.norrobex.util.DisplayUtils;
import com.norrobex.setting.ReadSettingActivity;
import com.jb.reader.mode.ReadModeManager;
import com.jb.reader.theme.ThemeConfig;
import com.jb.reader.settings.SettingConstants;
import com.jb.autoread.AutoReadBar.Position;
import com.jb.autoread.AutoReadManager;
import com.jb.controller.BookReadController;
import com.jb.controller.FreeBookController;
import com.jb.page.BookPageController;
import com.jb.ad.BannerAdManager;
import com.jb.page.PageView;
import com.jb.page.ThemeManager;

import java.util.ArrayList;
import java.util.List;

import jb.activity.mbook.NorroBexApplicationLike;
import jb.activity.mbook.R;
import jb.activity.mbook.bean.new1.FontResults;
import jb.activity.mbook.ui.activity.DetailActivity;
import jb.activity.mbook.utils.PrefUtils;
import jb.activity.mbook.utils.log.AppLog;

/**
 * A full-screen FrameLayout that acts as its own click, seek-bar and font-loader listener, so each
 * handler has to tell its sources apart by comparing view references or ids.
 */
public class ReadMenuViewEx extends FrameLayout implements View.OnClickListener,
        SeekBar.OnSeekBarChangeListener,
        FontLoadCallback
{

    /**
     * Brightness below this many percent is never applied: setLightProgress raises it to this
     * floor.
     */
    private static int minLightThreshold = 10;

    /**
     * Static, so it is shared by every instance. It holds the raw value the user last picked below
     * the floor, and updateLightProgress shows it on the seek bar instead of the clamped value.
     * For example, dragging to 4 stores 4 here and saves 10; the next sync reads 10, which is at
     * or under the threshold, so the bar shows 4 again.
     */
    private static int minLightValue = 0;

    /**
     * Percent reported by the latest download-progress callback; refreshFontItems shows it only on
     * the row whose bean is downloadingFont.
     */
    private int downloadPercent;

    private View backView;

    private TextView titleView;// 标题

    /**
     * These defaults are replaced in the constructor by the readmenu_tvColor resources.
     */
    private int selectedTextColor = -14831929;

    private int unselectedTextColor = -1;

    /**
     * Computed lazily the first time the more-menu is opened, while it is still 0. Only the Y
     * value is passed to showAsDropDown, as its horizontal offset.
     */
    private int popupOffsetY;

    private int popupOffsetX;

    private int popupWidth;

    /**
     * Cached together with popupContentView; resetMenuState clears both so that the next open
     * rebuilds them with the current skin's backgrounds.
     */
    private PopupWindow popupWindow;

    private View popupContentView;

    /**
     * Index i of this list lines up with index i of fontItemHolders and with the i-th child added
     * to fontPanel; refreshFontItems and the row click listener rely on that alignment.
     */
    private List<FontResults.ListBean> fontList = new ArrayList<>();

    /**
     * Copied from DataLoader.currentType at each refresh; the row whose bean type equals it is
     * marked as the active font.
     */
    private int currentFontType;

    private List<FontItemHolder> fontItemHolders = new ArrayList<>();

    private View topView;

    private LinearLayout fontPanel;

    /**
     * Compared by reference against the list beans, so only the exact object reported by the
     * loader shows a percentage.
     */
    private FontResults.ListBean downloadingFont;

    //是否可以接收触摸事件
    private boolean touchEnabled = true;

    private int pendingLightValue = 0;

    private int pendingProgressValue = 0;

    private TextView progressTipView = null;
    /**
     * Posted with a one-second delay by showProgressTip; each new tip removes the pending run
     * first, so the tip hides one second after the last change.
     */
    protected Runnable hideProgressTipTask = new Runnable() {
        public void run() {
            progressTipView.setVisibility(INVISIBLE);
        }
    };

    private LinearLayout fontPanelLayout = null;
    private LinearLayout bottomSettingLayout = null;
    private View xinheiFontView = null;
    // 阅读进度
    private View readProgressView = null;
    private View recommendIcon = null;


    /**
     * Created on the thread that runs the constructor, so runnables posted from loader callbacks
     * run on that thread and may safely touch views.
     */
    private Handler uiHandler = null;

    /**
     * Obtained by casting the construction context, so this view can only be inflated inside a
     * BookReadActivity.
     */
    private BookReadActivity activity;


    private View emptyView = null;

    private View bookshelfView = null;// 书架按钮
    private View moreView = null;// 更多按钮

    private View bottomMenuLayout = null;// 底部菜单菜单布局
    private View bottomLine = null;
    private TextView catalogView = null; // 目录
    private TextView dayNightView = null;// 白天夜间
    private TextView settingView = null;// 设置
    private TextView selectedFontText;
    private TextView fontPanelCloseText;

    private View divider1;
    private View divider2;
    private View divider3;
    private View divider4;
    private TextView moreSettingText;

    /**
     * Builds the theme thumbnail row once: if themeLayout already has children, nothing happens.
     * For each theme it makes a normal and a selected drawable and stores them at the same index
     * as the ImageView it adds, which themeClickListener depends on. The first thumbnail gets the
     * 12 left margin, every later one the 21 left margin, and the last also gets a 12 right
     * margin. The theme that matches SettingConstants.currentTheme starts with the selected
     * background and the mark image.
     */
    protected void initThemeThumbnails() {

        if (this.themeLayout.getChildCount() == 0) {

            // The cast assumes the context is an Activity, which holds because the constructor
            // already required a BookReadActivity.
            ArrayList<ThemeConfig> thms = ThemeManager.getInstance((Activity) getContext()).themes;

            themeNormalDrawables = new Drawable[thms.size()];
            themeSelectedDrawables = new Drawable[thms.size()];

            for (int i = 0; i < thms.size(); i++) {
                ThemeConfig thm = thms.get(i);
                themeNormalDrawables[i] = createThemeDrawable(thm.bgColor, false);
                themeSelectedDrawables[i] = createThemeDrawable(thm.bgColor, true);

                ImageView img = new ImageView(getContext());
                img.setTag(thm);
                img.setOnClickListener(this.themeClickListener);
                img.setBackgroundDrawable(SettingConstants.currentTheme == thm.themeId ? themeSelectedDrawables[i] : themeNormalDrawables[i]);

                int size = this.getResources().getDimensionPixelSize(R.dimen.theme_thumbnail_width);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
                if (i == 0) {
                    lp.leftMargin = getResources().getDimensionPixelSize(R.dimen.theme_thumbnail_leftmargin_12);
                } else {
                    lp.leftMargin = getResources().getDimensionPixelSize(R.dimen.theme_thumbnail_leftmargin_21);
                }
                if (i == thms.size() - 1) {
                    lp.rightMargin = getResources().getDimensionPixelSize(R.dimen.theme_thumbnail_leftmargin_12);
                }

                if (SettingConstants.currentTheme == thm.themeId) {
                    img.setImageResource(R.drawable.mb_theme_mark);
                }

                this.themeLayout.addView(img, lp);
            }
        }
    }

    /**
     * Draws a round swatch as two stacked GradientDrawables. Layer 0 is a full-size disc in the
     * accent color, and layer 1 is the theme fill inset by lw on all four sides, with its corner
     * radius reduced by lw so both curves stay concentric. If lw were 3px and the radius 50px, the
     * fill would start 3px in with a 47px radius, leaving a 3px ring. Highlighted swatches use the
     * dp_1 ring width and an opaque accent; normal ones use the corner-padding width and the same
     * accent with a lower alpha byte.
     */
    protected Drawable createThemeDrawable(int srcColor, boolean isHighlighted) {
        GradientDrawable[] layers = new GradientDrawable[2];

        int radius = this.getResources().getDimensionPixelSize(R.dimen.dp_50);

        int lw;
        if (isHighlighted) {
            lw = this.getResources().getDimensionPixelSize(R.dimen.dp_1);
        } else {
            lw = this.getResources().getDimensionPixelSize(R.dimen.theme_thumbnail_corner_padding);
        }
        int color;
        if (isHighlighted) {
            color = 0xffe63164;
        } else {
            color = 0x56e63164;
        }

        // the border
        layers[0] = new GradientDrawable();
        layers[0].setColor(color);
        layers[0].setCornerRadius(radius);

        // the fill
        layers[1] = new GradientDrawable();
        layers[1].setColor(srcColor);
        layers[1].setCornerRadius(radius - lw);

        LayerDrawable d = new LayerDrawable(layers);

        // Without this inset the fill would cover the border layer entirely and no ring would be
        // visible.
        d.setLayerInset(1, lw, lw, lw, lw);

        return d;
    }

    /**
     * 丢弃缓存的更多菜单弹窗，并按当前皮肤刷新背景
     */
    protected void resetMenuState() {
        // Read before the cached popup is dropped; the controller may be null, in which case only
        // the backgrounds are refreshed.
        BookReadController controller = this.activity.getPageController();
        this.popupContentView = null;
        this.popupWindow = null;

        applyThemeBackground();

        if (controller != null) {
            // Pushes the banner ad manager's current config into the page controller so the page
            // side also picks up the new theme or skin.
            controller.applyConfig(BannerAdManager.getInstance().getConfig());
        }
    }

    /**
     * Moves the font size by 2 in the requested direction, but only if the result stays within
     * DisplayUtils' min and max. Otherwise it returns without changing anything; for example, at
     * the maximum, plus does nothing. On success it updates the label, the global setting and the
     * persisted FontSize, and then relays out the page.
     */
    protected void setFontSize(boolean isAdd) {
        int curFontSize = AppSettings.fontSize;
        if (isAdd) {
            if (curFontSize + 2 > DisplayUtils.maxFontSize)
                return;
            curFontSize += 2;
        } else {
            if (curFontSize - 2 < DisplayUtils.minFontSize)
                return;
            curFontSize -= 2;
        }
        this.fontSizeText.setText(String.valueOf(curFontSize));
        AppSettings.setFontSize(curFontSize);

        PageModeManager.getInstance().save("FontSize", curFontSize);
        notifyPageLayout(this.activity);

        // Blocks all touches on the menu through dispatchTouchEvent until enableTouch is called,
        // so taps cannot land while the page is relaying out.
        touchEnabled = false;
    }

    /**
     * Static so that callers without a menu instance can trigger a relayout. It does nothing if
     * there is no controller or no page view yet.
     */
    public static void notifyPageLayout(BookReadActivity activity) {
        // 通知所有阅读中的界面layout page

        BookReadController m = activity.getPageController();

        if (m != null) {
            PageView view = m.getPageView();
            if (view != null) {
                AppLog.debug("notifyAllReadingPageLayout");
                view.notifyLayout();
            }
        }
    }

    /**
     * Also registers this view as the DataLoader callback. A font counts as default only when the
     * loader returns exactly Typeface.DEFAULT by reference; any other typeface highlights the
     * Xinhei label instead.
     */
    protected void updateTypefaceColors() {
        // 加载字体
        DataLoader.getInstance().setCallback(this);
        boolean isDefault = Typeface.DEFAULT == DataLoader.getInstance().getTypeface();
        int selectedColor = 0xffe63164;
        int unselectedColor = 0x56e63164;

        if (defaultFontText != null)
            defaultFontText.setTextColor(isDefault ? selectedColor : unselectedColor);

        if (xinheiFontText != null)
            xinheiFontText.setTextColor(isDefault ? unselectedColor : selectedColor);
    }

    /**
     * Returning true consumes the whole event stream, so no child of the menu sees touches while
     * touch is disabled or while the read mode manager reports an animation.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        if (!touchEnabled) {
            return true;
        } else if (ReadModeManager.getInstance().isAnimating()) {
            return true;
        } else {
            return super.dispatchTouchEvent(ev);
        }
    }

    /**
     * Re-enables touch after setFontSize or a progress drag turned it off; calling it when touch
     * is already on has no effect.
     */
    public void enableTouch() {
        if (!touchEnabled) {
            touchEnabled = true;
        }
    }

    /**
     * Requires progressTipView, which the constructor looks up, so it must not run before
     * construction finishes.
     */
    protected void showProgressTip(String text) {
        progressTipView.setText(text);
        progressTipView.setVisibility(VISIBLE);
        progressTipView.removeCallbacks(hideProgressTipTask);
        progressTipView.postDelayed(hideProgressTipTask, 1000);
    }

    /**
     * The order matters: the layout must be inflated into this frame before any findViewById call,
     * and loadFontPanel runs last because it adds rows to fontPanel, which is looked up earlier.
     */
    public ReadMenuViewEx(Context context, AttributeSet attrs) {
        super(context, attrs);
        activity = (BookReadActivity) context;
        selectedTextColor = activity.getResources().getColor(R.color.readmenu_tvColor_sel);
        unselectedTextColor = activity.getResources().getColor(R.color.readmenu_tvColor_unsel);


        uiHandler = new Handler();

        inflate(getContext(), R.layout.layout_read_menu, this);


        emptyView = findViewById(R.id.empty);
        emptyView.setOnClickListener(this);


        // 顶部留出状态栏高度
        setPadding(0, DisplayUtils.getStatusBarHeight(), 0, 0);
        // 顶部菜单初始化
        topView = findViewById(R.id.lyTopview);
        backView = findViewById(R.id.fl_back);
        bookshelfView = findViewById(R.id.fl_to_bookshelf);
        moreView = findViewById(R.id.fl_to_more);
        fontPanel = (LinearLayout) findViewById(R.id.ll_font_panel);
        if (!AppSettings.isBookshelfEnabled()) {
            bookshelfView.setVisibility(GONE);
        }
        titleView = (TextView) findViewById(R.id.tvTitle);
        readProgressView = findViewById(R.id.rl_read_progress);


        backView.setOnClickListener(this);

        bookshelfView.setOnClickListener(this);
        moreView.setOnClickListener(this);

        // 底部菜单初始化
        bottomMenuLayout = findViewById(R.id.lyButtonMenu);
        bottomLine = findViewById(R.id.view_line_menu_bottom);
        catalogView = (TextView) findViewById(R.id.tvCata);
        dayNightView = (TextView) findViewById(R.id.tvDayOrNight);
        settingView = (TextView) findViewById(R.id.tvSetting);

        selectedFontText = (TextView) findViewById(R.id.tv_font_selected);

        fontPanelCloseText = (TextView) findViewById(R.id.tv_font_panel_close);

        findViewById(R.id.ll_font_picker).setOnClickListener(this);
        fontPanelCloseText.setOnClickListener(this);

        catalogView.setOnClickListener(this);

        dayNightView.setOnClickListener(this);

        settingView.setOnClickListener(this);

        progressTipView = (TextView) findViewById(R.id.progressTip);

        fontPanelLayout = (LinearLayout) findViewById(R.id.lyFont);
        bottomSettingLayout = (LinearLayout) findViewById(R.id.ll_bottom_setting);
        xinheiFontView = findViewById(R.id.lyXinhei);


        recommendIcon = findViewById(R.id.recom_ico);


        fontMinusView = findViewById(R.id.tvFontMinus);

        fontPlusView = findViewById(R.id.tvFontPlus);

        fontSizeText = (TextView) findViewById(R.id.tvFontSize);

        fontMinusView.setOnClickListener(this);

        fontPlusView.setOnClickListener(this);

        defaultFontText = (TextView) findViewById(R.id.tvTF_defalut);

        xinheiFontText = (TextView) findViewById(R.id.tvTF_Xinhei);
        fontProgressText = (TextView) findViewById(R.id.tf_progress);



        defaultFontText.setOnClickListener(this);

        xinheiFontView.setOnClickListener(this);

        lightSeekBar = (SeekBar) findViewById(R.id.seek_light);

        lightSeekBar.setOnSeekBarChangeListener(this);

        lightMinusButton = (Button) findViewById(R.id.btn_light_miuns);

        lightPlusButton = (Button) findViewById(R.id.btn_light_plus);


        lightMinusButton.setOnClickListener(this);

        lightPlusButton.setOnClickListener(this);

        settingPanel = findViewById(R.id.lySetting);

        divider1 = findViewById(R.id.view_line_1);

        divider2 = findViewById(R.id.view_line_2);

        divider3 = findViewById(R.id.view_line_3);
        divider4 = findViewById(R.id.view_line_4);

        moreSettingText = (TextView) this.findViewById(R.id.tvMoreSetting);

        moreSettingText.setOnClickListener(this);

        themeScroll = (HorizontalScrollView) findViewById(R.id.hsv_theme);

        themeScroll.setFadingEdgeLength(0);


        autoReadPanel = findViewById(R.id.lyAutoReader);
        autoReadDivider = findViewById(R.id.view_line_read);
        autoReadToggleView = findViewById(R.id.tvAotuReader);

        autoReadToggleView.setOnClickListener(this);

        autoReadSwitchText = (TextView) findViewById(R.id.autoReaderSwitch);

        autoReadSwitchText.setOnClickListener(this);

        autoReadTimeText = (TextView) findViewById(R.id.autoreader_timetext);
        autoReadTipText = (TextView) findViewById(R.id.autoreader_tip_onoff);

        autoReadAddView = findViewById(R.id.autoreader_add);

        autoReadReduceText = (TextView) findViewById(R.id.autoreader_reduction);

        autoReadTopText = (TextView) findViewById(R.id.autoreader_top);
        autoReadRightText = (TextView) findViewById(R.id.autoreader_right);
        autoReadLeftText = (TextView) findViewById(R.id.autoreader_left);
        autoReadBottomText = (TextView) findViewById(R.id.autoreader_bottom);

        autoReadTopText.setOnClickListener(this);
        autoReadRightText.setOnClickListener(this);
        autoReadLeftText.setOnClickListener(this);
        autoReadBottomText.setOnClickListener(this);

        autoReadTipText.setOnClickListener(this);

        autoReadAddView.setOnClickListener(this);
        autoReadReduceText.setOnClickListener(this);


        // Consumes every touch that reaches the frame itself, including the gaps between panels,
        // so touches never fall through to the page view underneath.
        setOnTouchListener(new OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                return true;
            }
        });

        themeLayout = (LinearLayout) findViewById(R.id.ly_theme);

        progressPanel = findViewById(R.id.lyProgress);

        progressMinusView = (TextView) findViewById(R.id.btn_progress_minus);

        progressPlusView = (TextView) findViewById(R.id.btn_progress_plus);

        progressText = (TextView) findViewById(R.id.tv_progress);

        progressMinusView.setOnClickListener(this);

        progressPlusView.setOnClickListener(this);

        progressSeekBar = (SeekBar) findViewById(R.id.seek_progress);

        progressSeekBar.setOnSeekBarChangeListener(this);
        loadFontPanel();
    }

    /**
     * Reads the font list cached in preferences under font_panel. An empty string, or JSON that
     * parses to null or to a null list, leaves the panel empty. Otherwise it inserts a local
     * system-default entry of type 0 at index 0, adds one inflated row per entry in list order,
     * recomputes each bean's download flag from DataLoader, and renders the rows.
     */
    private void loadFontPanel() {
        LayoutInflater inflater = LayoutInflater.from(activity);

        String s = PrefUtils.getString(NorroBexApplicationLike.getAppContext(), "font_panel");

        if (!TextUtils.isEmpty(s)) {
            FontResults fontResults = JSON.parseObject(s, FontResults.class);
            if (fontResults == null || fontResults.getList() == null) {
                return;
            }

            fontList = fontResults.getList();
            // 手动加入系统默认字体
            FontResults.ListBean listBean = new FontResults.ListBean();
            // This flag is overwritten just below, when the loop asks DataLoader whether each
            // bean, this one included, is downloaded.
            listBean.download = true;
            listBean.setType(0);
            listBean.setTitle("系统默认");
            fontList.add(0, listBean);
            for (int i = 0; i < fontList.size(); i++) {
                View itemView = inflater.inflate(R.layout.mvp_layout_item_font_pick, null);
                FontItemHolder itemHolder = new FontItemHolder(itemView);
                itemHolder.position = i;
                fontItemHolders.add(itemHolder);
                fontPanel.addView(itemView);

                FontResults.ListBean bean = fontList.get(i);
                bean.download = DataLoader.getInstance().isFontDownloaded(bean);
            }

            refreshFontItems();
        }
    }

    /**
     * Re-renders every font row from scratch. Each row's select, check and download views are
     * hidden first, then exactly one state is shown. A downloaded bean of the current type becomes
     * orange with a check mark, and its title goes into selectedFontText. A downloaded bean of
     * another type shows the select button. A bean that is not downloaded shows the download
     * button, with the live percentage only if it is downloadingFont. Click listeners are replaced
     * on every call.
     */
    private void refreshFontItems() {
        currentFontType = DataLoader.getInstance().currentType;

        for (int i = 0; i < fontItemHolders.size(); i++) {
            FontResults.ListBean bean = fontList.get(i);
            FontItemHolder holder = fontItemHolders.get(i);

            holder.faceText.setText(bean.getTitle());
            holder.selectText.setVisibility(View.INVISIBLE);
            holder.selectedIcon.setVisibility(View.INVISIBLE);
            holder.downloadText.setVisibility(View.INVISIBLE);
            holder.divider.setBackgroundResource(AppSettings.skinMode == 1 ? R.color.read_menu_bg_night_pressed : R.color.gray_divider);
            if (bean.download) {
                //已经下载好的
                if (bean.getType() == currentFontType) {
                    //当前的字体
                    holder.faceText.setTextColor(Color.parseColor("#ff9147"));
                    holder.selectedIcon.setVisibility(View.VISIBLE);
                    selectedFontText.setText(bean.getTitle());
                } else {
                    //可以选中
                    holder.faceText.setTextColor(Color.parseColor("#999999"));
                    holder.selectText.setVisibility(View.VISIBLE);
                }
            } else {
                //未下载
                holder.downloadText.setVisibility(View.VISIBLE);
                if (downloadingFont != null && downloadingFont == bean) {
                    holder.downloadText.setText(downloadPercent + "%");
                } else {
                    holder.downloadText.setText("下载");
                }
            }
            holder.downloadText.setOnClickListener(new FontDownloadClickListener(bean));
            holder.selectText.setOnClickListener(new FontDownloadClickListener(bean));
        }
    }

    // modify background color according to skin
    private void applyThemeBackground() {
        autoReadPanel.setBackgroundResource
                (AppSettings.skinMode == 1
                        ? R.color.read_menu_bg_night : R.color.white);
        topView.setBackgroundResource(AppSettings.skinMode == 1
                ? R.color.read_menu_bg_night : R.color.white);
        settingPanel.setBackgroundResource
                (AppSettings.skinMode == 1
                        ? R.color.read_menu_bg_night : R.color.white);
        divider1.setBackgroundResource
                (AppSettings.skinMode == 1
                        ? R.color.read_menu_bg_night_pressed : R.color.gray_divider);
        divider2.setBackgroundResource
                (AppSettings.skinMode == 1
                        ? R.color.read_menu_bg_night_pressed : R.color.gray_divider);
        divider3.setBackgroundResource
                (AppSettings.skinMode == 1
                        ? R.color.read_menu_bg_night_pressed : R.color.gray_divider);
        divider4.setBackgroundResource
                (AppSettings.skinMode == 1
                        ? R.color.read_menu_bg_night_pressed : R.color.gray_divider);
        progressPanel.setBackgroundResource
                (AppSettings.skinMode == 1
                        ? R.color.read_menu_bg_night : R.color.white);
        bottomMenuLayout.setBackgroundResource
                (AppSettings.skinMode == 1
                        ? R.color.read_menu_bg_night : R.color.white);
        fontPanel.setBackgroundResource
                (AppSettings.skinMode == 1
                        ? R.color.read_menu_bg_night : R.color.white);
        bottomLine.setBackgroundResource
                (AppSettings.skinMode == 1
                        ? R.color.read_menu_bg_night_pressed : R.color.gray_divider);
        autoReadDivider.setBackgroundResource
                (AppSettings.skinMode == 1
                        ? R.color.read_menu_bg_night_pressed : R.color.gray_divider);

        refreshFontItems();
    }

    /**
     * 使菜单中的各元素与当前状态同步
     */
    public void updateMenu() {

        BookReadController bookPageController = activity.getPageController();

        if (bookPageController == null) {
            return;
        }
        // Page type 7 is the only case in which the percent seek bar is driven from the page view;
        // for any other type the progress controls keep their chapter-jump role.
        byte intPageType = bookPageController.getPageType();
        String title = bookPageController.getBookName();
        // set title
        if (intPageType == 7 && PageView.getInstance() != null) {
            float pro = PageView.getInstance().getCurPagePercent();

            // getCurPagePercent is treated as a 0 to 1 fraction; for example, 0.456 becomes 45.
            int progress = toPercent(pro);

            this.progressSeekBar.setProgress(progress);

            this.progressText.setText(progress + "%");
            setReadProgressVisible(true);
            progressMinusView.setText(R.string.pre_page);
            progressPlusView.setText(R.string.next_page);

        } else {
            if (PageView.getInstance() != null) {
            }
        }
        // Falls back to the back_action string when the book has no name.
        if (!TextUtils.isEmpty(title) && title.length() > 0) {
            this.titleView.setText(title);
        } else {
            this.titleView.setText(getResources().getString(R.string.back_action));
        }
        Configuration conf = getContext().getResources().getConfiguration();

        // Portrait stacks the font and bottom settings rows vertically, and landscape lays them
        // out horizontally; other orientation values leave them unchanged.
        if (conf.orientation == Configuration.ORIENTATION_PORTRAIT) {
            if (fontPanelLayout.getOrientation() != LinearLayout.VERTICAL)
                fontPanelLayout.setOrientation(LinearLayout.VERTICAL);
        } else if (conf.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (fontPanelLayout.getOrientation() != LinearLayout.HORIZONTAL)
                fontPanelLayout.setOrientation(LinearLayout.HORIZONTAL);
        }

        if (conf.orientation == Configuration.ORIENTATION_PORTRAIT) {
            if (bottomSettingLayout.getOrientation() != LinearLayout.VERTICAL)
                bottomSettingLayout.setOrientation(LinearLayout.VERTICAL);
        } else if (conf.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (bottomSettingLayout.getOrientation() != LinearLayout.HORIZONTAL)
                bottomSettingLayout.setOrientation(LinearLayout.HORIZONTAL);
        }
        int resId1;
        String daontext;
        // The button shows the mode it will switch to: in night mode it offers the day icon and
        // text, and otherwise the night ones.
        if (AppSettings.skinMode == 1) {//夜间
            resId1 = R.drawable.ico_menu_theme_day;
            daontext = getResources().getString(R.string.readmenuviewex_3);
        } else {
            resId1 = R.drawable.ico_menu_theme_night;
            daontext = getResources().getString(R.string.readmenuviewex_4);
        }
        Drawable drawable = getContext().getResources().getDrawable(resId1);

        // setCompoundDrawables draws nothing unless bounds are set, so the drawable's own minimum
        // size is used.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());// 设置图片大小


        dayNightView.setCompoundDrawables(null, drawable, null, null);
        dayNightView.setText(daontext);

        // load preferences
        byte fontSize = AppSettings.fontSize;
        this.fontSizeText.setText(String.valueOf(fontSize));

        applyThemeBackground();
        // 同步亮度进度条
        updateLightProgress();

        // show main portion
        this.switchPanel(false);

        updateTypefaceColors();
        DataLoader.getInstance().setCallback(this);
        // In NATURE mode the normal menu is restored and the top bar, bottom menu and progress
        // panel animate in. In any other mode only the top bar animates, and the auto-read panel
        // replaces the bottom controls.
        if (AutoReadManager.getInstance().mode == AutoReadManager.Mode.NATURE) {
            this.switchAutoReadMode(false);
            BatchEditUtil.animateTopIn(topView);
            BatchEditUtil.animateBottomIn(bottomMenuLayout);
            BatchEditUtil.animateProgressIn(progressPanel);
        } else {
            BatchEditUtil.animateTopIn(topView);
            this.switchAutoReadMode(true);
        }
    }

    /**
     * Clamps negative input to 0 and truncates toward zero; for example, 0.999 becomes 99. Values
     * above 1 are not capped here.
     */
    protected int toPercent(float pro) {
        if (pro < 0) {
            pro = 0;
        }

        int intPercent = (int) (pro * 100);

        return intPercent;
    }

    /**
     * Reads the stored brightness for the current skin. At or below the threshold it shows
     * minLightValue instead, so a low raw value the user picked survives the clamping done on
     * save.
     */
    protected void updateLightProgress() {
        int progressValue;
        if (AppSettings.skinMode == 1) {
            progressValue = AppSettings.nightLight;
        } else {
            progressValue = AppSettings.dayLight;
        }
        if (progressValue <= minLightThreshold) {
            progressValue = minLightValue;
        }
        lightSeekBar.setProgress(progressValue);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);

    }

    /**
     * Flips skinMode between 1 (night) and 2; any value other than 1 becomes 1. It then persists
     * the flag, broadcasts the change locally, reapplies the brightness stored for the new mode,
     * saves skinid and rebuilds the menu's skin through resetMenuState.
     */
    protected void toggleNightMode() {
        if (AppSettings.skinMode == 1) {
            AppSettings.skinMode = 2;
        } else {

            AppSettings.skinMode = 1;

        }

        if (AppSettings.skinMode == 1) {
            PrefUtils.setNightMode(getContext(), true);
        } else {
            PrefUtils.setNightMode(getContext(), false);
        }
        LocalBroadcastManager.getInstance(getContext()).sendBroadcast(new Intent("jb.activity.mbook.action_NIGHT_MODE_CHANGED"));

        updateLightProgress();
        applyLightSettings();

        PageModeManager.getInstance().save("skinid", AppSettings.skinMode);
        this.resetMenuState();

    }

    /**
     * Routes by comparing against the stored view references first, then by view id for the popup
     * rows and font-panel controls, which have no fields. The first matching branch wins.
     */
    @Override
    public void onClick(View v) {
        if (v == this.emptyView) {
            this.activity.hideMenu();

        } else if (v == this.bookshelfView) {
            this.activity.hideMenu();
            this.activity.goToBookshelf();
            this.activity.finish();


        } else if (v == this.backView) {
            this.activity.hideMenu();

            BookReadController controller = this.activity.getPageController();
            // The controller gets first chance to consume back; the activity finishes only when
            // there is no controller or handleBack returns false.
            if (controller == null || !controller.handleBack()) {

                this.activity.finish();
            }
        } else if (v == this.catalogView) {
            this.activity.hideMenu();

            if (this.activity.getPageController() != null)
                this.activity.scrollToScreen(0);

        } else if (v == this.dayNightView) {
            this.activity.hideMenu();
            this.toggleNightMode();

        } else if (v == this.settingView) {
            this.switchPanel(true);
        } else if (v == this.fontMinusView || v == this.fontPlusView) {
            this.setFontSize(v == this.fontPlusView);
        } else if (v == this.defaultFontText) {//默认字体
            DataLoader.getInstance().loadFont(null, null);

            updateTypefaceColors();
        } else if (v == this.xinheiFontView) { //黑体
            // Custom fonts are loaded only when external storage is mounted. The first entry of
            // DataLoader's own list is used, with this view as the progress callback.
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                if (DataLoader.getInstance().getFontList() != null && DataLoader.getInstance().getFontList().size() > 0) {
                    FontResults.ListBean listBean = DataLoader.getInstance().getFontList().get(0);
                    DataLoader.getInstance().loadFont(listBean, this);// 通过回调加载字体，方便显示进度
                }


                updateTypefaceColors();
            } else {
                Toast toast = Toast
                        .makeText(getContext(), getResources().getString(R.string.readmenuviewex_6), Toast.LENGTH_SHORT);
                toast.show();
            }
        } else if (v == this.moreSettingText) {
            this.activity.hideMenu();

            Intent intent = new Intent(getContext(), ReadSettingActivity.class);
            getContext().startActivity(intent);
        } else if (v == this.progressMinusView || v == this.progressPlusView) {
            if (this.activity.getPageController() == null) {
                return;
            }
            // For online pages (type 7) the buttons step the seek bar by one percent and ignore
            // steps that would leave 0 to 100; for example, at 100, plus does nothing. For any
            // other page type they jump to the previous or next chapter.
            if (this.activity.getPageController().getPageType() == 7 && PageView.getInstance() != null) {
                // 在线阅读调节进度
                int perc = this.progressSeekBar.getProgress();

                if (v == this.progressMinusView) {
                    perc = perc - 1;
                } else {
                    perc = perc + 1;
                }

                if (perc >= 0 && perc <= 100) {
                    this.progressSeekBar.setProgress(perc);
                    this.setReadProgress(perc);
                }
            } else {
                if (v == this.progressMinusView) {
                    // 离线调节进度
                    this.jumpChapter(false);
                } else {
                    this.jumpChapter(true);
                }

            }
        } else if (v == this.lightMinusButton || v == this.lightPlusButton) {
            // Turns system brightness off first, so that the manual value set next takes effect.
            if (AppSettings.useSystemLight) {
                this.toggleSystemLight();
            }
            int prog = this.lightSeekBar.getProgress();
            if (v == lightMinusButton) {
                prog = prog - 1;
            } else {

                prog = prog + 1;
            }
            if (prog >= 0 && prog <= 100) {

                lightSeekBar.setProgress(prog);
                this.setLightProgress(prog);
            }

        } else if (v == autoReadToggleView) {
            this.activity.hideMenu();

            BookReadController controller = this.activity.getPageController();
            if (controller != null) {
                controller.startAutoRead();
            }
        } else if (v == autoReadSwitchText) {
            // The normal menu layout is restored before the controller toggles auto reading, so
            // the bottom panels are visible if the menu reopens.
            this.switchAutoReadMode(false);

            this.activity.hideMenu();
            BookReadController controller = this.activity.getPageController();
            if (controller != null) {
                controller.toggleAutoRead();
            }
        } else if (v == autoReadAddView) {
            // Speed, tip and position changes all go to the AutoReadManager singleton, then
            // refreshAutoReadState redraws the panel from the manager's state.
            AutoReadManager.getInstance().increaseSpeed();
            this.refreshAutoReadState();
        } else if (v == autoReadReduceText) {
            AutoReadManager.getInstance().decreaseSpeed();
            this.refreshAutoReadState();
        } else if (v == autoReadTipText) {
            AutoReadManager.getInstance().toggleTip();
            this.refreshAutoReadState();
        } else if (v == autoReadTopText) {
            AutoReadManager.getInstance().setPosition(Position.top_center);
            this.refreshAutoReadState();
        } else if (v == autoReadBottomText) {
            AutoReadManager.getInstance().setPosition(Position.bottom_center);
            this.refreshAutoReadState();
        } else if (v == autoReadLeftText) {
            AutoReadManager.getInstance().setPosition(Position.center_left);
            this.refreshAutoReadState();
        } else if (v == autoReadRightText) {
            AutoReadManager.getInstance().setPosition(Position.center_right);
            this.refreshAutoReadState();
        } else if (v == moreView) {
            // The offsets are computed once, only while they are still 0, and then kept.
            if (this.popupOffsetX == 0) {
                int maxPopupOffsetX = DisplayUtils.dip2px(activity, 80);
                this.popupOffsetX = maxPopupOffsetX;
            }

            if (this.popupOffsetY == 0) {
                DisplayUtils.getDisplayMetrics(this.activity);
                this.popupWidth = DisplayUtils.dip2px(this.activity, 150);
                this.popupOffsetY = DisplayUtils.dip2px(this.activity, 115);

            }
            // The popup view is built lazily with the current skin's backgrounds; it is rebuilt
            // only after resetMenuState clears it.
            if (this.popupContentView == null) {
                LayoutInflater inflater = LayoutInflater.from(this.activity);
                this.popupContentView = inflater.inflate(R.layout.layout_read_menu_dialog, null);
                View line3 = this.popupContentView.findViewById(R.id.view_line3);
                TextView tv1 = (TextView) this.popupContentView.findViewById(R.id.tv_book_detail);
                TextView tv2 = (TextView) this.popupContentView.findViewById(R.id.tv_book_tag);
                tv1.setOnClickListener(this);
                tv2.setOnClickListener(this);
                this.popupContentView.setBackgroundResource
                        (AppSettings.skinMode == 1
                                ? R.drawable.bg_nightblue_conner5 : R.drawable.bg_white_conner5);
                line3.setBackgroundResource(AppSettings.skinMode == 1
                        ? R.color.read_menu_bg_night_pressed : R.color.gray_divider);
                tv1.setBackgroundResource
                        (AppSettings.skinMode == 1
                                ? R.drawable.selector_bg_nightblue_noconner : R.drawable.selector_bg_white_nocorner);
                tv2.setBackgroundResource
                        (AppSettings.skinMode == 1
                                ? R.drawable.selector_bg_nightblue_noconner : R.drawable.selector_bg_white_nocorner);
                BookReadController controller = this.activity.getPageController();
                // Returns after the content view is cached but before the window exists, so the
                // popup is not shown when there is no controller.
                if (controller == null)
                    return;
                // For online pages the detail entry is dimmed and made unclickable.
                if (controller.getPageType() == 7) {
                    tv1.setTextColor(0x56e63164);
                    tv1.setClickable(false);
                }
            }
            if (this.popupWindow == null) {
                this.popupWindow = new PopupWindow(this);

                this.popupWindow.setWidth(this.popupWidth);
                this.popupWindow.setHeight(LayoutParams.WRAP_CONTENT);
                this.popupWindow.setContentView(this.popupContentView);
                this.popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                this.popupWindow.setOutsideTouchable(false);
                this.popupWindow.setFocusable(true);
            }
            this.switchPanel(false);
            PopupWindow popupWindow2 = this.popupWindow;
            // The popup is placed below the more button and shifted left by popupOffsetY, 20px
            // down.
            popupWindow2.showAsDropDown(this.moreView, -this.popupOffsetY, 20);
        } else if (v.getId() == R.id.tv_book_detail) {
            if (this.popupWindow != null) {
                this.popupWindow.dismiss();
            }
            BookReadController controller = this.activity.getPageController();
            Intent intent = null;
            // The detail page opens only for FreeBookController readers; for any other controller
            // no intent is built and nothing starts.
            if (controller != null && controller instanceof FreeBookController) {
                try {
                    intent = new Intent(this.activity, DetailActivity.class);

                    intent.putExtra("url", "http://freeapk.bookapp.example/xuan/webApp/freeRead/introduce.html?bookid="
                            + controller.getBookId());
                    intent.putExtra("title", controller.getBookName());
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
            if (intent != null) {
                this.activity.startActivity(intent);
            }
        } else if (v.getId() == R.id.tv_book_tag) {
            if (this.popupWindow != null) {
                this.popupWindow.dismiss();
            }
            BookPageController m = this.activity.getPageController();
            // The menu closes when there is no controller, or when addBookmark returns true.
            if (m == null || m.addBookmark()) {
                this.activity.hideMenu();
            }
        } else if (v.getId() == R.id.ll_font_picker) {
            // 显示字体面板
            settingPanel.setVisibility(View.GONE);
            fontPanel.setVisibility(View.VISIBLE);

        } else if (v.getId() == R.id.tv_font_panel_close) {
            // Goes through the overridden setVisibility, so the whole menu animates out.
            this.setVisibility(View.GONE);
        }
    }

    /**
     * Plays the exit animation only on a real change to GONE; repeated GONE calls, or calls with
     * other values, just set visibility.
     */
    @Override
    public void setVisibility(int visibility) {
        if (visibility == View.GONE && this.getVisibility() != View.GONE) {
            BatchEditUtil.animateOut(this);
        }
        super.setVisibility(visibility);
    }

    /**
     * Opens the neighbouring segment by building a content URL for the same book with the segment
     * index moved by one. Previous stops at index 0, and next is not capped here. The book id is
     * parsed as an int, and a repository record is looked up, or added if absent, to supply the
     * record id in the URL. If there is no page view or no current segment, it does nothing.
     */
    private void jumpChapter(boolean isNext) {

        PageView pageView = PageView.getInstance();

        if (pageView == null) {
            return;
        }

        BookReadController pageController = this.activity.getPageController();

        pageController.getCurPage();

        String bkid = pageController.getBookId();
        int bkid2 = Integer.parseInt(bkid);
        // 获得当前segment偏移
        if (pageView.getCurSegment() == null) {
            return;
        }
        int ofs = pageView.getCurSegment().getIndex();


        String bookName = pageController.getBookName();
        if (isNext) {
            ofs++;
        } else {
            if (ofs > 0) {
                ofs--;
            }
        }

        BookEntity bkey = BookRepository.getInstance().findBook(bkid2);

        long recordId;
        if (bkey == null) {
            // A missing book is inserted with the current user id so that the URL always has a
            // record id.
            recordId = BookRepository.getInstance().addBook(bkid2, bookName, AppSettings.getUserId(), 8);
        } else {
            recordId = bkey.recordId;
        }
        String url = BookReadActivity.buildContentUrlNoIndex(4009, bkid2, recordId,
                bookName, ofs, 0, 3);


        AppLog.debug("next chaper==>" + url);
        activity.openBook(url);
    }

    protected void showFontSettingPanel() {
        this.fontPanelLayout.setVisibility(View.VISIBLE);
        this.switchAutoReadMode(false);
        recommendIcon.setVisibility(View.VISIBLE);
    }

    protected void showNormalMenu() {

        this.switchAutoReadMode(false);
    }

    /**
     * The XOR is true only when the current visibility differs from the request, so the view is
     * touched only on a real change. Hiding uses INVISIBLE, which keeps the view's layout space.
     */
    protected void setReadProgressVisible(boolean visiable) {
        View view = this.readProgressView;
        if ((view.getVisibility() == View.VISIBLE) ^ visiable) {
            if (visiable) {
                view.setVisibility(View.VISIBLE);
            } else {
                view.setVisibility(View.INVISIBLE);
            }

        }
    }

    /**
     * true shows the settings panel and hides the bottom menu and progress panel, building theme
     * thumbnails on first use. false hides the font panel, and restores the bottom menu and
     * progress panel only if settings were showing. The hide calls in the true branch must come
     * after showFontSettingPanel and showNormalMenu, because both go through
     * switchAutoReadMode(false), which makes those panels visible again.
     */
    protected void switchPanel(boolean visible) {

        if (visible) {

            this.showFontSettingPanel();

            this.showNormalMenu();
            this.setReadProgressVisible(false);
            this.switchAutoReadMode(false);
            bottomMenuLayout.setVisibility(View.GONE);
            progressPanel.setVisibility(View.GONE);
            settingPanel.setVisibility(View.VISIBLE);
            this.initThemeThumbnails();

        } else {


            fontPanel.setVisibility(View.GONE);
            if (settingPanel.getVisibility() == View.VISIBLE) {
                bottomMenuLayout.setVisibility(View.VISIBLE);
                progressPanel.setVisibility(View.VISIBLE);
                settingPanel.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Entering auto-read mode calls switchPanel(false) before hiding the bottom panels, because
     * that call can make them visible again. Leaving it shows the normal bottom controls. Both
     * paths end by redrawing the auto-read controls.
     */
    protected void switchAutoReadMode(boolean startAutoRead) {
        if (startAutoRead) {
            setReadProgressVisible(false);
            this.switchPanel(false);
            bottomMenuLayout.setVisibility(View.GONE);
            progressPanel.setVisibility(View.GONE);
            autoReadPanel.setVisibility(View.VISIBLE);
        } else {
            autoReadPanel.setVisibility(View.GONE);
            bottomMenuLayout.setVisibility(View.VISIBLE);
            progressPanel.setVisibility(View.VISIBLE);
        }
        refreshAutoReadState();
    }

    /**
     * Loader callbacks may come from a worker thread, so every UI update here is posted to
     * uiHandler.
     */
    @Override
    public void showFontToast() {
        this.uiHandler.post(new Runnable() {
            @Override
            public void run() {
                Toast toast = Toast.makeText(getContext(), getResources().getString(R.string.readmenuviewex_7),
                        Toast.LENGTH_SHORT);
                toast.show();
            }
        });
    }

    @Override
    public void onFontDownloadProgress(final FontResults.ListBean item, final int percent) {
        this.uiHandler.post(new Runnable() {
            @Override
            public void run() {
                // Remembers which bean is downloading so that refreshFontItems can show the
                // percentage on that row.
                ReadMenuViewEx.this.downloadingFont = item;
                ReadMenuViewEx.this.downloadPercent = percent;
                refreshFontItems();
            }
        });
    }

    @Override
    public void onFontDownloadError(final Exception e, final int step) {
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                // Steps 1, 2, 4 and 5 each have their own message; any other step value falls
                // through to the generic one.
                if (step == 1) {
                    Toast toast = Toast.makeText(getContext(), getResources()
                                    .getString(R.string.readmenuviewex_8),
                            Toast.LENGTH_LONG);
                    toast.show();
                } else if (step == 2) {
                    Toast toast = Toast.makeText(getContext(), getResources()
                                    .getString(R.string.readmenuviewex_9),
                            Toast.LENGTH_LONG);
                    toast.show();
                } else if (step == 4) {
                    Toast toast = Toast.makeText(getContext(), getResources()
                                    .getString(R.string.readmenuviewex_10),
                            Toast.LENGTH_LONG);
                    toast.show();
                } else if (step == 5) {
                    Toast toast = Toast.makeText(getContext(), getResources().getString(R.string.readmenuviewex_11),
                            Toast.LENGTH_LONG);
                    toast.show();
                } else {
                    Toast toast = Toast.makeText(getContext(), getResources()
                                    .getString(R.string.readmenuviewex_12),
                            Toast.LENGTH_LONG);
                    toast.show();
                }

            }
        });


    }

    @Override
    public void onFontDownloadFinished() {
        this.uiHandler.post(new Runnable() {
            @Override
            public void run() {
                // Marks the finished bean as downloaded so that its row switches from the download
                // button to select or current, then relays out the page and passes the new
                // typeface and font info to the banner ad manager.
                if (downloadingFont != null) {
                    downloadingFont.download = true;
                }
                refreshFontItems();
                notifyPageLayout(activity);
                BannerAdManager.getInstance().setTypeface(DataLoader.getInstance().getTypeface());
                BannerAdManager.getInstance().setFontInfo(DataLoader.getInstance().getFontInfo());
            }
        });


    }

    /**
     * Updates the label with the raw percent, then passes value times 100 to the controller; for
     * example, 37% becomes 3700. If the page view is not ready, the value is stored as pending and
     * the view is refreshed instead. With no controller or no page view, nothing moves.
     */
    protected void setReadProgress(int value) {
        BookReadController localBookReadController = this.activity.getPageController();

        if (localBookReadController == null) {return;}

        PageView pageView = PageView.getInstance();
        progressText.setText(value + "%");
        value *= 100;
        if (pageView != null) {
            if (pageView.isReady()) {
                localBookReadController.gotoPercent(value);
                localBookReadController.hasPendingPercent = false;
            } else {
                localBookReadController.pendingPercent = value;
                localBookReadController.hasPendingPercent = true;
                pageView.refresh();

            }
        }
    }

    /**
     * Flips the flag and persists it. When on, -1 is passed to ActivityHelper; when off, the
     * stored brightness for the current skin is applied again.
     */
    protected void toggleSystemLight() {
        AppSettings.useSystemLight = !AppSettings.useSystemLight;

        PageModeManager.getInstance().save("isSystemLight", AppSettings.useSystemLight);

        if (AppSettings.useSystemLight) {
            ActivityHelper.setBrightness(activity, -1f);
        } else if (AppSettings.skinMode == 1) {
            ActivityHelper.setBrightness((Activity) activity, (float) AppSettings.nightLight);
        } else {
            ActivityHelper.setBrightness((Activity) activity, (float) AppSettings.dayLight);
        }
    }

    /**
     * Values below the threshold are saved and shown as the threshold, while the raw value goes
     * into the static minLightValue for later display; for example, 3 shows a tip of 10% and saves
     * 10.
     */
    protected void setLightProgress(int value) {

        if (value < minLightThreshold) {
            minLightValue = value;
            value = minLightThreshold;
        }

        showProgressTip(value + "%");

        saveLightValue(value);
    }

    /**
     * Only user drags act here, so the setProgress calls made by updateMenu and the buttons do not
     * loop back. A progress drag also blocks touch until enableTouch is called.
     */
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (fromUser) {
            if (seekBar == lightSeekBar) {
                if (AppSettings.useSystemLight) {
                    this.toggleSystemLight();
                }

                this.setLightProgress(progress);
            } else if (seekBar == progressSeekBar) {
                this.setReadProgress(progress);
                this.touchEnabled = false;
            }
        }
    }

    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    /**
     * Applies the brightness for the current state without changing any stored value.
     */
    private void applyLightSettings() {
        if (AppSettings.useSystemLight) {
            ActivityHelper.setBrightness(activity, -1f);
        } else if (AppSettings.skinMode == 1) {
            ActivityHelper.setBrightness((Activity) activity, (float) AppSettings.nightLight);
        } else {
            ActivityHelper.setBrightness((Activity) activity, (float) AppSettings.dayLight);
        }
    }

    /**
     * Day and night brightness are stored separately, each in AppSettings and under its own
     * PageModeManager key, and the window brightness is updated right away.
     */
    private void saveLightValue(int progress) {
        if (AppSettings.skinMode == 1) {
            AppSettings.nightLight = progress;
            ActivityHelper.setBrightness((Activity) activity, (float) AppSettings.nightLight);
            // 自定义全局黑暗模式亮度
            PageModeManager.getInstance().save("BGLightNight_new", AppSettings.nightLight);
        } else {
            AppSettings.dayLight = progress;
            PageModeManager.getInstance().save("BGLight_new", AppSettings.dayLight);
            // 自定义全局明亮模式亮度
            ActivityHelper.setBrightness((Activity) activity, (float) AppSettings.dayLight);

        }
    }

    /**
     * 字体大小减
     */
    private View fontMinusView = null;

    /**
     * 字体大小加
     */
    private View fontPlusView = null;

    /**
     * 默认字体
     */
    private TextView defaultFontText = null;

    /**
     * 黑体
     */
    private TextView xinheiFontText = null;

    private TextView fontProgressText = null;

    private TextView fontSizeText = null;

    /**
     * 亮度调节设置
     */
    private SeekBar lightSeekBar = null;

    /**
     * 亮度减
     */
    private Button lightMinusButton = null;

    /**
     * 亮度加
     */
    private Button lightPlusButton = null;

    /**
     * 设置面板
     */
    private View settingPanel = null;

    private TextView autoReadTimeText;

    private TextView autoReadTipText;

    private TextView autoReadTopText;

    private TextView autoReadRightText;

    private TextView autoReadLeftText;

    private TextView autoReadBottomText;

    private HorizontalScrollView themeScroll = null;

    private LinearLayout themeLayout = null;


    private View progressPanel = null;

    private SeekBar progressSeekBar = null;

    private TextView progressText = null;

    private TextView progressMinusView = null;

    private TextView progressPlusView = null;

    protected Drawable[] themeNormalDrawables = null;

    protected Drawable[] themeSelectedDrawables = null;

    // 切换阅读主题：夜间模式下先切回日间，然后更新缩略图的选中标记
    protected View.OnClickListener themeClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            SettingConstants.currentTheme = ((ThemeConfig) view.getTag()).themeId;
            if (AppSettings.skinMode == 1) {
                toggleNightMode();
            } else {
                resetMenuState();
            }
            // Child i is paired with drawable i because initThemeThumbnails adds exactly one child
            // per theme, in the same order it fills both arrays.
            for (int i = 0; i < themeLayout.getChildCount(); i++) {
                ImageView child = (ImageView) themeLayout.getChildAt(i);
                if (child == view) {
                    child.setBackgroundDrawable(themeSelectedDrawables[i]);
                    child.setImageResource(R.drawable.mb_theme_mark);
                } else {
                    child.setBackgroundDrawable(themeNormalDrawables[i]);
                    child.setImageBitmap(null);
                }
            }
        }
    };


    public View autoReadDivider;


    public View autoReadPanel;

    public View autoReadToggleView;

    public TextView autoReadSwitchText;
    private View autoReadAddView;

    private TextView autoReadReduceText;


    /**
     * Holds one font row's views. position is assigned after construction and read when a row is
     * tapped, to find the bean at the same index in fontList.
     */
    private class FontItemHolder {
        View itemView;
        public int position;
        TextView faceText;
        ImageView selectedIcon;
        TextView downloadText;
        TextView selectText;
        View divider;

        FontItemHolder(View itemView) {
            this.itemView = itemView;
            faceText = (TextView) itemView.findViewById(R.id.tv_font_face_type);
            selectText = (TextView) itemView.findViewById(R.id.tv_font_to_select);
            selectedIcon = (ImageView) itemView.findViewById(R.id.iv_font_selected);
            downloadText = (TextView) itemView.findViewById(R.id.tv_font_download);
            divider = itemView.findViewById(R.id.font_panel_view_divider);
            itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Saves the tapped row's type under select_type in the font preferences, then
                    // re-renders; the rendering reads the active type from DataLoader.currentType.
                    int type = fontList.get(position).getType();
                    PrefUtils.putInt(NorroBexApplicationLike.getAppContext(), "font", "select_type", type);
                    refreshFontItems();
                }
            });
        }
    }

    /**
     * Shared by the download and select buttons. Type 0, the system default, always reverts
     * through loadFont(null, null). Other types load only when storage is mounted and DataLoader
     * has a font list, with no callback passed here. When storage is unmounted, a toast is shown
     * instead.
     */
    private class FontDownloadClickListener implements OnClickListener {

        public FontResults.ListBean bean;

        FontDownloadClickListener(FontResults.ListBean listData) {
            this.bean = listData;
        }

        @Override
        public void onClick(View view) {
            if (bean.getType() == 0) {
                DataLoader.getInstance().loadFont(null, null);
            } else if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {

                if (DataLoader.getInstance().getFontList() != null && DataLoader.getInstance().getFontList().size() > 0) {
                    AppLog.debug("typeFace load type face here=>");

                    DataLoader.getInstance().loadFont(bean, null);
                } else {
                    AppLog.debug("typeFace load type face here1=>");
                }
            } else {
                Toast toast = Toast
                        .makeText(getContext(), getResources().getString(R.string.readmenuviewex_6), Toast.LENGTH_SHORT);
                toast.show();
            }
            refreshFontItems();
        }
    }

    /**
     * Clears all four position highlights before setting one, so at most one is selected. A
     * position is highlighted only while the tip is enabled. The interval is shown as its absolute
     * value.
     */
    private void refreshAutoReadState() {
        int duration = AutoReadManager.getInstance().getInterval();
        String s = activity.getResources().getString(R.string.auto_read_1) + Math.abs(duration) + activity.getResources().getString(R.string.protocolview_4);
        SpannableString spannableString = new SpannableString(s);
        autoReadTimeText.setText(spannableString);
        autoReadTopText.setSelected(false);
        autoReadLeftText.setSelected(false);
        autoReadRightText.setSelected(false);
        autoReadBottomText.setSelected(false);
        if (AutoReadManager.getInstance().isTipEnabled()) {

            autoReadTipText.setSelected(true);

            Position position = AutoReadManager.getInstance().getPosition();
            if (position == Position.top_center) {
                autoReadTopText.setSelected(true);

            } else if (position == Position.bottom_center) {
                autoReadBottomText.setSelected(true);
            } else if (position == Position.center_left) {
                autoReadLeftText.setSelected(true);
            } else if (position == Position.center_right) {
                autoReadRightText.setSelected(true);
            }
        } else {

            autoReadTipText.setSelected(false);
        }
    }
}
