/*
 * Builds a GraphQL query that asks for one guest's active and eligible promotion codes, and turns
 * the JSON reply back into a tree of immutable value objects. A caller creates the query with a
 * guest id and a language, either directly or through Builder, and both values are held in
 * Variables, which the request composer reads through valueMap and marshaller. On the way back,
 * parse hands the bytes to SimpleOperationResponseParser, which starts at Data.Mapper and walks
 * down through the Guest, Hhonors and Promotions mappers to Active and Eligible. Each mapper reads
 * the fields listed in its own class's $responseFields array, in that order. Each value class can
 * also write itself back out through a marshaller, and caches its toString and hashCode after
 * first use.
 */
package cn.syvizo.android.hhonors.core.graphql.home;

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
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import cn.syvizo.android.hhonors.core.graphql.type.CustomType;


import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;


import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

public final class GuestPromotionQuery implements Query<GuestPromotionQuery.Data, GuestPromotionQuery.Data, GuestPromotionQuery.Variables> {
  /**
   * Returned unchanged by operationId, so every instance of this query reports the same identifier
   * whatever its variables.
   */
  public static final String OPERATION_ID = "687702b995acdb11a5fe5912ff8b44625bbe844dd4cd77c254750ae5214a0637";

  /**
   * Minified once when the class loads and shared by all instances. Each selected field has a
   * matching entry in the $responseFields array of the nested class that reads it, from guest down
   * to promotionCode, with __typename at each object level. A selection added here therefore also
   * needs a field entry, a mapper read and a marshaller write. Both variables are declared
   * non-null with !, which is why the constructor and Builder reject null.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify("query GuestPromotion($guestId: BigInt!, $language: String!) {\n"
      + "  guest(language: $language, guestId: $guestId) {\n"
      + "    __typename\n"
      + "    hhonors {\n"
      + "      __typename\n"
      + "      promotions {\n"
      + "        __typename\n"
      + "        active {\n"
      + "          __typename\n"
      + "          promotionCode\n"
      + "        }\n"
      + "        eligible {\n"
      + "          __typename\n"
      + "          promotionCode\n"
      + "        }\n"
      + "      }\n"
      + "    }\n"
      + "  }\n"
      + "}");

  /**
   * Reports the same name as the operation header in QUERY_DOCUMENT; name() returns this single
   * shared instance.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "GuestPromotion";
    }
  };

  /**
   * Built once in the constructor and never replaced, so variables() always returns the same
   * object for a given query.
   */
  private final Variables variables;

