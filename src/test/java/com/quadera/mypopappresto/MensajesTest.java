/*
 * Robolectric tests of the in-app messages feature for the signed-in owner. Each test seeds
 * messages under one local and user in FirebaseTestData and starts the main screen through
 * IngresoTest.startSignedIn. It then checks the unread badge in the toolbar, the dialog fragment
 * tagged "mensajes" that the badge opens, and the deletions made from that dialog's list. Two more
 * tests cover the push service, which posts system notifications, and the registration of the
 * device token. Every click that reads or writes data is followed by FirebaseTestData.idle, so the
 * asserts see the finished result.
 */
package com.quadera.mypopappresto;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.TextView;

import com.google.firebase.messaging.FirebaseMessaging;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

import static com.quadera.mypopappresto.IngresoTest.MAC1;
import static com.quadera.mypopappresto.FirebaseTestData.map;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MensajesTest {
    /**
     * Built from IngresoTest.MAC1, the same local whose token path
     * theDevicesTokenIsRegisteredForTheChosenLocal reads, so seeded messages land where the
     * signed-in screen looks.
     */
    static final String MENSAJES = "tokens/" + MAC1 + "/user/duenio@mail,com/mensajes";

    @Before
    public void setUp() {
        // Clearing before each test matters most for withoutMessagesItSaysSo, which expects no
        // stored messages at all.
        FirebaseTestData.clear();
    }

    /**
     * Two unread and one read, so the expected badge number is 2; only m1's body holds a URL,
     * which the link test looks for.
     */
    private static void putMensajes() {
        FirebaseTestData.put(MENSAJES + "/m1", map("title", "Nueva versión", "body", "Mirá https://www.sitio.example/novedades", "leido", false));
        FirebaseTestData.put(MENSAJES + "/m2", map("title", "Promo", "body", "Módulos con descuento", "leido", false));
        FirebaseTestData.put(MENSAJES + "/m3", map("title", "Bienvenido", "body", "Gracias", "leido", true));
    }

    /**
     * The badge is the action view of the toolbar's menu_mensajes item; both the count text and
     * the image that opens the dialog live inside it.
     */
    private static View badge(ActivityScrolling main) {
        return ((Toolbar) main.findViewById(R.id.toolbar)).getMenu().findItem(R.id.menu_mensajes).getActionView();
    }

    private static TextView count(ActivityScrolling main) {
        return badge(main).findViewById(R.id.actionbar_notifcation_textview);
    }

    /**
     * The click alone does not fill the dialog; idle lets the pending reads complete.
     * findFragmentByTag gives null if no fragment with that tag was added.
     */
    private static DialogFragment openMensajes(ActivityScrolling main) {
        badge(main).findViewById(R.id.imageMensajes).performClick();
        FirebaseTestData.idle();
        return (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("mensajes");
    }

    @Test
    public void theMainScreenShowsTheUnreadCount() {
        putMensajes();
        ActivityScrolling main = IngresoTest.startSignedIn().top(ActivityScrolling.class);
        assertEquals(View.VISIBLE, count(main).getVisibility());
        assertEquals("2", count(main).getText().toString());
        // Adding m4 after the screen is up raises the count from 2 to 3 without reopening
        // anything, so the badge follows live changes to the stored messages.
        FirebaseTestData.put(MENSAJES + "/m4", map("title", "Otro", "body", "Más", "leido", false));
        assertEquals("3", count(main).getText().toString());
    }

    @Test
    public void openingTheMessagesListsThemWithLinksAndMarksThemRead() {
        putMensajes();
        ActivityScrolling main = IngresoTest.startSignedIn().top(ActivityScrolling.class);
        DialogFragment dialog = openMensajes(main);
        View content = dialog.getView();
        assertTrue(Screens.findText(content, "Nueva versión") != null);
        assertTrue(Screens.findText(content, "Promo") != null);
        TextView body = Screens.findText(content, "Mirá");
        // The body text must be a Spanned with its URL turned into a URLSpan; the cast fails if
        // the dialog shows it as plain text.
        URLSpan[] links = ((Spanned) body.getText()).getSpans(0, body.length(), URLSpan.class);
        assertEquals("https://www.sitio.example/novedades", links[0].getURL());

        // Opening the dialog writes leido true on each message that was unread, and the badge then
        // becomes GONE rather than showing 0.
        assertEquals(true, ((Map<?, ?>) FirebaseTestData.read(MENSAJES + "/m1")).get("leido"));
        assertEquals(true, ((Map<?, ?>) FirebaseTestData.read(MENSAJES + "/m2")).get("leido"));
        assertEquals(View.GONE, count(main).getVisibility());
    }

    @Test
    public void withoutMessagesItSaysSo() {
        ActivityScrolling main = IngresoTest.startSignedIn().top(ActivityScrolling.class);
        assertEquals(View.GONE, count(main).getVisibility());
        DialogFragment dialog = openMensajes(main);
        // tvNoHay is the view that becomes visible when the list is empty.
        assertEquals(View.VISIBLE, dialog.getView().findViewById(R.id.tvNoHay).getVisibility());
    }

    @Test
    public void deleteAMessage() {
        putMensajes();
        // m4 has no body key at all, to check that such a record is still listed and deletable.
        FirebaseTestData.put(MENSAJES + "/m4", map("title", "Sin texto", "leido", true));
        ActivityScrolling main = IngresoTest.startSignedIn().top(ActivityScrolling.class);
        RecyclerView list = openMensajes(main).getView().findViewById(R.id.recycler);
        // The row is the title text view's grandparent, so this depends on the row layout's
        // nesting depth.
        View row = (View) Screens.findText(list, "Promo").getParent().getParent();
        row.findViewById(R.id.imgDelete).performClick();
        FirebaseTestData.idle();
        assertNull(FirebaseTestData.read(MENSAJES + "/m2"));
        // Four stored messages minus the deleted m2 leave 3 items in the adapter; the second
        // deletion leaves 2.
        assertEquals(3, list.getAdapter().getItemCount());

        // A message without body is listed, and its own row deletes it.
        row = (View) Screens.findText(list, "Sin texto").getParent().getParent();
        row.findViewById(R.id.imgDelete).performClick();
        FirebaseTestData.idle();
        assertNull(FirebaseTestData.read(MENSAJES + "/m4"));
        assertEquals(2, list.getAdapter().getItemCount());
    }

    @Test
    public void aPushWithANotificationPartPostsIt() {
        // Two push intents are delivered: the first carries title and body extras, the second only
        // a data extra. Exactly one notification is expected, so the data-only push posts none.
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        service.onStartCommand(new Intent("com.google.firebase.MESSAGING_EVENT")
                .putExtra("title", "Stock bajo").putExtra("body", "Queda poca harina"), 0, 1);
        service.onStartCommand(new Intent("com.google.firebase.MESSAGING_EVENT").putExtra("dato", "x"), 0, 2);
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(manager).size());
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("Stock bajo", shadowOf(notification).getContentTitle().toString());
        assertEquals("Queda poca harina", shadowOf(notification).getContentText().toString());
    }

    @Test
    public void theDevicesTokenIsRegisteredForTheChosenLocal() {
        IngresoTest.startSignedIn();
        // getResult reads the token at once, and it must match the value stored under
        // tokens/MAC1/tokens/ for the signed-in user.
        String token = FirebaseMessaging.getInstance().getToken().getResult();
        assertEquals(token, FirebaseTestData.read("tokens/" + MAC1 + "/tokens/duenio@mail,com"));
        assertFalse(token.isEmpty());
    }
}
