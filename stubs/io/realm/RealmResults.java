package io.realm;

import java.util.AbstractList;
import java.util.List;

/**
 * Stand-in for Realm's live query results: every read answers the query anew, so objects that
 * stop or start matching leave or join the list at once.
 */
public class RealmResults<E extends RealmObject> extends AbstractList<E> {
    private final RealmQuery<E> query;

    RealmResults(RealmQuery<E> query) {
        this.query = query;
    }

    private List<E> current() {
        return query.matches();
    }

    @Override
    public E get(int index) {
        return current().get(index);
    }

    @Override
    public int size() {
        return current().size();
    }
}
