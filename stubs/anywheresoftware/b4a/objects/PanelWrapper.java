// Stand-in for the B4A core runtime: only the members this app calls, working on Android's own classes.
package anywheresoftware.b4a.objects;

import android.view.View;
import android.view.ViewGroup;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;

public class PanelWrapper extends AbsObjectWrapper<ViewGroup> {
    public BA.IterableList GetAllViewsRecursive() {
        List views = new List();
        views.Initialize();
        addViews(getObject(), views);
        return views;
    }

    private static void addViews(ViewGroup group, List views) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View v = group.getChildAt(i);
            views.Add(v);
            if (v instanceof ViewGroup) addViews((ViewGroup) v, views);
        }
    }
}
