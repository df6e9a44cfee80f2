/*
 * Shows the home screen, where six crop buttons each open the disease-detection screen with that
 * crop's name as the navigation argument and the toolbar menu opens settings. The binding is
 * inflated in onCreateView and must exist before onViewCreated loads the banner, starts the
 * interstitial load and wires listeners in initViews. The load callback writes myInterstitialAd
 * and the click listeners read it later, so a click before loading finishes just navigates without
 * an ad.
 */
package com.fenrotor.plantidentification.plantdiseasedetection.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.fenrotor.plantidentification.plantdiseasedetection.R
import com.fenrotor.plantidentification.plantdiseasedetection.databinding.FragmentHomeBinding

class HomeFragment : Fragment() {

    /**
     * Assigned in onCreateView; reading it any earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentHomeBinding
    /**
     * Null until the load callback delivers an ad, and set back to null when loading fails.
     */
    private var myInterstitialAd: InterstitialAd? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentHomeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val adRequest = AdRequest.Builder().build()
        binding.adView.loadAd(adRequest)
        admobInterstitial()

        initViews()
    }

    private fun admobInterstitial() {
        val adRequest = AdRequest.Builder().build()
        InterstitialAd.load(
            requireContext(), "YOUR_INTERSTITIAL_AD_UNIT_ID", adRequest,
            object : InterstitialAdLoadCallback() {
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    myInterstitialAd = null
                }

                override fun onAdLoaded(interstitialAd: InterstitialAd) {
                    myInterstitialAd = interstitialAd
                }
            })
    }

    private fun initViews() {
        // Each name selects its button in the when below and is captured by that button's listener
        // as the navigation argument; for example, the grape button passes "grape".
        val myFruits: List<String> =
            listOf("apple", "grape", "tomato", "potato", "pepper", "peach")

        for (i in myFruits) {
            println("my fruit: $i")

            // A name with no matching branch yields null, and the safe call below then attaches no
            // listener.
            val currentButton : Button? = when (i) {
                "apple" -> {
                    binding.buttonApple
                }
                "grape" -> {
                    binding.buttonGrape
                }
                "tomato" -> {
                    binding.buttonTomato
                }
                "potato" -> {
                    binding.buttonPotato
                }
                "pepper" -> {
                    binding.buttonPepper
                }
                "peach" -> {
                    binding.buttonPeach
                }
                else -> {null}
            }

            currentButton?.setOnClickListener { v ->
                // The interstitial is skipped for the button labelled "Apple"
                if (myInterstitialAd != null) {
                    // This checks the button's displayed text, not the list name, so it relies on
                    // the layout's label being exactly "Apple".
                    if ((v as Button).text != "Apple") {
                        myInterstitialAd?.show(requireActivity())
                    }
                }
                findNavController().navigate(
                    HomeFragmentDirections.actionHomeFragmentToDiseaseDetectionFragment(i)
                )
            }
        }
        // Built once and reused for every settings click.
        val directions = HomeFragmentDirections.actionHomeFragmentToSettingsFragment()
        binding.toolbar.setOnMenuItemClickListener { item ->
            when (item.itemId) {
                R.id.settings -> {
                    findNavController().navigate(directions)
                }
            }
            // Returning false reports the menu item as not consumed, even after navigating.
            false
        }
    }
}
