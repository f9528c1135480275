/*
 * Gathers static factory methods that build ResultCallback objects for iterables, classes, single
 * values, strings and combinations of other callbacks. Each method either calls a constructor or a
 * static factory of another callback class and returns what that call produces. The class keeps no
 * state, so its methods may be called in any order and any number of times.
 */
package unnamed;

public class MatcherFactory
{

    /**
     * The varargs array is passed straight to IterableItemCallback.hasItemsMatching; a call with
     * no arguments passes a zero-length array.
     */
    public static <T> ResultCallback<Iterable<T>> allOfIterables(ResultCallback<? super T>...matchers)
    {
        return IterableItemCallback.hasItemsMatching(matchers);
    }

    /**
     * All items reach IterableItemCallback.hasItems as one array; compare iterableContaining at
     * the end, which passes a single item.
     */
    public static <T> ResultCallback<Iterable<T>> arrayOfIterables(T... items)
    {
        return IterableItemCallback.hasItems(items);
    }

    /**
     * The unchecked cast lets one non-generic InstanceCallback serve any T; T is chosen by the
     * caller and is not checked against expectedClass.
     */
    public static <T> ResultCallback<T> instanceOfMatcher(Class<?> expectedClass)
    {
        return (ResultCallback<T>) new InstanceCallback(expectedClass);
    }

    /**
     * Wraps the given callback in an IsCallback rather than building a new check from a value or
     * class.
     */
    public static <T> ResultCallback<T> notNullMatcher(ResultCallback<T> callback)
    {
        return new IsCallback<>(callback);
    }

    public static <T> ResultCallback<T> anyInstanceOf(Class<T> wantedType)
    {
        return IsCallback.forClass(wantedType);
    }

    public static <T> ResultCallback<T> equalToMatcher(T value)
    {
        return IsCallback.forValue(value);
    }

    public static <T> ResultCallback<T> sameInstanceOf(Class<T> wantedType)
    {
        return IsCallback.forType(wantedType);
    }

    /**
     * Wraps an existing callback, whereas notEqualToMatcher below builds its NotCallback from a
     * plain value.
     */
    public static <T> ResultCallback<T> negatedMatcher(ResultCallback<T> callback)
    {
        return new NotCallback<>(callback);
    }

    public static <T> ResultCallback<T> notEqualToMatcher(T value)
    {
        return NotCallback.forValue(value);
    }

    public static ResultCallback<Object> anything()
    {
        return NullCallback.create();
    }

    public static <T> ResultCallback<T> isMatcher(Class<T> wantedType)
    {
        return NullCallback.forClass(wantedType);
    }

    public static ResultCallback<Object> nothing()
    {
        return new NullCallback<>(0);
    }

    public static <T> ResultCallback<T> emptyMatcher(Class<T> wantedType)
    {
        return new NullCallback<>(0);
    }

    public static <T> ResultCallback<T> hasToStringMatcher(T value)
    {
        return new SameCallback<>(value);
    }

    public static ResultCallback<String> startsWithMatcher(String prefix)
    {
        return new PrefixStringCallback(prefix, 0);
    }

    public static <T> ResultCallback<T> describedAsMatcher(T prefix)
    {
        return new SameCallback<>(prefix);
    }

    /**
     * The fixed-arity overloads for two to six callbacks let callers combine generic callbacks
     * without the generic varargs array that allOfArray needs, so no unchecked warning appears at
     * the call site.
     */
    public static <T> ResultCallback<T> allOf(ResultCallback<? super T> first, ResultCallback<? super T> second)
    {
        return AllOfCallback.of(first, second);
    }

    public static <T> ResultCallback<T> allOf(
        ResultCallback<? super T> first, ResultCallback<? super T> second,
        ResultCallback<? super T> third)
    {
        return AllOfCallback.of(first, second, third);
    }

    public static <T> ResultCallback<T> allOf(
        ResultCallback<? super T> first, ResultCallback<? super T> second,
        ResultCallback<? super T> third, ResultCallback<? super T> forth)
    {
        return AllOfCallback.of(first, second, third, forth);
    }

    public static <T> ResultCallback<T> allOf(
        ResultCallback<? super T> first, ResultCallback<? super T> second,
        ResultCallback<? super T> third, ResultCallback<? super T> forth,
        ResultCallback<? super T> fifth)
    {
        return AllOfCallback.of(first, second, third, forth, fifth);
    }

    public static <T> ResultCallback<T> allOf(
        ResultCallback<? super T> first, ResultCallback<? super T> second,
        ResultCallback<? super T> third, ResultCallback<? super T> forth,
        ResultCallback<? super T> fifth, ResultCallback<? super T> sixth)
    {
        return AllOfCallback.of(first, second, third, forth, fifth, sixth);
    }

    /**
     * Takes any Iterable, so the number of callbacks is decided at run time. The iterable
     * reference goes straight to the AllOfCallback constructor.
     */
    public static <T> ResultCallback<T> allOfIterable(Iterable<ResultCallback<? super T>> items)
    {
        return new AllOfCallback<>(items);
    }

