/*
 * Sends a GraphQL query named dKeyFAQ that takes no variables, and turns the reply into immutable
 * Data and DKeyFAQ objects. The Apollo runtime reads queryDocument, operationId and variables
 * through the Query interface to build the request body. It then calls parse, which hands the
 * source to SimpleOperationResponseParser. That parser uses responseFieldMapper, whose Data.Mapper
 * reads the list and passes each element to DKeyFAQ.Mapper. Each model's $responseFields array is
 * indexed the same way by its Mapper and by its marshaller, which writes a model back into
 * response form, and both models memoize toString and hashCode.
 */
package cn.syvizo.android.hhonors.core.graphql.stays;

import cn.syvizo.android.hhonors.core.graphql.type.CustomType;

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

public final class DKeyFAQQuery implements Query<DKeyFAQQuery.Data, DKeyFAQQuery.Data, Operation.Variables> {
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "dKeyFAQ";
    }
  };

  /**
   * Opaque identifier placed in the request body by OperationRequestBodyComposer; with persisted
   * queries the server can match on it instead of the document text.
   */
  public static final String OPERATION_ID = "3679781bd90bcea9dfcf9332a9b0b8a4b34901d667fe63bd48089b8e952a6080";

  /**
   * Minified once, when the class loads. Each field selected here must also appear in
   * DKeyFAQ.$responseFields, because the mapper reads only the fields named there.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
      "query dKeyFAQ {\n"
          + "  dKeyFAQ {\n"
          + "    __typename\n"
          + "    id\n"
          + "    order\n"
          + "    question\n"
          + "    answer\n"
          + "  }\n"
          + "}"
  );

  /**
   * The query has no arguments, so variables() returns the shared EMPTY_VARIABLES instance.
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

  @Override
  public ResponseFieldMapper<Data> responseFieldMapper() {
    // Returns a fresh mapper on each call; its only field is a stateless DKeyFAQ.Mapper, so
    // creating one costs little.
    return new Data.Mapper();
  }

  /**
   * Data is both the raw and the wrapped type, so the value passes through unchanged.
   */
  @Override
  public Data wrapData(Data data) {
    return data;
  }

  @Override
  @NonNull
  public ByteString composeRequestBody() {
    // The flags false and true turn off persisted-query mode and include the full document text.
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
    // Overloads without adapters fall back to ScalarTypeAdapters.DEFAULT, which is then used for
    // the id custom-type field.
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
    // Copies the bytes into an okio Buffer so that the BufferedSource overload does the actual
    // parsing.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * There is nothing to configure, so build() just returns a new query.
   */
  public static final class Builder {
    public DKeyFAQQuery build() {
      return new DKeyFAQQuery();
    }
  }

  public static class Data implements Operation.Data {
    /**
     * Declares one list field that may not be null; the empty condition list means no include or
     * skip condition applies to it.
     */
    public static final ResponseField[] $responseFields = {
        ResponseField.forList("dKeyFAQ", "dKeyFAQ", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    @NonNull
    public final List<DKeyFAQ> dKeyFAQ;

    /**
     * Caches for toString and hashCode. Transient keeps them out of Java serialization, and
     * volatile publishes computed values to other threads. A race between threads can only compute
     * the same value twice.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(@NonNull List<DKeyFAQ> dKeyFAQ) {
      // Throws on a null list with the given message; an empty list is accepted.
      this.dKeyFAQ = Utils.checkNotNull(dKeyFAQ, "dKeyFAQ == null");
    }

    @NonNull
    public List<DKeyFAQ> dKeyFAQ() {
      return this.dKeyFAQ;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes the list under the same ResponseField that is used for reading, and each
          // element through its own marshaller. The cast to DKeyFAQ holds for lists built by
          // Mapper.
          writer.writeList($responseFields[0], dKeyFAQ, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object item : items) {
                listItemWriter.writeObject(((DKeyFAQ) item).marshaller());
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
          + "dKeyFAQ=" + dKeyFAQ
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
        // Equality rests only on the list, which compares its elements in order through
        // DKeyFAQ.equals.
        return this.dKeyFAQ.equals(that.dKeyFAQ);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Computes (1 * 1000003) XOR list hash once and stores it. For example, a list hash of 0
      // gives 1000003.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= dKeyFAQ.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * A single nested mapper is reused for every list element; it keeps no state between calls.
       */
      public final DKeyFAQ.Mapper dKeyFAQFieldMapper = new DKeyFAQ.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // readList calls this ListReader once for each array element; each element is read as an
        // object and mapped by dKeyFAQFieldMapper.
        final List<DKeyFAQ> dKeyFAQ = reader.readList($responseFields[0], new ResponseReader.ListReader<DKeyFAQ>() {
          @Override
          public DKeyFAQ read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<DKeyFAQ>() {
              @Override
              public DKeyFAQ read(ResponseReader reader) {
                return dKeyFAQFieldMapper.map(reader);
              }
            });
          }
        });
        // If the reader yields null for the list, the Data constructor throws, because the field
        // is non-null.
        return new Data(dKeyFAQ);
      }
    }
  }

  public static class DKeyFAQ {
    /**
     * The marshaller and Mapper address these fields by index 0 to 4, so the order matters.
     * __typename and id are non-null and the other three are nullable, which matches the
     * constructor's checks.
     */
    public static final ResponseField[] $responseFields = {
            ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forInt("order", "order", null, true, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forString("question", "question", null, true, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forString("answer", "answer", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @NonNull
    public final String __typename;

    @NonNull
    public final String id;

    /**
     * A boxed Integer, so a missing order stays null instead of becoming 0.
     */
    @Nullable
    public final Integer order;

    @Nullable
    public final String question;

    @Nullable
    public final String answer;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Only __typename and id are checked; order, question and answer may be null.
     */
    public DKeyFAQ(@NonNull String __typename, @NonNull String id, @Nullable Integer order, @Nullable String question, @Nullable String answer) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.order = order;
      this.question = question;
      this.answer = answer;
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
    public Integer order() {
      return order;
    }

    @Nullable
    public String question() {
      return question;
    }

    @Nullable
    public String answer() {
      return answer;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // The cast holds because entry 1 was built with forCustomType. The value goes through
          // the scalar adapter for CustomType.ID.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          writer.writeInt($responseFields[2], order);
          writer.writeString($responseFields[3], question);
          writer.writeString($responseFields[4], answer);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "DKeyFAQ{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "order=" + order + ", "
          + "question=" + question + ", "
          + "answer=" + answer
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof DKeyFAQ) {
        DKeyFAQ that = (DKeyFAQ) o;
        // The three nullable fields are compared in a way that tolerates null: two nulls are
        // equal, but null and a value are not.
        return this.__typename.equals(that.__typename)
            && this.id.equals(that.id)
            && (this.order == null ? that.order == null : this.order.equals(that.order))
            && (this.question == null ? that.question == null : this.question.equals(that.question))
            && (this.answer == null ? that.answer == null : this.answer.equals(that.answer));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Runs the same multiply-then-XOR step over all five fields, using 0 for a null field. For
      // example, if order, question and answer are all null, each of the last three steps only
      // multiplies by 1000003.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= id.hashCode();
        h *= 1000003;
        h ^= order == null ? 0 : order.hashCode();
        h *= 1000003;
        h ^= question == null ? 0 : question.hashCode();
        h *= 1000003;
        h ^= answer == null ? 0 : answer.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<DKeyFAQ> {
      @Override
      public DKeyFAQ map(ResponseReader reader) {
        // Reads the fields in $responseFields order. A null __typename or id makes the constructor
        // throw.
        final String __typename = reader.readString($responseFields[0]);
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final Integer order = reader.readInt($responseFields[2]);
        final String question = reader.readString($responseFields[3]);
        final String answer = reader.readString($responseFields[4]);

        return new DKeyFAQ(__typename, id, order, question, answer);
      }
    }
  }
}
