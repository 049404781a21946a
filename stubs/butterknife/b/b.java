package butterknife.b;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/** Stand-in for ButterKnife's click listener (shrunk name); hands on to butterknife-runtime. */
public abstract class b extends DebouncingOnClickListener {
  public abstract void a(View v);

  @Override
  public final void doClick(View v) {
    a(v);
  }
}
