/*
 * Loads translated UI strings for one language from an SQLite table named data (columns lang, key,
 * value) into an in-memory map, then uses that map to translate single keys, lists, placeholder
 * templates and each TextView under a panel. _initialize must run first: it sets up the runtime
 * through innerInitialize, opens the database, picks the device language or English, and calls
 * _loadstrings. _forcelocale later swaps the language by reloading the map. Lookups read only the
 * map, never the database.
 */
package com.pelriren.tiki.video.downloader.without.watermark;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class localizator extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Shared by all instances: the first one to initialize fills it through loadHtSubs, and later
     * instances hand the cached table to their BA.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        // Runs only on the first call for this instance, so repeated _initialize calls keep the
        // same BA.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.pelriren.tiki.video.downloader.without.watermark.localizator");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // In both branches _class_globals ends up running, which creates _sql and _strings before
        // _initialize uses them; without it those fields would still be null.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", localizator.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.sql.SQL _sql = null;
public String _locale = "";
public anywheresoftware.b4a.objects.collections.Map _strings = null;
public com.pelriren.tiki.video.downloader.without.watermark.main _main = null;
public com.pelriren.tiki.video.downloader.without.watermark.act_videobuiltplayer _act_videobuiltplayer = null;
public com.pelriren.tiki.video.downloader.without.watermark.activity_sharetikivideo _activity_sharetikivideo = null;
public com.pelriren.tiki.video.downloader.without.watermark.downloadservice _downloadservice = null;
public com.pelriren.tiki.video.downloader.without.watermark.downloadutils2service _downloadutils2service = null;
public com.pelriren.tiki.video.downloader.without.watermark.starter _starter = null;
public com.pelriren.tiki.video.downloader.without.watermark.httputils2service _httputils2service = null;
public String  _class_globals() throws Exception{
_sql = new anywheresoftware.b4a.sql.SQL();
_locale = "";
_strings = new anywheresoftware.b4a.objects.collections.Map();
return "";
}
/**
 * Returns only the language part of the default locale, for example en on an English-US device;
 * this is the value later compared with the lang column.
 */
public String  _findlocale() throws Exception{
anywheresoftware.b4j.object.JavaObject _jo = null;
_jo = new anywheresoftware.b4j.object.JavaObject();
// Language code of java.util.Locale.getDefault()
return BA.ObjectToString(((anywheresoftware.b4j.object.JavaObject)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), _jo.InitializeStatic("java.util.Locale").RunMethod("getDefault",(Object[])(anywheresoftware.b4a.keywords.Common.Null))))).RunMethod("getLanguage",(Object[])(anywheresoftware.b4a.keywords.Common.Null)));
}
/**
 * Sets the language without checking the table; an unknown code leaves the map empty, so _localize
 * then returns every key unchanged.
 */
public String  _forcelocale(String _ll) throws Exception{
_locale = _ll;
_loadstrings();
return "";
}
public String  _getlanguage() throws Exception{
return _locale;
}
/**
 * _d is the folder holding the database file _f; after the asset copy only the name languages.db
 * is opened, so a database outside the assets must already carry that name.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,String _d,String _f) throws Exception{
innerInitialize(_ba);
// A database in the assets is first copied to the internal folder as languages.db
if ((_d).equals(anywheresoftware.b4a.keywords.Common.File.getDirAssets())) { 
_d = anywheresoftware.b4a.keywords.Common.File.getDirInternal();
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_f,_d,"languages.db");
 };
// The False argument tells the wrapper not to create the file, so a missing languages.db fails
// here.
_sql.Initialize(_d,"languages.db",anywheresoftware.b4a.keywords.Common.False);
_strings.Initialize();
_locale = _findlocale();
// Falls back to English when the database has no strings for the device language
if ((_sql.ExecQuerySingleResult2("SELECT count(*) FROM data WHERE lang = ?",new String[]{_locale}).equals(BA.NumberToString(0)))) { 
anywheresoftware.b4a.keywords.Common.LogImpl("116646166","Locale not found: "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_locale))+". Switching to 'en'.",0);
_locale = "en";
 };
anywheresoftware.b4a.keywords.Common.LogImpl("116646169","Device locale: "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_locale)),0);
_loadstrings();
return "";
}
/**
 * Rebuilds the map for _locale; a repeated key overwrites the earlier row. Keys are stored exactly
 * as in the table while _localize looks them up in lower case, so only lower-case keys in the
 * table can ever match.
 */
