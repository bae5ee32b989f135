package jb.activity.mbook.bean.new1;

public class Dir {
}
