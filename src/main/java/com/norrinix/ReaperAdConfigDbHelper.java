/*
 * Builds and versions an on-device SQLite database of ad configuration, made of eight tables whose
 * names, columns and CREATE statements are public string constants that other code can query
 * against. getInstance hands out one shared helper, and callers pair each openDatabase with a
 * closeDatabase. A reference count opens the writable connection on the first open and closes it
 * on the last close. SQLiteOpenHelper compares the stored schema version with DB_VERSION and calls
 * onCreate for a new file, onUpgrade for an older one and onDowngrade for a newer one. Upgrades
 * walk numbered steps one version at a time, a downgrade drops and rebuilds every table, and after
 * their schema work both remove one saved preference key.
 */
package com.norrinix;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Build;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * A helper class to manage database creation 
 */
public class ReaperAdConfigDbHelper extends SQLiteOpenHelper {
    /**
     * File name passed to SQLiteOpenHelper, which keeps the file in the app's database directory;
     * changing it starts a new, empty database rather than migrating the old file.
     */
    public static final String DB_NAME = "reaper_adv_config.db";
    
    /**
     * Written as the file's schema version. Raising it makes SQLiteOpenHelper call onUpgrade on
     * the next open, and a file holding a higher number goes to onDowngrade. The upgrade chain
     * ends with the step for 36, so a further schema change needs its own step after that one, a
     * higher number here, and the column added to the matching CREATE string.
     */
    public static final int DB_VERSION = 37;
    public static final String LOG_TAG = "ReaperConfigDBHelper";
    public static final String REAPER_ADV_POS_TABLE = "reaper_adv_pos";
    public static final String POS_ID_ADV_POS_COLUMN = "pos_id";
    public static final String ADV_TYPE_COLUMN = "adv_type";
    public static final String ADV_CACHE_ENABLE_COLUMN = "adv_cache_enable";
    
    public static final String CMN_COLUMN            = "cmn";
    
    public static final String NEW_PROTECT_DAY_COLUMN = "new_protect_day";
    
    public static final String CM_TO_COLUMN = "cm_to";
    public static final String AD_TO_COLUMN = "ad_to";
    
    public static final String REAPER_DOWNLOAD_INFO_TABLE = "reaper_download_info";
    public static final String UUID_COLUMN = "uuid";
    public static final String DOWNLOAD_PROGRESS_COLUMN = "download_progress";
    public static final String DOWNLOAD_STATE_COLUMN = "download_state";
    public static final String POLICY_ID_COLUMN = "policy_id";
    public static final String SKIP_BTN_POS_COLUMN = "skip_btn_pos";
    public static final String SKIP_BTN_SIZE_COLUMN = "skip_btn_size";
    public static final String OST_COLUMN = "ost";
    
    public static final String REAPER_ADV_SENSE_TABLE = "reaper_adv_sense";
    public static final String REAPER_PKG_CONFIG_TABLE = "reaper_pkg_config";
    /**
     * Several constants share the same text, one per table they belong to: the four pos_id
     * constants, the two silent_install constants and the two silent_open constants. The table a
     * constant is used with tells them apart, not its value.
     */
    public static final String POS_ID_PKG_CONFIG_COLUMN = "pos_id";
    public static final String PKG_NAME_COLUMN = "pkg_name";
    public static final String SILENT_INSTALL_PKG_COLUMN = "silent_install";
    public static final String SILENT_OPEN_PKG_COLUMN = "silent_open";
    public static final String ADSENSE_UNI_ID_PKG_COLUMN = "adsense_uni_id";
    public static final String SILENT_INSTALL_SENSE_COLUMN = "silent_install";
    public static final String SILENT_OPEN_SENSE_COLUMN = "silent_open";
    public static final String JX_ADV_CATEGORIES_COLUMN = "jx_adv_categories";
    public static final String ADN_COLUMN = "adn";
    public static final String APP_DETAIL_PAGE_OPEN_COLUMN = "app_detail_page_open";
    public static final String APP_DETAIL_PAGE_DOWNLOAD_COLUMN = "app_detail_page_download";
    public static final String CSJ_SI_INTERVAL_COLUMN = "csj_si_interval";
    public static final String IS_GUA_COLUMN = "is_gua";
    public static final String OPEN_CONFS_SENSE_COLUMN = "open_confs";
    public static final String POL_COLUMN = "pol";
    public static final String WEI_COLUMN = "wei";
    public static final String SHOW_OPEN_CD_COLUMN = "show_open_cd";
    public static final String INTERACT_TEMPLATE_CONFS_SENSE_COLUMN = "interact_template_confs";
    public static final String REWARD_VIDEO_CONFS_SENSE_COLUMN = "reward_video_confs";
    public static final String SHOW_DAYS_COLUMN = "show_days";
    public static final String SHOW_INTERVAL_COLUMN = "show_interval";
    public static final String ADV_REQ_ORDER_COLUMN = "adv_req_order";
    public static final String BANNER_CONF_SENSE_COLUMN = "banner_conf";
    public static final String OPEN_BTN_CONF_SENSE_COLUMN = "open_btn_conf";
    public static final String INTERSTITIAL_CONF_SENSE_COLUMN = "interstitial_conf";
    public static final String AD_DOWNLOAD_COLUMN = "ad_download";
    public static final String BASE_PRICE_COLUMN = "base_price";
    public static final String ADSENSE_CACHE_ENABLE_COLUMN = "adsense_cache_enable";
    
