package com.galravia.hashtag.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * This item decoration class is used to draw a divider below each item of a RecyclerView.
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {
	
	private static final int[] ATTRS = new int[] {
		android.R.attr.listDivider
	};
	
	private Drawable mDivider;
	
	/**
	 * Constructor using the theme's list divider drawable.
	 */
	public DividerItemDecoration(Context context) {
		// The index 0 matches the single entry in ATTRS. The typed array must be recycled after
		// reading.
		final TypedArray array = context.obtainStyledAttributes(ATTRS);
		mDivider = array.getDrawable(0);
		array.recycle();
	}
	
	/**
	 * Constructor for a custom divider drawable.
	 * 
	 * @param drawableRes Is the drawable resource used for the separator.
	 */
	public DividerItemDecoration(Context context, @DrawableRes int drawableRes) {
		mDivider = ContextCompat.getDrawable(context, drawableRes);
	}
	
	@Override
	public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
		final int left = parent.getPaddingLeft();
		final int right = parent.getWidth() - parent.getPaddingRight();
		final int childCount = parent.getChildCount();
		// Only attached children are visited, so only rows on screen get a divider, the last one
		// included.
		for (int i = 0; i < childCount; i++) {
			final View child = parent.getChildAt(i);
			final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child
				.getLayoutParams();
			// The divider starts below the child's bottom margin and is as tall as the drawable's
			// intrinsic height. For example, a bottom of 200, a margin of 8 and a height of 2 give
			// top 208 and bottom 210.
			final int top = child.getBottom() + params.bottomMargin;
			final int bottom = top + mDivider.getIntrinsicHeight();
			mDivider.setBounds(left, top, right, bottom);
			mDivider.draw(canvas);
		}
	}
}
