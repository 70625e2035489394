// Stand-in for io.realm.annotations.PrimaryKey of Realm Java, written for this app: marks the
// field of a model class that the in-memory Realm stand-in uses as its primary key
// (createObject, copyToRealmOrUpdate, insertOrUpdate). Kept at run time, since the stand-in reads
// it by reflection. Not the library.
package io.realm.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface PrimaryKey {
}
