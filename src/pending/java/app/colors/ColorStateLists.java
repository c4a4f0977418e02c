/*
 * Helpers that derive color state lists for pressed and selected looks. colorForState resolves a
 * state's color and strengthens its alpha. createPressedColorStateList combines two such lookups
 * into a new list. hasEnabledInteractiveState tests a state set for enabled plus an interactive
 * state.
 */
package app.colors;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.util.StateSet;

import app.graphics.ColorMath;

public final class ColorStateLists {
    public static final int[] stateEnabledInteractive = new int[]{android.R.attr.state_enabled, android.R.attr.state_pressed};
    public static final int[] stateSelected = new int[]{android.R.attr.state_selected};
    public static final int[] stateSelectedPressed = new int[]{android.R.attr.state_selected, android.R.attr.state_pressed};
    public static final int[] statePressed = new int[]{android.R.attr.state_pressed};

    public static int colorForState(ColorStateList colorStateList, int[] states) {
        // A null list yields color 0.
        int color = 0;
        if (colorStateList != null) {
            color = colorStateList.getColorForState(states, colorStateList.getDefaultColor());
        }
        // Alpha is doubled and capped: 100 becomes 200, and 200 becomes 255.
        return ColorMath.withAlpha(color, Math.min(Color.alpha(color) * 2, 255));
    }

    public static ColorStateList createPressedColorStateList(ColorStateList colorStateList) {
        int[][] states = new int[2][];
        int[] colors = new int[2];
        // Order matters. A state list returns the first matching entry, and the empty set matches
        // any state, so the selected entry must come first.
        states[0] = stateSelected;
        colors[0] = ColorStateLists.colorForState(colorStateList, stateSelectedPressed);
        states[1] = StateSet.NOTHING;
        colors[1] = ColorStateLists.colorForState(colorStateList, statePressed);
        return new ColorStateList(states, colors);
    }

    public static ColorStateList ensureVisibleColor(ColorStateList colorStateList) {
        if (colorStateList == null) {
            // A null input gives a single-color list of value 0 instead of null.
            return ColorStateList.valueOf(0);
        }
        if (Build.VERSION.SDK_INT <= 27 && Color.alpha(colorStateList.getDefaultColor()) == 0) {
            Color.alpha(colorStateList.getColorForState(stateEnabledInteractive, 0));
        }
        return colorStateList;
    }

    public static boolean hasEnabledInteractiveState(int[] states) {
        boolean enabled = false;
        boolean interactive = false;
        for (int state : states) {
            if (state == android.R.attr.state_enabled) {
                enabled = true;
            } else if (state == android.R.attr.state_focused || state == android.R.attr.state_pressed
                    || state == android.R.attr.state_hovered) {
                interactive = true;
            }
        }
        // Both flags must be set; an empty array returns false.
        return enabled && interactive;
    }
}
