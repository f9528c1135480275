/*
 * Holds a GraphQL query that takes no arguments and fetches a list of cities, and turns the JSON
 * reply into immutable value objects. The query text, operation id and operation name are
 * constants. The Apollo runtime builds the request through composeRequestBody and reads the reply
 * through parse, which hands it to Data.Mapper. Data.Mapper reads the cities list and passes each
 * element to City.Mapper, which uses the Name, CountryName, ProvinceName and Coordinates mappers
 * for nested objects. Each value class has a $responseFields table whose index order must match
 * both its marshaller and its Mapper.
 */
package cn.syvizo.android.hhonors.core.graphql.search;

import cn.syvizo.android.hhonors.core.graphql.type.CountryCode;

import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Query;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ScalarTypeAdapters;
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer;
import com.apollographql.apollo.api.internal.QueryDocumentMinifier;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser;
import com.apollographql.apollo.api.internal.Utils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

public final class CitiesQuery implements Query<CitiesQuery.Data, CitiesQuery.Data, Operation.Variables> {
  /**
   * Returned by operationId(). The boolean flags given to composeRequestBody decide whether the
   * document text is sent along with this id.
   */
  public static final String OPERATION_ID = "a1a07f871d8de255a1c98eb03652aebd86c6f8c48ccf7122af86cd4d230cb3c6";

  /**
   * Minified once, when the class loads, and reused by every request. Each object level selects
   * __typename because each value class below reads it as its first field and rejects null there.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query CitiesQuery {\n"
        + "  cities {\n"
        + "    __typename\n"
        + "    name {\n"
        + "      __typename\n"
        + "      pinyin\n"
        + "      cn\n"
        + "      en\n"
        + "    }\n"
        + "    quickmenu\n"
        + "    continent\n"
        + "    countryName {\n"
        + "      __typename\n"
        + "      pinyin\n"
        + "      cn\n"
        + "      en\n"
        + "    }\n"
        + "    countryCode\n"
        + "    provinceName {\n"
        + "      __typename\n"
        + "      pinyin\n"
        + "      cn\n"
        + "      en\n"
        + "    }\n"
        + "    coordinates {\n"
        + "      __typename\n"
        + "      lat\n"
        + "      lng\n"
        + "    }\n"
        + "  }\n"
        + "}"
  );

  /**
   * One shared instance is returned by name() for every query object. Its string matches the
   * operation name declared in QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "CitiesQuery";
    }
  };

  /**
   * The query declares no variables, so every instance carries the library's shared empty variable
   * set.
   */
  private final Operation.Variables variables = Operation.EMPTY_VARIABLES;

  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public Operation.Variables variables() {
    return variables;
  }

  /**
   * A new Data.Mapper is built on each call. It and its nested mappers hold only other mappers in
   * final fields, so the mapped result depends only on the reader passed in.
   */
  @Override
  public ResponseFieldMapper<Data> responseFieldMapper() {
    return new Data.Mapper();
  }

  /**
   * Data serves as both the raw and the wrapped data type of this query, so it is returned
   * unchanged.
   */
  @Override
  public Data wrapData(Data data) {
    return data;
  }

