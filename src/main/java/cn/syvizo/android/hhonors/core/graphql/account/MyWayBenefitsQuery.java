/*
 * Defines one GraphQL read that fetches a guest's saved benefit preferences and the per-brand
 * benefit options, and converts between its JSON response and a tree of immutable objects. A
 * caller builds the operation through Builder or the constructor, which wrap guestId and
 * brandCodes in Variables. composeRequestBody hands the whole operation to the Apollo request
 * composer, which takes the document, name and variable marshaller from it. On the way back, every
 * parse overload ends in SimpleOperationResponseParser, which drives Data.Mapper, and each nested
 * Mapper reads its own level through the positional $responseFields table of its class. Every
 * nested class can write itself back out through marshaller(), and each caches its toString and
 * hashCode after first use.
 */
package cn.syvizo.android.hhonors.core.graphql.account;

import cn.syvizo.android.hhonors.core.graphql.type.CustomType;
import cn.syvizo.android.hhonors.core.graphql.type.GuestInputType;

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

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

/**
 * Data serves as both the raw and the wrapped result type, which is why wrapData can hand its
 * argument back unchanged and parse returns Response of Data directly.
 */
public final class MyWayBenefitsQuery implements Query<MyWayBenefitsQuery.Data, MyWayBenefitsQuery.Data, MyWayBenefitsQuery.Variables> {
    /**
     * Fixed identifier returned by operationId(); nothing derives it from QUERY_DOCUMENT, so an
     * edit to the document text does not change this value and the two must be kept in step by
     * hand.
     */
    public static final String OPERATION_ID = "3f67bbb58b1151744b8f5da530f43e5b7c71c4c248a9720d42312723833eb60f";
    /**
     * Minified once, when the class loads. The argument names in this text must match the keys
     * written by Variables and the argument maps in the $responseFields tables below. The language
     * argument is a literal, not a variable, so every instance of this query asks for the same
     * language.
     */
    public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
            "query MyWayBenefits($guestId: BigInt!, $brandCodes: [String!]) {\n" +
                    "  guest(guestId: $guestId, language: \"zh-CN\") {\n" +
                    "    __typename\n" +
                    "    preferences {\n" +
                    "      __typename\n" +
                    "      benefitprefs {\n" +
                    "        __typename\n" +
                    "        benefitId\n" +
                    "        brandCode\n" +
                    "        benefitGroup\n" +
                    "        benefitValue\n" +
                    "      }\n" +
                    "    }\n" +
                    "    hotelBenefitOptions(brandCodes: $brandCodes) {\n" +
                    "      __typename\n" +
                    "      brandCode\n" +
                    "      benefits {\n" +
                    "        __typename\n" +
                    "        benefitId\n" +
                    "        benefits {\n" +
                    "          __typename\n" +
                    "          benefitId\n" +
                    "          disabled\n" +
                    "          selected\n" +
                    "          inputType\n" +
                    "          description\n" +
                    "        }\n" +
                    "        description\n" +
                    "        inputType\n" +
                    "        disabled\n" +
                    "        selected\n" +
                    "      }\n" +
                    "      brandHeaderText\n" +
                    "      brandInstructionsText\n" +
                    "    }\n" +
                    "  }\n" +
                    "}");

    /**
     * A single shared instance, so every query of this class reports the same operation name
     * through name().
     */
    public static final OperationName OPERATION_NAME = new OperationName() {
        @Override
        public String name() {
            return "MyWayBenefits";
        }
    };

    /**
     * Set once in the constructor and read both by variables() and by the request composer when it
     * writes the variables into the body.
     */
    private final MyWayBenefitsQuery.Variables variables;

    /**
     * Both arguments are rejected with a NullPointerException if null. brandCodes must be an Input
     * wrapper even when no list is wanted; Input.absent() is the way to leave the argument out of
     * the request.
     */
    public MyWayBenefitsQuery(@NotNull Long guestId, @NotNull Input<List<String>> brandCodes) {
        Utils.checkNotNull(guestId, "guestId == null");
        Utils.checkNotNull(brandCodes, "brandCodes == null");
        variables = new MyWayBenefitsQuery.Variables(guestId, brandCodes);
    }

    /**
     * The builder starts brandCodes as Input.absent(), so a caller who sets only guestId gets a
     * request with no brandCodes argument at all.
     */
    public static Builder builder() {
        return new Builder();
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
    public MyWayBenefitsQuery.Data wrapData(MyWayBenefitsQuery.Data data) {
        return data;
    }

    @Override
    public MyWayBenefitsQuery.Variables variables() {
        return variables;
    }

    @Override
    public ResponseFieldMapper<MyWayBenefitsQuery.Data> responseFieldMapper() {
        return new Data.Mapper();
    }

    @Override
    @NotNull
    public ByteString composeRequestBody() {
        // The defaults are no automatic persisted queries and the full document text in the body,
        // with ScalarTypeAdapters.DEFAULT handling custom scalars such as the BigInt guestId.
        return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
    }

    @Override
    @NotNull
    public ByteString composeRequestBody(@NotNull ScalarTypeAdapters scalarTypeAdapters) {
        return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
    }

    @Override
    @NotNull
    public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument, @NotNull ScalarTypeAdapters scalarTypeAdapters) {
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
    }

    @Override
    @NotNull
    public Response<MyWayBenefitsQuery.Data> parse(@NotNull BufferedSource source) throws IOException {
        // Each parse overload funnels into the BufferedSource plus ScalarTypeAdapters variant, so
        // response decoding follows a single path.
        return parse(source, ScalarTypeAdapters.DEFAULT);
    }

    @Override
    @NotNull
    public Response<MyWayBenefitsQuery.Data> parse(@NotNull ByteString byteString) throws IOException {
        return parse(byteString, ScalarTypeAdapters.DEFAULT);
    }

    @Override
    @NotNull
    public Response<MyWayBenefitsQuery.Data> parse(@NotNull ByteString byteString, @NotNull ScalarTypeAdapters scalarTypeAdapters) throws IOException {
        // Copies the bytes into a new okio Buffer so the ByteString form can reuse the
        // stream-based parser.
        return parse(new Buffer().write(byteString), scalarTypeAdapters);
    }

    @Override
    @NotNull
    public Response<MyWayBenefitsQuery.Data> parse(@NotNull BufferedSource source, @NotNull ScalarTypeAdapters scalarTypeAdapters) throws IOException {
        // The parser reads the JSON and calls back into responseFieldMapper(), so decoding depends
        // on the $responseFields tables below. An IOException from the source propagates to the
        // caller.
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
    }

    @Override
    public OperationName name() {
        return OPERATION_NAME;
    }

    /**
     * Root of the response. It holds the single guest field, which is nullable because its table
     * entry is marked optional.
     */
    public static class Data implements Operation.Data {
        /**
         * The argument map mirrors the document: guestId is a variable reference whose value comes
         * from Variables, while language is the same literal as in QUERY_DOCUMENT. An edit to
         * either place must be repeated in the other.
         */
        public static final ResponseField[] $responseFields = {
                ResponseField.forObject("guest", "guest", new UnmodifiableMapBuilder<String, Object>(2)
                        .put("guestId", new UnmodifiableMapBuilder<String, Object>(2)
                                .put("kind", "Variable")
                                .put("variableName", "guestId")
                                .build())
                        .put("language", "zh-CN")
                        .build(), true, Collections.<ResponseField.Condition>emptyList())
        };

        @Nullable
        public final Guest guest;

        /**
         * $toString, $hashCode and $hashCodeMemoized are lazily filled caches. They are transient,
         * so they stay out of serialized state, and volatile, so a value written by one thread is
         * seen by others.
         */
        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        public Data(@Nullable Guest guest) {
            this.guest = guest;
        }

        @Nullable
        public Guest guest() {
            return this.guest;
        }

        @Override
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    // Passes null when guest is absent, so the writer emits a null field instead
                    // of calling a marshaller on a missing object.
                    writer.writeObject($responseFields[0], guest != null ? guest.marshaller() : null);
                }
            };
        }

        @Override
        public String toString() {
            // Built on the first call and returned afterwards. Two threads making the first call
            // together may each build the string, but both build the same text, so the race only
            // costs work.
            if ($toString == null) {
                $toString = "Data{" +
                        "guest=" + guest +
                        "}";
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
                // Null-safe comparison: two Data objects with a null guest are equal, while a null
                // and a non-null guest are not.
                return ((this.guest == null) ? (that.guest == null) : this.guest.equals(that.guest));
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!$hashCodeMemoized) {
                // Same scheme as every class here: start at 1, then for each field multiply by
                // 1000003 and XOR in that field's hash. With a null guest, h = 1 * 1000003 =
                // 1000003, and XOR with 0 leaves 1000003.
                int h = 1;
                h *= 1000003;
                h ^= (guest == null) ? 0 : guest.hashCode();
                // The hash is stored before the volatile flag is set, so a thread that sees the
                // flag as true also sees the stored hash.
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        public static final class Mapper implements ResponseFieldMapper<Data> {
            /**
             * One Guest.Mapper, created with this mapper and reused for each guest it reads.
             */
            public final Guest.Mapper guestFieldMapper = new Guest.Mapper();

            @Override
            public Data map(ResponseReader reader) {
                // The callback runs only for a present guest object; when the response carries a
                // null guest, Data is built with a null guest.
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
     * One guest: a required type name, optional preferences and a required list of per-brand
     * options.
     */
    public static class Guest {
        /**
         * Array order fixes the positions that the marshaller and the mapper use, so inserting or
         * reordering an entry means updating every $responseFields index below. The
         * hotelBenefitOptions entry carries the brandCodes variable reference, matching the
         * argument in the document.
         */
        public static final ResponseField[] $responseFields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forObject("preferences", "preferences", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forList("hotelBenefitOptions", "hotelBenefitOptions", new UnmodifiableMapBuilder<String, Object>(1)
                        .put("brandCodes", new UnmodifiableMapBuilder<String, Object>(2)
                                .put("kind", "Variable")
                                .put("variableName", "brandCodes")
                                .build())
                        .build(), false, Collections.<ResponseField.Condition>emptyList())
        };

        @NotNull
        public final String __typename;

        @Nullable
        public final Preferences preferences;

        @NotNull
        public final List<HotelBenefitOption> hotelBenefitOptions;

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        public Guest(@NotNull String __typename, @Nullable Preferences preferences, @NotNull List<HotelBenefitOption> hotelBenefitOptions) {
            // Only preferences passes unchecked. The list is stored as the reference given, so a
            // later change to that list also changes equals, while toString and hashCode keep
            // whatever they cached first.
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.preferences = preferences;
            this.hotelBenefitOptions = Utils.checkNotNull(hotelBenefitOptions, "hotelBenefitOptions == null");
        }

        @NotNull
        public String __typename() {
            return this.__typename;
        }

        @Nullable
        public Preferences preferences() {
            return this.preferences;
        }

        @NotNull
        public List<HotelBenefitOption> hotelBenefitOptions() {
            return this.hotelBenefitOptions;
        }

        /**
         * Fields are written in table order. Each option writes itself through its own marshaller,
         * so nesting is handled one level at a time.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString($responseFields[0], __typename);
                    writer.writeObject($responseFields[1], preferences != null ? preferences.marshaller() : null);
                    writer.writeList($responseFields[2], hotelBenefitOptions, new ResponseWriter.ListWriter() {
                        @Override
                        public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
                            // The cast is needed because the ListWriter receives a raw List; it
                            // holds because the list passed to writeList is hotelBenefitOptions
                            // itself.
                            for (final HotelBenefitOption hotelBenefitOption : (List<HotelBenefitOption>) items) {
                                listItemWriter.writeObject(hotelBenefitOption.marshaller());
                            }

                        }
                    });
                }
            };
        }

        @Override
        public String toString() {
            if ($toString == null) {
                $toString = "Guest{" +
                        "__typename=" + __typename + ", " +
                        "preferences=" + preferences + ", " +
                        "hotelBenefitOptions=" + hotelBenefitOptions +
                        "}";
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
                // Lists compare with List.equals, so the same options in a different order make
                // two guests unequal.
                return this.__typename.equals(that.__typename)
                        && ((this.preferences == null) ? (that.preferences == null) : this.preferences.equals(that.preferences))
                        && this.hotelBenefitOptions.equals(that.hotelBenefitOptions);
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!$hashCodeMemoized) {
                // Three rounds of multiply-then-XOR, one per field in table order; a null
                // preferences contributes 0 to its round.
                int h = 1;
                h *= 1000003;
                h ^= __typename.hashCode();
                h *= 1000003;
                h ^= (preferences == null) ? 0 : preferences.hashCode();
                h *= 1000003;
                h ^= hotelBenefitOptions.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        /**
         * Keeps one mapper per nested type, so a response with many options reuses the same
         * instances instead of creating one per object.
         */
        public static final class Mapper implements ResponseFieldMapper<Guest> {
            public final Preferences.Mapper preferencesFieldMapper = new Preferences.Mapper();

            public final HotelBenefitOption.Mapper hotelBenefitOptionFieldMapper = new HotelBenefitOption.Mapper();

            @Override
            public Guest map(ResponseReader reader) {
                // Reads follow table positions 0, 1 and 2, the same indices the marshaller writes.
                final String __typename = reader.readString($responseFields[0]);
                final Preferences preferences = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<Preferences>() {
                    @Override
                    public Preferences read(ResponseReader reader) {
                        return preferencesFieldMapper.map(reader);
                    }
                });
                // Each list element is read as an object through the shared HotelBenefitOption
                // mapper, and the resulting list goes straight into the Guest.
                final List<HotelBenefitOption> hotelBenefitOptions = reader.readList($responseFields[2], new ResponseReader.ListReader<HotelBenefitOption>() {
                    @Override
                    public HotelBenefitOption read(ResponseReader.ListItemReader listItemReader) {
                        return listItemReader.readObject(new ResponseReader.ObjectReader<HotelBenefitOption>() {
                            @Override
                            public HotelBenefitOption read(ResponseReader reader) {
                                return hotelBenefitOptionFieldMapper.map(reader);
                            }
                        });
                    }
                });
                // Required fields are enforced here: a missing __typename or hotelBenefitOptions
                // makes checkNotNull throw during construction.
                return new Guest(__typename, preferences, hotelBenefitOptions);
            }
        }
    }

    /**
     * The guest's saved benefit preferences: a type name and a required list of Benefitpref
     * entries.
     */
    public static class Preferences {
        /**
         * Two positions: 0 for __typename and 1 for benefitprefs. Both are marked required, unlike
         * the preferences object that contains them.
         */
        public static final ResponseField[] $responseFields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forList("benefitprefs", "benefitprefs", null, false, Collections.<ResponseField.Condition>emptyList())
        };

        @NotNull
        public final String __typename;

        @NotNull
        public final List<Benefitpref> benefitprefs;

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        public Preferences(@NotNull String __typename, @NotNull List<Benefitpref> benefitprefs) {
            // Both fields are required. A null from the response fails here, at construction,
            // rather than later when a caller reads it.
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.benefitprefs = Utils.checkNotNull(benefitprefs, "benefitprefs == null");
        }

        @NotNull
        public String __typename() {
            return this.__typename;
        }

        /**
         * 酒店福利偏好
         */
        @NotNull
        public List<Benefitpref> benefitprefs() {
            return this.benefitprefs;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString($responseFields[0], __typename);
                    // Each entry writes itself, in list order, through its own marshaller.
                    writer.writeList($responseFields[1], benefitprefs, new ResponseWriter.ListWriter() {
                        @Override
                        public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
                            // The raw List from the writer is cast back; it is the benefitprefs
                            // list passed just above.
                            for (final Benefitpref benefitpref : (List<Benefitpref>) items) {
                                listItemWriter.writeObject(benefitpref.marshaller());
                            }

                        }
                    });
                }
            };
        }

        @Override
        public String toString() {
            if ($toString == null) {
                $toString = "Preferences{" +
                        "__typename=" + __typename + ", " +
                        "benefitprefs=" + benefitprefs +
                        "}";
            }
            return $toString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Preferences) {
                Preferences that = (Preferences) o;
                // Equal only when the type names match and both lists hold equal entries in the
                // same order.
                return this.__typename.equals(that.__typename) && this.benefitprefs.equals(that.benefitprefs);
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!$hashCodeMemoized) {
                // Two rounds: __typename first, then the list hash, which itself depends on every
                // entry and its position.
                int h = 1;
                h *= 1000003;
                h ^= __typename.hashCode();
                h *= 1000003;
                h ^= benefitprefs.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        public static final class Mapper implements ResponseFieldMapper<Preferences> {
            /**
             * A single Benefitpref.Mapper shared by every entry of the list.
             */
            public final Benefitpref.Mapper benefitprefFieldMapper = new Benefitpref.Mapper();

            @Override
            public Preferences map(ResponseReader reader) {
                final String __typename = reader.readString($responseFields[0]);
                // Each entry is read as a nested object; the list keeps the response order.
                final List<Benefitpref> benefitprefs = reader.readList($responseFields[1], new ResponseReader.ListReader<Benefitpref>() {
                    @Override
                    public Benefitpref read(ResponseReader.ListItemReader listItemReader) {
                        return listItemReader.readObject(new ResponseReader.ObjectReader<Benefitpref>() {
                            @Override
                            public Benefitpref read(ResponseReader reader) {
                                return benefitprefFieldMapper.map(reader);
                            }
                        });
                    }
                });
                return new Preferences(__typename, benefitprefs);
            }
        }
    }

    /**
     * One saved preference. All five fields are required, and benefitId is a primitive int.
     */
    public static class Benefitpref {
        /**
         * Positions 0 to 4 are used by both the marshaller and the mapper; every entry is marked
         * required.
         */
        public static final ResponseField[] $responseFields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forInt("benefitId", "benefitId", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("brandCode", "brandCode", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("benefitGroup", "benefitGroup", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("benefitValue", "benefitValue", null, false, Collections.<ResponseField.Condition>emptyList())
        };

        @NotNull
        public final String __typename;

        /**
         * A primitive int, so unlike the Integer ids in Benefit and Benefit1 it cannot hold null
         * and is never passed through checkNotNull.
         */
        public final int benefitId;

        @NotNull
        public final String brandCode;

        @NotNull
        public final String benefitGroup;

        @NotNull
        public final String benefitValue;

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        public Benefitpref(@NotNull String __typename, int benefitId, @NotNull String brandCode, @NotNull String benefitGroup, @NotNull String benefitValue) {
            // Every string is checked; only the int is taken as given.
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.benefitId = benefitId;
            this.brandCode = Utils.checkNotNull(brandCode, "brandCode == null");
            this.benefitGroup = Utils.checkNotNull(benefitGroup, "benefitGroup == null");
            this.benefitValue = Utils.checkNotNull(benefitValue, "benefitValue == null");
        }

        @NotNull
        public String __typename() {
            return this.__typename;
        }

        /**
         * 偏好所属福利id
         */
        public int benefitId() {
            return this.benefitId;
        }

        /**
         * 偏好所属酒店团队代码
         */
        @NotNull
        public String brandCode() {
            return this.brandCode;
        }

        /**
         * 偏好所属福利组
         */
        @NotNull
        public String benefitGroup() {
            return this.benefitGroup;
        }

        /**
         * 偏好的福利值
         */
        @NotNull
        public String benefitValue() {
            return this.benefitValue;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString($responseFields[0], __typename);
                    // The int is boxed to match the writer's Integer parameter.
                    writer.writeInt($responseFields[1], benefitId);
                    writer.writeString($responseFields[2], brandCode);
                    writer.writeString($responseFields[3], benefitGroup);
                    writer.writeString($responseFields[4], benefitValue);
                }
            };
        }

        @Override
        public String toString() {
            if ($toString == null) {
                $toString = "Benefitpref{" +
                        "__typename=" + __typename + ", " +
                        "benefitId=" + benefitId + ", " +
                        "brandCode=" + brandCode + ", " +
                        "benefitGroup=" + benefitGroup + ", " +
                        "benefitValue=" + benefitValue +
                        "}";
            }
            return $toString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Benefitpref) {
                Benefitpref that = (Benefitpref) o;
                // The int id compares with ==, and the four strings with equals.
                return this.__typename.equals(that.__typename)
                        && this.benefitId == that.benefitId
                        && this.brandCode.equals(that.brandCode)
                        && this.benefitGroup.equals(that.benefitGroup)
                        && this.benefitValue.equals(that.benefitValue);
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
                // The int is XORed in directly, which gives the same result as its hashCode
                // because an Integer's hash is its own value. For example, an id of 7 flips the
                // three lowest bits of h after the multiply.
                h ^= benefitId;
                h *= 1000003;
                h ^= brandCode.hashCode();
                h *= 1000003;
                h ^= benefitGroup.hashCode();
                h *= 1000003;
                h ^= benefitValue.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        public static final class Mapper implements ResponseFieldMapper<Benefitpref> {
            @Override
            public Benefitpref map(ResponseReader reader) {
                final String __typename = reader.readString($responseFields[0]);
                // readInt returns an Integer; unboxing it into the int local throws
                // NullPointerException if the response carries no benefitId.
                final int benefitId = reader.readInt($responseFields[1]);
                final String brandCode = reader.readString($responseFields[2]);
                final String benefitGroup = reader.readString($responseFields[3]);
                final String benefitValue = reader.readString($responseFields[4]);
                // A null string among the other four reads makes the constructor throw.
                return new Benefitpref(__typename, benefitId, brandCode, benefitGroup, benefitValue);
            }
        }
    }

    /**
     * The benefit options for one brand: a code, a list of Benefit entries and two display texts,
     * all required.
     */
    public static class HotelBenefitOption {
        /**
         * Five positions. The list sits at index 2, between brandCode and the two texts, and the
         * reads and writes below follow that order.
         */
        public static final ResponseField[] $responseFields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("brandCode", "brandCode", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forList("benefits", "benefits", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("brandHeaderText", "brandHeaderText", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("brandInstructionsText", "brandInstructionsText", null, false, Collections.<ResponseField.Condition>emptyList())
        };

        @NotNull
        public final String __typename;

        @NotNull
        public final String brandCode;

        @NotNull
        public final List<Benefit> benefits;

        @NotNull
        public final String brandHeaderText;

        @NotNull
        public final String brandInstructionsText;

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        public HotelBenefitOption(@NotNull String __typename, @NotNull String brandCode, @NotNull List<Benefit> benefits, @NotNull String brandHeaderText, @NotNull String brandInstructionsText) {
            // Every field is checked, so a HotelBenefitOption never holds a null.
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.brandCode = Utils.checkNotNull(brandCode, "brandCode == null");
            this.benefits = Utils.checkNotNull(benefits, "benefits == null");
            this.brandHeaderText = Utils.checkNotNull(brandHeaderText, "brandHeaderText == null");
            this.brandInstructionsText = Utils.checkNotNull(brandInstructionsText, "brandInstructionsText == null");
        }

        @NotNull
        public String __typename() {
            return this.__typename;
        }

        /**
         * 酒店团队代码
         */
        @NotNull
        public String brandCode() {
            return this.brandCode;
        }

        /**
         * 酒店团队福利
         */
        @NotNull
        public List<Benefit> benefits() {
            return this.benefits;
        }

        /**
         * 酒店团队福利选项标题
         */
        @NotNull
        public String brandHeaderText() {
            return this.brandHeaderText;
        }

        /**
         * 酒店团队福利选项说明
         */
        @NotNull
        public String brandInstructionsText() {
            return this.brandInstructionsText;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString($responseFields[0], __typename);
                    writer.writeString($responseFields[1], brandCode);
                    // The nested benefits are written at position 2, after brandCode and before
                    // the two texts, keeping table order.
                    writer.writeList($responseFields[2], benefits, new ResponseWriter.ListWriter() {
                        @Override
                        public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
                            // The raw List from the writer is cast back; it is the benefits list
                            // passed just above.
                            for (final Benefit benefit : (List<Benefit>) items) {
                                listItemWriter.writeObject(benefit.marshaller());
                            }

                        }
                    });
                    writer.writeString($responseFields[3], brandHeaderText);
                    writer.writeString($responseFields[4], brandInstructionsText);
                }
            };
        }

        @Override
        public String toString() {
            if ($toString == null) {
                $toString = "HotelBenefitOption{" +
                        "__typename=" + __typename + ", " +
                        "brandCode=" + brandCode + ", " +
                        "benefits=" + benefits + ", " +
                        "brandHeaderText=" + brandHeaderText + ", " +
                        "brandInstructionsText=" + brandInstructionsText +
                        "}";
            }
            return $toString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof HotelBenefitOption) {
                HotelBenefitOption that = (HotelBenefitOption) o;
                // All five fields must match; the benefits list compares in order.
                return this.__typename.equals(that.__typename)
                        && this.brandCode.equals(that.brandCode)
                        && this.benefits.equals(that.benefits)
                        && this.brandHeaderText.equals(that.brandHeaderText)
                        && this.brandInstructionsText.equals(that.brandInstructionsText);
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!$hashCodeMemoized) {
                // Five multiply-then-XOR rounds in table order. None is null-guarded, because the
                // constructor rejects nulls.
                int h = 1;
                h *= 1000003;
                h ^= __typename.hashCode();
                h *= 1000003;
                h ^= brandCode.hashCode();
                h *= 1000003;
                h ^= benefits.hashCode();
                h *= 1000003;
                h ^= brandHeaderText.hashCode();
                h *= 1000003;
                h ^= brandInstructionsText.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        public static final class Mapper implements ResponseFieldMapper<HotelBenefitOption> {
            /**
             * A single Benefit.Mapper for every benefit of this brand; it in turn carries one
             * Benefit1.Mapper.
             */
            public final Benefit.Mapper benefitFieldMapper = new Benefit.Mapper();

            @Override
            public HotelBenefitOption map(ResponseReader reader) {
                final String __typename = reader.readString($responseFields[0]);
                final String brandCode = reader.readString($responseFields[1]);
                // Each element is decoded by the shared Benefit mapper, which also reads that
                // benefit's own sub-list.
                final List<Benefit> benefits = reader.readList($responseFields[2], new ResponseReader.ListReader<Benefit>() {
                    @Override
                    public Benefit read(ResponseReader.ListItemReader listItemReader) {
                        return listItemReader.readObject(new ResponseReader.ObjectReader<Benefit>() {
                            @Override
                            public Benefit read(ResponseReader reader) {
                                return benefitFieldMapper.map(reader);
                            }
                        });
                    }
                });
                // The two texts are read after the list, from positions 3 and 4.
                final String brandHeaderText = reader.readString($responseFields[3]);
                final String brandInstructionsText = reader.readString($responseFields[4]);
                return new HotelBenefitOption(__typename, brandCode, benefits, brandHeaderText, brandInstructionsText);
            }
        }
    }

    /**
     * One selectable benefit for a brand, with its own list of Benefit1 sub-options. benefitId is
     * optional, and inputType is held as a GuestInputType value rather than the raw string.
     */
    public static class Benefit {
        /**
         * Field order here differs from Benefit1's table: description comes before inputType, and
         * disabled and selected come last. Each class uses only its own indices, so the two tables
         * must not be mixed up.
         */
        public static final ResponseField[] $responseFields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forInt("benefitId", "benefitId", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forList("benefits", "benefits", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("description", "description", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("inputType", "inputType", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forBoolean("disabled", "disabled", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forBoolean("selected", "selected", null, false, Collections.<ResponseField.Condition>emptyList())
        };

        @NotNull
        public final String __typename;

        /**
         * Boxed and nullable, matching the optional flag on its table entry.
         */
        @Nullable
        public final Integer benefitId;

        @NotNull
        public final List<Benefit1> benefits;

        @NotNull
        public final String description;

        /**
         * Held as the GuestInputType value; the marshaller turns it back into text through
         * rawValue().
         */
        @NotNull
        public final GuestInputType inputType;

        public final boolean disabled;

        public final boolean selected;

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        public Benefit(@NotNull String __typename, @Nullable Integer benefitId, @NotNull List<Benefit1> benefits, @NotNull String description, @NotNull GuestInputType inputType, boolean disabled, boolean selected) {
            // benefitId and the two booleans pass unchecked; the list, the description and
            // inputType must be non-null.
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.benefitId = benefitId;
            this.benefits = Utils.checkNotNull(benefits, "benefits == null");
            this.description = Utils.checkNotNull(description, "description == null");
            this.inputType = Utils.checkNotNull(inputType, "inputType == null");
            this.disabled = disabled;
            this.selected = selected;
        }

        @NotNull
        public String __typename() {
            return this.__typename;
        }

        /**
         * 福利ID
         */
        @Nullable
        public Integer benefitId() {
            return this.benefitId;
        }

        /**
         * 子福利列表
         */
        @NotNull
        public List<Benefit1> benefits() {
            return this.benefits;
        }

        /**
         * 福利描述
         */
        @NotNull
        public String description() {
            return this.description;
        }

        /**
         * 福利输入类型
         */
        @NotNull
        public GuestInputType inputType() {
            return this.inputType;
        }

        /**
         * 福利是否禁用
         */
        public boolean disabled() {
            return this.disabled;
        }

        /**
         * 福利是否选中
         */
        public boolean selected() {
            return this.selected;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString($responseFields[0], __typename);
                    // Passes the boxed id, null included, since the field is optional.
                    writer.writeInt($responseFields[1], benefitId);
                    writer.writeList($responseFields[2], benefits, new ResponseWriter.ListWriter() {
                        @Override
                        public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
                            // The raw List from the writer is cast back; it is the benefits list
                            // passed just above.
                            for (final Benefit1 benefit1 : (List<Benefit1>) items) {
                                listItemWriter.writeObject(benefit1.marshaller());
                            }

                        }
                    });
                    writer.writeString($responseFields[3], description);
                    // Writes the raw string form, the same text the mapper reads and converts
                    // back.
                    writer.writeString($responseFields[4], inputType.rawValue());
                    writer.writeBoolean($responseFields[5], disabled);
                    writer.writeBoolean($responseFields[6], selected);
                }
            };
        }

        @Override
        public String toString() {
            if ($toString == null) {
                $toString = "Benefit{" +
                        "__typename=" + __typename + ", " +
                        "benefitId=" + benefitId + ", " +
                        "benefits=" + benefits + ", " +
                        "description=" + description + ", " +
                        "inputType=" + inputType + ", " +
                        "disabled=" + disabled + ", " +
                        "selected=" + selected +
                        "}";
            }
            return $toString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Benefit) {
                Benefit that = (Benefit) o;
                // A null benefitId equals only another null; the booleans compare with ==.
                return this.__typename.equals(that.__typename)
                        && ((this.benefitId == null) ? (that.benefitId == null) : this.benefitId.equals(that.benefitId))
                        && this.benefits.equals(that.benefits)
                        && this.description.equals(that.description)
                        && this.inputType.equals(that.inputType)
                        && this.disabled == that.disabled
                        && this.selected == that.selected;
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
                h ^= (benefitId == null) ? 0 : benefitId.hashCode();
                h *= 1000003;
                h ^= benefits.hashCode();
                h *= 1000003;
                h ^= description.hashCode();
                h *= 1000003;
                h ^= inputType.hashCode();
                h *= 1000003;
                // Boolean hashes are fixed values: 1231 for true and 1237 for false. So a selected
                // benefit XORs 1231 into this round and an unselected one 1237.
                h ^= Boolean.valueOf(disabled).hashCode();
                h *= 1000003;
                h ^= Boolean.valueOf(selected).hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        public static final class Mapper implements ResponseFieldMapper<Benefit> {
            /**
             * A single Benefit1.Mapper reused for each sub-option of this benefit.
             */
            public final Benefit1.Mapper benefit1FieldMapper = new Benefit1.Mapper();

            @Override
            public Benefit map(ResponseReader reader) {
                final String __typename = reader.readString($responseFields[0]);
                // Kept boxed, so a missing id stays null instead of failing an unboxing.
                final Integer benefitId = reader.readInt($responseFields[1]);
                final List<Benefit1> benefits = reader.readList($responseFields[2], new ResponseReader.ListReader<Benefit1>() {
                    @Override
                    public Benefit1 read(ResponseReader.ListItemReader listItemReader) {
                        return listItemReader.readObject(new ResponseReader.ObjectReader<Benefit1>() {
                            @Override
                            public Benefit1 read(ResponseReader reader) {
                                return benefit1FieldMapper.map(reader);
                            }
                        });
                    }
                });
                final String description = reader.readString($responseFields[3]);
                // Read as text and converted only when present. A null passes null to the
                // constructor, whose checkNotNull then throws.
                final String inputType = reader.readString($responseFields[4]);
                // Assigned to a primitive boolean, so the boxed value from readBoolean is unboxed
                // here.
                final boolean disabled = reader.readBoolean($responseFields[5]);
                final boolean selected = reader.readBoolean($responseFields[6]);
                // GuestInputType.safeValueOf turns the raw text into the field's type before
                // construction.
                return new Benefit(__typename, benefitId, benefits, description, inputType != null ? GuestInputType.safeValueOf(inputType) : null, disabled, selected);
            }
        }
    }

    /**
     * One sub-option inside a Benefit: the same data as Benefit minus a nested list, with its
     * table in the document's field order.
     */
    public static class Benefit1 {
        /**
         * Six positions, with disabled and selected before inputType and description, as in the
         * document's inner selection.
         */
        public static final ResponseField[] $responseFields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forInt("benefitId", "benefitId", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forBoolean("disabled", "disabled", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forBoolean("selected", "selected", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("inputType", "inputType", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("description", "description", null, false, Collections.<ResponseField.Condition>emptyList())
        };

        @NotNull
        public final String __typename;

        @Nullable
        public final Integer benefitId;

        public final boolean disabled;

        public final boolean selected;

        @NotNull
        public final GuestInputType inputType;

        @NotNull
        public final String description;

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        /**
         * The parameter order follows this class's table, not Benefit's, so arguments cannot be
         * copied across the two constructors position for position.
         */
        public Benefit1(@NotNull String __typename, @Nullable Integer benefitId, boolean disabled, boolean selected, @NotNull GuestInputType inputType, @NotNull String description) {
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.benefitId = benefitId;
            this.disabled = disabled;
            this.selected = selected;
            this.inputType = Utils.checkNotNull(inputType, "inputType == null");
            this.description = Utils.checkNotNull(description, "description == null");
        }

        @NotNull
        public String __typename() {
            return this.__typename;
        }

        /**
         * 福利ID
         */
        @Nullable
        public Integer benefitId() {
            return this.benefitId;
        }

        /**
         * 福利是否禁用
         */
        public boolean disabled() {
            return this.disabled;
        }

        /**
         * 福利是否选中
         */
        public boolean selected() {
            return this.selected;
        }

        /**
         * 福利输入类型
         */
        @NotNull
        public GuestInputType inputType() {
            return this.inputType;
        }

        /**
         * 福利描述
         */
        @NotNull
        public String description() {
            return this.description;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString($responseFields[0], __typename);
                    // Passes the boxed id, null included, since the field is optional.
                    writer.writeInt($responseFields[1], benefitId);
                    writer.writeBoolean($responseFields[2], disabled);
                    writer.writeBoolean($responseFields[3], selected);
                    // Writes the raw string form of the enum, which the mapper reads back through
                    // safeValueOf.
                    writer.writeString($responseFields[4], inputType.rawValue());
                    writer.writeString($responseFields[5], description);
                }
            };
        }

        @Override
        public String toString() {
            if ($toString == null) {
                $toString = "Benefit1{" +
                        "__typename=" + __typename + ", " +
                        "benefitId=" + benefitId + ", " +
                        "disabled=" + disabled + ", " +
                        "selected=" + selected + ", " +
                        "inputType=" + inputType + ", " +
                        "description=" + description +
                        "}";
            }
            return $toString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Benefit1) {
                Benefit1 that = (Benefit1) o;
                // A null benefitId equals only another null; the booleans compare with ==.
                return this.__typename.equals(that.__typename)
                        && ((this.benefitId == null) ? (that.benefitId == null) : this.benefitId.equals(that.benefitId))
                        && this.disabled == that.disabled
                        && this.selected == that.selected
                        && this.inputType.equals(that.inputType)
                        && this.description.equals(that.description);
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!$hashCodeMemoized) {
                // Six rounds in table order. A null id contributes 0, and each boolean contributes
                // 1231 for true or 1237 for false.
                int h = 1;
                h *= 1000003;
                h ^= __typename.hashCode();
                h *= 1000003;
                h ^= (benefitId == null) ? 0 : benefitId.hashCode();
                h *= 1000003;
                h ^= Boolean.valueOf(disabled).hashCode();
                h *= 1000003;
                h ^= Boolean.valueOf(selected).hashCode();
                h *= 1000003;
                h ^= inputType.hashCode();
                h *= 1000003;
                h ^= description.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        public static final class Mapper implements ResponseFieldMapper<Benefit1> {
            @Override
            public Benefit1 map(ResponseReader reader) {
                final String __typename = reader.readString($responseFields[0]);
                // Kept boxed, so a missing id stays null.
                final Integer benefitId = reader.readInt($responseFields[1]);
                final boolean disabled = reader.readBoolean($responseFields[2]);
                final boolean selected = reader.readBoolean($responseFields[3]);
                final String inputType = reader.readString($responseFields[4]);
                final String description = reader.readString($responseFields[5]);
                // A missing inputType reaches the constructor as null, and checkNotNull throws
                // there.
                return new Benefit1(__typename, benefitId, disabled, selected, inputType != null ? GuestInputType.safeValueOf(inputType) : null, description);
            }
        }
    }

    /**
     * Holds the two query variables and exposes them both as a map and as a marshaller for the
     * request body.
     */
    public static final class Variables extends Operation.Variables {
        @NotNull
        private final Long guestId;

        private final Input<List<String>> brandCodes;

        /**
         * Insertion order is kept, so guestId always comes first. The map is filled once, in the
         * constructor.
         */
        private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

        public Variables(@NotNull Long guestId, Input<List<String>> brandCodes) {
            this.guestId = guestId;
            this.brandCodes = brandCodes;
            // guestId is always present in the map, whatever the state of brandCodes.
            this.valueMap.put("guestId", guestId);
            // An undefined Input leaves no key at all, which is different from a key mapped to
            // null. With Input.absent(), the map holds only guestId.
            if (brandCodes.defined) {
                this.valueMap.put("brandCodes", brandCodes.value);
            }
        }

        @NotNull
        public Long guestId() {
            return guestId;
        }

        public Input<List<String>> brandCodes() {
            return brandCodes;
        }

        @Override
        public Map<String, Object> valueMap() {
            // A read-only view, so callers cannot add or remove variables after construction.
            return Collections.unmodifiableMap(valueMap);
        }

        @Override
        public InputFieldMarshaller marshaller() {
            return new InputFieldMarshaller() {
                @Override
                public void marshal(InputFieldWriter writer) throws IOException {
                    // guestId goes through the BIGINT custom scalar rather than as a plain number,
                    // so its encoding depends on the adapter registered for CustomType.BIGINT in
                    // the ScalarTypeAdapters in use.
                    writer.writeCustom("guestId", CustomType.BIGINT, guestId);
                    // The same defined check as in the constructor, so the request body and
                    // valueMap agree on whether brandCodes exists.
                    if (brandCodes.defined) {
                        // A defined Input with a null value writes an explicit null list. A
                        // non-null value writes each code as a string, in list order.
                        writer.writeList("brandCodes", brandCodes.value != null ? new InputFieldWriter.ListWriter() {
                            @Override
                            public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
                                for (final String $item : brandCodes.value) {
                                    listItemWriter.writeString($item);
                                }
                            }
                        } : null);
                    }
                }
            };
        }
    }

    /**
     * A mutable collector for the constructor arguments. Calling build() again after more setters
     * yields a new, independent query.
     */
    public static final class Builder {
        @NotNull
        private Long guestId;

        /**
         * The default is absent, so brandCodes is left out of the request unless a setter replaces
         * it.
         */
        private Input<List<String>> brandCodes = Input.absent();

        public Builder guestId(@NotNull Long guestId) {
            this.guestId = guestId;
            return this;
        }

        public Builder brandCodes(@Nullable List<String> brandCodes) {
            // Replaces whatever was set before, including an earlier brandCodesInput call; the
            // last setter called wins.
            this.brandCodes = Input.<List<String>>fromNullable(brandCodes);
            return this;
        }

        public Builder brandCodesInput(@NotNull Input<List<String>> brandCodes) {
            // Accepts a prepared Input, such as Input.absent(), so the choice between an absent
            // and a null list stays with the caller.
            this.brandCodes = Utils.checkNotNull(brandCodes, "brandCodes == null");
            return this;
        }

        public MyWayBenefitsQuery build() {
            // guestId has no default, so build() throws if it was never set. brandCodes needs no
            // check here because it starts as Input.absent().
            Utils.checkNotNull(guestId, "guestId == null");
            return new MyWayBenefitsQuery(guestId, brandCodes);
        }
    }
}
