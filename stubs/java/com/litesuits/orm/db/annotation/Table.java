// Stand-in for LiteOrm (com.litesuits.orm), which no registry serves: @Table, read by the LiteOrm
// stand-in when it maps a class to its table.
package com.litesuits.orm.db.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Table {
    String value();
}
