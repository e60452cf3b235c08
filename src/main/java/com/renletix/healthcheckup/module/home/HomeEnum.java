package com.renletix.healthcheckup.module.home;

/**
 * name：健客之家，item
 */

public enum HomeEnum {
    /**
     * Declaration order sets ordinal() and the order of values(), so inserting or reordering
     * constants changes both.
     */
    REPORT, // 体检报告
    REDUCTION, // 减重阶段
    REDUCTION_PLAN, // 减重计划
    DIET_PLAN, // 饮食方案
    SPORT_TRAINING, // 运动训练
    SLEEP_RECORD, // 睡眠记录
    HEALTH_REPORT,//健康报
    STEP_COUNTER, // 计步器
    URINE_KETONE, // 尿酮
    HISTORY_RECORD, // 历史记录
    HOME_WHR_ITEM, //腰臀比
    HOME_ITEM_MORE,     // 更多
    RECORD_MYSELF,     // 我的记录，详见子item
    SHARE_DATA, //分享数据
    SEARCH_REPORT, //搜索体检报告
    UPLOAD_REPORT, //上传体检报告
    REPORT_MANAGER, //报告管理
    TEST_ORDER, //检测序列
    SPORT_STEP, //运动步数
    FatReducingPlan, //减脂计划
    FILE,   //报告管理类型
    TEST,
    BLANK;
}
