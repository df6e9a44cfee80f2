// Stand-in for org.tensorflow:tensorflow-lite's factory, which TensorFlowLite loads by this name:
// it makes the org.bytedeco-backed Interpreter of this folder.
package org.tensorflow.lite;

import java.io.File;
import java.nio.ByteBuffer;

import org.tensorflow.lite.nnapi.NnApiDelegate;

public class InterpreterFactoryImpl implements InterpreterFactoryApi {
  public InterpreterFactoryImpl() {
  }

  @Override
  public InterpreterApi create(ByteBuffer byteModel, InterpreterApi.Options options) {
    // Only the thread count takes effect here; the library also applies delegates and the other
    // options.
    return new Interpreter(byteModel, new Interpreter.Options(options));
  }

  @Override
  public InterpreterApi create(File modelFile, InterpreterApi.Options options) {
    throw new UnsupportedOperationException();
  }

  @Override
  public String runtimeVersion() {
    throw new UnsupportedOperationException();
  }

  @Override
  public String schemaVersion() {
    throw new UnsupportedOperationException();
  }

  @Override
  public NnApiDelegate.PrivateInterface createNnApiDelegateImpl(NnApiDelegate.Options options) {
    throw new UnsupportedOperationException();
  }
}
