/*
 * Backs a RecyclerView of Note rows, each drawn by a NoteView, with the most recently added note
 * first. setItems replaces the notes, addItem pushes a note to the front, and removeItem drops
 * one; each change triggers a full notifyDataSetChanged. The click listener is handed to each view
 * when its holder is created.
 */
package com.galravia.hashtag.ui.adapters;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.galravia.hashtag.objects.Note;
import com.galravia.hashtag.ui.views.NoteView;

import java.util.ArrayList;
import java.util.List;

public class NoteAdapter extends RecyclerView.Adapter<NoteAdapter.NoteViewHolder> {

  List<Note> mItems = new ArrayList<>();
  /**
   * Read at holder creation, so set it before rows are first laid out.
   */
  NoteView.OnNoteClickListener mOnNoteClickListener;

  public void setOnNoteClickListener(NoteView.OnNoteClickListener listener) {
    mOnNoteClickListener = listener;
  }

  @Override public NoteViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    NoteViewHolder holder = new NoteViewHolder(new NoteView(parent.getContext()));
    holder.setListener(mOnNoteClickListener);
    return holder;
  }

  @Override public void onBindViewHolder(NoteViewHolder holder, int position) {
    holder.renderItem(getItem(position));
  }

  private Note getItem(int position) {
    return mItems.get(position);
  }

  @Override public int getItemCount() {
    return mItems.size();
  }

  public void addItem(Note note) {
    if (note != null) {
      // A note already present (by equals) is moved rather than duplicated: adding B to [A, B, C]
      // gives [B, A, C]. A null note is ignored.
      if (!mItems.contains(note)) mItems.add(0, note);
      else {
        mItems.remove(note);
        mItems.add(0, note);
      }
      notifyDataSetChanged();
    }
  }

  public void setItems(List<? extends Note> items) {
    // Null leaves the list as it is, while an empty list clears it. References are copied into
    // mItems, so later structural changes to the caller's list don't show here.
    if (items != null) {
      mItems.clear();
      mItems.addAll(items);
      notifyDataSetChanged();
    }
  }

  public void removeItem(Note note) {
    // Removes the first equal note; nothing is refreshed when the note isn't present.
    if (mItems.contains(note)) {
      mItems.remove(note);
      notifyDataSetChanged();
    }
  }

  public static class NoteViewHolder extends RecyclerView.ViewHolder {
    private final NoteView mNoteView;

    public NoteViewHolder(NoteView itemView) {
      super(itemView);

      mNoteView = itemView;
    }

    public void renderItem(Note note) {
      mNoteView.setupView(note);
    }

    public void setListener(NoteView.OnNoteClickListener listener) {
      mNoteView.setOnNoteClickListener(listener);
    }
  }
}
