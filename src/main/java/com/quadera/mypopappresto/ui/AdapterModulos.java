/*
 * Shows each module as a cell_modulos cell with its title, its logo drawable, a new label and an
 * activation state derived from the client and the list of active modules. bindModulo looks up the
 * matching ModuloActivo by module id and lets ModuloActivo.updateUi fill the subtitle and the try
 * and hire labels. A tap on the try label, on the hire label or anywhere else in the cell goes to
 * pruebaModulo, contratarModulo or eligeModulo, each with the bound module and its looked-up
 * record. The setters only store values, which rows read on their next bind.
 */
package com.quadera.mypopappresto.ui;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.quadera.mypopappresto.ActivityModulos;
import com.quadera.mypopappresto.POJOs.modulos.Cliente;
import com.quadera.mypopappresto.POJOs.modulos.Modulo;
import com.quadera.mypopappresto.POJOs.modulos.ModuloActivo;
import com.quadera.mypopappresto.R;
import com.quadera.mypopappresto.herramientas.AbstractListAdapter;
import com.quadera.mypopappresto.herramientas.TallyMethods;

import java.util.ArrayList;

public class AdapterModulos extends AbstractListAdapter<Modulo, AdapterModulos.ViewHolderModulos> {

    ActivityModulos activity;
    /**
     * Starts as an empty list, so binds made before setListaDeActivados pass a list rather than
     * null to the lookup.
     */
    private ArrayList<ModuloActivo> listaDeActivados = new ArrayList<>();
    /**
     * Stays null until setCliente is called, and is passed unchanged to updateUi.
     */
    private Cliente cliente;

    public AdapterModulos(ArrayList<Modulo> lista, ActivityModulos activity) {

        this.activity = activity;
        setData(lista);
    }

    public void setCliente(Cliente cliente) {
        this.cliente = cliente;
    }

    public void setListaDeActivados(ArrayList<ModuloActivo> listaDeActivados) {
        this.listaDeActivados = listaDeActivados;
    }

    @Override
    public ViewHolderModulos onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        // creamos una nueva vista
        View view = LayoutInflater.from(activity).inflate(R.layout.cell_modulos, viewGroup, false);

        return new ViewHolderModulos(view);
    }

    @Override
    public void onBindViewHolder(ViewHolderModulos viewHolder, int position) {

        Modulo data = getItemByPosition(position);
        if (data != null)
            viewHolder.bindModulo(data);
    }


    /**
     * ViewHolder que se encarga de recuperar los items del recycler view
     */
    class ViewHolderModulos extends RecyclerView.ViewHolder
            implements View.OnClickListener
    {
        private final FrameLayout frameLayout;
        private final AppCompatImageView imgLogo;
        private final AppCompatTextView tvName;
        private final AppCompatTextView tvSubName;
        private final AppCompatTextView tvNew;
        private final AppCompatTextView tvPrueba;
        private final AppCompatTextView tvContratar;

        private Modulo modulo;
        /**
         * Refreshed on every bind and forwarded with each click, so the action matches the module
         * last bound here.
         */
        private ModuloActivo moduloActivo;

        /**
         * parametro:
         * - view: vista inflada desde cell_modulos.xml
         */
        public ViewHolderModulos(View view) {
            super(view);

            // get views
            this.frameLayout = view.findViewById(R.id.frameRow);
            this.imgLogo = view.findViewById(R.id.imgLogo);
            this.tvName = view.findViewById(R.id.tvName);
            this.tvSubName = view.findViewById(R.id.tvSubName);
            this.tvNew = view.findViewById(R.id.tvNew);
            this.tvPrueba = view.findViewById(R.id.tvPrueba);
            this.tvContratar = view.findViewById(R.id.tvContratar);


            // establecer listener
            this.frameLayout.setOnClickListener(this);
            // These labels get their own listener so that onClick can tell them apart by view id
            // from taps on the frame.
            this.tvPrueba.setOnClickListener(this);
            this.tvContratar.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {

            if (activity != null) {

                // A tap on tvContratar calls contratarModulo; a tap on the frame outside both
                // labels falls through to eligeModulo.
                if (v.getId() == R.id.tvPrueba)
                    activity.pruebaModulo(modulo, moduloActivo);
                else if (v.getId() == R.id.tvContratar)
                    activity.contratarModulo(modulo, moduloActivo);
                else
                    activity.eligeModulo(modulo, moduloActivo);
            }



        }

        public void bindModulo(Modulo mod) {

            this.modulo = mod;

            tvName.setText(mod.getModuloPOJO().getTitulo());
            imgLogo.setImageResource(mod.getDrawableAndroid());

            // A null or zero-length novedades string hides the label; any other text shows it.
            if (mod.getModuloPOJO().getNovedades() == null || mod.getModuloPOJO().getNovedades().length() == 0)
                TallyMethods.changeVisibilityView(tvNew, View.GONE);
            else
                TallyMethods.changeVisibilityView(tvNew, View.VISIBLE);


            // Looked up on each bind, so a replaced activation list takes effect for a row only
            // when that row is bound again.
            moduloActivo = ModuloActivo.buscaActivoPorId(listaDeActivados, mod.getModuloPOJO().getId());

            ModuloActivo.updateUi(modulo, moduloActivo, activity, cliente, tvSubName, tvContratar, tvPrueba);
        }
    }
}
