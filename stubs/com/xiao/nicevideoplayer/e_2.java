package com.xiao.nicevideoplayer;

import android.app.Activity;
import android.content.Context;
import android.view.WindowManager;

/** Stand-in for the player's utilities (shrunk names): keeps the playing screen on. */
public class e_2 {
  public static void d(Context context) {
    ((Activity) context).getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
  }
}
