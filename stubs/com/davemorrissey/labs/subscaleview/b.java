package com.davemorrissey.labs.subscaleview;

import android.graphics.PointF;

/** Stand-in for the scale image view's state (shrunk name); orientation is always 0 here. */
public class b {
  final float scale;
  final PointF center;

  public b(float scale, PointF center, int orientation) {
    this.scale = scale;
    this.center = center;
  }
}
