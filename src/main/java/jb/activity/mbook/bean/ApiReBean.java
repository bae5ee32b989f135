/*
 * Public-field holder for one ad slot: the same settings as ApiContentBean's nested bean, but with
 * imgurl, gotourl, count_url and click_url in place of description, image and resourceAddress.
 */
package jb.activity.mbook.bean;

public class ApiReBean{
	public String slot_id;
	public int display_num;
	public int invalid_click;
	public boolean is_invalid_click;
	public int ad_shutdown;
	public int start_chapter;
	public int protection_time;
	public String info_id;
	public int show_frequency;
	public String title;
	public String type;
	public int auto_enter;
	public String imgurl;
	public String gotourl;
	public String count_url;
	public String click_url;
}
