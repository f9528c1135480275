/*
 * Sends a GraphQL mutation that registers a guest, identified by a BigInt guestId, for a promotion
 * code, and turns the JSON reply into immutable value objects. The outer class hands the Apollo
 * runtime the query text, a fixed operation id and the variables; the runtime builds the request
 * body through composeRequestBody and later passes the reply to parse. Parsing runs top-down
 * through the nested Mapper classes: Data.Mapper reads createGuestPromoRegistration, whose Mapper
 * reads optional data and error objects, which in turn read lists of Active, Eligible and
 * Notification records. Each value class pairs a $responseFields array with a marshaller and a
 * mapper that address fields by the same index, and caches its toString and hashCode after first
 * use.
 */
package cn.syvizo.android.hhonors.core.graphql.home;

import cn.syvizo.android.hhonors.core.graphql.type.CustomType;

import com.apollographql.apollo.api.Mutation;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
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

public final class CreateCampaignRegistrationMutation implements Mutation<CreateCampaignRegistrationMutation.Data, CreateCampaignRegistrationMutation.Data, CreateCampaignRegistrationMutation.Variables> {
  /**
   * Fixed identifier for this operation, returned unchanged by operationId(). The request composer
   * can send it in place of, or beside, the full query text, so it has to stay paired with the
   * document below.
   */
  public static final String OPERATION_ID = "f1751d3ef929edad5ac72b0ff3f9f4c09b91f1b23811c353661c66b4b7aa2f31";

  /**
   * The selection set here must mirror the nested classes field for field. Each name a Mapper
   * reads through a ResponseField has to appear in this text, or the reply will not carry it. The
   * variable types declared here, BigInt! and String!, match what Variables.marshaller writes.
   * minify collapses the whitespace and line breaks before the text is sent.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "mutation createCampaignRegistration($guestId: BigInt!, $promotionCode: String!) {\n"
        + "  createGuestPromoRegistration(guestId: $guestId, promotionCode: $promotionCode) {\n"
        + "    __typename\n"
        + "    data {\n"
        + "      __typename\n"
        + "      active {\n"
        + "        __typename\n"
        + "        _id\n"
        + "        promotionAlternativeDescription\n"
        + "        promotionCode\n"
        + "        promotionDaysLeft\n"
        + "        promotionDescription\n"
        + "        promotionEndDate\n"
        + "        promotionEndDateFmt\n"
        + "        promotionName\n"
        + "        promotionStartDate\n"
        + "        promotionStartDateFmt\n"
        + "        termsAndConditions\n"
        + "      }\n"
        + "      eligible {\n"
        + "        __typename\n"
        + "        _id\n"
        + "        alternateDescription\n"
        + "        callCenterOnly\n"
        + "        displayOnline\n"
        + "        displayOnlineUntilDate\n"
        + "        displayOnlineUntilDateFmt\n"
        + "        endDate\n"
        + "        endDateFmt\n"
        + "        label\n"
        + "        minimumAccrualAmount\n"
        + "        minimumAccrualAmountFmt\n"
        + "        occurrenceLimit\n"
        + "        partnerProgramCode\n"
        + "        pointCategoryCode\n"
        + "        promotionCode\n"
        + "        promotionDescription\n"
        + "        promotionName\n"
        + "        promotionSubType\n"
        + "        promotionType\n"
        + "        registerEndDate\n"
        + "        registerEndDateFmt\n"
        + "        registerStartDate\n"
        + "        registerStartDateFmt\n"
        + "        resultExternal\n"
        + "        resultExternalCommunication\n"
        + "        resultPointAmount\n"
        + "        resultPointAmountFmt\n"
        + "        resultPointCategoryCode\n"
        + "        resultPoints\n"
        + "        resultPointsFmt\n"
        + "        resultPromo\n"
        + "        resultTier\n"
        + "        resultTierExpireDate\n"
        + "        resultTierExpireDateFmt\n"
        + "        startDate\n"
        + "        startDateFmt\n"
        + "        status\n"
        + "        termsAndConditions\n"
        + "        tier\n"
        + "        title\n"
        + "        webDescription\n"
        + "        whatToCount\n"
        + "      }\n"
        + "    }\n"
        + "    error {\n"
        + "      __typename\n"
        + "      code\n"
        + "      context\n"
        + "      message\n"
        + "      notifications {\n"
        + "        __typename\n"
        + "        code\n"
        + "        fields\n"
        + "        message\n"
        + "      }\n"
        + "    }\n"
        + "  }\n"
        + "}"
  );

  /**
   * Holds the operation name "createCampaignRegistration", the same name declared in
   * QUERY_DOCUMENT. It is a single shared instance, returned by name().
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "createCampaignRegistration";
    }
  };

  /**
   * Set once in the constructor and never replaced, so every request body composed from this
   * instance carries the same guestId and promotionCode.
   */
  private final CreateCampaignRegistrationMutation.Variables variables;

  /**
   * Both arguments are required by the mutation's non-null variable declarations. A null for
   * either one throws here through Utils.checkNotNull with the named message, before any Variables
   * object exists.
   */
  public CreateCampaignRegistrationMutation(@NonNull Long guestId, @NonNull String promotionCode) {
    Utils.checkNotNull(guestId, "guestId == null");
    Utils.checkNotNull(promotionCode, "promotionCode == null");
    // Variables copies both values into its own fields and its value map at construction, so the
    // pair it reports later is always the one given here.
    variables = new CreateCampaignRegistrationMutation.Variables(guestId, promotionCode);
  }

