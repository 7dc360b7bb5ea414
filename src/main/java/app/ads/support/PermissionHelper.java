/*
 * Checks a runtime permission and, when it is missing, asks for it through a view-less
 * RequestFragment attached to the activity. The fragment owns one PublishSubject for each
 * permission in flight. onRequestPermissionsResult completes and removes those subjects, and
 * callers see the answer through the Observable that requestPermission gave them.
 */
package app.ads.support;

import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import java.util.HashMap;
import java.util.Map;

/**
 * Runtime permission requests as an Observable that emits true (granted) or false (denied) once.
 * The request goes through a headless fragment of the activity, which receives the result.
 */
public class PermissionHelper {

    private static final String TAG = "PermissionHelper";

    private final FragmentActivity activity;

    public PermissionHelper(FragmentActivity activity) {
        this.activity = activity;
    }

    public Observable<Boolean> requestPermission(String permission) {
        // Already granted: emits true and completes without touching the fragment or showing a
        // dialog.
        if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
            return Observable.just(true);
        }
        return requestFragment().request(permission);
    }

    private RequestFragment requestFragment() {
        FragmentManager manager = activity.getSupportFragmentManager();
        // The fragment is found by tag, so every helper on the same activity shares one fragment
        // and its pending map.
        RequestFragment fragment = (RequestFragment) manager.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new RequestFragment();
            // commitNow attaches the fragment at once; calling requestPermissions on a fragment
            // that is not yet attached would throw.
            manager.beginTransaction().add(fragment, TAG).commitNow();
        }
        return fragment;
    }

    /**
     * Keeps one pending subject per permission, so repeated requests share one system dialog.
     */
    public static class RequestFragment extends Fragment {

        private static final int REQUEST_CODE = 42;

        /**
         * Keyed by permission; an entry stays until the result for that permission arrives.
         */
        private final Map<String, PublishSubject<Boolean>> pending = new HashMap<>();

        Observable<Boolean> request(String permission) {
            PublishSubject<Boolean> subject = pending.get(permission);
            // A second request for a permission that is still pending returns the same subject and
            // shows no second dialog.
            if (subject == null) {
                subject = PublishSubject.create();
                pending.put(permission, subject);
                // A PublishSubject gives nothing to late subscribers, so callers must subscribe
                // before the result comes back.
                requestPermissions(new String[]{permission}, REQUEST_CODE);
            }
            return subject;
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                               @NonNull int[] grantResults) {
            if (requestCode != REQUEST_CODE) {
                return;
            }
            if (grantResults.length == 0) {
                // An interrupted request reports nothing: every pending request counts as denied.
                for (PublishSubject<Boolean> subject : pending.values()) {
                    subject.onNext(false);
                    subject.onComplete();
                }
                pending.clear();
                return;
            }
            // Each reported permission resolves and removes its own subject; pending permissions
            // missing from this result keep waiting.
            for (int i = 0; i < permissions.length; i++) {
                PublishSubject<Boolean> subject = pending.remove(permissions[i]);
                if (subject != null) {
                    subject.onNext(grantResults[i] == PackageManager.PERMISSION_GRANTED);
                    subject.onComplete();
                }
            }
        }
    }
}
