/*
 * Declares PinyinUtil as an empty class with no members.
 */
package com.renletix.healthcheckup.util;

public class PinyinUtil {
}
