// Stand-in for the B4A core runtime: only the members this app calls, working on Android's own classes.
package anywheresoftware.b4a.keywords;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Regex {
    public static final int CASE_INSENSITIVE = Pattern.CASE_INSENSITIVE;
    public static final int MULTILINE = Pattern.MULTILINE;

    public static MatcherWrapper Matcher2(String pattern, int options, String text) {
        MatcherWrapper m = new MatcherWrapper();
        m.matcher = Pattern.compile(pattern, options).matcher(text);
        return m;
    }

    public static String[] Split(String pattern, String text) {
        return Pattern.compile(pattern).split(text);
    }

    public static class MatcherWrapper {
        private Matcher matcher;

        public boolean Find() {
            return matcher.find();
        }

        public int GetStart(int group) {
            return matcher.start(group);
        }

        public int GetEnd(int group) {
            return matcher.end(group);
        }
    }
}
