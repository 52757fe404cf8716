/*
 * Wraps one non-null byte array as a Glide Resource whose reported size is the array length. Both
 * get() and a() hand back that same array, and recycle releases nothing.
 */
package com.bumptech.glide.load.resource.a;

import android.support.annotation.NonNull;

import com.bumptech.glide.util.Preconditions;
import com.bumptech.glide.load.engine.Resource;

/**
 * Resource that just wraps bytes without any re-use capabilities.
 */
public class b_2 implements Resource<byte[]> {

  private final byte[] a;

  public b_2(byte[] data) {
    // Null is rejected when the object is built, so get(), a() and getSize() never meet a null
    // array.
    this.a = Preconditions.checkNotNull(data);
  }

  @Override
  @NonNull
  public Class<byte[]> getResourceClass() {
    return byte[].class;
  }

  @Override
  @NonNull
  public byte[] get() {
    // Returns the stored array itself, not a copy, so writes by the caller are seen by every later
    // reader.
    return a();
  }

  @Override
  public int getSize() {
    return a.length;
  }

  /**
   * Intentionally empty: there is no pool or buffer to give back.
   */
  @Override
  public void recycle() {
  }

  @NonNull
  public byte[] a() {
    return a;
  }
}
