package com.bumptech.glide.q.k;

/** Stand-in for Glide's transition (shrunk name); none is given. */
public interface b<R> {
}
