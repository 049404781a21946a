package f.d.a;

import android.app.Activity;

/** Stand-in for the shrunk permission helper: the app names a permission and never asks. */
public class k {
  public static k h(Activity activity) {
    return new k();
  }

  public k e(String... permissions) {
    return this;
  }
}
