/*
 * Shows the tutorial slides of one selected function (fx) of a module in a swipeable pager, beside
 * a drawer that lists modules and their functions. The module list is kept in a Room table and
 * mirrored from Firebase Realtime Database: a listener on a version number refetches every module
 * when the remote version differs from the one in shared preferences, rewrites the table and reads
 * it back. Each read rebuilds the static Modulo.modulos list and re-resolves the current
 * selection, then on the UI thread refreshes the drawer adapter, the pager, the toolbar title and
 * the "next" button. The selection is held in fields and in TutorialViewModel, and slide images
 * are cached as files after a download from Firebase Storage.
 */
package com.quadera.mypopappresto;

import android.arch.lifecycle.ViewModelProviders;
import android.arch.persistence.room.Room;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.GravityCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.github.chrisbanes.photoview.PhotoView;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.storage.FileDownloadTask;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.quadera.mypopappresto.POJOs.modulos.FxsPOJO;
import com.quadera.mypopappresto.POJOs.modulos.Modulo;
import com.quadera.mypopappresto.POJOs.modulos.ModuloPOJO;
import com.quadera.mypopappresto.POJOs.modulos.SlidesPOJO;
import com.quadera.mypopappresto.db.AppDatabase;
import com.quadera.mypopappresto.db.TutorialViewModel;
import com.quadera.mypopappresto.herramientas.AbstractListAdapter;
import com.quadera.mypopappresto.herramientas.HackyPhotoViewDrawerLayout;
import com.quadera.mypopappresto.herramientas.HackyPhotoViewViewPager;
import com.quadera.mypopappresto.herramientas.SharedPrefGAMR;
import com.quadera.mypopappresto.herramientas.TallyMethods;
import com.quadera.mypopappresto.ui.AdapterModulosFxs;
import com.quadera.mypopappresto.ui.DepthPageTransformer;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import me.relex.circleindicator.CircleIndicator;

/**
 * Activity lifecycle pairs the Firebase and page listeners: onStart registers them and onStop
 * removes them.
 */
public class ActivityTutorial extends AppCompatActivity {

    private ViewPager.SimpleOnPageChangeListener pagerListener;

    /**
     * Joined with the files-directory path, folder and name to form the URI Picasso loads a cached
     * image from.
     */
    private static final String FILES = "file:///";
    /**
     * Shared-preferences key for the module version last written by leeModulosFB; it reads as 0
     * when nothing is stored yet.
     */
    private static final String KEY_VERSION_MODULOS = "mypopapp_keyVersionModulos";
    private static final String JPG = ".jpg";

    /**
     * Serves both as the folder under the files directory and as the Firebase Storage path prefix,
     * so each cached file maps to the remote object of the same name.
     */
    private static final String TUTORIALES = "/tutoriales/";

    /**
     * The {@link ViewPager} that will host the section contents.
     */
    private HackyPhotoViewViewPager mViewPager;
    private CircleIndicator indicator;

    private AppDatabase db;
    private DatabaseReference mFBDatabase;

    /**
     * Listener on the version node; registered in leeVersionModulos and removed in onStop.
     */
    private ValueEventListener listenerVersionModulos;
    private DatabaseReference refVMod;

    /**
     * Listener on the modules node, created once and reused by every leeModulosFB call.
     */
    private ValueEventListener listenerModulos;
    private DatabaseReference refModulos;

    /**
     * Counts onDataChange calls of listenerModulos since the last leeModulosFB call; at 2 the
     * listener is removed.
     */
    int cantLeidos;

    private TutorialViewModel tutorialViewModel;
    private Modulo modulo;
    private FxsPOJO fxsPOJO;
    /**
     * Becomes true after the first updateAdapter call so the separator decoration is applied only
     * once.
     */
    boolean decoro = false;
    private ActivityTutorial activity;
    /**
     * Local module version, compared against the remote one to decide between a Firebase refetch
     * and a Room reload.
     */
    private int version;
    /**
     * Snapshot taken in onCreate; later reloads write Modulo.modulos and leave this field as it
     * was.
     */
    private ArrayList<Modulo> modulos;

    private RecyclerView recyclerModsFxs;

    private HackyPhotoViewDrawerLayout drawer;

    private AppCompatTextView tvNext;

    AdapterModulosFxs adapterModulosFxs;
    private SectionsPagerAdapter mSectionsPagerAdapter;

    /**
     * Set from the launching intent; when true, every module reload forces the selection to module
     * "mypoapp", function "ingresar".
     */
    private boolean tutorialIngreso = false;

