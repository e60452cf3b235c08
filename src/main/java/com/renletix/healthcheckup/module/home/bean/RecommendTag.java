package com.renletix.healthcheckup.module.home.bean;

/**
 * Recommended tag of KnowledgeRecommendModel; no caller reads its fields.
 */
public class RecommendTag {
}
