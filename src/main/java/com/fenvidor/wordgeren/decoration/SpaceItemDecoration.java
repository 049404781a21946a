/*
 * Spaces a grid by giving each item only a left and a top offset, so no gap appears at the outer
 * edges.
 */
package com.fenvidor.wordgeren.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
  private final int spanCount;
  private final int rowSpace;
  private final int columnSpace;

  public SpaceItemDecoration(int spanCount, int rowSpace, int columnSpace) {
    this.spanCount = spanCount;
    this.rowSpace = rowSpace;
    this.columnSpace = columnSpace;
  }

  /** Space before every row but the first and every column but the first. */
  @Override
  public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
    int position = parent.getChildAdapterPosition(view);
    // With spanCount 3, position 4 has 4 % 3 = 1 and 4 ≥ 3, so it gets columnSpace on the left and
    // rowSpace on top; position 0 gets neither.
    outRect.set(position % spanCount == 0 ? 0 : columnSpace, position < spanCount ? 0 : rowSpace, 0, 0);
  }
}
