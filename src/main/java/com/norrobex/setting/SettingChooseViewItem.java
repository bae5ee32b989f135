/*
 * Builds one row of a choice list by inflating mb_sys_setting_choose_view_item into itself. It
 * keeps the row's layout, name text, check icon and divider line in package-visible fields, so
 * other classes in this package can fill and style the row after construction.
 */
package com.norrobex.setting;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import jb.activity.mbook.R;

public class SettingChooseViewItem extends LinearLayout{
    
    //外部可访问属性
    //main view
    RelativeLayout rootLayout;
    //icon
    ImageView checkIcon;    	
    //name
    TextView nameText;
    //divideLine
    ImageView dividerLine;
    
    //用来加载外部xml文件的对象
    LayoutInflater inflater;
    //上下文对象
    Context context;
    public SettingChooseViewItem( Context context, AttributeSet attrs )
    {
        super(context, attrs);
        this.context = context;
        // context is assigned first because initView reads it to get the LayoutInflater.
        initView();
    }

    /*=================================
     * 初始化所有的View     
     *=================================*/
    public void initView()
    {
        //基本属性设置
        this.setLayoutParams(new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.FILL_PARENT,
                        LinearLayout.LayoutParams.FILL_PARENT ));
        this.setOrientation(LinearLayout.VERTICAL);
        // 用来加载外部xml文件的对象
        inflater = LayoutInflater.from( context );
        // With this as the root, the inflated views are attached here and the returned view is
        // this layout itself. The lookups below therefore search its new children, and an id
        // missing from the layout leaves its field null.
        View son_item = inflater.inflate( R.layout.mb_sys_setting_choose_view_item, this );
    	/*=================
    	 * 初始化
    	 *=================*/        
        //layout
        rootLayout = (RelativeLayout)son_item.findViewById( R.id.relativeLayout );        
        //name
        nameText = (TextView)son_item.findViewById( R.id.settingName );
        //icon
        checkIcon = (ImageView)son_item.findViewById( R.id.img );
        //divide line
        dividerLine = (ImageView)son_item.findViewById(  R.id.devideLine );
    }

}//SettingChooseViewItem extends LinearLayout
