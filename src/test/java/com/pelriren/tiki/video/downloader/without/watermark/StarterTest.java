/*
 * Tests the starter service under Robolectric, each test starting with starter.processBA cleared
 * as for a fresh process. Creating the service is expected to copy languages.db into the internal
 * files folder, set the localizator to English and choose the download folder by SDK level.
 * Further tests pass a shared intent through the receiver to the service and send an uncaught
 * exception through application_error to the earlier handler. They also check the static helpers
 * for links, URLs and ad ids.
 */
package com.pelriren.tiki.video.downloader.without.watermark;

import static org.junit.Assert.*;

import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import anywheresoftware.b4a.objects.collections.List;
import java.io.File;
import java.util.ArrayList;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class StarterTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void newProcess() {
        starter.processBA = null;
    }

    @Test
    public void createCopiesDatabaseAndChoosesAppExternalFolder() throws Exception {
        // Without @Config the Robolectric default SDK is used; there the folder is expected to be
        // the app-specific external files folder, while the sdk 28 test below expects the external
        // root.
        Robolectric.buildService(starter.class).create();
        assertTrue(new File(app.getFilesDir(), "languages.db").exists());
        assertEquals("en", starter._loc._getlanguage());
        assertEquals(app.getExternalFilesDir(null).toString(), starter._myfullpathfolder);
    }

    @Test
    @Config(sdk = 28)
    public void createBeforeAndroid10ChoosesExternalRoot() {
        Robolectric.buildService(starter.class).create();
        // On SDK 28 the folder is the external storage root plus /Tiki-Downloader.
        assertEquals(Environment.getExternalStorageDirectory() + "/Tiki-Downloader", starter._myfullpathfolder);
    }

    @Test
    public void receiverStartsServiceWithReceivedIntent() {
        Intent shared = new Intent(Intent.ACTION_SEND);
        // The receiver is expected to start starter with the received intent stored in the
        // b4a_internal_intent extra, not as the start intent itself.
        new starter.starter_BR().onReceive(app, shared);
        Intent start = Shadows.shadowOf(app).getNextStartedService();
        assertEquals(starter.class.getName(), start.getComponent().getClassName());
        assertEquals(Intent.ACTION_SEND, ((Intent) start.getParcelableExtra("b4a_internal_intent")).getAction());
        // Logs are cleared so only the lines from the start below are searched.
        ShadowLog.clear();
        // The service is built with the forwarded intent, so its start command gets the wrapper,
        // which handleStartIntent unwraps from the extra.
        Robolectric.buildService(starter.class, start).create().startCommand(0, 1);
        assertTrue(ShadowLog.getLogs().stream().anyMatch(l -> l.msg.equals("** Service (starter) Start **")));
    }

    @Test
    public void uncaughtExceptionGoesThroughApplicationErrorToPreviousHandler() throws Exception {
        Thread.UncaughtExceptionHandler original = Thread.getDefaultUncaughtExceptionHandler();
        ArrayList<Throwable> handed = new ArrayList<>();
        // Records each throwable it receives, so the test can count what reaches it.
        Thread.UncaughtExceptionHandler previous = (t, e) -> handed.add(e);
        Thread.setDefaultUncaughtExceptionHandler(previous);
        try {
            Robolectric.buildService(starter.class).create();
            // Creating starter installs a new default handler, which the BA does when the class
            // has an application_error sub.
            assertNotSame(previous, Thread.getDefaultUncaughtExceptionHandler());
            RuntimeException error = new RuntimeException("boom");
            Thread thread = new Thread(() -> { throw error; });
            thread.start();
            thread.join();
            // The BA forwards to the earlier handler only when application_error returns True, so
            // exactly one recorded error shows both that the event ran and that it returned True.
            assertEquals(1, handed.size());
            assertSame(error, handed.get(0));
        } finally {
            // The default handler is JVM-wide, so it is restored even when an assertion fails.
            Thread.setDefaultUncaughtExceptionHandler(original);
        }
    }

    @Test
    public void linksAreFoundInSharedText() throws Exception {
        List links = starter._getlinkfromstring("see http://a.com/x,y and www.b.org/z");
        assertEquals(2, links.getSize());
        // The comma inside the first link is dropped, and a link starting with www is found
        // without a scheme.
        assertEquals("http://a.com/xy", links.Get(0));
        assertEquals("www.b.org/z", links.Get(1));
        assertEquals(0, starter._getlinkfromstring("no link here").getSize());
        // The scheme check ignores case, and http appearing later in the text does not count.
        assertTrue(starter._testurliscorrect("HTTPS://A.COM"));
        assertFalse(starter._testurliscorrect("a.com/http"));
        // A URL written twice in a row comes back once; text with the malformed scheme http:/
        // comes back unchanged.
        assertEquals("https://a.com/v1", starter._extract_duplicateurl("https://a.com/v1https://a.com/v1"));
        assertEquals("x http:/a", starter._extract_duplicateurl("x http:/a"));
    }

    @Test
    public void adIdsAreShiftedBy20AndBack() throws Exception {
        // Each character moves by 20 code points: a (97) becomes u (117) and b becomes v;
        // decrypting subtracts 20, and an empty string stays empty.
        assertEquals("uv", starter._encryptidads("ab"));
        assertEquals("ab", starter._decryptidads("uv"));
        assertEquals("", starter._encryptidads(""));
        assertEquals("", starter._decryptidads(""));
    }
}
