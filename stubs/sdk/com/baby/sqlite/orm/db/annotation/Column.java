// Stand-in for the Column annotation of the com.baby.sqlite ORM library, which no registry serves.
// Written from its use in this project (bean/Master.java); read at run time by
// com.net.framework.help.db.DBinitialize.
package com.baby.sqlite.orm.db.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 字段对应的列名
 */
@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface Column {
    String value();
}
