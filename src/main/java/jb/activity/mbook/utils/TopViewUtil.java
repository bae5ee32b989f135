package jb.activity.mbook.utils;

public class TopViewUtil {
}
