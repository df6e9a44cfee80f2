/*
 * Lets the user take or pick a plant photo, then runs a TensorFlow Lite classifier chosen by the
 * plantName navigation argument and shows the first recognition's label and confidence. Tapping
 * the image opens a bottom sheet with camera and gallery choices. The camera path checks the
 * CAMERA permission first and requests it if needed. Both paths store a 224x224 scaled copy in
 * myBitmap and show the picture, and the detection button runs diseaseDetection only once myBitmap
 * is set. The result launchers are property initializers, so they are registered before the
 * fragment is created, as registerForActivityResult requires.
 */
package com.fenrotor.plantidentification.plantdiseasedetection.ui.fragments

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Matrix
import android.media.ThumbnailUtils
import android.os.Bundle
import android.provider.MediaStore
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.fenrotor.plantidentification.plantdiseasedetection.databinding.BottomSheetBinding
import com.fenrotor.plantidentification.plantdiseasedetection.databinding.FragmentDiseaseDetectionBinding
import com.fenrotor.plantidentification.plantdiseasedetection.tf.Classifier

import java.math.RoundingMode
import java.text.DecimalFormat

class DiseaseDetectionFragment : Fragment() {

    /**
     * Set in onCreateView; the click listeners and launcher callbacks read it, so they rely on the
     * view already existing.
     */
    private lateinit var binding: FragmentDiseaseDetectionBinding
    /**
     * Built once in onCreate and reused; openBottomSheet replaces its content on each tap.
     */
    private lateinit var bottomSheetDialog: BottomSheetDialog
    /**
     * Latest chosen image, already scaled for the model; it stays null until the first pick, which
     * keeps the detection button inert.
     */
    private var myBitmap: Bitmap? = null
    private var classifier: Classifier? = null
    private var modelPath: String? = null
    private var labelPath: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bottomSheetDialog = BottomSheetDialog(requireContext())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentDiseaseDetectionBinding.inflate(inflater,container,false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.imageView.setOnClickListener {
            openBottomSheet()
        }
        binding.buttonDetection.setOnClickListener {
            println("my bitmap: $myBitmap")
            if(myBitmap!=null){
                diseaseDetection()
            }
        }
        binding.buttonBack.setOnClickListener {
            findNavController().popBackStack()
        }
    }
    /**
     * If the permission is granted, capture starts right away so the user need not tap again; if
     * it is denied, nothing happens.
     */
    val requestPermissionLauncher =
        registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { isGranted: Boolean ->
            if (isGranted) {
                val takePhotoIntent  = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                takePhotoLauncher.launch(takePhotoIntent )
            }
        }
    private val pickMedia =
        registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
            // Callback is invoked after the user selects a media item or closes the
            // photo picker.
            if (uri != null) {
                // Decodes the image at full size, then stores only the scaled copy, while the view
                // shows the original URI.
                val bitmap: Bitmap =
                    MediaStore.Images.Media.getBitmap(requireActivity().contentResolver, uri)
                val scaled = scaleImage(bitmap)
                myBitmap = scaled
                binding.imageView.setImageURI(uri)
            } else {
                Toast.makeText(requireContext(),"No image selected!",Toast.LENGTH_LONG).show()
            }
        }
    private fun openBottomSheet(){
        val binding = BottomSheetBinding.inflate(layoutInflater)
        bottomSheetDialog.setContentView(binding.root)
        binding.buttonCamera.setOnClickListener {
            val takePhotoIntent  = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            when {
                // With the permission already held the camera opens directly; otherwise the
                // request runs and its callback opens the camera.
                ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA
                ) == PackageManager.PERMISSION_GRANTED -> {
                    takePhotoLauncher.launch(takePhotoIntent )

                }else -> {// You can directly ask for the permission.
                requestPermissionLauncher.launch(Manifest.permission.CAMERA)
                }
            }
            // Dismissed right after launching, so the sheet is gone when the camera or picker
            // returns.
            bottomSheetDialog.dismiss()
        }

        binding.buttonGallery.setOnClickListener {
            pickMedia.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
            bottomSheetDialog.dismiss()
        }

        bottomSheetDialog.show()
    }
    /**
     * Without EXTRA_OUTPUT, ACTION_IMAGE_CAPTURE returns a small bitmap in the "data" extra, and
     * that bitmap is what gets classified.
     */
    private var takePhotoLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // There are no request codes

                val imageBitmap = result.data?.extras?.get("data") as Bitmap
                myBitmap = imageBitmap
                myBitmap = scaleImage(myBitmap!!)

            // Crops the centre square of the shorter side for display, e.g. a 160x120 photo shows
            // a 120x120 crop.
            val dimension: Int = minOf(imageBitmap.width, imageBitmap.height)
            val thumbnailImage = ThumbnailUtils.extractThumbnail(imageBitmap, dimension, dimension)
            binding.imageView.setImageBitmap(thumbnailImage)
        }
    }
    /**
     * Scales each axis on its own to mInputSize, so aspect ratio is not kept: 448x336 gets factors
     * 0.5 and about 0.667 and becomes 224x224; filtering is on.
     */
    private fun scaleImage(bitmap: Bitmap): Bitmap {
        val width = bitmap.width
        val height = bitmap.height
        val scaleWidth = mInputSize.toFloat() / width
        val scaleHeight = mInputSize.toFloat() / height
        val matrix = Matrix()
        matrix.postScale(scaleWidth, scaleHeight)
        return Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true)
    }
    /**
     * Used by scaleImage, while inputSize goes to the Classifier; both are 224, so the bitmap size
     * matches what the classifier is given.
     */
    private val mInputSize = 224
    private val inputSize = 224
    private fun diseaseDetection(){
        val args: DiseaseDetectionFragmentArgs by navArgs()
        // Each known plantName selects a matching model and label asset pair; any other name gives
        // empty strings for both.
        val modelPath = when (args.plantName) {
            "pepper" -> "model_pepper.tflite"
            "potato" -> "model_potato.tflite"
            "tomato" -> "model_tomato.tflite"
            "apple" -> "model_apple.tflite"
            "grape" -> "model_grape.tflite"
            "peach" -> "model_peach.tflite"
            else -> ""
        }
        val labelPath = when (args.plantName) {
            "pepper" -> "labels_pepper.txt"
            "potato" -> "labels_potato.txt"
            "tomato" -> "labels_tomato.txt"
            "apple" -> "labels_apple.txt"
            "grape" -> "labels_grape.txt"
            "peach" -> "labels_peach.txt"
            else -> ""
        }

        // A new Classifier is built from the app's assets on every detection tap.
        classifier = Classifier(
            requireActivity().assets,
            modelPath,
            labelPath,
            inputSize
        )
        val recognitions = classifier!!.recognizeImage(myBitmap!!)
        // Only the first entry of the returned list is shown.
        val result: Classifier.Recognition? = recognitions.firstOrNull()
        if (result != null) {
            // Turns the confidence into a percentage, e.g. 0.987659 becomes 98.7659.
            val accuracy = (result.confidence * 100)
            val s = String.format("%.7f", result.confidence)
            Log.d("tag", "conf: $s")
            // FLOOR truncates instead of rounding. The accuracy 98.7659 shows "98.765".
            val df = DecimalFormat("#.###")
            df.roundingMode = RoundingMode.FLOOR
            // Drops the text before the first space and keeps the rest, e.g. "3 Early blight"
            // shows as "Early blight".
            binding.textViewDisease.text = result.title.split(" ", limit = 2)[1]
            binding.textViewAccuracy.text = "% ${df.format(accuracy)}"
        } else {
            binding.textViewAccuracy.text = "null\n Do\u011fruluk: null"
        }
    }

    companion object {
        private val REQUIRED_PERMISSIONS = arrayOf(Manifest.permission.CAMERA)
    }
}
