/*
 * Checks whether a camera can be opened and runs Android's runtime-permission flow for camera,
 * storage and microphone. Each request method compares a fixed permission list against what the
 * activity already holds. It asks the system for the missing ones under the caller's request code
 * and returns true only if nothing was missing. A false return means the answer arrives later in
 * the activity's onRequestPermissionsResult, where the caller passes it to the matching
 * on...Result method. That method reports whether the relevant permissions were granted and, for
 * permanent denials, opens a PermissionDialogs dialog that receives the caller's callback.
 */
package app.util;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.elterio.enyamusic.common.R;

import app.launcher.permission.PermissionDialogs;

import androidx.annotation.NonNull;

import java.util.ArrayList;

public class PermissionHelper {

    // Opening and configuring the camera fails when it is missing or in use
    public static boolean isCameraAvailable() {
        // Camera.open() returns null when there is no back-facing camera, so getParameters then
        // throws and the result is false, like any other open or configure failure.
        Camera openCamera = null;
        boolean available;
        try {
            openCamera = Camera.open();
            Camera.Parameters parameters = openCamera.getParameters();
            openCamera.setParameters(parameters);
            available = true;
        } catch (Exception ignored) {
            available = false;
        }
        // The camera is released whenever it was opened, even if configuring it failed, so this
        // probe does not keep it locked from other code; a release failure is only logged and does
        // not change the result.
        if (openCamera != null) {
            try {
                openCamera.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return available;
    }

    /**
     * Returns true when CAMERA is already granted; otherwise it starts the system request on API
     * 23 (M) and above and returns false, and below M it returns false without asking.
     */
    public static boolean requestCameraPermission(Activity activity, int requestCode) {
        ArrayList<String> permissions = new ArrayList<>();
        permissions.add(Manifest.permission.CAMERA);

        ArrayList<String> permissionRequested = new ArrayList<>();
        ArrayList<String> neverAskAgain = new ArrayList<>();

        for (String permission : permissions) {
            int permissionCheck = ContextCompat.checkSelfPermission(activity, permission);
            if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
                permissionRequested.add(permission);
                // shouldShowRequestPermissionRationale is false both before the first request and
                // after the user chose not to be asked again, so this list holds both cases.
                if (!ActivityCompat.shouldShowRequestPermissionRationale(activity,
                        permission)) {
                    neverAskAgain.add(permission);
                }
            }
        }

        if (!permissionRequested.isEmpty()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // An array of exactly the list's size lets toArray fill it in place rather than
                // allocate another.
                String[] permissionToRequest = new String[permissionRequested.size()];
                activity.requestPermissions(permissionRequested.toArray(permissionToRequest), requestCode);
            }

            // False means the answer is pending; the caller should wait for
            // onRequestPermissionsResult with this requestCode and pass it to
            // onCameraPermissionResult.
            return false;
        }
        return true;
    }

    /**
     * Same flow as the camera request, but both permissions go into one system request; for
     * example, with CAMERA granted and RECORD_AUDIO not, only RECORD_AUDIO is requested and false
     * is returned.
     */
    private static boolean requestCameraAndAudioPermission(Activity activity, int requestCode) {
        ArrayList<String> permissions = new ArrayList<>();
        permissions.add(Manifest.permission.CAMERA);
        permissions.add(Manifest.permission.RECORD_AUDIO);

        ArrayList<String> permissionRequested = new ArrayList<>();
        ArrayList<String> neverAskAgain = new ArrayList<>();

        for (String permission : permissions) {
            int permissionCheck = ContextCompat.checkSelfPermission(activity, permission);
            if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
                permissionRequested.add(permission);
                if (!ActivityCompat.shouldShowRequestPermissionRationale(activity,
                        permission)) {
                    neverAskAgain.add(permission);
                }
            }
        }

        if (!permissionRequested.isEmpty()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                String[] permissionToRequest = new String[permissionRequested.size()];
                activity.requestPermissions(permissionRequested.toArray(permissionToRequest), requestCode);
            }

