/*
 * One horizontal row in the navigation list, showing an icon and a title for a NavigationItem.
 * Each constructor inflates the row layout into itself, binds the child views and colors, and sets
 * full-width layout params. setupItem must run before any click, since onClick and setImageColor
 * read mItem. It applies the icon, the title, the selected state and the matching colors, and
 * clicks are passed to every registered OnNavigationItemClickListener with the current item.
 */
package com.galravia.hashtag.ui.views;

import android.content.Context;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.LayoutRes;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galravia.hashtag.R;
import com.galravia.hashtag.objects.navigation.NavigationItem;
import com.galravia.hashtag.ui.adapters.NavigationAdapter;

import java.util.ArrayList;
import java.util.List;

public class NavigationView extends LinearLayout implements View.OnClickListener  {

    public static final int VIEW_LAYOUT_NAVIGATION_CATEGORY = R.layout.view_navigation_category;

    @BindView(R.id.main_item_logo)
    ImageView mMainItemLogo;
    @BindView(R.id.navigation_view_title)
    TextView mTitle;

    /**
     * The selected and unselected pairs resolve to the same values, transparent and white, so
     * selection changes only the selected state, not the look.
     */
    @BindColor(android.R.color.transparent) int mSelectedColor;
    @BindColor(R.color.white) int mSelectedTextColor;
    @BindColor(android.R.color.transparent) int mUnSelectedColor;
    @BindColor(R.color.white) int mUnSelectedTextColor;

    private NavigationItem mItem;

    /**
     * Listeners accumulate: adding the same one twice makes it fire twice per click.
     */
    private List<NavigationAdapter.OnNavigationItemClickListener> mNavigationItemClickListeners = new ArrayList<>();

    public NavigationView(Context context) {
        super(context);
        setContentView(VIEW_LAYOUT_NAVIGATION_CATEGORY);
        initRootLayout();
    }

    public NavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setContentView(VIEW_LAYOUT_NAVIGATION_CATEGORY);
        initRootLayout();
    }

    public NavigationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setContentView(VIEW_LAYOUT_NAVIGATION_CATEGORY);
        initRootLayout();
    }

    private void initRootLayout() {
        // Rows fill the parent's width and wrap their content's height.
        setOrientation(HORIZONTAL);
        setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
    }

    private void setContentView(@LayoutRes int viewLayout) {

        inflate(getContext(), viewLayout, this);
        // In the layout editor binding is skipped, which leaves the bound views null and the
        // colors at 0.
        if (!isInEditMode()) {
            ButterKnife.bind(this);
        }
    }

    public void setupItem(NavigationItem item) {

        this.mItem = item;

        setImageIcon(mItem);

        // getTitleId gives a string resource id, so the text is loaded from resources.
        mTitle.setText(mItem.getNavigation().getTitleId());

        // The selected flag drives both the view state and the color branch below.
        setSelected(mItem.isSelected());

        if (isSelected()) {
            mTitle.setTextColor(mSelectedTextColor);
            setBackgroundColor(mSelectedColor);
            setImageColor(mSelectedTextColor);
        } else {
            mTitle.setTextColor(mUnSelectedTextColor);
            setBackgroundColor(mUnSelectedColor);
            setImageColor(mUnSelectedTextColor);
        }

        // Clicks anywhere on the row route to onClick, the same handler the rootView binding uses.
        setOnClickListener(this);
    }

    @OnClick(R.id.rootView)
    public void onClick(View v) {
        // Null entries in the list are skipped.
        for (NavigationAdapter.OnNavigationItemClickListener listener : mNavigationItemClickListeners) {
            if (listener != null) listener.onNavigationItemClick(mItem);
        }
    }

    private void setImageColor(@ColorInt int color) {
        // An icon id of 0 means setImageIcon set no icon, so the tint is skipped. SRC_IN keeps the
        // drawable's shape and replaces its color.
        if (mItem.getIconId() != 0) {
            mMainItemLogo.getDrawable().setColorFilter(color, PorterDuff.Mode.SRC_IN);
        }
    }

    private void setImageIcon(NavigationItem item) {
        // With id 0 the image keeps whatever the layout or an earlier item put there.
        if (item.getIconId() != 0) {
            mMainItemLogo.setImageResource(item.getIconId());
        }
    }

    public void addNavigationItemClickListener(NavigationAdapter.OnNavigationItemClickListener listener) {
        // There is no removal method, so a listener stays for the life of the view.
        mNavigationItemClickListeners.add(listener);
    }
}
