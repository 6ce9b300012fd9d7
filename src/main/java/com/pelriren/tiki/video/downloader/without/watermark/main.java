package com.pelriren.tiki.video.downloader.without.watermark;

public class main {
    // Called once per process by the starter service before any event is raised.
    public static void initializeProcessGlobals() {
        try {
            starter._process_globals();
        } catch (Exception e) {
            // Rethrown unchecked, with the cause kept, so callers need not declare Exception.
            throw new RuntimeException(e);
        }
    }
}
