package com.unity3d.player;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Unity's player (com.unity3d.player.UnityPlayer, part of a Unity host program): the
 * static currentActivity and UnitySendMessage that xyz.brivodor.event.UnityBridge reaches by
 * reflection. Messages are kept as "object/method/message" in sentMessages.
 */
public class UnityPlayer {

    public static Activity currentActivity;

    public static final List<String> sentMessages = new ArrayList<>();

    /**
     * Only records the message; Unity calls that method on the named game object.
     */
    public static void UnitySendMessage(String gameObject, String method, String message) {
        sentMessages.add(gameObject + "/" + method + "/" + message);
    }
}
