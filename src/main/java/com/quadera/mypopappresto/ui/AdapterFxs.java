/*
 * Turns a module's map of fx entries into a flat list and shows each entry as a row_tutorial row
 * with its name, its description and a call-to-action label that appears only when the fx has
 * slides. Each holder keeps the fx it last bound. A tap on the row frame hands the adapter's
 * module and that fx to the activity's tutorialFx.
 */
package com.quadera.mypopappresto.ui;

import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.quadera.mypopappresto.ActivityModulos;
import com.quadera.mypopappresto.POJOs.modulos.FxsPOJO;
import com.quadera.mypopappresto.POJOs.modulos.Modulo;
import com.quadera.mypopappresto.R;
import com.quadera.mypopappresto.herramientas.AbstractListAdapter;
import com.quadera.mypopappresto.herramientas.TallyMethods;

import java.util.ArrayList;

public class AdapterFxs extends AbstractListAdapter<FxsPOJO, AdapterFxs.ViewHolderFxs> {

    ActivityModulos activity;
    private Modulo modulo;


    public AdapterFxs(Modulo modulo, ActivityModulos activity) {

        ArrayList<FxsPOJO> list = new ArrayList<>();

        // A module with no fx map gives an empty list, so the adapter shows no rows.
        if (modulo.getModuloPOJO().getFxs() != null) {
            for (String key : modulo.getModuloPOJO().getFxs().keySet()) {
                // Values are added in the map's key iteration order, and that order becomes the
                // row order.
                list.add(modulo.getModuloPOJO().getFxs().get(key));
            }
        }

        this.modulo = modulo;
        this.activity = activity;
        setData(list);
    }

    @Override
    public ViewHolderFxs onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        // creamos una nueva vista
        View view = LayoutInflater.from(activity).inflate(R.layout.row_tutorial, viewGroup, false);

        return new ViewHolderFxs(view);
    }

    @Override
    public void onBindViewHolder(ViewHolderFxs viewHolder, int position) {

        // A null entry is skipped, so a recycled holder keeps the texts and the fx of its previous
        // row.
        FxsPOJO data = getItemByPosition(position);
        if (data != null)
            viewHolder.bindFxs(data);
    }


    /**
     * ViewHolder que se encarga de recuperar los items del recycler view
     */
    class ViewHolderFxs extends RecyclerView.ViewHolder
            implements View.OnClickListener
    {
        private final FrameLayout frameLayout;
        private final AppCompatTextView tvName;
        private final AppCompatTextView tvSubName;
        private final AppCompatTextView tvCTA;

        /**
         * Set only by bindFxs; onClick sends whatever fx was last bound here.
         */
        private FxsPOJO fx;

        /**
         * parametro:
         * - view: vista inflada desde row_tutorial.xml
         */
        public ViewHolderFxs(View view) {
            super(view);

            // get views
            this.frameLayout = view.findViewById(R.id.frameRow);
            this.tvName = view.findViewById(R.id.tvName);
            this.tvSubName = view.findViewById(R.id.tvSubName);
            this.tvCTA = view.findViewById(R.id.tvCTA);

            // establecer listener
            this.frameLayout.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {

            if (activity != null) {
                activity.tutorialFx(modulo, fx);
            }
        }

        public void bindFxs(FxsPOJO fx) {

            this.fx = fx;

            tvName.setText(fx.getNom());
            tvSubName.setText(fx.getDesc());

            // For example, an fx with three slides shows tvCTA, while one with a null or empty
            // slide list hides it with GONE so it takes no space in the row.
            if (fx.getSlides() != null && fx.getSlides().size() > 0) {
                TallyMethods.changeVisibilityView(tvCTA, View.VISIBLE);
            } else {
                TallyMethods.changeVisibilityView(tvCTA, View.GONE);
            }
        }
    }
}
