/*
 * Builds and runs a GraphQL query that fetches a list of app alerts for a given app version and OS
 * version, and turns the JSON reply back into typed objects. AlertsQuery holds the two variables
 * and gives the Apollo runtime the query text, its ID and its name; the runtime sends the composed
 * request body and then calls parse. Parsing passes the reply through Data.Mapper, which reads the
 * "alerts" list and hands each element to Alert.Mapper. The marshallers do the reverse and write
 * Data and Alert back out field by field in the same order.
 */
package cn.syvizo.android.hhonors.core.graphql.home;

import cn.syvizo.android.hhonors.core.graphql.type.CustomType;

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

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

public final class AlertsQuery implements Query<AlertsQuery.Data, AlertsQuery.Data, AlertsQuery.Variables> {
  /**
   * Fixed hash that names this exact query, used in place of or beside the full query text when
   * the request body is composed.
   */
  public static final String OPERATION_ID = "f3b6900dd97e17dab59e1794c40f9f5e08b62198939db2c2268f199bbe8afd3a";

  /**
   * Query text with its whitespace squeezed out; the field list here must match
   * Alert.$responseFields, or the mapper will read fields the server never sent.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query Alerts($version: String!, $osVersion: String!) {\n"
      + "  alerts(version: $version, osVersion: $osVersion, channel: Android) {\n"
      + "    __typename\n"
      + "    type\n"
      + "    title\n"
      + "    message\n"
      + "    hasConfirm\n"
      + "    hasCancel\n"
      + "    confirmButtonName\n"
      + "    cancelButtonName\n"
      + "    confirmUrl\n"
      + "    version\n"
      + "    minOsVersion\n"
      + "    minVersion\n"
      + "    maxVersion\n"
      + "    startDate\n"
      + "    endDate\n"
      + "  }\n"
      + "}"
  );

  /**
   * Shared singleton, so every instance reports the same operation name "Alerts".
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "Alerts";
    }
  };

  /**
   * Built once in the constructor and never replaced, so variables() always returns the values the
   * query was created with.
   */
  private final Variables variables;

  /**
   * Both arguments are required, because the query declares them as non-null String! types; a null
   * fails here instead of being sent to the server.
   */
  public AlertsQuery(@NotNull String version, @NotNull String osVersion) {
    Utils.checkNotNull(version, "version == null");
    Utils.checkNotNull(osVersion, "osVersion == null");
    variables = new AlertsQuery.Variables(version, osVersion);
  }

  @Override
  public Data wrapData(AlertsQuery.Data data) {
    return data;
  }

