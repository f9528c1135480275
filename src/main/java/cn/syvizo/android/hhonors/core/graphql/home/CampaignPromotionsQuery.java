package cn.syvizo.android.hhonors.core.graphql.home;

import cn.syvizo.android.hhonors.core.graphql.type.CustomType;

import d.b.a.o.r;
import d.b.a.o.t;
import d.b.a.o.u;
import d.b.a.o.v;
import d.b.a.o.w;
import d.b.a.o.y;

import d.b.a.o.b0.j_2;
import d.b.a.o.b0.m_2;
import d.b.a.o.b0.o;
import d.b.a.o.b0.p;
import d.b.a.o.b0.q;
import d.b.a.o.b0.s;
import d.b.a.o.b0.x;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

import m.g.a.d_2;
import m.g.a.e_2;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

public final class CampaignPromotionsQuery implements u<CampaignPromotionsQuery.Data, CampaignPromotionsQuery.Data, r.c_2> {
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
   * Fields appear here in the same order as $responseFields in CampaignPromotion.
   */
  public static final String QUERY_DOCUMENT = m_2.a("query CampaignPromotions {\n"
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

  public static final t OPERATION_NAME = new t() {
    @Override
    public String name() {
      return "CampaignPromotions";
    }
  };

  /**
   * The query declares no variables, so every instance returns this same r.a.
   */
  private final r.c_2 variables = r.a;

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
    // Returned unchanged because the data type and the wrapped type are both Data.
    return data;
  }

  @Override
  public r.c_2 variables() {
    return variables;
  }

  @Override
  public o<Data> responseFieldMapper() {
    return new Data.Mapper();
  }

  @Override
  public t name() {
    return OPERATION_NAME;
  }

  @Override
  @d_2
  public ByteString composeRequestBody(@d_2 final y scalarTypeAdapters) {
    return j_2.a(this, false, true, scalarTypeAdapters);
  }

  @Override
  @d_2
  public ByteString composeRequestBody() {
    // Same as the three-argument form called with false, true and y.a_5. To supply different
    // scalar adapters, use an overload that takes them.
    return j_2.a(this, false, true, y.a_5);
  }

