// Stand-in for Realm Java (io.realm; the real one needs its Android native library): where a
// Realm is saved (the file "default.realm" in the app's files folder) and whether an unreadable
// file is deleted instead of failing.
package io.realm;

import android.content.Context;

import java.io.File;

public class RealmConfiguration {

    private final File realmFile;
    private final boolean deleteRealmIfMigrationNeeded;

    private RealmConfiguration(Builder builder) {
        this.realmFile = new File(builder.context.getFilesDir(), builder.fileName);
        this.deleteRealmIfMigrationNeeded = builder.deleteRealmIfMigrationNeeded;
    }

    public File getRealmFile() {
        return realmFile;
    }

    boolean shouldDeleteRealmIfMigrationNeeded() {
        return deleteRealmIfMigrationNeeded;
    }

    public static class Builder {
        private final Context context;
        private final String fileName = "default.realm";
        private boolean deleteRealmIfMigrationNeeded;

        public Builder() {
            context = Realm.getApplicationContext();
            if (context == null) {
                throw new IllegalStateException("Call `Realm.init(Context)` before creating a RealmConfiguration");
            }
        }

        public Builder deleteRealmIfMigrationNeeded() {
            this.deleteRealmIfMigrationNeeded = true;
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration(this);
        }
    }
}
