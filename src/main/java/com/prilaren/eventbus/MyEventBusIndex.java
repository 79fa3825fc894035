/*
 * Gives EventBus a prebuilt map from each subscriber class to its event handler methods, so
 * registration can look them up without scanning each class by reflection. The static block fills
 * the map once when the class loads. Each entry names a subscriber class, passes true so
 * superclasses are checked as well, and lists handler method names with their event types.
 */
package com.prilaren.eventbus;

import com.prilaren.gifjaw.ChatActivity;
import com.prilaren.gifjaw.MainActivity;
import com.prilaren.gifjaw.data.model.message.MessageModel;
import com.prilaren.gifjaw.lib.eventbus.ChatBgSelectEvent;
import com.prilaren.gifjaw.lib.eventbus.ChatResetEvent;
import com.prilaren.gifjaw.lib.eventbus.ScreenEvent;
import com.prilaren.gifjaw.ui.dialog.ChatBgPicDialog;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.meta.SimpleSubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfoIndex;
import org.greenrobot.eventbus.meta.SubscriberMethodInfo;

public class MyEventBusIndex implements SubscriberInfoIndex {
    private static final Map<Class<?>, SubscriberInfo> SUBSCRIBER_INDEX;

    static {
        SUBSCRIBER_INDEX = new HashMap<Class<?>, SubscriberInfo>();

        putIndex(new SimpleSubscriberInfo(ChatActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onMessageModelEvent", MessageModel.class),
            new SubscriberMethodInfo("onChatResetEvent", ChatResetEvent.class),
            new SubscriberMethodInfo("onScreenEvent", ScreenEvent.class),
        }));

        putIndex(new SimpleSubscriberInfo(MainActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onChatBgSelectEvent", ChatBgSelectEvent.class),
        }));

        // MainActivity and ChatBgPicDialog both handle ChatBgSelectEvent, so one post reaches
        // whichever of them is registered.
        putIndex(new SimpleSubscriberInfo(ChatBgPicDialog.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onChatBgSelectEvent", ChatBgSelectEvent.class),
        }));

    }

    private static void putIndex(SubscriberInfo info) {
        // Keyed by subscriber class; a second entry for the same class would replace the first.
        SUBSCRIBER_INDEX.put(info.getSubscriberClass(), info);
    }

    @Override
    public SubscriberInfo getSubscriberInfo(Class<?> subscriberClass) {
        // Only exact class matches are found; any class not in the map, including a subclass of a
        // listed one, gets null.
        SubscriberInfo info = SUBSCRIBER_INDEX.get(subscriberClass);
        if (info != null) {
            return info;
        } else {
            return null;
        }
    }
}
