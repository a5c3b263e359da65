/*
 * Runs the sign-in screen, then copies the signed-in account's locals from Firebase Realtime
 * Database into indexed preference slots (email, key and local name per index, plus a count)
 * before finishing with RESULT_OK. A Firebase user already signed in when onStart runs triggers a
 * one-shot read of the "/emails" entry for that email, while the Ingresar button starts the
 * FirebaseUI sign-in flow or signs the user out. A password path reads "/usuarios/<password>" and
 * accepts it only if the typed email is in that record's mail list; a bulk path listens to every
 * "/usuarios" child and closes 15 seconds after the last one arrives. Each one-shot read arms a
 * 20-second "check your connection" toast that the reply cancels by setting vecesQseRepite to -1.
 * Views are bound in onCreate before onStart touches them.
 */
package com.quadera.mypopappresto;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.Toolbar;
import android.text.InputType;
import android.util.Log;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.firebase.ui.auth.AuthUI;
import com.firebase.ui.auth.IdpResponse;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.quadera.mypopappresto.POJOs.FBCarta.Usuario;
import com.quadera.mypopappresto.herramientas.NetworkUtil;
import com.quadera.mypopappresto.herramientas.SharedPrefGAMR;
import com.quadera.mypopappresto.herramientas.TallyMethods;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Screen that resolves which locals the user may open and records them in preferences for the
 * caller, which sees RESULT_OK when the screen closes after a successful load.
 */
public class ActivityIngreso extends AppCompatActivity {

    /**
     * Acts as a flag for the connection-warning timer: -1 means a reply, failure or the warning
     * itself has already happened, so the pending runnable stays silent; any other value lets it
     * show the toast once.
     */
    private int vecesQseRepite = 3;
    //contextos
    Context context;

    //elementos graficos
    EditText editTextEmail, editTextPass;
    Button buttonIngresar;
    ImageView imageVIewOjo;
    CheckBox checkBoxRecordar;
    ProgressDialog progress;
    AppCompatButton btVideo;
    AppCompatButton btTraining;
    private AppCompatCheckBox checkTerminosYPolitica;
    private View imagePopapp;
    private View tvPolitica;
    AppCompatButton btContacto;
    AppCompatButton buttonNoSeIngresar;
    private View relativePrincipal;
    AppCompatButton btModulos;


    //Boolean

    private boolean addingResto; //si le da agregar local, "entonces true".
    boolean mostrarTutorial = false;

    //otros
    private boolean textoVisible;
    /**
     * Kept as fields so the delayed closing runnable can detach the same listener from the same
     * reference that leeTodosLosUsuarios attached it to.
     */
    private DatabaseReference refRestoPosta;
    private ChildEventListener childEventListener;
    /**
     * Set to true only in add-local mode and never reset here, so once set, the email and password
     * fields stay visible for the life of this instance.
     */
    private boolean ingresando;
    /**
     * Created lazily and reused, so each new child removes and re-posts the same runnable instead
     * of stacking several closing runnables.
     */
    Handler handlerLeeTodos;
    Runnable runnableLeeTodos;
    /**
     * Overwritten on every timerRevisaConexion call; the read callbacks can cancel only the most
     * recent runnable.
     */
    private Handler timerMsjRevisaConexion;
    private Runnable timerRunnable;


