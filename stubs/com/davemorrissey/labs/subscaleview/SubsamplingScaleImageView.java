package com.davemorrissey.labs.subscaleview;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.widget.ImageView;

/** Stand-in for the scale image view: the image at the state's scale from its centre, whatever the type and bounds. */
public class SubsamplingScaleImageView extends ImageView {
  public SubsamplingScaleImageView(Context context, AttributeSet attrs) {
    super(context, attrs);
    setScaleType(ScaleType.MATRIX);
  }

  public void setMinimumScaleType(int scaleType) {
  }

  public void setMinScale(float minScale) {
  }

  public void setMaxScale(float maxScale) {
  }

  public void x0(a source, b state) {
    Matrix matrix = new Matrix();
    matrix.setTranslate(-state.center.x, -state.center.y);
    matrix.postScale(state.scale, state.scale);
    setImageBitmap(BitmapFactory.decodeFile(source.uri.getPath()));
    setImageMatrix(matrix);
  }
}
