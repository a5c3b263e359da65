/*
 * Builds a billing summary for a client from the static ModuloActivo.modulosActivos list. The
 * summary holds running totals for the current and next period, parallel lists of names, prices
 * and discounts, and multi-line detail texts. All work happens in the constructor: it looks up
 * each active module through Modulo.buscaModuloById and prices the next period with the client's
 * keyPrecio. The payment label and its colour resource come from ModuloActivo.diasDeGracia.
 * Afterwards the object is only read, through its getters.
 */
package com.quadera.mypopappresto.POJOs.modulos;

import com.quadera.mypopappresto.R;

import java.util.ArrayList;

public class Cuenta {
    private String detalleActual = "";
    private String detalleProx = "";
    private int actual = 0;
    private int prox = 0;
    private ArrayList<String> nombres = new ArrayList<>();
    private ArrayList<Integer> preciosActual = new ArrayList<>();
    private ArrayList<Integer> preciosProx = new ArrayList<>();
    private ArrayList<Integer> dtosActual = new ArrayList<>();
    private ArrayList<Integer> dtosProx = new ArrayList<>();
    private ArrayList<String> descrDtoActual = new ArrayList<>();
    private ArrayList<String> descrDtoProx = new ArrayList<>();
    private String pagado;
    /**
     * Holds an R.color resource id, not a colour value.
     */
    private int colorPagado;
// ACTUAL LISTA TODOS LOS MODULOS ACTIVOS, INCLUIDOS LOS DESCATIVOS EN fechaFin
// PROX: LISTA SOLO LOS MODULOS ACTIVOS, EXCLUYENDO LOS DESCATIVOS EN fechaFin

