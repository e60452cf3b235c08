package com.renletix.healthcheckup.bean;

/**
 * Running fat-loss plan of ReduceModel; no caller reads its fields.
 */
public class ReduceNotFinishBean {
}
