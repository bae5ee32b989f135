package jb.activity.mbook.net;

public class ShareApi {
}
