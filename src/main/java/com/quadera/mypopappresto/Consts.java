/*
 * Holds constants shared across the app: database node paths, preference and intent keys, filter
 * and chart keys, and fixed feature switches.
 */
package com.quadera.mypopappresto;

public class Consts {

    public final static String FIREBASE_ROOT_URL = "";
    /**
     * Node paths begin with a slash and are passed to child(); ActivityStock appends the
     * restaurant id to FIREBASE_STOCK_URL.
     */
    public final static String FIREBASE_EMAILS = "/emails";
    public final static String FIREBASE_RESTOS_URL = "/restos";

    public final static String FIREBASE_USUARIOS_URL = "/usuarios";
    public static final String FIREBASE_STOCK_URL = "/stock";

    //para detectar si es la priemra vez que se esta abriendo la app
    public final static String KEY_PRIMERA_VEZ = "primera vez";
    /**
     * Lookups match on the string values, not on the constant names. Changing a value breaks
     * anything that was stored or sent under the old one.
     */
    public final static String KEY_SHOW_RESTO="KEY_SHOW_REST";
    public final static String KEY_NOMBRE_RESTO = "nombre del resto";
    public final static String KEY_REOORDARME = "recordarme";
    public final static String KEY_MAC = "passMac";
    public final static String KEY_INICIADO = "iniciado";
    public final static String KEY_EMAIL = "userEmail";
    public final static String KEY_CANT_RESTOS = "cantidad de restos";

    public final static String ADD_RESTO="ADD_RESTO";
    static public final String FILTRAR_CARTA="FiltrarCarta";
    public final static int ID_PAR_CAT_INGREDIENTES=-2;
    /**
     * These three are not final, so any code can reassign them at runtime.
     */
    public static String INGREDIENTES="-- Ingredientes" ;
    public static String UNIDADES="Unidades" ;
    public static float pi= (float) 3.141516;

    /**
     * Four filter keys; each value equals its constant name.
     */
    public final static  String KEY_FILTRO_SHOW_PRODS_EN_ALERTA="KEY_FILTRO_SHOW_PRODS_EN_ALERTA";
    public final static String KEY_FILTRO_SHOW_PRODS_Q_NO_TENGAN_ALERTA="KEY_FILTRO_SHOW_PRODS_Q_NO_TENGAN_ALERTA";
    public final static String KEY_FILTRO_SHOW_PRODS_EN_NEGATIVO="KEY_FILTRO_SHOW_PRODS_EN_NEGATIVO";
    public final static String KEY_FILTRO_SHOW_PRODS_POR_DEBAJO_ALERTA="KEY_FILTRO_SHOW_PRODS_POR_DEBAJO_ALERTA";

    /**
     * Both switches are final, so changing either one needs a rebuild.
     */
    public final static boolean MODO_DESARROLLADOR=false;
    public final static String EXTRA_NO_SE_COMO_INGRESAR_MY_POPAPP="EXTRA_TUTORIAL_DE_INGRESO_MY_POP_APP";


    /**
     * Eleven chart keys; each value equals its constant name.
     */
    public static final String KEY_GRAF_ENTRADAS = "KEY_GRAF_ENTRADAS";
    public static final String KEY_GRAF_VTAS_S_DESCTOS = "KEY_GRAF_VTAS_S_DESCTOS";
    public static final String KEY_GRAF_PROPINAS = "KEY_GRAF_PROPINAS";
    public static final String KEY_GRAF_OTROS_TC = "KEY_GRAF_OTROS_TC";
    public static final String KEY_GRAF_SALDO_CAJA = "KEY_GRAF_SALDO_CAJA";
    public static final String KEY_GRAF_EFECTIVO = "KEY_GRAF_EFECTIVO";
    public static final String KEY_GRAF_VTAS = "KEY_GRAF_VTAS";
    public static final String KEY_GRAF_EGRESOS_CAJA = "KEY_GRAF_EGRESOS_CAJA";
    public static final String KEY_GRAF_INGRESOS_EXTRAS = "KEY_GRAF_INGRESOS_EXTRAS";
    public static final String KEY_GRAF_DTOS = "KEY_GRAF_DTOS";
    public static final String KEY_GRAF_ITEMS_ELIMINADOS = "KEY_GRAF_ITEMS_ELIMINADOS";

    public static final boolean NUEVO_SIGN_IN_FIREBASE_UI = true;
    public static final String LINK_POPAPP_PLAYSTORE="https://play.google.com/store/apps/details?id=com.quadera.quadera";
}
