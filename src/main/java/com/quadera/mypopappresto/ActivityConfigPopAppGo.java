/*
 * Settings screen where a store owner edits the listing stored at the Firebase Realtime Database
 * node popappgo/<mac>, with mac taken from Statics.macSucursalActual. onStart attaches listeners
 * on that node and on .info/connected, and onStop removes them. Each snapshot replaces localPAGO
 * and updateViews copies it into the rows. A click on a row opens a dialog whose OK button sends
 * one child value through escribe, which refuses while the connection flag is false. Provinces and
 * localities come from a local SQLite database. The logo is picked from the device, uploaded to
 * Firebase Storage, and shown with Picasso from a local file whose version is kept in shared
 * preferences.
 */
package com.quadera.mypopappresto;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.design.widget.TextInputLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.Toolbar;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.Toast;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.UploadTask;
import com.quadera.mypopappresto.POJOs.pago.Cupon;
import com.quadera.mypopappresto.POJOs.pago.LocalidadPOJO;
import com.quadera.mypopappresto.POJOs.pago.ProvinciaPOJO;
import com.quadera.mypopappresto.herramientas.SharedPrefGAMR;
import com.quadera.mypopappresto.herramientas.TallyMethods;
import com.squareup.picasso.Picasso;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Implements the click, switch and photo-result listener interfaces itself, so this one object is
 * registered on every row, on the switch and with TallyMethods.saveImage.
 */
public class ActivityConfigPopAppGo extends AppCompatActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener, ListenerFireFotoSubida{

    /**
     * Same object as this; inner listeners and dialogs use it when they need a Context.
     */
    Context context;
    private AppCompatTextView tvTags;
    private AppCompatImageView imgQR;
    private AppCompatImageView imgFoto;
    private AppCompatTextView tvTels;
    private AppCompatTextView tvNombreLocal;
    private AppCompatTextView tvProvLocalidad;
    private AppCompatTextView tvCels;
    private AppCompatTextView tvQR;
    private AppCompatTextView textViewNoConnection;
    private RelativeLayout rowTels;
    private RelativeLayout rowCels;
    private RelativeLayout rowCupones;
    private RelativeLayout rowProvincia;
    /**
     * Number of ticked tags in the open tag dialog, preselected ones included. showAlertTags
     * resets it and keeps it in step with mSelectedItems, and it is checked against the limit of
     * 5.
     */
    int countChecked;


    private SwitchCompat switchMostrarLocal;
    private AppCompatTextView tvCarta;
    private RelativeLayout rowMostrarLocal;
    private RelativeLayout rowCarta;
    private RelativeLayout rowTags;
    private RelativeLayout rowNombreLocal;
    private RelativeLayout rowFoto;
    private DatabaseReference refLocalPAGO;
    private ValueEventListener listenerLocalPAGO;
    /**
     * Last non-null snapshot of the store node. It stays null until the first read arrives, and
     * onClick and onCheckedChanged do nothing useful until then.
     */
    private LocalPAGO localPAGO;
    /**
     * Request code for the image chooser; onActivityResult acts only on this code.
     */
    private static final int PICK_IMAGE_REQUEST = 100;
    private DatabaseReference connectedRef;
    private ValueEventListener connectedListener;
    /**
     * Last value seen on .info/connected. It starts true, so a first report of true keeps the
     * banner hidden, and a first report of false shows the red banner. escribe reads it to allow
     * or refuse writes.
     */
    private boolean connected = true;
    /**
     * Created once and reused, so removeCallbacks can cancel the pending "hide the green banner"
     * step when the link drops again.
     */
    private Runnable runnableTvConnection;
    private Handler handlerTvConnection;
    private RelativeLayout rowDireccion;
    private AppCompatTextView tvDireccion;
    private AppCompatTextView tvCP;
    private RelativeLayout rowCP;
    /**
     * Store id copied from Statics in leeConfigFireBase; every database and storage path on this
     * screen is built from it.
     */
    private String mac;
    /**
     * Tag catalogue as id -> display name, filled by leeTags. While it is null, showAlertLeerTags
     * first loads it behind a progress dialog.
     */
    private HashMap<String, String> tags;
    /**
     * Progress dialog shown while the catalogue loads. showAlertTags dismisses it, and its dismiss
     * listener then stops the tags listener.
     */
    private AlertDialog alertProgressTags;
    private DatabaseReference refTags;
    private ValueEventListener listenerTags;
    private ProvinciasDBHelper mDbHelper;
    /**
     * Read-only handle on the provinces database, opened in onCreate and reopened on demand by the
     * two query methods if it is null.
     */
    private SQLiteDatabase db;
    /**
     * Current picks in the province dialog, set by the spinner listeners. They are fields, so they
     * keep their values after the dialog closes and into the next opening.
     */
    ProvinciaPOJO selectedProvincia = null;
    LocalidadPOJO selectedLocalidad = null;



