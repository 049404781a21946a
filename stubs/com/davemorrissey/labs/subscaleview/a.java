package com.davemorrissey.labs.subscaleview;

import android.net.Uri;

/** Stand-in for the scale image view's image source (shrunk name). */
public final class a {
  final Uri uri;

  private a(Uri uri) {
    this.uri = uri;
  }

  public static a m(Uri uri) {
    return new a(uri);
  }
}