    public static final String REAPER_DEEPLINK_INFO_TABLE = "reaper_deeplink_info";
    public static final String PACKAGE_NAME_COLUMN = "package_name";
    public static final String PUB_ID_COLUMN = "pub_id";
    public static final String TRANS_DATA_COLUMN = "trans_data";
    public static final String PULL_COMM_DEEPLINK_COLUMN = "pull_comm_deeplink";
    public static final String REQUEST_TIME_COLUMN = "request_time";
    
    public static final String REAPER_PROPERTY_TABLE = "reaper_property";
    public static final String PROPERTY_NAME_COLUMN = "property_name";
    public static final String PROPERTY_VALUE_COLUMN = "property_value";
    
    public static final String REAPER_DISPLAY_FREQUENCY_TABLE = "reaper_display_frequency";
    public static final String POS_ID_DISPLAY_FREQUENCY_COLUMN = "pos_id";
    public static final String REAPER_ADS_DISPLAY_FREQUENCY_TABLE = "reaper_ads_display_frequency";
    /**
     * The sense table holds ads_posid. It is a different string from ads_pos_id further down,
     * which keys the ads display frequency table.
     */
    public static final String ADS_POSID_COLUMN = "ads_posid";
    public static final String LAST_REQUEST_TIME_COLUMN = "last_request_time";
    public static final String LAST_DISPLAY_TIME_DISPLAY_FREQUENCY_COLUMN = "last_display_time";
    /**
     * Both last_display_time constants and both day_display_times constants hold the same text.
     * They name the same-named column in the display frequency table and in the ads display
     * frequency table.
     */
    public static final String LAST_DISPLAY_TIME_ADS_FREQUENCY_COLUMN = "last_display_time";
    public static final String DAY_DISPLAY_TIMES_DISPLAY_FREQUENCY_COLUMN = "day_display_times";
    public static final String DAY_DISPLAY_TIMES_ADS_FREQUENCY_COLUMN = "day_display_times";
    public static final String HOUR_DISPLAY_TIMES_COLUMN = "hour_display_times";
    public static final String POS_ID_ADV_SENSE_COLUMN = "pos_id";
    public static final String ADSENSE_UNI_ID_SENSE_COLUMN = "adsense_uni_id";
    public static final String ADS_NAME_COLUMN = "ads_name";
    public static final String DIRECT_PKG_NAME_COLUMN = "direct_pkg_name";
    public static final String ADS_ADV_TYPE_COLUMN = "ads_adv_type";
    public static final String EXPIRE_TIME_COLUMN = "expire_time";
    public static final String PRIORITY_COLUMN = "priority";
    public static final String ADS_APPID_COLUMN = "ads_appid";
    public static final String ADS_APP_KEY_COLUMN = "ads_app_key";
    public static final String ADS_POS_ID_COLUMN = "ads_pos_id";
    public static final String MAX_ADV_NUM_COLUMN = "max_adv_num";
    public static final String AD_SHOW_DAY_COLUMN = "ad_show_day";
    public static final String AD_SHOW_INTERVAL_COLUMN = "ad_show_interval";
    public static final String ADV_SIZE_TYPE_COLUMN = "adv_size_type";
    public static final String ADV_REAL_SIZE_COLUMN = "adv_real_size";
    public static final String AUTO_DOWNLOAD_SHOW_DAY_COLUMN = "auto_download_show_day";
    public static final String AUTO_DOWNLOAD_SHOW_HOUR_COLUMN = "auto_download_show_hour";
    public static final String AUTO_DOWNLOAD_SHOW_SECOND_COLUMN = "auto_download_show_second";
    public static final String IS_MUTE_COLUMN = "is_mute";
    public static final String ADV_EXPOSURE_COLUMN = "adv_exposure";
    
    public static final String SPLASH_FLOAT_ICON_POS_COLUMN = "splash_float_icon_pos";
    public static final String SPLASH_FLOAT_ICON_SIZE_COLUMN = "splash_float_icon_size";
    public static final String SPLASH_FLOAT_ICON_STYLE_COLUMN = "splash_float_icon_style";
    public static final String SHOW_HOURS_COLUMN = "show_hours";
    public static final String RENDER_SUCCESS_WITH_LOAD_IMAGE_COLUMN = "render_success_with_load_image";
    public static final String DIRECT_REQ_COLUMN = "direct_req";
    /**
     * These _POS_ constants repeat the names of the _SENSE_ constants. The position table and the
     * sense table each carry columns called open_confs, interact_template_confs,
     * reward_video_confs, banner_conf, open_btn_conf and interstitial_conf.
     */
    public static final String OPEN_CONFS_POS_COLUMN = "open_confs";
    public static final String INTERACT_TEMPLATE_CONFS_POS_COLUMN = "interact_template_confs";
    public static final String REWARD_VIDEO_CONFS_POS_COLUMN = "reward_video_confs";
    public static final String BANNER_CONF_POS_COLUMN = "banner_conf";
    public static final String OPEN_BTN_CONF_POS_COLUMN = "open_btn_conf";
    public static final String INTERSTITIAL_CONF_POS_COLUMN = "interstitial_conf";
    public static final String IS_NEW_USER_COLUMN = "is_new_user";
    