    /**
     * Varargs form for any count; passing generic callbacks here creates the generic array whose
     * warning the fixed-arity overloads avoid.
     */
    public static <T> ResultCallback<T> allOfArray(ResultCallback<? super T>...items)
    {
        return AllOfCallback.ofArray(items);
    }

    /**
     * Same unchecked cast as instanceOfMatcher, but the Class<T> parameter ties T to the class the
     * caller passes.
     */
    public static <T> ResultCallback<T> typeMatcher(Class<T> wantedType)
    {
        return (ResultCallback<T>) new InstanceCallback(wantedType);
    }

    /**
     * The first parameter is ResultCallback<T> rather than ResultCallback<? super T>, so the first
     * callback fixes T and the others may accept any supertype of it; the same holds for the
     * overloads up to six.
     */
    public static <T> AnyOfCallback<T> everyItemPair(ResultCallback<T> first,
                                           ResultCallback<? super T> second)
    {
        return AnyOfCallback.of(first, second);
    }

    public static <T> AnyOfCallback<T> everyItemTriple(ResultCallback<T> first, ResultCallback<? super T> second, ResultCallback<? super T> third)
    {
        return AnyOfCallback.of(first, second, third);
    }

    public static <T> AnyOfCallback<T> everyItemQuad(ResultCallback<T> first, ResultCallback<? super T> second,
                                           ResultCallback<? super T> third, ResultCallback<? super T> forth)
    {
        return AnyOfCallback.of(first, second, third, forth);
    }

    public static <T> AnyOfCallback<T> everyItemQuint(ResultCallback<T> first, ResultCallback<? super T> second,
                                            ResultCallback<? super T> third, ResultCallback<? super T> forth,
                                            ResultCallback<? super T> fifth)
    {
        return AnyOfCallback.of(first, second, third, forth, fifth);
    }

    public static <T> AnyOfCallback<T> everyItemSextet(ResultCallback<T> first, ResultCallback<? super T> second,
                                             ResultCallback<? super T> third, ResultCallback<? super T> forth,
                                             ResultCallback<? super T> fifth, ResultCallback<? super T> sixth)
    {
        return AnyOfCallback.of(first, second, third, forth, fifth, sixth);
    }

    /**
     * The iterable form calls the AnyOfCallback constructor directly, while the array form below
     * goes through AnyOfCallback.ofArray.
     */
    public static <T> AnyOfCallback<T> anyOfIterable(Iterable<ResultCallback<? super T>> items)
    {
        return new AnyOfCallback<>(items, 0);
    }

    public static <T> AnyOfCallback<T> anyOfArray(ResultCallback<? super T>...items)
    {
        return AnyOfCallback.ofArray(items);
    }

    public static ResultCallback<Object> emptyString()
    {
        return new AnythingCallback<>();
    }

    public static ResultCallback<Object> emptyStringMatching(String prefix)
    {
        return new AnythingCallback<>(prefix);
    }

    /**
     * Returns a CombinableCallback.BothBuilder holding the given callback, not a ResultCallback,
     * so the caller must continue through that builder's API to get a callback.
     */
    public static <LHS> CombinableCallback.BothBuilder<LHS> notBlankMatcher(ResultCallback<? super LHS> callback)
    {
        return new CombinableCallback.BothBuilder<>(callback);
    }

    public static ResultCallback<String> blankString(String expectedString)
    {
        return new SubstringCallback(expectedString, 0);
    }

    /**
     * Hands format, matcher and args together to FormatTemplate.describe; args may be empty.
     */
    public static <T> ResultCallback<T> formatMatcher(String format, ResultCallback<T> matcher, Object...args)
    {
        return FormatTemplate.describe(format, matcher, args);
    }

    /**
     * Like notBlankMatcher, but yields a CombinableCallback.EitherBuilder, so the caller again
     * finishes through the builder.
     */
    public static <LHS> CombinableCallback.EitherBuilder<LHS> wrappedMatcher(ResultCallback<? super LHS> callback)
    {
        return new CombinableCallback.EitherBuilder<>(callback);
    }

    public static ResultCallback<String> endsWithMatcher(String suffix)
    {
        return new SuffixStringCallback(suffix, 0);
    }

    public static <T> ResultCallback<T> containsObject(T obj)
    {
        return new EqualityCallback<>(obj);
    }

    /**
     * The ResultCallback<U> parameter yields a callback typed over Iterable<U>, while
     * iterableOfSuper below yields one over Iterable<? super T>.
     */
    public static <U> ResultCallback<Iterable<U>> iterableOfMatcher(ResultCallback<U> matcher)
    {
        return new EachItemCallback<>(matcher);
    }

    public static <T> ResultCallback<Iterable<? super T>> iterableOfSuper(ResultCallback<? super T> matcher)
    {
        return new IterableItemCallback<>(matcher);
    }

    public static <T> ResultCallback<Iterable<? super T>> iterableContaining(T item)
    {
        // Delegates to a static factory that takes a single item, unlike arrayOfIterables, which
        // forwards many items as an array.
        return IterableItemCallback.hasItem(item);
    }
}
