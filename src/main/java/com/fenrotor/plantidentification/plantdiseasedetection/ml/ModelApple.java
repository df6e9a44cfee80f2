package com.fenrotor.plantidentification.plantdiseasedetection.ml;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.tensorflow.lite.DataType;
import org.tensorflow.lite.support.metadata.MetadataExtractor;
import org.tensorflow.lite.support.model.Model;
import org.tensorflow.lite.support.tensorbuffer.TensorBuffer;

/**
 * ML Model interface that wraps the TensorFlow Lite {@link Model} class.
 *
 * This class should be initialized with the {@link #newInstance(Context, Model.Options)} factory
 * method. It then runs single inference with the {@link #process(TensorBuffer)} method.
 */
public final class ModelApple {

    private final Model model;

    // Initialize the model.
    private ModelApple(@NonNull Context context, Model.Options options) throws IOException {

        // The file name must match a model bundled in the app's assets. A load failure throws
        // IOException, so no instance is created without a loaded model.
        this.model = Model.createModel(context, "model_apple.tflite", options);

        // Parse the model metadata; the extractor itself is not kept.
        MetadataExtractor metadataExtractor = new MetadataExtractor(
                model.getData());
    }

    /**
     * Create a new {@link ModelApple} and load the model into memory using default configuration.
     */
    @Nullable
    public static ModelApple newInstance(@NonNull Context context) throws IOException {
        // Default options, so runtime settings such as device or thread count stay at the library
        // defaults.
        Model.Options options = new Model.Options.Builder().build();
        return new ModelApple(context, options);
    }

    /**
     * Create a new {@link ModelApple} and load the model into memory using custom options.
     */
    @Nullable
    public static ModelApple newInstance(
            @NonNull Context context, Model.Options options) throws IOException {
        return new ModelApple(context, options);
    }

    /**
     * Process the input by feeding {@code inputFeature0} to the underlying model, and returns the
     * inference result using {@link Outputs#getOutputFeature0AsTensorBuffer()}.
     */
    @NonNull
    public Outputs process(@NonNull TensorBuffer inputFeature0) {
        // Initialize outputs.
        Outputs outputs = new Outputs(model);

        // Run inference.
        model.run(
                new Object[]{
                        inputFeature0.getBuffer()
                },
                outputs.getBuffer());
        // Each call allocates fresh Outputs, so results returned by earlier calls are not
        // overwritten by later calls.
        return outputs;
    }

    /**
     * Releases the underlying model. Do not call process on this instance afterwards.
     */
    public void close() {
        model.close();
    }



    /**
     * Result that contains outputs from {@link #process(TensorBuffer)}.
     */
    public class Outputs {
        @NonNull
        private TensorBuffer outputFeature0;

        private Outputs(Model model) {
            // The buffer is sized from output tensor 0's shape and is always FLOAT32, whatever the
            // model actually emits.
            outputFeature0 = TensorBuffer.createFixedSize(
                    model.getOutputTensorShape(0), DataType.FLOAT32);
        }

        @NonNull
        public TensorBuffer getOutputFeature0AsTensorBuffer() {
            return outputFeature0;
        }


        // Get the map that is used when calling Model#run().
        private Map<Integer, Object> getBuffer() {
            Map<Integer, Object> outputs = new HashMap<>();
            // Key 0 is the output tensor index Model#run fills. It must stay the same index used
            // for the shape in the constructor.
            outputs.put(0, outputFeature0.getBuffer());
            return outputs;
        }
    }
}
