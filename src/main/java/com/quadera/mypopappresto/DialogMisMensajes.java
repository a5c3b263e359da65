/*
 * Lists the user's messages in a dialog and marks the unread ones as read in the database as soon
 * as the list is built. The messages arrive as a map through newInstance and are copied into a
 * list for AdapterMensajes. eliminaMensaje deletes one message node on request. The read flag and
 * the deletion both use the path tokens, mac, user, mensajes and message id, taken from each
 * Mensaje.
 */
package com.quadera.mypopappresto;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.quadera.mypopappresto.herramientas.TallyMethods;
import com.quadera.mypopappresto.ui.AdapterMensajes;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public class DialogMisMensajes extends DialogFragment {

    /**
     * Set only through newInstance; a null or empty map leads to the no-messages text.
     */
    HashMap<String, Mensaje> mensajes;

    static DialogMisMensajes newInstance(HashMap<String, Mensaje> mensajes) {
        DialogMisMensajes f = new DialogMisMensajes();
        f.mensajes = mensajes;
        return f;

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.dialog_mensajes, container, false);

        getDialog().setTitle("Mis mensajes");
        RecyclerView r = v.findViewById(R.id.recycler);

        ArrayList<Mensaje> mensajesAl = new ArrayList<>();
        if (mensajes != null && mensajes.size() > 0) {
            // The list follows the map's iteration order, which HashMap leaves unspecified.
            Iterator<String> j = mensajes.keySet().iterator();
            String key;

            while (j.hasNext()) {
                key = j.next();
                mensajesAl.add(mensajes.get(key));

            }
            r.setAdapter(new AdapterMensajes(this, mensajesAl));
            r.setLayoutManager(new LinearLayoutManager(getActivity()));
            TallyMethods.decorateSeparator(r, LinearLayoutManager.VERTICAL, getActivity());

            DatabaseReference myFirebaseRef = FirebaseDatabase.getInstance().getReference();
            HashMap<String, Object> updates = new HashMap<>();
            Mensaje msj;
            // One multi-path update covers every unread message. For example, mac m1, user u1 and
            // id 7 give /tokens/m1/user/u1/mensajes/7/leido. Only the database changes; the local
            // Mensaje objects keep leido false for this display.
            for (int i = 0; i < mensajesAl.size(); i++) {
                msj = mensajesAl.get(i);
                if (!msj.isLeido()) {
                    updates.put("/tokens/" + msj.getMac() + "/user/" + msj.getUser() + "/mensajes/" + msj.getId() + "/leido", true);
                }
            }
            myFirebaseRef.updateChildren(updates);
        }
        if (mensajesAl.size()==0) {
            AppCompatTextView t = v.findViewById(R.id.tvNoHay);
            t.setVisibility(View.VISIBLE);
        }
        return v;
    }
    public void eliminaMensaje(Mensaje m) {

        // Any exception from building the path or from the write is caught and ignored, which
        // leaves the node in place.
        try {
            if (m != null) {
                // Writing null deletes the whole message node; the local map and list are not
                // changed here.
                FirebaseDatabase.getInstance().getReference().child("tokens").child(m.getMac()).child("user").child(m.getUser()).child("mensajes").child(m.getId()).setValue(null);
            }
        } catch (Exception e) {

        }

    }

}
