/*
 * Holds the "ok" value as a shared constant.
 */
package com.renletix.healthcheckup.http;

public class HttpCode {
    public static final String OK = "ok";
}
