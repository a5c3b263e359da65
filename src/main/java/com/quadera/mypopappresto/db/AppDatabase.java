package com.quadera.mypopappresto.db;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.room.Database;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.TypeConverters;
import android.arch.persistence.room.migration.Migration;

import com.quadera.mypopappresto.POJOs.modulos.Converters;
import com.quadera.mypopappresto.POJOs.modulos.ModuloPOJO;

/**
 * Room cache of the module catalogue; AppDatabase_Impl implements it.
 */
@Database(entities = {ModuloPOJO.class}, version = 1, exportSchema = false)
@TypeConverters({Converters.class})
public abstract class AppDatabase extends RoomDatabase {

    /**
     * From version 1 to 2 the schema did not change, so there is nothing to migrate.
     */
    public static final Migration MIGRATION_1_2 = new Migration(1, 2) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
        }
    };

    public abstract ModuloDao moduloDao();
}
