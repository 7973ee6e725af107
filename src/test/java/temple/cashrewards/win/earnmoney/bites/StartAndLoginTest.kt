/*
 * Covers the first run. The splash routes after three seconds to login or to main, and login
 * validates the email, stores it, and may ask for an invite code before main opens. The checks go
 * in a set order: empty email, malformed email, then network. Each failure shows its own toast and
 * stores nothing. The invite code dialog adds 500 points for the right code, and skipping it also
 * marks the code as handled.
 */
package temple.cashrewards.win.earnmoney.bites

import android.app.Activity
import android.widget.EditText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import temple.cashrewards.win.earnmoney.bites.tb_activity.TB_LoginActivity
import temple.cashrewards.win.earnmoney.bites.tb_activity.TB_MainActivity
import temple.cashrewards.win.earnmoney.bites.tb_activity.TB_SpleshActivity
import temple.cashrewards.win.earnmoney.bites.tb_appclass.TB_StartApp_AdMob_Int_ID
import unnamed.ConfigKeys

@RunWith(RobolectricTestRunner::class)
class StartAndLoginTest {

    private fun launchSplash(): Activity {
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        // Fails first if the manifest's launcher is not the splash, then builds the splash with
        // that same intent.
        assertEquals(TB_SpleshActivity::class.java.name, launcher.component!!.className)
        return Robolectric.buildActivity(TB_SpleshActivity::class.java, launcher).setup().get()
    }

    private fun login(email: String): TB_LoginActivity {
        val login = launch<TB_LoginActivity>()
        // Sets the email text and taps the button; the returned activity lets tests check whether
        // it finished.
        login.findViewById<EditText>(R.id.tb_et_loginactivity_email).setText(email)
        tap(login.findViewById(R.id.tb_tv_loginactivity_button))
        return login
    }

    @Test
    fun startOpensLoginThreeSecondsAfterTheSplashOnAFreshInstall() {
        assertTrue(app is TB_StartApp_AdMob_Int_ID)
        val splash = launchSplash()
        // Nothing has opened after 2 seconds, login opens after the third, and the splash finishes
        // as it routes.
        idleFor(2)
        assertNull(nextActivity())
        idleFor(1)
        assertEquals(TB_LoginActivity::class.java.name, nextActivity()!!.component!!.className)
        assertTrue(splash.isFinishing)
    }

    @Test
    fun splashRoutesAStoredLoginToMainAndStaysWhenOffline() {
        // A stored login flag of 1 sends the splash to main instead of login.
        save(ConfigKeys.emailValueKey, "1")
        launchSplash()
        idleFor(3)
        assertEquals(TB_MainActivity::class.java.name, nextActivity()!!.component!!.className)

        // Offline, the splash neither routes nor finishes, and it shows the connection toast.
        goOffline()
        val splash = launchSplash()
        idleFor(3)
        assertNull(nextActivity())
        assertFalse(splash.isFinishing)
        assertEquals("Please Check Your Internet Connection", lastToast())
    }

    @Test
    fun loginStoresAValidEmailAndAsksForTheInviteCode() {
        // Leading and trailing spaces are trimmed before the email is stored.
        login(" ann@example.com ")
        assertEquals("Login Successfully", lastToast())
        assertEquals("1", stored(ConfigKeys.emailValueKey))
        assertEquals("ann@example.com", stored(ConfigKeys.emailKey))
        assertTrue(lastDialog().isShowing)
        lastDialog().findViewById<EditText>(R.id.tb_et_invite_code)
    }

    @Test
    fun loginChecksTheEmailInOrderThenTheNetwork() {
        // Spaces only count as no email, and ann@example is rejected as invalid. Only a valid
        // email reaches the network check, and offline nothing is stored.
        login("  ")
        assertEquals("Enter Email Address", lastToast())
        login("ann@example")
        assertEquals("Enter Valid Email Address", lastToast())
        goOffline()
        login("ann@example.com")
        assertEquals("Please Check Your Internet Connection", lastToast())
        assertEquals("", stored(ConfigKeys.emailValueKey))
    }

    @Test
    fun loginOpensMainWithoutTheInviteCodeOnceOneWasHandled() {
        save(ConfigKeys.inviteCodeValueKey, "1")
        val login = login("ann@example.com")
        assertEquals("Login Successfully", lastToast())
        // With the code already handled, no dialog is ever created and login hands over to main.
        assertNull(org.robolectric.shadows.ShadowDialog.getLatestDialog())
        assertEquals(TB_MainActivity::class.java.name, nextActivity()!!.component!!.className)
        assertTrue(login.isFinishing)
    }

    @Test
    fun aSplashLeftBeforeItsThreeSecondsOpensNothing() {
        // Finished and destroyed before the delay ends, the splash must start nothing once the
        // three seconds pass.
        val splash = Robolectric.buildActivity(TB_SpleshActivity::class.java).setup()
        splash.get().finish()
        splash.pause().stop().destroy()
        idleFor(3)
        assertNull(nextActivity())
    }

    @Test
    fun theRightInviteCodeEarns500PointsAndOpensMain() {
        save(ConfigKeys.earnPointsKey, "20")
        val login = login("ann@example.com")
        val invite = lastDialog()
        invite.findViewById<EditText>(R.id.tb_et_invite_code).setText(app.getString(R.string.invite_code))
        invite.tap(R.id.tb_tv_invite_code_redeem)
        assertFalse(invite.isShowing)
        assertEquals("1", stored(ConfigKeys.inviteCodeValueKey))
        lastDialog().tap(R.id.tb_tv_invite_code_next)
        // The 500 is in place once next is tapped: 20 + 500 = 520.
        assertEquals(520, points())
        assertEquals(TB_MainActivity::class.java.name, nextActivity()!!.component!!.className)
        assertTrue(login.isFinishing)
    }

    @Test
    fun inviteCodeSkipOpensMainAndWrongCodesToast() {
        val login = login("ann@example.com")
        val invite = lastDialog()
        val code = invite.findViewById<EditText>(R.id.tb_et_invite_code)
        // Empty is checked before correctness, and correctness before the network. An offline
        // right code keeps the dialog open.
        invite.tap(R.id.tb_tv_invite_code_redeem)
        assertEquals("Enter Invite Code", lastToast())
        code.setText("NOPE")
        invite.tap(R.id.tb_tv_invite_code_redeem)
        assertEquals("Enter Correct Invite Code", lastToast())
        goOffline()
        code.setText(app.getString(R.string.invite_code))
        invite.tap(R.id.tb_tv_invite_code_redeem)
        assertEquals("Please Check Your Internet Connection", lastToast())
        assertTrue(invite.isShowing)

        // Skip still marks the code handled, adds nothing and opens main.
        invite.tap(R.id.tb_tv_invite_code_skip)
        assertEquals("1", stored(ConfigKeys.inviteCodeValueKey))
        assertEquals(0, points())
        assertEquals(TB_MainActivity::class.java.name, nextActivity()!!.component!!.className)
        assertTrue(login.isFinishing)
    }
}
