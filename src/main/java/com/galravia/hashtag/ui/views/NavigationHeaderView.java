/*
 * A drawer header view that inflates its layout into itself and binds its close button and image
 * through ButterKnife. It then loads a fixed drawable into the image with the application's
 * Picasso instance. A tap on close goes to the optional OnNavigationHeaderListener.
 */
package com.galravia.hashtag.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galravia.hashtag.R;
import com.galravia.hashtag.TheApplication;

public class NavigationHeaderView extends ConstraintLayout {
    
    public static final int VIEW_LAYOUT = R.layout.view_navigation_header;

    @BindView(R.id.navigation_close)
    ImageView mNavigationClose;
    @BindView(R.id.profile_image)
    ImageView mProfileImage;
    @BindColor(R.color.white)
    int colorHeaderDrawable;

    OnNavigationHeaderListener mOnNavigationHeaderListener;

    public void setOnNavigationHeaderListener(OnNavigationHeaderListener mOnNavigationHeaderListener) {
        this.mOnNavigationHeaderListener = mOnNavigationHeaderListener;
    }

    public NavigationHeaderView(Context context) {
        super(context);
        setupView();
    }

    public NavigationHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupView();
    }

    public NavigationHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupView();
    }

    private void setupView() {

        // Inflating into this view has to come before binding, or ButterKnife would find no child
        // views.
        inflate(getContext(), VIEW_LAYOUT, this);

        // The returned Unbinder is not kept, so these bindings last as long as the view.
        ButterKnife.bind(this);

        setImage();

    }

    @OnClick(R.id.navigation_close)
    public void navigationCloseOnClick() {
        // Without a listener the tap does nothing.
        if (mOnNavigationHeaderListener != null) mOnNavigationHeaderListener.navigationCloseOnClick();
    }

    private void setImage() {
        // Loads R.drawable.ic_menu through the Picasso instance from the application component.
        // mProfileImage must already be bound, which is why this runs after ButterKnife.bind.
        TheApplication.get().getComponent().getPicasso()
                .load(R.drawable.ic_menu)
                .into(mProfileImage);
    }

    public interface OnNavigationHeaderListener {
        void navigationCloseOnClick();
    }
}
