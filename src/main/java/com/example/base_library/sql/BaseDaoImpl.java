package com.example.base_library.sql;

import android.content.Context;

import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;
import java.util.List;

/**
 * BaseDao on the library's database (BaseDatabaseHelper). The ORMLite DAO is looked up on first
 * use; ORMLite caches DAOs, so creating many of these objects is cheap.
 */
public class BaseDaoImpl<T, ID> implements BaseDao<T, ID> {
    private final BaseDatabaseHelper helper;
    private final Class<T> clazz;
    private Dao<T, ID> dao;

    public BaseDaoImpl(Context context, Class<T> clazz) {
        this.helper = BaseDatabaseHelper.getHelper(context);
        this.clazz = clazz;
    }

    @Override
    public Dao<T, ID> getDao() throws SQLException {
        if (dao == null) {
            dao = helper.getDao(clazz);
        }
        return dao;
    }

    @Override
    public int save(T t) throws SQLException {
        return getDao().create(t);
    }

    @Override
    public int save(List<T> list) throws SQLException {
        return getDao().create(list);
    }

    @Override
    public int saveOrUpdate(T t) throws SQLException {
        return getDao().createOrUpdate(t).getNumLinesChanged();
    }

    @Override
    public int delete(T t) throws SQLException {
        return getDao().delete(t);
    }

    @Override
    public int delete(List<T> list) throws SQLException {
        return getDao().delete(list);
    }

    @Override
    public List<T> queryAll() throws SQLException {
        return getDao().queryForAll();
    }

    @Override
    public T queryById(ID id) throws SQLException {
        return getDao().queryForId(id);
    }
}
