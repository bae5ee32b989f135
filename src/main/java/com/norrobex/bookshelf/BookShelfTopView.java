/*
 * The bookshelf title bar, with slide-menu, settings and sign-in buttons, a sync animation and a
 * batch-edit bar laid over it. Every click goes to one onClick. The batchMode flag decides whether
 * the normal buttons or the batch bar's back and select-all buttons respond, and most results are
 * passed to an optional TopViewListener. The settings button opens a PopupWindow whose menu view,
 * popup and position are built on the first show and reused afterwards. enterBatchMode and
 * exitBatchMode switch the flag and animate the batch bar in or out, and setBookshelf must be
 * called before the settings popup is first shown.
 */
package com.norrobex.bookshelf;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.norrobex.fragment.BookShelfActivity;
import com.norrobex.fragment.BookShelfFragment;
import com.norrobex.fragment.SlideTypeChangeCallback;
import com.norrobex.util.BatchEditUtil;
import com.norrobex.util.DisplayUtils;
import com.norrobex.recharge.RechargeActivity;
import com.norrobex.view.CloudSynchronyLoading;
import com.norrobex.view.TopView;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import jb.activity.mbook.R;

/**
 * 
 * 书架topview
 */
public class BookShelfTopView extends FrameLayout implements View.OnClickListener {

	/**
	 * Constructor context, used for broadcasts, dp conversion and starting activities.
	 */
	private Context context;

	/**
	 * Read by showSettingPopup for the book count, so it must be set before that popup first
	 * opens.
	 */
	private BookShelfFragment bookshelf;

	// 头部view
	private View headerView = null;

	// 编辑view
	private TopView batchTopView;

	// 书架标题
	private TextView titleView;

	// 设置按钮
	private View settingButton;
	private ImageView newMsgDot; // 侧滑消息的提醒view

	// 同步动画控件
	private CloudSynchronyLoading syncLoadingView;

	// 侧滑按钮
	private ImageView slideMenuButton = null;

	/**
	 * May be null; every callback call is guarded.
	 */
	private TopViewListener listener = null;

	// 批量编辑模式控制
	private boolean batchMode = false;

	// 设置菜单view
	private View settingMenuView;
	// 菜单宽度
	private int popupWidth;

	// 设置菜单Popup
	private PopupWindow settingPopup;
	
	// 用户新版多选按钮
	private TextView multiManageView;

	/**
	 * 构造方法
	 * 
	 * @param context
	 *            Context
	 */
	public BookShelfTopView(Context context) {
		super(context);

		this.context = context;
		initViews();
	}

	public BookShelfTopView(Context context, AttributeSet attrs) {
		super(context, attrs);

		this.context = context;
		initViews();
	}

