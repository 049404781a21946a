package com.chad.library.a.a;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.a.a.c.d_2;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the quick adapter base (shrunk names): a RecyclerView adapter over a list, with item clicks. */
public abstract class a<T, K extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<K> {
  private final int layoutResId;
  private List<T> data = new ArrayList<>();
  private d_2 listener;

  protected a(int layoutResId) {
    this.layoutResId = layoutResId;
  }

  protected abstract void convert(K holder, T item);

  public void V(d_2 listener) {
    this.listener = listener;
  }

  public T C(int position) {
    return data.get(position);
  }

  public void e(List<T> data) {
    this.data = data;
    notifyDataSetChanged();
  }

  @Override
  public int getItemCount() {
    return data.size();
  }

  @SuppressWarnings("unchecked")
  @Override
  public K onCreateViewHolder(ViewGroup parent, int viewType) {
    K holder = (K) new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false)) { };
    holder.itemView.setOnClickListener(v -> listener.a(this, v, holder.getAdapterPosition()));
    return holder;
  }

  @Override
  public void onBindViewHolder(K holder, int position) {
    convert(holder, data.get(position));
  }
}
