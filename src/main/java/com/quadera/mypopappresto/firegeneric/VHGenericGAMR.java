/*
 * Holds one RecyclerView row. The constructor looks up five text views and a row container, and
 * registers this holder for taps and long taps on the container. Each bind stores an
 * ObjectForAdapter and passes it those views plus a label list so it can fill them. Later taps on
 * the row call that object's click actions.
 */
package com.quadera.mypopappresto.firegeneric;

import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import com.quadera.mypopappresto.R;

import java.util.ArrayList;

public class VHGenericGAMR extends RecyclerView.ViewHolder
        implements View.OnClickListener, View.OnLongClickListener {

    /**
     * This is replaced on every bind, so a recycled holder forwards clicks to the object of the
     * row it currently shows.
     */
    private ObjectForAdapter objectForAdapter;
    private final AppCompatTextView tvName, tvDerecha, tvMed, tvUnidad, tvSubName;
    private final RelativeLayout frameRow;

    public VHGenericGAMR(View itemView) {
        super(itemView);
        tvName = itemView.findViewById(R.id.tvName);
        tvDerecha = itemView.findViewById(R.id.tvDerecha);
        tvMed = itemView.findViewById(R.id.tvMedio);
        tvUnidad = itemView.findViewById(R.id.tvUnidad);
        tvSubName = itemView.findViewById(R.id.tvSubName);
        frameRow = itemView.findViewById(R.id.frameRow);
        frameRow.setOnClickListener(this);
        frameRow.setOnLongClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.frameRow || v.getId() == R.id.tvName)
            objectForAdapter.onClickAction1();
    }

    @Override
    public boolean onLongClick(View v) {
        if (v.getId() == R.id.frameRow || v.getId() == R.id.tvName) {
            objectForAdapter.onLongClickAction1();
            // Returning true consumes the long press, so Android does not also deliver a click for
            // it.
            return true;
        }
        return false;
    }

    public void bindObjectForAdapter(ObjectForAdapter objectForAdapter,
                                     ArrayList<String> mLabel) {
        this.objectForAdapter = objectForAdapter;
        this.objectForAdapter.onBindViewHolder(tvName, tvDerecha, frameRow,
                tvUnidad, tvMed, mLabel, tvSubName);
    }

}
