// Stand-in for RxPermissions (com.tbruyelle.rxpermissions2, served only by JitPack), written from the app's callers.
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

/** Runtime permissions as an Observable: asks the system through a headless fragment, one Permission per name. */
public class RxPermissions {
    private static final String TAG = "RxPermissionsFragment";
    private final FragmentActivity activity;

    public RxPermissions(@NonNull FragmentActivity activity) {
        this.activity = activity;
    }

    public boolean isGranted(String permission) {
        return ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** Granted ones are reported at once; the rest after the system dialog answers. */
    @SuppressWarnings("deprecation")
    public Observable<Permission> requestEach(String... permissions) {
        List<Observable<Permission>> out = new ArrayList<>();
        List<String> ask = new ArrayList<>();
        for (String p : permissions) {
            if (isGranted(p)) out.add(Observable.just(new Permission(p, true, false)));
            else ask.add(p);
        }
        if (!ask.isEmpty()) {
            AskFragment f = fragment();
            out.add(f.subject.take(ask.size()));
            f.requestPermissions(ask.toArray(new String[0]), 42);
        }
        return Observable.concat(out);
    }

    /** One Permission for all the names: granted only if each is, a rationale if any asks for one. */
    public Observable<Permission> requestEachCombined(String... permissions) {
        return requestEach(permissions).toList().map(all -> {
            boolean granted = true, rationale = false;
            for (Permission p : all) {
                granted &= p.granted;
                rationale |= p.shouldShowRequestPermissionRationale;
            }
            return new Permission(String.join(", ", permissions), granted, rationale);
        }).toObservable();
    }

    private AskFragment fragment() {
        FragmentManager fm = activity.getSupportFragmentManager();
        AskFragment f = (AskFragment) fm.findFragmentByTag(TAG);
        if (f == null) {
            f = new AskFragment();
            fm.beginTransaction().add(f, TAG).commitNow();
        }
        return f;
    }

    public static class AskFragment extends Fragment {
        final PublishSubject<Permission> subject = PublishSubject.create();

        @Override
        @SuppressWarnings("deprecation")
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            for (int i = 0; i < permissions.length; i++) {
                subject.onNext(new Permission(permissions[i], grantResults[i] == PackageManager.PERMISSION_GRANTED,
                        shouldShowRequestPermissionRationale(permissions[i])));
            }
        }
    }
}
