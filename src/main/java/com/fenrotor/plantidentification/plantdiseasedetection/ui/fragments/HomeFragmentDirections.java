/*
 * Supplies the two navigation actions that leave the home screen. The settings action takes no
 * arguments and is a plain ActionOnlyNavDirections around its resource id. The disease detection
 * action wraps a required "plantName" string and packs it into a Bundle when the navigation
 * library calls getArguments.
 */
package com.fenrotor.plantidentification.plantdiseasedetection.ui.fragments;

import android.os.Bundle;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.fenrotor.plantidentification.plantdiseasedetection.R;

import java.util.HashMap;

public class HomeFragmentDirections {
  /**
   * Private so the class serves only as a holder for the static factories.
   */
  private HomeFragmentDirections() {
  }

  @NonNull
  public static ActionHomeFragmentToDiseaseDetectionFragment actionHomeFragmentToDiseaseDetectionFragment(
      @NonNull String plantName) {
    // The constructor rejects null, so the returned action always holds a name.
    return new ActionHomeFragmentToDiseaseDetectionFragment(plantName);
  }

  @NonNull
  public static NavDirections actionHomeFragmentToSettingsFragment() {
    return new ActionOnlyNavDirections(R.id.action_homeFragment_to_settingsFragment);
  }

  public static class ActionHomeFragmentToDiseaseDetectionFragment implements NavDirections {
    /**
     * Stores the name under the same "plantName" key that DiseaseDetectionFragmentArgs reads on
     * the receiving side.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionHomeFragmentToDiseaseDetectionFragment(@NonNull String plantName) {
      if (plantName == null) {
        throw new IllegalArgumentException("Argument \"plantName\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("plantName", plantName);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionHomeFragmentToDiseaseDetectionFragment setPlantName(@NonNull String plantName) {
      // Same null rejection as the constructor, so the stored name stays non-null after any chain
      // of setter calls.
      if (plantName == null) {
        throw new IllegalArgumentException("Argument \"plantName\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("plantName", plantName);
      // Returns this so calls can be chained, for example the factory result followed by
      // setPlantName before navigating.
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // Builds a new Bundle on every call, so changes to a returned Bundle never reach the stored
      // argument.
      Bundle __result = new Bundle();
      if (arguments.containsKey("plantName")) {
        String plantName = (String) arguments.get("plantName");
        __result.putString("plantName", plantName);
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.action_homeFragment_to_diseaseDetectionFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getPlantName() {
      return (String) arguments.get("plantName");
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionHomeFragmentToDiseaseDetectionFragment that = (ActionHomeFragmentToDiseaseDetectionFragment) object;
      if (arguments.containsKey("plantName") != that.arguments.containsKey("plantName")) {
        return false;
      }
      if (getPlantName() != null ? !getPlantName().equals(that.getPlantName()) : that.getPlantName() != null) {
        return false;
      }
      // Every instance returns the same constant id, so this check never fails between two objects
      // of this class; it keeps equals in line with hashCode.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getPlantName() != null ? getPlantName().hashCode() : 0);
      // Adds the constant action id after the name: with a null name, result is 31 * (31 * 1 + 0)
      // + id = 961 + id.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionHomeFragmentToDiseaseDetectionFragment(actionId=" + getActionId() + "){"
          + "plantName=" + getPlantName()
          + "}";
    }
  }
}
