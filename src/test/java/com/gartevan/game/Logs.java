/*
 * Searches Robolectric's captured log under one tag, matching messages by substring rather than by
 * exact text.
 */
package com.gartevan.game;

import org.robolectric.shadows.ShadowLog;

public class Logs {
    /** True when a message under the tag holds the text. */
    public static boolean logged(String tag, String text) {
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(item -> item.msg.contains(text));
    }
}
