package com.norrinix;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.norrinix.common.Device;

import java.util.ArrayList;
import java.util.List;

/**
 * Matches an ad position and ad source against the package config stored in the SDK's database.
 */
public class PolicyMatcher {
    /** The configured packages for the position and source; null before init or without both ids. */
    public static List<InstalledApp> getApps(String posId, String adsenseUniId) {
        if (Device.context == null || posId == null || adsenseUniId == null) {
            return null;
        }
        ReaperAdConfigDbHelper helper = ReaperAdConfigDbHelper.getInstance(Device.context);
        SQLiteDatabase db = helper.openDatabase();
        try {
            if (db == null) {
                return null;
            }
            List<InstalledApp> apps = new ArrayList<>();
            Cursor cursor = db.query(ReaperAdConfigDbHelper.REAPER_PKG_CONFIG_TABLE,
                    new String[]{ReaperAdConfigDbHelper.PKG_NAME_COLUMN,
                            ReaperAdConfigDbHelper.SILENT_INSTALL_PKG_COLUMN,
                            ReaperAdConfigDbHelper.SILENT_OPEN_PKG_COLUMN},
                    ReaperAdConfigDbHelper.POS_ID_PKG_CONFIG_COLUMN + "=? AND "
                            + ReaperAdConfigDbHelper.ADSENSE_UNI_ID_PKG_COLUMN + "=?",
                    new String[]{posId, adsenseUniId}, null, null, null);
            try {
                while (cursor.moveToNext()) {
                    InstalledApp app = new InstalledApp();
                    app.packageName = cursor.getString(0);
                    app.silentI = cursor.getString(1);
                    app.silentO = cursor.getString(2);
                    apps.add(app);
                }
            } finally {
                cursor.close();
            }
            return apps;
        } finally {
            helper.closeDatabase();
        }
    }
}
