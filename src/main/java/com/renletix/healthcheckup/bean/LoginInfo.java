package com.renletix.healthcheckup.bean;

/**
 * Login answer's user part; no caller reads its fields.
 */
public class LoginInfo {
}
