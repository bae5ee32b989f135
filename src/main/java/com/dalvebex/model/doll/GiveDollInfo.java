package com.dalvebex.model.doll;

public abstract class GiveDollInfo {
}
