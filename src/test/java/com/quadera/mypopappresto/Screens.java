package com.quadera.mypopappresto;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.firebase.database.FirebaseDatabase;

import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

/** What a test needs to look at a screen as a user would. */
public class Screens {

    /** Runs the main looper until the condition holds; the app's worker threads keep running. */
    public static void waitFor(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 10000;
        try {
            while (true) {
                FirebaseTestData.idle();
                if (condition.call()) return;
                if (System.currentTimeMillis() > end) break;
                Thread.sleep(20);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        fail("condition not met in time");
    }

    /** The first visible TextView whose text contains the given text, or null. */
    public static TextView findText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findText(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Every view of the type under root, in layout order. */
    public static <V> List<V> views(View root, Class<V> type) {
        List<V> found = new ArrayList<>();
        collect(root, type, found);
        return found;
    }

    private static <V> void collect(View view, Class<V> type, List<V> found) {
        if (type.isInstance(view)) found.add(type.cast(view));
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), type, found);
        }
    }

    /** Every row of the list, laid out or not, bound as the list binds it. */
    @SuppressWarnings("unchecked")
    public static List<View> boundRows(RecyclerView list) {
        List<View> rows = new ArrayList<>();
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
        for (int i = 0; adapter != null && i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            rows.add(holder.itemView);
        }
        return rows;
    }

    /** Offline the screen's banner says "Sin conexión"; back online it says "Conectado". */
    public static TextView checkConnectionBanner(Activity activity) {
        TextView banner = activity.findViewById(R.id.textViewNoConnection);
        FirebaseDatabase.getInstance().goOffline();
        FirebaseTestData.idle();
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertEquals("Sin conexión", banner.getText().toString());
        FirebaseDatabase.getInstance().goOnline();
        FirebaseTestData.idle();
        assertEquals("Conectado", banner.getText().toString());
        return banner;
    }

    public static boolean shows(Activity activity, String text) {
        return findText(activity.getWindow().getDecorView(), text) != null;
    }

    /** The dialog shown last, if it is still showing. */
    public static Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    public static boolean dialogShows(String text) {
        Dialog dialog = dialog();
        return dialog != null && findText(dialog.getWindow().getDecorView(), text) != null;
    }

    /** Taps the view that shows the text: the tap goes to it or to the first parent that listens. */
    public static void click(Activity activity, String text) {
        click(activity.getWindow().getDecorView(), text);
    }

    public static void click(View root, String text) {
        View view = findText(root, text);
        if (view == null) fail("no view shows " + text);
        while (!view.hasOnClickListeners() && !view.isClickable() && view.getParent() instanceof View) view = (View) view.getParent();
        view.performClick();
        FirebaseTestData.idle();
    }
}
