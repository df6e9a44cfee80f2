/*
 * Drives the disease-detection screen of a real MainActivity under Robolectric. Each test
 * navigates there with a plant name, picks a picture through the bottom sheet from the gallery or
 * the camera, and feeds back the system's results by hand. It then checks the shown picture and
 * the disease and accuracy texts. The camera tests also answer the permission request, and one
 * test runs ModelApple directly on a uniform input. Every step that posts work to the main thread
 * is followed by idle, so that assertions see the updated screen.
 */
package com.fenrotor.plantidentification.plantdiseasedetection

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.provider.MediaStore
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import com.fenrotor.plantidentification.plantdiseasedetection.ml.ModelApple
import com.fenrotor.plantidentification.plantdiseasedetection.ui.fragments.HomeFragmentDirections
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import org.tensorflow.lite.DataType
import org.tensorflow.lite.support.tensorbuffer.TensorBuffer
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [DecodingMediaShadow::class])
class DetectionTest {
    private val green = Color.rgb(40, 160, 60)
    private val brown = Color.rgb(140, 90, 40)
    /**
     * JUnit makes a new instance for each test, so every test gets a freshly set-up activity and
     * navigation state.
     */
    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    private val navController =
        (activity.supportFragmentManager.findFragmentById(R.id.fragmentContainerView) as NavHostFragment)
            .navController

    /**
     * Runs the tasks queued on the main looper, so that posted fragment changes and delivered
     * results have taken effect before the next step.
     */
    private fun idle() = shadowOf(activity.mainLooper).idle()
    /**
     * The !! fails the test if the view is not on the current screen.
     */
    private fun <T : android.view.View> view(id: Int) = activity.findViewById<T>(id)!!
    /**
     * The picture is 300 by 200, not square: the gallery test expects the shown bitmap to be 300
     * wide and the camera test expects 200, so the two paths treat the same size differently.
     */
    private fun picture(colour: Int) =
        Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).apply { eraseColor(colour) }

    private fun openDetection(plant: String) {
        navController.navigate(HomeFragmentDirections.actionHomeFragmentToDiseaseDetectionFragment(plant))
        idle()
    }

    private fun chooseInSheet(button: Int) {
        view<ImageView>(R.id.imageView).performClick()
        // Tapping the picture opens the sheet as a dialog, and its buttons are found inside that
        // latest dialog.
        ShadowDialog.getLatestDialog().findViewById<Button>(button)!!.performClick()
        idle()
    }

    private fun detect(): Pair<String, String> {
        view<Button>(R.id.buttonDetection).performClick()
        return view<TextView>(R.id.textViewDisease).text.toString() to
            view<TextView>(R.id.textViewAccuracy).text.toString()
    }

    @Test
    fun galleryPictureIsShownAndDetected() {
        openDetection("apple")
        chooseInSheet(R.id.buttonGallery)
        // nextStartedActivityForResult also takes the intent off Robolectric's queue, so a later
        // call sees only newer launches.
        val pick = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(MediaStore.ACTION_PICK_IMAGES, pick.action)
        val file = File(activity.cacheDir, "picked.png")
        file.outputStream().use { picture(green).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val uri = Uri.fromFile(file)
        // Delivers the picked file's URI as the system picker would.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, Intent().setData(uri))
        idle()

        assertEquals(300, (view<ImageView>(R.id.imageView).drawable as BitmapDrawable).bitmap.width)
        assertEquals("healthy" to "% 97.711", detect())
    }

    @Test
    fun cancelledGalleryShowsToast() {
        openDetection("apple")
        chooseInSheet(R.id.buttonGallery)
        val pick = shadowOf(activity).nextStartedActivityForResult.intent
        shadowOf(activity).receiveResult(pick, Activity.RESULT_CANCELED, null)
        idle()
        assertEquals("No image selected!", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun cameraWithPermissionCapturesAtOnce() {
        shadowOf(activity.application).grantPermissions(Manifest.permission.CAMERA)
        openDetection("apple")
        chooseInSheet(R.id.buttonCamera)
        val capture = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.action)
        // The camera answers with the picture itself as the data extra, rather than a URI.
        shadowOf(activity).receiveResult(capture, Activity.RESULT_OK, Intent().putExtra("data", picture(brown)))
        idle()

        assertEquals(200, (view<ImageView>(R.id.imageView).drawable as BitmapDrawable).bitmap.width)
        assertEquals("Apple scab" to "% 51.825", detect())
    }

    /** Answers the permission screen that the app started, as the system does. */
    private fun answerCameraPermission(result: Int) {
        val request = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(listOf(Manifest.permission.CAMERA),
            request.getStringArrayExtra(PERMISSION_NAMES)!!.toList())
        // The grant is recorded before the result arrives, so the app's own permission check
        // afterwards sees it.
        if (result == PackageManager.PERMISSION_GRANTED) {
            shadowOf(activity.application).grantPermissions(Manifest.permission.CAMERA)
        }
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, Intent()
            .putExtra(PERMISSION_NAMES, arrayOf(Manifest.permission.CAMERA))
            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", intArrayOf(result)))
        idle()
    }

    @Test
    fun cameraWithoutPermissionAsksFirstAndCapturesOnGrant() {
        openDetection("potato")
        chooseInSheet(R.id.buttonCamera)
        answerCameraPermission(PackageManager.PERMISSION_DENIED)
        // After a denial nothing else is launched, so the queue is empty.
        assertNull(shadowOf(activity).nextStartedActivityForResult)

        chooseInSheet(R.id.buttonCamera)
        answerCameraPermission(PackageManager.PERMISSION_GRANTED)
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE,
            shadowOf(activity).nextStartedActivityForResult.intent.action)
    }

    @Test
    fun detectionWithoutPictureDoesNothingAndBackReturnsHome() {
        openDetection("tomato")
        // Without a picture, detection leaves both texts empty and raises nothing.
        assertEquals("" to "", detect())
        view<Button>(R.id.buttonBack).performClick()
        idle()
        assertEquals(R.id.homeFragment, navController.currentDestination?.id)
    }

    @Test
    fun modelAppleScoresItsFourClasses() {
        val input = TensorBuffer.createFixedSize(intArrayOf(1, 224, 224, 3), DataType.FLOAT32)
        // i % 3 picks the channel, so every pixel is (0.2, 0.6, 0.2): i = 0 gives 0.2, i = 1 gives
        // 0.6 and i = 4 gives 0.6.
        input.loadArray(FloatArray(224 * 224 * 3) { i -> floatArrayOf(0.2f, 0.6f, 0.2f)[i % 3] })
        val model = ModelApple.newInstance(activity)!!
        val scores = model.process(input).outputFeature0AsTensorBuffer.floatArray
        model.close()

        assertEquals(4, scores.size)
        // The four scores must sum to 1 within 1e-5, and index 3 must win for this input.
        assertEquals(1f, scores.sum(), 1e-5f)
        assertEquals(3, scores.indices.maxBy { scores[it] })
    }

    private companion object {
        const val PERMISSION_NAMES = "android.content.pm.extra.REQUEST_PERMISSIONS_NAMES"
    }
}