    /**
     * Binds the views and registers this object on every row and on the switch. No data is read
     * here; the Firebase reads start in onStart.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_config_pop_app_go);
        Toolbar myToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(myToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        textViewNoConnection = findViewById(R.id.textViewNoConnection);
        context = this;
        switchMostrarLocal = findViewById(R.id.switchMostrarLocal);
        tvCarta = findViewById(R.id.tvCarta);
        tvTags = findViewById(R.id.tvTags);
        tvNombreLocal = findViewById(R.id.tvNombreLocal);
        imgFoto = findViewById(R.id.imgFoto);
        imgQR = findViewById(R.id.imgQR);
        tvDireccion = findViewById(R.id.tvDireccion);
        tvQR = findViewById(R.id.tvCupones);
        tvCP = findViewById(R.id.tvCP);
        tvTels = findViewById(R.id.tvTels);
        tvProvLocalidad = findViewById(R.id.tvProvLocalidad);
        tvCels = findViewById(R.id.tvCels);
        rowMostrarLocal = findViewById(R.id.rowMostrarLocal);
        rowCarta = findViewById(R.id.rowCarta);
        rowTags = findViewById(R.id.rowTags);
        rowNombreLocal = findViewById(R.id.rowNombreLocal);
        rowFoto = findViewById(R.id.rowFoto);
        rowDireccion = findViewById(R.id.rowDireccion);
        rowCP = findViewById(R.id.rowCP);
        rowProvincia = findViewById(R.id.rowProvincia);
        rowTels = findViewById(R.id.rowTels);
        rowCels = findViewById(R.id.rowCels);
        rowCupones = findViewById(R.id.rowCupones);
        // The switch reports to onCheckedChanged. updateViews detaches this listener while it sets
        // the switch from server data, so that syncing does not count as a user toggle.
        switchMostrarLocal.setOnCheckedChangeListener(this);
        rowMostrarLocal.setOnClickListener(this);
        rowCarta.setOnClickListener(this);
        rowTags.setOnClickListener(this);
        rowNombreLocal.setOnClickListener(this);
        rowFoto.setOnClickListener(this);
        rowDireccion.setOnClickListener(this);
        rowCP.setOnClickListener(this);
        rowTels.setOnClickListener(this);
        rowCels.setOnClickListener(this);
        rowCupones.setOnClickListener(this);
        rowProvincia.setOnClickListener(this);
        mDbHelper = new ProvinciasDBHelper(this);
        // Opens the database once for the screen's lifetime; onDestroy closes it through the
        // helper.
        if (db == null) db = mDbHelper.getReadableDatabase();

    }
    /**
     * Reads every province as id and name, sorted by name ascending, for the province spinner. The
     * cursor is walked once and each row becomes a ProvinciaPOJO. An empty table gives an empty
     * list and an empty spinner.
     */
    private ArrayList<ProvinciaPOJO> leeProvinciasBD(){
        if (db == null) db = mDbHelper.getReadableDatabase();
        String[] projection = {
                ProvinciasDBHelper.COLUMN_ID,
                ProvinciasDBHelper.COLUMN_NOMBRE
        };
        String sortOrder =
                "nombre ASC";
        Cursor cursor = db.query(
                ProvinciasDBHelper.TABLE_NAME_PROVINCIAS,   // The table to query
                projection,             // The array of columns to return
                null,              // The columns for the WHERE clause
                null,          // The values for the WHERE clause
                null,                   // don't group the rows
                null,                   // don't filter by row groups
                sortOrder               // The sort order
        );

        ArrayList<ProvinciaPOJO> provincias = new ArrayList<>();
        while(cursor.moveToNext()) {
            int id = cursor.getInt(cursor.getColumnIndexOrThrow(ProvinciasDBHelper.COLUMN_ID));
            String nombre = cursor.getString(cursor.getColumnIndexOrThrow(ProvinciasDBHelper.COLUMN_NOMBRE));
            provincias.add(new ProvinciaPOJO(id, nombre));
        }
        // The cursor is closed before returning because the list already holds copies of all the
        // values.
        cursor.close();
        return provincias;
    }
    /**
     * Reads the localities of one province, sorted by name. Each LocalidadPOJO also carries the
     * province's name, so updateViews can show "province | locality" from the saved locality
     * alone.
     */
    private ArrayList<LocalidadPOJO> leeLocalidadesBD(ProvinciaPOJO provinciaPOJO){
        if (db == null) db = mDbHelper.getReadableDatabase();
        String[] projection = {
                ProvinciasDBHelper.COLUMN_ID,
                ProvinciasDBHelper.COLUMN_NOMBRE,
                ProvinciasDBHelper.COLUMN_PROVINICA_ID
        };
        // The filter is built from an int id, so the text holds only digits and no selection
        // arguments are passed.
        String selection = "id_provincia = " + provinciaPOJO.getId();
        String sortOrder =
                "nombre ASC";
        Cursor cursor = db.query(
                ProvinciasDBHelper.TABLE_NAME_LOCALIDADES,   // The table to query
                projection,             // The array of columns to return
                selection,              // The columns for the WHERE clause
                null,          // The values for the WHERE clause
                null,                   // don't group the rows
                null,                   // don't filter by row groups
                sortOrder               // The sort order
        );

        ArrayList<LocalidadPOJO> localidades = new ArrayList<>();
        while(cursor.moveToNext()) {
            int id = cursor.getInt(cursor.getColumnIndexOrThrow(ProvinciasDBHelper.COLUMN_ID));
            int id_provincia = cursor.getInt(cursor.getColumnIndexOrThrow(ProvinciasDBHelper.COLUMN_PROVINICA_ID));
            String nombre = cursor.getString(cursor.getColumnIndexOrThrow(ProvinciasDBHelper.COLUMN_NOMBRE));
            // The province name comes from the argument, not from the row; the localities table is
            // read only for id, name and province id.
            localidades.add(new LocalidadPOJO(id, nombre, id_provincia, provinciaPOJO.getNombre()));
        }
        cursor.close();
        return localidades;
    }


    /**
     * Called on each return to the foreground. Both listeners are attached again here because
     * onStop removes them.
     */
    @Override
    protected void onStart() {
        super.onStart();
        leeConfigFireBase();
        onStartBarritaConexion();

    }

