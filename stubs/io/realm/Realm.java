package io.realm;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Realm's Android database (its library needs a device's native library and a
 * build-time enhancer). One default store of objects per app, loaded by init from a file in the
 * app's files directory and written there on every commitTransaction, so stored objects survive a
 * restart. Every instance shares the same objects, as Realm's managed objects do.
 */
public class Realm {
    private static File file;
    private static List<RealmObject> objects = new ArrayList<>();

    public static synchronized void init(Context context) {
        file = new File(context.getFilesDir(), "default.realm");
        objects = new ArrayList<>();
        if (file.exists()) {
            try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
                @SuppressWarnings("unchecked")
                List<RealmObject> stored = (List<RealmObject>) in.readObject();
                objects = stored;
            } catch (IOException | ClassNotFoundException e) {
                throw new IllegalStateException("cannot read " + file, e);
            }
        }
    }

    public static Realm getDefaultInstance() {
        if (file == null) throw new IllegalStateException("Call Realm.init(Context) first");
        return new Realm();
    }

    List<RealmObject> objects() {
        return objects;
    }

    public void beginTransaction() {
    }

    public void commitTransaction() {
        synchronized (Realm.class) {
            try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file))) {
                out.writeObject(objects);
            } catch (IOException e) {
                throw new IllegalStateException("cannot write " + file, e);
            }
        }
    }

    public <E extends RealmObject> E createObject(Class<E> clazz) {
        try {
            E object = clazz.getDeclaredConstructor().newInstance();
            objects.add(object);
            return object;
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(this, clazz);
    }

    public void close() {
    }
}