  /**
   * Gives a fluent alternative to the constructor; build() runs the same null checks.
   */
  public static Builder builder() {
    return new Builder();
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
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public ResponseFieldMapper<Data> responseFieldMapper() {
    return new Data.Mapper();
  }

  /**
   * Default body: no automatic persisted queries, and the query text is included, with the default
   * scalar adapters.
   */
  @Override
  @NotNull
  public ByteString composeRequestBody() {
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  /**
   * Lets the caller choose whether to send the query text and how custom scalars such as dates are
   * encoded.
   */
  @Override
  @NotNull
  public ByteString composeRequestBody(boolean autoPersistQueries,
      boolean withQueryDocument, @NotNull ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  @Override
  @NotNull
  public ByteString composeRequestBody(@NotNull ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  /**
   * Both single-argument parse overloads fall back to ScalarTypeAdapters.DEFAULT, so they decode
   * DATE fields only as far as the default adapters can.
   */
  @Override
  @NotNull
  public Response<Data> parse(@NotNull ByteString byteString) throws
      IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  @NotNull
  public Response<Data> parse(@NotNull BufferedSource bufferedSource) throws
      IOException {
    return parse(bufferedSource, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  @NotNull
  public Response<Data> parse(@NotNull ByteString byteString,
      @NotNull ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Copies the bytes into an okio Buffer, so byte input takes the same streaming path as
    // BufferedSource input.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  @NotNull
  public Response<Data> parse(@NotNull BufferedSource bufferedSource,
      @NotNull ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // The parser reads the reply and uses this query's responseFieldMapper() to build Data, and
    // returns it with any GraphQL errors in a Response.
    return SimpleOperationResponseParser.parse(bufferedSource, this, scalarTypeAdapters);
  }

  @Override
  public Variables variables() {
    return variables;
  }

  /**
   * Fields start as null despite the annotation; build() checks them, so leaving out either setter
   * makes build() fail.
   */
  public static final class Builder {
    private @NotNull String version;
    private @NotNull String osVersion;

    public Builder version(@NotNull String version) {
      this.version = version;
      return this;
    }

    public Builder osVersion(@NotNull String osVersion) {
      this.osVersion = osVersion;
      return this;
    }

    public AlertsQuery build() {
      Utils.checkNotNull(version, "version == null");
      Utils.checkNotNull(osVersion, "osVersion == null");
      return new AlertsQuery(version, osVersion);
    }
  }

  /**
   * Holds the query arguments in two forms: typed getters and a name-to-value map for code that
   * works on generic variables.
   */
  public static final class Variables extends Operation.Variables {
    private final @NotNull String version;

    private final @NotNull String osVersion;

    /**
     * LinkedHashMap keeps insertion order, so version comes before osVersion when the map is
     * walked; it is transient, so it is left out of Java serialization.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    public Variables(@NotNull String version, @NotNull String osVersion) {
      this.version = version;
      this.osVersion = osVersion;
      // The keys must match the $version and $osVersion names in QUERY_DOCUMENT.
      valueMap.put("version", version);
      valueMap.put("osVersion", osVersion);
    }

    public @NotNull String version() {
      return version;
    }

    public @NotNull String osVersion() {
      return osVersion;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Returns a read-only view, so callers cannot change the values that will be sent.
      return Collections.unmodifiableMap(valueMap);
    }

    /**
     * Writes the same two values as the map, in the same order, when the request JSON is built.
     */
    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          writer.writeString("version", version);
          writer.writeString("osVersion", osVersion);
        }
      };
    }
  }

  /**
   * Root of the reply; it holds only the alerts list, which may be null.
   */
  public static class Data implements Operation.Data {
    /**
     * Describes the single root field: a nullable list whose arguments refer to the two query
     * variables plus the literal channel value "Android", matching the arguments in
     * QUERY_DOCUMENT.
     */
    public static final ResponseField[] $responseFields = {
        ResponseField.forList("alerts", "alerts", new UnmodifiableMapBuilder<String, Object>(3)
          .put("version", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "version")
            .build())
          .put("osVersion", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "osVersion")
            .build())
          .put("channel", "Android")
          .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    public final @Nullable List<Alert> alerts;

    /**
     * toString and hashCode results are cached here; because every data field is final, a cached
     * value never goes stale.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    /**
     * Separate flag, because 0 can be a real hash value and so cannot mean "not yet computed".
     */
    private transient volatile boolean $hashCodeMemoized;

    public Data(@Nullable List<Alert> alerts) {
      this.alerts = alerts;
    }

    public @Nullable List<Alert> alerts() {
      return this.alerts;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Each Alert writes itself through its own marshaller as one nested object in the list.
          writer.writeList($responseFields[0], alerts, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Alert $item : (List<Alert>) items) {
                listItemWriter.writeObject($item.marshaller());
              }
            }
          });
        }
      };
    }

