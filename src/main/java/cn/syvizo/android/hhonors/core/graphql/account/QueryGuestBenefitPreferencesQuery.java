/*
 * Defines a GraphQL query for the Apollo client that fetches one guest by a BigInt id and a
 * language string. The response carries the guest's id, the hhonors number and tier name, the
 * hotel benefit options grouped by brand with nested benefit choices, and the saved benefit
 * preferences. A caller builds the query through the constructor or Builder, and both check the
 * two variables. Apollo then writes them through Variables.marshaller and composes the request
 * body from the minified document. Parsing goes the other way: Data.Mapper reads the guest and
 * hands each nested object to the Mapper of its own class, down to the innermost Benefit1 and
 * Benefitpref rows. Every response class keeps a static $responseFields table that its Mapper and
 * marshaller both read by index, and it is immutable apart from a lazily cached toString text and
 * hash code.
 */
package cn.syvizo.android.hhonors.core.graphql.account;

import cn.syvizo.android.hhonors.core.graphql.type.CustomType;
import cn.syvizo.android.hhonors.core.graphql.type.GuestInputType;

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
import java.util.Map;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

public final class QueryGuestBenefitPreferencesQuery implements Query<QueryGuestBenefitPreferencesQuery.Data, QueryGuestBenefitPreferencesQuery.Data, QueryGuestBenefitPreferencesQuery.Variables> {
    /**
     * Fixed operation identifier returned unchanged by operationId() and read from there when the
     * request body is composed.
     */
    public static final String OPERATION_ID = "f5f0d2a4059625d80dc891c0917cf02a72423db702f39e2560ad0edbbc7af4f7";

