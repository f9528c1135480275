/*
 * Describes the app-startup GraphQL query for the Apollo client and maps its JSON response into
 * immutable Java value objects. The query document asks for campaign promotions, a fixed set of
 * feature toggles and marketing activities, with all arguments written inline, so the operation
 * sends no variables. The client calls responseFieldMapper(), and the Data.Mapper it returns reads
 * the three top-level lists. For each list item it hands off to the nested CampaignPromotion,
 * FeatureToggle or MarketingActivity mapper, and MarketingActivity reads its ActivityType object
 * the same way. Each class keeps a static $responseFields array whose indexes are shared by its
 * mapper (reading) and its marshaller (writing back), so both must follow the same field order.
 */
package cn.syvizo.android.hhonors.core.graphql.home;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.syvizo.android.hhonors.core.graphql.type.CustomType;
import cn.syvizo.android.hhonors.core.graphql.type.MarketingActivityChannelType;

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
import com.apollographql.apollo.api.internal.UnmodifiableMapBuilder;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

/**
 * Apollo query operation whose response data type and wrapped data type are both Data, with no
 * variables. An instance holds no per-request state, so a single instance can be built once and
 * reused for every startup request.
 */
public final class AppStartupDataQuery implements Query<AppStartupDataQuery.Data, AppStartupDataQuery.Data, Operation.Variables> {
  /**
   * Opaque identifier returned by operationId(), which OperationRequestBodyComposer receives
   * through this operation; it must stay paired with QUERY_DOCUMENT and is not derived here at run
   * time.
   */
  public static final String OPERATION_ID = "31561a230e5e00eaba7594aac21c36633919cfa1068e70eed570fdc0f0655247";

  /**
   * Query text passed through QueryDocumentMinifier once at class load. Every field selected here
   * must have an entry in the matching nested class's $responseFields, or the mapper will not read
   * it. The arguments are inline literals, so changing a feature-toggle name or an activity type
   * means editing both this text and the argument maps in Data.$responseFields.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query AppStartupData {\n"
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
        + "  featureToggles(context: {}, names: [\"CP-5306\", \"suppressHonorsMeter\", \"milestoneBonusMeter\"]) {\n"
        + "    __typename\n"
        + "    name\n"
        + "    enabled\n"
        + "  }\n"
        + "  marketingActivities(activityTypes: [\"RETAIL_BANNER_QUICKENROLL\", \"SPLASH_AD\"], channel: HCN_Android, skip: 0, first: 999) {\n"
        + "    __typename\n"
        + "    id\n"
        + "    name\n"
        + "    activityType {\n"
        + "      __typename\n"
        + "      code\n"
        + "    }\n"
        + "    data\n"
        + "    channel\n"
        + "    published\n"
        + "    campaignName\n"
        + "    campaignInternalTrackingCode\n"
        + "  }\n"
        + "}"
  );

  /**
   * The name returned here matches the operation name in QUERY_DOCUMENT and is what name() reports
   * to the client.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override public String name() {
      return "AppStartupData";
    }
  };

  /**
   * Empty because the query takes no variables; every argument is already fixed in QUERY_DOCUMENT.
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
   * Each call returns a fresh Data.Mapper. That mapper builds its three nested item mappers once,
   * and they are reused for every list element in a single parse.
   */
  @Override
  public ResponseFieldMapper<Data> responseFieldMapper() {
    return new Data.Mapper();
  }

  /**
   * Identity mapping, since the operation's data type and its wrapped type are the same Data
   * class.
   */
  @Override
  public Data wrapData(Data data) {
    return data;
  }

