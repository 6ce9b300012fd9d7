/*
 * Runs as the app's starter Android service. onCreate builds the process-wide BA once, runs the
 * main module's process globals through reflection, maps this class's subs and raises
 * service_create, which opens the translation database through the shared localizator and picks
 * the storage folder. Every start, whether it comes from onStartCommand, onStart or the nested
 * broadcast receiver, ends in handleStart raising service_start. The public static fields are
 * process globals that _process_globals constructs and _service_create initializes. The remaining
 * static helpers check and extract URLs, split joined links, shift character codes and take
 * 1-based substrings.
 */
package com.pelriren.tiki.video.downloader.without.watermark;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ServiceHelper;

public class starter extends  android.app.Service{
	/**
	 * Turns any broadcast into a start of this service, passing the received intent along as the
	 * b4a_internal_intent extra.
	 */
	public static class starter_BR extends android.content.BroadcastReceiver {

        @Override
        public void onReceive(android.content.Context context, android.content.Intent intent) {
            BA.LogInfo("** Receiver (starter) OnReceive **");
            android.content.Intent in = new android.content.Intent(context, starter.class);
            if (intent != null)
                in.putExtra("b4a_internal_intent", intent);
            ServiceHelper.StarterHelper.startServiceFromReceiver (context, in, true, BA.class);
        }

    }
	/**
	 * Set in each onCreate to the newest service instance.
	 */
	static starter mostCurrent;
	public static BA processBA;
    private ServiceHelper _service;
    public static Class<?> getObject() {
		return starter.class;
	}
    @Override
	public void onCreate() {
        super.onCreate();
        mostCurrent = this;
        // processBA lasts as long as the process, so a service recreated later reuses it and skips
        // the one-time setup below.
        if (processBA == null) {
		    processBA = new BA(this, null, null, "com.pelriren.tiki.video.downloader.without.watermark", "com.pelriren.tiki.video.downloader.without.watermark.starter");
            if (BA.isShellModeRuntimeCheck(processBA)) {
                processBA.raiseEvent2(null, true, "SHELL", false);
            }
            try {
                // If the main module's process globals cannot be run, service creation aborts with
                // an unchecked exception.
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            // Fills processBA.htSubs, which handleStart reads to find service_start.
            processBA.loadHtSubs(this.getClass());
            ServiceHelper.init();
        }
        _service = new ServiceHelper(this);
        processBA.service = this;
        
        if (BA.isShellModeRuntimeCheck(processBA)) {
            processBA.raiseEvent2(null, true, "CREATE", true, "com.pelriren.tiki.video.downloader.without.watermark.starter", processBA, _service, anywheresoftware.b4a.keywords.Common.Density);
		}
        processBA.setActivityPaused(false);
        BA.LogInfo("*** Service (starter) Create ***");
        processBA.raiseEvent(null, "service_create");
        processBA.runHook("oncreate", this, null);
        ServiceHelper.StarterHelper.runWaitForLayouts();
    }
		@Override
	public void onStart(android.content.Intent intent, int startId) {
        // The legacy start callback is forwarded with flags and startId set to 0.
        onStartCommand(intent, 0, 0);
    }
    @Override
    public int onStartCommand(final android.content.Intent intent, int flags, int startId) {
    	// When the helper returns false, the start is queued as a wait-for-layout task instead;
    	// that task raises service_create again, handles the intent and then removes itself from
    	// the queue.
    	if (!ServiceHelper.StarterHelper.onStartCommand(processBA, new Runnable() {
            public void run() {
                handleStart(intent);
            }}))
        	ServiceHelper.StarterHelper.addWaitForLayout (new Runnable() {
            public void run() {
        		processBA.setActivityPaused(false);
                BA.LogInfo("** Service (starter) Create **");
                processBA.raiseEvent(null, "service_create");
                handleStart(intent);
                ServiceHelper.StarterHelper.removeWaitForLayout();
            }});
        processBA.runHook("onstartcommand", this, new Object[] {intent, flags, startId});
        // START_NOT_STICKY tells Android not to recreate the service after killing it unless new
        // starts are pending.
        return android.app.Service.START_NOT_STICKY;
    }
    @Override
    public void onTaskRemoved(android.content.Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        processBA.raiseEvent(null, "service_taskremoved");
    }
    /**
     * The intent is wrapped and passed only when the mapped service_start sub takes parameters;
     * when no such sub is mapped, nothing is raised.
     */
    private void handleStart(android.content.Intent intent) {
    	BA.LogInfo("** Service (starter) Start **");
    	java.lang.reflect.Method startEvent = processBA.htSubs.get("service_start");
    	if (startEvent != null) {
    		if (startEvent.getParameterTypes().length > 0) {
                anywheresoftware.b4a.objects.IntentWrapper iw = ServiceHelper.StarterHelper.handleStartIntent(intent, _service, processBA);
    			processBA.raiseEvent(null, "service_start", iw);
    		}
    		else {
    			processBA.raiseEvent(null, "service_start");
    		}
    	}
    }
	@Override
	public void onDestroy() {
        super.onDestroy();
        BA.LogInfo("** Service (starter) Destroy (ignored)**");
    }
	@Override
	public android.os.IBinder onBind(android.content.Intent intent) {
		// Returning null means clients cannot bind to this service.
		return null;
	}public anywheresoftware.b4a.keywords.Common __c = null;
public static com.pelriren.tiki.video.downloader.without.watermark.fileprovider _provider = null;
public static anywheresoftware.b4a.objects.RuntimePermissions _rp = null;
/**
 * Empty until _service_create sets it to the folder path.
 */
public static String _myfullpathfolder = "";
public static String _appnameonly = "";
public com.pelriren.tiki.video.downloader.without.watermark.main _main = null;
public com.pelriren.tiki.video.downloader.without.watermark.act_videobuiltplayer _act_videobuiltplayer = null;
public com.pelriren.tiki.video.downloader.without.watermark.activity_sharetikivideo _activity_sharetikivideo = null;
public com.pelriren.tiki.video.downloader.without.watermark.downloadservice _downloadservice = null;
public com.pelriren.tiki.video.downloader.without.watermark.downloadutils2service _downloadutils2service = null;
public static com.pelriren.tiki.video.downloader.without.watermark.localizator _loc = null;
public com.pelriren.tiki.video.downloader.without.watermark.httputils2service _httputils2service = null;
/**
 * Only constructs the objects; _loc and _provider are initialized later, in _service_create.
 */
public static String  _process_globals() throws Exception{
_provider = new com.pelriren.tiki.video.downloader.without.watermark.fileprovider();
_rp = new anywheresoftware.b4a.objects.RuntimePermissions();
_myfullpathfolder = "";
_appnameonly = "Tiki-Downloader";
_loc = new com.pelriren.tiki.video.downloader.without.watermark.localizator();
return "";
}
public static String  _service_create() throws Exception{
// Passing the assets folder makes the localizator copy languages.db from the assets into the
// internal folder and open it there.
_loc._initialize(processBA,anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"languages.db");
_provider._initialize(processBA);
// From Android 10 (SDK 29) on the app-specific external folder is used
if (anywheresoftware.b4a.phone.Phone.getSdkVersion()>=29) { 
_myfullpathfolder = _rp.GetSafeDirDefaultExternal("");
 }else {
// Below SDK 29 the path is the external storage root followed by /Tiki-Downloader.
_myfullpathfolder = anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/"+_appnameonly;
 };
return "";
}
public static String  _service_destroy() throws Exception{
return "";
}
public static String  _service_start(anywheresoftware.b4a.objects.IntentWrapper _startingintent) throws Exception{
return "";
}
public static String  _service_taskremoved() throws Exception{
return "";
}
public static boolean  _application_error(anywheresoftware.b4a.objects.B4AException _error,String _stacktrace) throws Exception{
return anywheresoftware.b4a.keywords.Common.True;
}
public static boolean  _testurliscorrect(String _theurl) throws Exception{
if (_theurl.toLowerCase().startsWith("http")==anywheresoftware.b4a.keywords.Common.False) { 
return anywheresoftware.b4a.keywords.Common.False;
 }else {
return anywheresoftware.b4a.keywords.Common.True;
 }
}
public static anywheresoftware.b4a.objects.collections.List  _getlinkfromstring(String _valuestring) throws Exception{
anywheresoftware.b4a.keywords.Regex.MatcherWrapper _matcher = null;
anywheresoftware.b4a.objects.collections.List _mlist = null;
_mlist = new anywheresoftware.b4a.objects.collections.List();
_mlist.Initialize();
_matcher = new anywheresoftware.b4a.keywords.Regex.MatcherWrapper();
// Finds every http(s), ftp(s) or www link in the text
_matcher = anywheresoftware.b4a.keywords.Common.Regex.Matcher2("(?:^|[\\W])((ht|f)tp(s?):\\/\\/|www\\.)(([\\w\\-]+\\.){1,}?([\\w\\-.~]+\\/?)*[\\p{Alnum}.,%_=?&#\\-+()\\[\\*$~@!:/{;']*)",anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Regex.CASE_INSENSITIVE,anywheresoftware.b4a.keywords.Common.Regex.MULTILINE),_valuestring);
while (_matcher.Find()) {
String _url = _valuestring.substring(_matcher.GetStart((int) (1)),_matcher.GetEnd((int) (0)));
_mlist.Add((Object)(_url.replace(",","")));
 }
;
return _mlist;
}
public static String  _extract_duplicateurl(String _url) throws Exception{
String[] _s_arr = null;
int _i = 0;
// Returns the first part following an "http" that is longer than five characters
try { 
_s_arr = new String[(int) (0)];
java.util.Arrays.fill(_s_arr,"");
_s_arr = anywheresoftware.b4a.keywords.Common.Regex.Split("http",_url);
anywheresoftware.b4a.keywords.Common.LogImpl("115663108",BA.NumberToString(_s_arr.length),0);
{
final int step5 = 1;
final int limit5 = (int) (_s_arr.length-1);
for (_i = (int) (0) ; (step5 > 0 && _i <= limit5) || (step5 < 0 && _i >= limit5) ; _i = ((int)(0 + _i + step5)) ) {
if (_s_arr[_i].length()>5) { 
return "http"+_s_arr[_i];
 };
 }
};
return _url;
 } 
       catch (Exception e) {
			processBA.setLastException(e);
return _url;
 }
}
/**
 * Example: U (85) becomes A (65). Positions run from 1 to the length through _mid, so an empty
 * string gives an empty result.
 */
public static String  _decryptidads(String _s) throws Exception{
long _i = 0L;
String _result = "";
_result = "";
_i = 0L;
// Shifts every character code down by 20, undoing _encryptidads
{
final int step34 = 1;
final long limit34 = _s.length();
for (_i = (long) (1) ; (step34 > 0 && _i <= limit34) || (step34 < 0 && _i >= limit34) ; _i = ((long)(0 + _i + step34)) ) {
_result = _result+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(anywheresoftware.b4a.keywords.Common.Asc(BA.ObjectToChar(_mid(_s,(int) (_i),(int) (1))))-20));
 }
};
return _result;
}
/**
 * Inverse of _decryptidads: for example A (65) becomes U (85).
 */
public static String  _encryptidads(String _s) throws Exception{
long _i = 0L;
String _result = "";
_result = "";
_i = 0L;
// Shifts every character code up by 20
{
final int step34 = 1;
final long limit34 = _s.length();
for (_i = (long) (1) ; (step34 > 0 && _i <= limit34) || (step34 < 0 && _i >= limit34) ; _i = ((long)(0 + _i + step34)) ) {
_result = _result+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(anywheresoftware.b4a.keywords.Common.Asc(BA.ObjectToChar(_mid(_s,(int) (_i),(int) (1))))+20));
 }
};
return _result;
}
/**
 * For example _mid of abc at 2 with length 1 gives b; a position or length past the end makes
 * substring throw StringIndexOutOfBoundsException.
 */
public static String  _mid(String _value,int _pos,int _len) throws Exception{
// 1-based substring of _len characters starting at _pos
return _value.substring((int) (_pos-1),(int) (_pos+_len-1));
}
}
