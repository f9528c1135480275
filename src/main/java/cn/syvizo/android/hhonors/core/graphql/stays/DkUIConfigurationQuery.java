/*
 * Sends a GraphQL query that passes a list of DkUIConfigItemInput values as $stays, and turns the
 * dkUiConfigForStays reply into Data and DkUiConfigForStay objects. Callers build it through the
 * constructor or Builder, and both reject a null list. The list is stored in Variables, whose
 * valueMap and marshaller supply it to the request body composed by OperationRequestBodyComposer.
 * On the reply side, parse hands the source to SimpleOperationResponseParser, which runs
 * Data.Mapper; that mapper reads the list and passes each element to DkUiConfigForStay.Mapper,
 * including a JSON custom-type field. Marshallers reverse the mapping, and both models memoize
 * toString and hashCode.
 */
package cn.syvizo.android.hhonors.core.graphql.stays;

import cn.syvizo.android.hhonors.core.graphql.type.CustomType;
import cn.syvizo.android.hhonors.core.graphql.type.DkUIConfigItemInput;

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
import java.util.List;
import java.util.Map;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

public final class DkUIConfigurationQuery implements Query<DkUIConfigurationQuery.Data, DkUIConfigurationQuery.Data, DkUIConfigurationQuery.Variables> {
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "dkUIConfiguration";
    }
  };

  /**
   * Opaque identifier placed in the request body; with persisted queries the server can match on
   * it instead of the document text.
   */
  public static final String OPERATION_ID = "df1685d3fc1a0e375dbc2323c5b20f945149bb81fdfa795fbdeb6752d84c1f0d";

  /**
   * The stays argument of dkUiConfigForStays points to $stays. Data.$responseFields repeats that
   * binding by variable name, so the two must change together.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
      "query dkUIConfiguration($stays: [DkUIConfigItemInput!]!) {\n"
          + "  dkUiConfigForStays(stays: $stays) {\n"
          + "    __typename\n"
          + "    id\n"
          + "    uiConfig\n"
          + "  }\n"
          + "}"
  );

  /**
   * Set once in the constructor; it is the query's only instance state.
   */
  private final Variables variables;

  public DkUIConfigurationQuery(@NonNull List<DkUIConfigItemInput> stays) {
    // Checked here as well as in Builder.build, so direct construction also fails at once on null.
    // The list is stored by reference, so later changes by the caller show up in the variables.
    Utils.checkNotNull(stays, "stays == null");
    variables = new Variables(stays);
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
  public Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<Data> responseFieldMapper() {
    return new Data.Mapper();
  }

  @Override
  public Data wrapData(Data data) {
    return data;
  }

  @Override
  @NonNull
  public ByteString composeRequestBody() {
    // Defaults: persisted-query mode off, document text included, and the built-in scalar adapters
    // for custom scalars.
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  @NonNull
  public ByteString composeRequestBody(@NonNull ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  @Override
  @NonNull
  public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument,
      @NonNull ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument,
        scalarTypeAdapters);
  }

  @Override
  @NonNull
  public Response<Data> parse(@NonNull BufferedSource source) throws IOException {
    // Overloads without adapters fall back to ScalarTypeAdapters.DEFAULT, which is used for the ID
    // and JSON fields.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  @NonNull
  public Response<Data> parse(@NonNull BufferedSource source,
      @NonNull ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  @NonNull
  public Response<Data> parse(@NonNull ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  @NonNull
  public Response<Data> parse(@NonNull ByteString byteString,
      @NonNull ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Copies the bytes into an okio Buffer so that the BufferedSource overload does the parsing.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    /**
     * Starts as null; build() throws "stays == null" if stays(...) was never called.
     */
    @NonNull
    private List<DkUIConfigItemInput> stays;

    public Builder() {
    }

    public Builder stays(@NonNull List<DkUIConfigItemInput> stays) {
      // No check here, so a null value only fails when build() runs.
      this.stays = stays;
      return this;
    }

    public DkUIConfigurationQuery build() {
      Utils.checkNotNull(stays, "stays == null");
      return new DkUIConfigurationQuery(stays);
    }
  }

  public static final class Variables extends Operation.Variables {
    @NonNull
    private final List<DkUIConfigItemInput> stays;

    /**
     * Insertion-ordered map behind valueMap(). It holds the same list reference as stays, and
     * transient keeps it out of Java serialization.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    public Variables(@NonNull List<DkUIConfigItemInput> stays) {
      this.stays = stays;
      this.valueMap.put("stays", stays);
    }

    @NonNull
    public List<DkUIConfigItemInput> stays() {
      return stays;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Returns a read-only view, so callers cannot change the map itself, though the list inside
      // it remains the caller's list.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Writes stays item by item, each as a nested input object through
          // DkUIConfigItemInput.marshaller(). A null element is written as null and is never
          // dereferenced.
          writer.writeList("stays", new InputFieldWriter.ListWriter() {
            @Override
            public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
              for (Object $item : stays) {
                listItemWriter.writeObject($item != null ? ((DkUIConfigItemInput) $item).marshaller() : null);
              }
            }
          });
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * Gives the field its one argument. The entries kind=Variable and variableName=stays bind
     * stays to the query variable named stays, not to a literal value.
     */
    public static final ResponseField[] $responseFields = {
        ResponseField.forList("dkUiConfigForStays", "dkUiConfigForStays", new UnmodifiableMapBuilder<String, Object>(1)
        .put("stays", new UnmodifiableMapBuilder<String, Object>(2)
        .put("kind", "Variable")
        .put("variableName", "stays").build()).build(), false, Collections.<ResponseField.Condition>emptyList())
    };

    @NonNull
    public final List<DkUiConfigForStay> dkUiConfigForStays;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(@NonNull List<DkUiConfigForStay> dkUiConfigForStays) {
      // A null list from the reader throws here; an empty list is accepted.
      this.dkUiConfigForStays = Utils.checkNotNull(dkUiConfigForStays, "dkUiConfigForStays == null");
    }

    @NonNull
    public List<DkUiConfigForStay> dkUiConfigForStays() {
      return this.dkUiConfigForStays;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes each element through its own marshaller. The cast holds for lists built by
          // Mapper.
          writer.writeList($responseFields[0], dkUiConfigForStays, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object item : items) {
                listItemWriter.writeObject(((DkUiConfigForStay) item).marshaller());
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
          + "dkUiConfigForStays=" + dkUiConfigForStays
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
        // Equality rests only on the list, compared element by element through
        // DkUiConfigForStay.equals.
        return this.dkUiConfigForStays.equals(that.dkUiConfigForStays);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Computed once as (1 * 1000003) XOR list hash. For example, an empty list has hash 1, so
      // the result is 1000003 ^ 1 = 1000002.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= dkUiConfigForStays.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * A single stateless nested mapper is reused for every element in the list.
       */
      public final DkUiConfigForStay.Mapper dkUiConfigForStayFieldMapper = new DkUiConfigForStay.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // readList calls this ListReader once for each array element; each element is read as an
        // object and mapped by dkUiConfigForStayFieldMapper.
        final List<DkUiConfigForStay> dkUiConfigForStays = reader.readList($responseFields[0], new ResponseReader.ListReader<DkUiConfigForStay>() {
          @Override
          public DkUiConfigForStay read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<DkUiConfigForStay>() {
              @Override
              public DkUiConfigForStay read(ResponseReader reader) {
                return dkUiConfigForStayFieldMapper.map(reader);
              }
            });
          }
        });
        return new Data(dkUiConfigForStays);
      }
    }
  }

  public static class DkUiConfigForStay {
    /**
     * The marshaller and Mapper address these fields by index 0 to 2. uiConfig uses
     * CustomType.JSON and is the only nullable field.
     */
    public static final ResponseField[] $responseFields = {
            ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forCustomType("uiConfig", "uiConfig", null, true, CustomType.JSON, Collections.<ResponseField.Condition>emptyList())
    };

    @NonNull
    public final String __typename;

    @NonNull
    public final String id;

    /**
     * Held as Object because the registered JSON scalar adapter decides its Java type; it may be
     * null.
     */
    @Nullable
    public final Object uiConfig;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Only __typename and id are checked for null.
     */
    public DkUiConfigForStay(@NonNull String __typename, @NonNull String id, @Nullable Object uiConfig) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.uiConfig = uiConfig;
    }

    @NonNull
    public String __typename() {
      return this.__typename;
    }

    @NonNull
    public String id() {
      return this.id;
    }

    @Nullable
    public Object uiConfig() {
      return uiConfig;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          // uiConfig goes back out through the JSON custom-type field, and a null value is passed
          // to the writer unchanged.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[2], uiConfig);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "DkUiConfigForStay{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "uiConfig=" + uiConfig
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof DkUiConfigForStay) {
        DkUiConfigForStay that = (DkUiConfigForStay) o;
        // uiConfig is compared with the equals of whatever object the JSON adapter produced; two
        // nulls are equal.
        return this.__typename.equals(that.__typename)
            && this.id.equals(that.id)
            && (this.uiConfig == null ? that.uiConfig == null : this.uiConfig.equals(that.uiConfig));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Runs the multiply-then-XOR step over the three fields. If uiConfig is null, the last XOR
      // uses 0, so the result is the value after id times 1000003.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= id.hashCode();
        h *= 1000003;
        h ^= uiConfig == null ? 0 : uiConfig.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<DkUiConfigForStay> {
      @Override
      public DkUiConfigForStay map(ResponseReader reader) {
        // Reads the fields in $responseFields order. A null __typename or id makes the constructor
        // throw.
        final String __typename = reader.readString($responseFields[0]);
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        // The value comes from the CustomType.JSON adapter and is kept as the adapter returned it,
        // without a cast.
        final Object uiConfig = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[2]);

        return new DkUiConfigForStay(__typename, id, uiConfig);
      }
    }
  }
}
