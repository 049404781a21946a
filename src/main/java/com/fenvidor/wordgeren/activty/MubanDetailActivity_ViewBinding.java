/*
 * Connects MubanDetailActivity's ButterKnife fields and its click handler to the inflated layout.
 * Each required view is found in the given root and cast to its field type; a missing view or
 * wrong type fails with the quoted field description. The back, collection and download buttons
 * all forward clicks into onViewClick, which switches on the view id. unbind does nothing, so
 * fields and listeners stay attached.
 */
package com.fenvidor.wordgeren.activty;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.fenvidor.wordgeren.R;

public class MubanDetailActivity_ViewBinding implements Unbinder {
  public MubanDetailActivity_ViewBinding(MubanDetailActivity target, View view) {
    target.tvTitle = Utils.findRequiredViewAsType(view, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(view, R.id.tvDesc, "field 'tvDesc'", TextView.class);
    target.iv = Utils.findRequiredViewAsType(view, R.id.iv, "field 'iv'", SubsamplingScaleImageView.class);
    target.bannerView = Utils.findRequiredViewAsType(view, R.id.bannerView, "field 'bannerView'", FrameLayout.class);
    // One local variable is reused for each button: first to find the view, then to cast it into
    // the field, then to attach the listener.
    View view2 = Utils.findRequiredView(view, R.id.btnBack, "field 'btnBack' and method 'onViewClick'");
    target.btnBack = Utils.castView(view2, R.id.btnBack, "field 'btnBack'", ImageView.class);
    // DebouncingOnClickListener ignores a second click that arrives right after the first. Fast
    // double taps therefore reach onViewClick only once.
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view2 =  Utils.findRequiredView(view, R.id.btnCollection, "field 'btnCollection' and method 'onViewClick'");
    target.btnCollection = Utils.castView(view2,R.id.btnCollection, "field 'btnCollection'", ImageView.class);
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view2 =  Utils.findRequiredView(view, R.id.btnDownload, "field 'btnDownload' and method 'onViewClick'");
    target.btnDownload = Utils.castView(view2, R.id.btnDownload, "field 'btnDownload'", Button.class);
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });

  }

  @Override
  public void unbind() {
  }
}
