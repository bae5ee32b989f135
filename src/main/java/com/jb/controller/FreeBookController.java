package com.jb.controller;

public class FreeBookController {
}
