/*
 * Marker subclass of the knowledge item base; adds no fields or behavior.
 */
package com.renletix.healthcheckup.module.knowledge.bean;

public class KnowledgeRightImageBean extends KnowledgeItemBaseBean {
}
