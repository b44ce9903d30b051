/*
 * Forwards an id, a notification and a type flag to the service's three-argument startForeground
 * call, unchanged.
 */
package app.service;

import android.app.Notification;
import android.app.Service;

public abstract class ForegroundServiceHelper {

  public static void startForeground(Service service, int id, Notification notification, int categoryType) {
    service.startForeground(
        id,
        notification,
        categoryType);
  }

}