  @Override
  @d_2
  public ByteString composeRequestBody(final boolean autoPersistQueries, final boolean withQueryDocument,
      @d_2 final y scalarTypeAdapters) {
    return j_2.a(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  @Override
  @d_2
  public v<Data> parse(@d_2 final BufferedSource source, @d_2 final y scalarTypeAdapters) throws IOException {
    return s.b(source, this, scalarTypeAdapters);
  }

  @Override
  @d_2
  public v<Data> parse(@d_2 final ByteString byteString, @d_2 final y scalarTypeAdapters) throws IOException {
    // Wraps the bytes in a new Buffer so that both input types share the BufferedSource parser.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  @d_2
  public v<Data> parse(@d_2 final BufferedSource source) throws IOException {
    // Uses y.a_5. Callers that need their own handling of the DATE fields must pass adapters
    // explicitly.
    return parse(source, y.a_5);
  }

  @Override
  @d_2
  public v<Data> parse(@d_2 final ByteString byteString) throws IOException {
    return parse(byteString, y.a_5);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Holds no settings because the query has no variables. Each build returns a new instance.
   */
  public static final class Builder {
    public CampaignPromotionsQuery build() {
      return new CampaignPromotionsQuery();
    }
  }

  /**
   * Top-level result holding the campaignPromotions list. The toString and hashCode caches below
   * keep the list reference passed in, so that list must not change after either method has run,
   * or the cached values go stale.
   */
  public static class Data implements r.b_2 {
    public static final w[] $responseFields = {
      w.j("campaignPromotions", "campaignPromotions", null, true, Collections.emptyList())
    };

    @e_2
    public final List<CampaignPromotion> campaignPromotions;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(@e_2 List<CampaignPromotion> campaignPromotions) {
      this.campaignPromotions = campaignPromotions;
    }

    @e_2
    public List<CampaignPromotion> campaignPromotions() {
      return this.campaignPromotions;
    }

    @Override
    public p marshaller() {
      return new p() {
        @Override
        public void marshal(d.b.a.o.b0.r writer) {
          // Each element is written through its own marshaller, so a null element in the list
          // throws NullPointerException in the loop below.
          writer.j($responseFields[0], campaignPromotions, new d.b.a.o.b0.r.c_2() {
            @Override
            public void write(List items, d.b.a.o.b0.r.b_2 listItemWriter) {
              for (CampaignPromotion $item : (List<CampaignPromotion>) items) {
                listItemWriter.i($item.marshaller());
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      // Built once and reused; a later change to the list's contents is not reflected.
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
        // Null lists compare equal only to null; otherwise this falls back to List.equals, which
        // compares elements in order.
        return ((this.campaignPromotions == null) ? (that.campaignPromotions == null) : this.campaignPromotions.equals(that.campaignPromotions));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // With a null list the result is 1 * 1000003 ^ 0 = 1000003.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (campaignPromotions == null) ? 0 : campaignPromotions.hashCode();
        // $hashCode is written before the volatile flag, so a thread that sees $hashCodeMemoized
        // as true also sees the finished hash. Two threads may both compute it, but they get the
        // same value.
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements o<Data> {
      /**
       * Created once per Mapper and reused for every element of the list.
       */
      public final CampaignPromotion.Mapper campaignPromotionFieldMapper = new CampaignPromotion.Mapper();

      @Override
      public Data map(q reader) {
        // Every list item is mapped with the one shared campaignPromotionFieldMapper, in response
        // order.
        final List<CampaignPromotion> campaignPromotions = reader.a($responseFields[0], new q.c_2<CampaignPromotion>() {
          @Override
          public CampaignPromotion read(q.b_2 listItemReader) {
            return listItemReader.d(new q.d_2<CampaignPromotion>() {
              @Override
              public CampaignPromotion read(q reader) {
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
     * Position matters: the marshaller and Mapper read this array by index (0 to 13), and the
     * Mapper passes values to the constructor in the same order. A new field must be added at the
     * same index in all three places, and also in QUERY_DOCUMENT.
     */
    public static final w[] $responseFields = {
      w.m("__typename", "__typename", null, false, Collections.emptyList()),
      w.m("type", "type", null, true, Collections.emptyList()),
      w.i("order", "order", null, true, Collections.emptyList()),
      w.m("trackingCode", "trackingCode", null, true, Collections.emptyList()),
      w.m("code", "code", null, true, Collections.emptyList()),
      w.e("startDate", "startDate", null, true, CustomType.DATE, Collections.emptyList()),
      w.e("endDate", "endDate", null, true, CustomType.DATE, Collections.emptyList()),
      w.m("name", "name", null, true, Collections.emptyList()),
      w.m("faq", "faq", null, true, Collections.emptyList()),
      w.m("termsAndConditions", "termsAndConditions", null, true, Collections.emptyList()),
      w.m("heroBanner", "heroBanner", null, true, Collections.emptyList()),
      w.m("floatBanner", "floatBanner", null, true, Collections.emptyList()),
      w.m("footerBanner", "footerBanner", null, true, Collections.emptyList()),
      w.m("horizontalBanner", "horizontalBanner", null, true, Collections.emptyList())
    };

    @d_2
    public final String __typename;

    @e_2
    public final String type;

    @e_2
    public final Integer order;

    @e_2
    public final String trackingCode;

    @e_2
    public final String code;

    /**
     * Held as Object because the field is declared with CustomType.DATE. Its runtime type comes
     * from whatever handles that custom type during parsing, and equals and hashCode rely on that
     * type's own implementations.
     */
    @e_2
    public final Object startDate;

    @e_2
    public final Object endDate;

    @e_2
    public final String name;

    @e_2
    public final String faq;

    @e_2
    public final String termsAndConditions;

    @e_2
    public final String heroBanner;

    @e_2
    public final String floatBanner;

    @e_2
    public final String footerBanner;

    @e_2
    public final String horizontalBanner;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Only __typename is passed through x.b. Every other field may be null and is stored as given.
     */
    public CampaignPromotion(@d_2 String __typename, @e_2 String type, @e_2 Integer order, @e_2 String trackingCode,
        @e_2 String code, @e_2 Object startDate, @e_2 Object endDate, @e_2 String name, @e_2 String faq,
        @e_2 String termsAndConditions, @e_2 String heroBanner, @e_2 String floatBanner, @e_2 String footerBanner,
        @e_2 String horizontalBanner) {
      this.__typename = x.b(__typename, "__typename == null");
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

    @d_2
    public String __typename() {
      return this.__typename;
    }

    @e_2
    public String type() {
      return this.type;
    }

    @e_2
    public Integer order() {
      return this.order;
    }

    @e_2
    public String trackingCode() {
      return this.trackingCode;
    }

    @e_2
    public String code() {
      return this.code;
    }

    @e_2
    public Object startDate() {
      return this.startDate;
    }

    @e_2
    public Object endDate() {
      return this.endDate;
    }

    @e_2
    public String name() {
      return this.name;
    }

    @e_2
    public String faq() {
      return this.faq;
    }

    @e_2
    public String termsAndConditions() {
      return this.termsAndConditions;
    }

    @e_2
    public String heroBanner() {
      return this.heroBanner;
    }

    @e_2
    public String floatBanner() {
      return this.floatBanner;
    }

    @e_2
    public String footerBanner() {
      return this.footerBanner;
    }

    @e_2
    public String horizontalBanner() {
      return this.horizontalBanner;
    }

    public p marshaller() {
      return new p() {
        @Override
        public void marshal(d.b.a.o.b0.r writer) {
          writer.g($responseFields[0], __typename);
          writer.g($responseFields[1], type);
          writer.a($responseFields[2], order);
          writer.g($responseFields[3], trackingCode);
          writer.g($responseFields[4], code);
          // The DATE fields are cast to w.d_2 and go through writer.b, not writer.g. The Mapper
          // reads them the same way with reader.c.
          writer.b((w.d_2) $responseFields[5], startDate);
          writer.b((w.d_2) $responseFields[6], endDate);
          writer.g($responseFields[7], name);
          writer.g($responseFields[8], faq);
          writer.g($responseFields[9], termsAndConditions);
          writer.g($responseFields[10], heroBanner);
          writer.g($responseFields[11], floatBanner);
          writer.g($responseFields[12], footerBanner);
          writer.g($responseFields[13], horizontalBanner);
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

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof CampaignPromotion) {
        CampaignPromotion that = (CampaignPromotion) o;
        // __typename is dereferenced with no null check, so it must be non-null. Every other field
        // treats null as equal only to null.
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
      // Same scheme as Data.hashCode: for each of the 14 fields, multiply by 1000003, then XOR in
      // the field's hash (0 for null). Int overflow wraps silently, which is expected.
      if (!$hashCodeMemoized) {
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
        // Stored before the flag for the same visibility reason as in Data.hashCode.
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements o<CampaignPromotion> {
      @Override
      public CampaignPromotion map(q reader) {
        // These reads follow $responseFields positions. Swapping two indices would put values in
        // the wrong fields with no error when both fields are strings.
        final String __typename = reader.k($responseFields[0]);
        final String type = reader.k($responseFields[1]);
        final Integer order = reader.e($responseFields[2]);
        final String trackingCode = reader.k($responseFields[3]);
        final String code = reader.k($responseFields[4]);
        final Object startDate = reader.c((w.d_2) $responseFields[5]);
        final Object endDate = reader.c((w.d_2) $responseFields[6]);
        final String name = reader.k($responseFields[7]);
        final String faq = reader.k($responseFields[8]);
        final String termsAndConditions = reader.k($responseFields[9]);
        final String heroBanner = reader.k($responseFields[10]);
        final String floatBanner = reader.k($responseFields[11]);
        final String footerBanner = reader.k($responseFields[12]);
        final String horizontalBanner = reader.k($responseFields[13]);
        return new CampaignPromotion(__typename, type, order, trackingCode, code, startDate, endDate, name, faq, termsAndConditions, heroBanner, floatBanner, footerBanner, horizontalBanner);
      }
    }
  }
}
