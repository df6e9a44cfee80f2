/*
 * Loads a TensorFlow Lite model and its labels from the assets once, then scores square bitmaps.
 * The constructor maps the model file into an Interpreter and reads the labels. recognizeImage
 * packs the pixels into a float buffer, runs the interpreter and pairs each output float with the
 * label at the same index.
 */
package com.fenrotor.plantidentification.plantdiseasedetection.tf

import android.content.res.AssetManager
import android.graphics.Bitmap
import org.tensorflow.lite.Interpreter
import java.io.FileInputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.channels.FileChannel

/**
 * Runs a float TensorFlow Lite image model from the assets, whose input is
 * [1, inputSize, inputSize, 3] with channels from 0 to 1 and whose output holds one score for
 * each line of the labels file.
 */
class Classifier(
    assetManager: AssetManager,
    modelPath: String,
    labelPath: String,
    private val inputSize: Int
) {
    data class Recognition(val title: String, val confidence: Float)

    private val interpreter: Interpreter
    /**
     * Holds non-blank lines only, in file order; their count sets how many scores are read back.
     */
    private val labels: List<String>

    init {
        // The model is mapped straight from the assets, so it must be stored uncompressed.
        interpreter = assetManager.openFd(modelPath).use { fd ->
            FileInputStream(fd.fileDescriptor).channel.use { channel ->
                Interpreter(
                    channel.map(FileChannel.MapMode.READ_ONLY, fd.startOffset, fd.declaredLength)
                )
            }
        }
        // One label a line, such as "0 Apple scab".
        labels = assetManager.open(labelPath).bufferedReader().useLines { lines ->
            lines.filter { it.isNotBlank() }.toList()
        }
    }

    /**
     * Scores [bitmap], which must be inputSize x inputSize, and returns every label with its
     * confidence, highest first.
     */
    fun recognizeImage(bitmap: Bitmap): List<Recognition> {
        val pixels = IntArray(inputSize * inputSize)
        bitmap.getPixels(pixels, 0, inputSize, 0, 0, inputSize, inputSize)
        // Four bytes a float and three floats a pixel: an inputSize of 224 gives 224 × 224 × 12 =
        // 602112 bytes.
        val input = ByteBuffer.allocateDirect(4 * 3 * pixels.size).order(ByteOrder.nativeOrder())
        for (pixel in pixels) {
            // Red, green and blue are taken from the ARGB int and alpha is dropped: 0xFF28A03C
            // gives about 0.157, 0.627 and 0.235.
            input.putFloat((pixel shr 16 and 0xFF) / 255f)
            input.putFloat((pixel shr 8 and 0xFF) / 255f)
            input.putFloat((pixel and 0xFF) / 255f)
        }
        val output = ByteBuffer.allocateDirect(4 * labels.size).order(ByteOrder.nativeOrder())
        interpreter.run(input, output)
        // Reading then starts at the first score, whatever position run left.
        output.rewind()
        return labels.map { Recognition(it, output.float) }.sortedByDescending { it.confidence }
    }
}
