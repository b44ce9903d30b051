/*
 * Describes navigation toward a web view screen with two string arguments: a caller-given title
 * and a fixed address set in the constructor. getArguments copies both into a Bundle. equals,
 * hashCode and toString read them back from the same map.
 */
package app.home.navigation;

import android.os.Bundle;

import androidx.navigation.NavDirections;
import app.res4.ResourceIds;

import java.util.HashMap;

public final class HomeToWebViewAction implements NavDirections {
  public final HashMap arguments = new HashMap();

  public HomeToWebViewAction(String title) {
    this.arguments.put("title", title);
    // The address is fixed here and has no constructor parameter; only writing to the public map
    // changes it.
    this.arguments.put("url", "https://policy.example/privacy");
  }

  @Override
  @SuppressWarnings("unchecked")
  public Bundle getArguments() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("title")) {
      String title = (String) arguments.get("title");
      // Bundle.putString accepts null, so a null title passes through as a null entry.
      __result.putString("title", title);
    }
    if (arguments.containsKey("url")) {
      String url = (String) arguments.get("url");
      __result.putString("url", url);
    }
    return __result;
  }

  @Override
  public int getActionId() {
    return ResourceIds.action_homeFragment_to_webViewFragment;
  }

  @SuppressWarnings("unchecked")
  public String getTitle() {
    return (String) arguments.get("title");
  }

  @SuppressWarnings("unchecked")
  public String getUrl() {
    return (String) arguments.get("url");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    HomeToWebViewAction that = (HomeToWebViewAction) object;
    if (arguments.containsKey("title") != that.arguments.containsKey("title")) {
      return false;
    }
    if (getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null) {
      return false;
    }
    if (arguments.containsKey("url") != that.arguments.containsKey("url")) {
      return false;
    }
    if (getUrl() != null ? !getUrl().equals(that.getUrl()) : that.getUrl() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // The order is title, then url, then action id. With a null title this gives 31, then 31 * 31
    // plus the url hash, then that sum times 31 plus the id.
    result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
    result = 31 * result + (getUrl() != null ? getUrl().hashCode() : 0);
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public String toString() {
    return "ActionHomeFragmentToWebViewFragment(actionId=" + getActionId() + "){"
        + "title=" + getTitle()
        + ", url=" + getUrl()
        + "}";
  }
}
