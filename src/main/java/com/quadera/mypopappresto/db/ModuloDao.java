/*
 * Declares the reads and writes on the modulopojo table, where rows are identified by the id
 * column.
 */
package com.quadera.mypopappresto.db;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Delete;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import com.quadera.mypopappresto.POJOs.modulos.ModuloPOJO;

import java.util.ArrayList;
import java.util.List;

@Dao
public interface ModuloDao
{
    /**
     * When a row with the same id already exists, it is replaced instead of making the insert
     * fail.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(ArrayList<ModuloPOJO> modulosPojo);

    @Delete
    void delete(ModuloPOJO modulo);

    @Delete
    void deleteAll(List<ModuloPOJO> modulos);

    @Query("SELECT * FROM modulopojo")
    List<ModuloPOJO> getAll();

    /**
     * Returns only rows whose id is in the array; ids that have no row are simply absent from the
     * result.
     */
    @Query("SELECT * FROM modulopojo WHERE id IN (:modulosIds)")
    List<ModuloPOJO> loadAllByIds(String[] modulosIds);

    /**
     * Matches on id, not on any name column, and returns null when no row has that id.
     */
    @Query("SELECT * FROM modulopojo WHERE id = :idx")
    ModuloPOJO findByName(String idx);
}
