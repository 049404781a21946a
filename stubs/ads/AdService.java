package ads;

import android.app.Activity;
import android.widget.FrameLayout;

/** Stand-in for the ad service: it shows no ads. */
public final class AdService {
  public static void showBanner(FrameLayout container) {
  }

  public static void showInterstitial(Activity activity) {
  }
}
