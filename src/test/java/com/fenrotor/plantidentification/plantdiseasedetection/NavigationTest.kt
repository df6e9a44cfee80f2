/*
 * Checks navigation in a real MainActivity under Robolectric. Home is the start, and each plant
 * button opens detection with its plant name as a required argument. The toolbar's settings entry
 * leads to preferences whose about item shows a dialog and whose back item returns home. Each step
 * is followed by idling the main looper, so the navigation has happened before the asserts.
 */
package com.fenrotor.plantidentification.plantdiseasedetection

import android.app.AlertDialog
import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.navigation.fragment.NavHostFragment
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import com.fenrotor.plantidentification.plantdiseasedetection.ui.fragments.DiseaseDetectionFragmentArgs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class NavigationTest {
    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    private val navController =
        (activity.supportFragmentManager.findFragmentById(R.id.fragmentContainerView) as NavHostFragment)
            .navController

    @Test
    fun startShowsHome() {
        assertEquals(R.id.homeFragment, navController.currentDestination?.id)
    }

    @Test
    fun eachPlantButtonOpensDetectionWithItsPlant() {
        val buttons = mapOf(
            R.id.buttonApple to "apple", R.id.buttonGrape to "grape", R.id.buttonTomato to "tomato",
            R.id.buttonPotato to "potato", R.id.buttonPepper to "pepper", R.id.buttonPeach to "peach"
        )
        // Each round must start on home: the pop below brings the plant buttons back, or else the
        // next findViewById gives null and the !! fails.
        for ((button, plant) in buttons) {
            activity.findViewById<Button>(button)!!.performClick()
            shadowOf(activity.mainLooper).idle()
            assertEquals(R.id.diseaseDetectionFragment, navController.currentDestination?.id)
            // Reads the argument the way the detection screen would, from the back stack entry's
            // bundle.
            val args = DiseaseDetectionFragmentArgs.fromBundle(navController.currentBackStackEntry!!.arguments!!)
            assertEquals(plant, args.plantName)
            navController.popBackStack()
            shadowOf(activity.mainLooper).idle()
        }
    }

    @Test
    fun settingsOpensFromToolbarAndItsPreferencesWork() {
        // Runs the menu item's action as a tap would, without opening the overflow menu.
        activity.findViewById<Toolbar>(R.id.toolbar)!!.menu.performIdentifierAction(R.id.settings, 0)
        shadowOf(activity.mainLooper).idle()
        assertEquals(R.id.settingsFragment, navController.currentDestination?.id)

        // The NavHostFragment's primary navigation fragment is the one it currently shows, here
        // the settings screen.
        val settings = activity.supportFragmentManager.findFragmentById(R.id.fragmentContainerView)!!
            .childFragmentManager.primaryNavigationFragment as PreferenceFragmentCompat
        settings.findPreference<Preference>("about")!!.performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(activity.getString(R.string.project_about),
            dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())

        settings.findPreference<Preference>("back")!!.performClick()
        shadowOf(activity.mainLooper).idle()
        assertEquals(R.id.homeFragment, navController.currentDestination?.id)
    }

    @Test
    fun detectionArgsRefuseBundleWithoutPlantName() {
        assertThrows(IllegalArgumentException::class.java) {
            // plantName has no default, so a bundle without it is refused.
            DiseaseDetectionFragmentArgs.fromBundle(Bundle())
        }
    }
}
