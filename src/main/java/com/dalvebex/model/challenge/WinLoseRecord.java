package com.dalvebex.model.challenge;

public abstract class WinLoseRecord {
}
