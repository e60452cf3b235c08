package com.renletix.healthcheckup;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.renletix.healthcheckup";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "appRelease";
    public static final int VERSION_CODE = 301;
    public static final String VERSION_NAME = "3.0.1";
    public static final String API_H5_URL = "http://h5.api.example";
    public static final String API_TUTOR_URL = "http://tutor.api.example";
    public static final String API_URL = "http://user.api.example";
}
