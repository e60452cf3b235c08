package com.renletix.healthcheckup.bean;

/**
 * Answer of the list-by-tag request; no caller reads its fields.
 */
public class ListByTagModel {
}
