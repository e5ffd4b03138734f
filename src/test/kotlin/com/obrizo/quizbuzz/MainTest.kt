package com.obrizo.quizbuzz

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.obrizo.quizbuzz.Fragment.DashBoardFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubserver.Store

@RunWith(RobolectricTestRunner::class)
class MainTest {
    @Before
    fun setUp() {
        TestSupport.startServer()
        TestSupport.logIn(token = Store.newToken(Store.byId("1")))
    }

    private fun current(activity: MainActivity): Fragment =
        (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment!!

    @Test
    fun loggedInStartShowsTheDashboard() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val dashboard = current(activity) as DashBoardFragment
        assertEquals("Demo User", dashboard.binding.userName.text.toString())
    }
}
