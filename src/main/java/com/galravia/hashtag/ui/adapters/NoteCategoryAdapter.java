/*
 * Backs a RecyclerView of NoteCategory rows, each drawn by a NoteCategoryView, and can be built by
 * injection through its empty constructor. setItems replaces the categories, addItem inserts or
 * moves one to the front, and removeItem drops one, with a full refresh after each change. The
 * click listener is passed to each view once, when its holder is created.
 */
package com.galravia.hashtag.ui.adapters;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.galravia.hashtag.objects.NoteCategory;
import com.galravia.hashtag.ui.views.NoteCategoryView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class NoteCategoryAdapter extends RecyclerView.Adapter<NoteCategoryAdapter.NoteCategoryViewHolder> {

  List<NoteCategory> mItems = new ArrayList<>();
  /**
   * Captured by holders at creation only, so it must be set before the list first creates rows.
   */
  NoteCategoryView.OnNoteCategoryClickListener mOnNoteCategoryClickListener;

  @Inject public NoteCategoryAdapter() {
  }

  public void setOnNoteCategoryClickListener(NoteCategoryView.OnNoteCategoryClickListener
      listener) {
    mOnNoteCategoryClickListener = listener;
  }

  @Override public NoteCategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    NoteCategoryViewHolder holder =
        new NoteCategoryViewHolder(new NoteCategoryView(parent.getContext()));
    holder.setListener(mOnNoteCategoryClickListener);
    return holder;
  }

  @Override public void onBindViewHolder(NoteCategoryViewHolder holder, int position) {
    holder.renderItem(getItem(position));
  }

  private NoteCategory getItem(int position) {
    return mItems.get(position);
  }

  @Override public int getItemCount() {
    return mItems.size();
  }

  public void addItem(NoteCategory note) {
    if (note != null) {
      // Adding Y to [X, Y] gives [Y, X], while a new Z gives [Z, X, Y]. Equality is by equals, and
      // null is ignored.
      if (!mItems.contains(note)) mItems.add(0, note);
      else {
        mItems.remove(note);
        mItems.add(0, note);
      }
      notifyDataSetChanged();
    }
  }

  public void setItems(List<? extends NoteCategory> items) {
    // Null keeps the current categories; an empty list clears them.
    if (items != null) {
      mItems.clear();
      mItems.addAll(items);
      notifyDataSetChanged();
    }
  }

  public void removeItem(NoteCategory category) {
    // Matches by equals and removes the first equal entry; no refresh happens when it is absent.
    if (mItems.contains(category)) {
      mItems.remove(category);
      notifyDataSetChanged();
    }
  }

  /**
   * Wraps one NoteCategoryView and forwards rendering and the click listener to it.
   */
  public static class NoteCategoryViewHolder extends RecyclerView.ViewHolder {
    private final NoteCategoryView mNoteCategoryView;

    public NoteCategoryViewHolder(NoteCategoryView itemView) {
      super(itemView);

      mNoteCategoryView = itemView;
    }

    public void renderItem(NoteCategory category) {
      mNoteCategoryView.setupView(category);
    }

    public void setListener(NoteCategoryView.OnNoteCategoryClickListener listener) {
      mNoteCategoryView.setOnNoteCategoryClickListener(listener);
    }
  }
}