    /**
     * Built on first call and reused; for example, a Data with a null list prints
     * "Data{alerts=null}".
     */
    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{alerts=" + alerts + "}";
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
        // Two Data objects are equal when both lists are null or the lists are equal element by
        // element, which uses Alert.equals.
        return ((this.alerts == null) ? (that.alerts == null) : this.alerts.equals(that.alerts));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // With a null list the trace is h = 1, then 1 * 1000003 = 1000003, then XOR with 0 leaves
        // 1000003.
        int h = 1;
        h *= 1000003;
        h ^= (alerts == null) ? 0 : alerts.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Turns the reply's root object into Data by reading the "alerts" field through the shared
     * field description.
     */
    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * One Alert.Mapper is reused for every list element; it holds no state, so sharing it across
       * elements is harmless.
       */
      public final Alert.Mapper alertFieldMapper = new Alert.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // The reader calls this inner reader once for each list element, and each element is read
        // as a nested object.
        final List<Alert> alerts = reader.readList($responseFields[0], new ResponseReader.ListReader<Alert>() {
          @Override
          public Alert read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Alert>() {
              @Override
              public Alert read(ResponseReader reader) {
                return alertFieldMapper.map(reader);
              }
            });
          }
        });

        // Whatever readList returned, list or null, goes straight into Data without further
        // checks.
        return new Data(alerts);
      }
    }
  }

  /**
   * One alert entry from the reply; every field except __typename may be null.
   */
  public static class Alert {
    /**
     * Order matters: the marshaller and Mapper refer to these entries by index (0 to 14), so
     * inserting or reordering an entry shifts every index after it.
     */
    public static final ResponseField[] $responseFields = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forString("type", "type", null, true, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forString("title", "title", null, true, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forString("message", "message", null, true, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forBoolean("hasConfirm", "hasConfirm", null, true, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forBoolean("hasCancel", "hasCancel", null, true, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forString("confirmButtonName", "confirmButtonName", null, true, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forString("cancelButtonName", "cancelButtonName", null, true, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forString("confirmUrl", "confirmUrl", null, true, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forString("version", "version", null, true, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forString("minOsVersion", "minOsVersion", null, true, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forString("minVersion", "minVersion", null, true, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forString("maxVersion", "maxVersion", null, true, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forCustomType("startDate", "startDate", null, true, CustomType.DATE, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forCustomType("endDate", "endDate", null, true, CustomType.DATE, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Names the GraphQL type of the object; it is the only field the constructor requires.
     */
    public final @NotNull String __typename;

    public final @Nullable String type;

    public final @Nullable String title;

    public final @Nullable String message;

    public final @Nullable Boolean hasConfirm;

    public final @Nullable Boolean hasCancel;

    public final @Nullable String confirmButtonName;

    public final @Nullable String cancelButtonName;

    public final @Nullable String confirmUrl;

    public final @Nullable String version;

    public final @Nullable String minOsVersion;

    public final @Nullable String minVersion;

    public final @Nullable String maxVersion;

    /**
     * Typed as Object because its form comes from whatever scalar adapter is registered for
     * CustomType.DATE; the same holds for endDate.
     */
    public final @Nullable Object startDate;

    public final @Nullable Object endDate;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Parameters follow the same order as $responseFields, the order Mapper passes them in.
     */
    public Alert(@NotNull String __typename, @Nullable String type, @Nullable String title,
        @Nullable String message, @Nullable Boolean hasConfirm, @Nullable Boolean hasCancel,
        @Nullable String confirmButtonName, @Nullable String cancelButtonName,
        @Nullable String confirmUrl, @Nullable String version, @Nullable String minOsVersion,
        @Nullable String minVersion, @Nullable String maxVersion, @Nullable Object startDate,
        @Nullable Object endDate) {
      // A reply object without __typename is rejected here, so mapping fails and does not yield a
      // partly empty Alert.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.type = type;
      this.title = title;
      this.message = message;
      this.hasConfirm = hasConfirm;
      this.hasCancel = hasCancel;
      this.confirmButtonName = confirmButtonName;
      this.cancelButtonName = cancelButtonName;
      this.confirmUrl = confirmUrl;
      this.version = version;
      this.minOsVersion = minOsVersion;
      this.minVersion = minVersion;
      this.maxVersion = maxVersion;
      this.startDate = startDate;
      this.endDate = endDate;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @Nullable String type() {
      return this.type;
    }

    public @Nullable String title() {
      return this.title;
    }

    public @Nullable String message() {
      return this.message;
    }

    public @Nullable Boolean hasConfirm() {
      return this.hasConfirm;
    }

    public @Nullable Boolean hasCancel() {
      return this.hasCancel;
    }

    public @Nullable String confirmButtonName() {
      return this.confirmButtonName;
    }

    public @Nullable String cancelButtonName() {
      return this.cancelButtonName;
    }

    public @Nullable String confirmUrl() {
      return this.confirmUrl;
    }

    public @Nullable String version() {
      return this.version;
    }

    public @Nullable String minOsVersion() {
      return this.minOsVersion;
    }

    public @Nullable String minVersion() {
      return this.minVersion;
    }

    public @Nullable String maxVersion() {
      return this.maxVersion;
    }

    public @Nullable Object startDate() {
      return this.startDate;
    }

    public @Nullable Object endDate() {
      return this.endDate;
    }

    /**
     * Writes every field back in index order, so the output lines up with the field descriptions.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], type);
          writer.writeString($responseFields[2], title);
          writer.writeString($responseFields[3], message);
          writer.writeBoolean($responseFields[4], hasConfirm);
          writer.writeBoolean($responseFields[5], hasCancel);
          writer.writeString($responseFields[6], confirmButtonName);
          writer.writeString($responseFields[7], cancelButtonName);
          writer.writeString($responseFields[8], confirmUrl);
          writer.writeString($responseFields[9], version);
          writer.writeString($responseFields[10], minOsVersion);
          writer.writeString($responseFields[11], minVersion);
          writer.writeString($responseFields[12], maxVersion);
          // The cast is needed because writeCustom accepts only custom-type field descriptions,
          // and entries 13 and 14 were created with forCustomType.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[13], startDate);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[14], endDate);
        }
      };
    }

    /**
     * Built once from all fifteen fields and then cached in $toString.
     */
    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Alert{__typename=" + __typename
          + ", type=" + type
          + ", title=" + title
          + ", message=" + message
          + ", hasConfirm=" + hasConfirm
          + ", hasCancel=" + hasCancel
          + ", confirmButtonName=" + confirmButtonName
          + ", cancelButtonName=" + cancelButtonName
          + ", confirmUrl=" + confirmUrl
          + ", version=" + version
          + ", minOsVersion=" + minOsVersion
          + ", minVersion=" + minVersion
          + ", maxVersion=" + maxVersion
          + ", startDate=" + startDate
          + ", endDate=" + endDate
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Alert) {
        Alert that = (Alert) o;
        // __typename is compared directly because the constructor never lets it be null; every
        // other field counts as equal when both sides are null or equals() returns true.
        return this.__typename.equals(that.__typename)
         && ((this.type == null) ? (that.type == null) : this.type.equals(that.type))
         && ((this.title == null) ? (that.title == null) : this.title.equals(that.title))
         && ((this.message == null) ? (that.message == null) : this.message.equals(that.message))
         && ((this.hasConfirm == null) ? (that.hasConfirm == null) : this.hasConfirm.equals(that.hasConfirm))
         && ((this.hasCancel == null) ? (that.hasCancel == null) : this.hasCancel.equals(that.hasCancel))
         && ((this.confirmButtonName == null) ? (that.confirmButtonName == null) : this.confirmButtonName.equals(that.confirmButtonName))
         && ((this.cancelButtonName == null) ? (that.cancelButtonName == null) : this.cancelButtonName.equals(that.cancelButtonName))
         && ((this.confirmUrl == null) ? (that.confirmUrl == null) : this.confirmUrl.equals(that.confirmUrl))
         && ((this.version == null) ? (that.version == null) : this.version.equals(that.version))
         && ((this.minOsVersion == null) ? (that.minOsVersion == null) : this.minOsVersion.equals(that.minOsVersion))
         && ((this.minVersion == null) ? (that.minVersion == null) : this.minVersion.equals(that.minVersion))
         && ((this.maxVersion == null) ? (that.maxVersion == null) : this.maxVersion.equals(that.maxVersion))
         && ((this.startDate == null) ? (that.startDate == null) : this.startDate.equals(that.startDate))
         && ((this.endDate == null) ? (that.endDate == null) : this.endDate.equals(that.endDate));
      }
      return false;
    }

    /**
     * Mixes the fields in the same order equals compares them, so equal alerts get equal hashes; a
     * null field adds 0.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Each step multiplies by 1000003 and XORs in the next field's hash; overflow simply wraps
        // within int, and the result is cached after the first call.
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= (type == null) ? 0 : type.hashCode();
        h *= 1000003;
        h ^= (title == null) ? 0 : title.hashCode();
        h *= 1000003;
        h ^= (message == null) ? 0 : message.hashCode();
        h *= 1000003;
        h ^= (hasConfirm == null) ? 0 : hasConfirm.hashCode();
        h *= 1000003;
        h ^= (hasCancel == null) ? 0 : hasCancel.hashCode();
        h *= 1000003;
        h ^= (confirmButtonName == null) ? 0 : confirmButtonName.hashCode();
        h *= 1000003;
        h ^= (cancelButtonName == null) ? 0 : cancelButtonName.hashCode();
        h *= 1000003;
        h ^= (confirmUrl == null) ? 0 : confirmUrl.hashCode();
        h *= 1000003;
        h ^= (version == null) ? 0 : version.hashCode();
        h *= 1000003;
        h ^= (minOsVersion == null) ? 0 : minOsVersion.hashCode();
        h *= 1000003;
        h ^= (minVersion == null) ? 0 : minVersion.hashCode();
        h *= 1000003;
        h ^= (maxVersion == null) ? 0 : maxVersion.hashCode();
        h *= 1000003;
        h ^= (startDate == null) ? 0 : startDate.hashCode();
        h *= 1000003;
        h ^= (endDate == null) ? 0 : endDate.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Rebuilds one Alert from a reply object by reading every declared field through its
     * description.
     */
    public static final class Mapper implements ResponseFieldMapper<Alert> {
      @Override
      public Alert map(ResponseReader reader) {
        // Fields are read in array order; a read finds its value by the field's response name, so
        // this order is only kept to line up with the constructor.
        final String __typename = reader.readString($responseFields[0]);
        final String type = reader.readString($responseFields[1]);
        final String title = reader.readString($responseFields[2]);
        final String message = reader.readString($responseFields[3]);
        final Boolean hasConfirm = reader.readBoolean($responseFields[4]);
        final Boolean hasCancel = reader.readBoolean($responseFields[5]);
        final String confirmButtonName = reader.readString($responseFields[6]);
        final String cancelButtonName = reader.readString($responseFields[7]);
        final String confirmUrl = reader.readString($responseFields[8]);
        final String version = reader.readString($responseFields[9]);
        final String minOsVersion = reader.readString($responseFields[10]);
        final String minVersion = reader.readString($responseFields[11]);
        final String maxVersion = reader.readString($responseFields[12]);
        // Goes through the DATE scalar adapter, so the object type that comes back depends on
        // which adapters the parse call supplied.
        final Object startDate = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[13]);
        final Object endDate = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[14]);
        // The argument order must match the constructor's parameter order, because many of the
        // parameters share the String type and a swap would still compile.
        return new Alert(__typename, type, title, message, hasConfirm, hasCancel, confirmButtonName, cancelButtonName, confirmUrl, version, minOsVersion, minVersion, maxVersion, startDate, endDate);
      }
    }
  }
}
