package com.example.base_library.sql;

import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;
import java.util.List;

/**
 * Data access for one table of the library's local database. getDao() gives the ORMLite DAO for
 * queries the helpers here do not cover (query and delete builders, update, queryForId).
 *
 * @param <T>  row class, an ORMLite @DatabaseTable
 * @param <ID> type of its key
 */
public interface BaseDao<T, ID> {

    Dao<T, ID> getDao() throws SQLException;

    /**
     * Inserts one row; returns the number of rows inserted.
     */
    int save(T t) throws SQLException;

    /**
     * Inserts every row of the list; returns the number of rows inserted.
     */
    int save(List<T> list) throws SQLException;

    /**
     * Inserts the row, or updates the stored row with the same key.
     */
    int saveOrUpdate(T t) throws SQLException;

    int delete(T t) throws SQLException;

    int delete(List<T> list) throws SQLException;

    List<T> queryAll() throws SQLException;

    /**
     * Returns the row with this key, or null.
     */
    T queryById(ID id) throws SQLException;
}
