package com.jb.ad;

public class BannerAdManager {
}
