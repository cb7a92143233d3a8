// Stand-in for the JPush SDK (cn.jpush.android), which no registry serves:
// a notification as the push callbacks receive it.
package cn.jpush.android.api;

public class NotificationMessage {
    public String msgId;
    public String notificationTitle;
    public String notificationContent;
    public String notificationExtras;
}
