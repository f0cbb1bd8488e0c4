package com.alritra.doudizhu.android3d.mi;

public final class BuildConfig {
    public static final boolean DEBUG = false;

    public static final String APPLICATION_ID = "com.alritra.doudizhu.android3d.mi";

    public static final String BUILD_TYPE = "release";

    public static final int VERSION_CODE = 27700;

    public static final String VERSION_NAME = "2.7.7";
}
