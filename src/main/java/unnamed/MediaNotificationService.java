/*
 * Abstract, empty subclass of NotificationListenerService.
 */
package unnamed;

import android.service.notification.NotificationListenerService;

public abstract class MediaNotificationService extends NotificationListenerService
{
}
