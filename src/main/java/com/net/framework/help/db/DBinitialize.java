/*
 * Maps plain objects to SQLite rows by reflection. Each public method calls open(), which also
 * runs CREATE TABLE IF NOT EXISTS from fields(). It then does one operation and closes the handle
 * in a finally block. values() turns an object into ContentValues for writing and read() builds
 * one from a cursor row. Both go through fields() and columnName(), so names and types match the
 * table. Because the table is only created when missing, read() skips fields whose column an older
 * table lacks.
 */
package com.net.framework.help.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import com.baby.sqlite.orm.db.annotation.Column;
import com.baby.sqlite.orm.db.annotation.PrimaryKey;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 数据库操作：一个类一张表（表名为类名），每个非 static、非 transient 的字段一列。
 * 列名取 @Column 的值，没有 @Column 时取字段名；@PrimaryKey 的字段为主键，
 * update / deleteObject 按主键定位记录，所以保存的类必须有 @PrimaryKey 字段。
 * 保存的字段类型见 TYPES（String、int、long、short、double、float、boolean 及其包装类），其他类型的字段不保存。
 * 每次操作打开数据库、不存在时建表，操作完关闭。
 */
public class DBinitialize {

    /**
     * 可保存的字段类型
     */
    private static final List<Class<?>> TYPES = Arrays.<Class<?>>asList(String.class, int.class, Integer.class,
            long.class, Long.class, short.class, Short.class, double.class, Double.class, float.class, Float.class,
            boolean.class, Boolean.class);

    /**
     * 查询全部记录
     */
    public static <T> List<T> queryList(Context context, String dbName, Class<T> clazz) {
        // Opening first ensures the table exists, so an empty database yields an empty list
        // instead of a query error.
        SQLiteDatabase db = open(context, dbName, clazz);
        List<T> list = new ArrayList<T>();
        // All columns with no ORDER BY, so rows come back in SQLite's order.
        Cursor cursor = db.query(clazz.getSimpleName(), null, null, null, null, null, null);
        try {
            while (cursor.moveToNext()) {
                // Reflection errors in read() surface as RuntimeException; the finally block still
                // closes the cursor and database.
                list.add(read(cursor, clazz));
            }
        } finally {
            cursor.close();
            db.close();
        }
        return list;
    }

    /**
     * 查询第一条记录，没有记录时返回 null
     */
    public static <T> T queryObject(Context context, String dbName, Class<T> clazz) {
        // Reads every row and keeps the first in SQLite's order.
        List<T> list = queryList(context, dbName, clazz);
        return list.isEmpty() ? null : list.get(0);
    }

    /**
     * 记录条数
     */
    public static long queryCount(Context context, String dbName, Class<?> clazz) {
        SQLiteDatabase db = open(context, dbName, clazz);
        try {
            return DatabaseUtils.queryNumEntries(db, clazz.getSimpleName());
        } finally {
            db.close();
        }
    }

    /**
     * 保存：主键相同的记录被替换
     */
    public static void saveObject(Context context, String dbName, Object object) {
        SQLiteDatabase db = open(context, dbName, object.getClass());
        try {
            // CONFLICT_REPLACE deletes a row with the same primary key and inserts the new one.
            // With no @PrimaryKey field every save adds a new row.
            db.insertWithOnConflict(object.getClass().getSimpleName(), null, values(object), SQLiteDatabase.CONFLICT_REPLACE);
        } finally {
            db.close();
        }
    }

    /**
     * 按主键更新
     */
    public static void update(Context context, String dbName, Object object) {
        SQLiteDatabase db = open(context, dbName, object.getClass());
        try {
            Field key = primaryKey(object.getClass());
            // The key's value is bound as its string form. A class without @PrimaryKey throws
            // IllegalArgumentException here, and the database is still closed.
            db.update(object.getClass().getSimpleName(), values(object), columnName(key) + "=?", new String[]{String.valueOf(key.get(object))});
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        } finally {
            db.close();
        }
    }

    /**
     * 按主键删除
     */
    public static void deleteObject(Context context, String dbName, Object object) {
        SQLiteDatabase db = open(context, dbName, object.getClass());
        try {
            Field key = primaryKey(object.getClass());
            // Same key lookup as update; if no row matches, nothing is deleted.
            db.delete(object.getClass().getSimpleName(), columnName(key) + "=?", new String[]{String.valueOf(key.get(object))});
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        } finally {
            db.close();
        }
    }

