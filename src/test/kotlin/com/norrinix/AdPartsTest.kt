/*
 * Exercises the ad SDK's standalone parts under Robolectric, each through the framework it plugs
 * into: the cache JSON of an ad, the config database's creation and upgrade, a shake detector fed
 * shadow sensor events, fastjson codecs, tracking URL reporting, a Glide model loader against a
 * local HTTP server, Glide transition options, an AIDL stub and proxy, and request parameter
 * building. Tests whose results arrive on other threads poll with waitUntil, which drains the main
 * looper between short sleeps. Outgoing URLs are checked through the request lists that
 * HttpManager and ApiClient keep.
 */
package com.norrinix

import android.database.sqlite.SQLiteDatabase
import android.graphics.Bitmap
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.Binder
import android.os.Build
import android.os.Looper
import android.os.Parcel
import android.provider.Settings
import android.util.JsonReader
import android.view.View
import com.alibaba.fastjson.JSONObject
import com.alibaba.fastjson.parser.ParserConfig
import com.alibaba.fastjson.serializer.SerializeConfig
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.data.DataFetcher
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.NoTransition
import com.bumptech.glide.request.transition.Transition
import com.bumptech.glide.request.transition.TransitionFactory
import com.norrinix.aidl.IAlertDialogInterface
import com.norrinix.bullseye.ad.BullseyeNativeAd
import com.norrinix.bullseye.net.HttpManager
import com.norrinix.bullseye.proto.BullseyeClient.Response.AppInfo
import com.norrinix.bullseye.proto.BullseyeClient.Response.Creative
import com.norrinix.bullseye.proto.BullseyeClient.Response.Track
import com.norrinix.bullseye.proto.BullseyeClient.Response.TrackType
import com.norrinix.common.Device
import com.norrinix.common.ReaperJSONObject
import com.sun.net.httpserver.HttpServer
import java.io.InputStream
import java.io.StringReader
import java.net.InetSocketAddress
import java.security.MessageDigest
import java.util.Base64
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSensor
import org.robolectric.shadows.SensorEventBuilder

