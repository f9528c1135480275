/*
 * Defines one GraphQL query with no variables that fetches a list of campaign promotion records,
 * each carrying a type, an order number, codes, a date range, several text fields and four banner
 * fields. The outer class gives the Apollo runtime the operation id, minified document and name,
 * builds request bodies through OperationRequestBodyComposer and parses responses through
 * SimpleOperationResponseParser. During parsing, the runtime calls responseFieldMapper(), whose
 * Data.Mapper reads the campaignPromotions list and hands each element to
 * CampaignPromotion.Mapper. CampaignPromotion.Mapper reads fourteen fields by index from its
 * $responseFields table, and each marshaller writes them back in that same index order. Both value
 * classes compute toString and hashCode lazily and cache them in transient volatile fields.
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
import java.util.List;


import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

public final class CampaignPromotionsQuery implements Query<CampaignPromotionsQuery.Data, CampaignPromotionsQuery.Data, Operation.Variables> {
  /**
   * query CampaignPromotions {
   *   campaignPromotions {
   *     __typename
   *     type
   *     order
   *     trackingCode
   *     code
   *     startDate
   *     endDate
   *     name
   *     faq
   *     termsAndConditions
   *     heroBanner
   *     floatBanner
   *     footerBanner
   *     horizontalBanner
   *   }
   * }
   */
  public static final String OPERATION_ID = "26afa8c9ca245165ff4e3e8c23ba136232680fbad7fa540ce6e3a1707568753a";

  /**
   * Minified once, when the class loads. The selection set must stay in step with
   * CampaignPromotion.$responseFields, because the mapper reads only the response names listed
   * there. A field added to the document without a ResponseField entry and a matching mapper read
   * is never read into the result.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify("query CampaignPromotions {\n"
      + "  campaignPromotions {\n"
      + "    __typename\n"
      + "    type\n"
      + "    order\n"
      + "    trackingCode\n"
      + "    code\n"
      + "    startDate\n"
      + "    endDate\n"
      + "    name\n"
      + "    faq\n"
      + "    termsAndConditions\n"
      + "    heroBanner\n"
      + "    floatBanner\n"
      + "    footerBanner\n"
      + "    horizontalBanner\n"
      + "  }\n"
      + "}");

  /**
   * A single anonymous instance whose name matches the operation name declared in QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "CampaignPromotions";
    }
  };

  /**
   * The query declares no variables, so every instance returns this same Operation.EMPTY_VARIABLES.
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

  /**
   * Returns its argument unchanged, because both the data type and the wrapped type in Query<Data,
   * Data, Variables> are Data.
   */
  @Override
  public Data wrapData(Data data) {
    return data;
  }

  @Override
  public Operation.Variables variables() {
    return variables;
  }

  /**
   * Each call builds a new Data.Mapper, which builds its own CampaignPromotion.Mapper, so separate
   * parses share no mapper objects.
   */
  @Override
  public ResponseFieldMapper<Data> responseFieldMapper() {
    return new Data.Mapper();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * Sets autoPersistQueries to false and withQueryDocument to true, so the body carries the full
   * document text and uses only the given scalar adapters.
   */
  @Override
  @NotNull
  public ByteString composeRequestBody(@NotNull final ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  @Override
  @NotNull
  public ByteString composeRequestBody() {
    // Same as the three-argument form called with false, true and ScalarTypeAdapters.DEFAULT. To supply different
    // scalar adapters, use an overload that takes them.
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  /**
   * Passes both flags through unchanged. This is the only overload here that lets a caller choose
   * the two flags.
   */
  @Override
  @NotNull
  public ByteString composeRequestBody(final boolean autoPersistQueries, final boolean withQueryDocument,
      @NotNull final ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  /**
   * Every other parse overload ends here. SimpleOperationResponseParser reads the JSON from the
   * source and builds Data with the mapper from responseFieldMapper(). A failure while reading the
   * source surfaces as the declared IOException.
   */
  @Override
  @NotNull
  public Response<Data> parse(@NotNull final BufferedSource source, @NotNull final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  @NotNull
  public Response<Data> parse(@NotNull final ByteString byteString, @NotNull final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Writes the bytes into a new okio Buffer so the BufferedSource overload can read them.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  @NotNull
  public Response<Data> parse(@NotNull final BufferedSource source) throws IOException {
    // Uses ScalarTypeAdapters.DEFAULT. Callers that need their own handling of the DATE fields must pass adapters
    // explicitly.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  @NotNull
  public Response<Data> parse(@NotNull final ByteString byteString) throws IOException {
    // Goes through the ByteString overload, which wraps the bytes, and then through the source
    // overload with the default adapters.
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  /**
   * The query has no variables to set, so Builder offers only build(), and each build() call
   * returns a new instance.
   */
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    public CampaignPromotionsQuery build() {
      return new CampaignPromotionsQuery();
    }
  }

  public static class Data implements Operation.Data {
    /**
     * Has one entry, an optional list with no arguments and no conditions. The marshaller and the
     * mapper both refer to it as index 0.
     */
    public static final ResponseField[] $responseFields = {
      ResponseField.forList("campaignPromotions", "campaignPromotions", null, true, Collections.emptyList())
    };

    @Nullable
    public final List<CampaignPromotion> campaignPromotions;

    /**
     * Stays null until the first toString call. After that call, the cached text keeps the list
     * contents as they were at that moment.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    /**
     * A separate flag is needed because 0 is a valid hash value. hashCode writes it after
     * $hashCode, so any thread that sees true also sees the stored hash.
     */
    private transient volatile boolean $hashCodeMemoized;

    public Data(@Nullable List<CampaignPromotion> campaignPromotions) {
      this.campaignPromotions = campaignPromotions;
    }

    @Nullable
    public List<CampaignPromotion> campaignPromotions() {
      return this.campaignPromotions;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // The ListWriter receives a raw List, so the items are cast to CampaignPromotion. Each
          // item is written through its own marshaller, in list order.
          writer.writeList($responseFields[0], campaignPromotions, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (CampaignPromotion $item : (List<CampaignPromotion>) items) {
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
          + "campaignPromotions=" + campaignPromotions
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
        // Compares the lists with List.equals, that is, element by element using
        // CampaignPromotion.equals. Two null lists count as equal.
        return ((this.campaignPromotions == null) ? (that.campaignPromotions == null) : this.campaignPromotions.equals(that.campaignPromotions));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Starts at 1 and multiplies by 1000003 before the XOR. With a null list the XOR adds 0,
        // so the hash is 1 * 1000003 = 1000003.
        int h = 1;
        h *= 1000003;
        h ^= (campaignPromotions == null) ? 0 : campaignPromotions.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * Created once for each Data.Mapper and reused for every list element. This works because
       * CampaignPromotion.Mapper keeps no state between map calls.
       */
      public final CampaignPromotion.Mapper campaignPromotionFieldMapper = new CampaignPromotion.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // readList calls the ListReader once per element. readObject then gives the ObjectReader a
        // nested ResponseReader for that element's JSON object, and that reader is passed to the
        // element mapper.
        final List<CampaignPromotion> campaignPromotions = reader.readList($responseFields[0], new ResponseReader.ListReader<CampaignPromotion>() {
          @Override
          public CampaignPromotion read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<CampaignPromotion>() {
              @Override
              public CampaignPromotion read(ResponseReader reader) {
                return campaignPromotionFieldMapper.map(reader);
              }
            });
          }
        });
        return new Data(campaignPromotions);
      }
    }
  }

  public static class CampaignPromotion {
    /**
     * The index order in this table is what the marshaller and the mapper share, using indices 0
     * to 13. Only __typename is marked non-optional (false). startDate and endDate are
     * CustomType.DATE fields, so their values pass through the scalar adapters.
     */
    public static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("type", "type", null, true, Collections.emptyList()),
      ResponseField.forInt("order", "order", null, true, Collections.emptyList()),
      ResponseField.forString("trackingCode", "trackingCode", null, true, Collections.emptyList()),
      ResponseField.forString("code", "code", null, true, Collections.emptyList()),
      ResponseField.forCustomType("startDate", "startDate", null, true, CustomType.DATE, Collections.emptyList()),
      ResponseField.forCustomType("endDate", "endDate", null, true, CustomType.DATE, Collections.emptyList()),
      ResponseField.forString("name", "name", null, true, Collections.emptyList()),
      ResponseField.forString("faq", "faq", null, true, Collections.emptyList()),
      ResponseField.forString("termsAndConditions", "termsAndConditions", null, true, Collections.emptyList()),
      ResponseField.forString("heroBanner", "heroBanner", null, true, Collections.emptyList()),
      ResponseField.forString("floatBanner", "floatBanner", null, true, Collections.emptyList()),
      ResponseField.forString("footerBanner", "footerBanner", null, true, Collections.emptyList()),
      ResponseField.forString("horizontalBanner", "horizontalBanner", null, true, Collections.emptyList())
    };

    /**
     * Never null, because the constructor checks it.
     */
    @NotNull
    public final String __typename;

    @Nullable
    public final String type;

    @Nullable
    public final Integer order;

    @Nullable
    public final String trackingCode;

    @Nullable
    public final String code;

    /**
     * Typed as Object because its runtime class depends on the adapter registered for
     * CustomType.DATE in the ScalarTypeAdapters given to parse. The same holds for endDate.
     */
    @Nullable
    public final Object startDate;

    @Nullable
    public final Object endDate;

    @Nullable
    public final String name;

    @Nullable
    public final String faq;

    @Nullable
    public final String termsAndConditions;

    @Nullable
    public final String heroBanner;

    @Nullable
    public final String floatBanner;

    @Nullable
    public final String footerBanner;

    @Nullable
    public final String horizontalBanner;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public CampaignPromotion(@NotNull String __typename, @Nullable String type, @Nullable Integer order, @Nullable String trackingCode,
        @Nullable String code, @Nullable Object startDate, @Nullable Object endDate, @Nullable String name, @Nullable String faq,
        @Nullable String termsAndConditions, @Nullable String heroBanner, @Nullable String floatBanner, @Nullable String footerBanner,
        @Nullable String horizontalBanner) {
      // Fails with the message "__typename == null" when given null. Every other argument is
      // stored as given, null included.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.type = type;
      this.order = order;
      this.trackingCode = trackingCode;
      this.code = code;
      this.startDate = startDate;
      this.endDate = endDate;
      this.name = name;
      this.faq = faq;
      this.termsAndConditions = termsAndConditions;
      this.heroBanner = heroBanner;
      this.floatBanner = floatBanner;
      this.footerBanner = footerBanner;
      this.horizontalBanner = horizontalBanner;
    }

    @NotNull
    public String __typename() {
      return this.__typename;
    }

    @Nullable
    public String type() {
      return this.type;
    }

    @Nullable
    public Integer order() {
      return this.order;
    }

    @Nullable
    public String trackingCode() {
      return this.trackingCode;
    }

    @Nullable
    public String code() {
      return this.code;
    }

    @Nullable
    public Object startDate() {
      return this.startDate;
    }

    @Nullable
    public Object endDate() {
      return this.endDate;
    }

    @Nullable
    public String name() {
      return this.name;
    }

    @Nullable
    public String faq() {
      return this.faq;
    }

    @Nullable
    public String termsAndConditions() {
      return this.termsAndConditions;
    }

    @Nullable
    public String heroBanner() {
      return this.heroBanner;
    }

    @Nullable
    public String floatBanner() {
      return this.floatBanner;
    }

    @Nullable
    public String footerBanner() {
      return this.footerBanner;
    }

    @Nullable
    public String horizontalBanner() {
      return this.horizontalBanner;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes in index order, 0 to 13, matching the order in which the Mapper reads.
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], type);
          writer.writeInt($responseFields[2], order);
          writer.writeString($responseFields[3], trackingCode);
          writer.writeString($responseFields[4], code);
          // The DATE fields are cast to ResponseField.CustomTypeField and go through writer.b, not writer.g. The Mapper
          // reads them the same way with reader.defined.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[5], startDate);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[6], endDate);
          writer.writeString($responseFields[7], name);
          writer.writeString($responseFields[8], faq);
          writer.writeString($responseFields[9], termsAndConditions);
          writer.writeString($responseFields[10], heroBanner);
          writer.writeString($responseFields[11], floatBanner);
          writer.writeString($responseFields[12], footerBanner);
          writer.writeString($responseFields[13], horizontalBanner);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        // Lists all fourteen fields in declaration order. Like Data.toString, it is built on first
        // use and then reused.
        $toString = "CampaignPromotion{"
          + "__typename=" + __typename + ", "
          + "type=" + type + ", "
          + "order=" + order + ", "
          + "trackingCode=" + trackingCode + ", "
          + "code=" + code + ", "
          + "startDate=" + startDate + ", "
          + "endDate=" + endDate + ", "
          + "name=" + name + ", "
          + "faq=" + faq + ", "
          + "termsAndConditions=" + termsAndConditions + ", "
          + "heroBanner=" + heroBanner + ", "
          + "floatBanner=" + floatBanner + ", "
          + "footerBanner=" + footerBanner + ", "
          + "horizontalBanner=" + horizontalBanner
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof CampaignPromotion) {
        CampaignPromotion that = (CampaignPromotion) o;
        // __typename is compared without a null check, which the constructor's check allows. The
        // other fields use null-safe comparison. For startDate and endDate, equality depends on
        // the equals method of whatever class the DATE adapter produced.
        return this.__typename.equals(that.__typename)
         && ((this.type == null) ? (that.type == null) : this.type.equals(that.type))
         && ((this.order == null) ? (that.order == null) : this.order.equals(that.order))
         && ((this.trackingCode == null) ? (that.trackingCode == null) : this.trackingCode.equals(that.trackingCode))
         && ((this.code == null) ? (that.code == null) : this.code.equals(that.code))
         && ((this.startDate == null) ? (that.startDate == null) : this.startDate.equals(that.startDate))
         && ((this.endDate == null) ? (that.endDate == null) : this.endDate.equals(that.endDate))
         && ((this.name == null) ? (that.name == null) : this.name.equals(that.name))
         && ((this.faq == null) ? (that.faq == null) : this.faq.equals(that.faq))
         && ((this.termsAndConditions == null) ? (that.termsAndConditions == null) : this.termsAndConditions.equals(that.termsAndConditions))
         && ((this.heroBanner == null) ? (that.heroBanner == null) : this.heroBanner.equals(that.heroBanner))
         && ((this.floatBanner == null) ? (that.floatBanner == null) : this.floatBanner.equals(that.floatBanner))
         && ((this.footerBanner == null) ? (that.footerBanner == null) : this.footerBanner.equals(that.footerBanner))
         && ((this.horizontalBanner == null) ? (that.horizontalBanner == null) : this.horizontalBanner.equals(that.horizontalBanner));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Applies the same multiply-then-XOR step to all fourteen fields, in declaration order.
        // After the first field, h is 1000003 ^ __typename.hashCode(). The int arithmetic wraps
        // silently on overflow, and changing the order of fields would change the hash without
        // changing equality.
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= (type == null) ? 0 : type.hashCode();
        h *= 1000003;
        h ^= (order == null) ? 0 : order.hashCode();
        h *= 1000003;
        h ^= (trackingCode == null) ? 0 : trackingCode.hashCode();
        h *= 1000003;
        h ^= (code == null) ? 0 : code.hashCode();
        h *= 1000003;
        h ^= (startDate == null) ? 0 : startDate.hashCode();
        h *= 1000003;
        h ^= (endDate == null) ? 0 : endDate.hashCode();
        h *= 1000003;
        h ^= (name == null) ? 0 : name.hashCode();
        h *= 1000003;
        h ^= (faq == null) ? 0 : faq.hashCode();
        h *= 1000003;
        h ^= (termsAndConditions == null) ? 0 : termsAndConditions.hashCode();
        h *= 1000003;
        h ^= (heroBanner == null) ? 0 : heroBanner.hashCode();
        h *= 1000003;
        h ^= (floatBanner == null) ? 0 : floatBanner.hashCode();
        h *= 1000003;
        h ^= (footerBanner == null) ? 0 : footerBanner.hashCode();
        h *= 1000003;
        h ^= (horizontalBanner == null) ? 0 : horizontalBanner.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<CampaignPromotion> {
      @Override
      public CampaignPromotion map(ResponseReader reader) {
        // If the reader yields null for __typename, the constructor check below fails and this
        // element is not built.
        final String __typename = reader.readString($responseFields[0]);
        final String type = reader.readString($responseFields[1]);
        // Read as a boxed Integer, so a missing or null order stays null rather than becoming 0.
        final Integer order = reader.readInt($responseFields[2]);
        final String trackingCode = reader.readString($responseFields[3]);
        final String code = reader.readString($responseFields[4]);
        // The cast is needed because $responseFields is declared as ResponseField[].
        // readCustomType decodes the value with the DATE adapter from the ScalarTypeAdapters
        // passed to parse.
        final Object startDate = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[5]);
        final Object endDate = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[6]);
        final String name = reader.readString($responseFields[7]);
        final String faq = reader.readString($responseFields[8]);
        final String termsAndConditions = reader.readString($responseFields[9]);
        final String heroBanner = reader.readString($responseFields[10]);
        final String floatBanner = reader.readString($responseFields[11]);
        final String footerBanner = reader.readString($responseFields[12]);
        final String horizontalBanner = reader.readString($responseFields[13]);
        // The arguments follow the constructor's parameter order, which matches the table order.
        // Swapping two String arguments would still compile but would store each value in the
        // wrong field.
        return new CampaignPromotion(__typename, type, order, trackingCode, code, startDate, endDate, name, faq, termsAndConditions, heroBanner, floatBanner, footerBanner, horizontalBanner);
      }
    }
  }
}
