package com.jb.controller;

public class BookReadController {
}
