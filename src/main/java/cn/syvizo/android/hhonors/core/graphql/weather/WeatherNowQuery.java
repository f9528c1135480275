/*
 * Requests the current weather for a latitude/longitude pair over GraphQL and turns the reply into
 * immutable value objects. The caller supplies two Input<Double> values, directly or through
 * Builder, and Variables keeps only the defined ones, both in valueMap and in what its marshaller
 * writes. composeRequestBody hands the query to OperationRequestBodyComposer. parse passes the
 * reply to SimpleOperationResponseParser, which builds Data through Data.Mapper, and Data.Mapper
 * hands the nested object to WeatherNowGeo.Mapper. Each mapper and marshaller reaches fields by
 * position in the $responseFields arrays, so those arrays, the query text and the read and write
 * calls must stay in the same order.
 */
package cn.syvizo.android.hhonors.core.graphql.weather;

import com.apollographql.apollo.api.Input;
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

/**
 * Data appears twice in the type arguments, once as the raw result and once as the wrapped result,
 * so wrapData can return its argument unchanged.
 */
public final class WeatherNowQuery implements Query<WeatherNowQuery.Data, WeatherNowQuery.Data, WeatherNowQuery.Variables> {
  /**
   * Returned by operationId() to identify the operation to the request composer and the server, so
   * it must stay paired with QUERY_DOCUMENT.
   */
  public static final String OPERATION_ID = "bf4137c65022d9321c1f6377cad5e9633e91365678824fa29e22fbaee49d4b57";

