/*
 * Reads and writes boolean, string and int values by key in one private SharedPreferences file,
 * and each method opens the file anew from the given Context. Readers return the caller's default
 * when the key is absent. Writers stage one value and apply it.
 */
package com.quadera.mypopappresto.herramientas;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPrefGAMR {

    /**
     * The file name is PACKAGE directly followed by FILE_NAME_SHARED_PREFS with no separator.
     * Every method builds the same name, so all of them see the same store.
     */
    private static final String PACKAGE = "com.quadera.mypopappresto";
    private static final String FILE_NAME_SHARED_PREFS = "sharedPrefGAM";

    public static void escribeSharedBool (String pref, boolean valor, Context mContext){
        SharedPreferences sharedPref = mContext.getSharedPreferences((PACKAGE + FILE_NAME_SHARED_PREFS), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putBoolean(pref, valor); // value to store
        // apply() updates the in-memory store at once and writes to disk in the background, so a
        // following read sees the value but no success result is reported.
        editor.apply();
    }
    public static boolean leeSharedBool (String pref, boolean preferencia, Context mContext){
        SharedPreferences sharedPref = mContext.getSharedPreferences((PACKAGE + FILE_NAME_SHARED_PREFS), Context.MODE_PRIVATE);
        // Reading a key that was stored with another type throws ClassCastException instead of
        // returning the default.
        return sharedPref.getBoolean(pref, preferencia);

    }
    public static void escribeSharedString (String pref, String valor, Context mContext){
        SharedPreferences sharedPref = mContext.getSharedPreferences((PACKAGE + FILE_NAME_SHARED_PREFS), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putString(pref, valor); // value to store
        editor.apply();
    }
    public static String leeSharedString (String pref, String preferencia, Context mContext){
        SharedPreferences sharedPref = mContext.getSharedPreferences((PACKAGE + FILE_NAME_SHARED_PREFS), Context.MODE_PRIVATE);
        return sharedPref.getString(pref, preferencia);
    }
    public static void escribeSharedInt (String pref, int valor, Context mContext){
        SharedPreferences sharedPref = mContext.getSharedPreferences((PACKAGE + FILE_NAME_SHARED_PREFS), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putInt(pref, valor); // value to store
        editor.apply();
    }
    public static int leeSharedInt (String pref, int preferencia, Context mContext){
        SharedPreferences sharedPref = mContext.getSharedPreferences((PACKAGE + FILE_NAME_SHARED_PREFS), Context.MODE_PRIVATE);
        return sharedPref.getInt(pref, preferencia);
    }
}
