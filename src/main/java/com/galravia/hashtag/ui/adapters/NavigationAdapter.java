/*
 * Backs a RecyclerView of NavigationItem rows, each drawn by a NavigationView laid out
 * horizontally. Items build up through addItems, which appends new ones after the current ones
 * without duplicates. Selection is a flag kept on the items themselves. A row click reaches both
 * the activity's listener and an internal listener that flags only the clicked item, and
 * setItemSelected flags the entry whose navigation value matches.
 */
package com.galravia.hashtag.ui.adapters;

import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.galravia.hashtag.objects.navigation.NavigationItem;
import com.galravia.hashtag.ui.views.NavigationView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Func1;

public class NavigationAdapter extends RecyclerView.Adapter<NavigationAdapter.NavigationViewHolder> {

  public final static int TYPE_CATEGORY = 1;

  /**
   * Read by binding and counting; changes to it are followed by a full notifyDataSetChanged rather
   * than per-row notifications.
   */
  List<NavigationItem> mItems = new ArrayList<>();
  /**
   * Read only when a holder is created, so it must be set before rows are first laid out; holders
   * created earlier keep whatever value they got, which may be null.
   */
  OnNavigationItemClickListener mActivityListener;
  /**
   * Internal listener that turns any row click into a single selection.
   */
  OnNavigationItemClickListener mAdapterListener = new OnNavigationItemClickListener() {
    @Override public void onNavigationItemClick(NavigationItem navigationItem) {
      selectItem(navigationItem);
    }
  };

  @Inject public NavigationAdapter() {
  }

  @Override public NavigationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    NavigationViewHolder holder = new NavigationViewHolder(new NavigationView(parent.getContext()));
    holder.addNavigationItemListener(mActivityListener);
    holder.addNavigationItemListener(mAdapterListener);

    // getItemViewType returns TYPE_CATEGORY for every position, so every row gets horizontal
    // orientation.
    if (viewType == TYPE_CATEGORY) {
      holder.setOrientation(LinearLayout.HORIZONTAL);
    }
    return holder;
  }

  @Override public void onBindViewHolder(NavigationViewHolder holder, int position) {
    holder.renderItem(getItem(position));
  }

  public NavigationItem getItem(int position) {
    return mItems.get(position);
  }

  @Override public int getItemCount() {
    return mItems.size();
  }

  public void addItems(List<? extends NavigationItem> items) {
    // Copies the incoming items into a plain List<NavigationItem> by blocking on the observable,
    // on the calling thread.
    List<NavigationItem> downloadedList =
        Observable.from(items).flatMap(new Func1<NavigationItem, Observable<NavigationItem>>() {
          @Override public Observable<NavigationItem> call(NavigationItem downloadable) {
            return Observable.just(downloadable);
          }
        }).toList().toBlocking().first();

    if (downloadedList != null) {
      // Current items come first, then the new ones; distinct keeps the first of any items equal
      // by equals/hashCode, so [A, B] plus [B, C] gives [A, B, C] and the existing order is kept.
      List<NavigationItem> distinctList =
          Observable.from(mItems).concatWith(Observable.from(downloadedList)).distinct().toList().toBlocking().first();

      // Cleared and refilled in place, because mItems is the list the adapter reads for positions
      // and counts.
      mItems.clear();
      mItems.addAll(distinctList);

      notifyDataSetChanged();
    }
  }

  private void selectItem(NavigationItem navigationItem) {
    // Clearing first keeps at most one item flagged; the full refresh redraws both the old and the
    // new selection.
    unselectAll();
    navigationItem.setSelected(true);

    notifyDataSetChanged();
  }

  public void unselectAll() {
    for (NavigationItem item : mItems) {
      item.setSelected(false);
    }
  }

  public void setItemSelected(NavigationItem item) {
    unselectAll();

    NavigationItem selectedItem = null;

    if (mItems.contains(item)) {
      // Matches by reference equality of getNavigation() rather than by the item itself, and takes
      // the first such entry; the contains check above uses equals.
      selectedItem = Observable.from(mItems).filter(new Func1<NavigationItem, Boolean>() {
        @Override public Boolean call(NavigationItem navigationItem) {
          return navigationItem.getNavigation() == item.getNavigation();
        }
      }).first().toBlocking().first();
    }

    if (selectedItem != null) {
      selectedItem.setSelected(true);
      notifyDataSetChanged();
    }
  }

  /**
   * Same as addItems, for callers holding a List<NavigationItem>.
   */
  public void addNavigationItems(List<NavigationItem> navigationItems) {
    addItems(navigationItems);
  }

  public void setOnNavigationItemClickListener(OnNavigationItemClickListener listener) {
    mActivityListener = listener;
  }

  @Override public int getItemViewType(int position) {
    return TYPE_CATEGORY;
  }

  /**
   * Wraps one NavigationView and forwards rendering, listener registration and orientation to it.
   */
  public static class NavigationViewHolder extends RecyclerView.ViewHolder {
    private final NavigationView mNavigationView;

    public NavigationViewHolder(NavigationView itemView) {
      super(itemView);

      mNavigationView = itemView;
    }

    public void renderItem(NavigationItem item) {
      mNavigationView.setupItem(item);
    }

    public void addNavigationItemListener(OnNavigationItemClickListener listener) {
      mNavigationView.addNavigationItemClickListener(listener);
    }

    public void setOrientation(int orientation) {
      mNavigationView.setOrientation(orientation);
    }
  }

  public interface OnNavigationItemClickListener {
    void onNavigationItemClick(NavigationItem navigationItem);
  }
}
