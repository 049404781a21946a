package com.bumptech.glide;

import android.app.Activity;

import com.bumptech.glide.q.j.g_2;
import com.rxjava.rxlife.h_2;

import java.io.File;

import j.f.i.r;

/** Stand-in for Glide (shrunk names): fetches a URL to a file off the main thread for the target. */
public class b {
  private final Activity activity;
  private String url;

  private b(Activity activity) {
    this.activity = activity;
  }

  public static b v(Activity activity) {
    return new b(activity);
  }

  public b u(String url) {
    this.url = url;
    return this;
  }

  public void m0(g_2<File> target) {
    File file = new File(activity.getCacheDir(), Integer.toHexString(url.hashCode()));
    r.n(url).c(file.getPath()).g(h_2.c(activity)).a(path -> target.c(file, null), error -> { });
  }
}