    /**
     * Minified once, when the class is initialised. The fields this document selects must stay in
     * step with the $responseFields tables below, because the mappers look up response values by
     * those tables' names. Note the alias "id: guestId": the response key is id, and Guest's first
     * entry is built to match it. Every object selection also asks for __typename, which is why
     * each class treats that field as required.
     */
    public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
            "query queryGuestBenefitPreferences($guestId: BigInt!, $language: String!) {\n"
                    + "  guest(guestId: $guestId, language: $language) {\n"
                    + "    id: guestId\n"
                    + "    hhonors {\n"
                    + "      hhonorsNumber\n"
                    + "      summary {\n"
                    + "        tierName\n"
                    + "        __typename\n"
                    + "      }\n"
                    + "      __typename\n"
                    + "    }\n"
                    + "    hotelBenefitOptions {\n"
                    + "      brandCode\n"
                    + "      brandHeaderText\n"
                    + "      brandInstructionsText\n"
                    + "      benefits {\n"
                    + "        benefitId\n"
                    + "        description\n"
                    + "        disabled\n"
                    + "        inputType\n"
                    + "        selected\n"
                    + "        maxNumBenefits\n"
                    + "        benefits {\n"
                    + "          benefitId\n"
                    + "          description\n"
                    + "          inputType\n"
                    + "          selected\n"
                    + "          disabled\n"
                    + "          __typename\n"
                    + "        }\n"
                    + "        __typename\n"
                    + "      }\n"
                    + "      __typename\n"
                    + "    }\n"
                    + "    preferences {\n"
                    + "      benefitprefs {\n"
                    + "        benefitGroup\n"
                    + "        benefitId\n"
                    + "        benefitValue\n"
                    + "        brandCode\n"
                    + "        __typename\n"
                    + "      }\n"
                    + "      __typename\n"
                    + "    }\n"
                    + "    __typename\n"
                    + "  }\n"
                    + "}"
    );

    /**
     * A single shared anonymous OperationName. Its value matches the name written in
     * QUERY_DOCUMENT, and name() returns this one instance for every query object.
     */
    public static final OperationName OPERATION_NAME = new OperationName() {
        @Override
        public String name() {
            return "queryGuestBenefitPreferences";
        }
    };

    /**
     * Set once in the constructor and never replaced, so a given query object always sends the
     * same guestId and language.
     */
    private final QueryGuestBenefitPreferencesQuery.Variables variables;

    /**
     * Both arguments are checked before the Variables object is created, so a null guestId or
     * language fails here with the named message and never reaches request composition.
     */
    public QueryGuestBenefitPreferencesQuery(@NonNull Long guestId, @NonNull String language) {
        Utils.checkNotNull(guestId, "guestId == null");
        Utils.checkNotNull(language, "language == null");
        variables = new QueryGuestBenefitPreferencesQuery.Variables(guestId, language);
    }

    @Override
    public String operationId() {
        return OPERATION_ID;
    }

    @Override
    public String queryDocument() {
        return QUERY_DOCUMENT;
    }

    /**
     * The query's data type and wrapped type are both Data, so the parsed object is returned as it
     * is, with no conversion.
     */
    @Override
    public QueryGuestBenefitPreferencesQuery.Data wrapData(QueryGuestBenefitPreferencesQuery.Data data) {
        return data;
    }

    @Override
    public QueryGuestBenefitPreferencesQuery.Variables variables() {
        return variables;
    }

    /**
     * Returns a new Data.Mapper on each call. That mapper builds its nested Guest.Mapper, and so
     * on down the tree, as instance fields, so one parse reuses one set of child mappers.
     */
    @Override
    public ResponseFieldMapper<QueryGuestBenefitPreferencesQuery.Data> responseFieldMapper() {
        return new QueryGuestBenefitPreferencesQuery.Data.Mapper();
    }

    /**
     * Passes the two flags straight to Apollo's composer. The given adapters decide how the BIGINT
     * guestId variable is written into the body.
     */
    @Override
    @NonNull
    public ByteString composeRequestBody(boolean autoPersistQueries,
                                         boolean withQueryDocument, @NonNull ScalarTypeAdapters scalarTypeAdapters) {
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument,
                scalarTypeAdapters);
    }

    /**
     * Fixes the flags at false and true: no automatic persisting, and the full query document in
     * the body.
     */
    @Override
    @NonNull
    public ByteString composeRequestBody(@NonNull ScalarTypeAdapters scalarTypeAdapters) {
        return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
    }

    /**
     * Same flags as the overload above, but only the adapters in ScalarTypeAdapters.DEFAULT are
     * available for writing the BIGINT variable.
     */
    @Override
    @NonNull
    public ByteString composeRequestBody() {
        return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
    }

    /**
     * SimpleOperationResponseParser reads the JSON from the source and uses this operation's
     * responseFieldMapper() to build Data. Read failures come out as IOException.
     */
    @Override
    @NonNull
    public Response<QueryGuestBenefitPreferencesQuery.Data> parse(@NonNull BufferedSource source,
                                                                  @NonNull ScalarTypeAdapters scalarTypeAdapters) throws IOException {
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
    }

    /**
     * Uses ScalarTypeAdapters.DEFAULT, so the BIGINT and MARKDOWNSTRING custom scalars are decoded
     * only through whatever that default set provides.
     */
    @Override
    @NonNull
    public Response<QueryGuestBenefitPreferencesQuery.Data> parse(@NonNull BufferedSource source) throws IOException {
        return parse(source, ScalarTypeAdapters.DEFAULT);
    }

    /**
     * Writes the bytes into a new okio Buffer, which is a BufferedSource, so the source-based
     * overload does the actual parsing.
     */
    @Override
    @NonNull
    public Response<QueryGuestBenefitPreferencesQuery.Data> parse(@NonNull ByteString byteString,
                                                                  @NonNull ScalarTypeAdapters scalarTypeAdapters) throws IOException {
        return parse(new Buffer().write(byteString), scalarTypeAdapters);
    }

    @Override
    @NonNull
    public Response<QueryGuestBenefitPreferencesQuery.Data> parse(@NonNull ByteString byteString) throws IOException {
        return parse(byteString, ScalarTypeAdapters.DEFAULT);
    }

    @Override
    public OperationName name() {
        return OPERATION_NAME;
    }

    /**
     * Returns a fresh, empty Builder. Both setters have to be called before build(), or build()
     * fails.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Mutable collector for the two variables. Its fields start null, and nothing is checked until
     * build().
     */
    public static final class Builder {
        private @NonNull
        Long guestId;

        private @NonNull
        String language;

        /**
         * Stores the value as given. A null passes here and is rejected only when build() runs.
         */
        public Builder guestId(@NonNull Long guestId) {
            this.guestId = guestId;
            return this;
        }

        public Builder language(@NonNull String language) {
            this.language = language;
            return this;
        }

        /**
         * Checks both values, then defers to the constructor, which checks them again. For
         * example, builder().guestId(5L).build() fails with "language == null" because language
         * was never set.
         */
        public QueryGuestBenefitPreferencesQuery build() {
            Utils.checkNotNull(guestId, "guestId == null");
            Utils.checkNotNull(language, "language == null");
            return new QueryGuestBenefitPreferencesQuery(guestId, language);
        }
    }

    /**
     * Holds each variable twice: once in a typed field, read by the accessors and the marshaller,
     * and once in valueMap, for lookups by variable name.
     */
    public static final class Variables extends Operation.Variables {
        private final @NonNull
        Long guestId;

        private final @NonNull
        String language;

        /**
         * A LinkedHashMap keeps insertion order, so valueMap() yields guestId before language.
         * Being transient, the field is skipped by default Java serialisation.
         */
        private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

        /**
         * The map keys must match the variable names in QUERY_DOCUMENT and the "variableName"
         * entries in Data.$responseFields, since all three refer to the same variables by these
         * strings.
         */
        public Variables(@NonNull Long guestId, @NonNull String language) {
            this.guestId = guestId;
            this.language = language;
            this.valueMap.put("guestId", guestId);
            this.valueMap.put("language", language);
        }

        public @NonNull
        Long guestId() {
            return guestId;
        }

        public @NonNull
        String language() {
            return language;
        }

        /**
         * Returns a read-only view. Callers cannot add or remove entries, and the view reflects
         * this object's map rather than a snapshot.
         */
        @Override
        public Map<String, Object> valueMap() {
            return Collections.unmodifiableMap(valueMap);
        }

        /**
         * Writes the variables object. guestId goes through the BIGINT custom scalar, so the
         * adapter registered for that type chooses its JSON form, while language is written as a
         * plain string.
         */
        @Override
        public InputFieldMarshaller marshaller() {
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
     * Root of the parsed response. It holds only the guest object, which is null when the response
     * carries no guest.
     */
    public static class Data implements Operation.Data {
        /**
         * One entry, for the guest field. Its argument map ties the guestId and language arguments
         * to the operation variables of the same names, marked with kind "Variable". The true flag
         * marks the field optional, which matches the nullable guest.
         */
        public static final ResponseField[] $responseFields = {
                ResponseField.forObject("guest", "guest", new UnmodifiableMapBuilder<String, Object>(2)
                        .put("guestId", new UnmodifiableMapBuilder<String, Object>(2)
                                .put("kind", "Variable")
                                .put("variableName", "guestId")
                                .build())
                        .put("language", new UnmodifiableMapBuilder<String, Object>(2)
                                .put("kind", "Variable")
                                .put("variableName", "language")
                                .build())
                        .build(), true, Collections.<ResponseField.Condition>emptyList())
        };

        public final @Nullable
        Guest guest;

        /**
         * Cached toString text, null until the first call. It is volatile so a string built on one
         * thread is seen by others; a race at worst builds the string more than once.
         */
        private transient volatile String $toString;

        /**
         * Cached hash value. It is meaningful only once $hashCodeMemoized is true, because 0 could
         * be a real hash.
         */
        private transient volatile int $hashCode;

        /**
         * Tells a computed hash apart from "not yet computed". hashCode() writes it after
         * $hashCode, so a thread that sees true through this volatile read also sees the stored
         * hash.
         */
        private transient volatile boolean $hashCodeMemoized;

        /**
         * Stores guest as given. A null is allowed here, unlike the required fields of the nested
         * classes.
         */
        public Data(@Nullable Guest guest) {
             this.guest = guest;
         }

        public @Nullable
        Guest guest() {
            return guest;
        }

        /**
         * Writes the guest back through the same field descriptor used for reading, and passes
         * null instead of a marshaller when guest is absent.
         */
        @Override
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeObject($responseFields[0], guest != null ? guest.marshaller() : null);
                }
            };
        }

        /**
         * Built on the first call and cached. The text embeds the guest's own toString, which in
         * turn includes every nested list.
         */
        @Override
        public String toString() {
            if ($toString == null) {
                $toString = "Data{"
                        + "guest=" + guest
                        + "}";
            }
            return $toString;
        }

        /**
         * Equality depends on guest alone and handles null, so two Data objects that both lack a
         * guest are equal.
         */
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

        /**
         * Worked example with guest null: h starts at 1, times 1000003 gives 1000003, and XOR with
         * 0 leaves 1000003 as the cached hash.
         */
        @Override
        public int hashCode() {
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= (guest == null) ? 0 : guest.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        /**
         * Reads the single guest field through $responseFields[0]. The ObjectReader hands the
         * nested reader to the shared Guest.Mapper, and the result is wrapped in a new Data.
         */
        public static final class Mapper implements ResponseFieldMapper<Data> {
             /**
              * One Guest.Mapper per Data.Mapper, reused for every read this mapper performs.
              */
             public final Guest.Mapper guestFieldMapper = new Guest.Mapper();

             @Override
             public Data map(ResponseReader reader) {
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
     * The guest object. It holds the id, the hhonors block, the per-brand benefit options and the
     * saved preferences, in the same order as its field table.
     */
    public static class Guest {
        /**
         * The marshaller and Mapper both read this table by position, so reordering entries breaks
         * both. Entry 0 has response name id and field name guestId, matching the alias in the
         * document, and is read as the BIGINT scalar. The hotelBenefitOptions list and __typename
         * are flagged non-optional, while id, hhonors and preferences are optional.
         */
        public static final ResponseField[] $responseFields = {
                ResponseField.forCustomType("id", "guestId", null, true, CustomType.BIGINT, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forObject("hhonors", "hhonors", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forList("hotelBenefitOptions", "hotelBenefitOptions", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forObject("preferences", "preferences", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
        };

        /**
         * Decoded from the BIGINT scalar into a Long by the registered adapter. It may be null,
         * since the field is optional.
         */
        public final @Nullable
        Long id;

        public final @Nullable
        Hhonors hhonors;

        /**
         * Required list of per-brand options, checked non-null in the constructor. The list is
         * stored as passed in, not copied.
         */
        public final @NonNull
        java.util.List<HotelBenefitOption> hotelBenefitOptions;

        public final @Nullable
        Preferences preferences;

        public final @NonNull
        String __typename;

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        /**
         * Only hotelBenefitOptions and __typename are checked; id, hhonors and preferences may be
         * null. So a response that lacks hotelBenefitOptions makes Guest.Mapper fail when it
         * builds the Guest.
         */
        public Guest(@Nullable Long id, @Nullable Hhonors hhonors, @NonNull java.util.List<HotelBenefitOption> hotelBenefitOptions, @Nullable Preferences preferences, @NonNull String __typename) {
             this.id = id;
             this.hhonors = hhonors;
              this.hotelBenefitOptions = Utils.checkNotNull(hotelBenefitOptions, "hotelBenefitOptions == null");
             this.preferences = preferences;
              this.__typename = Utils.checkNotNull(__typename, "__typename == null");
         }

        public @Nullable
        Long id() {
            return id;
        }

        public @Nullable
        Hhonors hhonors() {
            return hhonors;
        }

        public @NonNull
        java.util.List<HotelBenefitOption> hotelBenefitOptions() {
            return hotelBenefitOptions;
        }

        public @Nullable
        Preferences preferences() {
            return preferences;
        }

        public @NonNull
        String __typename() {
            return __typename;
        }

        /**
         * Writes the fields in the same order as $responseFields. Nullable objects pass null
         * instead of a marshaller, and each list element writes itself through its own marshaller.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeCustom((ResponseField.CustomTypeField) $responseFields[0], id);
                    writer.writeObject($responseFields[1], hhonors != null ? hhonors.marshaller() : null);
                    writer.writeList($responseFields[2], hotelBenefitOptions, new ResponseWriter.ListWriter() {
                        @Override
                        public void write(java.util.List items, ResponseWriter.ListItemWriter itemWriter) {
                            // items is the hotelBenefitOptions list given to writeList just above,
                            // which is why the cast to a list of HotelBenefitOption holds.
                            for (HotelBenefitOption $item : (java.util.List<HotelBenefitOption>) items) {
                                itemWriter.writeObject($item.marshaller());
                            }
                        }
                    });
                    writer.writeObject($responseFields[3], preferences != null ? preferences.marshaller() : null);
                    writer.writeString($responseFields[4], __typename);
                }
            };
        }

        /**
         * Built once and cached. On the first call it pulls in the toString of every nested object
         * and list, so it can be long for a guest with many benefits.
         */
        @Override
        public String toString() {
            if ($toString == null) {
                $toString = "Guest{"
                        + "id=" + id + ", "
                        + "hhonors=" + hhonors + ", "
                        + "hotelBenefitOptions=" + hotelBenefitOptions + ", "
                        + "preferences=" + preferences + ", "
                        + "__typename=" + __typename
                        + "}";
            }
            return $toString;
        }

        /**
         * Nullable fields are compared in a null-handling way, and lists by List.equals, so
         * element order counts: the same options in a different order make two guests unequal.
         */
        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Guest) {
                Guest that = (Guest) o;
                return ((this.id == null) ? (that.id == null) : this.id.equals(that.id))
                        && ((this.hhonors == null) ? (that.hhonors == null) : this.hhonors.equals(that.hhonors))
                        && this.hotelBenefitOptions.equals(that.hotelBenefitOptions)
                        && ((this.preferences == null) ? (that.preferences == null) : this.preferences.equals(that.preferences))
                        && this.__typename.equals(that.__typename);
            }
            return false;
        }

        /**
         * Each step multiplies by 1000003 and then XORs in the next field, in the same field order
         * as equals. Worked example with id and hhonors both null: after id, h is 1000003; 1000003
         * times 1000003 is 1000006000009, which wraps in 32-bit int arithmetic to -721379959, and
         * XOR with 0 keeps that value.
         */
        @Override
        public int hashCode() {
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= (id == null) ? 0 : id.hashCode();
                h *= 1000003;
                h ^= (hhonors == null) ? 0 : hhonors.hashCode();
                h *= 1000003;
                h ^= hotelBenefitOptions.hashCode();
                h *= 1000003;
                h ^= (preferences == null) ? 0 : preferences.hashCode();
                h *= 1000003;
                h ^= __typename.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        /**
         * Holds one child mapper per nested object type. Each is reused for every guest and for
         * every element of the options list.
         */
        public static final class Mapper implements ResponseFieldMapper<Guest> {
            public final Hhonors.Mapper hhonorsFieldMapper = new Hhonors.Mapper();

            public final HotelBenefitOption.Mapper hotelBenefitOptionFieldMapper = new HotelBenefitOption.Mapper();

            public final Preferences.Mapper preferencesFieldMapper = new Preferences.Mapper();

            @Override
            public Guest map(ResponseReader reader) {
                // readCustomType converts the raw value through the adapter registered for BIGINT,
                // and the result is taken as a Long.
                final Long id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[0]);
                // The ObjectReader passes the nested hhonors reader to the shared Hhonors.Mapper.
                final Hhonors hhonors = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<Hhonors>() {
                    @Override
                    public Hhonors read(ResponseReader reader) {
                        return hhonorsFieldMapper.map(reader);
                    }
                });
                // The ListReader is called per element of the hotelBenefitOptions array. Each
                // element is read as an object and mapped by the shared HotelBenefitOption.Mapper,
                // so all options go through one mapper instance.
                final java.util.List<HotelBenefitOption> hotelBenefitOptions = reader.readList($responseFields[2], new ResponseReader.ListReader<HotelBenefitOption>() {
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
                // preferences is read the same way as hhonors. The field is optional, and the
                // Guest constructor accepts a null result.
                final Preferences preferences = reader.readObject($responseFields[3], new ResponseReader.ObjectReader<Preferences>() {
                    @Override
                    public Preferences read(ResponseReader reader) {
                        return preferencesFieldMapper.map(reader);
                    }
                });
                // __typename is read last, as in the table. A null value is rejected by the Guest
                // constructor.
                final String __typename = reader.readString($responseFields[4]);
                return new Guest(id,hhonors,hotelBenefitOptions,preferences,__typename);
            }
        }
    }

    /**
     * The hhonors block under the guest. It holds the hhonors number and a nested summary; both
     * may be null, and only __typename is required.
     */
    public static class Hhonors {
        /**
         * Positions 0 to 2 are read by index in both the Mapper and the marshaller. The two data
         * fields are optional and __typename is not.
         */
        public static final ResponseField[] $responseFields = {
                ResponseField.forString("hhonorsNumber", "hhonorsNumber", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forObject("summary", "summary", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
        };

        public final @Nullable
        String hhonorsNumber;

        public final @Nullable
        Summary summary;

        public final @NonNull
        String __typename;

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        /**
         * Only __typename is checked, so a block with neither a number nor a summary is still
         * accepted.
         */
        public Hhonors(@Nullable String hhonorsNumber, @Nullable Summary summary, @NonNull String __typename) {
             this.hhonorsNumber = hhonorsNumber;
             this.summary = summary;
              this.__typename = Utils.checkNotNull(__typename, "__typename == null");
         }

        public @Nullable
        String hhonorsNumber() {
            return hhonorsNumber;
        }

        public @Nullable
        Summary summary() {
            return summary;
        }

        public @NonNull
        String __typename() {
            return __typename;
        }

        /**
         * Writes in table order, and passes null for an absent summary instead of calling its
         * marshaller.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString($responseFields[0], hhonorsNumber);
                    writer.writeObject($responseFields[1], summary != null ? summary.marshaller() : null);
                    writer.writeString($responseFields[2], __typename);
                }
            };
        }

        @Override
        public String toString() {
            if ($toString == null) {
                $toString = "Hhonors{"
                        + "hhonorsNumber=" + hhonorsNumber + ", "
                        + "summary=" + summary + ", "
                        + "__typename=" + __typename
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
                // hhonorsNumber and summary are compared in a null-handling way; __typename is
                // compared directly because the constructor guarantees it is non-null.
                return ((this.hhonorsNumber == null) ? (that.hhonorsNumber == null) : this.hhonorsNumber.equals(that.hhonorsNumber))
                        && ((this.summary == null) ? (that.summary == null) : this.summary.equals(that.summary))
                        && this.__typename.equals(that.__typename);
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Uses the same multiply-then-XOR scheme, with a null field contributing 0, so a block
            // with only __typename set differs from another only through that string's hash.
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= (hhonorsNumber == null) ? 0 : hhonorsNumber.hashCode();
                h *= 1000003;
                h ^= (summary == null) ? 0 : summary.hashCode();
                h *= 1000003;
                h ^= __typename.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        /**
         * Holds one Summary.Mapper, reused for each hhonors block this mapper reads.
         */
        public static final class Mapper implements ResponseFieldMapper<Hhonors> {
            public final Summary.Mapper summaryFieldMapper = new Summary.Mapper();

            @Override
            public Hhonors map(ResponseReader reader) {
                // May return null because the field is optional, and the constructor accepts that.
                final String hhonorsNumber = reader.readString($responseFields[0]);
                final Summary summary = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<Summary>() {
                    @Override
                    public Summary read(ResponseReader reader) {
                        return summaryFieldMapper.map(reader);
                    }
                });
                final String __typename = reader.readString($responseFields[2]);
                return new Hhonors(hhonorsNumber,summary,__typename);
            }
        }
    }

    /**
     * The innermost object under hhonors. It holds only the optional tierName and the required
     * __typename.
     */
    public static class Summary {
        public static final ResponseField[] $responseFields = {
                ResponseField.forString("tierName", "tierName", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
        };

        public final @Nullable
        String tierName;

        public final @NonNull
        String __typename;

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        /**
         * tierName is stored without a check; __typename must be non-null or construction fails.
         */
        public Summary(@Nullable String tierName, @NonNull String __typename) {
             this.tierName = tierName;
              this.__typename = Utils.checkNotNull(__typename, "__typename == null");
         }

        public @Nullable
        String tierName() {
            return tierName;
        }

        public @NonNull
        String __typename() {
            return __typename;
        }

        /**
         * Writes the two strings in table order. A null tierName is written as given.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString($responseFields[0], tierName);
                    writer.writeString($responseFields[1], __typename);
                }
            };
        }

        @Override
        public String toString() {
            if ($toString == null) {
                $toString = "Summary{"
                        + "tierName=" + tierName + ", "
                        + "__typename=" + __typename
                        + "}";
            }
            return $toString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Summary) {
                Summary that = (Summary) o;
                return ((this.tierName == null) ? (that.tierName == null) : this.tierName.equals(that.tierName))
                        && this.__typename.equals(that.__typename);
            }
            return false;
        }

        /**
         * Mixes the two fields in the same order as equals, starting from 1 times 1000003; a null
         * tierName contributes 0 at that step.
         */
        @Override
        public int hashCode() {
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= (tierName == null) ? 0 : tierName.hashCode();
                h *= 1000003;
                h ^= __typename.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        /**
         * Has no child mapper because Summary has no nested objects; it reads both strings by
         * index and builds the instance.
         */
        public static final class Mapper implements ResponseFieldMapper<Summary> {
            @Override
            public Summary map(ResponseReader reader) {
                final String tierName = reader.readString($responseFields[0]);
                final String __typename = reader.readString($responseFields[1]);
                return new Summary(tierName,__typename);
            }
        }
    }

    /**
     * One brand's set of benefit options: the brand code, two markdown texts and the list of
     * benefits. Every field is non-optional and checked in the constructor.
     */
    public static class HotelBenefitOption {
        /**
         * Entries 1 and 2 use the MARKDOWNSTRING custom scalar, so their Java type depends on the
         * adapter registered for it, which is why the fields are declared as Object. Positions
         * must match the reads in Mapper.map and the writes in marshaller.
         */
        public static final ResponseField[] $responseFields = {
                ResponseField.forString("brandCode", "brandCode", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forCustomType("brandHeaderText", "brandHeaderText", null, false, CustomType.MARKDOWNSTRING, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forCustomType("brandInstructionsText", "brandInstructionsText", null, false, CustomType.MARKDOWNSTRING, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forList("benefits", "benefits", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
        };

        public final @NonNull
        String brandCode;

        /**
         * Holds whatever object the MARKDOWNSTRING adapter produced. equals, hashCode and toString
         * on this class delegate to that object.
         */
        public final @NonNull
        Object brandHeaderText;

        public final @NonNull
        Object brandInstructionsText;

        public final @NonNull
        java.util.List<Benefit> benefits;

        public final @NonNull
        String __typename;

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        /**
         * Each of the five arguments is checked, so a missing brand code, either text, the
         * benefits list or the type name stops construction with the matching message.
         */
        public HotelBenefitOption(@NonNull String brandCode, @NonNull Object brandHeaderText, @NonNull Object brandInstructionsText, @NonNull java.util.List<Benefit> benefits, @NonNull String __typename) {
             this.brandCode = Utils.checkNotNull(brandCode, "brandCode == null");
             this.brandHeaderText = Utils.checkNotNull(brandHeaderText, "brandHeaderText == null");
             this.brandInstructionsText = Utils.checkNotNull(brandInstructionsText, "brandInstructionsText == null");
             this.benefits = Utils.checkNotNull(benefits, "benefits == null");
              this.__typename = Utils.checkNotNull(__typename, "__typename == null");
         }

        public @NonNull
        String brandCode() {
            return brandCode;
        }

        public @NonNull
        Object brandHeaderText() {
            return brandHeaderText;
        }

        public @NonNull
        Object brandInstructionsText() {
            return brandInstructionsText;
        }

        public @NonNull
        java.util.List<Benefit> benefits() {
            return benefits;
        }

        public @NonNull
        String __typename() {
            return __typename;
        }

        /**
         * The two markdown fields go back out through writeCustom, so the same MARKDOWNSTRING
         * adapter handles encoding. Benefits are written element by element through each Benefit's
         * marshaller.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString($responseFields[0], brandCode);
                    writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], brandHeaderText);
                    writer.writeCustom((ResponseField.CustomTypeField) $responseFields[2], brandInstructionsText);
                    writer.writeList($responseFields[3], benefits, new ResponseWriter.ListWriter() {
                        @Override
                        public void write(java.util.List items, ResponseWriter.ListItemWriter itemWriter) {
                            for (Benefit $item : (java.util.List<Benefit>) items) {
                                itemWriter.writeObject($item.marshaller());
                            }
                        }
                    });
                    writer.writeString($responseFields[4], __typename);
                }
            };
        }

        @Override
        public String toString() {
            if ($toString == null) {
                $toString = "HotelBenefitOption{"
                        + "brandCode=" + brandCode + ", "
                        + "brandHeaderText=" + brandHeaderText + ", "
                        + "brandInstructionsText=" + brandInstructionsText + ", "
                        + "benefits=" + benefits + ", "
                        + "__typename=" + __typename
                        + "}";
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
                // All fields are guaranteed non-null by the constructor, so they are compared
                // directly with no null checks.
                return this.brandCode.equals(that.brandCode)
                        && this.brandHeaderText.equals(that.brandHeaderText)
                        && this.brandInstructionsText.equals(that.brandInstructionsText)
                        && this.benefits.equals(that.benefits)
                        && this.__typename.equals(that.__typename);
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Five fields are mixed in declaration order. The benefits list contributes
            // List.hashCode, which depends on element order, consistent with equals.
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= brandCode.hashCode();
                h *= 1000003;
                h ^= brandHeaderText.hashCode();
                h *= 1000003;
                h ^= brandInstructionsText.hashCode();
                h *= 1000003;
                h ^= benefits.hashCode();
                h *= 1000003;
                h ^= __typename.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        /**
         * Holds one Benefit.Mapper, shared by every element of every benefits list this mapper
         * reads.
         */
        public static final class Mapper implements ResponseFieldMapper<HotelBenefitOption> {
            public final Benefit.Mapper benefitFieldMapper = new Benefit.Mapper();

            @Override
            public HotelBenefitOption map(ResponseReader reader) {
                final String brandCode = reader.readString($responseFields[0]);
                // Returned as Object, and the constructor rejects a null.
                final Object brandHeaderText = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
                final Object brandInstructionsText = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[2]);
                // The ListReader is called per array element, and each element becomes a Benefit
                // through the shared mapper.
                final java.util.List<Benefit> benefits = reader.readList($responseFields[3], new ResponseReader.ListReader<Benefit>() {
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
                final String __typename = reader.readString($responseFields[4]);
                return new HotelBenefitOption(brandCode,brandHeaderText,brandInstructionsText,benefits,__typename);
            }
        }
    }

    /**
     * One selectable benefit within a brand's options. It carries the disabled and selected flags,
     * an input type, an optional maxNumBenefits limit and a nested list of Benefit1 sub-options.
     */
    public static class Benefit {
        /**
         * Eight entries read and written by position. benefitId and maxNumBenefits are optional;
         * inputType is a string on the wire that Mapper turns into a GuestInputType; benefits
         * holds the nested sub-options.
         */
        public static final ResponseField[] $responseFields = {
                ResponseField.forInt("benefitId", "benefitId", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forCustomType("description", "description", null, false, CustomType.MARKDOWNSTRING, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forBoolean("disabled", "disabled", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("inputType", "inputType", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forBoolean("selected", "selected", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forInt("maxNumBenefits", "maxNumBenefits", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forList("benefits", "benefits", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
        };

        /**
         * Optional in the table, so it may be null; it is compared and hashed in a null-handling
         * way.
         */
        public final @Nullable
        Integer benefitId;

        /**
         * Typed as Object for the same MARKDOWNSTRING reason as the brand texts.
         */
        public final @NonNull
        Object description;

        /**
         * A primitive, so it has no null state; equals compares it with ==.
         */
        public final boolean disabled;

        /**
         * An enum value built from the wire string in Mapper, and written back as its rawValue()
         * string.
         */
        public final @NonNull
        GuestInputType inputType;

        public final boolean selected;

        /**
         * May be null when the response omits a limit; it is written back as given through
         * writeInt.
         */
        public final @Nullable
        Integer maxNumBenefits;

        /**
         * Nested sub-options of this benefit, parsed by Benefit1.Mapper. The constructor requires
         * the list to be present, though it may be empty.
         */
        public final @NonNull
        java.util.List<Benefit1> benefits;

        public final @NonNull
        String __typename;

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        /**
         * Checks description, inputType, benefits and __typename. benefitId and maxNumBenefits may
         * be null, and the two flags are primitives.
         */
        public Benefit(@Nullable Integer benefitId, @NonNull Object description, boolean disabled, @NonNull GuestInputType inputType, boolean selected, @Nullable Integer maxNumBenefits, @NonNull java.util.List<Benefit1> benefits, @NonNull String __typename) {
             this.benefitId = benefitId;
             this.description = Utils.checkNotNull(description, "description == null");
             this.disabled = disabled;
             this.inputType = Utils.checkNotNull(inputType, "inputType == null");
             this.selected = selected;
             this.maxNumBenefits = maxNumBenefits;
             this.benefits = Utils.checkNotNull(benefits, "benefits == null");
              this.__typename = Utils.checkNotNull(__typename, "__typename == null");
         }

        public @Nullable
        Integer benefitId() {
            return benefitId;
        }

        public @NonNull
        Object description() {
            return description;
        }

        public boolean disabled() {
            return disabled;
        }

        public @NonNull
        GuestInputType inputType() {
            return inputType;
        }

        public boolean selected() {
            return selected;
        }

        public @Nullable
        Integer maxNumBenefits() {
            return maxNumBenefits;
        }

        public @NonNull
        java.util.List<Benefit1> benefits() {
            return benefits;
        }

        public @NonNull
        String __typename() {
            return __typename;
        }

        /**
         * Writes in table order. inputType goes out as its rawValue() string rather than as the
         * enum, and the nullable Integers pass through writeInt as they are.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeInt($responseFields[0], benefitId);
                    writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], description);
                    writer.writeBoolean($responseFields[2], disabled);
                    writer.writeString($responseFields[3], inputType.rawValue());
                    writer.writeBoolean($responseFields[4], selected);
                    writer.writeInt($responseFields[5], maxNumBenefits);
                    // Each nested Benefit1 writes itself through its own marshaller, preserving
                    // list order.
                    writer.writeList($responseFields[6], benefits, new ResponseWriter.ListWriter() {
                        @Override
                        public void write(java.util.List items, ResponseWriter.ListItemWriter itemWriter) {
                            for (Benefit1 $item : (java.util.List<Benefit1>) items) {
                                itemWriter.writeObject($item.marshaller());
                            }
                        }
                    });
                    writer.writeString($responseFields[7], __typename);
                }
            };
        }

        @Override
        public String toString() {
            // Built once and cached, including the full nested benefits list.
            if ($toString == null) {
                $toString = "Benefit{"
                        + "benefitId=" + benefitId + ", "
                        + "description=" + description + ", "
                        + "disabled=" + disabled + ", "
                        + "inputType=" + inputType + ", "
                        + "selected=" + selected + ", "
                        + "maxNumBenefits=" + maxNumBenefits + ", "
                        + "benefits=" + benefits + ", "
                        + "__typename=" + __typename
                        + "}";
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
                // The Integers are compared in a null-handling way, the flags with ==, and
                // inputType and the lists with equals.
                return ((this.benefitId == null) ? (that.benefitId == null) : this.benefitId.equals(that.benefitId))
                        && this.description.equals(that.description)
                        && this.disabled == that.disabled
                        && this.inputType.equals(that.inputType)
                        && this.selected == that.selected
                        && ((this.maxNumBenefits == null) ? (that.maxNumBenefits == null) : this.maxNumBenefits.equals(that.maxNumBenefits))
                        && this.benefits.equals(that.benefits)
                        && this.__typename.equals(that.__typename);
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Booleans are mixed via Boolean.valueOf(...).hashCode(), which is 1231 for true and
            // 1237 for false. So two benefits that differ only in disabled get different XOR
            // inputs at that step.
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= (benefitId == null) ? 0 : benefitId.hashCode();
                h *= 1000003;
                h ^= description.hashCode();
                h *= 1000003;
                h ^= Boolean.valueOf(disabled).hashCode();
                h *= 1000003;
                h ^= inputType.hashCode();
                h *= 1000003;
                h ^= Boolean.valueOf(selected).hashCode();
                h *= 1000003;
                h ^= (maxNumBenefits == null) ? 0 : maxNumBenefits.hashCode();
                h *= 1000003;
                h ^= benefits.hashCode();
                h *= 1000003;
                h ^= __typename.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        /**
         * Holds one Benefit1.Mapper, reused for every nested sub-option.
         */
        public static final class Mapper implements ResponseFieldMapper<Benefit> {
            public final Benefit1.Mapper benefit1FieldMapper = new Benefit1.Mapper();

            @Override
            public Benefit map(ResponseReader reader) {
                final Integer benefitId = reader.readInt($responseFields[0]);
                final Object description = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
                // The result is stored in a primitive boolean, matching the non-optional field.
                final boolean disabled = reader.readBoolean($responseFields[2]);
                final GuestInputType inputType;
                // inputType arrives as a string. A non-null string goes through
                // GuestInputType.safeValueOf, while a null string leaves inputType null, which the
                // Benefit constructor then rejects.
                final String inputTypeStr = reader.readString($responseFields[3]);
                inputType = inputTypeStr != null ? GuestInputType.safeValueOf(inputTypeStr) : null;
                final boolean selected = reader.readBoolean($responseFields[4]);
                final Integer maxNumBenefits = reader.readInt($responseFields[5]);
                // Each element of the nested benefits array is read as an object and mapped by the
                // shared Benefit1.Mapper.
                final java.util.List<Benefit1> benefits = reader.readList($responseFields[6], new ResponseReader.ListReader<Benefit1>() {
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
                final String __typename = reader.readString($responseFields[7]);
                // The argument order must match the constructor's parameter list exactly. disabled
                // and selected are both booleans, so swapping them would still compile.
                return new Benefit(benefitId,description,disabled,inputType,selected,maxNumBenefits,benefits,__typename);
            }
        }
    }

    /**
     * A sub-option nested under a Benefit. It has the same kind of fields without maxNumBenefits
     * or a further list, and it puts selected before disabled, matching the order of the nested
     * selection in the document.
     */
    public static class Benefit1 {
        /**
         * Six entries read by position. selected is at index 3 and disabled at index 4, the
         * reverse of Benefit's order, so code copied between the two mappers must adjust the
         * indexes.
         */
        public static final ResponseField[] $responseFields = {
                ResponseField.forInt("benefitId", "benefitId", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forCustomType("description", "description", null, false, CustomType.MARKDOWNSTRING, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("inputType", "inputType", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forBoolean("selected", "selected", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forBoolean("disabled", "disabled", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
        };

        public final @Nullable
        Integer benefitId;

        public final @NonNull
        Object description;

        public final @NonNull
        GuestInputType inputType;

        public final boolean selected;

        public final boolean disabled;

        public final @NonNull
        String __typename;

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        /**
         * The parameter order is selected, then disabled. Since both are booleans, callers that
         * pass them swapped compile without complaint.
         */
        public Benefit1(@Nullable Integer benefitId, @NonNull Object description, @NonNull GuestInputType inputType, boolean selected, boolean disabled, @NonNull String __typename) {
             this.benefitId = benefitId;
             this.description = Utils.checkNotNull(description, "description == null");
             this.inputType = Utils.checkNotNull(inputType, "inputType == null");
             this.selected = selected;
             this.disabled = disabled;
              this.__typename = Utils.checkNotNull(__typename, "__typename == null");
         }

        public @Nullable
        Integer benefitId() {
            return benefitId;
        }

        public @NonNull
        Object description() {
            return description;
        }

        public @NonNull
        GuestInputType inputType() {
            return inputType;
        }

        public boolean selected() {
            return selected;
        }

        public boolean disabled() {
            return disabled;
        }

        public @NonNull
        String __typename() {
            return __typename;
        }

        /**
         * Writes the six fields in table order, with inputType written as its rawValue() string.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeInt($responseFields[0], benefitId);
                    writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], description);
                    writer.writeString($responseFields[2], inputType.rawValue());
                    writer.writeBoolean($responseFields[3], selected);
                    writer.writeBoolean($responseFields[4], disabled);
                    writer.writeString($responseFields[5], __typename);
                }
            };
        }

        @Override
        public String toString() {
            if ($toString == null) {
                $toString = "Benefit1{"
                        + "benefitId=" + benefitId + ", "
                        + "description=" + description + ", "
                        + "inputType=" + inputType + ", "
                        + "selected=" + selected + ", "
                        + "disabled=" + disabled + ", "
                        + "__typename=" + __typename
                        + "}";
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
                // Compares the six fields in the same grouping as Benefit.equals, minus
                // maxNumBenefits and the nested list.
                return ((this.benefitId == null) ? (that.benefitId == null) : this.benefitId.equals(that.benefitId))
                        && this.description.equals(that.description)
                        && this.inputType.equals(that.inputType)
                        && this.selected == that.selected
                        && this.disabled == that.disabled
                        && this.__typename.equals(that.__typename);
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Mixes selected before disabled, following this class's field order. Each flag
            // contributes 1231 or 1237 through Boolean.hashCode.
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= (benefitId == null) ? 0 : benefitId.hashCode();
                h *= 1000003;
                h ^= description.hashCode();
                h *= 1000003;
                h ^= inputType.hashCode();
                h *= 1000003;
                h ^= Boolean.valueOf(selected).hashCode();
                h *= 1000003;
                h ^= Boolean.valueOf(disabled).hashCode();
                h *= 1000003;
                h ^= __typename.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        /**
         * Has no child mapper because Benefit1 has no nested objects. Apart from the different
         * indexes for selected and disabled, it follows Benefit.Mapper.
         */
        public static final class Mapper implements ResponseFieldMapper<Benefit1> {
            @Override
            public Benefit1 map(ResponseReader reader) {
                final Integer benefitId = reader.readInt($responseFields[0]);
                final Object description = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
                final GuestInputType inputType;
                final String inputTypeStr = reader.readString($responseFields[2]);
                // As in Benefit.Mapper, a null string leaves inputType null and makes the
                // constructor fail.
                inputType = inputTypeStr != null ? GuestInputType.safeValueOf(inputTypeStr) : null;
                final boolean selected = reader.readBoolean($responseFields[3]);
                final boolean disabled = reader.readBoolean($responseFields[4]);
                final String __typename = reader.readString($responseFields[5]);
                return new Benefit1(benefitId,description,inputType,selected,disabled,__typename);
            }
        }
    }

    /**
     * The guest's saved preferences wrapper. Guest may hold null preferences, but when the wrapper
     * is present its benefitprefs list is required.
     */
    public static class Preferences {
        /**
         * Two entries: the required list at index 0 and __typename at index 1.
         */
        public static final ResponseField[] $responseFields = {
                ResponseField.forList("benefitprefs", "benefitprefs", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
        };

        public final @NonNull
        java.util.List<Benefitpref> benefitprefs;

        public final @NonNull
        String __typename;

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        /**
         * Both arguments are checked, so a preferences object without a benefitprefs list cannot
         * be built.
         */
        public Preferences(@NonNull java.util.List<Benefitpref> benefitprefs, @NonNull String __typename) {
             this.benefitprefs = Utils.checkNotNull(benefitprefs, "benefitprefs == null");
              this.__typename = Utils.checkNotNull(__typename, "__typename == null");
         }

        public @NonNull
        java.util.List<Benefitpref> benefitprefs() {
            return benefitprefs;
        }

        public @NonNull
        String __typename() {
            return __typename;
        }

        /**
         * Writes the list element by element through each Benefitpref's marshaller, then the type
         * name.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeList($responseFields[0], benefitprefs, new ResponseWriter.ListWriter() {
                        @Override
                        public void write(java.util.List items, ResponseWriter.ListItemWriter itemWriter) {
                            for (Benefitpref $item : (java.util.List<Benefitpref>) items) {
                                itemWriter.writeObject($item.marshaller());
                            }
                        }
                    });
                    writer.writeString($responseFields[1], __typename);
                }
            };
        }

        @Override
        public String toString() {
            if ($toString == null) {
                $toString = "Preferences{"
                        + "benefitprefs=" + benefitprefs + ", "
                        + "__typename=" + __typename
                        + "}";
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
                // The list is compared with List.equals, so the same preference rows in a
                // different order are not equal.
                return this.benefitprefs.equals(that.benefitprefs)
                        && this.__typename.equals(that.__typename);
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= benefitprefs.hashCode();
                h *= 1000003;
                h ^= __typename.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        /**
         * Holds one Benefitpref.Mapper, shared across every row of the list.
         */
        public static final class Mapper implements ResponseFieldMapper<Preferences> {
            public final Benefitpref.Mapper benefitprefFieldMapper = new Benefitpref.Mapper();

            @Override
            public Preferences map(ResponseReader reader) {
                // Each array element is read as an object and mapped to one Benefitpref, keeping
                // the array's order.
                final java.util.List<Benefitpref> benefitprefs = reader.readList($responseFields[0], new ResponseReader.ListReader<Benefitpref>() {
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
                final String __typename = reader.readString($responseFields[1]);
                return new Preferences(benefitprefs,__typename);
            }
        }
    }

    /**
     * One saved preference row: group, benefit id, value and brand code. Every field is required,
     * and benefitId is a primitive int.
     */
    public static class Benefitpref {
        /**
         * All five entries are non-optional. The int at index 1 is read with readInt and stored
         * without boxing.
         */
        public static final ResponseField[] $responseFields = {
                ResponseField.forString("benefitGroup", "benefitGroup", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forInt("benefitId", "benefitId", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("benefitValue", "benefitValue", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("brandCode", "brandCode", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
        };

        public final @NonNull
        String benefitGroup;

        /**
         * A primitive int, so it has no null state; it is compared with == and mixed into the hash
         * as its own value.
         */
        public final int benefitId;

        public final @NonNull
        String benefitValue;

        public final @NonNull
        String brandCode;

        public final @NonNull
        String __typename;

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        /**
         * The four String arguments are checked; benefitId needs no check because it is a
         * primitive.
         */
        public Benefitpref(@NonNull String benefitGroup, int benefitId, @NonNull String benefitValue, @NonNull String brandCode, @NonNull String __typename) {
             this.benefitGroup = Utils.checkNotNull(benefitGroup, "benefitGroup == null");
             this.benefitId = benefitId;
             this.benefitValue = Utils.checkNotNull(benefitValue, "benefitValue == null");
             this.brandCode = Utils.checkNotNull(brandCode, "brandCode == null");
              this.__typename = Utils.checkNotNull(__typename, "__typename == null");
         }

        public @NonNull
        String benefitGroup() {
            return benefitGroup;
        }

        public int benefitId() {
            return benefitId;
        }

        public @NonNull
        String benefitValue() {
            return benefitValue;
        }

        public @NonNull
        String brandCode() {
            return brandCode;
        }

        public @NonNull
        String __typename() {
            return __typename;
        }

        /**
         * Writes the five fields in table order, with the int going through writeInt.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString($responseFields[0], benefitGroup);
                    writer.writeInt($responseFields[1], benefitId);
                    writer.writeString($responseFields[2], benefitValue);
                    writer.writeString($responseFields[3], brandCode);
                    writer.writeString($responseFields[4], __typename);
                }
            };
        }

        @Override
        public String toString() {
            if ($toString == null) {
                $toString = "Benefitpref{"
                        + "benefitGroup=" + benefitGroup + ", "
                        + "benefitId=" + benefitId + ", "
                        + "benefitValue=" + benefitValue + ", "
                        + "brandCode=" + brandCode + ", "
                        + "__typename=" + __typename
                        + "}";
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
                // benefitId is compared with ==; the strings, guaranteed non-null by the
                // constructor, use equals.
                return this.benefitGroup.equals(that.benefitGroup)
                        && this.benefitId == that.benefitId
                        && this.benefitValue.equals(that.benefitValue)
                        && this.brandCode.equals(that.brandCode)
                        && this.__typename.equals(that.__typename);
            }
            return false;
        }

        @Override
        public int hashCode() {
            // The int is XORed in as it is, since an int's hash is its own value. For example,
            // benefitId 7 flips the three lowest bits of the running value at that step.
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= benefitGroup.hashCode();
                h *= 1000003;
                h ^= benefitId;
                h *= 1000003;
                h ^= benefitValue.hashCode();
                h *= 1000003;
                h ^= brandCode.hashCode();
                h *= 1000003;
                h ^= __typename.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        public static final class Mapper implements ResponseFieldMapper<Benefitpref> {
            @Override
            public Benefitpref map(ResponseReader reader) {
                final String benefitGroup = reader.readString($responseFields[0]);
                // Stored straight into an int, matching the non-optional benefitId entry in the
                // table.
                final int benefitId = reader.readInt($responseFields[1]);
                final String benefitValue = reader.readString($responseFields[2]);
                final String brandCode = reader.readString($responseFields[3]);
                final String __typename = reader.readString($responseFields[4]);
                return new Benefitpref(benefitGroup,benefitId,benefitValue,brandCode,__typename);
            }
        }
    }
}
