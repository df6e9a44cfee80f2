// Stand-in for org.tensorflow:tensorflow-lite's Interpreter, whose artifact holds only Android native
// code: it hands the work to the served org.bytedeco:tensorflow-lite (the TensorFlow Lite C API).
// Inputs and outputs are ByteBuffers holding the tensors' raw bytes; members no caller uses throw.
package org.tensorflow.lite;

import static org.bytedeco.tensorflowlite.global.tensorflowlite.*;

import java.nio.ByteBuffer;
import java.util.Map;

import org.bytedeco.javacpp.BytePointer;
import org.bytedeco.tensorflowlite.TfLiteInterpreter;
import org.bytedeco.tensorflowlite.TfLiteInterpreterOptions;
import org.bytedeco.tensorflowlite.TfLiteModel;
import org.bytedeco.tensorflowlite.TfLiteTensor;

public final class Interpreter implements InterpreterApi {
  private final BytePointer modelBytes;
  private final TfLiteModel model;
  private final TfLiteInterpreterOptions nativeOptions;
  private final TfLiteInterpreter interpreter;

  public Interpreter(ByteBuffer byteBuffer) {
    this(byteBuffer, new Options());
  }

  public Interpreter(ByteBuffer byteBuffer, Options options) {
    // Copies the model bytes, unlike the library, which runs from the caller's buffer and needs it
    // left unchanged.
    byte[] copy = bytesOf(byteBuffer);
    // The C API reads the model from this memory for the interpreter's whole life.
    modelBytes = new BytePointer(copy);
    model = TfLiteModelCreate(modelBytes, copy.length);
    if (model == null || model.isNull()) {
      throw new IllegalArgumentException("Not a valid TensorFlow Lite model");
    }
    nativeOptions = TfLiteInterpreterOptionsCreate();
    if (options.getNumThreads() > 0) {
      TfLiteInterpreterOptionsSetNumThreads(nativeOptions, options.getNumThreads());
    }
    interpreter = TfLiteInterpreterCreate(model, nativeOptions);
    if (interpreter == null || interpreter.isNull()
        || TfLiteInterpreterAllocateTensors(interpreter) != kTfLiteOk) {
      throw new IllegalArgumentException("The model could not be prepared");
    }
  }

  @Override
  public void run(Object input, Object output) {
    runForMultipleInputsOutputs(new Object[] {input}, Map.of(0, output));
  }

  @Override
  public void runForMultipleInputsOutputs(Object[] inputs, Map<Integer, Object> outputs) {
    for (int i = 0; i < inputs.length; i++) {
      // Casts each input to ByteBuffer, so Java arrays, which the library also accepts, throw
      // ClassCastException here.
      byte[] bytes = bytesOf(inputs[i]);
      check(TfLiteTensorCopyFromBuffer(
          TfLiteInterpreterGetInputTensor(interpreter, i), new BytePointer(bytes), bytes.length));
    }
    check(TfLiteInterpreterInvoke(interpreter));
    for (Map.Entry<Integer, Object> entry : outputs.entrySet()) {
      TfLiteTensor tensor = TfLiteInterpreterGetOutputTensor(interpreter, entry.getKey());
      byte[] bytes = new byte[(int) TfLiteTensorByteSize(tensor)];
      BytePointer data = new BytePointer(bytes.length);
      check(TfLiteTensorCopyToBuffer(tensor, data, bytes.length));
      data.get(bytes);
      // Writes from the start and leaves the caller's position as it was, while the library's copy
      // advances the output buffer's position past the written bytes.
      ByteBuffer output = ((ByteBuffer) entry.getValue()).duplicate();
      output.rewind();
      output.put(bytes);
    }
  }

  /** The whole content of a ByteBuffer, whatever its position. */
  private static byte[] bytesOf(Object buffer) {
    ByteBuffer bytes = ((ByteBuffer) buffer).duplicate();
    bytes.rewind();
    byte[] copy = new byte[bytes.remaining()];
    bytes.get(copy);
    return copy;
  }

  private static void check(int status) {
    if (status != kTfLiteOk) {
      throw new IllegalArgumentException("TensorFlow Lite failed with status " + status);
    }
  }

  @Override
  public Tensor getInputTensor(int inputIndex) {
    return new TensorImpl(TfLiteInterpreterGetInputTensor(interpreter, inputIndex));
  }

  @Override
  public Tensor getOutputTensor(int outputIndex) {
    return new TensorImpl(TfLiteInterpreterGetOutputTensor(interpreter, outputIndex));
  }

  @Override
  public int getInputTensorCount() {
    throw new UnsupportedOperationException();
  }

  @Override
  public int getOutputTensorCount() {
    throw new UnsupportedOperationException();
  }

  @Override
  public void close() {
    TfLiteInterpreterDelete(interpreter);
    TfLiteInterpreterOptionsDelete(nativeOptions);
    TfLiteModelDelete(model);
    modelBytes.close();
  }

  @Override
  public void allocateTensors() {
    throw new UnsupportedOperationException();
  }

  @Override
  public void resizeInput(int index, int[] dims) {
    throw new UnsupportedOperationException();
  }

  @Override
  public void resizeInput(int index, int[] dims, boolean strict) {
    throw new UnsupportedOperationException();
  }

  @Override
  public int getInputIndex(String opName) {
    throw new UnsupportedOperationException();
  }

  @Override
  public int getOutputIndex(String opName) {
    throw new UnsupportedOperationException();
  }

  @Override
  public Long getLastNativeInferenceDurationNanoseconds() {
    throw new UnsupportedOperationException();
  }

  public static class Options extends InterpreterApi.Options {
    public Options() {
    }

    public Options(InterpreterApi.Options options) {
      super(options);
    }
  }
}
