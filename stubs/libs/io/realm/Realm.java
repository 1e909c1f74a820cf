// Stand-in for Realm Java (io.realm; the real one needs its Android native library): a store of
// RealmObjects per file, shared by the open instances of that file. The objects live in memory
// while an instance is open; a committed transaction saves them all to the file with Java
// serialization, and the first instance opened after all were closed reads them back, so the
// data survives a restart. Objects handed out are the stored ones, so setters called inside a
// transaction change the stored data.
package io.realm;

import android.content.Context;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamClass;
import java.io.OutputStream;
import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Unlike the library, this stub shares one in-memory store per file across threads and does not
 * tie an instance to the thread that opened it; the library throws when an instance is used from
 * another thread.
 */
public class Realm {

    private static Context applicationContext;
    private static RealmConfiguration defaultConfiguration;
    private static final Map<String, Store> STORES = new HashMap<>();

    private final Store store;
    private boolean closed;

    /** Runs inside executeTransaction. */
    public interface Transaction {
        void execute(Realm realm);
    }

    private Realm(Store store) {
        this.store = store;
    }

    public static synchronized void init(Context context) {
        applicationContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        defaultConfiguration = new RealmConfiguration.Builder().build();
    }

    static Context getApplicationContext() {
        return applicationContext;
    }

    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        defaultConfiguration = configuration;
    }

    public static synchronized Realm getDefaultInstance() {
        if (defaultConfiguration == null) {
            throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
        }
        String path = defaultConfiguration.getRealmFile().getAbsolutePath();
        Store store = STORES.get(path);
        if (store == null) {
            store = new Store(defaultConfiguration);
            store.load();
            STORES.put(path, store);
        }
        store.openCount++;
        return new Realm(store);
    }

    public void beginTransaction() {
        synchronized (store) {
            if (store.inTransaction) {
                throw new IllegalStateException("The Realm is already in a write transaction");
            }
            store.snapshot = store.serialize();
            store.inTransaction = true;
        }
    }

    public void commitTransaction() {
        synchronized (store) {
            if (!store.inTransaction) {
                throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
            }
            store.inTransaction = false;
            store.snapshot = null;
            store.save();
        }
    }

    /** Drops the changes made since beginTransaction. */
    public void cancelTransaction() {
        synchronized (store) {
            if (!store.inTransaction) {
                throw new IllegalStateException("Can't cancel a non-existing write transaction");
            }
            store.objects.clear();
            store.objects.addAll(store.deserialize(store.snapshot));
            store.snapshot = null;
            store.inTransaction = false;
        }
    }

    public void executeTransaction(Transaction transaction) {
        beginTransaction();
        try {
            transaction.execute(this);
            commitTransaction();
        } catch (RuntimeException e) {
            if (isInTransaction()) {
                cancelTransaction();
            }
            throw e;
        } catch (Error e) {
            if (isInTransaction()) {
                cancelTransaction();
            }
            throw e;
        }
    }

    public boolean isInTransaction() {
        synchronized (store) {
            return store.inTransaction;
        }
    }

    /** Makes a new stored object of the class (via its no-argument constructor). */
    public <E extends RealmObject> E createObject(Class<E> clazz) {
        try {
            Constructor<E> constructor = clazz.getDeclaredConstructor();
            constructor.setAccessible(true);
            E object = constructor.newInstance();
            synchronized (store) {
                store.objects.add(object);
                // Outside a transaction this stub saves the change at once, whereas the library
                // throws IllegalStateException when data is changed outside a write transaction.
                store.changedOutsideTransaction();
            }
            return object;
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Cannot create " + clazz.getName(), e);
        }
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(this, clazz);
    }

    List<RealmObject> objects() {
        synchronized (store) {
            return new ArrayList<>(store.objects);
        }
    }

    void delete(List<? extends RealmObject> toDelete) {
        synchronized (store) {
            for (RealmObject o : toDelete) {
                for (int i = 0; i < store.objects.size(); i++) {
                    if (store.objects.get(i) == o) {
                        store.objects.remove(i);
                        break;
                    }
                }
            }
            // As in createObject, a delete outside a transaction is saved here instead of throwing
            // as the library does.
            store.changedOutsideTransaction();
        }
    }

    /** Closes this instance; when the last instance of a file closes, its objects leave memory. */
    public void close() {
        synchronized (Realm.class) {
            if (closed) {
                return;
            }
            closed = true;
            store.openCount--;
            if (store.openCount <= 0) {
                // Objects handed out stay usable after the last close in this stub; in the
                // library, reading them once their Realm is closed throws IllegalStateException.
                STORES.remove(store.file.getAbsolutePath());
            }
        }
    }

    private static class Store {
        final File file;
        final boolean deleteIfMigrationNeeded;
        final List<RealmObject> objects = new ArrayList<>();
        int openCount;
        boolean inTransaction;
        byte[] snapshot;

        Store(RealmConfiguration configuration) {
            this.file = configuration.getRealmFile();
            this.deleteIfMigrationNeeded = configuration.shouldDeleteRealmIfMigrationNeeded();
        }

        /** A change made outside a transaction is saved at once. */
        void changedOutsideTransaction() {
            if (!inTransaction) {
                save();
            }
        }

        void load() {
            if (!file.exists()) {
                return;
            }
            try {
                InputStream in = new FileInputStream(file);
                try {
                    objects.addAll(readObjects(in));
                } finally {
                    in.close();
                }
            } catch (IOException | ClassNotFoundException | ClassCastException e) {
                // The file no longer matches the model classes.
                if (deleteIfMigrationNeeded) {
                    file.delete();
                    objects.clear();
                } else {
                    // The library reports this case with RealmMigrationNeededException and checks
                    // the schema when it opens the file, while this stub only notices a file it
                    // cannot read back.
                    throw new IllegalStateException("Migration is required for " + file, e);
                }
            }
        }

        void save() {
            File parent = file.getParentFile();
            if (parent != null && !parent.exists()) {
                parent.mkdirs();
            }
            File tmp = new File(file.getPath() + ".tmp");
            try {
                OutputStream out = new FileOutputStream(tmp);
                try {
                    out.write(serialize());
                } finally {
                    out.close();
                }
                if (!tmp.renameTo(file)) {
                    file.delete();
                    if (!tmp.renameTo(file)) {
                        throw new IOException("Cannot write " + file);
                    }
                }
            } catch (IOException e) {
                throw new IllegalStateException("Cannot save " + file, e);
            }
        }

        byte[] serialize() {
            try {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                ObjectOutputStream out = new ObjectOutputStream(bytes);
                out.writeObject(new ArrayList<>(objects));
                out.close();
                return bytes.toByteArray();
            } catch (IOException e) {
                throw new IllegalStateException("Cannot serialize the Realm objects", e);
            }
        }

        List<RealmObject> deserialize(byte[] data) {
            try {
                return readObjects(new ByteArrayInputStream(data));
            } catch (IOException | ClassNotFoundException e) {
                throw new IllegalStateException("Cannot restore the Realm objects", e);
            }
        }

        @SuppressWarnings("unchecked")
        private static List<RealmObject> readObjects(InputStream in) throws IOException, ClassNotFoundException {
            ObjectInputStream objectIn = new ObjectInputStream(in) {
                @Override
                protected Class<?> resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException {
                    try {
                        return Class.forName(desc.getName(), false, Realm.class.getClassLoader());
                    } catch (ClassNotFoundException e) {
                        return super.resolveClass(desc);
                    }
                }
            };
            return (List<RealmObject>) objectIn.readObject();
        }
    }
}
