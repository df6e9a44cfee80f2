/*
 * Carries the single required string argument "plantName" for the disease detection screen, kept
 * in a raw HashMap keyed by the argument name. Instances come from a Bundle or a SavedStateHandle
 * through the static readers, or from the nested Builder. Each of these paths rejects a missing or
 * null value with IllegalArgumentException. toBundle and toSavedStateHandle write the value back
 * under the same key, and equals and hashCode look only at that one entry.
 */
package com.fenrotor.plantidentification.plantdiseasedetection.ui.fragments;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class DiseaseDetectionFragmentArgs implements NavArgs {
  /**
   * Keyed by argument name; only this class and its Builder ever write to it.
   */
  private final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  private DiseaseDetectionFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private DiseaseDetectionFragmentArgs(HashMap argumentsMap) {
    // Copies the builder's entries, so later setPlantName calls on the same Builder leave this
    // instance unchanged.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static DiseaseDetectionFragmentArgs fromBundle(@NonNull Bundle bundle) {
    DiseaseDetectionFragmentArgs __result = new DiseaseDetectionFragmentArgs();
    // Sets the loader the Bundle uses when unparcelling values, before any key is read.
    bundle.setClassLoader(DiseaseDetectionFragmentArgs.class.getClassLoader());
    // A present key mapped to null and a missing key are rejected separately, each with its own
    // error message.
    if (bundle.containsKey("plantName")) {
      String plantName;
      plantName = bundle.getString("plantName");
      if (plantName == null) {
        throw new IllegalArgumentException("Argument \"plantName\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("plantName", plantName);
    } else {
      throw new IllegalArgumentException("Required argument \"plantName\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static DiseaseDetectionFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    DiseaseDetectionFragmentArgs __result = new DiseaseDetectionFragmentArgs();
    // Same checks as fromBundle, but reads from saved state, so no class loader step is needed.
    if (savedStateHandle.contains("plantName")) {
      String plantName;
      plantName = savedStateHandle.get("plantName");
      if (plantName == null) {
        throw new IllegalArgumentException("Argument \"plantName\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("plantName", plantName);
    } else {
      throw new IllegalArgumentException("Required argument \"plantName\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  public String getPlantName() {
    // Non-null for instances built by the readers or the Builder, since each rejects null before
    // storing it.
    return (String) arguments.get("plantName");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Instances built through the paths above always hold the key, so the string is always
    // written.
    if (arguments.containsKey("plantName")) {
      String plantName = (String) arguments.get("plantName");
      __result.putString("plantName", plantName);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("plantName")) {
      String plantName = (String) arguments.get("plantName");
      __result.set("plantName", plantName);
    }
    return __result;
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
    DiseaseDetectionFragmentArgs that = (DiseaseDetectionFragmentArgs) object;
    // Checks presence first and then the value; two instances that both lack the key count as
    // equal.
    if (arguments.containsKey("plantName") != that.arguments.containsKey("plantName")) {
      return false;
    }
    if (getPlantName() != null ? !getPlantName().equals(that.getPlantName()) : that.getPlantName() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Starts from 1 and mixes in the name hash with multiplier 31, using only the name just as
    // equals does; a null name contributes 0.
    result = 31 * result + (getPlantName() != null ? getPlantName().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "DiseaseDetectionFragmentArgs{"
        + "plantName=" + getPlantName()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Starts from a copy of an existing instance's entries, so edits made here never reach the
     * original.
     */
    public Builder(DiseaseDetectionFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull String plantName) {
      // @NonNull is only an annotation and does not block a null at runtime, so the check is made
      // explicitly.
      if (plantName == null) {
        throw new IllegalArgumentException("Argument \"plantName\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("plantName", plantName);
    }

    @NonNull
    public DiseaseDetectionFragmentArgs build() {
      // Each build call makes a fresh copy, so one Builder can produce several independent
      // instances.
      DiseaseDetectionFragmentArgs result = new DiseaseDetectionFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setPlantName(@NonNull String plantName) {
      if (plantName == null) {
        throw new IllegalArgumentException("Argument \"plantName\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("plantName", plantName);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getPlantName() {
      return (String) arguments.get("plantName");
    }
  }
}
