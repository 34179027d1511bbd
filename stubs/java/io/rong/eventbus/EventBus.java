// Stand-in for the RongCloud IM SDK's event bus (not available from a registry): the greenrobot EventBus 2.4 it hands on to, with its onEvent* subscriber rules.
package io.rong.eventbus;

public class EventBus extends de.greenrobot.event.EventBus {
    private static volatile EventBus defaultInstance;

    public static EventBus getDefault() {
        if (defaultInstance == null) {
            synchronized (EventBus.class) {
                if (defaultInstance == null) defaultInstance = new EventBus();
            }
        }
        return defaultInstance;
    }
}
