package cn.syvizo.android.hhonors.core.graphql.home;

import cn.syvizo.android.hhonors.core.graphql.type.CustomType;

import d.b.a.o.b0.g_2;
import d.b.a.o.b0.h_2;
import d.b.a.o.b0.j_2;
import d.b.a.o.b0.m_2;
import d.b.a.o.b0.o;
import d.b.a.o.b0.p;
import d.b.a.o.b0.q;
import d.b.a.o.b0.r;
import d.b.a.o.b0.s;
import d.b.a.o.b0.x;
import d.b.a.o.t;
import d.b.a.o.u;
import d.b.a.o.v;
import d.b.a.o.w;
import d.b.a.o.y;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import m.g.a.d_2;
import m.g.a.e_2;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

public final class GuestPromotionQuery implements u<GuestPromotionQuery.Data, GuestPromotionQuery.Data, GuestPromotionQuery.Variables> {
  public static final String OPERATION_ID = "687702b995acdb11a5fe5912ff8b44625bbe844dd4cd77c254750ae5214a0637";

  public static final String QUERY_DOCUMENT = m_2.a("query GuestPromotion($guestId: BigInt!, $language: String!) {\n"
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

  public static final t OPERATION_NAME = new t() {
    @Override
    public String name() {
      return "GuestPromotion";
    }
  };

  private final Variables variables;

  /**
   * Both values are checked before Variables is built, so the query never holds a Variables with a
   * null argument.
   */
  public GuestPromotionQuery(@d_2 Long guestId, @d_2 String language) {
    x.b(guestId, "guestId == null");
    x.b(language, "language == null");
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
  public o<Data> responseFieldMapper() {
    return new Data.Mapper();
  }

  @Override
  public t name() {
    return OPERATION_NAME;
  }

  @Override
  @d_2
  public ByteString composeRequestBody() {
    // Passes autoPersistQueries = false and withQueryDocument = true, the same positions the
    // three-argument overload exposes by name. Passes y.a_5 as the adapters, as the default parse
    // overloads do.
    return j_2.a(this, false, true, y.a_5);
  }

  @Override
  @d_2
  public ByteString composeRequestBody(@d_2 final y scalarTypeAdapters) {
    return j_2.a(this, false, true, scalarTypeAdapters);
  }

  @Override
  @d_2
  public ByteString composeRequestBody(final boolean autoPersistQueries,
      final boolean withQueryDocument, @d_2 final y scalarTypeAdapters) {
    return j_2.a(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  @d_2
  @Override
  public v<Data> parse(@d_2 final BufferedSource source) throws
          IOException {
    return parse(source, y.a_5);
  }

  @d_2
  @Override
  public v<Data> parse(@d_2 final BufferedSource source,
      @d_2 final y scalarTypeAdapters) throws IOException {
    return s.b(source, this, scalarTypeAdapters);
  }

  @Override
  @d_2
  public v<Data> parse(@d_2 final ByteString byteString) throws IOException {
    return parse(byteString, y.a_5);
  }

  @Override
  @d_2
  public v<Data> parse(@d_2 final ByteString byteString,
      @d_2 final y scalarTypeAdapters) throws IOException {
    // Wraps the bytes in a fresh okio Buffer so that the BufferedSource overload handles all
    // parsing.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private @d_2 Long guestId;

    private @d_2 String language;

    public Builder guestId(@d_2 Long guestId) {
      this.guestId = guestId;
      return this;
    }

    public Builder language(@d_2 String language) {
      this.language = language;
      return this;
    }

    /**
     * Both setters must have been called. The same checks run here as in the query constructor,
     * with the same messages.
     */
    public GuestPromotionQuery build() {
      x.b(guestId, "guestId == null");
      x.b(language, "language == null");
      return new GuestPromotionQuery(guestId, language);
    }
  }

  /**
   * Holds the two query arguments. They are exposed both as a name-to-value map and through a
   * marshaller that writes the same two names.
   */
  public static final class Variables extends d.b.a.o.r.c_2 {
    private final @d_2 Long guestId;

    private final @d_2 String language;

    /**
     * LinkedHashMap keeps insertion order, so valueMap iterates guestId then language. valueMap()
     * hands out only an unmodifiable view.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    public Variables(@d_2 Long guestId, @d_2 String language) {
      this.guestId = guestId;
      this.language = language;
      // The keys here must match the variable names used by the marshaller and in QUERY_DOCUMENT.
      this.valueMap.put("guestId", guestId);
      this.valueMap.put("language", language);
    }

    public @d_2 Long guestId() {
      return guestId;
    }

    public @d_2 String language() {
      return language;
    }

    @Override
    public Map<String, Object> valueMap() {
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public g_2 marshaller() {
      return new g_2() {
        @Override
        public void marshal(h_2 writer) throws IOException {
          // The BIGINT custom type matches the BigInt! declared for $guestId in QUERY_DOCUMENT.
          // Change the Java type, the scalar and the document together.
          writer.e("guestId", CustomType.BIGINT, guestId);
          writer.j("language", language);
        }
      };
    }
  }

  /**
   * Root of the response tree: Data > Guest > Hhonors > Promotions > Active/Eligible lists. Each
   * level has the same shape of $responseFields, Mapper and marshaller.
   */
  public static class Data implements d.b.a.o.r.b_2 {
    @SuppressWarnings("WeakerAccess")
    public static final w[] $responseFields = {
      w.l("guest", "guest", new d.b.a.o.b0.w<String, Object>(2)
       .b("language", new d.b.a.o.b0.w<String, Object>(2)
        .b("kind", "Variable")
        .b("variableName", "language")
      .a())
       .b("guestId", new d.b.a.o.b0.w<String, Object>(2)
        .b("kind", "Variable")
        .b("variableName", "guestId")
      .a())
    .a(), true, Collections.emptyList())
    };

    @e_2
    public final Guest guest;

    @SuppressWarnings("WeakerAccess")
    public Data(@e_2 Guest guest) {
      this.guest = guest;
    }

    public @e_2 Guest guest() {
      return this.guest;
    }

    @Override
    public p marshaller() {
      return new p() {
        @Override
        public void marshal(r writer) {
          // A null guest is written as null rather than skipped, so the marshalled form keeps the
          // field present.
          writer.d($responseFields[0], guest != null ? guest.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      // Caching the string is consistent because every field is final. The field is volatile, so a
      // racing thread at worst builds the same string twice.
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
      if (!$hashCodeMemoized) {
        // The hash seeds with 1, then multiplies by 1000003 before xor-ing in each field, so field
        // order counts. With guest null this gives 1 * 1000003 ^ 0 = 1000003. The int arithmetic
        // wraps silently on overflow.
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
     * $hashCodeMemoized is kept apart from $hashCode because a computed hash can be 0, so 0 cannot
     * mean "not yet computed". In hashCode, $hashCode is written before this volatile flag, so a
     * thread that sees the flag true also sees the hash. Two threads may both compute it, but they
     * get the same value because every field is final.
     */
    private transient volatile boolean $hashCodeMemoized;

    public static final class Mapper implements o<Data> {
      /**
       * One child mapper is created per Mapper and reused for every guest it reads.
       */
      public final Guest.Mapper guestFieldMapper = new Guest.Mapper();

      @Override
      public Data map(q reader) {
        final Guest guest = reader.g($responseFields[0], new q.d_2<Guest>() {
          @Override
          public Guest read(q reader) {
            return guestFieldMapper.map(reader);
          }
        });
        return new Data(guest);
      }
    }
  }

  public static class Guest {
    @SuppressWarnings("WeakerAccess")
    public static final w[] $responseFields = {
      w.m("__typename", "__typename", null, false, Collections.emptyList()),
      w.l("hhonors", "hhonors", null, true, Collections.emptyList())
    };

    @d_2
    public final String __typename;

    @e_2
    public final Hhonors hhonors;

    @SuppressWarnings("WeakerAccess")
    public Guest(@d_2 String __typename, @e_2 Hhonors hhonors) {
      this.__typename = x.b(__typename, "__typename == null");
      this.hhonors = hhonors;
    }

    public @d_2 String __typename() {
      return this.__typename;
    }

    public @e_2 Hhonors hhonors() {
      return this.hhonors;
    }

    public p marshaller() {
      return new p() {
        @Override
        public void marshal(r writer) {
          writer.g($responseFields[0], __typename);
          writer.d($responseFields[1], hhonors != null ? hhonors.marshaller() : null);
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
        // __typename is marked @d_2 and is dereferenced without a null check in equals and
        // hashCode. Only hhonors may be null, and it equals only another null.
        return this.__typename.equals(that.__typename)
         && ((this.hhonors == null) ? (that.hhonors == null) : this.hhonors.equals(that.hhonors));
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
        h$ ^= (hhonors == null) ? 0 : hhonors.hashCode();
        $hashCode = h$;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public static final class Mapper implements o<Guest> {
      public final Hhonors.Mapper hhonorsFieldMapper = new Hhonors.Mapper();

      @Override
      public Guest map(q reader) {
        final String __typename = reader.k($responseFields[0]);
        final Hhonors hhonors = reader.g($responseFields[1], new q.d_2<Hhonors>() {
          @Override
          public Hhonors read(q reader) {
            return hhonorsFieldMapper.map(reader);
          }
        });
        return new Guest(__typename, hhonors);
      }
    }
  }

  public static class Hhonors {
    @SuppressWarnings("WeakerAccess")
    public static final w[] $responseFields = {
      w.m("__typename", "__typename", null, false, Collections.emptyList()),
      w.l("promotions", "promotions", null, true, Collections.emptyList())
    };

    @d_2
    public final String __typename;

    @e_2
    public final Promotions promotions;

    @SuppressWarnings("WeakerAccess")
    public Hhonors(@d_2 String __typename, @e_2 Promotions promotions) {
      this.__typename = x.b(__typename, "__typename == null");
      this.promotions = promotions;
    }

    public @d_2 String __typename() {
      return this.__typename;
    }

    public @e_2 Promotions promotions() {
      return this.promotions;
    }

    public p marshaller() {
      return new p() {
        @Override
        public void marshal(r writer) {
          writer.g($responseFields[0], __typename);
          writer.d($responseFields[1], promotions != null ? promotions.marshaller() : null);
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

    public static final class Mapper implements o<Hhonors> {
      public final Promotions.Mapper promotionsFieldMapper = new Promotions.Mapper();

      @Override
      public Hhonors map(q reader) {
        final String __typename = reader.k($responseFields[0]);
        final Promotions promotions = reader.g($responseFields[1], new q.d_2<Promotions>() {
          @Override
          public Promotions read(q reader) {
            return promotionsFieldMapper.map(reader);
          }
        });
        return new Hhonors(__typename, promotions);
      }
    }
  }

  public static class Promotions {
    /**
     * The Mapper and the marshaller both pick fields by index into this array (0, 1, 2).
     * Reordering the entries means updating every $responseFields[i] use.
     */
    @SuppressWarnings("WeakerAccess")
    public static final w[] $responseFields = {
      w.m("__typename", "__typename", null, false, Collections.emptyList()),
      w.j("active", "active", null, false, Collections.emptyList()),
      w.j("eligible", "eligible", null, false, Collections.emptyList())
    };

    @d_2
    public final String __typename;

    @d_2
    public final List<Active> active;

    @d_2
    public final List<Eligible> eligible;

    @SuppressWarnings("WeakerAccess")
    public Promotions(@d_2 String __typename, @d_2 List<Active> active,
        @d_2 List<Eligible> eligible) {
      this.__typename = x.b(__typename, "__typename == null");
      this.active = x.b(active, "active == null");
      this.eligible = x.b(eligible, "eligible == null");
    }

    public @d_2 String __typename() {
      return this.__typename;
    }

    public @d_2 List<Active> active() {
      return this.active;
    }

    public @d_2 List<Eligible> eligible() {
      return this.eligible;
    }

    public p marshaller() {
      return new p() {
        @Override
        public void marshal(r writer) {
          writer.g($responseFields[0], __typename);
          // Items are written in list order, so a round trip through marshal and map keeps the
          // order that equals depends on.
          writer.j($responseFields[1], active, new r.c_2() {
            @Override
            public void write(List items, r.b_2 listItemWriter) {
              for (Active item : (List<Active>) items) {
                listItemWriter.i(item.marshaller());
              }
            }
          });
          writer.j($responseFields[2], eligible, new r.c_2() {
            @Override
            public void write(List items, r.b_2 listItemWriter) {
              for (Eligible item : (List<Eligible>) items) {
                listItemWriter.i(item.marshaller());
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
        // active and eligible are compared with List.equals, so the same codes in a different
        // order make two Promotions unequal. Both lists are dereferenced without a null check here
        // and in hashCode.
        return this.__typename.equals(that.__typename)
         && this.active.equals(that.active)
         && this.eligible.equals(that.eligible);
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

    public static final class Mapper implements o<Promotions> {
      public final Active.Mapper activeFieldMapper = new Active.Mapper();

      public final Eligible.Mapper eligibleFieldMapper = new Eligible.Mapper();

      @Override
      public Promotions map(q reader) {
        final String __typename = reader.k($responseFields[0]);
        // Each list entry is read through the same activeFieldMapper, so entries come back in
        // response order.
        final List<Active> active = reader.a($responseFields[1], new q.c_2<Active>() {
          @Override
          public Active read(q.b_2 listItemReader) {
            return listItemReader.d(new q.d_2<Active>() {
              @Override
              public Active read(q reader) {
                return activeFieldMapper.map(reader);
              }
            });
          }
        });
        final List<Eligible> eligible = reader.a($responseFields[2], new q.c_2<Eligible>() {
          @Override
          public Eligible read(q.b_2 listItemReader) {
            return listItemReader.d(new q.d_2<Eligible>() {
              @Override
              public Eligible read(q reader) {
                return eligibleFieldMapper.map(reader);
              }
            });
          }
        });
        return new Promotions(__typename, active, eligible);
      }
    }
  }

  public static class Active {
    @SuppressWarnings("WeakerAccess")
    public static final w[] $responseFields = {
      w.m("__typename", "__typename", null, false, Collections.emptyList()),
      w.m("promotionCode", "promotionCode", null, true, Collections.emptyList())
    };

    @d_2
    public final String __typename;

    /**
     * promotionCode may be null even when the enclosing list entry exists. Callers must check it
     * before use.
     */
    @e_2
    public final String promotionCode;

    @SuppressWarnings("WeakerAccess")
    public Active(@d_2 String __typename, @e_2 String promotionCode) {
      this.__typename = x.b(__typename, "__typename == null");
      this.promotionCode = promotionCode;
    }

    public @d_2 String __typename() {
      return this.__typename;
    }

    public @e_2 String promotionCode() {
      return this.promotionCode;
    }

    public p marshaller() {
      return new p() {
        @Override
        public void marshal(r writer) {
          writer.g($responseFields[0], __typename);
          writer.g($responseFields[1], promotionCode);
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
      // Active and Eligible have the same fields, but an Active never equals an Eligible, because
      // the check is on the exact class.
      if (o instanceof Active) {
        Active that = (Active) o;
        return this.__typename.equals(that.__typename)
         && ((this.promotionCode == null) ? (that.promotionCode == null) : this.promotionCode.equals(that.promotionCode));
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
        h$ ^= (promotionCode == null) ? 0 : promotionCode.hashCode();
        $hashCode = h$;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public static final class Mapper implements o<Active> {
      @Override
      public Active map(q reader) {
        final String __typename = reader.k($responseFields[0]);
        // promotionCode is read with the nullable entry from $responseFields, and the constructor
        // stores it without a check.
        final String promotionCode = reader.k($responseFields[1]);
        return new Active(__typename, promotionCode);
      }
    }
  }

  public static class Eligible {
    @SuppressWarnings("WeakerAccess")
    public static final w[] $responseFields = {
      w.m("__typename", "__typename", null, false, Collections.emptyList()),
      w.m("promotionCode", "promotionCode", null, true, Collections.emptyList())
    };

    @d_2
    public final String __typename;

    /**
     * As in Active, promotionCode may be null inside a present list entry.
     */
    @e_2
    public final String promotionCode;

    @SuppressWarnings("WeakerAccess")
    public Eligible(@d_2 String __typename, @e_2 String promotionCode) {
      this.__typename = x.b(__typename, "__typename == null");
      this.promotionCode = promotionCode;
    }

    public @d_2 String __typename() {
      return this.__typename;
    }

    public @e_2 String promotionCode() {
      return this.promotionCode;
    }

    public p marshaller() {
      return new p() {
        @Override
        public void marshal(r writer) {
          writer.g($responseFields[0], __typename);
          writer.g($responseFields[1], promotionCode);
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
        return this.__typename.equals(that.__typename)
         && ((this.promotionCode == null) ? (that.promotionCode == null) : this.promotionCode.equals(that.promotionCode));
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
        h$ ^= (promotionCode == null) ? 0 : promotionCode.hashCode();
        $hashCode = h$;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public static final class Mapper implements o<Eligible> {
      @Override
      public Eligible map(q reader) {
        final String __typename = reader.k($responseFields[0]);
        final String promotionCode = reader.k($responseFields[1]);
        return new Eligible(__typename, promotionCode);
      }
    }
  }
}
