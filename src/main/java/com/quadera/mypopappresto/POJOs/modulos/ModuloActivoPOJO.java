package com.quadera.mypopappresto.POJOs.modulos;

public class ModuloActivoPOJO {

    private boolean activo;                 // sirve para primero dar de Alta el modulo es cuando pago
    private boolean desactEnFechaFin;       // Si lo cancele y lo desactivo se pone verdadero al igual q a prueba, así cuando finPrueba se cumple se saca
    private String descrDto;                // Descripcion del dto actual
    private int dto;                        // $ descontados en el periodo
    private String finPrueba;               // Fecha en que se vence o expira la prueba
    private String id;                      // Su codigo de modulo
    private String idLocal;                 // Id del local

    private int precio;                     // precio de este período
    private String proxDescrDto;            // si correspondiese descuento para el proximo pago
    private int proxDto;                    // dto proximo

    public ModuloActivoPOJO() {}

    public ModuloActivoPOJO(boolean activo,
                            boolean desactEnFechaFin,
                            String descrDto,
                            int dto, String finPrueba,
                            String id,
                            String idLocal,
                            int precio,
                            String proxDescrDto,
                            int proxDto) {
        this.activo = activo;
        this.desactEnFechaFin = desactEnFechaFin;
        this.descrDto = descrDto;
        this.dto = dto;
        this.finPrueba = finPrueba;
        this.id = id;
        this.idLocal = idLocal;
        this.precio = precio;
        this.proxDescrDto = proxDescrDto;
        this.proxDto = proxDto;
    }

    public boolean isActivo() {
        return activo;
    }

    public boolean isDesactEnFechaFin() {
        return desactEnFechaFin;
    }

    public String getDescrDto() {
        return descrDto;
    }

    public int getDto() {
        return dto;
    }

    public String getFinPrueba() {
        return finPrueba;
    }

    public String getId() {
        return id;
    }

    public String getIdLocal() {
        return idLocal;
    }

    public int getPrecio() {
        return precio;
    }

    public String getProxDescrDto() {
        return proxDescrDto;
    }

    public int getProxDto() {
        return proxDto;
    }
}
