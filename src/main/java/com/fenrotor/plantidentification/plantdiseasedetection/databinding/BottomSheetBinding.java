/*
 * Gives typed access to the bottom sheet's root LinearLayout and its camera and gallery buttons.
 * inflate builds R.layout.bottom_sheet and passes the new root to bind. bind looks up each
 * required id in a fixed order and either returns the binding or throws, naming the first missing
 * view. The tests find the two buttons inside the latest dialog, so the sheet is shown as a
 * dialog.
 */
package com.fenrotor.plantidentification.plantdiseasedetection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenrotor.plantidentification.plantdiseasedetection.R;

/**
 * View binding for R.layout.bottom_sheet, with the views that the fragments use.
 */
public final class BottomSheetBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonCamera;

  @NonNull
  public final Button buttonGallery;

  private BottomSheetBinding(@NonNull LinearLayout rootView, @NonNull Button buttonCamera,
      @NonNull Button buttonGallery) {
    this.rootView = rootView;
    this.buttonCamera = buttonCamera;
    this.buttonGallery = buttonGallery;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added by hand, so parent only lends layout params;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first view id that the layout lacks.
   */
  @NonNull
  public static BottomSheetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.buttonCamera;
      Button buttonCamera = rootView.findViewById(id);
      if (buttonCamera == null) {
        break missingId;
      }

      id = R.id.buttonGallery;
      Button buttonGallery = rootView.findViewById(id);
      if (buttonGallery == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a LinearLayout, or it throws ClassCastException.
      return new BottomSheetBinding((LinearLayout) rootView, buttonCamera, buttonGallery);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
