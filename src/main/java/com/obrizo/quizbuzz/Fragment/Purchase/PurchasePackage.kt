/*
 * Inflates the purchase-package layout and replaces the system back action with navigation to the
 * `myActivity` destination.
 */
package com.obrizo.quizbuzz.Fragment.Purchase

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.obrizo.quizbuzz.R
import com.obrizo.quizbuzz.databinding.FragmentPurchasePackageBinding

class PurchasePackage : Fragment() {

    lateinit var navController: NavController
    lateinit var binding: FragmentPurchasePackageBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        navController = findNavController()
        // The callback is registered with this fragment as lifecycle owner, so it intercepts back
        // presses only while the fragment is started. It is removed when the fragment is
        // destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // Uses the controller captured earlier, so `navController` must be set before
                    // any back press.
                    navController.navigate(R.id.myActivity)
                }

            })
        binding = FragmentPurchasePackageBinding.inflate(inflater, container, false)
        return binding.root
    }


}
