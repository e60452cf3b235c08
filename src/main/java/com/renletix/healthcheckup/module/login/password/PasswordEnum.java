/*
 * Selects which password flow the screen runs; it is passed between screens as a Serializable
 * extra.
 */
package com.renletix.healthcheckup.module.login.password;

import java.io.Serializable;

public enum PasswordEnum implements Serializable{
    SET_PASSWORD,            //设置密码
    MODIFY_PASSWORD,           //修改密码
    FORGET_PASSWORD;           //忘记密码
}