    /**
     * elapsedRealtime at onResume; onPause subtracts it to get the time spent on screen.
     */
    private long resume;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_training);

        activity = ActivityTutorial.this;

        tutorialViewModel = ViewModelProviders.of(this).get(TutorialViewModel.class);

        // The selection passed through Statics is taken once and then cleared, so a later launch
        // without it does not reuse it; after recreation the ViewModel copy is used instead.
        modulo = Statics.modulo;
        fxsPOJO = Statics.fxsPOJO;

        Statics.modulo = null;
        Statics.fxsPOJO = null;
        modulos = Modulo.modulos;

        // Falls back to the ViewModel list when the static list is empty, as it can be after the
        // process was recreated.
        if (modulos == null || modulos.size() == 0){
            modulos = tutorialViewModel.getModulos();
            tutorialViewModel.setModulos(modulos);
        }
        if (modulo == null || fxsPOJO == null){
            modulo = tutorialViewModel.getModulo();
            fxsPOJO = tutorialViewModel.getFxsPOJO();
        }
        // Written back so the ViewModel holds the selection even when it came from Statics.
        tutorialViewModel.setModulo(modulo);
        tutorialViewModel.setFxsPOJO(fxsPOJO);

        recyclerModsFxs = findViewById(R.id.recyclerModsFxs);

        tvNext = findViewById(R.id.tvNext);
        tvNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Moves to the following function in drawer order and restarts its slides at page
                // 0; nothing happens before the drawer adapter exists.
                FxsPOJO fx = hayOtraFxQSigue();
                if (fx!=null && adapterModulosFxs!=null){
                    adapterModulosFxs.seleccionaFx(fx);
                    goPos0();
                }
            }
        });

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        //Para que aparezca la flecha <-
        if (getSupportActionBar()!=null){
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            if (modulo!=null && fxsPOJO!=null)
                getSupportActionBar().setTitle(modulo.getModuloPOJO().getTitulo()+" - "+fxsPOJO.getNom());
        }

        // Set up the ViewPager with the sections adapter.
        mViewPager = findViewById(R.id.container);
        indicator = findViewById(R.id.indicator);

        mViewPager.setPageTransformer(true, new DepthPageTransformer());

        // fxsPOJO may still be null here; the adapter then reports zero pages until updateUI calls
        // setData.
        mSectionsPagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager(), fxsPOJO);
        mViewPager.setAdapter(mSectionsPagerAdapter);
        indicator.setViewPager(mViewPager);
        // The indicator observes the adapter so its dots follow the page count each time setData
        // changes the function.
        mSectionsPagerAdapter.registerDataSetObserver(indicator.getDataSetObserver());

        drawer = findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();

        // This builder does not allow main-thread queries, so each DAO call below runs on a worker
        // thread.
        db = Room.databaseBuilder(activity.getApplicationContext(),
                AppDatabase.class, "database-par1")
                .addMigrations(AppDatabase.MIGRATION_1_2)
                .build();

        // Defaults to 0 when no version was stored.
        version = SharedPrefGAMR.leeSharedInt(KEY_VERSION_MODULOS, 0, ActivityTutorial.this);
        mFBDatabase = FirebaseDatabase.getInstance().getReference();

        // First fill of the drawer comes from the local table, before any Firebase answer arrives.
        new Thread(new Runnable() {
            @Override
            public void run() {
                leeModulosBD(ActivityTutorial.this);
            }
        }).start();

        // The extra must equal its own key to switch on the "how to log in" tutorial.
        if (getIntent()!=null){
            String extraTutorial = getIntent().getStringExtra(Consts.EXTRA_NO_SE_COMO_INGRESAR_MY_POPAPP);
            if (extraTutorial!=null && extraTutorial.equals(Consts.EXTRA_NO_SE_COMO_INGRESAR_MY_POPAPP)){
                tutorialIngreso = true;
            }
        }

    }


    /**
     * Registers the version listener; Firebase calls onDataChange once with the current value and
     * again on every change of the node.
     */
    private void leeVersionModulos() {
        final Context context = ActivityTutorial.this;

        if (refVMod == null)
            refVMod = mFBDatabase.child(Modulo.FIRE_URL_Version);

        if (listenerModulos == null) {
            listenerVersionModulos = new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot dataSnapshot) {
                    // Read as a long and compared with the int version: remote 4 against local 3
                    // refetches from Firebase, while 3 against 3 only reloads from Room.
                    final long versionLeida = (long) dataSnapshot.getValue();
                    if (versionLeida != version) {
                        //hay una versión más nueva en FB
                        //leo los modulos nuevos
                        leeModulosFB(context, versionLeida);

                    } else {
                        //como version leida es igual a la v local ya debería tener los modulos en la BD
                        //por las dudas actualizo la UI
                        new Thread(new Runnable() {
                            @Override
                            public void run() {

                                leeModulosBD(context);

                            }
                        }).start();
                    }
                }

                @Override
                public void onCancelled(DatabaseError databaseError) {

                }

            };
        }
        // Called from each onStart; onStop removes the listener registered here.
        refVMod.addValueEventListener(listenerVersionModulos);

    }

    /**
     * Blocking Room read; each shown caller runs it on a new Thread, and updateListaModulos posts
     * its UI work back with runOnUiThread.
     */
    private void leeModulosBD(Context context) {

        List<ModuloPOJO> lista = db.moduloDao().getAll();
        updateListaModulos(lista);

    }

    /**
     * Converts the Room rows into Modulo objects, replaces the static list, re-points the
     * selection at the new objects and then refreshes the UI on the main thread.
     */
    private void updateListaModulos(List<ModuloPOJO> lista) {

        ArrayList<Modulo> modulos = new ArrayList<>();
        for (ModuloPOJO moduloPOJO : lista) {
            // Stamps each function with its module id; pageSelect and eligeFxs rely on it to find
            // the parent module through Modulo.buscaModuloById.
            if (moduloPOJO.getFxs()!=null)
                for (String idFx : moduloPOJO.getFxs().keySet()) {
                    FxsPOJO fxsPOJO  = moduloPOJO.getFxs().get(idFx);
                    if (fxsPOJO!=null) fxsPOJO.setIdModulo(moduloPOJO.getId());
                }
            Modulo modulo = new Modulo(moduloPOJO);
            modulos.add(modulo);
        }
        // Replaces the shared list that other code reads through Modulo.modulos and
        // Modulo.buscaModuloById.
        Modulo.modulos = modulos;


        //Que ese el mismo modulo
        if (tutorialViewModel.getModulo()!=null){
            String idM = tutorialViewModel.getModulo().getModuloPOJO().getId();
            tutorialViewModel.setModulo(Modulo.buscaModuloById(idM));
            modulo = tutorialViewModel.getModulo();
        }

        // The login tutorial overrides any earlier selection on every reload; if "mypoapp" or its
        // functions are missing, the fields keep their previous values.
        if (tutorialIngreso){
            tutorialViewModel.setModulo(Modulo.buscaModuloById("mypoapp"));
            if (tutorialViewModel.getModulo()!=null && tutorialViewModel.getModulo().getModuloPOJO().getFxs()!=null){
                tutorialViewModel.setFxsPOJO(tutorialViewModel.getModulo().getModuloPOJO()
                        .getFxs().get("ingresar"));

                modulo = tutorialViewModel.getModulo();
                fxsPOJO = tutorialViewModel.getFxsPOJO();
            }
        }

        // Adapter and view work needs the main thread, while this method runs on a worker thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (adapterModulosFxs==null){
                    adapterModulosFxs = new AdapterModulosFxs(Modulo.modulos, activity);
                }
                else
                    adapterModulosFxs.setDataModulos(Modulo.modulos);

                updateAdapter(adapterModulosFxs);
                updateUI();

                if (modulo!=null && fxsPOJO!=null && adapterModulosFxs!=null)
                    adapterModulosFxs.seleccionaFx(fxsPOJO);

                // Recomputes the "next" button for the current page now that the list and the
                // selection may have changed.
                pageSelect(mViewPager.getCurrentItem()); // (inicializar)
            }
        });

    }

    /**
     * With a full selection, loads its slides and sets the title to "module - function"; with
     * none, opens the drawer so the user can pick one.
     */
    private void updateUI(){
        if (modulo!=null && fxsPOJO!=null){
            mSectionsPagerAdapter.setData(fxsPOJO);
            if (modulo!=null && fxsPOJO!=null)
                getSupportActionBar().setTitle(modulo.getModuloPOJO().getTitulo()+" - "+fxsPOJO.getNom());
        }else {
            if (!drawer.isDrawerOpen(GravityCompat.START))
                drawer.openDrawer(GravityCompat.START);
            getSupportActionBar().setTitle("Tutoriales");
        }
        // Called after setData because the page count, and so the last-page test, may have
        // changed.
        pageSelect(mViewPager.getCurrentItem());
    }

    @Override
    public void onBackPressed() {
        // An open drawer is closed first; only a closed drawer lets back leave the activity.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onStop() {
        // Removes the listeners that onStart added, so no Firebase callback updates this activity
        // while it is stopped.
        mViewPager.removeOnPageChangeListener(pagerListener);

        if (listenerVersionModulos != null && refVMod != null)
            refVMod.removeEventListener(listenerVersionModulos);

        if (listenerModulos != null && refModulos != null)
            refModulos.removeEventListener(listenerModulos);

        super.onStop();
    }

    @Override
    protected void onStart() {
        super.onStart();
        activity = ActivityTutorial.this;

        leeVersionModulos();

        pagerListener = new PageListener();
        mViewPager.addOnPageChangeListener(pagerListener);
        // Sets the "next" button and touch handling for the page shown when the activity starts
        // again.
        pageSelect(mViewPager.getCurrentItem()); // (inicializar)
    }

    @Override
    protected void onResume() {
        super.onResume();
        resume = SystemClock.elapsedRealtime();
    }

    @Override
    protected void onPause() {
        // Elapsed time on screen, e.g. 95000 ms after 95 s, is recorded under the "tutorial" key.
        TallyMethods.saveTime(SystemClock.elapsedRealtime() - resume, "tutorial");
        super.onPause();
    }

    /**
     * Sets the adapter and a new vertical layout manager on the drawer list; called on every
     * reload.
     */
    private void updateAdapter(AbstractListAdapter mFBListAdapter) {

        recyclerModsFxs.setAdapter(mFBListAdapter);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerModsFxs.setLayoutManager(mLayoutManager);
        // The separator decoration is added only on the first call, although the adapter is reset
        // on each reload.
        if (!decoro) {
            TallyMethods.decorateSeparator(recyclerModsFxs, LinearLayoutManager.VERTICAL, activity);
            decoro = true;
        }

    }


    /**
     * Loads every child of the modules node, rewrites the Room table with them and reloads the UI
     * from it.
     */
    private void leeModulosFB(final Context context, final long versionLeida) {
        // Restarts the count so the listener is removed on its second onDataChange after this
        // call.
        cantLeidos = 0;

        if (refModulos == null)
            refModulos = mFBDatabase.child(Modulo.FIRE_URL_Modulos);

        if (listenerModulos == null) {
            listenerModulos = new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot dataSnapshot) {
                    Iterator<DataSnapshot> children = dataSnapshot.getChildren().iterator();
                    final ArrayList<ModuloPOJO> moduloPOJOS = new ArrayList<>();
                    // One iterator walks the children: each iterator() call starts again at the
                    // first child.
                    while (children.hasNext()) {
                        // Each child is mapped to a ModuloPOJO by the Firebase data mapper.
                        moduloPOJOS.add(children.next().getValue(ModuloPOJO.class));
                    }

                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            // Deleting every row before inserting leaves no module that Firebase
                            // no longer holds.
                            db.moduloDao().deleteAll(db.moduloDao().getAll());//La borro entera y luego la escribo de nuevo
                            db.moduloDao().insertAll(moduloPOJOS);
                            leeModulosBD(context);
                        }
                    }).start();

                    cantLeidos++;

                    // The new version is stored with the first onDataChange, which may be the only
                    // one when the data does not change; the listener is only removed after the
                    // second. cantLeidos is reset to 0 on every leeModulosFB call, which restarts
                    // this count.
                    version = (int) versionLeida;
                    SharedPrefGAMR.escribeSharedInt(KEY_VERSION_MODULOS, (int) versionLeida, context);
                    if (cantLeidos == 2) {//cuando leo todo cancelo el listener
                        refModulos.removeEventListener(listenerModulos);
                    }

                }

                @Override
                public void onCancelled(DatabaseError databaseError) {

                }

            };
        }

        // Removing before adding keeps the reused listener registered at most once when
        // leeModulosFB runs again.
        refModulos.removeEventListener(listenerModulos);
        refModulos.addValueEventListener(listenerModulos);

    }

    /**
     * A {@link FragmentStatePagerAdapter} that returns a fragment corresponding to
     * one of the slides.
     */
    public class SectionsPagerAdapter extends FragmentStatePagerAdapter {

        /**
         * Function whose slides are paged; when it is null or has no slides, getCount returns 0.
         */
        FxsPOJO fxsPOJO;

        public SectionsPagerAdapter(FragmentManager fm, FxsPOJO fxsPOJO) {
            super(fm);
            this.fxsPOJO = fxsPOJO;
        }

        /**
         * The pager only asks for positions below getCount, so fxsPOJO and its slides are non-null
         * here.
         */
        @Override
        public Fragment getItem(int position) {
            // getItem is called to instantiate the fragment for the given page.
            // Return a PlaceholderFragment (defined as a static inner class below).

            return PlaceholderFragment.newInstance(fxsPOJO.getSlides().get(position));
        }

        @Override
        public int getCount() {
            if (fxsPOJO!=null && fxsPOJO.getSlides()!=null)
                return fxsPOJO.getSlides().size();
            return 0;
        }

        /**
         * Swaps the function and notifies, which updates the pager and, through the observer, the
         * indicator.
         */
        public void setData(FxsPOJO fxsPOJO) {
            this.fxsPOJO = fxsPOJO;
            this.notifyDataSetChanged();
        }

        @Override
        public int getItemPosition(Object object) {
            // Marks every page as changed so notifyDataSetChanged rebuilds all fragments;
            // otherwise pages kept from the previous function would still show its slides.
            return POSITION_NONE;
        }
    }

    /**
     * A placeholder fragment containing a simple view.
     */
    public static class PlaceholderFragment extends Fragment {


        /**
         * Zoomable view for the slide photo, filled from the local cache or after a download.
         */
        private PhotoView imageView;
        private ProgressBar progressImage;
        private SlidesPOJO slide;

        /**
         * Bundle key under which newInstance stores the slide.
         */
        private static final String ARG_SLIDE = "slide";
        private AppCompatImageView imageLink;
        /**
         * Created only on the first call made while the fragment has no activity, so a single
         * delayed photo retry is posted per fragment.
         */
        private Handler handlerFoto = null;
        /**
         * Number of delayed photo reloads already run; they run only while it is below 10.
         */
        private int cantReloadsFoto = 0;
        private Handler handlerIcono = null;
        private int cantReloadsIcono = 0;

        /**
         * Public no-argument constructor lets the framework recreate the fragment; the slide comes
         * back from the arguments bundle.
         */
        public PlaceholderFragment() {
        }

        /**
         * Returns a new instance of this fragment for the given slide.
         */
        public static PlaceholderFragment newInstance(SlidesPOJO slidesPOJO) {
            // Stores the slide in the arguments, which the framework keeps when it recreates the
            // fragment.
            PlaceholderFragment fragment = new PlaceholderFragment();
            Bundle args = new Bundle();
            args.putSerializable(ARG_SLIDE, slidesPOJO);
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                 Bundle savedInstanceState) {
            // Binds one slide to the views: description, photo, link and icon each show only when
            // the slide has them.
            View rootView = inflater.inflate(R.layout.fragment_tutorial, container, false);
            AppCompatTextView tvDesc = rootView.findViewById(R.id.tvDesc);
            AppCompatTextView tvLinkDesc = rootView.findViewById(R.id.tvLinkDesc);
            imageView = rootView.findViewById(R.id.image);
            imageLink = rootView.findViewById(R.id.imageLink);
            progressImage = rootView.findViewById(R.id.progressImage);


            // Read from the arguments set in newInstance; a null slide hides every view below.
            slide = (SlidesPOJO)getArguments().getSerializable(ARG_SLIDE);
            if (slide!=null) {

                //Descripción
                if (slide.getDescr()!=null){
                    TallyMethods.changeVisibilityView(tvDesc, View.VISIBLE);
                    tvDesc.setText(slide.getDescr());
                }
                else
                    TallyMethods.changeVisibilityView(tvDesc, View.GONE);

                //Foto
                if (slide.getFoto()!=null){
                    TallyMethods.changeVisibilityView(imageView, View.VISIBLE);
                    updateImageFragment(false);
                    // Text is smaller next to a photo (16) and larger when the slide is text only
                    // (32).
                    tvDesc.setTextSize(16);
                }
                else {
                    tvDesc.setTextSize(32);
                    TallyMethods.changeVisibilityView(imageView, View.GONE);
                    TallyMethods.changeVisibilityView(progressImage, View.GONE);
                }

                //Link
                if(slide.getLink()!=null && slide.getLink().length()>0){
                    View.OnClickListener listener = new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            String l = slide.getLink();
                            // An internal link "mod/<module>/fx/<function>" selects that function:
                            // for "mod/abc/fx/def", sinMod is "abc/fx/def" and idxIFx is 7, so
                            // sinModyFX is substring(0, 3) = "abc" and sinModsinFX is substring(7)
                            // = "def"; this works because "mod/" and "/fx/" both have 4
                            // characters.
                            if (l.startsWith("mod/") && l.contains("/fx/")){
                                    String sinMod = l.substring("mod/".length());
                                    int idxIFx = l.indexOf("/fx/");
                                    String sinModyFX = sinMod.substring(0, idxIFx - "mod/".length());
                                    String sinModsinFX = sinMod.substring(idxIFx);
                                    //voy a ir al modulo y funcionalidad especificados
                                    ((ActivityTutorial)getActivity()).eligeModYFxById(sinModyFX, sinModsinFX);

                            }else {
                                if (!l.startsWith("http://") && !l.startsWith("https://"))
                                    l = "http://" + l;

                                Intent i = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(l));
                                startActivity(i);
                            }
                        }
                    };
                    tvLinkDesc.setOnClickListener(listener);
                    imageLink.setOnClickListener(listener);
                }

                //Desc Link
                if (slide.getLinkDesc()!=null && slide.getLinkDesc().length()>0) {
                    TallyMethods.changeVisibilityView(tvLinkDesc, View.VISIBLE);
                    tvLinkDesc.setText(slide.getLinkDesc());
                }
                else
                    TallyMethods.changeVisibilityView(tvLinkDesc, View.GONE);

                //Ico
                if (slide.getNameIco()!=null && slide.getNameIco().length()>0){
                    TallyMethods.changeVisibilityView(imageLink, View.VISIBLE);
                    updateImageIcono(false);
                    // With an icon the link text aligns right to sit next to it; without one it is
                    // centered.
                    tvLinkDesc.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
                }
                else {
                    imageLink.setImageResource(0);
                    TallyMethods.changeVisibilityView(imageLink, View.GONE);
                    tvLinkDesc.setGravity(Gravity.CENTER);
                }

            } else {
                // Hides every view when the arguments hold no slide.
                TallyMethods.changeVisibilityView(tvDesc, View.GONE);
                TallyMethods.changeVisibilityView(imageView, View.GONE);
                TallyMethods.changeVisibilityView(imageLink, View.GONE);
                TallyMethods.changeVisibilityView(tvLinkDesc, View.GONE);
                TallyMethods.changeVisibilityView(progressImage, View.GONE);
            }

            return rootView;

        }

        /**
         * Shows the slide icon from the cache file if present, or downloads it first; the
         * download's success handler calls this again, which then finds the file.
         */
        public void updateImageIcono(final boolean vieneDeUnErrorRecursivo) {
            if (getActivity()!=null) {
                String nameImage = slide.getNameIco();

                String nameFile = getActivity().getFilesDir().toString();
                File f = new File(nameFile + TUTORIALES);
                // Creates the cache folder if missing, so the download below has a place to write.
                f.mkdirs();
                final File file = new File(f, nameImage + JPG);

                StorageReference referenceFoto;

                if (file.exists()) {

                    String uri =  FILES + nameFile + TUTORIALES + nameImage + JPG;
                    Picasso.with(getActivity()).load(uri)
                            .fit()
                            .centerInside()
                            .error(android.R.drawable.stat_notify_error)
                            .into(imageLink, new com.squareup.picasso.Callback() {
                                @Override
                                public void onSuccess() {

                                }

                                @Override
                                public void onError() {
                                    // A file that fails to decode is deleted and fetched once
                                    // more; the flag stops a second failure from retrying again.
                                    if (!vieneDeUnErrorRecursivo){
                                        //convain repetir por si se corrompió
                                        file.delete();
                                        updateImageIcono(true);
                                    }
                                }
                            });

                } else {
                    // Clears any earlier icon while the download runs.
                    imageLink.setImageResource(android.R.color.transparent);
                    FirebaseStorage mStorage = FirebaseStorage.getInstance();
                    referenceFoto = mStorage.getReference().child(TUTORIALES + nameImage + JPG);
                    saveImageTutorial(referenceFoto, getActivity(), nameImage, PlaceholderFragment.this, file, imageLink);
                }
            } else {//Si se desarmó el fragment mientras se cargaba la imagen
                //espero a que vuelva
                if (handlerIcono==null) {
                    handlerIcono = new Handler();

                    final Runnable r = new Runnable() {
                        public void run() {
                            if (cantReloadsIcono < 15){
                                cantReloadsIcono++;
                                updateImageIcono(false);
                            }
                        }
                    };

                    handlerIcono.postDelayed(r, 700);
                }
            }

        }

        /**
         * Same cache-or-download flow as updateImageIcono, for the slide photo, with a progress
         * bar shown while downloading.
         */
        public void updateImageFragment(final boolean vieneDeUnErrorRecursivo) {
            if (getActivity()!=null) {
                String nameImage = slide.getFoto();

                String nameFile = getActivity().getFilesDir().toString();
                File f = new File(nameFile + TUTORIALES);
                f.mkdirs();
                final File file = new File(f, nameImage + JPG);

                StorageReference referenceFoto;

                if (file.exists()) {

                    // The file is already local, so no progress is shown.
                    TallyMethods.changeVisibilityView(progressImage, View.GONE);
                    String uri = FILES + nameFile + TUTORIALES + nameImage + JPG;
                    Picasso.with(getActivity()).load(uri)
                            .fit()
                            .centerInside()
                            .error(android.R.drawable.stat_notify_error)
                            .into(imageView, new com.squareup.picasso.Callback() {
                                @Override
                                public void onSuccess() {
                                }

                                @Override
                                public void onError() {
                                    // A corrupt cache file is deleted and downloaded again, once
                                    // only.
                                    if (!vieneDeUnErrorRecursivo) {
                                        //convain repetir por si se corrompió
                                        file.delete();
                                        updateImageFragment(true);
                                    }
                                }
                            });

                } else {
                    imageView.setImageResource(android.R.color.transparent);
                    // Progress stays visible until the download succeeds, which reloads from the
                    // file, or fails, which hides it.
                    TallyMethods.changeVisibilityView(progressImage, View.VISIBLE);
                    FirebaseStorage mStorage = FirebaseStorage.getInstance();
                    referenceFoto = mStorage.getReference().child(TUTORIALES + nameImage + JPG);
                    saveImageTutorial(referenceFoto, getActivity(), nameImage, PlaceholderFragment.this, file, imageView, progressImage);
                }
            } else {//Si se desarmó el fragment mientras se cargaba la imagen
                //espero a que vuelva
                if (handlerFoto==null) {
                    handlerFoto = new Handler();

                    final Runnable r = new Runnable() {
                        public void run() {
                            if (cantReloadsFoto < 10){
                                cantReloadsFoto++;
                                updateImageFragment(false);
                            }
                        }
                    };

                    handlerFoto.postDelayed(r, 700);
                }
            }
        }
    }

    /**
     * Forwards each page change to pageSelect.
     */
    private class PageListener extends ViewPager.SimpleOnPageChangeListener {
        @Override
        public void onPageSelected(int position) {
            super.onPageSelected(position);
            pageSelect(position);
        }
    }

    /**
     * Adjusts touch handling and the "next" button for the given page.
     */
    private void pageSelect(int position){

        // On the first page the pager lets its parents take touches; on later pages it keeps them,
        // so a swipe goes to the pager.
        if (position==0)
            mViewPager.requestDisallowInterceptTouchEvent(false);
        else
            mViewPager.requestDisallowInterceptTouchEvent(true);

        FxsPOJO fx = hayOtraFxQSigue();
        // The button shows only on the last page and only when a following function exists: with 3
        // slides, position 2 gives 2+1 == 3.
        if ((position+1)==mSectionsPagerAdapter.getCount() && fx!=null){

            Modulo modulo = Modulo.buscaModuloById(fx.getIdModulo());
            if (modulo!=null){
                TallyMethods.changeVisibilityView(tvNext, View.VISIBLE);
                tvNext.setText("Siguiente\n"
                        + modulo.getModuloPOJO().getTitulo()+" - "+fx.getNom());
            }
            else {
                TallyMethods.changeVisibilityView(tvNext, View.INVISIBLE);
            }
        } else {
            TallyMethods.changeVisibilityView(tvNext, View.INVISIBLE);
        }
    }

    /**
     * Returns the fx after the current one in adapter order. If no module is selected, it takes
     * the first fx with slides of the first module, in sorted order. If the next row is a module
     * header, it takes that module's first sorted fx with slides, as the drawer lists them. It
     * returns null when nothing follows or the current fx is not listed.
     */
    private FxsPOJO hayOtraFxQSigue() {
        if (adapterModulosFxs!=null) {
            // -1 when no module is selected or the adapter does not list it.
            int posMod = modulo != null ? adapterModulosFxs.getPosition(modulo) : -1;
            if (posMod==-1){
                if (adapterModulosFxs.getItemCount()>0) {
                    Object object = adapterModulosFxs.getItemByPosition(0);
                    if (object instanceof Modulo){
                        ArrayList<FxsPOJO> fxsPOJOS = new ArrayList<>();
                        Modulo module = (Modulo)object;
                        // The function map has no order, so its values are sorted by FxsPOJO's
                        // natural order before the first with slides is chosen.
                        for (String id: module.getModuloPOJO().getFxs().keySet())//SOrt
                            fxsPOJOS.add(module.getModuloPOJO().getFxs().get(id));
                        Collections.sort(fxsPOJOS);
                        for(FxsPOJO f : fxsPOJOS){
                            if (f!=null && f.getSlides()!=null && f.getSlides().size()>0)
                                return f;
                        }
                        return null;
                    } else {
                        return null;
                    }

                } else
                    return null;
            }
            else {
                if (fxsPOJO!=null){
                    // Position of the current function among the adapter rows; the row after it is
                    // either the next function or the next module's header.
                    int posFx = adapterModulosFxs.getPos(fxsPOJO);
                    int posNextFx = posFx+1;
                    if (posFx==-1)
                        return null;
                    else {
                        Object object = adapterModulosFxs.getItemByPosition(posNextFx);
                        if (object instanceof Modulo){
                            ArrayList<FxsPOJO> fxsPOJOS = new ArrayList<>();
                            Modulo module = (Modulo)object;
                            for (String id: module.getModuloPOJO().getFxs().keySet())//SOrt
                                fxsPOJOS.add(module.getModuloPOJO().getFxs().get(id));
                            Collections.sort(fxsPOJOS);
                            for(FxsPOJO f : fxsPOJOS){
                                if (f!=null && f.getSlides()!=null && f.getSlides().size()>0)
                                    return f;
                            }
                            return null;
                        }
                        else if (object instanceof FxsPOJO){
                            return (FxsPOJO)object;
                        } else
                            return null;

                    }

                }else
                    return null;
            }
        } else
            return null;
    }

    /**
     * Selects a function from the drawer: finds its module through idModulo, expands the module if
     * collapsed, stores the selection, refreshes and closes the drawer.
     */
    public void eligeFxs(FxsPOJO fxsPOJO){
        if (fxsPOJO!=null){
            Modulo moduloHermano = Modulo.buscaModuloById(fxsPOJO.getIdModulo());
            if (moduloHermano!=null){
                // The module is expanded so the newly selected function is visible in the list.
                if (adapterModulosFxs!=null && !adapterModulosFxs.isExpanded(moduloHermano))
                    adapterModulosFxs.collapseOrExpand(moduloHermano, true);
                tutorialViewModel.setModulo(moduloHermano);
                tutorialViewModel.setFxsPOJO(fxsPOJO);
                modulo = moduloHermano;
                this.fxsPOJO = fxsPOJO;
                updateUI();
                if (drawer.isDrawerOpen(GravityCompat.START))
                    drawer.closeDrawer(GravityCompat.START);
            }
        }
    }

    /**
     * Returns to the first slide, as used after switching function.
     */
    public void goPos0() {
        mViewPager.setCurrentItem(0);
    }

    /**
     * Selects a function by module and function id; if the module or its function map is missing,
     * nothing changes.
     */
    private void eligeModYFxById(String idMod, String idFx) {
        tutorialViewModel.setModulo(Modulo.buscaModuloById(idMod));
        if (tutorialViewModel.getModulo()!=null && tutorialViewModel.getModulo().getModuloPOJO().getFxs()!=null){
            tutorialViewModel.setFxsPOJO(tutorialViewModel.getModulo().getModuloPOJO()
                    .getFxs().get(idFx));

            modulo = tutorialViewModel.getModulo();
            fxsPOJO = tutorialViewModel.getFxsPOJO();
            adapterModulosFxs.seleccionaFx(fxsPOJO);
            goPos0();
        }
    }

    /**
     * Downloads a slide photo into the cache file; on success the fragment reloads it from disk,
     * on failure an error icon replaces it and the progress bar is hidden.
     */
    public static void saveImageTutorial(StorageReference referenceFoto, final Context context, final String nameImage,
                                         final PlaceholderFragment placeholderFragment, final File file, final PhotoView imageView, final ProgressBar progressImage) {
        referenceFoto.getFile(file)
                .addOnSuccessListener(new OnSuccessListener<FileDownloadTask.TaskSnapshot>() {
                    @Override
                    public void onSuccess(FileDownloadTask.TaskSnapshot taskSnapshot) {
                        // The file now exists, so this call takes the cache branch.
                        placeholderFragment.updateImageFragment(false);

                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception exception) {
                        exception.printStackTrace();
                        imageView.setImageResource(android.R.drawable.stat_notify_error);
                        TallyMethods.changeVisibilityView(progressImage, View.GONE);
                    }
                });
    }
    /**
     * Icon variant: downloads into the cache file and reloads the icon on success, or shows an
     * error icon on failure.
     */
    public static void saveImageTutorial(StorageReference referenceFoto, final Context context, final String nameImage,
                                         final PlaceholderFragment placeholderFragment, final File file, final AppCompatImageView imageView) {
        referenceFoto.getFile(file)
                .addOnSuccessListener(new OnSuccessListener<FileDownloadTask.TaskSnapshot>() {
                    @Override
                    public void onSuccess(FileDownloadTask.TaskSnapshot taskSnapshot) {
                        // The file now exists, so the icon is loaded from the cache.
                        placeholderFragment.updateImageIcono(false);

                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception exception) {
                        exception.printStackTrace();
                        imageView.setImageResource(android.R.drawable.stat_notify_error);
                    }
                });
    }

}
