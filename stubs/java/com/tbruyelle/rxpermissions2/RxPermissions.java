// Stand-in for RxPermissions (com.tbruyelle.rxpermissions2): checks permissions with
// checkSelfPermission and asks the system for the missing ones through a headless fragment
// that receives the answer; request() emits true when all are granted.
package com.tbruyelle.rxpermissions2;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

public class RxPermissions {
    private static final String TAG = "RxPermissions";
    private final Activity activity;

    public RxPermissions(Activity activity) {
        this.activity = activity;
    }

    public boolean isGranted(String permission) {
        return ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Asks the system as soon as this is called, where the library waits for a subscription; the
     * answer goes through a PublishSubject, so only observers subscribed before it arrives receive
     * it.
     */
    public Observable<Boolean> request(String... permissions) {
        List<String> missing = new ArrayList<>();
        for (String p : permissions) if (!isGranted(p)) missing.add(p);
        if (missing.isEmpty() || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return Observable.just(missing.isEmpty());
        FragmentManager fm = activity.getFragmentManager();
        RequestFragment fragment = (RequestFragment) fm.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new RequestFragment();
            fm.beginTransaction().add(fragment, TAG).commitAllowingStateLoss();
            fm.executePendingTransactions();
        }
        PublishSubject<Boolean> answer = PublishSubject.create();
        fragment.ask(missing.toArray(new String[0]), answer);
        return answer;
    }

    /** Receives the system's answer to the permission request. */
    public static class RequestFragment extends Fragment {
        private final List<PublishSubject<Boolean>> waiting = new ArrayList<>();

        void ask(String[] permissions, PublishSubject<Boolean> answer) {
            waiting.add(answer);
            requestPermissions(permissions, 42);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            if (requestCode != 42 || waiting.isEmpty()) return;
            boolean all = grantResults.length > 0;
            for (int r : grantResults) all &= r == PackageManager.PERMISSION_GRANTED;
            PublishSubject<Boolean> answer = waiting.remove(0);
            answer.onNext(all);
            answer.onComplete();
        }
    }
}
