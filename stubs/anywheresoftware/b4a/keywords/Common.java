// Stand-in for the B4A core runtime: only the members this app calls, working on Android's own classes.
package anywheresoftware.b4a.keywords;

import android.content.res.Resources;
import android.os.Environment;
import anywheresoftware.b4a.BA;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class Common {
    public static final boolean True = true;
    public static final boolean False = false;
    public static final Object Null = null;
    public static final Regex Regex = new Regex();
    public static float Density = Resources.getSystem().getDisplayMetrics().density;

    public static class File {
        private static final String ASSETS = "AssetsDir";

        public static String getDirAssets() {
            return ASSETS;
        }

        public static String getDirInternal() {
            return BA.applicationContext.getFilesDir().toString();
        }

        public static String getDirRootExternal() {
            return Environment.getExternalStorageDirectory().toString();
        }

        public static void Copy(String dir1, String file1, String dir2, String file2) throws IOException {
            try (InputStream in = ASSETS.equals(dir1) ? BA.applicationContext.getAssets().open(file1)
                    : new FileInputStream(new java.io.File(dir1, file1))) {
                Files.copy(in, new java.io.File(dir2, file2).toPath(), StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    public static class Bit {
        public static int Or(int a, int b) {
            return a | b;
        }
    }

    public static int Asc(char c) {
        return c;
    }

    public static char Chr(int code) {
        return (char) code;
    }

    public static void LogImpl(String id, String message, int color) {
        BA.LogInfo(message);
    }

    /**
     * The format argument is ignored here and the value goes through String.valueOf, unlike B4A,
     * which applies formats such as a fixed number of decimals.
     */
    public static String SmartStringFormatter(String format, Object value) {
        return String.valueOf(value);
    }
}
