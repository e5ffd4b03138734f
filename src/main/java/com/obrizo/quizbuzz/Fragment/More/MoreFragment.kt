/*
 * Shows a two-column grid of menu tiles, each an icon drawable with a label, and sends the system
 * back button to the dashboard destination instead of the default back behavior. onCreateView
 * registers that back callback, inflates the binding, refills the list and hands it to MoreAdapter
 * together with a GridLayoutManager.
 */
package com.obrizo.quizbuzz.Fragment.More

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import com.obrizo.quizbuzz.Adapter.MoreAdapter
import com.obrizo.quizbuzz.Model.More
import com.obrizo.quizbuzz.R
import com.obrizo.quizbuzz.databinding.FragmentMoreBinding

class MoreFragment : Fragment() {

    lateinit var binding: FragmentMoreBinding
    lateinit var navController: NavController
    /**
     * Belongs to the fragment instance, not the view, so it survives view recreation; that is why
     * onCreateView clears it before adding tiles.
     */
    val list = ArrayList<More>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        navController = findNavController()
        // Enabled from creation, so it takes every back press while the fragment is active;
        // registering with this fragment as owner lets the dispatcher drop it when the fragment is
        // destroyed.
        val callback: OnBackPressedCallback = object : OnBackPressedCallback(true /* enabled by default */) {
            override fun handleOnBackPressed() {
                navController.navigate(R.id.navigation_dashboard)
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)

        binding = FragmentMoreBinding.inflate(inflater, container, false)

        // Without this, a view recreated on a retained instance would append a second set of six
        // tiles after the first.
        list.clear()
        list.add(More(R.drawable.ic_more_profile, "প্রোফাইল"))
        list.add(More(R.drawable.ic_more_package, "মেম্বারশীপ"))
        list.add(More(R.drawable.ic_more_offer, "অফার"))
        list.add(More(R.drawable.ic_more_ask, "জিজ্ঞাসা"))
        list.add(More(R.drawable.ebook, "ই-বুক"))
        list.add(More(R.drawable.ic_more_ask, "লগআউট"))

        // Span count 2: the six tiles lay out as three rows of two.
        val gridLayoutManager = GridLayoutManager(requireContext(), 2)
        binding.recyclerView.adapter = MoreAdapter(list,requireContext())
        binding.recyclerView.layoutManager = gridLayoutManager

        return binding.root
    }
}
