/*
 * Checks the app's entry screens under Robolectric: the onboarding button opens Login, a stored
 * login sends onboarding straight to MainActivity, and Login validates its number and password
 * fields. Each navigation check reads the target class of the next started intent and requires the
 * launching activity to be finishing.
 */
package com.obrizo.quizbuzz

import android.widget.EditText
import com.obrizo.quizbuzz.Login.Login
import com.obrizo.quizbuzz.OnBording.OnBordoing
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @Test
    fun onboardingButtonOpensLogin() {
        val activity = Robolectric.buildActivity(OnBordoing::class.java).setup().get()
        activity.binding.login.performClick()
        assertEquals(Login::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun loggedInUserGoesStraightToMain() {
        // Writes the UserInfo preferences with isLoggedIn true before the activity exists, so the
        // redirect already happens during setup.
        TestSupport.logIn()
        val activity = Robolectric.buildActivity(OnBordoing::class.java).setup().get()
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun loginRefusesMissingAndInvalidNumbers() {
        val activity = Robolectric.buildActivity(Login::class.java).setup().get()
        val number: EditText = activity.binding.mobileNumber
        // Each click reports only the first failing field: the empty number, then this number as
        // invalid, then, once the number is accepted, the empty password.
        activity.binding.login.performClick()
        assertEquals("Mobile Number Mandatory !", number.error)
        number.setText("01212345678")
        activity.binding.login.performClick()
        assertEquals("Valid Mobile Number Mandatory !", number.error)
        number.setText("01712345678")
        activity.binding.login.performClick()
        assertEquals("Password Mandatory !", activity.binding.password.error)
    }
}
