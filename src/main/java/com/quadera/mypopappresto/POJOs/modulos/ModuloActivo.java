/*
 * Decides, for one module and one client, what state the module is in and what the client may do
 * with it. The state comes from the record's active flag, its trial end date and the client's
 * subscription end date. That state decides whether contracting or a free trial is offered, how
 * the prorated charge is worked out, and how the price, button and note views are painted.
 * Confirmed dialogs write changes through ActivityModulos.subirAFireBase, either as a
 * path-to-value map for an existing record or as a new ModuloActivoPOJO, and either way the
 * client's version counter goes up by one. The static list modulosActivos is state shared across
 * the app and is read by modulosADesactivar.
 */
package com.quadera.mypopappresto.POJOs.modulos;

import android.content.DialogInterface;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import com.quadera.mypopappresto.ActivityModulos;
import com.quadera.mypopappresto.R;
import com.quadera.mypopappresto.herramientas.TallyMethods;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ModuloActivo{

    /**
     * Root path for the client's version counter, written as root/clientId/v with the client's
     * current v plus one on every trial or contract write.
     */
    public static final String FIRE_URL_VERSION = "modulosactv";
    /**
     * Root path for per-client module records; each field is written at
     * root/clientId/moduleId/field.
     */
    public static final String FIRE_URL_Modulos = "modulosActivos";
    /**
     * Field name of the active flag inside a module record path; it must match ModuloActivoPOJO's
     * field so that map writes and object writes set the same value.
     */
    public static final String ACTIVO                   = "activo";
    /**
     * Field name of the scheduled-deactivation flag, which attemptProbar sets true and
     * attemptContratar sets false.
     */
    public static final String DESACT_EN_FECHA_FIN      = "desactEnFechaFin";
    public static final String FIRE_URL_OWNER           = "https://panel-dueno.example/";
    /**
     * Days after the client's end date during which an active module still counts as
     * ACTIVO_EN_DIAS_DE_GRACIA. With a difference of 10 it is still in grace, and with 11 it
     * becomes VENCIDO.
     */
    public static final int     DIAS_DE_GRACIA          = 10;
    private ModuloActivoPOJO moduloActivoPOJO;
    /**
     * Shared list of module records that modulosADesactivar loops over directly, so it must be
     * assigned before that method runs.
     */
    public static ArrayList<ModuloActivo> modulosActivos;

    /**
     * Only estadoDelModulo produces these values. An active record gives VENCIDO, ACTIVO,
     * ACTIVO_EN_DIAS_DE_GRACIA or ACTIVO_PERO_POR_DAR_DE_BAJA; an inactive one gives DESACTIVADO,
     * A_PRUEBA or NUNCA_PROBO.
     */
    public enum Estado {
        NUNCA_PROBO,
        VENCIDO,
        DESACTIVADO,
        ACTIVO_EN_DIAS_DE_GRACIA,
        ACTIVO_PERO_POR_DAR_DE_BAJA,
        A_PRUEBA,
        ACTIVO
    }

    /**
     * A null client always blocks contracting. A null record with a client allows it, because no
     * record exists yet. With both present, contracting is allowed during a trial, after a trial,
     * when the module was never tried, or when it is scheduled for removal; it is refused when the
     * module is active, expired or in grace.
     */
    public static boolean puedeContratar(@Nullable ModuloActivo moduloActivo,
                                         Cliente cliente) {
        if (moduloActivo != null) {
            if (cliente != null) {
                Estado estado = moduloActivo.estadoDelModulo(cliente);
                if (estado.equals(Estado.ACTIVO)) {
                    return false;
                } else if (estado.equals(Estado.VENCIDO)) {
                    return false;
                } else if (estado.equals(Estado.A_PRUEBA)) {
                    return true;
                } else if (estado.equals(Estado.DESACTIVADO)) {
                    return true;
                } else if (estado.equals(Estado.NUNCA_PROBO)) {
                    return true;
                } else if (estado.equals(Estado.ACTIVO_EN_DIAS_DE_GRACIA)) {
                    return false; // no se puede extender si ya se pago
                } else if (estado.equals(Estado.ACTIVO_PERO_POR_DAR_DE_BAJA)) {
                    return true;
                }
            } else {
                return false;
            }
        } else if (cliente != null) {
            return true;
        } else {
            return false;
        }
        return false;
    }

    /**
     * A trial is allowed only for a client with no record, or with a record in NUNCA_PROBO. Every
     * other state, including a past trial (DESACTIVADO), refuses it.
     */
    private static boolean puedeProbar(@Nullable ModuloActivo moduloActivo,
                                       Cliente cliente) {
        if (moduloActivo != null) {
            if (cliente != null) {
                Estado estado = moduloActivo.estadoDelModulo(cliente);
                if (estado.equals(Estado.ACTIVO)) {
                    return false;
                } else if (estado.equals(Estado.VENCIDO)) {
                    return false;
                } else if (estado.equals(Estado.A_PRUEBA)) {
                    return false; // ya está A Prueba
                } else if (estado.equals(Estado.DESACTIVADO)) {
                    return false; // ya la probó
                } else if (estado.equals(Estado.NUNCA_PROBO)) {
                    return true;
                } else if (estado.equals(Estado.ACTIVO_EN_DIAS_DE_GRACIA)) {
                    return false; // no se puede extender si ya se pago
                } else if (estado.equals(Estado.ACTIVO_PERO_POR_DAR_DE_BAJA)) {
                    return false; // no se puede por que está programado para finalizar
                }
            } else {
                return false;
            }
        } else if (cliente != null) {
            return true;
        } else {
            return false;
        }
        return false;
    }

    /**
     * Gets the day difference between now and the client's end date from TallyMethods, with the
     * same argument order as estadoDelModulo. When dateLong gives 0 for the end date, this returns
     * 0. The client must be non-null.
     */
    public static int diasDeGracia(Cliente cliente) {
        long now = TallyMethods.nowDateLong();
        long finFecha = TallyMethods.dateLong(cliente.getClietePOJO().getFechaFin());
        if (finFecha == 0) {
            return 0;
        }
        return TallyMethods.diferenciaFechasEnDias(now, finFecha);
    }

    public ModuloActivo(ModuloActivoPOJO moduloActivoPOJO) {
        this.moduloActivoPOJO = moduloActivoPOJO;
    }

    /**
     * For an active record, the client's end date decides the state. With d =
     * diferenciaFechasEnDias(now, end), d=11 gives VENCIDO, d from 0 to 10 gives grace, and d=-5
     * gives ACTIVO or, when desactEnFechaFin is set, ACTIVO_PERO_POR_DAR_DE_BAJA. An inactive
     * record is judged by its own finPrueba instead.
     */
    public Estado estadoDelModulo(Cliente cliente) {
        if (moduloActivoPOJO.isActivo()) {
            long now = TallyMethods.nowDateLong();
            long finFecha = TallyMethods.dateLong(cliente.getClietePOJO().getFechaFin());

            // A zero from dateLong is treated as no usable end date, and an active module without
            // one is reported as expired.
            if (finFecha == 0) {
                return Estado.VENCIDO;
            }

            int diferenciaEnDias = TallyMethods.diferenciaFechasEnDias(now, finFecha);
            if (diferenciaEnDias > DIAS_DE_GRACIA) {
                return Estado.VENCIDO;
            } else if (diferenciaEnDias < 0) {
                if (moduloActivoPOJO.isDesactEnFechaFin()) {
                    return Estado.ACTIVO_PERO_POR_DAR_DE_BAJA;
                } else {
                    return Estado.ACTIVO;
                }
            }
            return Estado.ACTIVO_EN_DIAS_DE_GRACIA;
        } else {
            // A missing finPrueba means no trial was ever started. An unreadable one, or one
            // already passed (difference above 0), means the trial is over; day 0 still counts as
            // A_PRUEBA.
            if (moduloActivoPOJO.getFinPrueba() != null){
                long now = TallyMethods.nowDateLong();
                long finFecha = TallyMethods.dateLong(moduloActivoPOJO.getFinPrueba());

                if (finFecha == 0) {
                    return Estado.DESACTIVADO;
                }

                int diferenciaEnDias = TallyMethods.diferenciaFechasEnDias(now, finFecha);
                if (diferenciaEnDias > 0) {
                    return Estado.DESACTIVADO;
                }
                return Estado.A_PRUEBA;

            } else {
                return Estado.NUNCA_PROBO;
            }
        }
    }

    /**
     * Does nothing unless puedeContratar allows it. A priced dialog is built only when both dates
     * can be read and the client's end date lies after now; otherwise only a snack message is
     * shown.
     */
    public static void attemptContratar(ActivityModulos activity,
                                        @Nullable final ModuloActivo moduloActivo,
                                        final Modulo modulo,
                                        final Cliente clienteElegido) {

        if (puedeContratar(moduloActivo, clienteElegido)) {
            AlertDialog.Builder dialog = new AlertDialog.Builder(activity);
            dialog.setTitle("Contratar módulo " + modulo.getModuloPOJO().getTitulo());

            long now = TallyMethods.nowDateLong();
            long fechaFin = TallyMethods.dateLong(clienteElegido.getClietePOJO().getFechaFin());
            String cobrara = "";
            int apagar;
            int aBonificar;
            float porcentajeDiasDeMes;

            if (now != 0 && fechaFin != 0 && fechaFin > now) {  // se cobra proporcional hasta la fecha fin

                int diasDeBonificacion = 0;

                // Only a record currently on trial earns bonus days. They are the remaining trial
                // days, taken with the arguments in the opposite order from estadoDelModulo's
                // check.
                if (moduloActivo != null) {

                    Estado estado = moduloActivo.estadoDelModulo(clienteElegido);
                    if (estado.equals(Estado.A_PRUEBA)) {
                        long finPrueba = TallyMethods.dateLong(moduloActivo.getModuloActivoPOJO().getFinPrueba());
                        if (finPrueba != 0) {
                            diasDeBonificacion = TallyMethods.diferenciaFechasEnDias(finPrueba, now);
                        }
                    }

                }

                // Worked example: a difference of 19 gives 20 days; with 5 bonus days that leaves
                // 15. Then 15/30 = 0.5, so a monthly price of 600 yields aBonificar = 300.
                int diasACobrar = TallyMethods.diferenciaFechasEnDias(fechaFin, now) + 1;  // desde el dia siguiente
                if (diasDeBonificacion >= 0) { diasACobrar = diasACobrar - diasDeBonificacion;} //resta - o + los dias de bonificación

                // The price depends on the client's price key, which is also printed as the prefix
                // of every amount in the message.
                int precio = modulo.getPrecio(clienteElegido.getClietePOJO().getKeyPrecio());

                // A month is taken as a flat 30 days; the cast to int drops any fractional amount.
                porcentajeDiasDeMes = (float) diasACobrar / (float) 30;
                aBonificar = (int) (porcentajeDiasDeMes * precio);

                // A positive share is worded as a charge. A zero or negative share is worded as a
                // credit, with the day count negated so it shows as positive.
                if (porcentajeDiasDeMes > 0) {
                    cobrara = "Se cobrará un proporcional por " + diasACobrar + " días de uso hasta el " + TallyMethods.formatDate(clienteElegido.getClietePOJO().getFechaFin() );
                    apagar = aBonificar;

                } else {
                    cobrara = "Se bonificará un proporcional por " + -diasACobrar + " días de uso desde el " + TallyMethods.formatDate(clienteElegido.getClietePOJO().getFechaFin());
                    apagar = aBonificar;
                }
                // The total shown is the monthly price plus the prorated amount; in the example
                // above, 600 + 300 = 900.
                String detalle = "Se activará a partir de esta fecha,\n" +
                        "\nPrecio mensual: "
                        + clienteElegido.getClietePOJO().getKeyPrecio() + " $" + modulo.getPrecio(clienteElegido.getClietePOJO().getKeyPrecio()) +
                        "\n\n" + cobrara + " = "
                        + clienteElegido.getClietePOJO().getKeyPrecio() + " $" + aBonificar +
                        "\n\n" + "Total a pagar por este módulo el " + TallyMethods.formatDate(clienteElegido.getClietePOJO().getFechaFin()) + " = "
                        + clienteElegido.getClietePOJO().getKeyPrecio() + " $" + (modulo.getPrecio(clienteElegido.getClietePOJO().getKeyPrecio()) + apagar);

                dialog.setMessage(detalle);
                // cobrara is reassigned above, so the anonymous listener needs this final copy to
                // read it.
                final String finalACobrar = cobrara;

                dialog.setPositiveButton("CONTRATAR", new DialogInterface.OnClickListener() {
                    @Override public void onClick(DialogInterface dialogInterface, int i) {
                        // The write goes ahead only when the activity reports a connection and the
                        // client id is longer than 3 characters; otherwise the user gets a snack
                        // and nothing is written.
                        if (activity.estaConectada()) {
                            if (clienteElegido != null
                                    && clienteElegido.getClietePOJO().getId() != null
                                    && clienteElegido.getClietePOJO().getId().length() > 3) {

                                // An existing record is updated path by path in one map. The map
                                // bumps the version, sets active, clears the scheduled
                                // deactivation and stores the current price. It then lowers dto by
                                // aBonificar: a dto of 0 becomes -300, so getTotal gives 600 -
                                // (-300) = 900.
                                if (moduloActivo != null) {
                                    Map<String, Object> map = new HashMap<>();
                                    map.put(FIRE_URL_VERSION + "/" + clienteElegido.getClietePOJO().getId() + "/v", clienteElegido.getClietePOJO().getV() + 1);
                                    map.put(FIRE_URL_Modulos + "/" + clienteElegido.getClietePOJO().getId() + "/"
                                            + modulo.getModuloPOJO().getId() + "/" + ModuloActivo.ACTIVO, true);
                                    map.put(FIRE_URL_Modulos + "/" + clienteElegido.getClietePOJO().getId() + "/"
                                            + modulo.getModuloPOJO().getId() + "/"
                                            + ModuloActivo.DESACT_EN_FECHA_FIN, false);
                                    map.put(FIRE_URL_Modulos + "/" + clienteElegido.getClietePOJO().getId() + "/"
                                            + modulo.getModuloPOJO().getId() + "/" + "precio", modulo.getPrecio(clienteElegido.getClietePOJO().getKeyPrecio()));

                                    // si se bonifico en días respecto a lo que se va a cobrar ahora...
                                    map.put(FIRE_URL_Modulos + "/" + clienteElegido.getClietePOJO().getId() + "/"
                                            + modulo.getModuloPOJO().getId() + "/" + "dto", moduloActivo.getModuloActivoPOJO().getDto() - aBonificar);
                                    // The text appended to descrDto keeps any earlier description
                                    // and adds the prorated amount plus the charge or credit
                                    // wording.
                                    if (moduloActivo.getModuloActivoPOJO().getDescrDto() != null) {
                                        map.put(FIRE_URL_Modulos + "/" + clienteElegido.getClietePOJO().getId() + "/"
                                                + modulo.getModuloPOJO().getId() + "/" + "descrDto", moduloActivo.getModuloActivoPOJO().getDescrDto() + " ($" + aBonificar + " " + finalACobrar+")");
                                    } else {
                                        map.put(FIRE_URL_Modulos + "/" + clienteElegido.getClietePOJO().getId() + "/"
                                                + modulo.getModuloPOJO().getId() + "/" + "descrDto", "($" + aBonificar + " "+ finalACobrar + ")"); // pudo estar a prueba y tener 0 dto
                                    }

                                    activity.subirAFireBase(map);

                                } else {
                                    // A new record starts active, not scheduled, with no trial
                                    // date and no next-period discount. dto is -aBonificar, so
                                    // getTotal gives the price plus the prorated amount, just as
                                    // the map path does.
                                    ModuloActivoPOJO moduloActivoPOJOInner = new ModuloActivoPOJO(
                                            true,
                                            false,
                                            "($" + aBonificar + " " + finalACobrar+")",
                                            -aBonificar,
                                            null,
                                            modulo.getModuloPOJO().getId(),
                                            clienteElegido.getClietePOJO().getId(),
                                            modulo.getPrecio(clienteElegido.getClietePOJO().getKeyPrecio()),
                                            null,
                                            0);
                                    activity.subirAFireBase(moduloActivoPOJOInner, clienteElegido.getClietePOJO().getV() + 1);
                                }

                                // This snack is shown as soon as the write has been handed to the
                                // activity, whichever of the two write paths was taken.
                                activity.snack("Contratado, revisa la sección de módulos en la computadora, para que actualice el módulo");
                            } else {
                                activity.snack("No se pudo, intente nuevamente");
                            }
                        } else {
                            activity.snack("Debe estar conectado a Internet");
                        }
                    }
                });

                dialog.setNegativeButton("CANCELAR", new DialogInterface.OnClickListener() {
                    @Override public void onClick(DialogInterface dialogInterface, int i) {
                    }
                });

                dialog.show();

            } else {

                // Reached when a date can't be read or the client's end date is not after now.
                activity.snack("No se puede sin pagar la suscripción");

            }

        }
    }

    /**
     * Does nothing unless puedeProbar allows it. After confirmation, the same connection and
     * client-id checks as attemptContratar apply, and the record is written so that
     * estadoDelModulo reports A_PRUEBA until finPrueba passes.
     */
    public static void attemptProbar(final ActivityModulos activity,
                               @Nullable final ModuloActivo moduloActivo,
                               final Modulo modulo,
                               final Cliente clienteElegido) {
        if (puedeProbar(moduloActivo, clienteElegido)) {
            AlertDialog.Builder dialog = new AlertDialog.Builder(activity);
            dialog.setTitle("Probar módulo " + modulo.getModuloPOJO().getTitulo());
            dialog.setMessage("Se activará una prueba gratuita por 14 días");
            dialog.setPositiveButton("PROBAR", new DialogInterface.OnClickListener() {
                @Override public void onClick(DialogInterface dialogInterface, int i) {
                    if (activity.estaConectada()) {
                        if (clienteElegido != null
                                && clienteElegido.getClietePOJO().getId() != null
                                && clienteElegido.getClietePOJO().getId().length() > 3) {

                            // The trial end is taken as a date string from TallyMethods and stored
                            // as finPrueba, which estadoDelModulo later parses with dateLong.
                            String finPrueba = TallyMethods.nowDateStringMas14();

                            // The record stays inactive and is flagged for deactivation, with
                            // price 0. Because active is false, its state then depends only on
                            // finPrueba: A_PRUEBA first, DESACTIVADO after it passes.
                            if (moduloActivo != null) {
                                Map<String, Object> map = new HashMap<>();
                                map.put(FIRE_URL_VERSION + "/" + clienteElegido.getClietePOJO().getId() + "/v", clienteElegido.getClietePOJO().getV() + 1);
                                map.put(FIRE_URL_Modulos + "/" + clienteElegido.getClietePOJO().getId() + "/"
                                        + modulo.getModuloPOJO().getId() + "/" + ACTIVO, false);
                                map.put(FIRE_URL_Modulos + "/" + clienteElegido.getClietePOJO().getId() + "/"
                                        + modulo.getModuloPOJO().getId() + "/"
                                        + DESACT_EN_FECHA_FIN, true); // en la fecha de prueba se desactiva...
                                map.put(FIRE_URL_Modulos + "/" + clienteElegido.getClietePOJO().getId() + "/"
                                        + modulo.getModuloPOJO().getId() + "/"
                                        + "finPrueba", finPrueba);
                                map.put(FIRE_URL_Modulos + "/" + clienteElegido.getClietePOJO().getId() + "/"
                                        + modulo.getModuloPOJO().getId() + "/" + "precio", 0);
                                activity.subirAFireBase(map);
                            } else {
                                // A new trial record has the same field values as the map path,
                                // plus dto 0 and no discount descriptions.
                                ModuloActivoPOJO moduloActivoPOJO = new ModuloActivoPOJO(
                                        false,
                                        true,
                                        null,
                                        0,
                                        finPrueba,
                                        modulo.getModuloPOJO().getId(),
                                        clienteElegido.getClietePOJO().getId(),
                                        0,
                                        null,
                                        0);
                                activity.subirAFireBase(moduloActivoPOJO, clienteElegido.getClietePOJO().getV() + 1);
                            }

                            activity.snack("A Prueba!, revisa la sección de módulos en la computadora, para que actualice el módulo");
                        } else {
                            activity.snack("No se pudo, intente nuevamente");
                        }
                    } else {
                        activity.snack("Debe estar conectado a Internet");
                    }
                }
            });

            dialog.setNegativeButton("CANCELAR", new DialogInterface.OnClickListener() {
                @Override public void onClick(DialogInterface dialogInterface, int i) {
                }
            });

            dialog.show();

        } else {
            return;
        }
    }

    /**
     * Stored price minus stored discount. Contracting stores a negative dto, which raises the
     * total: 600 - (-300) = 900.
     */
    public int getTotal() {
        return getModuloActivoPOJO().getPrecio() - getModuloActivoPOJO().getDto();
    }

    /**
     * Finds the catalog module by this record's id and prices it with the client's price key,
     * minus the next-period discount. It throws when no catalog module has that id.
     */
    public int getTotalProx(Cliente cliente) throws Exception {
        Modulo modulo = Modulo.buscaModuloById(this.getModuloActivoPOJO().getId());
        if (modulo == null) {
            throw new Exception("Error no se encontro el Modulo " + getModuloActivoPOJO().getId());
        }

        return modulo.getPrecio(cliente.getClietePOJO().getKeyPrecio()) - this.getModuloActivoPOJO().getProxDto();
    }

    /* Devuelve los modulos del local que se desactivan en la fecha fin */
    public static ArrayList<ModuloActivo> modulosADesactivar(String idLocal) {
        ArrayList<ModuloActivo> desactivar = new ArrayList<>();

        // A null local id returns an empty list without touching the shared list.
        if (idLocal == null) {
            return desactivar;
        }

        // Keeps records of this local whose deactivation flag is set. Trial records match too,
        // because attemptProbar sets that flag.
        for (ModuloActivo modulo: ModuloActivo.modulosActivos) {
            if (modulo.getModuloActivoPOJO().getIdLocal().equals(idLocal)) {
                if (modulo.getModuloActivoPOJO().isDesactEnFechaFin()) {
                    desactivar.add(modulo);
                }
            }
        }

        return desactivar;
    }

    public ModuloActivoPOJO getModuloActivoPOJO() {
        return moduloActivoPOJO;
    }

    /**
     * Linear search that returns the first record whose id equals idModulo. It returns null for a
     * null list or when nothing matches.
     */
    public static ModuloActivo buscaActivoPorId(ArrayList<ModuloActivo> activos, String idModulo) {
        if (activos != null) {
            for (ModuloActivo m : activos) {
                if (m.getModuloActivoPOJO().getId().equals(idModulo)) {
                    return m;
                }
            }
            return null;
        } else {
            return null;
        }
    }

    /**
     * There are three cases. Record and client: price for the client's key, plus a button and note
     * chosen by state. Client but no record: offer contracting and a free trial. No client: list
     * all prices and hide both button and note.
     */
    public static void updateUi(Modulo modulo,
                                ModuloActivo moduloActivo,
                                ActivityModulos activity,
                                Cliente cliente,
                                AppCompatTextView tvPrecio,
                                AppCompatTextView tvBoton,
                                AppCompatTextView tvNota) {

        if (moduloActivo != null) {
            if (cliente != null) {


                tvPrecio.setText(cliente.getClietePOJO().getKeyPrecio()
                        + " $"
                        + modulo.getPrecio(cliente.getClietePOJO().getKeyPrecio())
                        + " x Mes");
                ModuloActivo.Estado estado = moduloActivo.estadoDelModulo(cliente);
                // The button is made visible before it is styled, so a view hidden by an earlier
                // no-client call shows again.
                TallyMethods.changeVisibilityView(tvBoton, View.VISIBLE);

                if (estado.equals(ModuloActivo.Estado.ACTIVO)) {
                    tvBoton.setText("Contratado");
                    tvBoton.setTextColor(activity.getResources().getColor(R.color.blanco));
                    tvBoton.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.rounded_green));
                    tvBoton.setCompoundDrawablesWithIntrinsicBounds(0,
                            0,
                            R.drawable.ic_check_bco_15pad,
                            0);
                    TallyMethods.changeVisibilityView(tvNota, View.GONE);

                } else if (estado.equals(ModuloActivo.Estado.VENCIDO)) {
                    tvBoton.setText("VENCIDO");
                    tvBoton.setTextColor(activity.getResources().getColor(R.color.blanco));
                    tvBoton.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.rounded_red));
                    tvBoton.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    TallyMethods.changeVisibilityView(tvNota, View.GONE);

                } else if (estado.equals(ModuloActivo.Estado.A_PRUEBA)) {
                    tvBoton.setText("Contratar");
                    tvBoton.setTextColor(activity.getResources().getColor(R.color.blanco));
                    tvBoton.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.rounded));
                    tvBoton.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    TallyMethods.changeVisibilityView(tvNota, View.VISIBLE);
                    tvNota.setText("A prueba hasta: " + TallyMethods.formatDate(moduloActivo.getModuloActivoPOJO().getFinPrueba()));

                } else if (estado.equals(Estado.DESACTIVADO)) {
                    tvBoton.setText("Contratar");
                    tvBoton.setTextColor(activity.getResources().getColor(R.color.blanco));
                    tvBoton.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.rounded));
                    tvBoton.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    TallyMethods.changeVisibilityView(tvNota, View.GONE);

                } else if (estado.equals(Estado.NUNCA_PROBO)) {
                    tvBoton.setText("Contratar");
                    tvBoton.setTextColor(activity.getResources().getColor(R.color.blanco));
                    tvBoton.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.rounded));
                    tvBoton.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    TallyMethods.changeVisibilityView(tvNota, View.VISIBLE);
                    tvNota.setText("Probar gratis");

                } else if (estado.equals(Estado.ACTIVO_EN_DIAS_DE_GRACIA)) {
                    // The number in the label comes from diasDeGracia, i.e. how far past the
                    // client's end date the module is.
                    tvBoton.setText("VENCIDO (" + ModuloActivo.diasDeGracia(cliente) + ") días");
                    tvBoton.setTextColor(activity.getResources().getColor(R.color.blanco));
                    tvBoton.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.rounded_red));
                    tvBoton.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    TallyMethods.changeVisibilityView(tvNota, View.GONE);

                }
                // activo pero programado para darse de baja,
                // con fecha de desactivación
                else {
                    tvBoton.setText("Contratar");
                    tvBoton.setTextColor(activity.getResources().getColor(R.color.blanco));
                    tvBoton.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.rounded));
                    tvBoton.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    TallyMethods.changeVisibilityView(tvNota, View.VISIBLE);
                    // The date shown is the client's end date, since for an active record that is
                    // the date estadoDelModulo measures against.
                    tvNota.setText("Se desactivará en: " + TallyMethods.formatDate(cliente.getClietePOJO().getFechaFin()));
                }

            } else {   // no se selecciono algún cliente, muestra precios sin mostrar comprar o probar

                // With no client there is no price key to pick, so the text listing every price is
                // shown instead.
                tvPrecio.setText(modulo.getPreciosText() + "\n x Mes");
                TallyMethods.changeVisibilityView(tvNota, View.GONE);
                TallyMethods.changeVisibilityView(tvBoton, View.GONE);

            }

        } else { // null, no existe

            TallyMethods.changeVisibilityView(tvNota, View.VISIBLE);

            if (cliente != null) {

                tvPrecio.setText(cliente.getClietePOJO().getKeyPrecio()
                        + " $"
                        + modulo.getPrecio(cliente.getClietePOJO().getKeyPrecio())
                        + " x Mes");
                tvBoton.setText("Contratar");
                tvBoton.setTextColor(activity.getResources().getColor(R.color.blanco));
                tvBoton.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.rounded));
                tvBoton.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                TallyMethods.changeVisibilityView(tvNota, View.VISIBLE);
                tvNota.setText("Probar gratis");

            } else { // no hay cliente, debe ser eliminado el boton contratar

                // Same no-client display as for an existing record: all prices shown, button and
                // note hidden.
                tvPrecio.setText(modulo.getPreciosText() + "\n x Mes");
                TallyMethods.changeVisibilityView(tvNota, View.GONE);
                TallyMethods.changeVisibilityView(tvBoton, View.GONE);
            }
        }
    }

    /**
     * Usable in ACTIVO, in grace, when scheduled for removal and during a trial; refused when
     * expired, after a trial, or when the module was never tried.
     */
    public boolean sePuedeUsar(Cliente cliente) {
        Estado estado = this.estadoDelModulo(cliente);
        if (estado.equals(Estado.VENCIDO)) {
            return false;
        } else if (estado.equals(Estado.DESACTIVADO)) {
            return false;
        } else if (estado.equals(Estado.NUNCA_PROBO)) {
            return false;
        } else {
            return true;
        }
    }
}