    public Cuenta(Cliente cliente) throws Exception {
        // With no list at all only the detail text changes: totals stay 0, but the payment state
        // below is still computed.
        if (ModuloActivo.modulosActivos != null) {
            for (ModuloActivo moduloActivo : ModuloActivo.modulosActivos) {

                // Inactive modules add nothing to any total, list or text.
                if (moduloActivo.getModuloActivoPOJO().isActivo()) {

                    actual += moduloActivo.getTotal();
                    Modulo modulo = Modulo.buscaModuloById(moduloActivo.getModuloActivoPOJO().getId());
                    // These five lists get one entry for every active module, whether or not its
                    // Modulo is found. preciosProx is filled only in some branches, so its indices
                    // need not line up with theirs.
                    preciosActual.add(moduloActivo.getModuloActivoPOJO().getPrecio());
                    dtosActual.add(moduloActivo.getModuloActivoPOJO().getDto());
                    descrDtoActual.add(moduloActivo.getModuloActivoPOJO().getDescrDto());
                    dtosProx.add(moduloActivo.getModuloActivoPOJO().getProxDto());
                    descrDtoProx.add(moduloActivo.getModuloActivoPOJO().getProxDescrDto());

                    if (modulo != null) {
                        nombres.add(modulo.getModuloPOJO().getTitulo());
                        // The first line has no leading newline; each later line is prefixed with
                        // one.
                        if (detalleActual.length() == 0) {
                            detalleActual += modulo.getModuloPOJO().getTitulo() + "= " + moduloActivo.getTotal();
                        } else {
                            detalleActual += "\n" + modulo.getModuloPOJO().getTitulo() + "= " + moduloActivo.getTotal();
                        }

                        // A positive dto is shown as a subtraction and a negative one as an
                        // addition of its absolute value. For example, price 1000 with dto 200
                        // gives (1000 - 200), and with dto -150 gives (1000 + 150).
                        if (moduloActivo.getModuloActivoPOJO().getDto() != 0) {  // mostrar los Dtos Hoy o en Prox mes
                            if (moduloActivo.getModuloActivoPOJO().getDto() > 0) {
                                detalleActual += " (" + moduloActivo.getModuloActivoPOJO().getPrecio() + " - " + moduloActivo.getModuloActivoPOJO().getDto() + ") " + moduloActivo.getModuloActivoPOJO().getDescrDto();
                            } else {
                                detalleActual += " (" + moduloActivo.getModuloActivoPOJO().getPrecio() + " + " + (-moduloActivo.getModuloActivoPOJO().getDto()) + ") " + moduloActivo.getModuloActivoPOJO().getDescrDto();
                            }
                        }
                        // Only modules not flagged by isDesactEnFechaFin count toward prox. Their
                        // price comes from the Modulo's price for the client's keyPrecio rather
                        // than the active module's own precio.
                        if (!moduloActivo.getModuloActivoPOJO().isDesactEnFechaFin()) {
                            prox += moduloActivo.getTotalProx(cliente);
                            preciosProx.add(modulo.getPrecio(cliente.getClietePOJO().getKeyPrecio()));

                            if (detalleProx.length() == 0) {
                                detalleProx += modulo.getModuloPOJO().getTitulo() + "= " + moduloActivo.getTotalProx(cliente);
                            } else {
                                detalleProx += "\n" + modulo.getModuloPOJO().getTitulo() + "= " + moduloActivo.getTotalProx(cliente);
                            }
                            if (moduloActivo.getModuloActivoPOJO().getProxDto() != 0) {  // mostrar los Dtos Hoy o en Prox mes
                                if (moduloActivo.getModuloActivoPOJO().getProxDto() > 0) {
                                    detalleProx += " (" + modulo.getPrecio(cliente.getClietePOJO().getKeyPrecio()) + " - " + moduloActivo.getModuloActivoPOJO().getProxDto() + ") " + moduloActivo.getModuloActivoPOJO().getProxDescrDto();
                                } else {
                                    detalleProx += " (" + modulo.getPrecio(cliente.getClietePOJO().getKeyPrecio()) + " + " + (-moduloActivo.getModuloActivoPOJO().getProxDto()) + ") " + moduloActivo.getModuloActivoPOJO().getProxDescrDto();
                                }
                            }
                        }
                    } else {
                        // When no Modulo is found, the module id is used as the title, always
                        // after a newline. Nothing is added to prox or detalleProx.
                        detalleActual += "\n" + moduloActivo.getModuloActivoPOJO().getId() + "= " + moduloActivo.getTotal();
                        nombres.add(moduloActivo.getModuloActivoPOJO().getId());
                        preciosProx.add(moduloActivo.getModuloActivoPOJO().getPrecio());
                    }
                }
            }
        } else detalleActual = "No Hay Modulos activos para este cliente";

        // A negative dias means paid. For example, -4 gives Pagado 4 días restantes in
        // colorAccent, and -15 gives plain Pagado in dkGreen. Zero or more gives VENCIDO hace N
        // días in dkRed.
        int dias = ModuloActivo.diasDeGracia(cliente);

        if (dias < 0) {
            pagado = "Pagado";
            colorPagado = R.color.dkGreen;
            // True only for dias from -9 to -1.
            if (dias + 10 > 0) {
                pagado += " " + (-dias) + " días restantes";
                colorPagado = R.color.colorAccent;
            }
        } else {
            pagado = "VENCIDO hace " + dias + " días";
            colorPagado = R.color.dkRed;
        }
    }

    public int getColorPagado() {
        return colorPagado;
    }

    public String getDetalleActual() {
        return detalleActual;
    }

    public String getDetalleProx() {
        return detalleProx;
    }

    public int getActual() {
        return actual;
    }

    public int getProx() {
        return prox;
    }

    public String getPagado() {
        return pagado;
    }

    public ArrayList<String> getNombres() {
        return nombres;
    }

    public ArrayList<Integer> getPreciosActual() {
        return preciosActual;
    }

    public ArrayList<Integer> getPreciosProx() {
        return preciosProx;
    }

    public ArrayList<Integer> getDtosActual() {
        return dtosActual;
    }

    public ArrayList<Integer> getDtosProx() {
        return dtosProx;
    }

    public ArrayList<String> getDescrDtoActual() {
        return descrDtoActual;
    }

    public ArrayList<String> getDescrDtoProx() {
        return descrDtoProx;
    }
}
