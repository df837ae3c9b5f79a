/*
 * Updates a counter label after each edit of a text field and passes the new length to an optional
 * listener. The label text comes from a format string resource filled with the length, and with
 * maxLength as well when that is non-zero. The before and during hooks do nothing.
 */
package com.galravia.hashtag.utils;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.StringRes;

import com.galravia.hashtag.TheApplication;

/**
 * Helper class for fast counting total symbols and update label together
 * EditText.addTextChangedListener(new EditTextTextWatcher(EditText,TextView, maxLength, string resource))
 */
public class EditTextTextWatcher implements TextWatcher {
	
	EditText editText;
	TextView textView;
	/**
	 * Zero means no limit is shown: the format then receives only the length, so the resource
	 * needs one placeholder, or two otherwise. Example: 140 and 12 characters give format(res, 12,
	 * 140).
	 */
	int maxLength = 0;
	private int mTotalSymbolsFormat;
	
	AfterTextChangedListener mAfterTextChangedListener;
	
	public interface AfterTextChangedListener{
		void afterTextChanged(EditText editText, int length);
	}
	
	public void setAfterTextChangedListener(AfterTextChangedListener afterTextChangedListener){
		this.mAfterTextChangedListener = afterTextChangedListener;
	}
	
	public EditTextTextWatcher(EditText editText, TextView textView, int maxLength, @StringRes int totalSymbolsFormat) {
		this.editText = editText;
		this.textView = textView;
		this.maxLength = maxLength;
		this.mTotalSymbolsFormat = totalSymbolsFormat;
	}
	
	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		
	}
	
	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		
	}
	
	@Override
	public void afterTextChanged(Editable s) {
		// Null and empty text both count as 0.
		final int length = s != null && !TextUtils.isEmpty(s) ? s.length() : 0;
		// With no label, only the listener is notified.
		if (textView != null) {
			if(maxLength != 0){
				textView.setText(String.format(TheApplication.getContext().getString(mTotalSymbolsFormat), length, maxLength));
			}else{
				textView.setText(String.format(TheApplication.getContext().getString(mTotalSymbolsFormat), length));
			}
		}

		if(mAfterTextChangedListener != null){
			// Passes the EditText given to the constructor, not the Editable that changed.
			mAfterTextChangedListener.afterTextChanged(editText, length);
		}
	}
}
