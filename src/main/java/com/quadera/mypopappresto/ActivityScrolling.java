package com.quadera.mypopappresto;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.ViewModelProviders;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.tasks.OnSuccessListener;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.messaging.FirebaseMessaging;
import com.quadera.mypopappresto.POJOs.FBCarta.Usuario;
import com.quadera.mypopappresto.herramientas.SharedPrefGAMR;
import com.quadera.mypopappresto.herramientas.TallyMethods;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Main screen: signs in through ActivityIngreso, keeps the owner's locals and the chosen one, and
 * opens every other screen for it.
 */
public class ActivityScrolling extends AppCompatActivity {

    /** The locals stored on this device; ActivityVtasPorSucursales reads them. */
    static ArrayList<DatosResto> datosRestos;

    private static final int RC_INGRESO = 1;
    private static final int RC_AGREGAR_LOCAL = 2;

    private MainViewModel mainViewModel;
    private AppCompatTextView tvNombreResto;
    private View btElegirLocal;
    private TextView tvBadgeMensajes;
    private HashMap<String, Mensaje> mensajes = new HashMap<>();
    private DatabaseReference refMensajes;
    private ValueEventListener listenerMensajes;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scrolling);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ClassFabric.inicioFabric(getApplicationContext());
        mainViewModel = ViewModelProviders.of(this).get(MainViewModel.class);

        tvNombreResto = findViewById(R.id.tvNombreResto);
        btElegirLocal = findViewById(R.id.btElegirLocal);
        btElegirLocal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                eligeOtroLocal();
            }
        });
        findViewById(R.id.btAgregarLocal).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(ActivityScrolling.this, ActivityIngreso.class)
                        .putExtra(Consts.ADD_RESTO, true), RC_AGREGAR_LOCAL);
            }
        });
        abrePantalla(R.id.btStock, ActivityStock.class);
        abrePantalla(R.id.btCartaCentralizada, ActivityCartaCentralizada.class);
        abrePantalla(R.id.btMovimientos, ActivityRegMovimientos.class);
        abrePantalla(R.id.btVentas, ActivityVtasPorSucursales.class);
        abrePantalla(R.id.btPopAppGo, ActivityPoliticaPopAppGo.class);
        abrePantalla(R.id.btModulos, ActivityModulos.class);
        abrePantalla(R.id.btTutoriales, ActivityTutorial.class);

        if (mainViewModel.isIniciado()) {
            eligeResto(mainViewModel.getNumRestoElegido());
        } else if (FirebaseAuth.getInstance().getCurrentUser() == null
                || !SharedPrefGAMR.leeSharedBool(Consts.KEY_INICIADO, false, this)
                || SharedPrefGAMR.leeSharedInt(Consts.KEY_CANT_RESTOS, 0, this) == 0) {
            startActivityForResult(new Intent(this, ActivityIngreso.class), RC_INGRESO);
        } else {
            cargaRestos();
            eligeResto(0);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        escuchaMensajes();
    }

    @Override
    protected void onStop() {
        dejaDeEscucharMensajes();
        super.onStop();
    }

    private void dejaDeEscucharMensajes() {
        if (refMensajes != null) refMensajes.removeEventListener(listenerMensajes);
        refMensajes = null;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_scrolling, menu);
        View badge = menu.findItem(R.id.menu_mensajes).getActionView();
        tvBadgeMensajes = badge.findViewById(R.id.actionbar_notifcation_textview);
        badge.findViewById(R.id.imageMensajes).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogMisMensajes.newInstance(mensajes).show(getSupportFragmentManager(), "mensajes");
            }
        });
        muestraCantidadMensajes();
        return true;
    }

    /** Listens to the chosen local's messages for this user and keeps the unread count shown. */
    private void escuchaMensajes() {
        dejaDeEscucharMensajes();
        if (Statics.MAC == null || Statics.user == null) return;
        final String mac = Statics.MAC;
        final String user = Statics.user;
        refMensajes = FirebaseDatabase.getInstance().getReference().child("tokens").child(mac)
                .child("user").child(user).child("mensajes");
        listenerMensajes = new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                HashMap<String, Mensaje> leidos = new HashMap<>();
                for (DataSnapshot hijo : dataSnapshot.getChildren()) {
                    Mensaje mensaje = hijo.getValue(Mensaje.class);
                    mensaje.setId(hijo.getKey());
                    mensaje.setMac(mac);
                    mensaje.setUser(user);
                    leidos.put(hijo.getKey(), mensaje);
                }
                mensajes = leidos;
                muestraCantidadMensajes();
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
            }
        };
        refMensajes.addValueEventListener(listenerMensajes);
    }

    private void muestraCantidadMensajes() {
        if (tvBadgeMensajes == null) return;
        int noLeidos = 0;
        for (Mensaje mensaje : mensajes.values()) {
            if (!mensaje.isLeido()) noLeidos++;
        }
        tvBadgeMensajes.setText(String.valueOf(noLeidos));
        TallyMethods.changeVisibilityView(tvBadgeMensajes, noLeidos > 0 ? View.VISIBLE : View.GONE);
    }

    private void abrePantalla(int idBoton, final Class<?> pantalla) {
        findViewById(idBoton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(ActivityScrolling.this, pantalla));
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            cargaRestos();
            eligeResto(0);
        } else if (mainViewModel.getDatosRestos() == null || mainViewModel.getDatosRestos().isEmpty()) {
            // Signing in was abandoned and there is no local to show.
            finish();
        }
    }

    /** Builds the list of locals from what ActivityIngreso stored in the preferences. */
    private void cargaRestos() {
        int cantidad = SharedPrefGAMR.leeSharedInt(Consts.KEY_CANT_RESTOS, 0, this);
        ArrayList<DatosResto> restos = new ArrayList<>();
        for (int i = 0; i < cantidad; i++) {
            restos.add(new DatosResto(
                    SharedPrefGAMR.leeSharedString(Consts.KEY_EMAIL + i, "", this),
                    SharedPrefGAMR.leeSharedString(Consts.KEY_MAC + i, "", this),
                    SharedPrefGAMR.leeSharedString(Consts.KEY_NOMBRE_RESTO + i, "", this)));
        }
        datosRestos = restos;
        mainViewModel.setDatosRestos(restos);
        mainViewModel.setCantRestos(restos.size());
        mainViewModel.setIniciado(true);
    }

    /** Makes the local at that position the one every screen works on. */
    private void eligeResto(int numResto) {
        ArrayList<DatosResto> restos = mainViewModel.getDatosRestos();
        if (restos == null || restos.isEmpty()) return;
        if (numResto < 0 || numResto >= restos.size()) numResto = 0;
        DatosResto resto = restos.get(numResto);
        mainViewModel.setNumRestoElegido(numResto);
        mainViewModel.setMAC(resto.getMac());
        mainViewModel.setMacSucursalActual(resto.getMac());
        mainViewModel.setUser(resto.getEmail());
        mainViewModel.setEmailSucursalActual(resto.getEmail().replace(",", "."));
        Statics.MAC = mainViewModel.getMAC();
        Statics.macSucursalActual = mainViewModel.getMacSucursalActual();
        Statics.user = mainViewModel.getUser();
        Statics.emailSucursalActual = mainViewModel.getEmailSucursalActual();
        Statics.sucursalActual = null;

        tvNombreResto.setText(resto.getNombre());
        if (getSupportActionBar() != null) getSupportActionBar().setTitle(resto.getNombre());
        TallyMethods.changeVisibilityView(btElegirLocal, restos.size() > 1 ? View.VISIBLE : View.GONE);
        leeSucursal(resto.getMac());
        FirebaseMessaging.getInstance().getToken().addOnSuccessListener(new OnSuccessListener<String>() {
            @Override
            public void onSuccess(String token) {
                TallyMethods.sendRegistrationToServer(token);
            }
        });
        // While the screen is started (onStart may have run before a local was chosen), the
        // messages follow the chosen local.
        if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) escuchaMensajes();
    }

    /** Reads /usuarios/<mac>, the chosen local's record, into Statics.sucursalActual. */
    private void leeSucursal(final String mac) {
        mainViewModel.setLeyendo(true);
        FirebaseDatabase.getInstance().getReference().child("usuarios").child(mac)
                .addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {
                        if (!mac.equals(mainViewModel.getMAC())) return;
                        Usuario usuario = dataSnapshot.getValue(Usuario.class);
                        mainViewModel.setSucursalActual(usuario);
                        mainViewModel.setLeyendo(false);
                        Statics.sucursalActual = usuario;
                    }

                    @Override
                    public void onCancelled(DatabaseError databaseError) {
                        mainViewModel.setLeyendo(false);
                    }
                });
    }

    private void eligeOtroLocal() {
        ArrayList<DatosResto> restos = mainViewModel.getDatosRestos();
        if (restos == null) return;
        CharSequence[] nombres = new CharSequence[restos.size()];
        for (int i = 0; i < restos.size(); i++) nombres[i] = restos.get(i).getNombre();
        new AlertDialog.Builder(this)
                .setTitle("Elegí un local")
                .setItems(nombres, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        eligeResto(which);
                    }
                })
                .show();
    }
}
