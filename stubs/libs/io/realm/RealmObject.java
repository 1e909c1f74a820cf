// Stand-in for Realm Java (io.realm; the real one needs its Android native library): base class
// of the stored model classes. Objects are kept in memory and saved with Java serialization.
package io.realm;

import java.io.Serializable;

public abstract class RealmObject implements Serializable {
}
