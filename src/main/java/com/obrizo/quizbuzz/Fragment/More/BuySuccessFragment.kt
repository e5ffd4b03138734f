/*
 * Confirms a finished purchase by showing a fixed premium membership title and the details of the
 * Package passed as "value". Both the back button and the start button leave this screen: back
 * navigates to the package screen, and start pops this screen and opens the dashboard.
 */
package com.obrizo.quizbuzz.Fragment.More

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.obrizo.quizbuzz.Model.Package
import com.obrizo.quizbuzz.R
import com.obrizo.quizbuzz.databinding.FragmentBuySuccessBinding

class BuySuccessFragment : Fragment() {
    lateinit var binding: FragmentBuySuccessBinding
    lateinit var navController: NavController
    var data = Package()
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        navController = findNavController()
        // Back navigates forward to packageFragment instead of popping, so it never returns to the
        // payment steps.
        requireActivity().onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                navController.navigate(R.id.packageFragment)
            }
        })
        binding = FragmentBuySuccessBinding.inflate(layoutInflater)

        val bundle = arguments
        if (bundle != null) {
            // This runs only when arguments exist, and the "value" entry must then be a Package or
            // the cast throws.
            data = bundle.getSerializable("value") as Package
            Log.e("data rec", data.packageDetails)
            binding.packageName.text = "প্রিমিয়াম মেম্বারশীপ"
            binding.packageDetails.text = data.packageDetails
        }

        binding.start.setOnClickListener {
            // Popping before navigating keeps this confirmation off the back stack under the
            // dashboard.
            navController.popBackStack()
            navController.navigate(R.id.navigation_dashboard)
        }
        return binding.root
    }
}
