/*
 * An empty type that can be serialized; it carries no fields.
 */
package com.renletix.healthcheckup.module.dynamic.bean;

import java.io.Serializable;

public class DynamicListBean implements Serializable {
}
