// Stands in for the class that Realm's annotation processor generates for ParkingEntity
// (io.realm.ParkingEntityRealmProxy), as far as LockFrameworkModuleMediator calls it: each stored
// ParkingEntity is one of these, and the in-memory Realm does the copying.
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.syvizo.lockframework.core.model.realm.ParkingEntity;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;

import java.io.IOException;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ParkingEntityRealmProxy extends ParkingEntity implements RealmObjectProxy {
    static final class ParkingEntityColumnInfo extends ColumnInfo {
    }

    public static ParkingEntityColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new ParkingEntityColumnInfo();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return new OsObjectSchemaInfo("ParkingEntity");
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static ParkingEntity copyOrUpdate(Realm realm, ParkingEntityColumnInfo columnInfo, ParkingEntity object,
                                             boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        return (ParkingEntity) realm.copyOrUpdate(object, update, (Map) cache);
    }

    public static ParkingEntity createDetachedCopy(ParkingEntity realmObject, int currentDepth, int maxDepth,
                                                   Map<RealmModel, CacheData<RealmModel>> cache) {
        return Realm.detachedCopy(realmObject, currentDepth, maxDepth, new IdentityHashMap<>());
    }

    public static ParkingEntity createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
            throws JSONException {
        ParkingEntity object = new ParkingEntity();
        if (json.has("ctyhocn")) object.setCtyhocn(json.isNull("ctyhocn") ? null : json.getString("ctyhocn"));
        JSONArray times = json.optJSONArray("releaseTime");
        for (int i = 0; times != null && i < times.length(); i++) object.getReleaseTime().add(times.getLong(i));
        return update ? realm.copyToRealmOrUpdate(object) : realm.copyToRealm(object);
    }

    public static ParkingEntity createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        ParkingEntity object = new ParkingEntity();
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("ctyhocn")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    object.setCtyhocn(null);
                } else {
                    object.setCtyhocn(reader.nextString());
                }
            } else if (name.equals("releaseTime") && reader.peek() == JsonToken.NULL) {
                reader.skipValue();
            } else if (name.equals("releaseTime")) {
                reader.beginArray();
                while (reader.hasNext()) object.getReleaseTime().add(reader.nextLong());
                reader.endArray();
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        return realm.copyToRealm(object);
    }

    public static void insert(Realm realm, ParkingEntity object, Map<RealmModel, Long> cache) {
        realm.copyToRealm(object);
    }

    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        while (objects.hasNext()) realm.copyToRealm(objects.next());
    }

    public static void insertOrUpdate(Realm realm, ParkingEntity object, Map<RealmModel, Long> cache) {
        realm.copyToRealmOrUpdate(object);
    }

    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        while (objects.hasNext()) realm.copyToRealmOrUpdate(objects.next());
    }
}
