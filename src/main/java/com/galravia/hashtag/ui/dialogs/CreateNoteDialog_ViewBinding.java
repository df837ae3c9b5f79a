/*
 * Connects CreateNoteDialog's fields and click handlers to views found under a given root view,
 * then releases them. The constructor finds each required view by id, writes it into the dialog's
 * package-private fields, gives the close and create buttons debouncing listeners, and loads the
 * background drawable from the root's context. unbind undoes this in reverse and may run only
 * once.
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

public class CreateNoteDialog_ViewBinding extends SmoothBarDialogFragment_ViewBinding {
    /**
     * Set to null by unbind, which is how a repeated unbind is detected.
     */
    private CreateNoteDialog target;

    /**
     * Buttons are kept only so unbind can remove their listeners.
     */
    private View closeButton;
    private View createProfileButton;

    public CreateNoteDialog_ViewBinding(final CreateNoteDialog target, View source) {
        super(target, source);

        this.target = target;

        // A missing id fails immediately with an exception naming the field.
        target.frame = Utils.findRequiredView(source, R.id.frame, "field 'frame'");
        target.mDialogTitleTextView = Utils.findRequiredViewAsType(source, R.id.dialog_title_text_view, "field 'mDialogTitleTextView'", TextView.class);
        target.mIconImageView = Utils.findRequiredViewAsType(source, R.id.icon_image_view, "field 'mIconImageView'", ImageView.class);
        target.mTitleEditText = Utils.findRequiredViewAsType(source, R.id.profile_edit_text, "field 'mTitleEditText'", EditText.class);
        target.mProfileCountTextView = Utils.findRequiredViewAsType(source, R.id.profile_count_text_view, "field 'mProfileCountTextView'", TextView.class);
        closeButton = Utils.findRequiredView(source, R.id.close_button, "method 'closeButtonOnClick'");
        // Rapid repeat clicks are ignored, so one double tap cannot call the handler twice.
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
        // Loaded from the context because it is a color resource, not a view.
        target.mBackGroundColor = ContextCompat.getDrawable(context, R.color.white_alpha_130);
    }

    @Override
    public void unbind() {
        CreateNoteDialog target = this.target;
        // A second unbind fails instead of running on a null target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.frame = null;
        target.mDialogTitleTextView = null;
        target.mIconImageView = null;
        target.mTitleEditText = null;
        target.mProfileCountTextView = null;

        // Detaching the listeners stops the buttons from holding the dialog after unbind.
        closeButton.setOnClickListener(null);
        closeButton = null;
        createProfileButton.setOnClickListener(null);
        createProfileButton = null;

        // The parent releases its own bindings last.
        super.unbind();
    }
}
