/*
 * Builds one TextView per label and shows the checked one by its background and text colour. It
 * calls the listener only when a different label is tapped, and while the position is -1 no label
 * is checked.
 */
package belka.us.androidtoggleswitch.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.galravia.hashtag.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the toggle-switch widget library (not on the package registries): a row of labels
 * of which one is checked; tapping another checks it and tells the listener.
 */
public abstract class BaseToggleSwitch extends LinearLayout {

    public interface OnToggleSwitchChangeListener {
        void onToggleSwitchChangeListener(int position, boolean isChecked);
    }

    private final List<TextView> mToggles = new ArrayList<>();
    private int mCheckedPosition = -1;
    private OnToggleSwitchChangeListener mListener;

    public BaseToggleSwitch(Context context) {
        super(context);
    }

    public BaseToggleSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLabels(ArrayList<String> labels) {
        removeAllViews();
        mToggles.clear();
        int padding = (int) (8 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < labels.size(); i++) {
            final int position = i;
            TextView toggle = new TextView(getContext());
            toggle.setText(labels.get(i));
            toggle.setGravity(Gravity.CENTER);
            toggle.setPadding(padding, padding, padding, padding);
            toggle.setOnClickListener(v -> {
                if (position != mCheckedPosition) {
                    setCheckedTogglePosition(position);
                    if (mListener != null) mListener.onToggleSwitchChangeListener(position, true);
                }
            });
            mToggles.add(toggle);
            addView(toggle);
        }
        setCheckedTogglePosition(mCheckedPosition);
    }

    public void setCheckedTogglePosition(int position) {
        mCheckedPosition = position;
        for (int i = 0; i < mToggles.size(); i++) {
            boolean checked = i == position;
            TextView toggle = mToggles.get(i);
            toggle.setBackgroundColor(ContextCompat.getColor(getContext(),
                    checked ? R.color.toggle_checked : R.color.toggle_unchecked));
            toggle.setTextColor(checked ? ContextCompat.getColor(getContext(), R.color.white) : 0xDE000000);
        }
    }

    public int getCheckedTogglePosition() {
        return mCheckedPosition;
    }

    public void setOnToggleSwitchChangeListener(OnToggleSwitchChangeListener listener) {
        mListener = listener;
    }
}
