package com.qmuiteam.qmui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/** Stand-in for QMUI's top bar (shrunk names): icon buttons, then the title. */
public class QMUITopBarLayout extends LinearLayout {
  private final TextView title;

  public QMUITopBarLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
    title = new TextView(context);
    addView(title, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
  }

  public TextView s(String text) {
    title.setText(text);
    return title;
  }

  public ImageView i(int iconRes, int id) {
    ImageView button = new ImageView(getContext());
    button.setId(id);
    button.setImageResource(iconRes);
    addView(button, 0, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    return button;
  }
}
