package com.jb.ad;

public class AdStatus {
}
