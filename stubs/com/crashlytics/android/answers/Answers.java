// Stand-in for the Answers kit: logs events with android.util.Log.
package com.crashlytics.android.answers;

import android.util.Log;

import io.fabric.sdk.android.Fabric;
import io.fabric.sdk.android.Kit;

public class Answers extends Kit {

    /** The Answers kit registered with Fabric, or null before Fabric.with. */
    public static Answers getInstance() {
        return Fabric.getKit(Answers.class);
    }

    public void logContentView(ContentViewEvent event) {
        Log.i("Answers", "content view " + event);
    }
}
