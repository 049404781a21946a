package com.rxjava.rxlife;

import android.app.Activity;

/** Stand-in for RxLife's scope: runs on the main thread, nothing once the activity is destroyed. */
public class h_2 {
  private final Activity activity;

  private h_2(Activity activity) {
    this.activity = activity;
  }

  public static h_2 c(Activity activity) {
    return new h_2(activity);
  }

  public void post(Runnable task) {
    activity.runOnUiThread(() -> {
      if (!activity.isDestroyed()) {
        task.run();
      }
    });
  }
}
