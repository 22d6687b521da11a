package cn.Renraria.junche;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
