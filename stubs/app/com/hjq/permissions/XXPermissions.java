// Stand-in for XXPermissions (com.github.getActivity:XXPermissions, not served by the registries): asks the user for
// the permissions not yet held, then tells the callback which are held. Runtime permissions go through the activity's
// runtime permission request; the special ones (all-files access, installing packages) through their system settings
// page, checked again on return. Older systems: all-files access is the storage permissions, installing needs nothing.
package com.hjq.permissions;

import android.Manifest;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public final class XXPermissions {
    private static final AtomicInteger KEYS = new AtomicInteger();
    private final Context context;
    private final List<String> permissions = new ArrayList<>();

    private XXPermissions(Context context) {
        this.context = context;
    }

    public static XXPermissions with(Context context) {
        return new XXPermissions(context);
    }

    public XXPermissions permission(String... permissions) {
        Collections.addAll(this.permissions, permissions);
        return this;
    }

    /**
     * In debug builds the library fails on a permission that is not declared in the manifest; this
     * stub asks for it without that check.
     */
    public void request(OnPermissionCallback callback) {
        List<String> runtime = new ArrayList<>(), special = new ArrayList<>();
        for (String p : permissions) {
            if (isGranted(p)) continue;
            if (settingsPage(p) != null) special.add(p);
            else runtime.addAll(runtimeOf(p));
        }
        ComponentActivity activity = activity(context);
        if (activity == null || runtime.isEmpty() && special.isEmpty()) {
            report(callback);
            return;
        }
        if (runtime.isEmpty()) {
            askSpecial(activity, special, callback);
            return;
        }
        String key = "XXPermissions#" + KEYS.incrementAndGet();
        List<ActivityResultLauncher<String[]>> launcher = new ArrayList<>();
        launcher.add(activity.getActivityResultRegistry().register(key, new ActivityResultContracts.RequestMultiplePermissions(), result -> {
            launcher.get(0).unregister();
            askSpecial(activity, special, callback);
        }));
        launcher.get(0).launch(runtime.toArray(new String[0]));
    }

    private void askSpecial(ComponentActivity activity, List<String> special, OnPermissionCallback callback) {
        if (special.isEmpty()) {
            report(callback);
            return;
        }
        String key = "XXPermissions#" + KEYS.incrementAndGet();
        List<ActivityResultLauncher<Intent>> launcher = new ArrayList<>();
        launcher.add(activity.getActivityResultRegistry().register(key, new ActivityResultContracts.StartActivityForResult(), result -> {
            launcher.get(0).unregister();
            askSpecial(activity, special.subList(1, special.size()), callback);
        }));
        launcher.get(0).launch(new Intent(settingsPage(special.get(0)), Uri.parse("package:" + context.getPackageName())));
    }

    private void report(OnPermissionCallback callback) {
        List<String> granted = new ArrayList<>();
        for (String p : permissions) if (isGranted(p)) granted.add(p);
        // This stub calls onGranted even when nothing is held, with an empty list. The library
        // reports the refused permissions through a separate denial callback and calls onGranted
        // only when at least one permission was granted.
        callback.onGranted(granted, granted.size() == permissions.size());
    }

    /** The settings action where the user grants this special permission, or null for a runtime one. */
    private static String settingsPage(String permission) {
        if (permission.equals(Permission.MANAGE_EXTERNAL_STORAGE) && Build.VERSION.SDK_INT >= 30) return Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION;
        if (permission.equals(Manifest.permission.REQUEST_INSTALL_PACKAGES) && Build.VERSION.SDK_INT >= 26) return Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES;
        return null;
    }

    private static List<String> runtimeOf(String permission) {
        if (permission.equals(Permission.MANAGE_EXTERNAL_STORAGE)) return Arrays.asList(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (permission.equals(Manifest.permission.REQUEST_INSTALL_PACKAGES)) return Collections.emptyList();
        return Collections.singletonList(permission);
    }

    private boolean isGranted(String permission) {
        if (permission.equals(Permission.MANAGE_EXTERNAL_STORAGE) && Build.VERSION.SDK_INT >= 30) {
            // all-files access: its app op, or the permission while the op is at its default
            int mode = context.getSystemService(AppOpsManager.class)
                    .unsafeCheckOpNoThrow("android:manage_external_storage", context.getApplicationInfo().uid, context.getPackageName());
            if (mode != AppOpsManager.MODE_DEFAULT) return mode == AppOpsManager.MODE_ALLOWED;
            return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
        }
        if (permission.equals(Manifest.permission.REQUEST_INSTALL_PACKAGES) && Build.VERSION.SDK_INT >= 26) return context.getPackageManager().canRequestPackageInstalls();
        for (String p : runtimeOf(permission))
            if (ContextCompat.checkSelfPermission(context, p) != PackageManager.PERMISSION_GRANTED) return false;
        return true;
    }

    private static ComponentActivity activity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof ComponentActivity) return (ComponentActivity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
