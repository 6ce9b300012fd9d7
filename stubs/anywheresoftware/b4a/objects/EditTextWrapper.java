// Stand-in for the B4A core runtime: only the members this app calls, working on Android's own classes.
package anywheresoftware.b4a.objects;

import android.widget.EditText;
import anywheresoftware.b4a.AbsObjectWrapper;

public class EditTextWrapper extends AbsObjectWrapper<EditText> {
    public String getHint() {
        CharSequence hint = getObject().getHint();
        return hint == null ? "" : hint.toString();
    }

    public void setHint(String hint) {
        getObject().setHint(hint);
    }
}
