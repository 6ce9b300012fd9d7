/*
 * A B4A class whose initialize sets up its BA only once and always returns an empty string.
 */
package com.pelriren.tiki.video.downloader.without.watermark;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class fileprovider extends B4AClass.ImplB4AClass {
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
if (ba == null) ba = new BA(_ba, this, null, "com.pelriren.tiki.video.downloader.without.watermark.fileprovider");
return "";
}
}
