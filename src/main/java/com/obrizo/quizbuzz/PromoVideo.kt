/*
 * A fragment that shows a YouTube player and starts one fixed video as soon as the view is
 * created. onCreateView inflates the binding and starts player initialization with api_key. The
 * success callback loads and plays the video, and the failure callback does nothing, so the player
 * area stays without a video.
 */
package com.obrizo.quizbuzz

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.obrizo.quizbuzz.databinding.FragmentPromoVideoBinding
import com.google.android.youtube.player.YouTubeInitializationResult
import com.google.android.youtube.player.YouTubePlayer

class PromoVideo : Fragment(){

    /**
     * Passed as the developer key to the player's initialize call.
     */
    var api_key = "Enter your API key here"
    lateinit var binding: FragmentPromoVideoBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated with the fragment's own layoutInflater and no parent, so the container argument
        // is not used.
        binding = FragmentPromoVideoBinding.inflate(layoutInflater)

        binding.ytPlayer.initialize(api_key,object : YouTubePlayer.OnInitializedListener{
            override fun onInitializationSuccess(
                provider: YouTubePlayer.Provider,
                youTubePlayer: YouTubePlayer,
                wasRestored: Boolean
            ) {


                // loadVideo takes a YouTube video id. play() is called right after it to start
                // playback.
                youTubePlayer.loadVideo("HzeK7g8cD0Y")
                youTubePlayer.play()

            }

            // Nothing is shown or logged here when initialization fails.
            override fun onInitializationFailure(
                provider: YouTubePlayer.Provider,
                youTubeInitializationResult: YouTubeInitializationResult
            ) {

            }

        })


        return binding.root
    }


}
