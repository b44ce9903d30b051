/*
 * Specialises RecyclerBase for a list of ThemeResponse items, adding no members of its own.
 */
package app.conversation;

import com.android.messenger.color.core.network.responses.ThemeResponse;

import java.util.List;

import app.base.RecyclerBase;

public final class ThemeListResponse extends RecyclerBase<List<? extends ThemeResponse>> {
}
