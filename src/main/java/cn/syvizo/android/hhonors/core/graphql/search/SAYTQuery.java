package cn.syvizo.android.hhonors.core.graphql.search;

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

/**
 * Search-as-you-type: the places (cities) and hotels whose names hold what the member typed, as
 * the legacy destination picker suggests them.
 */
public final class SAYTQuery implements Query<SAYTQuery.Data, SAYTQuery.Data, SAYTQuery.Variables> {
  public static final String OPERATION_ID = "sayt";

  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query SAYTQuery($query: String!) {\n"
        + "  sayt(query: $query) {\n"
        + "    __typename\n"
        + "    name\n"
        + "    type\n"
        + "    ctyhocn\n"
        + "  }\n"
        + "}"
  );

  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "SAYTQuery";
    }
  };

  private final Variables variables;

  public SAYTQuery(@NonNull String query) {
    variables = new Variables(query);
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
  public ByteString composeRequestBody(@NonNull ScalarTypeAdapters scalarTypeAdapters) {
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
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @NonNull
  @Override
  public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument,
      @NonNull ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument,
        scalarTypeAdapters);
  }

  @NonNull
  @Override
  public Response<Data> parse(@NonNull BufferedSource source) throws IOException {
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

  public static final class Variables extends Operation.Variables {
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    @NonNull
    private final String query;

    public Variables(@NonNull String query) {
      this.query = query;
      this.valueMap.put("query", query);
    }

    @NonNull
    public String query() {
      return query;
    }

    @Override
    public Map<String, Object> valueMap() {
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          writer.writeString("query", query);
        }
      };
    }
  }

  /** One suggestion: a place ("city") or a hotel ("hotel", with its code). */
  public static class Sayt {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("name", "name", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("type", "type", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("ctyhocn", "ctyhocn", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NonNull String __typename;
    final @Nullable String name;
    final @Nullable String type;
    final @Nullable String ctyhocn;

    public Sayt(@NonNull String __typename, @Nullable String name, @Nullable String type, @Nullable String ctyhocn) {
      this.__typename = __typename;
      this.name = name;
      this.type = type;
      this.ctyhocn = ctyhocn;
    }

    public @Nullable String name() {
      return name;
    }

    public @Nullable String type() {
      return type;
    }

    public @Nullable String ctyhocn() {
      return ctyhocn;
    }

    /** Whether this suggestion is a hotel rather than a place. */
    public boolean isHotel() {
      return "hotel".equals(type);
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], name);
          writer.writeString($responseFields[2], type);
          writer.writeString($responseFields[3], ctyhocn);
        }
      };
    }

    @Override
    public String toString() {
      return "Sayt{name=" + name + ", type=" + type + ", ctyhocn=" + ctyhocn + "}";
    }

    @Override
    public boolean equals(Object o) {
      if (!(o instanceof Sayt)) {
        return false;
      }
      Sayt that = (Sayt) o;
      return java.util.Objects.equals(name, that.name) && java.util.Objects.equals(type, that.type)
          && java.util.Objects.equals(ctyhocn, that.ctyhocn);
    }

    @Override
    public int hashCode() {
      return java.util.Objects.hash(name, type, ctyhocn);
    }

    public static final class Mapper implements ResponseFieldMapper<Sayt> {
      @Override
      public Sayt map(ResponseReader reader) {
        return new Sayt(reader.readString($responseFields[0]), reader.readString($responseFields[1]),
            reader.readString($responseFields[2]), reader.readString($responseFields[3]));
      }
    }
  }

  public static class Data implements Operation.Data {
    static final ResponseField[] $responseFields = {
      ResponseField.forList("sayt", "sayt", new UnmodifiableMapBuilder<String, Object>(1)
        .put("query", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "query")
          .build())
        .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final @Nullable List<Sayt> sayt;

    public Data(@Nullable List<Sayt> sayt) {
      this.sayt = sayt;
    }

    public @Nullable List<Sayt> sayt() {
      return sayt;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeList($responseFields[0], sayt, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Sayt item : (List<Sayt>) items) {
                listItemWriter.writeObject(item.marshaller());
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      return "Data{sayt=" + sayt + "}";
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      final Sayt.Mapper saytFieldMapper = new Sayt.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        final List<Sayt> sayt = reader.readList($responseFields[0], new ResponseReader.ListReader<Sayt>() {
          @Override
          public Sayt read(ResponseReader.ListItemReader reader) {
            return reader.readObject(new ResponseReader.ObjectReader<Sayt>() {
              @Override
              public Sayt read(ResponseReader reader) {
                return saytFieldMapper.map(reader);
              }
            });
          }
        });
        return new Data(sayt);
      }
    }
  }
}
