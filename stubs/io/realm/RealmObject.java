package io.realm;

import java.io.Serializable;

/**
 * Stand-in for Realm's model base class (Realm's Android library needs a device's native library
 * and a build-time enhancer). Models are plain objects, kept and saved by {@link Realm}.
 */
public abstract class RealmObject implements Serializable {
}
