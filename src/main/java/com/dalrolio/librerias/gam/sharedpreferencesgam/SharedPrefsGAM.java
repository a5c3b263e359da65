package com.dalrolio.librerias.gam.sharedpreferencesgam;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Usaremos SharedPreferences para guardar datos localmente para consultas rápidas
 * Tendremos un SharedPreferences en toda la aplicación: sharedPrefGAM
 * Inicialización ya que es obligatorio el paso del contexto de la aplicación: METODO1
 * Escribiremos nuestros datos por: METODO2
 * Leeremos nuestros datos por: METODO3
 */
public class SharedPrefsGAM {

    //Ficero donde guardaremos datos de la app
    private static final String FILE_NAME_SHARED_PREFS = "sharedPrefGAM";
    /**
     * Held statically so every helper can reach the app files; pass the application context, since
     * a held activity context would outlive its screen.
     */
    private static Context context;
    //Objeto SharedPreferences del que leemos los datos
    private static SharedPreferences sp;

    //METODO INICIAL: Obtenemos el contexto de la aplicación para obtener acceso a los ficheros de la app y obtenemos un objet de tipo sharedPrefs para trabajar con estos ficheros.
    public static void inicioSharedPrefs(Context contAplicacion) {
        // Must run before any read or write; until then context and sp are null and every helper
        // throws.
        context = contAplicacion;
        // The file name is the package name plus the suffix, so each app gets its own file;
        // writers must build the same name or reads and writes split across files.
        sp = context.getSharedPreferences(context.getPackageName() + FILE_NAME_SHARED_PREFS, Context.MODE_PRIVATE);
    }

    //METODO2: GUARDA DATOS EN SHAREDPREFERENCES
    //Escribimos datos boolean: clave de ese dato y su tb su valor booleano
        public static void escribeSharedBool (String claveSharedPref, boolean valorSharedPref){
            // Opens the file by name on each write, the same file sp reads, so values written here
            // show up in later reads.
            SharedPreferences prefs = context.getSharedPreferences(context.getPackageName() + FILE_NAME_SHARED_PREFS, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putBoolean(claveSharedPref, valorSharedPref);
            // apply() returns before the disk write finishes; the in-memory value is visible to
            // reads at once.
            editor.apply();
        }

    //Escribimos datos String: clave de ese dato y su tb su valor string
    public static void escribeSharedString (String claveSharedPref, String valorSharedPref){
        SharedPreferences prefs = context.getSharedPreferences(context.getPackageName() + FILE_NAME_SHARED_PREFS, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(claveSharedPref, valorSharedPref);
        editor.apply();
    }

    //Escribimos datos int: clave de ese dato y su tb su valor int
    public static void escribeSharedInt (String claveSharedPref, int valorSharedPref){
        SharedPreferences prefs = context.getSharedPreferences(context.getPackageName() + FILE_NAME_SHARED_PREFS, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt (claveSharedPref, valorSharedPref);
        editor.apply();
    }

    //METODO3: LEE DATOS DE SHAREDPREFERENCES
    //Leemos datos boolean en función de una clave valor que se le pasa.
    public static boolean leeSharedBool (String claveLeerShared, boolean defaultValue){
        // A missing key returns defaultValue; a key stored under another type throws
        // ClassCastException.
        return sp.getBoolean(claveLeerShared, defaultValue);
    }

    //Leemos datos string en función de una clave valor que se le pasa.
    public static String leeSharedString (String claveLeerShared, String defaultValue){
        return sp.getString(claveLeerShared, defaultValue);
    }

    //Leemos datos int en función de una clave valor que se le pasa.
    public static int leeSharedInt (String claveLeerShared, int defaultValue){
        return sp.getInt(claveLeerShared, defaultValue);
    }
}
