package com.renletix.healthcheckup.view;

import android.support.v7.widget.DefaultItemAnimator;

/**
 * Item animator without the cross-fade on changed items, so refreshed rows don't flicker.
 */
public class NoAlphaItemAnimator extends DefaultItemAnimator {
    public NoAlphaItemAnimator() {
        setSupportsChangeAnimations(false);
    }
}
