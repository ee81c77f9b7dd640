// Stand-in for the PrimaryKey annotation of the com.baby.sqlite ORM library, which no registry
// serves. Written from its use in this project (bean/Master.java); read at run time by
// com.net.framework.help.db.DBinitialize.
package com.baby.sqlite.orm.db.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 主键
 */
@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface PrimaryKey {
    AssignType value();

    /**
     * 主键赋值方式
     */
    enum AssignType {
        /**
         * 由使用者自己赋值，保存前必须已设置
         */
        BY_MYSELF
    }
}
