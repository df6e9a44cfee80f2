// Stand-in for org.tensorflow:tensorflow-lite's tensor (see Interpreter.java): a view of one of the
// org.bytedeco interpreter's tensors.
package org.tensorflow.lite;

import static org.bytedeco.tensorflowlite.global.tensorflowlite.*;

import java.nio.ByteBuffer;

import org.bytedeco.tensorflowlite.TfLiteTensor;

final class TensorImpl implements Tensor {
  private final TfLiteTensor tensor;

  TensorImpl(TfLiteTensor tensor) {
    this.tensor = tensor;
  }

  @Override
  public int numDimensions() {
    return TfLiteTensorNumDims(tensor);
  }

  @Override
  public int[] shape() {
    int[] shape = new int[numDimensions()];
    for (int i = 0; i < shape.length; i++) {
      shape[i] = TfLiteTensorDim(tensor, i);
    }
    return shape;
  }

  @Override
  public DataType dataType() {
    // This and the methods below throw, while the library's tensor reports its type, sizes, name
    // and buffer.
    throw new UnsupportedOperationException();
  }

  @Override
  public int numBytes() {
    throw new UnsupportedOperationException();
  }

  @Override
  public int numElements() {
    throw new UnsupportedOperationException();
  }

  @Override
  public int index() {
    throw new UnsupportedOperationException();
  }

  @Override
  public String name() {
    throw new UnsupportedOperationException();
  }

  @Override
  public int[] shapeSignature() {
    throw new UnsupportedOperationException();
  }

  @Override
  public QuantizationParams quantizationParams() {
    throw new UnsupportedOperationException();
  }

  @Override
  public ByteBuffer asReadOnlyBuffer() {
    throw new UnsupportedOperationException();
  }
}
