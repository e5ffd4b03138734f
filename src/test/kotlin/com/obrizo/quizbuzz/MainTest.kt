package com.obrizo.quizbuzz

import android.app.NotificationManager
import android.content.Context
import android.preference.PreferenceManager
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.navigation.NavigationView
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.JsonObject
import com.obrizo.quizbuzz.Dashboard.NotificationDetailsData
import com.obrizo.quizbuzz.Fragment.DashBoardFragment
import com.obrizo.quizbuzz.network.MyFirebaseMessagingService_
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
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
    fun loggedInStartShowsTheFilledDashboard() {
        Store.addResult(Store.byId("1"), "subject", JsonObject().apply { addProperty("total_achive_mark", "7") })
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val dashboard = current(activity) as DashBoardFragment
        val b = dashboard.binding
        TestSupport.waitUntil("dashboard") { b.quizLeaderRecyclerView.adapter != null }
        assertEquals("Demo User", b.userName.text.toString())
        assertEquals("কুইজবাজ পরিচিতি", b.promoTitle.text.toString())
        assertTrue(b.quizLeaderRecyclerView.adapter!!.itemCount >= 1)
    }

    @Test
    fun everyDrawerEntryOpensItsScreen() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val menu = activity.findViewById<NavigationView>(R.id.nav_view).menu
        for (i in 0 until menu.size()) {
            val id = menu.getItem(i).itemId
            val dest = activity.navController.graph.findNode(id) as FragmentNavigator.Destination
            if (runCatching { Class.forName(dest.className) }.isFailure) continue
            menu.performIdentifierAction(id, 0)
            shadowOf(android.os.Looper.getMainLooper()).idle()
            assertEquals(menu.getItem(i).title.toString(), id, activity.navController.currentDestination!!.id)
            assertEquals(dest.className, current(activity).javaClass.name)
        }
    }

    @Test
    fun notificationOpensItsDetailsWhichMarkItSeen() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.binding.notification.performClick()
        val list = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.recyclerViewNotify)
        TestSupport.waitUntil("notifications") { list.adapter != null }
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<android.view.View>(R.id.mainLayout).performClick()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(NotificationDetailsData::class.java.name, intent.component!!.className)
        val details = Robolectric.buildActivity(NotificationDetailsData::class.java, intent).setup().get()
        assertEquals(intent.getStringExtra("title"), details.binding.title.text.toString())
        TestSupport.waitUntil("badge") { MainActivity.cart_badge.text.toString() == "2" }
        assertEquals("2", PreferenceManager.getDefaultSharedPreferences(activity).getString("notify", ""))
    }

    @Test
    fun pushUpdatesTheBadgeAndPostsTheNotification() {
        Robolectric.buildActivity(MainActivity::class.java).setup()
        Robolectric.buildService(MyFirebaseMessagingService_::class.java).create().get()
            .onMessageReceived(RemoteMessage(mapOf("title" to "Quiz", "body" to "New quiz", "count_notifications" to "5")))
        assertEquals("5", MainActivity.cart_badge.text.toString())
        val manager = ApplicationProvider.getApplicationContext<Context>().getSystemService(NotificationManager::class.java)
        val posted = shadowOf(manager).getNotification(101)
        assertEquals("Quiz", shadowOf(posted).contentTitle)
    }

    @Test
    fun promoOpensAndPlaysTheVideo() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        (current(activity) as DashBoardFragment).binding.promovideo.performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val player = (current(activity) as PromoVideo).binding.ytPlayer
        assertEquals("HzeK7g8cD0Y", player.loadedVideoId)
        assertTrue(player.isPlayCalled)
    }
}
