/*
 * Installed by @Config on a test class, this shadow makes getBitmap decode the stream behind the
 * URI with BitmapFactory, so the picture the app receives keeps its real size and colours.
 */
package com.fenrotor.plantidentification.plantdiseasedetection;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.IOException;
import java.io.InputStream;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Robolectric's MediaStore.Images.Media.getBitmap returns a blank bitmap: this one decodes the
 * picked image, as the device does.
 */
@Implements(MediaStore.Images.Media.class)
public class DecodingMediaShadow {
  @Implementation
  protected static Bitmap getBitmap(ContentResolver cr, Uri url) throws IOException {
    // The stream is closed even if decoding throws.
    try (InputStream input = cr.openInputStream(url)) {
      return BitmapFactory.decodeStream(input);
    }
  }
}
