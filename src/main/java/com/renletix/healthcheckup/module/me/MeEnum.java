/*
 * Bare enum constants with no fields, so declaration order sets each ordinal.
 */
package com.renletix.healthcheckup.module.me;

public enum MeEnum {
    FatReducingPlan,FILE,REPORT,TEST,MESSAGE,SERVICES,DEVICES,WALLET,ORDER,FAV,INVITATION,
    PromotionOfGoods, ShoppingCart,
    ABOVE_HELP,ME_MALL,AUTH,ON_LINE_SERVICE,MEMBER_OF_FAMILY
}
