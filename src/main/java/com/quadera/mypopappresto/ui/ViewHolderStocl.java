/*
 * Holds the views of one stock row and hands them to the bound ObjectStockForAdapter, which
 * decides their content. Taps and long presses on the row frame are forwarded to that same object,
 * so bindObjectForAdapter must run before any click arrives.
 */
package com.quadera.mypopappresto.ui;

import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import com.quadera.mypopappresto.POJOs.ObjectStockForAdapter;
import com.quadera.mypopappresto.R;

public class ViewHolderStocl extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
    private final RelativeLayout frameRow;
    private final AppCompatTextView tvName;
    private final AppCompatTextView tvDerecha;
    private final AppCompatTextView tvUnidad;
    /**
     * Passed to the bound object as its price view.
     */
    private final AppCompatTextView tvMed;
    private ObjectStockForAdapter objectForAdapter;

    public ViewHolderStocl(View itemView) {
        super(itemView);
        tvName = itemView.findViewById(R.id.tvName);
        tvDerecha = itemView.findViewById(R.id.tvDerecha);
        tvMed = itemView.findViewById(R.id.tvMedio);
        tvUnidad = itemView.findViewById(R.id.tvUnidad);
        frameRow = itemView.findViewById(R.id.frameRow);
        frameRow.setOnClickListener(this);
        frameRow.setOnLongClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Taps reach here only from frameRow, whose listeners are set in the constructor.
        if (view.getId() == R.id.frameRow || view.getId() == R.id.tvName) {
            objectForAdapter.onClickAction1();
        }
    }

    @Override
    public boolean onLongClick(View view) {
        if (view.getId() == R.id.frameRow || view.getId() == R.id.tvName) {
            objectForAdapter.onLongClickAction1();
            // Returning true consumes the long press, so no ordinary click follows it.
            return true;
        }
        return false;
    }

    public void bindObjectForAdapter(ObjectStockForAdapter objectForAdapter) {
        this.objectForAdapter = objectForAdapter;
        // The views go in the order the bound object expects: name, quantity, frame, unit, then
        // tvMed as the price.
        this.objectForAdapter.onBindViewHolder(tvName, tvDerecha, frameRow, tvUnidad, tvMed);
    }
}
