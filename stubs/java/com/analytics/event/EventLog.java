// Stand-in for the event logger com.analytics.event (an analytics library that no registry serves):
// writes the event and its count to the Android log.
package com.analytics.event;

import android.util.Log;

public class EventLog {

    public static void log(String event, int count) {
        Log.i("EventLog", event + " " + count);
    }
}
