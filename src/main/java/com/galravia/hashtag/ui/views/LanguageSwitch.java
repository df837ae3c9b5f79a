/*
 * A two-position toggle switch for choosing between a default language and the current one.
 * setupToggleSwitch labels the positions from each Language's title string in mLanguages order,
 * selects position 0, and maps the switch's check events back to a Language for the listener.
 * getSelectedLanguage reads the same list, so positions and enum values stay aligned.
 */
package com.galravia.hashtag.ui.views;

import android.content.Context;
import android.util.AttributeSet;

import belka.us.androidtoggleswitch.widgets.BaseToggleSwitch;
import belka.us.androidtoggleswitch.widgets.ToggleSwitch;

import com.galravia.hashtag.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LanguageSwitch extends ToggleSwitch {
    
    public interface LanguageSwitchListener {
        void onLanguageChecked(Language language);
    }
    
    LanguageSwitchListener mLanguageSwitchListener;
    
    /**
     * Index 0 is DEFAULT and index 1 is CURRENT; labels and lookups both depend on this order.
     * Field initializers run after the super constructor, so the list is ready when the
     * constructors call setupToggleSwitch.
     */
    List<Language> mLanguages = Arrays.asList(Language.DEFAULT, Language.CURRENT);

    public LanguageSwitch(Context context) {
        super(context);
        setupToggleSwitch();
    }

    public LanguageSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupToggleSwitch();
    }

    public void setLanguageSwitchListener(LanguageSwitchListener listener) {
        mLanguageSwitchListener = listener;
    }

    private void setupToggleSwitch() {

        ArrayList<String> languageNames = new ArrayList<>();

        for (Language language : mLanguages) {
            languageNames.add(getContext().getString(language.getTitle()));
        }

        setLabels(languageNames);
        // Starts on DEFAULT. It is set before the change listener is attached, so this first
        // selection is not reported.
        setCheckedTogglePosition(0);

        setOnToggleSwitchChangeListener(new BaseToggleSwitch.OnToggleSwitchChangeListener() {
            @Override
            public void onToggleSwitchChangeListener(int position, boolean isChecked) {
                // Only the newly checked position is reported, and nothing is sent until a
                // listener is set.
                if (isChecked && mLanguageSwitchListener != null) {
                    mLanguageSwitchListener.onLanguageChecked(mLanguages.get(position));
                }
            }
        });
    }

    public Language getSelectedLanguage() {
        // Maps the checked position to the enum; for example, position 1 gives CURRENT.
        return mLanguages.get(getCheckedTogglePosition());
    }
    
    public enum Language {
        DEFAULT(R.string.language_default_id, R.string.language_default),
        CURRENT(R.string.language_id, R.string.language);

        /**
         * Both fields hold string resource ids. mTitle supplies the switch label, and mId is only
         * returned by getId here.
         */
        int mId;
        int mTitle;

        public int getId() {
            return mId;
        }

        public int getTitle() {
            return mTitle;
        }

        Language(int id, int title) {
            mId = id;
            mTitle = title;
        }
    }
}