/** The SDK's public pieces, each through the library or platform it plugs into. */
@RunWith(RobolectricTestRunner::class)
class AdPartsTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Polls the condition until it holds, throwing IllegalStateException from check once 10 000 ms
     * of wall-clock time have passed. Each round idles the main looper so callbacks that worker
     * threads posted there get to run, then sleeps 10 ms so those threads can progress.
     */
    private fun waitUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "condition not met in time" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun adInfoRoundTripsThroughItsCacheJson() {
        // The app size, 5 000 000 000, is above Int.MAX_VALUE (2 147 483 647), so the JSON round
        // trip must keep it as a long; one retry is counted before caching.
        val info = AdInfo().apply {
            title = "标题"; desc = "描述"; setImgSize(640, 320); imgUrls = listOf("u1", "u2")
            appSize = 5_000_000_000L; incrementRetryTimes(); generateUuid()
        }
        // toCacheJson gives null until isCanCache is set, so a non-cacheable ad never reaches the
        // cache.
        assertNull("only a cacheable ad is cached", AdInfo.toCacheJson(info))
        info.isCanCache = true
        val back = AdInfo.fromJson(AdInfo.toCacheJson(info))!!
        // setImgSize(640, 320) must come back both as the string "640*320" and as imgWidth 640,
        // and the uuid and cacheStartTime must survive unchanged.
        assertEquals(listOf("标题", "描述", "640*320", 640, listOf("u1", "u2"), 5_000_000_000L, info.uuid, info.cacheStartTime),
            listOf(back.title, back.desc, back.imgSize, back.imgWidth, back.imgUrls, back.appSize, back.uuid, back.cacheStartTime))
        // Two increments on the restored ad are enough to make canRetry false.
        repeat(2) { back.incrementRetryTimes() }
        assertFalse(back.canRetry())
        // Malformed JSON yields null instead of throwing.
        assertNull(AdInfo.fromJson("{broken"))
    }

    private fun SQLiteDatabase.columns(table: String) = rawQuery("PRAGMA table_info($table)", null)
        .use { c -> generateSequence { if (c.moveToNext()) c.getString(1) else null }.toSet() }

    @Test
    fun configDbCreatesOrUpgradesItsSchemaBehindOneSharedHandle() {
        // Clears the process-wide singleton so getInstance builds a new helper over the file
        // prepared below instead of reusing one from another test.
        ReaperAdConfigDbHelper.instance = null
        // With no instance yet, a null context must throw IllegalArgumentException; fail() catches
        // the case where it returns.
        try {
            ReaperAdConfigDbHelper.getInstance(null); fail()
        } catch (expected: IllegalArgumentException) {
        }
        // Pre-creates a version-1 database with two minimal tables, so opening the helper runs its
        // upgrade path rather than onCreate.
        app.openOrCreateDatabase(ReaperAdConfigDbHelper.DB_NAME, 0, null).use {
            it.execSQL("CREATE TABLE reaper_adv_pos (pos_id TEXT PRIMARY KEY)")
            it.execSQL("CREATE TABLE reaper_adv_sense (pos_id TEXT)")
            it.version = 1
        }
        val prefs = app.getSharedPreferences(SharedPrefsUtil.PREFS_NAME, 0)
        // The upgrade is expected to delete this stored key, as checked after opening.
        prefs.edit().putString("last_success_time", "1").commit()

        val helper = ReaperAdConfigDbHelper.getInstance(app)
        // Once built, the same helper comes back even for a null context.
        assertSame(helper, ReaperAdConfigDbHelper.getInstance(null))
        val db = helper.openDatabase()
        assertSame(db, helper.openDatabase())
        assertEquals(37, db.version)
        assertFalse(prefs.contains("last_success_time"))
        // An in-memory database built by onCreate serves as the reference schema the upgraded one
        // is compared with.
        val fresh = SQLiteDatabase.create(null).also { helper.onCreate(it) }
        val tables = fresh.rawQuery("SELECT name FROM sqlite_master WHERE type='table' AND name LIKE 'reaper%'", null)
            .use { c -> generateSequence { if (c.moveToNext()) c.getString(0) else null }.toList() }
        assertEquals(8, tables.size)
        for (table in tables) {
            val upgraded = db.columns(table)
            // Each of the 8 tables must have columns after the upgrade, all of which also exist in
            // a fresh install; the message lists any upgraded columns the fresh schema lacks.
            assertTrue("$table: ${upgraded - fresh.columns(table)}", upgraded.isNotEmpty() && fresh.columns(table).containsAll(upgraded))
        }
        // reaper_adv_sense began with only pos_id, so this column must have been added by the
        // upgrade.
        assertTrue(db.columns("reaper_adv_sense").contains(ReaperAdConfigDbHelper.DIRECT_PKG_NAME_COLUMN))

        // Closing is counted against the two openDatabase calls: the first close leaves the shared
        // handle open, the second closes it.
        helper.closeDatabase()
        assertTrue(db.isOpen)
        helper.closeDatabase()
        assertFalse(db.isOpen)
    }

    @Test
    fun shakeDetectorFiresOncePerIntervalOnAStrongAxis() {
        val sensors = shadowOf(app.getSystemService(SensorManager::class.java))
        val accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER).also { sensors.addSensor(it) }
        var shakes = 0
        // Sensitivity 5f is the threshold the events below are measured against.
        val detector = ShakeDetector(app).apply { setOnShakeListener { shakes++ }; setSensitivity(5f) }
        detector.startListening()
        assertTrue(sensors.hasListener(detector, accelerometer))
        fun send(sensor: Sensor, vararg v: Float) = sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(sensor, v).build())
        // Three accelerometer events, each with one large axis, plus one gyroscope event, all sent
        // at once; exactly one shake must be counted, so other sensor types and repeat shakes
        // within the interval are ignored.
        send(accelerometer, 15f, -19f, 9.8f)
        send(ShadowSensor.newInstance(Sensor.TYPE_GYROSCOPE), 30f, 0f, 0f)
        send(accelerometer, 0f, -21f, 0f)
        send(accelerometer, 0f, 0f, 25f)
        assertEquals(1, shakes)
        detector.stopListening()
        // After stopListening the detector has no listener on any sensor.
        assertFalse(sensors.hasListener(detector))
    }

    @Test
    fun pointPairParserScalesPercentPairs() {
        // Values are percentages divided by 100 and multiplied by the scale: 50 and 25 at scale 2
        // give 1 and 0.5, and the third value 7 is not used. The second reader has already entered
        // its array, and 10 and 20 at scale 1 give 0.1 and 0.2.
        val pair = PointPairParser.INSTANCE.parse(JsonReader(StringReader("[50, 25, 7]")), 2f)
        val bare = PointPairParser.INSTANCE.parse(JsonReader(StringReader("[10, 20]")).apply { beginArray() }, 1f)
        assertEquals(listOf(1f, 0.5f, 0.1f, 0.2f), listOf(pair.first, pair.second, bare.first, bare.second))
    }

    @Test
    fun codecsWriteAndReadArraysAndStringsAsFastjsonDoes() {
        val item = JSONObject(mapOf("a" to 1))
        // The same object sits at indexes 0, 1 and 5, so fastjson writes later occurrences as
        // references; the quote inside "x\"y" and the null test escaping and null output.
        val array = arrayOf<Any?>(item, item, 2, "x\"y", null, item)
        val config = SerializeConfig().apply {
            put(Array<Any>::class.java, ObjectArrayCodec.INSTANCE)
            put(String::class.java, StringCodec.INSTANCE)
        }
        val json = com.alibaba.fastjson.JSON.toJSONString(array, config)
        // Output with the custom codecs must equal fastjson's default output exactly.
        assertEquals(com.alibaba.fastjson.JSON.toJSONString(array), json)
        val parsed = com.alibaba.fastjson.JSON.parseArray(json)
        // The reference written for the repeated object makes index 5 parse back as the same
        // instance as index 0.
        assertSame(parsed[0], parsed[5])

        val parser = ParserConfig().apply {
            putDeserializer(Array<String>::class.java, ObjectArrayCodec.INSTANCE)
            putDeserializer(CharArray::class.java, ObjectArrayCodec.INSTANCE)
            putDeserializer(String::class.java, StringCodec.INSTANCE)
        }
        fun <T> read(text: String, type: Class<T>): T = com.alibaba.fastjson.JSON.parseObject(text, type, parser)
        // Inside a String array the number 1 is read as "1" and null stays null.
        assertArrayEquals(arrayOf("a", "1", null), read("""["a",1,null]""", Array<String>::class.java))
        // A bare number is read as its digits: 123 as a char array, 12 as a String.
        assertArrayEquals("123".toCharArray(), read("123", CharArray::class.java))
        assertEquals("12", read("12", String::class.java))
    }

    @Test
    fun bullseyeReportsEachEventToItsOwnAndTheCommonTrackingUrls() {
        val creative = Creative(AppInfo(listOf(Track(TrackType.CLICK, listOf("http://t/click")),
            Track(TrackType.COMMON, listOf("http://t/e?type=__TYPE__&fail=__FAILD__")),
            Track(TrackType.IMPRESSION, listOf("http://t/show")))))
        // Clears the recorded requests so only this test's URLs are compared.
        val sent = HttpManager.getInstance().requests.apply { clear() }
        BullseyeNativeAd().apply { onAdClick(creative); onAdDownloadComplete(creative, false, "no space & more") }
        waitUntil { sent.size == 3 }
        // A click hits its own CLICK URL and then the common URL with __TYPE__ set and __FAILD__
        // left as is. Download completion has no track of its own, so only the common URL is sent,
        // with DOWNLOAD_END and the reason form-encoded ("no space & more" becomes
        // "no+space+%26+more"). The impression URL is never used.
        assertEquals(listOf("http://t/click", "http://t/e?type=CLICK&fail=__FAILD__",
            "http://t/e?type=DOWNLOAD_END&fail=no+space+%26+more"), sent)
    }

    @Test
    fun httpUrlLoaderFetchesAModelsStreamThroughItsFactory() {
        // Port 0 lets the system pick a free port; the handler answers /ad.png with exactly three
        // bytes.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/ad.png") { it.sendResponseHeaders(200, 3); it.responseBody.use { b -> b.write(byteArrayOf(1, 2, 3)) } }
            start()
        }
        try {
            // Separate factory instances share one inner factory.
            assertSame(HttpUrlLoader.HttpUrlLoaderFactory().factory, HttpUrlLoader.HttpUrlLoaderFactory().factory)
            val loader = HttpUrlLoader.HttpUrlLoaderFactory().build(com.bumptech.glide.load.model.MultiModelLoaderFactory(androidx.core.util.Pools.SimplePool(1)))
            val model = GlideUrl("http://127.0.0.1:${server.address.port}/ad.png")
            assertTrue(loader.handles(model))
            // The source key is the model itself, so Glide keys its caches by this URL.
            val data = loader.buildLoadData(model, 10, 10, Options())!!
            assertSame(model, data.sourceKey)
            var bytes: ByteArray? = null
            // A failure stores an empty array so waitUntil ends and the byte comparison below
            // fails instead of timing out.
            data.fetcher.loadData(Priority.NORMAL, object : DataFetcher.DataCallback<InputStream> {
                override fun onDataReady(stream: InputStream?) { bytes = stream!!.readBytes() }
                override fun onLoadFailed(e: Exception) { bytes = byteArrayOf() }
            })
            waitUntil { bytes != null }
            assertArrayEquals(byteArrayOf(1, 2, 3), bytes)
        } finally {
            // Stopping in finally releases the port even when an assertion fails.
            server.stop(0)
        }
    }

    @Test
    fun transcodeOptionsSetTheTransitionOfAGlideLoad() {
        val mine = NoTransition<Bitmap>()
        val given = mutableListOf<Transition<in Bitmap>?>()
        // Loads a 2×2 bitmap with the given options and records the transition Glide hands to the
        // target.
        fun load(options: TranscodeRequestBuilder<Bitmap>) = Glide.with(app).asBitmap()
            .load(Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888)).transition(options)
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) { given += transition }
                override fun onLoadCleared(placeholder: android.graphics.drawable.Drawable?) {}
            })
        // The factory ignores the data source and the first-resource flag and always returns mine.
        load(TranscodeRequestBuilder.withTransitionFactory(TransitionFactory<Bitmap> { _: DataSource, _: Boolean -> mine }))
        // Waiting before the next load keeps the recorded transitions in load order.
        waitUntil { given.size == 1 }
        // withNoTransition must give Glide the shared NoTransition.get() instance.
        load(TranscodeRequestBuilder.withNoTransition())
        waitUntil { given.size == 2 }
        assertEquals(listOf(mine, NoTransition.get<Bitmap>()), given)
    }

    @Test
    fun tooltipCompatSetsAndClearsTheTooltip() {
        val view = View(app)
        TooltipCompat.setTooltip(view, "提示")
        assertEquals("提示", view.tooltipText)
        // Passing null clears the tooltip.
        TooltipCompat.setTooltip(view, null)
        assertNull(view.tooltipText)
    }

    @Test
    fun alertDialogInterfaceAnswersThroughItsProxy() {
        var clicks = 0
        val dialog = object : IAlertDialogInterface.Stub() {
            override fun getTitle() = "标题"
            override fun getMessage() = "内容"
            override fun getButtonText() = "确定"
            override fun onClickOk() { clicks++ }
        }
        // For the stub itself, asInterface returns the local object with no proxy in between.
        assertSame(dialog, IAlertDialogInterface.Stub.asInterface(dialog))
        // A Binder that has no local interface but forwards every transaction to the stub, so
        // asInterface must wrap it in the Proxy and each call goes through Parcel marshalling.
        val remote = object : Binder() {
            override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int) = dialog.onTransact(code, data, reply!!, flags)
        }
        val proxy = IAlertDialogInterface.Stub.asInterface(remote)
        assertTrue(proxy is IAlertDialogInterface.Stub.Proxy)
        // Each getter's string must survive the round trip through the Parcel reply.
        assertEquals(listOf("标题", "内容", "确定"), listOf(proxy.title, proxy.message, proxy.buttonText))
        proxy.onClickOk()
        assertEquals(1, clicks)
    }

    @Test
    fun appConfigSendsItsSortedParametersWithADerivedSerial() {
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3d4e5")
        Device.init(app)
        AppConfig().buildParams("app1", "1.0", "list", "123", mapOf("_v" to "9"))
        // The expected serial is the first 9 bytes of the SHA-1 of the Android ID, URL-safe Base64
        // without padding (9 bytes give 12 characters), followed by the ID's first four
        // characters, "a1b2".
        val digest = MessageDigest.getInstance("SHA-1").digest("a1b2c3d4e5".toByteArray()).copyOf(9)
        val serial = Base64.getUrlEncoder().withoutPadding().encodeToString(digest) + "a1b2"
        // Parameters appear sorted by key (_rom, _v, _wd, api, app, time, version); _rom joins the
        // model and build increment with an underscore, and the extra map's _v is merged in. The
        // request is picked as the last one containing app=app1.
        assertEquals("http://api.os.vendor.example/api/list?_rom=${Build.MODEL}_${Build.VERSION.INCREMENTAL}&_v=9" +
            "&_wd=$serial&api=list&app=app1&time=123&version=1.0", ApiClient.requests.last { "app=app1" in it })
    }

    @Test
    fun outBrandReportAddsItsBrandType() {
        val report = OutBrandReport()
        // With no brand type set, toParams still maps OUT_BR_T, with an empty string.
        assertEquals(mapOf(AdConstants.OUT_BR_T to ""), report.toParams())
        report.brandType = "vivo"
        val json = ReaperJSONObject().also { report.writeTo(it) }
        assertEquals("""{"out_br_t":"vivo"}""", json.toJSONString())
    }
}