  /**
   * Both arguments are checked before Variables is built, so a query never exists with a missing
   * guest id or language.
   */
  public GuestPromotionQuery(@NotNull Long guestId, @NotNull String language) {
    Utils.checkNotNull(guestId, "guestId == null");
    Utils.checkNotNull(language, "language == null");
    variables = new Variables(guestId, language);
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
  public Data wrapData(Data data) {
    return data;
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
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  @NotNull
  public ByteString composeRequestBody() {
    // Passes autoPersistQueries = false and withQueryDocument = true, the same positions the
    // three-argument overload exposes by name. Passes ScalarTypeAdapters.DEFAULT as the adapters, as the default parse
    // overloads do.
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  /**
   * Uses the same flags as the no-argument overload, but the caller's adapters decide how the
   * BIGINT guestId is written.
   */
  @Override
  @NotNull
  public ByteString composeRequestBody(@NotNull final ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  /**
   * Both shorter overloads reach the same composer call with autoPersistQueries false and
   * withQueryDocument true; this overload lets the caller choose either flag.
   */
  @Override
  @NotNull
  public ByteString composeRequestBody(final boolean autoPersistQueries,
      final boolean withQueryDocument, @NotNull final ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  /**
   * Delegates with ScalarTypeAdapters.DEFAULT. The fields read from the response are all strings,
   * lists and objects; only the request side uses the BIGINT custom type.
   */
  @NotNull
  @Override
  public Response<Data> parse(@NotNull final BufferedSource source) throws
          IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @NotNull
  @Override
  public Response<Data> parse(@NotNull final BufferedSource source,
      @NotNull final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // SimpleOperationResponseParser gets the mapper through responseFieldMapper(), so reading
    // starts at Data.Mapper and works down the nested mappers.
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  @NotNull
  public Response<Data> parse(@NotNull final ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  /**
   * Wraps the bytes in an okio Buffer, which is a BufferedSource, so byte input goes through the
   * same parsing path as stream input.
   */
  @Override
  @NotNull
  public Response<Data> parse(@NotNull final ByteString byteString,
      @NotNull final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  /**
   * Gives callers that set values one at a time an alternative to the constructor.
   */
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private @NotNull Long guestId;

    private @NotNull String language;

    /**
     * The setters do not check for null; a null passed here is only reported when build() runs.
     */
    public Builder guestId(@NotNull Long guestId) {
      this.guestId = guestId;
      return this;
    }

    public Builder language(@NotNull String language) {
      this.language = language;
      return this;
    }

    /**
     * Checks with the same messages as the constructor, which checks again before Variables is
     * created.
     */
    public GuestPromotionQuery build() {
      Utils.checkNotNull(guestId, "guestId == null");
      Utils.checkNotNull(language, "language == null");
      return new GuestPromotionQuery(guestId, language);
    }
  }

  /**
   * Holds the two values both as typed fields for the marshaller and as a name-keyed map for
   * valueMap(). Both are filled in the constructor and not changed after.
   */
  public static final class Variables extends Operation.Variables {
    private final @NotNull Long guestId;

    private final @NotNull String language;

    /**
     * Insertion order is kept, so valueMap lists guestId before language. The transient modifier
     * leaves the map out of Java serialization of this object.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    public Variables(@NotNull Long guestId, @NotNull String language) {
      this.guestId = guestId;
      this.language = language;
      // These keys must match the $guestId and $language names in QUERY_DOCUMENT and the
      // variableName entries in Data.$responseFields.
      this.valueMap.put("guestId", guestId);
      this.valueMap.put("language", language);
    }

    public @NotNull Long guestId() {
      return guestId;
    }

    public @NotNull String language() {
      return language;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Returns a read-only view over this instance's own map; callers cannot add or remove
      // entries through it.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      // guestId goes through writeCustom with CustomType.BIGINT, so the scalar adapters in use
      // decide its JSON form; language is written as a plain string.
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          writer.writeCustom("guestId", CustomType.BIGINT, guestId);
          writer.writeString("language", language);
        }
      };
    }
  }

  /**
   * Root of the result tree; its only field is the guest, which may be null.
   */
  public static class Data implements Operation.Data {
    /**
     * Holds a single entry for the guest object. Its arguments are given as variable references
     * rather than values, so language and guestId are resolved from this query's Variables. The
     * true flag marks guest as nullable.
     */
    @SuppressWarnings("WeakerAccess")
    public static final ResponseField[] $responseFields = {
      ResponseField.forObject("guest", "guest", new UnmodifiableMapBuilder<String, Object>(2)
       .put("language", new UnmodifiableMapBuilder<String, Object>(2)
        .put("kind", "Variable")
        .put("variableName", "language")
      .build())
       .put("guestId", new UnmodifiableMapBuilder<String, Object>(2)
        .put("kind", "Variable")
        .put("variableName", "guestId")
      .build())
    .build(), true, Collections.emptyList())
    };

    /**
     * Null when the reply carries no guest object.
     */
    @Nullable
    public final Guest guest;

    @SuppressWarnings("WeakerAccess")
    public Data(@Nullable Guest guest) {
      this.guest = guest;
    }

    public @Nullable Guest guest() {
      return this.guest;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes a null object when guest is absent, rather than asking a missing guest for its
          // marshaller.
          writer.writeObject($responseFields[0], guest != null ? guest.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      // Built on the first call and kept. All fields are final, so the cached text cannot go
      // stale, and two threads racing here each build the same string.
      if ($toString == null) {
        $toString = "Data{"
          + "guest=" + guest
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
        return ((this.guest == null) ? (that.guest == null) : this.guest.equals(that.guest));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Computed once and kept. With a null guest, h$ is 1 * 1000003 = 1000003, and XOR with 0
      // leaves 1000003; otherwise the guest's hash is XORed into 1000003.
      if (!$hashCodeMemoized) {
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= (guest == null) ? 0 : guest.hashCode();
        $hashCode = h$;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    /**
     * This separate flag lets a real hash of 0 still count as computed.
     */
    private transient volatile boolean $hashCodeMemoized;

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * Created once per mapper and reused for the guest read on each map call.
       */
      public final Guest.Mapper guestFieldMapper = new Guest.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // readObject gets the field descriptor, so the guest arguments come from the variables;
        // the inner reader hands the nested object to guestFieldMapper.
        final Guest guest = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<Guest>() {
          @Override
          public Guest read(ResponseReader reader) {
            return guestFieldMapper.map(reader);
          }
        });
        return new Data(guest);
      }
    }
  }

  /**
   * Holds the guest object: its __typename and an optional hhonors object.
   */
  public static class Guest {
    /**
     * __typename is required (false) and hhonors optional (true). Mapper reads and the marshaller
     * writes them in this index order.
     */
    @SuppressWarnings("WeakerAccess")
    public static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forObject("hhonors", "hhonors", null, true, Collections.emptyList())
    };

    @NotNull
    public final String __typename;

    @Nullable
    public final Hhonors hhonors;

    @SuppressWarnings("WeakerAccess")
    public Guest(@NotNull String __typename, @Nullable Hhonors hhonors) {
      // A reply without __typename fails here with the given message.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.hhonors = hhonors;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @Nullable Hhonors hhonors() {
      return this.hhonors;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // A null hhonors is written as a null object.
          writer.writeObject($responseFields[1], hhonors != null ? hhonors.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Guest{"
          + "__typename=" + __typename + ", "
          + "hhonors=" + hhonors
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Guest) {
        Guest that = (Guest) o;
        // __typename is marked @NotNull and is dereferenced without a null check in equals and
        // hashCode. Only hhonors may be null, and it equals only another null.
        return this.__typename.equals(that.__typename)
         && ((this.hhonors == null) ? (that.hhonors == null) : this.hhonors.equals(that.hhonors));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Starts at 1 * 1000003, XORs in __typename's hash, and multiplies by 1000003 again, with
        // int overflow wrapping. It then XORs in hhonors' hash, or 0 if hhonors is null.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= __typename.hashCode();
        h$ *= 1000003;
        h$ ^= (hhonors == null) ? 0 : hhonors.hashCode();
        $hashCode = h$;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public static final class Mapper implements ResponseFieldMapper<Guest> {
      /**
       * Reused for every Hhonors read by this mapper.
       */
      public final Hhonors.Mapper hhonorsFieldMapper = new Hhonors.Mapper();

      @Override
      public Guest map(ResponseReader reader) {
        // Reads follow $responseFields order: __typename first, then the nested hhonors object.
        final String __typename = reader.readString($responseFields[0]);
        final Hhonors hhonors = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<Hhonors>() {
          @Override
          public Hhonors read(ResponseReader reader) {
            return hhonorsFieldMapper.map(reader);
          }
        });
        return new Guest(__typename, hhonors);
      }
    }
  }

  /**
   * Sits between Guest and Promotions, with the same null rules as Guest: a required __typename
   * and an optional promotions object.
   */
  public static class Hhonors {
    @SuppressWarnings("WeakerAccess")
    public static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forObject("promotions", "promotions", null, true, Collections.emptyList())
    };

    @NotNull
    public final String __typename;

    @Nullable
    public final Promotions promotions;

    @SuppressWarnings("WeakerAccess")
    public Hhonors(@NotNull String __typename, @Nullable Promotions promotions) {
      // Rejects a missing __typename; promotions may stay null.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.promotions = promotions;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @Nullable Promotions promotions() {
      return this.promotions;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // A null promotions is written as a null object.
          writer.writeObject($responseFields[1], promotions != null ? promotions.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Hhonors{"
          + "__typename=" + __typename + ", "
          + "promotions=" + promotions
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Hhonors) {
        Hhonors that = (Hhonors) o;
        // Two entries are equal only when their __typename values match and their promotions are
        // both null or equal.
        return this.__typename.equals(that.__typename)
         && ((this.promotions == null) ? (that.promotions == null) : this.promotions.equals(that.promotions));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= __typename.hashCode();
        h$ *= 1000003;
        h$ ^= (promotions == null) ? 0 : promotions.hashCode();
        $hashCode = h$;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public static final class Mapper implements ResponseFieldMapper<Hhonors> {
      /**
       * Reused for every Promotions read by this mapper.
       */
      public final Promotions.Mapper promotionsFieldMapper = new Promotions.Mapper();

      @Override
      public Hhonors map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Promotions promotions = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<Promotions>() {
          @Override
          public Promotions read(ResponseReader reader) {
            return promotionsFieldMapper.map(reader);
          }
        });
        return new Hhonors(__typename, promotions);
      }
    }
  }

  /**
   * Holds two lists of promotion codes, active and eligible; none of its three fields may be null.
   */
  public static class Promotions {
    /**
     * Both lists are declared non-nullable (false), unlike the object fields above. An empty list
     * passes, but a null one is rejected by the constructor.
     */
    @SuppressWarnings("WeakerAccess")
    public static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forList("active", "active", null, false, Collections.emptyList()),
      ResponseField.forList("eligible", "eligible", null, false, Collections.emptyList())
    };

    @NotNull
    public final String __typename;

    @NotNull
    public final List<Active> active;

    @NotNull
    public final List<Eligible> eligible;

    @SuppressWarnings("WeakerAccess")
    public Promotions(@NotNull String __typename, @NotNull List<Active> active,
        @NotNull List<Eligible> eligible) {
      // The checks run in order, so a missing __typename is reported before a missing active list,
      // and active before eligible.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.active = Utils.checkNotNull(active, "active == null");
      this.eligible = Utils.checkNotNull(eligible, "eligible == null");
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @NotNull List<Active> active() {
      return this.active;
    }

    public @NotNull List<Eligible> eligible() {
      return this.eligible;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes __typename first, then the two lists, in $responseFields order.
          writer.writeString($responseFields[0], __typename);
          writer.writeList($responseFields[1], active, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              // items is the active list passed just above; each element writes its own fields
              // through its marshaller.
              for (Active item : (List<Active>) items) {
                listItemWriter.writeObject(item.marshaller());
              }
            }
          });
          writer.writeList($responseFields[2], eligible, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              // Same loop for eligible, written after active.
              for (Eligible item : (List<Eligible>) items) {
                listItemWriter.writeObject(item.marshaller());
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Promotions{"
          + "__typename=" + __typename + ", "
          + "active=" + active + ", "
          + "eligible=" + eligible
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Promotions) {
        Promotions that = (Promotions) o;
        // List equality compares elements in order, so the same codes in a different order make
        // two Promotions unequal.
        return this.__typename.equals(that.__typename)
         && this.active.equals(that.active)
         && this.eligible.equals(that.eligible);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Runs three rounds of multiply by 1000003 and XOR, one per field. List hashes depend on
      // element order, which matches equals.
      if (!$hashCodeMemoized) {
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= __typename.hashCode();
        h$ *= 1000003;
        h$ ^= active.hashCode();
        h$ *= 1000003;
        h$ ^= eligible.hashCode();
        $hashCode = h$;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public static final class Mapper implements ResponseFieldMapper<Promotions> {
      public final Active.Mapper activeFieldMapper = new Active.Mapper();

      public final Eligible.Mapper eligibleFieldMapper = new Eligible.Mapper();

      @Override
      public Promotions map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Each list element is read as an object and mapped by the shared activeFieldMapper;
        // elements keep the order of the JSON array.
        final List<Active> active = reader.readList($responseFields[1], new ResponseReader.ListReader<Active>() {
          @Override
          public Active read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Active>() {
              @Override
              public Active read(ResponseReader reader) {
                return activeFieldMapper.map(reader);
              }
            });
          }
        });
        // Read after active, matching index 2 of $responseFields.
        final List<Eligible> eligible = reader.readList($responseFields[2], new ResponseReader.ListReader<Eligible>() {
          @Override
          public Eligible read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Eligible>() {
              @Override
              public Eligible read(ResponseReader reader) {
                return eligibleFieldMapper.map(reader);
              }
            });
          }
        });
        // A null list from the reader fails the constructor check here.
        return new Promotions(__typename, active, eligible);
      }
    }
  }

  /**
   * Holds one active promotion: a required __typename and a promotionCode that may be null.
   */
  public static class Active {
    @SuppressWarnings("WeakerAccess")
    public static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("promotionCode", "promotionCode", null, true, Collections.emptyList())
    };

    @NotNull
    public final String __typename;

    @Nullable
    public final String promotionCode;

    @SuppressWarnings("WeakerAccess")
    public Active(@NotNull String __typename, @Nullable String promotionCode) {
      // promotionCode is stored as given, null included.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.promotionCode = promotionCode;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @Nullable String promotionCode() {
      return this.promotionCode;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // A null promotionCode is written as a null string.
          writer.writeString($responseFields[1], promotionCode);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Active{"
          + "__typename=" + __typename + ", "
          + "promotionCode=" + promotionCode
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Active) {
        Active that = (Active) o;
        // Two entries are equal when __typename matches and promotionCode is equal or null on both
        // sides.
        return this.__typename.equals(that.__typename)
         && ((this.promotionCode == null) ? (that.promotionCode == null) : this.promotionCode.equals(that.promotionCode));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // For __typename T and a null code, h$ is ((1 * 1000003) ^ T.hashCode()) * 1000003 ^ 0, with
      // int overflow wrapping.
      if (!$hashCodeMemoized) {
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= __typename.hashCode();
        h$ *= 1000003;
        h$ ^= (promotionCode == null) ? 0 : promotionCode.hashCode();
        $hashCode = h$;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Holds no state and reads __typename then promotionCode in $responseFields order;
     * promotionCode may come back null because its field is marked nullable.
     */
    public static final class Mapper implements ResponseFieldMapper<Active> {
      @Override
      public Active map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String promotionCode = reader.readString($responseFields[1]);
        return new Active(__typename, promotionCode);
      }
    }
  }

  /**
   * Same shape and rules as Active, but a separate type. equals checks instanceof Eligible, so an
   * Eligible never equals an Active with the same values, though their hash codes match.
   */
  public static class Eligible {
    @SuppressWarnings("WeakerAccess")
    public static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("promotionCode", "promotionCode", null, true, Collections.emptyList())
    };

    @NotNull
    public final String __typename;

    @Nullable
    public final String promotionCode;

    @SuppressWarnings("WeakerAccess")
    public Eligible(@NotNull String __typename, @Nullable String promotionCode) {
      // Rejects a missing __typename; a null promotionCode is kept.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.promotionCode = promotionCode;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @Nullable String promotionCode() {
      return this.promotionCode;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], promotionCode);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Eligible{"
          + "__typename=" + __typename + ", "
          + "promotionCode=" + promotionCode
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Eligible) {
        Eligible that = (Eligible) o;
        // Same comparison as Active.equals, limited to Eligible instances.
        return this.__typename.equals(that.__typename)
         && ((this.promotionCode == null) ? (that.promotionCode == null) : this.promotionCode.equals(that.promotionCode));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Uses the same formula as Active.hashCode, so equal values give equal hashes across the two
      // types.
      if (!$hashCodeMemoized) {
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= __typename.hashCode();
        h$ *= 1000003;
        h$ ^= (promotionCode == null) ? 0 : promotionCode.hashCode();
        $hashCode = h$;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Holds no state, like Active.Mapper; Promotions.Mapper keeps one instance and reuses it for
     * every element of the eligible list.
     */
    public static final class Mapper implements ResponseFieldMapper<Eligible> {
      @Override
      public Eligible map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String promotionCode = reader.readString($responseFields[1]);
        return new Eligible(__typename, promotionCode);
      }
    }
  }
}
