/*
 * Callback contract through which a step count is handed to an implementer.
 */
package com.renletix.healthcheckup.module.home.listener;

public interface StepListener {

    public void setStep(long step);
}
