/*
 * Provides a vertical, titled container for setting choices. initView inflates
 * mb_sys_setting_choose_view into itself, keeps the title TextView and the linearBox LinearLayout,
 * and preloads the selected and unselected indicator drawables. It also registers the view as its
 * own touch listener, so touches stop here while it is shown. Either constructor stores the
 * context and then runs initView, which every other member depends on.
 */
package com.norrobex.setting;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import jb.activity.mbook.R;

public class SystemSettingChooseView  extends LinearLayout implements View.OnTouchListener 
{
    public SystemSettingChooseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // context must be set before initView, which reads resources and the inflater through it.
        initView();
    }
    
    public SystemSettingChooseView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    private LayoutInflater inflater;
    private TextView titleText;
    private Context context;
    private LinearLayout boxLayout;
    private ArrayList<String> items;
    private Drawable selectedDrawable,unselectedDrawable;
    private ArrayList<ImageView> itemIcons;
    private ArrayList<View> itemViews;
    OnHandleTouchUpListener touchUpListener;
    
    public void setOnHandleTouchUpListener( OnHandleTouchUpListener e )
    {
        touchUpListener = e;
    }
    
    public void initView()
    {
        LinearLayout.LayoutParams p = new LinearLayout.LayoutParams( 
                LinearLayout.LayoutParams.FILL_PARENT, 
                LinearLayout.LayoutParams.FILL_PARENT );
        this.setOrientation(LinearLayout.VERTICAL);
        this.setLayoutParams(p);
        selectedDrawable = context.getResources().getDrawable(R.drawable.mb_settingsel);
        unselectedDrawable = context.getResources().getDrawable(R.drawable.mb_settingunsel);
        setOnTouchListener( this );
        
        itemViews = new ArrayList<View>();
        itemIcons = new ArrayList<ImageView>();
        items = new ArrayList<String>();
        
        inflater = LayoutInflater.from( context );
        View child_view = inflater.inflate(R.layout.mb_sys_setting_choose_view, this );
        boxLayout = (LinearLayout)child_view.findViewById(R.id.linearBox);
        titleText = (TextView)child_view.findViewById(R.id.titleText);
    }
    
    public void setTitleText( String text )
    {
        // titleText exists only after initView has inflated the layout, which both constructors
        // do.
        titleText.setText( text );
    }
    
    
    
    // 可见时消费触摸事件
    @Override
    public boolean onTouch(View v, MotionEvent event)
    {
          // Only GONE lets the touch pass on; INVISIBLE returns true just like VISIBLE, so an
          // invisible view still consumes touches that reach it.
          if( getVisibility() == View.GONE ) return false;
          else return true;
    }
    
    
    public interface OnHandleTouchUpListener
    {
    }

}
