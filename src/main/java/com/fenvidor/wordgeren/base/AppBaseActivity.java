/*
 * Base for the app's screens: a fixed start-up order, one loading dialog at a time, short tips
 * that close themselves, and hooks into the ad service.
 */
package com.fenvidor.wordgeren.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import ads.AdService;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

/** Sets the layout, binds the views, runs initViews() and, unless that finished the screen, loadData(). */
public abstract class AppBaseActivity extends Activity {
  protected Context context;
  private QMUITipDialog loadingDialog;

  protected abstract int getLayoutId();

  protected abstract void initViews();

  protected void loadData() {
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    context = this;
    setContentView(getLayoutId());
    // Binding after setContentView lets the bound fields find their views, and binding before
    // initViews lets initViews use them.
    ButterKnife.bind(this);
    initViews();
    if (!isFinishing()) {
      loadData();
    }
  }

  @Override
  public void onBackPressed() {
    // Back goes through handleBackPressed, which subclasses can override and which by default
    // closes the screen as the platform does.
    handleBackPressed();
  }

  protected void handleBackPressed() {
    super.onBackPressed();
  }

  /**
   * Both flags are ignored here; the call just reruns loadData.
   */
  protected void requestLoadData(boolean showLoading, boolean refresh) {
    loadData();
  }

  protected void showLoading(String tip) {
    // Dismissing the previous dialog first keeps at most one loading dialog open; hideLoading
    // dismisses it without clearing the field.
    hideLoading();
    loadingDialog = new QMUITipDialog.Builder(this).setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING).setTipWord(tip).create();
    loadingDialog.show();
  }

  protected void hideLoading() {
    if (loadingDialog != null) {
      loadingDialog.dismiss();
    }
  }

  protected void showNormalTip(View view, String tip) {
    QMUITipDialog dialog = new QMUITipDialog.Builder(this).setTipWord(tip).create();
    dialog.show();
    // The tip closes itself 1500 ms later through the given view's message queue.
    view.postDelayed(dialog::dismiss, 1500);
  }

  protected void showSuccessTip(View view, String tip) {
    showNormalTip(view, tip);
  }

  protected void showErrorTip(View view, String tip) {
    showNormalTip(view, tip);
  }

  protected void showInterstitialAd() {
    AdService.showInterstitial(this);
  }

  protected void showBannerAd(FrameLayout container) {
    AdService.showBanner(container);
  }
}
