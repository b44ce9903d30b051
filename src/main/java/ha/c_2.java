/*
 * Item-selected listener type for navigation bars, adding no members.
 */
package ha;

import com.google.android.material.navigation.NavigationBarView;

public interface c_2 extends NavigationBarView.OnItemSelectedListener {
}