    /**
     * Starts listening to popappgo/<mac>. The reference and listener are built on the first call
     * and reused, so onStop can remove the same listener object and the next onStart can add it
     * back.
     */
    private void leeConfigFireBase(){
        // Only a 12-character id is accepted. Otherwise nothing is attached, localPAGO stays null
        // and every row click shows the "could not read" toast.
        if(Statics.macSucursalActual != null && Statics.macSucursalActual.length() == 12) {
            mac = Statics.macSucursalActual;
            FirebaseDatabase database = FirebaseDatabase.getInstance();
            if(refLocalPAGO == null && listenerLocalPAGO == null) {
                refLocalPAGO = database.getReference("popappgo/"+mac);
                listenerLocalPAGO = new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {
                        // A missing node deserializes to null. In that case the previous localPAGO
                        // and the views are left as they are.
                        LocalPAGO localLeido = dataSnapshot.getValue(LocalPAGO.class);
                        if(localLeido != null){
                            localPAGO = localLeido;
                            updateViews();
                        }

                    }

                    @Override
                    public void onCancelled(DatabaseError databaseError) {

                    }
                };

            }
            // Runs on every onStart, including the first one, once the listener exists; the
            // matching removal is in onStop.
            refLocalPAGO.addValueEventListener(listenerLocalPAGO);
        }
        else{
            Toast.makeText(this, "No se pudo leer la info de tu local. Intenta nuevamente", Toast.LENGTH_SHORT).show();

        }
    }
    /**
     * Attaches a listener on the tagsGo node, building it only once. Each snapshot is turned into
     * a fresh id -> name map and the tag flow continues through showAlertLeerTags.
     */
    private void leeTags(){
        FirebaseDatabase database = FirebaseDatabase.getInstance();
        if(refTags == null && listenerTags == null) {
            refTags = database.getReference("tagsGo");
            listenerTags = new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot dataSnapshot) {
                    if(dataSnapshot != null){
                        HashMap<String, String>  tagsLeidos = new HashMap<>();
                        for(DataSnapshot child: dataSnapshot.getChildren()){
                            // Each child's key is the tag id and its string value is the name
                            // shown. A child with no string value is stored as null.
                            tagsLeidos.put(child.getKey(),  child.getValue(String.class));
                        }
                        tags = tagsLeidos;
                        // tags is now non-null, so showAlertLeerTags goes straight to
                        // showAlertTags, which closes the progress dialog. That dismissal removes
                        // this listener, so in practice the catalogue is read once per waiting
                        // dialog.
                        showAlertLeerTags();
                    }

                }

                @Override
                public void onCancelled(DatabaseError databaseError) {

                }
            };

        }
        refTags.addValueEventListener(listenerTags);
    }

    /**
     * Opens a system chooser for any image type. The answer comes back to onActivityResult under
     * PICK_IMAGE_REQUEST.
     */
    public void pickImage() {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(Intent.createChooser(intent, "Elige una foto de tu local"), PICK_IMAGE_REQUEST);
    }
    /**
     * Acts only on a successful pick under code 100 that carries a URI. Other codes, such as the 3
     * used for the menu screen, and cancelled picks fall through without effect.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PICK_IMAGE_REQUEST && resultCode == RESULT_OK
                && data != null && data.getData() != null) {
            Uri filePath = data.getData();
            Bitmap bitmap = null;
            try {
                // Decodes the full bitmap. A picture that cannot be read is told with a toast.
                bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), filePath);
                showAlertSubirFoto(bitmap);
            }
            catch (IOException e) {
                e.printStackTrace();
                Toast.makeText(context, "No se pudo leer la foto", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Shows the picked bitmap in a confirmation dialog. Nothing is uploaded unless OK is pressed.
     */
    private void showAlertSubirFoto(final Bitmap bitmap){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        ImageView imageView = new ImageView(this);
        imageView.setPadding(32, 32, 32, 32);
        imageView.setImageBitmap(bitmap);
        builder.setTitle("Cambiar el logo de tu local");
        builder.setView(imageView);
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                // JPEG at quality 90 into memory; the bytes are uploaded in a single putBytes
                // call.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, baos);
                byte[] data = baos.toByteArray();
                StorageReference storageRef = FirebaseStorage.getInstance().getReference();
                // One file per store id, so each upload overwrites the previous logo at the same
                // path.
                StorageReference logoPAGORef = storageRef.child("popappgo/logos/" + mac + ".jpg");

                UploadTask uploadTask = logoPAGORef.putBytes(data);
                uploadTask.addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception exception) {
                        exception.printStackTrace();
                        Toast.makeText(context, "No se pudo subir la foto", Toast.LENGTH_LONG).show();
                    }
                }).addOnSuccessListener(new OnSuccessListener<UploadTask.TaskSnapshot>() {
                    @Override
                    public void onSuccess(UploadTask.TaskSnapshot taskSnapshot) {
                    }
                });
            }
        });
        builder.setNegativeButton("CANCELAR", null);
        builder.show();
    }




    /**
     * Removes the connection and store listeners added in onStart. The tags listener is handled
     * separately, when the progress dialog closes.
     */
    @Override
    protected void onStop() {
        if(connectedListener!= null && connectedRef != null) connectedRef.removeEventListener(connectedListener);
        if(refLocalPAGO != null &&  listenerLocalPAGO != null)  refLocalPAGO.removeEventListener(listenerLocalPAGO);

        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // The provinces database opened in onCreate is closed with the screen.
        mDbHelper.close();
        super.onDestroy();
    }

    /**
     * Keeps the no-connection banner in step with .info/connected, reusing the reference and
     * listener across onStart calls. The branches compare the previous flag with the new value,
     * and the flag is updated at the end for the next report.
     */
    private void onStartBarritaConexion(){
        if(connectedRef == null) connectedRef = FirebaseDatabase.getInstance().getReference(".info/connected");
        if(connectedListener == null){
            connectedListener = new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot snapshot) {
                    boolean connectedCurrent = snapshot.getValue(Boolean.class);
                    // Example: the flag is true and the report is false. The first three tests
                    // fail, so the last branch shows the red banner. The next report of true then
                    // takes the green branch and schedules the hide.
                    if(connected && connectedCurrent) {//si estaba con internet y sigue con internet
                        TallyMethods.changeVisibilityView(textViewNoConnection, View.GONE);
                    }
                    else if(!connected && connectedCurrent){//si estaba sin internet y ahora tiene internet
                        textViewNoConnection.setBackgroundColor(Color.GREEN);
                        textViewNoConnection.setText(getString(R.string.connected));
                        if(handlerTvConnection == null) handlerTvConnection = new Handler();
                        if(runnableTvConnection == null){
                            runnableTvConnection = new Runnable() {
                                @Override
                                public void run() {
                                    TallyMethods.changeVisibilityView(textViewNoConnection, View.GONE);
                                }
                            };
                        }
                        // The green "connected" banner stays for 1500 ms and is then hidden by the
                        // shared runnable.
                        handlerTvConnection.postDelayed(runnableTvConnection, 1500);

                    }
                    else if(!connected){//si estaba sin internet y sigue sin internet
                        textViewNoConnection.setBackgroundColor(Color.RED);
                        textViewNoConnection.setText(getString(R.string.no_connection));
                        TallyMethods.changeVisibilityView(textViewNoConnection, View.VISIBLE);
                    }
                    else{//si estaba con internet y se cortó el internet
                        // Cancels a pending hide, so that a green-to-gone step queued moments
                        // earlier cannot hide the red banner just shown.
                        if(handlerTvConnection != null && runnableTvConnection != null) handlerTvConnection.removeCallbacks(runnableTvConnection);
                        textViewNoConnection.setBackgroundColor(Color.RED);
                        textViewNoConnection.setText(getString(R.string.no_connection));
                        TallyMethods.changeVisibilityView(textViewNoConnection, View.VISIBLE);
                    }
                    // Stored after the branch is chosen, because the branches depend on the
                    // previous value.
                    connected = connectedCurrent;


                }

                @Override
                public void onCancelled(DatabaseError databaseError) {

                }
            };
        }
        connectedRef.addValueEventListener(connectedListener);
    }

    /**
     * Routes each row to its dialog or action. Every row needs localPAGO to be loaded, because the
     * dialogs prefill from it and build paths from mac.
     */
    @Override
    public void onClick(View view) {
        if(localPAGO != null) {
            switch (view.getId()) {
                case R.id.rowMostrarLocal:

                    // Hiding needs confirmation. Showing is written at once, as in
                    // onCheckedChanged.
                    if(localPAGO.isShow())showAlertSeguroNoMostrarMas();
                    else{
                        Map<String, Object> childUpdates = new HashMap<>();
                        // Both flags are sent in one map, so the store node and the user node get
                        // the same value in the same call.
                        childUpdates.put("/popappgo/"+mac +"/show", true);
                        childUpdates.put("/usuarios/"+mac +"/showPAGO", true);
                        escribe(childUpdates);
                    }
                    break;

                case R.id.rowCarta:
                    Intent intent = new Intent(this, ActivityCartaPAGo.class);
                    // Request code 3 is not handled in onActivityResult, so whatever that screen
                    // returns is ignored here.
                    startActivityForResult(intent, 3);
                    break;

                case R.id.rowTags:
                    showAlertLeerTags();
                    break;

                case R.id.rowNombreLocal:
                    showAlertNombre();
                    break;

                case R.id.rowFoto:
                    pickImage();
                    break;

                case R.id.rowDireccion:
                    showAlertDireccion();
                    break;

                case R.id.rowCP:
                    showAlertCP();
                    break;

                case R.id.rowCupones:
                    showAlertQR();
                    break;

                case R.id.rowTels:
                    showAlertTels();
                    break;

                case R.id.rowCels:
                    showAlertCels();
                    break;

                case R.id.rowProvincia:
                    showAlertProvincia();
                    break;

            }
        }
        else{
            Toast.makeText(this, "No se pudo leer tu local. Intenta nuevamente", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Entry point for editing tags. With the catalogue cached it opens the choice dialog at once.
     * Otherwise it shows a cancellable progress dialog and starts leeTags, whose callback calls
     * back into this method.
     */
    private void showAlertLeerTags(){
        if(tags != null) showAlertTags();
        else{
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("Cambiar Tags");
            builder.setMessage("Espera por favor...");
            builder.setView(new ProgressBar(this));
            builder.setNegativeButton("CANCELAR", null);
            builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                    // Runs on CANCELAR and also when showAlertTags dismisses this dialog. In both
                    // cases the tagsGo listener is detached, so it does not stay attached after
                    // the dialog is gone.
                    if(refTags != null && listenerTags != null) refTags.removeEventListener(listenerTags);//dejamos de escuchar 
                }
            });
            // The dialog is created before leeTags is called so that alertProgressTags already
            // exists when the data callback runs and tries to dismiss it.
            alertProgressTags = builder.create();
            leeTags();
            alertProgressTags.show();
        }

    }

    /**
     * Builds the multi-choice list of the cached catalogue. Tags already on the store start
     * ticked, at most five may be ticked, and OK sends the chosen subset.
     */
    private void showAlertTags(){
        // Closes the waiting dialog when this is reached from the data callback; that also
        // detaches the tags listener.
        if(alertProgressTags != null && alertProgressTags.isShowing()) alertProgressTags.dismiss();
        final ArrayList mSelectedItems = new ArrayList();  // Where we track the selected items
        // Restarts the count for this dialog; the loop below adds one for each tag already saved
        // on the store.
        countChecked = 0;
        ArrayList arrayListTagsName = new ArrayList();
        for(String key: tags.keySet()){
            arrayListTagsName.add(tags.get(key));
        }


        ArrayList<ObjetoMultipleChoice> objetoMultipleChoices = new ArrayList<>();
        int i = 0;
       for(String key: tags.keySet()){
           boolean enable;
           // A tag counts as saved when the store's tag map has any value under the same id. With
           // no store or no tag map, nothing starts ticked.
           if(localPAGO == null || localPAGO.getTags() == null || localPAGO.getTags().get(key) == null) enable = false;
           else{
               mSelectedItems.add(i);
               countChecked++;
               enable = true;
           }
           // i is the tag's position in tags.keySet() order; it stays with the item after sorting
           // so clicks can map back to it.
           objetoMultipleChoices.add(new ObjetoMultipleChoice(enable , tags.get(key), i));
           i++;
       }
        Collections.sort(objetoMultipleChoices);
        // Names and initial states come out of the sorted list, so row which of the dialog is
        // entry which of that list.
        final CharSequence[] charArrayNames = ObjetoMultipleChoice.getCharArrayNames(objetoMultipleChoices);
        final boolean[] checked = ObjetoMultipleChoice.getCharArrayChecked(objetoMultipleChoices);

        AlertDialog.Builder builder = new AlertDialog.Builder(this);

// Set the dialog title
        builder.setTitle("Elige hasta 5tags")
// Specify the list array, the items checked by default,
// and the listener through which to receive callbacks when items are selected
                .setMultiChoiceItems(charArrayNames, checked,
                        new DialogInterface.OnMultiChoiceClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which,
                                                boolean isChecked) {
                                // The rows are sorted by name; each one keeps the tag's index in
                                // tags.keySet(), which is what the selection holds.
                                int index = objetoMultipleChoices.get(which).getIndex();
                                // Unticking removes via indexOf, because List.remove(int) on this
                                // raw list removes by position. Example: selection [4, 1] and tag
                                // 1 unticked gives indexOf(1) = 1, remove(1), leaving [4].
                                if (isChecked) {
                                    // At most 5 tags. Further checks are refused, unticked in
                                    // the list, and a toast is shown.
                                    if (countChecked < 5) {
                                        // If the user checked the item, add it to the selected items
                                        mSelectedItems.add(index);
                                        countChecked++;
                                    } else {
                                        // Keeps the backing array and the on-screen row in step,
                                        // so the refused tick does not remain visible. Example:
                                        // with five ticked, a sixth tick is undone here.
                                        checked[which] = false;
                                        ((AlertDialog) dialog).getListView().setItemChecked(which, false);
                                        Toast.makeText(context, "Máximo 5 tags", Toast.LENGTH_SHORT).show();
                                    }

                                } else if (mSelectedItems.contains(index)) {
                                    // Else, if the item is already in the array, remove it
                                    mSelectedItems.remove(mSelectedItems.indexOf(index));
                                    // Only unticking an index that is in the selection lowers the
                                    // count; unticking an item that was refused never reaches this
                                    // line.
                                    countChecked--;
                                }
                            }
                        })