    /**
     * The tutorial code resets mostrarTutorial, results for the "nothing special" code are
     * ignored, the sign-in code comes from FirebaseUI, and any other request code closes this
     * screen.
     */
    private final int REQUEST_CODE_TUTOR = 3;
    private static final int REQUEST_CODE_NOTHING_ESPECIAL = 4;
    private static final int RC_SIGN_IN = 123;
    private static final String DIALOG_TUTORIAL_INGRESO = "TutorialIngreso";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ingreso);
        context = this;

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Binds every view and listener; onStart relies on these fields being non-null, which the
        // lifecycle guarantees because onCreate always runs first.
        inicioVistas();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The default branch sits before the sign-in case, but Java matches cases by value, so
        // RC_SIGN_IN still reaches its own branch.
        switch (requestCode) {
            case REQUEST_CODE_TUTOR:
                mostrarTutorial = false;
                break;
            case REQUEST_CODE_NOTHING_ESPECIAL:
                break;
            default:
                finish();
                break;
            case RC_SIGN_IN:
                IdpResponse response = IdpResponse.fromResultIntent(data);

                // Successfully signed in
                if (resultCode == RESULT_OK) {
                    String mensj = "Ingreso ";
                    if (response != null) mensj += response.getEmail();
                    showSnackbar(mensj);

                } else {
                    // Sign in failed
                    if (response == null) {
                        // User pressed back button
                        showSnackbar("Ingreso Cancelado");
                        // Returning here skips the final break, which has the same effect because
                        // nothing follows the switch.
                        return;
                    }

                    // 1: sin red
                    if (response.getError().getErrorCode() == 1) {
                        showSnackbar("Sin Internet");
                        return;
                    }

                    showSnackbar("Error en el Ingreso");
                    Log.e("ERROR", "Sign-in error: ", response.getError());
                }
                break;
        }

    }

    private void showSnackbar(String mensj) {
        Snackbar.make(editTextEmail, mensj, Snackbar.LENGTH_LONG)
                .show();
    }

    @Override
    protected void onStart() {
        super.onStart();
        context = this;
        relativePrincipal.requestFocus();
        // Add-local mode comes only from the launching intent's extra and defaults to false, so a
        // plain launch is the normal welcome flow.
        addingResto = getIntent().getBooleanExtra(Consts.ADD_RESTO, false);
        if (addingResto) {
            // Slot 0 holds the first stored account, so adding a local starts from the email
            // already used.
            editTextEmail.setText(SharedPrefGAMR.leeSharedString(Consts.KEY_EMAIL + 0, "", context));
            if (getSupportActionBar() != null)
                getSupportActionBar().setTitle("Agregar un local");
            ingresando = true;

        } else {
            if (getSupportActionBar() != null)
                getSupportActionBar().setTitle("Bienvenido");
            // When "remember me" was saved, the slot-0 key doubles as the password to prefill.
            if (SharedPrefGAMR.leeSharedBool(Consts.KEY_REOORDARME, false, context)) {
                editTextEmail.setText(SharedPrefGAMR.leeSharedString(Consts.KEY_EMAIL + 0, "", context));
                editTextPass.setText(SharedPrefGAMR.leeSharedString(Consts.KEY_MAC + 0, "", context));
            }

        }
        // Outside add-local mode the credential inputs are hidden, leaving only the sign-in button
        // and the help button visible.
        if (ingresando) {
            TallyMethods.changeVisibilityView(editTextEmail, View.VISIBLE);
            TallyMethods.changeVisibilityView(editTextPass, View.VISIBLE);
            TallyMethods.changeVisibilityView(imageVIewOjo, View.VISIBLE);
            TallyMethods.changeVisibilityView(checkBoxRecordar, View.VISIBLE);
            TallyMethods.changeVisibilityView(buttonNoSeIngresar, View.VISIBLE);
        } else {
            TallyMethods.changeVisibilityView(checkBoxRecordar, View.GONE);
            TallyMethods.changeVisibilityView(editTextEmail, View.GONE);
            TallyMethods.changeVisibilityView(editTextPass, View.GONE);
            TallyMethods.changeVisibilityView(imageVIewOjo, View.GONE);
            TallyMethods.changeVisibilityView(buttonNoSeIngresar, View.VISIBLE);


        }


        /*AQUI SE EJECUTA SI YA SE INGRESÓ ANTERIORMENTE*/
        FirebaseAuth auth = FirebaseAuth.getInstance();
        // Runs on every onStart, so returning from sign-in or from any child screen re-reads the
        // locals while a user is signed in.
        if (auth.getCurrentUser() != null) {
            String email = auth.getCurrentUser().getEmail();
            if (email != null) {
                String emailFireBase = email.replace(".", ",");
                // Indeterminate and cancelable by the user; it is dismissed by the read callbacks
                // in leeFireBaseEmail.
                progress = ProgressDialog.show(ActivityIngreso.this,
                        getString(R.string.Iniciando),
                        getString(R.string.espere),
                        true,
                        true);
                // When offline, only a toast is shown and no read is started.
                if (NetworkUtil.getConnectivityStatus(context) ==
                        NetworkUtil.TYPE_NOT_CONNECTED) {
                    Toast.makeText(context, R.string.noHayConexionaInternet, Toast.LENGTH_SHORT).show();
                } else {
                    leeFireBaseEmail(emailFireBase);
                }
                // Showing the email with "Cerrar Sesión" matches the click listener, which signs
                // out whenever a current user exists.
                String buttonText = email + "\nCerrar Sesión";
                buttonIngresar.setText(buttonText);
                // Returning keeps the sign-out label; the "Ingresar" label below is set only when
                // nobody is signed in.
                return;
            }
        }


        buttonIngresar.setText("Ingresar");

    }

    private void inicioVistas() {
        relativePrincipal = findViewById(R.id.relativePrincipal);
        imagePopapp=findViewById(R.id.imagePopapp);

        editTextEmail = findViewById(R.id.editTextEMail);
        editTextPass = findViewById(R.id.editTextCodigo);
        checkBoxRecordar = findViewById(R.id.checkboxRecordar);
        buttonIngresar = findViewById(R.id.buttonIngresar);
        imageVIewOjo = findViewById(R.id.imageViewOjo);
        btVideo = findViewById(R.id.btVideo);
        btTraining = findViewById(R.id.btTraining);
        checkTerminosYPolitica = findViewById(R.id.checkTerminosYPolitica);
        tvPolitica=findViewById(R.id.tvPolitica);
        btContacto = findViewById(R.id.btContacto);
        buttonNoSeIngresar = findViewById(R.id.buttonNoSeIngresar);
        btModulos = findViewById(R.id.btModulos);

        // Every child screen is started with a request code handled explicitly in
        // onActivityResult, so coming back from it does not hit the default branch that finishes
        // this screen.
        btModulos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivityForResult(new Intent(ActivityIngreso.this,ActivityModulos.class),REQUEST_CODE_NOTHING_ESPECIAL);
            }
        });

        tvPolitica.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // External pages open through ACTION_VIEW, leaving the choice of app to the
                // system.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://empresa.example/politicas.php")));
            }
        });

        imagePopapp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.sitio.example")));
            }
        });

        buttonNoSeIngresar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i=new Intent(ActivityIngreso.this,ActivityTutorial.class);
                // The same constant serves as both extra key and value, so the tutorial receives a
                // marker for the "don't know how to sign in" case.
                i.putExtra(Consts.EXTRA_NO_SE_COMO_INGRESAR_MY_POPAPP, Consts.EXTRA_NO_SE_COMO_INGRESAR_MY_POPAPP);

                startActivityForResult(i,REQUEST_CODE_NOTHING_ESPECIAL);
            }
        });

        btTraining.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivityForResult(new Intent(ActivityIngreso.this, ActivityTutorial.class),REQUEST_CODE_NOTHING_ESPECIAL);
            }
        });

        btContacto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://api.whatsapp.com/send?phone=5490000000000&text=Hola,%20estoy%20en%20MyPopApp%20y%20necesito%20mas%20informacion"));
                startActivity(intent);
            }
        });

        btVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse("https://www.youtube.com/watch?v=V3YcM6u2qGc")));
            }
        });

        buttonIngresar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both signing in and signing out are blocked until the privacy checkbox is
                // ticked.
                if (checkTerminosYPolitica.isChecked()) {
                    FirebaseAuth auth = FirebaseAuth.getInstance();
                    // The one button toggles: with a current user it signs out, otherwise it
                    // launches the sign-in flow.
                    if (auth.getCurrentUser() != null) {
                        AuthUI.getInstance()
                                .signOut(context)
                                .addOnCompleteListener(new OnCompleteListener<Void>() {
                                    public void onComplete(@NonNull Task<Void> task) {
                                        // Only the label changes after sign-out; the locals stored
                                        // in preferences are left as they were.
                                        buttonIngresar.setText("Ingresar");
                                    }
                                });
                    } else {
                        // Choose authentication providers
                        List<AuthUI.IdpConfig> providers = Arrays.asList(
                                new AuthUI.IdpConfig.EmailBuilder().build(),
                                new AuthUI.IdpConfig.GoogleBuilder().build());

                        // Create and launch sign-in intent
                        startActivityForResult(
                                AuthUI.getInstance()
                                        .createSignInIntentBuilder()
                                        .setAvailableProviders(providers)
                                        .setLogo(R.drawable.logopopapp)
                                        .setTosAndPrivacyPolicyUrls(
                                                "https://example.com/terms.html",
                                                "https://example.com/privacy.html")
                                        .setPrivacyPolicyUrl("https://sitio.example/politica.php")
                                        .build(),
                                RC_SIGN_IN);
                    }
                }else  {
                    Snackbar.make(editTextEmail, "Debes aceptar la Politica de privacidad", Snackbar.LENGTH_SHORT).show();
                }
            }
        });

        textoVisible();

    }

    /**
     * Any view attached to the window supplies a valid token; the password field is used here.
     */
    private void hideKeyboard() {
        InputMethodManager inputMethodManager = (InputMethodManager) context
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(editTextPass.getWindowToken(), 0);
    }

    /**
     * textoVisible starts false, so the first tap on the eye icon reveals the password and the
     * next one masks it again.
     */
    private void textoVisible() {
        imageVIewOjo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // TYPE_CLASS_TEXT alone drops the password variation, which is what makes the
                // characters readable.
                if (textoVisible) editTextPass.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                else editTextPass.setInputType(InputType.TYPE_CLASS_TEXT);

                textoVisible = !textoVisible;
            }
        });

    }

    /**
     * Rules: an empty email is rejected; a 12-character password is a normal key (in add-local
     * mode rejected if already stored); an 8-character password equal to a fixed constant triggers
     * the bulk read with empty credentials; anything else, say "abc", is marked incorrect.
     */
    private void pruebaIngresar() {
        String email = editTextEmail.getText().toString();
        String password = editTextPass.getText().toString();
        if (email.equals("")) errorEMail();
        else if (password.length() == 12) {
            if (addingResto) {
                if (hayAlgunRestoConEse(password))
                    errorPass(getString(R.string.ese_resto_ya_esta_agregado));
                else ingresando(email, password, false);
            } else ingresando(email, password, false);
        } else {
            if (password.length() == 8 && password.equals("CLAVEDEV")) {
                ingresando("", "", true);
            } else {
                errorPass(getString(R.string.Incorrecto));
            }
        }
    }

    /**
     * Scans slots 0 to count-1 and stops at the first match; with a count of 0 it returns false
     * without reading anything.
     */
    private boolean hayAlgunRestoConEse(String pass) {
        boolean resultado = false;
        int cantidadRestos = SharedPrefGAMR.leeSharedInt(Consts.KEY_CANT_RESTOS, 0, ActivityIngreso.this);
        String passMac;
        for (int indice = 0; indice < cantidadRestos; indice++) {
            passMac = SharedPrefGAMR.leeSharedString(Consts.KEY_MAC + indice, "-1", ActivityIngreso.this);
            // A "-1" result means the slot under that index has no stored key; the event is logged
            // and the scan moves on instead of failing.
            if (passMac.equals("-1")) {
                ClassFabric.registraEvento(ClassFabric.ANSWER_ERROR, "LEE MAC y da -1 en hayAlgunRestoConEse", Consts.KEY_MAC + indice);

            } else if (pass.equals(passMac)) {
                resultado = true;
                break;
            }
        }

        return resultado;
    }

    /**
     * The bulk path skips the connectivity check, while the single-account path only reads when a
     * connection is reported.
     */
    private void ingresando(String email, String password, boolean todos) {
        progress = ProgressDialog.show(ActivityIngreso.this,
                getString(R.string.Iniciando),
                getString(R.string.espere),
                true,
                true);
        if (todos) {
            leeTodosLosUsuarios();
        } else {
            if (NetworkUtil.getConnectivityStatus(context) ==
                    NetworkUtil.TYPE_NOT_CONNECTED) {
                Toast.makeText(context, R.string.noHayConexionaInternet, Toast.LENGTH_SHORT).show();
            } else {
                leeFireBaseUsuario(email, password);
            }
        }
    }

    /**
     * Each "/usuarios" child key is treated as a password and its value as a Usuario; new ones are
     * appended to the preference slots with the email "dev", and the screen closes once children
     * stop arriving for 15 seconds.
     */
    private void leeTodosLosUsuarios() {
        refRestoPosta = FirebaseDatabase.getInstance().getReference().child("/usuarios");
        final Context context = this;
        childEventListener = new ChildEventListener() {
            @Override
            public void onChildAdded(DataSnapshot dataSnapshot, String s) {

                Usuario usuario = dataSnapshot.getValue(Usuario.class);
                String password = dataSnapshot.getKey();
                int cantidadRestos = SharedPrefGAMR.leeSharedInt(Consts.KEY_CANT_RESTOS, 0, context);
                // On the very first run the child is appended without a duplicate check and the
                // first-time flag is cleared, so every later child goes through
                // hayAlgunRestoConEse.
                if (SharedPrefGAMR.leeSharedBool(Consts.KEY_PRIMERA_VEZ, true, context)) {

                    // The count is read per child, so with 2 stored slots a new child key is
                    // written at index 2 and the count becomes 3.
                    SharedPrefGAMR.escribeSharedInt(Consts.KEY_CANT_RESTOS, cantidadRestos + 1, context);
                    SharedPrefGAMR.escribeSharedString(Consts.KEY_EMAIL + cantidadRestos, "dev", context);
                    SharedPrefGAMR.escribeSharedString(Consts.KEY_MAC + cantidadRestos, password, context);
                    SharedPrefGAMR.escribeSharedString(Consts.KEY_NOMBRE_RESTO + cantidadRestos, usuario.getNombre(), context);
                    SharedPrefGAMR.escribeSharedBool(Consts.KEY_PRIMERA_VEZ, false, context);
                } else if (!hayAlgunRestoConEse(password)) {

                    SharedPrefGAMR.escribeSharedInt(Consts.KEY_CANT_RESTOS, cantidadRestos + 1, context);
                    SharedPrefGAMR.escribeSharedString(Consts.KEY_EMAIL + cantidadRestos, "dev", context);
                    SharedPrefGAMR.escribeSharedString(Consts.KEY_MAC + cantidadRestos, password, context);
                    SharedPrefGAMR.escribeSharedString(Consts.KEY_NOMBRE_RESTO + cantidadRestos, usuario.getNombre(), context);

                }
                // Each arriving child pushes the closing deadline another 15 seconds out.
                esperaAlProximo(context);
            }

            @Override
            public void onChildChanged(DataSnapshot dataSnapshot, String s) {
            }

            @Override
            public void onChildRemoved(DataSnapshot dataSnapshot) {
            }

            @Override
            public void onChildMoved(DataSnapshot dataSnapshot, String s) {
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                // A failed read only shows a toast; the pending closing runnable still runs and
                // finishes the screen.
                String mensaje = "No se pudo leer";
                Toast.makeText(context, mensaje, Toast.LENGTH_SHORT).show();
            }
        };
        refRestoPosta.addChildEventListener(childEventListener);
        // Arms the deadline right away so the screen still closes if no child ever arrives.
        esperaAlProximo(this);

    }

    /**
     * Debounce: removing then re-posting the same runnable means it fires 15 seconds after the
     * latest call, so children at 0 s, 2 s and 3 s close the screen at 18 s.
     */
    private void esperaAlProximo(final Context context) {
        if (runnableLeeTodos == null) {
            runnableLeeTodos = new Runnable() {
                @Override
                public void run() {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Detaching before finishing stops later children from writing more
                            // slots after the screen is gone.
                            refRestoPosta.removeEventListener(childEventListener);
                            progress.dismiss();
                            // Marks the app as started and enables "remember me" unconditionally
                            // for the bulk path, then reports success to the caller.
                            SharedPrefGAMR.escribeSharedBool(Consts.KEY_INICIADO, true, context);
                            SharedPrefGAMR.escribeSharedBool(Consts.KEY_REOORDARME, true, context);
                            setResult(RESULT_OK); //CUANDO se cierra.
                            finish();
                        }
                    });
                }
            };
        }
        if (handlerLeeTodos == null) {
            handlerLeeTodos = new Handler();
        }
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                handlerLeeTodos.removeCallbacks(runnableLeeTodos);
                handlerLeeTodos.postDelayed(runnableLeeTodos, 15000);
            }
        });
    }

    /**
     * Flags the password field, moves focus to it and explains the error in a snackbar.
     */
    private void errorPass(String mensaje) {
        editTextPass.setError(mensaje);
        editTextPass.requestFocus();
        snackTutorial(getString(R.string.contraseña));

    }

    private void errorEMail() {
        editTextEmail.setError(getString(R.string.Incorrecto));
        editTextEmail.requestFocus();
        snackTutorial(getString(R.string.email));
    }

    /**
     * The message is the "error in" string followed by the field name passed by the caller.
     */
    private void snackTutorial(String parteDelError) {
        Snackbar.make(buttonIngresar, getString(R.string.errorEn) + parteDelError, Snackbar.LENGTH_LONG).show();
    }

    /**
     * leeFirebase
     */
    private void leeFireBaseEmail(String emailFireBase) {

        DatabaseReference ref = FirebaseDatabase.getInstance().getReference().child("/emails");

        //Antes de leer, dispara un runnable que avisa que revise la conexión (Firebase se cuelga cuando no hay conexion)
        timerRevisaConexion(20);

        try {
            final String email = emailFireBase;
            final Context context = this;
            ValueEventListener valueEventListener = new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot dataSnapshot) {

                    if (timerMsjRevisaConexion != null && timerRunnable != null)
                        timerMsjRevisaConexion.removeCallbacks(timerRunnable);

                    // Marks the reply as received so a timer runnable that is already queued stays
                    // silent.
                    vecesQseRepite = -1;

                    Iterable<DataSnapshot> dato = dataSnapshot.getChildren();

                    progress.dismiss();
                    // No children means no local is linked to this email, so the help button
                    // blinks and a snackbar offers help.
                    if (dato == null || !dato.iterator().hasNext()) {

                        Animation anim = new AlphaAnimation(1.0f, 0.0f);
                        anim.setDuration(500); //You can manage the time of the blink with this parameter
                        anim.setInterpolator(new LinearInterpolator());
                        // 50 repeats in REVERSE mode give 51 runs of 500 ms, about 25.5 seconds of
                        // fading out and in.
                        anim.setRepeatCount(50);
                        anim.setRepeatMode(Animation.REVERSE);
                        buttonNoSeIngresar.startAnimation(anim);
                        Snackbar sb = Snackbar.make(buttonNoSeIngresar, "No hay un local cargado para ese email", Snackbar.LENGTH_INDEFINITE);
                        sb.setAction("AYUDA", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The snackbar action reuses the help button's own click listener,
                                // so both open the same tutorial.
                                buttonNoSeIngresar.performClick();
                            }
                        });
                        sb.show();

                    } else {
                        // Writing restarts at index 0, so with 2 children slots 0 and 1 are
                        // overwritten and the count becomes 2; slots past the count stay but are
                        // never scanned.
                        int i = 0;
                        for (DataSnapshot userSnapshot : dataSnapshot.getChildren()) {
                            String passMac = userSnapshot.getKey();
                            String nombreLocal = userSnapshot.getValue(String.class);

                            //graba en las SharedPreference
                            SharedPrefGAMR.escribeSharedString(Consts.KEY_EMAIL + i, email, context);
                            SharedPrefGAMR.escribeSharedString(Consts.KEY_MAC + i, passMac, context);
                            SharedPrefGAMR.escribeSharedString(Consts.KEY_NOMBRE_RESTO + i, nombreLocal, context);
                            i++;
                        }
                        SharedPrefGAMR.escribeSharedInt(Consts.KEY_CANT_RESTOS, i, context);//graba cantidad de restos
                        // Clears the first-time flag so later password sign-ins use the
                        // duplicate-checking branch.
                        SharedPrefGAMR.escribeSharedBool(Consts.KEY_PRIMERA_VEZ, false, context);
                        SharedPrefGAMR.escribeSharedBool(Consts.KEY_INICIADO, true, context);
                        SharedPrefGAMR.escribeSharedBool(Consts.KEY_REOORDARME, true, context);
                        setResult(RESULT_OK); //CUANDO se cierra.
                        finish();
                    }

                }

                @Override
                public void onCancelled(DatabaseError error) {
                    // A failure cancels the warning timer, closes the dialog and asks the user to
                    // try again, leaving the screen open.
                    if (timerMsjRevisaConexion != null && timerRunnable != null)
                        timerMsjRevisaConexion.removeCallbacks(timerRunnable);
                    vecesQseRepite = -1;
                    progress.dismiss();
                    Toast.makeText(context, R.string.noSePudoIniciarIntenteDeVuelta, Toast.LENGTH_LONG).show();
                }
            };

            ref.child(email).addListenerForSingleValueEvent(valueEventListener);
        } catch (Exception e) {
            if (timerMsjRevisaConexion != null && timerRunnable != null) {
                timerMsjRevisaConexion.removeCallbacks(timerRunnable);
            }
            vecesQseRepite = -1;
            Toast.makeText(this, R.string.noSePudoIniciarIntenteDeVuelta, Toast.LENGTH_LONG).show();
            if (progress != null) {
                progress.dismiss();
            }
        }

    }

    /**
     * One-shot read of "/usuarios/<password>"; success requires a record under that key whose mail
     * list contains the typed email.
     */
    private void leeFireBaseUsuario(String email, String password) {
        DatabaseReference ref = FirebaseDatabase.getInstance().getReference().child("/usuarios");
        final String emailFinal = email;
        final String passwordFiltrado = password;
        // Captured before the async read, so the saved "remember me" value is the one in effect
        // when the user pressed sign in.
        final boolean recordar = checkBoxRecordar.isChecked();

        //Antes de leer, dispara un runnable que avisa que revise la conexión (Firebase se cuelga cuando no hay conexion)
        timerRevisaConexion(20);

        try {

            final Context context = this;
            ValueEventListener valueEventListener = new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot dataSnapshot) {

                    if (timerMsjRevisaConexion != null && timerRunnable != null)
                        timerMsjRevisaConexion.removeCallbacks(timerRunnable);

                    vecesQseRepite = -1;

                    Usuario usuario = dataSnapshot.getValue(Usuario.class);

                    progress.dismiss();
                    // No record exists under that password key, so the email-or-password error is
                    // shown.
                    if (usuario == null) {
                        snackTutorial(getString(R.string.email) + getString(R.string.o) +
                                getString(R.string.contraseña));

                    } else if (mailEnCuenta(usuario, emailFinal)) {

                        ClassFabric.logUser(emailFinal, usuario.getNombre(), passwordFiltrado);

                        int cantidadRestos = SharedPrefGAMR.leeSharedInt(Consts.KEY_CANT_RESTOS, 0, context);

                        // Add-local mode always appends, because pruebaIngresar already rejected a
                        // duplicate; the first-time branch appends and clears the flag; otherwise
                        // the key is appended only if it is not stored yet.
                        if (addingResto) {
                            SharedPrefGAMR.escribeSharedInt(Consts.KEY_CANT_RESTOS, cantidadRestos + 1, context);
                            SharedPrefGAMR.escribeSharedString(Consts.KEY_EMAIL + cantidadRestos, emailFinal, context);
                            SharedPrefGAMR.escribeSharedString(Consts.KEY_MAC + cantidadRestos, passwordFiltrado, context);
                            SharedPrefGAMR.escribeSharedString(Consts.KEY_NOMBRE_RESTO + cantidadRestos, usuario.getNombre(), context);

                        } else if (SharedPrefGAMR.leeSharedBool(Consts.KEY_PRIMERA_VEZ, true, context)) {
                            SharedPrefGAMR.escribeSharedInt(Consts.KEY_CANT_RESTOS, cantidadRestos + 1, context);
                            SharedPrefGAMR.escribeSharedString(Consts.KEY_EMAIL + cantidadRestos, emailFinal, context);
                            SharedPrefGAMR.escribeSharedString(Consts.KEY_MAC + cantidadRestos, passwordFiltrado, context);
                            SharedPrefGAMR.escribeSharedString(Consts.KEY_NOMBRE_RESTO + cantidadRestos, usuario.getNombre(), context);
                            SharedPrefGAMR.escribeSharedBool(Consts.KEY_PRIMERA_VEZ, false, context);
                        } else if (!hayAlgunRestoConEse(passwordFiltrado)) {
                            SharedPrefGAMR.escribeSharedInt(Consts.KEY_CANT_RESTOS, cantidadRestos + 1, context);
                            SharedPrefGAMR.escribeSharedString(Consts.KEY_EMAIL + cantidadRestos, emailFinal, context);
                            SharedPrefGAMR.escribeSharedString(Consts.KEY_MAC + cantidadRestos, passwordFiltrado, context);
                            SharedPrefGAMR.escribeSharedString(Consts.KEY_NOMBRE_RESTO + cantidadRestos, usuario.getNombre(), context);
                        }
                        // Even when the key was already stored and nothing was appended, sign-in
                        // still succeeds and the screen closes.
                        SharedPrefGAMR.escribeSharedBool(Consts.KEY_INICIADO, true, context);
                        SharedPrefGAMR.escribeSharedBool(Consts.KEY_REOORDARME, recordar, context);
                        setResult(RESULT_OK); //CUANDO se cierra.
                        finish();

                    } else {
                        // The record exists but the typed email is not in its list, so the same
                        // email-or-password message is given to avoid revealing which part was
                        // wrong.
                        snackTutorial(getString(R.string.email) + getString(R.string.o) +
                                getString(R.string.contraseña));
                    }
                }

                @Override
                public void onCancelled(DatabaseError databaseError) {
                    if (timerMsjRevisaConexion != null && timerRunnable != null)
                        timerMsjRevisaConexion.removeCallbacks(timerRunnable);
                    vecesQseRepite = -1;
                    progress.dismiss();
                    Toast.makeText(context, R.string.noSePudoIniciarIntenteDeVuelta, Toast.LENGTH_LONG).show();
                }
            };

            // The password itself is the child key, so the same invalid-key exception is caught
            // below.
            ref.child(password).addListenerForSingleValueEvent(valueEventListener);
        } catch (Exception e) {
            if (timerMsjRevisaConexion != null && timerRunnable != null) {
                timerMsjRevisaConexion.removeCallbacks(timerRunnable);
            }
            vecesQseRepite = -1;
            Toast.makeText(this, R.string.noSePudoIniciarIntenteDeVuelta, Toast.LENGTH_LONG).show();
            progress.dismiss();
        }
    }


    /**
     * The delay is segundos * 1000 ms, so 20 gives 20000 ms; a new Handler and runnable are
     * created on every call.
     */
    private void timerRevisaConexion(int segundos) {
        // Each read starts its own count, whatever an earlier read left.
        vecesQseRepite = 3;
        timerMsjRevisaConexion = new Handler();
        timerRunnable = new Runnable() {
            @Override
            public void run() {
                // Shows the warning only if no reply has arrived, then sets -1 so it cannot appear
                // twice.
                if (vecesQseRepite != -1) {
                    vecesQseRepite = -1;
                    Toast.makeText(context, R.string.ReviseSuConexion, Toast.LENGTH_SHORT).show();
                }
            }
        };
        timerMsjRevisaConexion.postDelayed(timerRunnable, segundos * 1000);
    }


    private boolean mailEnCuenta(Usuario usuario, String email) {
        boolean enLaCuenta = false;
        ArrayList<String> mails = usuario.getMails();
        if (mails != null) {
            for (String mail : mails) {
                if (email.equals(mail)) {
                    enLaCuenta = true;
                    break;
                }
            }
        }
        return enLaCuenta;
    }


}
