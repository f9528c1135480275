package io.opentelemetry.kotlin.compat;

public final class R {
}
