/*
 * Indexes component entries per component type twice, once by numeric id and once by name, so
 * either key finds the entry. register creates both inner maps together the first time a type is
 * seen. Both getters return null when the type or the key is unknown.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public final class ComponentRegistry {
   public final Map<Class<? extends Component>, Map<Integer, ComponentEntry<?, ?>>> byId = new LinkedHashMap<>();
   public final Map<Class<? extends Component>, Map<String, ComponentEntry<?, ?>>> byName = new LinkedHashMap<>();

   public final <T extends Component<?>, E> void register(ComponentEntry<T, E> entry) {
      Class<T> type = entry.componentType;
      Map map = this.byId.get(type);
      Map namedMap = this.byName.get(type);
      // Only map is tested, because register creates and stores the two inner maps as a pair.
      if (map == null) {
         map = new LinkedHashMap();
         namedMap = new LinkedHashMap();
         this.byId.put(type, map);
         this.byName.put(type, namedMap);
      }

      // A later entry that shares only its id or only its name with an earlier one replaces it in
      // that one index, so the two indexes can then point at different entries.
      map.put(entry.id, entry);
      namedMap.put(entry.name, entry);
   }

   public final <T extends Component<?>, E> ComponentEntry<T, E> getById(Class<T> type, int id) {
      Map map = this.byId.get(type);
      return map == null ? null : (ComponentEntry)map.get(id);
   }

   public final <T extends Component<?>, E> ComponentEntry<T, E> getByName(Class<T> type, String name) {
      Map namedMap = this.byName.get(type);
      return namedMap == null ? null : (ComponentEntry)namedMap.get(name);
   }
}
