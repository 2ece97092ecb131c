package org.dravirel.mxxx.eldatia;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
