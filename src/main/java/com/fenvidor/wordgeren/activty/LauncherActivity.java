/*
 * Lays out the main screen and wires four buttons: one opens the video course for the tag in the
 * video_tag string, and the other three open the policy page as type 0 (privacy policy), 1 (user
 * agreement) or 2 (purchase notice).
 */
package com.fenvidor.wordgeren.activty;

import com.fenvidor.wordgeren.R;
import com.fenvidor.wordgeren.base.AppBaseActivity;

/** The main screen: opens the video course and the policy pages. */
public class LauncherActivity extends AppBaseActivity {
  @Override
  protected int getLayoutId() {
    return R.layout.activity_launcher;
  }

  @Override
  protected void initViews() {
    findViewById(R.id.btnVideos).setOnClickListener(v -> OssVideosActivity.start(this, getString(R.string.video_tag)));
    findViewById(R.id.btnPrivacy).setOnClickListener(v -> PrivacyActivity.start(this, 0));
    findViewById(R.id.btnAgreement).setOnClickListener(v -> PrivacyActivity.start(this, 1));
    findViewById(R.id.btnVip).setOnClickListener(v -> PrivacyActivity.start(this, 2));
  }
}
