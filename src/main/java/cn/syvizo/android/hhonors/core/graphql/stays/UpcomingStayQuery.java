/*
 * Fetches one upcoming stay for a guest with a single GraphQL query and turns the JSON reply into
 * immutable Java objects. A caller supplies two required IDs, either directly or through Builder,
 * and Variables writes them into the request as BIGINT custom scalars. The Apollo runtime builds
 * the request body through composeRequestBody, then parse passes the reply to Data.Mapper.
 * Data.Mapper goes down through UpcomingStay.Mapper into the mappers for client accounts, keys and
 * check-in. Each response class has a $responseFields array, and both its marshaller and its
 * Mapper address that array by index. Each response class also caches its string form and hash on
 * first use.
 */
package cn.syvizo.android.hhonors.core.graphql.stays;

import cn.syvizo.android.hhonors.core.graphql.type.CustomType;
import cn.syvizo.android.hhonors.core.graphql.type.StayCheckinStatus;
import cn.syvizo.android.hhonors.core.graphql.type.StayClientType;
import cn.syvizo.android.hhonors.core.graphql.type.StayDkeyStatus;
import cn.syvizo.android.hhonors.core.graphql.type.StayPermType;
import cn.syvizo.android.hhonors.core.graphql.type.StayResStatus;
import cn.syvizo.android.hhonors.core.graphql.type.StayStatus;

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

public final class UpcomingStayQuery implements Query<UpcomingStayQuery.Data, UpcomingStayQuery.Data, UpcomingStayQuery.Variables> {
  /**
   * Identifier returned by operationId() and passed to the request composer along with the
   * document text below. It is paired with that exact document, so a change to QUERY_DOCUMENT
   * needs a matching identifier.
   */
  public static final String OPERATION_ID = "42ed462bbc7635dde563e91cf4604fb93541a1710a434b150a3cade202e48d14";

  /**
   * Minified once, when the class loads. The selection set must contain every field named in the
   * $responseFields arrays below, because each Mapper reads the reply by those names. The language
   * argument is fixed in the text, and stayId and guestId are bound by name to the declared
   * variables. That is why the argument order differs from the declaration order without harm.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query upcomingStay($guestId: BigInt!, $stayId: BigInt!) {\n"
        + "  upcomingStay(stayId: $stayId, guestId: $guestId, language: \"zh-CN\") {\n"
        + "    __typename\n"
        + "    stayId\n"
        + "    gnrNumber\n"
        + "    confNumber\n"
        + "    arrivalDate\n"
        + "    departureDate\n"
        + "    stayStatus\n"
        + "    numAdults\n"
        + "    numChildren\n"
        + "    clientAccounts {\n"
        + "      __typename\n"
        + "      clientId\n"
        + "      clientName\n"
        + "      clientType\n"
        + "    }\n"
        + "    resStatus\n"
        + "    stayStatus\n"
        + "    dkeyEligible\n"
        + "    dKeys {\n"
        + "      __typename\n"
        + "      dkeyId\n"
        + "      dkeyStatus\n"
        + "      dkeyMessage\n"
        + "      dkeyAlias\n"
        + "      accessCategories\n"
        + "      accessStartTime\n"
        + "      accessEndTime\n"
        + "      lsn\n"
        + "      parentLsn\n"
        + "      permType\n"
        + "      shareGuestId\n"
        + "    }\n"
        + "    dkeyShareCount\n"
        + "    dkeyShareEligible\n"
        + "    checkin {\n"
        + "      __typename\n"
        + "      checkinCompleted\n"
        + "      checkinStatus\n"
        + "      roomAssigned\n"
        + "      roomRequested\n"
        + "    }\n"
        + "  }\n"
        + "}"
  );

  /**
   * Returned by name(); it matches the operation name written in the document text.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "upcomingStay";
    }
  };

  /**
   * Assigned once in the constructor, after both IDs pass their null checks, so variables() never
   * returns a holder with a null ID.
   */
  private final UpcomingStayQuery.Variables variables;

