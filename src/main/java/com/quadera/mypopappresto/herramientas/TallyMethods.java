/*
 * Static helpers convert "yyyy-MM-dd" strings to and from millisecond timestamps and display
 * formats, turn durations into short Spanish text, and format money values for the locale. Several
 * methods write to the Firebase Realtime Database; saveTime and sendRegistrationToServer key their
 * paths on Statics.user and Statics.MAC. Logo images are stored as key.jpg in a "logos" folder,
 * and the readers only look for one when the int preference "numFoto" plus key, read through
 * SharedPrefGAMR, is above zero. The static counter cant is shared between
 * sendRegistrationToServer calls and the retry loops they schedule.
 */
package com.quadera.mypopappresto.herramientas;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.storage.FileDownloadTask;
import com.google.firebase.storage.StorageReference;
import com.quadera.mypopappresto.ListenerFireFotoSubida;
import com.quadera.mypopappresto.LocalPAGO;
import com.quadera.mypopappresto.Statics;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

public class TallyMethods {

    public static final String DATE_FORMAT_NOW = "yyyy-MM-dd";
    /**
     * Remaining retries for the token loop. A new call made while identity is missing resets it to
     * 10, which also extends any loop already scheduled.
     */
    public static int cant = 0;

    public static String nowDateString() {
        Calendar cal = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat(DATE_FORMAT_NOW, Locale.getDefault());
        return sdf.format(cal.getTime());
    }
    /**
     * Parses with dateLong and reformats as day/month/year. When parsing fails, dateLong yields 0
     * and the input string is returned unchanged.
     */
    public static String formatDate(String sDate){
        long lDate = dateLong(sDate);
        if (lDate == 0)
            return sDate;
        SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
        return format.format(lDate);
    }
    public static String nowDateStringMas14() {
        Calendar cal = Calendar.getInstance();
        int dias = 14;
        // Adding to DAY_OF_YEAR carries into the month and year, so a date near year end moves
        // into the next year.
        cal.add(Calendar.DAY_OF_YEAR, dias);
        SimpleDateFormat sdf = new SimpleDateFormat(DATE_FORMAT_NOW, Locale.getDefault());
        return sdf.format(cal.getTime());
    }
    public static long nowDateLong() {
        Calendar cal = Calendar.getInstance();
        return cal.getTimeInMillis();
    }
    public static long dateLong(String sdate) {
        // Uses the default locale and time zone. Parsing reads from the start of the text and may
        // ignore trailing characters, so a value with a time suffix still parses.
        SimpleDateFormat format = new SimpleDateFormat(DATE_FORMAT_NOW);
        try {
            Date date = format.parse(sdate);
            return date.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
            return 0;
        }
    }
    public static int diferenciaFechasEnDias(long fechaMayor, long fechaMenor) {
        // The millisecond gap is divided by one day and rounded down, so a gap of 36 hours gives 1
        // and a gap of minus 12 hours gives -1, not 0.
        return (int) Math.floorDiv(fechaMayor - fechaMenor, 1000L * 60 * 60 * 24);
    }
    public static void saveTime(long timeTrans, String accion){
        // Durations under one second are dropped, and longer ones are stored as whole seconds, so
        // 2500 ms becomes 2.
        if (timeTrans >= 1000) {
            DatabaseReference mRef = FirebaseDatabase.getInstance().getReference();
            Date day = Calendar.getInstance().getTime();
            // Slashes make year, month, day, hour and minute nested child keys, with the seconds
            // after the comma inside the minute key.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd/HH/mm,ss");
            String todaySalida = sdf.format(day);
            long timeSeconds = timeTrans / 1000;

            Map<String, Object> mapa = new HashMap<>();
            if (Statics.MAC == null || Statics.user == null) {
                String path = "SinMACoUser";
                // Each value is written twice, once as identity then time and once as time then
                // identity, so either order can be browsed. "SinMACoUser" is the identity segment
                // when either part is null.
                mapa.put(path + "/" + todaySalida + "/" + accion, timeSeconds);
                mapa.put(todaySalida + "/" + path + "/" + accion, timeSeconds);
            } else {
                String path = Statics.user + "/" + Statics.MAC;
                mapa.put(path + "/" + todaySalida + "/" + accion, timeSeconds);
                mapa.put(todaySalida + "/" + path + "/" + accion, timeSeconds);
            }
            // Both paths go in one updateChildren call under "timme", so they are applied together
            // and the other children there stay untouched.
            mRef.child("timme").updateChildren(mapa);
        }
    }
    public static String centsToDecimalText(double cents){
        if (cents != 0) {
            // Cents are divided by 100 and formatted with the default locale, so 12345 gives
            // 123.45 with that locale's separators. Exactly zero yields an empty string, not 0.
            double value = cents / 100;
            return NumberFormat.getInstance().format(value);
        }
        return "";
    }
    public static String pesosToDecimalText(Float pesos){
        return NumberFormat.getInstance().format(pesos);
    }