	public BookShelfTopView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		this.context = context;
		initViews();
	}
	
	public void setBookshelf(BookShelfFragment bookshelf) {
		this.bookshelf = bookshelf;
	}

	/**
	 * 初始化view
	 */
	protected void initViews() {

		inflate(getContext(), R.layout.mb_book_shelf_topview, this);

		titleView = (TextView) findViewById(R.id.center_title);
		
		slideMenuButton = (ImageView) findViewById(R.id.bs_buttom_slidemenu);
		slideMenuButton.setOnClickListener(this);
		
		settingButton = findViewById(R.id.fl_shelf_setting);
		settingButton.setOnClickListener(this);
		
		findViewById(R.id.iv_shelf_sign).setOnClickListener(this);
		
		syncLoadingView = (CloudSynchronyLoading) findViewById(R.id.synchronous_loading);
		
		newMsgDot = (ImageView) findViewById(R.id.slidemenu_newMsg);
		
		batchTopView = (TopView) findViewById(R.id.batchTopView);
		// The batch bar's back and select-all views report to this class's onClick, where
		// batchMode decides whether they act.
		batchTopView.getBackView().setOnClickListener(this);
		batchTopView.getBatchSelect().setOnClickListener(this);
		batchTopView.setBacktTitle(R.string.mb_book_shelf_topview_1);
		batchTopView.setSelcetorVisibility(View.GONE);
		batchTopView.setSearchVisibility(View.GONE);
		batchTopView.setBatchselectVisibility(View.VISIBLE);

		// Sent when the views are built, so whoever handles this broadcast action can refresh the
		// slide-menu message dot right away.
		broadcastMenuRefresh();
	}

	public void setBatchTopBackgroud(Drawable drawable) {
		batchTopView.setBackgroundDrawable(drawable);
	}

	public void setDotDrawable(Drawable drawable) {
		newMsgDot.setImageDrawable(drawable);
	}

	// 设置刷新底部导航栏侧滑栏的小红点
	public void broadcastMenuRefresh() {
		Intent intent = new Intent();
		intent.setAction("action_slidemeu_msg_change_reget");
		if (context != null) {
			context.sendBroadcast(intent);
		}
	}

	public void setBookShelfSlideTypeChangeCallback(SlideTypeChangeCallback callback) {
	}
	
	@Override
	@Instrumented
	public void onClick(View view) {
		VdsAgent.onClick(this, view);
		// Buttons are matched by object identity with the stored views; the popup items and the
		// sign-in icon are matched by id.
		if (view == slideMenuButton && !batchMode) {// 打开
			if (listener != null) {
				listener.onSlideMenuClick();
			}
		} else if (view == settingButton && !batchMode) {// 设置按钮点击
			showSettingPopup();
		} else if (view == batchTopView.getBackView() && batchMode) {
			if (listener != null) {
				listener.onBackClick();
			}
		} else if (view == batchTopView.getBatchSelect() && batchMode) {// 全选点击
			if (listener != null) {
				listener.onSelectAllClick();
			}
		} else if (view.getId() == R.id.tv_multi_manage) { // 切入新版编辑
			// Popup items close the popup before acting. The popup exists by then, because these
			// views are only created inside showSettingPopup.
			settingPopup.dismiss();
			
			if (listener != null) {
				listener.onMultiManageClick();
			}
		} else if (view.getId() == R.id.tv_sync_book) { // 同步云书架
			settingPopup.dismiss();
			
			// The cast requires the hosting context to be a BookShelfActivity.
			BookshelfManager.getInstance().syncBooks((BookShelfActivity) getContext(), true);
		} else if (view.getId() == R.id.iv_shelf_sign) { // 签到
			// The sign-in icon opens RechargeActivity with the page address in the "url" extra.
			Intent intent = new Intent(context, RechargeActivity.class);
			intent.putExtra("url", "http://app.example/xuan/webApp/freeRead/SignInWelfare/index.html?");
			context.startActivity(intent);
		}
	}

	/**
	 * Popup screen position, computed once on the first show and reused.
	 */
	int popupY, popupX;

	public void showSettingPopup() {
		// The popup sits 10dp below the settings button. For example, with the button top at y
		// 100, a height of 48 and dp2px(10) giving 20, popupY is 168. The left edge is 150dp in
		// from the screen's right side, and a 140dp width leaves a 10dp right margin.
		if (popupWidth == 0) {
			int[] systemMdddi = new int[2];
			settingButton.getLocationInWindow(systemMdddi);
			
			popupY = (systemMdddi[1] + settingButton.getHeight() + DisplayUtils.dp2px(context, 10.0F));
			popupX = (int) (DisplayUtils.screenWidth) - DisplayUtils.dp2px(context, 150.0F);
			popupWidth = DisplayUtils.dp2px(context, 140.0F);
		}
		
		// The menu is inflated and its sync listener attached only once; later shows reuse the
		// view.
		if (settingMenuView == null) {
			settingMenuView = LayoutInflater.from(context).inflate(R.layout.layout_shelf_menu_setting, null);
			
			View syncBookView = settingMenuView.findViewById(R.id.tv_sync_book);
			multiManageView = (TextView) settingMenuView.findViewById(R.id.tv_multi_manage);
			syncBookView.setOnClickListener(this);
			
		}
		
		// Checked on every show: with zero books, the multi-select item is drawn in a faint grey
		// (alpha 0x55) and made unclickable.
		if (bookshelf.getBookCount() != 0) {
			multiManageView.setOnClickListener(this);
		} else {
			multiManageView.setTextColor(0x55303030);
			multiManageView.setClickable(false);
		}
		
		// Created once with a transparent background and made focusable, so the popup window takes
		// input focus while it is open.
		if (settingPopup == null) {
			settingPopup = new PopupWindow(BookShelfTopView.this);
			settingPopup.setWidth(popupWidth);
			settingPopup.setHeight(android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
			settingPopup.setContentView(settingMenuView);
			settingPopup.setBackgroundDrawable(new ColorDrawable(0));
			settingPopup.setOutsideTouchable(false);
			settingPopup.setFocusable(true);
		}

		settingPopup.showAtLocation(settingButton, Gravity.NO_GRAVITY, popupX, popupY);
		// Also reports the popup display to the VdsAgent hook when its method-signature check
		// passes.
		if (VdsAgent.isRightClass("android/widget/PopupWindow", "showAtLocation", "(Landroid/view/View;III)V",
				"android/widget/PopupWindow")) {
			VdsAgent.showAtLocation(settingPopup, settingButton, Gravity.NO_GRAVITY, popupX, popupY);
		}
	}

	/**
	 * 进入批量编辑状态
	 */
	public void enterBatchMode() {
		// The flag is set before the bar animates in, so clicks switch to batch handling at once.
		batchMode = true;
		batchTopView.setVisibility(View.VISIBLE);
		BatchEditUtil.animateIn(batchTopView);
	}
	
	public void exitBatchMode() {
		// Clearing the flag first makes the slide-menu and settings buttons respond again.
		batchMode = false;
		BatchEditUtil.animateOut(batchTopView);
		batchTopView.setVisibility(View.GONE);
	}

	public void setBookShelfTopViewListenser(TopViewListener listener) {
		this.listener = listener;
	}

	public void onReset() {

	}

	public void setAllSelect(Drawable drawable) {
		batchTopView.getBatchSelectView().setImageDrawable(drawable);
	}
	
	public void setSyncVisibility(int visibility) {
		// Skips calls that would not change the visibility, so the animation does not replay.
		if (syncLoadingView != null && syncLoadingView.getVisibility() != visibility) {
			syncLoadingView.setVisibilityWithAnimation(visibility);
		}
	}

	/**
	 * Callbacks fired from onClick. The slide-menu and multi-select callbacks come from the normal
	 * bar, and back and select-all come from the batch bar.
	 */
	public interface TopViewListener {
		public void onSlideMenuClick();
		
		public void onMultiManageClick();
		
		public void onBackClick();
		
		// 全选操作
		public void onSelectAllClick();
	}
	
}
