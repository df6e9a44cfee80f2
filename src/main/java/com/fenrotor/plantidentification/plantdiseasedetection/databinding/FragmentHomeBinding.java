/*
 * Gives typed access to the home screen: a banner AdView, six plant buttons and the toolbar.
 * inflate builds R.layout.fragment_home and hands the root to bind. bind looks the eight views up
 * in field order and builds the binding only when all are found; otherwise it throws, naming the
 * missing one. NavigationTest expects each plant button to open the detection screen with its
 * plant's name, and the toolbar menu to hold the settings entry.
 */
package com.fenrotor.plantidentification.plantdiseasedetection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.ads.AdView;
import com.fenrotor.plantidentification.plantdiseasedetection.R;

/**
 * View binding for R.layout.fragment_home, with the views that the fragments use.
 */
public final class FragmentHomeBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound like the other views, so the layout must hold an AdView with this id, or bind throws
   * before any button is looked up.
   */
  @NonNull
  public final AdView adView;

  @NonNull
  public final Button buttonApple;

  @NonNull
  public final Button buttonGrape;

  @NonNull
  public final Button buttonPeach;

  @NonNull
  public final Button buttonPepper;

  @NonNull
  public final Button buttonPotato;

  @NonNull
  public final Button buttonTomato;

  @NonNull
  public final Toolbar toolbar;

  private FragmentHomeBinding(@NonNull LinearLayout rootView,
      @NonNull AdView adView,
      @NonNull Button buttonApple,
      @NonNull Button buttonGrape,
      @NonNull Button buttonPeach,
      @NonNull Button buttonPepper,
      @NonNull Button buttonPotato,
      @NonNull Button buttonTomato,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.adView = adView;
    this.buttonApple = buttonApple;
    this.buttonGrape = buttonGrape;
    this.buttonPeach = buttonPeach;
    this.buttonPepper = buttonPepper;
    this.buttonPotato = buttonPotato;
    this.buttonTomato = buttonTomato;
    this.toolbar = toolbar;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added by hand below, so parent only supplies layout
    // params when attachToParent is false.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first view id that the layout lacks.
   */
  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup jumps past the return to the shared error path, with id set to the view just
    // tried. A layout lacking buttonPeach fails at the fourth lookup, after adView, buttonApple
    // and buttonGrape, and the message names buttonPeach even if toolbar is missing too.
    missingId: {
      id = R.id.adView;
      AdView adView = rootView.findViewById(id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.buttonApple;
      Button buttonApple = rootView.findViewById(id);
      if (buttonApple == null) {
        break missingId;
      }

      id = R.id.buttonGrape;
      Button buttonGrape = rootView.findViewById(id);
      if (buttonGrape == null) {
        break missingId;
      }

      id = R.id.buttonPeach;
      Button buttonPeach = rootView.findViewById(id);
      if (buttonPeach == null) {
        break missingId;
      }

      id = R.id.buttonPepper;
      Button buttonPepper = rootView.findViewById(id);
      if (buttonPepper == null) {
        break missingId;
      }

      id = R.id.buttonPotato;
      Button buttonPotato = rootView.findViewById(id);
      if (buttonPotato == null) {
        break missingId;
      }

      id = R.id.buttonTomato;
      Button buttonTomato = rootView.findViewById(id);
      if (buttonTomato == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      return new FragmentHomeBinding((LinearLayout) rootView, adView, buttonApple, buttonGrape, buttonPeach, buttonPepper, buttonPotato, buttonTomato, toolbar);
    }
    // getResourceName yields the full name in the form package:id/entry, which the message then
    // carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
