// Stand-in for the QN (Yolanda) scale SDK (com.yolanda.health.qnblesdk): body shape of a user.
package com.yolanda.health.qnblesdk.constant;

public enum UserShape {
    SHAPE_NONE, SHAPE_SLIM, SHAPE_NORMAL, SHAPE_STRONG, SHAPE_PLIM
}