    public static String decimalText(float value){
        // Whole numbers print without decimals and other values with two rounded digits, so 3.0
        // gives "3" and 2.5 gives "2.50". Both use the default locale's separator.
        if (value % 1 == 0){
            return String.format("%.0f", value);
        }
        return String.format("%.2f", value);
    }
    public static String reemplazaacentos(String vacentos){
        // Lowercases first, so only lowercase accented vowels need mapping; other characters such
        // as ñ or ü are kept.
        return vacentos.toLowerCase().replace('á','a').replace('é','e').replace('í', 'i').replace('ó', 'o').replace('ú', 'u');
    }
    public static void changeVisibilityView(View vista, int visibility){
        if (vista.getVisibility() != visibility)
            vista.setVisibility(visibility);
    }
    public static void sendRegistrationToServer(final String token) {
        if (Statics.MAC == null || Statics.user == null){
            cant = 10;
            // A Handler built this way posts to the calling thread's Looper, so this branch must
            // run on a thread that has one.
            final Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Every 5 seconds, up to 10 times, the token is sent once the local is known.
                    if (Statics.MAC != null && Statics.user != null)
                        sendRegistrationToServer(token);
                    else if (cant > 0){
                        // Checks run at 5 s and then every 5 s while cant stays above zero, so
                        // starting from 10 the last check is at 55 s. Once both values are set,
                        // the recursive call takes the write branch.
                        cant--;
                        handler.postDelayed(this, 5000);
                    }
                }
            }, 5000);
        } else {
            FirebaseDatabase mFireData = FirebaseDatabase.getInstance();
            DatabaseReference mRef = mFireData.getReference();
            // The token is stored at tokens/MAC/tokens/user and replaces any earlier token for
            // that user.
            mRef.child("tokens").child(Statics.MAC).child("tokens").child(Statics.user).setValue(token);
        }
	}
    public static void decorateSeparator(RecyclerView recyclerView, int orientacion, Activity activity) {
        if (recyclerView != null)
            recyclerView.addItemDecoration(new DividerItemDecoration(activity, orientacion));
    }
    public static void escribeFireBase(String path, String child, Object object) {
        FirebaseDatabase mFirebaseDatabase = FirebaseDatabase.getInstance();
        DatabaseReference mRef = mFirebaseDatabase.getReference(path).child(child);
        // setValue replaces everything under path/child with the object.
        mRef.setValue(object);
    }
    public static void escribeFireBase(Map<String, Object> mapa) {
        FirebaseDatabase mFirebaseDatabase = FirebaseDatabase.getInstance();
        DatabaseReference mRef = mFirebaseDatabase.getReference();
        // Map keys may be slash-separated paths from the root; only those paths change and other
        // data stays.
        mRef.updateChildren(mapa);
    }
    public static String formatDate(int day, int month, int year){
        SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy");
        // The month is zero-based here, so 0 means January. The calendar is lenient, so a day past
        // the month's end rolls into the next month.
        Calendar calendar = new GregorianCalendar(year, month, day);
        format.setTimeZone(calendar.getTimeZone());
        return format.format(calendar.getTime());
    }
    public static String formatDate(long timeInMillis, boolean withTime){
        if (withTime){
            SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy HH:mm");
            return format.format(timeInMillis);
        } else {
            SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy");
            return format.format(timeInMillis);
        }
    }
    public static String formatDate2(long timeInMillis, String formato) {
        if (timeInMillis > 0) {
            // "H" treats the value as a duration and prints only its largest unit; any other
            // pattern formats the value as a date.
            if (formato.equals("H")){
                // A duration is read as a date in UTC from the epoch, where month and day count
                // from 1.
                String meses = utc("M", timeInMillis);
                // For example, 5,400,000 ms (90 minutes) reads as month 1, day 1, hour 1 and gives
                // "1 hora". Three days and two hours read as day 4 and give "3 días". Forty days
                // read as month 2 and give "1 mes".
                if (meses.equals("1")){
                    String dias = utc("d", timeInMillis);
                    if (dias.equals("1")){
                        String horas = utc("H", timeInMillis);
                        if (horas.equals("0")){
                            String minutos = utc("m", timeInMillis);
                            if (minutos.equals("0"))
                                return "un instante";
                            else if (minutos.equals("1"))
                                return minutos + " minuto";
                            else
                                return minutos + " minutos";
                        } else if (horas.equals("1"))
                            return horas + " hora";
                        else
                            return horas + " horas";
                    } else
                        return (Integer.parseInt(dias) - 1) + (dias.equals("2") ? " día" : " días");
                } else
                    return (Integer.parseInt(meses) - 1) + (meses.equals("2") ? " mes" : " meses");
            } else{
                SimpleDateFormat _fecha = new SimpleDateFormat(formato);
                return _fecha.format(timeInMillis);
            }
        } else
            return "";
    }
    private static String utc(String formato, long timeInMillis) {
        SimpleDateFormat format = new SimpleDateFormat(formato);
        // Formatting one field in UTC keeps the local offset from shifting the epoch-based reading
        // of a duration.
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(timeInMillis);
    }
    public static String formatDate(long timeInMillis, String formato){
        if (timeInMillis > 0) {
            if (formato.equals("H")) {
                // One day is 86,400,000 ms, which fits in an int, so integer division gives whole
                // days, then hours, then minutes. For example, 5,400,000 ms gives 0 days and 1
                // hour, so "1 hs."; anything under 2 minutes gives "un instante".
                int dias = (int) (timeInMillis / (1000 * 60 * 60 * 24));
                if (dias > 0){
                    if (dias == 1)
                        return dias + " día";
                    return dias + " días";
                } else{
                    int horas = (int) (timeInMillis / (1000 * 60 * 60 ));
                    if (horas > 0)
                        return horas + " hs.";
                    else{
                        int minutos = (int) (timeInMillis / (1000 * 60));
                        if (minutos > 1)
                            return minutos + " minutos";
                        return "un instante";
                    }
                }
            }
            SimpleDateFormat format = new SimpleDateFormat(formato);
            return format.format(timeInMillis);
        }
        return "";
    }

    /**
     * color is a color resource id. From API 23, Context.getColor resolves it for the current
     * theme; older versions use the deprecated Resources.getColor.
     */
    public static void setBackgroundColor(View v, int color, Activity activity){
        //noinspection deprecation
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            v.setBackgroundColor(activity.getColor(color));
        else
            v.setBackgroundColor(activity.getResources().getColor(color));

    }

    public static void setTextColor(AppCompatTextView v, int color, Activity activity){
        //noinspection deprecation
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            v.setTextColor(activity.getColor(color));
        else
            v.setTextColor(activity.getResources().getColor(color));

    }
    /**
     * Returns true only for non-empty text made entirely of digits, so signs, spaces and decimal
     * points fail. Character.isDigit also accepts non-ASCII digit characters.
     */
    public static boolean isNumeric(String str)  {
        if(str != null && str.length() > 0) {
            for(int i=0; i<str.length(); i++)  {
                if(Character.isDigit(str.charAt(i)) == false)
                    return false;
            }
            return true;
        }
        return false;
    }

    /**
     * Unlike the other helpers this is an instance method; storage counts as writable only in the
     * mounted state.
     */
    public boolean isExternalStorageWritable() {
        String state = Environment.getExternalStorageState();
        if (Environment.MEDIA_MOUNTED.equals(state))
            return true;
        return false;
    }

    /* Checks if external storage is available to at least read */
    public boolean isExternalStorageReadable() {
        String state = Environment.getExternalStorageState();
        if (Environment.MEDIA_MOUNTED.equals(state) || Environment.MEDIA_MOUNTED_READ_ONLY.equals(state)) {
            return true;
        }
        return false;
    }

    public static boolean saveImage2(Bitmap savedBitmap, String key) {
        String logotipo;
        // Writes to the logos folder at the external storage root, which is the folder leeFoto
        // reads. It is not the app-specific folder that saveImage and pathLeeFoto use.
        String name = Environment.getExternalStorageDirectory().toString();
        final File imagesFolder = new File(name + "/logos/");
        imagesFolder.mkdirs();
        logotipo = key + ".jpg";
        final File fileImage = new File(imagesFolder, logotipo);
        if (fileImage.exists()) // si existe lo elimina (voy a sobreescribir)
            fileImage.delete();
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(fileImage);
            // Saves a JPEG at quality 90, and true is returned only when compress reports success.
            // Exceptions and failed compression fall through to false after the finally block
            // flushes and closes the stream.
            if (savedBitmap.compress(Bitmap.CompressFormat.JPEG, 90, out)) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (out != null) {
                try {
                    out.flush();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return false;
    }
    /**
     * Returns null when the "numFoto" count for key is not above zero. It also returns null when
     * the file is missing or cannot be decoded, since decodeFile yields null then.
     */
    public static Bitmap leeFoto(LocalPAGO localCOMP, String key, Context mContext) {
        int numeroFoto = SharedPrefGAMR.leeSharedInt("numFoto" + key, 0, mContext);
        Bitmap bitmap = null;
        if (numeroFoto > 0) {
            String path = Environment.getExternalStorageDirectory().toString() + "/logos/";
            bitmap = BitmapFactory.decodeFile(path + key + ".jpg");
        }
        return bitmap;
    }
    // devuelve la ruta file:/// del logo guardado, o null si no hay foto
    public static String pathLeeFoto(String key, Context context) {
        int numeroFoto = SharedPrefGAMR.leeSharedInt("numFoto" + key, 0, context);
        String path = null;
        if (numeroFoto > 0) {
            // Only the preference count is checked, so a path is returned whenever it is positive,
            // whether or not the file exists.
            String pathAux = "file:///" + context.getExternalFilesDir(null).toString() + "/logos/";
            path =  pathAux + key + ".jpg";
            Log.i("Path lectura", "\n\n\n" + path);
        }
        return path;
    }

    /**
     * Downloads the stored object in the background into the app-specific logos folder as key.jpg
     * and returns at once. The outcome reaches the caller only if the context implements
     * ListenerFireFotoSubida, which gets true on success and false on failure. The "numFoto"
     * preference that pathLeeFoto checks is not set here.
     */
    public static void saveImage(StorageReference photoRef, final Context context, final LocalPAGO localPAGO) {
        String name = context.getExternalFilesDir(null).toString();
        final File imagesFolder = new File(name + "/logos/");
        imagesFolder.mkdirs();
        String logotipo = localPAGO.getKey() + ".jpg";
        final File fileImage = new File(imagesFolder, logotipo);
        if (fileImage.exists()) // si existe lo elimina (voy a sobreescribir)
            fileImage.delete();
        photoRef.getFile(fileImage).addOnSuccessListener(
                new OnSuccessListener<FileDownloadTask.TaskSnapshot>() {
                    @Override
                    public void onSuccess(FileDownloadTask.TaskSnapshot taskSnapshot) {
                        if (context instanceof ListenerFireFotoSubida)
                            ((ListenerFireFotoSubida)context).succesSubirFoto(
                                    localPAGO, true);
                    }
                }
        ).addOnFailureListener(
                new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        e.printStackTrace();
                        if (context instanceof ListenerFireFotoSubida)
                            ((ListenerFireFotoSubida)context).succesSubirFoto(
                                    localPAGO, false);
                    }
                }
        );
    }
}
