/*
 * Home feed tasks row that adds no data beyond the inherited view type.
 */
package com.renletix.healthcheckup.module.home.itemViews.bean;

public class HomeItemTasksBean extends HomeBaseBean {
}
