/*
 * Row type for the tools strip; it stores only the inherited view type.
 */
package com.renletix.healthcheckup.module.home.itemViews.bean;

public class HomeItemToolsBean extends HomeBaseBean {
}
