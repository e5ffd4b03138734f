/*
 * Sends the user either straight to MainActivity or on to Login, based on a login flag stored in
 * the "UserInfo" preferences. If the flag is set, it opens MainActivity and finishes this screen.
 * Otherwise it stays until the login button is tapped.
 */
package com.obrizo.quizbuzz.OnBording

import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.obrizo.quizbuzz.Login.Login
import com.obrizo.quizbuzz.MainActivity
import com.obrizo.quizbuzz.databinding.ActivityOnBordoingBinding

class OnBordoing : AppCompatActivity() {
    lateinit var binding: ActivityOnBordoingBinding
    lateinit var sharedPreference: SharedPreferences
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityOnBordoingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        sharedPreference = getSharedPreferences("UserInfo", MODE_PRIVATE)
        // A missing key reads as false, so a first launch always stays on this screen.
        val isLoggedIn = sharedPreference.getBoolean("isLoggedIn",false)
        // The layout is already set before this check, so the click listener below is still
        // attached while the activity finishes.
        if (isLoggedIn) {

            val intent = Intent(applicationContext, MainActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.putExtra("EXIT", true)
            startActivity(intent)
            finish()
        }

        binding.login.setOnClickListener {
            val intent = Intent(this, Login::class.java)
            startActivity(intent)
            // Finishing removes onboarding from the back stack, so Back from Login does not return
            // here.
            finish()
        }


    }


}
