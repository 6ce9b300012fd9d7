// Stand-in for the B4A core runtime: only the members this app calls, working on Android's own classes.
package anywheresoftware.b4j.object;

import anywheresoftware.b4a.AbsObjectWrapper;
import java.lang.reflect.Method;

public class JavaObject extends AbsObjectWrapper<Object> {
    private boolean isStatic;

    public JavaObject InitializeStatic(String className) throws ClassNotFoundException {
        setObject(Class.forName(className));
        isStatic = true;
        return this;
    }

    public Object RunMethod(String name, Object[] args) throws Exception {
        Object o = getObject();
        Class<?> c = isStatic ? (Class<?>) o : o.getClass();
        int count = args == null ? 0 : args.length;
        // Takes the first public method with a matching name and argument count, unlike B4A's
        // JavaObject, which also matches argument types.
        for (Method m : c.getMethods())
            if (m.getName().equals(name) && m.getParameterTypes().length == count) return m.invoke(isStatic ? null : o, args);
        throw new RuntimeException("Method: " + name + " not found in: " + c.getName());
    }
}
