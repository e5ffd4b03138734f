/*
 * Shows one package's image, name, details, price and validity period from the "value" argument,
 * then routes both payment buttons by the "track" argument. A "recurring" track forwards the
 * arguments unchanged to the recurring destination. Any other track adds the package id, name and
 * details to that same arguments bundle and opens the one-time checking screen. Images load
 * through the local loadUrl extension, which builds its own SVG-capable loader on every call.
 */
package com.obrizo.quizbuzz.Fragment.More

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.findNavController
import coil.ImageLoader
import coil.decode.SvgDecoder
import coil.request.ImageRequest
import com.obrizo.quizbuzz.Model.Package
import com.obrizo.quizbuzz.R
import com.obrizo.quizbuzz.databinding.FragmentBuyDetailsBinding
import com.example.myallexample.Network.Rettrofit

class BuyDetailsFragment : Fragment() {
    lateinit var binding: FragmentBuyDetailsBinding
    lateinit var navController: NavController
    var track: String? =null
    var data = Package()
    val arrayList = ArrayList<Package>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentBuyDetailsBinding.inflate(layoutInflater)


        val bundle = arguments

        // A missing bundle or key still gives a string here, because toString on null returns
        // "null", so track never stays null and such values fall to the one-time branch.
        track = bundle?.get("track").toString()

        bundle?.let {
            // The "value" entry must be a Package, or this cast throws.
            data = bundle!!.getSerializable("value") as Package
            // The image URL is the network base path followed by the package's image path.
            binding.image.loadUrl(Rettrofit.packageImage + data.packageImage)
            binding.packageName.text = data.packageName
            binding.packageDetails.text = data.packageDetails

            // Price and total show the same amount, each with the taka suffix.
            binding.price.text = data.packagePrice + " টাকা"
            binding.totalPrice.text = data.packagePrice + " টাকা"
            binding.expireDate.text = "মেয়াদ " + data.packageExpired + " দিন"

            arrayList.add(
                Package(
                    data.id,
                    data.packageImage,
                    data.packageName,
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    ""
                )
            )
        }

        binding.moveToPayment.setOnClickListener {
            if (track == "recurring"){
                it.findNavController().navigate(R.id.recurring, bundle)

            }
            else {
                // The arguments object itself is changed and passed on, so the destination also
                // receives "value" and "track" beside these keys. This path needs arguments to be
                // present.
                bundle!!.putString("packageId", data.id)
                bundle!!.putString("name", data.packageName)
                bundle!!.putString("details", data.packageDetails)
                it.findNavController().navigate(R.id.checkingOneTimeFragment, bundle)
            }
        }



        binding.bkashPayment.setOnClickListener {

            if (track == "recurring"){
                it.findNavController().navigate(R.id.recurring, bundle)
            }else{
                bundle!!.putString("packageId", data.id)
                bundle!!.putString("name", data.packageName)
                bundle!!.putString("details", data.packageDetails)
                it.findNavController().navigate(R.id.checkingOneTimeFragment, bundle)
            }
        }

        return binding.root
    }
    /**
     * Each call builds a new ImageLoader with an SVG decoder so SVG package images can render. The
     * launcher icon shows while loading and on failure, and enqueue returns without waiting for
     * the image.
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
