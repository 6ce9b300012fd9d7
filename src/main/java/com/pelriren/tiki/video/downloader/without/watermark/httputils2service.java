/*
 * Declares an empty class in the app package, holding no members.
 */
package com.pelriren.tiki.video.downloader.without.watermark;

public class httputils2service {
}
