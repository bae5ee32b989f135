package jb.activity.mbook.business.setting.helper;

public class ReadSettingHelper {
}