  /**
   * Both variables are declared as nullable Float, so the server accepts a request in which either
   * one is left out. The selection order here matches WeatherNowGeo.$responseFields.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query weatherNow($lat: Float, $lng: Float) {\n"
        + "  weatherNowGeo(lat: $lat, lng: $lng) {\n"
        + "    __typename\n"
        + "    text\n"
        + "    code\n"
        + "    temperature\n"
        + "    humidity\n"
        + "    windSpeed\n"
        + "    updated\n"
        + "    name\n"
        + "  }\n"
        + "}"
  );

  /**
   * Must match the operation name written in QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "weatherNow";
    }
  };

  private final WeatherNowQuery.Variables variables;

  /**
   * Absence is expressed with Input.absent(), never with null; a null wrapper throws before any
   * Variables object is built.
   */
  public WeatherNowQuery(@NonNull Input<Double> lat, @NonNull Input<Double> lng) {
    Utils.checkNotNull(lat, "lat == null");
    Utils.checkNotNull(lng, "lng == null");
    variables = new WeatherNowQuery.Variables(lat, lng);
  }

  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  @NonNull
  public ByteString composeRequestBody(@NonNull ScalarTypeAdapters scalarTypeAdapters) {
    // The flags are useHttpGetMethodForQueries=false and useHttpGetMethodForPersistedQueries=true,
    // in the order the three-argument overload below names them.
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  @Override
  @NonNull
  public ByteString composeRequestBody() {
    // Same flags as the overload above, but it always uses the default scalar adapters.
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  @NonNull
  public ByteString composeRequestBody(boolean useHttpGetMethodForQueries,
      boolean useHttpGetMethodForPersistedQueries, @NonNull ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, useHttpGetMethodForQueries, useHttpGetMethodForPersistedQueries, scalarTypeAdapters);
  }

  @Override
  @NonNull
  public Response<WeatherNowQuery.Data> parse(@NonNull BufferedSource source) throws
      IOException {
    // Any custom scalar adapters are ignored here, since only ScalarTypeAdapters.DEFAULT is passed
    // on.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  @NonNull
  public Response<WeatherNowQuery.Data> parse(@NonNull BufferedSource source,
      @NonNull ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // The parser reads the JSON body, builds Data through responseFieldMapper(), and places data
    // and any GraphQL errors in the returned Response.
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  @NonNull
  public Response<WeatherNowQuery.Data> parse(@NonNull ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  @NonNull
  public Response<WeatherNowQuery.Data> parse(@NonNull ByteString byteString,
      @NonNull ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Copies the bytes into an okio Buffer so that both input kinds go through the BufferedSource
    // overload.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public WeatherNowQuery.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<WeatherNowQuery.Data> responseFieldMapper() {
    // A fresh mapper is built on each call; it keeps no state from one response to the next.
    return new WeatherNowQuery.Data.Mapper();
  }

  @Override
  public WeatherNowQuery.Data wrapData(WeatherNowQuery.Data data) {
    return data;
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Both fields start absent, so build() with no setter calls produces a query that sends no
   * variables.
   */
  public static final class Builder {
    private Input<Double> lat = Input.absent();

    private Input<Double> lng = Input.absent();

    public Builder lat(@Nullable Double lat) {
      // fromNullable marks the input as defined even when the value is null, so lat(null) sends an
      // explicit null. To leave the variable out, use latInput(Input.absent()).
      this.lat = Input.fromNullable(lat);
      return this;
    }

    public Builder latInput(@NonNull Input<Double> lat) {
      // checkNotNull returns its argument, so the check and the assignment happen in one step.
      this.lat = Utils.checkNotNull(lat, "lat == null");
      return this;
    }

    public Builder lng(@Nullable Double lng) {
      // As with lat, a null here is sent as an explicit null instead of being left out.
      this.lng = Input.fromNullable(lng);
      return this;
    }

    public Builder lngInput(@NonNull Input<Double> lng) {
      this.lng = Utils.checkNotNull(lng, "lng == null");
      return this;
    }

    public WeatherNowQuery build() {
      // Never fails the constructor's null checks, because both fields start as absent inputs and
      // the setters never store null.
      return new WeatherNowQuery(lat, lng);
    }
  }

  public static final class Variables extends Operation.Variables {
    private final Input<Double> lat;

    private final Input<Double> lng;

    /**
     * LinkedHashMap keeps insertion order, so the map always lists lat before lng.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    public Variables(Input<Double> lat, Input<Double> lng) {
      this.lat = lat;
      this.lng = lng;
      // Example: lat set to 31.2 and lng never set gives {lat=31.2}. An explicitly null lat is
      // stored as the key lat with a null value.
      if (lat.defined) {
        this.valueMap.put("lat", lat.value);
      }
      if (lng.defined) {
        this.valueMap.put("lng", lng.value);
      }
    }

    public Input<Double> lat() {
      return lat;
    }

    public Input<Double> lng() {
      return lng;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Wraps the map in a read-only view on each call; the map itself is filled only in the
      // constructor.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Uses the same defined checks as the constructor, so the JSON written always has the
          // same keys as valueMap.
          if (lat.defined) {
            writer.writeDouble("lat", lat.value);
          }
          if (lng.defined) {
            writer.writeDouble("lng", lng.value);
          }
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * A single nullable object field whose arguments point to the variables lat and lng by name.
     * The reader fills in their values from Variables, so the map keys must match the names in the
     * query.
     */
    public static final ResponseField[] $responseFields = {
      ResponseField.forObject("weatherNowGeo", "weatherNowGeo", new UnmodifiableMapBuilder<String, Object>(2)
        .put("lat", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "lat")
        .build())
        .put("lng", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "lng")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    @Nullable
    public final WeatherNowQuery.WeatherNowGeo weatherNowGeo;

    /**
     * Volatile so that a cached string or hash set by one thread is seen by others. Two threads
     * racing may both compute it, but the result is the same because every field is final.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(@Nullable WeatherNowQuery.WeatherNowGeo weatherNowGeo) {
      this.weatherNowGeo = weatherNowGeo;
    }

    @Nullable
    public WeatherNowQuery.WeatherNowGeo weatherNowGeo() {
      return this.weatherNowGeo;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null weatherNowGeo is written as a JSON null, with no nested marshaller.
          writer.writeObject($responseFields[0], weatherNowGeo != null ? weatherNowGeo.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      // Computed lazily once; the final fields mean the cached text can never go stale.
      if ($toString == null) {
        $toString = "Data{"
          + "weatherNowGeo=" + weatherNowGeo
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof WeatherNowQuery.Data) {
        WeatherNowQuery.Data that = (WeatherNowQuery.Data) o;
        return ((this.weatherNowGeo == null) ? (that.weatherNowGeo == null) : this.weatherNowGeo.equals(that.weatherNowGeo));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // A separate flag is needed because 0 is a valid hash and cannot mark the cache as empty.
      // Example: a null weatherNowGeo gives 1 * 1000003 ^ 0 = 1000003.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (weatherNowGeo == null) ? 0 : weatherNowGeo.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<WeatherNowQuery.Data> {
      /**
       * Created once per Data.Mapper and reused for every nested read.
       */
      public final WeatherNowQuery.WeatherNowGeo.Mapper weatherNowGeoFieldMapper = new WeatherNowQuery.WeatherNowGeo.Mapper();

      @Override
      public WeatherNowQuery.Data map(ResponseReader reader) {
        // readObject calls the ObjectReader only when the field holds an object. A JSON null gives
        // a null weatherNowGeo.
        final WeatherNowQuery.WeatherNowGeo weatherNowGeo = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<WeatherNowQuery.WeatherNowGeo>() {
          @Override
          public WeatherNowQuery.WeatherNowGeo read(ResponseReader reader) {
            return weatherNowGeoFieldMapper.map(reader);
          }
        });
        return new WeatherNowQuery.Data(weatherNowGeo);
      }
    }
  }

  public static class WeatherNowGeo {
    /**
     * Index positions 0 to 7 are used by the marshaller and by Mapper, so a reordering here must
     * be matched in both. Only __typename is declared non-nullable, through its false flag; the
     * rest accept null.
     */
    public static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition> emptyList()),
      ResponseField.forString("text", "text", null, true, Collections.<ResponseField.Condition> emptyList()),
      ResponseField.forInt("code", "code", null, true, Collections.<ResponseField.Condition> emptyList()),
      ResponseField.forInt("temperature", "temperature", null, true, Collections.<ResponseField.Condition> emptyList()),
      ResponseField.forInt("humidity", "humidity", null, true, Collections.<ResponseField.Condition> emptyList()),
      ResponseField.forDouble("windSpeed", "windSpeed", null, true, Collections.<ResponseField.Condition> emptyList()),
      ResponseField.forString("updated", "updated", null, true, Collections.<ResponseField.Condition> emptyList()),
      ResponseField.forString("name", "name", null, true, Collections.<ResponseField.Condition> emptyList())
    };

    @NonNull
    public final String __typename;

    @Nullable
    public final String text;

    @Nullable
    public final Integer code;

    @Nullable
    public final Integer temperature;

    @Nullable
    public final Integer humidity;

    @Nullable
    public final Double windSpeed;

    @Nullable
    public final String updated;

    @Nullable
    public final String name;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public WeatherNowGeo(@NonNull String __typename, @Nullable String text, @Nullable Integer code,
        @Nullable Integer temperature, @Nullable Integer humidity, @Nullable Double windSpeed,
        @Nullable String updated, @Nullable String name) {
      // __typename is required, so a reply without it fails with an exception while it is being
      // mapped.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.text = text;
      this.code = code;
      this.temperature = temperature;
      this.humidity = humidity;
      this.windSpeed = windSpeed;
      this.updated = updated;
      this.name = name;
    }

    @NonNull
    public String __typename() {
      return this.__typename;
    }

    @Nullable
    public String text() {
      return this.text;
    }

    @Nullable
    public Integer code() {
      return this.code;
    }

    @Nullable
    public Integer temperature() {
      return this.temperature;
    }

    @Nullable
    public Integer humidity() {
      return this.humidity;
    }

    @Nullable
    public Double windSpeed() {
      return this.windSpeed;
    }

    @Nullable
    public String updated() {
      return this.updated;
    }

    @Nullable
    public String name() {
      return this.name;
    }

    public ResponseFieldMarshaller marshaller() {
      // Writes every field in index order, including nulls, so that each ResponseWriter sees the
      // same shape the Mapper reads.
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], text);
          writer.writeInt($responseFields[2], code);
          writer.writeInt($responseFields[3], temperature);
          writer.writeInt($responseFields[4], humidity);
          writer.writeDouble($responseFields[5], windSpeed);
          writer.writeString($responseFields[6], updated);
          writer.writeString($responseFields[7], name);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "WeatherNowGeo{"
          + "__typename=" + __typename + ", "
          + "text=" + text + ", "
          + "code=" + code + ", "
          + "temperature=" + temperature + ", "
          + "humidity=" + humidity + ", "
          + "windSpeed=" + windSpeed + ", "
          + "updated=" + updated + ", "
          + "name=" + name
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof WeatherNowQuery.WeatherNowGeo) {
        WeatherNowQuery.WeatherNowGeo that = (WeatherNowQuery.WeatherNowGeo) o;
        // __typename is compared directly because the constructor guarantees it is non-null. Each
        // other field counts as equal when both sides are null or equals() holds.
        return this.__typename.equals(that.__typename)
         && ((this.text == null) ? (that.text == null) : this.text.equals(that.text))
         && ((this.code == null) ? (that.code == null) : this.code.equals(that.code))
         && ((this.temperature == null) ? (that.temperature == null) : this.temperature.equals(that.temperature))
         && ((this.humidity == null) ? (that.humidity == null) : this.humidity.equals(that.humidity))
         && ((this.windSpeed == null) ? (that.windSpeed == null) : this.windSpeed.equals(that.windSpeed))
         && ((this.updated == null) ? (that.updated == null) : this.updated.equals(that.updated))
         && ((this.name == null) ? (that.name == null) : this.name.equals(that.name));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Each step multiplies by 1000003 and then XORs in the next field, so field order changes
      // the result. Example: with every nullable field null, only the __typename hash is mixed in,
      // after the first multiply.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= (text == null) ? 0 : text.hashCode();
        h *= 1000003;
        h ^= (code == null) ? 0 : code.hashCode();
        h *= 1000003;
        h ^= (temperature == null) ? 0 : temperature.hashCode();
        h *= 1000003;
        h ^= (humidity == null) ? 0 : humidity.hashCode();
        h *= 1000003;
        h ^= (windSpeed == null) ? 0 : windSpeed.hashCode();
        h *= 1000003;
        h ^= (updated == null) ? 0 : updated.hashCode();
        h *= 1000003;
        h ^= (name == null) ? 0 : name.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<WeatherNowQuery.WeatherNowGeo> {
      @Override
      public WeatherNowQuery.WeatherNowGeo map(ResponseReader reader) {
        // Fields are read in the same order as $responseFields. readInt and readDouble return
        // boxed values, so a JSON null stays null and is not turned into zero.
        final String __typename = reader.readString($responseFields[0]);
        final String text = reader.readString($responseFields[1]);
        final Integer code = reader.readInt($responseFields[2]);
        final Integer temperature = reader.readInt($responseFields[3]);
        final Integer humidity = reader.readInt($responseFields[4]);
        final Double windSpeed = reader.readDouble($responseFields[5]);
        final String updated = reader.readString($responseFields[6]);
        final String name = reader.readString($responseFields[7]);
        return new WeatherNowQuery.WeatherNowGeo(__typename, text, code, temperature, humidity, windSpeed, updated, name);
      }
    }
  }
}
