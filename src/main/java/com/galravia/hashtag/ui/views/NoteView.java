/*
 * A list row that shows one Note, built like NoteCategoryView: constructors inflate the row layout
 * into this view, bind views and colors, and register the row as its own click listener. setupView
 * keeps the note, sets its title and either shows a title-based drawable or hides the image,
 * depending on the note type. Clicks pass the kept note to the OnNoteClickListener, if one is set.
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
import com.galravia.hashtag.objects.Note;
import com.galravia.hashtag.utils.DrawableHelper;

public class NoteView extends LinearLayout implements View.OnClickListener {

    public static final int VIEW_LAYOUT = R.layout.item_view_note;
    @BindView(R.id.view_settings_image)
    ImageView mImageView;
    @BindView(R.id.view_settings_title)
    TextView mTitle;
    @BindColor(R.color.colorPrimary)
    int colorHeaderDrawable;
    @BindColor(R.color.white)
    int textHeaderColor;
    private Note mItem;
    /**
     * Null until setOnNoteClickListener is called; clicks are then dropped.
     */
    OnNoteClickListener mOnNoteClickListener;

    public interface OnNoteClickListener {
        void onNoteClick(Note item);
    }

    public void setOnNoteClickListener(OnNoteClickListener onNoteClickListener){
        this.mOnNoteClickListener = onNoteClickListener;
    }

    public NoteView(Context context) {
        super(context);
        setContentView(VIEW_LAYOUT);
    }

    public NoteView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setContentView(VIEW_LAYOUT);
    }

    public NoteView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setContentView(VIEW_LAYOUT);
    }

    private void initRootLayout() {
        setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /**
     * Order matters: inflate adds the children, binding then finds them by id, and the root gets
     * full width and content height. The layout editor preview skips binding.
     */
    private void setContentView(int layout) {
        inflate(getContext(), layout, this);
        if (!isInEditMode()) {
            ButterKnife.bind(this);
        }
        initRootLayout();
        setOnClickListener(this);
    }

    public void setupView(Note item) {
        // Stored for onClick, so clicking before setupView sends null to the listener.
        this.mItem = item;
        // item and its note type must be non-null, because getTitle and intValue are called on
        // them.
        mTitle.setText(mItem.getTitle());

        // A note of the USERS type shows a drawable generated from the title
        if (mItem.getNoteType().intValue() == Note.NoteType.USERS) {
            mImageView.setVisibility(View.VISIBLE);
            // Drawn in colorPrimary with white text, the colors bound in setContentView.
            Drawable circle = DrawableHelper.getDrawableForName(mItem.getTitle(), colorHeaderDrawable, textHeaderColor);
            mImageView.setImageDrawable(circle);
        } else {
            // GONE collapses the image's space for other note types.
            mImageView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View view) {
        if (mOnNoteClickListener != null) {
            mOnNoteClickListener.onNoteClick(mItem);
        }
    }
}
