/*
 * Shows a translucent dialog where the user types a category title, then saves either a new
 * category or an edited one and broadcasts the result. The dialog and its views are built once in
 * onCreateDialog: views are bound, the field is prefilled from mItem when present, then the length
 * filter and text watcher are installed. One bit in fields_flags records whether the title is
 * non-empty; updateUi sets it for a prefilled title and afterTextChanged keeps it current while
 * typing. A valid button press builds the category, saves it through the database manager, posts
 * the saved value on the default EventBus and dismisses.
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
import com.galravia.hashtag.objects.NoteCategory;
import com.galravia.hashtag.ui.base.dialogs.SmoothBarDialogFragment;
import com.galravia.hashtag.ui.views.LanguageSwitch;
import com.galravia.hashtag.utils.EditTextTextWatcher;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rx.Subscription;

/**
 * Dialog for creating or editing a note category.
 */

public class CreateNoteCategoryDialog extends SmoothBarDialogFragment implements EditTextTextWatcher.AfterTextChangedListener {

    public static final int VIEW_LAYOUT = R.layout.dialog_fragment_create_note_category;

    public static final String TAG = CreateNoteCategoryDialog.class.getSimpleName();

    /**
     * Length that afterTextChanged treats as an empty title.
     */
    private static final int TITLE_EMPTY = 0;

    Dialog dialog;

    /**
     * Bit set of fields holding valid input. Only FIELD_NAME is used, and validateFields reads
     * nothing else.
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
     * Must be set before creating a new category, because buildNoteCategory dereferences it
     * whenever mItem is null.
     */
    public LanguageSwitch.Language mLanguage;

    /**
     * Category being edited; null means the dialog creates a new one. Edits are written into this
     * same object.
     */
    NoteCategory mItem;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DependencyInjection.inject(this);
        // Both injections run before onCreateDialog, the first place that reads the dialog's
        // state.
        FragmentArgs.inject(this);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Later calls return the same Dialog instead of inflating and binding again, which would
        // also attach a second text watcher.
        if (dialog == null) {
            dialog = new Dialog(getActivity(), android.R.style.Theme_Translucent_NoTitleBar);
            View view = getActivity().getLayoutInflater().inflate(VIEW_LAYOUT, null);
            // Binding must come before the window setup, because it also assigns mBackGroundColor.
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

    @OnClick(R.id.close_button)
    public void closeButtonOnClick(View view) {
        dismiss();
    }

    private void setupViews() {
        hideProgressIndicator();
        // Runs before setupEditText so the initial counter reflects a prefilled title; an existing
        // 12-character title shows 12 against the maximum.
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

    private void updateUi(NoteCategory item) {
        if (item != null) {
            // Only edit mode changes the heading; a new category keeps the layout's own title.
            setTitle(getString(R.string.update_note_category));
            final String title = item.getTitle();
            mTitleEditText.setText(title);
            // The watcher is not attached yet when this text is set, so the flag has to be raised
            // here or a prefilled title would fail validation.
            if (!TextUtils.isEmpty(title)) fields_flags |= FIELD_NAME;
        }
    }

    private void setTitle(String title) {
        mDialogTitleTextView.setText(title);
    }

    private void setupEditText() {
        // One maximum drives the counter text, the input filter and the watcher.
        final int max = getContext().getResources().getInteger(R.integer.maximum_length_profile);
        int length = 0;
        if (!TextUtils.isEmpty(mTitleEditText.getText())) {
            length = mTitleEditText.getText().toString().length();
        }

        mProfileCountTextView.setText(String.format(getString(R.string.total_symbols_d_d), length, max));
        // The title can never grow past max characters, so the counter never shows a length above
        // its limit.
        mTitleEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(max)});

        EditTextTextWatcher watcher = new EditTextTextWatcher(mTitleEditText, mProfileCountTextView, max, R.string.total_symbols_d_d);
        // With this dialog as listener, every edit passes through afterTextChanged and updates
        // fields_flags.
        watcher.setAfterTextChangedListener(this);
        mTitleEditText.addTextChangedListener(watcher);
    }

    private boolean validateFields() {
        // True once the title has any characters; a title of only spaces still passes, since only
        // length is checked.
        return (fields_flags & FIELD_NAME) != 0;
    }

    @OnClick(R.id.create_profile_button)
    public void buttonOnClick(View view) {
        if (view.getId() == R.id.create_profile_button) {
            if (validateFields()) {
                // The category is built before the field is cleared, because buildNoteCategory
                // reads the field's text.
                addToDB(buildNoteCategory());
                // Clearing the text reports length 0 to afterTextChanged, which drops FIELD_NAME,
                // so a second press before dismissal shows the toast instead of saving an empty
                // title.
                mTitleEditText.setText("");
                hideKeyboard();
            } else {
                toastLong(R.string.enter_title);
            }
        }
    }

    private NoteCategory buildNoteCategory() {
        final NoteCategory noteCategory;
        if (mItem != null) {
            // Mutates mItem in place, so other holders of this object see the new title before the
            // save finishes.
            mItem.setTitle(mTitleEditText.getText().toString());
            noteCategory = mItem;
        } else {
            final String title = mTitleEditText.getText().toString();
            final String language = getString(mLanguage.getId());
            // A new category starts with id 0 and the USERS type, storing the string resource
            // behind mLanguage as its language.
            noteCategory = new NoteCategory(0L, title, language, NoteCategory.CategoryType.USERS);
        }
        return noteCategory;
    }

    private void addToDB(NoteCategory item) {
        // The dialog closes only when the save observable emits, after the saved category is
        // posted to subscribers.
        createAndAddSubscription(bindOnNextAction(getDbManager().addNoteCategoryObservable(item),
                (NoteCategory category) -> {
                    EventBus.getDefault().post(category);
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
        // Adds no subscriptions beyond those the base class creates.
        return super.createSubscriptions();
    }

    @Override
    public void afterTextChanged(EditText editText, int length) {
        if (editText.getId() == mTitleEditText.getId()) {
            // Typing "abc" reports 3 and sets the bit to 1; deleting every character reports 0 and
            // clears it.
            if (length != TITLE_EMPTY) {
                fields_flags |= FIELD_NAME;
            } else {
                fields_flags &= ~FIELD_NAME;
            }
        }
    }
}