  public UpcomingStayQuery(@NonNull Long guestId, @NonNull Long stayId) {
    Utils.checkNotNull(guestId, "guestId == null");
    Utils.checkNotNull(stayId, "stayId == null");
    variables = new UpcomingStayQuery.Variables(guestId, stayId);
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
  public UpcomingStayQuery.Data wrapData(UpcomingStayQuery.Data data) {
    return data;
  }

  @Override
  public UpcomingStayQuery.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<UpcomingStayQuery.Data> responseFieldMapper() {
    return new UpcomingStayQuery.Data.Mapper();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @NonNull
  @Override
  public ByteString composeRequestBody(boolean withQueryDocument,
      boolean autoPersistQueries, @NonNull ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, withQueryDocument, autoPersistQueries, scalarTypeAdapters);
  }

  @NonNull
  @Override
  public ByteString composeRequestBody(@NonNull ScalarTypeAdapters scalarTypeAdapters) {
    return composeRequestBody(false, true, scalarTypeAdapters);
  }

  @NonNull
  @Override
  public Response<UpcomingStayQuery.Data> parse(@NonNull BufferedSource source,
      @NonNull ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @NonNull
  @Override
  public Response<UpcomingStayQuery.Data> parse(@NonNull ByteString byteString,
      @NonNull ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @NonNull
  @Override
  public ByteString composeRequestBody() {
    return composeRequestBody(false, true, ScalarTypeAdapters.DEFAULT);
  }

  @NonNull
  @Override
  public Response<UpcomingStayQuery.Data> parse(@NonNull BufferedSource source) throws IOException {
    // Parses with the default scalar adapters, through the two-argument overload.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @NonNull
  @Override
  public Response<UpcomingStayQuery.Data> parse(@NonNull ByteString byteString) throws IOException {
    // Same as above, but for bytes already held in memory, which are copied into a Buffer first.
    return parse(new Buffer().write(byteString), ScalarTypeAdapters.DEFAULT);
  }

  /**
   * Collects the two IDs one call at a time. The setters accept any value, including null, and
   * only build() checks them.
   */
  public static final class Builder {
    @NonNull
    private
    Long guestId;

    @NonNull
    private
    Long stayId;

    /**
     * Returns this so calls can be chained, for example builder().guestId(7L).stayId(42L).build().
     */
    public Builder guestId(@NonNull Long guestId) {
      this.guestId = guestId;
      return this;
    }

    public Builder stayId(@NonNull Long stayId) {
      this.stayId = stayId;
      return this;
    }

    /**
     * Checks guestId before stayId, so a builder with neither ID set fails on guestId. The
     * constructor then repeats the same checks.
     */
    public UpcomingStayQuery build() {
      Utils.checkNotNull(guestId, "guestId == null");
      Utils.checkNotNull(stayId, "stayId == null");
      return new UpcomingStayQuery(guestId, stayId);
    }
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Holds the two IDs of one query instance and exposes them in two forms: a name-to-value map,
   * and a marshaller that writes them into the request.
   */
  public static final class Variables extends Operation.Variables {
    @NonNull
    private final Long guestId;

    @NonNull
    private final Long stayId;

    /**
     * LinkedHashMap keeps the insertion order below, guestId first and then stayId. Being
     * transient, the map is left out of Java serialization of this holder.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    public Variables(@NonNull Long guestId, @NonNull Long stayId) {
      this.guestId = guestId;
      this.stayId = stayId;
      this.valueMap.put("guestId", guestId);
      this.valueMap.put("stayId", stayId);
    }

    @NonNull
    public Long guestId() {
      return guestId;
    }

    @NonNull
    public Long stayId() {
      return stayId;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Returns a read-only view, so callers can't change the values the request is built from.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      // Writes both IDs as the BIGINT custom scalar, so the adapter registered for that type
      // decides their JSON form. The names must match $guestId and $stayId as declared in
      // QUERY_DOCUMENT.
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          writer.writeCustom("guestId", CustomType.BIGINT, guestId);
          writer.writeCustom("stayId", CustomType.BIGINT, stayId);
        }
      };
    }
  }

  /**
   * Root of the reply. Its single field is declared nullable, so upcomingStay is null when the
   * server sends no stay.
   */
  public static class Data implements Operation.Data {
    public static final ResponseField[] $responseFields = {
      ResponseField.forObject("upcomingStay", "upcomingStay", new UnmodifiableMapBuilder<String, Object>(3)
        .put("stayId", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "stayId")
        .build())
        .put("guestId", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "guestId")
        .build())
        .put("language", "zh-CN")
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    @Nullable
    public final UpcomingStay upcomingStay;

    /**
     * $toString, $hashCode and $hashCodeMemoized cache values derived from final fields. Volatile
     * makes a value written by one thread visible to the others. A race between threads only means
     * the same value is computed twice.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(@Nullable UpcomingStay upcomingStay) {
      this.upcomingStay = upcomingStay;
    }

    @Nullable
    public UpcomingStay upcomingStay() {
      return this.upcomingStay;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Passes null instead of a marshaller when there is no stay, so the writer records a
          // null object for the field.
          writer.writeObject($responseFields[0], upcomingStay != null ? upcomingStay.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      // Built on the first call and returned on later calls. Reuse holds because upcomingStay is
      // final and never reassigned.
      if ($toString == null) {
        $toString = "Data{"
          + "upcomingStay=" + upcomingStay
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof UpcomingStayQuery.Data) {
        UpcomingStayQuery.Data that = (UpcomingStayQuery.Data) o;
        // Null-aware comparison, so two Data objects that both have no stay are equal.
        return ((this.upcomingStay == null) ? (that.upcomingStay == null) : this.upcomingStay.equals(that.upcomingStay));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // The hash is (1 * 1000003) XOR the stay's hash, or XOR 0 when there is no stay; a Data with
      // a null stay therefore always hashes to 1000003. $hashCode is written before the flag, so a
      // thread that sees the flag set also sees the stored hash.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (upcomingStay == null) ? 0 : upcomingStay.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<UpcomingStayQuery.Data> {
      /**
       * Created once per Data.Mapper and reused for the single nested object.
       */
      public final UpcomingStay.Mapper upcomingStayFieldMapper = new UpcomingStay.Mapper();

      @Override
      public UpcomingStayQuery.Data map(ResponseReader reader) {
        // Reads the field at index 0. Only when it holds an object does the library hand a reader
        // positioned on it to UpcomingStay.Mapper; a null field yields a null stay.
        final UpcomingStay upcomingStay = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<UpcomingStay>() {
          @Override
          public UpcomingStay read(ResponseReader reader) {
            return upcomingStayFieldMapper.map(reader);
          }
        });
        return new UpcomingStayQuery.Data(upcomingStay);
      }
    }
  }

  /**
   * One stay as the server returns it: scalar details, lists of client accounts and keys, and an
   * optional check-in object.
   */
  public static class UpcomingStay {
    /**
     * The index order is fixed. marshaller() and Mapper.map() both use these entries by position,
     * from 0 for __typename to 15 for checkin, so inserting a field means renumbering both. The
     * boolean in each entry says whether the server may send null. stayStatus and resStatus are
     * described as strings here and are converted to enums in the mapper.
     */
    public static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("stayId", "stayId", null, true, CustomType.BIGINT, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("gnrNumber", "gnrNumber", null, false, CustomType.BIGINT, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("confNumber", "confNumber", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("arrivalDate", "arrivalDate", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("departureDate", "departureDate", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("stayStatus", "stayStatus", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("numAdults", "numAdults", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("numChildren", "numChildren", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("clientAccounts", "clientAccounts", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("resStatus", "resStatus", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("dkeyEligible", "dkeyEligible", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("dKeys", "dKeys", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("dkeyShareCount", "dkeyShareCount", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("dkeyShareEligible", "dkeyShareEligible", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("checkin", "checkin", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @NonNull
    public final String __typename;

    @Nullable
    public final Long stayId;

    @NonNull
    public final Long gnrNumber;

    @NonNull
    public final String confNumber;

    @NonNull
    public final String arrivalDate;

    @NonNull
    public final String departureDate;

    @Nullable
    public final StayStatus stayStatus;

    /**
     * Primitive int, so this field has no null state, and its entry is marked non-optional to
     * match.
     */
    public final int numAdults;

    @Nullable
    public final Integer numChildren;

    /**
     * The constructor rejects null here. The same applies to dKeys below, so code reading either
     * list needs no null check.
     */
    @NonNull
    public final List<ClientAccount> clientAccounts;

    @NonNull
    public final StayResStatus resStatus;

    @Nullable
    public final Boolean dkeyEligible;

    @NonNull
    public final List<DKey> dKeys;

    @Nullable
    public final Integer dkeyShareCount;

    @Nullable
    public final Boolean dkeyShareEligible;

    @Nullable
    public final Checkin checkin;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public UpcomingStay(@NonNull String __typename, @Nullable Long stayId, @NonNull Long gnrNumber,
        @NonNull String confNumber, @NonNull String arrivalDate,
        @NonNull String departureDate, @Nullable StayStatus stayStatus,
        int numAdults, @Nullable Integer numChildren,
        @NonNull List<ClientAccount> clientAccounts,
        @NonNull StayResStatus resStatus, @Nullable Boolean dkeyEligible,
        @NonNull List<DKey> dKeys,
        @Nullable Integer dkeyShareCount,
        @Nullable Boolean dkeyShareEligible,
         @Nullable Checkin checkin) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.stayId = stayId;
      this.gnrNumber = Utils.checkNotNull(gnrNumber, "gnrNumber == null");
      this.confNumber = Utils.checkNotNull(confNumber, "confNumber == null");
      this.arrivalDate = Utils.checkNotNull(arrivalDate, "arrivalDate == null");
      this.departureDate = Utils.checkNotNull(departureDate, "departureDate == null");
      this.stayStatus = stayStatus;
      this.numAdults = numAdults;
      this.numChildren = numChildren;
      this.clientAccounts = Utils.checkNotNull(clientAccounts, "clientAccounts == null");
      this.resStatus = Utils.checkNotNull(resStatus, "resStatus == null");
      this.dkeyEligible = dkeyEligible;
      this.dKeys = Utils.checkNotNull(dKeys, "dKeys == null");
      this.dkeyShareCount = dkeyShareCount;
      this.dkeyShareEligible = dkeyShareEligible;
      this.checkin = checkin;
    }

    @NonNull
    public String __typename() {
      return this.__typename;
    }

    @Nullable
    public Long stayId() {
      return this.stayId;
    }

    @NonNull
    public Long gnrNumber() {
      return this.gnrNumber;
    }

    @NonNull
    public String confNumber() {
      return this.confNumber;
    }

    @NonNull
    public String arrivalDate() {
      return this.arrivalDate;
    }

    @NonNull
    public String departureDate() {
      return this.departureDate;
    }

    @Nullable
    public StayStatus stayStatus() {
      return this.stayStatus;
    }

    public int numAdults() {
      return this.numAdults;
    }

    @Nullable
    public Integer numChildren() {
      return this.numChildren;
    }

    @NonNull
    public List<ClientAccount> clientAccounts() {
      return this.clientAccounts;
    }

    @NonNull
    public StayResStatus resStatus() {
      return this.resStatus;
    }

    @Nullable
    public Boolean dkeyEligible() {
      return this.dkeyEligible;
    }

    @NonNull
    public List<DKey> dKeys() {
      return this.dKeys;
    }

    @Nullable
    public Integer dkeyShareCount() {
      return this.dkeyShareCount;
    }

    @Nullable
    public Boolean dkeyShareEligible() {
      return this.dkeyShareEligible;
    }

    @Nullable
    public Checkin checkin() {
      return this.checkin;
    }

    /**
     * Writes the fields back in $responseFields order, the reverse of Mapper.map(). Enums become
     * their raw strings through rawValue(), and each list element is written with its own nested
     * marshaller.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], stayId);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[2], gnrNumber);
          writer.writeString($responseFields[3], confNumber);
          writer.writeString($responseFields[4], arrivalDate);
          writer.writeString($responseFields[5], departureDate);
          // stayStatus may be null, so it is converted only when present. resStatus further down
          // is guaranteed non-null and is converted directly.
          writer.writeString($responseFields[6], stayStatus != null ? stayStatus.rawValue() : null);
          writer.writeInt($responseFields[7], numAdults);
          writer.writeInt($responseFields[8], numChildren);
          writer.writeList($responseFields[9], clientAccounts, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              // Unchecked cast: the writer passes back the same clientAccounts list that was
              // handed to writeList above.
              for (ClientAccount clientAccount : (List<ClientAccount>) items) {
                listItemWriter.writeObject(clientAccount.marshaller());
              }
            }
          });
          writer.writeString($responseFields[10], resStatus.rawValue());
          writer.writeBoolean($responseFields[11], dkeyEligible);
          // Same pattern as clientAccounts: each key is written as a nested object through its own
          // marshaller.
          writer.writeList($responseFields[12], dKeys, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (DKey dKey : (List<DKey>) items) {
                listItemWriter.writeObject(dKey.marshaller());
              }
            }
          });
          writer.writeInt($responseFields[13], dkeyShareCount);
          writer.writeBoolean($responseFields[14], dkeyShareEligible);
          // A null check-in is written as a null object rather than through a marshaller.
          writer.writeObject($responseFields[15], checkin != null ? checkin.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      // Joins every field in declaration order, using each list's own toString. The result is
      // cached because all the fields are final.
      if ($toString == null) {
        $toString = "UpcomingStay{"
          + "__typename=" + __typename + ", "
          + "stayId=" + stayId + ", "
          + "gnrNumber=" + gnrNumber + ", "
          + "confNumber=" + confNumber + ", "
          + "arrivalDate=" + arrivalDate + ", "
          + "departureDate=" + departureDate + ", "
          + "stayStatus=" + stayStatus + ", "
          + "numAdults=" + numAdults + ", "
          + "numChildren=" + numChildren + ", "
          + "clientAccounts=" + clientAccounts + ", "
          + "resStatus=" + resStatus + ", "
          + "dkeyEligible=" + dkeyEligible + ", "
          + "dKeys=" + dKeys + ", "
          + "dkeyShareCount=" + dkeyShareCount + ", "
          + "dkeyShareEligible=" + dkeyShareEligible + ", "
          + "checkin=" + checkin
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof UpcomingStay) {
        UpcomingStay that = (UpcomingStay) o;
        // Compares every field. Nullable fields use null-aware checks, fields the constructor
        // guarantees non-null use plain equals(), and numAdults uses == because it is a primitive.
        // Lists compare element by element through each element's equals().
        return this.__typename.equals(that.__typename)
         && ((this.stayId == null) ? (that.stayId == null) : this.stayId.equals(that.stayId))
         && this.gnrNumber.equals(that.gnrNumber)
         && this.confNumber.equals(that.confNumber)
         && this.arrivalDate.equals(that.arrivalDate)
         && this.departureDate.equals(that.departureDate)
         && ((this.stayStatus == null) ? (that.stayStatus == null) : this.stayStatus.equals(that.stayStatus))
         && this.numAdults == that.numAdults
         && ((this.numChildren == null) ? (that.numChildren == null) : this.numChildren.equals(that.numChildren))
         && this.clientAccounts.equals(that.clientAccounts)
         && this.resStatus.equals(that.resStatus)
         && ((this.dkeyEligible == null) ? (that.dkeyEligible == null) : this.dkeyEligible.equals(that.dkeyEligible))
         && this.dKeys.equals(that.dKeys)
         && ((this.dkeyShareCount == null) ? (that.dkeyShareCount == null) : this.dkeyShareCount.equals(that.dkeyShareCount))
         && ((this.dkeyShareEligible == null) ? (that.dkeyShareEligible == null) : this.dkeyShareEligible.equals(that.dkeyShareEligible))
         && ((this.checkin == null) ? (that.checkin == null) : this.checkin.equals(that.checkin));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Folds each field into h in declaration order: multiply by 1000003, then XOR the field's
      // hash, using 0 for a null field. Int overflow simply wraps. The fields are the same ones
      // equals() compares, so equal stays get equal hashes.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (stayId == null) ? 0 : stayId.hashCode();
        h *= 1000003;
        h ^= gnrNumber.hashCode();
        h *= 1000003;
        h ^= confNumber.hashCode();
        h *= 1000003;
        h ^= arrivalDate.hashCode();
        h *= 1000003;
        h ^= departureDate.hashCode();
        h *= 1000003;
        h ^= (stayStatus == null) ? 0 : stayStatus.hashCode();
        h *= 1000003;
        // numAdults is XOR-ed in as its own value. With 2 adults, h becomes (previous h * 1000003)
        // ^ 2.
        h ^= numAdults;
        h *= 1000003;
        h ^= (numChildren == null) ? 0 : numChildren.hashCode();
        h *= 1000003;
        h ^= clientAccounts.hashCode();
        h *= 1000003;
        h ^= resStatus.hashCode();
        h *= 1000003;
        h ^= (dkeyEligible == null) ? 0 : dkeyEligible.hashCode();
        h *= 1000003;
        h ^= dKeys.hashCode();
        h *= 1000003;
        h ^= (dkeyShareCount == null) ? 0 : dkeyShareCount.hashCode();
        h *= 1000003;
        h ^= (dkeyShareEligible == null) ? 0 : dkeyShareEligible.hashCode();
        h *= 1000003;
        h ^= (checkin == null) ? 0 : checkin.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Holds one instance of each nested mapper and reuses it for every list element and for the
     * check-in object of the stay being mapped.
     */
    public static final class Mapper implements ResponseFieldMapper<UpcomingStay> {
      public final ClientAccount.Mapper clientAccountFieldMapper = new ClientAccount.Mapper();

      public final DKey.Mapper dKeyFieldMapper = new DKey.Mapper();

      public final Checkin.Mapper checkinFieldMapper = new Checkin.Mapper();

      @Override
      public UpcomingStay map(ResponseReader reader) {
        // Reads the fields in $responseFields order, naming each field by its entry.
        final String __typename = reader.readString($responseFields[0]);
        // BIGINT fields are read as custom types, so the scalar adapter turns the JSON value into
        // a Long.
        final Long stayId = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final Long gnrNumber = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[2]);
        final String confNumber = reader.readString($responseFields[3]);
        final String arrivalDate = reader.readString($responseFields[4]);
        final String departureDate = reader.readString($responseFields[5]);
        // Enum-valued fields arrive as raw strings. They are converted only in the constructor
        // call at the end.
        final String stayStatus = reader.readString($responseFields[6]);
        // Assigning readInt's result to an int unboxes it, so a null numAdults in the reply throws
        // here, before the constructor is reached.
        final int numAdults = reader.readInt($responseFields[7]);
        final Integer numChildren = reader.readInt($responseFields[8]);
        // Each list element is read as an object and handed to the shared ClientAccount mapper.
        final List<ClientAccount> clientAccounts = reader.readList($responseFields[9], new ResponseReader.ListReader<ClientAccount>() {
          @Override
          public ClientAccount read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<ClientAccount>() {
              @Override
              public ClientAccount read(ResponseReader reader) {
                return clientAccountFieldMapper.map(reader);
              }
            });
          }
        });
        final String resStatus = reader.readString($responseFields[10]);
        final Boolean dkeyEligible = reader.readBoolean($responseFields[11]);
        // Each key in the list goes through the shared DKey mapper in the same way.
        final List<DKey> dKeys = reader.readList($responseFields[12], new ResponseReader.ListReader<DKey>() {
          @Override
          public DKey read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<DKey>() {
              @Override
              public DKey read(ResponseReader reader) {
                return dKeyFieldMapper.map(reader);
              }
            });
          }
        });
        final Integer dkeyShareCount = reader.readInt($responseFields[13]);
        final Boolean dkeyShareEligible = reader.readBoolean($responseFields[14]);
        // Check-in is optional, so a null field leaves checkin null without calling its mapper.
        final Checkin checkin = reader.readObject($responseFields[15], new ResponseReader.ObjectReader<Checkin>() {
          @Override
          public Checkin read(ResponseReader reader) {
            return checkinFieldMapper.map(reader);
          }
        });
        // stayStatus and resStatus are converted with safeValueOf only when a string was read. A
        // missing resStatus therefore reaches the constructor as null and its check throws, while
        // a missing stayStatus is simply kept as null. Missing required references such as
        // gnrNumber or confNumber fail the same way in the constructor.
        return new UpcomingStay(__typename, stayId, gnrNumber, confNumber, arrivalDate, departureDate, stayStatus != null ? StayStatus.safeValueOf(stayStatus) : null, numAdults, numChildren, clientAccounts, resStatus != null ? StayResStatus.safeValueOf(resStatus) : null, dkeyEligible, dKeys, dkeyShareCount, dkeyShareEligible, checkin);
      }
    }
  }

  /**
   * One entry of the stay's clientAccounts list: an id, an optional name and a type enum.
   */
  public static class ClientAccount {
    /**
     * Indexes 0 to 3 are shared by marshaller() and Mapper. clientName is the only entry allowed
     * to be null.
     */
    public static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("clientId", "clientId", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("clientName", "clientName", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("clientType", "clientType", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    @NonNull
    public final String __typename;

    @NonNull
    public final String clientId;

    @Nullable
    public final String clientName;

    @NonNull
    public final StayClientType clientType;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public ClientAccount(@NonNull String __typename, @NonNull String clientId,
        @Nullable String clientName, @NonNull StayClientType clientType) {
      // Every reference except clientName is checked, so a ClientAccount always has a typename, an
      // id and a type.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.clientId = Utils.checkNotNull(clientId, "clientId == null");
      this.clientName = clientName;
      this.clientType = Utils.checkNotNull(clientType, "clientType == null");
    }

    @NonNull
    public String __typename() {
      return this.__typename;
    }

    @NonNull
    public String clientId() {
      return this.clientId;
    }

    @Nullable
    public String clientName() {
      return this.clientName;
    }

    @NonNull
    public StayClientType clientType() {
      return this.clientType;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], clientId);
          writer.writeString($responseFields[2], clientName);
          // clientType is guaranteed non-null by the constructor, so its raw string is written
          // without a check.
          writer.writeString($responseFields[3], clientType.rawValue());
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "ClientAccount{"
          + "__typename=" + __typename + ", "
          + "clientId=" + clientId + ", "
          + "clientName=" + clientName + ", "
          + "clientType=" + clientType
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof ClientAccount) {
        ClientAccount that = (ClientAccount) o;
        // clientName is compared null-aware; the other three fields are non-null and use plain
        // equals().
        return this.__typename.equals(that.__typename)
         && this.clientId.equals(that.clientId)
         && ((this.clientName == null) ? (that.clientName == null) : this.clientName.equals(that.clientName))
         && this.clientType.equals(that.clientType);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Same fold as for the stay. With a null clientName, that step XORs 0, so h after it is just
      // the previous h times 1000003.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= clientId.hashCode();
        h *= 1000003;
        h ^= (clientName == null) ? 0 : clientName.hashCode();
        h *= 1000003;
        h ^= clientType.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<ClientAccount> {
      @Override
      public ClientAccount map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String clientId = reader.readString($responseFields[1]);
        final String clientName = reader.readString($responseFields[2]);
        final String clientType = reader.readString($responseFields[3]);
        // clientType is required. A missing value passes null to the constructor, which throws
        // instead of building a ClientAccount without a type.
        return new ClientAccount(__typename, clientId, clientName, clientType != null ? StayClientType.safeValueOf(clientType) : null);
      }
    }
  }

  /**
   * Optional check-in details of a stay: a required status enum and three optional strings.
   */
  public static class Checkin {
    /**
     * Indexes 0 to 4 are shared by marshaller() and Mapper. Only __typename and checkinStatus are
     * marked non-optional.
     */
    public static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("checkinCompleted", "checkinCompleted", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("checkinStatus", "checkinStatus", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("roomAssigned", "roomAssigned", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("roomRequested", "roomRequested", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @NonNull
    public final String __typename;

    @Nullable
    public final String checkinCompleted;

    /**
     * The only enum field in Checkin, and together with __typename one of only two fields that can
     * never be null.
     */
    @NonNull
    public final StayCheckinStatus checkinStatus;

    @Nullable
    public final String roomAssigned;

    @Nullable
    public final String roomRequested;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Checkin(@NonNull String __typename, @Nullable String checkinCompleted,
        @NonNull StayCheckinStatus checkinStatus, @Nullable String roomAssigned,
        @Nullable String roomRequested) {
      // Rejects a null typename or status; the three optional strings are stored as given.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.checkinCompleted = checkinCompleted;
      this.checkinStatus = Utils.checkNotNull(checkinStatus, "checkinStatus == null");
      this.roomAssigned = roomAssigned;
      this.roomRequested = roomRequested;
    }

    @NonNull
    public String __typename() {
      return this.__typename;
    }

    @Nullable
    public String checkinCompleted() {
      return this.checkinCompleted;
    }

    @NonNull
    public StayCheckinStatus checkinStatus() {
      return this.checkinStatus;
    }

    @Nullable
    public String roomAssigned() {
      return this.roomAssigned;
    }

    @Nullable
    public String roomRequested() {
      return this.roomRequested;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], checkinCompleted);
          // checkinStatus is guaranteed non-null, so its raw string is written directly.
          writer.writeString($responseFields[2], checkinStatus.rawValue());
          writer.writeString($responseFields[3], roomAssigned);
          writer.writeString($responseFields[4], roomRequested);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Checkin{"
          + "__typename=" + __typename + ", "
          + "checkinCompleted=" + checkinCompleted + ", "
          + "checkinStatus=" + checkinStatus + ", "
          + "roomAssigned=" + roomAssigned + ", "
          + "roomRequested=" + roomRequested
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Checkin) {
        Checkin that = (Checkin) o;
        return this.__typename.equals(that.__typename)
         && ((this.checkinCompleted == null) ? (that.checkinCompleted == null) : this.checkinCompleted.equals(that.checkinCompleted))
         && this.checkinStatus.equals(that.checkinStatus)
         && ((this.roomAssigned == null) ? (that.roomAssigned == null) : this.roomAssigned.equals(that.roomAssigned))
         && ((this.roomRequested == null) ? (that.roomRequested == null) : this.roomRequested.equals(that.roomRequested));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Folds the five fields in declaration order, using 0 for each null optional string. A
      // Checkin whose three optional strings are all null differs in hash from another only
      // through its typename and status.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (checkinCompleted == null) ? 0 : checkinCompleted.hashCode();
        h *= 1000003;
        h ^= checkinStatus.hashCode();
        h *= 1000003;
        h ^= (roomAssigned == null) ? 0 : roomAssigned.hashCode();
        h *= 1000003;
        h ^= (roomRequested == null) ? 0 : roomRequested.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Checkin> {
      @Override
      public Checkin map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String checkinCompleted = reader.readString($responseFields[1]);
        final String checkinStatus = reader.readString($responseFields[2]);
        final String roomAssigned = reader.readString($responseFields[3]);
        final String roomRequested = reader.readString($responseFields[4]);
        // A missing checkinStatus reaches the constructor as null and throws, so the whole
        // check-in object fails to map.
        return new Checkin(__typename, checkinCompleted, checkinStatus != null ? StayCheckinStatus.safeValueOf(checkinStatus) : null, roomAssigned, roomRequested);
      }
    }
  }

  /**
   * One entry of the stay's dKeys list. Apart from __typename and accessCategories, every field
   * may be null.
   */
  public static class DKey {
    /**
     * Indexes 0 to 11 are shared by marshaller() and Mapper. accessCategories is a list of plain
     * strings, and shareGuestId uses the same BIGINT scalar as the query IDs.
     */
    public static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("dkeyId", "dkeyId", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("dkeyStatus", "dkeyStatus", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("dkeyMessage", "dkeyMessage", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("dkeyAlias", "dkeyAlias", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("accessCategories", "accessCategories", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("accessStartTime", "accessStartTime", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("accessEndTime", "accessEndTime", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("lsn", "lsn", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("parentLsn", "parentLsn", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("permType", "permType", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("shareGuestId", "shareGuestId", null, true, CustomType.BIGINT, Collections.<ResponseField.Condition>emptyList())
    };

    @NonNull
    public final String __typename;

    @Nullable
    public final Integer dkeyId;

    @Nullable
    public final StayDkeyStatus dkeyStatus;

    @Nullable
    public final String dkeyMessage;

    @Nullable
    public final String dkeyAlias;

    @NonNull
    public final List<String> accessCategories;

    @Nullable
    public final String accessStartTime;

    @Nullable
    public final String accessEndTime;

    @Nullable
    public final Integer lsn;

    @Nullable
    public final Integer parentLsn;

    @Nullable
    public final StayPermType permType;

    @Nullable
    public final Long shareGuestId;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public DKey(@NonNull String __typename, @Nullable Integer dkeyId,
        @Nullable StayDkeyStatus dkeyStatus, @Nullable String dkeyMessage,
        @Nullable String dkeyAlias, @NonNull List<String> accessCategories,
        @Nullable String accessStartTime, @Nullable String accessEndTime, @Nullable Integer lsn,
        @Nullable Integer parentLsn, @Nullable StayPermType permType,
        @Nullable Long shareGuestId) {
      // Only __typename and accessCategories are checked. Everything else, including both enums,
      // may be null.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.dkeyId = dkeyId;
      this.dkeyStatus = dkeyStatus;
      this.dkeyMessage = dkeyMessage;
      this.dkeyAlias = dkeyAlias;
      this.accessCategories = Utils.checkNotNull(accessCategories, "accessCategories == null");
      this.accessStartTime = accessStartTime;
      this.accessEndTime = accessEndTime;
      this.lsn = lsn;
      this.parentLsn = parentLsn;
      this.permType = permType;
      this.shareGuestId = shareGuestId;
    }

    @NonNull
    public String __typename() {
      return this.__typename;
    }

    @Nullable
    public Integer dkeyId() {
      return this.dkeyId;
    }

    @Nullable
    public StayDkeyStatus dkeyStatus() {
      return this.dkeyStatus;
    }

    @Nullable
    public String dkeyMessage() {
      return this.dkeyMessage;
    }

    @Nullable
    public String dkeyAlias() {
      return this.dkeyAlias;
    }

    @NonNull
    public List<String> accessCategories() {
      return this.accessCategories;
    }

    @Nullable
    public String accessStartTime() {
      return this.accessStartTime;
    }

    @Nullable
    public String accessEndTime() {
      return this.accessEndTime;
    }

    @Nullable
    public Integer lsn() {
      return this.lsn;
    }

    @Nullable
    public Integer parentLsn() {
      return this.parentLsn;
    }

    @Nullable
    public StayPermType permType() {
      return this.permType;
    }

    @Nullable
    public Long shareGuestId() {
      return this.shareGuestId;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeInt($responseFields[1], dkeyId);
          // dkeyStatus and permType are both nullable enums, so each is converted to its raw
          // string only when present.
          writer.writeString($responseFields[2], dkeyStatus != null ? dkeyStatus.rawValue() : null);
          writer.writeString($responseFields[3], dkeyMessage);
          writer.writeString($responseFields[4], dkeyAlias);
          // Each category is written as a plain string item, so no nested marshaller is needed.
          writer.writeList($responseFields[5], accessCategories, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (String item : (List<String>) items) {
                listItemWriter.writeString(item);
              }
            }
          });
          writer.writeString($responseFields[6], accessStartTime);
          writer.writeString($responseFields[7], accessEndTime);
          writer.writeInt($responseFields[8], lsn);
          writer.writeInt($responseFields[9], parentLsn);
          writer.writeString($responseFields[10], permType != null ? permType.rawValue() : null);
          // Goes through the BIGINT adapter, like the stay and guest IDs.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[11], shareGuestId);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "DKey{"
          + "__typename=" + __typename + ", "
          + "dkeyId=" + dkeyId + ", "
          + "dkeyStatus=" + dkeyStatus + ", "
          + "dkeyMessage=" + dkeyMessage + ", "
          + "dkeyAlias=" + dkeyAlias + ", "
          + "accessCategories=" + accessCategories + ", "
          + "accessStartTime=" + accessStartTime + ", "
          + "accessEndTime=" + accessEndTime + ", "
          + "lsn=" + lsn + ", "
          + "parentLsn=" + parentLsn + ", "
          + "permType=" + permType + ", "
          + "shareGuestId=" + shareGuestId
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof DKey) {
        DKey that = (DKey) o;
        // Compares all twelve fields. The list uses plain equals() because the constructor rejects
        // null for it; the others use null-aware checks.
        return this.__typename.equals(that.__typename)
         && ((this.dkeyId == null) ? (that.dkeyId == null) : this.dkeyId.equals(that.dkeyId))
         && ((this.dkeyStatus == null) ? (that.dkeyStatus == null) : this.dkeyStatus.equals(that.dkeyStatus))
         && ((this.dkeyMessage == null) ? (that.dkeyMessage == null) : this.dkeyMessage.equals(that.dkeyMessage))
         && ((this.dkeyAlias == null) ? (that.dkeyAlias == null) : this.dkeyAlias.equals(that.dkeyAlias))
         && this.accessCategories.equals(that.accessCategories)
         && ((this.accessStartTime == null) ? (that.accessStartTime == null) : this.accessStartTime.equals(that.accessStartTime))
         && ((this.accessEndTime == null) ? (that.accessEndTime == null) : this.accessEndTime.equals(that.accessEndTime))
         && ((this.lsn == null) ? (that.lsn == null) : this.lsn.equals(that.lsn))
         && ((this.parentLsn == null) ? (that.parentLsn == null) : this.parentLsn.equals(that.parentLsn))
         && ((this.permType == null) ? (that.permType == null) : this.permType.equals(that.permType))
         && ((this.shareGuestId == null) ? (that.shareGuestId == null) : this.shareGuestId.equals(that.shareGuestId));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Same multiply-then-XOR fold over all twelve fields in declaration order, with 0 for each
      // null value, matching the fields equals() compares.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (dkeyId == null) ? 0 : dkeyId.hashCode();
        h *= 1000003;
        h ^= (dkeyStatus == null) ? 0 : dkeyStatus.hashCode();
        h *= 1000003;
        h ^= (dkeyMessage == null) ? 0 : dkeyMessage.hashCode();
        h *= 1000003;
        h ^= (dkeyAlias == null) ? 0 : dkeyAlias.hashCode();
        h *= 1000003;
        h ^= accessCategories.hashCode();
        h *= 1000003;
        h ^= (accessStartTime == null) ? 0 : accessStartTime.hashCode();
        h *= 1000003;
        h ^= (accessEndTime == null) ? 0 : accessEndTime.hashCode();
        h *= 1000003;
        h ^= (lsn == null) ? 0 : lsn.hashCode();
        h *= 1000003;
        h ^= (parentLsn == null) ? 0 : parentLsn.hashCode();
        h *= 1000003;
        h ^= (permType == null) ? 0 : permType.hashCode();
        h *= 1000003;
        h ^= (shareGuestId == null) ? 0 : shareGuestId.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<DKey> {
      @Override
      public DKey map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Integer dkeyId = reader.readInt($responseFields[1]);
        final String dkeyStatus = reader.readString($responseFields[2]);
        final String dkeyMessage = reader.readString($responseFields[3]);
        final String dkeyAlias = reader.readString($responseFields[4]);
        // Each element is read as a plain string, without a nested mapper.
        final List<String> accessCategories = reader.readList($responseFields[5], new ResponseReader.ListReader<String>() {
          @Override
          public String read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readString();
          }
        });
        final String accessStartTime = reader.readString($responseFields[6]);
        final String accessEndTime = reader.readString($responseFields[7]);
        final Integer lsn = reader.readInt($responseFields[8]);
        final Integer parentLsn = reader.readInt($responseFields[9]);
        final String permType = reader.readString($responseFields[10]);
        // Read through the BIGINT adapter and kept as null when the reply has no value.
        final Long shareGuestId = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[11]);
        // dkeyStatus and permType are converted with safeValueOf only when present, and stay null
        // otherwise. A missing accessCategories reaches the constructor as null and throws.
        return new DKey(__typename, dkeyId, dkeyStatus != null ? StayDkeyStatus.safeValueOf(dkeyStatus) : null, dkeyMessage, dkeyAlias, accessCategories, accessStartTime, accessEndTime, lsn, parentLsn, permType != null ? StayPermType.safeValueOf(permType) : null, shareGuestId);
      }
    }
  }
}
