// Stand-in for the B4A core runtime: only the members this app calls, working on Android's own classes.
package anywheresoftware.b4a.objects;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import anywheresoftware.b4a.BA;
import java.util.ArrayList;

public class ServiceHelper {
    public ServiceHelper(Service service) {
    }

    public static void init() {
        StarterHelper.starterCreated = false;
        StarterHelper.waitForLayouts.clear();
    }

    public static class StarterHelper {
        private static boolean starterCreated;
        private static final ArrayList<Runnable> waitForLayouts = new ArrayList<Runnable>();

        /**
         * Ignores foreground and baClass and always calls startService, unlike B4A, which can
         * start the service in the foreground when asked.
         */
        public static void startServiceFromReceiver(Context context, Intent intent, boolean foreground, Class<?> baClass) {
            context.startService(intent);
        }

        public static boolean onStartCommand(BA ba, Runnable start) {
            if (starterCreated) start.run();
            return starterCreated;
        }

        public static void addWaitForLayout(Runnable r) {
            waitForLayouts.add(r);
        }

        public static void removeWaitForLayout() {
            waitForLayouts.remove(0);
        }

        public static void runWaitForLayouts() {
            starterCreated = true;
            while (!waitForLayouts.isEmpty()) waitForLayouts.get(0).run();
        }

        public static IntentWrapper handleStartIntent(Intent intent, ServiceHelper helper, BA ba) {
            IntentWrapper w = new IntentWrapper();
            w.setObject(intent != null && intent.hasExtra("b4a_internal_intent") ? (Intent) intent.getParcelableExtra("b4a_internal_intent") : intent);
            return w;
        }
    }
}
