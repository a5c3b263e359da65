/*
 * Wraps a ModuloPOJO with an icon resource picked from its id, and keeps loaded modules in a
 * static list that buscaModuloById searches. Prices are read from the POJO's precios by key: ARS
 * and CLP are matched explicitly and every other key falls back to USD. getPreciosText lists all
 * three prices. Equality follows the POJO's id, the same comparison lookups use.
 */
package com.quadera.mypopappresto.POJOs.modulos;

import com.quadera.mypopappresto.R;

import java.util.ArrayList;

public class Modulo {


    public static final String FIRE_URL_OWNER = "https://modules-db.example/";
    public static final String FIRE_VERSION_MODULOS = "v2/";
    public static final String FIRE_URL_Version = "/modulosv2/";
    public static final String FIRE_URL_Modulos = "/modulos/v2/";
    private static final String PRECIO_ARGENTINA = "ARS";
    private static final String PRECIO_CHILE = "CLP";
    private static final String PRECIO_OTROS = "USD";
    private static final String MODULO_FISCAL = "fiscal";
    private static final String MODULO_CONEXION = "conexion";
    private static final String MODULO_SEGURIDAD = "seguridad";
    private static final String MODULO_RRHH = "rrhh";
    private static final String MODULO_MYPOPAPP = "mypopapp";
    private static final String MODULO_SOPORTE = "soporte";
    private static final String MODULO_CAJA = "caja";
    private static final String MODULO_USUARIOS = "usuarios";
    private static final String MODULO_STOCK = "stock";
    private static final String MODULO_STOCK_CENTRALIZADO = "centralizado";
    private static final String MODULO_IMPRESIONES = "impres";
    private static final String MODULO_GRATIS = "gratis";
    private static final String MODULO_PEDIDOS_EXPRESS = "express";
    private static final String MODULO_PEDIDOS_SALON = "salon";
    private static final String MODULO_PEDIDOS_DELIVERY = "delivery";
    private static final String MODULO_GASTOS = "gastos";

    public static int vModulo;

    /**
     * Shared, mutable list. Each entry needs a non-null POJO and id, since buscaModuloById calls
     * getId().equals on every entry it passes.
     */
    public static ArrayList<Modulo> modulos = new ArrayList<>();

    private ModuloPOJO moduloPOJO;
    private int drawableAndroid;

    public Modulo(ModuloPOJO moduloPOJO) {
        this.moduloPOJO = moduloPOJO;

        // With a null POJO or id the switch is skipped, which leaves drawableAndroid at 0.
        if (moduloPOJO != null && moduloPOJO.getId() != null) {
            drawableAndroid = drawableForModule(moduloPOJO.getId());
        }
    }

    private static int drawableForModule(String id) {

        // Switching on a null id would throw, and the constructor's check prevents that. Only two
        // ids get their own icon; every other id gets ic_shared.
        switch (id) {
            case MODULO_CONEXION:
                return R.drawable.ic_alarm_on;
            case MODULO_GRATIS:
                return R.drawable.ic_print;
            default:
                return R.drawable.ic_shared;
        }
    }

    /**
     * A linear scan that returns the first module whose id equals the argument. It returns null
     * when none matches or when the list is null.
     */
    public static Modulo buscaModuloById(String id) {
        if (modulos != null) {
            for (Modulo modulo : modulos) {
                if (modulo.getModuloPOJO().getId().equals(id))
                    return modulo;
            }
            return null;
        } else return null;
    }

    public int getDrawableAndroid() {
        return drawableAndroid;
    }

    public ModuloPOJO getModuloPOJO() {
        return moduloPOJO;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Modulo modulo = (Modulo) o;
        return moduloPOJO.getId().equals(modulo.moduloPOJO.getId());
    }

    @Override
    public int hashCode() {
        return moduloPOJO.hashCode();
    }

    public int getPrecio(String keyPrecio) {
        // The key must be non-null, since equals is called on it. Only an exact ARS or CLP selects
        // those prices. USD, an unknown key, or a different casing all return the USD price.
        if (keyPrecio.equals(PRECIO_ARGENTINA)) {
            return getModuloPOJO().getPrecios().getARS();
        }
        if (keyPrecio.equals(PRECIO_CHILE)) {
            return getModuloPOJO().getPrecios().getCLP();
        }

        return getModuloPOJO().getPrecios().getUSD();
    }

    /**
     * With prices 1500, 9000 and 10 this gives three lines: ARS $1500, CLP $9000, USD $10.
     */
    public String getPreciosText() {
        return PRECIO_ARGENTINA + " $" + getModuloPOJO().getPrecios().getARS()
                + "\n" + PRECIO_CHILE + " $" + getModuloPOJO().getPrecios().getCLP()
                + "\n" + PRECIO_OTROS + " $" + getModuloPOJO().getPrecios().getUSD();
    }
}