  /**
   * The runtime calls this when composing a request; it always yields the constant above, whatever
   * the variables are.
   */
  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  /**
   * Returns the minified document built once when the class loads, so repeated calls share one
   * string.
   */
  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  /**
   * Passes false for auto-persisting and true for including the query text. The body therefore
   * always carries the full document, and the given adapters encode the BigInt guestId.
   */
  @Override
  @NonNull
  public ByteString composeRequestBody(@NonNull ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  /**
   * Same flags as the overload above, but with ScalarTypeAdapters.DEFAULT. A custom BIGINT adapter
   * registered elsewhere is not used on this path.
   */
  @Override
  @NonNull
  public ByteString composeRequestBody() {
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  /**
   * The only overload that lets the caller choose both flags. For example, passing true and false
   * asks the composer to rely on OPERATION_ID alone, without the document text.
   */
  @Override
  @NonNull
  public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument,
      @NonNull ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  /**
   * The operation's raw and wrapped data types are both Data, so the parsed object is returned as
   * is.
   */
  @Override
  public CreateCampaignRegistrationMutation.Data wrapData(
      CreateCampaignRegistrationMutation.Data data) {
    return data;
  }

  /**
   * Exposes the same Variables instance on every call. Because it is immutable, callers can share
   * it.
   */
  @Override
  public CreateCampaignRegistrationMutation.Variables variables() {
    return variables;
  }

  /**
   * A fresh Data.Mapper is built per call. Each one builds its own chain of child mappers, so
   * nothing is shared between parses.
   */
  @Override
  public ResponseFieldMapper<CreateCampaignRegistrationMutation.Data> responseFieldMapper() {
    return new CreateCampaignRegistrationMutation.Data.Mapper();
  }

  /**
   * All other parse overloads end here. SimpleOperationResponseParser reads the reply from the
   * source and uses responseFieldMapper() to build Data. Read failures surface as IOException.
   */
  @Override
  @NonNull
  public Response<CreateCampaignRegistrationMutation.Data> parse(@NonNull BufferedSource source,
      @NonNull ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  /**
   * Delegates with ScalarTypeAdapters.DEFAULT, so BigInt fields in Eligible are decoded by the
   * default adapter set.
   */
  @Override
  @NonNull
  public Response<CreateCampaignRegistrationMutation.Data> parse(@NonNull BufferedSource source)
      throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  /**
   * Wraps the bytes in a fresh okio Buffer, which is a BufferedSource, so byte input reuses the
   * source-based parse path.
   */
  @Override
  @NonNull
  public Response<CreateCampaignRegistrationMutation.Data> parse(@NonNull ByteString byteString,
      @NonNull ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Writing into a new Buffer returns that buffer, letting the write and the parse call chain in
    // one expression.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  /**
   * Shortest entry point: bytes plus default adapters, which runs through the two overloads above
   * in turn.
   */
  @Override
  @NonNull
  public Response<CreateCampaignRegistrationMutation.Data> parse(@NonNull ByteString byteString)
      throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  /**
   * Returns the shared OPERATION_NAME instance rather than building a new one per call.
   */
  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * Alternative to the constructor for setting the two values one at a time; each call returns a
   * new, empty Builder.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Mutable holder whose fields start as null despite the annotations. Setters may be called in
   * any order and any number of times; the last value wins. The null checks run only in build().
   */
  public static final class Builder {
    private @NonNull Long guestId;

    private @NonNull String promotionCode;

    /**
     * Returns this builder so setters chain; passing null is accepted here and rejected later by
     * build().
     */
    public Builder guestId(@NonNull Long guestId) {
      this.guestId = guestId;
      return this;
    }

    public Builder promotionCode(@NonNull String promotionCode) {
      this.promotionCode = promotionCode;
      return this;
    }

    /**
     * Checks both fields first, so a missing setter call fails with a clear message rather than
     * inside the constructor, which would repeat the same checks.
     */
    public CreateCampaignRegistrationMutation build() {
      Utils.checkNotNull(guestId, "guestId == null");
      Utils.checkNotNull(promotionCode, "promotionCode == null");
      return new CreateCampaignRegistrationMutation(guestId, promotionCode);
    }
  }

  /**
   * Immutable pair of mutation variables. It exposes them in two forms: a name-to-value map, and a
   * marshaller that writes them into the request with the right scalar types.
   */
  public static final class Variables extends Operation.Variables {
    private final @NonNull Long guestId;

    private final @NonNull String promotionCode;

    /**
     * LinkedHashMap keeps insertion order, so guestId always comes before promotionCode when the
     * map is iterated. It is transient, so it is left out of Java serialization of this object.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    public Variables(@NonNull Long guestId, @NonNull String promotionCode) {
      this.guestId = guestId;
      this.promotionCode = promotionCode;
      // These keys must equal the variable names in QUERY_DOCUMENT and in the argument maps in
      // Data.$responseFields, which refer to them by name.
      this.valueMap.put("guestId", guestId);
      this.valueMap.put("promotionCode", promotionCode);
    }

    public @NonNull Long guestId() {
      return guestId;
    }

    public @NonNull String promotionCode() {
      return promotionCode;
    }

    /**
     * Wraps the map in a read-only view on each call, so callers cannot add or remove variables.
     * The view still reflects the backing map.
     */
    @Override
    public Map<String, Object> valueMap() {
      return Collections.unmodifiableMap(valueMap);
    }

    /**
     * Builds a new anonymous marshaller per call. It reads the final fields when it runs, not when
     * it is created, which gives the same result because the fields cannot change.
     */
    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // guestId goes through the BIGINT scalar adapter instead of a plain number write,
          // matching its declared BigInt! type in the document.
          writer.writeCustom("guestId", CustomType.BIGINT, guestId);
          writer.writeString("promotionCode", promotionCode);
        }
      };
    }
  }

  /**
   * Root of the reply. It holds just the one top-level field that the mutation selects.
   */
  public static class Data implements Operation.Data {
    public static final ResponseField[] $responseFields = {
      ResponseField.forObject("createGuestPromoRegistration", "createGuestPromoRegistration", new UnmodifiableMapBuilder<String, Object>(2)
        .put("guestId", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "guestId")
        .build())
        .put("promotionCode", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "promotionCode")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Null when the reply carries null or omits this field, so callers must check before reaching
     * data or error.
     */
    public final @Nullable CreateGuestPromoRegistration createGuestPromoRegistration;

    /**
     * Cached result of toString(). Null means it has not been built yet.
     */
    private transient volatile String $toString;

    /**
     * Cached hash. It is only meaningful once $hashCodeMemoized is true; before that it stays at
     * its default of 0.
     */
    private transient volatile int $hashCode;

    /**
     * Marks $hashCode as filled. A separate flag is needed because a computed hash may itself be
     * 0, which would look like "not computed yet".
     */
    private transient volatile boolean $hashCodeMemoized;

    /**
     * No null check here, unlike the nested classes, because the root field is optional.
     */
    public Data(@Nullable CreateGuestPromoRegistration createGuestPromoRegistration) {
      this.createGuestPromoRegistration = createGuestPromoRegistration;
    }

    public @Nullable CreateGuestPromoRegistration createGuestPromoRegistration() {
      return this.createGuestPromoRegistration;
    }

    /**
     * Writes the object back out in reply shape. The null branch lets the writer record an
     * explicit null instead of calling marshaller() on a missing value.
     */
    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Uses the same $responseFields[0] the Mapper reads, so a marshal-then-map round trip
          // lands on the same field.
          writer.writeObject($responseFields[0], createGuestPromoRegistration != null ? createGuestPromoRegistration.marshaller() : null);
        }
      };
    }

