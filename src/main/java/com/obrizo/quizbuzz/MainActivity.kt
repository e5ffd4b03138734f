/*
 * Sets up the single activity. It binds the app bar inside activity_main, wires the drawer menu to
 * the NavController of the nav host, and shows the saved user's name and picture in the bar and
 * the drawer header. Tapping the bell opens a dialog of notifications loaded from the server.
 * Logging out clears the saved login and restarts at Login. The badge and the dialog sit in the
 * companion, so any code can reach them through the class.
 */
package com.obrizo.quizbuzz

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.preference.PreferenceManager
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.setupWithNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.myallexample.Network.Rettrofit
import com.example.myallexample.Network.Services
import com.google.android.material.navigation.NavigationView
import com.google.gson.JsonObject
import com.obrizo.quizbuzz.Adapter.NotificationAdapter
import com.obrizo.quizbuzz.Login.Login
import com.obrizo.quizbuzz.Model.NotificationModel
import com.obrizo.quizbuzz.custome_dialog.LogoutDialogFragment
import com.obrizo.quizbuzz.databinding.DrawerAppBarBinding
import com.obrizo.quizbuzz.databinding.NavHeaderHomeBinding
import com.obrizo.quizbuzz.databinding.NotificationBinding
import com.squareup.picasso.Picasso
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** Hosts every screen of the app in one navigation graph, under the app bar and beside the drawer. */
class MainActivity : AppCompatActivity() {
    /**
     * Binds the app bar already inside activity_main rather than inflating a second one.
     */
    lateinit var binding: DrawerAppBarBinding
    lateinit var navController: NavController
    val retService: Services = Rettrofit.getInstance().create(Services::class.java)

    /**
     * Both are lateinit: reading them before onCreate or before the first notification tap throws
     * UninitializedPropertyAccessException.
     */
    companion object {
        lateinit var cart_badge: TextView
        lateinit var customDialog: Dialog
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        // This needs the layout set first, since the app bar view must already exist to be bound.
        binding = DrawerAppBarBinding.bind(findViewById(R.id.appBar))
        // The cast requires nav_host_fragment to be a NavHostFragment in activity_main.
        navController = (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
        val drawer: DrawerLayout = findViewById(R.id.drawer_layout)
        val navView: NavigationView = findViewById(R.id.nav_view)
        // Drawer menu items whose ids match destinations in the graph navigate there.
        navView.setupWithNavController(navController)
        // The drawer header is the first header view of the navigation view.
        val header = NavHeaderHomeBinding.bind(navView.getHeaderView(0))

        val userInfo = getSharedPreferences("UserInfo", MODE_PRIVATE)
        binding.userNameHome.text = userInfo.getString("name", "")
        header.userNavName.text = binding.userNameHome.text
        val picture = userInfo.getString("profile_pic", "")
        // Both images share one URL, e.g. base + "upload/profile-pic/" + "me.jpg".
        if (!picture.isNullOrEmpty()) {
            Picasso.get().load(Rettrofit.profilePicture + "/" + picture).placeholder(R.drawable.user).into(binding.circleImage)
            Picasso.get().load(Rettrofit.profilePicture + "/" + picture).placeholder(R.drawable.user).into(header.userImageNav)
        }
        binding.userLiner.setOnClickListener { drawer.openDrawer(GravityCompat.START) }

        cart_badge = binding.cartBadge
        // The badge count comes from the default preferences file, not from "UserInfo".
        cart_badge.text = PreferenceManager.getDefaultSharedPreferences(this).getString("notify", "")
        // The user id is read when the bell is tapped, so it reflects the saved data at that
        // moment.
        binding.notification.setOnClickListener { showNotifications(userInfo.getString("user_id", "").toString()) }
        binding.logoutIV.setOnClickListener {
            // The dialog reports its choice as a string; only "logout" ends the session.
            LogoutDialogFragment { if (it == "logout") logout() }.show(supportFragmentManager, "logout")
        }
    }

    /** The user's notifications in a dialog; a row opens its details. */
    private fun showNotifications(userId: String) {
        val notifications = NotificationBinding.inflate(layoutInflater)
        // Each tap builds a new dialog and replaces the one held in the companion.
        customDialog = Dialog(this)
        customDialog.setContentView(notifications.root)
        notifications.recyclerViewNotify.layoutManager = LinearLayoutManager(this)
        // The dialog opens empty; rows appear once the response has been parsed.
        customDialog.show()
        retService.notification(userId).enqueue(object : Callback<JsonObject> {
            override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                val list = ArrayList<NotificationModel>()
                val rows = JSONObject(response.body().toString()).getJSONObject("data").getJSONArray("notifications")
                for (i in 0 until rows.length()) {
                    val row = rows.getJSONObject(i)
                    list.add(NotificationModel(row.getString("id"), row.getString("title"), row.getString("message")))
                }
                notifications.recyclerViewNotify.adapter = NotificationAdapter(list, this@MainActivity)
            }

            // On failure the dialog stays open with an empty list.
            override fun onFailure(call: Call<JsonObject>, t: Throwable) {}
        })
    }

    private fun logout() {
        // Clearing "UserInfo" removes the token, so Rettrofit's interceptor stops sending an
        // Authorization header.
        getSharedPreferences("UserInfo", MODE_PRIVATE).edit().clear().apply()
        val intent = Intent(this, Login::class.java)
        // Together these flags start Login in a new task with the old one cleared, so Back cannot
        // return to this screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
        finish()
    }
}
