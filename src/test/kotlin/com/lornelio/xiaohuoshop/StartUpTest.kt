/*
 * Drives the splash screen's consent dialog under Robolectric and checks what each answer, or a
 * consent kept from an earlier run, leads to. Each test builds SplashActivity and advances the
 * main looper by one second so the dialog is up. Accepting must store the agreement, start the ad
 * SDK and open LoginActivity. Declining must end the process with status 0, which the test catches
 * through a SecurityManager whose exit check throws.
 */
package com.lornelio.xiaohuoshop

import android.os.Looper
import android.view.View
import com.example.common.BaseApplication
import com.example.common.util.KsstoreSp
import com.lornelio.xiaohuoshop.activity.login.LoginActivity
import com.norrinix.loader.ReaperAdSDK
import java.security.Permission
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

class StartUpTest : AppTest() {
    /**
     * Advancing the main looper's clock by one second runs what the splash posted within that
     * time, so the dialog read afterwards is the one the splash showed.
     */
    private fun consentDialog() = Robolectric.buildActivity(SplashActivity::class.java).setup().get().let {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        ShadowDialog.getLatestDialog()
    }

    @Test
    fun acceptingTheTermsStoresConsentAndOpensTheLoginForm() {
        consentDialog().findViewById<View>(R.id.tv_sure).performClick()
        // Runs the tasks queued by the click before the stored flag and the started activity are
        // read.
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(KsstoreSp.isAgreement())
        assertTrue(ReaperAdSDK.isInited())
        // nextStartedActivity takes the next started intent off the shadow application; that same
        // intent then builds LoginActivity.
        val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, next.component!!.className)
        val login = Robolectric.buildActivity(LoginActivity::class.java, next).setup().get()
        assertEquals(View.VISIBLE, login.findViewById<View>(R.id.et_account).visibility)
        assertEquals(View.VISIBLE, login.findViewById<View>(R.id.tv_agreement).visibility)
    }

    @Test
    fun decliningTheTermsEndsTheProcess() {
        val dialog = consentDialog()
        val previous = System.getSecurityManager()
        // System.exit calls checkExit, so throwing there turns the exit into a catchable exception
        // carrying the status; the empty checkPermission lets every other check pass, including
        // putting the old manager back.
        System.setSecurityManager(object : SecurityManager() {
            override fun checkExit(status: Int) = throw SecurityException("exit $status")
            override fun checkPermission(perm: Permission) {}
        })
        try {
            dialog.findViewById<View>(R.id.tv_cancel).performClick()
            fail("the process went on")
        } catch (exit: SecurityException) {
            assertEquals("exit 0", exit.message)
        } finally {
            // Restoring in finally keeps the replaced manager out of later tests even when an
            // assertion fails.
            System.setSecurityManager(previous)
        }
        assertFalse(KsstoreSp.isAgreement())
    }

    @Test
    fun consentFromAnEarlierRunStartsTheAppWithoutAsking() {
        // The flag is stored first and the application's onCreate runs again, so start-up code
        // sees consent already given.
        KsstoreSp.setIsAgreement(true)
        (RuntimeEnvironment.getApplication() as BaseApplication).onCreate()

        Robolectric.buildActivity(SplashActivity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        // No latest dialog means the splash went on without asking.
        assertEquals(null, ShadowDialog.getLatestDialog())
        val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, next.component!!.className)
    }
}