  /**
   * Defaults to sending the full query document without automatic persisted-query mode, and uses
   * the default scalar adapters for custom types such as DATE, ID and JSON.
   */
  @Override
  @NonNull
  public ByteString composeRequestBody() {
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  @NonNull
  public ByteString composeRequestBody(@NonNull ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  /**
   * The other two composeRequestBody overloads delegate here, each passing its own fixed flags and
   * adapters.
   */
  @Override
  @NonNull
  public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument,
      @NonNull ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  /**
   * Uses ScalarTypeAdapters.DEFAULT, so custom scalars come out in whatever Java form the default
   * adapters produce.
   */
  @Override
  @NonNull
  public Response<Data> parse(@NonNull BufferedSource source) throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  /**
   * The other parse overloads end up here. SimpleOperationResponseParser reads the JSON and calls
   * back into responseFieldMapper() to build Data, and an IOException from the source propagates
   * to the caller.
   */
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

  /**
   * Copies the bytes into a new okio Buffer so that the BufferedSource path does all the parsing.
   */
  @Override
  @NonNull
  public Response<Data> parse(@NonNull ByteString byteString,
      @NonNull ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * The builder takes no arguments because the operation has no variables.
   */
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    public AppStartupDataQuery build() {
      return new AppStartupDataQuery();
    }
  }

  /**
   * Root of the response, holding the three top-level lists. Nested objects and memoized derived
   * values are built once and never reassigned.
   */
  public static class Data implements Operation.Data {
    /**
     * Index order is a contract: 0 is campaignPromotions, 1 is featureToggles and 2 is
     * marketingActivities, and both map() and marshaller() address fields by these indexes. The
     * fourth argument marks a field as optional; only featureToggles is non-optional. The argument
     * maps pass the inline query arguments along with each field descriptor.
     */
    public static final ResponseField[] $responseFields = {
      ResponseField.forList("campaignPromotions", "campaignPromotions", null, true, Collections.emptyList()),
      ResponseField.forList("featureToggles", "featureToggles", new UnmodifiableMapBuilder<String, Object>(2)
        .put("context", new UnmodifiableMapBuilder<String, Object>(0)
          .build())
        .put("names", "[CP-5306, suppressHonorsMeter, milestoneBonusMeter]")
      .build(), false, Collections.emptyList()),
      ResponseField.forList("marketingActivities", "marketingActivities", new UnmodifiableMapBuilder<String, Object>(4)
        .put("activityTypes", "[RETAIL_BANNER_QUICKENROLL, SPLASH_AD]")
        .put("channel", "HCN_Android")
        .put("skip", 0)
        .put("first", 999)
      .build(), true, Collections.emptyList())
    };

    /**
     * Null when the response carries no campaignPromotions value, because the field is declared
     * optional.
     */
    @Nullable
    public final List<CampaignPromotion> campaignPromotions;

    /**
     * Never null once an instance is built, because the constructor rejects null.
     */
    @NonNull
    public final List<FeatureToggle> featureToggles;

    @Nullable
    public final List<MarketingActivity> marketingActivities;

    /**
     * Caches for toString() and hashCode(). They are volatile so a value computed on one thread is
     * visible to others, and transient so they are not serialized. A race at worst computes the
     * same value twice from the final fields.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Only featureToggles is checked; Utils.checkNotNull throws with the message "featureToggles
     * == null" if it is absent, while the other two lists may be null. The lists are stored as
     * passed, without copying here.
     */
    public Data(@Nullable List<CampaignPromotion> campaignPromotions, @NonNull List<FeatureToggle> featureToggles, @Nullable List<MarketingActivity> marketingActivities) {
      this.campaignPromotions = campaignPromotions;
      this.featureToggles = Utils.checkNotNull(featureToggles, "featureToggles == null");
      this.marketingActivities = marketingActivities;
    }

    @Nullable
    public List<CampaignPromotion> campaignPromotions() {
      return this.campaignPromotions;
    }

    @NonNull
    public List<FeatureToggle> featureToggles() {
      return this.featureToggles;
    }

    @Nullable
    public List<MarketingActivity> marketingActivities() {
      return this.marketingActivities;
    }

    /**
     * Writes the lists back through a ResponseWriter in the same index order that map() reads
     * them. Each element delegates to its own marshaller, so nested objects are written
     * recursively.
     */
    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeList($responseFields[0], campaignPromotions, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              // The ListWriter receives a raw List, so the element type is restored with an
              // unchecked cast; this holds because the list passed in is the typed field itself.
              for (CampaignPromotion $item : (List<CampaignPromotion>) items) {
                listItemWriter.writeObject($item.marshaller());
              }
            }
          });
          writer.writeList($responseFields[1], featureToggles, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (FeatureToggle $item : (List<FeatureToggle>) items) {
                listItemWriter.writeObject($item.marshaller());
              }
            }
          });
          writer.writeList($responseFields[2], marketingActivities, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (MarketingActivity $item : (List<MarketingActivity>) items) {
                listItemWriter.writeObject($item.marshaller());
              }
            }
          });
        }
      };
    }

    /**
     * Built on the first call and reused afterwards. Because the lists are captured by their
     * toString at that moment, later changes inside a list do not show in the cached text.
     */
    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "campaignPromotions=" + campaignPromotions + ", "
          + "featureToggles=" + featureToggles + ", "
          + "marketingActivities=" + marketingActivities
          + "}";
      }
      return $toString;
    }

    /**
     * Compares all three lists, treating two nulls as equal. featureToggles is dereferenced
     * without a null check because the constructor guarantees it is non-null. List equality in
     * turn relies on each element's equals.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Data) {
        Data that = (Data) o;
        return ((this.campaignPromotions == null) ? (that.campaignPromotions == null) : this.campaignPromotions.equals(that.campaignPromotions))
         && this.featureToggles.equals(that.featureToggles)
         && ((this.marketingActivities == null) ? (that.marketingActivities == null) : this.marketingActivities.equals(that.marketingActivities));
      }
      return false;
    }

    /**
     * Multiply-then-xor over the fields in declaration order, with null counted as 0. For example,
     * with campaignPromotions null, h goes from 1 to 1000003, and the xor with 0 leaves it at
     * 1000003. An empty featureToggles list adds 1 under the List hashCode contract. Later
     * products overflow int and wrap, which only scatters the bits. The result is cached after the
     * first call.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (campaignPromotions == null) ? 0 : campaignPromotions.hashCode();
        h *= 1000003;
        h ^= featureToggles.hashCode();
        h *= 1000003;
        h ^= (marketingActivities == null) ? 0 : marketingActivities.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Converts one response object into Data. The item mappers are fields so that one instance of
     * each serves every element of its list.
     */
    public static final class Mapper implements ResponseFieldMapper<Data> {
      public final CampaignPromotion.Mapper campaignPromotionFieldMapper = new CampaignPromotion.Mapper();

      public final FeatureToggle.Mapper featureToggleFieldMapper = new FeatureToggle.Mapper();

      public final MarketingActivity.Mapper marketingActivityFieldMapper = new MarketingActivity.Mapper();

      /**
       * Reads the three lists in $responseFields order. Each element is read as an object and
       * passed to the matching item mapper, so a missing optional list comes back as whatever the
       * reader returns for an absent value.
       */
      @Override
      public Data map(ResponseReader reader) {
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
        final List<FeatureToggle> featureToggles = reader.readList($responseFields[1], new ResponseReader.ListReader<FeatureToggle>() {
          @Override
          public FeatureToggle read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<FeatureToggle>() {
              @Override
              public FeatureToggle read(ResponseReader reader) {
                return featureToggleFieldMapper.map(reader);
              }
            });
          }
        });
        final List<MarketingActivity> marketingActivities = reader.readList($responseFields[2], new ResponseReader.ListReader<MarketingActivity>() {
          @Override
          public MarketingActivity read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<MarketingActivity>() {
              @Override
              public MarketingActivity read(ResponseReader reader) {
                return marketingActivityFieldMapper.map(reader);
              }
            });
          }
        });
        // If the reader yields no featureToggles list, the Data constructor throws instead of
        // producing a partial object.
        return new Data(campaignPromotions, featureToggles, marketingActivities);
      }
    }
  }

  /**
   * One campaign promotion as selected in QUERY_DOCUMENT. __typename is its only required field,
   * and the date fields are custom scalars.
   */
  public static class CampaignPromotion {
    /**
     * Fourteen descriptors in the order of the query selection. Indexes 5 and 6 are DATE
     * custom-type fields and must stay CustomTypeField instances, because both the mapper and the
     * marshaller cast them.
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

    @NonNull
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
     * Typed as Object because the DATE scalar is converted by whichever ScalarTypeAdapters are in
     * use, so its runtime class depends on that configuration.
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

    /**
     * Only __typename is null-checked and throws if absent; every other argument may be null and
     * is stored as given.
     */
    public CampaignPromotion(@NonNull String __typename, @Nullable String type, @Nullable Integer order, @Nullable String trackingCode, @Nullable String code, @Nullable Object startDate, @Nullable Object endDate, @Nullable String name, @Nullable String faq, @Nullable String termsAndConditions, @Nullable String heroBanner, @Nullable String floatBanner, @Nullable String footerBanner, @Nullable String horizontalBanner) {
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

    @NonNull
    public String __typename() {
      return this.__typename;
    }

    /**
     * Campaign type
     */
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

    /**
     * Start date of campaign
     */
    @Nullable
    public Object startDate() {
      return this.startDate;
    }

    /**
     * End date of campaign
     */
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

    /**
     * Writes each field at its $responseFields index. The two date fields go through writeCustom
     * so that the scalar adapters convert them back to their wire form.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], type);
          writer.writeInt($responseFields[2], order);
          writer.writeString($responseFields[3], trackingCode);
          writer.writeString($responseFields[4], code);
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

    /**
     * Compares all fourteen fields, treating null as equal only to null. The date Objects rely on
     * their own equals, so two dates compare equal only if the adapter's type implements equality.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof CampaignPromotion) {
        CampaignPromotion that = (CampaignPromotion) o;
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

    /**
     * Same 1000003 multiply-xor scheme over all fourteen fields in declaration order. A null field
     * contributes 0, so for example an object whose only non-null field is __typename hashes as
     * (1000003 ^ typenameHash) times 1000003 repeated thirteen times with wrapping.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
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

    /**
     * Reads the fields in index order and passes them positionally to the constructor. That
     * argument order must match the constructor's parameter list, because several neighbouring
     * parameters are Strings and a swap would still compile.
     */
    public static final class Mapper implements ResponseFieldMapper<CampaignPromotion> {
      @Override
      public CampaignPromotion map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String type = reader.readString($responseFields[1]);
        final Integer order = reader.readInt($responseFields[2]);
        final String trackingCode = reader.readString($responseFields[3]);
        final String code = reader.readString($responseFields[4]);
        // readCustomType takes the CustomTypeField subtype, hence the cast on the descriptor; the
        // value comes back untyped from the scalar adapter.
        final Object startDate = (Object) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[5]);
        final Object endDate = (Object) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[6]);
        final String name = reader.readString($responseFields[7]);
        final String faq = reader.readString($responseFields[8]);
        final String termsAndConditions = reader.readString($responseFields[9]);
        final String heroBanner = reader.readString($responseFields[10]);
        final String floatBanner = reader.readString($responseFields[11]);
        final String footerBanner = reader.readString($responseFields[12]);
        final String horizontalBanner = reader.readString($responseFields[13]);
        return new CampaignPromotion(__typename, type, order, trackingCode, code, startDate, endDate, name, faq, termsAndConditions, heroBanner, floatBanner, footerBanner, horizontalBanner);
      }
    }
  }

  /**
   * One named feature flag. All three fields are required by the descriptors and are enforced by
   * the constructor or by the primitive type.
   */
  public static class FeatureToggle {
    /**
     * None of the three fields is optional, matching the non-null name and primitive enabled
     * below.
     */
    public static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("name", "name", null, false, Collections.emptyList()),
      ResponseField.forBoolean("enabled", "enabled", null, false, Collections.emptyList())
    };

    @NonNull
    public final String __typename;

    @NonNull
    public final String name;

    /**
     * Primitive, so an instance cannot represent an unknown state; enabled is either true or
     * false.
     */
    public final boolean enabled;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Throws on a null __typename or name, with the messages shown.
     */
    public FeatureToggle(@NonNull String __typename, @NonNull String name, boolean enabled) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.name = Utils.checkNotNull(name, "name == null");
      this.enabled = enabled;
    }

    @NonNull
    public String __typename() {
      return this.__typename;
    }

    @NonNull
    public String name() {
      return this.name;
    }

    public boolean enabled() {
      return this.enabled;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], name);
          writer.writeBoolean($responseFields[2], enabled);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "FeatureToggle{"
          + "__typename=" + __typename + ", "
          + "name=" + name + ", "
          + "enabled=" + enabled
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof FeatureToggle) {
        FeatureToggle that = (FeatureToggle) o;
        // Compares both strings and the flag directly; there are no null branches because the
        // constructor rules nulls out.
        return this.__typename.equals(that.__typename)
         && this.name.equals(that.name)
         && this.enabled == that.enabled;
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= name.hashCode();
        h *= 1000003;
        // Boolean.hashCode is 1231 for true and 1237 for false, so two toggles differing only in
        // enabled still get different hashes.
        h ^= Boolean.valueOf(enabled).hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<FeatureToggle> {
      @Override
      public FeatureToggle map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String name = reader.readString($responseFields[1]);
        // The reader's result is unboxed into a boolean, so a null value would throw
        // NullPointerException here, before the constructor runs.
        final boolean enabled = reader.readBoolean($responseFields[2]);
        return new FeatureToggle(__typename, name, enabled);
      }
    }
  }

  /**
   * One marketing activity. Its id is a custom ID scalar, its data is an untyped JSON scalar, its
   * channel is an enum and its activityType is a nested object.
   */
  public static class MarketingActivity {
    /**
     * Index 1 (ID) and index 4 (JSON) are custom-type descriptors and are cast to CustomTypeField
     * by both the mapper and the marshaller. Index 3 is an object field read through
     * ActivityType.Mapper.
     */
    public static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.emptyList()),
      ResponseField.forString("name", "name", null, true, Collections.emptyList()),
      ResponseField.forObject("activityType", "activityType", null, true, Collections.emptyList()),
      ResponseField.forCustomType("data", "data", null, true, CustomType.JSON, Collections.emptyList()),
      ResponseField.forString("channel", "channel", null, true, Collections.emptyList()),
      ResponseField.forBoolean("published", "published", null, true, Collections.emptyList()),
      ResponseField.forString("campaignName", "campaignName", null, true, Collections.emptyList()),
      ResponseField.forString("campaignInternalTrackingCode", "campaignInternalTrackingCode", null, true, Collections.emptyList())
    };

    @NonNull
    public final String __typename;

    /**
     * Declared as String, so the mapper casts the ID scalar's adapted value to String.
     */
    @NonNull
    public final String id;

    @Nullable
    public final String name;

    @Nullable
    public final ActivityType activityType;

    /**
     * Holds whatever the JSON scalar adapter produced for the data field, without further
     * interpretation here.
     */
    @Nullable
    public final Object data;

    /**
     * Null when the response omits channel; otherwise the result of
     * MarketingActivityChannelType.safeValueOf on the raw string.
     */
    @Nullable
    public final MarketingActivityChannelType channel;

    @Nullable
    public final Boolean published;

    @Nullable
    public final String campaignName;

    @Nullable
    public final String campaignInternalTrackingCode;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Only __typename and id are checked and throw if null; the remaining seven arguments may be
     * null.
     */
    public MarketingActivity(@NonNull String __typename, @NonNull String id, @Nullable String name, @Nullable ActivityType activityType, @Nullable Object data, @Nullable MarketingActivityChannelType channel, @Nullable Boolean published, @Nullable String campaignName, @Nullable String campaignInternalTrackingCode) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.name = name;
      this.activityType = activityType;
      this.data = data;
      this.channel = channel;
      this.published = published;
      this.campaignName = campaignName;
      this.campaignInternalTrackingCode = campaignInternalTrackingCode;
    }

    @NonNull
    public String __typename() {
      return this.__typename;
    }

    @NonNull
    public String id() {
      return this.id;
    }

    /**
     * Marketing activity name
     */
    @Nullable
    public String name() {
      return this.name;
    }

    /**
     * Marketing activity type
     */
    @Nullable
    public ActivityType activityType() {
      return this.activityType;
    }

    @Nullable
    public Object data() {
      return this.data;
    }

    @Nullable
    public MarketingActivityChannelType channel() {
      return this.channel;
    }

    @Nullable
    public Boolean published() {
      return this.published;
    }

    @Nullable
    public String campaignName() {
      return this.campaignName;
    }

    @Nullable
    public String campaignInternalTrackingCode() {
      return this.campaignInternalTrackingCode;
    }

    /**
     * Mirrors map(). The nested activityType and the enum are turned back into their wire forms,
     * and nulls are passed through so the writer records the field as absent.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          writer.writeString($responseFields[2], name);
          // A null activityType is written as a null object rather than calling marshaller() on
          // it.
          writer.writeObject($responseFields[3], activityType != null ? activityType.marshaller() : null);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[4], data);
          // The enum is written as its rawValue() string, the same text map() passes to
          // safeValueOf.
          writer.writeString($responseFields[5], channel != null ? channel.rawValue() : null);
          writer.writeBoolean($responseFields[6], published);
          writer.writeString($responseFields[7], campaignName);
          writer.writeString($responseFields[8], campaignInternalTrackingCode);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "MarketingActivity{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "name=" + name + ", "
          + "activityType=" + activityType + ", "
          + "data=" + data + ", "
          + "channel=" + channel + ", "
          + "published=" + published + ", "
          + "campaignName=" + campaignName + ", "
          + "campaignInternalTrackingCode=" + campaignInternalTrackingCode
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof MarketingActivity) {
        MarketingActivity that = (MarketingActivity) o;
        return this.__typename.equals(that.__typename)
         && this.id.equals(that.id)
         && ((this.name == null) ? (that.name == null) : this.name.equals(that.name))
         && ((this.activityType == null) ? (that.activityType == null) : this.activityType.equals(that.activityType))
         && ((this.data == null) ? (that.data == null) : this.data.equals(that.data))
         && ((this.channel == null) ? (that.channel == null) : this.channel.equals(that.channel))
         && ((this.published == null) ? (that.published == null) : this.published.equals(that.published))
         && ((this.campaignName == null) ? (that.campaignName == null) : this.campaignName.equals(that.campaignName))
         && ((this.campaignInternalTrackingCode == null) ? (that.campaignInternalTrackingCode == null) : this.campaignInternalTrackingCode.equals(that.campaignInternalTrackingCode));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= id.hashCode();
        h *= 1000003;
        h ^= (name == null) ? 0 : name.hashCode();
        h *= 1000003;
        h ^= (activityType == null) ? 0 : activityType.hashCode();
        h *= 1000003;
        h ^= (data == null) ? 0 : data.hashCode();
        h *= 1000003;
        h ^= (channel == null) ? 0 : channel.hashCode();
        h *= 1000003;
        h ^= (published == null) ? 0 : published.hashCode();
        h *= 1000003;
        h ^= (campaignName == null) ? 0 : campaignName.hashCode();
        h *= 1000003;
        h ^= (campaignInternalTrackingCode == null) ? 0 : campaignInternalTrackingCode.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<MarketingActivity> {
      public final ActivityType.Mapper activityTypeFieldMapper = new ActivityType.Mapper();

      /**
       * Reads the fields in $responseFields order. The nested object and the enum need extra
       * steps; everything else is a direct read.
       */
      @Override
      public MarketingActivity map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The ID scalar comes back as Object and is cast to String, so an adapter that returns
        // another type would throw ClassCastException here.
        final String id = (String) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String name = reader.readString($responseFields[2]);
        // Passes a nested reader to ActivityType.Mapper for the activityType object; the result is
        // null when the reader finds no object for this optional field.
        final ActivityType activityType = reader.readObject($responseFields[3], new ResponseReader.ObjectReader<ActivityType>() {
          @Override
          public ActivityType read(ResponseReader reader) {
            return activityTypeFieldMapper.map(reader);
          }
        });
        final Object data = (Object) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[4]);
        final MarketingActivityChannelType channel;
        String channelStr = reader.readString($responseFields[5]);
        // The null check runs first so that safeValueOf is only called with a real string. For
        // example, a response containing "channel": null leaves channel null.
        channel = channelStr == null ? null : MarketingActivityChannelType.safeValueOf(channelStr);
        final Boolean published = reader.readBoolean($responseFields[6]);
        final String campaignName = reader.readString($responseFields[7]);
        final String campaignInternalTrackingCode = reader.readString($responseFields[8]);
        return new MarketingActivity(__typename, id, name, activityType, data, channel, published, campaignName, campaignInternalTrackingCode);
      }
    }
  }

  /**
   * The nested activity type object, carrying a required __typename and an optional code.
   */
  public static class ActivityType {
    public static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("code", "code", null, true, Collections.emptyList())
    };

    @NonNull
    public final String __typename;

    @Nullable
    public final String code;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Rejects a null __typename; code is stored as given, including null.
     */
    public ActivityType(@NonNull String __typename, @Nullable String code) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.code = code;
    }

    @NonNull
    public String __typename() {
      return this.__typename;
    }

    /**
     * Marketing activity type code
     */
    @Nullable
    public String code() {
      return this.code;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], code);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "ActivityType{"
          + "__typename=" + __typename + ", "
          + "code=" + code
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof ActivityType) {
        ActivityType that = (ActivityType) o;
        return this.__typename.equals(that.__typename)
         && ((this.code == null) ? (that.code == null) : this.code.equals(that.code));
      }
      return false;
    }

    /**
     * For example, with code null: h becomes 1000003, is xored with the __typename hash,
     * multiplied by 1000003, and then xored with 0, so the value depends only on __typename. This
     * matches equals, which treats two null codes as equal.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (code == null) ? 0 : code.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads __typename, then code, and builds the object; it is called from
     * MarketingActivity.Mapper for each non-null activityType.
     */
    public static final class Mapper implements ResponseFieldMapper<ActivityType> {
      @Override
      public ActivityType map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String code = reader.readString($responseFields[1]);
        return new ActivityType(__typename, code);
      }
    }
  }
}
