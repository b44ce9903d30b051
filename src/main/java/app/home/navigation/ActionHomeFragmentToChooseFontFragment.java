/*
 * Carries one font position from the home screen to the font chooser as a navigation action. The
 * constructor stores the int in the arguments map under "current_pos_font". getArguments() copies
 * it into a Bundle under the same key, and equals, hashCode and toString all read it back through
 * getCurrentPosFont().
 */
package app.home.navigation;

import android.os.Bundle;

import androidx.annotation.NonNull;

import java.util.HashMap;

import app.res4.ResourceIds;
import androidx.navigation.NavDirections;

/**
 * Navigation action with one int argument; getArguments() builds its Bundle and getActionId() returns the action id.
 */
public final class ActionHomeFragmentToChooseFontFragment implements NavDirections {
    public final HashMap arguments;

    @SuppressWarnings("unchecked")
    public ActionHomeFragmentToChooseFontFragment(int current_pos_font) {
        arguments = new HashMap();
        // The key must match the one getArguments() and getCurrentPosFont() read. The int is boxed
        // to Integer here.
        arguments.put("current_pos_font", current_pos_font);
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
        Bundle result = new Bundle();
        if (arguments.containsKey("current_pos_font")) {
            int current_pos_font = (Integer) arguments.get("current_pos_font");
            result.putInt("current_pos_font", current_pos_font);
        }
        return result;
    }

    @Override
    public int getActionId() {
        return ResourceIds.action_homeFragment_to_chooseFontFragment;
    }

    @SuppressWarnings("unchecked")
    public int getCurrentPosFont() {
        // Unboxes the stored Integer. The constructor always puts the key, so on an instance whose
        // public map was left alone there is a value to unbox.
        return (Integer) arguments.get("current_pos_font");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        ActionHomeFragmentToChooseFontFragment that =
                (ActionHomeFragmentToChooseFontFragment) object;
        if (arguments.containsKey("current_pos_font") != that.arguments.containsKey("current_pos_font")) {
            return false;
        }
        return getCurrentPosFont() == that.getCurrentPosFont();
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Combines the position and the action id with the usual 31 multiplier. For example,
        // position 2 gives 31*1+2 = 33, then 33*31 = 1023 plus the action id.
        result = 31 * result + getCurrentPosFont();
        result = 31 * result + ResourceIds.action_homeFragment_to_chooseFontFragment;
        return result;
    }

    @Override
    public String toString() {
        return "ActionHomeFragmentToChooseFontFragment(actionId="
                + ResourceIds.action_homeFragment_to_chooseFontFragment
                + "){"
                + "currentPosFont="
                + getCurrentPosFont()
                + "}";
    }
}
