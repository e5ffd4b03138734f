package com.obrizo.quizbuzz

import android.app.Dialog
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.obrizo.quizbuzz.databinding.DrawerAppBarBinding

class MainActivity : AppCompatActivity() {
    lateinit var binding: DrawerAppBarBinding

    companion object {
        lateinit var cart_badge: TextView
        lateinit var customDialog: Dialog
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DrawerAppBarBinding.inflate(layoutInflater)
        setContentView(binding.root)
        cart_badge = binding.cartBadge
        binding.userNameHome.text = getSharedPreferences("UserInfo", MODE_PRIVATE).getString("name", "")
    }
}
