package com.galravia.hashtag.ui.base.activities;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.galravia.hashtag.R;

/**
 * The layout's toolbar serves as the action bar.
 */
public abstract class BaseToolbarActivity extends BaseAdActivity {

    @BindView(R.id.toolbar)
    protected Toolbar mToolbar;

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        setSupportActionBar(mToolbar);
    }

    /**
     * Shows the up arrow; tapping it goes back.
     */
    public void showBackButtonOnToolbar() {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        mToolbar.setNavigationOnClickListener(v -> onBackPressed());
    }

    public int getStatusBarHeight() {
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? getResources().getDimensionPixelSize(resourceId) : 0;
    }
}
