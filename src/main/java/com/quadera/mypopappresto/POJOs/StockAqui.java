package com.quadera.mypopappresto.POJOs;

import com.quadera.mypopappresto.herramientas.TallyMethods;

import java.util.ArrayList;
import java.util.regex.Pattern;

/**
 * One stock entry or category; isCat tells which. Equality uses name, catPadre and isCat, so both
 * strings must be non-null.
 */
public class StockAqui {
    private String catPadre;
    private String name;
    private String medida;
    private float cant;
    private float alerta;
    private float precio;
    private boolean isCat;

    public StockAqui(String catPadre, String name, String medida, float cant, boolean isCat, float alerta, float precio) {
        this.catPadre = catPadre;
        this.name = name;
        this.medida = medida;
        this.cant = cant;
        this.isCat = isCat;
        this.alerta = alerta;
        this.precio = precio;
    }

    public String getCatPadre() {
        return catPadre;
    }

    public String getName() {
        return name;
    }

    public String getMedida() {
        return medida;
    }

    public float getCant() {
        return cant;
    }

    public boolean isCat() {
        return isCat;
    }

    public float getAlerta() {
        return alerta;
    }

    public float getPrecio() {
        return precio;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof StockAqui) {
            StockAqui otroStock = (StockAqui) o;
            return (this.name.equals(otroStock.name) && this.catPadre.equals(otroStock.catPadre) && this.isCat == otroStock.isCat);
        } else
            return false;

    }

    //DEVUELVE SI el nombre contiene todas las palabras del filtro.
    public boolean filtrarItem(ArrayList<String> stringsSep) {
        String filtro = TallyMethods.reemplazaacentos(name);
        for (int i = 0; i < stringsSep.size(); i++) {
            if (filtro.contains(stringsSep.get(i)))
                filtro = filtro.replaceFirst(Pattern.quote(stringsSep.get(i)), "");    //le quito la primera mencion de la palabra que si coincide para que en la próxima iteracion no filtre esa misma palabra en caso de haberse repetido en el texto a filtrar.
            else
                return false;
        }
        return true;
    }


}
