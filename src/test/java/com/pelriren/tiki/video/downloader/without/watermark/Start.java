package com.pelriren.tiki.video.downloader.without.watermark;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

// The start: creates and starts the starter service as Android does when the app's process starts.
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() throws Exception {
        // Sends Android log output to the console so the service's messages show up.
        ShadowLog.stream = System.out;
        Robolectric.buildService(starter.class).create().startCommand(0, 1);
        System.out.println("Language: " + starter._loc._getlanguage());
        System.out.println("Download folder: " + starter._myfullpathfolder);
    }
}
