/*
 * Tests the localizator under Robolectric against a small SQLite table of per-language texts.
 * Before each test a starter service is created and a languages.db with English and German rows is
 * written to a test folder. load then sets the JVM default locale and initializes a localizator on
 * that file with starter's process BA. The tests cover language choice with English fallback, key
 * lookup, lists, numbered parameters and layouts with nested groups, and the locale is put back
 * after each test.
 */
package com.pelriren.tiki.video.downloader.without.watermark;

import static org.junit.Assert.*;

import android.app.Application;
import android.database.sqlite.SQLiteDatabase;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.List;
import java.io.File;
import java.util.Locale;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LocalizatorTest {
    /**
     * The Robolectric application, whose files folder holds the test database.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Read when JUnit builds the test instance, before load changes the default, so restoreLocale
     * can put the device locale back.
     */
    private final Locale deviceLocale = Locale.getDefault();
    private String dir;

    @Before
    public void writeLanguages() {
        // Cleared before the service is created so no BA left by an earlier test carries over;
        // load passes whatever starter.processBA holds after create.
        starter.processBA = null;
        Robolectric.buildService(starter.class).create();
        // A test subfolder keeps this database apart from the languages.db that starter's create
        // copies into the files folder itself.
        File folder = new File(app.getFilesDir(), "test");
        folder.mkdirs();
        dir = folder.toString();
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(new File(folder, "languages.db"), null);
        // Each row maps one key to its text in one language, which is the schema the localizator
        // queries.
        db.execSQL("CREATE TABLE data (lang TEXT, key TEXT, value TEXT)");
        // Only en and de have rows, and name exists only in de; Italian has none, which the
        // fallback test needs, and {1} and {2} are the slots that _localizeparams fills.
        String[][] rows = {{"en", "hello", "Hello!"}, {"en", "n", "{1} of {2}"}, {"de", "hello", "Hallo"},
                {"de", "n", "{1} von {2}"}, {"de", "name", "Name"}};
        for (String[] row : rows) db.execSQL("INSERT INTO data VALUES (?, ?, ?)", row);
        db.close();
    }

    @After
    public void restoreLocale() {
        Locale.setDefault(deviceLocale);
    }

    /**
     * The default locale is set before _initialize because the language is picked there:
     * load("de") gives de, while load("it") finds no it rows and gives en.
     */
    private localizator load(String language) throws Exception {
        Locale.setDefault(new Locale(language));
        localizator loc = new localizator();
        loc._initialize(starter.processBA, dir, "languages.db");
        return loc;
    }

    /**
     * Initialize comes first because List.getObject throws until a backing ArrayList is set.
     */
    private static List list(Object... items) {
        List l = new List();
        l.Initialize();
        for (Object item : items) l.Add(item);
        return l;
    }

    @Test
    public void deviceLanguageWithRowsIsUsedAndKeysFoundInAnyCase() throws Exception {
        localizator loc = load("de");
        assertEquals("de", loc._getlanguage());
        // The lookup ignores case, so HeLLo finds the key hello, and a key with no row comes back
        // unchanged.
        assertEquals("Hallo", loc._localize("HeLLo"));
        assertEquals("Unknown", loc._localize("Unknown"));
    }

    @Test
    public void languageWithoutRowsFallsBackToEnglishAndCanBeForced() throws Exception {
        localizator loc = load("it");
        assertEquals("en", loc._getlanguage());
        assertEquals("Hello!", loc._localize("hello"));
        // _forcelocale switches an already initialized localizator to another language.
        loc._forcelocale("de");
        assertEquals("de", loc._getlanguage());
        assertEquals("Hallo", loc._localize("hello"));
    }

    @Test
    public void listsAndParamsAreLocalized() throws Exception {
        localizator loc = load("en");
        List localized = loc._localizelist(list("hello", "other"));
        assertEquals("Hello!", localized.Get(0));
        // Items without a row, such as other, stay as they are.
        assertEquals("other", localized.Get(1));
        assertEquals("3 of 5", loc._localizeparams("n", list("3", "5")));
        // With one item only {1} is filled, so {2} stays literally in the text.
        assertEquals("3 of {2}", loc._localizeparams("n", list("3")));
    }

    @Test
    public void layoutTextsAndHintsAreLocalizedInNestedGroups() throws Exception {
        localizator loc = load("de");
        FrameLayout root = new FrameLayout(app);
        TextView label = new TextView(app);
        label.setText("hello");
        LinearLayout group = new LinearLayout(app);
        EditText edit = new EditText(app);
        edit.setText("hello");
        // The hint name has a row only in German, so this also shows that hints are looked up like
        // texts.
        edit.setHint("name");
        // The EditText sits inside a LinearLayout one level below root, so it is only reached if
        // _localizelayout walks nested groups.
        group.addView(edit);
        root.addView(label);
        root.addView(group);
        PanelWrapper panel = new PanelWrapper();
        panel.setObject(root);
        loc._localizelayout(panel);
        assertEquals("Hallo", label.getText().toString());
        assertEquals("Hallo", edit.getText().toString());
        assertEquals("Name", edit.getHint().toString());
    }
}
