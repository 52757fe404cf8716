package com.bumptech.glide.load.resource.a;

import android.support.annotation.NonNull;

import com.bumptech.glide.g.h;
import com.bumptech.glide.load.engine.u;

/**
 * Resource that just wraps bytes without any re-use capabilities.
 */
public class b_2 implements u<byte[]> {

  private final byte[] a;

  public b_2(byte[] data) {
    this.a = h.a(data);
  }

  @Override
  @NonNull
  public Class<byte[]> c() {
    return byte[].class;
  }

  @Override
  @NonNull
  public Object d() {
    return a();
  }

  @Override
  public int e() {
    // Reported size is the byte count, so an empty array gives zero.
    return a.length;
  }

  /**
   * Nothing is released; the held array stays as it is.
   */
  @Override
  public void f() {
  }

  @NonNull
  public byte[] a() {
    return a;
  }
}
