package com.tv.ui.metro;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
