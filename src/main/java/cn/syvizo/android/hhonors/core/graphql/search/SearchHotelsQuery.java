/*
 * Sends a GraphQL query with one required hotelsInput variable and maps the reply to a nullable
 * list of hotels with optional nested image, coordinate, address and pet objects. The constructor
 * or Builder wraps the input in Variables, and the composeRequestBody overloads pass this query to
 * the library composer, which reads QUERY_DOCUMENT, OPERATION_ID and the variables' marshaller.
 * The parse overloads go the other way: the library parser calls responseFieldMapper(), and
 * Data.Mapper hands each list item to Hotel.Mapper, which calls the five nested mappers. In each
 * response class, one $responseFields array fixes the index order that both its marshaller and its
 * Mapper use.
 */
package cn.syvizo.android.hhonors.core.graphql.search;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.syvizo.android.hhonors.core.graphql.type.HotelsInput;

import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Query;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ScalarTypeAdapters;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer;
import com.apollographql.apollo.api.internal.QueryDocumentMinifier;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser;
import com.apollographql.apollo.api.internal.UnmodifiableMapBuilder;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

/**
 * Implements the library Query contract with Data as both the raw and the wrapped result type, so
 * wrapData has nothing to convert; apart from its Variables, an instance holds no state.
 */
public final class SearchHotelsQuery implements Query<SearchHotelsQuery.Data, SearchHotelsQuery.Data, SearchHotelsQuery.Variables> {
  /**
   * Fixed identifier that operationId() returns and that the library composer reads when it builds
   * a request body, for example to name the document when queries are auto-persisted.
   */
  public static final String OPERATION_ID = "9965b19e4818042c5709a1a41893fd9f65447c3befcf243f60ae4d0c5586912e";

  /**
   * Minified once at class load and sent as the query text. Each field named here, including every
   * __typename, must appear under the same name in the matching $responseFields array, and the
   * $query variable name must match the key written by Variables and the argument map in
   * Data.$responseFields.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query searchHotels($query: hotelsInput!) {\n"
        + "  hotels(query: $query) {\n"
        + "    __typename\n"
        + "    ctyhocn\n"
        + "    adjoiningRooms\n"
        + "    propCode\n"
        + "    name\n"
        + "    newHotel\n"
        + "    shortDesc\n"
        + "    brandCode\n"
        + "    familyHotel\n"
        + "    resortHotel\n"
        + "    thumbImage {\n"
        + "      __typename\n"
        + "      hiResSrc\n"
        + "    }\n"
        + "    chinaCoordinate {\n"
        + "      __typename\n"
        + "      latitude\n"
        + "      longitude\n"
        + "    }\n"
        + "    coordinate {\n"
        + "      __typename\n"
        + "      latitude\n"
        + "      longitude\n"
        + "    }\n"
        + "    address {\n"
        + "      __typename\n"
        + "      addressLine1\n"
        + "      addressLine2\n"
        + "      country\n"
        + "      city\n"
        + "    }\n"
        + "    pets {\n"
        + "      __typename\n"
        + "      description\n"
        + "      petsAllowed\n"
        + "    }\n"
        + "  }\n"
        + "}"
  );

  /**
   * Returned by name(); the string matches the operation name in QUERY_DOCUMENT, and the library
   * composer reads it when it builds a request body.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "searchHotels";
    }
  };

  /**
   * Set once in the constructor and never replaced, so variables() returns the same instance for
   * the life of this query.
   */
  private final SearchHotelsQuery.Variables variables;

  /**
   * Fails fast with the message "query == null" when no input is given, so a Variables created
   * here never holds a null input and its marshaller can call methods on it.
   */
  public SearchHotelsQuery(@NonNull HotelsInput query) {
    Utils.checkNotNull(query, "query == null");
    variables = new SearchHotelsQuery.Variables(query);
  }

  @Override
  public String operationId() {
return OPERATION_ID;
  }

  @Override
  public String queryDocument() {
return QUERY_DOCUMENT;
  }

  /**
   * Identity, because the first two type parameters of Query are both Data here.
   */
  @Override
  public SearchHotelsQuery.Data wrapData(SearchHotelsQuery.Data data) {
return data;
  }

  @Override
  public SearchHotelsQuery.Variables variables() {
return variables;
  }

  /**
   * Returns a new Data.Mapper on each call; its field initialisers create a Hotel.Mapper and the
   * five nested mappers, so the whole mapper tree is rebuilt per call.
   */
  @Override
  public ResponseFieldMapper<SearchHotelsQuery.Data> responseFieldMapper() {
    return new SearchHotelsQuery.Data.Mapper();
  }

