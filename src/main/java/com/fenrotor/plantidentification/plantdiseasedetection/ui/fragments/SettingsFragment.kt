/*
 * Shows the preferences from R.xml.root_preferences, where the item keyed "back" pops the
 * navigation back stack and the item keyed "about" opens an about dialog.
 */
package com.fenrotor.plantidentification.plantdiseasedetection.ui.fragments

import android.app.AlertDialog
import android.os.Bundle
import androidx.navigation.fragment.findNavController
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import com.fenrotor.plantidentification.plantdiseasedetection.R

class SettingsFragment : PreferenceFragmentCompat() {
    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        setPreferencesFromResource(R.xml.root_preferences, rootKey)
        // findPreference returns null when the key is absent, so the safe call leaves that item
        // without a handler.
        val backButton: Preference? = findPreference("back")

        backButton?.onPreferenceClickListener =
            Preference.OnPreferenceClickListener {
                findNavController().popBackStack()
                // Returning true marks the click as handled.
                true
            }
        val dialogBuilder = AlertDialog.Builder(requireContext())
        dialogBuilder.setTitle(getString(R.string.about))
            .setMessage(getString(R.string.project_about))
            .setNeutralButton("ok") { _, _ ->
            }
            .create()
        val aboutThisApp: Preference? = findPreference("about")

        aboutThisApp?.onPreferenceClickListener =
            Preference.OnPreferenceClickListener {
                // Each click builds and shows a new dialog from the same builder, and its "ok"
                // button only closes it.
                dialogBuilder.show()
                true
            }

    }
}