    /**
     * 删除全部记录
     */
    public static void deleteAll(Context context, String dbName, Class<?> clazz) {
        SQLiteDatabase db = open(context, dbName, clazz);
        try {
            // Removes all rows but keeps the table.
            db.delete(clazz.getSimpleName(), null, null);
        } finally {
            db.close();
        }
    }

    /**
     * 打开数据库，表不存在时按类的字段建表
     */
    private static SQLiteDatabase open(Context context, String dbName, Class<?> clazz) {
        // dbName is a file name in the app's private database directory; it is created on first
        // use.
        SQLiteDatabase db = context.openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null);
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(clazz.getSimpleName()).append(" (");
        List<Field> fields = fields(clazz);
        for (int i = 0; i < fields.size(); i++) {
            Field field = fields.get(i);
            Class<?> type = field.getType();
            // String maps to TEXT, double and float to REAL, and all other kept types (ints,
            // longs, shorts, booleans) to INTEGER. Example: a class User with @PrimaryKey int id,
            // String name and boolean vip gives User (id INTEGER PRIMARY KEY, name TEXT, vip
            // INTEGER).
            sql.append(i == 0 ? "" : ", ").append(columnName(field))
                    .append(type == String.class ? " TEXT" : (type == double.class || type == Double.class || type == float.class || type == Float.class) ? " REAL" : " INTEGER");
            if (field.isAnnotationPresent(PrimaryKey.class)) {
                sql.append(" PRIMARY KEY");
            }
        }
        db.execSQL(sql.append(")").toString());
        return db;
    }

    /**
     * 要保存的字段（含父类的字段）
     */
    private static List<Field> fields(Class<?> clazz) {
        List<Field> fields = new ArrayList<Field>();
        // Walks from the class up to Object, so subclass fields come before inherited ones.
        for (Class<?> c = clazz; c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                // Fields of any other type, such as lists or nested objects, are skipped without
                // error.
                if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers) || !TYPES.contains(field.getType())) {
                    continue;
                }
                // Allows private fields to be read and written.
                field.setAccessible(true);
                fields.add(field);
            }
        }
        return fields;
    }

    private static Field primaryKey(Class<?> clazz) {
        // The first annotated field in fields() order wins.
        for (Field field : fields(clazz)) {
            if (field.isAnnotationPresent(PrimaryKey.class)) {
                return field;
            }
        }
        throw new IllegalArgumentException(clazz.getName() + " 没有 @PrimaryKey 字段");
    }

    private static String columnName(Field field) {
        Column column = field.getAnnotation(Column.class);
        return column == null ? field.getName() : column.value();
    }

    /**
     * 对象的字段值，null 的字段存为 NULL
     */
    private static ContentValues values(Object object) {
        ContentValues values = new ContentValues();
        try {
            for (Field field : fields(object.getClass())) {
                Object value = field.get(object);
                String column = columnName(field);
                // Only String and wrapper fields can be null here; primitives always have a value.
                if (value == null) {
                    values.putNull(column);
                } else if (value instanceof Boolean) {
                    // Booleans are stored as 1 or 0, which matches read() testing getInt != 0.
                    values.put(column, (Boolean) value ? 1 : 0);
                } else {
                    // Numbers are passed as strings; the INTEGER or REAL column affinity stores
                    // "42" as 42.
                    values.put(column, value.toString());
                }
            }
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
        return values;
    }

    /**
     * 把当前行读成对象
     */
    private static <T> T read(Cursor cursor, Class<T> clazz) {
        try {
            // The class needs a no-argument constructor of any visibility; without one a wrapped
            // RuntimeException is thrown.
            Constructor<T> constructor = clazz.getDeclaredConstructor();
            constructor.setAccessible(true);
            T object = constructor.newInstance();
            for (Field field : fields(clazz)) {
                int index = cursor.getColumnIndex(columnName(field));
                // A missing column or SQL NULL leaves the field at its default or initializer
                // value.
                if (index < 0 || cursor.isNull(index)) {
                    continue;
                }
                Class<?> type = field.getType();
                if (type == String.class) {
                    field.set(object, cursor.getString(index));
                } else if (type == int.class || type == Integer.class) {
                    field.set(object, cursor.getInt(index));
                } else if (type == long.class || type == Long.class) {
                    field.set(object, cursor.getLong(index));
                } else if (type == short.class || type == Short.class) {
                    field.set(object, cursor.getShort(index));
                } else if (type == double.class || type == Double.class) {
                    field.set(object, cursor.getDouble(index));
                } else if (type == float.class || type == Float.class) {
                    field.set(object, cursor.getFloat(index));
                } else if (type == boolean.class || type == Boolean.class) {
                    field.set(object, cursor.getInt(index) != 0);
                }
            }
            return object;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