  /**
   * Uses autoPersistQueries = false and withQueryDocument = true, so the body carries the full
   * minified QUERY_DOCUMENT with the marshalled variables, using the built-in scalar adapters.
   */
  @Override
  @NonNull
  public ByteString composeRequestBody() {
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  /**
   * Lets the caller choose whether the query is auto-persisted and whether its text is included;
   * all three overloads end in the same composer call and differ only in the flags and adapters
   * they pass.
   */
  @Override
  @NonNull
  public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument,
      @NonNull ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  /**
   * Same flags as the no-argument overload, but with caller-supplied scalar adapters in place of
   * ScalarTypeAdapters.DEFAULT.
   */
  @Override
  @NonNull
  public ByteString composeRequestBody(@NonNull ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  /**
   * The ByteString is copied into a fresh okio Buffer because the library parser reads from a
   * BufferedSource; the reply fields declared here are only strings, booleans and doubles.
   */
  @Override
  @NonNull
  public Response<SearchHotelsQuery.Data> parse(@NonNull ByteString byteString) throws IOException {
    return SimpleOperationResponseParser.parse(new Buffer().write(byteString), this, ScalarTypeAdapters.DEFAULT);
  }

  /**
   * Reads directly from the caller's source without copying, using the default scalar adapters.
   */
  @Override
  @NonNull
  public Response<SearchHotelsQuery.Data> parse(@NonNull BufferedSource bufferedSource) throws IOException {
    return SimpleOperationResponseParser.parse(bufferedSource, this, ScalarTypeAdapters.DEFAULT);
  }

  /**
   * Same as the ByteString overload above, but with caller-supplied adapters.
   */
  @Override
  @NonNull
  public Response<SearchHotelsQuery.Data> parse(@NonNull ByteString byteString,
      @NonNull ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(new Buffer().write(byteString), this, scalarTypeAdapters);
  }

  /**
   * Most general overload; the other three make this same parser call, differing only in how they
   * obtain the source and the adapter set.
   */
  @Override
  @NonNull
  public Response<SearchHotelsQuery.Data> parse(@NonNull BufferedSource bufferedSource,
      @NonNull ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(bufferedSource, this, scalarTypeAdapters);
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * Starts an empty Builder; query must be set before build() or build() throws.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Mutable and unsynchronised: each query(...) call overwrites the previous input, and build()
   * may be called repeatedly, creating a new SearchHotelsQuery from the current input each time.
   */
  public static final class Builder {
    /**
     * Stays null until query(...) is called despite the annotation; build() is where a missing
     * value is caught.
     */
    @NonNull
    private HotelsInput query;

    public Builder query(@NonNull HotelsInput query) {
      this.query = query;
      return this;
    }

    /**
     * The check here matches the one in the constructor, so both the builder path and the direct
     * path fail with the same "query == null" message.
     */
    public SearchHotelsQuery build() {
      Utils.checkNotNull(query, "query == null");
      return new SearchHotelsQuery(query);
    }
  }

  /**
   * Holds the single input in two forms: the typed field that marshaller() reads when the request
   * is written, and a name-to-value map exposed through valueMap().
   */
  public static final class Variables extends Operation.Variables {
    @NonNull
    private final HotelsInput query;

    /**
     * Transient and insertion-ordered; it holds only the one "query" entry that the constructor
     * adds, since nothing else writes to it and valueMap() hands out a read-only view.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    public Variables(@NonNull HotelsInput query) {
      this.query = query;
      // The key "query" matches $query in QUERY_DOCUMENT and the variableName in
      // Data.$responseFields; renaming one without the others separates the argument from its
      // value.
      this.valueMap.put("query", query);
    }

    @NonNull
    public HotelsInput query() {
      return query;
    }

    /**
     * Returns a read-only view of the backing map, not a copy, so callers cannot add or remove
     * variables.
     */
    @Override
    public Map<String, Object> valueMap() {
      return Collections.unmodifiableMap(valueMap);
    }

    /**
     * Writes the variables object for the request body; its one entry is written under "query" as
     * a nested object, and that object's content comes entirely from HotelsInput's own marshaller.
     */
    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // When the Variables was created through SearchHotelsQuery, query has already passed a
          // null check, so query.marshaller() can be called here.
          writer.writeObject("query", query.marshaller());
        }
      };
    }
  }

  /**
   * Holds the pets selection of one hotel; only __typename is required, while description and
   * petsAllowed may be null in the reply.
   */
  public static class Pets {
    /**
     * Index 0 is __typename, 1 description and 2 petsAllowed, and the marshaller and Mapper below
     * address entries by these positions. The fourth argument of each factory call marks the field
     * optional, so only __typename is required.
     */
    public static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("description", "description", null, true, Collections.emptyList()),
      ResponseField.forBoolean("petsAllowed", "petsAllowed", null, true, Collections.emptyList())
    };

    @NonNull
    public final String __typename;

    @Nullable
    public final String description;

    @Nullable
    public final Boolean petsAllowed;

    /**
     * Cached result of toString(), null until the first call; because every field is final, a race
     * between threads at worst builds the same string twice.
     */
    private transient volatile String $toString;

    /**
     * Cached hash value, meaningful only once $hashCodeMemoized is true.
     */
    private transient volatile int $hashCode;

    /**
     * Set after $hashCode is stored; because both are volatile, a thread that reads true here also
     * sees the stored hash.
     */
    private transient volatile boolean $hashCodeMemoized;

