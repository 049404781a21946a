package com.fenvidor.wordgeren.util.oss;

/** Gets a List of VideoItem, or null, off the main thread. */
public interface VideoLoadCallback {
  void onResult(Object result);
}