  @Override
  @NonNull
  public ByteString composeRequestBody(@NonNull ScalarTypeAdapters scalarTypeAdapters) {
    // Uses the same defaults as the no-argument overload: no automatic persisted queries, and the
    // full document text included. Only the scalar adapters are supplied by the caller.
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  @NonNull
  @Override
  public Response<Data> parse(@NonNull BufferedSource source,
      @NonNull ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @NonNull
  @Override
  public ByteString composeRequestBody() {
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  @NonNull
  @Override
  public Response<Data> parse(@NonNull ByteString byteString,
      @NonNull ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Copies the bytes into an okio Buffer, which is a BufferedSource. Every parse overload
    // therefore ends in the SimpleOperationResponseParser call above.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @NonNull
  @Override
  public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument,
      @NonNull ScalarTypeAdapters scalarTypeAdapters) {
    // The only overload that lets the caller choose both flags. For example, passing true and
    // false asks for an id-only persisted request instead of the document text.
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument,
        scalarTypeAdapters);
  }

  @NonNull
  @Override
  public Response<Data> parse(@NonNull BufferedSource source) throws IOException {
    // Both single-argument parse overloads fall back to ScalarTypeAdapters.DEFAULT. The selection
    // has no custom scalar: the enum countryCode is read as a plain string and converted in
    // City.Mapper.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @NonNull
  @Override
  public Response<Data> parse(@NonNull ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Has nothing to configure because the query takes no variables. build() gives the same result
   * as calling the constructor directly.
   */
  public static final class Builder {
    public CitiesQuery build() {
      return new CitiesQuery();
    }
  }

  /**
   * One element of the cities list. countryName and countryCode are required and checked in the
   * constructor; name, quickmenu, continent, provinceName and coordinates may each be null.
   */
  public static class City {
    /**
     * Order is the contract: marshal writes and Mapper reads by index, so adding or reordering an
     * entry means updating both in step. The fourth argument marks a field optional; only
     * __typename, countryName and countryCode are declared non-optional here.
     */
    public static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("name", "name", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("quickmenu", "quickmenu", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("continent", "continent", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("countryName", "countryName", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("countryCode", "countryCode", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("provinceName", "provinceName", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("coordinates", "coordinates", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @NonNull
    public final String __typename;

    @Nullable
    public final Name name;

    @Nullable
    public final Boolean quickmenu;

    @Nullable
    public final String continent;

    @NonNull
    public final CountryName countryName;

    @NonNull
    public final CountryCode countryCode;

    @Nullable
    public final ProvinceName provinceName;

    @Nullable
    public final Coordinates coordinates;

    /**
     * Lazily built cache for toString(). Because every field is final, a race between threads can
     * at worst build the same string twice.
     */
    private transient volatile String $toString;

    /**
     * Together with $hashCodeMemoized, caches the result of hashCode(). The flag is set only after
     * this value has been stored.
     */
    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public City(@NonNull String __typename, @Nullable Name name, @Nullable Boolean quickmenu,
        @Nullable String continent, @NonNull CountryName countryName,
        @NonNull CountryCode countryCode, @Nullable ProvinceName provinceName,
        @Nullable Coordinates coordinates) {
      // Null in a required field is rejected here with the given message, so a City never holds
      // null in __typename, countryName or countryCode. Every later method relies on this and
      // dereferences these three fields directly.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.name = name;
      this.quickmenu = quickmenu;
      this.continent = continent;
      this.countryName = Utils.checkNotNull(countryName, "countryName == null");
      this.countryCode = Utils.checkNotNull(countryCode, "countryCode == null");
      this.provinceName = provinceName;
      this.coordinates = coordinates;
    }

    @NonNull
    public String __typename() {
      return this.__typename;
    }

    @Nullable
    public Name name() {
      return this.name;
    }

    @Nullable
    public Boolean quickmenu() {
      return this.quickmenu;
    }

    @Nullable
    public String continent() {
      return this.continent;
    }

    @NonNull
    public CountryName countryName() {
      return this.countryName;
    }

    @NonNull
    public CountryCode countryCode() {
      return this.countryCode;
    }

    @Nullable
    public ProvinceName provinceName() {
      return this.provinceName;
    }

    @Nullable
    public Coordinates coordinates() {
      return this.coordinates;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes follow the $responseFields order. Each nullable nested object passes null
          // instead of a marshaller, so a missing object is written as null and never
          // dereferenced.
          writer.writeString($responseFields[0], __typename);
          writer.writeObject($responseFields[1], name != null ? name.marshaller() : null);
          writer.writeBoolean($responseFields[2], quickmenu);
          writer.writeString($responseFields[3], continent);
          writer.writeObject($responseFields[4], countryName.marshaller());
          // Writes the enum back as its raw string. This is the same form that Mapper reads before
          // converting it with CountryCode.safeValueOf.
          writer.writeString($responseFields[5], countryCode.rawValue());
          writer.writeObject($responseFields[6], provinceName != null ? provinceName.marshaller() : null);
          writer.writeObject($responseFields[7], coordinates != null ? coordinates.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      // Built on first use and then reused. Nested objects add their own cached toString output,
      // and null fields print as "null".
      if ($toString == null) {
        $toString = "City{"
          + "__typename=" + __typename + ", "
          + "name=" + name + ", "
          + "quickmenu=" + quickmenu + ", "
          + "continent=" + continent + ", "
          + "countryName=" + countryName + ", "
          + "countryCode=" + countryCode + ", "
          + "provinceName=" + provinceName + ", "
          + "coordinates=" + coordinates
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof City) {
        City that = (City) o;
        // Optional fields are compared null-safely. Required fields are compared directly because
        // the constructor guarantees they are non-null. The instanceof test accepts any City,
        // including instances of a subclass.
        return this.__typename.equals(that.__typename)
         && (this.name == null ? that.name == null : this.name.equals(that.name))
         && (this.quickmenu == null ? that.quickmenu == null : this.quickmenu.equals(that.quickmenu))
         && (this.continent == null ? that.continent == null : this.continent.equals(that.continent))
         && this.countryName.equals(that.countryName)
         && this.countryCode.equals(that.countryCode)
         && (this.provinceName == null ? that.provinceName == null : this.provinceName.equals(that.provinceName))
         && (this.coordinates == null ? that.coordinates == null : this.coordinates.equals(that.coordinates));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Multiply-then-xor over every field with the constant 1000003, where a null field adds 0.
      // Each step multiplies before the next xor, so field order changes the result. Int overflow
      // wraps silently, which does no harm to a hash.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= (name == null) ? 0 : name.hashCode();
        h *= 1000003;
        h ^= (quickmenu == null) ? 0 : quickmenu.hashCode();
        h *= 1000003;
        h ^= (continent == null) ? 0 : continent.hashCode();
        h *= 1000003;
        h ^= this.countryName.hashCode();
        h *= 1000003;
        h ^= this.countryCode.hashCode();
        h *= 1000003;
        h ^= (provinceName == null) ? 0 : provinceName.hashCode();
        h *= 1000003;
        h ^= (coordinates == null) ? 0 : coordinates.hashCode();
        // The value is stored before the volatile flag is set. A thread that sees the flag as true
        // therefore also sees the stored hash; reversing these two lines could let it return a
        // stale 0.
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Holds one mapper for each nested object field. These are created once per City.Mapper and
     * reused for every City it maps.
     */
    public static final class Mapper implements ResponseFieldMapper<City> {
      public final Name.Mapper nameFieldMapper = new Name.Mapper();

      public final CountryName.Mapper countryNameFieldMapper = new CountryName.Mapper();

      public final ProvinceName.Mapper provinceNameFieldMapper = new ProvinceName.Mapper();

      public final Coordinates.Mapper coordinatesFieldMapper = new Coordinates.Mapper();

      @Override
      public City map(ResponseReader reader) {
        // Reads fields in $responseFields order. Each nested object is handed to its own mapper
        // through an ObjectReader callback.
        final String __typename = reader.readString($responseFields[0]);
        final Name name = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<Name>() {
          @Override
          public Name read(ResponseReader reader) {
            return nameFieldMapper.map(reader);
          }
        });
        final Boolean quickmenu = reader.readBoolean($responseFields[2]);
        final String continent = reader.readString($responseFields[3]);
        final CountryName countryName = reader.readObject($responseFields[4], new ResponseReader.ObjectReader<CountryName>() {
          @Override
          public CountryName read(ResponseReader reader) {
            return countryNameFieldMapper.map(reader);
          }
        });
        final String countryCode = reader.readString($responseFields[5]);
        final ProvinceName provinceName = reader.readObject($responseFields[6], new ResponseReader.ObjectReader<ProvinceName>() {
          @Override
          public ProvinceName read(ResponseReader reader) {
            return provinceNameFieldMapper.map(reader);
          }
        });
        final Coordinates coordinates = reader.readObject($responseFields[7], new ResponseReader.ObjectReader<Coordinates>() {
          @Override
          public Coordinates read(ResponseReader reader) {
            return coordinatesFieldMapper.map(reader);
          }
        });
        // countryCode arrives as a raw string and is converted with CountryCode.safeValueOf only
        // when present. If the raw value is null, null is passed on and the constructor's
        // required-field check rejects it.
        return new City(__typename, name, quickmenu, continent, countryName, countryCode != null ? CountryCode.safeValueOf(countryCode) : null, provinceName, coordinates);
      }
    }
  }

  /**
   * lat and lng are kept as the strings received. No numeric parsing happens here, so callers must
   * convert them and deal with either one being null.
   */
  public static class Coordinates {
    public static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("lat", "lat", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("lng", "lng", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @NonNull
    public final String __typename;

    @Nullable
    public final String lat;

    @Nullable
    public final String lng;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Only __typename is required; lat and lng may be null independently of each other.
     */
    public Coordinates(@NonNull String __typename, @Nullable String lat, @Nullable String lng) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.lat = lat;
      this.lng = lng;
    }

    @NonNull
    public String __typename() {
      return this.__typename;
    }

    @Nullable
    public String lat() {
      return this.lat;
    }

    @Nullable
    public String lng() {
      return this.lng;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes the three fields in the same index order that Coordinates.Mapper reads them.
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], lat);
          writer.writeString($responseFields[2], lng);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Coordinates{"
          + "__typename=" + __typename + ", "
          + "lat=" + lat + ", "
          + "lng=" + lng
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Coordinates) {
        Coordinates that = (Coordinates) o;
        // __typename is compared directly because it is never null; lat and lng use null-safe
        // equality.
        return this.__typename.equals(that.__typename)
         && (this.lat == null ? that.lat == null : this.lat.equals(that.lat))
         && (this.lng == null ? that.lng == null : this.lng.equals(that.lng));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        // Same scheme as City.hashCode, applied to three fields in declaration order.
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= (lat == null) ? 0 : lat.hashCode();
        h *= 1000003;
        h ^= (lng == null) ? 0 : lng.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Coordinates> {
      @Override
      public Coordinates map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String lat = reader.readString($responseFields[1]);
        final String lng = reader.readString($responseFields[2]);
        // Any nulls read for lat or lng are stored as is; only a null __typename fails in the
        // constructor.
        return new Coordinates(__typename, lat, lng);
      }
    }
  }

  /**
   * pinyin and the cn value are required and en is optional. The response key cn is stored in the
   * Java field cnName and returned by cn().
   */
  public static class ProvinceName {
    public static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("pinyin", "pinyin", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("cn", "cn", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("en", "en", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @NonNull
    public final String __typename;

    @NonNull
    public final String pinyin;

    @NonNull
    public final String cnName;

    @Nullable
    public final String en;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public ProvinceName(@NonNull String __typename, @NonNull String pinyin, @NonNull String cnName,
        @Nullable String en) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.pinyin = Utils.checkNotNull(pinyin, "pinyin == null");
      // The message uses the response key cn rather than the field name cnName, so an error
      // message points to the JSON key.
      this.cnName = Utils.checkNotNull(cnName, "cn == null");
      this.en = en;
    }

    @NonNull
    public String __typename() {
      return this.__typename;
    }

    @NonNull
    public String pinyin() {
      return this.pinyin;
    }

    /**
     * Named after the response key even though the backing field is cnName.
     */
    @NonNull
    public String cn() {
      return this.cnName;
    }

    @Nullable
    public String en() {
      return this.en;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], pinyin);
          // Writes cnName under the field whose response name is cn, the reverse of the mapping in
          // Mapper.
          writer.writeString($responseFields[2], cnName);
          writer.writeString($responseFields[3], en);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "ProvinceName{"
          + "__typename=" + __typename + ", "
          + "pinyin=" + pinyin + ", "
          + "cn=" + cnName + ", "
          + "en=" + en
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof ProvinceName) {
        ProvinceName that = (ProvinceName) o;
        // pinyin and cnName are compared directly because the constructor rejects null for both;
        // only en needs a null check.
        return this.__typename.equals(that.__typename)
         && this.pinyin.equals(that.pinyin)
         && this.cnName.equals(that.cnName)
         && (this.en == null ? that.en == null : this.en.equals(that.en));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= this.pinyin.hashCode();
        h *= 1000003;
        h ^= this.cnName.hashCode();
        h *= 1000003;
        h ^= (en == null) ? 0 : en.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<ProvinceName> {
      @Override
      public ProvinceName map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String pinyin = reader.readString($responseFields[1]);
        // The JSON key cn at index 2 becomes cnName. A missing pinyin or cn makes the constructor
        // reject the object.
        final String cnName = reader.readString($responseFields[2]);
        final String en = reader.readString($responseFields[3]);
        return new ProvinceName(__typename, pinyin, cnName, en);
      }
    }
  }

  /**
   * Same field rules as ProvinceName, but a separate type. Its equals tests instanceof
   * CountryName, so a CountryName never equals a ProvinceName even when all values match.
   */
  public static class CountryName {
    public static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("pinyin", "pinyin", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("cn", "cn", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("en", "en", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @NonNull
    public final String __typename;

    @NonNull
    public final String pinyin;

    @NonNull
    public final String cnName;

    @Nullable
    public final String en;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public CountryName(@NonNull String __typename, @NonNull String pinyin, @NonNull String cnName,
        @Nullable String en) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.pinyin = Utils.checkNotNull(pinyin, "pinyin == null");
      // Like ProvinceName, it requires both pinyin and the cn value. Any country name that reaches
      // a City therefore has both.
      this.cnName = Utils.checkNotNull(cnName, "cn == null");
      this.en = en;
    }

    @NonNull
    public String __typename() {
      return this.__typename;
    }

    @NonNull
    public String pinyin() {
      return this.pinyin;
    }

    @NonNull
    public String cn() {
      return this.cnName;
    }

    @Nullable
    public String en() {
      return this.en;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], pinyin);
          writer.writeString($responseFields[2], cnName);
          writer.writeString($responseFields[3], en);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "CountryName{"
          + "__typename=" + __typename + ", "
          + "pinyin=" + pinyin + ", "
          + "cn=" + cnName + ", "
          + "en=" + en
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof CountryName) {
        CountryName that = (CountryName) o;
        // Required fields are compared directly; only en needs a null-safe check.
        return this.__typename.equals(that.__typename)
         && this.pinyin.equals(that.pinyin)
         && this.cnName.equals(that.cnName)
         && (this.en == null ? that.en == null : this.en.equals(that.en));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= this.pinyin.hashCode();
        h *= 1000003;
        h ^= this.cnName.hashCode();
        h *= 1000003;
        h ^= (en == null) ? 0 : en.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<CountryName> {
      @Override
      public CountryName map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String pinyin = reader.readString($responseFields[1]);
        final String cnName = reader.readString($responseFields[2]);
        final String en = reader.readString($responseFields[3]);
        return new CountryName(__typename, pinyin, cnName, en);
      }
    }
  }

  /**
   * Unlike the country and province types, all three text values here are optional; only
   * __typename is checked. A City may have a Name whose pinyin, cn and en are all null.
   */
  public static class Name {
    public static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("pinyin", "pinyin", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("cn", "cn", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("en", "en", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @NonNull
    public final String __typename;

    @Nullable
    public final String pinyin;

    @Nullable
    public final String cnName;

    @Nullable
    public final String en;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Name(@NonNull String __typename, @Nullable String pinyin, @Nullable String cnName,
        @Nullable String en) {
      // The only null check in this type; the other three values are stored as given.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.pinyin = pinyin;
      this.cnName = cnName;
      this.en = en;
    }

    @NonNull
    public String __typename() {
      return this.__typename;
    }

    @Nullable
    public String pinyin() {
      return this.pinyin;
    }

    @Nullable
    public String cn() {
      return this.cnName;
    }

    @Nullable
    public String en() {
      return this.en;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], pinyin);
          writer.writeString($responseFields[2], cnName);
          writer.writeString($responseFields[3], en);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Name{"
          + "__typename=" + __typename + ", "
          + "pinyin=" + pinyin + ", "
          + "cn=" + cnName + ", "
          + "en=" + en
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Name) {
        Name that = (Name) o;
        // Every text field may be null, so each one is compared null-safely.
        return this.__typename.equals(that.__typename)
         && (this.pinyin == null ? that.pinyin == null : this.pinyin.equals(that.pinyin))
         && (this.cnName == null ? that.cnName == null : this.cnName.equals(that.cnName))
         && (this.en == null ? that.en == null : this.en.equals(that.en));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= (pinyin == null) ? 0 : pinyin.hashCode();
        h *= 1000003;
        h ^= (cnName == null) ? 0 : cnName.hashCode();
        h *= 1000003;
        h ^= (en == null) ? 0 : en.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Name> {
      @Override
      public Name map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String pinyin = reader.readString($responseFields[1]);
        final String cnName = reader.readString($responseFields[2]);
        final String en = reader.readString($responseFields[3]);
        return new Name(__typename, pinyin, cnName, en);
      }
    }
  }

  /**
   * Root of the reply, holding only the cities list. The field is declared optional, so cities may
   * be null as well as empty; callers must handle both.
   */
  public static class Data implements Operation.Data {
    public static final ResponseField[] $responseFields = {
      ResponseField.forList("cities", "cities", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @Nullable
    public final List<City> cities;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(@Nullable List<City> cities) {
      this.cities = cities;
    }

    @Nullable
    public List<City> cities() {
      return this.cities;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes each City through its own marshaller. The cast is unchecked because ListWriter
          // receives a raw List.
          writer.writeList($responseFields[0], cities, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (City $item : (List<City>) items) {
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
          + "cities=" + cities
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Data) {
        Data that = (Data) o;
        // Delegates to List.equals, which compares elements in order using City.equals. Two lists
        // with the same cities in a different order are therefore unequal.
        return (this.cities == null ? that.cities == null : this.cities.equals(that.cities));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Worked example: with cities null, h becomes 1 × 1000003 = 1000003, and xor with 0 leaves
        // 1000003. Every Data without a list has this hash.
        int h = 1;
        h *= 1000003;
        h ^= (cities == null) ? 0 : cities.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * A single City.Mapper, reused for every element of the list.
       */
      public final City.Mapper cityFieldMapper = new City.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // readList calls this ListReader once for each element. Each element is read as an object
        // and mapped to a City, so the list keeps the order of the reply.
        final List<City> cities = reader.readList($responseFields[0], new ResponseReader.ListReader<City>() {
          @Override
          public City read(ResponseReader.ListItemReader reader) {
            return reader.readObject(new ResponseReader.ObjectReader<City>() {
              @Override
              public City read(ResponseReader reader) {
                return cityFieldMapper.map(reader);
              }
            });
          }
        });
        // The list is stored without copying, so Data.equals and hashCode operate on this same
        // list object.
        return new Data(cities);
      }
    }
  }
}
