package com.lorsalix.republicday;

public final class BuildConfig {
    public static final boolean DEBUG = false;
}