// Set the action buttons
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        // User clicked OK, so save the selected tags
                        HashMap<String, String> tagsElegidos = new HashMap<>();
                        int i = 0;
                        for(String key: tags.keySet()){
                            // The selection holds indexes in tags.keySet() order, the order in
                            // which the dialog was built. The chosen id -> name map replaces the
                            // whole tags node.
                            if(mSelectedItems.contains(i)) tagsElegidos.put(key, tags.get(key));
                            i++;
                        }
                        // Replaces mac/tags under popappgo. The dialog closes on OK whether or not
                        // escribe accepts the write; when offline only the toast tells the user.
                        escribe("popappgo", mac+"/tags", tagsElegidos);


                    }
                })
                .setNegativeButton("CANCELAR", null);

        builder.show();
    }
    /**
     * Edits up to three mobile numbers as an ordered list under mac/cels. The dialog stays open
     * until the write is accepted.
     */
    private void showAlertCels(){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Cambiar celulares");

        TextInputLayout textInputLayoutCel1 = new TextInputLayout(this);
        textInputLayoutCel1.setPadding(32, 32, 32, 32);
        final AppCompatEditText editCel1 = new AppCompatEditText(this);
        editCel1.setHint("Celular 1");
        editCel1.setInputType(InputType.TYPE_CLASS_NUMBER);
        // Digits only, up to 16 characters per field.
        editCel1.setFilters(new InputFilter[] {
                new InputFilter.LengthFilter(16)
        });
        textInputLayoutCel1.addView(editCel1);
        // Fields are filled from list positions 0, 1 and 2 when the stored list is that long.
        if(localPAGO != null && localPAGO.getCels() != null && localPAGO.getCels().size() > 0) editCel1.setText(localPAGO.getCels().get(0));

        TextInputLayout textInputLayoutCel2 = new TextInputLayout(this);
        textInputLayoutCel2.setPadding(32, 32, 32, 32);
        final AppCompatEditText editCel2 = new AppCompatEditText(this);
        editCel2.setHint("Celular 2");
        editCel2.setInputType(InputType.TYPE_CLASS_NUMBER);
        editCel2.setFilters(new InputFilter[] {
                new InputFilter.LengthFilter(16)
        });
        textInputLayoutCel2.addView(editCel2);
        if(localPAGO != null && localPAGO.getCels() != null && localPAGO.getCels().size() > 1) editCel2.setText(localPAGO.getCels().get(1));

        TextInputLayout textInputLayoutCel3 = new TextInputLayout(this);
        textInputLayoutCel3.setPadding(32, 32, 32, 32);
        final AppCompatEditText editCel3 = new AppCompatEditText(this);
        editCel3.setHint("Celular 3");
        editCel3.setInputType(InputType.TYPE_CLASS_NUMBER);
        editCel3.setFilters(new InputFilter[] {
                new InputFilter.LengthFilter(16)
        });
        textInputLayoutCel3.addView(editCel3);
        if(localPAGO != null && localPAGO.getCels() != null && localPAGO.getCels().size() > 2) editCel3.setText(localPAGO.getCels().get(2));


        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(textInputLayoutCel1);
        layout.addView(textInputLayoutCel2);
        layout.addView(textInputLayoutCel3);

        builder.setView(layout);
        builder.setPositiveButton("OK", null);       //Do nothing here because we override this button later to change the close behaviour.
        builder.setNegativeButton("CANCELAR", null);
        final AlertDialog alertDialog = builder.create();

        // The positive button exists only once the dialog is shown, so its click handler is
        // replaced here. This lets validation errors keep the dialog open.
        alertDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String cel1 = editCel1.getText().toString();
                        String cel2 = editCel2.getText().toString();
                        String cel3 = editCel3.getText().toString();
                        ArrayList<String> cels = new ArrayList<>();
                        // Blank fields are dropped and the rest close up. Example: "" , "155", ""
                        // saves ["155"], which the next opening shows in the first field. All
                        // blank saves an empty list.
                        if(cel1.length() != 0) cels.add(cel1);
                        if(cel2.length() != 0) cels.add(cel2);
                        if(cel3.length() != 0) cels.add(cel3);
                        // When escribe refuses because there is no connection, the error is shown
                        // on the first field and the dialog stays open with the input intact.
                        if(escribe("popappgo", mac +"/cels", cels)) alertDialog.dismiss();
                        else{
                            editCel1.setError("No tienes internet");
                            editCel1.requestFocus();
                        }
                    }
                });
                // Asks for the soft keyboard on the first field as soon as the dialog appears.
                InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMethodManager.showSoftInput(editCel1, InputMethodManager.SHOW_IMPLICIT);
            }
        });


        alertDialog.show();
    }




    /**
     * Same flow as showAlertCels for landline numbers: three numeric fields of up to 12
     * characters, blanks dropped, saved as a list under mac/tels.
     */
    private void showAlertTels(){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Cambiar teléfonos");

        TextInputLayout textInputLayoutTel1 = new TextInputLayout(this);
        textInputLayoutTel1.setPadding(32, 32, 32, 32);
        final AppCompatEditText editTel1 = new AppCompatEditText(this);
        editTel1.setHint("Teléfono 1");
        editTel1.setInputType(InputType.TYPE_CLASS_NUMBER);
        editTel1.setFilters(new InputFilter[] {
                new InputFilter.LengthFilter(12)
        });
        textInputLayoutTel1.addView(editTel1);
        if(localPAGO != null && localPAGO.getTels() != null && localPAGO.getTels().size() > 0) editTel1.setText(localPAGO.getTels().get(0));

        TextInputLayout textInputLayoutTel2 = new TextInputLayout(this);
        textInputLayoutTel2.setPadding(32, 32, 32, 32);
        final AppCompatEditText editTel2 = new AppCompatEditText(this);
        editTel2.setHint("Teléfono 2");
        editTel2.setInputType(InputType.TYPE_CLASS_NUMBER);
        editTel2.setFilters(new InputFilter[] {
                new InputFilter.LengthFilter(12)
        });
        textInputLayoutTel2.addView(editTel2);
        if(localPAGO != null && localPAGO.getTels() != null && localPAGO.getTels().size() > 1) editTel2.setText(localPAGO.getTels().get(1));

        TextInputLayout textInputLayoutTel3 = new TextInputLayout(this);
        textInputLayoutTel3.setPadding(32, 32, 32, 32);
        final AppCompatEditText editTel3 = new AppCompatEditText(this);
        editTel3.setHint("Teléfono 3");
        editTel3.setInputType(InputType.TYPE_CLASS_NUMBER);
        editTel3.setFilters(new InputFilter[] {
                new InputFilter.LengthFilter(12)
        });
        textInputLayoutTel3.addView(editTel3);
        if(localPAGO != null && localPAGO.getTels() != null && localPAGO.getTels().size() > 2) editTel3.setText(localPAGO.getTels().get(2));


        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(textInputLayoutTel1);
        layout.addView(textInputLayoutTel2);
        layout.addView(textInputLayoutTel3);

        builder.setView(layout);
        builder.setPositiveButton("OK", null);       //Do nothing here because we override this button later to change the close behaviour.
        builder.setNegativeButton("CANCELAR", null);
        final AlertDialog alertDialog = builder.create();

        alertDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String tel1 = editTel1.getText().toString();
                        String tel2 = editTel2.getText().toString();
                        String tel3 = editTel3.getText().toString();
                        ArrayList<String> tels = new ArrayList<>();
                        if(tel1.length() != 0) tels.add(tel1);
                        if(tel2.length() != 0) tels.add(tel2);
                        if(tel3.length() != 0) tels.add(tel3);
                        if(escribe("popappgo", mac +"/tels", tels)) alertDialog.dismiss();
                        else{
                            editTel1.setError("No tienes internet");
                            editTel1.requestFocus();
                        }
                    }
                });
                InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMethodManager.showSoftInput(editTel1, InputMethodManager.SHOW_IMPLICIT);
            }
        });


        alertDialog.show();

    }

    /**
     * Lets the user pick a province and then one of its localities from SQLite. Only the locality
     * object is saved, because it carries its province id and name.
     */
    private void showAlertProvincia(){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Provincia y localidad");

        AppCompatTextView textViewProvincia = new AppCompatTextView(this);
        textViewProvincia.setPadding(32, 8, 32, 8);
        textViewProvincia.setText("Provincia");
        final Spinner spinnerProvincia = new Spinner(this);
        spinnerProvincia.setPadding(32, 8, 32, 8);
        final AppCompatTextView textViewLocalidad = new AppCompatTextView(this);
        textViewLocalidad.setPadding(32, 8, 32, 8);
        textViewLocalidad.setText("Localidad");
        final Spinner spinnerLocalidad = new Spinner(this);
        spinnerLocalidad.setPadding(32, 8, 32, 8);

        // Provinces are listed in name order; the spinner shows each ProvinciaPOJO through the
        // adapter's string conversion.
        final ArrayList<ProvinciaPOJO> provinciaPOJOs = leeProvinciasBD();
        ArrayAdapter adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, provinciaPOJOs);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerProvincia.setAdapter(adapter);
        spinnerProvincia.setOnItemSelectedListener(
                new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view,
                                               int position, long id) {
                        // Each new province reloads the locality spinner with that province's
                        // localities.
                        selectedProvincia = (ProvinciaPOJO)parent.getItemAtPosition(position);
                        updateSpinnerLocalidad(selectedProvincia, spinnerLocalidad);

                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });
        int indexProvincia=0;
        // Initial state: with no stored locality, or one whose province id is not in the table,
        // the province spinner stays at its first entry.
        if(localPAGO == null || localPAGO.getLocalidad() == null) updateSpinnerLocalidad(null, spinnerLocalidad);
        else {
            indexProvincia = indexProvincia(provinciaPOJOs, localPAGO.getLocalidad().getIdProvincia());
            if(indexProvincia == -1) updateSpinnerLocalidad(null, spinnerLocalidad);
            else {
                // Preselects the stored locality's province and fills the locality list at once,
                // so the saved locality can be preselected as well.
                spinnerProvincia.setSelection(indexProvincia);
                updateSpinnerLocalidad(provinciaPOJOs.get(indexProvincia), spinnerLocalidad);
            }
        }



        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(textViewProvincia);
        layout.addView(spinnerProvincia);
        layout.addView(textViewLocalidad);
        layout.addView(spinnerLocalidad);
        builder.setView(layout);
        builder.setPositiveButton("OK", null);       //Do nothing here because we override this button later to change the close behaviour.
        builder.setNegativeButton("CANCELAR", null);
        final AlertDialog alertDialog = builder.create();

        alertDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // A locality must be chosen. Because selectedLocalidad is a field, a
                        // choice left over from an earlier opening also passes this check.
                        if(selectedLocalidad != null){
                            // Writes only when the choice differs by equals from the saved
                            // locality; choosing the same one just closes the dialog without a
                            // write.
                            if(localPAGO == null || localPAGO.getLocalidad() == null || !selectedLocalidad.equals(localPAGO.getLocalidad())) {
                                if(escribe("popappgo", mac +"/localidad", selectedLocalidad)) alertDialog.dismiss();
                                else {
                                    textViewLocalidad.setError("No tienes internet");
                                    textViewLocalidad.requestFocus();
                                }
                            }
                            else alertDialog.dismiss();
                        }
                        else {
                            textViewLocalidad.setError("Seleccione una localidad");
                            textViewLocalidad.requestFocus();
                        }

                    }
                });

            }
        });


        alertDialog.show();

    }

    /**
     * Fills the locality spinner for one province and sets its listener to record the pick. With a
     * null province the spinner is left as it was. When the stored locality belongs to this
     * province it is preselected.
     */
    private void updateSpinnerLocalidad(ProvinciaPOJO provinciaPOJO, Spinner spinner){
        if(provinciaPOJO != null){
            ArrayList<LocalidadPOJO> localidadPOJOs = leeLocalidadesBD(provinciaPOJO);
            ArrayAdapter adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, localidadPOJOs);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spinner.setAdapter(adapter);
            spinner.setOnItemSelectedListener(
                    new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> parent, View view,
                                                   int position, long id) {
                            selectedLocalidad = (LocalidadPOJO) parent.getItemAtPosition(position);
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> parent) {

                        }
                    });
            // Compares by province id, so the saved locality is looked up only in its own
            // province's list.
            if(localPAGO != null && localPAGO.getLocalidad() != null && localPAGO.getLocalidad().getIdProvincia() == provinciaPOJO.getId()) {
                int index = indexLocalidad(localidadPOJOs, localPAGO.getLocalidad().getId());
                if(index != -1) spinner.setSelection(index);
            }
        }
    }

    /**
     * Linear search by id; returns the list position, or -1 when no locality has that id.
     */
    private int indexLocalidad(ArrayList<LocalidadPOJO> localidadPOJOs, int idLocalidad){
        int i=0;
        for(LocalidadPOJO localidadPOJO: localidadPOJOs){
            if(localidadPOJO.getId() == idLocalidad) return i;
            i++;
        }
        return -1;
    }

    /**
     * Linear search by id; returns the list position, or -1 when the province is not in the table.
     */
    private int indexProvincia(ArrayList<ProvinciaPOJO> provinciaPOJOs, int idProvincia){
        int i=0;
        for(ProvinciaPOJO provinciaPOJO: provinciaPOJOs){
            if(provinciaPOJO.getId() == idProvincia) return i;
            i++;
        }
        return -1;
    }

    /**
     * Edits the postal code as digits, up to 6 characters, prefilled from the store, and saves it
     * as a string under mac/cp.
     */
    private void showAlertCP(){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        TextInputLayout textInputLayout = new TextInputLayout(this);
        textInputLayout.setPadding(32, 32, 32, 32);
        final AppCompatEditText edittext = new AppCompatEditText(this);
        edittext.setHint("Código Postal");
        edittext.setInputType(InputType.TYPE_CLASS_NUMBER);
        edittext.setFilters(new InputFilter[] {
                new InputFilter.LengthFilter(6)
        });
        builder.setTitle("Cambiar el código postal");
        textInputLayout.addView(edittext);
        if(localPAGO != null && localPAGO.getCp() != null) edittext.setText(localPAGO.getCp());

        builder.setView(textInputLayout);
        builder.setPositiveButton("OK", null);       //Do nothing here because we override this button later to change the close behaviour.
        builder.setNegativeButton("CANCELAR", null);
        final AlertDialog alertDialog = builder.create();

        alertDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String cp = edittext.getText().toString();
                        // An empty code is refused with an error and is never written.
                        if(!TextUtils.isEmpty(cp)) {
                            if(escribe("popappgo", mac +"/cp", cp)) alertDialog.dismiss();
                            else{
                                edittext.setError("No tienes internet");
                                edittext.requestFocus();
                            }

                        }
                        else {
                            edittext.setError("Código postal inválido");
                            edittext.requestFocus();
                        }

                    }
                });
                InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMethodManager.showSoftInput(edittext, InputMethodManager.SHOW_IMPLICIT);
            }
        });


        alertDialog.show();
    }

    /**
     * Sets the discount coupon from a title of up to 30 characters. The field starts empty on each
     * opening.
     */
    private void showAlertQR(){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        TextInputLayout textInputLayout = new TextInputLayout(this);
        textInputLayout.setPadding(32, 32, 32, 32);
        final AppCompatEditText edittext = new AppCompatEditText(this);
        edittext.setHint("Título del cupón (30 caracteres max.)");
        edittext.setFilters(new InputFilter[] {
                new InputFilter.LengthFilter(30)
        });
        builder.setTitle("Cambiar el cupón de descuento");
        textInputLayout.addView(edittext);

        builder.setView(textInputLayout);
        builder.setPositiveButton("OK", null);       //Do nothing here because we override this button later to change the close behaviour.
        builder.setNegativeButton("CANCELAR", null);
        final AlertDialog alertDialog = builder.create();

        alertDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String titulo = edittext.getText().toString();
                        if(!TextUtils.isEmpty(titulo)) {
                            // The coupon is dated the day it is saved.
                            Cupon cupon = new Cupon(titulo, true, TallyMethods.formatDate(System.currentTimeMillis(), false));
                            // Always written at the fixed key qr/keyqr, so each new coupon
                            // replaces the previous one rather than adding another entry to the qr
                            // map.
                            if(escribe("popappgo", mac +"/qr/keyqr", cupon)) alertDialog.dismiss();
                            else{
                                edittext.setError("No tienes internet");
                                edittext.requestFocus();
                            }
                        }
                        else {
                            edittext.setError("Dirección inválida");
                            edittext.requestFocus();
                        }

                    }
                });
                InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMethodManager.showSoftInput(edittext, InputMethodManager.SHOW_IMPLICIT);
            }
        });


        alertDialog.show();

    }

    /**
     * Edits the street address, up to 70 characters, prefilled from the store, and saves it under
     * mac/direccion; empty input is refused.
     */
    private void showAlertDireccion(){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        TextInputLayout textInputLayout = new TextInputLayout(this);
        textInputLayout.setPadding(32, 32, 32, 32);
        final AppCompatEditText edittext = new AppCompatEditText(this);
        edittext.setHint("Dirección (70 caracteres max.)");
        edittext.setFilters(new InputFilter[] {
                new InputFilter.LengthFilter(70)
        });
        builder.setTitle("Cambiar la dirección de tu local");
        textInputLayout.addView(edittext);
        if(localPAGO != null && localPAGO.getDireccion() != null) edittext.setText(localPAGO.getDireccion());

        builder.setView(textInputLayout);
        builder.setPositiveButton("OK", null);       //Do nothing here because we override this button later to change the close behaviour.
        builder.setNegativeButton("CANCELAR", null);
        final AlertDialog alertDialog = builder.create();

        alertDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String dir = edittext.getText().toString();
                        if(!TextUtils.isEmpty(dir)) {
                            if(escribe("popappgo", mac +"/direccion", dir)) alertDialog.dismiss();
                            else{
                                edittext.setError("No tienes internet");
                                edittext.requestFocus();
                            }
                        }
                        else {
                            edittext.setError("Dirección inválida");
                            edittext.requestFocus();
                        }

                    }
                });
                InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMethodManager.showSoftInput(edittext, InputMethodManager.SHOW_IMPLICIT);
            }
        });


        alertDialog.show();

    }

    /**
     * Confirms hiding the store. CONTINUAR clears both show flags in one map, and CANCELAR writes
     * nothing.
     */
    private void showAlertSeguroNoMostrarMas(){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Atención!");
        builder.setMessage("Si tocas Continuar no se mostrará tu local en PopApp Go para ningún cliente");
        builder.setPositiveButton("CONTINUAR", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                Map<String, Object> childUpdates = new HashMap<>();
                childUpdates.put("/popappgo/"+mac +"/show", false);
                childUpdates.put("/usuarios/"+mac +"/showPAGO", false);
                escribe(childUpdates);
            }
        });
        builder.setNegativeButton("CANCELAR", null);
        builder.show();

    }

    /**
     * Edits the store name, up to 25 characters, prefilled from the store, and saves it under
     * mac/nombreLocal; empty input is refused.
     */
    private void showAlertNombre(){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        TextInputLayout textInputLayout = new TextInputLayout(this);
        textInputLayout.setPadding(32, 32, 32, 32);
        final AppCompatEditText edittext = new AppCompatEditText(this);
        edittext.setHint("Name (25 caracteres max.)");
        edittext.setFilters(new InputFilter[] {
                new InputFilter.LengthFilter(25)
        });
        builder.setTitle("Cambiar el nombre de tu local");
        textInputLayout.addView(edittext);
        if(localPAGO != null && localPAGO.getNombreLocal() != null) edittext.setText(localPAGO.getNombreLocal());

        builder.setView(textInputLayout);
        builder.setPositiveButton("OK", null);       //Do nothing here because we override this button later to change the close behaviour.
        builder.setNegativeButton("CANCELAR", null);
        final AlertDialog alertDialog = builder.create();

        alertDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String nombre = edittext.getText().toString();
                        if(!TextUtils.isEmpty(nombre)) {
                            if(escribe("popappgo", mac +"/nombreLocal", nombre)) alertDialog.dismiss();
                            else{
                                edittext.setError("No tienes internet");
                                edittext.requestFocus();
                            }
                        }
                        else {
                            edittext.setError("Nombre inválido");
                            edittext.requestFocus();
                        }

                    }
                });
                InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMethodManager.showSoftInput(edittext, InputMethodManager.SHOW_IMPLICIT);
            }
        });


        alertDialog.show();

    }

    /**
     * Single-path write gated on the last connection report. It returns true once the value is
     * passed to TallyMethods.escribeFireBase. It returns false with a toast while offline, which
     * the dialogs use to decide whether to close.
     */
    private boolean escribe(String sala, String key, Object object){
        if(connected){
            TallyMethods.escribeFireBase(sala, key, object);
            return true;
        }
        else {
            Toast.makeText(context, "Debes conectarte a internet", Toast.LENGTH_LONG).show();
            return false;
        }
    }
    /**
     * Multi-path form of the same gate, used for the two show flags that are sent together.
     */
    private boolean escribe(Map<String, Object> childUpdates){
        if(connected) {
            TallyMethods.escribeFireBase(childUpdates);
            return true;
        }
        else{
            Toast.makeText(context, "Debes conectarte a internet", Toast.LENGTH_LONG).show();
            return false;
        }
    }


    /**
     * Handles a user toggle of the show switch. Unchecking asks for confirmation; checking writes
     * both flags at once.
     */
    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        if(localPAGO != null) {
            if (compoundButton.getId() == R.id.switchMostrarLocal) {
                if (!isChecked) showAlertSeguroNoMostrarMas();
                else {
                    Map<String, Object> childUpdates = new HashMap<>();
                    childUpdates.put("/popappgo/" + mac + "/show", true);
                    childUpdates.put("/usuarios/" + mac + "/showPAGO", true);
                    escribe(childUpdates);
                }
            }
            // Puts the switch back to the stored state until the server confirms. Example: the
            // user unticks while isShow() is true, so the switch is ticked again, and only a later
            // snapshot with show false unticks it.
            updateViews();
        }
    }
    /**
     * Copies every field of localPAGO into the rows. It runs on each snapshot and after each
     * toggle. Null fields leave the old text in place, except tags, phones and mobiles, which are
     * cleared to an empty string.
     */
    private void updateViews(){
        if(localPAGO != null){
            if(localPAGO.isShow() != switchMostrarLocal.isChecked()) {
                // The listener is detached around setChecked so that this sync does not re-enter
                // onCheckedChanged and send a write.
                switchMostrarLocal.setOnCheckedChangeListener(null);
                switchMostrarLocal.setChecked(localPAGO.isShow());
                switchMostrarLocal.setOnCheckedChangeListener(this);
            }

            // Count of visible menu products as reported by the store node.
            tvCarta.setText(localPAGO.getCantVisibles() + " Productos Visibles");
            String tags = "";
            if(localPAGO.getTags() != null){
                int i=0;
                // Joins names with "  |  " and no separator after the last one. Example: three
                // tags give "a  |  b  |  c"; the order is that of the stored map's key set.
                for(String key : localPAGO.getTags().keySet()){
                    i++;
                    if(i == localPAGO.getTags().size()) tags += localPAGO.getTags().get(key);
                    else tags += localPAGO.getTags().get(key) + "  |  ";
                }
            }
            tvTags.setText(tags);
            if(localPAGO.getNombreLocal() != null) tvNombreLocal.setText(localPAGO.getNombreLocal());
            if(localPAGO.getLocalidad() != null) tvProvLocalidad.setText(localPAGO.getLocalidad().getNombreProv() + "  |  " + localPAGO.getLocalidad().getNombre());
            // Logo version already on the device for this store, 0 if none was ever saved.
            int vFoto = SharedPrefGAMR.leeSharedInt("numFoto"+mac, 0, this);
            // Example: device has 2 and server has 3, so the file is fetched through
            // TallyMethods.saveImage. With 3 and 3 the local file is shown. With 0 on both, no
            // logo is loaded.
            if(localPAGO.getVfoto() > vFoto){
                StorageReference storageRef = FirebaseStorage.getInstance().getReference();
                StorageReference logoPAGORef = storageRef.child("popappgo/logos/" + mac + ".jpg");
                TallyMethods.saveImage(logoPAGORef, this, localPAGO);
            } else if (vFoto > 0) {
                // The stored file is already the server's version.
                muestraLogo();
            }
            if(localPAGO.getDireccion() != null) tvDireccion.setText(localPAGO.getDireccion());
            if(localPAGO.getCp() != null) tvCP.setText(localPAGO.getCp());
            // Same join as the tags: entries separated by "  |  ", and an empty string when there
            // is no list.
            String strTels = "";
            if(localPAGO.getTels() != null){
                int i=0;
                for(String tel: localPAGO.getTels()){
                    i++;
                    if(i == localPAGO.getTels().size()) strTels += tel;
                    else strTels += tel + "  |  ";
                }
            }
            tvTels.setText(strTels);

            String strCels = "";
            if(localPAGO.getCels() != null){
                int i=0;
                for(String cel: localPAGO.getCels()){
                    i++;
                    if(i == localPAGO.getCels().size()) strCels += cel;
                    else strCels += cel + "  |  ";
                }
            }
            tvCels.setText(strCels);

            // Each coupon is shown as "title   date" on its own line, followed by a validity note.
            // With no qr map the text is "No hay".
            if(localPAGO.getQr() != null) {
                String texto = "";
                int i = 0;
                for (String key: localPAGO.getQr().keySet()){
                    if (i != 0) texto += "\n";
                    texto += localPAGO.getQr().get(key).getTitle() + "   " + localPAGO.getQr().get(key).getFecha();
                    i++;
                }
                // The note is added once, after all coupons.
                texto += "*\n * Los cupones son válidos hasta las 24 hs del día mencionado (no acumulable con otras promociones)";
                tvQR.setText(texto);
            }
            else tvQR.setText("No hay");
        }
    }

    /**
     * Photo-result callback from the ListenerFireFotoSubida interface. Nothing changes on failure.
     * On success the new version is recorded so that later snapshots with the same vfoto skip the
     * download.
     */
    @Override
    public void succesSubirFoto(LocalPAGO localConFoto, boolean succes) {
        if(succes){
            // Stored under "numFoto" plus the store's key; updateViews reads the key "numFoto"
            // plus mac to compare versions.
            SharedPrefGAMR.escribeSharedInt("numFoto"+localConFoto.getKey(), localConFoto.getVfoto(), this);
            // The new file has the old one's path, so Picasso's memory cache would show the old.
            Picasso.with(this).invalidate(TallyMethods.pathLeeFoto(localPAGO.getKey(), this));
            muestraLogo();
        }
    }

    /**
     * Loads the local logo file into imgFoto, scaled to the view, with a progress drawable while
     * loading and an error icon if it cannot be read.
     */
    private void muestraLogo() {
        Picasso.with(this).load(TallyMethods.pathLeeFoto(localPAGO.getKey(), this)).fit().
                    placeholder(android.R.drawable.progress_indeterminate_horizontal).
                    error(android.R.drawable.stat_notify_error).into(imgFoto);
    }
}