public String  _loadstrings() throws Exception{
anywheresoftware.b4a.sql.SQL.ResultSetWrapper _rs = null;
// Clearing first keeps strings of the previous language from surviving a _forcelocale switch.
_strings.Clear();
_rs = new anywheresoftware.b4a.sql.SQL.ResultSetWrapper();
_rs = (anywheresoftware.b4a.sql.SQL.ResultSetWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.ResultSetWrapper(), _sql.ExecQuery2("SELECT key, value FROM data WHERE lang = ?",new String[]{_locale}));
while (_rs.NextRow()) {
_strings.Put((Object)(_rs.GetString2((int) (0))),(Object)(_rs.GetString2((int) (1))));
 }
;
_rs.Close();
anywheresoftware.b4a.keywords.Common.LogImpl("116777223","Found "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_strings.getSize()))+" strings.",0);
return "";
}
public String  _localize(String _key) throws Exception{
// Keys are looked up in lower case; unknown keys are returned unchanged
return BA.ObjectToString(_strings.GetDefault((Object)(_key.toLowerCase()),(Object)(_key)));
}
/**
 * Walks every descendant view of _pnl and swaps each TextView text for its translation; a text
 * that is not a known key stays as it is, since _localize returns it unchanged.
 */
public String  _localizelayout(anywheresoftware.b4a.objects.PanelWrapper _pnl) throws Exception{
anywheresoftware.b4a.objects.ConcreteViewWrapper _view = null;
BA.IterableList _views = null;
anywheresoftware.b4a.objects.LabelWrapper _lbl = null;
anywheresoftware.b4a.objects.EditTextWrapper _edt = null;
int _i = 0;
_view = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
_views = _pnl.GetAllViewsRecursive();
{
final int step16 = 1;
final int limit16 = (int) (_views.getSize()-1);
for (_i = (int) (0); (step16 > 0 && _i <= limit16) || (step16 < 0 && _i >= limit16); _i = ((int)(0 + _i + step16)) ) {
_view = (anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_views.Get(_i)));
if (_view.getObjectOrNull() instanceof android.widget.TextView) { 
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl.setObject((android.widget.TextView)(_view.getObject()));
_lbl.setText(BA.ObjectToCharSequence(_localize(_lbl.getText())));
 };
// An EditText is also a TextView, so it gets both its text and its hint localized
if (_view.getObjectOrNull() instanceof android.widget.EditText) { 
_edt = new anywheresoftware.b4a.objects.EditTextWrapper();
_edt.setObject((android.widget.EditText)(_view.getObject()));
_edt.setHint(_localize(_edt.getHint()));
 };
 }
};
return "";
}
/**
 * Builds a new list in the same order and leaves the input untouched; an empty list gives a limit
 * of -1, so the loop never runs and an empty list is returned.
 */
public anywheresoftware.b4a.objects.collections.List  _localizelist(anywheresoftware.b4a.objects.collections.List _lst) throws Exception{
anywheresoftware.b4a.objects.collections.List _loc = null;
int _i = 0;
_loc = new anywheresoftware.b4a.objects.collections.List();
_loc.Initialize();
{
final int step4 = 1;
final int limit4 = (int) (_lst.getSize()-1);
for (_i = (int) (0); (step4 > 0 && _i <= limit4) || (step4 < 0 && _i >= limit4); _i = ((int)(0 + _i + step4)) ) {
_loc.Add((Object)(_localize(BA.ObjectToString(_lst.Get(_i)))));
 }
};
return _loc;
}
/**
 * The key is translated before substitution, so the placeholders belong to the translated text:
 * Saved {1} of {2} with params 3 and 5 becomes Saved 3 of 5. Placeholders beyond the list size
 * stay in the result.
 */
public String  _localizeparams(String _key,anywheresoftware.b4a.objects.collections.List _params) throws Exception{
int _i = 0;
_key = _localize(_key);
// Replaces the placeholders {1}, {2}, ... with the matching parameters
{
final int step2 = 1;
final int limit2 = (int) (_params.getSize()-1);
for (_i = (int) (0); (step2 > 0 && _i <= limit2) || (step2 < 0 && _i >= limit2); _i = ((int)(0 + _i + step2)) ) {
_key = _key.replace("{"+BA.NumberToString((_i+1))+"}",BA.ObjectToString(_params.Get(_i)));
 }
};
return _key;
}
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
