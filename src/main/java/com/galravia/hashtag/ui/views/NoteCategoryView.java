/*
 * A list row that shows one NoteCategory: each constructor inflates the row layout into this
 * LinearLayout, binds its image, title and two colors, and makes the row its own click listener.
 * setupView stores the category, sets the title and either shows a drawable built from the title
 * in the bound colors or hides the image. A click hands the stored category to the listener set
 * through setOnNoteCategoryClickListener, so setupView should run before clicks are expected to
 * carry an item.
 */
package com.galravia.hashtag.ui.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.galravia.hashtag.R;
import com.galravia.hashtag.objects.NoteCategory;
import com.galravia.hashtag.utils.DrawableHelper;

public class NoteCategoryView extends LinearLayout implements View.OnClickListener {

    /**
     * Layout inflated as this view's children; it must contain view_settings_image and
     * view_settings_title, since binding looks them up by id.
     */
    public static final int VIEW_LAYOUT = R.layout.item_view_note_category;
    @BindView(R.id.view_settings_image)
    ImageView mImageView;
    @BindView(R.id.view_settings_title)
    TextView mTitle;
    @BindColor(R.color.colorPrimary)
    int colorHeaderDrawable;
    @BindColor(R.color.white)
    int textHeaderColor;
    private NoteCategory mItem;
    /**
     * Optional and package-visible; while it is null, clicks are ignored.
     */
    OnNoteCategoryClickListener mOnNoteCategoryClickListener;

    public interface OnNoteCategoryClickListener {
        void onNoteCategoryClick(NoteCategory item);
    }

    public void setOnNoteCategoryClickListener(OnNoteCategoryClickListener onNoteCategoryClickListener){
        this.mOnNoteCategoryClickListener = onNoteCategoryClickListener;
    }

    public NoteCategoryView(Context context) {
        super(context);
        setContentView(VIEW_LAYOUT);
    }

    public NoteCategoryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setContentView(VIEW_LAYOUT);
    }

    public NoteCategoryView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setContentView(VIEW_LAYOUT);
    }

    private void initRootLayout() {
        setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /**
     * Shared by all three constructors. Inflating with this as root attaches the layout's children
     * directly to this view, so binding has to come after inflate to find them by id. Binding is
     * skipped in the layout editor preview.
     */
    private void setContentView(int layout) {
        inflate(getContext(), layout, this);
        if (!isInEditMode()) {
            ButterKnife.bind(this);
        }
        initRootLayout();
        setOnClickListener(this);
    }

    public void setupView(NoteCategory item) {
        // Kept for onClick; a click before the first setupView reports null.
        this.mItem = item;
        mTitle.setText(mItem.getTitle());

        // A category of the USERS type shows a drawable generated from the title
        if (mItem.getCategoryType().intValue() == NoteCategory.CategoryType.USERS) {
            mImageView.setVisibility(View.VISIBLE);
            Drawable circle = DrawableHelper.getDrawableForName(mItem.getTitle(), colorHeaderDrawable, textHeaderColor);
            mImageView.setImageDrawable(circle);
        } else {
            // GONE rather than INVISIBLE, so the hidden image takes no space in the row.
            mImageView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View view) {
        // Without a listener the click does nothing.
        if (mOnNoteCategoryClickListener != null) {
            mOnNoteCategoryClickListener.onNoteCategoryClick(mItem);
        }
    }
}
