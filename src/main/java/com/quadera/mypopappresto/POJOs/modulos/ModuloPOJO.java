/*
 * Holds the catalog description of one module and is stored by Room in the table "modulopojo",
 * keyed by a non-null id. Its Precio is embedded, so the price fields are stored in the same row.
 * Room builds instances through the no-argument constructor and the setters, because the full
 * constructor is marked @Ignore.
 */
package com.quadera.mypopappresto.POJOs.modulos;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Embedded;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.Ignore;
import android.arch.persistence.room.PrimaryKey;
import android.support.annotation.NonNull;

import java.util.HashMap;

@Entity(tableName = "modulopojo")
public class ModuloPOJO {

    //atributos
    @NonNull
    @PrimaryKey    @ColumnInfo(name = "id")
    private String id;
    /**
     * Map from String keys to FxsPOJO entries for this module.
     */
    private HashMap<String,FxsPOJO> fxs;

    private String descripcion;
    private String beneficios;
    private String novedades;
    @Embedded
    private Precio precios;
    private String titulo;

    //constructores

    @Ignore
    public ModuloPOJO(@NonNull String id, HashMap<String, FxsPOJO> fxs, String descripcion, String beneficios,
                      String novedades, Precio precios, String titulo) {
        // This constructor is marked @Ignore, so it is for building instances in code and is not
        // used by Room.
        this.id = id;
        this.fxs = fxs;
        this.descripcion = descripcion;
        this.beneficios = beneficios;
        this.novedades = novedades;
        this.precios = precios;
        this.titulo = titulo;
    }

    /**
     * Room uses this constructor and then fills the fields through the setters.
     */
    public ModuloPOJO() {}

    //getters

    public HashMap<String, FxsPOJO> getFxs() {
        return fxs;
    }

    public String getDescripcion() {
        return descripcion;
    }

    public String getId() {
        return id;
    }

    public String getBeneficios() {
        return beneficios;
    }

    public String getNovedades() {
        return novedades;
    }

    public Precio getPrecios() {
        return precios;
    }

    public String getTitulo() {
        return titulo;
    }

    //setters

    public void setId(String id) {
        // id is the table's @NonNull primary key, so callers must pass a non-null value.
        this.id = id;
    }

    public void setFxs(HashMap<String, FxsPOJO> fxs) {
        this.fxs = fxs;
    }

    public void setDescripcion(String descripcion) {
        this.descripcion = descripcion;
    }

    public void setBeneficios(String beneficios) {
        this.beneficios = beneficios;
    }

    public void setNovedades(String novedades) {
        this.novedades = novedades;
    }

    public void setPrecios(Precio precios) {
        this.precios = precios;
    }

    public void setTitulo(String titulo) {
        this.titulo = titulo;
    }
}
