package belka.us.androidtoggleswitch.widgets;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Stand-in for the toggle-switch widget library (not on the package registries): the
 * single-choice switch; its work is in BaseToggleSwitch.
 */
public class ToggleSwitch extends BaseToggleSwitch {

    public ToggleSwitch(Context context) {
        super(context);
    }

    public ToggleSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
