package com.norrinix.loader

import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The SDK's state lives for the process, and other tests init it: the extra instrumented package gives this test a
 * sandbox of its own, so it starts as a fresh process does.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.norrinix.loader"])
class ReaperAdSDKInitTest {
    @Test
    fun nothingLoadsUntilInitHasRun() {
        // These hold only because no init has run in this sandbox. getLoadManager stays null until
        // init.
        assertFalse(ReaperAdSDK.isInited())
        assertNull(ReaperAdSDK.getLoadManager())
        ReaperAdSDK.init(RuntimeEnvironment.getApplication(), "YOUR_APP_ID", "YOUR_APP_KEY")
        assertTrue(ReaperAdSDK.isInited())
    }
}
