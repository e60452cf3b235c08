/*
 * Wraps FragmentManager operations so that each add, replace, show, hide or remove becomes one
 * transaction, committed at once through commit. show and hide skip the transaction when the
 * fragment is null or already in the target state, and remove ignores null.
 */
package com.renletix.healthcheckup.util;

import android.support.annotation.IdRes;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

public class FragmentUtil {

    public static void add(FragmentManager fm, Fragment fragment, @IdRes int containerId) {
        FragmentTransaction ft = fm.beginTransaction();
        ft.add(containerId, fragment);
        commit(ft);
    }

    public static void add(FragmentManager fm, Fragment fragment, @IdRes int containerId, String tag) {
        FragmentTransaction ft = fm.beginTransaction();
        // The tag lets the fragment be found later with fm.findFragmentByTag.
        ft.add(containerId, fragment, tag);
        commit(ft);
    }

    public static void replace(FragmentManager fm, Fragment fragment, @IdRes int containerId) {
        FragmentTransaction ft = fm.beginTransaction();
        // replace removes every fragment currently added to containerId before adding this one.
        ft.replace(containerId, fragment);
        commit(ft);
    }

    public static void replace(FragmentManager fm, Fragment fragment, @IdRes int containerId, String tag) {
        FragmentTransaction ft = fm.beginTransaction();
        ft.replace(containerId, fragment, tag);
        commit(ft);
    }

    public static void show(FragmentManager fm, Fragment fragment) {
        // Showing a fragment that is already visible would add an empty transaction, so only
        // hidden fragments get one.
        if (fragment != null && fragment.isHidden()) {
            FragmentTransaction ft = fm.beginTransaction();
            ft.show(fragment);
            commit(ft);
        }
    }

    public static void hide(FragmentManager fm, Fragment fragment) {
        if (fragment != null && !fragment.isHidden()) {
            FragmentTransaction ft = fm.beginTransaction();
            ft.hide(fragment);
            commit(ft);
        }
    }

    public static void remove(FragmentManager fm, Fragment fragment) {
        if (fragment != null) {
            FragmentTransaction ft = fm.beginTransaction();
            ft.remove(fragment);
            commit(ft);
        }
    }

    /**
     * commitAllowingStateLoss lets these calls run after the host has saved its state instead of
     * throwing. The cost is that the change can be lost if the activity is restored from that
     * saved state.
     */
    private static void commit(FragmentTransaction ft) {
        ft.commitAllowingStateLoss();
    }
}