    /**
     * One row per ads_pos_id, because it is the primary key, so a second insert with the same key
     * fails unless the insert resolves the conflict. The display time is stored as TEXT and the
     * daily count as INTEGER.
     */
    public static final String REAPER_ADS_DISPLAY_FREQUENCY_TABLE_SQL = "CREATE TABLE "
            + REAPER_ADS_DISPLAY_FREQUENCY_TABLE + " ( " + ADS_POS_ID_COLUMN + " TEXT PRIMARY KEY"
            + " , " + LAST_DISPLAY_TIME_ADS_FREQUENCY_COLUMN + " TEXT"
            + " , " + DAY_DISPLAY_TIMES_ADS_FREQUENCY_COLUMN + " INTEGER);";
    
    /**
     * Keyed by pos_id, so there is at most one row per position. Request and display times are
     * stored as TEXT, and the day and hour counts as INTEGER.
     */
    public static final String REAPER_DISPLAY_FREQUENCY_TABLE_SQL = "CREATE TABLE "
            + REAPER_DISPLAY_FREQUENCY_TABLE + " ( " + POS_ID_DISPLAY_FREQUENCY_COLUMN + " TEXT"
            + " PRIMARY KEY" + " , " + LAST_REQUEST_TIME_COLUMN + " TEXT" + " , " + LAST_DISPLAY_TIME_DISPLAY_FREQUENCY_COLUMN + " TEXT" + " , "
            + DAY_DISPLAY_TIMES_DISPLAY_FREQUENCY_COLUMN + " INTEGER" + " , " + HOUR_DISPLAY_TIMES_COLUMN + " INTEGER" + " );";
    
    /**
     * Name/value store in which property_name is the primary key, so each name holds one value at
     * a time.
     */
    public static final String REAPER_PROPERTY_TABLE_SQL = "CREATE TABLE " + REAPER_PROPERTY_TABLE + " ( "
            + PROPERTY_NAME_COLUMN + " TEXT " + " PRIMARY KEY" + " ," + PROPERTY_VALUE_COLUMN + " TEXT );";
    
    /**
     * One row per package_name, with every other field stored as TEXT.
     */
    public static final String REAPER_DEEPLINK_INFO_TABLE_SQL = "CREATE TABLE " + REAPER_DEEPLINK_INFO_TABLE + " ( "
            + PACKAGE_NAME_COLUMN + " TEXT " + " PRIMARY KEY" + " , " + PUB_ID_COLUMN + " TEXT" + ", " + TRANS_DATA_COLUMN + " TEXT" + ", "
            + PULL_COMM_DEEPLINK_COLUMN + " TEXT" + ", " + REQUEST_TIME_COLUMN + " TEXT );";
    
    /**
     * Has no primary key or unique constraint, so it accepts several rows with the same uuid, or
     * rows with a null uuid.
     */
    public static final String REAPER_DOWNLOAD_INFO_TABLE_SQL = "CREATE TABLE " + REAPER_DOWNLOAD_INFO_TABLE + " ( "
            + UUID_COLUMN + " TEXT, " + DOWNLOAD_PROGRESS_COLUMN + " INTEGER, " + DOWNLOAD_STATE_COLUMN + " INTEGER );";
    
    /**
     * Also has no key: rows are only linked by the pos_id and adsense_uni_id values they carry,
     * and duplicates are allowed.
     */
    public static final String REAPER_PKG_CONFIG_TABLE_SQL = "CREATE TABLE " + REAPER_PKG_CONFIG_TABLE + " ( "
            + POS_ID_PKG_CONFIG_COLUMN + " TEXT, " + ADSENSE_UNI_ID_PKG_COLUMN + " TEXT " + ", " + PKG_NAME_COLUMN + " TEXT " + ", "
            + SILENT_INSTALL_PKG_COLUMN + " TEXT " + ", " + SILENT_OPEN_PKG_COLUMN + " TEXT" + " );";
    
