/*
 * Shows a translucent dialog where the user types a note title, then saves a new note or an edited
 * one and broadcasts the result. onCreateDialog builds the dialog once, binding the views,
 * prefilling the field from mItem when present, then installing the length filter and text watcher
 * in that order. One bit in fields_flags records whether the title is non-empty; updateUi sets it
 * for a prefilled title and afterTextChanged keeps it current. A valid button press builds the
 * note, saves it through the database manager, posts the saved note on the default EventBus and
 * dismisses.
 */
package com.galravia.hashtag.ui.dialogs;

import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hannesdorfmann.fragmentargs.FragmentArgs;
import com.galravia.hashtag.R;
import com.galravia.hashtag.module.DependencyInjection;
import com.galravia.hashtag.objects.Note;
import com.galravia.hashtag.ui.base.dialogs.SmoothBarDialogFragment;
import com.galravia.hashtag.utils.EditTextTextWatcher;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rx.Subscription;

/**
 * Dialog for creating or editing a note.
 */

public class CreateNoteDialog extends SmoothBarDialogFragment implements EditTextTextWatcher.AfterTextChangedListener {

    public static final int VIEW_LAYOUT = R.layout.dialog_fragment_create_note;

    public static final String TAG = CreateNoteDialog.class.getSimpleName();

    private static final int TITLE_EMPTY = 0;

    Dialog dialog;

    /**
     * Bits for fields with valid input. Only FIELD_NAME is ever set or checked.
     */
    int fields_flags;

    public static final int FIELD_NAME = 1;

    @BindView(R.id.frame)
    View frame;
    @BindDrawable(R.color.white_alpha_130)
    Drawable mBackGroundColor;
    @BindView(R.id.dialog_title_text_view)
    TextView mDialogTitleTextView;
    @BindView(R.id.icon_image_view)
    ImageView mIconImageView;
    @BindView(R.id.profile_edit_text)
    EditText mTitleEditText;
    @BindView(R.id.profile_count_text_view)
    TextView mProfileCountTextView;

    /**
     * Note being edited; null means a new note is created. Its title is overwritten in place on
     * save.
     */
    Note mItem;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DependencyInjection.inject(this);
        FragmentArgs.inject(this);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Guards against inflating and binding twice, which would also stack a second text watcher
        // on the field.
        if (dialog == null) {
            dialog = new Dialog(getActivity(), android.R.style.Theme_Translucent_NoTitleBar);
            View view = getActivity().getLayoutInflater().inflate(VIEW_LAYOUT, null);
            // Must run before the window setup, because binding also fills mBackGroundColor.
            ButterKnife.bind(this, view);
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(mBackGroundColor);
                window.setContentView(view);
            }
            setupViews();
        }

        return dialog;
    }

    private void setupViews() {
        hideProgressIndicator();
        // Fills the field before setupEditText, so the initial counter counts the existing title.
        updateUi(mItem);
        setupEditText();

        /* Short delay before showing the keyboard. */
        mTitleEditText.postDelayed(new Runnable() {
            @Override
            public void run() {
                showKeyboard(mTitleEditText);
            }
        }, 100);
    }

    @OnClick(R.id.close_button)
    public void closeButtonOnClick(View view) {
        dismiss();
    }

    private void updateUi(Note item) {
        if (item != null) {
            mTitleEditText.setText(item.getTitle());
            // The watcher is attached only afterwards, so a prefilled title must raise the flag
            // here to pass validation. The heading is left as the layout sets it.
            if (!TextUtils.isEmpty(item.getTitle())) fields_flags |= FIELD_NAME;
        }
    }

    private void setTitle(String title) {
        mDialogTitleTextView.setText(title);
    }

    private void setupEditText() {
        // The same maximum feeds the counter, the filter and the watcher.
        final int max = getContext().getResources().getInteger(R.integer.maximum_length_profile);
        int length = 0;
        if (!TextUtils.isEmpty(mTitleEditText.getText())) {
            length = mTitleEditText.getText().toString().length();
        }

        mProfileCountTextView.setText(String.format(getString(R.string.total_symbols_d_d), length, max));
        // Input beyond max characters is cut off, keeping the text within the counter's limit.
        mTitleEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(max)});

        EditTextTextWatcher watcher = new EditTextTextWatcher(mTitleEditText, mProfileCountTextView, max, R.string.total_symbols_d_d);
        watcher.setAfterTextChangedListener(this);
        mTitleEditText.addTextChangedListener(watcher);
    }

    private boolean validateFields() {
        // Any non-empty title passes, including one made only of spaces.
        return (fields_flags & FIELD_NAME) != 0;
    }

    @OnClick(R.id.create_profile_button)
    public void buttonOnClick(View view) {
        if (view.getId() == R.id.create_profile_button) {
            if (validateFields()) {
                // Built before clearing, because buildNote reads the field's current text.
                addToDB(buildNote());
                // The cleared text reaches afterTextChanged with length 0, which unsets
                // FIELD_NAME, so a repeat press before dismissal shows the toast.
                mTitleEditText.setText("");
                hideKeyboard();
            } else {
                toastLong(R.string.enter_title_note);
            }
        }
    }

    private Note buildNote() {
        final Note note;
        if (mItem != null) {
            mItem.setTitle(mTitleEditText.getText().toString());
            note = mItem;
        } else {
            final String title = mTitleEditText.getText().toString();
            // A new note gets id 0, a null third argument, 0 as its fourth and the USERS type.
            note = new Note(0L, title, null, 0L, Note.NoteType.USERS);
        }
        return note;
    }

    private void addToDB(Note item) {
        // Dismissal waits for the save observable to emit and for the saved note to be posted.
        createAndAddSubscription(bindOnNextAction(getDbManager().addNoteObservable(item),
                (Note note) -> {
                    EventBus.getDefault().post(note);
                    dismiss();
                }));
    }

    @Override
    protected void onCancelRequest() {
        super.onCancelRequest();
        dialog.dismiss();
    }

    @Override
    protected List<Subscription> createSubscriptions() {
        return super.createSubscriptions();
    }

    @Override
    public void afterTextChanged(EditText editText, int length) {
        if (editText.getId() == mTitleEditText.getId()) {
            // For example, length 5 sets the bit to 1, and length 0 after deleting everything
            // clears it to 0.
            if (length != TITLE_EMPTY) {
                fields_flags |= FIELD_NAME;
            } else {
                fields_flags &= ~FIELD_NAME;
            }
        }
    }
}
