// Stand-in for the B4A core runtime: only the members this app calls, working on Android's own classes.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;
import java.io.File;

public class RuntimePermissions {
    public String GetSafeDirDefaultExternal(String subFolder) {
        File dir = BA.applicationContext.getExternalFilesDir(null);
        if (subFolder.length() > 0) {
            dir = new File(dir, subFolder);
            dir.mkdirs();
        }
        return dir.toString();
    }
}