    /**
     * Every column of the sense table is TEXT with no key, so numbers and flags are kept as
     * strings. The separators vary between ", " and "," but each fragment adds exactly one column
     * definition.
     */
    public static final String REAPER_ADV_SENSE_TABLE_SQL = "CREATE TABLE " 
            + REAPER_ADV_SENSE_TABLE + " ( " + POS_ID_ADV_SENSE_COLUMN + " TEXT "
            + ", " + ADSENSE_UNI_ID_SENSE_COLUMN + " TEXT " + ", " + ADS_NAME_COLUMN + " TEXT "
            + ", " + DIRECT_PKG_NAME_COLUMN + " TEXT "
            + ", " + ADS_ADV_TYPE_COLUMN + " TEXT "
            + ", " + EXPIRE_TIME_COLUMN + " TEXT " + ", " + PRIORITY_COLUMN + " TEXT " + ", " + WEI_COLUMN + " TEXT " + ", " + SILENT_INSTALL_SENSE_COLUMN
            + " TEXT " + ", " + SILENT_OPEN_SENSE_COLUMN + " TEXT " + ", " + ADS_APPID_COLUMN + " TEXT " + ", " + ADS_APP_KEY_COLUMN + " TEXT " + ", "
            + ADS_POSID_COLUMN + " TEXT " + ", " + MAX_ADV_NUM_COLUMN + " TEXT " + ", " + ADV_SIZE_TYPE_COLUMN + " TEXT " + ", "
            + ADV_REAL_SIZE_COLUMN + " TEXT " + ", " + JX_ADV_CATEGORIES_COLUMN + " TEXT " + ", " + ADN_COLUMN + " TEXT " + ", " + AD_SHOW_DAY_COLUMN + " TEXT "
            + ", " + AD_SHOW_INTERVAL_COLUMN + " TEXT " + ", " + APP_DETAIL_PAGE_OPEN_COLUMN + " TEXT " + ", " + APP_DETAIL_PAGE_DOWNLOAD_COLUMN + " TEXT "
            + ", " + AUTO_DOWNLOAD_SHOW_DAY_COLUMN + " TEXT "
            + ", " + AUTO_DOWNLOAD_SHOW_HOUR_COLUMN + " TEXT "
            + ", " + AUTO_DOWNLOAD_SHOW_SECOND_COLUMN + " TEXT "
            + ", " + IS_GUA_COLUMN + " TEXT " + ", " + CSJ_SI_INTERVAL_COLUMN + " TEXT "
            + "," + AD_DOWNLOAD_COLUMN + " TEXT "
            + "," + BASE_PRICE_COLUMN + " TEXT "
            + "," + ADSENSE_CACHE_ENABLE_COLUMN + " TEXT "
            + "," + OPEN_CONFS_SENSE_COLUMN + " TEXT " + "," + INTERACT_TEMPLATE_CONFS_SENSE_COLUMN + " TEXT " + "," + REWARD_VIDEO_CONFS_SENSE_COLUMN + " TEXT "
            + "," + BANNER_CONF_SENSE_COLUMN + " TEXT " + "," + OPEN_BTN_CONF_SENSE_COLUMN + " TEXT " + "," + INTERSTITIAL_CONF_SENSE_COLUMN + " TEXT " + ");";
    /**
     * A fresh database gets exactly this column order. An upgraded one has its later columns
     * appended by ALTER TABLE in step order, so the two orders can differ, while the set of names
     * matches.
     */
    public static final String REAPER_ADV_POS_TABLE_SQL = "CREATE TABLE "
            + REAPER_ADV_POS_TABLE + " ( " + POS_ID_ADV_POS_COLUMN + " TEXT PRIMARY KEY , "
            + ADV_TYPE_COLUMN + " TEXT "
            + ", " + IS_MUTE_COLUMN + " TEXT "
            + ", " + ADV_CACHE_ENABLE_COLUMN + " TEXT "
            + ", " + ADV_EXPOSURE_COLUMN + " TEXT "
            + ", " + CMN_COLUMN + " TEXT "
            + "," + CM_TO_COLUMN + " TEXT "
            + "," + AD_TO_COLUMN + " TEXT "
            + "," + NEW_PROTECT_DAY_COLUMN + " TEXT "
            + "," + POLICY_ID_COLUMN + " TEXT "
            + "," + SKIP_BTN_POS_COLUMN + " TEXT "
            + "," + SKIP_BTN_SIZE_COLUMN + " TEXT "
            + "," + SPLASH_FLOAT_ICON_POS_COLUMN + " TEXT "
            + "," + SPLASH_FLOAT_ICON_SIZE_COLUMN + " TEXT "
            + "," + SPLASH_FLOAT_ICON_STYLE_COLUMN + " TEXT "
            + "," + SHOW_OPEN_CD_COLUMN + " TEXT "
            + "," + OST_COLUMN + " TEXT "
            + "," + ADV_REQ_ORDER_COLUMN + " TEXT "
            + "," + SHOW_HOURS_COLUMN + " TEXT "
            + "," + SHOW_DAYS_COLUMN + " TEXT "
            + "," + SHOW_INTERVAL_COLUMN + " TEXT "
            + "," + POL_COLUMN + " TEXT "
            + "," + RENDER_SUCCESS_WITH_LOAD_IMAGE_COLUMN + " TEXT "
            + "," + DIRECT_REQ_COLUMN + " TEXT "
            + "," + OPEN_CONFS_POS_COLUMN + " TEXT "
            + "," + INTERACT_TEMPLATE_CONFS_POS_COLUMN + " TEXT "
            + "," + REWARD_VIDEO_CONFS_POS_COLUMN + " TEXT "
            + "," + BANNER_CONF_POS_COLUMN + " TEXT "
            + "," + OPEN_BTN_CONF_POS_COLUMN + " TEXT "
            + "," + INTERSTITIAL_CONF_POS_COLUMN + " TEXT "
            + "," + IS_NEW_USER_COLUMN + " TEXT " + ");";
    
    /**
     * Set once by getInstance and returned to every later caller, whatever context they pass.
     */
    public static ReaperAdConfigDbHelper instance;
    /**
     * Count of openDatabase calls not yet matched by closeDatabase. The connection is opened when
     * it rises to one and closed when it falls back to zero.
     */
    public AtomicInteger openCount;
    /**
     * Connection handed out by openDatabase. It is null before the first open, after the count has
     * returned to zero, and after getWritableDatabase threw.
     */
    public SQLiteDatabase database;
    /**
     * When built through getInstance this is the application context; clearRequestConfigFlag uses
     * it to reach shared preferences.
     */
    public Context context;

