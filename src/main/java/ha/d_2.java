/*
 * Item-reselected listener type for navigation bars, adding no members.
 */
package ha;

import com.google.android.material.navigation.NavigationBarView;

public interface d_2 extends NavigationBarView.OnItemReselectedListener {
}
