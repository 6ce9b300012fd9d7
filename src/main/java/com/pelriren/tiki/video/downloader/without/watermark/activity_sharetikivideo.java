/*
 * Declares an empty public class with no fields or methods at all.
 */
package com.pelriren.tiki.video.downloader.without.watermark;

public class activity_sharetikivideo {
}
