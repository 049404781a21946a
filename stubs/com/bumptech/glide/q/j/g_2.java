package com.bumptech.glide.q.j;

import com.bumptech.glide.q.k.b;

/** Stand-in for Glide's target (shrunk name). */
public abstract class g_2<Z> {
  public abstract void c(Z resource, b<? super Z> transition);
}