            return false;
        }
        return true;
    }

    /**
     * Below M, permissions are granted at install time, so true is returned without any check or
     * request.
     */
    public static boolean requestStorageAndAudioPermission(Activity activity, int requestCode) {
        boolean haveStorageAndAudioPermission = true;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            haveStorageAndAudioPermission = requestStorageAndAudioPermissionInternal(activity, requestCode);
        }

        return haveStorageAndAudioPermission;
    }

    /**
     * Collects whichever of the two storage permissions and RECORD_AUDIO are missing and requests
     * them together; for example, if only READ_EXTERNAL_STORAGE is held, the request carries
     * WRITE_EXTERNAL_STORAGE and RECORD_AUDIO.
     */
    private static boolean requestStorageAndAudioPermissionInternal(Activity activity, int requestCode) {
        ArrayList<String> permissions = new ArrayList<>();
        permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        permissions.add(Manifest.permission.RECORD_AUDIO);

        ArrayList<String> permissionRequested = new ArrayList<>();
        ArrayList<String> neverAskAgain = new ArrayList<>();

        for (String permission : permissions) {
            int permissionCheck = ContextCompat.checkSelfPermission(activity, permission);
            if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
                permissionRequested.add(permission);
                if (!ActivityCompat.shouldShowRequestPermissionRationale(activity,
                        permission)) {
                    neverAskAgain.add(permission);
                }
            }
        }

        if (!permissionRequested.isEmpty()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                String[] permissionToRequest = new String[permissionRequested.size()];
                activity.requestPermissions(permissionRequested.toArray(permissionToRequest), requestCode);
            }

            return false;
        }
        return true;
    }

    /**
     * Storage-only counterpart of requestStorageAndAudioPermission; below M it reports true
     * without checking.
     */
    public static boolean requestStoragePermission(Activity activity, int requestCode) {
        boolean haveStorageAndAudioPermission = true;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            haveStorageAndAudioPermission = requestStoragePermissionInternal(activity, requestCode);
        }

        return haveStorageAndAudioPermission;
    }

    private static boolean requestStoragePermissionInternal(Activity activity, int requestCode) {
        ArrayList<String> permissions = new ArrayList<>();
        permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);

        ArrayList<String> permissionRequested = new ArrayList<>();
        ArrayList<String> neverAskAgain = new ArrayList<>();

        for (String permission : permissions) {
            int permissionCheck = ContextCompat.checkSelfPermission(activity, permission);
            if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
                permissionRequested.add(permission);
                if (!ActivityCompat.shouldShowRequestPermissionRationale(activity,
                        permission)) {
                    neverAskAgain.add(permission);
                }
            }
        }

        if (!permissionRequested.isEmpty()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                String[] permissionToRequest = new String[permissionRequested.size()];
                activity.requestPermissions(permissionRequested.toArray(permissionToRequest), requestCode);
            }

            return false;
        }
        return true;
    }

    /**
     * When havenot is true the method only checks and never prompts, returning false if
     * RECORD_AUDIO is missing; when false it also starts the system request on M and above.
     */
    private static boolean requestAudioPermissionInternal(Activity activity, int requestCode, boolean havenot) {
        ArrayList<String> permissions = new ArrayList<>();
        permissions.add(Manifest.permission.RECORD_AUDIO);

        ArrayList<String> permissionRequested = new ArrayList<>();
        ArrayList<String> neverAskAgain = new ArrayList<>();

        for (String permission : permissions) {
            int permissionCheck = ContextCompat.checkSelfPermission(activity, permission);
            if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
                permissionRequested.add(permission);
                if (!ActivityCompat.shouldShowRequestPermissionRationale(activity,
                        permission)) {
                    neverAskAgain.add(permission);
                }
            }
        }

        if (!permissionRequested.isEmpty()) {
            if (!havenot) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    String[] permissionToRequest = new String[permissionRequested.size()];
                    activity.requestPermissions(permissionRequested.toArray(permissionToRequest), requestCode);
                }
            }

            return false;
        }
        return true;
    }

    /**
     * Below M this returns true whatever havenot is; on M and above the internal method decides.
     */
    public static boolean requestAudioPermission(Activity activity, int requestCode, boolean havenot) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return requestAudioPermissionInternal(activity, requestCode, havenot);
        }

        return true;
    }

    /**
     * Entries are read in pairs, permissions[i] with grantResults[i]. The scan stops at the first
     * denied CAMERA entry and the method returns false. requestCode is not consulted, so the
     * caller must route by code before calling. With an empty grantResults array the loop does
     * nothing and true is returned.
     */
    public static boolean onCameraPermissionResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults, Activity activity, final PermissionDialogs.PermissionCallback callback) {
        boolean permissionsCheck = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ArrayList<String> neverAskAgain = new ArrayList<>();
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    // Any denied entry whose rationale flag is now false was denied with "don't
                    // ask again", so the system will not prompt again and only the settings dialog
                    // can help.
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(activity,
                            permissions[i])) {
                        neverAskAgain.add(permissions[i]);
                    }

                    if (permissions[i].equals(Manifest.permission.CAMERA)) {
                        permissionsCheck = false;
                        break;
                    }
                }
            }

            // The dialog is shown only for a CAMERA entry in that list; the returned value still
            // reflects only the grant scan.
            if (!neverAskAgain.isEmpty()) {
                for (String permission : neverAskAgain) {
                    if (permission.equals(Manifest.permission.CAMERA)) {
                        PermissionDialogs.showPermissionDialogWithCallback(activity, activity.getString(R.string.permission_camera_title), callback);
                    }
                }
            }
        }

        return permissionsCheck;
    }

    /**
     * Scanning stops at the first denied entry among the two storage permissions and RECORD_AUDIO.
     * Permanently denied entries gathered up to that point are then checked in order. The first
     * one found shows a single dialog and makes the method return false at once, so at most one
     * dialog opens per call.
     */
    public static boolean onStorageAndAudioPermissionResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults, Activity activity, final PermissionDialogs.PermissionCallback callback) {
        boolean permissionsCheck = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ArrayList<String> neverAskAgain = new ArrayList<>();
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(activity,
                            permissions[i])) {
                        neverAskAgain.add(permissions[i]);
                    }

                    // For example, permissions [WRITE, READ, RECORD_AUDIO] with results [granted,
                    // granted, denied] and no rationale leave neverAskAgain = [RECORD_AUDIO]. The
                    // check becomes false and the microphone dialog is shown.
                    if (permissions[i].equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            || permissions[i].equals(Manifest.permission.READ_EXTERNAL_STORAGE)
                            || permissions[i].equals(Manifest.permission.RECORD_AUDIO)) {
                        permissionsCheck = false;
                        break;
                    }
                }
            }

            if (!neverAskAgain.isEmpty()) {
                for (String permission : neverAskAgain) {
                    // Both storage permissions share the storage title, so a single dialog covers
                    // either one.
                    if (permission.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        PermissionDialogs.showPermissionDialogWithCallback(activity, activity.getString(R.string.permission_storage_title), callback);
                        return false;
                    } else if (permission.equals(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                        PermissionDialogs.showPermissionDialogWithCallback(activity, activity.getString(R.string.permission_storage_title), callback);
                        return false;
                    } else if (permission.equals(Manifest.permission.RECORD_AUDIO)) {
                        PermissionDialogs.showPermissionDialogWithCallback(activity, activity.getString(R.string.permission_micro_title), callback);
                        return false;
                    }
                }
            }
        }

        return permissionsCheck;
    }

    /**
     * Same as the storage-and-audio handler restricted to the two storage permissions; a denied
     * RECORD_AUDIO entry here neither fails the check nor opens a dialog.
     */
    public static boolean onStoragePermissionResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults, Activity activity, final PermissionDialogs.PermissionCallback callback) {
        boolean permissionsCheck = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ArrayList<String> neverAskAgain = new ArrayList<>();
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(activity,
                            permissions[i])) {
                        neverAskAgain.add(permissions[i]);
                    }

                    if (permissions[i].equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            || permissions[i].equals(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                        permissionsCheck = false;
                        break;
                    }
                }
            }

            if (!neverAskAgain.isEmpty()) {
                for (String permission : neverAskAgain) {
                    if (permission.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        PermissionDialogs.showPermissionDialogWithCallback(activity, activity.getString(R.string.permission_storage_title), callback);
                        return false;
                    } else if (permission.equals(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                        PermissionDialogs.showPermissionDialogWithCallback(activity, activity.getString(R.string.permission_storage_title), callback);
                        return false;
                    }
                }
            }
        }

        return permissionsCheck;
    }

    /**
     * @return 0 granted, 1 record audio denied, 2 record audio permanently denied and a dialog was shown
     */
    public static int onAudioPermissionResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults, Activity activity, final PermissionDialogs.PermissionCallback callback) {
        // Starts at 0 and stays 0 below M or when no RECORD_AUDIO entry is denied.
        int permissionsCheck = 0;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ArrayList<String> neverAskAgain = new ArrayList<>();
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(activity,
                            permissions[i])) {
                        neverAskAgain.add(permissions[i]);
                    }

                    // Denials of other permissions in the same result are recorded for the
                    // rationale check but do not change the code.
                    if (permissions[i].equals(Manifest.permission.RECORD_AUDIO)) {
                        permissionsCheck = 1;
                        break;
                    }
                }
            }

            if (!neverAskAgain.isEmpty()) {
                for (String permission : neverAskAgain) {
                    if (permission.equals(Manifest.permission.RECORD_AUDIO)) {
                        PermissionDialogs.showPermissionDialogWithCallback(activity, activity.getString(R.string.permission_micro_title), callback);
                        // 2 replaces an earlier 1, so a permanent denial is reported as 2 only
                        // after the dialog has been requested.
                        permissionsCheck =2;
                        break;
                    }
                }
            }
        }
        return permissionsCheck;
    }
}
