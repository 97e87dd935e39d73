/*
 * Stand-in for RxPermissions (com.tbruyelle.rxpermissions2), which is not served here.
 * A small working replacement on the served RxJava 2, written from the app's callers: request(...)
 * emits one Boolean, true when every permission asked for is granted. Permissions that are already
 * granted (the real Android permission state, or Robolectric's shadow of it) answer at once;
 * otherwise the system asks the user through a headless fragment and the answer is emitted when it
 * comes back. A request that cannot be made ends in onError.
 */
package com.tbruyelle.rxpermissions2;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.pm.PackageManager;
import android.os.Build;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public class RxPermissions {
    private static final String FRAGMENT_TAG = "RxPermissionsRequest";
    private static final int REQUEST_CODE = 42;

    private final Activity mActivity;

    public RxPermissions(Activity activity) {
        mActivity = activity;
    }

    /**
     * Emits true when all the permissions are granted, false when any of them is denied, then
     * completes.
     */
    public Observable<Boolean> request(final String... permissions) {
        return Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> emitter) {
                List<String> missing = new ArrayList<>();
                for (String permission : permissions) {
                    if (mActivity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                        missing.add(permission);
                    }
                }
                if (missing.isEmpty()) {
                    emitter.onNext(true);
                    emitter.onComplete();
                } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    // Before runtime permissions a missing one can't be asked for any more.
                    emitter.onNext(false);
                    emitter.onComplete();
                } else {
                    requestFromUser(missing.toArray(new String[0]), emitter);
                }
            }
        });
    }

    private void requestFromUser(String[] permissions, ObservableEmitter<Boolean> emitter) {
        FragmentManager manager = mActivity.getFragmentManager();
        RequestFragment fragment = (RequestFragment) manager.findFragmentByTag(FRAGMENT_TAG);
        if (fragment == null) {
            fragment = new RequestFragment();
            manager.beginTransaction().add(fragment, FRAGMENT_TAG).commitAllowingStateLoss();
            manager.executePendingTransactions();
        }
        fragment.ask(permissions, emitter);
    }

    /** Headless fragment that receives the user's answer to one request at a time. */
    public static class RequestFragment extends Fragment {
        private ObservableEmitter<Boolean> mEmitter;

        void ask(String[] permissions, ObservableEmitter<Boolean> emitter) {
            if (mEmitter != null && !mEmitter.isDisposed()) {
                // The earlier request is answered as not granted: the system shows one at a time.
                mEmitter.onNext(false);
                mEmitter.onComplete();
            }
            mEmitter = emitter;
            requestPermissions(permissions, REQUEST_CODE);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            if (requestCode != REQUEST_CODE || mEmitter == null) {
                return;
            }
            boolean granted = grantResults.length == permissions.length && permissions.length > 0;
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    granted = false;
                }
            }
            ObservableEmitter<Boolean> emitter = mEmitter;
            mEmitter = null;
            emitter.onNext(granted);
            emitter.onComplete();
        }
    }
}