    /**
     * A null __typename fails here with "__typename == null", so a reply without a type name
     * cannot produce a Pets; the other two values are kept as given, nulls included.
     */
    public Pets(@NonNull String __typename, @Nullable String description, @Nullable Boolean petsAllowed) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.description = description;
      this.petsAllowed = petsAllowed;
    }

    @NonNull
    public String __typename() {
      return this.__typename;
    }

    @Nullable
    public String description() {
      return this.description;
    }

    @Nullable
    public Boolean petsAllowed() {
      return this.petsAllowed;
    }

    /**
     * Writes the three fields through the same $responseFields entries, in the same order, that
     * the Mapper reads, so writing and reading stay symmetric.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], description);
          writer.writeBoolean($responseFields[2], petsAllowed);
        }
      };
    }

    /**
     * Built once and then returned from the cache; null fields appear as the text "null".
     */
    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Pets{"
          + "__typename=" + __typename + ", "
          + "description=" + description + ", "
          + "petsAllowed=" + petsAllowed
          + "}";
      }
      return $toString;
    }

    /**
     * __typename is compared directly because it is never null; each nullable field is compared so
     * that two nulls count as equal but a null never equals a value.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      // instanceof also rejects null, so equals(null) returns false.
      if (o instanceof Pets) {
        Pets that = (Pets) o;
        return this.__typename.equals(that.__typename)
         && (this.description == null ? that.description == null : this.description.equals(that.description))
         && (this.petsAllowed == null ? that.petsAllowed == null : this.petsAllowed.equals(that.petsAllowed));
      }
      return false;
    }

    /**
     * Mixes the fields by multiplying by 1000003 and XOR-ing in each field's hash in order, with a
     * null field adding 0. Example: h starts at 1 and becomes 1000003; XOR with a __typename hash
     * of 65 (the string "A") gives 999938, which is then multiplied again before description is
     * mixed in. Products overflow and wrap in int arithmetic.
     */
    @Override
    public int hashCode() {
      // The fields are final, so the first computed value stays correct and later calls return it
      // unchanged.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (description == null) ? 0 : description.hashCode();
        h *= 1000003;
        h ^= (petsAllowed == null) ? 0 : petsAllowed.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Stateless, so one instance can map any number of pets objects; Hotel.Mapper keeps a single
     * one for reuse.
     */
    public static final class Mapper implements ResponseFieldMapper<Pets> {
      @Override
      public Pets map(ResponseReader reader) {
        // Reads in $responseFields order; a null __typename from the reader makes the constructor
        // below throw, while nulls for description and petsAllowed pass through.
        final String __typename = reader.readString($responseFields[0]);
        final String description = reader.readString($responseFields[1]);
        final Boolean petsAllowed = reader.readBoolean($responseFields[2]);
        return new Pets(__typename, description, petsAllowed);
      }
    }
  }

  /**
   * Holds the address selection: the required __typename and four optional strings, any or all of
   * which may be null.
   */
  public static class Address {
    /**
     * Index order 0 to 4 is __typename, addressLine1, addressLine2, country, city; the marshaller
     * and Mapper refer to these positions, so inserting a field means shifting every later index
     * in both.
     */
    public static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("addressLine1", "addressLine1", null, true, Collections.emptyList()),
      ResponseField.forString("addressLine2", "addressLine2", null, true, Collections.emptyList()),
      ResponseField.forString("country", "country", null, true, Collections.emptyList()),
      ResponseField.forString("city", "city", null, true, Collections.emptyList())
    };

    @NonNull
    public final String __typename;

    @Nullable
    public final String addressLine1;

    @Nullable
    public final String addressLine2;

    @Nullable
    public final String country;

    @Nullable
    public final String city;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Only __typename is checked; an Address whose four address strings are all null is still
     * valid.
     */
    public Address(@NonNull String __typename, @Nullable String addressLine1,
        @Nullable String addressLine2, @Nullable String country, @Nullable String city) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.addressLine1 = addressLine1;
      this.addressLine2 = addressLine2;
      this.country = country;
      this.city = city;
    }

    @NonNull
    public String __typename() {
      return this.__typename;
    }

    @Nullable
    public String addressLine1() {
      return this.addressLine1;
    }

    @Nullable
    public String addressLine2() {
      return this.addressLine2;
    }

    @Nullable
    public String country() {
      return this.country;
    }

    @Nullable
    public String city() {
      return this.city;
    }

    /**
     * Emits the five strings in index order; null optional values reach the writer unchanged.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], addressLine1);
          writer.writeString($responseFields[2], addressLine2);
          writer.writeString($responseFields[3], country);
          writer.writeString($responseFields[4], city);
        }
      };
    }

    /**
     * Lists all five fields in declaration order, so a single-line address prints with
     * addressLine2=null.
     */
    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Address{"
          + "__typename=" + __typename + ", "
          + "addressLine1=" + addressLine1 + ", "
          + "addressLine2=" + addressLine2 + ", "
          + "country=" + country + ", "
          + "city=" + city
          + "}";
      }
      return $toString;
    }

    /**
     * Equality is field by field, so two addresses that differ only in addressLine2 being null
     * versus "" are not equal.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Address) {
        Address that = (Address) o;
        return this.__typename.equals(that.__typename)
         && (this.addressLine1 == null ? that.addressLine1 == null : this.addressLine1.equals(that.addressLine1))
         && (this.addressLine2 == null ? that.addressLine2 == null : this.addressLine2.equals(that.addressLine2))
         && (this.country == null ? that.country == null : this.country.equals(that.country))
         && (this.city == null ? that.city == null : this.city.equals(that.city));
      }
      return false;
    }

    /**
     * Same 1000003 multiply-and-XOR scheme as Pets, over five fields; swapping the values of two
     * fields, such as city and country, generally changes the result because every step multiplies
     * before the next XOR.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (addressLine1 == null) ? 0 : addressLine1.hashCode();
        h *= 1000003;
        h ^= (addressLine2 == null) ? 0 : addressLine2.hashCode();
        h *= 1000003;
        h ^= (country == null) ? 0 : country.hashCode();
        h *= 1000003;
        h ^= (city == null) ? 0 : city.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads all five strings by index and builds the Address; no field other than __typename is
     * validated.
     */
    public static final class Mapper implements ResponseFieldMapper<Address> {
      @Override
      public Address map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String addressLine1 = reader.readString($responseFields[1]);
        final String addressLine2 = reader.readString($responseFields[2]);
        final String country = reader.readString($responseFields[3]);
        final String city = reader.readString($responseFields[4]);
        return new Address(__typename, addressLine1, addressLine2, country, city);
      }
    }
  }

  /**
   * Latitude and longitude are boxed Double values, so a missing value stays null instead of
   * becoming 0.0.
   */
  public static class Coordinate {
    /**
     * forDouble entries make the reader parse latitude and longitude as numbers; index 0 is still
     * the required __typename.
     */
    public static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forDouble("latitude", "latitude", null, true, Collections.emptyList()),
      ResponseField.forDouble("longitude", "longitude", null, true, Collections.emptyList())
    };

    @NonNull
    public final String __typename;

    @Nullable
    public final Double latitude;

    @Nullable
    public final Double longitude;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * A null latitude or longitude is stored as is, so callers must check before unboxing to
     * double.
     */
    public Coordinate(@NonNull String __typename, @Nullable Double latitude, @Nullable Double longitude) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.latitude = latitude;
      this.longitude = longitude;
    }

    @NonNull
    public String __typename() {
      return this.__typename;
    }

    @Nullable
    public Double latitude() {
      return this.latitude;
    }

    @Nullable
    public Double longitude() {
      return this.longitude;
    }

    /**
     * writeDouble receives the boxed values, so null coordinates reach the writer as null rather
     * than 0.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeDouble($responseFields[1], latitude);
          writer.writeDouble($responseFields[2], longitude);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Coordinate{"
          + "__typename=" + __typename + ", "
          + "latitude=" + latitude + ", "
          + "longitude=" + longitude
          + "}";
      }
      return $toString;
    }

    /**
     * Uses Double.equals, which treats two NaN values as equal and 0.0 and -0.0 as different,
     * unlike == on primitive doubles.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Coordinate) {
        Coordinate that = (Coordinate) o;
        return this.__typename.equals(that.__typename)
         && (this.latitude == null ? that.latitude == null : this.latitude.equals(that.latitude))
         && (this.longitude == null ? that.longitude == null : this.longitude.equals(that.longitude));
      }
      return false;
    }

    /**
     * Double.hashCode works on the same bit patterns as Double.equals, so 0.0 hashes to 0 while
     * -0.0 hashes to a different value, keeping this hash consistent with equals.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (latitude == null) ? 0 : latitude.hashCode();
        h *= 1000003;
        h ^= (longitude == null) ? 0 : longitude.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads the two doubles by index and keeps them exactly as returned, with no range check on
     * latitude or longitude.
     */
    public static final class Mapper implements ResponseFieldMapper<Coordinate> {
      @Override
      public Coordinate map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Double latitude = reader.readDouble($responseFields[1]);
        final Double longitude = reader.readDouble($responseFields[2]);
        return new Coordinate(__typename, latitude, longitude);
      }
    }
  }

  /**
   * Same fields as Coordinate but a separate class, read from the chinaCoordinate selection; a
   * ChinaCoordinate never equals a Coordinate holding the same numbers, because equals requires an
   * instance of its own class.
   */
  public static class ChinaCoordinate {
    /**
     * Positions mirror Coordinate: 0 __typename, 1 latitude, 2 longitude.
     */
    public static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forDouble("latitude", "latitude", null, true, Collections.emptyList()),
      ResponseField.forDouble("longitude", "longitude", null, true, Collections.emptyList())
    };

    @NonNull
    public final String __typename;

    @Nullable
    public final Double latitude;

    @Nullable
    public final Double longitude;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Same rule as Coordinate: only __typename must be present.
     */
    public ChinaCoordinate(@NonNull String __typename, @Nullable Double latitude, @Nullable Double longitude) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.latitude = latitude;
      this.longitude = longitude;
    }

    @NonNull
    public String __typename() {
      return this.__typename;
    }

    @Nullable
    public Double latitude() {
      return this.latitude;
    }

    @Nullable
    public Double longitude() {
      return this.longitude;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeDouble($responseFields[1], latitude);
          writer.writeDouble($responseFields[2], longitude);
        }
      };
    }

    /**
     * The "ChinaCoordinate{" prefix lets printed output be told apart from a Coordinate holding
     * the same numbers.
     */
    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "ChinaCoordinate{"
          + "__typename=" + __typename + ", "
          + "latitude=" + latitude + ", "
          + "longitude=" + longitude
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof ChinaCoordinate) {
        ChinaCoordinate that = (ChinaCoordinate) o;
        return this.__typename.equals(that.__typename)
         && (this.latitude == null ? that.latitude == null : this.latitude.equals(that.latitude))
         && (this.longitude == null ? that.longitude == null : this.longitude.equals(that.longitude));
      }
      return false;
    }

    /**
     * Mixes the same three fields in the same order as Coordinate, so a ChinaCoordinate and a
     * Coordinate with equal fields get equal hashes although they are never equal, which the
     * hashCode contract allows.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (latitude == null) ? 0 : latitude.hashCode();
        h *= 1000003;
        h ^= (longitude == null) ? 0 : longitude.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<ChinaCoordinate> {
      @Override
      public ChinaCoordinate map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Double latitude = reader.readDouble($responseFields[1]);
        final Double longitude = reader.readDouble($responseFields[2]);
        return new ChinaCoordinate(__typename, latitude, longitude);
      }
    }
  }

  /**
   * Holds the thumbnail selection: the required __typename and an optional hiResSrc string.
   */
  public static class ThumbImage {
    public static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("hiResSrc", "hiResSrc", null, true, Collections.emptyList())
    };

    @NonNull
    public final String __typename;

    @Nullable
    public final String hiResSrc;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * hiResSrc is kept unchanged, whether null, empty or otherwise.
     */
    public ThumbImage(@NonNull String __typename, @Nullable String hiResSrc) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.hiResSrc = hiResSrc;
    }

    @NonNull
    public String __typename() {
      return this.__typename;
    }

    @Nullable
    public String hiResSrc() {
      return this.hiResSrc;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], hiResSrc);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "ThumbImage{"
          + "__typename=" + __typename + ", "
          + "hiResSrc=" + hiResSrc
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof ThumbImage) {
        ThumbImage that = (ThumbImage) o;
        // Two thumbnails are equal when both the type name and hiResSrc match, with two null
        // hiResSrc values counting as a match.
        return this.__typename.equals(that.__typename)
         && (this.hiResSrc == null ? that.hiResSrc == null : this.hiResSrc.equals(that.hiResSrc));
      }
      return false;
    }

    /**
     * Worked example: __typename "A" and a null hiResSrc give 1 * 1000003 = 1000003, XOR 65 =
     * 999938, then 999938 * 1000003 wraps to -786380154 in int arithmetic, and XOR with 0 for the
     * null hiResSrc leaves -786380154.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (hiResSrc == null) ? 0 : hiResSrc.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Builds a ThumbImage from two reads; Hotel.Mapper calls it through readObject for the
     * thumbImage field.
     */
    public static final class Mapper implements ResponseFieldMapper<ThumbImage> {
      @Override
      public ThumbImage map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String hiResSrc = reader.readString($responseFields[1]);
        return new ThumbImage(__typename, hiResSrc);
      }
    }
  }

  /**
   * One hotel in the result list: __typename and ctyhocn are required, and every other scalar and
   * all five nested objects may be null.
   */
  public static class Hotel {
    /**
     * Fifteen entries: indexes 0 to 9 are scalars and 10 to 14 are the nested objects thumbImage,
     * chinaCoordinate, coordinate, address and pets. The marshaller and Mapper both rely on these
     * exact positions, and each name must match a selection under hotels in QUERY_DOCUMENT.
     */
    public static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("ctyhocn", "ctyhocn", null, false, Collections.emptyList()),
      ResponseField.forBoolean("adjoiningRooms", "adjoiningRooms", null, true, Collections.emptyList()),
      ResponseField.forString("propCode", "propCode", null, true, Collections.emptyList()),
      ResponseField.forString("name", "name", null, true, Collections.emptyList()),
      ResponseField.forBoolean("newHotel", "newHotel", null, true, Collections.emptyList()),
      ResponseField.forString("shortDesc", "shortDesc", null, true, Collections.emptyList()),
      ResponseField.forString("brandCode", "brandCode", null, true, Collections.emptyList()),
      ResponseField.forBoolean("familyHotel", "familyHotel", null, true, Collections.emptyList()),
      ResponseField.forBoolean("resortHotel", "resortHotel", null, true, Collections.emptyList()),
      ResponseField.forObject("thumbImage", "thumbImage", null, true, Collections.emptyList()),
      ResponseField.forObject("chinaCoordinate", "chinaCoordinate", null, true, Collections.emptyList()),
      ResponseField.forObject("coordinate", "coordinate", null, true, Collections.emptyList()),
      ResponseField.forObject("address", "address", null, true, Collections.emptyList()),
      ResponseField.forObject("pets", "pets", null, true, Collections.emptyList())
    };

    @NonNull
    public final String __typename;

    /**
     * Required in the reply; the constructor rejects null, and equals and hashCode call methods on
     * it without a null check.
     */
    @NonNull
    public final String ctyhocn;

    @Nullable
    public final Boolean adjoiningRooms;

    @Nullable
    public final String propCode;

    @Nullable
    public final String name;

    @Nullable
    public final Boolean newHotel;

    @Nullable
    public final String shortDesc;

    @Nullable
    public final String brandCode;

    @Nullable
    public final Boolean familyHotel;

    @Nullable
    public final Boolean resortHotel;

    @Nullable
    public final ThumbImage thumbImage;

    @Nullable
    public final ChinaCoordinate chinaCoordinate;

    @Nullable
    public final Coordinate coordinate;

    @Nullable
    public final Address address;

    @Nullable
    public final Pets pets;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Takes all fifteen values positionally in $responseFields order; several neighbouring
     * parameters share a type (String or Boolean), so swapped arguments still compile, and call
     * sites must follow the array order.
     */
    public Hotel(@NonNull String __typename, @NonNull String ctyhocn, @Nullable Boolean adjoiningRooms,
        @Nullable String propCode, @Nullable String name, @Nullable Boolean newHotel,
        @Nullable String shortDesc, @Nullable String brandCode, @Nullable Boolean familyHotel,
        @Nullable Boolean resortHotel, @Nullable ThumbImage thumbImage,
        @Nullable ChinaCoordinate chinaCoordinate, @Nullable Coordinate coordinate, @Nullable Address address,
        @Nullable Pets pets) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      // A reply without this field fails here with "ctyhocn == null", and no Hotel is built.
      this.ctyhocn = Utils.checkNotNull(ctyhocn, "ctyhocn == null");
      this.adjoiningRooms = adjoiningRooms;
      this.propCode = propCode;
      this.name = name;
      this.newHotel = newHotel;
      this.shortDesc = shortDesc;
      this.brandCode = brandCode;
      this.familyHotel = familyHotel;
      this.resortHotel = resortHotel;
      this.thumbImage = thumbImage;
      this.chinaCoordinate = chinaCoordinate;
      this.coordinate = coordinate;
      this.address = address;
      this.pets = pets;
    }

    @NonNull
    public String __typename() {
      return this.__typename;
    }

    @NonNull
    public String ctyhocn() {
      return this.ctyhocn;
    }

    @Nullable
    public Boolean adjoiningRooms() {
      return this.adjoiningRooms;
    }

    @Nullable
    public String propCode() {
      return this.propCode;
    }

    @Nullable
    public String name() {
      return this.name;
    }

    @Nullable
    public Boolean newHotel() {
      return this.newHotel;
    }

    @Nullable
    public String shortDesc() {
      return this.shortDesc;
    }

    @Nullable
    public String brandCode() {
      return this.brandCode;
    }

    @Nullable
    public Boolean familyHotel() {
      return this.familyHotel;
    }

    @Nullable
    public Boolean resortHotel() {
      return this.resortHotel;
    }

    @Nullable
    public ThumbImage thumbImage() {
      return this.thumbImage;
    }

    @Nullable
    public ChinaCoordinate chinaCoordinate() {
      return this.chinaCoordinate;
    }

    @Nullable
    public Coordinate coordinate() {
      return this.coordinate;
    }

    @Nullable
    public Address address() {
      return this.address;
    }

    @Nullable
    public Pets pets() {
      return this.pets;
    }

    /**
     * Scalars are written directly; for each nested object the writer gets that object's own
     * marshaller, or null when the field is null.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], ctyhocn);
          writer.writeBoolean($responseFields[2], adjoiningRooms);
          writer.writeString($responseFields[3], propCode);
          writer.writeString($responseFields[4], name);
          writer.writeBoolean($responseFields[5], newHotel);
          writer.writeString($responseFields[6], shortDesc);
          writer.writeString($responseFields[7], brandCode);
          writer.writeBoolean($responseFields[8], familyHotel);
          writer.writeBoolean($responseFields[9], resortHotel);
          writer.writeObject($responseFields[10], thumbImage != null ? thumbImage.marshaller() : null);
          writer.writeObject($responseFields[11], chinaCoordinate != null ? chinaCoordinate.marshaller() : null);
          writer.writeObject($responseFields[12], coordinate != null ? coordinate.marshaller() : null);
          writer.writeObject($responseFields[13], address != null ? address.marshaller() : null);
          writer.writeObject($responseFields[14], pets != null ? pets.marshaller() : null);
        }
      };
    }

    /**
     * Embeds the nested objects' own toString output, so printing a Hotel also builds and caches
     * the strings of its nested objects.
     */
    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Hotel{"
          + "__typename=" + __typename + ", "
          + "ctyhocn=" + ctyhocn + ", "
          + "adjoiningRooms=" + adjoiningRooms + ", "
          + "propCode=" + propCode + ", "
          + "name=" + name + ", "
          + "newHotel=" + newHotel + ", "
          + "shortDesc=" + shortDesc + ", "
          + "brandCode=" + brandCode + ", "
          + "familyHotel=" + familyHotel + ", "
          + "resortHotel=" + resortHotel + ", "
          + "thumbImage=" + thumbImage + ", "
          + "chinaCoordinate=" + chinaCoordinate + ", "
          + "coordinate=" + coordinate + ", "
          + "address=" + address + ", "
          + "pets=" + pets
          + "}";
      }
      return $toString;
    }

    /**
     * Nested objects are compared with their own equals, so two hotels are equal only if every
     * nested field matches, down to each coordinate's Double values.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Hotel) {
        Hotel that = (Hotel) o;
        return this.__typename.equals(that.__typename)
         && this.ctyhocn.equals(that.ctyhocn)
         && (this.adjoiningRooms == null ? that.adjoiningRooms == null : this.adjoiningRooms.equals(that.adjoiningRooms))
         && (this.propCode == null ? that.propCode == null : this.propCode.equals(that.propCode))
         && (this.name == null ? that.name == null : this.name.equals(that.name))
         && (this.newHotel == null ? that.newHotel == null : this.newHotel.equals(that.newHotel))
         && (this.shortDesc == null ? that.shortDesc == null : this.shortDesc.equals(that.shortDesc))
         && (this.brandCode == null ? that.brandCode == null : this.brandCode.equals(that.brandCode))
         && (this.familyHotel == null ? that.familyHotel == null : this.familyHotel.equals(that.familyHotel))
         && (this.resortHotel == null ? that.resortHotel == null : this.resortHotel.equals(that.resortHotel))
         && (this.thumbImage == null ? that.thumbImage == null : this.thumbImage.equals(that.thumbImage))
         && (this.chinaCoordinate == null ? that.chinaCoordinate == null : this.chinaCoordinate.equals(that.chinaCoordinate))
         && (this.coordinate == null ? that.coordinate == null : this.coordinate.equals(that.coordinate))
         && (this.address == null ? that.address == null : this.address.equals(that.address))
         && (this.pets == null ? that.pets == null : this.pets.equals(that.pets));
      }
      return false;
    }

    /**
     * Each nested object contributes its own memoized hash, so the first hashCode call on a Hotel
     * also computes and caches the hashes of its nested objects.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= ctyhocn.hashCode();
        h *= 1000003;
        h ^= (adjoiningRooms == null) ? 0 : adjoiningRooms.hashCode();
        h *= 1000003;
        h ^= (propCode == null) ? 0 : propCode.hashCode();
        h *= 1000003;
        h ^= (name == null) ? 0 : name.hashCode();
        h *= 1000003;
        h ^= (newHotel == null) ? 0 : newHotel.hashCode();
        h *= 1000003;
        h ^= (shortDesc == null) ? 0 : shortDesc.hashCode();
        h *= 1000003;
        h ^= (brandCode == null) ? 0 : brandCode.hashCode();
        h *= 1000003;
        h ^= (familyHotel == null) ? 0 : familyHotel.hashCode();
        h *= 1000003;
        h ^= (resortHotel == null) ? 0 : resortHotel.hashCode();
        h *= 1000003;
        h ^= (thumbImage == null) ? 0 : thumbImage.hashCode();
        h *= 1000003;
        h ^= (chinaCoordinate == null) ? 0 : chinaCoordinate.hashCode();
        h *= 1000003;
        h ^= (coordinate == null) ? 0 : coordinate.hashCode();
        h *= 1000003;
        h ^= (address == null) ? 0 : address.hashCode();
        h *= 1000003;
        h ^= (pets == null) ? 0 : pets.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Creates one mapper per nested type with this Hotel.Mapper and reuses it for every hotel it
     * maps; these mappers keep no per-read state, so no values carry over from one hotel to the
     * next.
     */
    public static final class Mapper implements ResponseFieldMapper<Hotel> {
      public final ThumbImage.Mapper thumbImageFieldMapper = new ThumbImage.Mapper();

      public final ChinaCoordinate.Mapper chinaCoordinateFieldMapper = new ChinaCoordinate.Mapper();

      public final Coordinate.Mapper coordinateFieldMapper = new Coordinate.Mapper();

      public final Address.Mapper addressFieldMapper = new Address.Mapper();

      public final Pets.Mapper petsFieldMapper = new Pets.Mapper();

      /**
       * Reads in index order, passing each nested object to readObject with a callback that maps
       * it through the matching nested mapper; the fifteen values then go to the constructor,
       * which enforces the two required fields.
       */
      @Override
      public Hotel map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String ctyhocn = reader.readString($responseFields[1]);
        final Boolean adjoiningRooms = reader.readBoolean($responseFields[2]);
        final String propCode = reader.readString($responseFields[3]);
        final String name = reader.readString($responseFields[4]);
        final Boolean newHotel = reader.readBoolean($responseFields[5]);
        final String shortDesc = reader.readString($responseFields[6]);
        final String brandCode = reader.readString($responseFields[7]);
        final Boolean familyHotel = reader.readBoolean($responseFields[8]);
        final Boolean resortHotel = reader.readBoolean($responseFields[9]);
        // The anonymous ObjectReader only adapts the library callback type to
        // ThumbImage.Mapper.map; the four readers after it follow the same pattern.
        final ThumbImage thumbImage = reader.readObject($responseFields[10], new ResponseReader.ObjectReader<ThumbImage>() {
          @Override
          public ThumbImage read(ResponseReader reader) {
            return thumbImageFieldMapper.map(reader);
          }
        });
        final ChinaCoordinate chinaCoordinate = reader.readObject($responseFields[11], new ResponseReader.ObjectReader<ChinaCoordinate>() {
          @Override
          public ChinaCoordinate read(ResponseReader reader) {
            return chinaCoordinateFieldMapper.map(reader);
          }
        });
        final Coordinate coordinate = reader.readObject($responseFields[12], new ResponseReader.ObjectReader<Coordinate>() {
          @Override
          public Coordinate read(ResponseReader reader) {
            return coordinateFieldMapper.map(reader);
          }
        });
        final Address address = reader.readObject($responseFields[13], new ResponseReader.ObjectReader<Address>() {
          @Override
          public Address read(ResponseReader reader) {
            return addressFieldMapper.map(reader);
          }
        });
        final Pets pets = reader.readObject($responseFields[14], new ResponseReader.ObjectReader<Pets>() {
          @Override
          public Pets read(ResponseReader reader) {
            return petsFieldMapper.map(reader);
          }
        });
        // Argument order must match the constructor's parameter list, which follows
        // $responseFields.
        return new Hotel(__typename, ctyhocn, adjoiningRooms, propCode, name, newHotel, shortDesc, brandCode, familyHotel, resortHotel, thumbImage, chinaCoordinate, coordinate, address, pets);
      }
    }
  }

  /**
   * Root of the reply: holds the list returned by the query's single top-level field, which may
   * itself be null.
   */
  public static class Data implements Operation.Data {
    /**
     * The argument map ties the hotels field's query argument to the operation variable named
     * query (kind "Variable"), so the library takes its value from Variables rather than from a
     * literal. With QUERY_DOCUMENT and Variables, this is the third place where the name query
     * must agree.
     */
    public static final ResponseField[] $responseFields = {
      ResponseField.forList("hotels", "hotels", new UnmodifiableMapBuilder<String, Object>(1)
        .put("query", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "query")
        .build())
      .build(), true, Collections.emptyList())
    };

    /**
     * Whatever list the Mapper or a caller passes is stored as is; this class neither copies nor
     * wraps it.
     */
    @Nullable
    public final List<Hotel> hotels;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * No null check: a null list means the hotels field itself was null, which is distinct from an
     * empty list.
     */
    public Data(@Nullable List<Hotel> hotels) {
      this.hotels = hotels;
    }

    @Nullable
    public List<Hotel> hotels() {
      return this.hotels;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // The list writer walks the items in order and writes each hotel through its own
          // marshaller, which in turn writes the nested objects.
          writer.writeList($responseFields[0], hotels, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              // The raw List is cast without checks; every element must be a non-null Hotel,
              // because marshaller() is called on each one.
              for (Hotel $item : (List<Hotel>) items) {
                listItemWriter.writeObject($item.marshaller());
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "hotels=" + hotels
          + "}";
      }
      return $toString;
    }

    /**
     * Delegates to List.equals, so two Data objects are equal when their hotel lists have the same
     * length and pairwise equal hotels in the same order, or when both lists are null.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Data) {
        Data that = (Data) o;
        return (this.hotels == null ? that.hotels == null : this.hotels.equals(that.hotels));
      }
      return false;
    }

    /**
     * A null list adds 0, giving 1 * 1000003 ^ 0 = 1000003, while an empty list has hash 1 and
     * gives 1000002. List.hashCode visits each Hotel, so the first call here also caches every
     * hotel's hash.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (hotels == null) ? 0 : hotels.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Used by responseFieldMapper(); each Data.Mapper creates one Hotel.Mapper, and every item in
     * the list shares it.
     */
    public static final class Mapper implements ResponseFieldMapper<Data> {
      public final Hotel.Mapper hotelFieldMapper = new Hotel.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // readList calls the ListReader once per element of the hotels array, and each call reads
        // the element as an object and maps it with the shared Hotel.Mapper.
        final List<Hotel> hotels = reader.readList($responseFields[0], new ResponseReader.ListReader<Hotel>() {
          @Override
          public Hotel read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Hotel>() {
              @Override
              public Hotel read(ResponseReader reader) {
                return hotelFieldMapper.map(reader);
              }
            });
          }
        });
        // The mapped list goes straight into Data, null included.
        return new Data(hotels);
      }
    }
  }
}
