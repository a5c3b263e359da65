/*
 * Builds and rebuilds a local SQLite database of provinces and localities. On first creation it
 * runs the SQL statements that Provincias hands out one by one; any version change, upward or
 * downward, drops both tables and runs that creation again, discarding the stored rows.
 */
package com.quadera.mypopappresto;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class ProvinciasDBHelper extends SQLiteOpenHelper {
    public static final String TABLE_NAME_PROVINCIAS = "provincias";
    public static final String TABLE_NAME_LOCALIDADES = "localidades";
    public static final String DATABASE_NAME = "Provinciass.db";
    /**
     * Changing this number makes the next open run onUpgrade or onDowngrade, which both rebuild
     * from scratch.
     */
    public static final int DATABASE_VERSION = 14;


    public static final String COLUMN_ID = "id";
    public static final String COLUMN_PROVINICA_ID = "id_provincia";
    public static final String COLUMN_NOMBRE = "nombre";

    public ProvinciasDBHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        Log.i("DB", "DB ON CREATE");
        try {
            Provincias provincias = new Provincias();
            // Loops until sqlStringCreate returns null, calling it twice per index; an exception
            // ends the loop and is only printed, leaving the statements already run.
            for (int i = 0; ; i++) {
                if (provincias.sqlStringCreate(i) == null)
                    break;
                sqLiteDatabase.execSQL(provincias.sqlStringCreate(i));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME_PROVINCIAS);
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME_LOCALIDADES);
        onCreate(sqLiteDatabase);

    }

    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        onUpgrade(db, oldVersion, newVersion);

    }
}
