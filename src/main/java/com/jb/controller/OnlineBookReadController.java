package com.jb.controller;

public class OnlineBookReadController {
}
