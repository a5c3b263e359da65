/*
 * Shares the current Modulo, FxsPOJO, branch Usuario, branch email and MAC, user and MAC as static
 * mutable fields, which all start null until assigned.
 */
package com.quadera.mypopappresto;

import com.quadera.mypopappresto.POJOs.FBCarta.Usuario;
import com.quadera.mypopappresto.POJOs.modulos.FxsPOJO;
import com.quadera.mypopappresto.POJOs.modulos.Modulo;

public class Statics {
    public static Modulo modulo;
    public static FxsPOJO fxsPOJO;
    public static Usuario sucursalActual;
    public static String emailSucursalActual;
    public static String macSucursalActual;
    public static String user;
    public static String MAC;
}