    /**
     * Built lazily on first call. If two threads race, both build an equal string from final
     * fields, so either write leaves the same text.
     */
    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "createGuestPromoRegistration=" + createGuestPromoRegistration
          + "}";
      }
      return $toString;
    }

    /**
     * Two Data objects are equal when both roots are null, or when the roots compare equal through
     * CreateGuestPromoRegistration.equals.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Data) {
        Data that = (Data) o;
        return (this.createGuestPromoRegistration == null) ? (that.createGuestPromoRegistration == null) : this.createGuestPromoRegistration.equals(that.createGuestPromoRegistration);
      }
      return false;
    }

    /**
     * The fold multiplies by 1000003 and then XORs each field's hash. With a null root, h goes 1
     * to 1000003, then XOR 0 keeps 1000003.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (createGuestPromoRegistration == null) ? 0 : createGuestPromoRegistration.hashCode();
        // $hashCode is written before the flag. Both are volatile, so a thread that sees the flag
        // set also sees the stored hash.
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Stateless apart from its child mapper, so one instance could map several replies in turn.
     */
    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * Built once per Data.Mapper and reused for every root object that mapper reads.
       */
      public final CreateGuestPromoRegistration.Mapper createGuestPromoRegistrationFieldMapper = new CreateGuestPromoRegistration.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // readObject calls the inner reader only when the field holds an object. For a null field
        // it returns null without invoking the child mapper.
        final CreateGuestPromoRegistration createGuestPromoRegistration = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<CreateGuestPromoRegistration>() {
          @Override
          public CreateGuestPromoRegistration read(ResponseReader reader) {
            return createGuestPromoRegistrationFieldMapper.map(reader);
          }
        });
        // The root is passed through as read, null included.
        return new Data(createGuestPromoRegistration);
      }
    }
  }

  /**
   * Result of the mutation call. It carries a data part, an error part, both, or neither; neither
   * one is required.
   */
  public static class CreateGuestPromoRegistration {
    /**
     * Index order is a contract: the marshaller and the Mapper below both use positions 0 to 2, so
     * inserting or reordering an entry would shift which value each reads or writes.
     */
    public static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("data", "data", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("error", "error", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    public final @NonNull String __typename;

    public final @Nullable Data1 data;

    public final @Nullable Error error;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Only __typename is required. A missing one throws here, which also rejects a reply that
     * lacks it.
     */
    public CreateGuestPromoRegistration(@NonNull String __typename, @Nullable Data1 data,
        @Nullable Error error) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.data = data;
      this.error = error;
    }

    public @NonNull String __typename() {
      return this.__typename;
    }

    public @Nullable Data1 data() {
      return this.data;
    }

    public @Nullable Error error() {
      return this.error;
    }

    /**
     * Writes __typename, then data, then error, in $responseFields order. Each optional object
     * becomes an explicit null when absent.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeObject($responseFields[1], data != null ? data.marshaller() : null);
          writer.writeObject($responseFields[2], error != null ? error.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "CreateGuestPromoRegistration{"
          + "__typename=" + __typename + ", "
          + "data=" + data + ", "
          + "error=" + error
          + "}";
      }
      return $toString;
    }

    /**
     * Compares __typename first and short-circuits, then compares the two optional parts with
     * null-aware checks. A null part equals only another null.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof CreateGuestPromoRegistration) {
        CreateGuestPromoRegistration that = (CreateGuestPromoRegistration) o;
        return this.__typename.equals(that.__typename)
         && (this.data == null ? that.data == null : this.data.equals(that.data))
         && (this.error == null ? that.error == null : this.error.equals(that.error));
      }
      return false;
    }

    /**
     * Same fold as Data.hashCode but over three fields, in the order they appear in
     * $responseFields. A null part adds 0 after its multiply step. Multiplying by 1000003
     * overflows and wraps int arithmetic, which is harmless for a hash.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (data == null) ? 0 : data.hashCode();
        h *= 1000003;
        h ^= (error == null) ? 0 : error.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Holds one child mapper per object field, created with this mapper and reused for each call
     * to map.
     */
    public static final class Mapper implements ResponseFieldMapper<CreateGuestPromoRegistration> {
      public final Data1.Mapper data1FieldMapper = new Data1.Mapper();

      public final Error.Mapper errorFieldMapper = new Error.Mapper();

      @Override
      public CreateGuestPromoRegistration map(ResponseReader reader) {
        // A null __typename read here reaches the constructor, which throws.
        final String __typename = reader.readString($responseFields[0]);
        final Data1 data = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<Data1>() {
          @Override
          public Data1 read(ResponseReader reader) {
            return data1FieldMapper.map(reader);
          }
        });
        final Error error = reader.readObject($responseFields[2], new ResponseReader.ObjectReader<Error>() {
          @Override
          public Error read(ResponseReader reader) {
            return errorFieldMapper.map(reader);
          }
        });
        // Assembles the result only after all three fields are read, so a failure in any child
        // mapper leaves no partial object.
        return new CreateGuestPromoRegistration(__typename, data, error);
      }
    }
  }

  /**
   * Payload of a successful call: two lists of promotion records. Unlike their parent, both lists
   * are required.
   */
  public static class Data1 {
    /**
     * Both lists are flagged non-nullable, matching the constructor checks below.
     */
    public static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("active", "active", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("eligible", "eligible", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    public final @NonNull String __typename;

    public final @NonNull List<Active> active;

    public final @NonNull List<Eligible> eligible;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * All three arguments are checked, so a reply with a null active or eligible list fails here
     * rather than leaving a null list inside the object.
     */
    public Data1(@NonNull String __typename, @NonNull List<Active> active,
        @NonNull List<Eligible> eligible) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.active = Utils.checkNotNull(active, "active == null");
      this.eligible = Utils.checkNotNull(eligible, "eligible == null");
    }

    public @NonNull String __typename() {
      return this.__typename;
    }

    public @NonNull List<Active> active() {
      return this.active;
    }

    public @NonNull List<Eligible> eligible() {
      return this.eligible;
    }

    /**
     * Writes each list through a ListWriter that marshals items one by one, in list order, as
     * nested objects.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeList($responseFields[1], active, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object item : items) {
                // The raw List is cast per item back to Active, the element type stored in the
                // active field.
                listItemWriter.writeObject(((Active) item).marshaller());
              }
            }
          });
          writer.writeList($responseFields[2], eligible, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object item : items) {
                listItemWriter.writeObject(((Eligible) item).marshaller());
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data1{"
          + "__typename=" + __typename + ", "
          + "active=" + active + ", "
          + "eligible=" + eligible
          + "}";
      }
      return $toString;
    }

    /**
     * List.equals compares element-wise in order, so the same records in a different order make
     * two Data1 objects unequal.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Data1) {
        Data1 that = (Data1) o;
        return this.__typename.equals(that.__typename)
         && this.active.equals(that.active)
         && this.eligible.equals(that.eligible);
      }
      return false;
    }

    /**
     * List.hashCode already depends on element order and each element's cached hash, so equal
     * lists give equal contributions.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= active.hashCode();
        h *= 1000003;
        h ^= eligible.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Shares its two element mappers across every item of the two lists within a single map call
     * and across calls.
     */
    public static final class Mapper implements ResponseFieldMapper<Data1> {
      public final Active.Mapper activeFieldMapper = new Active.Mapper();

      public final Eligible.Mapper eligibleFieldMapper = new Eligible.Mapper();

      @Override
      public Data1 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The ListReader runs once per array element. Each element is read as an object and handed
        // to activeFieldMapper.
        final List<Active> active = reader.readList($responseFields[1], new ResponseReader.ListReader<Active>() {
          @Override
          public Active read(ResponseReader.ListItemReader reader) {
            // A null element makes readObject skip the child mapper, so the resulting list can
            // hold nulls even though the list itself cannot be null.
            return reader.readObject(new ResponseReader.ObjectReader<Active>() {
              @Override
              public Active read(ResponseReader reader) {
                return activeFieldMapper.map(reader);
              }
            });
          }
        });
        final List<Eligible> eligible = reader.readList($responseFields[2], new ResponseReader.ListReader<Eligible>() {
          @Override
          public Eligible read(ResponseReader.ListItemReader reader) {
            return reader.readObject(new ResponseReader.ObjectReader<Eligible>() {
              @Override
              public Eligible read(ResponseReader reader) {
                return eligibleFieldMapper.map(reader);
              }
            });
          }
        });
        // A null list read above reaches the constructor, which throws with the field's name.
        return new Data1(__typename, active, eligible);
      }
    }
  }

  /**
   * Error part of the result. Every field except __typename is optional, so a reply may carry only
   * some of code, context, message and notifications.
   */
  public static class Error {
    /**
     * code is read as an Int and notifications as a list of objects. The marshaller and Mapper use
     * indices 0 to 4 in this order.
     */
    public static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("code", "code", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("context", "context", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("message", "message", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("notifications", "notifications", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    public final @NonNull String __typename;

    public final @Nullable Integer code;

    public final @Nullable String context;

    public final @Nullable String message;

    public final @Nullable List<Notification> notifications;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Only __typename is checked. The notifications list is stored as given, null included, and is
     * not copied.
     */
    public Error(@NonNull String __typename, @Nullable Integer code, @Nullable String context,
        @Nullable String message, @Nullable List<Notification> notifications) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.code = code;
      this.context = context;
      this.message = message;
      this.notifications = notifications;
    }

    public @NonNull String __typename() {
      return this.__typename;
    }

    public @Nullable Integer code() {
      return this.code;
    }

    public @Nullable String context() {
      return this.context;
    }

    public @Nullable String message() {
      return this.message;
    }

    public @Nullable List<Notification> notifications() {
      return this.notifications;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // writeInt takes the boxed Integer, so a null code is written as an explicit null, not
          // as 0.
          writer.writeInt($responseFields[1], code);
          writer.writeString($responseFields[2], context);
          writer.writeString($responseFields[3], message);
          // Each notification is written as a nested object through its own marshaller. A null
          // list is passed straight to writeList.
          writer.writeList($responseFields[4], notifications, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object item : items) {
                listItemWriter.writeObject(((Notification) item).marshaller());
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Error{"
          + "__typename=" + __typename + ", "
          + "code=" + code + ", "
          + "context=" + context + ", "
          + "message=" + message + ", "
          + "notifications=" + notifications
          + "}";
      }
      return $toString;
    }

    /**
     * Compares all five fields, each null-aware. Two errors with the same code but different
     * messages are unequal.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Error) {
        Error that = (Error) o;
        return this.__typename.equals(that.__typename)
         && (this.code == null ? that.code == null : this.code.equals(that.code))
         && (this.context == null ? that.context == null : this.context.equals(that.context))
         && (this.message == null ? that.message == null : this.message.equals(that.message))
         && (this.notifications == null ? that.notifications == null : this.notifications.equals(that.notifications));
      }
      return false;
    }

    /**
     * Five-step fold in field order; each absent optional field contributes 0 after its multiply.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (code == null) ? 0 : code.hashCode();
        h *= 1000003;
        h ^= (context == null) ? 0 : context.hashCode();
        h *= 1000003;
        h ^= (message == null) ? 0 : message.hashCode();
        h *= 1000003;
        h ^= (notifications == null) ? 0 : notifications.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Only notifications need a child mapper; the other fields are scalars read directly.
     */
    public static final class Mapper implements ResponseFieldMapper<Error> {
      public final Notification.Mapper notificationFieldMapper = new Notification.Mapper();

      @Override
      public Error map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // A JSON null for code stays null in the Integer rather than becoming 0.
        final Integer code = reader.readInt($responseFields[1]);
        final String context = reader.readString($responseFields[2]);
        final String message = reader.readString($responseFields[3]);
        // Each list element is mapped through notificationFieldMapper. A null list stays null,
        // which the constructor allows.
        final List<Notification> notifications = reader.readList($responseFields[4], new ResponseReader.ListReader<Notification>() {
          @Override
          public Notification read(ResponseReader.ListItemReader reader) {
            return reader.readObject(new ResponseReader.ObjectReader<Notification>() {
              @Override
              public Notification read(ResponseReader reader) {
                return notificationFieldMapper.map(reader);
              }
            });
          }
        });
        // Arguments follow the constructor's order: __typename, code, context, message,
        // notifications.
        return new Error(__typename, code, context, message, notifications);
      }
    }
  }

  /**
   * One entry in an error's notifications list. It carries an optional code, list of field names
   * and message.
   */
  public static class Notification {
    /**
     * Index 2 is a list of plain strings, not objects, so it is read and written with string item
     * calls instead of nested mappers.
     */
    public static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("code", "code", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("fields", "fields", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("message", "message", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    public final @NonNull String __typename;

    public final @Nullable Integer code;

    /**
     * Nullable as a whole. Individual entries read from the reply may also be null.
     */
    public final @Nullable List<String> fields;

    public final @Nullable String message;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Only __typename is required; the fields list is kept by reference.
     */
    public Notification(@NonNull String __typename, @Nullable Integer code,
        @Nullable List<String> fields, @Nullable String message) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.code = code;
      this.fields = fields;
      this.message = message;
    }

    public @NonNull String __typename() {
      return this.__typename;
    }

    public @Nullable Integer code() {
      return this.code;
    }

    public @Nullable List<String> fields() {
      return this.fields;
    }

    public @Nullable String message() {
      return this.message;
    }

    /**
     * Writes the four fields in $responseFields order: __typename, code, the fields list, then
     * message.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeInt($responseFields[1], code);
          writer.writeList($responseFields[2], fields, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              // The raw list is cast to List<String> so each item goes to writeString.
              for (String item : (List<String>) items) {
                listItemWriter.writeString(item);
              }
            }
          });
          writer.writeString($responseFields[3], message);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Notification{"
          + "__typename=" + __typename + ", "
          + "code=" + code + ", "
          + "fields=" + fields + ", "
          + "message=" + message
          + "}";
      }
      return $toString;
    }

    /**
     * Null-aware comparison over all four fields. The fields list is compared element-wise in
     * order.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Notification) {
        Notification that = (Notification) o;
        return this.__typename.equals(that.__typename)
         && (this.code == null ? that.code == null : this.code.equals(that.code))
         && (this.fields == null ? that.fields == null : this.fields.equals(that.fields))
         && (this.message == null ? that.message == null : this.message.equals(that.message));
      }
      return false;
    }

    /**
     * Four-step fold; a null fields list and an empty one hash differently, because an empty List
     * has a hash of 1.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (code == null) ? 0 : code.hashCode();
        h *= 1000003;
        h ^= (fields == null) ? 0 : fields.hashCode();
        h *= 1000003;
        h ^= (message == null) ? 0 : message.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Needs no child mapper, since every field is a scalar or a list of scalars.
     */
    public static final class Mapper implements ResponseFieldMapper<Notification> {
      @Override
      public Notification map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Integer code = reader.readInt($responseFields[1]);
        // Each list element is read as a string; the element reader is called once per array
        // entry.
        final List<String> fields = reader.readList($responseFields[2], new ResponseReader.ListReader<String>() {
          @Override
          public String read(ResponseReader.ListItemReader reader) {
            return reader.readString();
          }
        });
        final String message = reader.readString($responseFields[3]);
        // The list read above is passed through without copying.
        return new Notification(__typename, code, fields, message);
      }
    }
  }

  /**
   * One active promotion record. Apart from __typename, every field is optional and read as a
   * string, except promotionDaysLeft.
   */
  public static class Active {
    /**
     * Twelve entries, indices 0 to 11, shared by the marshaller and the Mapper. Index 4 is the
     * only Int field.
     */
    public static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("_id", "_id", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("promotionAlternativeDescription", "promotionAlternativeDescription", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("promotionCode", "promotionCode", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("promotionDaysLeft", "promotionDaysLeft", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("promotionDescription", "promotionDescription", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("promotionEndDate", "promotionEndDate", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("promotionEndDateFmt", "promotionEndDateFmt", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("promotionName", "promotionName", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("promotionStartDate", "promotionStartDate", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("promotionStartDateFmt", "promotionStartDateFmt", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("termsAndConditions", "termsAndConditions", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    public final @NonNull String __typename;

    public final @Nullable String _id;

    public final @Nullable String promotionAlternativeDescription;

    public final @Nullable String promotionCode;

    /**
     * Boxed, so a missing value stays null instead of reading as 0 days.
     */
    public final @Nullable Integer promotionDaysLeft;

    public final @Nullable String promotionDescription;

    public final @Nullable String promotionEndDate;

    public final @Nullable String promotionEndDateFmt;

    public final @Nullable String promotionName;

    public final @Nullable String promotionStartDate;

    public final @Nullable String promotionStartDateFmt;

    public final @Nullable String termsAndConditions;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Parameter order equals $responseFields order; the Mapper's constructor call depends on it,
     * since most of the parameters are Strings and a swap would still compile.
     */
    public Active(@NonNull String __typename, @Nullable String _id,
        @Nullable String promotionAlternativeDescription, @Nullable String promotionCode,
        @Nullable Integer promotionDaysLeft, @Nullable String promotionDescription,
        @Nullable String promotionEndDate, @Nullable String promotionEndDateFmt,
        @Nullable String promotionName, @Nullable String promotionStartDate,
        @Nullable String promotionStartDateFmt, @Nullable String termsAndConditions) {
      // The single required field; every other argument is stored as is, null included.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this._id = _id;
      this.promotionAlternativeDescription = promotionAlternativeDescription;
      this.promotionCode = promotionCode;
      this.promotionDaysLeft = promotionDaysLeft;
      this.promotionDescription = promotionDescription;
      this.promotionEndDate = promotionEndDate;
      this.promotionEndDateFmt = promotionEndDateFmt;
      this.promotionName = promotionName;
      this.promotionStartDate = promotionStartDate;
      this.promotionStartDateFmt = promotionStartDateFmt;
      this.termsAndConditions = termsAndConditions;
    }

    public @NonNull String __typename() {
      return this.__typename;
    }

    public @Nullable String _id() {
      return this._id;
    }

    public @Nullable String promotionAlternativeDescription() {
      return this.promotionAlternativeDescription;
    }

    public @Nullable String promotionCode() {
      return this.promotionCode;
    }

    public @Nullable Integer promotionDaysLeft() {
      return this.promotionDaysLeft;
    }

    public @Nullable String promotionDescription() {
      return this.promotionDescription;
    }

    public @Nullable String promotionEndDate() {
      return this.promotionEndDate;
    }

    public @Nullable String promotionEndDateFmt() {
      return this.promotionEndDateFmt;
    }

    public @Nullable String promotionName() {
      return this.promotionName;
    }

    public @Nullable String promotionStartDate() {
      return this.promotionStartDate;
    }

    public @Nullable String promotionStartDateFmt() {
      return this.promotionStartDateFmt;
    }

    public @Nullable String termsAndConditions() {
      return this.termsAndConditions;
    }

    /**
     * Writes all twelve fields in index order. String and Int writes accept null and emit an
     * explicit null for it.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], _id);
          writer.writeString($responseFields[2], promotionAlternativeDescription);
          writer.writeString($responseFields[3], promotionCode);
          writer.writeInt($responseFields[4], promotionDaysLeft);
          writer.writeString($responseFields[5], promotionDescription);
          writer.writeString($responseFields[6], promotionEndDate);
          writer.writeString($responseFields[7], promotionEndDateFmt);
          writer.writeString($responseFields[8], promotionName);
          writer.writeString($responseFields[9], promotionStartDate);
          writer.writeString($responseFields[10], promotionStartDateFmt);
          writer.writeString($responseFields[11], termsAndConditions);
        }
      };
    }

    /**
     * Lists every field, nulls shown as "null". The string is built once and reused on later
     * calls.
     */
    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Active{"
          + "__typename=" + __typename + ", "
          + "_id=" + _id + ", "
          + "promotionAlternativeDescription=" + promotionAlternativeDescription + ", "
          + "promotionCode=" + promotionCode + ", "
          + "promotionDaysLeft=" + promotionDaysLeft + ", "
          + "promotionDescription=" + promotionDescription + ", "
          + "promotionEndDate=" + promotionEndDate + ", "
          + "promotionEndDateFmt=" + promotionEndDateFmt + ", "
          + "promotionName=" + promotionName + ", "
          + "promotionStartDate=" + promotionStartDate + ", "
          + "promotionStartDateFmt=" + promotionStartDateFmt + ", "
          + "termsAndConditions=" + termsAndConditions
          + "}";
      }
      return $toString;
    }

    /**
     * Compares __typename first, then each optional field null-aware; the first mismatch ends the
     * check.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Active) {
        Active that = (Active) o;
        return this.__typename.equals(that.__typename)
         && (this._id == null ? that._id == null : this._id.equals(that._id))
         && (this.promotionAlternativeDescription == null ? that.promotionAlternativeDescription == null : this.promotionAlternativeDescription.equals(that.promotionAlternativeDescription))
         && (this.promotionCode == null ? that.promotionCode == null : this.promotionCode.equals(that.promotionCode))
         && (this.promotionDaysLeft == null ? that.promotionDaysLeft == null : this.promotionDaysLeft.equals(that.promotionDaysLeft))
         && (this.promotionDescription == null ? that.promotionDescription == null : this.promotionDescription.equals(that.promotionDescription))
         && (this.promotionEndDate == null ? that.promotionEndDate == null : this.promotionEndDate.equals(that.promotionEndDate))
         && (this.promotionEndDateFmt == null ? that.promotionEndDateFmt == null : this.promotionEndDateFmt.equals(that.promotionEndDateFmt))
         && (this.promotionName == null ? that.promotionName == null : this.promotionName.equals(that.promotionName))
         && (this.promotionStartDate == null ? that.promotionStartDate == null : this.promotionStartDate.equals(that.promotionStartDate))
         && (this.promotionStartDateFmt == null ? that.promotionStartDateFmt == null : this.promotionStartDateFmt.equals(that.promotionStartDateFmt))
         && (this.termsAndConditions == null ? that.termsAndConditions == null : this.termsAndConditions.equals(that.termsAndConditions));
      }
      return false;
    }

    /**
     * Twelve-step fold over the fields in $responseFields order; any null field contributes 0
     * after its multiply.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (_id == null) ? 0 : _id.hashCode();
        h *= 1000003;
        h ^= (promotionAlternativeDescription == null) ? 0 : promotionAlternativeDescription.hashCode();
        h *= 1000003;
        h ^= (promotionCode == null) ? 0 : promotionCode.hashCode();
        h *= 1000003;
        h ^= (promotionDaysLeft == null) ? 0 : promotionDaysLeft.hashCode();
        h *= 1000003;
        h ^= (promotionDescription == null) ? 0 : promotionDescription.hashCode();
        h *= 1000003;
        h ^= (promotionEndDate == null) ? 0 : promotionEndDate.hashCode();
        h *= 1000003;
        h ^= (promotionEndDateFmt == null) ? 0 : promotionEndDateFmt.hashCode();
        h *= 1000003;
        h ^= (promotionName == null) ? 0 : promotionName.hashCode();
        h *= 1000003;
        h ^= (promotionStartDate == null) ? 0 : promotionStartDate.hashCode();
        h *= 1000003;
        h ^= (promotionStartDateFmt == null) ? 0 : promotionStartDateFmt.hashCode();
        h *= 1000003;
        h ^= (termsAndConditions == null) ? 0 : termsAndConditions.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Holds no state, so a single instance can map every element of the active list.
     */
    public static final class Mapper implements ResponseFieldMapper<Active> {
      @Override
      public Active map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String _id = reader.readString($responseFields[1]);
        final String promotionAlternativeDescription = reader.readString($responseFields[2]);
        final String promotionCode = reader.readString($responseFields[3]);
        // Read as Int, matching the forInt entry at index 4. The other reads here are strings.
        final Integer promotionDaysLeft = reader.readInt($responseFields[4]);
        final String promotionDescription = reader.readString($responseFields[5]);
        final String promotionEndDate = reader.readString($responseFields[6]);
        final String promotionEndDateFmt = reader.readString($responseFields[7]);
        final String promotionName = reader.readString($responseFields[8]);
        final String promotionStartDate = reader.readString($responseFields[9]);
        final String promotionStartDateFmt = reader.readString($responseFields[10]);
        final String termsAndConditions = reader.readString($responseFields[11]);
        // Arguments must follow the constructor's declared order. Several adjacent Strings mean a
        // swapped pair would still compile but would mislabel data.
        return new Active(__typename, _id, promotionAlternativeDescription, promotionCode, promotionDaysLeft, promotionDescription, promotionEndDate, promotionEndDateFmt, promotionName, promotionStartDate, promotionStartDateFmt, termsAndConditions);
      }
    }
  }

  /**
   * One promotion the guest is eligible for, with forty-three response fields. Apart from
   * __typename all are optional, and the field types mix strings, booleans, doubles and BigInt
   * values.
   */
  public static class Eligible {
    /**
     * Forty-three entries, indices 0 to 42. Booleans sit at 3, 4, 24, 31 and 32, doubles at 10 and
     * 26, and BIGINT custom scalars at 12, 25 and 29. The marshaller and Mapper address each of
     * these by index.
     */
    public static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("_id", "_id", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("alternateDescription", "alternateDescription", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("callCenterOnly", "callCenterOnly", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("displayOnline", "displayOnline", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("displayOnlineUntilDate", "displayOnlineUntilDate", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("displayOnlineUntilDateFmt", "displayOnlineUntilDateFmt", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("endDate", "endDate", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("endDateFmt", "endDateFmt", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("label", "label", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("minimumAccrualAmount", "minimumAccrualAmount", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("minimumAccrualAmountFmt", "minimumAccrualAmountFmt", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("occurrenceLimit", "occurrenceLimit", null, true, CustomType.BIGINT, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("partnerProgramCode", "partnerProgramCode", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("pointCategoryCode", "pointCategoryCode", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("promotionCode", "promotionCode", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("promotionDescription", "promotionDescription", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("promotionName", "promotionName", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("promotionSubType", "promotionSubType", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("promotionType", "promotionType", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("registerEndDate", "registerEndDate", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("registerEndDateFmt", "registerEndDateFmt", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("registerStartDate", "registerStartDate", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("registerStartDateFmt", "registerStartDateFmt", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("resultExternal", "resultExternal", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("resultExternalCommunication", "resultExternalCommunication", null, true, CustomType.BIGINT, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("resultPointAmount", "resultPointAmount", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("resultPointAmountFmt", "resultPointAmountFmt", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("resultPointCategoryCode", "resultPointCategoryCode", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("resultPoints", "resultPoints", null, true, CustomType.BIGINT, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("resultPointsFmt", "resultPointsFmt", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("resultPromo", "resultPromo", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("resultTier", "resultTier", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("resultTierExpireDate", "resultTierExpireDate", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("resultTierExpireDateFmt", "resultTierExpireDateFmt", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("startDate", "startDate", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("startDateFmt", "startDateFmt", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("status", "status", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("termsAndConditions", "termsAndConditions", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("tier", "tier", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("title", "title", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("webDescription", "webDescription", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("whatToCount", "whatToCount", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    public final @NonNull String __typename;

    public final @Nullable String _id;

    public final @Nullable String alternateDescription;

    public final @Nullable Boolean callCenterOnly;

    public final @Nullable Boolean displayOnline;

    public final @Nullable String displayOnlineUntilDate;

    public final @Nullable String displayOnlineUntilDateFmt;

    public final @Nullable String endDate;

    public final @Nullable String endDateFmt;

    public final @Nullable String label;

    /**
     * Read as a JSON number into a boxed Double; null when absent.
     */
    public final @Nullable Double minimumAccrualAmount;

    public final @Nullable String minimumAccrualAmountFmt;

    /**
     * Comes from the BIGINT custom scalar. The adapter in use must produce a Long, or assigning it
     * in the Mapper fails with a cast error.
     */
    public final @Nullable Long occurrenceLimit;

    public final @Nullable String partnerProgramCode;

    public final @Nullable String pointCategoryCode;

    public final @Nullable String promotionCode;

    public final @Nullable String promotionDescription;

    public final @Nullable String promotionName;

    public final @Nullable String promotionSubType;

    public final @Nullable String promotionType;

    public final @Nullable String registerEndDate;

    public final @Nullable String registerEndDateFmt;

    public final @Nullable String registerStartDate;

    public final @Nullable String registerStartDateFmt;

    public final @Nullable Boolean resultExternal;

    public final @Nullable Long resultExternalCommunication;

    public final @Nullable Double resultPointAmount;

    public final @Nullable String resultPointAmountFmt;

    public final @Nullable String resultPointCategoryCode;

    public final @Nullable Long resultPoints;

    public final @Nullable String resultPointsFmt;

    public final @Nullable Boolean resultPromo;

    public final @Nullable Boolean resultTier;

    public final @Nullable String resultTierExpireDate;

    public final @Nullable String resultTierExpireDateFmt;

    public final @Nullable String startDate;

    public final @Nullable String startDateFmt;

    public final @Nullable String status;

    public final @Nullable String termsAndConditions;

    public final @Nullable String tier;

    public final @Nullable String title;

    public final @Nullable String webDescription;

    public final @Nullable String whatToCount;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Parameter order follows $responseFields exactly, and the Mapper passes values positionally,
     * so a reordered field list must be mirrored here and in that call.
     */
    public Eligible(@NonNull String __typename, @Nullable String _id,
        @Nullable String alternateDescription, @Nullable Boolean callCenterOnly,
        @Nullable Boolean displayOnline, @Nullable String displayOnlineUntilDate,
        @Nullable String displayOnlineUntilDateFmt, @Nullable String endDate,
        @Nullable String endDateFmt, @Nullable String label, @Nullable Double minimumAccrualAmount,
        @Nullable String minimumAccrualAmountFmt, @Nullable Long occurrenceLimit,
        @Nullable String partnerProgramCode, @Nullable String pointCategoryCode,
        @Nullable String promotionCode, @Nullable String promotionDescription,
        @Nullable String promotionName, @Nullable String promotionSubType,
        @Nullable String promotionType, @Nullable String registerEndDate,
        @Nullable String registerEndDateFmt, @Nullable String registerStartDate,
        @Nullable String registerStartDateFmt, @Nullable Boolean resultExternal,
        @Nullable Long resultExternalCommunication, @Nullable Double resultPointAmount,
        @Nullable String resultPointAmountFmt, @Nullable String resultPointCategoryCode,
        @Nullable Long resultPoints, @Nullable String resultPointsFmt,
        @Nullable Boolean resultPromo, @Nullable Boolean resultTier,
        @Nullable String resultTierExpireDate, @Nullable String resultTierExpireDateFmt,
        @Nullable String startDate, @Nullable String startDateFmt, @Nullable String status,
        @Nullable String termsAndConditions, @Nullable String tier, @Nullable String title,
        @Nullable String webDescription, @Nullable String whatToCount) {
      // As in the other record types, only __typename is enforced; the remaining forty-two values
      // may each be null.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this._id = _id;
      this.alternateDescription = alternateDescription;
      this.callCenterOnly = callCenterOnly;
      this.displayOnline = displayOnline;
      this.displayOnlineUntilDate = displayOnlineUntilDate;
      this.displayOnlineUntilDateFmt = displayOnlineUntilDateFmt;
      this.endDate = endDate;
      this.endDateFmt = endDateFmt;
      this.label = label;
      this.minimumAccrualAmount = minimumAccrualAmount;
      this.minimumAccrualAmountFmt = minimumAccrualAmountFmt;
      this.occurrenceLimit = occurrenceLimit;
      this.partnerProgramCode = partnerProgramCode;
      this.pointCategoryCode = pointCategoryCode;
      this.promotionCode = promotionCode;
      this.promotionDescription = promotionDescription;
      this.promotionName = promotionName;
      this.promotionSubType = promotionSubType;
      this.promotionType = promotionType;
      this.registerEndDate = registerEndDate;
      this.registerEndDateFmt = registerEndDateFmt;
      this.registerStartDate = registerStartDate;
      this.registerStartDateFmt = registerStartDateFmt;
      this.resultExternal = resultExternal;
      this.resultExternalCommunication = resultExternalCommunication;
      this.resultPointAmount = resultPointAmount;
      this.resultPointAmountFmt = resultPointAmountFmt;
      this.resultPointCategoryCode = resultPointCategoryCode;
      this.resultPoints = resultPoints;
      this.resultPointsFmt = resultPointsFmt;
      this.resultPromo = resultPromo;
      this.resultTier = resultTier;
      this.resultTierExpireDate = resultTierExpireDate;
      this.resultTierExpireDateFmt = resultTierExpireDateFmt;
      this.startDate = startDate;
      this.startDateFmt = startDateFmt;
      this.status = status;
      this.termsAndConditions = termsAndConditions;
      this.tier = tier;
      this.title = title;
      this.webDescription = webDescription;
      this.whatToCount = whatToCount;
    }

    public @NonNull String __typename() {
      return this.__typename;
    }

    public @Nullable String _id() {
      return this._id;
    }

    public @Nullable String alternateDescription() {
      return this.alternateDescription;
    }

    public @Nullable Boolean callCenterOnly() {
      return this.callCenterOnly;
    }

    public @Nullable Boolean displayOnline() {
      return this.displayOnline;
    }

    public @Nullable String displayOnlineUntilDate() {
      return this.displayOnlineUntilDate;
    }

    public @Nullable String displayOnlineUntilDateFmt() {
      return this.displayOnlineUntilDateFmt;
    }

    public @Nullable String endDate() {
      return this.endDate;
    }

    public @Nullable String endDateFmt() {
      return this.endDateFmt;
    }

    public @Nullable String label() {
      return this.label;
    }

    public @Nullable Double minimumAccrualAmount() {
      return this.minimumAccrualAmount;
    }

    public @Nullable String minimumAccrualAmountFmt() {
      return this.minimumAccrualAmountFmt;
    }

    public @Nullable Long occurrenceLimit() {
      return this.occurrenceLimit;
    }

    public @Nullable String partnerProgramCode() {
      return this.partnerProgramCode;
    }

    public @Nullable String pointCategoryCode() {
      return this.pointCategoryCode;
    }

    public @Nullable String promotionCode() {
      return this.promotionCode;
    }

    public @Nullable String promotionDescription() {
      return this.promotionDescription;
    }

    public @Nullable String promotionName() {
      return this.promotionName;
    }

    public @Nullable String promotionSubType() {
      return this.promotionSubType;
    }

    public @Nullable String promotionType() {
      return this.promotionType;
    }

    public @Nullable String registerEndDate() {
      return this.registerEndDate;
    }

    public @Nullable String registerEndDateFmt() {
      return this.registerEndDateFmt;
    }

    public @Nullable String registerStartDate() {
      return this.registerStartDate;
    }

    public @Nullable String registerStartDateFmt() {
      return this.registerStartDateFmt;
    }

    public @Nullable Boolean resultExternal() {
      return this.resultExternal;
    }

    public @Nullable Long resultExternalCommunication() {
      return this.resultExternalCommunication;
    }

    public @Nullable Double resultPointAmount() {
      return this.resultPointAmount;
    }

    public @Nullable String resultPointAmountFmt() {
      return this.resultPointAmountFmt;
    }

    public @Nullable String resultPointCategoryCode() {
      return this.resultPointCategoryCode;
    }

    public @Nullable Long resultPoints() {
      return this.resultPoints;
    }

    public @Nullable String resultPointsFmt() {
      return this.resultPointsFmt;
    }

    public @Nullable Boolean resultPromo() {
      return this.resultPromo;
    }

    public @Nullable Boolean resultTier() {
      return this.resultTier;
    }

    public @Nullable String resultTierExpireDate() {
      return this.resultTierExpireDate;
    }

    public @Nullable String resultTierExpireDateFmt() {
      return this.resultTierExpireDateFmt;
    }

    public @Nullable String startDate() {
      return this.startDate;
    }

    public @Nullable String startDateFmt() {
      return this.startDateFmt;
    }

    public @Nullable String status() {
      return this.status;
    }

    public @Nullable String termsAndConditions() {
      return this.termsAndConditions;
    }

    public @Nullable String tier() {
      return this.tier;
    }

    public @Nullable String title() {
      return this.title;
    }

    public @Nullable String webDescription() {
      return this.webDescription;
    }

    public @Nullable String whatToCount() {
      return this.whatToCount;
    }

    /**
     * Writes every field in index order, using the writer method that matches each field's
     * declared kind.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], _id);
          writer.writeString($responseFields[2], alternateDescription);
          writer.writeBoolean($responseFields[3], callCenterOnly);
          writer.writeBoolean($responseFields[4], displayOnline);
          writer.writeString($responseFields[5], displayOnlineUntilDate);
          writer.writeString($responseFields[6], displayOnlineUntilDateFmt);
          writer.writeString($responseFields[7], endDate);
          writer.writeString($responseFields[8], endDateFmt);
          writer.writeString($responseFields[9], label);
          writer.writeDouble($responseFields[10], minimumAccrualAmount);
          writer.writeString($responseFields[11], minimumAccrualAmountFmt);
          // The three BIGINT entries were created with forCustomType, so this cast holds; moving
          // another kind of field to index 12, 25 or 29 would make it throw.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[12], occurrenceLimit);
          writer.writeString($responseFields[13], partnerProgramCode);
          writer.writeString($responseFields[14], pointCategoryCode);
          writer.writeString($responseFields[15], promotionCode);
          writer.writeString($responseFields[16], promotionDescription);
          writer.writeString($responseFields[17], promotionName);
          writer.writeString($responseFields[18], promotionSubType);
          writer.writeString($responseFields[19], promotionType);
          writer.writeString($responseFields[20], registerEndDate);
          writer.writeString($responseFields[21], registerEndDateFmt);
          writer.writeString($responseFields[22], registerStartDate);
          writer.writeString($responseFields[23], registerStartDateFmt);
          writer.writeBoolean($responseFields[24], resultExternal);
          // Custom writes send the Long through the scalar adapter for BIGINT rather than a plain
          // number write.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[25], resultExternalCommunication);
          writer.writeDouble($responseFields[26], resultPointAmount);
          writer.writeString($responseFields[27], resultPointAmountFmt);
          writer.writeString($responseFields[28], resultPointCategoryCode);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[29], resultPoints);
          writer.writeString($responseFields[30], resultPointsFmt);
          writer.writeBoolean($responseFields[31], resultPromo);
          writer.writeBoolean($responseFields[32], resultTier);
          writer.writeString($responseFields[33], resultTierExpireDate);
          writer.writeString($responseFields[34], resultTierExpireDateFmt);
          writer.writeString($responseFields[35], startDate);
          writer.writeString($responseFields[36], startDateFmt);
          writer.writeString($responseFields[37], status);
          writer.writeString($responseFields[38], termsAndConditions);
          writer.writeString($responseFields[39], tier);
          writer.writeString($responseFields[40], title);
          writer.writeString($responseFields[41], webDescription);
          writer.writeString($responseFields[42], whatToCount);
        }
      };
    }

    /**
     * Concatenates all forty-three fields once, then returns the cached text on later calls.
     */
    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Eligible{"
          + "__typename=" + __typename + ", "
          + "_id=" + _id + ", "
          + "alternateDescription=" + alternateDescription + ", "
          + "callCenterOnly=" + callCenterOnly + ", "
          + "displayOnline=" + displayOnline + ", "
          + "displayOnlineUntilDate=" + displayOnlineUntilDate + ", "
          + "displayOnlineUntilDateFmt=" + displayOnlineUntilDateFmt + ", "
          + "endDate=" + endDate + ", "
          + "endDateFmt=" + endDateFmt + ", "
          + "label=" + label + ", "
          + "minimumAccrualAmount=" + minimumAccrualAmount + ", "
          + "minimumAccrualAmountFmt=" + minimumAccrualAmountFmt + ", "
          + "occurrenceLimit=" + occurrenceLimit + ", "
          + "partnerProgramCode=" + partnerProgramCode + ", "
          + "pointCategoryCode=" + pointCategoryCode + ", "
          + "promotionCode=" + promotionCode + ", "
          + "promotionDescription=" + promotionDescription + ", "
          + "promotionName=" + promotionName + ", "
          + "promotionSubType=" + promotionSubType + ", "
          + "promotionType=" + promotionType + ", "
          + "registerEndDate=" + registerEndDate + ", "
          + "registerEndDateFmt=" + registerEndDateFmt + ", "
          + "registerStartDate=" + registerStartDate + ", "
          + "registerStartDateFmt=" + registerStartDateFmt + ", "
          + "resultExternal=" + resultExternal + ", "
          + "resultExternalCommunication=" + resultExternalCommunication + ", "
          + "resultPointAmount=" + resultPointAmount + ", "
          + "resultPointAmountFmt=" + resultPointAmountFmt + ", "
          + "resultPointCategoryCode=" + resultPointCategoryCode + ", "
          + "resultPoints=" + resultPoints + ", "
          + "resultPointsFmt=" + resultPointsFmt + ", "
          + "resultPromo=" + resultPromo + ", "
          + "resultTier=" + resultTier + ", "
          + "resultTierExpireDate=" + resultTierExpireDate + ", "
          + "resultTierExpireDateFmt=" + resultTierExpireDateFmt + ", "
          + "startDate=" + startDate + ", "
          + "startDateFmt=" + startDateFmt + ", "
          + "status=" + status + ", "
          + "termsAndConditions=" + termsAndConditions + ", "
          + "tier=" + tier + ", "
          + "title=" + title + ", "
          + "webDescription=" + webDescription + ", "
          + "whatToCount=" + whatToCount
          + "}";
      }
      return $toString;
    }

    /**
     * Null-aware field-by-field comparison in $responseFields order. Boolean, Double and Long
     * fields use their boxed equals, so a Double NaN compares equal to NaN.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Eligible) {
        Eligible that = (Eligible) o;
        return this.__typename.equals(that.__typename)
         && (this._id == null ? that._id == null : this._id.equals(that._id))
         && (this.alternateDescription == null ? that.alternateDescription == null : this.alternateDescription.equals(that.alternateDescription))
         && (this.callCenterOnly == null ? that.callCenterOnly == null : this.callCenterOnly.equals(that.callCenterOnly))
         && (this.displayOnline == null ? that.displayOnline == null : this.displayOnline.equals(that.displayOnline))
         && (this.displayOnlineUntilDate == null ? that.displayOnlineUntilDate == null : this.displayOnlineUntilDate.equals(that.displayOnlineUntilDate))
         && (this.displayOnlineUntilDateFmt == null ? that.displayOnlineUntilDateFmt == null : this.displayOnlineUntilDateFmt.equals(that.displayOnlineUntilDateFmt))
         && (this.endDate == null ? that.endDate == null : this.endDate.equals(that.endDate))
         && (this.endDateFmt == null ? that.endDateFmt == null : this.endDateFmt.equals(that.endDateFmt))
         && (this.label == null ? that.label == null : this.label.equals(that.label))
         && (this.minimumAccrualAmount == null ? that.minimumAccrualAmount == null : this.minimumAccrualAmount.equals(that.minimumAccrualAmount))
         && (this.minimumAccrualAmountFmt == null ? that.minimumAccrualAmountFmt == null : this.minimumAccrualAmountFmt.equals(that.minimumAccrualAmountFmt))
         && (this.occurrenceLimit == null ? that.occurrenceLimit == null : this.occurrenceLimit.equals(that.occurrenceLimit))
         && (this.partnerProgramCode == null ? that.partnerProgramCode == null : this.partnerProgramCode.equals(that.partnerProgramCode))
         && (this.pointCategoryCode == null ? that.pointCategoryCode == null : this.pointCategoryCode.equals(that.pointCategoryCode))
         && (this.promotionCode == null ? that.promotionCode == null : this.promotionCode.equals(that.promotionCode))
         && (this.promotionDescription == null ? that.promotionDescription == null : this.promotionDescription.equals(that.promotionDescription))
         && (this.promotionName == null ? that.promotionName == null : this.promotionName.equals(that.promotionName))
         && (this.promotionSubType == null ? that.promotionSubType == null : this.promotionSubType.equals(that.promotionSubType))
         && (this.promotionType == null ? that.promotionType == null : this.promotionType.equals(that.promotionType))
         && (this.registerEndDate == null ? that.registerEndDate == null : this.registerEndDate.equals(that.registerEndDate))
         && (this.registerEndDateFmt == null ? that.registerEndDateFmt == null : this.registerEndDateFmt.equals(that.registerEndDateFmt))
         && (this.registerStartDate == null ? that.registerStartDate == null : this.registerStartDate.equals(that.registerStartDate))
         && (this.registerStartDateFmt == null ? that.registerStartDateFmt == null : this.registerStartDateFmt.equals(that.registerStartDateFmt))
         && (this.resultExternal == null ? that.resultExternal == null : this.resultExternal.equals(that.resultExternal))
         && (this.resultExternalCommunication == null ? that.resultExternalCommunication == null : this.resultExternalCommunication.equals(that.resultExternalCommunication))
         && (this.resultPointAmount == null ? that.resultPointAmount == null : this.resultPointAmount.equals(that.resultPointAmount))
         && (this.resultPointAmountFmt == null ? that.resultPointAmountFmt == null : this.resultPointAmountFmt.equals(that.resultPointAmountFmt))
         && (this.resultPointCategoryCode == null ? that.resultPointCategoryCode == null : this.resultPointCategoryCode.equals(that.resultPointCategoryCode))
         && (this.resultPoints == null ? that.resultPoints == null : this.resultPoints.equals(that.resultPoints))
         && (this.resultPointsFmt == null ? that.resultPointsFmt == null : this.resultPointsFmt.equals(that.resultPointsFmt))
         && (this.resultPromo == null ? that.resultPromo == null : this.resultPromo.equals(that.resultPromo))
         && (this.resultTier == null ? that.resultTier == null : this.resultTier.equals(that.resultTier))
         && (this.resultTierExpireDate == null ? that.resultTierExpireDate == null : this.resultTierExpireDate.equals(that.resultTierExpireDate))
         && (this.resultTierExpireDateFmt == null ? that.resultTierExpireDateFmt == null : this.resultTierExpireDateFmt.equals(that.resultTierExpireDateFmt))
         && (this.startDate == null ? that.startDate == null : this.startDate.equals(that.startDate))
         && (this.startDateFmt == null ? that.startDateFmt == null : this.startDateFmt.equals(that.startDateFmt))
         && (this.status == null ? that.status == null : this.status.equals(that.status))
         && (this.termsAndConditions == null ? that.termsAndConditions == null : this.termsAndConditions.equals(that.termsAndConditions))
         && (this.tier == null ? that.tier == null : this.tier.equals(that.tier))
         && (this.title == null ? that.title == null : this.title.equals(that.title))
         && (this.webDescription == null ? that.webDescription == null : this.webDescription.equals(that.webDescription))
         && (this.whatToCount == null ? that.whatToCount == null : this.whatToCount.equals(that.whatToCount));
      }
      return false;
    }

    /**
     * Forty-three-step fold; h is multiplied by 1000003 before each XOR, and the int overflow
     * simply wraps.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (_id == null) ? 0 : _id.hashCode();
        h *= 1000003;
        h ^= (alternateDescription == null) ? 0 : alternateDescription.hashCode();
        h *= 1000003;
        h ^= (callCenterOnly == null) ? 0 : callCenterOnly.hashCode();
        h *= 1000003;
        h ^= (displayOnline == null) ? 0 : displayOnline.hashCode();
        h *= 1000003;
        h ^= (displayOnlineUntilDate == null) ? 0 : displayOnlineUntilDate.hashCode();
        h *= 1000003;
        h ^= (displayOnlineUntilDateFmt == null) ? 0 : displayOnlineUntilDateFmt.hashCode();
        h *= 1000003;
        h ^= (endDate == null) ? 0 : endDate.hashCode();
        h *= 1000003;
        h ^= (endDateFmt == null) ? 0 : endDateFmt.hashCode();
        h *= 1000003;
        h ^= (label == null) ? 0 : label.hashCode();
        h *= 1000003;
        h ^= (minimumAccrualAmount == null) ? 0 : minimumAccrualAmount.hashCode();
        h *= 1000003;
        h ^= (minimumAccrualAmountFmt == null) ? 0 : minimumAccrualAmountFmt.hashCode();
        h *= 1000003;
        h ^= (occurrenceLimit == null) ? 0 : occurrenceLimit.hashCode();
        h *= 1000003;
        h ^= (partnerProgramCode == null) ? 0 : partnerProgramCode.hashCode();
        h *= 1000003;
        h ^= (pointCategoryCode == null) ? 0 : pointCategoryCode.hashCode();
        h *= 1000003;
        h ^= (promotionCode == null) ? 0 : promotionCode.hashCode();
        h *= 1000003;
        h ^= (promotionDescription == null) ? 0 : promotionDescription.hashCode();
        h *= 1000003;
        h ^= (promotionName == null) ? 0 : promotionName.hashCode();
        h *= 1000003;
        h ^= (promotionSubType == null) ? 0 : promotionSubType.hashCode();
        h *= 1000003;
        h ^= (promotionType == null) ? 0 : promotionType.hashCode();
        h *= 1000003;
        h ^= (registerEndDate == null) ? 0 : registerEndDate.hashCode();
        h *= 1000003;
        h ^= (registerEndDateFmt == null) ? 0 : registerEndDateFmt.hashCode();
        h *= 1000003;
        h ^= (registerStartDate == null) ? 0 : registerStartDate.hashCode();
        h *= 1000003;
        h ^= (registerStartDateFmt == null) ? 0 : registerStartDateFmt.hashCode();
        h *= 1000003;
        h ^= (resultExternal == null) ? 0 : resultExternal.hashCode();
        h *= 1000003;
        h ^= (resultExternalCommunication == null) ? 0 : resultExternalCommunication.hashCode();
        h *= 1000003;
        h ^= (resultPointAmount == null) ? 0 : resultPointAmount.hashCode();
        h *= 1000003;
        h ^= (resultPointAmountFmt == null) ? 0 : resultPointAmountFmt.hashCode();
        h *= 1000003;
        h ^= (resultPointCategoryCode == null) ? 0 : resultPointCategoryCode.hashCode();
        h *= 1000003;
        h ^= (resultPoints == null) ? 0 : resultPoints.hashCode();
        h *= 1000003;
        h ^= (resultPointsFmt == null) ? 0 : resultPointsFmt.hashCode();
        h *= 1000003;
        h ^= (resultPromo == null) ? 0 : resultPromo.hashCode();
        h *= 1000003;
        h ^= (resultTier == null) ? 0 : resultTier.hashCode();
        h *= 1000003;
        h ^= (resultTierExpireDate == null) ? 0 : resultTierExpireDate.hashCode();
        h *= 1000003;
        h ^= (resultTierExpireDateFmt == null) ? 0 : resultTierExpireDateFmt.hashCode();
        h *= 1000003;
        h ^= (startDate == null) ? 0 : startDate.hashCode();
        h *= 1000003;
        h ^= (startDateFmt == null) ? 0 : startDateFmt.hashCode();
        h *= 1000003;
        h ^= (status == null) ? 0 : status.hashCode();
        h *= 1000003;
        h ^= (termsAndConditions == null) ? 0 : termsAndConditions.hashCode();
        h *= 1000003;
        h ^= (tier == null) ? 0 : tier.hashCode();
        h *= 1000003;
        h ^= (title == null) ? 0 : title.hashCode();
        h *= 1000003;
        h ^= (webDescription == null) ? 0 : webDescription.hashCode();
        h *= 1000003;
        h ^= (whatToCount == null) ? 0 : whatToCount.hashCode();
        // The hash is stored before the flag is set, matching the ordering used in the other
        // classes.
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Holds no state, so one instance maps every element of the eligible list.
     */
    public static final class Mapper implements ResponseFieldMapper<Eligible> {
      @Override
      public Eligible map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String _id = reader.readString($responseFields[1]);
        final String alternateDescription = reader.readString($responseFields[2]);
        final Boolean callCenterOnly = reader.readBoolean($responseFields[3]);
        final Boolean displayOnline = reader.readBoolean($responseFields[4]);
        final String displayOnlineUntilDate = reader.readString($responseFields[5]);
        final String displayOnlineUntilDateFmt = reader.readString($responseFields[6]);
        final String endDate = reader.readString($responseFields[7]);
        final String endDateFmt = reader.readString($responseFields[8]);
        final String label = reader.readString($responseFields[9]);
        final Double minimumAccrualAmount = reader.readDouble($responseFields[10]);
        final String minimumAccrualAmountFmt = reader.readString($responseFields[11]);
        // readCustomType uses the adapter registered for BIGINT, which must yield a Long for this
        // assignment to succeed.
        final Long occurrenceLimit = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[12]);
        final String partnerProgramCode = reader.readString($responseFields[13]);
        final String pointCategoryCode = reader.readString($responseFields[14]);
        final String promotionCode = reader.readString($responseFields[15]);
        final String promotionDescription = reader.readString($responseFields[16]);
        final String promotionName = reader.readString($responseFields[17]);
        final String promotionSubType = reader.readString($responseFields[18]);
        final String promotionType = reader.readString($responseFields[19]);
        final String registerEndDate = reader.readString($responseFields[20]);
        final String registerEndDateFmt = reader.readString($responseFields[21]);
        final String registerStartDate = reader.readString($responseFields[22]);
        final String registerStartDateFmt = reader.readString($responseFields[23]);
        final Boolean resultExternal = reader.readBoolean($responseFields[24]);
        // Same custom-scalar path as occurrenceLimit; the other BIGINT read at index 29 follows
        // the same rule.
        final Long resultExternalCommunication = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[25]);
        final Double resultPointAmount = reader.readDouble($responseFields[26]);
        final String resultPointAmountFmt = reader.readString($responseFields[27]);
        final String resultPointCategoryCode = reader.readString($responseFields[28]);
        final Long resultPoints = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[29]);
        final String resultPointsFmt = reader.readString($responseFields[30]);
        final Boolean resultPromo = reader.readBoolean($responseFields[31]);
        final Boolean resultTier = reader.readBoolean($responseFields[32]);
        final String resultTierExpireDate = reader.readString($responseFields[33]);
        final String resultTierExpireDateFmt = reader.readString($responseFields[34]);
        final String startDate = reader.readString($responseFields[35]);
        final String startDateFmt = reader.readString($responseFields[36]);
        final String status = reader.readString($responseFields[37]);
        final String termsAndConditions = reader.readString($responseFields[38]);
        final String tier = reader.readString($responseFields[39]);
        final String title = reader.readString($responseFields[40]);
        final String webDescription = reader.readString($responseFields[41]);
        final String whatToCount = reader.readString($responseFields[42]);
        // Forty-three positional arguments, in the constructor's declared order; a mismatch
        // between adjacent Strings would compile and silently swap values.
        return new Eligible(__typename, _id, alternateDescription, callCenterOnly, displayOnline, displayOnlineUntilDate, displayOnlineUntilDateFmt, endDate, endDateFmt, label, minimumAccrualAmount, minimumAccrualAmountFmt, occurrenceLimit, partnerProgramCode, pointCategoryCode, promotionCode, promotionDescription, promotionName, promotionSubType, promotionType, registerEndDate, registerEndDateFmt, registerStartDate, registerStartDateFmt, resultExternal, resultExternalCommunication, resultPointAmount, resultPointAmountFmt, resultPointCategoryCode, resultPoints, resultPointsFmt, resultPromo, resultTier, resultTierExpireDate, resultTierExpireDateFmt, startDate, startDateFmt, status, termsAndConditions, tier, title, webDescription, whatToCount);
      }
    }
  }
}
