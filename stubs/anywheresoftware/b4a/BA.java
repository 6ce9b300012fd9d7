// Stand-in for the B4A core runtime: only the members this app calls, working on Android's own classes.
package anywheresoftware.b4a;

import android.app.Service;
import android.content.Context;
import android.util.Log;
import anywheresoftware.b4a.objects.B4AException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;

public class BA {
    public static Context applicationContext;
    public static ThreadLocal<Object> senderHolder = new ThreadLocal<Object>();
    public HashMap<String, Method> htSubs;
    public Service service;
    private final Object eventsTarget;
    private final String className;
    private boolean activityPaused;
    private Exception lastException;

    public interface IterableList {
        int getSize();
        Object Get(int index);
    }

    public interface SubDelegator {
        Object SubNotFound = new Object();
        Object callSub(String sub, Object sender, Object[] args) throws Exception;
    }

    public BA(Context context, Object layout, BA sharedProcessBA, String packageName, String className) {
        applicationContext = context.getApplicationContext();
        this.eventsTarget = null;
        this.className = className;
    }

    public BA(BA parent, Object eventsTarget, HashMap<String, Method> htSubs, String className) {
        this.eventsTarget = eventsTarget;
        this.htSubs = htSubs;
        this.className = className;
    }

    public void loadHtSubs(Class<?> c) {
        htSubs = new HashMap<String, Method>();
        for (Method m : c.getDeclaredMethods())
            if (m.getName().startsWith("_")) htSubs.put(m.getName().substring(1).toLowerCase(), m);
        if (htSubs.containsKey("application_error")) {
            final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
            Thread.setDefaultUncaughtExceptionHandler((thread, e) -> {
                B4AException error = new B4AException();
                error.setObject(e);
                StringWriter trace = new StringWriter();
                e.printStackTrace(new PrintWriter(trace));
                if (Boolean.TRUE.equals(raiseEvent2(null, true, "application_error", false, error, trace.toString())) && previous != null)
                    previous.uncaughtException(thread, e);
            });
        }
    }

    public Object raiseEvent(Object sender, String event, Object... params) {
        return raiseEvent2(sender, false, event, false, params);
    }

    public Object raiseEvent2(Object sender, boolean allowDuringPause, String event, boolean throwErrorIfMissingSub, Object... params) {
        if (activityPaused && !allowDuringPause) return null;
        Method m = htSubs == null ? null : htSubs.get(event.toLowerCase());
        if (m == null) {
            if (throwErrorIfMissingSub) throw new RuntimeException("Sub " + event + " was not found in " + className);
            return null;
        }
        senderHolder.set(sender);
        try {
            return m.invoke(eventsTarget, params);
        } catch (InvocationTargetException e) {
            throw e.getCause() instanceof RuntimeException ? (RuntimeException) e.getCause() : new RuntimeException(e.getCause());
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    public void runHook(String hook, Object target, Object[] args) {
        raiseEvent2(null, true, hook, false, args);
    }

    public void setActivityPaused(boolean value) {
        activityPaused = value;
    }

    public void setLastException(Exception e) {
        lastException = e;
    }

    public static void LogInfo(String message) {
        Log.i("B4A", message);
    }

    /**
     * Always false in this stub, unlike B4A, which returns true when the app runs in its rapid
     * debug shell.
     */
    public static boolean isShellModeRuntimeCheck(BA ba) {
        return false;
    }

    public static String ObjectToString(Object o) {
        return String.valueOf(o);
    }

    public static String NumberToString(int value) {
        return String.valueOf(value);
    }

    public static CharSequence ObjectToCharSequence(Object o) {
        return o instanceof CharSequence ? (CharSequence) o : String.valueOf(o);
    }

    public static char ObjectToChar(Object o) {
        return o instanceof Character ? (Character) o : String.valueOf(o).charAt(0);
    }
}
