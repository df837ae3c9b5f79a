/*
 * Connects CreateNoteCategoryDialog's fields and click handlers to the views found under a given
 * root view, and later releases them. The constructor looks up each required view by id, stores it
 * in the dialog's package-private fields, attaches debouncing listeners to the close and create
 * buttons, and loads the background drawable from the root view's context. unbind reverses all of
 * this and may run only once per binding.
 */
package com.galravia.hashtag.ui.dialogs;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galravia.hashtag.R;
import com.galravia.hashtag.ui.base.dialogs.SmoothBarDialogFragment_ViewBinding;

public class CreateNoteCategoryDialog_ViewBinding extends SmoothBarDialogFragment_ViewBinding {
    /**
     * Held until unbind; null marks bindings that are already cleared.
     */
    private CreateNoteCategoryDialog target;

    /**
     * Button views are kept so unbind can detach their listeners.
     */
    private View closeButton;
    private View createProfileButton;

    public CreateNoteCategoryDialog_ViewBinding(final CreateNoteCategoryDialog target, View source) {
        super(target, source);

        this.target = target;

        // Each lookup throws if the id is absent from the layout, naming the field in the message.
        target.frame = Utils.findRequiredView(source, R.id.frame, "field 'frame'");
        target.mDialogTitleTextView = Utils.findRequiredViewAsType(source, R.id.dialog_title_text_view, "field 'mDialogTitleTextView'", TextView.class);
        target.mIconImageView = Utils.findRequiredViewAsType(source, R.id.icon_image_view, "field 'mIconImageView'", ImageView.class);
        target.mTitleEditText = Utils.findRequiredViewAsType(source, R.id.profile_edit_text, "field 'mTitleEditText'", EditText.class);
        target.mProfileCountTextView = Utils.findRequiredViewAsType(source, R.id.profile_count_text_view, "field 'mProfileCountTextView'", TextView.class);
        closeButton = Utils.findRequiredView(source, R.id.close_button, "method 'closeButtonOnClick'");
        // The debouncing listener ignores a click that follows another too quickly, so a double
        // tap does not call the handler twice.
        closeButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.closeButtonOnClick(p0);
            }
        });
        createProfileButton = Utils.findRequiredView(source, R.id.create_profile_button, "method 'buttonOnClick'");
        createProfileButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.buttonOnClick(p0);
            }
        });

        Context context = source.getContext();
        // The drawable is resolved from the context, since it is a color resource rather than a
        // view.
        target.mBackGroundColor = ContextCompat.getDrawable(context, R.color.white_alpha_130);
    }

    @Override
    public void unbind() {
        CreateNoteCategoryDialog target = this.target;
        // A second unbind is rejected instead of running on a null target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.frame = null;
        target.mDialogTitleTextView = null;
        target.mIconImageView = null;
        target.mTitleEditText = null;
        target.mProfileCountTextView = null;

        // Removing the listeners stops the buttons from keeping the dialog reachable after unbind.
        closeButton.setOnClickListener(null);
        closeButton = null;
        createProfileButton.setOnClickListener(null);
        createProfileButton = null;

        // The parent's bindings are released last, after this class's own fields.
        super.unbind();
    }
}