    /**
     * Only records the name and version; SQLiteOpenHelper waits to create or open the file until
     * getWritableDatabase runs inside openDatabase.
     */
    public ReaperAdConfigDbHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
        openCount = new AtomicInteger();
        this.context = context;
    }

    /**
     * Synchronized on the class, so concurrent first calls still produce one instance. The context
     * matters only on the first call: a null context throws then, while later calls ignore the
     * argument, so null is accepted.
     */
    public static synchronized ReaperAdConfigDbHelper getInstance(Context ctx) {

        if (instance == null) {
            if (ctx == null) {
                throw new IllegalArgumentException("context is null !!!");
            }
            // Holding the application context keeps the shared helper from pinning an Activity or
            // other short-lived context handed in by the first caller.
            instance = new ReaperAdConfigDbHelper(ctx.getApplicationContext());
        }
        return instance;
    }
    
    /**
     * Removes the last_success_time key through SharedPrefsUtil. It is called from onDowngrade and
     * at the end of onUpgrade, so the key is gone whenever the schema has been rebuilt or altered.
     */
    private void clearRequestConfigFlag() {
        ReaperLog.debug(LOG_TAG, "clearRequestConfigFlag");
        SharedPrefsUtil.remove(context, "last_success_time");
    }

    /**
     * Shares the instance lock with openDatabase, so the count and the database field always
     * change together. With three holders, the first two closes only lower the count to 2 and then
     * 1; the third brings it to 0 and closes.
     */
    public synchronized void closeDatabase() {
        // Only the call that takes the count to zero closes and nulls the connection, so the next
        // openDatabase opens a fresh one instead of returning a closed object.
        if (openCount.decrementAndGet() == 0) {
            if (database != null) {
                database.close();
                database = null;
            }
        }
    }
    
    /**
     * Callers share one connection. Thread A opening takes the count from 0 to 1 and opens the
     * file; thread B then gets the same object with the count at 2; the connection stays open
     * until both have called closeDatabase.
     */
    public synchronized SQLiteDatabase openDatabase() {
        
        if (openCount.incrementAndGet() == 1) {
            try {
                database = this.getWritableDatabase();
                // Write-ahead logging needs API 11 (HONEYCOMB) or later. With it, reads on the
                // shared connection can proceed while a write is in progress.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                    database.enableWriteAheadLogging();
                }               
            } catch (Exception e) {
                // The error is logged and not rethrown, so the caller receives null on a first
                // open that failed. The count has still been raised, so a closeDatabase call is
                // still needed to bring it back.
                ReaperLog.debug(LOG_TAG, "openDatabase error. " + e.getMessage());
                e.printStackTrace();
            }
        }
        return database;
    }
    
    /**
     * Runs only when the file has no schema version yet, inside SQLiteOpenHelper's open
     * transaction. It builds all eight tables in their current form, so a new install never passes
     * through onUpgrade.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        ReaperLog.info(LOG_TAG, "onCreate, start create table");
        // None of these statements uses IF NOT EXISTS, so each assumes its table is absent;
        // onDowngrade drops all eight before calling this.
        db.execSQL(REAPER_ADV_POS_TABLE_SQL);
        db.execSQL(REAPER_ADV_SENSE_TABLE_SQL);
        db.execSQL(REAPER_PKG_CONFIG_TABLE_SQL);
        db.execSQL(REAPER_DOWNLOAD_INFO_TABLE_SQL);
        db.execSQL(REAPER_DEEPLINK_INFO_TABLE_SQL);
        db.execSQL(REAPER_PROPERTY_TABLE_SQL);
        db.execSQL(REAPER_DISPLAY_FREQUENCY_TABLE_SQL);
        db.execSQL(REAPER_ADS_DISPLAY_FREQUENCY_TABLE_SQL);
    }

    /**
     * Called when the stored version is higher than DB_VERSION. It does not reverse individual
     * changes: it drops and rebuilds every table, so all stored rows are lost. For example, a file
     * at version 38 opened here with 37 ends up with empty tables at version 37.
     */
    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        ReaperLog.debug(LOG_TAG, "onDowngrade from " + oldVersion + " to " + newVersion);
        // IF EXISTS keeps a drop from failing when the schema lacks a table, such as the ads
        // display frequency table, which onUpgrade only creates in its last step.
        db.execSQL("DROP TABLE IF EXISTS " + REAPER_ADV_POS_TABLE + ";");
        db.execSQL("DROP TABLE IF EXISTS " + REAPER_ADV_SENSE_TABLE + ";");
        db.execSQL("DROP TABLE IF EXISTS " + REAPER_PKG_CONFIG_TABLE + ";");
        db.execSQL("DROP TABLE IF EXISTS " + REAPER_DOWNLOAD_INFO_TABLE + ";");
        db.execSQL("DROP TABLE IF EXISTS " + REAPER_DEEPLINK_INFO_TABLE + ";");
        db.execSQL("DROP TABLE IF EXISTS " + REAPER_PROPERTY_TABLE + ";");
        db.execSQL("DROP TABLE IF EXISTS " + REAPER_DISPLAY_FREQUENCY_TABLE + ";");
        db.execSQL("DROP TABLE IF EXISTS " + REAPER_ADS_DISPLAY_FREQUENCY_TABLE + ";");
        // Must follow the drops, because the CREATE statements would fail on tables that still
        // exist.
        onCreate(db);
        // Cleared after the rebuild, matching what onUpgrade does after its steps.
        clearRequestConfigFlag();
    }

    /**
     * Each block tests for exactly one version and then sets oldVersion to the next, so the blocks
     * cascade within one call. A database at 28 runs the steps for 28, 29 and so on through 36 in
     * order, while one at 36 runs only the last step. newVersion is used only by the guard and the
     * log line.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        ReaperLog.debug(LOG_TAG, "onUpgrade from " + oldVersion + " to " + newVersion);
        // SQLiteOpenHelper calls this only with a lower stored version, so in practice this guard
        // is not taken. If it were, the method would return without altering anything or clearing
        // the preference.
        if (oldVersion >= newVersion)
            return;
        // apply each schema step in turn, starting from the old version
        if (oldVersion == 1) {
            // SQLite gives varchar(n) columns TEXT affinity and does not enforce the length, so
            // these added columns behave like the TEXT columns that onCreate declares.
            db.execSQL("ALTER TABLE " + REAPER_ADV_SENSE_TABLE + " ADD " + SILENT_INSTALL_SENSE_COLUMN + " varchar(20);");
            oldVersion = 2;
        }
        if (oldVersion == 2) {
            db.execSQL("ALTER TABLE " + REAPER_ADV_POS_TABLE + " ADD " + ADV_CACHE_ENABLE_COLUMN + " varchar(20);");
            oldVersion = 3;
        }
        if (oldVersion == 3) {
            db.execSQL("ALTER TABLE " + REAPER_ADV_SENSE_TABLE + " ADD " + JX_ADV_CATEGORIES_COLUMN + " varchar(200);");
            oldVersion = 4;
        }
        if (oldVersion == 4) {
            db.execSQL("ALTER TABLE " + REAPER_ADV_SENSE_TABLE + " ADD " + SILENT_OPEN_SENSE_COLUMN + " varchar(20);");
            oldVersion = 5;
        }
        if (oldVersion == 5) {
            db.execSQL("ALTER TABLE " + REAPER_ADV_SENSE_TABLE + " ADD " + ADSENSE_UNI_ID_SENSE_COLUMN + " varchar(20);");
            // Rather than altering the package config table, this step drops and recreates it from
            // the current CREATE string, discarding its rows. The same pattern is used for the
            // download info, deeplink info, property, display frequency and ads display frequency
            // tables.
            db.execSQL("DROP TABLE IF EXISTS " + REAPER_PKG_CONFIG_TABLE + ";");
            db.execSQL(REAPER_PKG_CONFIG_TABLE_SQL);
            oldVersion = 6;
        }
        if (oldVersion == 6) {
            db.execSQL("ALTER TABLE " + REAPER_ADV_POS_TABLE + " ADD " + CMN_COLUMN + " varchar(20);");
            db.execSQL("ALTER TABLE " + REAPER_ADV_SENSE_TABLE + " ADD " + ADN_COLUMN + " varchar(20);");
            oldVersion = 7;
        }
        if (oldVersion == 7) {
            // The drop comes first because the CREATE that follows has no IF NOT EXISTS and would
            // fail on an existing table.
            db.execSQL("DROP TABLE IF EXISTS " + REAPER_DOWNLOAD_INFO_TABLE + ";");
            db.execSQL(REAPER_DOWNLOAD_INFO_TABLE_SQL);
            db.execSQL("ALTER TABLE " + REAPER_ADV_SENSE_TABLE + " ADD " + APP_DETAIL_PAGE_OPEN_COLUMN + " varchar(20);");
            db.execSQL("ALTER TABLE " + REAPER_ADV_SENSE_TABLE + " ADD " + APP_DETAIL_PAGE_DOWNLOAD_COLUMN + " varchar(20);");
            oldVersion = 8;
        }
        if (oldVersion == 8) {
            db.execSQL("ALTER TABLE " + REAPER_ADV_POS_TABLE + " ADD " + NEW_PROTECT_DAY_COLUMN + " varchar(20);");
            oldVersion = 9;
        }
        if (oldVersion == 9) {
            db.execSQL("DROP TABLE IF EXISTS " + REAPER_DEEPLINK_INFO_TABLE + ";");
            db.execSQL(REAPER_DEEPLINK_INFO_TABLE_SQL);
            oldVersion = 10;
        }
        if (oldVersion == 10) {
            db.execSQL("ALTER TABLE " + REAPER_ADV_POS_TABLE + " ADD " + CM_TO_COLUMN + " varchar(20);");
            db.execSQL("ALTER TABLE " + REAPER_ADV_POS_TABLE + " ADD " + AD_TO_COLUMN + " varchar(20);");
            db.execSQL("ALTER TABLE " + REAPER_ADV_SENSE_TABLE + " ADD " + ADS_ADV_TYPE_COLUMN + " varchar(40);");
            oldVersion = 11;
        }
        if (oldVersion == 11) {
            db.execSQL("DROP TABLE IF EXISTS " + REAPER_PROPERTY_TABLE + ";");
            db.execSQL(REAPER_PROPERTY_TABLE_SQL);
            oldVersion = 12;
        }
        if (oldVersion == 12) {
            db.execSQL("ALTER TABLE " + REAPER_ADV_SENSE_TABLE + " ADD " + CSJ_SI_INTERVAL_COLUMN + " varchar(40);");
            oldVersion = 13;
        }
        if (oldVersion == 13) {
            db.execSQL("ALTER TABLE " + REAPER_ADV_POS_TABLE + " ADD " + POLICY_ID_COLUMN + " varchar(40);");
            oldVersion = 14;
        }
        if (oldVersion == 14) {
            db.execSQL("ALTER TABLE " + REAPER_ADV_POS_TABLE + " ADD " + SKIP_BTN_POS_COLUMN + " varchar(20);");
            db.execSQL("ALTER TABLE " + REAPER_ADV_POS_TABLE + " ADD " + SKIP_BTN_SIZE_COLUMN + " varchar(20);");
            oldVersion = 15;
        }
        if (oldVersion == 15) {
            db.execSQL("ALTER TABLE " + REAPER_ADV_POS_TABLE + " ADD " + SHOW_OPEN_CD_COLUMN + " varchar(20);");
            oldVersion = 16;
        }
        if (oldVersion == 16) {
            db.execSQL("ALTER TABLE " + REAPER_ADV_SENSE_TABLE + " ADD " + OPEN_CONFS_SENSE_COLUMN + " varchar(500);");
            oldVersion = 17;
        }
        if (oldVersion == 17) {
            db.execSQL("ALTER TABLE " + REAPER_ADV_POS_TABLE + " ADD " + POL_COLUMN + " varchar(100);");
            db.execSQL("ALTER TABLE " + REAPER_ADV_SENSE_TABLE + " ADD " + WEI_COLUMN + " varchar(20);");
            oldVersion = 18;
        }
        if (oldVersion == 18) {
            db.execSQL("ALTER TABLE " + REAPER_ADV_POS_TABLE + " ADD " + OST_COLUMN + " varchar(100);");
            oldVersion = 19;
        }
        if (oldVersion == 19) {
            db.execSQL("ALTER TABLE " + REAPER_ADV_SENSE_TABLE + " ADD " + IS_GUA_COLUMN + " varchar(20);");
            oldVersion = 20;
        }
        if (oldVersion == 20) {
            db.execSQL("ALTER TABLE " + REAPER_ADV_SENSE_TABLE + " ADD " + INTERACT_TEMPLATE_CONFS_SENSE_COLUMN + " varchar(500);");
            oldVersion = 21;
        }
        if (oldVersion == 21) {
            db.execSQL("ALTER TABLE " + REAPER_ADV_SENSE_TABLE + " ADD " + REWARD_VIDEO_CONFS_SENSE_COLUMN + " varchar(500);");
            db.execSQL("ALTER TABLE " + REAPER_ADV_POS_TABLE + " ADD " + SPLASH_FLOAT_ICON_POS_COLUMN + " varchar(40);");
            db.execSQL("ALTER TABLE " + REAPER_ADV_POS_TABLE + " ADD " + SPLASH_FLOAT_ICON_SIZE_COLUMN + " varchar(40);");
            db.execSQL("ALTER TABLE " + REAPER_ADV_POS_TABLE + " ADD " + SPLASH_FLOAT_ICON_STYLE_COLUMN + " varchar(40);");
            oldVersion = 22;
        }
        if (oldVersion == 22) {
            db.execSQL("ALTER TABLE " + REAPER_ADV_POS_TABLE + " ADD " + ADV_REQ_ORDER_COLUMN + " varchar(40);");
            oldVersion = 23;
        }
        if (oldVersion == 23) {
            db.execSQL("ALTER TABLE " + REAPER_ADV_SENSE_TABLE + " ADD " + BANNER_CONF_SENSE_COLUMN + " varchar(500);");
            oldVersion = 24;
        }
        if (oldVersion == 24) {
            db.execSQL("ALTER TABLE " + REAPER_ADV_SENSE_TABLE + " ADD " + OPEN_BTN_CONF_SENSE_COLUMN + " varchar(500);");
            oldVersion = 25;
        }
        if (oldVersion == 25) {
            db.execSQL("ALTER TABLE " + REAPER_ADV_SENSE_TABLE + " ADD " + INTERSTITIAL_CONF_SENSE_COLUMN + " varchar(500);");
            oldVersion = 26;
        }
        if (oldVersion == 26) {
            db.execSQL("ALTER TABLE " + REAPER_ADV_SENSE_TABLE + " ADD " + AD_DOWNLOAD_COLUMN + " varchar(40);");
            oldVersion = 27;
        }
        if (oldVersion == 27) {
            db.execSQL("ALTER TABLE " + REAPER_ADV_SENSE_TABLE + " ADD " + BASE_PRICE_COLUMN + " varchar(40);");
            db.execSQL("ALTER TABLE " + REAPER_ADV_SENSE_TABLE + " ADD " + ADSENSE_CACHE_ENABLE_COLUMN + " varchar(40);");
            oldVersion = 28;
        }
        if (oldVersion == 28) {
            db.execSQL("ALTER TABLE " + REAPER_ADV_POS_TABLE + " ADD " + SHOW_HOURS_COLUMN + " varchar(40);");
            db.execSQL("ALTER TABLE " + REAPER_ADV_POS_TABLE + " ADD " + SHOW_DAYS_COLUMN + " varchar(40);");
            db.execSQL("ALTER TABLE " + REAPER_ADV_POS_TABLE + " ADD " + SHOW_INTERVAL_COLUMN + " varchar(40);");
            // The table is rebuilt from the current CREATE string, so it already includes
            // last_request_time, and the step for 30 later adds that same column.
            db.execSQL("DROP TABLE IF EXISTS " + REAPER_DISPLAY_FREQUENCY_TABLE + ";");
            db.execSQL(REAPER_DISPLAY_FREQUENCY_TABLE_SQL);
            oldVersion = 29;
        }
        if (oldVersion == 29) {
            db.execSQL("ALTER TABLE " + REAPER_ADV_POS_TABLE + " ADD " + IS_NEW_USER_COLUMN + " varchar(40);");
            oldVersion = 30;
        }
        // Steps 30 to 34 and step 36 wrap their statements in try/catch. An SQLException is
        // logged, the rest of that block's statements are skipped, and oldVersion still advances,
        // so the open completes.
        if (oldVersion == 30) {
            try {
                // When step 28 ran earlier in the same call, this column already exists and SQLite
                // reports a duplicate column name. The catch logs that error and the chain moves
                // on to 31.
                db.execSQL("ALTER TABLE " + REAPER_DISPLAY_FREQUENCY_TABLE + " ADD " + LAST_REQUEST_TIME_COLUMN + " varchar(40);");
            } catch (SQLException e) {
                ReaperLog.debug(LOG_TAG, "onUpgrade exception: " + e.getMessage());
            }
            oldVersion = 31;
        }
        if (oldVersion == 31) {
            try {
                db.execSQL("ALTER TABLE " + REAPER_ADV_POS_TABLE + " ADD " + IS_MUTE_COLUMN + " varchar(40);");
            } catch (SQLException e) {
                ReaperLog.debug(LOG_TAG, "onUpgrade exception: " + e.getMessage());
            }
            oldVersion = 32;
        }
        if (oldVersion == 32) {
            try {
                db.execSQL("ALTER TABLE " + REAPER_ADV_POS_TABLE + " ADD " + RENDER_SUCCESS_WITH_LOAD_IMAGE_COLUMN + " varchar(40);");
            } catch (SQLException e) {
                ReaperLog.debug(LOG_TAG, "onUpgrade exception: " + e.getMessage());
            }
            oldVersion = 33;
        }
        if (oldVersion == 33) {
            try {
                db.execSQL("ALTER TABLE " + REAPER_ADV_SENSE_TABLE + " ADD " + AUTO_DOWNLOAD_SHOW_DAY_COLUMN + " varchar(40);");
                // These three statements share one try block: if the first ALTER fails, the next
                // two are not attempted, though the version still moves to 34.
                db.execSQL("ALTER TABLE " + REAPER_ADV_SENSE_TABLE + " ADD " + AUTO_DOWNLOAD_SHOW_HOUR_COLUMN + " varchar(40);");
                db.execSQL("ALTER TABLE " + REAPER_ADV_SENSE_TABLE + " ADD " + AUTO_DOWNLOAD_SHOW_SECOND_COLUMN + " varchar(40);");
            } catch (SQLException e) {
                ReaperLog.debug(LOG_TAG, "onUpgrade exception: " + e.getMessage());
            }
            oldVersion = 34;
        }
        if (oldVersion == 34) {
            try {
                // Same single try block for all six: a failure on any ALTER skips the ones after
                // it in this step.
                db.execSQL("ALTER TABLE " + REAPER_ADV_POS_TABLE + " ADD " + OPEN_CONFS_POS_COLUMN + " varchar(500);");
                db.execSQL("ALTER TABLE " + REAPER_ADV_POS_TABLE + " ADD " + BANNER_CONF_POS_COLUMN + " varchar(500);");
                db.execSQL("ALTER TABLE " + REAPER_ADV_POS_TABLE + " ADD " + INTERACT_TEMPLATE_CONFS_POS_COLUMN + " varchar(500);");
                db.execSQL("ALTER TABLE " + REAPER_ADV_POS_TABLE + " ADD " + REWARD_VIDEO_CONFS_POS_COLUMN + " varchar(500);");
                db.execSQL("ALTER TABLE " + REAPER_ADV_POS_TABLE + " ADD " + OPEN_BTN_CONF_POS_COLUMN + " varchar(500);");
                db.execSQL("ALTER TABLE " + REAPER_ADV_POS_TABLE + " ADD " + INTERSTITIAL_CONF_POS_COLUMN + " varchar(500);");
            } catch (SQLException e) {
                ReaperLog.debug(LOG_TAG, "onUpgrade exception: " + e.getMessage());
            }
            oldVersion = 35;
        }
        // This step has no try/catch, so an SQLException here leaves onUpgrade. SQLiteOpenHelper
        // then rolls back its transaction, undoing every step of this call and keeping the old
        // stored version.
        if (oldVersion == 35) {
            db.execSQL("ALTER TABLE " + REAPER_ADV_POS_TABLE + " ADD " + DIRECT_REQ_COLUMN + " varchar(10);");
            oldVersion = 36;
        }
        // Final step, for a database at 36. SQLiteOpenHelper records DB_VERSION as the stored
        // version once this method returns normally.
        if (oldVersion == 36) {
            try {
                db.execSQL("ALTER TABLE " + REAPER_ADV_SENSE_TABLE + " ADD " + DIRECT_PKG_NAME_COLUMN + " varchar(200);");
                db.execSQL("ALTER TABLE " + REAPER_ADV_SENSE_TABLE + " ADD " + AD_SHOW_DAY_COLUMN + " varchar(40);");
                db.execSQL("ALTER TABLE " + REAPER_ADV_SENSE_TABLE + " ADD " + AD_SHOW_INTERVAL_COLUMN + " varchar(40);");
                // For a database that never had the ads display frequency table, the drop does
                // nothing and the create adds the table for the first time.
                db.execSQL("DROP TABLE IF EXISTS " + REAPER_ADS_DISPLAY_FREQUENCY_TABLE + ";");
                db.execSQL(REAPER_ADS_DISPLAY_FREQUENCY_TABLE_SQL);
            } catch (SQLException e) {
                ReaperLog.debug(LOG_TAG, "onUpgrade exception: " + e.getMessage());
            }
        }
        // Runs once after whichever steps applied, including when a step's exception was caught,
        // but not when an uncaught SQLException leaves the method.
        clearRequestConfigFlag();
    }
}
