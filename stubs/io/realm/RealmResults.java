// Stand-in for io.realm.RealmResults of Realm Java, written for this app: the objects a query
// found, as a read-only list. Unlike the library's results it does not follow later changes; it
// holds the objects found when the query ran. Not the library.
package io.realm;

import java.util.AbstractList;
import java.util.List;

public class RealmResults<E> extends AbstractList<E> {
    private final List<E> objects;

    RealmResults(List<E> objects) {
        this.objects = objects;
    }

    @Override
    public E get(int index) {
        return objects.get(index);
    }

    @Override
    public int size() {
        return objects.size();
    }
}
