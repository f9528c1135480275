package io.opentelemetry.kotlin.noop;

public final class R {
}
