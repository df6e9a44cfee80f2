/*
 * Gives typed access to the detection screen: the back and detection buttons, a CardView, the
 * ImageView that shows the picture, and the two TextViews that the tests read for the disease name
 * and the accuracy. inflate builds R.layout.fragment_disease_detection and hands the root to bind.
 * bind finds the six views in field order and builds the binding only when all of them are
 * present. The fields are final and set once, so a binding stays tied to the one view tree it was
 * made from.
 */
package com.fenrotor.plantidentification.plantdiseasedetection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.fenrotor.plantidentification.plantdiseasedetection.R;

/**
 * View binding for R.layout.fragment_disease_detection, with the views that the fragments use.
 */
public final class FragmentDiseaseDetectionBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonBack;

  @NonNull
  public final Button buttonDetection;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textViewAccuracy;

  @NonNull
  public final TextView textViewDisease;

  private FragmentDiseaseDetectionBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonBack,
      @NonNull Button buttonDetection,
      @NonNull CardView cardView,
      @NonNull ImageView imageView,
      @NonNull TextView textViewAccuracy,
      @NonNull TextView textViewDisease) {
    this.rootView = rootView;
    this.buttonBack = buttonBack;
    this.buttonDetection = buttonDetection;
    this.cardView = cardView;
    this.imageView = imageView;
    this.textViewAccuracy = textViewAccuracy;
    this.textViewDisease = textViewDisease;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDiseaseDetectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDiseaseDetectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root the parent's layout params without adding
    // it; the root is added below only when attachToParent asks for it.
    View root = inflater.inflate(R.layout.fragment_disease_detection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first view id that the layout lacks.
   */
  @NonNull
  public static FragmentDiseaseDetectionBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block to the one shared error path, and id still holds
    // the id just tried. For example, with imageView missing, the search stops there, and
    // textViewAccuracy and textViewDisease are never looked up.
    missingId: {
      id = R.id.buttonBack;
      Button buttonBack = rootView.findViewById(id);
      if (buttonBack == null) {
        break missingId;
      }

      id = R.id.buttonDetection;
      Button buttonDetection = rootView.findViewById(id);
      if (buttonDetection == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.textViewAccuracy;
      TextView textViewAccuracy = rootView.findViewById(id);
      if (textViewAccuracy == null) {
        break missingId;
      }

      id = R.id.textViewDisease;
      TextView textViewDisease = rootView.findViewById(id);
      if (textViewDisease == null) {
        break missingId;
      }

      // Reached only when all six views were found; the cast needs a LinearLayout root.
      return new FragmentDiseaseDetectionBinding((LinearLayout) rootView, buttonBack, buttonDetection, cardView, imageView, textViewAccuracy, textViewDisease);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
