/*
 * Shows a special offer's image, name, details, offer price, previous price and validity from the
 * "special" argument, reusing the buy details layout. Back presses go to the package screen
 * instead of popping. Both payment buttons follow one routing rule. A "specialRecurring" track
 * pops this screen and opens the recurring destination with the unchanged arguments. Any other
 * track starts the Payment activity with the offer's id, name, details and package_id as extras.
 */
package com.obrizo.quizbuzz.Fragment.More

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import coil.ImageLoader
import coil.decode.SvgDecoder
import coil.request.ImageRequest
import com.obrizo.quizbuzz.Model.Special
import com.obrizo.quizbuzz.Payment.Payment
import com.obrizo.quizbuzz.R
import com.obrizo.quizbuzz.databinding.FragmentBuyDetailsBinding
import com.example.myallexample.Network.Rettrofit

class BuySpecialDetailsFragment : Fragment()   {

    lateinit var binding: FragmentBuyDetailsBinding
    lateinit var navController: NavController
    var track: String? =null
    var data = Special()
    val arrayList = ArrayList<Special>()
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        navController = findNavController()
        // The callback is tied to this fragment's lifecycle, so it is active only while the
        // fragment is. It navigates forward to packageFragment, so back never returns to the
        // earlier destination.
        requireActivity().onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                navController.navigate(R.id.packageFragment)
            }
        })
        binding = FragmentBuyDetailsBinding.inflate(layoutInflater)


        val bundle = arguments

        // With no bundle or key, toString on null gives "null", which is not "specialRecurring",
        // so the Payment activity path is taken.
        track = bundle?.get("track").toString()

        bundle?.let {
            // Needs a Special stored under "special"; any other type makes this cast throw.
            data = bundle!!.getSerializable("special") as Special
            binding.image.loadUrl(Rettrofit.packageImage + data.packageImage)
            binding.packageName.text = data.packageName
            binding.packageDetails.text = data.packageDetails

            // The offer amount fills both price fields, while specialPrice shows previous_amount
            // as the earlier price, for example 100 shown there against an offer of 80.
            binding.price.text = data.offer_amount + " টাকা"
            binding.totalPrice.text = data.offer_amount + " টাকা"
            binding.specialPrice.text = data.previous_amount + " টাকা"
            binding.expireDate.text = "মেয়াদ " + data.days + " দিন"

        }

        binding.moveToPayment.setOnClickListener {
            if (track == "specialRecurring"){
                // Popping first takes this screen off the back stack, so back from recurring goes
                // to whatever was beneath it.
                it.findNavController().popBackStack()
                it.findNavController().navigate(R.id.recurring, bundle)

            }
            else {
                val intent = Intent(requireContext(), Payment::class.java)
                intent.putExtra("packageId", data.id)
                intent.putExtra("name", data.packageName)
                intent.putExtra("details", data.packageDetails)
                // offerId carries package_id, while packageId above carries the offer's own id.
                intent.putExtra("offerId", data.package_id)
                startActivity(intent)
            }
        }



        binding.bkashPayment.setOnClickListener {

            if (track == "specialRecurring"){
                it.findNavController().popBackStack()
                it.findNavController().navigate(R.id.recurring, bundle)
            }
            else {
                val intent = Intent(requireContext(), Payment::class.java)
                intent.putExtra("packageId", data.id)
                intent.putExtra("name", data.packageName)
                intent.putExtra("details", data.packageDetails)
                intent.putExtra("offerId", data.package_id)
                startActivity(intent)
            }
        }

        return binding.root
    }


    /**
     * Each call builds an SVG-capable ImageLoader and queues the request asynchronously, using the
     * launcher icon as placeholder and error image.
     */
    fun ImageView.loadUrl(url: String) {
        val imageLoader = ImageLoader.Builder(this.context)
            .componentRegistry {
                add(SvgDecoder(this@loadUrl.context))
            }
            .build()

        val request = ImageRequest.Builder(context)
            .placeholder(R.mipmap.ic_launcher)
            .error(R.mipmap.ic_launcher)
            .data(url)
            .target(this)
            .build()
        imageLoader.enqueue(request)
    }
}
