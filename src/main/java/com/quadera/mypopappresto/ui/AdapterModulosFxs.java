/*
 * Drives a collapsible navigation list in which module header rows and fx child rows share one
 * list of plain objects. Only modules with at least one fx are listed. The expanded map, keyed by
 * module id, records which headers are open, and collapseOrExpand inserts or removes a module's
 * children right after its header. Tapping a header toggles it. Tapping a child selects it, tells
 * the activity and calls goPos0, and the binder highlights the selected child.
 */
package com.quadera.mypopappresto.ui;

import android.graphics.Color;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.quadera.mypopappresto.ActivityTutorial;
import com.quadera.mypopappresto.POJOs.modulos.Cliente;
import com.quadera.mypopappresto.POJOs.modulos.FxsPOJO;
import com.quadera.mypopappresto.POJOs.modulos.Modulo;
import com.quadera.mypopappresto.R;
import com.quadera.mypopappresto.herramientas.AbstractListAdapter;
import com.quadera.mypopappresto.herramientas.TallyMethods;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class AdapterModulosFxs extends AbstractListAdapter<Object, AdapterModulosFxs.ViewHolderModulosFxs> {

    ActivityTutorial activity;
    /**
     * Keyed by module id; a missing entry means collapsed.
     */
    private HashMap<String, Boolean> expanded;
    private Cliente cliente;
    /**
     * Null until the first child is selected; compared with equals when binding rows.
     */
    private FxsPOJO fxSelected;

    public AdapterModulosFxs(ArrayList<Modulo> lista, ActivityTutorial activity) {

        this.activity = activity;
        expanded = new HashMap<>();

        setDataModulos(lista);
    }

    public void setDataModulos(List<Modulo> lista) {

        ArrayList<Object> listaHibrida = new ArrayList<>();

        for (int i=0; i<lista.size(); i++) {

            // A module whose fx map is null or empty gets no header row at all.
            if (lista.get(i).getModuloPOJO().getFxs() != null && lista.get(i).getModuloPOJO().getFxs().size() > 0) {

                listaHibrida.add(lista.get(i));

                // This runs before super.setData below, so positions come from the rows still
                // held. A module found there that was open loses its children and has its flag
                // cleared, and the new list then holds headers only.
                if (isExpanded(lista.get(i))) {
                    collapseOrExpand(lista.get(i), true);
                }

            }
        }

        super.setData(listaHibrida);
    }

    @Override
    public ViewHolderModulosFxs onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        // creamos una nueva vista
        View view = LayoutInflater.from(activity).inflate(R.layout.row_nav_mod_fxs, viewGroup, false);

        return new ViewHolderModulosFxs(view);
    }

    @Override
    public void onBindViewHolder(ViewHolderModulosFxs viewHolder, int position) {

        Object data = getItemByPosition(position);
        if (data != null) {
            viewHolder.bindModuloFxs(data);
        }

    }

    public void setCliente(Cliente cliente) {
        this.cliente = cliente;
    }

    public boolean isExpanded(Object item) {

        if (item != null) {

            if (item instanceof Modulo) {
                // A module with no entry yields a null flag, which counts as collapsed.
                Boolean flag = expanded.get(((Modulo)item).getModuloPOJO().getId());

                return (flag != null && flag);
            } else if (item instanceof FxsPOJO) {
                // An fx counts as expanded when the module found by its idModulo is expanded, and
                // a null result from the lookup gives false.
                Modulo mod = Modulo.buscaModuloById(((FxsPOJO) item).getIdModulo());

                return (isExpanded(mod));
            }
        }

        return false;
    }

    public void collapseOrExpand(Modulo modulo, boolean colapsable) {

        // A module that is not in the adapter gives -1, and then neither rows nor flags change.
        int posicion = getPosition(modulo);

        if (posicion != -1) {

            boolean expandido = isExpanded(modulo);

            // Collapsing removes each of the module's fxs that getPosition finds in the adapter,
            // so fx rows that were never inserted are ignored.
            if (expandido) {
                //sacar todos los fxs del modulo presentes en el adapter
                if(modulo.getModuloPOJO().getFxs()!=null){
                    for (String key : modulo.getModuloPOJO().getFxs().keySet()) {
                        FxsPOJO mfx = modulo.getModuloPOJO().getFxs().get(key);
                        if(mfx!=null){
                            int pos = getPosition(mfx);
                            if(pos!=-1){
                                //quitar el item del adapter si esta presente
                                super.deleteEntity(pos);
                            }
                        }
                    }
                }
            } else {       // insertar ordenadas las fxs con slides despues del modulo

                if(modulo.getModuloPOJO().getFxs()!=null){
                    ArrayList<FxsPOJO> listaOrdenada = new ArrayList<>();
                    for (String key : modulo.getModuloPOJO().getFxs().keySet()) {
                        listaOrdenada.add(modulo.getModuloPOJO().getFxs().get(key));
                    }

                    //sort
                    Collections.sort(listaOrdenada);
                    // Children go at consecutive positions just after the header. For a header at
                    // 2 with sorted fxs A (two slides), B (no slides) and C (one slide), A lands
                    // at 3 and C at 4, and B is left out.
                    int pos = posicion+1;
                    for(FxsPOJO fx:listaOrdenada){
                        if(fx!=null && fx.getSlides()!=null && fx.getSlides().size()>0){
                            addEntity(pos, fx);
                            pos++;
                        }
                    }
                }

            }


            // Only when colapsable is true is the flag flipped and the header row refreshed so its
            // arrow redraws; with false the rows change but the flag stays as it was.
            if (colapsable) {
                expanded.put(modulo.getModuloPOJO().getId(), !expandido);
                notifyItemChanged(posicion);
            }
        }

    }


    /**
     * Public wrapper that exposes getPosition of the base adapter.
     */
    public int getPos(Object objeto) {

        return getPosition(objeto);
    }

    /**
     * Moves the highlight. The activity is notified first, then the previous and the new selection
     * rows are redrawn, each only if it is currently listed; a child hidden by collapsing returns
     * -1 and is skipped.
     */
    public void seleccionaFx(FxsPOJO fx) {

        activity.eligeFxs(fx);

        FxsPOJO oldfx = fxSelected;

        this.fxSelected = fx;

        if (oldfx != null) {

            int pos = getPos(oldfx);

            if (pos != -1)
                notifyItemChanged(pos);
        }

        int pos = getPos(fx);

        if (pos != -1)
            notifyItemChanged(pos);


    }


    /**
     * ViewHolder que se encarga de recuperar los items del recycler view
     */
    class ViewHolderModulosFxs extends RecyclerView.ViewHolder
            implements View.OnClickListener
    {
        private final FrameLayout frameRow;
        private final ImageView imgCollapse;
        private final AppCompatTextView tvTitulo;

        private Object moduloFxs;

        /**
         * parametro:
         * - view: vista inflada desde row_nav_mod_fxs.xml
         */
        public ViewHolderModulosFxs(View view) {
            super(view);

            // get views
            this.frameRow = view.findViewById(R.id.frameRow);
            this.imgCollapse = view.findViewById(R.id.imgCollapse);
            this.tvTitulo = view.findViewById(R.id.tvTitulo);

            // establecer listener
            this.frameRow.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {

            if (activity != null) {

                if (moduloFxs instanceof Modulo) {
                    collapseOrExpand((Modulo)moduloFxs, true);
                } else if (moduloFxs instanceof FxsPOJO) {
                    seleccionaFx((FxsPOJO)moduloFxs);

                    activity.goPos0();
                }
            }
        }

        public void bindModuloFxs(Object data) {

            this.moduloFxs = data;

            // Both branches set background, text colour and text size, because one holder may be
            // recycled between header and child rows and would otherwise keep the other kind's
            // styling.
            if (data instanceof Modulo) {
                Modulo mod = (Modulo)data;

               tvTitulo.setText(mod.getModuloPOJO().getTitulo());

                TallyMethods.changeVisibilityView(imgCollapse, View.VISIBLE);

                frameRow.setBackgroundColor(activity.getResources().getColor(R.color.gris_claro));
                tvTitulo.setTextColor(Color.BLACK);
                tvTitulo.setTextSize(16f);

                if (isExpanded(data)) {
                    imgCollapse.setImageResource(android.R.drawable.arrow_up_float);
                } else {
                    imgCollapse.setImageResource(android.R.drawable.arrow_down_float);
                }

            } else if (data instanceof FxsPOJO) {

                FxsPOJO fx = (FxsPOJO)data;

                // Five leading spaces indent child titles under their header.
                tvTitulo.setText("     " + fx.getNom());

                TallyMethods.changeVisibilityView(imgCollapse, View.GONE);

                tvTitulo.setTextSize(12f);

                if (fxSelected != null && data.equals(fxSelected)) {
                    frameRow.setBackgroundColor(Color.CYAN);
                    tvTitulo.setTextColor(Color.BLUE);
                } else {
                    frameRow.setBackgroundColor(Color.WHITE);
                    tvTitulo.setTextColor(Color.DKGRAY);
                }

            }
        }
    }
}
